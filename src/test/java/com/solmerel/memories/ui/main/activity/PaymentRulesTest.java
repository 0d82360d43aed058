/*
 * Tests payment and exchange rules that rest on server state. In the first test, a WeChat order is
 * made but never paid; once the store marks it paid, the user becomes a permanent member, and both
 * the buy button and a direct pay request are refused without a new order. In the second test, the
 * wallet shows a balance the server has since lowered: the exchange is refused with the server's
 * count, and a reopened wallet with the short balance refuses without opening the dialog.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityUserWalletBinding;
import com.solmerel.memories.binding.ActivityVipDetailBinding;
import com.solmerel.memories.stubserver.Payments;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.main.viewmodel.UserWalletViewModel;
import com.solmerel.memories.utils.PreferencesUtils;

import androidx.lifecycle.ViewModelProvider;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** What a payment or an exchange rests on: only a paid order counts, and only blessings the server holds are spent. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h2000dp")
public class PaymentRulesTest {

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void weChatPayWithoutWeChatLeavesTheOrderUnpaidAndAPermanentMemberIsNotSoldItAgain() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001721");
        VipDetailActivity page = Robolectric.buildActivity(VipDetailActivity.class).setup().get();
        // Both the profile and the price list must be loaded before the buy button is used.
        Backend.waitUntil("the profile and the price", () -> page.userInfo != null
                && new ViewModelProvider(page).get(UserWalletViewModel.class).vipPriceListLiveData.getValue() != null);

        // The OpenSDK finds no WeChat app: the order is made, nothing pays it, nothing is asked or granted.
        ((ActivityVipDetailBinding) Backend.binding(page)).buyButton.performClick();
        // mTypeWX chooses WeChat in the payment-type dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.mTypeWX).performClick();
        Backend.waitUntil("the WeChat order", () -> {
            synchronized (store) {
                return store.payments.lastOrder(me.userId) != null;
            }
        });
        // Three more seconds of idling let any late callback run; nothing may change during them.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Payments.Order order = store.payments.lastOrder(me.userId);
        assertEquals(2, order.mode);
        // payStatus stays 0 because nothing in this test has paid the order yet.
        assertEquals(0, order.payStatus);
        // No toast at all means the app reported neither success nor failure.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(me.permanentMemberStatus);
        assertFalse(page.isFinishing());

        // A permanent member: the screen says so, and the server refuses an order made anyway.
        synchronized (store) {
            // markPaid settles the order in the store, and the reload below shows it makes me a
            // permanent member.
            store.markPaid(order.outTradeNo);
        }
        // The page holds an older copy of the profile, so it is loaded again.
        new ViewModelProvider(page).get(UserWalletViewModel.class).loadUserInfo(String.valueOf(me.userId));
        Backend.waitUntil("the member's profile", () -> page.userInfo.permanentMemberStatus);
        ((ActivityVipDetailBinding) Backend.binding(page)).buyButton.performClick();
        // This refusal comes from the page itself, before any order is requested.
        assertEquals("您已经是永久会员", ShadowToast.getTextOfLatestToast());
        // Asking for payment info directly skips the page's check, so the server must refuse.
        new ViewModelProvider(page).get(UserWalletViewModel.class).requestPayInfo(1);
        // The second toast is the server's refusal.
        Backend.waitUntil("the refusal", () -> ShadowToast.shownToastCount() == 2);
        assertEquals("您已经是永久会员", ShadowToast.getTextOfLatestToast());
        // assertSame proves no new order was created after the refusal.
        assertSame(order, store.payments.lastOrder(me.userId));
    }

    @Test
    public void anExchangeSpendsOnlyTheBlessingsTheServerHolds() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001722");
        synchronized (store) {
            me.wishCount = 400;
        }
        UserWalletActivity wallet = Robolectric.buildActivity(UserWalletActivity.class).setup().get();
        ActivityUserWalletBinding b = Backend.binding(wallet);
        Backend.waitUntil("the balance", () -> "400".equals(b.emptyText.getText().toString()));

        // Spent elsewhere meanwhile: the wallet still shows 400, the server refuses.
        synchronized (store) {
            // The store is lowered without telling the app, so the wallet still shows 400.
            me.wishCount = 100;
        }
        b.balanceText.performClick();
        Backend.waitUntil("the exchange dialog", () -> ShadowDialog.getLatestDialog() != null);
        // mOk confirms the exchange in the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.mOk).performClick();
        Backend.waitUntil("the refusal", () -> "祝福不足，当前祝福：100".equals(ShadowToast.getTextOfLatestToast()));
        // The server neither took blessings nor raised the grade.
        assertEquals(100, me.wishCount);
        assertEquals(0, me.grade);
        assertEquals("400", b.emptyText.getText().toString());

        // With the balance shown short, the wallet doesn't ask.
        UserWalletActivity again = Robolectric.buildActivity(UserWalletActivity.class).setup().get();
        ActivityUserWalletBinding b2 = Backend.binding(again);
        Backend.waitUntil("the balance", () -> "100".equals(b2.emptyText.getText().toString()));
        // The dialogs are counted before the tap to prove that no new one is shown.
        int dialogs = ShadowDialog.getShownDialogs().size();
        b2.balanceText.performClick();
        // One second of idling gives a dialog time to appear if one were going to.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The shown balance of 100 is short, so the wallet refuses locally with a toast.
        assertEquals("您的祝福数目不足，请充值", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
