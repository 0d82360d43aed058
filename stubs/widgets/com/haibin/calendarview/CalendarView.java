// Stand-in for CalendarView (com.haibin:calendarview 3.7.x, huanghaibin-dev), which is not served here: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.utils.ChinaDate;
import com.bigkoo.pickerview.utils.LunarCalendar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A week bar over one month grid, starting at the current month. The layout attributes
 * month_view and week_bar_view (class names) choose the views, week_start_with (sun, mon, sat or
 * 1, 2, 7) the first weekday. Lunar texts come from the PickerView stand-in's lunar table.
 */
public class CalendarView extends LinearLayout {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private final WeekBar mWeekBar;
    private final MonthView mMonthView;
    private int mWeekStart = 1;
    private int mYear;
    private int mMonth;
    private Calendar mSelectedCalendar;
    private final Map<String, Calendar> mSchemeDates = new HashMap<>();
    private OnCalendarSelectListener mCalendarSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthViewClass = attrs == null ? null : attrs.getAttributeValue(RES_AUTO, "month_view");
        String weekBarClass = attrs == null ? null : attrs.getAttributeValue(RES_AUTO, "week_bar_view");
        String weekStart = attrs == null ? null : attrs.getAttributeValue(RES_AUTO, "week_start_with");
        if ("mon".equals(weekStart) || "2".equals(weekStart)) {
            mWeekStart = 2;
        } else if ("sat".equals(weekStart) || "7".equals(weekStart)) {
            mWeekStart = 7;
        }
        WeekBar weekBar = create(weekBarClass, WeekBar.class);
        mWeekBar = weekBar != null ? weekBar : new WeekBar(context);
        MonthView monthView = create(monthViewClass, MonthView.class);
        mMonthView = monthView != null ? monthView : new DefaultMonthView(context);
        mMonthView.mCalendarView = this;
        addView(mWeekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mMonthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWeekBar.onWeekStartChange(mWeekStart);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mSelectedCalendar = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH), true);
        showMonth(mSelectedCalendar.getYear(), mSelectedCalendar.getMonth());
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T create(String className, Class<T> type) {
        if (className == null || className.isEmpty()) {
            return null;
        }
        try {
            Class<?> cls = Class.forName(className);
            if (!type.isAssignableFrom(cls)) {
                return null;
            }
            return (T) cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + className, e);
        }
    }

    private Calendar day(int year, int month, int dayOfMonth, boolean currentMonth) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        java.util.Calendar today = (java.util.Calendar) c.clone();
        c.clear();
        c.set(year, month - 1, dayOfMonth);
        Calendar day = new Calendar();
        day.setYear(year);
        day.setMonth(month);
        day.setDay(dayOfMonth);
        day.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        day.setCurrentMonth(currentMonth);
        day.setCurrentDay(year == today.get(java.util.Calendar.YEAR)
                && month == today.get(java.util.Calendar.MONTH) + 1
                && dayOfMonth == today.get(java.util.Calendar.DAY_OF_MONTH));
        int[] lunar = LunarCalendar.solarToLunar(year, month, dayOfMonth);
        day.setLunar(lunar[2] == 1 ? (lunar[3] == 1 ? "闰" : "") + ChinaDate.nStr1[lunar[1]] + "月"
                : ChinaDate.getChinaDate(lunar[2]));
        Calendar scheme = mSchemeDates.get(day.toString());
        if (scheme != null) {
            day.setScheme(scheme.getScheme());
            day.setSchemeColor(scheme.getSchemeColor());
        }
        return day;
    }

    private void showMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int firstWeek = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int lead = mWeekStart == 2 ? (firstWeek + 6) % 7 : mWeekStart == 7 ? (firstWeek + 1) % 7 : firstWeek;
        first.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        List<Calendar> items = new ArrayList<>();
        int selected = -1;
        for (int i = 0; i < MonthView.ROWS * 7; i++) {
            int y = first.get(java.util.Calendar.YEAR);
            int m = first.get(java.util.Calendar.MONTH) + 1;
            Calendar day = day(y, m, first.get(java.util.Calendar.DAY_OF_MONTH), m == month && y == year);
            if (day.equals(mSelectedCalendar)) {
                selected = i;
            }
            items.add(day);
            first.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mMonthView.mItems = items;
        mMonthView.mCurrentItem = selected;
        mMonthView.invalidate();
    }

    /**
     * This stub has single selection only; the library's select_mode attribute also allows range
     * and multiple selection, each with its own listener.
     */
    void onDayClicked(Calendar calendar) {
        mSelectedCalendar = calendar;
        mWeekBar.onDateSelected(calendar, mWeekStart, true);
        if (!calendar.isCurrentMonth()) {
            showMonth(calendar.getYear(), calendar.getMonth());
        }
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(calendar, true);
        }
    }

    /**
     * The grid switches to the next month at once; the library's CalendarView pages a ViewPager of
     * month views instead, and it also has week and year views that this stub lacks.
     */
    public void scrollToNext() {
        showMonth(mMonth == 12 ? mYear + 1 : mYear, mMonth == 12 ? 1 : mMonth + 1);
    }

    public void scrollToPre() {
        showMonth(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1);
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public Calendar getSelectedCalendar() {
        return mSelectedCalendar;
    }

    /** Marks days; keys are the days' toString() (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDates.clear();
        if (schemeDates != null) {
            mSchemeDates.putAll(schemeDates);
        }
        showMonth(mYear, mMonth);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public interface OnCalendarSelectListener {

        /**
         * This stub never calls this, because it has no date range and months run on without
         * bounds; the library calls it when a tapped day falls outside its min/max range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
