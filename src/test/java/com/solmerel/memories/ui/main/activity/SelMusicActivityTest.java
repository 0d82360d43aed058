/*
 * Tests the music picker SelMusicActivity: a tap previews a song, its heart collects it, the
 * collect tab then lists it, and the select button returns the song's id and name as the
 * activity's result. The Before hook makes Robolectric's media player accept any source and
 * records every source it is given in played. As a result the preview is checked by its URL rather
 * than by any sound. tab switches the pager and waits until the tab fragment's list has bound its
 * first row, and firstList finds that list by a depth-first search. collected reads the Store's
 * collect state under its lock.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MusicListAdapter;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.stubserver.Resources;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.utils.PreferencesUtils;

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
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** Picking and collecting music in the music picker (as the album editor's music button opens it). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h6000dp")
public class SelMusicActivityTest {

    /**
     * Filled by the media info provider and read by the preview wait.
     */
    private final List<DataSource> played = new ArrayList<>();

    /** Robolectric's player is told each source's length; the sources the app plays are kept. */
    @Before
    public void pauseFramesAndKnowSounds() {
        ShadowChoreographer.setPaused(true);
        // The provider is consulted for each source a player is given, so every source the app
        // plays lands in played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    /** The list of the picker's tab i, once it shows at least one row. */
    static RecyclerView tab(SelMusicActivity page, int i) {
        ViewPager pager = page.findViewById(R.id.view_pager);
        // The pager's adapter is set only once the page has loaded its tabs.
        Backend.waitUntil("the tabs", () -> pager.getAdapter() != null);
        pager.setCurrentItem(i, false);
        androidx.fragment.app.Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        // A tab counts as ready only once its list has a view holder bound at position 0.
        Backend.waitUntil("the rows of tab " + i, () -> f.getView() != null
                && firstList(f.getView()).findViewHolderForAdapterPosition(0) != null);
        return firstList(f.getView());
    }

    /**
     * Searches depth first, children in order, and returns v itself or the first RecyclerView
     * beneath it, or null when there is none.
     */
    static RecyclerView firstList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = firstList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void musicIsPreviewedCollectedAndChosen() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000711");
        Resources.Resource first;
        synchronized (store) {
            // The first music resource in the Store's order is expected to be the first row of tab
            // 1.
            first = store.resources.resources.stream().filter(x -> x.type == Resources.MUSIC).findFirst().get();
        }
        ActivityController<SelMusicActivity> controller = Robolectric.buildActivity(SelMusicActivity.class,
                new Intent().putExtra("site", 3).putExtra("grade", 3).putExtra("type", 2)).setup();
        SelMusicActivity page = controller.get();
        View screen = page.getWindow().getDecorView();
        // Tab 1 is the first tag's list, while tab 0 is the collect list.
        RecyclerView songs = tab(page, 1);
        Backend.waitUntil("the first tag's music", () -> Backend.shows(screen, first.title));

        // A tap plays the song through the app's player.
        ArticlePublishingActivityTest.row(songs, 0).performClick();
        Backend.waitUntil("the preview", 
                () -> played.contains(DataSource.toDataSource("https://127.0.0.1:" + Backend.server().filePort() + "/stub/res?id=" + first.id)));
        // Its heart collects it, and the collect tab lists it.
        ArticlePublishingActivityTest.row(songs, 0).findViewById(R.id.llMusicCollectView).performClick();
        // Either the toast or the Store's state may end the wait, but the assertion that follows
        // insists on the Store's state.
        Backend.waitUntil("the collect", () -> "已收藏".equals(ShadowToast.getTextOfLatestToast()) || collected(store, first, me));
        assertTrue(collected(store, first, me));
        RecyclerView mine = tab(page, 0);
        // The collect tab must now hold exactly this one song.
        assertEquals(1, mine.getAdapter().getItemCount());

        // Back on the tag's tab (reloaded with its new heart), the chosen song goes back to the editor.
        Backend.waitUntil("the reloaded tag", () -> ((MusicListAdapter) songs.getAdapter()).getData().get(0).collectStatus);
        ArticlePublishingActivityTest.row(songs, 0).performClick();
        ((View) songs.getParent().getParent()).findViewById(R.id.btnSelQuery).performClick();
        Intent result = shadowOf(page).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(String.valueOf(first.id), result.getStringExtra("musicId"));
        assertEquals(first.title, result.getStringExtra("musicName"));
        assertTrue(page.isFinishing());
        // Tearing the page down keeps it from outliving the test.
        controller.pause().stop().destroy();
    }

    /**
     * Takes the Store's lock, so it can be called from polling lambdas as well as from plain
     * checks.
     */
    static boolean collected(Store store, Resources.Resource r, Store.User u) {
        synchronized (store) {
            return r.isCollectedBy(u.userId);
        }
    }
}
