// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView:4.1.9), which is not served here: only the members this app calls.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.utils.ChinaDate;
import com.bigkoo.pickerview.utils.LunarCalendar;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * The six wheels of the time picker. In solar mode they hold numbers limited to the range; in
 * lunar mode the year, month and day wheels hold lunar names (leap months included) and the
 * result is converted back to the solar date.
 */
public class WheelTime {
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHours;
    private final WheelView wvMinutes;
    private final WheelView wvSeconds;
    private final PickerOptions options;
    private Calendar startDate;
    private Calendar endDate;
    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    private boolean isLunarCalendar;

    /**
     * This takes the six wheels ready-made. The library's constructor takes the layout view and
     * finds the wheels by id itself.
     */
    public WheelTime(WheelView[] wheels, PickerOptions options) {
        wvYear = wheels[0];
        wvMonth = wheels[1];
        wvDay = wheels[2];
        wvHours = wheels[3];
        wvMinutes = wheels[4];
        wvSeconds = wheels[5];
        this.options = options;
        boolean[] type = options.type;
        String[] labels = labels(false);
        int[] offsets = {options.x_offset_year, options.x_offset_month, options.x_offset_day,
                options.x_offset_hours, options.x_offset_minutes, options.x_offset_seconds};
        for (int i = 0; i < 6; i++) {
            WheelView w = wheels[i];
            w.setVisibility(type != null && type.length > i && type[i] ? android.view.View.VISIBLE : android.view.View.GONE);
            w.setTextSize(options.textSizeContent);
            w.setTextColorOut(options.textColorOut);
            w.setTextColorCenter(options.textColorCenter);
            w.setDividerColor(options.dividerColor);
            w.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            w.isCenterLabel(options.isCenterLabel);
            w.setCyclic(options.cyclic);
            w.setTextXOffset(offsets[i]);
            w.setLabel(labels[i]);
        }
        wvHours.setAdapter(new NumericWheelAdapter(0, 23));
        wvMinutes.setAdapter(new NumericWheelAdapter(0, 59));
        wvSeconds.setAdapter(new NumericWheelAdapter(0, 59));
        wvYear.setOnItemSelectedListener(index -> refreshMonthAndDay());
        wvMonth.setOnItemSelectedListener(index -> refreshDay());
    }

    private String[] labels(boolean lunar) {
        if (lunar) {
            return new String[]{"", "", "", label(options.label_hours, "时"),
                    label(options.label_minutes, "分"), label(options.label_seconds, "秒")};
        }
        return new String[]{label(options.label_year, "年"), label(options.label_month, "月"),
                label(options.label_day, "日"), label(options.label_hours, "时"),
                label(options.label_minutes, "分"), label(options.label_seconds, "秒")};
    }

    private static String label(String given, String fallback) {
        return given == null ? fallback : given;
    }

