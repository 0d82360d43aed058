/*
 * Checks WishDetailActivity with comments and replies against the stub server. The first test
 * opens a wish by another user from the home wall, comments, replies in the reply dialog, opens
 * the reply writer's profile, and, after closing the detail, sees the wall's comment count. The
 * second opens the user's own wish directly from a WishInfo, has an empty comment refused, then
 * adds and deletes a comment. While that test runs, Rx io work runs on the calling thread, and the
 * @After hook resets the Rx plugins so no other test inherits that.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.FragmentTabHomeBinding;
import com.solmerel.memories.binding.WishDetailBinding;
import com.solmerel.memories.fragment.HomeWishActionsTest;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.utils.PreferencesUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A wish's detail from the home wall: comments and replies. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WishDetailActivityTest {

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
        // Undoes the io scheduler handler set in the second test; without this, later tests would
        // keep running requests on the calling thread.
        RxJavaPlugins.reset();
    }

    @Test
    public void commentAndReplyOnAWishFromTheWall() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000506");
        synchronized (store) {
            Store.Wish w = new Store.Wish();
            w.id = store.newId();
            // The wish belongs to a second user, so the reply later shows the signed-in user as
            // the writer.
            w.userId = store.userByPhone("13800000516", true).userId;
            w.content = "A wish to talk about";
            w.createTime = store.timestamp();
            store.wishes.add(w);
        }
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        // findBinding returns the binding already attached to the home tab's refresh layout,
        // giving access to its wish list.
        FragmentTabHomeBinding home = DataBindingUtil.findBinding(tabs.findViewById(R.id.refreshLayout));
        // card returns null until the wall has listed the seeded wish.
        Backend.waitUntil("the wish", () -> card(home) != null);

        card(home).performClick();
        Intent open = shadowOf(tabs).getNextStartedActivity();
        // Robolectric does not launch the intent the card click started, so the detail page is
        // built from it here.
        WishDetailActivity detail = Robolectric.buildActivity(WishDetailActivity.class, open).setup().get();
        WishDetailBinding page = Backend.binding(detail);
        Backend.waitUntil("the wish's text", () -> Backend.shows(page.getRoot(), "A wish to talk about"));

        page.commentInput.setText("First comment");
        page.submitButton.performClick();
        Backend.waitUntil("the comment listed", () -> Backend.shows(page.commentList, "First comment"));
        // likeText shows the wish's comment count on this page, so one comment reads "1".
        assertEquals("1", page.likeText.getText().toString());

        // Tapping a comment row opens the reply dialog, taken as the latest dialog.
        page.commentList.getChildAt(0).performClick();
        Dialog replies = ShadowDialog.getLatestDialog();
        // Sent once the reply list has settled from its first load (as a user would wait).
        SmartRefreshLayout refresh = replies.findViewById(R.id.refreshLayout);
        // RefreshState.None means the first load has finished, so the sent reply cannot be
        // overwritten by that load coming back late.
        Backend.waitUntil("the reply list to settle", () -> refresh.getState() == RefreshState.None);
        ((EditText) replies.findViewById(R.id.edit_comment)).setText("A reply");
        replies.findViewById(R.id.btn_comment).performClick();
        Backend.waitUntil("the reply listed", () -> Backend.shows(replies.findViewById(R.id.m_recyclerView), "A reply"));
        // The reply must also appear under its comment on the detail page, not only in the dialog.
        Backend.waitUntil("the reply under the comment", () -> Backend.shows(page.commentList, "A reply"));
        // The reply's avatar opens its writer's profile.
        ViewGroup replyList = replies.findViewById(R.id.m_recyclerView);
        replyList.getChildAt(0).findViewById(R.id.iv_list_header).performClick();
        Intent profile = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChartUserInfoDetailActivity.class.getName(), profile.getComponent().getClassName());
        // The signed-in user wrote the reply, so the profile opened is theirs, passed as a string
        // extra.
        assertEquals(String.valueOf(me.userId), profile.getStringExtra("userId"));

        detail.finish();
        // After the detail page closes, the wall must show the updated count, "评论1".
        Backend.waitUntil("the wall's comment count", () -> Backend.shows(card(home), "评论1"));
    }

    @Test
    public void anEmptyCommentIsRefusedAndOwnCommentsCanBeDeleted() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000507");
        Store.Wish w;
        synchronized (store) {
            w = new Store.Wish();
            w.id = store.newId();
            w.userId = me.userId;
            w.content = "A wish with a short talk";
            w.createTime = store.timestamp();
            store.wishes.add(w);
        }
        com.solmerel.memories.bean.WishInfo info = new com.solmerel.memories.bean.WishInfo();
        // Only the id is set; the page loads the wish's text and comments from the server.
        info.id = w.id;
        // Requests are made on the thread that asks, so the comments loaded on opening cannot come back after
        // those loaded once the comment is sent.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        WishDetailActivity detail = Robolectric.buildActivity(WishDetailActivity.class,
                new Intent().putExtra("wishInfo", info)).setup().get();
        WishDetailBinding page = Backend.binding(detail);
        Backend.waitUntil("the wish's text", () -> Backend.shows(page.getRoot(), "A wish with a short talk"));

        page.submitButton.performClick();
        // An empty comment is refused on the device, so the toast is there at once with no wait.
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        page.commentInput.setText("Said too soon");
        page.submitButton.performClick();
        Backend.waitUntil("the comment listed", () -> Backend.shows(page.commentList, "Said too soon"));

        // Clicked once the list has laid out its latest data (a click on an outdated row is dropped).
        Backend.waitUntil("the comment's row", () -> page.commentList.findViewHolderForAdapterPosition(0) != null);
        page.commentList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.m_delete).performClick();
        Backend.waitUntil("the comment gone", () -> !Backend.shows(page.commentList, "Said too soon"));
        // Deleting the only comment brings the count on the page back to "0".
        assertEquals("0", page.likeText.getText().toString());
        synchronized (store) {
            // The server's record must drop back to zero as well, read under the Store's lock.
            assertEquals(0, w.commentCount);
        }
    }

    /**
     * Finds the wall row showing the first test's wish, or null while it is not listed.
     */
    private static View card(FragmentTabHomeBinding home) {
        return HomeWishActionsTest.row(home, "A wish to talk about");
    }
}
