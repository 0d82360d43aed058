// Stand-in for HorizontalRefreshLayout (xiao.free.horizontalrefreshlayout:lib:v0.1.2, jcenter), which is not served here: only the members this app calls.
package xiao.free.horizontalrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh from the left or right edge around a horizontally scrolling child. Pulling
 * past the header's width and releasing starts a refresh: the content stays shifted with the
 * header shown until onRefreshComplete().
 */
public class HorizontalRefreshLayout extends FrameLayout {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    private static final int DURATION = 150;

    private RefreshCallBack refreshCallback;
    private RefreshHeader leftRefreshHeader;
    private RefreshHeader rightRefreshHeader;
    private View leftHeaderView;
    private View rightHeaderView;
    private int touchSlop;
    private float lastX;
    private float lastY;
    private float translation;
    /** LEFT, RIGHT or -1 while no pull is in progress. */
    private int dragSide = -1;
    private boolean refreshing;
    private boolean readyToRelease;

    public HorizontalRefreshLayout(Context context) {
        super(context);
        init();
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public void setRefreshCallback(RefreshCallBack callback) {
        refreshCallback = callback;
    }

    /** @param startOrEnd LEFT or RIGHT */
    public void setRefreshHeader(RefreshHeader header, int startOrEnd) {
        View view = header.getView(this);
        LayoutParams lp = view.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) view.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        if (startOrEnd == LEFT) {
            if (leftHeaderView != null) {
                removeView(leftHeaderView);
            }
            leftRefreshHeader = header;
            leftHeaderView = view;
            lp.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        } else if (startOrEnd == RIGHT) {
            if (rightHeaderView != null) {
                removeView(rightHeaderView);
            }
            rightRefreshHeader = header;
            rightHeaderView = view;
            lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        } else {
            return;
        }
        addView(view, 0, lp);
    }

    private View targetView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != leftHeaderView && child != rightHeaderView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyTranslation();
    }

    /** Moves the content by the current pull and keeps each header glued to the content's edge. */
    private void applyTranslation() {
        View target = targetView();
        if (target != null) {
            target.setTranslationX(translation);
        }
        if (leftHeaderView != null) {
            leftHeaderView.setTranslationX(-leftHeaderView.getWidth() + Math.max(0, translation));
        }
        if (rightHeaderView != null) {
            rightHeaderView.setTranslationX(rightHeaderView.getWidth() + Math.min(0, translation));
        }
    }

    private int headerWidth(int side) {
        View header = side == LEFT ? leftHeaderView : rightHeaderView;
        return header == null ? 0 : header.getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - lastX;
                float dy = ev.getY() - lastY;
                View target = targetView();
                if (refreshing || target == null || Math.abs(dx) < touchSlop || Math.abs(dx) <= Math.abs(dy)) {
                    break;
                }
                if (dx > 0 && leftHeaderView != null && !target.canScrollHorizontally(-1)) {
                    dragSide = LEFT;
                } else if (dx < 0 && rightHeaderView != null && !target.canScrollHorizontally(1)) {
                    dragSide = RIGHT;
                } else {
                    break;
                }
                lastX = ev.getX();
                readyToRelease = false;
                headerOf(dragSide).onStart(dragSide, headerViewOf(dragSide));
                return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragSide < 0) {
            return super.onTouchEvent(event);
        }
        int width = headerWidth(dragSide);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                lastX = event.getX();
                float max = width * 1.6f;
                // Resistance grows as the pull approaches its maximum.
                translation += dx * (max == 0 ? 0 : 1 - Math.abs(translation) / max);
                translation = dragSide == LEFT ? Math.max(0, Math.min(max, translation))
                        : Math.min(0, Math.max(-max, translation));
                float distance = Math.abs(translation);
                if (!readyToRelease && width > 0 && distance >= width) {
                    readyToRelease = true;
                    headerOf(dragSide).onReadyToRelease(headerViewOf(dragSide));
                } else if (distance < width) {
                    readyToRelease = false;
                    headerOf(dragSide).onDragging(distance, width == 0 ? 0 : distance / width, headerViewOf(dragSide));
                }
                applyTranslation();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (width > 0 && Math.abs(translation) >= width) {
                    startRefreshing(dragSide);
                } else {
                    release();
                }
                return true;
        }
        return true;
    }

    private RefreshHeader headerOf(int side) {
        return side == LEFT ? leftRefreshHeader : rightRefreshHeader;
    }

    private View headerViewOf(int side) {
        return side == LEFT ? leftHeaderView : rightHeaderView;
    }

    private void startRefreshing(int side) {
        if (headerOf(side) == null) {
            release();
            return;
        }
        dragSide = side;
        refreshing = true;
        translation = side == LEFT ? headerWidth(side) : -headerWidth(side);
        applyTranslation();
        headerOf(side).onRefreshing(headerViewOf(side));
        if (refreshCallback != null) {
            if (side == LEFT) {
                refreshCallback.onLeftRefreshing();
            } else {
                refreshCallback.onRightRefreshing();
            }
        }
    }

    private void release() {
        if (dragSide >= 0 && headerOf(dragSide) != null) {
            headerOf(dragSide).onStart(dragSide, headerViewOf(dragSide));
        }
        dragSide = -1;
        refreshing = false;
        readyToRelease = false;
        translation = 0;
        View target = targetView();
        if (target != null) {
            target.animate().translationX(0).setDuration(DURATION).start();
        }
        if (leftHeaderView != null) {
            leftHeaderView.animate().translationX(-leftHeaderView.getWidth()).setDuration(DURATION).start();
        }
        if (rightHeaderView != null) {
            rightHeaderView.animate().translationX(rightHeaderView.getWidth()).setDuration(DURATION).start();
        }
    }

    /** Ends a refresh (or a pull) and slides the content back. */
    public void onRefreshComplete() {
        release();
    }

}
