/*
 * Checks the home tab of TabBarActivity against data seeded straight into the stub server's store:
 * wall wishes, one carousel entry, the broadcast notice, messages and share registrations. Each
 * test signs in, seeds under the store lock, builds the tab activity, and then waits on views of
 * the home binding recovered by home(). The search test reopens the pop-up for every entry because
 * picking one closes it.
 */
package com.solmerel.memories.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.FragmentTabHomeBinding;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.main.activity.ArticleSearchActivity;
import com.solmerel.memories.ui.main.activity.CemeteryActivity;
import com.solmerel.memories.ui.main.activity.MissSeniorityActivity;
import com.solmerel.memories.ui.main.activity.PhoneSearchFriendsActivity;
import com.solmerel.memories.ui.main.activity.TabBarActivity;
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
import org.robolectric.shadows.ShadowMediaPlayer;

/** The home tab: wish wall, banner, notice, badges and the home pop-up messages. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeFragmentTest {

    /** Frames are paused as in TabBarActivityTest; Robolectric's player is told the wish sound's length. */
    @Before
    public void pauseFramesAndKnowSounds() {
        ShadowChoreographer.setPaused(true);
        // Every source reports a 1000 ms length and no preparation delay, so the player can get
        // ready for the wish sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void clearPreferences() {
        // Clearing the preferences drops the sign-in state, so each test begins from its own
        // Backend.signIn.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    /** The home binding of the tab screen (the first fragment's view). */
    static FragmentTabHomeBinding home(TabBarActivity activity) {
        // findBinding walks up from refreshLayout to the bound root of the home fragment, so this
        // works only while that fragment's view is in the window.
        return DataBindingUtil.findBinding(activity.getWindow().getDecorView().findViewById(R.id.refreshLayout));
    }

    @Test
    public void homeTabShowsTheServersHomeDataAndPagesTheWall() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000501");
        Store.Message popup;
        synchronized (store) {
            Store.User other = store.userByPhone("13800000511", true);
            // Twelve wishes, each created after the last; the wall is expected to show 12 first,
            // to leave out 2 on the first page, and to bring 2 and 1 with the next load.
            for (int i = 1; i <= 12; i++) {
                Store.Wish w = new Store.Wish();
                w.id = store.newId();
                w.userId = other.userId;
                w.content = "Wall wish " + i + ".";
                w.createTime = store.timestamp();
                store.wishes.add(w);
            }
            Store.Carousel c = new Store.Carousel();
            c.id = "1";
            c.title = "Cemetery";
            c.url = "res.example/banner.png";
            c.objectType = 5;
            // Clearing first leaves exactly one banner, so the first banner page is this
            // objectType 5 entry.
            store.carousels.clear();
            store.carousels.add(c);
            store.broadcast = "Home notice for everyone";
            // The two messages with content "unread one" and "unread two" are what the bell badge
            // must count as 2; the last two are the floating copy message and the gift pop-up.
            store.addMessage(me.userId, 1, 1, 1, "t", "unread one");
            store.addMessage(me.userId, 3, 1, 1, "t", "unread two");
            popup = store.addMessage(me.userId, 10, 11, 0, "Copy me", "Text to copy");
            store.addMessage(me.userId, 10, 6, 0, "Gift", "365 blessings");
            // Nine users registered through my share; the invite badge is expected to show for
            // them.
            for (int i = 0; i < 9; i++) {
                store.registeredThroughShare(store.userByPhone("1380000052" + i, true), me);
            }
        }

        TabBarActivity activity = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        FragmentTabHomeBinding home = home(activity);

        Backend.waitUntil("the wall's first page", () -> Backend.shows(screen, "Wall wish 12."));
        assertFalse(Backend.shows(screen, "Wall wish 2."));
        Backend.waitUntil("the notice", () -> home.tvCount.getText().toString().equals("Home notice for everyone"));
        // The badge must both read 2 and be shown, as the text alone could be set while the view
        // is hidden.
        Backend.waitUntil("the bell's badge", () -> "2".equals(home.tvSubtitle.getText().toString()) && home.tvSubtitle.isShown());
        Backend.waitUntil("the invite badge", () -> home.tvCommentCount.getVisibility() == View.VISIBLE);
        Backend.waitUntil("the floating message", () -> home.ivFloat.getVisibility() == View.VISIBLE);
        // The "365" gift pop-up came with the messages and is removed from the server once shown.
        assertTrue(Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "365"));
        // Dismissing the gift dialog lets the later clicks reach the tab underneath.
        ShadowDialog.getLatestDialog().dismiss();

        // autoLoadMore asks the refresh layout for the next page, as a scroll to the bottom would.
        home.refreshLayout.autoLoadMore();
        Backend.waitUntil("the wall's second page", () -> Backend.shows(screen, "Wall wish 2.") && Backend.shows(screen, "Wall wish 1."));

        // The floating icon must copy the message's content to the clipboard and remove that
        // message on the server; the wait polls the store under its lock.
        home.ivFloat.performClick();
        Backend.waitUntil("the message gone from the server", () -> {
            synchronized (store) {
                return !store.messages.contains(popup);
            }
        });
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Text to copy", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        synchronized (store) {
            // The gift message, operateType 6, must also be gone, having been removed once its
            // pop-up was shown.
            assertTrue(store.messages.stream().noneMatch(m -> m.operateType == 6 && m.content.equals("365 blessings")));
        }

        // A banner entry of objectType 5 opens the cemetery.
        Backend.waitUntil("the banner page", () -> firstBannerPage(home) != null);
        firstBannerPage(home).performClick();
        assertEquals(CemeteryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The search field's pop-up names each search and opens it (jobs 11, 22 and 45 start here). */
    @Test
    public void theSearchPopupNamesAndOpensEachSearch() {
        Backend.signIn("13800000502");
        TabBarActivity activity = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        Object[][] entries = {
                {R.id.tvMemorial, "纪念馆", MissSeniorityActivity.class},
                {R.id.tvTopUser, "用户", PhoneSearchFriendsActivity.class},
                {R.id.tvTopWz, "文章", ArticleSearchActivity.class}};
        for (Object[] entry : entries) {
            // Each pass reopens the pop-up, checks the entry's label, picks it, and expects the
            // pop-up closed and that entry's search activity started.
            home(activity).tvTitle.performClick();
            PopupWindow popup = shadowOf(AppApplication.getInstance()).getLatestPopupWindow();
            TextView word = popup.getContentView().findViewById((Integer) entry[0]);
            assertEquals(entry[1], word.getText().toString());
            word.performClick();
            assertFalse(popup.isShowing());
            assertEquals(((Class<?>) entry[2]).getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static View firstBannerPage(FragmentTabHomeBinding home) {
        // The banner's ViewPager2 keeps its pages in an inner RecyclerView as child 0, which has
        // no children before the first layout; that gives the null the wait polls on.
        RecyclerView pages = (RecyclerView) home.banner.getViewPager2().getChildAt(0);
        return pages.getChildCount() == 0 ? null : pages.getChildAt(0);
    }
}
