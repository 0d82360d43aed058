/*
 * Loads images through Glide, both for PictureSelector through its ImageEngine interface and for
 * app screens through static helpers. The blur helpers add a centre crop followed by
 * BlurTransformation, which shrinks the bitmap and then blurs it with two box-blur passes. The
 * transformation's equals, hashCode and disk cache key all come from the radius and sampling, so
 * Glide caches each blur setting separately.
 */
package com.solmerel.memories.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide-backed image loading for PictureSelector (its ImageEngine), plus blurred and plain
 * loading helpers for the PPT pages.
 */
public class GlideImageEngine implements ImageEngine {

    /**
     * One shared engine is handed to PictureSelector and created the first time it is asked for.
     */
    private static GlideImageEngine instance;

    private GlideImageEngine() {
    }

    public static GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    // ---- ImageEngine

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Long images are shown in the plain ImageView too; the long-image view stays hidden.
        if (longImageView != null) {
            // Long images go to the plain ImageView, so the subsampling view is hidden.
            longImageView.setVisibility(android.view.View.GONE);
        }
        imageView.setVisibility(android.view.View.VISIBLE);
        if (callback != null) {
            callback.onShowLoading();
        }
        Glide.with(context).load(url).into(imageView);
        if (callback != null) {
            callback.onHideLoading();
        }
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers are decoded as 180x180 bitmaps and centre-cropped.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells are limited to 200x200 and centre-cropped to fill the square.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    // ---- helpers

    private static void blur(RequestBuilder<?> request, ImageView imageView, int placeholder, int radius, int sampling) {
        // The placeholder also serves as the error image. The crop runs before the blur, so the
        // blur works on the pixels that are shown.
        request.apply(new RequestOptions().placeholder(placeholder).error(placeholder)
                        .transform(new CenterCrop(), new BlurTransformation(radius, sampling)))
                .into(imageView);
    }

    /** Loads the url blurred (box blur of radius px after scaling down by sampling). */
    public static void loadBlurUrl(String url, ImageView imageView, int placeholder, int radius, int sampling) {
        blur(Glide.with(imageView).load(url), imageView, placeholder, radius, sampling);
    }

    public static void loadBlurFile(String path, ImageView imageView, int placeholder, int radius, int sampling) {
        blur(Glide.with(imageView).load(new File(path)), imageView, placeholder, radius, sampling);
    }

    public static void loadBlurResource(int resId, ImageView imageView, int placeholder, int radius, int sampling) {
        blur(Glide.with(imageView).load(resId), imageView, placeholder, radius, sampling);
    }

    public static void loadUrlImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadFileImage(String path, ImageView imageView) {
        Glide.with(imageView).load(new File(path)).into(imageView);
    }

    /** Scales the bitmap down by sampling, then applies a box blur of the given radius. */
    static class BlurTransformation extends BitmapTransformation {
        private final int radius;
        private final int sampling;

        BlurTransformation(int radius, int sampling) {
            // Values below 1 are raised to 1, which avoids a division by zero and gives a minimal
            // blur.
            this.radius = Math.max(1, radius);
            this.sampling = Math.max(1, sampling);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // For example, sampling 4 turns a 1000x800 bitmap into 250x200, and each side is at
            // least 1 pixel.
            int width = Math.max(1, toTransform.getWidth() / sampling);
            int height = Math.max(1, toTransform.getHeight() / sampling);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
            int[] pixels = new int[width * height];
            small.getPixels(pixels, 0, width, 0, 0, width, height);
            // Limits the radius to the bitmap's largest side.
            int r = Math.min(radius, Math.max(width, height));
            // A horizontal pass followed by a vertical pass gives a two-dimensional box blur.
            boxBlur(pixels, width, height, r, true);
            boxBlur(pixels, width, height, r, false);
            // When the size is unchanged, createScaledBitmap can return the source itself, so a
            // mutable copy is made to avoid writing into Glide's input.
            Bitmap out = small.isMutable() && small != toTransform ? small : small.copy(Bitmap.Config.ARGB_8888, true);
            out.setPixels(pixels, 0, width, 0, 0, width, height);
            return out;
        }

        private static void boxBlur(int[] px, int w, int h, int r, boolean horizontal) {
            int lines = horizontal ? h : w;
            int len = horizontal ? w : h;
            int[] line = new int[len];
            for (int l = 0; l < lines; l++) {
                for (int i = 0; i < len; i++) {
                    // The row or column is copied first, so later averages read the original
                    // values and not pixels already blurred in this pass.
                    line[i] = px[horizontal ? l * w + i : i * w + l];
                }
                for (int i = 0; i < len; i++) {
                    long a = 0, rr = 0, g = 0, b = 0;
                    int n = 0;
                    // The window is clipped at the edges. For example, with r 2, position 0
                    // averages only 3 pixels.
                    for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                        int c = line[k];
                        // The unsigned shift keeps the alpha byte from sign extension.
                        a += c >>> 24;
                        rr += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                    // Each channel is the integer mean over the window, packed back into ARGB.
                    px[horizontal ? l * w + i : i * w + l] =
                            (int) (a / n) << 24 | (int) (rr / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            // Glide compares transformations to reuse cached results, so equality depends only on
            // the radius and sampling.
            return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                    && ((BlurTransformation) o).sampling == sampling;
        }

        @Override
        public int hashCode() {
            // Built from the same string as the disk cache key, so it agrees with equals.
            return ("BlurTransformation" + radius + "," + sampling).hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Each radius and sampling pair has its own disk cache entry, so different blurs never
            // share a cached image.
            messageDigest.update(("BlurTransformation" + radius + "," + sampling).getBytes(Charset.forName("UTF-8")));
        }
    }
}
