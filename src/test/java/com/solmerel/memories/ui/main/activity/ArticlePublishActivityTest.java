/*
 * Forwards another user's article from its detail page's share sheet. The sheet's community item
 * starts ArticlePublishActivity through the application, and the test builds that screen from the
 * captured intent, adds a share title and submits. The store must then count one share on the
 * original and hold a new last article owned by the signed-in user. That article carries the share
 * title, the original title and an empty address.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ArticlePublishBinding;
import com.solmerel.memories.binding.ActivityDetailBinding;
import com.solmerel.memories.stubserver.Articles;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Forwarding an article into the community from its detail page's share sheet. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h6000dp")
public class ArticlePublishActivityTest {

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        // utilcode keeps the application of an earlier test (ShareCardTest, ShareDialogTest) in a
        // static; the share sheet starts the publish screen through it.
        Utils.init(AppApplication.getInstance());
    }

    @After
    public void clearPreferences() {
        // Wipes the app's preferences after every test so nothing saved here reaches the next
        // test.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void forwardFromTheShareSheetMakesANewArticleOfTheForwarder() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000081");
        Articles.Article a;
        synchronized (store) {
            // The original article belongs to a second user, so the forward must come out owned by
            // the signed-in one.
            a = store.articles.add(store, store.userByPhone("13800000082", true), "Forward article 17", "t");
        }
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("articleId", String.valueOf(a.id))).setup().get();
        Backend.waitUntil("the article", () -> Backend.shows(detail.getWindow().getDecorView(), "Forward article 17"));
        // iconSix on the detail page opens the share sheet.
        Backend.tap(((ActivityDetailBinding) Backend.binding(detail)).iconSix);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_sq).performClick();

        // The intent is read from the application's queue, not the detail activity's.
        Intent publish = shadowOf(AppApplication.getInstance()).getNextStartedActivity();
        assertEquals(ArticlePublishActivity.class.getName(), publish.getComponent().getClassName());
        ArticlePublishActivity page = Robolectric.buildActivity(ArticlePublishActivity.class, publish).setup().get();
        ArticlePublishBinding b = Backend.binding(page);
        // The publish screen shows the forwarded article's title before any input.
        Backend.waitUntil("the forwarded title", () -> Backend.shows(page.getWindow().getDecorView(), "Forward article 17"));
        b.etTitle.setText("Worth reading");
        Backend.tap(page.findViewById(R.id.toolbarRightTv));
        Backend.waitUntil("the forward", () -> "转发成功".equals(ShadowToast.getTextOfLatestToast()));

        synchronized (store) {
            // The original's share count rises to 1.
            assertEquals(1, a.shareCount);
            // The forward is read as the last article in the store's list, after the original.
            Articles.Article f = store.articles.articles.get(store.articles.articles.size() - 1);
            assertEquals(me.userId, f.userId);
            assertEquals("Worth reading", f.shareTitle);
            assertEquals("Forward article 17", f.articleContent.title);
            // The address is an empty string, not null.
            assertEquals("", f.addr);
        }
    }
}
