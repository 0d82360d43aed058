/*
 * A GridLayoutManager whose vertical scrolling can be switched off at runtime while the grid keeps
 * laying out normally.
 */
package com.solmerel.memories.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Starts true, so a new manager scrolls like a plain GridLayoutManager until
     * setScrollable(false) is called.
     */
    private boolean scrollable = true;

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold: setScrollable(true) cannot enable vertical scrolling on a
        // horizontal grid, because super then returns false.
        return scrollable && super.canScrollVertically();
    }

    public void setScrollable(boolean scroll) {
        scrollable = scroll;
    }
}
