/*
 * Keeps a view clear of the soft keyboard. start switches the window to adjust-resize and installs
 * a global layout listener. That listener sets the view's bottom padding to the height the
 * keyboard hides, minus a configurable offset. stop switches the window to adjust-pan and removes
 * the listener. The target view defaults to the window's decor view.
 */
package com.solmerel.memories.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

/**
 * 键盘遮挡问题
 * <p>
 * 修复处理工具
 */
public class KeyboardAdjuster {

    private Activity activity;
    private View view;

    /**
     * Bottom offset in pixels, subtracted from the measured keyboard height; it defaults to 1.
     */
    private int layoutListener = 1;

    public KeyboardAdjuster(Activity activity) {
        this.activity = activity;
        this.view = activity.getWindow().getDecorView();
    }

    /**
     * stop listening
     */
    public void stop() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener2);
    }

    /**
     * start listening
     */
    public void start() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener2);
    }

    public KeyboardAdjuster setBottomOffset(int val) {
        this.layoutListener = val;
        return this;
    }

    /**
     * Call this before start, because stop removes the listener from whichever view is set when
     * stop runs.
     */
    public KeyboardAdjuster setView(View view) {
        this.view = view;
        return this;
    }

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener2 = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            //r will be populated with the coordinates of your view that area still visible.  获可见区域的坐标
            Rect r = new Rect();
            view.getWindowVisibleDisplayFrame(r);
            // Screen height minus the bottom of the visible frame. For example, a 2000 px screen
            // whose visible area ends at 1200 gives 800, and with the default offset the padding
            // becomes 799; left, top and right padding are reset to 0.
            int heightDiff = view.getContext().getResources().getDisplayMetrics().heightPixels
                    - r.bottom;
            if (heightDiff != 0) {
                if (view.getPaddingBottom() != heightDiff)
                    view.setPadding(
                            0,
                            0,
                            0,
                            heightDiff - layoutListener);
            } else {
                if (view.getPaddingBottom() != 0)
                    view.setPadding(
                            0,
                            0,
                            0,
                            0);
            }
        }
    };
}
