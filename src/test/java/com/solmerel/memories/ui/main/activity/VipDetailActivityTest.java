/*
 * Checks VipDetailActivity's permanent membership purchase and the member area. openFromMineTab
 * opens the buy screen from the mine tab, and payWithAlipay taps buy, then Alipay, returning the
 * new server order found by comparing it with the previous last one. In the first test, a
 * cancelled payment leaves the user unchanged and the page open; an order marked paid in the Store
 * before the app asks closes the page and makes a permanent member of grade 3. The second test
 * sets a gold grade on the server, checks that the member area shows it and opens its three
 * screens, then checks the renew page's price grid.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityTabBarBinding;
import com.solmerel.memories.binding.ActivityVipDetailBinding;
import com.solmerel.memories.binding.VipSpecialZoneBinding;
import com.solmerel.memories.stubserver.Payments;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.utils.PreferencesUtils;

import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.solmerel.memories.ui.main.viewmodel.UserWalletViewModel;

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

/** Buying the permanent membership: Alipay (a stand-in that always cancels) and the server's order state. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VipDetailActivityTest {

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    /** Opens the buy screen from the mine tab and waits for the profile and the price. */
    static VipDetailActivity openFromMineTab() {
        // Package access lets other tests reuse this; the caller must already be signed in.
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        ((ViewGroup) ((ActivityTabBarBinding) Backend.binding(tabs)).tabLayout.getChildAt(0)).getChildAt(3).performClick();
        // The mine tab's views exist only once its page is built, so the lookup may return null
        // for a while.
        Backend.waitUntil("the mine tab", () -> tabs.findViewById(R.id.ll_user_vip) != null
                && tabs.findViewById(R.id.ll_user_vip).isShown());
        tabs.findViewById(R.id.ll_user_vip).performClick();
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(VipDetailActivity.class.getName(), next.getComponent().getClassName());
        VipDetailActivity page = Robolectric.buildActivity(VipDetailActivity.class, next).setup().get();
        // ViewModelProvider on the same activity returns the view model that activity already
        // holds, so this reads the prices the page itself loaded.
        Backend.waitUntil("the profile and the price", () -> page.userInfo != null
                && new ViewModelProvider(page).get(UserWalletViewModel.class).vipPriceListLiveData.getValue() != null);
        return page;
    }

    /** Taps buy, then Alipay; returns the order the server made once it exists. */
    static Payments.Order payWithAlipay(VipDetailActivity page, Store store, Store.User me) {
        // The last order before the tap, read under the Store's lock; it is null if the user has
        // none yet.
        Payments.Order before;
        synchronized (store) {
            before = store.payments.lastOrder(me.userId);
        }
        ((ActivityVipDetailBinding) Backend.binding(page)).buyButton.performClick();
        // Buying opens a dialog for choosing the payment type, and mTypeAli chooses Alipay.
        ShadowDialog.getLatestDialog().findViewById(R.id.mTypeAli).performClick();
        Payments.Order[] made = new Payments.Order[1];
        Backend.waitUntil("the order", () -> {
            synchronized (store) {
                made[0] = store.payments.lastOrder(me.userId);
            }
            // Reference comparison tells the new order from the one seen before the tap.
            return made[0] != null && made[0] != before;
        });
        return made[0];
    }

    @Test
    public void aCancelledAlipayPaymentLeavesTheUserUnpaidAndAPaidOrderMakesAPermanentMember() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001701");
        VipDetailActivity page = openFromMineTab();

        Payments.Order cancelled = payWithAlipay(page, store, me);
        // The page shows the server's answer that the order is unpaid.
        Backend.waitUntil("the server's answer", () -> "没有支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Payments.TYPE_MEMBER, cancelled.type);
        assertEquals(19900, cancelled.amount);
        assertEquals(0, cancelled.payStatus);
        assertFalse(me.permanentMemberStatus);
        // After an unpaid order the page stays open, so the user can try again.
        assertFalse(page.isFinishing());

        // The next order is paid (as the payment service's notice would settle it) before the app asks.
        Payments.Order paid = payWithAlipay(page, store, me);
        synchronized (store) {
            assertTrue(store.markPaid(paid.outTradeNo));
        }
        // The page closes itself once the server reports the order paid.
        Backend.waitUntil("the paid order", page::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The membership flag is also saved on the device.
        assertTrue(PreferencesUtils.getBoolean2(page, "permanentMemberStatus", false));
        // The profile is loaded again afterwards and must show the new status.
        Backend.waitUntil("the profile again", () -> page.userInfo.permanentMemberStatus);
        assertTrue(me.permanentMemberStatus);
        assertEquals(3, me.grade);
        assertEquals(0, cancelled.payStatus);
    }

    /** The member area (reached only from code nothing calls) and the screens it opens. */
    @Test
    public void theMemberAreaShowsTheServersGradeAndOpensItsScreens() {
        // The grade and end time the member area must show come from the server's record.
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001702");
        synchronized (store) {
            me.grade = 2;
            me.gradeEndTime = "2030-05-01 00:00:00";
        }
        VipSpecialZoneActivity zone = Robolectric.buildActivity(VipSpecialZoneActivity.class).setup().get();
        // The grade label and the date part of gradeEndTime are shown as one text.
        Backend.waitUntil("the grade", () -> Backend.shows(zone.getWindow().getDecorView(), "黄金VIP会员至2030-05-01"));
        VipSpecialZoneBinding b = Backend.binding(zone);
        // opened[i] is the screen that tapping taps[i] must start; the two arrays are paired by
        // index.
        Class<?>[] opened = {AutoRenewManagerActivity.class, VipContrastActivity.class, VipDetailActivity.class};
        android.view.View[] taps = {b.countText, b.labelText, b.priceText};
        for (int i = 0; i < taps.length; i++) {
            // isShown fails if the view or any parent is hidden, so each entry must be visible
            // before it is tapped.
            assertTrue(taps[i].isShown());
            taps[i].performClick();
            Intent next = shadowOf(zone).getNextStartedActivity();
            assertEquals(opened[i].getName(), next.getComponent().getClassName());
            // Each screen is built from the started intent so that it must also set up without
            // failing.
            Robolectric.buildActivity(opened[i].asSubclass(android.app.Activity.class), next).setup();
        }

        // Opening or renewing: the server's money prices in a grid.
        VipRenewActivity renew = Robolectric.buildActivity(VipRenewActivity.class,
                new Intent().putExtra("seniorVip", true)).setup().get();
        // seniorVip is set to true; the page must list both prices and the renew label.
        Backend.waitUntil("the prices", () -> Backend.shows(renew.getWindow().getDecorView(), "永久会员 ¥")
                && Backend.shows(renew.getWindow().getDecorView(), "一年黄金会员 ¥")
                && Backend.shows(renew.getWindow().getDecorView(), "续费"));
    }
}
