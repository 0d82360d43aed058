/*
 * Drives an album's detail screen against the stub server. The test seeds one gallery for the
 * signed-in user, opens it from the album list and uploads two picked files. It then deletes one
 * of them in edit mode through a confirm dialog and saves the other to the device, checking the
 * Store and the screen after each asynchronous step. contents reads the gallery's items under the
 * store's lock, and rowOf maps a saved item back to the recycler row that shows it.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.solmerel.memories.Backend;
import com.solmerel.memories.Pages;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.base.FragmentWrapperActivity;
import com.solmerel.memories.binding.ActivityShowAlbumMemoriesDetailBinding;
import com.solmerel.memories.binding.FragmentAlbumListBinding;
import com.solmerel.memories.fragment.AlbumListFragmentTest;
import com.solmerel.memories.stubserver.GalleryApi;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.main.viewmodel.GalleryViewModel;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** An album's contents (job 37): a photo and a video uploaded into it, the video deleted, the photo saved to the phone. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShowAlbumMemoriesDetailActivityTest {

    /**
     * Opens each activity the test drives; closeAll ends them after the test.
     */
    private final Pages pages = new Pages();

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        AppApplication.getInstance().initServices();
        // Both storage permissions are granted up front, so the picking and saving paths find them
        // held.
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void clearPreferences() {
        pages.closeAll();
        // Pages are closed before preferences are cleared, so no open screen writes a preference
        // back after the clear.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void aPhotoAndAVideoAreUploadedTheVideoDeletedAndThePhotoSaved() throws IOException {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000371");
        // The gallery is inserted directly into the store under its lock; the title bar later
        // shows only the date part of its createTime.
        GalleryApi.Gallery g = new GalleryApi.Gallery();
        synchronized (store) {
            g.id = store.newId();
            g.userId = me.userId;
            g.title = "Summer trip";
            g.createTime = "2026-07-01 10:00:00";
            store.galleries.galleries.add(g);
        }
        FragmentWrapperActivity list = pages.open(FragmentWrapperActivity.class, new Intent()
                .putExtra("title", "时光相册").putExtra("fragment", "AlbumListFragment"));
        FragmentAlbumListBinding lb = AlbumListFragmentTest.binding(list);
        Backend.waitUntil("the album", () -> "Summer trip".equals(AlbumListFragmentTest.rowTitle(lb, 0)));
        // One frame lets the list lay out its rows before row 0 is tapped.
        AlbumListFragmentTest.frame();
        AlbumListFragmentTest.row(lb, 0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // The row tap must start the detail activity, which is then opened from that same intent.
        assertEquals(ShowAlbumMemoriesDetailActivity.class.getName(), next.getComponent().getClassName());
        ShowAlbumMemoriesDetailActivity page = pages.open(ShowAlbumMemoriesDetailActivity.class, next);
        ActivityShowAlbumMemoriesDetailBinding b = Backend.binding(page);
        assertEquals("2026-07-01", b.textTitle.getText().toString());

        // Upload: a photo and a video picked together.
        b.textCount.performClick();
        File clip = AlbumListFragmentTest.image("clip.mp4");
        AlbumListFragmentTest.pick(AlbumListFragmentTest.image("beach.png"), clip);
        // ViewModelProvider scoped to the page returns the page's own GalleryViewModel, so its
        // contentList is what the screen shows.
        GalleryViewModel vm = new ViewModelProvider(page).get(GalleryViewModel.class);
        // Each check closes a gap: both items saved, the list reloaded, both rows drawn and the
        // success toast shown.
        Backend.waitUntil("both saved and listed again", () -> contents(store, g).size() == 2
                && vm.contentList.getValue() != null && vm.contentList.getValue().list.size() == 2
                && b.recyclerView.getChildCount() == 2 && "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        AlbumListFragmentTest.frame();
        GalleryApi.Content photo;
        GalleryApi.Content video;
        synchronized (store) {
            List<GalleryApi.Content> saved = contents(store, g);
            photo = saved.stream().filter(c -> c.url.endsWith("beach.png")).findFirst().get();
            video = saved.stream().filter(c -> c.url.endsWith("clip.mp4")).findFirst().get();
            // The server records the photo with type 1 and the video with type 3.
            assertEquals(1, photo.type);
            assertEquals(3, video.type);
        }

        // Delete the video in edit mode, after confirming.
        b.textDate.performClick();
        AlbumListFragmentTest.frame();
        assertEquals("完成", b.textDate.getText().toString());
        // Tapped once the rows have settled (a late reload leaves them unbound for a frame).
        Backend.waitUntilSettled("the rows in edit mode", b.recyclerView);
        // Rows follow the server's order, so the video's row is found by what it shows, not by
        // position.
        int videoRow = rowOf(page, video);
        b.recyclerView.getChildAt(videoRow).findViewById(R.id.ivDelete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确认删除该视频", ((TextView) ask.findViewById(R.id.tvDialogHintContent)).getText().toString());
        // tvQuery confirms the dialog; the delete only happens after it.
        ask.findViewById(R.id.tvQuery).performClick();
        Backend.waitUntil("the video deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast())
                && b.recyclerView.getChildCount() == 1);
        synchronized (store) {
            assertEquals(1, contents(store, g).size());
            // The photo is the one left.
            assertEquals(photo.id, contents(store, g).get(0).id);
        }

        // Save the photo shown to the phone.
        b.textIntro.performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        save.findViewById(R.id.tv_video_save).performClick();
        assertEquals("图片下载中", ShadowToast.getTextOfLatestToast());
        // The dialog closes as soon as the save is chosen.
        assertTrue(!save.isShowing());
        Backend.waitUntil("the photo saved", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已保存到 "));
        // The saved path is read from the toast text after its fixed prefix.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("已保存到 ".length()));
        // Matching byte length shows the whole file was written.
        assertEquals(AlbumListFragmentTest.image("beach.png").length(), saved.length());
    }

    static List<GalleryApi.Content> contents(Store store, GalleryApi.Gallery g) {
        // Taken again when the caller already holds the lock; Java monitors are reentrant.
        synchronized (store) {
            List<GalleryApi.Content> list = new ArrayList<>();
            for (GalleryApi.Content c : store.galleries.contents) {
                // Items are matched by galleryId and kept in store order.
                if (c.galleryId == g.id) {
                    list.add(c);
                }
            }
            return list;
        }
    }

    /** The thumbnail row that shows this content (rows follow the server's order). */
    private static int rowOf(ShowAlbumMemoriesDetailActivity page, GalleryApi.Content c) {
        ActivityShowAlbumMemoriesDetailBinding b = Backend.binding(page);
        for (int i = 0; i < b.recyclerView.getChildCount(); i++) {
            View row = b.recyclerView.getChildAt(i);
            // A type 3 item is matched to the first row whose mVideo is visible, any other type to
            // the first row where it is gone.
            if (row.findViewById(R.id.mVideo).getVisibility() == (c.type == 3 ? View.VISIBLE : View.GONE)) {
                return i;
            }
        }
        // Reached when no row shown matches the item's kind.
        throw new AssertionError("no row for " + c.url);
    }
}
