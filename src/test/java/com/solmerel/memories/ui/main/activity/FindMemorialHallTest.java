/*
 * Checks the hall-finding square reached from the home tab. The test seeds three halls of another
 * user in the store and opens MissSeniorityActivity from the home binding's button. It then checks
 * which halls the recommended tab, the famous tab and a name search show, and that tapping a
 * result starts MemorialActivity for that hall. Last, the home tab's great-people screen must list
 * the famous hall only. Frames are paused and the screen size fixed for the test, and preferences
 * are cleared afterwards.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.FragmentTabHomeBinding;
import com.solmerel.memories.binding.MissSeniorityBinding;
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

/** Finding halls (job 22): recommended, famous and searched halls, and the great people's list. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class FindMemorialHallTest {

    /**
     * Pausing the Choreographer keeps frame callbacks from running on their own while the test
     * waits on screens.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        AppApplication.getInstance().initServices();
    }

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void hallsAreFoundByRecommendationFameAndName() {
        // The signed-in user owns no hall, so everything shown comes from the other user's three.
        // 诗人甲 is famous with smokeValue 100, 寻找乙 is followed by its owner, and 寻找丙 is private.
        Store store = Backend.server().store;
        Backend.signIn("13800000821");
        Halls.Hall family;
        synchronized (store) {
            Store.User other = store.userByPhone("13800000822", true);
            Halls.Hall famous = store.halls.add(store, other, "诗人甲");
            famous.kind = Halls.FAMOUS;
            famous.smokeValue = 100;
            family = store.halls.add(store, other, "寻找乙");
            family.followers.add(other.userId);
            store.halls.add(store, other, "寻找丙").readRight = Halls.PRIVATE;
        }
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        // The home tab's buttons are reached through the data binding found from its refreshLayout
        // view in TabBarActivity's window.
        FragmentTabHomeBinding home = DataBindingUtil.findBinding(tabs.getWindow().getDecorView().findViewById(R.id.refreshLayout));
        home.ivMissSeniority.performClick();
        MissSeniorityActivity square = Robolectric.buildActivity(MissSeniorityActivity.class,
                shadowOf(tabs).getNextStartedActivity()).setup().get();
        MissSeniorityBinding b = Backend.binding(square);
        View screen = square.getWindow().getDecorView();

        // It opens on the recommended halls: public family halls.
        Backend.waitUntil("recommended halls", () -> Backend.shows(screen, "寻找乙"));
        // The private hall is never listed, neither among the recommended halls nor in the search
        // below, although its name matches the query.
        assertFalse(Backend.shows(screen, "寻找丙"));
        b.llFirst.performClick();
        Backend.waitUntil("famous halls", () -> Backend.shows(screen, "诗人甲"));

        b.includeHeader.searchInput.setText("寻找");
        // The search runs on the keyboard's search action. Its results replace the famous list, so
        // 诗人甲 disappearing shows the new list has arrived.
        b.includeHeader.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitUntil("found halls", () -> Backend.shows(screen, "寻找乙") && !Backend.shows(screen, "诗人甲"));
        assertFalse(Backend.shows(screen, "寻找丙"));
        // The application's queue of started activities is emptied first, so the Intent peeked
        // below can only come from the row tap.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MemorialHallListsTest.row(square, "寻找乙").performClick();
        Backend.waitUntil("the hall page", () -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MemorialActivity.class.getName(), open.getComponent().getClassName());
        // The hall page receives the hall's id as the int extra memorialId; 0 is the default if
        // the extra were absent.
        assertEquals(family.id, open.getIntExtra("memorialId", 0));

        // The home tab's great people button lists the famous halls.
        home.ivShare.performClick();
        // ivShare on the home tab opens the great-people screen. It lists the famous hall and not
        // the family hall.
        ReminiscenceGreatPersonActivity great = Robolectric.buildActivity(ReminiscenceGreatPersonActivity.class,
                shadowOf(tabs).getNextStartedActivity()).setup().get();
        Backend.waitUntil("great people", () -> Backend.shows(great.getWindow().getDecorView(), "诗人甲"));
        assertFalse(Backend.shows(great.getWindow().getDecorView(), "寻找乙"));
    }
}
