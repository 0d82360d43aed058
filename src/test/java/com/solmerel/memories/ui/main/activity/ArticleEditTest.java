/*
 * Covers two flows on one's own article. Editing runs detail → ArticlePublishingActivity →
 * ArticlePreviewActivity → ArticlePublishActivity, each screen built from the intent the previous
 * one started. It must update the same article, not add one: the count stays, the title is
 * replaced and the content is kept. Deleting starts from the fourth community fragment and goes
 * through a confirm dialog. It must remove the article from both the list and the store.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityArticlePublishingBinding;
import com.solmerel.memories.stubserver.Articles;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Editing one's own article from its detail page, and deleting it from the community list. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h6000dp")
public class ArticleEditTest {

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
    public void ownArticleIsEditedFromItsDetailPage() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000721");
        Articles.Article a;
        int count;
        synchronized (store) {
            a = store.articles.add(store, me, "Edit me 16", "first words");
            // The count is taken after the add, so an equal count later proves the edit created no
            // new article.
            count = store.articles.articles.size();
        }
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("articleId", String.valueOf(a.id))).setup().get();
        // The toolbar's edit label must be shown before its action is tapped.
        Backend.waitUntil("the edit button", () -> Backend.shows(detail.getWindow().getDecorView(), "编辑"));
        detail.findViewById(R.id.toolbarRightTv).performClick();

        ArticlePublishingActivity editor = Robolectric.buildActivity(ArticlePublishingActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView rows = ((ActivityArticlePublishingBinding) Backend.binding(editor)).recyclerView;
        // The editor must have loaded the article's text before the title field is changed.
        Backend.waitUntil("the article's text in the editor", () -> Backend.shows(rows, "first words"));
        ((EditText) ArticlePublishingActivityTest.row(rows, 0).findViewById(R.id.etArticleTitle)).setText("Edited 16");
        editor.findViewById(R.id.toolbarRightTv).performClick();
        ArticlePreviewActivity preview = Robolectric.buildActivity(ArticlePreviewActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        Backend.waitUntil("the next button", () -> Backend.shows(preview.getWindow().getDecorView(), "下一步"));
        // The preview's toolbar action moves on to the publish screen.
        preview.findViewById(R.id.toolbarRightTv).performClick();
        ArticlePublishActivity publish = Robolectric.buildActivity(ArticlePublishActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        publish.findViewById(R.id.toolbarRightTv).performClick();
        // The publish screen's toolbar action sends the edit; success is read from the toast.
        Backend.waitUntil("the edit", () -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));

        synchronized (store) {
            assertEquals(count, store.articles.articles.size());
            // Checked on the object held since seeding, so the edit must have updated that article
            // itself.
            assertEquals("Edited 16", a.articleContent.title);
            assertTrue(a.articleContent.content.contains("first words"));
        }
    }

    @Test
    public void ownArticleIsDeletedFromMyCommunityTab() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000722");
        Articles.Article a;
        synchronized (store) {
            a = store.articles.add(store, me, "Delete me 16", "to go");
        }
        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        // Fragment index 3 is the community tab that must list the article; its view may not exist
        // until the tab is created.
        Backend.waitUntil("my article", () -> community.getFragments().get(3).getView() != null
                && Backend.shows(community.getFragments().get(3).getView(), "Delete me 16"));
        View page = community.getFragments().get(3).getView();
        // The first RecyclerView under the fragment's view is the article list.
        RecyclerView list = SelMusicActivityTest.firstList(page);
        // Row 0 is taken as the article added above; its delete button opens a confirm dialog.
        ArticlePublishingActivityTest.row(list, 0).findViewById(R.id.tv_delete).performClick();
        // The positive button confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        Backend.waitUntil("the delete", () -> "文章删除成功".equals(ShadowToast.getTextOfLatestToast())
                && !Backend.shows(page, "Delete me 16"));
        synchronized (store) {
            // The store no longer finds the article by its id.
            assertNull(store.articles.article(a.id));
        }
    }
}
