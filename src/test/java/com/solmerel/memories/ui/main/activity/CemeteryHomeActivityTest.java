/*
 * Robolectric tests that drive the outside memorial scene through its views while reading and
 * changing the Store directly. Each test signs in, adds a hall to the store, opens the scene
 * through the shared SacrificeActivityTest helper, then clicks through dialogs and lists. The
 * looper is paused and server replies arrive later, so every check that depends on them waits in
 * Backend.waitUntil. Every read or write of the store holds the store's lock. One test shows that
 * a lamp order stays unpaid and unlit until the store marks it paid; the other covers the scene
 * picker's grade lock and the portrait dialog.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.CemeteryHomeBinding;
import com.solmerel.memories.stubserver.Halls;
import com.solmerel.memories.stubserver.Offerings;
import com.solmerel.memories.stubserver.Payments;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The outside scene (job 25): lighting an eternal lamp, paid for with money, and its history. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class CemeteryHomeActivityTest {

    private final SacrificeActivityTest pages = new SacrificeActivityTest();

    @Before
    public void pauseFramesAndKnowSounds() {
        // Runs before any page is built, so every test starts from the same frame and media state.
        pages.pauseFramesAndKnowSounds();
    }

    @After
    public void closePages() {
        // Closes every page the helper opened, so no activity outlives its test.
        pages.closePages();
    }

    @Test
    public void aLampIsLitOnlyOnceItsOrderIsPaid() {
        Store store = Backend.server().store;
        // The signed-in buyer is not the hall's owner, who is a second user made in the store, so
        // the lamp is bought for someone else's hall.
        Store.User me = Backend.signIn("13800000911");
        Halls.Hall h;
        synchronized (store) {
            h = store.halls.add(store, store.userByPhone("13800000912", true), "孙五");
        }
        // The cast relies on the helper opening this scene for the hall it is given.
        CemeteryHomeActivity scene = (CemeteryHomeActivity) pages.enter(h, false);
        CemeteryHomeBinding b = Backend.binding(scene);

        // The lamp history (none yet), and from it the lamp picker.
        Backend.waitUntil("the scene", () -> b.contentLayout.isShown());
        // Tapping the content area opens the lamp history dialog, which at this point lists
        // nothing.
        b.contentLayout.performClick();
        Dialog history = ShadowDialog.getLatestDialog();
        assertTrue(history.isShowing());
        history.findViewById(R.id.btnLight).performClick();
        // The lamp list lives inside cmdView, which the history dialog's light button reveals.
        RecyclerView lamps = b.cmdView.findViewById(R.id.rcyCmd);
        Backend.waitUntil("the lamps", () -> lamps.getChildCount() == 4);
        // The second of the four rows is the lamp later expected to be named 平安灯.
        lamps.getChildAt(1).performClick();
        // Each price shows its cost a day by its period: a month at ¥6, a year at ¥60, for ever.
        View prices = b.cmdView.findViewById(R.id.rv_category);
        Backend.waitUntil("the prices", () -> Backend.shows(prices, "无限期"));
        // Worked number for the month period: ¥6 over 30 days is 0.2 a day.
        assertTrue(Backend.shows(prices, "仅0.2元/天"));

        // Alipay: the stand-in cancels; the order stays unpaid and nothing is lit.
        Payments.Order order = light(b, store, me);
        Backend.waitUntil("the cancel", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Payments.TYPE_GOODS, order.type);
        assertEquals(19900, order.amount);
        assertEquals(h.id, order.memorialId);
        synchronized (store) {
            // A pay status of 0 means the order is still unpaid.
            assertEquals(0, order.payStatus);
            assertTrue(store.offerings.litLamps(h.id, store.now()).isEmpty());
        }

        // Once the payment service's notice settles the order, the lamp burns for ever, the buyer
        // gets its blessings, and the history lists it.
        synchronized (store) {
            // markPaid must return true, meaning it found the order by its trade number and
            // settled it.
            assertTrue(store.markPaid(order.outTradeNo));
            Offerings.Give lamp = store.offerings.litLamps(h.id, store.now()).get(0);
            assertEquals("平安灯", lamp.title);
            assertEquals(5000, me.wishCount);
        }
        b.contentLayout.performClick();
        // The history dialog is opened again, so the latest dialog is the new copy that holds the
        // refreshed list.
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Backend.waitUntil("the history", () -> Backend.shows(list, "祈福心灯：平安灯") && Backend.shows(list, "永久点亮"));
    }

    @Test
    public void theKeeperChangesTheOutsideSceneAndOpensThePortrait() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000913");
        Halls.Hall h;
        synchronized (store) {
            h = store.halls.add(store, me, "周六");
        }
        CemeteryHomeActivity scene = (CemeteryHomeActivity) pages.enter(h, false);
        CemeteryHomeBinding b = Backend.binding(scene);
        // The toolbar's textViewW is the button that opens the scene picker.
        Backend.waitUntil("the decorate button", () -> b.toolbarBinding.textViewW.isShown());
        b.toolbarBinding.textViewW.performClick();
        RecyclerView themes = b.themeView.findViewById(R.id.rcyThemes);
        // Waiting for the adapter to settle keeps the row positions stable before rows are clicked
        // by index.
        Backend.waitUntil("the scenes", () -> themes.getChildCount() == 3 && !themes.hasPendingAdapterUpdates());
        // The second scene needs a middle-grade hall; the first one is open to it.
        themes.getChildAt(1).performClick();
        b.themeView.findViewById(R.id.tvBtnUseTheme).performClick();
        // The toast appears straight after the tap, so it is checked without waiting.
        assertEquals("点亮长明灯可解锁所有场景", ShadowToast.getTextOfLatestToast());
        // After the refusal the list redraws, and row 0 must be clicked only once the layout is
        // current.
        Backend.waitUntil("the list redrawn", () -> !themes.hasPendingAdapterUpdates() && !themes.isLayoutRequested());
        themes.getChildAt(0).performClick();
        b.themeView.findViewById(R.id.tvBtnUseTheme).performClick();
        Backend.waitUntil("saved", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            // Three inside scenes come first, then the three outside ones.
            assertEquals(store.offerings.themes.get(3).id, h.outsideThemeId);
        }

        // The hall's name row opens its portrait.
        b.infoRow.performClick();
        Dialog portrait = ShadowDialog.getLatestDialog();
        assertTrue(portrait.isShowing());
        portrait.findViewById(R.id.pic1).performClick();
        // Tapping the picture closes the portrait dialog.
        assertTrue(!portrait.isShowing());
    }

    /** Lights the chosen lamp with Alipay; returns the order the server made. */
    private static Payments.Order light(CemeteryHomeBinding b, Store store, Store.User me) {
        // The user's last order is noted first, so a new one can be told apart by reference.
        Payments.Order before;
        synchronized (store) {
            before = store.payments.lastOrder(me.userId);
        }
        // The light button opens the payment dialog.
        b.cmdView.findViewById(R.id.ivBtnCmdDianLiang).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        pay.findViewById(R.id.rbPayByAlipay).performClick();
        pay.findViewById(R.id.tvBtnPay).performClick();
        Payments.Order[] made = new Payments.Order[1];
        // The lambda cannot assign a local, so the one-slot array carries the result out; polling
        // stops once the last order is a different object from the snapshot.
        Backend.waitUntil("the order", () -> {
            synchronized (store) {
                made[0] = store.payments.lastOrder(me.userId);
            }
            return made[0] != null && made[0] != before;
        });
        return made[0];
    }
}
