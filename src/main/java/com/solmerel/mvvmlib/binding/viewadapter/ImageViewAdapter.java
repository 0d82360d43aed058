/*
 * Picks what Glide loads, either the url or the placeholder resource itself, and passes
 * placeholder and radius on to GlideLoadUtils.
 */
package com.solmerel.mvvmlib.binding.viewadapter;

import android.widget.ImageView;

import com.solmerel.mvvmlib.utils.GlideLoadUtils;

/**
 * Binding adapter for images: loads url, or placeholder when url is empty.
 */
public class ImageViewAdapter {

    public static void loadImageUrl(ImageView imageView, String url, int placeholder, int radius) {
        Object model = (url == null || url.isEmpty()) ? (Object) placeholder : url;
        GlideLoadUtils.loadImage(imageView, model, placeholder, radius);
    }
}
