package com.solmerel.memories.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.WishLatterAdapter;
import com.solmerel.memories.bean.WishInfo;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.FragmentTabHomeBinding;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.main.activity.TabBarActivity;
import com.solmerel.memories.utils.PreferencesUtils;

import java.util.List;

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

/** Blessing, boosting and deleting wishes from the home wall. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeWishActionsTest {

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    private static Store.Wish wish(Store store, Store.User author, String content) {
        synchronized (store) {
            Store.Wish w = new Store.Wish();
            w.id = store.newId();
            w.userId = author.userId;
            w.content = content;
            w.createTime = store.timestamp();
            store.wishes.add(w);
            return w;
        }
    }

    /** The home tab opened, once it shows every text. */
    private static FragmentTabHomeBinding openHome(String... texts) {
        TabBarActivity activity = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        FragmentTabHomeBinding home = DataBindingUtil.findBinding(activity.findViewById(R.id.refreshLayout));
        for (String text : texts) {
            Backend.waitUntil(text, () -> row(home, text) != null);
        }
        return home;
    }

    /**
     * The wall's card showing text, or null; only a card that is bound to the adapter's current
     * data counts (while the wall reloads, old cards stay on screen for a moment).
     */
    static View row(FragmentTabHomeBinding home, String text) {
        List<WishInfo> data = ((WishLatterAdapter) home.recyclerView.getAdapter()).getData();
        for (int i = 0; i < home.recyclerView.getChildCount(); i++) {
            View child = home.recyclerView.getChildAt(i);
            int position = home.recyclerView.getChildAdapterPosition(child);
            if (Backend.shows(child, text) && position >= 0 && position < data.size()
                    && data.get(position).getContent().equals(text)) {
                return child;
            }
        }
        return null;
    }

    private static String text(FragmentTabHomeBinding home, String row, int id) {
        return ((TextView) row(home, row).findViewById(id)).getText().toString();
    }

    private static void bless(FragmentTabHomeBinding home, String row) {
        row(home, row).findViewById(R.id.tvWish).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.m_send_blessing).performClick();
    }

    @Test
    public void blessBoostAndDeleteFromTheWall() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000504");
        Store.User other;
        synchronized (store) {
            me.wishCount = 30;
            other = store.userByPhone("13800000514", true);
        }
        Store.Wish theirs = wish(store, other, "Their wish to bless");
        Store.Wish mine = wish(store, me, "My wish to delete");
        FragmentTabHomeBinding home = openHome("Their wish to bless", "My wish to delete");
        Backend.waitUntil("the balance", () -> PreferencesUtils.getInt2(AppApplication.getInstance(), "userBlessingCount", 0) == 30);

        bless(home, "Their wish to bless");
        Backend.waitUntil("the blessing on the card", () -> text(home, "Their wish to bless", R.id.tvWish).equals("10"));
        assertEquals(20, PreferencesUtils.getInt2(AppApplication.getInstance(), "userBlessingCount", 0));
        synchronized (store) {
            assertEquals(10, theirs.giveWishCount);
            assertEquals(20, me.wishCount);
        }

        row(home, "Their wish to bless").findViewById(R.id.tvPraise).performClick();
        Backend.waitUntil("the boost on the card", () -> text(home, "Their wish to bless", R.id.tvPraise).equals("1"));

        // Blessing one's own wish is refused before any request.
        row(home, "My wish to delete").findViewById(R.id.tvWish).performClick();
        assertEquals("不可以给自己送祝福哦", ShadowToast.getTextOfLatestToast());

        row(home, "My wish to delete").findViewById(R.id.ll_item_delete).performClick();
        Backend.waitUntil("the card gone", () -> row(home, "My wish to delete") == null);
        synchronized (store) {
            assertFalse(store.wishes.contains(mine));
            assertEquals(10, theirs.giveWishCount);
        }
    }

    @Test
    public void aWishIsBoostedOnceAndBlessedOnlyWithinTheBalance() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000505");
        Store.User other;
        synchronized (store) {
            me.wishCount = 5;
            other = store.userByPhone("13800000515", true);
        }
        Store.Wish theirs = wish(store, other, "A wish with limits");
        FragmentTabHomeBinding home = openHome("A wish with limits");
        Backend.waitUntil("the balance", () -> PreferencesUtils.getInt2(AppApplication.getInstance(), "userBlessingCount", 0) == 5);

        bless(home, "A wish with limits");
        Backend.waitUntil("the refusal", () -> "祝福不足，当前祝福：5".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", text(home, "A wish with limits", R.id.tvWish));
        assertEquals(5, PreferencesUtils.getInt2(AppApplication.getInstance(), "userBlessingCount", 0));

        row(home, "A wish with limits").findViewById(R.id.tvPraise).performClick();
        Backend.waitUntil("the boost", () -> text(home, "A wish with limits", R.id.tvPraise).equals("1"));
        row(home, "A wish with limits").findViewById(R.id.tvPraise).performClick();
        Backend.waitUntil("the second boost refused", () -> "您已经助力过了".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            assertEquals(0, theirs.giveWishCount);
            assertEquals(1, theirs.helpCount);
        }
    }
}
