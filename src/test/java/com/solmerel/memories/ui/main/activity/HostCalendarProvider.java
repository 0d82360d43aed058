/*
 * Implements the calendar content provider in memory so that code writing calendar events and
 * reminders can be tested on the host. install registers a fresh instance under the calendar
 * authority. insert, query, update and delete each map the content URI to a table through its
 * path. Apart from _id, calendar_id and the account columns, a table's columns are created by the
 * first insert that carries them, so the schema follows whatever values callers write. Queries on
 * events go through a view that joins in the event's calendar account.
 */
package com.solmerel.memories.ui.main.activity;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;

import org.robolectric.Robolectric;

import java.util.List;

/**
 * The phone's calendar provider (authority com.android.calendar), which Robolectric's host does not
 * carry: calendars, events (with their calendar's account) and reminders rows in an in-memory SQLite database. As on a phone, only a
 * sync adapter (caller_is_syncadapter=true) may create a calendar, and deleting an event deletes its
 * reminders.
 */
public class HostCalendarProvider extends ContentProvider {

    /**
     * The in-memory database opened in onCreate. It lives only as long as this provider instance,
     * so every install starts empty.
     */
    private SQLiteDatabase db;

    /** Registers a fresh provider for this test. */
    public static HostCalendarProvider install() {
        // Creating the provider with this ProviderInfo registers it under the calendar authority,
        // so content resolvers reach this instance.
        ProviderInfo info = new ProviderInfo();
        info.authority = CalendarContract.AUTHORITY;
        return Robolectric.buildContentProvider(HostCalendarProvider.class).create(info).get();
    }

    @Override
    public boolean onCreate() {
        // Passing null opens an in-memory database instead of a file.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name, account_type)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id)");
        // The reminders table starts with only _id. Columns such as event_id are added by insert
        // when a reminder first carries them.
        db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
        // As on a phone, an event row shows its calendar's account.
        db.execSQL("CREATE VIEW event_rows AS SELECT events.*, calendars.account_name, calendars.account_type"
                + " FROM events LEFT JOIN calendars ON events.calendar_id = calendars._id");
        return true;
    }

    /**
     * Finds the table from the URI's last path segment, or from the segment before it when the
     * last one is a numeric row id. Both .../events/12 and .../events give events.
     */
    private static String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        String last = path.get(path.size() - 1);
        return last.matches("\\d+") ? path.get(path.size() - 2) : last;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        // Creating a calendar is allowed only when the caller_is_syncadapter parameter is exactly
        // the string true.
        if (table.equals("calendars") && !"true".equals(uri.getQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER))) {
            throw new IllegalArgumentException("only a sync adapter may create a calendar");
        }
        java.util.Set<String> columns = new java.util.HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (c.moveToNext()) {
                columns.add(c.getString(c.getColumnIndex("name")));
            }
        }
        for (String column : values.keySet()) {
            if (!columns.contains(column)) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column);
            }
        }
        long id = db.insert(table, null, values);
        // SQLite's insert returns -1 on failure, which becomes null. Otherwise the query, such as
        // the sync-adapter flag, is dropped and the new id is appended, for example
        // .../calendars/1.
        return id < 0 ? null : ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String table = table(uri);
        // Event queries read the event_rows view, so each row also carries its calendar's
        // account_name and account_type.
        return db.query(table.equals("events") ? "event_rows" : table, projection, selection, args, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        String id = uri.getLastPathSegment();
        // Deleting a single event by id first removes the reminders whose event_id matches, then
        // the event itself. The count returned is that of deleted events.
        if (table(uri).equals("events") && id.matches("\\d+")) {
            db.delete("reminders", "event_id = ?", new String[]{id});
            return db.delete("events", "_id = ?", new String[]{id});
        }
        // Any other delete runs the caller's selection on the table.
        return db.delete(table(uri), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME types are reported for any URI.
        return null;
    }
}
