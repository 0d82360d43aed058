/*
 * Collects a calendar entry being created or edited: its time, alarm time unit, content, alarm
 * setting and entry id behind getters and setters, plus two public fields that are set directly.
 */
package com.solmerel.memories.bean;

public class CalendarAddAndEditBean {
    private String calendarTime; //时间
    private String alarmTime; //时间单位
    private String content; //内容
    /**
     * An int, 1 or 0, whereas CalendarListItemBean carries the same setting as a boolean, so
     * converting between the two beans needs a mapping.
     */
    private int alarmStatus; //是否需要提醒: 1 提醒, 0 不提醒
    private String calendarId; //日历id

    public String getCalendarTime() {
        return calendarTime;
    }

    public void setCalendarTime(String calendarTime) {
        this.calendarTime = calendarTime;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }


    public String getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }
    /**
     * Public and without accessors, so it is assigned directly.
     */
    public boolean showLunarStatus; //阴历显示 true

    public int dayType; //纪念日
}
