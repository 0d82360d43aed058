// Stand-in for SwipeDelMenuLayout (com.github.mcxtzhang:SwipeDelMenuLayout, JitPack), which is not served here: only the members this app calls.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * The first child is the content and fills the width; the other children are menu buttons laid
 * out to its right, shown only while a swipe has moved them into view. Swiping left reveals the
 * menu; on release it opens when dragged past half of the menu width and closes otherwise. A row
 * whose swipe is disabled stays closed.
 */
public class SwipeMenuLayout extends ViewGroup {
    private int mRightMenuWidths;
    private int mScaleTouchSlop;
    private float mLastX;
    private float mDownX;
    private boolean mDragging;
    private boolean isSwipeEnable = true;
    private boolean isIos;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScaleTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isSwipeEnable() {
        return isSwipeEnable;
    }

    public SwipeMenuLayout setSwipeEnable(boolean swipeEnable) {
        isSwipeEnable = swipeEnable;
        if (!swipeEnable) {
            smoothClose();
        }
        return this;
    }

    /**
     * iOS mode (a row's open menu blocking touches on the others) is not modelled here: this
     * layout always behaves as with setIos(false), the only value the app passes.
     */
    public SwipeMenuLayout setIos(boolean ios) {
        isIos = ios;
        return this;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showMenu(getScrollX() > 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        showMenu(l > 0);
    }

    private void showMenu(boolean shown) {
        for (int i = 1; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() != GONE) {
                getChildAt(i).setVisibility(shown ? VISIBLE : INVISIBLE);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int height = 0;
        mRightMenuWidths = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                contentWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        // Menus take the content's height.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    lp.leftMargin + lp.rightMargin, lp.width);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(
                    Math.max(0, height - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
            mRightMenuWidths += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        setMeasuredDimension(resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(childLeft, top, childLeft + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left = childLeft + child.getMeasuredWidth() + lp.rightMargin;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isSwipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching this row does not close another row's open menu here; the library
                // remembers the open row and closes it when a different one is touched.
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mScaleTouchSlop) {
                    mDragging = true;
                    mLastX = ev.getX();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content while the menu is open only closes the menu.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothClose();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isSwipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only a left swipe that reveals right-hand menus is handled; the library can also
                // be set to swipe right for left-hand menus.
                int scroll = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(mRightMenuWidths, scroll)), 0);
                mLastX = ev.getX();
                mDragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Only the drag distance decides here; the library also opens or closes on a
                    // fast fling, using the release velocity.
                    if (getScrollX() > mRightMenuWidths / 2) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                    mDragging = false;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void smoothExpand() {
        // This jumps straight to the open position; the library's smoothExpand animates the
        // scroll.
        scrollTo(mRightMenuWidths, 0);
    }

    public void smoothClose() {
        // This jumps straight back to zero; the library's smoothClose animates the scroll.
        scrollTo(0, 0);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
