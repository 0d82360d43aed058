/*
 * Exercises the invite flow against the stub server. Opening ShareActivity makes the server create
 * a share link, and lastShare reads that link back from the shared Store. registerThrough signs in
 * as another phone and answers the link through UserShareViewModel, the same call the app makes.
 * That replaces the session in preferences, so tests sign back in as the inviter before reopening
 * its screens. Frames are paused and the h2000dp qualifier gives a tall screen for the lists.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityShareAppBinding;
import com.solmerel.memories.binding.ActivityTabBarBinding;
import com.solmerel.memories.binding.ShareBinding;
import com.solmerel.memories.stubserver.ShareApi;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.main.viewmodel.UserShareViewModel;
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
import org.robolectric.shadows.ShadowToast;

/** Inviting friends: the share link's code, who registered through it, and the membership nine of them earn. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h2000dp")
public class ShareActivityTest {

    @Before
    public void pauseFrames() {
        // Pausing the Choreographer stops frame callbacks from running on their own, so layout
        // happens only when the waits drive the looper.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    /** The newest share link of a user. */
    public static ShareApi.Share lastShare(Store store, Store.User u) {
        // Scans every share under the store lock and keeps the last match the map's iteration
        // yields. It returns null while the screen has not yet asked for a link.
        synchronized (store) {
            ShareApi.Share last = null;
            for (ShareApi.Share s : store.shares.values()) {
                if (s.userId == u.userId) {
                    last = s;
                }
            }
            return last;
        }
    }

    /** A new user who registers through the link, as the app's view model answers a share. */
    static void registerThrough(ShareApi.Share share, String phone) {
        Backend.signIn(phone);
        UserShareViewModel vm = new UserShareViewModel(AppApplication.getInstance());
        // A one-element array lets the lambda set the flag. A successful binding fires the
        // observer and a refusal shows a toast, so the wait ends on either the flag or a toast
        // count above the one taken before the call.
        boolean[] done = {false};
        vm.bindResult.observeForever(result -> done[0] = true);
        int toasts = ShadowToast.shownToastCount();
        // The request carries the share's code and the inviter's id as a string.
        vm.bindFriend(share.code, String.valueOf(share.userId));
        Backend.waitUntil("the answer", () -> done[0] || ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void theInviteScreenSharesALinkWithACodeAndListsWhoRegisteredThroughIt() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001731");
        synchronized (store) {
            me.userName = "Inviter";
        }
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        ((ViewGroup) ((ActivityTabBarBinding) Backend.binding(tabs)).tabLayout.getChildAt(0)).getChildAt(3).performClick();
        // The fourth child of the tab strip is the mine tab, and the wait ends when its profile
        // line with the user's number is shown.
        Backend.waitUntil("the mine tab's profile", () -> Backend.shows(tabs.getWindow().getDecorView(), "星语号:" + me.userNum));
        tabs.findViewById(R.id.ll_user_share).performClick();
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        ShareActivity page = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        // Opening the screen asks the server for a link, so the store is polled until one exists
        // for this user.
        Backend.waitUntil("the share link", () -> lastShare(store, me) != null);
        ShareApi.Share share = lastShare(store, me);
        assertEquals("1", share.type);

        // WeChat: the OpenSDK finds no WeChat app here, so nothing leaves the app and the screen stays.
        ShareBinding b = Backend.binding(page);
        b.text3.performClick();
        b.text1.performClick();
        assertFalse(page.isFinishing());
        // The page is not finishing and no activity was started, so both share taps stay inside
        // the app.
        assertNull(shadowOf(page).getNextStartedActivity());

        // Two friends register through the link; the inviter sees them and the blessings they brought.
        registerThrough(share, "13800001732");
        registerThrough(share, "13800001733");
        // registerThrough left the last invitee signed in. The inviter signs in again before the
        // screen is rebuilt from the same intent.
        Backend.signIn("13800001731");
        ShareActivity again = Robolectric.buildActivity(ShareActivity.class, next).setup().get();
        View screen = again.getWindow().getDecorView();
        Backend.waitUntil("the invitees", () -> Backend.shows(screen, store.userByPhone("13800001732", false).userName)
                && Backend.shows(screen, store.userByPhone("13800001733", false).userName));
        ShareBinding b2 = Backend.binding(again);
        // Two invitees show a count of 2, and the blessings figure shown equals the inviter's
        // wishCount in the store.
        assertEquals("2", b2.text4.getText().toString());
        assertEquals("20", b2.text2.getText().toString());
        assertEquals(20, me.wishCount);
    }

    @Test
    public void nineRegistrationsAreExchangedOnceForAYearOfGold() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001741");
        ShareActivity page = Robolectric.buildActivity(ShareActivity.class,
                new Intent().putExtra("userInfo", new com.solmerel.memories.bean.UserInfoBean())).setup().get();
        Backend.waitUntil("the share link", () -> lastShare(store, me) != null);
        ShareApi.Share share = lastShare(store, me);
        // Eight distinct phones, with last digits 0 to 7, register and make eight invitees.
        for (int i = 0; i < 8; i++) {
            registerThrough(share, "1380000175" + i);
        }
        // Nobody answers their own link, nor answers twice.
        registerThrough(share, "13800001750");
        // Both refusals leave the invitee count at eight, which the exchange screen below checks.
        assertEquals("您已经接受过邀请", ShadowToast.getTextOfLatestToast());
        Backend.signIn("13800001741");
        registerThrough(share, "13800001741");
        assertEquals("不能接受自己的邀请", ShadowToast.getTextOfLatestToast());

        ShareAppActivity app = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
        ActivityShareAppBinding b = Backend.binding(app);
        Backend.waitUntil("eight of nine", () -> "8".equals(b.titleText.getText().toString()));
        // With fewer than nine invitees the exchange button is hidden.
        assertEquals(View.GONE, b.cancelButton.getVisibility());

        // The ninth distinct phone, last digit 8, brings the count to nine.
        registerThrough(share, "13800001758");
        Backend.signIn("13800001741");
        ShareAppActivity nine = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
        ActivityShareAppBinding b9 = Backend.binding(nine);
        Backend.waitUntil("nine", () -> "9".equals(b9.titleText.getText().toString())
                && Backend.shows(nine.getWindow().getDecorView(), store.userByPhone("13800001758", false).userName));
        assertTrue(b9.cancelButton.isShown());
        b9.cancelButton.performClick();
        // The exchange consumes the nine registrations. The count drops to 0, the inviter's grade
        // becomes 2, and the button hides again.
        Backend.waitUntil("the exchange", () -> "0".equals(b9.titleText.getText().toString()));
        assertEquals(2, me.grade);
        assertFalse(b9.cancelButton.isShown());

        // My QR screen opens too.
        Robolectric.buildActivity(ShareAppNowActivity.class).setup();
    }
}
