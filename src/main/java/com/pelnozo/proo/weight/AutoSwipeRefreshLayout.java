/*
 * Adds nothing to SwipeRefreshLayout: both constructors pass straight to the parent, so it behaves
 * as that widget in code and in XML.
 */
package com.pelnozo.proo.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The chat screen's pull-to-load-older layout: a SwipeRefreshLayout.
 */
public class AutoSwipeRefreshLayout extends SwipeRefreshLayout {

    public AutoSwipeRefreshLayout(Context context) {
        super(context);
    }

    public AutoSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
