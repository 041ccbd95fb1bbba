/*
 * Each setter replaces its list and refreshes the pager. getCount and instantiateItem both prefer
 * imageUris whenever it is non-null, so URLs stay hidden until imageUris is set back to null.
 * Every page is built fresh: a zoom-enabled PhotoView filled by Glide from the chosen source.
 */
package com.pelnozo.proo.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Pages of the photo viewer: one zoomable picture per page, from URLs or from local URIs. When both
 * are given, the URIs are shown.
 */
public class PhotoViewAdapter extends PagerAdapter {

    private List<String> imageUrls;
    private List<Uri> imageUris;

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    public void setImageUris(List<Uri> imageUris) {
        this.imageUris = imageUris;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 3 URIs and 5 URLs give 3 pages.
        if (imageUris != null) {
            return imageUris.size();
        }
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.enable();
        if (imageUris != null) {
            Glide.with(container.getContext()).load(imageUris.get(position)).into(photoView);
        } else {
            Glide.with(container.getContext()).load(imageUrls.get(position)).into(photoView);
        }
        // The page fills the whole pager.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is thrown away; a new PhotoView is built if the page comes back.
        container.removeView((View) object);
    }
}
