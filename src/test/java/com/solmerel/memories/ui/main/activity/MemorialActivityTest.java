/*
 * Tests a hall's front page, opened with an ActivityController kept in a field so closePage can
 * pause, stop and destroy it after each test. Halls are seeded in the shared Store under its lock.
 * The tests check what the page derives from them: the year range, the level text, the smoke
 * value, and whether the video wall or the plain content layout shows. Following and lighting a
 * candle are checked in the Store. The last test follows the title to the film page and reads the
 * served file's header.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityMemorialBinding;
import com.solmerel.memories.stubserver.Halls;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.widget.MyJzvdStd;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Visiting a hall (job 23): its front page, following it, lighting a candle, its video wall. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class MemorialActivityTest {

    @Before
    public void pauseFramesAndKnowSounds() {
        ShadowChoreographer.setPaused(true);
        // The media player shadow reports a 1000 ms length with no preparation delay, so the
        // page's sound can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AppApplication.getInstance().initServices();
    }

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void aHallShowsItsPersonAndIsFollowedAndLit() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000831");
        Halls.Hall h;
        synchronized (store) {
            h = store.halls.add(store, store.userByPhone("13800000832", true), "周一");
            h.primaryUserBirthDay = "1930-05-06";
            h.primaryUserDeathDay = "2010-07-08";
            // A smoke value of 7 is expected to appear as the count text ending in 7.
            h.smokeValue = 7;
        }
        MemorialActivity page = open(h);
        ActivityMemorialBinding b = Backend.binding(page);
        View screen = page.getWindow().getDecorView();
        Backend.waitUntil("the hall", () -> Backend.shows(screen, "周一"));
        // Only the years are kept: 1930-05-06 and 2010-07-08 show as 1930-2010.
        assertEquals("1930-2010", b.timeText.getText().toString());
        assertEquals("初级", b.dateText.getText().toString());
        assertEquals("念想值7", b.countText.getText().toString());
        // No videos: the page shows its picture and the buttons.
        Backend.waitUntil("the empty wall", () -> b.contentLayout.isShown());

        page.findViewById(R.id.ivMemorialCollect).performClick();
        Backend.waitUntil("followed", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        page.findViewById(R.id.ivMemorialDlStatus).performClick();
        // After one candle from this user, nameText shows the count 1.
        Backend.waitUntil("the candle count", () -> "1".equals(b.nameText.getText().toString()));
        synchronized (store) {
            // Following and lighting record the user's id in the hall's followers and candles.
            assertTrue(h.followers.contains(me.userId));
            assertTrue(h.candles.contains(me.userId));
        }
        // A second click on the same follow button unfollows, which leaves the followers empty.
        page.findViewById(R.id.ivMemorialCollect).performClick();
        Backend.waitUntil("unfollowed", () -> "取消关注".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            assertTrue(h.followers.isEmpty());
        }
        // The page reloads the hall after each change; let it settle before the page is destroyed.
        Backend.waitUntil("the reload", () -> !page.isFinishing() && b.editImage.getDrawable() != null);
    }

    @Test
    public void aHallsVideosFillTheWall() {
        Store store = Backend.server().store;
        Backend.signIn("13800000833");
        Halls.Hall h;
        synchronized (store) {
            h = store.halls.add(store, store.userByPhone("13800000834", true), "周二");
            // One gallery entry of type 3 with a URL and title is added to the hall. The test
            // expects it to show up as a player on the wall.
            Halls.Gallery v = new Halls.Gallery();
            v.id = store.newId();
            v.memorialId = h.id;
            v.type = 3;
            v.url = "127.0.0.1/life.mp4";
            v.title = "生平";
            h.gallery.add(v);
        }
        MemorialActivity page = open(h);
        ActivityMemorialBinding b = Backend.binding(page);
        Backend.waitUntil("the video wall", () -> b.recyclerView.getChildCount() > 0);
        MyJzvdStd player = b.recyclerView.getChildAt(0).findViewById(R.id.jz_video);
        // endsWith is used because the player's URL may carry a prefix in front of the stored
        // address.
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("127.0.0.1/life.mp4"));
        // Once videos fill the wall, the plain content layout is hidden.
        assertTrue(!b.contentLayout.isShown());
    }

    @Test
    public void theTitleOpensTheFilmOnMakingALifeFilm() throws Exception {
        Store store = Backend.server().store;
        Backend.signIn("13800000835");
        Halls.Hall h;
        synchronized (store) {
            h = store.halls.add(store, store.userByPhone("13800000836", true), "周三");
        }
        MemorialActivity page = open(h);
        ActivityMemorialBinding b = Backend.binding(page);
        b.titleText.performClick();
        // The film page is started only after the page has loaded, so the test waits for the
        // recorded Intent.
        Backend.waitUntil("the film", () -> shadowOf(page).peekNextStartedActivity() != null);
        Intent film = shadowOf(page).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), film.getComponent().getClassName());
        // The film is served: a short AVI video.
        try (InputStream in = new URL("https://" + film.getStringExtra("VIDEO_URL")).openStream()) {
            // An AVI file is a RIFF file: the bytes RIFF, a 4-byte size that skip passes over,
            // then the type AVI followed by a space.
            assertEquals("RIFF", new String(in.readNBytes(4), StandardCharsets.US_ASCII));
            in.skip(4);
            assertEquals("AVI ", new String(in.readNBytes(4), StandardCharsets.US_ASCII));
        }
    }

    private ActivityController<MemorialActivity> controller;

    /**
     * Builds the page with the hall's memorialId and takes it through create, start and resume.
     * The controller is kept so closePage can tear the page down.
     */
    private MemorialActivity open(Halls.Hall h) {
        controller = Robolectric.buildActivity(MemorialActivity.class, new Intent().putExtra("memorialId", h.id)).setup();
        return controller.get();
    }

    /** The page is closed, so that its music and late answers don't reach the next test. */
    @After
    public void closePage() {
        // The controller is null when a test ends before opening a page, so there is nothing to
        // close.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }
}
