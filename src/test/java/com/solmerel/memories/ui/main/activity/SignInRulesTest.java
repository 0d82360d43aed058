/*
 * Drives CodeLoginActivity and HomeViewModel against the stub server from Backend to check three
 * sign-in rules: a wrong SMS code is refused, an empty phone number is stopped before any SMS goes
 * out, and a stored token the server does not know sends the user back to LoginActivity. The main
 * looper is paused, so each test moves work forward itself with Backend.waitUntil or
 * ShadowLooper.idleMainLooper. The controller field lets the @After hook tear down whichever page
 * a test built. Preferences are cleared after every test so that a saved token never reaches the
 * next one.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.solmerel.memories.Backend;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityCodeLoginBinding;
import com.solmerel.memories.stubserver.StubServer;
import com.solmerel.memories.ui.main.viewmodel.HomeViewModel;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Rules of signing in and of sessions. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignInRulesTest {

    private ActivityController<CodeLoginActivity> controller;

    @After
    public void clearPreferences() {
        // Destroying the page clears its view model, which stops the code countdown it started.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        StubServer server = Backend.server();
        String phone = "13800000008";
        // Taken before the page opens so that captchaAfter can pick the captcha this page asks for
        // rather than an older one.
        String before = server.store.lastCaptchaUuid;
        CodeLoginActivity page = (controller = Robolectric.buildActivity(CodeLoginActivity.class).setup()).get();
        ActivityCodeLoginBinding b = Backend.binding(page);
        // The phone number goes into etPassword and the captcha answer into etPhone; the binding's
        // fields are used as they are named.
        b.etPassword.setText(phone);
        b.etPhone.setText(Backend.captchaAfter(before));
        // Tapping tvTitle asks the server for an SMS code, and the wait below only ends once the
        // server has recorded one for this phone.
        b.tvTitle.performClick();
        Backend.waitUntil("the SMS", () -> server.sms.lastCode(phone) != null);
        String right = server.sms.lastCode(phone);

        // Always differs from the real code in its first digit: a real code of "123456" gives
        // "000000", and "654321" gives "111111".
        b.etCode.setText(right.startsWith("1") ? "000000" : "111111");
        b.tvLogin.performClick();
        Backend.waitUntil("the refusal", () -> ShadowToast.showedToast("验证码错误"));

        // A refused code must neither open another screen nor save a token.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertNull(PreferencesUtils.getString2(page, "token"));
    }

    @Test
    public void emptyPhoneNumberIsCaughtBeforeAnyRequest() {
        StubServer server = Backend.server();
        // The count before the tap; if it is unchanged afterwards, the request never reached the
        // server.
        int sent = server.sms.messages().size();
        CodeLoginActivity page = (controller = Robolectric.buildActivity(CodeLoginActivity.class).setup()).get();

        ((ActivityCodeLoginBinding) Backend.binding(page)).tvTitle.performClick();
        // A single idle pass is enough because the empty-number check and its toast happen on the
        // device, with no server round trip.
        ShadowLooper.idleMainLooper();

        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.sms.messages().size());
    }

    @Test
    public void unknownTokenSignsOut() {
        Backend.server();
        AppApplication app = AppApplication.getInstance();
        // A token that the stub server never issued, so the profile request is rejected.
        PreferencesUtils.putString2(app, "token", "no-such-session");

        new HomeViewModel(app).loadUserInfo("");
        // peek leaves the intent in place, so getNextStartedActivity below still finds it; the
        // start is looked for on the application because the view model holds no activity.
        Backend.waitUntil("the sign-in screen", () -> shadowOf(app).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Signing out leaves the token empty rather than absent, which is why this checks "" where
        // the first test checks null.
        assertEquals("", PreferencesUtils.getString2(app, "token"));
    }
}
