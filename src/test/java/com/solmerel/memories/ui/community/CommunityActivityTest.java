package com.solmerel.memories.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.solmerel.memories.Backend;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.CommunityBinding;
import com.solmerel.memories.binding.FragmentTabHomeBinding;
import com.solmerel.memories.fragment.HomeFragment;
import com.solmerel.memories.stubserver.Articles;
import com.solmerel.memories.stubserver.FriendApi;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.main.activity.ArticlePublishingActivity;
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

/** Browsing community articles: the home tab's community lists and the community screen's tabs. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
// Tall enough for the list to lay out every article card.
@Config(qualifiers = "h6000dp")
public class CommunityActivityTest {

    @Before
    public void pauseFrames() {
        // Pausing frames makes layout advance only with the looper's clock.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void clearPreferences() {
        // Clearing preferences removes this test's sign-in before the next test runs.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void homeCommunityTabAndCommunityScreenListTheArticles() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000060");
        synchronized (store) {
            Store.User friend = store.userByPhone("13800000061", true);
            befriend(store, me, friend);
            store.articles.add(store, friend, "Friend article 10", "about the garden");
            Articles.Article collected = store.articles.add(store, store.userByPhone("13800000062", true),
                    "Collected article 10", "a letter");
            // Collecting the third user's article puts it in my collected list.
            store.articles.collect(store, collected, me);
            store.articles.add(store, me, "My article 10", "my words");
        }

        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        View screen = tabs.getWindow().getDecorView();
        // The home fragment is found by type among the activity's fragments; if several matched,
        // the last one would be used.
        HomeFragment home = null;
        for (androidx.fragment.app.Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = (HomeFragment) f;
            }
        }
        FragmentTabHomeBinding hb = DataBindingUtil.getBinding(home.getView());
        // Bottom tab 1 shows the community lists, whose first top tab lists everyone's articles,
        // mine ("my words") included.
        hb.tabLayoutBottom.getTabAt(1).select();
        Backend.waitUntil("the latest articles", () -> Backend.shows(screen, "Friend article 10")
                && Backend.shows(screen, "Collected article 10") && Backend.shows(screen, "my words"));
        // Top tab 2 narrows the list to collected articles, so the friend's article must
        // disappear.
        hb.tabLayoutTop.getTabAt(2).select();
        Backend.waitUntil("the collected article", () -> Backend.shows(screen, "Collected article 10")
                && !Backend.shows(screen, "Friend article 10"));

        // ivBackground starts CommunityActivity, which is built here from the recorded Intent.
        hb.ivBackground.performClick();
        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class,
                org.robolectric.Shadows.shadowOf(tabs).getNextStartedActivity()).setup().get();
        TabLayout tl = ((CommunityBinding) Backend.binding(community)).tabLayout;
        // Tab 0 lists everyone's articles, tab 1 friends' only, tab 3 mine and tab 4 the collected
        // ones; tab 2 is not checked.
        Backend.waitUntil("the latest tab", () -> pageShows(community, 0, "Friend article 10")
                && pageShows(community, 0, "My article 10"));
        tl.getTabAt(1).select();
        Backend.waitUntil("the friends tab", () -> pageShows(community, 1, "Friend article 10")
                && !pageShows(community, 1, "My article 10"));
        tl.getTabAt(3).select();
        Backend.waitUntil("my tab", () -> pageShows(community, 3, "My article 10")
                && !pageShows(community, 3, "Friend article 10"));
        tl.getTabAt(4).select();
        Backend.waitUntil("the collect tab", () -> pageShows(community, 4, "Collected article 10")
                && !pageShows(community, 4, "My article 10"));

        // Write and back, tapped on their buttons.
        CommunityBinding cb = Backend.binding(community);
        // ivTabIcon4 starts the article editor and ivTabIcon1 closes the screen.
        Backend.tap(cb.ivTabIcon4);
        assertEquals(ArticlePublishingActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(community).getNextStartedActivity().getComponent().getClassName());
        Backend.tap(cb.ivTabIcon1);
        assertTrue(community.isFinishing());
    }

    /** Whether the page of tab shows text (the pager keeps every page laid out side by side). */
    private static boolean pageShows(CommunityActivity community, int tab, String text) {
        // Fragments are indexed by tab; a page whose view has not been created yet counts as not
        // showing the text.
        View v = community.getFragments().get(tab).getView();
        return v != null && Backend.shows(v, text);
    }

    /**
     * Called in both directions so each user appears in the other's friend list.
     */
    public static void befriend(Store store, Store.User a, Store.User b) {
        FriendApi.befriend(store, a.userId, b.userId);
        FriendApi.befriend(store, b.userId, a.userId);
    }
}
