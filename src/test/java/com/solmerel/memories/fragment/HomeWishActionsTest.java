/*
 * Tests the home tab's wish wall under Robolectric against the stub server's Store. Each test puts
 * wishes straight into the store, opens TabBarActivity, and acts on cards through the row, tap,
 * bless and swipe helpers, which all first wait for a card bound to the adapter's current data.
 * Results are checked in three places: the card's text, the blessing balance kept in preferences
 * under userBlessingCount, and the live wish objects in the store, always read under the store's
 * lock. Frames are paused before each test and preferences are cleared after it, so a balance
 * saved by one test cannot satisfy another test's wait.
 */
package com.solmerel.memories.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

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
        // While paused, frame callbacks are not run automatically, so layout and animation move
        // only as the looper's clock is advanced.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void clearPreferences() {
        // The balance waits below read userBlessingCount from these preferences, so a value left
        // here would let the next test's wait pass before its own load.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    /**
     * Appends the wish under the store's lock, the lock every test here takes before touching the
     * store. The live entry is returned, so its counters such as giveWishCount can be read later.
     */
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
        // setup() takes the activity through create, start and resume, so the home fragment and
        // its binding exist right after this line.
        TabBarActivity activity = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        // The binding is reached through the refresh layout, one of the views it binds.
        FragmentTabHomeBinding home = DataBindingUtil.findBinding(activity.findViewById(R.id.refreshLayout));
        for (String text : texts) {
            // The first pass only proves each seeded wish has appeared once; a later reload may
            // still replace those cards.
            Backend.waitUntil(text, () -> row(home, text) != null);
        }
        // Events that other screens left on the app's buses (a changed profile, a new wish) make
        // the wall load again as it opens; the cards are used once no new page has come for 30 rounds.
        Backend.waitUntilSettled("the wall to settle", home.recyclerView);
        // Waited for again because the settled load can have rebound the cards seen before it, and
        // row accepts only cards bound to the current data.
        for (String text : texts) {
            Backend.waitUntil(text, () -> row(home, text) != null);
        }
        return home;
    }

    /**
     * The wall's card showing text, or null; only a card that is bound to the adapter's current
     * data counts (while the wall reloads, old cards stay on screen for a moment).
     */
    public static View row(FragmentTabHomeBinding home, String text) {
        // The wall's adapter is cast to WishLatterAdapter to reach the list that positions index
        // into.
        List<WishInfo> data = ((WishLatterAdapter) home.recyclerView.getAdapter()).getData();
        for (int i = 0; i < home.recyclerView.getChildCount(); i++) {
            View child = home.recyclerView.getChildAt(i);
            // A child that is not bound to a position gives -1 here, which the range check
            // rejects.
            int position = home.recyclerView.getChildAdapterPosition(child);
            // Both tests are needed: during a reload a view can still show the text while its
            // position now holds a different wish. For example, with data of size 1, a stale child
            // at position 2 is skipped.
            if (Backend.shows(child, text) && position >= 0 && position < data.size()
                    && data.get(position).getContent().equals(text)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Gives an empty string while the card is not bound, so a waitUntil comparing with equals
     * keeps polling instead of failing on a null card.
     */
    private static String text(FragmentTabHomeBinding home, String row, int id) {
        View card = row(home, row);
        return card == null ? "" : ((TextView) card.findViewById(id)).getText().toString();
    }

    /** Taps a view of a card once the card is bound (the wall may be reloading). */
    private static void tap(FragmentTabHomeBinding home, String row, int id) {
        Backend.waitUntil(row, () -> row(home, row) != null);
        // The card is looked up again because the wait's condition does not hand it back.
        row(home, row).findViewById(id).performClick();
    }

    /** Blesses a card with the count at position of the dialog's grid (×10, ×88, ×365, other). */
    private static void bless(FragmentTabHomeBinding home, String row, int position) {
        // Tapping the blessing count on a card opens the blessing dialog, which becomes the latest
        // dialog.
        tap(home, row, R.id.tvWish);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView counts = dialog.findViewById(R.id.m_recyclerView);
        // The grid of counts fills later; waiting for all four cells keeps getChildAt(position)
        // from returning null.
        Backend.waitUntil("the blessing counts", () -> counts.getChildCount() == 4);
        // The count is selected first and sent second; the send button uses whichever cell was
        // picked last.
        counts.getChildAt(position).performClick();
        dialog.findViewById(R.id.m_send_blessing).performClick();
    }

    /** Swipes a card to the left, as a finger opens its menu. */
    private static void swipe(FragmentTabHomeBinding home, String row) {
        Backend.waitUntil(row, () -> row(home, row) != null);
        View card = row(home, row);
        // Halfway down the card, so every event of the gesture stays inside it.
        float y = card.getHeight() / 2f;
        // All four events share this downTime, which marks them as one gesture; each event is 10
        // ms after the one before.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // x runs 300 → 250 → 100 and lifts at 100, a drag of 200 pixels to the left made in two
        // moves.
        float[] xs = {300, 250, 100, 100};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 10, actions[i], xs[i], y, 0);
            // Dispatched to the card itself rather than to the list, so the card's own touch
            // handling receives the gesture.
            card.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void blessBoostAndDeleteFromTheWall() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000504");
        Store.User other;
        synchronized (store) {
            // The balance is set on the server side; the app learns it only when it loads, which
            // the balance wait below confirms.
            me.wishCount = 100;
            other = store.userByPhone("13800000514", true);
        }
        Store.Wish theirs = wish(store, other, "Their wish to bless");
        Store.Wish mine = wish(store, me, "My wish to delete");
        FragmentTabHomeBinding home = openHome("Their wish to bless", "My wish to delete");
        // Blessing before the balance arrives could be refused against an old value, so this wait
        // has to come first.
        Backend.waitUntil("the balance", () -> PreferencesUtils.getInt2(AppApplication.getInstance(), "userBlessingCount", 0) == 100);

        // Position 1 is the ×88 cell in the order listed on bless.
        bless(home, "Their wish to bless", 1);
        Backend.waitUntil("the blessing on the card", () -> text(home, "Their wish to bless", R.id.tvWish).equals("88"));
        // 100 − 88 leaves 12, and the same figure must show in the app's preferences and in the
        // store.
        assertEquals(12, PreferencesUtils.getInt2(AppApplication.getInstance(), "userBlessingCount", 0));
        synchronized (store) {
            assertEquals(88, theirs.giveWishCount);
            assertEquals(12, me.wishCount);
        }

        // tvPraise is the boost button; one boost raises its count from 0 to 1.
        tap(home, "Their wish to bless", R.id.tvPraise);
        Backend.waitUntil("the boost on the card", () -> text(home, "Their wish to bless", R.id.tvPraise).equals("1"));

        // Blessing one's own wish is refused before any request.
        tap(home, "My wish to delete", R.id.tvWish);
        // The toast is read right away with no wait, because the refusal happens without a
        // request.
        assertEquals("不可以给自己送祝福哦", ShadowToast.getTextOfLatestToast());

        // Only one's own card opens its delete button to a swipe.
        swipe(home, "Their wish to bless");
        // Their card stays closed even after being swiped.
        assertFalse(row(home, "Their wish to bless").findViewById(R.id.ll_item_delete).isShown());
        // My card is checked before it is swiped, so the true result below can only come from the
        // swipe.
        assertFalse(row(home, "My wish to delete").findViewById(R.id.ll_item_delete).isShown());
        swipe(home, "My wish to delete");
        assertTrue(row(home, "My wish to delete").findViewById(R.id.ll_item_delete).isShown());
        tap(home, "My wish to delete", R.id.ll_item_delete);
        // The store is checked first, then the screen, so a card that only drops out of view does
        // not pass for a deletion.
        Backend.waitUntil("the wish deleted", () -> {
            synchronized (store) {
                return !store.wishes.contains(mine);
            }
        });
        Backend.waitUntil("the card gone", () -> row(home, "My wish to delete") == null);
        synchronized (store) {
            // Deleting my wish leaves the blessing on theirs unchanged at 88.
            assertEquals(88, theirs.giveWishCount);
        }
    }

    @Test
    public void aWishIsBoostedOnceAndBlessedOnlyWithinTheBalance() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000505");
        Store.User other;
        synchronized (store) {
            // A balance of 5 is below the smallest count in the grid.
            me.wishCount = 5;
            other = store.userByPhone("13800000515", true);
        }
        Store.Wish theirs = wish(store, other, "A wish with limits");
        FragmentTabHomeBinding home = openHome("A wish with limits");
        Backend.waitUntil("the balance", () -> PreferencesUtils.getInt2(AppApplication.getInstance(), "userBlessingCount", 0) == 5);

        // Position 0 is ×10, more than the balance of 5, so the app refuses and names the current
        // balance in the toast.
        bless(home, "A wish with limits", 0);
        Backend.waitUntil("the refusal", () -> "祝福不足，当前祝福：5".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the card still shows 0 blessings and the stored balance is unchanged.
        Backend.waitUntil("the card", () -> text(home, "A wish with limits", R.id.tvWish).equals("0"));
        assertEquals(5, PreferencesUtils.getInt2(AppApplication.getInstance(), "userBlessingCount", 0));

        tap(home, "A wish with limits", R.id.tvPraise);
        Backend.waitUntil("the boost", () -> text(home, "A wish with limits", R.id.tvPraise).equals("1"));
        // A second tap on the same card must be refused, because one user may boost a wish only
        // once.
        tap(home, "A wish with limits", R.id.tvPraise);
        Backend.waitUntil("the second boost refused", () -> "您已经助力过了".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            // In the store, nothing was given and exactly one boost was counted.
            assertEquals(0, theirs.giveWishCount);
            assertEquals(1, theirs.helpCount);
        }
    }
}
