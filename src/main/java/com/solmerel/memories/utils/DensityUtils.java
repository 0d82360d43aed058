/*
 * Converts dp to pixels with the system Resources, so it needs no Context and follows the system
 * display metrics.
 */
package com.solmerel.memories.utils;

import android.content.res.Resources;

/** dp to px with the system display metrics (no Context needed). */
public class DensityUtils {

    public static int dp2px(int dp) {
        // Rounds to the nearest pixel: 3 dp at density 2.75 is 8.25, which gives 8.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float dp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
