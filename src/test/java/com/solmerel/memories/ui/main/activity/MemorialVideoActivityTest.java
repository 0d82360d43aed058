/*
 * Exercises a hall's video page end to end against the test server. The owner reaches it from the
 * hall's page, hands over a video through the picker's static listener, reorders with
 * adapter.onMove and deletes through a row menu. A visitor sees no upload control, and a save sent
 * directly is refused. A film from DynamicVideoPlayActivity is uploaded into the same gallery.
 * Media playback gets fixed info, and the metadata retriever gets frames registered under the
 * exact source the app reads, so covers can be made without real video.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmerel.memories.Backend;
import com.solmerel.memories.Pages;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialVideoPhotoAdapter2;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.bean.GalleryContentAddBean;
import com.solmerel.memories.binding.ActivityMemorialVideoBinding;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.stubserver.Halls;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/** A hall's videos (job 29): the owner uploads a video from the hall's page, reorders and deletes it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class MemorialVideoActivityTest {

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        // Every media source reports a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AppApplication.getInstance().initServices();
    }

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    /**
     * Every activity opened through this field is tracked, so closePages can finish them all.
     */
    private final Pages pages = new Pages();

    /** The pages are closed, so that their music and late answers don't reach the next test. */
    @After
    public void closePages() {
        pages.closeAll();
    }

    static Halls.Gallery video(Store store, Halls.Hall h, String title) {
        Halls.Gallery v = new Halls.Gallery();
        v.id = store.newId();
        v.memorialId = h.id;
        v.type = 3;
        v.url = "127.0.0.1/" + title + ".mp4";
        v.title = title;
        h.gallery.add(v);
        return v;
    }

    @Test
    public void theOwnerUploadsReordersAndDeletesAVideo() throws IOException {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13801000291");
        Halls.Hall h;
        synchronized (store) {
            h = store.halls.add(store, me, "周三");
        }
        // The hall was created by me, so the page opens as its owner.
        MemorialActivity hall = pages.open(MemorialActivity.class, new Intent().putExtra("memorialId", h.id));
        Backend.waitUntil("the hall", () -> Backend.shows(hall.getWindow().getDecorView(), "周三"));
        hall.findViewById(R.id.tvVideo).performClick();
        // The tap only records an intent, which is then opened as a real page so it gets the
        // extras the hall page set.
        Intent intent = shadowOf(hall).getNextStartedActivity();
        assertEquals(MemorialVideoActivity.class.getName(), intent.getComponent().getClassName());
        MemorialVideoActivity page = pages.open(MemorialVideoActivity.class, intent);
        ActivityMemorialVideoBinding b = Backend.binding(page);

        // The picker hands over a video; its first frame becomes the cover.
        File file = new File(page.getFilesDir(), "life.mp4");
        // The file is 2048 zero bytes; it is only uploaded and never decoded, and the cover comes
        // from the registered frame.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("video/mp4");
        int uploadId;
        synchronized (store) {
            // This call itself takes an id, and the upload is expected to get the next one: if
            // this returns 41, the file is stored under id 42 and its URL carries id=42.
            uploadId = store.newId() + 1;
        }
        // The frame is registered under the exact URL the app reads the uploaded video from, so
        // the retriever returns a 4×3 bitmap for the cover; a different id or port would find no
        // frame.
        ShadowMediaMetadataRetriever.addFrame("https://127.0.0.1:" + Backend.server().filePort() + "/stub/oss?id=" + uploadId + "&name=life.mp4",
                new HashMap<>(), 0, Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888));
        // The tap opens the picker, and its result is then handed straight to the static listener
        // with no picker screen.
        b.tvTitle.performClick();
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // One adapter item means the upload and the save round trip have both finished.
        Backend.waitUntil("the uploaded video", () -> b.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        Halls.Gallery first;
        synchronized (store) {
            first = h.gallery.get(0);
            assertEquals(3, first.type);
            assertTrue(first.url.endsWith("/stub/oss?id=" + uploadId + "&name=life.mp4"));
            // bgImgUrl must point at a file stored by the server, namely the cover made from the
            // frame.
            assertTrue(first.bgImgUrl.contains("/stub/oss?id="));
        }

        // A second video, dragged before the first.
        synchronized (store) {
            // This video exists only in the store until the refresh signal below makes the page
            // reload.
            video(store, h, "second");
        }
        MemorialVideoPhotoAdapter2 adapter = (MemorialVideoPhotoAdapter2) b.recyclerView.getAdapter();
        // The value posted on this bus channel makes the page fetch its list again.
        LiveDatabus.getInstance().with("memorialVideoRefreshList").setValue(1);
        Backend.waitUntil("both videos", () -> adapter.getItemCount() == 2);
        // onMove(1, 0) drags the second row above the first, which sends the new order to the
        // server.
        adapter.onMove(1, 0);
        Backend.waitUntil("the new order", () -> "排序成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            assertEquals("second", h.gallery.get(0).title);
        }

        // The first row's menu: delete, confirmed.
        Backend.waitUntil("the rows", () -> b.recyclerView.findViewHolderForAdapterPosition(0) != null);
        View row = b.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // This icon opens a menu, its delete item opens a confirmation, and tvQuery confirms; each
        // getLatestDialog is the dialog the click before it just showed.
        row.findViewById(R.id.ivDynamicVideoShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_video_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvQuery).performClick();
        Backend.waitUntil("the deletion", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast())
                && adapter.getItemCount() == 1);
        synchronized (store) {
            // Only the uploaded video remains, which proves the deleted row was the moved "second"
            // video.
            assertEquals(Collections.singletonList(first), h.gallery);
        }
    }

    @Test
    public void aVisitorGetsNoUploadAndTheServerRefusesHim() {
        Store store = Backend.server().store;
        Backend.signIn("13801000292");
        Halls.Hall h;
        synchronized (store) {
            h = store.halls.add(store, store.userByPhone("13801000293", true), "周四");
            video(store, h, "visit");
        }
        // isSelfMemorialHall false opens the page in its visitor view.
        MemorialVideoActivity page = pages.open(MemorialVideoActivity.class, new Intent().putExtra("memorialId", h.id).putExtra("isSelfMemorialHall", false));
        ActivityMemorialVideoBinding b = Backend.binding(page);
        Backend.waitUntil("the video", () -> b.recyclerView.getAdapter().getItemCount() == 1);
        // With a video present, the visitor sees neither the upload control nor the empty hint.
        assertTrue(!b.tvTitle.isShown() && !b.tvEmpty.isShown());
        // A save sent anyway is refused.
        GalleryContentAddBean bean = new GalleryContentAddBean();
        bean.setMemorialId(h.id);
        bean.setType(3);
        bean.setUrl("127.0.0.1/x.mp4");
        // The save skips the hidden control and goes straight through the page's ViewModel, so
        // only the server's check stands in the way.
        new ViewModelProvider(page).get(MemorialHallViewModel.class).addGalleryContent(bean);
        Backend.waitUntil("the refusal", () -> "您不是该纪念馆的管理员".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            // The gallery still holds just the one seeded video.
            assertEquals(1, h.gallery.size());
        }
    }

    /** The life film made from photos (its render step is the device's) is uploaded into the hall's videos. */
    @Test
    public void aLifeFilmIsUploadedIntoTheHallsVideos() throws IOException {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13801000294");
        Halls.Hall h;
        synchronized (store) {
            h = store.halls.add(store, me, "周五");
        }
        File film = new File(AppApplication.getInstance().getFilesDir(), "compCreateVideo.mp4");
        try (FileOutputStream out = new FileOutputStream(film)) {
            out.write(new byte[4096]);
        }
        Bitmap frame = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // Frames are registered at times 0 and 1 for the local path, so a bitmap is returned
        // whichever of the two the app reads.
        ShadowMediaMetadataRetriever.addFrame(film.getAbsolutePath(), 0, frame);
        ShadowMediaMetadataRetriever.addFrame(film.getAbsolutePath(), 1, frame);
        DynamicVideoPlayActivity play = pages.open(DynamicVideoPlayActivity.class, new Intent()
                .putExtra("videoPath", film.getAbsolutePath()).putExtra("memorialId", h.id)
                .putExtra("title", "一生").putExtra("isMemorialCreateVideo", true));
        // The toolbar's right action uploads the film, and the page finishes once the save
        // succeeds.
        play.findViewById(R.id.toolbarRightTv).performClick();
        // Both conditions must hold: the success toast and the page finishing.
        Backend.waitUntil("the saved film", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()) && play.isFinishing());
        synchronized (store) {
            assertEquals(1, h.gallery.size());
            // The entry's title comes from the "title" extra.
            assertEquals("一生", h.gallery.get(0).title);
            assertEquals(3, h.gallery.get(0).type);
            assertTrue(h.gallery.get(0).bgImgUrl.contains("/stub/oss?id="));
        }
    }

}
