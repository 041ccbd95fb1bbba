/*
 * Holds a context for Glide and offers plain and circle-cropped loading into an ImageView.
 */
package com.pelnozo.proo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures (URLs or local paths) into image views with Glide.
 */
public class ImageUtils {

    private final Context context;

    public ImageUtils(Context context) {
        // Keeps only the application context, so a helper made in an activity does not hold on to
        // that activity.
        this.context = context.getApplicationContext();
    }

    public void display(ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public void displayCircle(ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
