/*
 * Drives the article detail screen end to end. The test seeds an article in the stub store with a
 * text page, a picture page, a video page and one comment, then opens the community list and
 * clicks the first card. The intent that click records is opened as DetailActivity, and the test
 * waits until title, text, author, place and comment are all on screen. It then clicks the picture
 * row and the video row, checking which activity each one starts and with which extra. Frames are
 * paused before each test, and every page is closed and preferences wiped after it.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.solmerel.memories.Backend;
import com.solmerel.memories.Pages;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityDetailBinding;
import com.solmerel.memories.binding.FragmentTabHomeListBinding;
import com.solmerel.memories.stubserver.Articles;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.community.CommunityActivity;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

/** Reading an article: its pages, comments, pictures and video. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
// Tall enough for the lists to lay out every card.
@Config(qualifiers = "h6000dp")
public class DetailActivityTest {

    @Before
    public void pauseFrames() {
        // Frame callbacks stay paused, so they run only when something advances them and not on
        // their own.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * JUnit makes a new instance for each test method, so each test gets its own Pages, and the
     * After method closes whatever that test opened.
     */
    private final Pages pages = new Pages();

    @After
    public void clearPreferences() {
        // Pages are closed before preferences are wiped, so the next test starts with no open page
        // and empty preferences.
        pages.closeAll();
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void articleFromTheCommunityShowsItsPagesCommentsPictureAndVideo() {
        // Every read or write of the shared store below is done inside synchronized (store), the
        // lock all these tests take around it.
        Store store = Backend.server().store;
        Backend.signIn("13800000070");
        String author;
        synchronized (store) {
            // The writer is a different user from the one signed in, so the name the detail screen
            // shows must come from the article's owner.
            Store.User writer = store.userByPhone("13800000071", true);
            author = writer.userName;
            Articles.Article a = store.articles.add(store, writer, "Detail article 12", "");
            a.addr = "杭州";
            // The pages are a JSON array in display order: type 0 is text, type 1 is a picture
            // with its size, type 2 is a video with its thumbnail. That order is why recyclerOne's
            // child 1 is the picture row and child 2 is the video row further down.
            a.articleContent.content = "[{\"type\":0,\"textString\":\"First page text\"},"
                    + "{\"type\":1,\"picImageString\":\"img.example/p1.jpg\",\"imgWidth\":\"100\",\"imgHeight\":\"80\"},"
                    + "{\"type\":2,\"videoUrl\":\"vid.example/v.mp4\",\"videoIcon\":\"vid.example/v.jpg\"}]";
            a.articleContent.bgFont = "FZKai-Z03S";
            a.articleContent.bgMusicUrl = "music.example/m.mp3";
            // The comment is linked to the article only by articleId, and is written by the same
            // writer.
            Articles.Comment c = new Articles.Comment();
            c.id = store.newId();
            c.articleId = a.id;
            c.userId = writer.userId;
            c.content = "A comment of job 12";
            c.createTime = store.timestamp();
            store.articles.comments.add(c);
        }
        CommunityActivity community = pages.open(CommunityActivity.class, null);
        // The list loads asynchronously, so the check must handle the fragment's view still being
        // null.
        Backend.waitUntil("the article card", () -> {
            View v = community.getFragments().get(0).getView();
            return v != null && Backend.shows(v, "Detail article 12");
        });
        FragmentTabHomeListBinding page = DataBindingUtil.getBinding(community.getFragments().get(0).getView());
        // Under Robolectric the click only records the intent on the shadow; the next lines fetch
        // that intent and open it by hand.
        page.recyclerView.getChildAt(0).performClick();

        Intent opened = shadowOf(community).getNextStartedActivity();
        DetailActivity detail = pages.open(DetailActivity.class, opened);
        View screen = detail.getWindow().getDecorView();
        // All five strings must show at the same time before the condition passes.
        Backend.waitUntil("the article and its comment", () -> Backend.shows(screen, "Detail article 12")
                && Backend.shows(screen, "First page text") && Backend.shows(screen, author)
                && Backend.shows(screen, "杭州") && Backend.shows(screen, "A comment of job 12"));

        ActivityDetailBinding b = Backend.binding(detail);
        // Row 1 comes from the second JSON entry, the picture. find returns the shown
        // ivArticleImage inside it.
        find(b.recyclerOne.getChildAt(1), R.id.ivArticleImage).performClick();
        Intent picture = shadowOf(detail).getNextStartedActivity();
        assertEquals(PicPreviewActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("img.example/p1.jpg", picture.getStringExtra("clickUrl"));
        // Opening the preview with the recorded intent checks that it starts from those extras.
        pages.open(PicPreviewActivity.class, picture);

        // Row 2 comes from the third JSON entry, the video. Its thumbnail frame carries the click.
        find(b.recyclerOne.getChildAt(2), R.id.flVideoThumbLayout).performClick();
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("vid.example/v.mp4", video.getStringExtra("VIDEO_URL"));
        pages.open(PlayVideoActivity.class, video);
    }

    /** The first shown view with this id under root. */
    static View find(View root, int id) {
        // A view matches only when its id is equal and it is shown, meaning it and all its
        // ancestors are visible and it is attached to a window.
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        // The search is depth first in child order, so the first match found in that order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        // Returns null when no shown view under root has the id, so a caller that clicks the
        // result straight away fails with a NullPointerException.
        return null;
    }
}
