package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solmerel.memories.Backend;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.bean.LoginBean;
import com.solmerel.memories.binding.ActivityChangeBindPhoneBinding;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.stubserver.StubServer;
import com.solmerel.memories.ui.main.model.LoginModel;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Jobs 4 and 5: binding a phone after a first WeChat sign-in, and changing the bound phone. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChangeBindPhoneActivityTest {

    private ActivityController<ChangeBindPhoneActivity> controller;

    @After
    public void clearPreferences() {
        // Destroying the page clears its view model, which stops the code countdown it started.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    /** Opens the page, fills in the new phone and the captcha, asks for the SMS code and enters it. */
    private ChangeBindPhoneActivity enterPhoneAndCodes(Intent intent, String phone) {
        StubServer server = Backend.server();
        String before = server.store.lastCaptchaUuid;
        ChangeBindPhoneActivity page = (controller = Robolectric.buildActivity(ChangeBindPhoneActivity.class, intent).setup()).get();
        ActivityChangeBindPhoneBinding b = Backend.binding(page);
        b.newPhoneEdit.setText(phone);
        b.phoneEdit.setText(Backend.captchaAfter(before));
        b.tipText.performClick();
        Backend.waitUntil("the SMS", () -> server.sms.lastCode(phone) != null);
        b.codeEdit.setText(server.sms.lastCode(phone));
        b.sendCodeText.performClick();
        return page;
    }

    @Test
    public void firstWechatSignInBindsAPhoneAndOpensTheTabScreen() {
        StubServer server = Backend.server();
        // The app's first WeChat call, with the code WeChat hands it.
        LoginBean first = new LoginModel()
                .bindThirdParty(null, null, server.wechat.issueCode("wx-open-4"), null, null)
                .blockingFirst().getResult();
        assertFalse(first.bindStatus);
        Intent intent = new Intent(AppApplication.getInstance(), ChangeBindPhoneActivity.class)
                .putExtra("loginByWXFirstInfo", first);

        ChangeBindPhoneActivity page = enterPhoneAndCodes(intent, "13800000004");
        Backend.waitUntil("the tab screen", () -> shadowOf(page).peekNextStartedActivity() != null);

        assertEquals(TabBarActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        Store.User user = server.store.userForToken(PreferencesUtils.getString2(page, "token"));
        assertEquals("13800000004", user.number);
        assertEquals("wx-open-4", user.openid);
    }

    @Test
    public void signedInUserChangesTheBoundPhone() {
        Store.User me = Backend.signIn("13800000005");

        ChangeBindPhoneActivity page = enterPhoneAndCodes(
                new Intent(AppApplication.getInstance(), ChangeBindPhoneActivity.class), "13800000015");
        Backend.waitUntil("the page to close", page::isFinishing);

        assertEquals("13800000015", me.number);
    }
}
