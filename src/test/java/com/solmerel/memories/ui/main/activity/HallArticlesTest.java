/*
 * Drives a hall owner through the whole article flow against the in-process stub server, using the
 * real pages. Robolectric records started activities instead of launching them, so each screen is
 * opened through Pages from the Intent the previous screen started: hall page, article list,
 * editor, text input page, then preview, which publishes. The shared Store is read and seeded only
 * inside synchronized(store) blocks, because the server answers on other threads. After
 * publishing, the list is refreshed and its first row opens the journal page. The same row's
 * delete button then removes the article, which is checked in the Store.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.Backend;
import com.solmerel.memories.Pages;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityArticleContentInputBinding;
import com.solmerel.memories.binding.ActivityArticlePublishingBinding;
import com.solmerel.memories.binding.ActivityMemorialHallArticleBinding;
import com.solmerel.memories.stubserver.Articles;
import com.solmerel.memories.stubserver.Halls;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** A hall's articles (job 31): the owner writes one from the hall's article page, reads it and deletes it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class HallArticlesTest {

    /**
     * Runs before each test. Frames are paused so animations don't advance on their own. The media
     * player shadow reports a 1000 ms length with no preparation delay, so any sound a page starts
     * can prepare. The app's services are initialised before any page opens.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AppApplication.getInstance().initServices();
    }

    /**
     * Wipes stored preferences, including the sign-in token, so the next test does not start
     * signed in as this one's user.
     */
    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    /**
     * Collects every page this test opens so that closePages can shut them all.
     */
    private final Pages pages = new Pages();

    /** The pages are closed, so that their music and late answers don't reach the next test. */
    @After
    public void closePages() {
        pages.closeAll();
    }

    @Test
    public void theOwnerWritesReadsAndDeletesAHallArticle() {
        Store store = Backend.server().store;
        // The signed-in user is made the hall's owner below, which is what lets this test write
        // and delete the hall's articles.
        Store.User me = Backend.signIn("13801000311");
        Halls.Hall h;
        synchronized (store) {
            h = store.halls.add(store, me, "周日");
        }
        MemorialActivity hall = pages.open(MemorialActivity.class, new Intent().putExtra("memorialId", h.id));
        // waitUntil polls until the condition holds. The hall's name appears only once the
        // server's answer has been applied to the page.
        Backend.waitUntil("the hall", () -> Backend.shows(hall.getWindow().getDecorView(), "周日"));
        hall.findViewById(R.id.tvArticle).performClick();
        // The click only records an Intent. The article list page is built from that recorded
        // Intent.
        MemorialHallArticleActivity list = pages.open(MemorialHallArticleActivity.class, shadowOf(hall).getNextStartedActivity());
        ActivityMemorialHallArticleBinding lb = Backend.binding(list);

        // Writing: the editor, the text page, the preview that publishes into the hall.
        lb.relativeLayoutF.performClick();
        Intent editorIntent = shadowOf(list).getNextStartedActivity();
        // Checking the class name proves the add button leads to the editor before the test relies
        // on it.
        assertEquals(ArticlePublishingActivity.class.getName(), editorIntent.getComponent().getClassName());
        ArticlePublishingActivity editor = pages.open(ArticlePublishingActivity.class, editorIntent);
        // The editor builds its rows after it is created, so the title field is looked up only
        // once it exists.
        Backend.waitUntil("the editor rows", () -> editor.findViewById(R.id.etArticleTitle) != null);
        ((EditText) editor.findViewById(R.id.etArticleTitle)).setText("Grandmother's garden");
        RecyclerView editorRows = ((ActivityArticlePublishingBinding) Backend.binding(editor)).recyclerView;
        // Row 1 of the editor's list, fetched with the helper from ArticlePublishingActivityTest,
        // holds the text entry. Clicking it starts the text input page.
        ArticlePublishingActivityTest.row(editorRows, 1).findViewById(R.id.tvImgTextContent).performClick();
        Intent inputIntent = shadowOf(editor).getNextStartedActivity();
        ArticleContentInputActivity input = pages.open(ArticleContentInputActivity.class, inputIntent);
        ((ActivityArticleContentInputBinding) Backend.binding(input)).contentEdit.setText("She grew peonies.");
        input.findViewById(R.id.toolbarRightTv).performClick();
        // Results are not passed between activities here, so the input page's result Intent is
        // handed to the editor by hand. Without this the article would have no text.
        shadowOf(editor).receiveResult(inputIntent, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        editor.findViewById(R.id.toolbarRightTv).performClick();
        ArticlePreviewActivity preview = pages.open(ArticlePreviewActivity.class, shadowOf(editor).getNextStartedActivity());
        View previewScreen = preview.getWindow().getDecorView();
        // Both the text and the publish button must be showing, so the click below lands on a
        // fully loaded preview.
        Backend.waitUntil("the preview", () -> Backend.shows(previewScreen, "She grew peonies.")
                && preview.findViewById(R.id.toolbarRightTv).isShown());
        preview.findViewById(R.id.toolbarRightTv).performClick();
        // This toast is the sign that the server accepted the article.
        Backend.waitUntil("the publish", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        Articles.Article a;
        synchronized (store) {
            // The published article is taken as the last entry of the store's article list. Its
            // hall id and title are then checked.
            a = store.articles.articles.get(store.articles.articles.size() - 1);
            assertEquals(h.id, a.memorialId);
            assertEquals("Grandmother's garden", a.articleContent.title);
        }

        // The hall's list shows it; it opens in the journal page.
        lb.smartRefreshLayoutL.autoRefresh();
        Backend.waitUntil("the listed article", () -> Backend.shows(lb.recyclerViewK, "Grandmother's garden"));
        // The row's view holder can lag behind the text appearing, so it is waited for on its own
        // before its itemView is used.
        Backend.waitUntil("the row", () -> lb.recyclerViewK.findViewHolderForAdapterPosition(0) != null);
        View row = lb.recyclerViewK.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(JournalDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        JournalDetailActivity detail = pages.open(JournalDetailActivity.class, detailIntent);
        Backend.waitUntil("the article", () -> Backend.shows(detail.getWindow().getDecorView(), "She grew peonies."));

        // Deleting it from the list.
        row.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        Backend.waitUntil("the deletion", () -> "文章删除成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            assertTrue(store.articles.article(a.id) == null);
        }
    }
}
