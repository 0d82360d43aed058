/*
 * Converts dp to pixels with a Context's own display metrics and forwards screen-size queries to
 * ScreenUtils2.
 */
package com.solmerel.memories.utils;

import android.content.Context;

/** dp to px with a Context's display metrics; the screen size comes from ScreenUtils2. */
public class DensityUtils2 {

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dp2pxInt(Context context, float dp) {
        // Math.round picks the nearest pixel: 1.5 dp at density 3 is 4.5, which rounds to 5.
        return Math.round(dp2px(context, dp));
    }

    public static int dip2px(Context context, float dp) {
        return dp2pxInt(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return ScreenUtils2.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils2.getScreenHeight(context);
    }
}
