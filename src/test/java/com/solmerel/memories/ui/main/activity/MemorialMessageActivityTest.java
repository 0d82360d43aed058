/*
 * Tests a hall's message board, which is reached from the hall's front page. It borrows
 * SacrificeActivityTest's setup, teardown and page helpers through pages, so frames, sounds and
 * open pages are handled as in that test. board opens a hall, waits for it to load and taps
 * through to the board. row reads list children by index, and messagesOf counts one hall's
 * messages in the store under its lock.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.MemorialMessageBinding;
import com.solmerel.memories.stubserver.Halls;
import com.solmerel.memories.stubserver.Offerings;
import com.solmerel.memories.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A hall's message board (job 26): leaving, listing and deleting messages. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class MemorialMessageActivityTest {

    private final SacrificeActivityTest pages = new SacrificeActivityTest();

    @Before
    public void pauseFramesAndKnowSounds() {
        pages.pauseFramesAndKnowSounds();
    }

    @After
    public void closePages() {
        pages.closePages();
    }

    @Test
    public void aVisitorLeavesAMessageAndDeletesIt() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000921");
        Halls.Hall h;
        synchronized (store) {
            // The name set here is what must appear beside the message after it is sent.
            me.userName = "来访者";
            h = store.halls.add(store, store.userByPhone("13800000922", true), "周八");
        }
        MemorialMessageBinding b = board(h);
        View screen = b.getRoot();

        // The send action runs while the input is still empty, so it must warn with a toast rather
        // than send.
        b.emptyText.performClick();
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
        b.messageInput.setText("愿您安息");
        b.emptyText.performClick();
        Backend.waitUntil("the message", () -> Backend.shows(screen, "愿您安息") && Backend.shows(screen, "来访者"));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // A successful send clears the input.
        assertEquals("", b.messageInput.getText().toString());

        // The message just sent is the only row and is written by me, so its delete icon is
        // present.
        row(b, 0).findViewById(R.id.ivMessageDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvQuery).performClick();
        Backend.waitUntil("deleted", () -> !Backend.shows(screen, "愿您安息"));
        synchronized (store) {
            // A count of zero proves the message is gone from the store, not only from the screen.
            assertTrue(messagesOf(store, h) == 0);
        }
    }

    @Test
    public void onlyTheWriterAndTheKeepersMayDelete() {
        Store store = Backend.server().store;
        Store.User keeper;
        Halls.Hall h;
        synchronized (store) {
            keeper = store.userByPhone("13800000923", true);
            h = store.halls.add(store, keeper, "吴六");
            // A third user's message is written straight into the store, so neither the visitor
            // nor the keeper wrote it.
            Offerings.Message m = new Offerings.Message();
            m.id = store.newId();
            m.memorialId = h.id;
            m.userId = store.userByPhone("13800000924", true).userId;
            m.content = "一路走好";
            m.createTime = store.timestamp();
            store.offerings.messages.add(m);
        }
        Backend.signIn("13800000925");
        MemorialMessageBinding other = board(h);
        Backend.waitUntil("the message", () -> Backend.shows(other.getRoot(), "一路走好"));
        // A visitor who neither wrote the message nor keeps the hall gets no delete icon.
        assertFalse(row(other, 0).findViewById(R.id.ivMessageDelete).isShown());
        // The visitor's pages are closed before the sign-in changes, so the keeper's board opens
        // fresh.
        pages.closePages();

        // The keeper created the hall, so the keeper may delete a message someone else wrote.
        Backend.signIn("13800000923");
        MemorialMessageBinding mine = board(h);
        Backend.waitUntil("the message", () -> Backend.shows(mine.getRoot(), "一路走好"));
        row(mine, 0).findViewById(R.id.ivMessageDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvQuery).performClick();
        // The wait passes only when the store count and the screen both show the deletion.
        Backend.waitUntil("deleted", () -> messagesOf(store, h) == 0 && !Backend.shows(mine.getRoot(), "一路走好"));
    }

    /** From the hall's front page: 留言. */
    private MemorialMessageBinding board(Halls.Hall h) {
        MemorialActivity page = (MemorialActivity) pages.open(new Intent(AppApplication.getInstance(), MemorialActivity.class)
                .putExtra("memorialId", h.id));
        // The hall counts as loaded once its primaryUserName is on screen.
        Backend.waitUntil("the hall", () -> Backend.shows(page.getWindow().getDecorView(), h.primaryUserName));
        page.findViewById(R.id.tvLeavingMessage).performClick();
        // pages.next is the activity started by the tap, and it is opened in turn so the board's
        // binding can be returned.
        return Backend.binding(pages.open(pages.next(page)));
    }

    private static View row(MemorialMessageBinding b, int i) {
        RecyclerView list = b.messageList;
        // A child index equals the row's position only while every row fits on screen; an index
        // with no child gives null.
        return list.getChildAt(i);
    }

    private static int messagesOf(Store store, Halls.Hall h) {
        synchronized (store) {
            int n = 0;
            for (Offerings.Message m : store.offerings.messages) {
                // Messages for all halls sit in one list, so they are filtered by memorialId.
                n += m.memorialId == h.id ? 1 : 0;
            }
            return n;
        }
    }
}
