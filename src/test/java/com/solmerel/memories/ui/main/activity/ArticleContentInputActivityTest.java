/*
 * Posts a comment on another user's article from its detail page. The comment entry starts
 * ArticleContentInputActivity, which the test builds from the captured intent, fills and submits.
 * Once the input page finishes, the store must hold exactly one comment on the article, and the
 * still-open detail page must show it. The next screen is always built by hand from
 * shadowOf(detail).getNextStartedActivity().
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityArticleContentInputBinding;
import com.solmerel.memories.binding.ActivityDetailBinding;
import com.solmerel.memories.stubserver.Store;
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

/** Commenting on an article from its detail page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h6000dp")
public class ArticleContentInputActivityTest {

    @Before
    public void pauseFrames() {
        // Frame callbacks wait for the paused looper to be advanced.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void commentWrittenOnTheInputPageIsSavedAndShownOnTheArticle() {
        Store store = Backend.server().store;
        Backend.signIn("13800000072");
        int id;
        synchronized (store) {
            // The article belongs to a second user, not the signed-in one.
            id = store.articles.add(store, store.userByPhone("13800000073", true), "Comment article 13", "t").id;
        }
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("articleId", String.valueOf(id))).setup().get();
        View screen = detail.getWindow().getDecorView();
        Backend.waitUntil("the article", () -> Backend.shows(screen, "Comment article 13"));

        // textNine is the detail page's entry into the comment input screen.
        Backend.tap(((ActivityDetailBinding) Backend.binding(detail)).textNine);
        Intent input = shadowOf(detail).getNextStartedActivity();
        ArticleContentInputActivity page = Robolectric.buildActivity(ArticleContentInputActivity.class, input).setup().get();
        ((ActivityArticleContentInputBinding) Backend.binding(page)).contentEdit.setText("My comment of job 13");
        Backend.tap(page.findViewById(R.id.toolbarRightTv));
        // The input page finishing is what the test waits for before reading the store.
        Backend.waitUntil("the input page to close", page::isFinishing);

        synchronized (store) {
            assertEquals(1, store.articles.commentCount(id));
        }
        // The new comment must also reach the detail page that opened the input page.
        Backend.waitUntil("the comment on the article", () -> Backend.shows(screen, "My comment of job 13"));
    }
}
