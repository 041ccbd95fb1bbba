/*
 * Pager over a fixed list of views built by the caller. Each view is added to the pager when its
 * page is shown and removed when the page is dropped, and the same view object is reused when the
 * page returns.
 */
package com.pelnozo.proo.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages made of ready views, one page each (the picture viewer's PhotoViews).
 */
public class PictureViewpagerAdapter extends PagerAdapter {

    /**
     * A view can have only one parent, so none of these may sit in another container when the
     * pager adds it.
     */
    private final List<View> views;

    public PictureViewpagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
