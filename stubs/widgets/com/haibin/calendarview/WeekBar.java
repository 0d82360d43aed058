// Stand-in for CalendarView (com.haibin:calendarview 3.7.x, huanghaibin-dev), which is not served here: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The row of weekday names above the month. Subclasses supply their own children (one TextView
 * per day); this base class builds seven plain ones when used directly.
 */
public class WeekBar extends LinearLayout {
    /**
     * The names are fixed here; the library takes them from string resources, so they follow the
     * app's locale.
     */
    private static final String[] NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        if (getClass() == WeekBar.class) {
            for (int i = 0; i < 7; i++) {
                TextView text = new TextView(context);
                // Text colour, size and background keep the TextView defaults; the library applies
                // the week_text_color, week_text_size and week_background attributes.
                text.setGravity(Gravity.CENTER);
                addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    /** @param weekStart 1 Sunday, 2 Monday, 7 Saturday */
    protected void onWeekStartChange(int weekStart) {
        if (getClass() != WeekBar.class) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            int week = weekStart == 2 ? (i + 1) % 7 : weekStart == 7 ? (i + 6) % 7 : i;
            ((TextView) getChildAt(i)).setText(NAMES[week]);
        }
    }

    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /** Slot (0-6) of the calendar's weekday in a bar that starts on weekStart. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        int week = calendar.getWeek();
        if (weekStart == 2) {
            return week == 0 ? 6 : week - 1;
        } else if (weekStart == 7) {
            return week == 6 ? 0 : week + 1;
        }
        return week;
    }
}
