/*
 * Robolectric tests that create a memorial hall through the UI, one from the home tab with a
 * friend chosen as admin, one from a deceased family member. Robolectric does not launch started
 * activities, so each next page is built by hand from the intent the previous page started, and
 * that class name is checked on the way. Setup pauses frames and starts the app's services;
 * teardown clears preferences. The store is then read under its lock, and its last hall is taken
 * to be the one just created.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.Backend;
import com.solmerel.memories.ui.community.CommunityActivityTest;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.CreateMemorialHallBinding;
import com.solmerel.memories.binding.FragmentTabHomeBinding;
import com.solmerel.memories.stubserver.Families;
import com.solmerel.memories.stubserver.Halls;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.utils.PreferencesUtils;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Creating a memorial hall (job 20): from the home tab's hall button through the type dialog and the editor. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CreateMemorialHallTest {

    @Before
    public void pauseFrames() {
        // With frames paused, animations and frame callbacks run only when the test drives the
        // looper.
        ShadowChoreographer.setPaused(true);
        // Services are started here so that pages built by hand find them ready.
        AppApplication.getInstance().initServices();
    }

    @After
    public void clearPreferences() {
        // Clears the saved token so the next test starts signed out.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void aHallCreatedFromTheHomeTabIsSavedWithItsPersonAndAdmin() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000801");
        Store.User friend;
        synchronized (store) {
            // The friend needs a name, because pickAdmin finds the row by its text.
            friend = store.userByPhone("13800000802", true);
            friend.userName = "Admin friend";
            // Only friends appear on the admin picker, so the two users are made friends first.
            CommunityActivityTest.befriend(store, me, friend);
        }
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        // The home fragment's binding is found through its refreshLayout view, since the tab
        // activity does not expose it.
        FragmentTabHomeBinding home = DataBindingUtil.findBinding(tabs.getWindow().getDecorView().findViewById(R.id.refreshLayout));
        // On the home tab, ivSearch opens the hall list.
        home.ivSearch.performClick();
        Intent open = shadowOf(tabs).getNextStartedActivity();
        MemoriesHallFamousPersonActivity halls = Robolectric.buildActivity(MemoriesHallFamousPersonActivity.class, open).setup().get();

        Backend.<com.solmerel.memories.binding.MemoriesHallFamousPersonBinding>binding(halls).actionButton.performClick();
        Dialog type = ShadowDialog.getLatestDialog();
        // This option starts the editor directly, with no person chosen.
        type.findViewById(R.id.tvCreateMemorialHall).performClick();
        open = shadowOf(halls).getNextStartedActivity();
        assertEquals(CreateAndEditMemorialHallActivity.class.getName(), open.getComponent().getClassName());
        CreateAndEditMemorialHallActivity editor = Robolectric.buildActivity(CreateAndEditMemorialHallActivity.class, open).setup().get();
        CreateMemorialHallBinding b = Backend.binding(editor);
        // Without the deceased person's name nothing is sent.
        b.textView.performClick();
        assertEquals("请输入逝世者姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) b.hallItemOne.findViewById(R.id.etDeathUserName)).setText("张三");
        ((EditText) b.hallItemOne.findViewById(R.id.etDeathUserJj)).setText("一生勤劳");

        // Admins are picked from the friends list.
        b.horizontalItemOne.performClick();
        open = shadowOf(editor).getNextStartedActivity();
        assertEquals(MemoryHallCreateSeltAdminActivity.class.getName(), open.getComponent().getClassName());
        // The picker is built separately, yet the count in the editor below still changes, which
        // shows that the choice reaches the editor.
        MemoryHallCreateSeltAdminActivity admins = Robolectric.buildActivity(MemoryHallCreateSeltAdminActivity.class, open).setup().get();
        Backend.waitUntil("the friends", () -> Backend.shows(admins.getWindow().getDecorView(), "Admin friend"));
        pickAdmin(admins, "Admin friend");
        // The editor's admin row shows how many admins are chosen.
        Backend.waitUntil("the admin count", () -> b.horizontalItemOne.getRightTextView().getText().toString().equals("已选1个"));

        b.textView.performClick();
        Dialog check = ShadowDialog.getLatestDialog();
        assertTrue(Backend.shows(check.getWindow().getDecorView(), "敏感词检查中"));
        // The check dialog ticks off its three checks over three seconds, then the hall is sent.
        Backend.waitUntil("the hall saved", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The editor finishes itself once the save succeeds.
        assertTrue(editor.isFinishing());
        synchronized (store) {
            // The newest hall is the last one in the list.
            Halls.Hall h = store.halls.all.get(store.halls.all.size() - 1);
            assertEquals(me.userId, h.userId);
            assertEquals(1, h.type);
            assertEquals("张三", h.primaryUserName);
            assertEquals("一生勤劳", h.primaryUserIntroduce);
            // The read right is never changed on screen, so this checks the default.
            assertEquals(Halls.PUBLIC, h.readRight);
            assertTrue(h.admins.contains(friend.userId));
        }
    }

    @Test
    public void aHallForADeceasedFamilyMemberTakesTheMembersData() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000803");
        synchronized (store) {
            Families.Family f = store.families.add(store, me, "李家");
            // The third argument marks a member as deceased; 李四 is deceased and 李五 is living, and
            // only the deceased should be listed.
            Families.Member gone = store.families.addMember(store, f, "李四", true);
            gone.birthDay = "1930-01-02";
            gone.deathDay = "2010-03-04";
            gone.remark = "老师";
            store.families.addMember(store, f, "李五", false);
        }
        // The hall list is opened directly, and idling the looper lets its first work run before
        // the button is used.
        MemoriesHallFamousPersonActivity halls = Robolectric.buildActivity(MemoriesHallFamousPersonActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Backend.<com.solmerel.memories.binding.MemoriesHallFamousPersonBinding>binding(halls).actionButton.performClick();
        Dialog type = ShadowDialog.getLatestDialog();
        type.findViewById(R.id.tvCreateHallAlreadyDeath).performClick();
        // The create button is tapped on every poll until it starts a page, since it only leads on
        // once the family list has loaded.
        Backend.waitUntil("the family list", () -> {
            type.findViewById(R.id.tvCreateMemorialHall).performClick();
            return shadowOf(halls).peekNextStartedActivity() != null;
        });
        Intent open = shadowOf(halls).getNextStartedActivity();
        assertEquals(MemorialHallCreateSelPersonActivity.class.getName(), open.getComponent().getClassName());
        MemorialHallCreateSelPersonActivity pick = Robolectric.buildActivity(MemorialHallCreateSelPersonActivity.class, open).setup().get();
        View screen = pick.getWindow().getDecorView();
        Backend.waitUntil("the deceased members", () -> Backend.shows(screen, "李四"));
        assertFalse(Backend.shows(screen, "李五"));
        // Tapping create before choosing anyone only raises a toast.
        pick.findViewById(R.id.tvMemorialHallCreate).performClick();
        assertEquals("请选择逝世人员", ShadowToast.getTextOfLatestToast());
        RecyclerView rows = pick.findViewById(R.id.rl_recycle_view);
        // Tapping the name in the first row, the only deceased member, selects it.
        rows.getChildAt(0).findViewById(R.id.tv_name).performClick();
        pick.findViewById(R.id.tvMemorialHallCreate).performClick();

        open = shadowOf(pick).getNextStartedActivity();
        CreateAndEditMemorialHallActivity editor = Robolectric.buildActivity(CreateAndEditMemorialHallActivity.class, open).setup().get();
        CreateMemorialHallBinding b = Backend.binding(editor);
        // The editor opens already filled with the chosen member's name.
        assertEquals("李四", b.hallItemOne.getName());
        b.textView.performClick();
        Backend.waitUntil("the hall saved", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            Halls.Hall h = store.halls.all.get(store.halls.all.size() - 1);
            assertEquals(me.userId, h.userId);
            assertEquals("李四", h.primaryUserName);
            // The member's birth day, death day and remark carry over to the hall's person, even
            // though the editor never typed them.
            assertEquals("1930-01-02", h.primaryUserBirthDay);
            assertEquals("2010-03-04", h.primaryUserDeathDay);
            assertEquals("老师", h.primaryUserIntroduce);
        }
    }

    /** Ticks the friend's row and confirms. */
    static void pickAdmin(MemoryHallCreateSeltAdminActivity page, String name) {
        RecyclerView rows = page.findViewById(R.id.rl_recycle_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = rows.getChildAt(i).findViewById(R.id.tv_name);
            if (row.getText().toString().equals(name)) {
                row.performClick();
            }
        }
        page.findViewById(R.id.tvOk).performClick();
    }
}
