/*
 * Draws a column of texts centred on mSelectedIndex, with up to three rows above and below it,
 * shifted by mOffset while the user drags. onTouchEvent adds the drag distance to mOffset. Each
 * time that passes half a row, it moves the selection by one and takes a row off mOffset, so the
 * row nearest the centre is the selected one. On release mOffset goes back to 0, which snaps the
 * column into place. setData and setDefaultIndex keep the index inside the list through clamp.
 */
package com.pelnozo.proo.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: shows its texts in a column, the selected one in the middle between two lines.
 * Dragging moves the column; on release it settles on the nearest text, which becomes the
 * selection.
 */
public class WheelView extends View {

    /**
     * The number of rows the measured height makes room for. onDraw draws one more row at each
     * edge so rows slide in during a drag.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final List<String> mDataList = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 40dp in pixels, used both for layout and as the drag step for changing the selection.
     */
    private final float mItemHeight;
    private int mSelectedIndex;
    private float mOffset; // drag distance in px, positive when the column moves down
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mItemHeight = 40 * density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(15 * density);
        mTextPaint.setColor(Color.GRAY);
        mSelectedPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedPaint.setTextSize(18 * density);
        mSelectedPaint.setColor(Color.BLACK);
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setStrokeWidth(density);
    }

    public void setData(List<String> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        // Keeps the old index when it still fits the new list. For example, index 7 with a 5-item
        // list becomes 4, and an empty list gives 0.
        mSelectedIndex = clamp(mSelectedIndex);
        mOffset = 0;
        invalidate();
    }

    public void setDefaultIndex(int index) {
        mSelectedIndex = clamp(index);
        mOffset = 0;
        invalidate();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /** The selected text, or null when the wheel has no data. */
    public String getSelectedText() {
        if (mDataList.isEmpty()) {
            return null;
        }
        return mDataList.get(mSelectedIndex);
    }

    /**
     * Gives 0 for an empty list or a negative index, and otherwise caps the index at the last
     * item.
     */
    private int clamp(int index) {
        if (mDataList.isEmpty() || index < 0) {
            return 0;
        }
        return Math.min(index, mDataList.size() - 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 5 rows (200dp) of height; resolveSize lets an exact or smaller limit from the
        // parent win.
        int height = resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // The selection band is one row tall and centred vertically, and its top and bottom edges
        // are drawn as lines.
        float top = centerY - mItemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mLinePaint);
        // half is 3, so rows -3 to 3 around the selection are drawn, and indices outside the list
        // are skipped.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mSelectedIndex + i;
            if (index < 0 || index >= mDataList.size()) {
                continue;
            }
            // Row i sits i rows from the centre, moved by the drag. With a 100px row, i = 1 and
            // mOffset = -30, it is drawn 70px below the centre.
            float y = centerY + i * mItemHeight + mOffset;
            // The middle row uses the larger, darker paint only while it is less than half a row
            // away from the centre.
            Paint paint = (i == 0 && Math.abs(mOffset) < mItemHeight / 2) ? mSelectedPaint : mTextPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // drawText takes the baseline as y, so subtracting half of ascent plus descent centres
            // the glyphs on y.
            canvas.drawText(mDataList.get(index), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Moving the column down by one row selects the text above.
                while (mOffset > mItemHeight / 2 && mSelectedIndex > 0) {
                    mSelectedIndex--;
                    mOffset -= mItemHeight;
                }
                // Moving the column up selects the text below. Both loops stop at the ends of the
                // list, so there mOffset can grow past half a row.
                while (mOffset < -mItemHeight / 2 && mSelectedIndex < mDataList.size() - 1) {
                    mSelectedIndex++;
                    mOffset += mItemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The selection already moved during the drag, so release only snaps the column
                // back to the centre.
                mOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
