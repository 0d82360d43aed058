package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityLoginBinding;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The sign-in screen's routes: each needs the agreement ticked first. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginActivityTest {

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void routesOpenOnlyWithTheAgreementTicked() {
        Backend.server();
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = Backend.binding(page);

        assertEquals(page.getString(R.string.login_agree_first), toastAfter(b.tvLink));
        assertNull(shadowOf(page).getNextStartedActivity());

        b.cbRemember.setChecked(true);
        assertEquals(CodeLoginActivity.class.getName(), startedBy(page, b.tvLink));
        assertEquals(CodeLoginActivity.class.getName(), startedBy(page, b.tvCountdown));
        assertEquals(LoginByPswActivity.class.getName(), startedBy(page, b.tvRegister));
        assertEquals(page.getString(R.string.login_one_click_unavailable), toastAfter(b.tvCode));
        assertEquals(page.getString(R.string.login_wechat_unavailable), toastAfter(b.ivClose));
    }

    private static String startedBy(LoginActivity page, View button) {
        button.performClick();
        return shadowOf(page).getNextStartedActivity().getComponent().getClassName();
    }

    private static String toastAfter(View button) {
        button.performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }
}
