/*
 * Drives the time-album screen against StubServer under Robolectric with frames paused, checking
 * both what the screen shows and the galleries in the server's store. Each test signs in, opens
 * its screens through open, and acts by taps and dialog buttons, waiting on the main looper with
 * Backend until a result shows. A cover is "picked" by writing the PNG bytes to a cache file with
 * image and handing that file to PictureSelector's result listener with pick. The store is read
 * only while holding its lock. The after-step closes every opened activity, newest first, and then
 * clears the preferences that hold the session.
 */
package com.solmerel.memories.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.base.FragmentWrapperActivity;
import com.solmerel.memories.binding.ActivityHalidomBinding;
import com.solmerel.memories.binding.FragmentAlbumListBinding;
import com.solmerel.memories.stubserver.GalleryApi;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.halidom.HalidomActivity;
import com.solmerel.memories.utils.LoadingDialogUtil;
import com.solmerel.memories.utils.PreferencesUtils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Time albums (job 36): made with a cover from 传家宝 → 时光相册, renamed, given a new cover, deleted. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AlbumListFragmentTest {

    /** A 1×1 PNG, the picture a user picks in the gallery. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /**
     * Controllers of the activities this test built, in the order built, so they can be closed in
     * reverse after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void pauseFrames() {
        // With the Choreographer paused, a frame is drawn only when the looper clock is moved on,
        // which Backend.waitUntil, Backend.tap and frame do a step at a time.
        ShadowChoreographer.setPaused(true);
        AppApplication.getInstance().initServices();
        // Granted before any screen opens, so a screen that checks these permissions on opening or
        // picking already finds them.
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void clearPreferences() {
        // Walks backwards so the activity opened last, which sits on top, is paused, stopped and
        // destroyed before the one beneath it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        // Runs after the activities are gone, so the userid and token that signIn stored do not
        // reach the next test.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, so its views exist when it is
        // returned; the controller is kept for the after-step.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    @Test
    public void anAlbumIsMadeWithACoverRenamedGivenANewCoverAndDeleted() throws IOException {
        // Fetched before signing in, because the first backend use of a test settles what earlier
        // tests left running and must happen before this test's session is stored.
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000361");
        HalidomActivity halidom = open(HalidomActivity.class, null);
        ((ActivityHalidomBinding) Backend.binding(halidom)).frameFirst.performClick();
        // Robolectric records the intent instead of starting the activity, so the test reads it,
        // checks its target and builds that activity itself.
        Intent next = shadowOf(AppApplication.getInstance()).getNextStartedActivity();
        assertEquals(FragmentWrapperActivity.class.getName(), next.getComponent().getClassName());
        FragmentWrapperActivity page = open(FragmentWrapperActivity.class, next);
        View screen = page.getWindow().getDecorView();
        // The name and file number come from the server, so seeing them means the screen's first
        // load has answered.
        Backend.waitUntil("the title and my name", () -> Backend.shows(screen, "时光相册")
                && Backend.shows(screen, me.userName) && Backend.shows(screen, "档案编号:" + me.userNum));
        FragmentAlbumListBinding b = binding(page);

        // New album: a name and a cover picked from the gallery.
        Backend.tap(b.imageView);
        // The add dialog that tapping the plus image opened.
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.mName)).setText("Grandma 1960s");
        add.findViewById(R.id.mUploadImg).performClick();
        // The upload button has just opened the picker, so its listener is the one this pick
        // reaches.
        pick(image("cover1.png"));
        // The loading dialog is cleared once the cover upload has answered, so OK is pressed only
        // after the cover is known.
        Backend.waitUntil("the cover upload", () -> LoadingDialogUtil.dialog == null);
        add.findViewById(R.id.mOk).performClick();
        // rowTitle returns null until a row exists, so the condition can be polled while the list
        // is still empty.
        Backend.waitUntil("the album in the list", () -> "Grandma 1960s".equals(rowTitle(b, 0)));
        assertEquals("相册添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isShowing());
        GalleryApi.Gallery g;
        // g is the store's own gallery object; later waits read its fields to see the server's
        // updates as they land.
        synchronized (store) {
            g = mine(store, me).get(0);
            assertEquals(1, mine(store, me).size());
            assertEquals("Grandma 1960s", g.title);
            assertTrue(g.imgUrlId > 0);
            // The cover URL names the stored file's id and the picked file's name; for id 7 it
            // ends with "id=7&name=cover1.png".
            assertTrue(g.imgUrl.endsWith("id=" + g.imgUrlId + "&name=cover1.png"));
        }

        // Edit mode: rename, then a new cover. The list may load again after the add (a reload
        // would leave edit mode), so edit mode is entered once it has settled.
        Backend.waitUntilSettled("the list to settle", b.recyclerView);
        // Tapping the edit text switches the list into edit mode, where it reads "完成" and each
        // row's name becomes editable.
        Backend.tap(b.firstText);
        // One frame lets the rows redraw in edit mode before one is read.
        frame();
        assertEquals("完成", b.firstText.getText().toString());
        ((EditText) row(b, 0).findViewById(R.id.etEditAlbumName)).setText("Grandma 1965");
        // No button is pressed: setting the text is enough for the new name to be sent, so the
        // test waits on the store until it arrives.
        Backend.waitUntil("the new name saved", () -> {
            synchronized (store) {
                return "Grandma 1965".equals(g.title);
            }
        });
        // Kept so the wait below can tell when the stored cover id has changed.
        int oldCover = g.imgUrlId;
        frame();
        // The picker was already opened in this test for the first cover, and a second opening
        // within 800 ms would be ignored.
        pickerPause();
        Backend.tap(row(b, 0).findViewById(R.id.tvBtnUploadFm));
        pick(image("cover2.png"));
        Backend.waitUntil("the new cover saved", () -> {
            synchronized (store) {
                return g.imgUrlId != oldCover;
            }
        });
        // The cover change must leave the earlier rename in place.
        synchronized (store) {
            assertEquals("Grandma 1965", g.title);
        }

        // Delete, after confirming.
        frame();
        // The delete control asks first; the confirm dialog's positive button sends the delete.
        Backend.tap(row(b, 0).findViewById(R.id.llDelAlbum));
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        Backend.waitUntil("the album gone", () -> "相册删除成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            assertTrue(mine(store, me).isEmpty());
        }
        // The store is already empty, but the list redraws only after it loads again, so its rows
        // are waited for separately.
        Backend.waitUntil("the empty list", () -> b.recyclerView.getChildCount() == 0);
        // With no albums there is nothing to edit, so the edit text is hidden.
        assertEquals(View.GONE, b.firstText.getVisibility());
    }

    @Test
    public void anAlbumNeedsANameAndOnlyTheOwnersAlbumsAreListed() {
        Store store = Backend.server().store;
        Backend.signIn("13800000362");
        // An album of another account is put straight into the store, so the list must leave it
        // out.
        synchronized (store) {
            GalleryApi.Gallery other = new GalleryApi.Gallery();
            other.id = store.newId();
            other.userId = store.userByPhone("13800000363", true).userId;
            other.title = "Not mine";
            other.createTime = store.timestamp();
            store.galleries.galleries.add(other);
        }
        // Taken before the refused add, to show afterwards that no gallery was created.
        int before = store.galleries.galleries.size();
        // Opens the list page directly with the extras the heirloom screen would pass, skipping
        // that screen.
        FragmentWrapperActivity page = open(FragmentWrapperActivity.class, new Intent()
                .putExtra("title", "时光相册").putExtra("fragment", "AlbumListFragment"));
        FragmentAlbumListBinding b = binding(page);
        // The file-number label appears once the header has loaded, which is when the add button
        // is used.
        Backend.waitUntil("the list loaded", () -> Backend.shows(page.getWindow().getDecorView(), "档案编号:"));
        b.imageView.performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // OK with the name field left empty.
        add.findViewById(R.id.mOk).performClick();
        // Gives the click 200 ms of looper time; the refusal is local, so no request is waited
        // for.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        assertEquals("请输入相册名称", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        assertEquals(before, store.galleries.galleries.size());
        // The other account's album is in the store but not in this list, so the list has no rows.
        assertEquals(0, b.recyclerView.getChildCount());
        assertEquals(View.GONE, b.firstText.getVisibility());
    }

    /** A frame: the list is laid out again after a change, so its rows have their positions. */
    public static void frame() {
        // Moves the looper clock 50 ms, long enough for at least one frame with the Choreographer
        // paused.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /** The picker ignores a second opening within 800 ms (PictureSelector's DoubleUtils, by the wall clock); a test's first opening needs no pause, as Backend resets it. */
    public static void pickerPause() {
        try {
            // Sleeps by the wall clock, which the picker's check reads; 850 ms clears its 800 ms
            // window with a small margin.
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Filters the store's galleries by owner, keeping the store's order; callers hold the store's
     * lock while using it.
     */
    static List<GalleryApi.Gallery> mine(Store store, Store.User me) {
        List<GalleryApi.Gallery> list = new ArrayList<>();
        for (GalleryApi.Gallery g : store.galleries.galleries) {
            if (g.userId == me.userId) {
                list.add(g);
            }
        }
        return list;
    }

    /** Delivers a pick to the app's open PictureSelector request, as the picker screen does. */
    public static void pick(File... files) {
        // One LocalMedia per file, with the file's absolute path as both its path and its real
        // path.
        List<LocalMedia> result = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getAbsolutePath());
            m.setRealPath(f.getAbsolutePath());
            // Only the extension decides the type: "clip.mp4" becomes video/mp4 and any other
            // name, such as "cover1.png", becomes image/png.
            m.setMimeType(f.getName().endsWith(".mp4") ? "video/mp4" : "image/png");
            result.add(m);
        }
        // The listener is static and holds the request the app opened last, so a pick must come
        // right after the tap that opens the picker.
        PictureSelectionConfig.listener.onResult(result);
    }

    /** A small picture file on the device. */
    public static File image(String name) throws IOException {
        // Written into the app's cache directory; calling again with the same name overwrites the
        // file.
        File f = new File(AppApplication.getInstance().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(PNG);
        }
        return f;
    }

    public static FragmentAlbumListBinding binding(FragmentWrapperActivity page) {
        // findBinding starts at a view inside the fragment's layout and finds the binding of that
        // layout's root.
        return DataBindingUtil.findBinding(page.findViewById(R.id.tvAlbumListEdit));
    }

    public static View row(FragmentAlbumListBinding b, int i) {
        // Returns the i-th laid-out child, not adapter position i; the two match here because the
        // lists hold only a few rows.
        return b.recyclerView.getChildAt(i);
    }

    public static String rowTitle(FragmentAlbumListBinding b, int i) {
        View row = b.recyclerView.getChildAt(i);
        // Null when row i is not laid out yet, so waits can poll on it before the list has loaded.
        return row == null ? null : ((EditText) row.findViewById(R.id.etEditAlbumName)).getText().toString();
    }
}
