/*
 * Drives the hall-list activity against the test server. Each test seeds users and halls in the
 * shared Store, builds MemoriesHallFamousPersonActivity with Robolectric, and waits through
 * Backend.waitUntil until the screen reflects the server before it touches anything. Frames are
 * paused and services initialised before each test, and saved preferences are wiped after it. row
 * and find locate a list row by its name text, and they accept the row only once its RecyclerView
 * has settled.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.MemoriesHallFamousPersonBinding;
import com.solmerel.memories.stubserver.Halls;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** My halls and followed halls (job 21): open, quit as admin, delete, unfollow. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class MemorialHallListsTest {

    @Before
    public void pauseFrames() {
        // This must run before any activity is built, so that the activity's first frames already
        // fall under the paused choreographer.
        ShadowChoreographer.setPaused(true);
        AppApplication.getInstance().initServices();
    }

    @After
    public void clearPreferences() {
        // This wipes the saved preferences so that the user Backend.signIn signed in here is not
        // still signed in for the next test.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void myAndFollowedHallsCanBeOpenedLeftDeletedAndUnfollowed() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000811");
        Halls.Hall mine, managed, followed;
        // The server's request threads read the store too, so the test changes it only while it
        // holds the store's monitor.
        synchronized (store) {
            Store.User other = store.userByPhone("13800000812", true);
            // me created this hall, so its row offers delete.
            mine = store.halls.add(store, me, "王一");
            managed = store.halls.add(store, other, "王二");
            // me is only an admin of this hall, so its row offers quit and hides delete.
            managed.admins.add(me.userId);
            followed = store.halls.add(store, other, "王三");
            followed.followers.add(me.userId);
            // This hall has no tie to me, and the check after loading makes sure it never appears.
            store.halls.add(store, other, "王四");
        }
        MemoriesHallFamousPersonActivity page = Robolectric.buildActivity(MemoriesHallFamousPersonActivity.class).setup().get();
        MemoriesHallFamousPersonBinding b = Backend.binding(page);
        View screen = page.getWindow().getDecorView();
        // Both the owned and the administered hall must appear on the first page before any row is
        // used.
        Backend.waitUntil("my halls", () -> Backend.shows(screen, "王一") && Backend.shows(screen, "王二"));
        assertFalse(Backend.shows(screen, "王四"));

        // A tap loads the hall and opens its front page.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Earlier recorded starts were cleared just above, so the next started activity can only
        // come from this tap.
        row(page, "王一").performClick();
        // The start comes after the hall is loaded, so the test polls for it; peek leaves the
        // intent queued for the get that follows.
        Backend.waitUntil("the hall page", () -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MemorialActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(mine.id, open.getIntExtra("memorialId", 0));

        // The creator may delete; an admin may only quit.
        assertFalse(row(page, "王二").findViewById(R.id.tvMemorialHallDelete).isShown());
        // Quit does not act at once; it shows a confirmation dialog.
        row(page, "王二").findViewById(R.id.tvMemorialAdminExit).performClick();
        // getLatestDialog is the confirmation shown by the click above, and its positive view
        // confirms the quit.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        Backend.waitUntil("the hall left", () -> !Backend.shows(screen, "王二"));
        synchronized (store) {
            // The row vanishing only shows the screen changed; this checks that the server also
            // dropped me from the admins.
            assertFalse(managed.admins.contains(me.userId));
        }
        row(page, "王一").findViewById(R.id.tvMemorialHallDelete).performClick();
        // The delete confirmation is a different layout from the quit one, and it confirms through
        // tvQuery.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvQuery).performClick();
        Backend.waitUntil("the hall deleted", () -> !Backend.shows(screen, "王一"));
        synchronized (store) {
            // A null from get means the hall is gone from the store, not just hidden.
            assertNull(store.halls.get(mine.id));
        }

        // The second page lists followed halls; a long press unfollows.
        b.pager.setCurrentItem(1, false);
        // Page 1 of the pager holds the followed halls; find searches only lists that are shown,
        // so rows on the other page are ignored.
        Backend.waitUntil("followed halls", () -> Backend.shows(screen, "王三"));
        // On this page a long press, not a tap, offers to unfollow.
        row(page, "王三").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.waitUntil("the hall unfollowed", () -> !Backend.shows(screen, "王三"));
        synchronized (store) {
            // me was the only follower, so an empty set proves the unfollow reached the server.
            assertTrue(followed.followers.isEmpty());
        }
    }

    @Test
    public void theHowToLinkOverMyHallsPlaysTheFilmOfCreatingAHall() {
        Backend.signIn("13800000813");
        MemoriesHallFamousPersonActivity page = Robolectric.buildActivity(MemoriesHallFamousPersonActivity.class).setup().get();
        // The link exists only after the page has loaded, so the test waits for the view before
        // reading it.
        Backend.waitUntil("my halls' page", () -> page.findViewById(R.id.mShow) != null);
        TextView link = page.findViewById(R.id.mShow);
        assertEquals("如何创建纪念馆", link.getText().toString());
        assertTrue(link.isShown());
        link.performClick();
        // Here the start is recorded on the activity's shadow, not on the application's as in the
        // other test.
        Backend.waitUntil("the film", () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent film = shadowOf(page).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), film.getComponent().getClassName());
        // Only a non-empty URL is required; which film it is, is not checked.
        assertFalse(film.getStringExtra("VIDEO_URL").isEmpty());
    }

    /** The row showing name, once its list has laid out its latest data (a click on an outdated row is dropped). */
    static View row(android.app.Activity page, String name) {
        // The wait proves some row matches, and the row is looked up again because the lambda can
        // only return a boolean.
        Backend.waitUntil("the row " + name, () -> find(page.getWindow().getDecorView(), name) != null);
        return find(page.getWindow().getDecorView(), name);
    }

    private static View find(View v, String name) {
        // The RecyclerView whose parent is the ViewPager2 is the pager's own, and its children are
        // pages, not rows, so it is never a match; the ViewGroup branch below still searches
        // inside it. isShown leaves out lists on hidden pages.
        if (v instanceof RecyclerView && v.isShown() && !(v.getParent() instanceof androidx.viewpager2.widget.ViewPager2)) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.tvMemorialItemName);
                // A row counts only when the list has no pending adapter changes, its holder still
                // has an adapter position, and some part of it lies on screen, because a click on
                // a row bound to old data is dropped.
                if (t != null && t.getText().toString().equals(name) && !list.hasPendingAdapterUpdates()
                        && list.getChildViewHolder(list.getChildAt(i)).getAdapterPosition() != RecyclerView.NO_POSITION
                        && list.getChildAt(i).getGlobalVisibleRect(new android.graphics.Rect())) {
                    return list.getChildAt(i);
                }
            }
        }
        // The search goes depth-first in child order, and the first match wins.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), name);
                if (f != null) {
                    return f;
                }
            }
        }
        // null means no shown list holds a settled, visible row with this name, and row keeps
        // waiting in that case.
        return null;
    }
}
