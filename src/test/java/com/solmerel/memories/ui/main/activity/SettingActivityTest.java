package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.SettingBinding;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** Signing out from the settings. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingActivityTest {

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void confirmedLogOutEndsTheSessionAndOpensTheSignInScreen() {
        Backend.signIn("13800000007");
        String token = PreferencesUtils.getString2(AppApplication.getInstance(), "token");
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();

        ((SettingBinding) Backend.binding(page)).versionText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positive).performClick();
        Backend.waitUntil("the sign-in screen", () -> shadowOf(page).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferencesUtils.getString2(page, "token"));
        assertNull(Backend.server().store.userForToken(token));
    }
}
