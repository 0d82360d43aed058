/*
 * A ScrollView that forwards each scroll-position change to one optional listener.
 */
package com.solmerel.memories.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    private ObservableScrollView.OnScrollChangedListener scrollListener;

    public ObservableScrollView(Context context) {
        this(context, null);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent runs first, so the view's own scroll handling is finished before the listener
        // sees the new offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollListener !=null){
            // Arguments arrive in the order new x, new y, old x, old y.
            scrollListener.onScrollChanged2(l, t, oldl, oldt);
        }
    }

    public void setOnObservableScrollViewScrollChanged(ObservableScrollView.OnScrollChangedListener listener) {
        // Only one listener is kept; a later call replaces it, and passing null stops
        // notifications.
        scrollListener = listener;
    }

    /**
     * 监听ScrollView滑动事件
     */
    public interface OnScrollChangedListener {
        void onScrollChanged2(int x, int y, int oldX, int oldY);
    }

}