    public void setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        startYear = startDate != null ? startDate.get(Calendar.YEAR) : DEFAULT_START_YEAR;
        endYear = endDate != null ? endDate.get(Calendar.YEAR) : DEFAULT_END_YEAR;
        if (endYear < startYear) {
            endYear = startYear;
        }
    }

    public boolean isLunarMode() {
        return isLunarCalendar;
    }

    /** Switches between solar and lunar wheels, keeping the chosen day. */
    public void setLunarMode(boolean lunar) {
        // Switching mode here re-shows the current date itself. In the library this method only
        // stores the flag, and TimePickerView reads the selected date and sets the picker again.
        if (lunar == isLunarCalendar) {
            return;
        }
        Calendar current = getCalendar();
        isLunarCalendar = lunar;
        String[] labels = labels(lunar);
        wvYear.setLabel(labels[0]);
        wvMonth.setLabel(labels[1]);
        wvDay.setLabel(labels[2]);
        setPicker(current);
    }

    /** Shows the given solar date (clamped to the range). */
    public void setPicker(Calendar date) {
        // This takes a Calendar, whereas the library's setPicker takes the year, month, day, hour,
        // minute and second as separate ints.
        Calendar c = (Calendar) date.clone();
        if (startDate != null && c.before(startDate)) {
            c = (Calendar) startDate.clone();
        }
        if (endDate != null && c.after(endDate)) {
            c = (Calendar) endDate.clone();
        }
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        // The month and day wheels are rebuilt from scratch for the current mode.
        wvMonth.setAdapter(null);
        wvDay.setAdapter(null);
        if (isLunarCalendar) {
            int[] lunar = LunarCalendar.solarToLunar(year, month, day);
            wvYear.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getYears(startYear, endYear + 1)));
            wvYear.setCurrentItem(lunar[0] - startYear);
            wvMonth.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getMonths(lunar[0])));
            int leap = ChinaDate.leapMonth(lunar[0]);
            int monthIndex = lunar[3] == 1 ? leap : (leap > 0 && lunar[1] > leap ? lunar[1] : lunar[1] - 1);
            wvMonth.setCurrentItem(monthIndex);
            refreshDay();
            wvDay.setCurrentItem(lunar[2] - 1);
        } else {
            wvYear.setAdapter(new NumericWheelAdapter(startYear, endYear));
            wvYear.setCurrentItem(year - startYear);
            refreshMonthAndDay();
            wvMonth.setCurrentItem(((NumericWheelAdapter) wvMonth.getAdapter()).indexOf(month));
            refreshDay();
            wvDay.setCurrentItem(((NumericWheelAdapter) wvDay.getAdapter()).indexOf(day));
        }
        wvHours.setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
        wvMinutes.setCurrentItem(c.get(Calendar.MINUTE));
        wvSeconds.setCurrentItem(c.get(Calendar.SECOND));
    }

    private int selectedYear() {
        return startYear + wvYear.getCurrentItem();
    }

    /** Lunar month of the month wheel: {month 1-12, 1 if it is the leap month}. */
    private int[] selectedLunarMonth() {
        int year = selectedYear();
        int leap = ChinaDate.leapMonth(year);
        int index = wvMonth.getCurrentItem();
        if (leap > 0 && index == leap) {
            return new int[]{leap, 1};
        } else if (leap > 0 && index > leap) {
            return new int[]{index, 0};
        }
        return new int[]{index + 1, 0};
    }

    private int selectedSolarMonth() {
        return (Integer) wvMonth.getAdapter().getItem(wvMonth.getCurrentItem());
    }

    private void refreshMonthAndDay() {
        if (isLunarCalendar) {
            int keep = wvMonth.getCurrentItem();
            wvMonth.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getMonths(selectedYear())));
            wvMonth.setCurrentItem(keep);
        } else {
            int year = selectedYear();
            int keep = wvMonth.getAdapter() == null ? 1 : selectedSolarMonth();
            int min = startDate != null && year == startYear ? startDate.get(Calendar.MONTH) + 1 : 1;
            int max = endDate != null && year == endYear ? endDate.get(Calendar.MONTH) + 1 : 12;
            NumericWheelAdapter adapter = new NumericWheelAdapter(min, max);
            wvMonth.setAdapter(adapter);
            wvMonth.setCurrentItem(adapter.indexOf(Math.max(min, Math.min(max, keep))));
        }
        refreshDay();
    }

    private void refreshDay() {
        int year = selectedYear();
        if (isLunarCalendar) {
            int[] month = selectedLunarMonth();
            int keep = wvDay.getCurrentItem();
            int days = LunarCalendar.daysInMonth(year, month[0], month[1] == 1);
            wvDay.setAdapter(new ArrayWheelAdapter<>(ChinaDate.getLunarDays(days)));
            wvDay.setCurrentItem(Math.min(keep, days - 1));
        } else {
            int month = selectedSolarMonth();
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, 1);
            int min = 1;
            int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (startDate != null && year == startYear && month == startDate.get(Calendar.MONTH) + 1) {
                min = startDate.get(Calendar.DAY_OF_MONTH);
            }
            if (endDate != null && year == endYear && month == endDate.get(Calendar.MONTH) + 1) {
                max = Math.min(max, endDate.get(Calendar.DAY_OF_MONTH));
            }
            int keep = wvDay.getAdapter() == null ? min : (Integer) wvDay.getAdapter().getItem(wvDay.getCurrentItem());
            NumericWheelAdapter adapter = new NumericWheelAdapter(min, max);
            wvDay.setAdapter(adapter);
            wvDay.setCurrentItem(adapter.indexOf(Math.max(min, Math.min(max, keep))));
        }
    }

    /** The chosen moment as a solar date. */
    public Calendar getCalendar() {
        // The library's WheelTime has no getCalendar. Its getTime returns the choice as a
        // formatted string, which TimePickerView parses into a Date.
        int year = selectedYear();
        int month;
        int day;
        if (isLunarCalendar) {
            int[] lunarMonth = selectedLunarMonth();
            int[] solar = LunarCalendar.lunarToSolar(year, lunarMonth[0], wvDay.getCurrentItem() + 1, lunarMonth[1] == 1);
            year = solar[0];
            month = solar[1];
            day = solar[2];
        } else {
            month = selectedSolarMonth();
            day = (Integer) wvDay.getAdapter().getItem(wvDay.getCurrentItem());
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, wvHours.getCurrentItem(), wvMinutes.getCurrentItem(), wvSeconds.getCurrentItem());
        return c;
    }
}
