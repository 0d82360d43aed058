// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView:4.1.9), which is not served here: only the members this app calls.
package com.bigkoo.pickerview.utils;

import java.util.ArrayList;

/**
 * Chinese lunar calendar for 1900 to 2100, from the usual per-year table: bits 0-3 give the leap
 * month (0 = none), bits 4-15 say for months 12..1 whether the month has 30 days, bit 16 says
 * whether the leap month has 30 days. Lunar 1900-01-01 is solar 1900-01-31.
 */
public class ChinaDate {
    private static final long[] lunarInfo = new long[]{
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,//1900-1909
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,//1910-1919
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,//1920-1929
            0x06566, 0x0d4a0, 0x0ea50, 0x06e95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,//1930-1939
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,//1940-1949
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,//1950-1959
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,//1960-1969
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,//1970-1979
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,//1980-1989
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x055c0, 0x0ab60, 0x096d5, 0x092e0,//1990-1999
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,//2000-2009
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,//2010-2019
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,//2020-2029
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,//2030-2039
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,//2040-2049
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,//2050-2059
            0x0a2e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,//2060-2069
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,//2070-2079
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,//2080-2089
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,//2090-2099
            0x0d520};//2100

    public static final String[] nStr1 = new String[]{"", "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] Gan = new String[]{"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] Zhi = new String[]{"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] Animals = new String[]{"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

    /** Days in lunar year y, leap month included. */
    static int lYearDays(int y) {
        int sum = 0;
        for (int m = 1; m <= 12; m++) {
            sum += monthDays(y, m);
        }
        return sum + leapDays(y);
    }

    /** Days of the leap month of year y, 0 when the year has none. */
    public static int leapDays(int y) {
        if (leapMonth(y) == 0) {
            return 0;
        }
        return (lunarInfo[y - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    /** The month (1-12) that is doubled in year y, or 0. */
    public static int leapMonth(int y) {
        return (int) (lunarInfo[y - 1900] & 0xf);
    }

    /** Days of the regular lunar month m of year y. */
    public static int monthDays(int y, int m) {
        return (lunarInfo[y - 1900] & (0x10000 >> m)) == 0 ? 29 : 30;
    }

    public static String AnimalsYear(int y) {
        return Animals[(y - 4) % 12];
    }

    private static String cyclicalm(int num) {
        return Gan[num % 10] + Zhi[num % 12];
    }

    /** Stem-branch name of solar year y, e.g. 1984 gives "甲子". */
    public static String cyclical(int y) {
        return cyclicalm(y - 1900 + 36);
    }

    /**
     * Lunar date of the solar date y-m-d (m 1-12): [0] year, [1] month, [2] day, [3] year cycle,
     * [4] month cycle, [5] day cycle, [6] 1 if the month is a leap month.
     */
    public static long[] calElement(int y, int m, int d) {
        long offset = LunarCalendar.daysFromBase(y, m, d);
        int[] lunar = LunarCalendar.solarToLunar(y, m, d);
        long[] result = new long[7];
        result[0] = lunar[0];
        result[1] = lunar[1];
        result[2] = lunar[2];
        result[3] = lunar[0] - 1864;
        result[4] = 14 + (lunar[0] - 1900) * 12L + lunar[1] - 1;
        result[5] = offset + 40;
        result[6] = lunar[3];
        return result;
    }

    /** Name of lunar day 1-30: 初一 … 初十, 十一 … 二十, 廿一 … 三十. */
    public static String getChinaDate(int day) {
        if (day == 10) {
            return "初十";
        } else if (day == 20) {
            return "二十";
        } else if (day == 30) {
            return "三十";
        }
        String[] tens = {"初", "十", "廿", "三"};
        String[] ones = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        return tens[Math.min(3, day / 10)] + ones[day % 10];
    }

    /** e.g. 1984 gives "甲子年". */
    public static String getLunarYearText(int lunarYear) {
        return Gan[(lunarYear - 4) % 10] + Zhi[(lunarYear - 4) % 12] + "年";
    }

    /** Year names for startYear (inclusive) to endYear (exclusive), e.g. "甲子年(1984)". */
    public static ArrayList<String> getYears(int startYear, int endYear) {
        ArrayList<String> years = new ArrayList<>();
        for (int i = startYear; i < endYear; i++) {
            years.add(getLunarYearText(i) + "(" + i + ")");
        }
        return years;
    }

    /** Month names of the lunar year, the leap month inserted after its regular month. */
    public static ArrayList<String> getMonths(int year) {
        ArrayList<String> months = new ArrayList<>();
        for (int i = 1; i < nStr1.length; i++) {
            months.add(nStr1[i] + "月");
        }
        int leap = leapMonth(year);
        if (leap != 0) {
            months.add(leap, "闰" + nStr1[leap] + "月");
        }
        return months;
    }

    public static ArrayList<String> getLunarDays(int maxDay) {
        ArrayList<String> days = new ArrayList<>();
        for (int i = 1; i <= maxDay; i++) {
            days.add(getChinaDate(i));
        }
        return days;
    }
}
