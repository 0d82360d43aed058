/*
 * Robolectric tests for the phone-binding page, reached in two ways: after a WeChat sign-in whose
 * openid has no user yet, and opened directly by a signed-in user to change their number.
 * requestCode builds the page, keeps its controller for teardown, answers the picture captcha and
 * waits until the store records an SMS code; submit types a code and taps the confirm view.
 * Results are checked in the store and through the next activity each page starts.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solmerel.memories.Backend;
import com.solmerel.memories.Pages;
import com.solmerel.memories.Wechat;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityChangeBindPhoneBinding;
import com.solmerel.memories.binding.ActivityLoginBinding;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.stubserver.StubServer;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 and 5: binding a phone after a first WeChat sign-in, and changing the bound phone. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChangeBindPhoneActivityTest {

    private final Pages pages = new Pages();
    /**
     * The page built most recently, kept so teardown can destroy it; it stays null when a test
     * builds no page.
     */
    private ActivityController<ChangeBindPhoneActivity> controller;

    @After
    public void clearPreferences() {
        // Destroying the page clears its view model, which stops the code countdown it started.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Closes the login and WeChat pages opened through Pages.
        pages.closeAll();
        // Clears the saved token and other preferences, so one test's sign-in cannot leak into the
        // next.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    /** Opens the page, fills in the new phone and the captcha and asks for the SMS code. */
    private ChangeBindPhoneActivity requestCode(Intent intent, String phone) {
        StubServer server = Backend.server();
        // The last captcha id is noted before the page is built, so captchaAfter finds the captcha
        // this page asked for rather than an earlier one.
        String before = server.store.lastCaptchaUuid;
        ChangeBindPhoneActivity page = (controller = Robolectric.buildActivity(ChangeBindPhoneActivity.class, intent).setup()).get();
        ActivityChangeBindPhoneBinding b = Backend.binding(page);
        b.newPhoneEdit.setText(phone);
        // The captcha answer goes into phoneEdit, and tapping tipText sends the SMS request.
        b.phoneEdit.setText(Backend.captchaAfter(before));
        b.tipText.performClick();
        // Waits until the store has recorded a code for this exact phone.
        Backend.waitUntil("the SMS", () -> server.sms.lastCode(phone) != null);
        return page;
    }

    private static void submit(ChangeBindPhoneActivity page, String code) {
        ActivityChangeBindPhoneBinding b = Backend.binding(page);
        b.codeEdit.setText(code);
        // sendCodeText is the view that submits the code.
        b.sendCodeText.performClick();
    }

    @Test
    public void newWechatUserBindsAPhoneFromTheLoginScreen() {
        StubServer server = Backend.server();
        // Installed before the login page opens, so the page can start a WeChat sign-in.
        Wechat.install();
        LoginActivity login = pages.open(LoginActivity.class, null);
        ActivityLoginBinding lb = Backend.binding(login);
        lb.cbRemember.setChecked(true);
        // With cbRemember checked, tapping ivClose starts the WeChat sign-in request.
        lb.ivClose.performClick();
        // Taking that request off the queue leaves the bind page as the next started activity.
        shadowOf(login).getNextStartedActivity(); // the sign-in request to WeChat
        // The server issues a code for a new openid, and WXEntryActivity hands it back as the
        // sign-in answer.
        pages.open(WXEntryActivity.class, Wechat.signInAnswer(server.wechat.issueCode("wx-open-4")));
        Backend.waitUntil("the bind page", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(ChangeBindPhoneActivity.class.getName(), bind.getComponent().getClassName());

        ChangeBindPhoneActivity page = requestCode(bind, "13800000004");
        String code = server.sms.lastCode("13800000004");
        // Changing the first digit gives a code that always differs from the real one: 123456
        // becomes 923456, and 912345 becomes 012345.
        submit(page, code.charAt(0) == '9' ? "0" + code.substring(1) : "9" + code.substring(1));
        Backend.waitUntil("the refusal", () -> ShadowToast.showedToast("验证码错误"));
        // A wrong code must leave the user on this page.
        assertNull(shadowOf(page).peekNextStartedActivity());
        submit(page, code);
        Backend.waitUntil("the tab screen", () -> shadowOf(page).peekNextStartedActivity() != null);

        assertEquals(TabBarActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The token saved in preferences must map to one user who has both the phone and the
        // openid.
        Store.User user = server.store.userForToken(PreferencesUtils.getString2(page, "token"));
        assertEquals("13800000004", user.number);
        assertEquals("wx-open-4", user.openid);
    }

    @Test
    public void signedInUserChangesTheBoundPhone() {
        Store.User me = Backend.signIn("13800000005");

        // An intent with no extras opens the page in change mode for the signed-in user.
        ChangeBindPhoneActivity page = requestCode(
                new Intent(AppApplication.getInstance(), ChangeBindPhoneActivity.class), "13800000015");
        submit(page, Backend.server().sms.lastCode("13800000015"));
        // The page finishes only after the server accepts the change.
        Backend.waitUntil("the page to close", page::isFinishing);

        // The check reads the same User object the store holds, so the change is seen without
        // looking it up again.
        assertEquals("13800000015", me.number);
    }
}
