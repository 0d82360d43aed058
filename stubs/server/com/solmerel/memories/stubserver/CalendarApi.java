// Stand-in for the app's backend server, which can't be had: calendar reminders (anniversaries) of
// the signed-in user, listed, added, edited and deleted, kept in memory.
package com.solmerel.memories.stubserver;

import static com.solmerel.memories.stubserver.AccountApi.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public final class CalendarApi {

    /** A reminder as CalendarListItemBean reads it. */
    public static class Reminder {
        public int id;
        public int userId;
        public String calendarTime;
        public String alarmTime;
        public String content;
        /** 1 (true in the list): remind through the phone's calendar. */
        public boolean alarmStatus;
        /** 0 普通, 1 生日, 2 忌日. */
        public int dayType;
        public boolean showLunarStatus;
        public int memorialUserType = 1;
        public String createTime;
        public String updateTime;
    }

    private CalendarApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        List<Reminder> reminders = store.reminders;

        // The caller's reminders, soonest first, with the caller as the person remembered.
        s.route("GET", "/api/calendar/list", r -> {
            JsonArray list = new JsonArray();
            for (Reminder x : reminders.stream().filter(e -> e.userId == r.user.userId)
                    .sorted(Comparator.comparing((Reminder e) -> e.calendarTime)).collect(Collectors.toList())) {
                JsonObject o = StubServer.GSON.toJsonTree(x).getAsJsonObject();
                o.addProperty("targetUserName", r.user.userName);
                o.addProperty("targetUserHead", r.user.userHead);
                list.add(o);
            }
            return list;
        });
        // CalendarAddAndEditBean {calendarTime, alarmTime, content, alarmStatus, showLunarStatus, dayType}.
        s.route("POST", "/api/calendar/save", r -> {
            Reminder x = new Reminder();
            x.id = store.newId();
            x.userId = r.user.userId;
            x.createTime = store.timestamp();
            fill(r, x);
            x.updateTime = x.createTime;
            reminders.add(x);
            return new JsonObject();
        });
        // The same bean with calendarId (a string) of one of the caller's reminders.
        s.route("POST", "/api/calendar/edit", r -> {
            Reminder x = mine(reminders, r);
            fill(r, x);
            x.updateTime = store.timestamp();
            return new JsonObject();
        });
        s.route("POST", "/api/calendar/delete", r -> {
            reminders.remove(mine(reminders, r));
            return new JsonObject();
        });
    }

    private static Reminder mine(List<Reminder> reminders, StubServer.Request r) throws StubServer.ApiException {
        int id = r.integer("calendarId", 0);
        return reminders.stream().filter(e -> e.id == id && e.userId == r.user.userId).findFirst()
                .orElseThrow(() -> fail("提醒不存在"));
    }

    private static void fill(StubServer.Request r, Reminder x) throws StubServer.ApiException {
        String content = r.required("content", "请输入事件名称");
        String calendarTime = dateTime(r.required("calendarTime", "请选择日期"));
        String alarmTime = r.has("alarmTime") ? dateTime(r.str("alarmTime")) : calendarTime;
        int dayType = r.integer("dayType", 0);
        if (dayType < 0 || dayType > 3) {
            throw fail("纪念日类型错误");
        }
        x.content = content;
        x.calendarTime = calendarTime;
        x.alarmTime = alarmTime;
        x.alarmStatus = r.integer("alarmStatus", 0) == 1;
        x.dayType = dayType;
        x.showLunarStatus = "true".equals(r.str("showLunarStatus"));
    }

    /** "yyyy-MM-dd HH:mm:ss", refused otherwise. */
    private static String dateTime(String text) throws StubServer.ApiException {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setLenient(false);
        try {
            return f.format(f.parse(text.trim()));
        } catch (ParseException e) {
            throw fail("时间格式错误");
        }
    }
}
