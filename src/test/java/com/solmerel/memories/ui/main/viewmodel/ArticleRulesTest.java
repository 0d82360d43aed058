/*
 * Checks who may list and open community articles, end to end. Each test puts users and articles
 * straight into the stub server's Store, signs a user in through Backend, then drives
 * HomeListViewModel and reads its LiveData. Both tests share one Store, so each test uses its own
 * phone numbers. Titles start with "Rules" so the listing test can pick out its own articles from
 * everything else in the store.
 */
package com.solmerel.memories.ui.main.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solmerel.memories.Backend;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Rules the community articles rest on: who may list and read an article. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ArticleRulesTest {

    /**
     * Both tests run against AppApplication.getInstance(), so preferences stored during one test
     * are cleared before the next test starts.
     */
    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void friendsOnlyAndPrivateArticlesReachOnlyThoseAllowed() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000063");
        // The shared Store is changed only while holding its monitor, the same lock that every
        // read of it in these tests takes.
        synchronized (store) {
            Store.User friend = store.userByPhone("13800000064", true);
            Store.User stranger = store.userByPhone("13800000065", true);
            com.solmerel.memories.ui.community.CommunityActivityTest.befriend(store, me, friend);
            // readRight is set on the article that add returns: 2 on the articles titled
            // friend-only, 3 on the private one. The public article keeps whatever add gives it.
            store.articles.add(store, friend, "Rules friend-only", "x").readRight = 2;
            store.articles.add(store, friend, "Rules private", "x").readRight = 3;
            store.articles.add(store, stranger, "Rules stranger friend-only", "x").readRight = 2;
            store.articles.add(store, stranger, "Rules public", "x");
        }

        HomeListViewModel vm = new HomeListViewModel(AppApplication.getInstance());
        vm.loadHomeArticles(1);
        // Loading is asynchronous under the paused looper, so the test waits for the LiveData to
        // hold a list before reading it.
        Backend.waitUntil("the latest list", () -> vm.articleLiveData.getValue() != null);

        List<String> titles = new ArrayList<>();
        for (HomeArticleItemBean a : vm.articleLiveData.getValue().list) {
            if (a.articleContent.title.startsWith("Rules")) {
                titles.add(a.articleContent.title);
            }
        }
        // Of the four articles, only the friend's friend-only one and the stranger's public one
        // may show, and the one added last comes first.
        assertEquals(List.of("Rules public", "Rules friend-only"), titles);
    }

    @Test
    public void anotherUsersPrivateArticleCannotBeOpened() {
        Store store = Backend.server().store;
        Backend.signIn("13800000066");
        int id;
        synchronized (store) {
            id = store.articles.add(store, store.userByPhone("13800000067", true), "Rules hidden", "x").id;
            store.articles.article(id).readRight = 3;
        }

        HomeListViewModel vm = new HomeListViewModel(AppApplication.getInstance());
        vm.loadArticleDetail(String.valueOf(id));
        // The refusal shows only as a toast, so the test waits for that text; after it,
        // articleDetail must still hold nothing.
        Backend.waitUntil("the refusal", () -> "无权查看该文章".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(vm.articleDetail.getValue());
    }
}
