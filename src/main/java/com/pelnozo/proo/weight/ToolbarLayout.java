/*
 * Toolbar view that inflates a data-bound layout holding a left image and text, a title, and right
 * text and image, styles those from XML attributes, and installs its inner toolbar as the host
 * activity's support action bar. Outside the layout editor, construction requires an
 * AppCompatActivity context, reads the attributes into fields and applies them through
 * updateViews, which calls the public setters. Several setters decide visibility from fields
 * holding the XML values, which no setter updates. Taps on the five children reach onClick, which
 * forwards them to a ButtonClickListener when one is set.
 */
package com.pelnozo.proo.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pelnozo.proo.AttrRes;
import com.pelnozo.proo.R;
import com.pelnozo.proo.databinding.LayoutToolbarBinding;
import com.pelnozo.proo.utils.ResourceHelper;
import com.pelnozo.proo.utils.SizeUtils;

public class ToolbarLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * Text color for the left, title and right labels when their color attribute is absent;
     * resolved once, when the class loads.
     */
    private static final int defaultColor = ResourceHelper.getColor(R.color.white);
    /**
     * Null until setOnButtonClickListener; onClick checks for null before each call.
     */
    private ButtonClickListener listener;
    /**
     * Public so callers can reach the inflated child views directly.
     */
    public LayoutToolbarBinding binding;
    private AppCompatActivity activity;
    private String leftText;
    private String rightText;
    private String title;
    /**
     * Resource id fields use 0 for none, which the setters read as hide or no drawable.
     */
    private int leftImageRes;
    private int leftIconStart;
    private int leftIconEnd;
    private int titleIconRes;
    private int rightImageRes;
    private int rightIconStart;
    private int rightIconEnd;
    private int backgroundColor;
    private int leftColor;
    private int titleColor;
    private int rightColor;
    private int leftSize;
    private int titleSize;
    private int rightSize;
    private boolean elevated;
    private boolean showBackButton;

    public ToolbarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Ends with each text view visible when its text or icon is set and gone otherwise, because
     * each icon setter runs after its text setter and reads the same fields.
     */
    private void updateViews() {
        setLeftText(leftText);
        setLeftColor(leftColor);
        setLeftSize(leftSize);
        setLeftIcons(leftIconStart, leftIconEnd);
        setTitle(title);
        setTitleColor(titleColor);
        setTitleSize(titleSize);
        setTitleTextIcon(titleIconRes);
        setRightText(rightText);
        setRightColor(rightColor);
        setRightSize(rightSize);
        setRightIcons(rightIconStart, rightIconEnd);
        setLeftImage(leftImageRes);
        setRightImage(rightImageRes);
        setButtonClickListener(this);
        // Example: with no left text, no left image and showBackButton at its default true, this
        // passes true and the up arrow shows.
        setBackNavigation(TextUtils.isEmpty(leftText) && leftImageRes == 0 && showBackButton);

        // setToolbarElevation repeats this API 21 check, the level that introduced View elevation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setToolbarElevation(elevated);
        }
        // Applied last, so it replaces the colorPrimary background set in initAttributes; the
        // attribute default is colorPrimaryDark.
        setBackgroundColor(backgroundColor);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Inflated and attached before the edit-mode return, so the layout editor still renders
        // the children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_toolbar, this, true);

        if (isInEditMode()) {
            return;
        }

        // setBackNavigation needs an AppCompatActivity to install the support action bar; other
        // contexts throw here.
        if (!(context instanceof AppCompatActivity)) {
            throw new IllegalArgumentException("This context is not a AppCompatActivity INSTANCE");
        }

        activity = (AppCompatActivity) context;
        setBackgroundResource(R.color.colorPrimary);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrRes.Styleable.ToolbarLayout);

        // indices into the ToolbarLayout styleable array
        showBackButton = typedArray.getBoolean(13, true);
        elevated = typedArray.getBoolean(14, false);
        leftText = typedArray.getString(2);
        title = typedArray.getString(15);
        rightText = typedArray.getString(8);

        leftColor = typedArray.getColor(3, defaultColor);
        titleColor = typedArray.getColor(16, defaultColor);
        rightColor = typedArray.getColor(9, defaultColor);

        // Plain integers passed to TextView.setTextSize, which reads them as scaled pixels.
        leftSize = typedArray.getInteger(6, 14);
        titleSize = typedArray.getInteger(18, 18);
        rightSize = typedArray.getInteger(12, 14);

        leftIconStart = typedArray.getResourceId(4, 0);
        leftIconEnd = typedArray.getResourceId(5, 0);
        titleIconRes  = typedArray.getResourceId(17, 0);
        rightIconStart = typedArray.getResourceId(10, 0);
        rightIconEnd = typedArray.getResourceId(11, 0);

        leftImageRes = typedArray.getResourceId(1, 0);
        rightImageRes = typedArray.getResourceId(7, 0);
        backgroundColor = typedArray.getColor(0, ResourceHelper.getColor(R.color.colorPrimaryDark));

        typedArray.recycle();

        updateViews();
    }

    /**
     * A null argument falls back to this view, so all five children end up with a listener.
     */
    private void setButtonClickListener(View.OnClickListener listener) {
        if (listener == null) {
            listener = this;
        }

        binding.leftImage.setOnClickListener(listener);
        binding.leftText.setOnClickListener(listener);
        binding.title.setOnClickListener(listener);
        binding.rightText.setOnClickListener(listener);
        binding.rightImage.setOnClickListener(listener);
    }

    /**
     * With both ids 0 it hides the left text only when the XML left text is empty, keeping any
     * drawables already set; otherwise it shows the view with startIcon on the left and endIcon on
     * the right.
     */
    public void setLeftIcons(int startIcon, int endIcon) {
        if (startIcon == 0 && endIcon == 0) {
            if (TextUtils.isEmpty(leftText)) {
                binding.leftText.setVisibility(GONE);
            }
            return;
        }

        binding.leftText.setVisibility(VISIBLE);
        binding.leftText.setCompoundDrawablesWithIntrinsicBounds(startIcon, 0, endIcon, 0);
    }

    /**
     * Each call installs the inner toolbar as the activity's support action bar and turns off the
     * action-bar title, so only this layout's title view shows; show toggles both the up arrow and
     * the home display.
     */
    public void setBackNavigation(boolean show) {
        activity.setSupportActionBar(binding.androidToolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(show);
        activity.getSupportActionBar().setDisplayShowHomeEnabled(show);
    }

    public void setRightIcons(int startIcon, int endIcon) {
        if (startIcon == 0 && endIcon == 0) {
            if (TextUtils.isEmpty(rightText)) {
                binding.rightText.setVisibility(GONE);
            }
            return;
        }
        binding.rightText.setVisibility(VISIBLE);
        binding.rightText.setCompoundDrawablesWithIntrinsicBounds(startIcon, 0, endIcon, 0);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, only the left text acts, finishing the activity; the other views
        // ignore taps.
        switch (v.getId()) {
            case R.id.left_text: {
                if (listener != null) {
                    listener.onLeftTextClick();
                    // Breaks here so the listener's handling replaces the default finish.
                    break;
                }
                activity.finish();
                break;
            }
            case R.id.title: {
                if (listener != null) {
                    listener.onTitleClick();
                }
                break;
            }
            case R.id.right_text: {
                if (listener != null) {
                    listener.onRightTextClick();
                }
                break;
            }
            case R.id.left_image: {
                if (listener != null) {
                    listener.onLeftImageClick();
                }
                break;
            }
            case R.id.right_image: {
                if (listener != null) {
                    listener.onRightImageClick();
                }
                break;
            }
        }
    }

    /**
     * Replaces the navigation icon of the inner toolbar, the one setBackNavigation shows.
     */
    public void setBackupIcon(int iconRes) {
        binding.androidToolbar.setNavigationIcon(iconRes);
    }

    public void setLeftColor(int color) {
        binding.leftText.setTextColor(color);
    }

    /**
     * Set as background, so the drawable stretches to the view's bounds; 0 hides the view.
     */
    public void setLeftImage(int imageRes) {
        if (imageRes == 0) {
            binding.leftImage.setVisibility(GONE);
        } else {
            binding.leftImage.setVisibility(VISIBLE);
            binding.leftImage.setBackgroundResource(imageRes);
        }
    }

    public void setLeftSize(int size) {
        binding.leftText.setTextSize(size);
    }

    /**
     * Null or empty text hides the view only when the XML gave no left image, otherwise visibility
     * stays as it was; the leftText field is not changed.
     */
    public void setLeftText(String text) {
        if (TextUtils.isEmpty(text)) {
            if (leftImageRes == 0) {
                binding.leftText.setVisibility(GONE);
            }
        } else {
            binding.leftText.setVisibility(VISIBLE);
            binding.leftText.setText(text);
        }
    }

    public void setOnButtonClickListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    public void setRightColor(int color) {
        binding.rightText.setTextColor(color);
    }

    public void setRightImage(int imageRes) {
        if (imageRes == 0) {
            binding.rightImage.setVisibility(GONE);
        } else {
            binding.rightImage.setVisibility(VISIBLE);
            binding.rightImage.setBackgroundResource(imageRes);
        }
    }

    public void setRightSize(int size) {
        binding.rightText.setTextSize(size);
    }

    public void setRightText(String text) {
        if (TextUtils.isEmpty(text)) {
            if (rightImageRes == 0) {
                binding.rightText.setVisibility(GONE);
            }
        } else {
            binding.rightText.setVisibility(VISIBLE);
            binding.rightText.setText(text);
        }
    }

    /**
     * Empty text hides the title only when the XML gave no title icon.
     */
    public void setTitle(String text) {
        if (TextUtils.isEmpty(text)) {
            if (titleIconRes == 0) {
                binding.title.setVisibility(GONE);
            }
        } else {
            binding.title.setVisibility(VISIBLE);
            binding.title.setText(text);
        }
    }

    public void setTitleAlpha(float alpha) {
        binding.title.setAlpha(alpha);
    }

    public void setTitleColor(int color) {
        binding.title.setTextColor(color);
    }

    public void setTitleSize(int size) {
        binding.title.setTextSize(size);
    }

    /**
     * Draws the icon left of the title text and clears any other compound drawables; 0 hides the
     * title only when the XML title is empty.
     */
    public void setTitleTextIcon(int iconRes) {
        if (iconRes == 0) {
            if (TextUtils.isEmpty(title)) {
                binding.title.setVisibility(GONE);
            }
        } else {
            binding.title.setVisibility(VISIBLE);
            binding.title.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
    }

    /**
     * Passes 4 when elevated and 0 otherwise through SizeUtils.dp2px to setElevation; does nothing
     * below API 21.
     */
    public void setToolbarElevation(boolean elevated) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(SizeUtils.dp2px(elevated ? 4f : 0));
        }
    }

    /**
     * Callbacks for the five child views; onClick calls one per tap, and only while a listener is
     * set.
     */
    public interface ButtonClickListener {
        /**
         * when left image is clicked
         */
        void onLeftImageClick();

        /**
         * when left text is clicked
         */
        void onLeftTextClick();

        /**
         * when title is clicked
         */
        void onTitleClick();

        /**
         * when right text is Clicked
         */
        void onRightTextClick();

        /**
         * when right image is clicked
         */
        void onRightImageClick();
    }
}
