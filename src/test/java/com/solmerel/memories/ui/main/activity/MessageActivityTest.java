/*
 * Another user acts on my article and wish over real HTTP calls to the test server. The test then
 * checks the home tab's bell badge, opens the message centre from it, and checks the community
 * list, the tab badges, read marking on the server and which pages the rows open. call posts JSON
 * with another user's token, and get reads answers with the app's own token. communityList and
 * find dig the community list out of the pager.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.Backend;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityMessageBinding;
import com.solmerel.memories.bean.WishInfo;
import com.solmerel.memories.R;
import com.solmerel.memories.binding.FragmentTabHomeBinding;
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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The message centre: what others did to my article and wish, badges, marking read, opening them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h1000dp")
public class MessageActivityTest {

    @Before
    public void pauseFrames() {
        // Frames are paused so that layout runs only when the looper is idled by the waits.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    /** Calls the stand-in server as another signed-in user would. */
    static void call(String token, String path, String json) throws Exception {
        // Paths are given without a leading slash and appended directly to baseUrl.
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.server().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // Sending the other user's token makes the server record the action as theirs.
        c.setRequestProperty("token", token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // For an error status, getInputStream throws rather than returning a body.
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Success is recognised by "code":0 in the answer, and the answer text is the failure
        // message when it is missing.
        assertTrue(answer, answer.contains("\"code\":0"));
    }

    @Test
    public void othersCommentsReachTheMessageCentreFromTheBellAndOpenWhatTheyAreAbout() throws Exception {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001601");
        Articles.Article article;
        Store.Wish wish = new Store.Wish();
        String otherToken;
        synchronized (store) {
            article = store.articles.add(store, me, "My message article", "text");
            wish.id = store.newId();
            wish.userId = me.userId;
            wish.content = "My message wish";
            wish.createTime = store.timestamp();
            store.wishes.add(wish);
            Store.User other = store.userByPhone("13800001611", true);
            other.userName = "Commenter";
            // newSession gives other a token, which the calls below use to act as that user.
            otherToken = store.newSession(other);
            // One system message for me, counted on the system tab and in the bell's total.
            store.addMessage(me.userId, 3, 1, 0, "系统", "System notice for me");
        }
        // The three community events are made in this order: article comment, collect, wish
        // comment. The newest-first list below relies on that order.
        call(otherToken, "api/comment/save", "{\"articleId\":" + article.id + ",\"content\":\"Nice article\"}");
        call(otherToken, "api/article/collect", "{\"articleId\":" + article.id + ",\"collectStatus\":true}");
        call(otherToken, "api/comment/save_of_desire", "{\"desireId\":" + wish.id + ",\"content\":\"Lovely wish\"}");

        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        // The home tab's binding is found through its refreshLayout view.
        FragmentTabHomeBinding home = DataBindingUtil.findBinding(tabs.getWindow().getDecorView().findViewById(R.id.refreshLayout));
        // 4 is the three community events plus the one system message.
        Backend.waitUntil("the bell's badge", () -> "4".equals(home.tvSubtitle.getText().toString()));
        home.ivNotice.performClick();
        Intent opened = shadowOf(tabs).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());

        // The page is built from the very intent the bell produced.
        MessageActivity page = Robolectric.buildActivity(MessageActivity.class, opened).setup().get();
        ActivityMessageBinding binding = Backend.binding(page);
        View screen = page.getWindow().getDecorView();
        Backend.waitUntil("the community tab", () -> Backend.shows(screen, "评论：Nice article")
                && Backend.shows(screen, "Lovely wish") && Backend.shows(screen, "Commenter"));
        // The other tabs' badges; the community tab was marked read on the server.
        assertTrue(Backend.shows(binding.magicIndicator, "1"));
        // Marking the tab read happens after it is shown, so the test polls the server.
        Backend.waitUntil("the community tab read", () -> get("api/message/unread_count").contains("\"communityCount\":0"));
        // The system message is still unread because its tab has not been opened yet.
        assertTrue(get("api/message/unread_count").contains("\"systemCount\":1"));

        // Newest first: the wish comment, the collect, the article comment (the screen is tall enough for all three).
        RecyclerView list = communityList(binding);
        // Child 0 is the newest event, the wish comment, and it opens WishDetailActivity carrying
        // the WishInfo.
        list.getChildAt(0).performClick();
        Intent wishPage = shadowOf(page).getNextStartedActivity();
        assertEquals(WishDetailActivity.class.getName(), wishPage.getComponent().getClassName());
        assertEquals(wish.id, ((WishInfo) wishPage.getSerializableExtra("wishInfo")).id);
        // Child 2 is the oldest event, the article comment, and it passes the article id as a
        // string; child 1, the collect, is not tapped.
        list.getChildAt(2).performClick();
        Intent articlePage = shadowOf(page).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), articlePage.getComponent().getClassName());
        assertEquals(String.valueOf(article.id), articlePage.getStringExtra("articleId"));

        // Page index 2 of the pager is the system tab.
        binding.viewPager.setCurrentItem(2, false);
        Backend.waitUntil("the system tab", () -> Backend.shows(screen, "System notice for me"));
    }

    /** GET path as the signed-in app user; the answer's text. */
    static String get(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.server().baseUrl() + path).openConnection();
            // The app's own saved token is used, so answers concern the signed-in app user.
            c.setRequestProperty("token", PreferencesUtils.getString2(AppApplication.getInstance(), "token"));
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // The IOException is wrapped in an unchecked exception so get can be called inside
            // waitUntil lambdas.
            throw new IllegalStateException(e);
        }
    }

    private static RecyclerView communityList(ActivityMessageBinding binding) {
        // The first RecyclerView nested under the pager's first child is taken as the community
        // page's list.
        return find((ViewGroup) binding.viewPager.getChildAt(0));
    }

    private static RecyclerView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof RecyclerView) {
                return (RecyclerView) v;
            }
            // When a subtree holds a list, it is searched twice: once to test for it and once to
            // return it.
            if (v instanceof ViewGroup && find((ViewGroup) v) != null) {
                return find((ViewGroup) v);
            }
        }
        // null when there is no RecyclerView anywhere under group.
        return null;
    }
}
