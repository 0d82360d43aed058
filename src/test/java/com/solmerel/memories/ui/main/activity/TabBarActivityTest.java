/*
 * Signs a user in on the stub server, writes a wish and a friend link straight into its Store,
 * then opens TabBarActivity and taps the four tabs in order, waiting for each to show what its
 * first request returned. The expected texts come from the same Store records, so they match
 * whatever the server hands back. Changes to the Store are made while holding its lock, as the
 * other server code does. Last, with the camera permission granted, the mine tab's scan button
 * must start ScanQrCodeActivity.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityTabBarBinding;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

/** After signing in: the tab screen and what each tab's first request brings. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TabBarActivityTest {

    /**
     * The home tab pulses a picture with an endlessly repeated view animation; frames that run by
     * themselves would never let the looper go idle, so frames come only as waitUntil moves the clock.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void clearPreferences() {
        // Clearing the token saved by signIn keeps the next test from starting out already signed
        // in.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void eachTabShowsWhatItsFirstRequestReturns() {
        Store store = Backend.server().store;
        // The server's record for this user, used later to build the profile text the mine tab
        // must show.
        Store.User me = Backend.signIn("13800000006");
        String friendName;
        // The Store's lists are changed only while holding its lock, so requests handled by the
        // server never see a half-built record.
        synchronized (store) {
            Store.Wish wish = new Store.Wish();
            wish.id = store.newId();
            wish.userId = me.userId;
            wish.content = "Tab test wish";
            wish.createTime = store.timestamp();
            store.wishes.add(wish);
            // A second user whose name the contacts tab must list once the friend link below
            // exists.
            Store.User friend = store.userByPhone("13800000016", true);
            Store.Friend link = new Store.Friend();
            link.id = store.newId();
            link.userId = me.userId;
            link.friendUserId = friend.userId;
            link.createTime = store.timestamp();
            store.friends.add(link);
            // Read inside the lock and kept for the contacts-tab wait below.
            friendName = friend.userName;
        }

        TabBarActivity activity = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The tab layout's first child holds one view per tab; indices 0 to 3 are home, chat,
        // contacts and mine, as the waits below show.
        ViewGroup tabs = (ViewGroup) ((ActivityTabBarBinding) Backend.binding(activity)).tabLayout.getChildAt(0);

        Backend.waitUntil("the home tab's wish", () -> Backend.shows(screen, "Tab test wish"));
        tabs.getChildAt(1).performClick();
        // No chat data is seeded, so the chat tab is recognised only by its heading.
        Backend.waitUntil("the chat tab", () -> Backend.shows(screen, "聊天"));
        tabs.getChildAt(2).performClick();
        Backend.waitUntil("the contacts tab's friend", () -> Backend.shows(screen, friendName));
        tabs.getChildAt(3).performClick();
        // The mine tab shows the user's number after a fixed prefix, for example "星语号:" followed
        // by userNum.
        Backend.waitUntil("the mine tab's profile", () -> Backend.shows(screen, "星语号:" + me.userNum));

        // The mine tab's 扫一扫 opens the scanner once the camera is allowed.
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(R.id.iv_scan).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below can still read its class.
        Backend.waitUntil("the scanner", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ScanQrCodeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
