/*
 * Checks that a notification switch turned off is kept on the server and not just on screen. The
 * remind screen is reached from settings, its second switch is turned off, and the page is
 * finished and built again from the same intent. The switch must still read off, and it is then
 * turned back on. Preferences are cleared after the test so the sign-in does not carry over.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solmerel.memories.Backend;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.MessageRemindBinding;
import com.solmerel.memories.binding.SettingBinding;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** Notification settings: two switches kept on the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageRemindActivityTest {

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void aSwitchTurnedOffInTheSettingsStaysOffWhenTheScreenOpensAgain() {
        Backend.signIn("13800001631");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((SettingBinding) Backend.binding(settings)).feedbackItem.performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(MessageRemindActivity.class.getName(), opened.getComponent().getClassName());

        MessageRemindActivity page = Robolectric.buildActivity(MessageRemindActivity.class, opened).setup().get();
        MessageRemindBinding binding = Backend.binding(page);
        // Both switches load as on for this user before anything is changed.
        Backend.waitUntil("both switches on", () -> binding.switchFirst.isChecked() && binding.switchSecond.isChecked());
        binding.switchSecond.performClick();
        Backend.waitUntil("the answer", () -> "关闭提醒成功".equals(ShadowToast.getTextOfLatestToast()));
        // The switch is read only after the server's answer has arrived.
        assertFalse(binding.switchSecond.isChecked());
        page.finish();

        // A new page built from the same intent loads the switch states again.
        MessageRemindActivity again = Robolectric.buildActivity(MessageRemindActivity.class, opened).setup().get();
        MessageRemindBinding second = Backend.binding(again);
        Backend.waitUntil("the saved state", () -> second.switchFirst.isChecked());
        assertFalse(second.switchSecond.isChecked());
        // The switch turned off earlier is switched on once more, and the toast confirms the
        // server accepted it.
        second.switchSecond.performClick();
        Backend.waitUntil("switched back on", () -> "开启提醒成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(second.switchSecond.isChecked());
    }
}
