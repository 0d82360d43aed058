/*
 * Renders each day cell of a month grid for the CalendarView library: a circle behind the selected
 * day and behind today, a day number above a lunar or solar-term line, and, for days with a
 * scheme, a corner badge with the scheme text plus a dot drawn by onDrawScheme. The constructor
 * sets up fixed paints and dp-based sizes. onPreviewHook, which depends on the cell size, sets the
 * selection radius and the solar-term text size before cells are drawn. onDrawText also recolours
 * the library's shared text paints on every cell, so each cell's colours depend only on its own
 * state.
 */
package com.solmerel.memories.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class CustomMonthView extends MonthView {

    private Paint schemeTextPaint = new Paint();//日程文本画笔
    private Paint solarTermPaint = new Paint();//节气文本画笔
    private Paint dotPaint = new Paint();//标记点画笔
    private Paint todayPaint = new Paint();//今天背景画笔
    private Paint schemeCirclePaint = new Paint();//被标记天显示画笔

    private float schemeRadius;//标记圆半径
    private float dotRadius;//标记点半径
    private int margin;//图形边距
    /**
     * Radius in pixels of the selected and today circles; it stays zero until onPreviewHook runs.
     */
    private int sizeRadius;//选中圆半径
    /**
     * Offset from the badge top (y + margin) down to the badge text baseline, computed once in the
     * constructor.
     */
    private float textBaseline;//文本基线

    public CustomMonthView(Context context) {
        super(context);

        schemeTextPaint.setTextSize(dpToPx(context, 8));
        schemeTextPaint.setColor(0xffffffff);
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setFakeBoldText(true);

        solarTermPaint.setColor(0xff489DFF);
        solarTermPaint.setAntiAlias(true);
        solarTermPaint.setTextAlign(Paint.Align.CENTER);

        schemeCirclePaint.setAntiAlias(true);
        schemeCirclePaint.setStyle(Paint.Style.FILL);
        schemeCirclePaint.setTextAlign(Paint.Align.CENTER);
        schemeCirclePaint.setFakeBoldText(true);
        schemeCirclePaint.setColor(0xffffffff);

        todayPaint.setAntiAlias(true);
        todayPaint.setStyle(Paint.Style.FILL);
        todayPaint.setColor(0xffEAEAEA);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(0xffff0000);

        schemeRadius = dpToPx(getContext(), 7);
        margin = dpToPx(getContext(), 3);
        dotRadius = dpToPx(context, 2);
        Paint.FontMetrics fontMetrics = schemeCirclePaint.getFontMetrics();
        // schemeRadius puts the baseline level with the badge circle's centre; half the font
        // height minus the descent, plus 1 dp, moves it down. The metrics come from
        // schemeCirclePaint at its default text size, not from schemeTextPaint's 8 dp size.
        textBaseline = schemeRadius - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2 + dpToPx(getContext(), 1);
    }

    /**
     * Rounds to the nearest pixel: 7 dp at density 2.5 is 17.5, plus 0.5 gives 18.0, which
     * truncates to 18.
     */
    private static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        solarTermPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer division happens before the multiply: a 100 px cell gives 100 / 11 = 9, then 9 ×
        // 5 = 45 px, slightly under half the cell.
        sizeRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // dotPaint is shared by all cells, so its colour is set on every call rather than once.
        if(isSelected(calendar)){
            dotPaint.setColor(0xffFFFFFF);
        } else {
            dotPaint.setColor(0xff888888);
        }

        // The dot is centred horizontally, three margins above the cell's bottom edge.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - margin*3, dotRadius, dotPaint);//绘制标记点
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, sizeRadius, mSelectedPaint);//绘制被选中圆背景
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;//日期x中点
        final int cy = y + mItemHeight / 2;//日期y中点

        // The day number is raised by a sixth of the cell height and the lunar line is lowered by
        // a tenth. Example: with a height of 120, the number sits 20 px above y + mTextBaseLine
        // and the lunar line sits 12 px below it.
        int top = y - mItemHeight / 6;//日期数字y中点

        // A selected today already has onDrawSelected's circle, so the today circle is drawn only
        // when the day is not selected.
        if (calendar.isCurrentDay() && !isSelected) {//画背景
            canvas.drawCircle(cx, cy, sizeRadius, todayPaint);//绘制今天圆背景
        }

        if (hasScheme) {
            // The circle is centred half a radius in from x + mItemWidth - margin. The text below starts a
            // full radius in and uses the default left alignment.
            canvas.drawCircle(x + mItemWidth - margin - schemeRadius / 2, margin + y + schemeRadius, schemeRadius, schemeCirclePaint);

            // The badge text takes each day's scheme colour, while the badge circle keeps
            // schemeCirclePaint's fixed colour.
            schemeTextPaint.setColor(calendar.getSchemeColor());
            String content = calendar.getScheme();
            canvas.drawText(content,x + mItemWidth - margin - schemeRadius,  margin + y + textBaseline, schemeTextPaint);
        }

        // The library's text paints are shared by every cell, so both branches set all six each
        // time; without the else branch, a weekend colour would carry over into the next cell.
        if(calendar.isWeekend() && calendar.isCurrentMonth()) {
            mCurMonthTextPaint.setColor(0xff489DFF);
            mCurMonthLunarTextPaint.setColor(0xff489DFF);
            mSchemeTextPaint.setColor(0xff489DFF);
            mSchemeLunarTextPaint.setColor(0xff489DFF);
            mOtherMonthLunarTextPaint.setColor(0xff489DFF);
            mOtherMonthTextPaint.setColor(0xff489DFF);
        } else {
            mCurMonthTextPaint.setColor(0xff333333);
            mCurMonthLunarTextPaint.setColor(0xffCFCFCF);
            mSchemeTextPaint.setColor(0xff333333);
            mSchemeLunarTextPaint.setColor(0xffCFCFCF);
            mOtherMonthLunarTextPaint.setColor(0xffE1E1E1);
            mOtherMonthTextPaint.setColor(0xffE1E1E1);
        }

        // Selected cells always use mSelectTextPaint and mSelectedLunarTextPaint, whatever the weekend or month state.
        if (isSelected) {//画数字文字
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, mSelectTextPaint);
            canvas.drawText(calendar.getLunar(), cx,y + mTextBaseLine + mItemHeight / 10, mSelectedLunarTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, calendar.isCurrentMonth()?mSchemeTextPaint:mOtherMonthTextPaint);
            // A solar term switches the lunar line to solarTermPaint, whose text size is copied in
            // onPreviewHook().
            canvas.drawText(calendar.getLunar(), cx,y + mTextBaseLine + mItemHeight / 10,
                    !TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : mSchemeLunarTextPaint);
        } else {
            // Today's paints take precedence over month state. For other days of the current
            // month, a solar term switches the lunar line to solarTermPaint. Days of other months
            // always use the other-month paints.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, calendar.isCurrentDay()?mCurDayTextPaint:(calendar.isCurrentMonth() ?mCurMonthTextPaint: mOtherMonthTextPaint));
            canvas.drawText(calendar.getLunar(), cx,y + mTextBaseLine + mItemHeight / 10,
                    calendar.isCurrentDay()?mCurDayLunarTextPaint:(calendar.isCurrentMonth() ? (!TextUtils.isEmpty(calendar.getSolarTerm()) ? solarTermPaint : mCurMonthLunarTextPaint) : this.mOtherMonthLunarTextPaint));
        }
    }
}
