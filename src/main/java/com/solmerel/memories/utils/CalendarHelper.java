/*
 * Adds and deletes events in the system calendar through the Calendar content provider, under a
 * local calendar tied to one fixed account name and type. addEvent finds that calendar with
 * getOrCreateCalendarId, which queries by account and, only when none exists, inserts one as a
 * sync adapter and then queries again. Each event gets a ten-minute span and one alert reminder a
 * given number of days ahead. deleteEventsByTitle scans only that account's events and removes
 * exact title matches. These provider calls need the app's calendar read and write permissions.
 */
package com.solmerel.memories.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarHelper {
    /** 系统日历URI */
    private static String calendarsUri = "content://com.android.calendar/calendars";
    /**
     * Provider paths for events and reminders; the Uri is parsed again on each call.
     */
    private static String eventsUri = "content://com.android.calendar/events";
    private static String remindersUri = "content://com.android.calendar/reminders";

    /**
     * The account name and type serve both as the query filter and as the owner of the created
     * calendar. Changing them makes existing calendars and events invisible to queryCalendarId and
     * deleteEventsByTitle.
     */
    private static String  calendarName = "纪念日历" ;
    private static String accountName = "calendar-account.example"; //用户账户
    private static String accountType = "calendar-account.example"; // 账   户   类  型
    private static String calendarDisplayName = "纪念日历";

    /**
     * 创建本地账户日历
     *
     * @return 成功返回日历ID,失败返回-1
     */
    private static long createLocalCalendar(Context context) {
        // The calendar's time zone is the device default at the moment of creation.
        TimeZone timeZone = TimeZone.getDefault();
        //来创建一个日历项
        ContentValues value = new ContentValues();
        // 必须提供一个  Account  参数
        value.put(CalendarContract.Calendars.NAME, calendarName);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, accountName);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, accountType);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarDisplayName);
        value.put(CalendarContract.Calendars.VISIBLE, 1);//1可见,0隐藏
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, -16776961);//蓝色
	/*日历访问权限*/
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);//是否与服务器同步
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, accountName);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        // The provider accepts calendar inserts only from a sync adapter, so the URI carries
        // caller_is_syncadapter=true plus the same account name and type as the values.
        Uri calendarUri = Uri.parse(calendarsUri);
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
                .build();

        Uri result = context.getContentResolver().insert(calendarUri, value);
        // A null result means the insert failed; otherwise the new row id is the last path segment
        // of the returned Uri.
        long id = result == null ? -1 : ContentUris.parseId(result);
        return id;
    }

    /**
     * 向就绪日历插入一条事件
     *
     * @param context
     * @param title   事件标题
     * @param reminder 事件提前提醒的天数
     */
    public static void addEvent(Context context, String title, String notes, long startMillis, int reminder) {
        if (context == null) {
            return;
        }

        // A negative id means no calendar could be found or created, and no event is written.
        final int calendarId = getOrCreateCalendarId(context);
        if (calendarId < 0) {
            return;
        }
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startMillis);
        // The round trip through Calendar keeps the same millisecond value. The end is start + 10
        // * 60 * 1000 = 600000 ms later, a ten-minute event.
        long start = cal.getTime().getTime();
        cal.setTimeInMillis(start + 10 * 60 * 1000);
        long end = cal.getTime().getTime();

        // 插入event表
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, notes);
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.DTSTART, start);
        values.put(CalendarContract.Events.DTEND, end);
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        // The event time zone is fixed rather than taken from the device, while DTSTART and DTEND
        // stay absolute UTC milliseconds.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, "Asia/Shanghai");

        // A null Uri means the event was not stored, so no reminder is attached.
        Uri newEvent = context.getContentResolver().insert(Uri.parse(eventsUri), values);
        if (newEvent == null) {
            return;
        }

        // 添加提醒
        ContentValues reminders = new ContentValues();
        reminders.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
        // MINUTES counts minutes before the start, so the reminder in days is converted: 3 days
        // gives 3 * 24 * 60 = 4320 minutes, and 0 alerts at the start time.
        reminders.put(CalendarContract.Reminders.MINUTES, reminder * 24 * 60);
        reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

        // No step follows the check, so a failed reminder insert leaves the event in place without
        // an alert.
        Uri newReminder = context.getContentResolver().insert(Uri.parse(remindersUri), reminders);
        if (newReminder == null) {
            return;
        }
    }

    /**
     * 获取日历id
     */
    private static int getOrCreateCalendarId(Context context) {
        // Creation happens only when no matching calendar exists, so repeated calls reuse the
        // first calendar of this account.
        final int localId = queryCalendarId(context);
        if (localId >= 0) {
            return localId;
        }

        if (createLocalCalendar(context) < 0) {
            return -1;
        } else {
            // The id is read again by query instead of taken from the insert result, so both
            // branches return the same int _ID column.
            return queryCalendarId(context);
        }
    }

    /**
     * 查询日历账号ID
     */
    private static int queryCalendarId(Context context) {
        // Only calendars of this app's local account match, and the _ID of the first one is returned.
        Cursor userCursor = context.getContentResolver().query(Uri.parse(calendarsUri),
                null, CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND "
                        + CalendarContract.Calendars.ACCOUNT_TYPE + " = ?",
                new String[]{accountName, accountType}, null);

        // A null cursor means the query could not run, and it is reported the same way as no
        // calendar.
        if (userCursor == null) {
            if (userCursor != null) {
                userCursor.close();
            }
            return -1;
        }
        try {
            final int count = userCursor.getCount();
            if (count <= 0) {
                return -1;
            }
            // With several calendars of this account, the first row the provider returns wins,
            // since no sort order is given.
            userCursor.moveToFirst();
            final int calIdCol = userCursor.getColumnIndex(CalendarContract.Calendars._ID);
            return userCursor.getInt(calIdCol);
        } finally {
            if (userCursor != null) {
                userCursor.close();
            }
        }
    }

    /**
     * 删除系统日历事件
     */
    public static void deleteEventsByTitle(Context context, String evenTitle) {
        if (context == null) {
            return;
        }
        // Scans only the events of this app's local account. It deletes each event
        // whose title equals evenTitle exactly.
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(eventsUri), null,
                CalendarContract.Events.ACCOUNT_NAME + " = ? AND "
                        + CalendarContract.Events.ACCOUNT_TYPE + " = ?",
                new String[]{accountName, accountType}, null);
        if (eventCursor == null) {
            if (eventCursor != null) {
                eventCursor.close();
            }
            return;
        }

        try {
            if (eventCursor.getCount() > 0) {
                // 遍历所有事件，找到title跟需要查询的title一样的项
                for (eventCursor.moveToFirst(); !eventCursor.isAfterLast(); eventCursor.moveToNext()) {
                    final String title = eventCursor.getString(eventCursor
                            .getColumnIndex(CalendarContract.Events.TITLE));
                    // An empty or null evenTitle skips every row, so nothing is deleted.
                    if (TextUtils.isEmpty(evenTitle)) {
                        continue;
                    }
                    if (evenTitle.equals(title)) {
                        // Calendars._ID and Events._ID name the same _id column, so this reads the
                        // event row's id, which is appended to the events URI for the delete.
                        final int id = eventCursor.getInt(eventCursor
                                .getColumnIndex(CalendarContract.Calendars._ID));// 取得id
                        Uri deleteUri = ContentUris.withAppendedId(Uri.parse(eventsUri), id);
                        int rows = context.getContentResolver().delete(deleteUri, null, null);
                        // A -1 row count stops the scan and leaves any later matches in place; a
                        // count of 0 lets the loop go on.
                        if (rows == -1) {
                            return;
                        }
                    }
                }
            }
        } finally {
            // The finally block closes the cursor on every path, including the early return inside
            // the loop.
            if (eventCursor != null) {
                eventCursor.close();
            }
        }
    }
}
