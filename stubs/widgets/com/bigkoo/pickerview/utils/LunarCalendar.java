// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView:4.1.9), which is not served here: only the members this app calls.
package com.bigkoo.pickerview.utils;

import java.time.LocalDate;

/** Conversion between solar and lunar dates, on the table in ChinaDate (1900 to 2100). */
public class LunarCalendar {
    private static final long BASE_EPOCH_DAY = LocalDate.of(1900, 1, 31).toEpochDay();

    static long daysFromBase(int year, int month, int day) {
        return LocalDate.of(year, month, day).toEpochDay() - BASE_EPOCH_DAY;
    }

    public static int leapMonth(int year) {
        return ChinaDate.leapMonth(year);
    }

    /** Days of the given lunar month; of its leap month when leap is true. */
    public static int daysInMonth(int year, int month, boolean leap) {
        return leap ? ChinaDate.leapDays(year) : ChinaDate.monthDays(year, month);
    }

    public static int daysInLunarMonth(int year, int month) {
        return ChinaDate.monthDays(year, month);
    }

    /**
     * @param month 1-12
     * @return {lunarYear, lunarMonth, lunarDay, 1 if leap month else 0}
     */
    public static int[] solarToLunar(int year, int month, int monthDay) {
        long offset = daysFromBase(year, month, monthDay);
        int lunarYear = 1900;
        while (lunarYear < 2100 && offset >= ChinaDate.lYearDays(lunarYear)) {
            offset -= ChinaDate.lYearDays(lunarYear);
            lunarYear++;
        }
        int leap = ChinaDate.leapMonth(lunarYear);
        int lunarMonth = 1;
        boolean isLeap = false;
        while (true) {
            int days = daysInMonth(lunarYear, lunarMonth, isLeap);
            if (offset < days || lunarMonth == 12 && (isLeap || leap != 12)) {
                break;
            }
            offset -= days;
            if (!isLeap && lunarMonth == leap) {
                isLeap = true;
            } else {
                isLeap = false;
                lunarMonth++;
            }
        }
        return new int[]{lunarYear, lunarMonth, (int) offset + 1, isLeap ? 1 : 0};
    }

    /**
     * @param month 1-12; with isLeap the leap month that follows it
     * @return {year, month (1-12), day}
     */
    public static int[] lunarToSolar(int year, int month, int monthDay, boolean isLeap) {
        long offset = 0;
        for (int y = 1900; y < year; y++) {
            offset += ChinaDate.lYearDays(y);
        }
        int leap = ChinaDate.leapMonth(year);
        for (int m = 1; m < month; m++) {
            offset += ChinaDate.monthDays(year, m);
            if (m == leap) {
                offset += ChinaDate.leapDays(year);
            }
        }
        if (isLeap && month == leap) {
            offset += ChinaDate.monthDays(year, month);
        }
        offset += monthDay - 1;
        LocalDate date = LocalDate.ofEpochDay(BASE_EPOCH_DAY + offset);
        return new int[]{date.getYear(), date.getMonthValue(), date.getDayOfMonth()};
    }
}
