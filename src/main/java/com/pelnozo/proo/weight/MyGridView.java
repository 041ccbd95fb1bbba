/*
 * Measures a GridView at its full content height, so all rows show inside a scrolling parent. The
 * adapter is wrapped so that footer views appear as extra cells after the adapter's items. The
 * wrapper reads the footer list live, so footers added before or after setAdapter are both
 * included. Its count, items, ids, view types and views pass through to the wrapped adapter for
 * the first positions and fall to the footers beyond.
 */
package com.pelnozo.proo.weight;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView as tall as all its rows (for use inside a scrolling page), with footer views shown as
 * the last cells after the adapter's items.
 */
public class MyGridView extends GridView {

    private final List<View> mFooterViews = new ArrayList<>();

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so this is about the largest size that
        // fits. AT_MOST with that size lets GridView measure every row instead of only what fits
        // on screen.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /** Adds a cell after the adapter's items; it keeps its own click listener. */
    public void addFooterView(View view) {
        mFooterViews.add(view);
        ListAdapter adapter = getAdapter();
        // With no adapter set there is nothing to notify, and the footer is shown once an adapter
        // is set.
        if (adapter instanceof FooterAdapter) {
            ((FooterAdapter) adapter).notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // getAdapter then returns the wrapper, not the adapter passed here.
        super.setAdapter(adapter == null ? null : new FooterAdapter(adapter));
    }

    private class FooterAdapter extends BaseAdapter {
        private final ListAdapter mAdapter;

        FooterAdapter(ListAdapter adapter) {
            mAdapter = adapter;
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Changes to the wrapped adapter are passed on, so the grid counts and redraws
                    // with the footers included.
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            // Example: 5 items and 2 footers give 7 cells, and position 6 maps to footer index 1.
            return mAdapter.getCount() + mFooterViews.size();
        }

        @Override
        public Object getItem(int position) {
            int count = mAdapter.getCount();
            return position < count ? mAdapter.getItem(position) : mFooterViews.get(position - count);
        }

        @Override
        public long getItemId(int position) {
            return position < mAdapter.getCount() ? mAdapter.getItemId(position) : -1;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // False makes the grid ask isEnabled for each position, and footer cells report
            // disabled.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int count = mAdapter.getCount();
            // Footers are disabled, so the grid does not send them item clicks, and their own
            // click listeners handle taps.
            return position < count && mAdapter.isEnabled(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Footer cells are never recycled into item cells.
            return position < mAdapter.getCount() ? mAdapter.getItemViewType(position) : IGNORE_ITEM_VIEW_TYPE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int count = mAdapter.getCount();
            if (position < count) {
                return mAdapter.getView(position, convertView, parent);
            }
            // The same footer view instance is returned each time, and convertView is ignored.
            return mFooterViews.get(position - count);
        }
    }
}
