/*
 * Checks the wallet screen, reached from the mine tab, whose balance is the user's wishCount on
 * the stub server. The test exchanges 400 blessings for a year of gold membership, leaving 35,
 * then tops up 50 blessings through Alipay twice. The first order is cancelled and changes
 * nothing; the second is marked paid in the Store before the app asks, and the balance becomes 85.
 * pay() spots the order a tap creates by comparing it with the user's previous last order. The
 * h2000dp qualifier gives a tall screen so that the views under test count as shown.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityTabBarBinding;
import com.solmerel.memories.binding.ActivityUserWalletBinding;
import com.solmerel.memories.stubserver.Payments;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet: the server's blessing balance, exchanging blessings for membership, topping up. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h2000dp")
public class UserWalletActivityTest {

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    /** Opens the wallet from the mine tab and waits for the server's balance. */
    static UserWalletActivity openFromMineTab(int balance) {
        // Shared with other tests through package access; the caller must already be signed in and
        // must have set the expected balance on the server.
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        ((ViewGroup) ((ActivityTabBarBinding) Backend.binding(tabs)).tabLayout.getChildAt(0)).getChildAt(3).performClick();
        // The mine tab's views exist only once its page is built, so the lookup may return null
        // for a while.
        Backend.waitUntil("the mine tab", () -> tabs.findViewById(R.id.ll_user_money) != null
                && tabs.findViewById(R.id.ll_user_money).isShown());
        tabs.findViewById(R.id.ll_user_money).performClick();
        // Robolectric does not launch the started intent, so the wallet is built below from that
        // same intent.
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(UserWalletActivity.class.getName(), next.getComponent().getClassName());
        UserWalletActivity wallet = Robolectric.buildActivity(UserWalletActivity.class, next).setup().get();
        ActivityUserWalletBinding b = Backend.binding(wallet);
        // The balance is shown as plain text in emptyText; a balance of 400 must read "400".
        Backend.waitUntil("the balance", () -> String.valueOf(balance).equals(b.emptyText.getText().toString()));
        return wallet;
    }

    @Test
    public void blessingsAreExchangedForAYearOfGoldAndATopUpCountsOnlyOnceTheOrderIsPaid() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001711");
        synchronized (store) {
            // The balance the wallet will show, set while holding the Store's lock like every
            // other change to it.
            me.wishCount = 400;
        }
        UserWalletActivity wallet = openFromMineTab(400);
        ActivityUserWalletBinding b = Backend.binding(wallet);
        View screen = wallet.getWindow().getDecorView();

        // Tapping balanceText opens the exchange dialog, and its OK button below asks the server
        // to exchange.
        b.balanceText.performClick();
        Backend.waitUntil("the exchange dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.mOk).performClick();
        // 400 − 365 = 35, and the history must list the exchange as "-365".
        Backend.waitUntil("the exchange", () -> "35".equals(b.emptyText.getText().toString())
                && Backend.shows(screen, "兑换一年黄金会员") && Backend.shows(screen, "-365"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // Server side: the balance went down, the grade became 2 and an end time was set.
        assertEquals(35, me.wishCount);
        assertEquals(2, me.grade);
        assertFalse(me.gradeEndTime.isEmpty());

        // Top up 50 blessings with Alipay: the stand-in cancels, the server says unpaid, nothing changes.
        b.balanceUnitText.performClick();
        // Tapping balanceUnitText opens the top-up panel.
        assertTrue(b.layoutRelative.isShown());
        b.radioOther.performClick();
        // radioOther is the 50-blessing choice, priced at 5.00.
        assertEquals("5.00", b.expenseText.getText().toString());
        Payments.Order cancelled = pay(b, store, me);
        Backend.waitUntil("the server's answer", () -> "没有支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Payments.TYPE_TOPUP, cancelled.type);
        // The order's amount is 500, the 5.00 price in hundredths.
        assertEquals(500, cancelled.amount);
        assertEquals(35, me.wishCount);
        // A cancelled payment must not change the server's balance or the one shown.
        assertEquals("35", b.emptyText.getText().toString());

        // The next order is paid (as the payment service's notice would settle it) before the app asks.
        Payments.Order paid = pay(b, store, me);
        synchronized (store) {
            // markPaid returns true for an order the Store knows, so this also proves the right
            // order was found.
            assertTrue(store.markPaid(paid.outTradeNo));
        }
        // 35 + 50 = 85, and the history must list the top-up as "+50".
        Backend.waitUntil("the paid top-up", () -> "85".equals(b.emptyText.getText().toString())
                && Backend.shows(screen, "充值祝福") && Backend.shows(screen, "+50"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The top-up panel closes once the payment succeeds.
        assertFalse(b.layoutRelative.isShown());
        assertEquals(85, me.wishCount);
        // Paying the second order leaves the cancelled first one unpaid.
        assertEquals(0, cancelled.payStatus);
    }

    /** Taps pay; returns the order the server made once it exists. */
    private static Payments.Order pay(ActivityUserWalletBinding b, Store store, Store.User me) {
        // The last order before the tap, read under the Store's lock; it is null if the user has
        // none yet.
        Payments.Order before;
        synchronized (store) {
            before = store.payments.lastOrder(me.userId);
        }
        // titleText is the pay button of the top-up panel.
        b.titleText.performClick();
        // A one-slot array lets the lambda hand the order it found back to this method.
        Payments.Order[] made = new Payments.Order[1];
        Backend.waitUntil("the order", () -> {
            synchronized (store) {
                made[0] = store.payments.lastOrder(me.userId);
            }
            // A new order is a different object from the one seen before the tap, so reference
            // comparison is enough here.
            return made[0] != null && made[0] != before;
        });
        return made[0];
    }
}
