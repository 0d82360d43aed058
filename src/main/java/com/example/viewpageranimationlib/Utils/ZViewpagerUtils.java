/*
 * Two independent helpers: one draws a view into a fresh bitmap, and the other walks a view's
 * context chain to find its Activity.
 */
package com.example.viewpageranimationlib.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** View screenshots and the activity behind a view, for the banner's page effects. */
public class ZViewpagerUtils {

    /** The view as drawn now, in a new bitmap of its size (at least 1x1). */
    public static Bitmap createBitmap2(View view) {
        // Bitmap.createBitmap throws on a zero width or height, so a view not yet laid out gives a
        // blank 1x1 bitmap instead of an exception.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /** The Activity the view's context wraps, or null if there is none. */
    public static Activity getActivityFromView(View view) {
        Context context = view.getContext();
        // A view may hold a wrapper, such as a theme wrapper, around the Activity, so each base
        // context is unwrapped in turn. The walk ends with null once a context is not a
        // ContextWrapper, as happens below the application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
