/*
 * Walks a memorial hall from its front page (MemorialActivity) through the entrance
 * (CemeteryDieTangHomeActivity) to the altar (SacrificeActivity), and checks offerings, scene
 * changes, the recharge dialog and thanking a visitor against the stub Store. The enter, next and
 * open helpers build each started activity with Robolectric and record its controller in opened.
 * closePages then uses that record to stop the shared music and destroy the pages in reverse
 * order. The tests seed halls, offerings and visits under the Store's lock and poll with
 * Backend.waitUntil for toasts, counts and Store state. One test replaces RxJava's io scheduler,
 * and RxJavaPlugins.reset after every test undoes that.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityCemeteryHomeBinding;
import com.solmerel.memories.binding.SacrificeBinding;
import com.solmerel.memories.stubserver.Halls;
import com.solmerel.memories.stubserver.Offerings;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.utils.PreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Offering inside a hall (job 24): from the hall's front page through the entrance to the altar. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class SacrificeActivityTest {

    /**
     * Controllers of the pages opened, in the order they opened; teardown walks the list backwards
     * so the innermost page is destroyed first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void pauseFramesAndKnowSounds() {
        ShadowChoreographer.setPaused(true);
        // Every media source reports a length of 1000 ms and no preparation delay, so the hall's
        // music can be prepared without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Sets up the IM kit, which the toasts and the thanks test rely on.
        AppApplication.getInstance().initServices();
    }

    @After
    public void closePages() {
        // The hall's music plays on a player all screens share: it is stopped as leaving the hall would.
        if (!opened.isEmpty() && opened.get(0).get() instanceof com.solmerel.memories.base.BaseActivity) {
            com.solmerel.memories.base.BaseActivity first = (com.solmerel.memories.base.BaseActivity) opened.get(0).get();
            first.releaseMusic();
            // Turning this off keeps the first page from starting the music again while the pages
            // are being torn down.
            first.setPlayWhenResumed(false);
        }
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
        PreferencesUtils.clear2(AppApplication.getInstance());
        // Reset after every test so the trampoline io scheduler never leaks into the next one.
        RxJavaPlugins.reset();
    }

    @Test
    public void aVisitorOffersFreeThenWithBlessings() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000901");
        Halls.Hall h;
        synchronized (store) {
            // Twenty blessings are enough to pay for the fourth offering, since the free ones cost
            // nothing.
            me.wishCount = 20;
            h = store.halls.add(store, store.userByPhone("13800000902", true), "李九");
        }
        SacrificeActivity altar = enterInside(h);
        SacrificeBinding b = Backend.binding(altar);
        View left = b.leftSacrificeView;
        RecyclerView goods = left.findViewById(R.id.rcyRightRes);
        // ×3 is the free count the altar shows before any offering is made.
        Backend.waitUntil("the free count", () -> Backend.shows(altar.getWindow().getDecorView(), "×3"));

        // Three free offerings a day; the fourth is paid from the blessings.
        for (int i = 0; i < 4; i++) {
            // Each round opens the left offering panel, picks the first goods on the shelf and
            // presses ivBtnJiNian to offer it.
            b.leftImage.performClick();
            Backend.waitUntil("the shelf", () -> goods.getChildCount() > 0);
            goods.getChildAt(0).performClick();
            left.findViewById(R.id.ivBtnJiNian).performClick();
            int made = i + 1;
            // made is an effectively final copy of i + 1 for the lambda, and the wait needs the
            // Store's count, an open altar and the success toast all at once.
            Backend.waitUntil("offering " + made, () -> given(store, h) == made && !altar.isFinishing()
                    && "纪念成功".equals(ShadowToast.getTextOfLatestToast()));
            // Resetting the toasts means the next round's wait sees only that round's own toast.
            ShadowToast.reset();
            Backend.waitUntil("the new free count", () -> Backend.shows(altar.getWindow().getDecorView(),
                    "×" + Math.max(0, 3 - made)));
        }
        synchronized (store) {
            // The three free offerings leave the balance at 20 and the fourth takes 2, which
            // leaves 18; the four offerings together raise smokeValue to 40.
            assertEquals(18, me.wishCount);
            assertEquals(40, h.smokeValue);
        }
        Backend.waitUntil("the balance shown", () -> Backend.shows(left, "18"));
        // The offering history lists them.
        Backend.waitUntil("the history", () -> Backend.shows(b.sacrificeHistoryView, "檀香炉"));
    }

    @Test
    public void theKeeperChangesTheSceneHisGradeAllows() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000903");
        Halls.Hall h;
        synchronized (store) {
            // Here the signed-in user owns the hall, so they are its keeper and get the decorate
            // button.
            h = store.halls.add(store, me, "赵十");
        }
        SacrificeActivity altar = enterInside(h);
        SacrificeBinding b = Backend.binding(altar);
        // textViewW is the decorate button, and for a visitor it stays GONE, as the third test
        // asserts.
        Backend.waitUntil("the decorate button", () -> b.titleBar.textViewW.isShown());
        b.titleBar.textViewW.performClick();
        RecyclerView themes = b.themeView.findViewById(R.id.rcyThemes);
        Backend.waitUntil("the scenes", () -> themes.getChildCount() == 3);
        // The third scene needs a hall of the highest grade (a burning lamp).
        themes.getChildAt(2).performClick();
        b.themeView.findViewById(R.id.tvBtnUseTheme).performClick();
        // The refusal is asserted without waiting, because the toast appears at once on the click.
        assertEquals("点亮长明灯可解锁所有场景", ShadowToast.getTextOfLatestToast());
        // Waits for the list to settle after the refused choice, so that index 0 is a laid-out row
        // when it is tapped.
        Backend.waitUntil("the list redrawn", () -> !themes.hasPendingAdapterUpdates() && !themes.isLayoutRequested());
        themes.getChildAt(0).performClick();
        b.themeView.findViewById(R.id.tvBtnUseTheme).performClick();
        Backend.waitUntil("saved", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            // Saving the first scene stores that theme's id as the hall's insideThemeId.
            assertEquals(store.offerings.themes.get(0).id, h.insideThemeId);
        }
    }

    @Test
    public void aVisitorWithoutFreeOfferingsOrBlessingsIsOfferedARechargeThatStaysUnpaid() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000904");
        Halls.Hall h;
        synchronized (store) {
            h = store.halls.add(store, store.userByPhone("13800000905", true), "钱七");
        }
        synchronized (store) {
            // Today's three free offerings are made already.
            Offerings.Price p = priceOf(store, "檀香炉");
            // Each free offering is both marked as used and recorded as a give, so the altar shows
            // none left and given later counts three.
            for (int i = 0; i < Offerings.FREE_PER_DAY; i++) {
                store.offerings.useFree(store, h.id, me.userId);
                store.offerings.offer(store, h, me, p, Offerings.INSIDE);
            }
        }
        SacrificeActivity altar = enterInside(h);
        SacrificeBinding b = Backend.binding(altar);
        assertEquals(View.GONE, b.titleBar.textViewW.getVisibility());
        View left = b.leftSacrificeView;
        RecyclerView goods = left.findViewById(R.id.rcyRightRes);
        Backend.waitUntil("the free count", () -> Backend.shows(altar.getWindow().getDecorView(), "×0"));
        TextView balance = left.findViewById(R.id.tvWishCount);
        // A newly created user has no blessings, which shows as 0.
        Backend.waitUntil("the balance", () -> "0".contentEquals(balance.getText()));
        b.leftImage.performClick();
        Backend.waitUntil("the shelf", () -> goods.getChildCount() > 0);
        goods.getChildAt(0).performClick();
        left.findViewById(R.id.ivBtnJiNian).performClick();
        Backend.waitUntil("the recharge dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        // The missing balance opens the dialog instead of recording a give, so the count stays at
        // three.
        assertEquals(3, given(store, h));

        // Recharging 100 blessings with Alipay from the hall (job 27): the stand-in cancels, the
        // top-up order stays unpaid and the balance is unchanged.
        android.app.Dialog pay = ShadowDialog.getLatestDialog();
        // Chooses the 100-blessing amount and Alipay, and paying first creates a top-up order on
        // the server.
        pay.findViewById(R.id.rbRecharge100).performClick();
        pay.findViewById(R.id.rbPayByAlipay).performClick();
        pay.findViewById(R.id.tvBtnPay).performClick();
        Backend.waitUntil("the top-up order", () -> {
            synchronized (store) {
                return store.payments.lastOrder(me.userId) != null;
            }
        });
        // The payment ends with 支付失败, so the order is never paid.
        Backend.waitUntil("the cancel", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            com.solmerel.memories.stubserver.Payments.Order o = store.payments.lastOrder(me.userId);
            // The order is a top-up of 100 with payStatus 0, and the user's balance is untouched.
            assertEquals(com.solmerel.memories.stubserver.Payments.TYPE_TOPUP, o.type);
            assertEquals(100, o.topupCount);
            assertEquals(0, o.payStatus);
            assertEquals(0, me.wishCount);
        }
    }

    @Test
    public void theKeeperThanksAVisitorFromTheMessagePanel() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000906");
        Store.User visitor;
        Halls.Hall h;
        Offerings.Visit visit;
        synchronized (store) {
            visitor = store.userByPhone("13800000907", true);
            h = store.halls.add(store, me, "孙八");
            // The visitor's single offering creates a visit, and the last visit is kept so its
            // thanks flag can be checked.
            store.offerings.offer(store, h, visitor, priceOf(store, "檀香炉"), Offerings.INSIDE);
            visit = store.offerings.visits.get(store.offerings.visits.size() - 1);
        }
        // The keeper logs into the IM kit with their number and signature, and is logged out at
        // the end of the test.
        TUIKit.login(me.userNum, me.userSig, null);
        // Requests are made on the thread that asks, so they are answered in the order the scene asks: it loads
        // the visitors twice (on opening, and once the offerings are in), and a late answer would undo the mark.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        SacrificeActivity altar = enterInside(h);
        SacrificeBinding b = Backend.binding(altar);
        View panel = b.themeInclude.getRoot();
        // The message panel starts hidden and opens only when the running marquee is tapped.
        assertEquals(View.GONE, panel.getVisibility());
        Backend.waitUntil("the offerings running by", () -> b.marqueeView.isShown());
        b.marqueeView.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The list is found by position: the panel's first child, then its fourth child, is the
        // visitor list.
        RecyclerView visitors = (RecyclerView) ((ViewGroup) ((ViewGroup) panel).getChildAt(0)).getChildAt(3);
        // Requiring exactly one row and no pending adapter updates means the row reflects loaded
        // data.
        Backend.waitUntil("the visitor", () -> visitors.getChildCount() == 1 && !visitors.hasPendingAdapterUpdates());
        assertEquals("答谢", thanksText(visitors));

        thanksButton(visitors).performClick();
        Backend.waitUntil("the thanks sent", () -> "您的谢意已发送给对方".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            assertEquals(true, visit.thanksStatus);
        }
        // After the thanks the visitors are loaded again, and the row's text must turn to 已谢.
        Backend.waitUntil("the row marked", () -> visitors.getChildCount() == 1 && "已谢".equals(thanksText(visitors)));
        // Logging the IM session out leaves the next test starting from a logged-out state.
        V2TIMManager.getInstance().logout(null);
    }

    /** The 答谢 button of the first visitor row (item_visitor_record), and the text beside it. */
    static View thanksButton(RecyclerView visitors) {
        // Index 5 of the row's first child group is the button, so this breaks if the item
        // layout's child order changes.
        return ((ViewGroup) ((ViewGroup) visitors.getChildAt(0)).getChildAt(0)).getChildAt(5);
    }

    static String thanksText(RecyclerView visitors) {
        // Index 6 is the text view beside the button, and it depends on the same child order.
        return ((TextView) ((ViewGroup) ((ViewGroup) visitors.getChildAt(0)).getChildAt(0)).getChildAt(6)).getText().toString();
    }

    /** The first price of a goods on the shelves. */
    static Offerings.Price priceOf(Store store, String title) {
        // Goods are searched in shelf order, the first one with a matching title wins, and an
        // unknown title throws.
        for (Offerings.Goods g : store.offerings.goods) {
            if (g.title.equals(title)) {
                return g.priceList.get(0);
            }
        }
        throw new IllegalArgumentException(title);
    }

    /**
     * Takes the Store's lock itself, so it is safe to call from polling lambdas; it counts the
     * gives whose memorialId is this hall's id.
     */
    static int given(Store store, Halls.Hall h) {
        synchronized (store) {
            int n = 0;
            for (Offerings.Give g : store.offerings.gives) {
                n += g.memorialId == h.id ? 1 : 0;
            }
            return n;
        }
    }

    /** From the hall's front page: 进入 (the tomb), then the entrance's left door. */
    SacrificeActivity enterInside(Halls.Hall h) {
        return (SacrificeActivity) enter(h, true);
    }

    /** Through the entrance's left door (inside) or right door (the outside scene). */
    Activity enter(Halls.Hall h, boolean inside) {
        // The front page is opened directly from an intent made here, since no earlier page
        // launched it.
        MemorialActivity page = (MemorialActivity) open(new Intent(AppApplication.getInstance(), MemorialActivity.class)
                .putExtra("memorialId", h.id));
        // Waits for the hall's picture, so the page is fully set up before tvMemorial is tapped.
        Backend.waitUntil("the hall's picture", () -> page.isMemorialImageLoaded);
        page.findViewById(R.id.tvMemorial).performClick();
        CemeteryDieTangHomeActivity entrance = (CemeteryDieTangHomeActivity) open(next(page));
        Backend.waitUntil("the scene's picture", () -> entrance.outsideImgLoaded);
        ActivityCemeteryHomeBinding doors = Backend.binding(entrance);
        (inside ? doors.imageView5 : doors.imageView4).performClick();
        return open(next(entrance));
    }

    /**
     * Some pages start activities through the application context rather than through themselves,
     * so both places are checked in turn.
     */
    Intent next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) {
            i = shadowOf(AppApplication.getInstance()).getNextStartedActivity();
        }
        assertNotNull(i);
        return i;
    }

    @SuppressWarnings("unchecked")
    Activity open(Intent intent) {
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            opened.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
