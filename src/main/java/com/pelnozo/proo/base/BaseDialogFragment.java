/*
 * Base class for dialog fragments anchored to the bottom of the screen. A caller builds arguments
 * with getDialogBundle and sets them on the fragment; onCreate copies them into mBundle, and the
 * getters read the title, message, button texts and cancelable flag from there. Subclasses supply
 * a layout id and fill in the inflated view. onStart gives the window a transparent background,
 * full width and bottom gravity.
 */
package com.pelnozo.proo.base;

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

import androidx.fragment.app.DialogFragment;

import com.pelnozo.proo.R;

public abstract class BaseDialogFragment extends DialogFragment {

    private Bundle mBundle;

    private static final String ARGUMENT_DIALOG_TITLE = "dialog_title";
    private static final String ARGUMENT_DIALOG_MESSAGE = "dialog_message";
    private static final String ARGUMENT_DIALOG_POSITIVE = "dialog_positive";
    private static final String ARGUMENT_DIALOG_NEGATIVE = "dialog_negative";
    private static final String ARGUMENT_DIALOG_CANCELABLE = "dialog_cancelable";

    /**
     * Any of the strings may be null, and the matching getter then returns null.
     */
    public static Bundle getDialogBundle(String title, String message, String positive, String negative, boolean cancelable) {
        final Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_DIALOG_TITLE, title);
        bundle.putString(ARGUMENT_DIALOG_MESSAGE, message);
        bundle.putString(ARGUMENT_DIALOG_POSITIVE, positive);
        bundle.putString(ARGUMENT_DIALOG_NEGATIVE, negative);
        bundle.putBoolean(ARGUMENT_DIALOG_CANCELABLE, cancelable);
        return bundle;
    }

    protected abstract int getLayoutResId();

    protected abstract void setDialogContentView(View rootView);

    /**
     * Defaults to cancelable when there are no arguments or the key is absent.
     */
    protected boolean cancelable() {
        if (mBundle != null) {
            return mBundle.getBoolean(ARGUMENT_DIALOG_CANCELABLE, true);
        }
        return true;
    }

    public Bundle getDataBundle() {
        return mBundle;
    }

    /**
     * Returns null before onCreate has run or when no arguments were set.
     */
    protected String getDialogTitle() {
        if (mBundle == null)
            return null;
        return mBundle.getString(ARGUMENT_DIALOG_TITLE);
    }

    protected String getDialogMessage() {
        if (mBundle == null)
            return null;
        return mBundle.getString(ARGUMENT_DIALOG_MESSAGE);
    }

    protected String getDialogPositive() {
        if (mBundle == null)
            return null;
        return mBundle.getString(ARGUMENT_DIALOG_POSITIVE);
    }

    protected String getDialogNegative() {
        if (mBundle == null)
            return null;
        return mBundle.getString(ARGUMENT_DIALOG_NEGATIVE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Arguments are read here, so the getters only return values from onCreate onward.
        mBundle = getArguments();
        // Cancelability is applied once, from the arguments present at creation.
        setCancelable(cancelable());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The window animation is set before the content is inflated.
        getDialog().getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        // The container is passed only for layout parameters; the inflated view is not attached to
        // it.
        View rootView = getActivity().getLayoutInflater().inflate(getLayoutResId(), container, false);
        setDialogContentView(rootView);
        return rootView;

    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        //transparent dialog background
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Bottom gravity, full width and wrap-content height are set in onStart, after
        // super.onStart has run.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;


        // The changed attributes take effect only once they are written back to the window.
        window.setAttributes(layoutParams);

    }

}
