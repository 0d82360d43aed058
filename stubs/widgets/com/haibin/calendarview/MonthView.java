// Stand-in for CalendarView (com.haibin:calendarview 3.7.x, huanghaibin-dev), which is not served here: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * A 6 x 7 grid of the days of one month (with the neighbouring months' days filling the first
 * and last rows). Subclasses draw the cells; a tap selects a day.
 */
public abstract class MonthView extends BaseView {
    /**
     * This stub always shows six rows; the library's month_view_show_mode can show only as many
     * rows as the month needs.
     */
    static final int ROWS = 6;
    CalendarView mCalendarView;
    private float mDownX;
    private float mDownY;

    public MonthView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(mItemHeight * ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null || mItems.isEmpty()) {
            return;
        }
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean selected = i == mCurrentItem;
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                boolean drawnSelected = false;
                if (selected) {
                    drawnSelected = onDrawSelected(canvas, calendar, x, y, true);
                }
                if (drawnSelected || !selected) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (selected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // There is no long-press handling here, unlike the library, which supports an
                // OnCalendarLongClickListener.
                if (Math.abs(event.getX() - mDownX) < mItemHeight / 2f && Math.abs(event.getY() - mDownY) < mItemHeight / 2f
                        && mItemWidth > 0 && mItems != null) {
                    int index = ((int) event.getY() / mItemHeight) * 7 + Math.min(6, (int) event.getX() / mItemWidth);
                    if (index >= 0 && index < mItems.size()) {
                        mCurrentItem = index;
                        invalidate();
                        if (mCalendarView != null) {
                            mCalendarView.onDayClicked(mItems.get(index));
                        }
                    }
                    performClick();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** @return true when the scheme should still be drawn over the selection */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
