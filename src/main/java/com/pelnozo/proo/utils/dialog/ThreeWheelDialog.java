/*
 * Base for three-wheel picker dialogs with an optional title and two buttons. setDialogContentView
 * hands each wheel of the dialog_three_wheel layout to setWheelView1, setWheelView2 and
 * setWheelView3, in that order. It then takes the callback from setOnDialogClickListener and sets
 * the button labels. Confirm sends the current selected text of all three wheels, cancel sends
 * only the view, and both close the dialog afterwards.
 */
package com.pelnozo.proo.utils.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelnozo.proo.R;
import com.pelnozo.proo.utils.WheelView;

/**
 * 类描述：三列弹出框（子类需要实现setWheelView1、setWheelView2、setWheelView3和 setOnDialogClickListener）
 */

public abstract class ThreeWheelDialog extends BaseDialogFragment {

    /**
     * Each wheel setter receives its own view and runs once per content setup. The calls are made
     * in the order one, two, three, so the third setter runs after the first two.
     */
    protected abstract void setWheelView1(WheelView wheelView);

    protected abstract void setWheelView2(WheelView wheelView);

    protected abstract void setWheelView3(WheelView wheelView);

    /**
     * Returns the callback rather than setting it. Returning null makes both buttons only dismiss.
     */
    protected abstract OnThreeWheelDialogClickListener setOnDialogClickListener();

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_three_wheel;
    }

    /**
     * Replaced by the value from setOnDialogClickListener on every content setup.
     */
    private OnThreeWheelDialogClickListener mOnDialogClickListener;

    @Override
    protected void setDialogContentView(View view) {
        TextView tvTitle = view.findViewById(R.id.dialog_three_wheel_title);
        View viewDivider = view.findViewById(R.id.dialog_three_wheel_divider);
        final WheelView wheelView1 = view.findViewById(R.id.dialog_three_wheelview1);
        final WheelView wheelView2 = view.findViewById(R.id.dialog_three_wheelview2);
        final WheelView wheelView3 = view.findViewById(R.id.dialog_three_wheelview3);
        Button btnSure = view.findViewById(R.id.dialog_three_wheel_sure);
        Button btnCancel = view.findViewById(R.id.dialog_three_wheel_cancel);

        setWheelView1(wheelView1);
        setWheelView2(wheelView2);
        setWheelView3(wheelView3);
        // Fetched after all three wheels are filled and before any click handler exists.
        mOnDialogClickListener = setOnDialogClickListener();

        // Title and divider are shown only when the title holds text.
        String title = getDialogTitle();
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }

        String positive = getDialogPositive();
        if (!TextUtils.isEmpty(positive)) {
            // The layout's label is kept when the supplied text is null or empty.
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
                    // All three texts are read when the button is pressed, so they match the
                    // wheels' positions at that moment, in the order one, two, three.
                    mOnDialogClickListener.onPositiveClick(v, wheelView1.getSelectedText(), wheelView2.getSelectedText(), wheelView3.getSelectedText());
                }
                ThreeWheelDialog.this.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onNegativeClick(v);
                }
                // Even with no callback, cancel still closes the dialog.
                ThreeWheelDialog.this.dismiss();
            }
        });
    }


    public interface OnThreeWheelDialogClickListener {
        void onPositiveClick(View v, String one, String two, String three);

        void onNegativeClick(View v);
    }
}
