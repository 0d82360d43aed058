/*
 * Tests reminders end to end. A reminder is added from the calendar screen reached through the
 * mine tab, saved to the stub Store and written to the phone calendar provider, then moved,
 * switched off and deleted; each step is checked both on screen and in the store. Pages opened
 * through the shared Pages helper are closed after each test, before preferences are cleared. The
 * utilcode library is set up before each test and reset by reflection afterwards, so that its
 * statics do not hold one test's application into the next. The static helpers toast, collect and
 * find search view trees and are also used by other tests.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.contrarywind.view.WheelView;
import com.solmerel.memories.Backend;
import com.solmerel.memories.Pages;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityRemindAddBinding;
import com.solmerel.memories.binding.ActivityTabBarBinding;
import com.solmerel.memories.binding.RemindBinding2;
import com.solmerel.memories.stubserver.CalendarApi;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.utils.LunarDateUtils;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/** Calendar reminders (job 43): the month view and list, adding with a lunar date, a new time, switching off, deleting. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CalendarActivityTest {

    /**
     * Tracks the pages this test opens so that clearPreferences can close them all.
     */
    private final Pages pages = new Pages();

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        // Services are started again for each test before any page opens.
        AppApplication.getInstance().initServices();
        // utilcode (the add page's toasts) keeps the application of an earlier test in a static.
        Utils.init(AppApplication.getInstance());
    }

    @After
    public void clearPreferences() throws ReflectiveOperationException {
        // Closed first: a screen left alive would ask the server after the session is gone.
        pages.closeAll();
        // Preferences are cleared only after the pages are closed.
        PreferencesUtils.clear2(AppApplication.getInstance());
        // utilcode is left as if never used: later tests' ActivityUtils must not find this test's
        // application or its activities.
        java.lang.reflect.Field app = Utils.class.getDeclaredField("sApp");
        app.setAccessible(true);
        // A null value means utilcode holds no application, so nothing is reset.
        if (app.get(null) != null) {
            // UtilsBridge.unInit is reached by reflection, by class and method name; it receives
            // the application while sApp still holds it, and the field is cleared only afterwards.
            java.lang.reflect.Method unInit = Class.forName("com.blankj.utilcode.util.UtilsBridge")
                    .getDeclaredMethod("unInit", android.app.Application.class);
            unInit.setAccessible(true);
            unInit.invoke(null, app.get(null));
            app.set(null, null);
        }
    }

    @Test
    public void aReminderAddedWithALunarDateIsListedWrittenToThePhoneCalendarMovedSwitchedOffAndDeleted() throws Exception {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000431");
        // The phone calendar is checked through this provider's query; the calendar permissions
        // are granted right after it is installed.
        HostCalendarProvider phoneCalendar = HostCalendarProvider.install();
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);

        CalendarActivity calendar = openFromMineTab(me);
        RemindBinding2 list = Backend.binding(calendar);
        View screen = calendar.getWindow().getDecorView();
        // The newly signed-in user starts with no reminders.
        Backend.waitUntil("the empty list", () -> list.getAdapter().getData().isEmpty());
        // The month view's first child shows the header text checked here.
        assertTrue(Backend.shows(list.calendarView.getChildAt(0), "日"));

        Backend.tap(list.icon);
        Intent add = shadowOf(calendar).getNextStartedActivity();
        // The add page is opened through pages so that it is closed after the test.
        RemindAddActivity page = pages.open(RemindAddActivity.class, add);
        ActivityRemindAddBinding form = Backend.binding(page);
        View pageScreen = page.getWindow().getDecorView();
        form.editTextF.setText("Grandma 43");
        form.linearLayoutK.performClick();
        // The date: 2024-02-10 on the solar wheels, then shown as a lunar date.
        form.itemViewQ.performClick();
        ((WheelView) pageScreen.findViewById(R.id.year)).setCurrentItem(2024 - 1900);
        ((WheelView) pageScreen.findViewById(R.id.month)).setCurrentItem(1);
        ((WheelView) pageScreen.findViewById(R.id.day)).setCurrentItem(9);
        ((CheckBox) pageScreen.findViewById(R.id.cb_lunar)).performClick();
        // With the lunar box checked, the chosen solar date is shown as its lunar date, the same
        // one the lunar test below expects for 2024-02-10.
        pageScreen.findViewById(R.id.tv_finish).performClick();
        assertEquals("农历 2024年正月初一", form.itemViewQ.getRightTextView().getText().toString());
        // The reminder time: 09:30.
        form.itemViewG.performClick();
        // Collects every wheel on the page in view-tree order; indices 3 and 4 are set to 9 and
        // 30, the hour and minute of 09:30.
        List<WheelView> wheels = new ArrayList<>();
        collect(pageScreen, WheelView.class, wheels);
        wheels.get(3).setCurrentItem(9);
        wheels.get(4).setCurrentItem(30);
        // The confirm button is found by the text it shows.
        find(pageScreen, "确定").performClick();
        // The switch is toggled on here, so the saved reminder has alarmStatus set.
        form.switchButtonO.toggle();
        form.textViewR.performClick();

        // The add page finishes itself once the save has gone through.
        Backend.waitUntil("the saved reminder", page::isFinishing);
        CalendarApi.Reminder saved;
        synchronized (store) {
            saved = store.reminders.stream().filter(r -> r.userId == me.userId).findFirst().get();
            // The stored time is the solar date and chosen time even though the form showed the
            // lunar date; showLunarStatus records the lunar choice, and dayType is 1.
            assertEquals("2024-02-10 09:30:00", saved.calendarTime);
            assertTrue(saved.alarmStatus && saved.showLunarStatus);
            assertEquals(1, saved.dayType);
        }
        // The expected start is that date and time in milliseconds, parsed in the default time
        // zone.
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-02-10 09:30:00").getTime();
        // The phone calendar holds exactly one event, with the reminder's name and start, and one
        // reminder row.
        try (Cursor events = phoneCalendar.query(Uri.parse("content://com.android.calendar/events"), null, null, null, null)) {
            assertEquals(1, events.getCount());
            events.moveToFirst();
            assertEquals("Grandma 43", events.getString(events.getColumnIndex("title")));
            assertEquals(start, events.getLong(events.getColumnIndex("dtstart")));
        }
        try (Cursor reminders = phoneCalendar.query(Uri.parse("content://com.android.calendar/reminders"), null, null, null, null)) {
            assertEquals(1, reminders.getCount());
        }

        // The list row shows the lunar date with the time, and the user's name ahead of the
        // day-type label.
        Backend.waitUntil("the listed reminder", () -> Backend.shows(screen, "Grandma 43")
                && Backend.shows(screen, "2024年正月初一 09:30") && Backend.shows(screen, me.userName + "    生日"));
        // A new time, 18:00 the same day: the phone's event moves with it.
        ((View) find(screen, "Grandma 43").getParent()).findViewById(R.id.btnCalendarTime).performClick();
        // The wheels sit at the same positions as on the add page: index 3 takes hour 18 and index
        // 4 takes minute 0.
        List<WheelView> timeWheels = new ArrayList<>();
        collect(screen, WheelView.class, timeWheels);
        timeWheels.get(3).setCurrentItem(18);
        timeWheels.get(4).setCurrentItem(0);
        find(screen, "确定").performClick();
        long evening = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-02-10 18:00:00").getTime();
        // The event starts must equal just the new time, so the event was moved rather than a
        // second one added.
        Backend.waitUntil("the moved reminder", () -> Backend.shows(screen, "2024年正月初一 18:00")
                && startsOfEvents(phoneCalendar).equals(List.of(evening)));
        synchronized (store) {
            assertEquals("2024-02-10 18:00:00", saved.calendarTime);
        }
        // The reminder switched off: the phone's event goes.
        ((View) find(screen, "Grandma 43").getParent()).findViewById(R.id.swCalendarRemind).performClick();
        Backend.waitUntil("the switched-off reminder", () -> startsOfEvents(phoneCalendar).isEmpty());
        synchronized (store) {
            assertFalse(saved.alarmStatus);
        }

        ((View) find(screen, "Grandma 43").getParent()).findViewById(R.id.btnCalendarDel).performClick();
        // Deleting empties both the on-screen list and the store.
        Backend.waitUntil("the deleted reminder", () -> list.getAdapter().getData().isEmpty()
                && !Backend.shows(screen, "Grandma 43"));
        synchronized (store) {
            assertFalse(store.reminders.contains(saved));
        }
        // Finished here, even though pages closes whatever is left after the test.
        page.finish();
        calendar.finish();
    }

    @Test
    public void aReminderWithoutANameIsNotSent() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000432");
        RemindAddActivity page = pages.open(RemindAddActivity.class, null);
        ActivityRemindAddBinding form = Backend.binding(page);
        // Saving with no name only shows a toast.
        form.textViewR.performClick();
        Backend.waitUntil("the name toast", () -> toast("请输入事件名称"));
        form.editTextF.setText("No date");
        // A name without a date is refused as well.
        form.textViewR.performClick();
        Backend.waitUntil("the date toast", () -> toast("请选择日期"));
        // Neither attempt reached the store.
        synchronized (store) {
            assertTrue(store.reminders.stream().noneMatch(r -> r.userId == me.userId));
        }
        page.finish();
    }

    @Test
    public void lunarDatesFollowTheChineseCalendar() {
        // 2024-02-10 is the first day of the first lunar month of 2024.
        assertEquals("2024年正月初一", LunarDateUtils.getLunarDate(2024, 2, 10));
        // New Year's Eve still belongs to the year before.
        assertEquals("2023年腊月三十", LunarDateUtils.getLunarDate(2024, 2, 9));
        // 2023 has a leap second month, from 22 March.
        assertEquals("2023年闰二月初一", LunarDateUtils.getLunarDate(2023, 3, 22));
        // 1990-05-01 falls on the seventh day of the fourth lunar month.
        assertEquals("1990年四月初七", LunarDateUtils.getLunarDate(1990, 5, 1));
    }

    /**
     * The fourth child of the tab strip is the mine tab, ready once it shows the user's number;
     * its ll_user_tx area opens the calendar.
     */
    private CalendarActivity openFromMineTab(Store.User me) {
        TabBarActivity tabs = pages.open(TabBarActivity.class, null);
        View tabScreen = tabs.getWindow().getDecorView();
        ((ViewGroup) ((ActivityTabBarBinding) Backend.binding(tabs)).tabLayout.getChildAt(0)).getChildAt(3).performClick();
        Backend.waitUntil("the mine tab", () -> Backend.shows(tabScreen, "星语号:" + me.userNum));
        tabs.findViewById(R.id.ll_user_tx).performClick();
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), open.getComponent().getClassName());
        return pages.open(CalendarActivity.class, open);
    }

    /**
     * Collects every event's start in the provider's cursor order; an empty list means no event is
     * left.
     */
    private static List<Long> startsOfEvents(HostCalendarProvider phoneCalendar) {
        List<Long> starts = new ArrayList<>();
        try (Cursor events = phoneCalendar.query(Uri.parse("content://com.android.calendar/events"), null, null, null, null)) {
            while (events.moveToNext()) {
                starts.add(events.getLong(events.getColumnIndex("dtstart")));
            }
        }
        return starts;
    }

    /** Whether the latest toast (utilcode's draws its text in its own view) shows text. */
    static boolean toast(String text) {
        // With no toast shown yet, the result is false.
        android.widget.Toast latest = ShadowToast.getLatestToast();
        if (latest == null) {
            return false;
        }
        List<TextView> texts = new ArrayList<>();
        // utilcode toasts carry a custom view, so its TextViews are searched as well as the
        // shadow's text.
        if (latest.getView() != null) {
            collect(latest.getView(), TextView.class, texts);
        }
        // contentEquals compares the String with whatever CharSequence the view holds.
        return text.equals(ShadowToast.getTextOfLatestToast())
                || texts.stream().anyMatch(t -> text.contentEquals(t.getText()));
    }

    /**
     * Searches depth-first, root before its children, so results come in view-tree order and
     * include root itself.
     */
    static <T extends View> void collect(View root, Class<T> type, List<T> into) {
        if (type.isInstance(root)) {
            into.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), type, into);
            }
        }
    }

    /** The shown TextView under root whose text is exactly text. */
    static TextView find(View root, String text) {
        // Returns the first shown match in view-tree order; hidden views are skipped.
        List<TextView> all = new ArrayList<>();
        collect(root, TextView.class, all);
        for (TextView t : all) {
            if (t.isShown() && text.contentEquals(t.getText())) {
                return t;
            }
        }
        // Fails the test with a message naming the text that was not found.
        throw new AssertionError("no view shows " + text);
    }
}
