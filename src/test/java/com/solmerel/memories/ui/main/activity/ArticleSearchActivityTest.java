/*
 * Checks community search end to end. Three articles by another user are put into the stub Store
 * under its lock, and the search page is reached from the community screen's icon. The query is
 * sent with the keyboard's search action, the results are checked on the window's view tree, and
 * tapping the empty-text view closes the page.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.solmerel.memories.Backend;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityArticleSearchBinding;
import com.solmerel.memories.binding.CommunityBinding;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.community.CommunityActivity;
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

/** Searching community articles from the community screen's search icon. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h6000dp")
public class ArticleSearchActivityTest {

    /**
     * Pauses Robolectric's choreographer before each test, matching the paused looper mode on the
     * class.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void clearPreferences() {
        // Clears stored preferences so that this test's sign-in does not reach later tests.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void searchFindsArticlesByTitleAndText() {
        Store store = Backend.server().store;
        Backend.signIn("13800000079");
        synchronized (store) {
            // The articles belong to a second user, not to the one signed in.
            Store.User writer = store.userByPhone("13800000080", true);
            // The query antern matches the first title (Lantern) and the second text (lanterns)
            // but neither field of the third, so exactly two results should show.
            store.articles.add(store, writer, "Lantern festival 11", "the river");
            store.articles.add(store, writer, "Spring walk 11", "lanterns by the lake");
            store.articles.add(store, writer, "Unrelated 11", "nothing here");
        }
        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        // The community screen's second tab icon opens the search page.
        Backend.tap(((CommunityBinding) Backend.binding(community)).ivTabIcon2);
        Intent opened = shadowOf(community).getNextStartedActivity();
        assertEquals(ArticleSearchActivity.class.getName(), opened.getComponent().getClassName());

        ArticleSearchActivity search = Robolectric.buildActivity(ArticleSearchActivity.class, opened).setup().get();
        ActivityArticleSearchBinding b = Backend.binding(search);
        b.searchInput.setText("antern");
        // Sends the keyboard's search action, which starts the query.
        b.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View screen = search.getWindow().getDecorView();
        Backend.waitUntil("the results", () -> Backend.shows(screen, "Lantern festival 11")
                && Backend.shows(screen, "Spring walk 11"));
        // The third article must not appear among the results.
        assertEquals(false, Backend.shows(screen, "Unrelated 11"));
        // Tapping the empty-text view finishes the page.
        Backend.tap(b.emptyText);
        assertEquals(true, search.isFinishing());
    }
}
