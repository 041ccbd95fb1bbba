/*
 * Base for dialogs with one scrolling wheel, an optional title, and confirm and cancel buttons.
 * When the base class hands over the inflated dialog_one_wheel view, setDialogContentView first
 * lets the subclass fill the wheel through setWheelView. It then fetches the callback from
 * setOnDialogClickListener and binds the title and button labels. Confirm passes the wheel's
 * selected text to the callback, cancel passes only the view, and both dismiss afterwards.
 */
package com.pelnozo.proo.utils.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelnozo.proo.R;
import com.pelnozo.proo.utils.WheelView;

/**
 * 类描述：单列弹出框（子类需要实现setWheelView和 setOnDialogClickListener）
 */

public abstract class OneWheelDialog extends BaseDialogFragment {

    /**
     * Called with the layout's wheel during each content setup, before the button handlers exist.
     * Subclasses load the data and the starting selection here.
     */
    protected abstract void setWheelView(WheelView wheelView);

    /**
     * Despite its name, this returns the callback to use. A null return leaves both buttons doing
     * nothing but dismissing.
     */
    protected abstract OnOneWheelDialogClickListener setOnDialogClickListener();

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_one_wheel;
    }

    /**
     * Overwritten with the result of setOnDialogClickListener each time the content view is set
     * up.
     */
    private OnOneWheelDialogClickListener mOneWheelDialogClickListener;

    @Override
    protected void setDialogContentView(View view) {
        TextView tvTitle = view.findViewById(R.id.dialog_one_wheel_title);
        View viewDivider = view.findViewById(R.id.dialog_one_wheel_divider);
        final WheelView wheelView = view.findViewById(R.id.dialog_one_wheelview);
        Button btnSure = view.findViewById(R.id.dialog_one_wheel_sure);
        Button btnCancel = view.findViewById(R.id.dialog_one_wheel_cancel);

        // The wheel is filled before the callback is fetched and before the handlers are attached,
        // so the handlers below read a wheel that already holds the subclass's data.
        setWheelView(wheelView);
        mOneWheelDialogClickListener = setOnDialogClickListener();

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
                if (mOneWheelDialogClickListener != null) {
                    // getSelectedText is read at click time, so it reflects where the user
                    // scrolled to rather than the starting index.
                    mOneWheelDialogClickListener.onPositiveClick(v, wheelView.getSelectedText());
                }
                OneWheelDialog.this.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOneWheelDialogClickListener != null) {
                    mOneWheelDialogClickListener.onNegativeClick(v);
                }
                OneWheelDialog.this.dismiss();
            }
        });
    }


    public interface OnOneWheelDialogClickListener {
        void onPositiveClick(View v, String one);

        void onNegativeClick(View v);
    }
}
