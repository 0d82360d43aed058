// Stand-in for CalendarView (com.haibin:calendarview 3.7.x, huanghaibin-dev), which is not served here: only the members this app calls.
package com.haibin.calendarview;

import java.io.Serializable;

/** One day of the grid: solar date, lunar text and an optional scheme mark. */
public final class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private boolean isCurrentMonth;
    private boolean isCurrentDay;
    private String lunar;
    private String solarTerm = "";
    private String scheme;
    private int schemeColor;
    private int week;

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }

    public boolean isCurrentMonth() { return isCurrentMonth; }

    public void setCurrentMonth(boolean currentMonth) { isCurrentMonth = currentMonth; }

    public boolean isCurrentDay() { return isCurrentDay; }

    public void setCurrentDay(boolean currentDay) { isCurrentDay = currentDay; }

    public String getLunar() { return lunar; }

    public void setLunar(String lunar) { this.lunar = lunar; }

    public String getSolarTerm() { return solarTerm; }

    public void setSolarTerm(String solarTerm) { this.solarTerm = solarTerm; }

    public String getScheme() { return scheme; }

    public void setScheme(String scheme) { this.scheme = scheme; }

    public int getSchemeColor() { return schemeColor; }

    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    /**
     * Only the single scheme string counts here, while the library's Calendar also counts a
     * non-empty list of schemes.
     */
    public boolean hasScheme() { return scheme != null && !scheme.isEmpty(); }

    /** 0 = Sunday … 6 = Saturday. */
    public int getWeek() { return week; }

    public void setWeek(int week) { this.week = week; }

    public boolean isWeekend() { return week == 0 || week == 6; }

    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return other.year == year && other.month == month && other.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
