/*
 * Shows a dialog with an optional title, one text field and two buttons, and reports what the user
 * typed. newInstance keeps the callback on the instance and passes title, hint, button labels and
 * the cancel flag to getDialogBundle, whose result becomes the fragment arguments. When the base
 * class hands over the inflated view, setDialogContentView binds those values to the layout and
 * wires both buttons. Each button notifies the callback, if there is one, and then dismisses the
 * dialog.
 */
package com.pelnozo.proo.utils.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnozo.proo.R;

public class EditDoubleButtonDialog extends BaseDialogFragment {

    private OnEditNickNameDialogClickListener mOnDialogClickListener;

    public static EditDoubleButtonDialog newInstance(String title,
                                                 String message,
                                                 String positiveStr,
                                                 String negativeStr,
                                                 boolean isCancle,
                                                 OnEditNickNameDialogClickListener dialogClickListener) {
        EditDoubleButtonDialog dialog = new EditDoubleButtonDialog();
        // The callback lives only in this field and is not part of the arguments Bundle.
        dialog.mOnDialogClickListener = dialogClickListener;
        Bundle bundle = getDialogBundle(title, message, positiveStr, negativeStr, isCancle);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_edit_double_btn;
    }

    /**
     * Kept as a field so the confirm handler reads whatever text is in the field at the moment of
     * the click.
     */
    private EditText tvMessage;

    @Override
    protected void setDialogContentView(View view) {
        TextView tvTitle = view.findViewById(R.id.dialog_edit_title);
        View viewDivider = view.findViewById(R.id.dialog_edit_divider);
        tvMessage = view.findViewById(R.id.et_dialog_edit);
        Button btnSure = view.findViewById(R.id.dialog_edit_sure);
        Button btnCancel = view.findViewById(R.id.dialog_edit_cancel);
        // Title and divider share one visibility: it stays GONE unless the title has text, so a
        // null or empty title hides both.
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
            // The message becomes the field's hint, not its text, so it disappears once the user
            // types and is never passed to the callback as content.
            tvMessage.setHint(messgae);
        }

        String positive = getDialogPositive();
        // A null or empty label keeps the text the layout gives the button.
        if (!TextUtils.isEmpty(positive)) {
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
                    // The callback runs before dismiss. An untouched field yields an empty string,
                    // and with no callback the dialog still closes.
                    mOnDialogClickListener.onPositiveClick(v, tvMessage.getText().toString());
                }
                EditDoubleButtonDialog.this.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onNegativeClick(v);
                }
                EditDoubleButtonDialog.this.dismiss();
            }
        });
    }
}
