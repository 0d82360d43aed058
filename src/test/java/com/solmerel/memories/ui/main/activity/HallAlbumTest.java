/*
 * Drives the hall album pages under Robolectric against the stub server's store. The first test
 * signs in, creates a hall owned by that user, opens the hall page and follows its album link. It
 * adds a photo through the picture selector's result listener, then deletes it in edit mode,
 * checking the store's gallery after each step. The second test seeds a photo into another user's
 * hall and checks that the signed-in visitor sees it with no upload or edit control. The store is
 * reached only while holding its monitor, and pages opened through the shared Pages are closed
 * after each test.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.solmerel.memories.Backend;
import com.solmerel.memories.Pages;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityShowAlbumMemoriesDetailBinding;
import com.solmerel.memories.stubserver.Halls;
import com.solmerel.memories.stubserver.Store;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;

/** A hall's photo album (job 30): the owner adds a photo from the hall's page and deletes it again. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class HallAlbumTest {

    @Before
    public void pauseFrames() {
        // Choreographer frames stop running on their own, so layout and animation advance only
        // with the paused looper.
        ShadowChoreographer.setPaused(true);
        // Every media source reports a 1000 ms duration and no preparation delay, so a hall page's
        // music can be prepared without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AppApplication.getInstance().initServices();
    }

    @After
    public void clearPreferences() {
        // Cleared so that the sign-in and settings of one test don't carry into the next.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    private final Pages pages = new Pages();

    /** The pages are closed, so that their music and late answers don't reach the next test. */
    @After
    public void closePages() {
        pages.closeAll();
    }

    @Test
    public void theOwnerAddsAndDeletesAPhoto() throws IOException {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13801000301");
        Halls.Hall h;
        // The store is shared with the stub server, so it is only read or changed while holding
        // its lock.
        synchronized (store) {
            h = store.halls.add(store, me, "周五");
        }
        MemorialActivity hall = pages.open(MemorialActivity.class, new Intent().putExtra("memorialId", h.id));
        Backend.waitUntil("the hall", () -> Backend.shows(hall.getWindow().getDecorView(), "周五"));
        hall.findViewById(R.id.tvAlbum).performClick();
        // The album link only records the intent it starts, so the test takes that intent and
        // opens the album page itself.
        Intent intent = shadowOf(hall).getNextStartedActivity();
        ShowAlbumMemoriesDetailActivity page = pages.open(ShowAlbumMemoriesDetailActivity.class, intent);
        ActivityShowAlbumMemoriesDetailBinding b = Backend.binding(page);
        View screen = page.getWindow().getDecorView();
        assertTrue(Backend.shows(screen, "上传"));

        b.textCount.performClick();
        // Clicking textCount opens the picture selector; calling its static listener with one
        // picture stands in for the user's choice.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(
                ArticlePublishingActivityTest.picture(page.getFilesDir())));
        Backend.waitUntil("the added photo", () -> b.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        synchronized (store) {
            assertEquals(1, h.gallery.size());
            // The new entry gets type 1, the same type the second test seeds for a photo.
            assertEquals(1, h.gallery.get(0).type);
            // The stored URL points at the stub upload service, showing that the picture was
            // uploaded before it was added.
            assertTrue(h.gallery.get(0).url.contains("/stub/oss?id="));
        }

        // Edit mode shows the delete icons; the photo is deleted after the confirmation.
        b.textDate.performClick();
        // The view holder exists only after the list is laid out, so it is checked for null before
        // its delete icon is read.
        Backend.waitUntil("the delete icon", () -> b.recyclerView.findViewHolderForAdapterPosition(0) != null
                && b.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).isShown());
        b.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).performClick();
        // tvQuery in the latest dialog is the confirmation button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvQuery).performClick();
        Backend.waitUntil("the deletion", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast())
                && b.recyclerView.getAdapter().getItemCount() == 0);
        synchronized (store) {
            assertTrue(h.gallery.isEmpty());
        }
    }

    @Test
    public void aVisitorSeesThePhotosWithoutUploadOrEdit() {
        Store store = Backend.server().store;
        Backend.signIn("13801000302");
        Halls.Hall h;
        synchronized (store) {
            // The hall belongs to a second user looked up by phone, so the signed-in user is only
            // a visitor.
            h = store.halls.add(store, store.userByPhone("13801000303", true), "周六");
            Halls.Gallery g = new Halls.Gallery();
            g.id = store.newId();
            g.memorialId = h.id;
            g.type = 1;
            g.url = "127.0.0.1/a.png";
            h.gallery.add(g);
        }
        // With isShowMemorialAlbum set, the album page is opened straight from the hall's id,
        // without going through the hall page.
        ShowAlbumMemoriesDetailActivity page = pages.open(ShowAlbumMemoriesDetailActivity.class, new Intent().putExtra("memorialId", h.id).putExtra("isShowMemorialAlbum", true));
        ActivityShowAlbumMemoriesDetailBinding b = Backend.binding(page);
        Backend.waitUntil("the photo", () -> b.recyclerView.getAdapter().getItemCount() == 1);
        // textCount is the upload control and textDate the edit control, so both must stay hidden
        // for a visitor.
        assertTrue(!b.textCount.isShown() && !b.textDate.isShown());
    }
}
