/*
 * Drives each entry of the dynamic-album share sheet end to end under Robolectric against the stub
 * server's Store: time album, hall, community article, chat friend and WeChat code. Each test
 * signs in a fresh user and seeds that user's slide show straight into the Store under its lock.
 * It then opens the album list through the shared Pages tracker and uses shareSheet to reach the
 * sheet of the first row. Results are checked in the Store or on the next started screen. Setup
 * pauses Choreographer frames, so rows are touched only after AlbumListFragmentTest.frame.
 * Teardown closes every page, logs out of chat and wipes preferences, so no test leaks state into
 * the next.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.Utils;
import com.solmerel.memories.Backend;
import com.solmerel.memories.Pages;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ArticlePublishingAdapter2;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityArticlePublishingBinding;
import com.solmerel.memories.binding.ActivityPhotoAlbumBinding;
import com.solmerel.memories.binding.ActivityShareFriendBinding;
import com.solmerel.memories.binding.ActivityTabBarBinding;
import com.solmerel.memories.binding.DynamicShareToAlbumBinding;
import com.solmerel.memories.fragment.AlbumListFragmentTest;
import com.solmerel.memories.stubserver.GalleryApi;
import com.solmerel.memories.stubserver.Halls;
import com.solmerel.memories.stubserver.ShareApi;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.community.CommunityActivityTest;
import com.solmerel.memories.utils.PreferencesUtils;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.imsdk.v2.V2TIMManager;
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Sharing a dynamic album (job 39): into a time album, to WeChat, and to a friend whose card opens it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h6000dp")
public class DynamicAlbumShareTest {

    /**
     * Holds every activity a test opens, so teardown can close them all; screens are opened
     * through it with the intent the previous page started, or null for a first page.
     */
    private final Pages pages = new Pages();

    @Before
    public void startServices() {
        // With the Choreographer paused, frame timing is left to the test, which is why freshly
        // bound rows are clicked only after AlbumListFragmentTest.frame.
        ShadowChoreographer.setPaused(true);
        // Set ahead of initServices and Utils.init; teardown's clear2 wipes it, so every test's
        // setup writes it again.
        PreferencesUtils.putBoolean2(AppApplication.getInstance(), "first_start", false);
        AppApplication.getInstance().initServices();
        Utils.init(AppApplication.getInstance());
        // Registers the music URL that every seeded slide show carries, as a 30 000 ms track with
        // no preparation delay, so the shadow player can prepare it when a screen loads that
        // track.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://127.0.0.1/music.mp3"),
                new ShadowMediaPlayer.MediaInfo(30_000, 0));
    }

    @After
    public void clearPreferences() {
        // Pages close first, then the chat SDK logs out with no callback, then preferences are
        // cleared, so the next test starts with no signed-in chat user and no stored flags.
        pages.closeAll();
        V2TIMManager.getInstance().logout(null);
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    /** My dynamic albums, loaded, with the share sheet of the first one open. */
    private ActivityPhotoAlbumBinding shareSheet(DynamicPhotoAlbumActivity page, String title) {
        // Both conditions matter: the title proves the rows arrived, and RefreshState.None means
        // the pull-down header has settled before the row's icon is used.
        ActivityPhotoAlbumBinding b = Backend.binding(page);
        Backend.waitUntil("my album, the header closed", () -> Backend.shows(page.getWindow().getDecorView(), title)
                && b.refreshLayout.getState() == RefreshState.None);
        // One frame lays out the recycler's children; child 0 is the wanted album only because
        // each test's fresh user owns a single slide show.
        AlbumListFragmentTest.frame();
        // The share icon opens the sheet as a dialog, which callers then reach through
        // ShadowDialog.getLatestDialog.
        b.recyclerView.getChildAt(0).findViewById(R.id.ivDynamicVideoShare).performClick();
        return b;
    }

    @Test
    public void aSlideShowSharedIntoATimeAlbumIsAddedToIt() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000391");
        // The user gets one slide show and one time album titled Family, the gallery written into
        // the Store under its lock like every Store access in these tests.
        GalleryApi.Diy d = DynamicPhotoAlbumActivityTest.slideShow(store, me, "Reunion 2026");
        GalleryApi.Gallery g = new GalleryApi.Gallery();
        synchronized (store) {
            g.id = store.newId();
            g.userId = me.userId;
            g.title = "Family";
            g.createTime = store.timestamp();
            store.galleries.galleries.add(g);
        }
        DynamicPhotoAlbumActivity page = pages.open(DynamicPhotoAlbumActivity.class, null);
        shareSheet(page, "Reunion 2026");
        // The Cjb entry starts an activity rather than finishing the sheet's work itself, so the
        // started intent is checked and then opened by hand.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDynamicAlbumShareCjb).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(DynamicShareToAlbumMemoriesActivity.class.getName(), next.getComponent().getClassName());
        DynamicShareToAlbumMemoriesActivity share = pages.open(DynamicShareToAlbumMemoriesActivity.class, next);
        View screen = share.getWindow().getDecorView();
        // Waiting for Family means the user's single gallery is bound, so child 0 of albumRecycler
        // below is that gallery.
        Backend.waitUntil("my time albums", () -> Backend.shows(screen, "Family"));
        DynamicShareToAlbumBinding b = Backend.binding(share);
        AlbumListFragmentTest.frame();
        // Selecting the row's mContent and then tapping subtitleText confirms the pick; the page
        // finishing is the signal that the save is done.
        b.albumRecycler.getChildAt(0).findViewById(R.id.mContent).performClick();
        AlbumListFragmentTest.frame();
        b.subtitleText.performClick();
        Backend.waitUntil("the share saved", share::isFinishing);

        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            // The gallery must now hold exactly one content copied from the slide show: type 4 as
            // slideShow sets it, the same title, the same music URL and both of its two pictures.
            List<GalleryApi.Content> in = ShowAlbumMemoriesDetailActivityTest.contents(store, g);
            assertEquals(1, in.size());
            assertEquals(4, in.get(0).type);
            assertEquals("Reunion 2026", in.get(0).title);
            assertEquals("https://127.0.0.1/music.mp3", in.get(0).ppt.getAsJsonObject().get("musicUrl").getAsString());
            assertEquals(2, in.get(0).ppt.getAsJsonObject().getAsJsonArray("imgList").size());
        }
    }

    @Test
    public void aSlideShowSharedIntoAHallBecomesOneOfItsFilms() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000397");
        DynamicPhotoAlbumActivityTest.slideShow(store, me, "Spring 2026");
        Halls.Hall hall;
        synchronized (store) {
            // The hall is created for this user, so it is the only row the share page lists and
            // child 0 below is that hall.
            hall = store.halls.add(store, me, "陈一");
        }
        DynamicPhotoAlbumActivity page = pages.open(DynamicPhotoAlbumActivity.class, null);
        shareSheet(page, "Spring 2026");
        // The Jng entry leads to the same DynamicShareToAlbumMemoriesActivity as the time-album
        // entry, which here lists the user's halls instead of galleries.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDynamicAlbumShareJng).performClick();
        DynamicShareToAlbumMemoriesActivity share = pages.open(DynamicShareToAlbumMemoriesActivity.class, shadowOf(page).getNextStartedActivity());
        Backend.waitUntil("my halls", () -> Backend.shows(share.getWindow().getDecorView(), "陈一"));
        DynamicShareToAlbumBinding b = Backend.binding(share);
        AlbumListFragmentTest.frame();
        b.albumRecycler.getChildAt(0).findViewById(R.id.mContent).performClick();
        AlbumListFragmentTest.frame();
        b.subtitleText.performClick();
        Backend.waitUntil("the share saved", share::isFinishing);
        synchronized (store) {
            // hall.gallery is the hall's own list in the Store, so one type-4 entry with the slide
            // show's title means the share became one of its films.
            assertEquals(1, hall.gallery.size());
            assertEquals(4, hall.gallery.get(0).type);
            assertEquals("Spring 2026", hall.gallery.get(0).title);
        }
    }

    @Test
    public void aSlideShowSharedToTheCommunityIsPublishedAsAnArticle() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000398");
        DynamicPhotoAlbumActivityTest.slideShow(store, me, "Summer 2026");
        DynamicPhotoAlbumActivity page = pages.open(DynamicPhotoAlbumActivity.class, null);
        shareSheet(page, "Summer 2026");
        // The Sq entry starts the article editor, and the article then moves through editor,
        // preview and publish screens, each advanced by its toolbarRightTv.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDynamicAlbumShareSq).performClick();
        ArticlePublishingActivity editor = pages.open(ArticlePublishingActivity.class, shadowOf(page).getNextStartedActivity());
        // The title field exists only once the editor's rows are bound, so the wait guards the
        // cast and setText below against a null view.
        Backend.waitUntil("the editor rows", () -> editor.findViewById(R.id.etArticleTitle) != null);
        ((android.widget.EditText) editor.findViewById(R.id.etArticleTitle)).setText("Our summer");
        editor.findViewById(R.id.toolbarRightTv).performClick();
        ArticlePreviewActivity preview = pages.open(ArticlePreviewActivity.class, shadowOf(editor).getNextStartedActivity());
        Backend.waitUntil("the next button", () -> Backend.shows(preview.getWindow().getDecorView(), "下一步"));
        preview.findViewById(R.id.toolbarRightTv).performClick();
        ArticlePublishActivity publish = pages.open(ArticlePublishActivity.class, shadowOf(preview).getNextStartedActivity());
        publish.findViewById(R.id.toolbarRightTv).performClick();
        Backend.waitUntil("the publish", () -> "发布成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            // The newest article is the last in the list; its body must contain First spring, the
            // first picture's caption from slideShow, so the slides were carried into the article
            // text.
            com.solmerel.memories.stubserver.Articles.Article a = store.articles.articles.get(store.articles.articles.size() - 1);
            assertEquals(me.userId, a.userId);
            assertEquals("Our summer", a.articleContent.title);
            assertTrue(a.articleContent.content, a.articleContent.content.contains("First spring"));
        }
    }

    @Test
    public void aFilmSharedToTheCommunityGetsItsFirstFrameAsCover() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000399");
        GalleryApi.Diy film = DynamicPhotoAlbumActivityTest.slideShow(store, me, "Autumn 2026");
        String videoUrl = "127.0.0.1:" + Backend.server().filePort() + "/stub/oss?id=9&name=autumn.mp4";
        synchronized (store) {
            // Type 3 turns the seeded slide show into a film whose video sits on the stub file
            // server; the change is made under the store lock, like the seeding.
            film.type = 3;
            film.videoUrl = videoUrl;
        }
        ShadowMediaMetadataRetriever.addFrame("https://" + videoUrl, new HashMap<>(), 0,
                Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        DynamicPhotoAlbumActivity page = pages.open(DynamicPhotoAlbumActivity.class, null);
        shareSheet(page, "Autumn 2026");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDynamicAlbumShareSq).performClick();
        ArticlePublishingActivity editor = pages.open(ArticlePublishingActivity.class, shadowOf(page).getNextStartedActivity());
        // Row 1 of the editor's adapter holds the shared film; the wait ends once its cover bitmap
        // is set, and the row's URL must then carry the added https scheme.
        ArticlePublishingAdapter2 rows = (ArticlePublishingAdapter2) ((ActivityArticlePublishingBinding) Backend.binding(editor)).recyclerView.getAdapter();
        Backend.waitUntil("the film's cover", () -> rows.getData().get(1).getVideoIcon() != null);
        assertEquals("https://" + videoUrl, rows.getData().get(1).getVideoUrl());
    }

    @Test
    public void aSlideShowSharedToAFriendArrivesAsACardThatPlaysIt() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000392");
        Store.User friend;
        synchronized (store) {
            // The friend account is created by phone and linked to this user in the Store before
            // any screen loads, so the friend picker can list it.
            friend = store.userByPhone("13800000393", true);
            friend.userName = "Album friend";
            CommunityActivityTest.befriend(store, me, friend);
        }
        GalleryApi.Diy d = DynamicPhotoAlbumActivityTest.slideShow(store, me, "Garden days");
        // Signs this user into the chat SDK with its user number and signature before sharing,
        // with no callback.
        TUIKit.login(me.userNum, me.userSig, null);
        DynamicPhotoAlbumActivity page = pages.open(DynamicPhotoAlbumActivity.class, null);
        shareSheet(page, "Garden days");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDynamicAlbumShareQy).performClick();
        // The friend entry does not start the picker at once, so the wait peeks for the intent and
        // only then consumes it with getNextStartedActivity.
        Backend.waitUntil("the friend picker", () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareFriendActivity.class.getName(), pick.getComponent().getClassName());
        ShareApi.Share sh;
        synchronized (store) {
            // The picker intent carries the share code under code; the Store's record for that
            // code must be type 4 for this slide show, with the id as a string and this user as
            // owner.
            sh = store.shares.get(pick.getStringExtra("code"));
            assertEquals("4", sh.type);
            assertEquals(String.valueOf(d.id), sh.galleryContentId);
            assertEquals(me.userId, sh.userId);
        }
        ShareFriendActivity send = pages.open(ShareFriendActivity.class, pick);
        Backend.waitUntil("my friend", () -> Backend.shows(send.getWindow().getDecorView(), "Album friend"));
        ActivityShareFriendBinding sb = Backend.binding(send);
        ((ViewGroup) sb.friendList.getChildAt(0)).findViewById(R.id.mContent).performClick();
        sb.emptyText.performClick();
        Backend.waitUntil("the share sent", send::isFinishing);

        // The friend: the card in the chat opens the slide show, loaded with the share's code.
        Backend.signIn("13800000393");
        TabBarActivity tabs = pages.open(TabBarActivity.class, null);
        View screen = tabs.getWindow().getDecorView();
        // The TX_LOGIN_SUC preference is awaited as the sign of the tab page's chat login before
        // the conversation tab is opened.
        Backend.waitUntil("the chat sign-in", () -> PreferencesUtils.getBoolean2(tabs, "TX_LOGIN_SUC", false));
        ((ViewGroup) ((ActivityTabBarBinding) Backend.binding(tabs)).tabLayout.getChildAt(0)).getChildAt(1).performClick();
        // The tapped tab is the second child of the tab layout's first child; the row text of the
        // sender's user number followed by (1) marks the incoming card.
        Backend.waitUntil("the card in the list", () -> Backend.shows(screen, me.userNum + " (1)"));
        // The conversation list has no binding field, so it is found by a type search of the decor
        // view, and its child 1 opens the chat with the sender.
        find(screen, ConversationListLayout.class).getChildAt(1).performClick();
        ChartDetailActivity chat = pages.open(ChartDetailActivity.class, shadowOf(tabs).getNextStartedActivity());
        View chatScreen = chat.getWindow().getDecorView();
        // Both the card's titled text and its plain label must show before the card is tapped
        // through its article_content parent.
        Backend.waitUntil("the card", () -> Backend.shows(chatScreen, "动感相册分享：Garden days")
                && Backend.shows(chatScreen, "动感相册分享"));
        ((View) chat.findViewById(R.id.article_content).getParent()).performClick();
        // The card's click starts the slide show from the application context, not from the chat
        // activity, so the intent is read from the application's shadow.
        Intent album = shadowOf(AppApplication.getInstance()).getNextStartedActivity();
        assertEquals(DynamicPhonePPTImageActivity.class.getName(), album.getComponent().getClassName());
        DynamicPhonePPTImageActivity show = pages.open(DynamicPhonePPTImageActivity.class, album);
        // The first caption showing means the slides loaded with the share's code taken from the
        // card.
        Backend.waitUntil("the slides", () -> Backend.shows(show.getWindow().getDecorView(), "First spring"));
    }

    @Test
    public void sharingToWeChatAsksTheServerForAShareCodeOfTheAlbum() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000396");
        GalleryApi.Diy d = DynamicPhotoAlbumActivityTest.slideShow(store, me, "For WeChat");
        // The share count before the tap, so the wait below can spot exactly one new record.
        int before = store.shares.size();
        DynamicPhotoAlbumActivity page = pages.open(DynamicPhotoAlbumActivity.class, null);
        shareSheet(page, "For WeChat");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDynamicAlbumShareWx).performClick();
        Backend.waitUntil("the share code", () -> store.shares.size() == before + 1);
        synchronized (store) {
            // The record at index before is the new one only while the shares map iterates in
            // insertion order.
            ShareApi.Share sh = new ArrayList<>(store.shares.values()).get(before);
            assertEquals("4", sh.type);
            assertEquals(String.valueOf(d.id), sh.galleryContentId);
            assertEquals(me.userId, sh.userId);
        }
        // After one more frame the album page is still open, so this entry does not finish it.
        AlbumListFragmentTest.frame();
        assertTrue(!page.isFinishing());
    }

    @Test
    public void aSharedSlideShowOpensOnlyWithItsShareCode() {
        Store store = Backend.server().store;
        // The owner is created in the Store but never signed in; the viewer is another user, so
        // the code alone could grant access.
        Store.User owner = store.userByPhone("13800000394", true);
        GalleryApi.Diy d = DynamicPhotoAlbumActivityTest.slideShow(store, owner, "Private one");
        Backend.signIn("13800000395");
        // source_type 3 with the album id and an unknown code; the page must show its refusal
        // toast and never show the first caption.
        Intent intent = new Intent().putExtra("source_type", 3).putExtra("id", String.valueOf(d.id))
                .putExtra("code", "nosuchcode");
        DynamicPhonePPTImageActivity show = pages.open(DynamicPhonePPTImageActivity.class, intent);
        Backend.waitUntil("the refusal", () -> "分享已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!Backend.shows(show.getWindow().getDecorView(), "First spring"));
    }

    /** The first view of a type under root. */
    static <T extends View> T find(View root, Class<T> type) {
        // The root is checked before its children, so a matching root is returned itself;
        // otherwise a depth-first search in child order returns the first match.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached when neither root nor any view under it is of that type, including a non-group
        // root of another type.
        return null;
    }
}
