/*
 * Checks SplashActivity on a first launch and on later ones, decided by the first_start and
 * AGREE_PRIVATE_AGREEMENT preferences. A fresh install shows a four-page looping guide and the
 * agreement dialog; agreeing records both flags and only then opens the database. The last guide
 * page reveals a skip button that goes to LoginActivity. A returning user is sent straight to
 * LoginActivity, or to TabBarActivity once a token is saved. start() idles the paused looper so
 * that posted work such as the dialog and the redirect has run before any check.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.SplashBinding;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 1: the first launch. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashActivityTest {

    /** PreferencesUtils keeps its preferences in a static field, which outlives each test's app. */
    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    private SplashActivity start() {
        // setup() takes the activity through create, start and resume, but work posted to the
        // paused looper waits for the idle call below.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static SplashBinding binding(SplashActivity activity) {
        return Backend.binding(activity);
    }

    @Test
    public void freshInstallShowsGuideAndAgreementThenAgreeingStartsServices() {
        AppApplication app = AppApplication.getInstance();
        SplashActivity activity = start();

        assertEquals(View.VISIBLE, binding(activity).banner.getVisibility());
        // getRealCount counts only the guide pages, not the looping copies the banner adds around
        // them.
        assertEquals(4, binding(activity).banner.getRealCount());
        // Skip stays hidden on the first page and appears only on the last one.
        assertEquals(View.GONE, binding(activity).skipText.getVisibility());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // performClick returns true only if a click listener ran, so this also proves the OK
        // button is wired.
        assertTrue(dialog.findViewById(R.id.mOk).performClick());
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertTrue(PreferencesUtils.getBoolean2(app, "AGREE_PRIVATE_AGREEMENT", false));
        // first_start is turned off so that the next launch takes the returning-user path in the
        // last test.
        assertFalse(PreferencesUtils.getBoolean2(app, "first_start", true));
        // The DAO session and an open database show that services start on agreement.
        assertNotNull(app.getDaoSession());
        assertTrue(app.getDatabase().isOpen());
    }

    @Test
    public void lastGuidePageShowsSkipWhichGoesToLogin() {
        SplashActivity activity = start();
        // A swipe to the last guide page (item 4: the looping banner puts a copy of the last page first).
        binding(activity).banner.setCurrentItem(4, true);
        // The animated scroll only moves while the paused clock advances, so the clock is run two
        // seconds ahead for the page change to land and reveal skip.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, binding(activity).skipText.getVisibility());

        binding(activity).skipText.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself, so going back from login does not return to the guide.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returningUserGoesToTabBarWithTokenAndToLoginWithout() {
        AppApplication app = AppApplication.getInstance();
        PreferencesUtils.putBoolean2(app, "first_start", false);
        PreferencesUtils.putBoolean2(app, "AGREE_PRIVATE_AGREEMENT", true);

        // With both flags set and no token, the splash goes straight to login.
        SplashActivity withoutToken = start();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(withoutToken).getNextStartedActivity().getComponent().getClassName());

        PreferencesUtils.putString2(app, "token", "t-1");
        // Launched a second time within the same test: the preferences are static, so the token
        // just saved is visible to this new activity.
        SplashActivity withToken = start();
        assertEquals(TabBarActivity.class.getName(),
                shadowOf(withToken).getNextStartedActivity().getComponent().getClassName());
        assertTrue(withToken.isFinishing());
        // No agreement dialog is shown on the returning path, because the agreement flag is
        // already set.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
