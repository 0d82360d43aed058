/*
 * Follows one article share through the chat SDK. The author signs in, opens the article in
 * DetailActivity, shares it from the share dialog and picks a friend in ShareFriendActivity. Then
 * the friend signs in on the same device and finds the card in the conversation list and in the
 * chat. Every activity is opened through Pages so all of them can be destroyed afterwards; chat
 * services are started before each test and logged out after it. The last check is that tapping
 * the card starts DetailActivity with the shared article's id.
 */
package com.solmerel.memories.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.Utils;
import com.solmerel.memories.Backend;
import com.solmerel.memories.Pages;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityDetailBinding;
import com.solmerel.memories.binding.ActivityShareFriendBinding;
import com.solmerel.memories.binding.ActivityTabBarBinding;
import com.solmerel.memories.stubserver.Articles;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.community.CommunityActivityTest;
import com.solmerel.memories.ui.main.activity.DetailActivity;
import com.solmerel.memories.ui.main.activity.ShareFriendActivity;
import com.solmerel.memories.ui.main.activity.TabBarActivity;
import com.solmerel.memories.utils.PreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.solmerel.memories.ui.main.activity.ChartDetailActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Sharing an article to a friend in chat: the share card (a custom message) in the friend's list and chat. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h6000dp")
public class ShareCardTest {

    /**
     * Keeps track of the activities it opens, so closeAll in the teardown can destroy them all.
     */
    private final Pages pages = new Pages();

    @Before
    public void startServices() {
        ShadowChoreographer.setPaused(true);
        PreferencesUtils.putBoolean2(AppApplication.getInstance(), "first_start", false);
        // Services are started for each test, after first_start is written, because this test
        // needs the chat services running.
        AppApplication.getInstance().initServices();
        // utilcode keeps the application of an earlier test in a static; ActivityUtils starts the
        // friend picker from this test's top activity only once it tracks this test's application.
        Utils.init(AppApplication.getInstance());
    }

    @After
    public void clearPreferences() {
        // Destroyed so that utilcode's activity list is left empty for the tests after this one.
        pages.closeAll();
        // Logging out keeps the chat SDK from staying signed in as either user for later tests.
        V2TIMManager.getInstance().logout(null);
        // Preferences go last, after the activities are closed and the chat session has ended.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void anArticleSharedToAFriendArrivesAsACardThatOpensTheArticle() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000049");
        Store.User friend;
        Articles.Article a;
        synchronized (store) {
            friend = store.userByPhone("13800000050", true);
            friend.userName = "Card reader";
            // The friendship is needed for the friend to appear in the share picker.
            CommunityActivityTest.befriend(store, me, friend);
            a = store.articles.add(store, me, "Shared card article", "t");
        }
        // Chat login uses the author's userNum and userSig as kept by the stub store.
        TUIKit.login(me.userNum, me.userSig, null);
        DetailActivity detail = pages.open(DetailActivity.class,
                new Intent().putExtra("articleId", String.valueOf(a.id)));
        Backend.waitUntil("the article", () -> Backend.shows(detail.getWindow().getDecorView(), "Shared card article"));
        ((ActivityDetailBinding) Backend.binding(detail)).tabLayoutOne.performClick();
        // ll_share_qy is the dialog's share-to-friend entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_qy).performClick();

        // The picker is started through the application rather than the detail activity, so the
        // application's shadow holds its Intent.
        Intent pick = shadowOf(AppApplication.getInstance()).getNextStartedActivity();
        assertEquals(ShareFriendActivity.class.getName(), pick.getComponent().getClassName());
        ShareFriendActivity share = pages.open(ShareFriendActivity.class, pick);
        // The friend row and the send button appear only after the friend list has loaded.
        Backend.waitUntil("my friend and the send button", () -> Backend.shows(share.getWindow().getDecorView(), "Card reader")
                && Backend.shows(share.getWindow().getDecorView(), "发送"));
        ActivityShareFriendBinding b = Backend.binding(share);
        ((ViewGroup) b.friendList.getChildAt(0)).findViewById(R.id.mContent).performClick();
        // emptyText is tapped to send; the picker finishing is what confirms the share went out.
        b.emptyText.performClick();
        Backend.waitUntil("the share sent", share::isFinishing);

        // The friend: the card is previewed in the list, drawn with the title in the chat, and opens the article.
        Backend.signIn("13800000050");
        TabBarActivity tabs = pages.open(TabBarActivity.class, null);
        View screen = tabs.getWindow().getDecorView();
        // TX_LOGIN_SUC turns true once the chat sign-in has succeeded, and the conversation checks
        // below depend on it.
        Backend.waitUntil("the chat sign-in", () -> PreferencesUtils.getBoolean2(tabs, "TX_LOGIN_SUC", false));
        ((ViewGroup) ((ActivityTabBarBinding) Backend.binding(tabs)).tabLayout.getChildAt(0)).getChildAt(1).performClick();
        // The conversation is listed under the sender's number with one unread message, previewed
        // as 分享消息.
        Backend.waitUntil("the card in the list", () -> Backend.shows(screen, me.userNum + " (1)")
                && Backend.shows(screen, "分享消息"));
        ChatTabFragmentTest.find(screen, ConversationListLayout.class).getChildAt(1).performClick();
        ChartDetailActivity chat = pages.open(ChartDetailActivity.class, shadowOf(tabs).getNextStartedActivity());
        View chatScreen = chat.getWindow().getDecorView();
        // The chat draws the card with the article's title and the 社区文章分享 label.
        Backend.waitUntil("the card", () -> Backend.shows(chatScreen, "Shared card article")
                && Backend.shows(chatScreen, "社区文章分享"));
        ((View) chat.findViewById(R.id.article_content).getParent()).performClick();
        // The card's click starts the article through the application, so the application's shadow
        // receives the Intent.
        Intent opened = shadowOf(AppApplication.getInstance()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), opened.getComponent().getClassName());
        // The shared id must come back as the same string extra that opened the article at the
        // start.
        assertEquals(String.valueOf(a.id), opened.getStringExtra("articleId"));
    }
}
