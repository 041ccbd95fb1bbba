/*
 * Base for two-wheel picker dialogs with an optional title and confirm and cancel buttons.
 * setDialogContentView gives the layout's wheels to setWheelView1 and then setWheelView2, and gets
 * the callback from setOnDialogClickListener. It sets the title, divider and labels from
 * getDialogTitle, getDialogPositive and getDialogNegative. Confirm reports both selections, cancel
 * reports only the view, and each dismisses after notifying.
 */
package com.pelnozo.proo.utils.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelnozo.proo.R;
import com.pelnozo.proo.utils.WheelView;

/**
 * 类描述：双列弹出框（子类需要实现setWheelView1、setWheelView2和 setOnDialogClickListener）
 */

public abstract class TwoWheelDialog extends BaseDialogFragment {

    protected abstract void setWheelView1(WheelView wheelView);

    protected abstract void setWheelView2(WheelView wheelView);

    /**
     * Supplies the callback. A null return means both buttons only dismiss the dialog.
     */
    protected abstract OnTwoWheelDialogClickListener setOnDialogClickListener();

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_two_wheel;
    }

    private OnTwoWheelDialogClickListener mOnDialogClickListener;

    @Override
    protected void setDialogContentView(View view) {
        TextView tvTitle = view.findViewById(R.id.dialog_two_wheel_title);
        View viewDivider = view.findViewById(R.id.dialog_two_wheel_divider);
        final WheelView wheelView1 = view.findViewById(R.id.dialog_two_wheelview1);
        final WheelView wheelView2 = view.findViewById(R.id.dialog_two_wheelview2);
        Button btnSure = view.findViewById(R.id.dialog_two_wheel_sure);
        Button btnCancel = view.findViewById(R.id.dialog_two_wheel_cancel);

        // The wheels are filled first, left before right, so the handlers attached below always
        // read populated wheels.
        setWheelView1(wheelView1);
        setWheelView2(wheelView2);
        mOnDialogClickListener = setOnDialogClickListener();

        // Stays GONE for a null or empty title, and that choice is applied to both the title and
        // the divider.
        int visible = View.GONE;

        String title = getDialogTitle();
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            visible = View.VISIBLE;
        }

        tvTitle.setVisibility(visible);
        viewDivider.setVisibility(visible);

        String positive = getDialogPositive();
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
                    // Both selections are read at click time, the first wheel's before the
                    // second's.
                    mOnDialogClickListener.onPositiveClick(v, wheelView1.getSelectedText(), wheelView2.getSelectedText());
                }
                TwoWheelDialog.this.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onNegativeClick(v);
                }
                // The dialog is dismissed whether or not a callback was supplied.
                TwoWheelDialog.this.dismiss();
            }
        });
    }


    public interface OnTwoWheelDialogClickListener {
        void onPositiveClick(View v, String one, String two);

        void onNegativeClick(View v);
    }
}
