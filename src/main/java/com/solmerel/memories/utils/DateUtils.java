/*
 * Turns server date texts and epoch millis into display texts and back. parse is the only reader:
 * every formatter that takes a String runs through it, and when parse returns null the formatter
 * returns the input unchanged, or "" for null. Parsing and formatting use the default locale and
 * time zone. A new SimpleDateFormat is built on each call, so no formatter instance is shared
 * between threads. The many aliases lead to formatDate, toMillis or
 * LunarDateUtils.solarTextToLunar.
 */
package com.solmerel.memories.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts. Server times are "yyyy-MM-dd HH:mm:ss" (or a prefix of it); dates shown and sent
 * back are "yyyy-MM-dd", times "HH:mm".
 */
public class DateUtils {

    public static final String DATE = "yyyy-MM-dd";
    public static final String TIME = "HH:mm";
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm";
    public static final String FULL = "yyyy-MM-dd HH:mm:ss";

    private static String pattern(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static String pattern(String pattern, String text) {
        Date date = parse(text);
        // An unreadable text such as "soon" comes back as "soon", and null comes back as "".
        return date == null ? (text == null ? "" : text) : pattern(pattern, date);
    }

    /** Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" (also with '/'), or millis. */
    public static Date parse(String text) {
        if (text == null) {
            return null;
        }
        // '/' and the ISO 'T' separator are normalized first, so "2024/05/01T08:30" is read as
        // "2024-05-01 08:30".
        String s = text.trim().replace('/', '-').replace('T', ' ');
        if (s.isEmpty()) {
            return null;
        }
        // Eleven or more digits are taken as epoch millis. A shorter run such as "20240501" is
        // not; it is shorter than every pattern and gives null.
        if (s.matches("\\d{11,}")) {
            return new Date(Long.parseLong(s));
        }
        String[] patterns = {FULL, DATE_TIME, DATE};
        for (String p : patterns) {
            // Patterns are tried longest first, each on a prefix of exactly its own length, so
            // trailing text is ignored. "2024-05-01 08:30:15.123" reads as FULL, and "2024-05-01
            // 08:30" is too short for FULL and falls to DATE_TIME.
            if (s.length() >= p.length()) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat(p, Locale.getDefault());
                    // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                    // rolling them over into the next year.
                    format.setLenient(false);
                    return format.parse(s.substring(0, p.length()));
                } catch (ParseException ignored) {
                    // try the next, shorter pattern
                }
            }
        }
        return null;
    }

    // ---- to "yyyy-MM-dd"

    public static String formatDate(Date date) {
        return pattern(DATE, date);
    }

    public static String formatDate(long millis) {
        return pattern(DATE, new Date(millis));
    }

    public static String formatDate(String time) {
        return pattern(DATE, time);
    }

    public static String format(String time) {
        return formatDate(time);
    }

    public static String toDateString(String time) {
        return formatDate(time);
    }

    /** The date part of a date-time text. */
    public static String getDatePart(String time) {
        return formatDate(time);
    }

    // ---- to "HH:mm"

    public static String formatTime(Date date) {
        return pattern(TIME, date);
    }

    public static String formatTime(String time) {
        return pattern(TIME, time);
    }

    // ---- other forms

    public static String formatDateTime(String time) {
        return pattern(DATE_TIME, time);
    }

    public static String formatMillis(long millis) {
        return pattern(DATE_TIME, new Date(millis));
    }

    /** Day of month, two digits. */
    public static String formatDay(String time) {
        return pattern("dd", time);
    }

    /** Month, 1..12 without a leading zero. */
    public static String formatMonth(String time) {
        return pattern("M", time);
    }

    /** "刚刚", "n分钟前", "n小时前", "n天前" within a week, otherwise the date. */
    public static String formatRelativeTime(long millis) {
        // A future time gives a negative difference and skips the relative wording, showing date
        // and time instead.
        long diff = System.currentTimeMillis() - millis;
        if (diff < 0) {
            return formatMillis(millis);
        }
        // Integer division floors each unit: 59 999 ms ago is still "刚刚", 90 minutes is "1小时前",
        // and 6 days 23 hours is "6天前".
        long minutes = diff / 60000L;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return hours + "小时前";
        }
        long days = hours / 24;
        if (days < 7) {
            return days + "天前";
        }
        // From seven full days back, only the date is shown.
        return formatDate(millis);
    }

    // ---- now

    public static String getCurrentDate() {
        return formatDate(new Date());
    }

    public static String getTodayDate() {
        return getCurrentDate();
    }

    public static Long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static Long getNowTime() {
        return System.currentTimeMillis();
    }

    public static Long now() {
        return System.currentTimeMillis();
    }

    /** A file name from the current time, e.g. "20240501123059123". */
    public static String newFileName() {
        // With millisecond precision, names from separate calls differ unless two calls fall in
        // the same millisecond.
        return pattern("yyyyMMddHHmmssSSS", new Date());
    }

    // ---- to millis (0 when the text is not a date)

    public static long toMillis(String time) {
        Date date = parse(time);
        // 0 is the failure value, which is also the epoch instant itself.
        return date == null ? 0L : date.getTime();
    }

    public static long parseToMillis(String time) {
        return toMillis(time);
    }

    public static long parseDateTime(String time) {
        return toMillis(time);
    }

    // ---- lunar texts of a solar "yyyy-MM-dd" date

    public static String toLunar(String date) {
        // All three lunar aliases share solarTextToLunar, which reads the text through parse.
        return LunarDateUtils.solarTextToLunar(date);
    }

    public static String toLunarDate(String date) {
        return LunarDateUtils.solarTextToLunar(date);
    }

    public static String toLunarText(String date) {
        return LunarDateUtils.solarTextToLunar(date);
    }
}
