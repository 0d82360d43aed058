/*
 * One Robolectric test signs in with a phone number, the picture captcha and an SMS code, then
 * checks that the tab screen opens and that the saved token belongs to that phone's user. The
 * page's controller is kept so teardown can destroy it and stop the countdown.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.solmerel.memories.Backend;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityCodeLoginBinding;
import com.solmerel.memories.stubserver.StubServer;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Job 2: signing in with a phone number, the picture code and an SMS code. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CodeLoginActivityTest {

    private ActivityController<CodeLoginActivity> controller;

    @After
    public void clearPreferences() {
        // Destroying the page clears its view model, which stops the code countdown it started.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Clears the saved token so the next test starts signed out.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void phoneCaptchaAndSmsCodeSignInAndOpenTheTabScreen() {
        StubServer server = Backend.server();
        String phone = "13800000002";
        // The last captcha id is noted first, so captchaAfter answers the captcha this page
        // requested.
        String before = server.store.lastCaptchaUuid;
        CodeLoginActivity page = (controller = Robolectric.buildActivity(CodeLoginActivity.class).setup()).get();
        ActivityCodeLoginBinding b = Backend.binding(page);

        // The phone number goes into etPassword and the captcha answer into etPhone, and tapping
        // tvTitle sends the SMS request.
        b.etPassword.setText(phone);
        b.etPhone.setText(Backend.captchaAfter(before));
        b.tvTitle.performClick();
        Backend.waitUntil("the SMS", () -> server.sms.lastCode(phone) != null);
        b.etCode.setText(server.sms.lastCode(phone));
        // tvLogin submits the phone number and the code that the store recorded.
        b.tvLogin.performClick();
        Backend.waitUntil("the tab screen", () -> shadowOf(page).peekNextStartedActivity() != null);

        assertEquals(TabBarActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The token is read from the preferences the page wrote after signing in.
        String token = PreferencesUtils.getString2(AppApplication.getInstance(), "token");
        assertEquals(phone, server.store.userForToken(token).number);
    }
}
