/*
 * Makes RadioButtons anywhere in its view tree behave as one group. After inflation it gathers
 * them once, depth first, keeps only the last button checked in XML, and gives each button a
 * listener that unchecks all the others when it becomes checked. Buttons added after inflation are
 * not in the list and are not grouped.
 */
package com.pelnozo.proo.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical group whose RadioButtons may sit in nested rows: checking one unchecks all the others,
 * as a RadioGroup does for its direct children.
 */
public class LiumRadioGroup extends LinearLayout {

    /**
     * The buttons in tree order as found at inflation.
     */
    private final List<RadioButton> mButtons = new ArrayList<>();
    /**
     * True while uncheckOthers runs, so the listeners do nothing during its own setChecked calls.
     */
    private boolean mUpdating;

    public LiumRadioGroup(Context context) {
        this(context, null);
    }

    public LiumRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collect(this);
        RadioButton checked = null;
        for (RadioButton button : mButtons) {
            if (button.isChecked()) {
                // No break, so if several buttons are checked in XML the last one in tree order
                // stays checked.
                checked = button;
            }
        }
        if (checked != null) {
            uncheckOthers(checked);
        }
        for (RadioButton button : mButtons) {
            // This replaces any checked-change listener the button already had, since a
            // CompoundButton holds only one.
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked && !mUpdating) {
                        uncheckOthers((RadioButton) buttonView);
                    }
                }
            });
        }
    }

    private void collect(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                // A RadioButton's children are not searched; only ViewGroups are descended into.
                mButtons.add((RadioButton) child);
            } else if (child instanceof ViewGroup) {
                collect((ViewGroup) child);
            }
        }
    }

    private void uncheckOthers(RadioButton checked) {
        mUpdating = true;
        for (RadioButton button : mButtons) {
            if (button != checked && button.isChecked()) {
                button.setChecked(false);
            }
        }
        mUpdating = false;
    }
}
