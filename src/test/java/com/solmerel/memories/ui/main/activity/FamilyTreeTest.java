package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityFamilyTreeHomeBinding;
import com.solmerel.memories.binding.ActivityHalidomBinding;
import com.solmerel.memories.stubserver.Families;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.halidom.HalidomActivity;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The family tree (jobs 40-42): families, members, sharing with friends and importing. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FamilyTreeTest {

    @Before
    public void services() {
        AppApplication.getInstance().initServices();
    }

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void familiesAreCreatedRenamedDeletedAndTheirVisibilitySet() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001301");
        HalidomActivity halidom = Robolectric.buildActivity(HalidomActivity.class).setup().get();
        Backend.<ActivityHalidomBinding>binding(halidom).frameFourth.performClick();
        Intent open = shadowOf(halidom).getNextStartedActivity();
        FamilyTreeHomeActivity tree = Robolectric.buildActivity(FamilyTreeHomeActivity.class, open).setup().get();
        ActivityFamilyTreeHomeBinding b = Backend.binding(tree);
        ShadowLooper.idleMainLooper();

        create(tree, "");
        assertEquals("请输入要创建的家庭名称", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCreateCancel).performClick();
        create(tree, "张家");
        Backend.waitUntil("my family's house", () -> Backend.shows(b.child8Item, "张家"));
        create(tree, "李家");
        Backend.waitUntil("the second house", () -> Backend.shows(b.fatherItem, "李家"));
        synchronized (store) {
            assertTrue(store.families.of(me.userId).get(0).myFamilyStatus);
            assertFalse(store.families.of(me.userId).get(1).myFamilyStatus);
        }

        // Rename and delete the second family from its page.
        tree.findViewById(R.id.fTHouse1).performClick();
        open = shadowOf(tree).getNextStartedActivity();
        FamilyActivity page = Robolectric.buildActivity(FamilyActivity.class, open).setup().get();
        EditText name = page.findViewById(R.id.tvFamilyMemberName);
        assertEquals("李家", name.getText().toString());
        page.findViewById(R.id.tvEditFamily).performClick();
        name.setText("王家");
        page.findViewById(R.id.tvEditFamily).performClick();
        Backend.waitUntil("the new name on the tree", () -> Backend.shows(b.fatherItem, "王家"));
        page.findViewById(R.id.tvEditFamily).performClick();
        page.findViewById(R.id.tvDeleteFamily).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        Backend.waitUntil("the family deleted", () -> page.isFinishing());
        Backend.waitUntil("the house gone", () -> b.fatherItem.getVisibility() != View.VISIBLE);
        synchronized (store) {
            assertEquals(1, store.families.of(me.userId).size());
        }

        // Who may view the tree.
        tree.findViewById(R.id.llFamilyTreeSharePermission).performClick();
        Backend.waitUntil("the permission dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rbQyKj) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rbQyKj).performClick();
        Backend.waitUntil("the right saved", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            assertEquals(2, me.familyReadRight);
        }
    }

    /** The tree as a friend's profile opens it (userId, read-only): the owner's read right decides. */
    @Test
    public void anotherUsersTreeShowsOnlyAsTheirReadRightAllows() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001302");
        Store.User other;
        synchronized (store) {
            other = store.userByPhone("13800001303", true);
            other.familyReadRight = 2;
            store.families.add(store, other, "赵家");
        }
        Intent open = new Intent(AppApplication.getInstance(), FamilyTreeHomeActivity.class)
                .putExtra("userId", other.userId + "").putExtra("jumpToHome", false);
        FamilyTreeHomeActivity tree = Robolectric.buildActivity(FamilyTreeHomeActivity.class, open).setup().get();
        Backend.waitUntil("the refusal", () -> "对方未公开家族树".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Backend.<ActivityFamilyTreeHomeBinding>binding(tree).child8Item.isShown());

        synchronized (store) {
            CreateMemorialHallTest.befriend(store, me, other);
        }
        tree = Robolectric.buildActivity(FamilyTreeHomeActivity.class, open).setup().get();
        ActivityFamilyTreeHomeBinding b = Backend.binding(tree);
        Backend.waitUntil("their family", () -> Backend.shows(b.child8Item, "赵家"));
        assertFalse(b.llFamilyTreeOwnToolbar.isShown());
        tree.findViewById(R.id.fTMyHouse).performClick();
        FamilyActivity family = Robolectric.buildActivity(FamilyActivity.class, shadowOf(tree).getNextStartedActivity()).setup().get();
        assertFalse(family.findViewById(R.id.tvEditFamily).isShown());

        // Kept to the owner alone, the family's members are refused even to a friend.
        synchronized (store) {
            other.familyReadRight = 3;
        }
        family.recreate();
        Backend.waitUntil("the members refused", () -> "对方未公开家族树".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFamilyNameIsUniqueAndOnesOwnFamilyStays() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001304");
        synchronized (store) {
            store.families.add(store, me, "孙家");
        }
        FamilyTreeHomeActivity tree = Robolectric.buildActivity(FamilyTreeHomeActivity.class).setup().get();
        ActivityFamilyTreeHomeBinding b = Backend.binding(tree);
        Backend.waitUntil("my family", () -> Backend.shows(b.child8Item, "孙家"));
        create(tree, "孙家");
        Backend.waitUntil("the refusal", () -> "家庭名称已存在".equals(ShadowToast.getTextOfLatestToast()));

        // One's own family has no delete button while editing.
        tree.findViewById(R.id.fTMyHouse).performClick();
        FamilyActivity page = Robolectric.buildActivity(FamilyActivity.class, shadowOf(tree).getNextStartedActivity()).setup().get();
        page.findViewById(R.id.tvEditFamily).performClick();
        assertFalse(page.findViewById(R.id.tvDeleteFamily).isShown());
        synchronized (store) {
            assertEquals(1, store.families.of(me.userId).size());
        }
    }

    private static void create(FamilyTreeHomeActivity tree, String name) {
        tree.findViewById(R.id.tvCreateFamily).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etCreateFamilyName)).setText(name);
        d.findViewById(R.id.tvCreateQuery).performClick();
    }
}
