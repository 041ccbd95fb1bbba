/*
 * Gives dialog subclasses a shared lifecycle: title, message, button texts and a cancelable flag
 * travel in the fragment arguments, built by getDialogBundle and read back through the getters
 * once onCreate has copied getArguments() into mBundle. onCreateView inflates the subclass layout
 * and hands the view to setDialogContentView, so subclasses fill their views from those getters
 * there. onStart then makes the window background transparent and centers the dialog at
 * wrap-content size.
 */
package com.pelnozo.proo.utils.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelnozo.proo.R;

/**
 * 功能：对话框
 */
public abstract class BaseDialogFragment extends DialogFragment {

    // 默认Dialog属性-------------------------------------------------------------------------
    private static final String ARGUMENT_DIALOG_TITLE = "dialog_title";
    private static final String ARGUMENT_DIALOG_MESSAGE = "dialog_message";
    private static final String ARGUMENT_DIALOG_POSITIVE = "dialog_positive";
    private static final String ARGUMENT_DIALOG_NEGATIVE = "dialog_negative";
    private static final String ARGUMENT_DIALOG_CANCELABLE = "dialog_cancelable";
    /**
     * Null until onCreate runs, and still null afterwards when no arguments were set; every getter
     * checks for that.
     */
    private Bundle mBundle;

    /**
     * Any text may be null; getString then returns null, and the subclasses shown treat null like
     * an empty string.
     */
    public static Bundle getDialogBundle(String title, String message, String positiveText,
                                         String negativeText, boolean cancelable) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_DIALOG_TITLE, title);
        bundle.putString(ARGUMENT_DIALOG_MESSAGE, message);
        bundle.putString(ARGUMENT_DIALOG_POSITIVE, positiveText);
        bundle.putString(ARGUMENT_DIALOG_NEGATIVE, negativeText);
        bundle.putBoolean(ARGUMENT_DIALOG_CANCELABLE, cancelable);
        return bundle;
    }

    protected boolean cancelable() {
        // Defaults to true both when there are no arguments and when the flag key is missing.
        return mBundle != null ? mBundle.getBoolean(ARGUMENT_DIALOG_CANCELABLE, true) : true;
    }

    public Bundle getDataBundle() {
        return mBundle;
    }

    protected String getDialogMessage() {
        return mBundle == null ? null : mBundle.getString(ARGUMENT_DIALOG_MESSAGE);
    }

    protected String getDialogNegative() {
        return mBundle == null ? null : mBundle.getString(ARGUMENT_DIALOG_NEGATIVE);
    }

    protected String getDialogPositive() {
        return mBundle == null ? null : mBundle.getString(ARGUMENT_DIALOG_POSITIVE);
    }

    protected String getDialogTitle() {
        return mBundle == null ? null : mBundle.getString(ARGUMENT_DIALOG_TITLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the dialog is created, so the window is built without a title
        // bar.
        setStyle(STYLE_NO_TITLE, 0);
        mBundle = getArguments();
        // Applying the flag here makes back presses and outside taps follow the value from the
        // arguments.
        setCancelable(cancelable());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // Inflated with attachToRoot false, then handed to the subclass before being returned, so
        // its texts and listeners are set before the fragment attaches the view.
        View view = getActivity().getLayoutInflater().inflate(getLayoutResId(), container,
                false);
        setDialogContentView(view);
        return view;
    }

    protected abstract int getLayoutResId();

    @Override
    public void onStart() {
        super.onStart();
        // 设置背景透明
        Window window = getDialog().getWindow();
        // Transparent so that only the layout's own background is drawn around the content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 获取屏幕像素
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(dm);

        // Wrap-content width and height let the inflated layout decide the dialog's size.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;// 将Dialog放到屏幕中心
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

    }

    protected abstract void setDialogContentView(View view);

}
