package com.solmerel.memories.bean;

import java.io.Serializable;

public class CalendarListItemBean implements Serializable {

    public String createTime;
    public String updateTime;
    public int id;
    public int userId; //用户id
    public int memorialId; //首页展示用戶id
    public int memorialUserType; // 紀念的人頭像關係 1：自己
    public String calendarTime; //時間
    public String alarmTime; //時間單位
    public String content; //内容
    /**
     * alarmStatus is a boolean here, while CalendarAddAndEditBean carries the same setting as an
     * int, with 1 meaning remind.
     */
    public boolean alarmStatus; //true：需要提醒
    public int familyMemberId; //備份id
    public int calendarType; //1:今日頭像  0：普通
    public String targetUserName;
    public String targetUserHead;
    public int dayType; //纪念日
    public boolean showLunarStatus; // false 公历显示
}
