/*
 * Fills the CalendarView week header from an inflated layout whose children are all TextViews. It
 * rewrites their labels from a string array when the week's first day changes, and moves the
 * selected state to the label matching the chosen date.
 */
package com.solmerel.memories.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.solmerel.memories.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;

public class CustomWeekBar extends WeekBar {

    public CustomWeekBar(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.custom_week_bar,this,true);
        setBackgroundColor(0xffffffff);
    }

    @Override
    protected void onWeekStartChange(int cType) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(getWeekLabel(i, cType));
        }
    }

    /**
     * cType 1 keeps the array order, 2 shifts by one (index 6 wraps to 0), and any other value
     * shifts the other way (index 0 takes entry 6).
     */
    private String getWeekLabel(int index, int cType) {
        final String[] weekArray = getContext().getResources().getStringArray(R.array.english_week_string_array);
        if (cType == 1) {
            return weekArray[index];
        }
        if (cType == 2) {
            return weekArray[index == 6 ? 0 : index + 1];
        }
        return weekArray[index != 0 ? index - 1 : 6];
    }

    @Override
    protected void onDateSelected(Calendar calendar, int cType, boolean isSet) {
        // selectedIndex starts at 0, so the first call clears child 0.
        getChildAt(selectedIndex).setSelected(false);
        int position = getViewIndexByCalendar(calendar, cType);
        getChildAt(position).setSelected(true);
        selectedIndex = position;
    }

    private int selectedIndex;
}
