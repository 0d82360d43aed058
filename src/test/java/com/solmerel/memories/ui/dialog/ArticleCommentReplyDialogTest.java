/*
 * Drives the article detail page against the store from Backend.server(). It seeds an article with
 * a second user's comment and that user's reply, plus one comment by the signed-in user, then
 * opens DetailActivity and taps the other user's comment to get the reply sheet. Through the sheet
 * it sends a reply to the comment, then one to the existing reply, likes that reply and deletes
 * its own reply. Last it deletes its own comment from the detail list, checking both the views and
 * the store after each phase. Every read or write of the store is done while holding its monitor.
 */
package com.solmerel.memories.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityDetailBinding;
import com.solmerel.memories.stubserver.Articles;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.main.activity.DetailActivity;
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

/** Replying to a comment and to a reply, liking and deleting replies, deleting one's own comment. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h6000dp")
public class ArticleCommentReplyDialogTest {

    @Before
    public void pauseFrames() {
        // Frame callbacks are held until the paused main looper is advanced, so the test decides
        // when layout passes run.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void clearPreferences() {
        // Wipes the app's preferences after every test so nothing saved during one test is seen by
        // the next.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void repliesLikesAndDeletionsFromTheDetailPage() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000077");
        Articles.Article a;
        Articles.Comment theirs;
        Articles.Reply theirReply;
        Articles.Comment mine;
        synchronized (store) {
            // The article, the first comment and the seeded reply all belong to this second user;
            // only "mine" belongs to the signed-in user.
            Store.User writer = store.userByPhone("13800000078", true);
            a = store.articles.add(store, writer, "Reply article 13", "t");
            theirs = comment(store, a, writer, "Their comment 13");
            mine = comment(store, a, me, "My comment 13");
            // The seeded reply targets the comment directly, with no targetReplyId set; it is the
            // reply the test later answers and likes.
            theirReply = new Articles.Reply();
            theirReply.id = store.newId();
            theirReply.articleId = a.id;
            theirReply.commentId = theirs.id;
            theirReply.userId = writer.userId;
            theirReply.content = "Their reply 13";
            theirReply.createTime = store.timestamp();
            store.articles.replies.add(theirReply);
        }
        // setup() takes the activity through create, start and resume; the article id travels as a
        // string extra.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("articleId", String.valueOf(a.id))).setup().get();
        View screen = detail.getWindow().getDecorView();
        // Both seeded comments must be on screen before the list is searched.
        Backend.waitUntil("the comments", () -> Backend.shows(screen, "Their comment 13")
                && Backend.shows(screen, "My comment 13"));
        // The comment list is the first RecyclerView found, depth first, under the binding's
        // refresh layout.
        RecyclerView comments = recycler(((ActivityDetailBinding) Backend.binding(detail)).refreshLayout);

        // Tapping the other user's comment opens the reply sheet, taken as the latest dialog
        // shown.
        row(comments, "Their comment 13").performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView replies = sheet.findViewById(R.id.m_recyclerView);
        Backend.waitUntil("the replies", () -> row(replies, "Their reply 13") != null);

        send(sheet, "My reply to the comment");
        Backend.waitUntil("my reply", () -> row(replies, "My reply to the comment") != null);
        // Tapping the reply button on their reply makes it the target of the next send, so the
        // second message is stored with targetReplyId equal to theirReply.id.
        row(replies, "Their reply 13").findViewById(R.id.reply).performClick();
        send(sheet, "My reply to their reply");
        Backend.waitUntil("my answer", () -> row(replies, "My reply to their reply") != null);
        synchronized (store) {
            // Three replies under their comment: the seeded one plus both sent. The reply to the
            // comment has a null target, and the reply to their reply carries its id, boxed
            // because targetReplyId is compared as an Integer.
            assertEquals(3, count(store, theirs.id));
            assertNull(reply(store, "My reply to the comment").targetReplyId);
            assertEquals(Integer.valueOf(theirReply.id), reply(store, "My reply to their reply").targetReplyId);
        }

        SmartRefreshLayout sheetRefresh = sheet.findViewById(R.id.refreshLayout);
        // The like is tapped only after the sheet's list has finished refreshing from the second
        // send.
        Backend.waitUntil("the reply list to settle", () -> sheetRefresh.getState() == RefreshState.None);
        Backend.tap(row(replies, "Their reply 13").findViewById(R.id.iv_list_like));
        // The count on their reply reads "1" once the signed-in user's like lands.
        Backend.waitUntil("the like", () -> "1".equals(((TextView) row(replies, "Their reply 13")
                .findViewById(R.id.iv_list_likenum)).getText().toString()));
        row(replies, "My reply to the comment").findViewById(R.id.m_delete).performClick();
        // Requiring their reply to still be shown confirms that only the deleted row went away,
        // not the whole list.
        Backend.waitUntil("the reply gone", () -> row(replies, "My reply to the comment") == null
                && row(replies, "Their reply 13") != null);
        SmartRefreshLayout detailRefresh = ((ActivityDetailBinding) Backend.binding(detail)).refreshLayout;
        // The detail list must finish its own refresh before its row is searched for the delete
        // button.
        Backend.waitUntil("the comment list to settle", () -> detailRefresh.getState() == RefreshState.None);
        row(comments, "My comment 13").findViewById(R.id.m_delete).performClick();
        Backend.waitUntil("my comment gone", () -> !Backend.shows(screen, "My comment 13"));
        synchronized (store) {
            // Back to two replies: the seeded one and the reply to their reply. The signed-in
            // user's comment is gone from the store.
            assertEquals(2, count(store, theirs.id));
            assertNull(store.articles.comment(mine.id));
        }
    }

    /** Types text and sends it, once the reply list has settled from its last refresh (as a user would wait). */
    private static void send(Dialog sheet, String text) {
        // The wait makes the typed text and the tap land on a list that is not mid-refresh.
        SmartRefreshLayout refresh = sheet.findViewById(R.id.refreshLayout);
        Backend.waitUntil("the reply list to settle", () -> refresh.getState() == RefreshState.None);
        ((EditText) sheet.findViewById(R.id.edit_comment)).setText(text);
        Backend.tap(sheet.findViewById(R.id.btn_comment));
    }

    /**
     * Adds a comment straight to the store with a fresh id and the store's timestamp; it is only
     * called inside synchronized (store).
     */
    private static Articles.Comment comment(Store store, Articles.Article a, Store.User u, String text) {
        Articles.Comment c = new Articles.Comment();
        c.id = store.newId();
        c.articleId = a.id;
        c.userId = u.userId;
        c.content = text;
        c.createTime = store.timestamp();
        store.articles.comments.add(c);
        return c;
    }

    /**
     * Linear scan over all replies; returns 0 when the comment has none.
     */
    private static int count(Store store, int commentId) {
        int n = 0;
        for (Articles.Reply x : store.articles.replies) {
            n += x.commentId == commentId ? 1 : 0;
        }
        return n;
    }

    /**
     * First reply whose content equals the text exactly, or null; the test's reply texts are all
     * distinct.
     */
    private static Articles.Reply reply(Store store, String content) {
        for (Articles.Reply x : store.articles.replies) {
            if (x.content.equals(content)) {
                return x;
            }
        }
        return null;
    }

    /** The list's row showing text (scrolled into view), or null. */
    private static View row(RecyclerView list, String text) {
        // For each adapter position the list scrolls there and is measured and laid out at its
        // current size, so that position's row is bound as a child. The children are then
        // searched. With three rows all fitting on screen, the pass at p = 0 already finds any of
        // them.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            // Scrolling alone does not bind rows here, because frames are paused; the forced
            // measure and layout apply the scroll at once.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Backend.shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // Null when no row shows the text, including when the adapter has no items.
        return null;
    }

    /**
     * Depth-first search in child order, the root included; returns null when the tree holds no
     * RecyclerView.
     */
    private static RecyclerView recycler(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView r = recycler(((ViewGroup) root).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
