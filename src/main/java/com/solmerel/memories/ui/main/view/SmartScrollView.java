/*
 * A ScrollView that tracks whether its content sits at the top or the bottom edge and reports
 * reaching either edge to one listener. onOverScrolled updates the two flags and then calls
 * notifyScrollState. Below Gingerbread, onScrollChanged computes the flags from the scroll offset
 * instead. The flags are kept mutually exclusive, and top takes priority when notifying.
 */
package com.solmerel.memories.ui.main.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class SmartScrollView extends ScrollView {

    /**
     * Starts at the top and not at the bottom, matching an unscrolled view before any scroll
     * event.
     */
    private boolean atTop = true;
    private boolean atBottom = false;

    private ScanScrollChangedListener scanListener = null;

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 自己的滚动状态回调监听接口
     */
    public interface ScanScrollChangedListener {
        void onScrollBottom();

        void onScrollTop();
    }

    // 滚动状态通知（即<是否到达顶部或者底部，是就通知>）
    private void notifyScrollState() {
        // Top is checked first, so if both flags were set only onScrollTop would fire; with
        // neither set, nothing is reported.
        if (atTop) {
            if (scanListener != null) {
                scanListener.onScrollTop();
            }
        } else if (atBottom) {
            if (scanListener != null) {
                scanListener.onScrollBottom();
            }
        }
    }

    // 底部
    public boolean isAtBottom() {
        return atBottom;
    }

    // 顶部
    public boolean isAtTop() {
        return atTop;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
                                  boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // At offset 0, clampedY means the top edge was hit; at any other offset a clamp can only
        // be the bottom edge, so scrollY 300 with clampedY true sets atBottom.
        if (scrollY == 0) {
            atTop = clampedY;
            atBottom = false;
        } else {
            atTop = false;
            atBottom = clampedY;
        }
        // Notifies on every over-scroll pass, so the listener may be called repeatedly while the
        // edge stays held.
        notifyScrollState();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            if (getScrollY() == 0) {
                atTop = true;
                atBottom = false;
            } else if (getScrollY() + getHeight() - getPaddingTop()
                    - getPaddingBottom() == getChildAt(0).getHeight()) {
                atBottom = true;
                atTop = false;
            } else {
                atTop = false;
                atBottom = false;

            }
            notifyScrollState();
        }
    }

    /**
     * 外部使用设置监听回调
     */
    public void setScanScrollChangedListener(ScanScrollChangedListener scannerScrollChangedListener) {
        this.scanListener = scannerScrollChangedListener;
    }

}
