/*
 * Shows the platform's clear icon as the right compound drawable while the text is non-empty, and
 * hides it when the text is empty, using a TextWatcher added in init. onTouchEvent treats a finger
 * lifted over the icon's area as a tap on it and empties the text. Emptying the text runs the
 * watcher again, which hides the icon. The watcher also passes every onTextChanged on to the
 * callback set with setTextWatcherCallback.
 */
package com.pelnozo.proo.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear icon at its end while it holds text; tapping the icon empties it. Text
 * changes are passed on to the TextWatcherCallback.
 */
public class ClearableEditText extends AppCompatEditText {

    public interface TextWatcherCallback {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    private Drawable mClearDrawable;
    private TextWatcherCallback mTextWatcherCallback;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The icon gets 20dp bounds here because setCompoundDrawables, unlike the
        // WithIntrinsicBounds variant, uses the drawable's own bounds.
        mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (mClearDrawable != null) {
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        // The icon starts hidden, and the watcher below shows it once text arrives.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, setText("") included, so the icon follows the text length.
                setClearIconVisible(s.length() > 0);
                if (mTextWatcherCallback != null) {
                    mTextWatcherCallback.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setTextWatcherCallback(TextWatcherCallback callback) {
        this.mTextWatcherCallback = callback;
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right one (index 2).
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only an up event is checked, and only while the right drawable (index 2) is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon lies between the view's right padding and its total right padding, which
            // adds the drawable and the drawable padding. For example, width 300, padding 10 and
            // total 40 make x between 260 and 290 a tap on the icon.
            boolean onIcon = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (onIcon) {
                setText("");
                // Returning true keeps this up event from the EditText's own handling.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
