/*
 * Checks the sign-in page's routes. With the agreement box unticked, a button shows a toast and
 * starts nothing. Once ticked, each button starts its page, or shows an unavailable toast when the
 * device has no number or WeChat is absent. The layout ids don't match their roles: tvLink and
 * tvCountdown open code sign-in, tvRegister opens password sign-in, tvCode is one-click and
 * ivClose is WeChat. Two tests finish a sign-in through the stub server and find the account from
 * the token stored in preferences.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.view.View;

import com.solmerel.memories.Backend;
import com.solmerel.memories.Pages;
import com.solmerel.memories.R;
import com.solmerel.memories.Wechat;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityLoginBinding;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.stubserver.StubServer;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The sign-in screen's routes: each needs the agreement ticked first; WeChat and one-click sign in (job 3). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginActivityTest {

    private final Pages pages = new Pages();

    /**
     * The server's service line is reset because one test sets it on the store, which the other
     * tests share.
     */
    @After
    public void clearPreferences() {
        pages.closeAll();
        Backend.server().store.serviceStatusContent = "";
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void routesOpenOnlyWithTheAgreementTicked() {
        Backend.server();
        LoginActivity page = pages.open(LoginActivity.class, null);
        ActivityLoginBinding b = Backend.binding(page);

        // Unticked, tvLink only shows the agree-first toast. The null check confirms no page was
        // started.
        assertEquals(page.getString(R.string.login_agree_first), toastAfter(b.tvLink));
        assertNull(shadowOf(page).getNextStartedActivity());

        b.cbRemember.setChecked(true);
        // startedBy consumes the recorded Intent, so each assertion sees only the page its own
        // click started.
        assertEquals(CodeLoginActivity.class.getName(), startedBy(page, b.tvLink));
        assertEquals(CodeLoginActivity.class.getName(), startedBy(page, b.tvCountdown));
        assertEquals(LoginByPswActivity.class.getName(), startedBy(page, b.tvRegister));
        // No number on the device, no WeChat installed.
        assertEquals(page.getString(R.string.login_one_click_unavailable), toastAfter(b.tvCode));
        assertEquals(page.getString(R.string.login_wechat_unavailable), toastAfter(b.ivClose));
    }

    @Test
    public void knownWechatUserIsSignedIn() {
        StubServer server = Backend.server();
        // The openid stored on this user is what ties the WeChat code issued below to this
        // account.
        Store.User known = server.store.userByPhone("13800000241", true);
        known.openid = "wx-open-24";
        // With WeChat installed, ivClose starts the WeChat app instead of showing the unavailable
        // toast.
        Wechat.install();
        LoginActivity page = openTicked();

        Backend.<ActivityLoginBinding>binding(page).ivClose.performClick();
        assertEquals("com.tencent.mm", shadowOf(page).getNextStartedActivity().getComponent().getPackageName());
        // WeChat's reply arrives by opening WXEntryActivity with an answer carrying a code the
        // stub server issued for the same openid.
        pages.open(WXEntryActivity.class, Wechat.signInAnswer(server.wechat.issueCode("wx-open-24")));

        assertEquals(known, signedInUser(page));
    }

    @Test
    public void oneClickSignsInWithThisDevicesNumberAndShowsTheServiceLine() {
        StubServer server = Backend.server();
        server.store.serviceStatusContent = "本机号码认证由运营商提供";
        LoginActivity page = openTicked();
        ActivityLoginBinding b = Backend.binding(page);
        // The page shows the server's service line in tvTitle. The test waits for it so the page's
        // setup call has finished before one-click is tapped.
        Backend.waitUntil("the service line", () -> Backend.shows(b.tvTitle, "本机号码认证由运营商提供"));
        // The device number is set on the telephony shadow, where one-click sign-in reads it.
        shadowOf(page.getSystemService(TelephonyManager.class)).setLine1Number("13800000242");

        b.tvCode.performClick();

        assertEquals("13800000242", signedInUser(page).number);
    }

    private LoginActivity openTicked() {
        LoginActivity page = pages.open(LoginActivity.class, null);
        Backend.<ActivityLoginBinding>binding(page).cbRemember.setChecked(true);
        return page;
    }

    /** Waits for the tab screen and returns the account of the stored session. */
    private static Store.User signedInUser(LoginActivity page) {
        // peek leaves the Intent in place, so the following getNextStartedActivity can still check
        // that it is the tab page.
        Backend.waitUntil("the tab screen", () -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(TabBarActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The token the page saved is mapped back to the store's user, proving which account was
        // signed in.
        return Backend.server().store.userForToken(PreferencesUtils.getString2(page, "token"));
    }

    private static String startedBy(LoginActivity page, View button) {
        button.performClick();
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    private static String toastAfter(View button) {
        button.performClick();
        // The toast is shown through the main looper, which is paused in this mode, so the looper
        // is run before the toast is read.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }
}
