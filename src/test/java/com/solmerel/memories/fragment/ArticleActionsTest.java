/*
 * Likes, collects, shares and blesses an article from its card in the community list and from its
 * detail page, refuses a blessing of one's own article, and deletes one's own article from the
 * home tab, all against StubServer. Each test seeds the store under its lock, builds a screen with
 * Robolectric, taps the controls and waits on the main looper until both the screen and the store
 * show the result. The h6000dp qualifier gives a 6000dp-tall screen, so a list lays out its rows
 * at once. Frames are paused before each test and the preferences holding the session are cleared
 * after it.
 */
package com.solmerel.memories.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityDetailBinding;
import com.solmerel.memories.binding.FragmentTabHomeBinding;
import com.solmerel.memories.binding.FragmentTabHomeListBinding;
import com.solmerel.memories.stubserver.Articles;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.community.CommunityActivity;
import com.solmerel.memories.ui.main.activity.DetailActivity;
import com.solmerel.memories.ui.main.activity.TabBarActivity;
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

/** Liking, collecting and sending blessings to an article from its card and its detail page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h6000dp")
public class ArticleActionsTest {

    @Before
    public void pauseFrames() {
        // With frames paused, a frame is drawn only as Backend's waits and taps move the looper
        // clock.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void clearPreferences() {
        // Removes the session signIn stored, so the next test starts signed out.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void likeCollectAndBlessFromTheCardAndTheDetailPage() {
        // Fetched before signing in, so what earlier tests left running is settled before this
        // test's session is stored.
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000074");
        Articles.Article a;
        synchronized (store) {
            // The server's count of blessings and the count the app keeps in preferences are both
            // set to 100, so the sheet and the server agree.
            me.wishCount = 100;
            // Written by another account, because blessing one's own article is refused.
            a = store.articles.add(store, store.userByPhone("13800000075", true), "Action article 14", "t");
        }
        PreferencesUtils.putInt2(AppApplication.getInstance(), "userBlessingCount", 100);
        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        Backend.waitUntil("the article card", () -> {
            // The first fragment's view is null until the fragment is created, hence the check
            // before searching it.
            View v = community.getFragments().get(0).getView();
            return v != null && Backend.shows(v, "Action article 14");
        });
        FragmentTabHomeListBinding page = DataBindingUtil.getBinding(community.getFragments().get(0).getView());
        // A supplier, because the list redraws after each action and the old row view may be gone;
        // child 0 is fetched again each time.
        java.util.function.Supplier<View> card = () -> page.recyclerView.getChildAt(0);

        // Each action tapped where a user sees it, on its icon or count.
        Backend.tap(card.get().findViewById(R.id.iv_list_flower));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet shows the blessings left, taken from the count set above.
        assertTrue(Backend.shows(sheet.getWindow().getDecorView(), "祝福：100"));
        sheet.findViewById(R.id.m_send_blessing).performClick();
        // One send moves 10: the card goes from 0 to 10 and the user's count from 100 to 90, on
        // the screen and in the store.
        Backend.waitUntil("the blessing on the card", () -> "10".equals(text(card.get(), R.id.iv_list_flowernum))
                && PreferencesUtils.getInt2(AppApplication.getInstance(), "userBlessingCount", 0) == 90);
        synchronized (store) {
            assertEquals(10, a.wishCount);
            assertEquals(90, me.wishCount);
        }
        Backend.tap(card.get().findViewById(R.id.iv_list_share));
        Backend.waitUntil("the share sheet", () -> Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友"));
        // The share sheet is closed before the next action.
        ShadowDialog.getLatestDialog().dismiss();
        Backend.tap(card.get().findViewById(R.id.iv_list_likenum));
        // The like is tapped on its count, and the count going from 0 to 1 is the answer.
        Backend.waitUntil("the like", () -> "1".equals(text(card.get(), R.id.iv_list_likenum)));
        Backend.tap(card.get().findViewById(R.id.iv_list_star));
        Backend.waitUntil("the collect", () -> "1".equals(text(card.get(), R.id.iv_list_starnum)));

        // The card itself opens the article, once the list has settled (what the actions changed
        // makes it load again).
        Backend.waitUntilSettled("the list to settle", page.recyclerView);
        // The title is tapped rather than an action icon, so the tap opens the article instead of
        // acting on it.
        Backend.tap(card.get().findViewById(R.id.tv_list_title));
        Intent opened = shadowOf(community).getNextStartedActivity();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, opened).setup().get();
        // Robolectric only records the started intent, so the detail page is built from it here.
        ActivityDetailBinding b = Backend.binding(detail);
        // As the server now has it: liked, collected and blessed.
        Backend.waitUntil("the article", () -> "10".equals(b.textTwo.getText().toString())
                && "1".equals(b.textThree.getText().toString()) && "1".equals(b.textSix.getText().toString()));
        // Tapping the like icon again takes the like back, so the count goes from 1 to 0.
        Backend.tap(b.iconFour);
        Backend.waitUntil("the like taken back", () -> "0".equals(b.textThree.getText().toString()));
        // The blessing count opens the same sheet as the card's flower icon.
        Backend.tap(b.textTwo);
        ShadowDialog.getLatestDialog().findViewById(R.id.m_send_blessing).performClick();
        // A second send adds 10 more, from 10 to 20.
        Backend.waitUntil("the second blessing", () -> "20".equals(b.textTwo.getText().toString()));
        synchronized (store) {
            assertEquals(20, a.wishCount);
        }
        // The user's count goes from 90 to 80 after the second send.
        assertEquals(80, PreferencesUtils.getInt2(AppApplication.getInstance(), "userBlessingCount", 0));
    }

    @Test
    public void blessingOnesOwnArticleIsRefusedByTheApp() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000076");
        Articles.Article a;
        synchronized (store) {
            me.wishCount = 100;
            a = store.articles.add(store, me, "Own article 14", "t");
        }
        // Opened directly with the article's id, without going through a list.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("articleId", String.valueOf(a.id))).setup().get();
        ActivityDetailBinding b = Backend.binding(detail);
        Backend.waitUntil("the article", () -> Backend.shows(detail.getWindow().getDecorView(), "Own article 14"));
        // The refusal happens in the app: a toast appears, no sheet opens and the server's count
        // stays 0.
        b.blessingLayout.performClick();

        assertEquals("不可以给自己送祝福哦", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        synchronized (store) {
            assertEquals(0, a.wishCount);
        }
    }

    @Test
    public void ownArticleIsDeletedFromTheHomeArticles() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000174");
        Articles.Article a;
        synchronized (store) {
            a = store.articles.add(store, me, "Home delete 14", "t");
        }
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        // HomeFragmentTest.home finds the home tab's binding inside the tab bar screen.
        FragmentTabHomeBinding home = HomeFragmentTest.home(tabs);
        // The tab at index 1 is the one that lists this article with its delete control.
        home.tabLayoutBottom.getTabAt(1).select();
        Backend.waitUntil("the article card", () -> Backend.shows(home.recyclerView, "Home delete 14"));
        // A tap while the list loads again finds no row, so it is tapped again as a user would.
        Backend.waitUntil("the delete question", () -> {
            // Searches the laid-out rows for the card each round, because a reload may have
            // changed which row holds it.
            for (int i = 0; i < home.recyclerView.getChildCount(); i++) {
                if (Backend.shows(home.recyclerView.getChildAt(i), "Home delete 14")) {
                    Backend.tap(home.recyclerView.getChildAt(i).findViewById(R.id.tv_delete));
                    break;
                }
            }
            // Any dialog showing means a delete tap reached its row.
            return ShadowDialog.getLatestDialog() != null;
        });
        // Confirming sends the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        Backend.waitUntil("the card gone", () -> "文章删除成功".equals(ShadowToast.getTextOfLatestToast())
                && !Backend.shows(home.recyclerView, "Home delete 14"));
        synchronized (store) {
            // The store no longer holds the article once the delete has answered.
            assertNull(store.articles.article(a.id));
        }
    }

    /**
     * Reads the text of the TextView with that id inside a card.
     */
    private static String text(View card, int id) {
        return ((android.widget.TextView) card.findViewById(id)).getText().toString();
    }
}
