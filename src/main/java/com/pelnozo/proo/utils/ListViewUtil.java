/*
 * Sets a list view's or a three-column grid's height to the sum of its measured items plus
 * spacing, building every item from the adapter just to measure it. Also offers a null-or-empty
 * check for lists.
 */
package com.pelnozo.proo.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;

/**
 * Sizes list views to their content, so they can sit inside a scroll view.
 */
public final class ListViewUtil {

    private ListViewUtil() {
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // Without an adapter the height is left unchanged.
        if (adapter == null) return;
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // Measures with no size limit in either direction. Example: 4 items of 100 px and a 2
            // px divider give 400 + 2 × 3 = 406 px.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    /**
     * For a grid of three columns: the height of its rows, each as tall as its first item.
     */
    public static void setGridViewHeightBasedOnChildren3(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) return;
        int columns = 3;
        int totalHeight = 0;
        // Steps by three, so only the first item of each row is built and measured.
        for (int i = 0; i < adapter.getCount(); i += columns) {
            View item = adapter.getView(i, null, gridView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        // Rounds up to whole rows. Example: 7 items give 3 rows, items 0, 3 and 6 are measured,
        // and the spacing is added twice.
        int rows = (adapter.getCount() + columns - 1) / columns;
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight + gridView.getVerticalSpacing() * Math.max(rows - 1, 0);
        gridView.setLayoutParams(params);
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
