/*
 * Reads the full display size in pixels and converts scaled-pixel sizes to pixels using the
 * context's display metrics.
 */
package com.solmerel.memories.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils2 {
    public static int getScreenHeight(Context context) {
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();

        int heightPixels = 0;
        if (mWindowManager != null) {
            // getRealMetrics measures the whole display, status and navigation bars included. If
            // no WindowManager is returned, the size stays 0.
            mWindowManager.getDefaultDisplay().getRealMetrics(dm);
            heightPixels = dm.heightPixels;
        }
        return heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();

        int widthPixels = 0;
        if (mWindowManager != null) {
            mWindowManager.getDefaultDisplay().getRealMetrics(dm);
            widthPixels = dm.widthPixels;
        }
        return widthPixels;
    }

    public static int spToPx(Context mContext, float dipValue) {
        float scale = mContext.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 14 sp at scale 2.75 is 38.5,
        // plus 0.5 gives 39.
        return (int) (dipValue * scale + 0.5f);
    }
}
