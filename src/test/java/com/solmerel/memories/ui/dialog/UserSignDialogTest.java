/*
 * Exercises the daily sign-in, once through the mine tab's dialogs and once directly through
 * UserSignViewModel against a store whose clock the test replaces. Setup switches the default zone
 * to GMT+8. Teardown puts back the zone and the store's real clock, since the store outlives each
 * test. The first test signs once from the UI and checks the award dialog, the wish count and the
 * greyed button on reopening. The second moves the store clock across days to build a streak, sees
 * a repeat sign refused, and reads the streak back.
 */
package com.solmerel.memories.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityTabBarBinding;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.main.activity.TabBarActivity;
import com.solmerel.memories.ui.main.viewmodel.fragment.UserSignViewModel;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

/** The daily sign-in from the mine tab: the seven-day grid, the award, and the server's rules. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserSignDialogTest {

    /**
     * Milliseconds per day, 24 × 3600 × 1000 = 86,400,000, held as a long so expressions such as
     * now - 3 * DAY are computed in long arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * The default zone from before the test, put back in restore.
     */
    private TimeZone zone;

    /** The app works in GMT+8 once privacy consent is given (AppApplication.initServices), as the server does. */
    @Before
    public void pauseFramesInTheAppsZone() {
        ShadowChoreographer.setPaused(true);
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    @After
    public void restore() {
        Store store = Backend.server().store;
        synchronized (store) {
            // The store clock returns to wall time so later tests are not left at a fixed instant.
            store.clock = System::currentTimeMillis;
        }
        PreferencesUtils.clear2(AppApplication.getInstance());
        TimeZone.setDefault(zone);
    }

    @Test
    public void signingFromTheMineTabAddsTheDaysAwardAndGreysTheButton() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001621");
        TabBarActivity activity = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        // The tab strip is the first child of the binding's tabLayout.
        ViewGroup tabs = (ViewGroup) ((ActivityTabBarBinding) Backend.binding(activity)).tabLayout.getChildAt(0);
        // The tab at index 3 opens the mine page.
        tabs.getChildAt(3).performClick();
        View screen = activity.getWindow().getDecorView();
        // The user's number label shows that the mine tab has loaded this user.
        Backend.waitUntil("the mine tab", () -> Backend.shows(screen, "星语号:" + me.userNum));
        View sign = screen.findViewById(R.id.tv_sign);

        sign.performClick();
        // The dialog must be showing with its sign button laid out at a nonzero height, so the
        // visibility check below reads a real position.
        Backend.waitUntil("the sign-in dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.mSign) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.mSign).getHeight() > 0);
        Dialog grid = ShadowDialog.getLatestDialog();
        // The grid shows an award of 5 on day one and 30 on day seven.
        assertEquals("5", text(grid, R.id.tv_top_one));
        assertEquals("30", text(grid, R.id.tv_top_seven));
        // The button is laid out inside the screen, where a user can tap it.
        Rect shown = new Rect();
        assertTrue(grid.findViewById(R.id.mSign).getGlobalVisibleRect(shown));
        // The button's visible bottom edge must be within the display height.
        assertTrue(shown.bottom <= grid.getContext().getResources().getDisplayMetrics().heightPixels);
        grid.findViewById(R.id.mSign).performClick();

        // The award appears in a new dialog, distinct from the grid, carrying the +5 text.
        Backend.waitUntil("the award", () -> ShadowDialog.getLatestDialog() != grid
                && Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "系统赠送：+ 5"));
        synchronized (store) {
            assertEquals(5, me.wishCount);
        }

        // Opened again the same day, the grid shows day one signed and the button is greyed.
        Dialog success = ShadowDialog.getLatestDialog();
        sign.performClick();
        // Reopening builds a fresh grid dialog, not the success dialog and not the first grid.
        Backend.waitUntil("the grid again", () -> ShadowDialog.getLatestDialog() != success
                && ShadowDialog.getLatestDialog().findViewById(R.id.mSign) != null);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(grid, again);
        // After today's sign the button is no longer clickable.
        assertFalse(again.findViewById(R.id.mSign).isClickable());
        again.findViewById(R.id.iv_cancel).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void aStreakRaisesTheAwardASecondSignADayIsRefusedAndAGapStartsOver() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001622");
        long now = System.currentTimeMillis();
        // The view model is created with the application factory; no screen is involved.
        UserSignViewModel vm = new ViewModelProvider.AndroidViewModelFactory(AppApplication.getInstance())
                .create(UserSignViewModel.class);

        // Signs at now − 3 days, now − 1 day and now. The two-day gap restarts the run, so the
        // second sign pays 5 again. The consecutive third pays 10, giving 5 + 5 + 10 = 20 wishes
        // and a streak of 2.
        setClock(store, now - 3 * DAY);
        signAndWait(vm, 5);
        setClock(store, now - DAY);
        signAndWait(vm, 5);
        setClock(store, now);
        signAndWait(vm, 10);
        synchronized (store) {
            assertEquals(20, me.wishCount);
        }

        vm.signLiveData.setValue(null);
        vm.loadSign();
        // A second sign at the same instant is refused with this toast, and the wish count stays
        // at 20.
        Backend.waitUntil("the refusal", () -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            assertEquals(20, me.wishCount);
        }
        vm.loadSignInfo();
        Backend.waitUntil("the streak", () -> vm.signInfoLiveData.getValue() != null);
        assertEquals(2, vm.signInfoLiveData.getValue().userSign.days);
        assertTrue(vm.signInfoLiveData.getValue().userSign.updateTime.length() > 10);
    }

    /**
     * The live value is cleared first, so the wait cannot be met by the previous sign's result;
     * then this sign's award is checked.
     */
    private static void signAndWait(UserSignViewModel vm, int award) {
        vm.signLiveData.setValue(null);
        vm.loadSign();
        Backend.waitUntil("the sign-in", () -> vm.signLiveData.getValue() != null);
        assertEquals(award, vm.signLiveData.getValue().wishCount);
    }

    /**
     * Pins the store's clock to one instant until it is changed again or restore resets it.
     */
    private static void setClock(Store store, long millis) {
        synchronized (store) {
            store.clock = () -> millis;
        }
    }

    /**
     * Reads a view's text; the view with that id must be a TextView, or the cast throws.
     */
    private static String text(Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }
}
