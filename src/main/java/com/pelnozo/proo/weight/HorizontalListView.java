/*
 * Lays out one child view per adapter item in a single row and scrolls it sideways by shifting
 * those children, with no view recycling. reset rebuilds every child from the adapter whenever the
 * adapter is set or its data changes. onMeasure sizes the children, and onLayout places them left
 * to right and records the total content width. The GestureDetector turns drags into scrollByX
 * calls and taps into item clicks. onInterceptTouchEvent lets taps reach the item views and takes
 * over the gesture once a horizontal drag passes the touch slop.
 */
package com.pelnozo.proo.weight;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * An AdapterView that lays its adapter's items out in one row, scrolled sideways by dragging.
 * A tap on an item goes to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * The row's current scroll offset in pixels, kept between 0 and the content width minus the
     * view width.
     */
    private int mScrollX;
    /**
     * The summed measured width of all children, recomputed by each onLayout pass.
     */
    private int mContentWidth;
    private final GestureDetector mGesture;
    private final int mTouchSlop;
    private float mDownX;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Any data change rebuilds all children and scrolls back to the start.
            reset();
        }

        @Override
        public void onInvalidated() {
            reset();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true is what lets the detector go on to report scrolls and taps for
                // this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollByX((int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Child index equals adapter position, because reset adds the children in adapter
                // order. Child bounds already include the scroll offset, so they can be compared
                // with the touch x directly.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        reset();
    }

    private void reset() {
        removeAllViewsInLayout();
        mScrollX = 0;
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // No convertView is passed, so every item gets a fresh view on each reset.
                View child = mAdapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // Items without layout params fill the row's height and wrap their width,
                    // which onMeasure may then make square.
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        if (position >= 0 && position < getChildCount()) {
            // The child's left edge is used as a delta, so the row scrolls until that child starts
            // at the left edge, clamped as in scrollByX.
            scrollByX(getChildAt(position).getLeft());
        }
    }

    private void scrollByX(int dx) {
        // Example: content 1000 px wide in a 400 px view gives max 600. With mScrollX 550 and dx
        // 100 the target is 600, so the children move left by 50.
        int max = Math.max(0, mContentWidth - getWidth());
        int target = Math.max(0, Math.min(max, mScrollX + dx));
        int moved = target - mScrollX;
        mScrollX = target;
        for (int i = 0; i < getChildCount(); i++) {
            // Children are shifted in place rather than laid out again, so a drag costs no layout
            // pass. onLayout places them at the same spots from mScrollX.
            getChildAt(i).offsetLeftAndRight(-moved);
        }
        invalidate();
    }

    /**
     * Items are as tall as the row; an item without a width of its own is made square, as the
     * photo thumbnails are.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        boolean fixedHeight = heightMode == MeasureSpec.EXACTLY;
        // A fixed row height is forced on every child; otherwise children pick their own height.
        int childHeightSpec = fixedHeight
                ? MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            int childWidthSpec;
            if (params.width > 0) {
                childWidthSpec = MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY);
            } else if (fixedHeight) {
                // Example: an exact row height of 120 and a WRAP_CONTENT width give a 120 by 120
                // child.
                childWidthSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
            } else {
                childWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int height = fixedHeight ? heightSize : maxHeight;
        if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        // The width comes from the parent's spec alone, because the row scrolls and never grows to
        // fit its content.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children start at minus the scroll offset, so a layout pass keeps the current scroll
        // position.
        int x = -mScrollX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // Adding mScrollX back removes the starting offset, leaving just the sum of the child
        // widths.
        mContentWidth = x + mScrollX;
    }

    /**
     * Taps reach the item views (which may have their own click listeners); a sideways drag is
     * taken over by this view and scrolls the row.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down event also goes to the detector now, so it already has the gesture's
                // start if this view intercepts later moves.
                mDownX = ev.getX();
                mGesture.onTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                // Intercepting once the horizontal movement passes the slop sends the rest of the
                // gesture to onTouchEvent, which feeds the detector.
                return Math.abs(ev.getX() - mDownX) > mTouchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mGesture.onTouchEvent(ev);
        // Claims every event so the detector sees the whole gesture, even when it starts on empty
        // space.
        return true;
    }
}
