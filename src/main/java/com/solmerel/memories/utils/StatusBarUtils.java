/*
 * Makes an activity's status bar transparent so content draws beneath it, and switches the colour
 * of its icons. The height helpers then push chosen views down by the status bar's height so they
 * are not covered. All methods change flags on the window or its decor view and ignore a null
 * activity or view.
 */
package com.solmerel.memories.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/** Transparent status bar with content drawn below it. */
public class StatusBarUtils {

    /** Lays the content out under a transparent status bar. */
    public static void setTransparentStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag would draw a tinted scrim, so it is cleared before the bar colour
        // is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // The existing flags are ORed in, so light-icon mode and other settings survive.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** light = true: dark status bar icons (for a light background); false: light icons. */
    public static void setLightMode(Activity activity, boolean light) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clearing only this bit leaves the layout flags set by setTransparentStatusBar in
            // place.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Context context) {
        // The id is 0 when the platform has no such dimension, and the height is then 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Moves the view's content below the status bar: adds the status bar height to its top
     * padding and, when the view has a fixed positive height, to that height too.
     */
    public static void addHeightIfPositiveAndPadding(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        int statusBar = getStatusBarHeight(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative, so only a fixed height grows, for example
        // 147 px becomes 210 px with a 63 px bar.
        if (params != null && params.height > 0) {
            params.height += statusBar;
            view.setLayoutParams(params);
        }
        // Each call adds the height again, so call this only once for each view.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBar,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
