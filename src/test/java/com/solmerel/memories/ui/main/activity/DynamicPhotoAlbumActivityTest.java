/*
 * Exercises the dynamic album list and its create, play, delete and film-upload flows under
 * Robolectric, checking the stub server's Store for each result. slideShow seeds a two-picture
 * type-4 album straight into the Store, and the share tests reuse it. list reaches the album page
 * from HalidomActivity through its second frame. Each test signs in its own user, opens screens
 * through Pages with the intent the previous screen started, and waits with Backend.waitUntil;
 * teardown closes the pages and clears preferences.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.viewpageranimationlib.bean.BannerItemBean;
import com.google.gson.JsonParser;
import com.solmerel.memories.Backend;
import com.solmerel.memories.Pages;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityHalidomBinding;
import com.solmerel.memories.binding.ActivityPhotoAlbumBinding;
import com.solmerel.memories.binding.DynamicAlbumCreateBinding;
import com.solmerel.memories.fragment.AlbumListFragmentTest;
import com.solmerel.memories.stubserver.GalleryApi;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.halidom.HalidomActivity;
import com.solmerel.memories.utils.PreferencesUtils;

import com.scwang.smart.refresh.layout.constant.RefreshState;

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

import java.io.IOException;
import java.util.ArrayList;

/** Dynamic albums (job 38): made from picked photos with a title and music, listed, played and deleted. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DynamicPhotoAlbumActivityTest {

    private final Pages pages = new Pages();

    @Before
    public void pauseFrames() {
        // Frames stay paused, so rows are touched only after AlbumListFragmentTest.frame lays them
        // out.
        ShadowChoreographer.setPaused(true);
        AppApplication.getInstance().initServices();
        // Storage read and write permissions are granted before any screen opens, so the picker
        // and file flows run without asking for them.
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The music the slide shows play, as the device's player knows it.
        for (String music : new String[] {"https://127.0.0.1/music.mp3", "https://127.0.0.1/stub/music.mp3"}) {
            // The first URL is the music of every seeded slide show; the second is the picked
            // music once a scheme is added, as the create test asserts. Each lasts 30 000 ms.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music), new ShadowMediaPlayer.MediaInfo(30_000, 0));
        }
    }

    @After
    public void clearPreferences() {
        pages.closeAll();
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    /** A slide show of two pictures by user, as the server keeps it. */
    static GalleryApi.Diy slideShow(Store store, Store.User user, String title) {
        // Building and adding the album under the store lock keeps any other Store access from
        // seeing a half-filled entry.
        synchronized (store) {
            GalleryApi.Diy d = new GalleryApi.Diy();
            d.id = store.newId();
            d.userId = user.userId;
            // Type 4 marks a slide show, the value the share tests assert after sharing; films use
            // type 3.
            d.type = 4;
            d.title = title;
            // The cover and the first picture are the same stored image, and all picture URLs are
            // kept without a scheme.
            d.bgImgUrl = "127.0.0.1/stub/oss?id=1&name=a.png";
            // ppt holds the music URL and two pictures in order, captioned First spring and Last
            // summer, which the tests look for on screen and count as two.
            d.ppt = JsonParser.parseString("{\"musicUrl\":\"https://127.0.0.1/music.mp3\",\"imgList\":["
                    + "{\"imgUrl\":\"127.0.0.1/stub/oss?id=1&name=a.png\",\"text\":\"First spring\",\"type\":1},"
                    + "{\"imgUrl\":\"127.0.0.1/stub/oss?id=2&name=b.png\",\"text\":\"Last summer\",\"type\":2}]}");
            d.createTime = store.timestamp();
            // The returned object is the one in the Store, so callers change it later only under
            // the same lock.
            store.galleries.diys.add(d);
            return d;
        }
    }

    static DynamicPhotoAlbumActivity list(HalidomActivity halidom, Pages pages) {
        ((ActivityHalidomBinding) Backend.binding(halidom)).frameSecond.performClick();
        Intent next = shadowOf(halidom).getNextStartedActivity();
        assertEquals(DynamicPhotoAlbumActivity.class.getName(), next.getComponent().getClassName());
        return pages.open(DynamicPhotoAlbumActivity.class, next);
    }

    @Test
    public void mySlideShowIsListedPlaysItsPicturesAndIsDeleted() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000381");
        GalleryApi.Diy d = slideShow(store, me, "Grandpa's garden");
        // A second user's album makes sure the list shows only the signed-in user's, which is why
        // exactly one row is expected.
        slideShow(store, store.userByPhone("13800000382", true), "Someone else's");
        DynamicPhotoAlbumActivity page = list(pages.open(HalidomActivity.class, null), pages);
        View screen = page.getWindow().getDecorView();
        Backend.waitUntil("my album", () -> Backend.shows(screen, "动感相册") && Backend.shows(screen, "Grandpa's garden"));
        ActivityPhotoAlbumBinding b = Backend.binding(page);
        assertEquals(1, b.recyclerView.getChildCount());
        AlbumListFragmentTest.frame();

        // Play: the slides with their captions and music.
        b.recyclerView.getChildAt(0).findViewById(R.id.ivDynamicVideoPlay).performClick();
        // The play button hands the slides to AlbumPPTPreviewActivity in the intent: data is a
        // list of BannerItemBean, one per picture in order, so index 1 holds the second caption.
        Intent play = shadowOf(page).getNextStartedActivity();
        assertEquals(AlbumPPTPreviewActivity.class.getName(), play.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ArrayList<BannerItemBean> slides = (ArrayList<BannerItemBean>) play.getSerializableExtra("data");
        assertEquals(2, slides.size());
        assertEquals("Last summer", slides.get(1).getTitle());
        assertEquals("https://127.0.0.1/music.mp3", play.getStringExtra("musicUrl"));
        pages.open(AlbumPPTPreviewActivity.class, play);

        // Delete, after confirming (once the pull-down header has closed, so the list can reload).
        Backend.waitUntil("the header closed", () -> b.refreshLayout.getState() == RefreshState.None);
        b.recyclerView.getChildAt(0).findViewById(R.id.ivDynamicVideoShare).performClick();
        // Delete sits in the same sheet the share icon opens; it brings up a second dialog, and
        // tvQuery there confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDynamicAlbumDelete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tvQuery).performClick();
        // The wait needs both the success toast and an empty list, so it ends only after the list
        // has reloaded without the album.
        Backend.waitUntil("the album deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast())
                && b.recyclerView.getChildCount() == 0);
        synchronized (store) {
            // The Store's diy lookup must find nothing for the deleted id.
            assertTrue(store.galleries.diy(d.id) == null);
        }
    }

    @Test
    @Config(qualifiers = "h6000dp")
    public void aSlideShowIsMadeFromPickedPhotosWithATitleAndMusic() throws IOException {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000383");
        DynamicPhotoAlbumActivity page = list(pages.open(HalidomActivity.class, null), pages);
        ActivityPhotoAlbumBinding b = Backend.binding(page);
        // imageView starts photo picking, and the two picked images lead on to the create page.
        b.imageView.performClick();
        AlbumListFragmentTest.pick(AlbumListFragmentTest.image("p1.png"), AlbumListFragmentTest.image("p2.png"));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(DynamicAlbumCreateActivity.class.getName(), next.getComponent().getClassName());
        DynamicAlbumCreateActivity create = pages.open(DynamicAlbumCreateActivity.class, next);
        DynamicAlbumCreateBinding cb = Backend.binding(create);
        // Row 0 holds the title field; adding on child 2 and picking one more image makes four
        // rows, and removing child 3 after its confirm dialog leaves three.
        AlbumListFragmentTest.frame();
        ((EditText) cb.recyclerView.getChildAt(0).findViewById(R.id.etArticleTitle)).setText("Our wedding");
        // One more photo, and it taken out again, on the rows' buttons.
        AlbumListFragmentTest.pickerPause();
        Backend.tap(cb.recyclerView.getChildAt(2).findViewById(R.id.ivAddArticle));
        AlbumListFragmentTest.pick(AlbumListFragmentTest.image("p3.png"));
        AlbumListFragmentTest.frame();
        assertEquals(4, cb.recyclerView.getChildCount());
        Backend.tap(cb.recyclerView.getChildAt(3).findViewById(R.id.ivClose));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvQuery).performClick();
        AlbumListFragmentTest.frame();
        assertEquals(3, cb.recyclerView.getChildCount());
        // Music, as the music list hands it back.
        Backend.tap(cb.titleText);
        // The music list is started for a result; receiveResult feeds back a scheme-less URL,
        // which the saved album must carry with https added.
        Intent music = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(SelMusicActivity.class.getName(), music.getComponent().getClassName());
        shadowOf(create).receiveResult(music, Activity.RESULT_OK,
                new Intent().putExtra("musicUrl", "127.0.0.1/stub/music.mp3"));
        // The create page's right toolbar button opens the preview, and the preview's own right
        // button saves.
        Backend.tap(create.findViewById(R.id.toolbarRightTv));
        Intent preview = shadowOf(create).getNextStartedActivity();
        assertEquals(AlbumPPTPreviewActivity.class.getName(), preview.getComponent().getClassName());
        AlbumPPTPreviewActivity pre = pages.open(AlbumPPTPreviewActivity.class, preview);
        Backend.tap(pre.findViewById(R.id.toolbarRightTv));
        // Saving is asynchronous, so the wait polls the Store under its lock for any album owned
        // by this user.
        Backend.waitUntil("the album saved", () -> {
            synchronized (store) {
                return store.galleries.diys.stream().anyMatch(x -> x.userId == me.userId);
            }
        });
        synchronized (store) {
            GalleryApi.Diy d = store.galleries.diys.stream().filter(x -> x.userId == me.userId).findFirst().get();
            assertEquals("Our wedding", d.title);
            assertEquals(4, d.type);
            assertEquals("https://127.0.0.1/stub/music.mp3", d.ppt.getAsJsonObject().get("musicUrl").getAsString());
            assertTrue(d.ppt.getAsJsonObject().getAsJsonArray("imgList").size() >= 1);
        }
        // After saving, the album page must reload and show the new title.
        Backend.waitUntil("the list again", () -> Backend.shows(page.getWindow().getDecorView(), "Our wedding"));
    }

    /** A film made from photos (its render step is the device's) is uploaded into my dynamic albums as a video. */
    @Test
    public void aFilmMadeFromPhotosIsSavedAsAVideoAlbum() throws IOException {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000384");
        // The film is written to the app's files directory and passed as videoPath; its file name
        // must show up in the saved videoUrl.
        java.io.File film = new java.io.File(AppApplication.getInstance().getFilesDir(), "compCreateVideo.mp4");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(film)) {
            // 4096 bytes give the file content before it is uploaded.
            out.write(new byte[4096]);
        }
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(4, 3, android.graphics.Bitmap.Config.ARGB_8888);
        // Frames at times 0 and 1 let the shadow retriever hand back a picture from the film file.
        ShadowMediaMetadataRetriever.addFrame(film.getAbsolutePath(), 0, frame);
        ShadowMediaMetadataRetriever.addFrame(film.getAbsolutePath(), 1, frame);
        DynamicVideoPlayActivity play = pages.open(DynamicVideoPlayActivity.class, new Intent()
                .putExtra("videoPath", film.getAbsolutePath()).putExtra("title", "Our trip"));
        // The right toolbar button uploads; the wait needs both the success toast and the page
        // finishing.
        play.findViewById(R.id.toolbarRightTv).performClick();
        Backend.waitUntil("the saved film", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()) && play.isFinishing());
        synchronized (store) {
            GalleryApi.Diy d = store.galleries.diys.stream().filter(x -> x.userId == me.userId).findFirst().get();
            assertEquals("Our trip", d.title);
            // Type 3 marks a film, against type 4 for slide shows.
            assertEquals(3, d.type);
            assertTrue(d.videoUrl.contains("name=compCreateVideo.mp4"));
        }
    }

}
