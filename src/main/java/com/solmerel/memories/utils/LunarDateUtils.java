/*
 * Converts Gregorian dates into lunar year, month, day and leap flag with ICU's ChineseCalendar
 * and writes them in Chinese numerals. solarTextToLunar parses a date text with DateUtils.parse.
 * solarToLunar then takes the parts from toLunarParts and joins the year, an optional leap mark,
 * the month name and the day name. The year is printed as a Gregorian year number.
 */
package com.solmerel.memories.utils;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Solar (Gregorian) to Chinese lunar dates, by the platform's ChineseCalendar.
 * Texts look like "1990年四月初七" (a leap month gets "闰" before its name).
 */
public class LunarDateUtils {

    /**
     * Indexed by month − 1; the 11th and 12th lunar months use the names 冬 and 腊.
     */
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    /**
     * Index n − 1 gives the numeral for 1 to 10; formatLunarDay combines these with 初, 十 and 廿.
     */
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * Lunar year, month (1-12), day (1-30) and leap flag (1 = leap month) of a solar date;
     * month is 1-based.
     */
    public static int[] toLunarParts(int year, int month, int day) {
        // Noon keeps the instant away from midnight, so a small zone offset in the conversion
        // cannot move it to another day.
        GregorianCalendar solar = new GregorianCalendar(year, month - 1, day, 12, 0);
        ChineseCalendar lunar = new ChineseCalendar(solar.getTime());
        // ChineseCalendar's MONTH is 0-based like Calendar's, hence the +1. A leap month shares
        // the number of the month it repeats and has IS_LEAP_MONTH set.
        int lunarMonth = lunar.get(ChineseCalendar.MONTH) + 1;
        int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        int leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH);
        // The lunar year starting in this solar year's spring: before new year it is the year before.
        int lunarYear = lunarMonth > 10 && month < 3 ? year - 1 : year;
        // Year example: solar month 2 with lunar month 12 gives year − 1, while solar month 3 or
        // later always keeps the solar year.
        return new int[]{lunarYear, lunarMonth, lunarDay, leap};
    }

    /** Solar year, month (1-based), day to the lunar text, e.g. "1990年四月初七". */
    public static String solarToLunar(int year, int month, int day) {
        int[] parts = toLunarParts(year, month, day);
        // A leap flag puts 闰 before the month name: leap month 4, day 7, year 1990 gives
        // "1990年闰四月初七".
        return parts[0] + "年" + (parts[3] == 1 ? "闰" : "") + formatLunarMonth(parts[1]) + "月" + formatLunarDay(parts[2]);
    }

    public static String getLunarDate(int year, int month, int day) {
        return solarToLunar(year, month, day);
    }

    public static String formatLunarDate(int year, int month, int day) {
        return solarToLunar(year, month, day);
    }

    /** 1..12 to 正, 二, …, 冬, 腊 (without "月"). */
    public static String formatLunarMonth(int month) {
        if (month < 1 || month > 12) {
            // Out-of-range values come back as plain digits, for example 13 gives "13".
            return String.valueOf(month);
        }
        return MONTHS[month - 1];
    }

    /** 1..30 to 初一 … 初十, 十一 … 二十, 廿一 … 三十. */
    public static String formatLunarDay(int day) {
        if (day < 1 || day > 30) {
            return String.valueOf(day);
        }
        // Day mapping examples: 7 gives 初七, 15 gives 十五 from DIGITS[4], 20 gives 二十, 23 gives 廿三
        // from DIGITS[2], and 30 gives 三十.
        if (day <= 10) {
            return "初" + DIGITS[day - 1];
        }
        if (day < 20) {
            return "十" + DIGITS[day - 11];
        }
        if (day == 20) {
            return "二十";
        }
        if (day < 30) {
            return "廿" + DIGITS[day - 21];
        }
        return "三十";
    }

    /** "yyyy-MM-dd…" (solar) to the lunar text; an unreadable date is returned as it is. */
    public static String solarTextToLunar(String date) {
        // Null or blank input gives "", while unreadable text is returned unchanged below.
        if (date == null || date.trim().isEmpty()) {
            return "";
        }
        // Dates before 1970 have negative millis, so an unreadable text is told by parse's null.
        java.util.Date parsed = DateUtils.parse(date);
        if (parsed == null) {
            return date;
        }
        // Calendar.getInstance uses the default time zone, as DateUtils.parse does, so the fields
        // read back match those written in the text.
        Calendar c = Calendar.getInstance();
        c.setTime(parsed);
        return solarToLunar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }
}
