/*
 * Sends every image load through loadImage and one options builder. The round, corner and
 * placeholder variants are the same call under other names, and loadGif differs only in decoding
 * an animated GIF.
 */
package com.solmerel.mvvmlib.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide shortcuts. placeholder is a drawable shown while loading and on failure (0 for none);
 * radius rounds the corners in pixels, 0 leaves them square and 360 or more crops to a circle.
 */
public class GlideLoadUtils {

    public static void loadImage(ImageView view, Object model, int placeholder) {
        loadImage(view, model, placeholder, 0);
    }

    public static void loadImage(ImageView view, Object model, int placeholder, int radius) {
        // A null view is ignored instead of failing.
        if (view == null) {
            return;
        }
        // Glide.with(view) ties the request to the lifecycle of the view's host, so it stops when
        // that screen goes away.
        RequestBuilder<?> request = Glide.with(view).load(model).apply(options(placeholder, radius));
        request.into(view);
    }

    public static void loadRoundImage(ImageView view, String url, int placeholder, int radius) {
        loadImage(view, url, placeholder, radius);
    }

    public static void loadCornerImage(ImageView view, String url, int placeholder, int radius) {
        loadImage(view, url, placeholder, radius);
    }

    public static void loadWithPlaceholder(ImageView view, String url, int placeholder, int radius) {
        loadImage(view, url, placeholder, radius);
    }

    public static void loadGif(ImageView view, String url, int placeholder) {
        if (view == null) {
            return;
        }
        Glide.with(view).asGif().load(url).apply(options(placeholder, 0)).into(view);
    }

    private static RequestOptions options(int placeholder, int radius) {
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        // Examples: radius 360 gives a circle; 12 gives a centre-cropped image with 12-pixel
        // corners; 0 or a negative radius applies no transform.
        if (radius >= 360) {
            options = options.transform(new CircleCrop());
        } else if (radius > 0) {
            // CenterCrop runs first so the corners are rounded on the cropped bitmap, not on an
            // image the view crops afterwards.
            options = options.transform(new CenterCrop(), new RoundedCorners(radius));
        }
        return options;
    }
}
