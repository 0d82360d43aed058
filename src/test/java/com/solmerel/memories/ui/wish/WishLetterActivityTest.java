/*
 * Drives the wish letter page as a user would: it opens the page from the home tab's cover
 * picture, fills in the text and the consent box, and sends. One test follows a sent letter back
 * to TabBarActivity and checks the wall, the blessings dialog and the user's balance in the Store.
 * The other test checks that blank text or a missing consent is refused on the page and that no
 * wish reaches the store.
 */
package com.solmerel.memories.ui.wish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.FragmentTabHomeBinding;
import com.solmerel.memories.binding.WishLetterBinding;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.main.activity.TabBarActivity;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Writing a wish letter from the home tab's cover picture. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WishLetterActivityTest {

    @Before
    public void pauseFramesAndKnowSounds() {
        // Bindings still refresh while frames are paused, because ViewDataBinding here posts its
        // rebinds to a Handler rather than to the Choreographer.
        ShadowChoreographer.setPaused(true);
        // Robolectric's ShadowMediaPlayer rejects a data source it has no MediaInfo for; this
        // provider gives every source a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void aWishLetterGoesOnTheWallAndHomeShowsTheBlessingsItEarned() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000502");
        synchronized (store) {
            me.wishCount = 5;
        }
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        View screen = tabs.getWindow().getDecorView();
        FragmentTabHomeBinding home = DataBindingUtil.findBinding(screen.findViewById(R.id.refreshLayout));

        home.ivCover.performClick();
        // Robolectric records the launch instead of starting the page, so the test builds
        // WishLetterActivity from the recorded intent itself.
        Intent open = shadowOf(tabs).getNextStartedActivityForResult().intent;
        WishLetterActivity letter = Robolectric.buildActivity(WishLetterActivity.class, open).setup().get();
        WishLetterBinding page = Backend.binding(letter);
        // Waits until the page has filled in its offered sentence and shows the balance of 5 set
        // above, so the typing below does not race the page load.
        Backend.waitUntil("the offered sentence and balance", () -> page.contentInput.length() > 0
                && page.titleText.getText().toString().equals("祝福：5"));

        page.contentInput.setText("Letter test wish");
        page.agreeCheckBox.setChecked(true);
        page.sendButton.performClick();
        Backend.waitUntil("the letter to be sent", letter::isFinishing);

        assertEquals(200, shadowOf(letter).getResultCode());
        // Robolectric does not route the letter's result back on its own, so the test hands it to
        // the tabs.
        shadowOf(tabs).receiveResult(open, 200, shadowOf(letter).getResultIntent());
        Backend.waitUntil("the wish on the wall", () -> Backend.shows(home.recyclerView, "Letter test wish"));
        // The latest dialog must show 10, and the balance must grow by that same amount: 5 before
        // plus 10 gives the 15 checked below.
        assertTrue(Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "10"));
        synchronized (store) {
            assertEquals(15, me.wishCount);
        }
    }

    @Test
    public void aLetterNeedsTextAndConsent() {
        Store store = Backend.server().store;
        Backend.signIn("13800000503");
        int wishes;
        synchronized (store) {
            wishes = store.wishes.size();
        }
        WishLetterActivity letter = Robolectric.buildActivity(WishLetterActivity.class).setup().get();
        WishLetterBinding page = Backend.binding(letter);
        Backend.waitUntil("the offered sentence", () -> page.contentInput.length() > 0);

        page.contentInput.setText("  ");
        page.agreeCheckBox.setChecked(true);
        page.sendButton.performClick();
        // Text made only of spaces counts as empty. The check runs at once inside the click, so
        // the toast is read without waiting.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        page.contentInput.setText("A wish without consent");
        page.agreeCheckBox.setChecked(false);
        page.sendButton.performClick();
        assertEquals("请先勾选同意", ShadowToast.getTextOfLatestToast());

        synchronized (store) {
            // Neither refused send may add a wish to the store.
            assertEquals(wishes, store.wishes.size());
        }
    }
}
