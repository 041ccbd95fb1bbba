/*
 * Builds an edit dialog with the same layout and view ids as the double-button edit dialog: a
 * title, one input field, and confirm and cancel buttons. newInstance keeps the callback in a
 * field and passes the texts and cancel flag to getDialogBundle, whose result becomes the
 * arguments. setDialogContentView fills the views from getDialogTitle, getDialogMessage,
 * getDialogPositive and getDialogNegative. It then sets click handlers that notify the callback
 * before dismissing.
 */
package com.pelnozo.proo.utils.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnozo.proo.R;

public class EditNickNameDialog extends BaseDialogFragment {

    private OnEditNickNameDialogClickListener mOnDialogClickListener;

    public static EditNickNameDialog newInstance(String title,
                                                 String message,
                                                 String positiveStr,
                                                 String negativeStr,
                                                 boolean isCancle,
                                                 OnEditNickNameDialogClickListener dialogClickListener) {
        EditNickNameDialog dialog = new EditNickNameDialog();
        // This field is the only holder of the callback; the arguments Bundle does not carry it.
        dialog.mOnDialogClickListener = dialogClickListener;
        Bundle bundle = getDialogBundle(title, message, positiveStr, negativeStr, isCancle);
        dialog.setArguments(bundle);
        return dialog;

    }

    @Override
    protected int getLayoutResId() {

        return R.layout.dialog_edit_double_btn;
    }

    private EditText tvMessage;

    @Override
    protected void setDialogContentView(View view) {
        TextView tvTitle = view.findViewById(R.id.dialog_edit_title);
        View viewDivider = view.findViewById(R.id.dialog_edit_divider);
        tvMessage = view.findViewById(R.id.et_dialog_edit);
        Button btnSure = view.findViewById(R.id.dialog_edit_sure);
        Button btnCancel = view.findViewById(R.id.dialog_edit_cancel);
        // Starts hidden. Only a title with text switches both the title and the divider to
        // VISIBLE.
        int visible = View.GONE;

        String title = getDialogTitle();
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            visible = View.VISIBLE;
        }
        tvTitle.setVisibility(visible);
        viewDivider.setVisibility(visible);


        String messgae = getDialogMessage();
        if (!TextUtils.isEmpty(messgae)) {
            // Used as the field's hint, so the confirm callback never receives it unless the user
            // types it in.
            tvMessage.setHint(messgae);
        }

        String positive = getDialogPositive();
        if (!TextUtils.isEmpty(positive)) {
            // Supplied labels replace the layout's button text only when they are non-empty.
            btnSure.setText(positive);
        }

        String negative = getDialogNegative();
        if (!TextUtils.isEmpty(negative)) {
            btnCancel.setText(negative);
        }
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogClickListener != null) {
                    // Reads the field at click time, so an empty field gives an empty string. The
                    // dialog dismisses whether or not a callback was set.
                    mOnDialogClickListener.onPositiveClick(v, tvMessage.getText().toString());
                }
                EditNickNameDialog.this.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogClickListener != null) {
                    // Cancel reports only the clicked view, never the typed text.
                    mOnDialogClickListener.onNegativeClick(v);
                }
                EditNickNameDialog.this.dismiss();
            }
        });
    }
}
