/*
 * Shows an optional title, an optional message, and confirm and cancel buttons, then reports which
 * button was pressed. newInstance puts every text and the cancelable flag into the base arguments
 * and keeps the listener in a field; setDialogContentView reads the texts back when the base class
 * inflates the layout.
 */
package com.pelnozo.proo.utils.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelnozo.proo.R;

/**
 * Like the checkbox variant, this dialog shows the title only when one is given; unlike it, it
 * shows message text.
 */
public class DoubleButtonDialog extends BaseDialogFragment {

    /**
     * May be null; both buttons then only dismiss the dialog.
     */
    private OnDoubleDialogClickListener mOnDialogClickListener;

    /**
     * Unlike the checkbox variant, every argument except the listener is stored in the arguments
     * bundle.
     */
    public static DoubleButtonDialog newInstance(String title, String content, String positiveText,
                                                 String negativeText, boolean cancelable,
                                                 OnDoubleDialogClickListener onDialogClickListener) {
        DoubleButtonDialog dialog = new DoubleButtonDialog();
        dialog.mOnDialogClickListener = onDialogClickListener;
        dialog.setArguments(getDialogBundle(title, content, positiveText,
                negativeText, cancelable));
        return dialog;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_double_btn;
    }

    @Override
    protected void setDialogContentView(View contentView) {
        TextView title = contentView.findViewById(R.id.dialog_two_btn_title);
        View divider = contentView.findViewById(R.id.dialog_two_btn_divider);
        TextView content = contentView.findViewById(R.id.dialog_two_btn_content);
        Button sure = contentView.findViewById(R.id.dialog_two_btn_sure);
        Button cancel = contentView.findViewById(R.id.dialog_two_btn_cancel);

        // 标题
        String titleStr = getDialogTitle();
        // Visibility is set in both branches, so the layout's default visibility for the title,
        // divider and message makes no difference.
        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
            title.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        // 内容
        String messageStr = getDialogMessage();
        // An empty or null message hides the text view completely, leaving only the title and the
        // buttons.
        if (!TextUtils.isEmpty(messageStr)) {
            content.setText(messageStr);
            content.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.GONE);
        }
        // 确定
        String sureStr = getDialogPositive();
        // An empty button text keeps the label defined in the layout.
        if (!TextUtils.isEmpty(sureStr)) {
            sure.setText(sureStr);
        }
        // 取消
        String cancelStr = getDialogNegative();
        if (!TextUtils.isEmpty(cancelStr)) {
            cancel.setText(cancelStr);
        }

        // 确定按键点击
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs first, then the dialog dismisses itself whether or not a
                // listener was given.
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onPositiveClick(v);
                }
                DoubleButtonDialog.this.dismiss();
            }
        });
        // 取消按键点击
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the confirm button: notify first, then dismiss.
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onNegativeClick(v);
                }
                DoubleButtonDialog.this.dismiss();
            }
        });
    }

}
