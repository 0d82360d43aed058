/*
 * Drives the family-tree screens end to end under Robolectric with the main looper paused. Each
 * test signs in through Backend and seeds or reads Backend.server().store, always inside
 * synchronized (store). It builds every screen from the Intent the previous screen started, clicks
 * views and dialogs, and waits on toasts or shown text before checking the store. pickDate needs a
 * date picker already open on the given screen, create needs the tree home screen, and
 * openMyFamily needs a family of the signed-in user in the store. Services start before each test
 * and preferences are cleared after it.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.solmerel.memories.Backend;
import com.solmerel.memories.ui.community.CommunityActivityTest;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityFamilyTreeHomeBinding;
import com.solmerel.memories.binding.ActivityHalidomBinding;
import com.solmerel.memories.binding.FamilyUserAddAndEditBinding;
import com.solmerel.memories.stubserver.Families;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.halidom.HalidomActivity;
import com.solmerel.memories.utils.LunarDateUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.contrarywind.view.WheelView;

import androidx.recyclerview.widget.RecyclerView;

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

    /**
     * Runs before every test so the app's services exist before any activity below is built.
     */
    @Before
    public void services() {
        AppApplication.getInstance().initServices();
    }

    /**
     * Wipes the preferences this test wrote, including whatever signing in stored, so the next
     * test's sign-in starts from empty preferences.
     */
    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void familiesAreCreatedRenamedDeletedAndTheirVisibilitySet() {
        // The store is held for the whole test so later assertions can read the user's families
        // and read right directly; every access locks on it.
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001301");
        HalidomActivity halidom = Robolectric.buildActivity(HalidomActivity.class).setup().get();
        // frameFourth starts the tree home. Robolectric does not launch started activities by
        // itself, so the Intent is taken from the shadow and built into FamilyTreeHomeActivity.
        Backend.<ActivityHalidomBinding>binding(halidom).frameFourth.performClick();
        Intent open = shadowOf(halidom).getNextStartedActivity();
        FamilyTreeHomeActivity tree = Robolectric.buildActivity(FamilyTreeHomeActivity.class, open).setup().get();
        ActivityFamilyTreeHomeBinding b = Backend.binding(tree);
        // With the looper paused, posted work runs only when idled, so this lets the tree's first
        // load finish before the create dialog is used.
        ShadowLooper.idleMainLooper();

        // An empty name is rejected on the form itself: the toast is checked at once, with no
        // wait. The dialog stays open, so it is cancelled before create opens a fresh one.
        create(tree, "");
        assertEquals("请输入要创建的家庭名称", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCreateCancel).performClick();
        // The first family lands in the child8Item house and the second in fatherItem. The store
        // keeps them in creation order, with myFamilyStatus set only on the first.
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
        // fTHouse1 opens the second family, as the name field confirms. tvEditFamily toggles edit
        // mode: the first click enables editing, the second saves the typed name, and the third
        // re-enters edit mode so tvDeleteFamily can be clicked.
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
        // Confirming the delete finishes the family page and hides the fatherItem house, leaving
        // one family in the store.
        Backend.waitUntil("the family deleted", () -> page.isFinishing());
        Backend.waitUntil("the house gone", () -> b.fatherItem.getVisibility() != View.VISIBLE);
        synchronized (store) {
            assertEquals(1, store.families.of(me.userId).size());
        }

        // Who may view the tree.
        tree.findViewById(R.id.llFamilyTreeSharePermission).performClick();
        // The permission dialog is awaited because it appears only after the click's work runs.
        // Choosing rbQyKj stores read right 2 on the user, and the success toast signals it was
        // saved.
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
        // other gets read right 2 and one family before any screen asks for them, so the first
        // load already sees both.
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001302");
        Store.User other;
        synchronized (store) {
            other = store.userByPhone("13800001303", true);
            other.familyReadRight = 2;
            store.families.add(store, other, "赵家");
        }
        // Their profile keeps the tree closed to someone who is not their friend.
        ChartUserInfoDetailActivity profile = Robolectric.buildActivity(ChartUserInfoDetailActivity.class,
                new Intent().putExtra("userId", other.userId + "")).setup().get();
        // The profile is ready once other's userNum shows. Tapping the tree entry while not
        // friends only shows the not-a-friend toast.
        Backend.waitUntil("the profile", () -> Backend.shows(profile.getWindow().getDecorView(), other.userNum));
        profile.findViewById(R.id.rlFriendsFamilyTree).performClick();
        Backend.waitUntil("the profile's refusal", () -> "你还不是他的好友".equals(ShadowToast.getTextOfLatestToast()));
        // Opening the tree directly with the same userId and jumpToHome false is also refused to a
        // non-friend, even with read right 2. The refusal toast shows and child8Item stays hidden.
        Intent open = new Intent(AppApplication.getInstance(), FamilyTreeHomeActivity.class)
                .putExtra("userId", other.userId + "").putExtra("jumpToHome", false);
        FamilyTreeHomeActivity tree = Robolectric.buildActivity(FamilyTreeHomeActivity.class, open).setup().get();
        Backend.waitUntil("the refusal", () -> "对方未公开家族树".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Backend.<ActivityFamilyTreeHomeBinding>binding(tree).child8Item.isShown());

        // Making them friends in the store is enough: the same profile instance now starts the
        // tree. The check uses peek so the Intent stays queued for getNextStartedActivity.
        synchronized (store) {
            CommunityActivityTest.befriend(store, me, other);
        }
        profile.findViewById(R.id.rlFriendsFamilyTree).performClick();
        Backend.waitUntil("the tree opened", () -> shadowOf(profile).peekNextStartedActivity() != null);
        open = shadowOf(profile).getNextStartedActivity();
        assertEquals(FamilyTreeHomeActivity.class.getName(), open.getComponent().getClassName());
        tree = Robolectric.buildActivity(FamilyTreeHomeActivity.class, open).setup().get();
        ActivityFamilyTreeHomeBinding b = Backend.binding(tree);
        Backend.waitUntil("their family", () -> Backend.shows(b.child8Item, "赵家"));
        // Someone else's tree hides the owner's toolbar, and their family page built from
        // fTMyHouse has no edit button.
        assertFalse(b.llFamilyTreeOwnToolbar.isShown());
        tree.findViewById(R.id.fTMyHouse).performClick();
        FamilyActivity family = Robolectric.buildActivity(FamilyActivity.class, shadowOf(tree).getNextStartedActivity()).setup().get();
        assertFalse(family.findViewById(R.id.tvEditFamily).isShown());

        // Kept to the owner alone, the family's members are refused even to a friend.
        synchronized (store) {
            // recreate() rebuilds the family page, so it asks for the members again under the
            // raised read right and gets the refusal toast.
            other.familyReadRight = 3;
        }
        family.recreate();
        Backend.waitUntil("the members refused", () -> "对方未公开家族树".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFamilyNameIsUniqueAndOnesOwnFamilyStays() {
        // The family is put straight into the store, so the tree shows it in child8Item without
        // going through the create dialog.
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001304");
        synchronized (store) {
            store.families.add(store, me, "孙家");
        }
        FamilyTreeHomeActivity tree = Robolectric.buildActivity(FamilyTreeHomeActivity.class).setup().get();
        ActivityFamilyTreeHomeBinding b = Backend.binding(tree);
        Backend.waitUntil("my family", () -> Backend.shows(b.child8Item, "孙家"));
        // A second family with an existing name is refused only after a round trip, so the
        // duplicate toast is awaited rather than read at once.
        create(tree, "孙家");
        Backend.waitUntil("the refusal", () -> "家庭名称已存在".equals(ShadowToast.getTextOfLatestToast()));

        // One's own family has no delete button while editing.
        tree.findViewById(R.id.fTMyHouse).performClick();
        // Even in edit mode, the user's own family in fTMyHouse has no delete button, and the
        // store still holds exactly one family.
        FamilyActivity page = Robolectric.buildActivity(FamilyActivity.class, shadowOf(tree).getNextStartedActivity()).setup().get();
        page.findViewById(R.id.tvEditFamily).performClick();
        assertFalse(page.findViewById(R.id.tvDeleteFamily).isShown());
        synchronized (store) {
            assertEquals(1, store.families.of(me.userId).size());
        }
    }

    @Test
    public void membersAreAddedWithLunarDatesEditedAndDeleted() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001305");
        synchronized (store) {
            store.families.add(store, me, "周家");
        }
        // With no members yet, the recycler's only child is the add tile, so child 0 opens the add
        // form.
        FamilyActivity page = openMyFamily("周家");
        RecyclerView rows = page.findViewById(R.id.rcyFamilyUser);
        Backend.waitUntil("the add tile", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        FamilyUserAddAndEditActivity add = Robolectric.buildActivity(FamilyUserAddAndEditActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        FamilyUserAddAndEditBinding form = Backend.binding(add);
        View screen = add.getWindow().getDecorView();
        // Saving without a name is refused on the form itself: the toast is read at once, with no
        // wait.
        add.findViewById(R.id.tvAddFamilyPersonSave).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        form.editName.setText("周奶奶");
        form.editRelation.setText("奶奶");
        // tvSexWoman in the sex dialog is what the store later holds as sex 2.
        add.findViewById(R.id.tvAddFamilySex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSexWoman).performClick();
        // Born 1950-03-04, shown as a lunar date.
        add.findViewById(R.id.tvAddFamilyBothDay).performClick();
        // With lunar ticked, textLabelOne shows LunarDateUtils.solarToLunar(1950, 3, 4), yet the
        // saved birthDay is the solar 1950-03-04 00:00:00.
        pickDate(screen, 1950, 3, 4, true);
        assertEquals(LunarDateUtils.solarToLunar(1950, 3, 4), form.textLabelOne.getText().toString());
        // This switch is the birthday reminder. The death-day reminder is never touched, which the
        // later check that deathDayRemind is off relies on.
        add.findViewById(R.id.nightMsgRemindSwitchBtn).performClick();
        // Where she lives: the first province, city and area of the assets' list.
        Backend.waitUntil("the province list", () -> {
            add.findViewById(R.id.tvAddFamilyJzd).performClick();
            CalendarActivityTest.find(screen, "确定").performClick();
            return form.textLabelThree.getText().length() > 0;
        });
        String home = form.textLabelThree.getText().toString();
        add.findViewById(R.id.tvAddFamilyPersonSave).performClick();
        // m is read from the store after the save. The assertions after the later edit read this
        // same object, so they pass only if the store updates the member in place.
        Backend.waitUntil("the member saved", add::isFinishing);
        Families.Member m;
        synchronized (store) {
            m = store.families.of(me.userId).get(0).memberList.get(0);
            assertEquals("周奶奶", m.userName);
            assertEquals("奶奶", m.relation);
            assertEquals(2, m.sex);
            assertEquals("1950-03-04 00:00:00", m.birthDay);
            assertTrue(m.showBirthLunarStatus && m.birthDayRemind);
            assertFalse(m.deathStatus);
            assertEquals(home, m.addr);
        }
        Backend.waitUntil("the member's card", () -> Backend.shows(rows, "周奶奶"));

        // Her card, then edited: she has died, on 2010-05-06.
        rows.getChildAt(0).performClick();
        // Tapping the card opens FamilyUserInfoActivity. Its birth line joins the sex, the lunar
        // marker and the lunar date with the exact separators asserted.
        FamilyUserInfoActivity info = Robolectric.buildActivity(FamilyUserInfoActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        assertEquals("女  |  农历  " + LunarDateUtils.solarToLunar(1950, 3, 4),
                ((android.widget.TextView) info.findViewById(R.id.tvUserBothDay)).getText().toString());
        info.findViewById(R.id.tvEditInfo).performClick();
        FamilyUserAddAndEditActivity edit = Robolectric.buildActivity(FamilyUserAddAndEditActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        assertEquals("周奶奶", Backend.<FamilyUserAddAndEditBinding>binding(edit).editName.getText().toString());
        // tvDeathNo in the death dialog is the choice that leaves deathStatus true once saved; the
        // death date is then picked through tvAddFamilySsSj, solar.
        edit.findViewById(R.id.tvAddFamilyIsDie).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDeathNo).performClick();
        edit.findViewById(R.id.tvAddFamilySsSj).performClick();
        pickDate(edit.getWindow().getDecorView(), 2010, 5, 6, false);
        // Leaving the editor by its toolbar's back button saves it.
        androidx.appcompat.widget.Toolbar bar = edit.findViewById(R.id.tb);
        // The toolbar's navigation button has no id here, so it is found as the visible
        // ImageButton child. Clicking it saves, finishing both the editor and the info screen.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton && bar.getChildAt(i).isShown()) {
                bar.getChildAt(i).performClick();
            }
        }
        Backend.waitUntil("the edit saved", () -> edit.isFinishing() && info.isFinishing());
        synchronized (store) {
            assertTrue(m.deathStatus);
            assertEquals("2010-05-06 00:00:00", m.deathDay);
            assertEquals("1950-03-04 00:00:00", m.birthDay);
            // Only her birthday reminder was switched on; the death-day one stays off.
            assertTrue(m.birthDayRemind && !m.deathDayRemind);
        }

        // Deleted from the family page in edit mode.
        page.findViewById(R.id.tvEditFamily).performClick();
        // The ivDelMember mark appears only after the list updates for edit mode, so it is awaited
        // before it is clicked and the delete confirmed.
        Backend.waitUntil("the delete mark", () -> rows.getChildAt(0).findViewById(R.id.ivDelMember).isShown());
        rows.getChildAt(0).findViewById(R.id.ivDelMember).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        Backend.waitUntil("the member deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            assertTrue(store.families.of(me.userId).get(0).memberList.isEmpty());
        }
    }

    @Test
    public void datesMayNotLieAheadNorDeathBeforeBirth() {
        Backend.signIn("13800001306");
        // The form is opened directly with familyId 1 and never saved, so only the form's own date
        // checks are exercised.
        Intent open = new Intent(AppApplication.getInstance(), FamilyUserAddAndEditActivity.class).putExtra("familyId", 1);
        FamilyUserAddAndEditActivity add = Robolectric.buildActivity(FamilyUserAddAndEditActivity.class, open).setup().get();
        FamilyUserAddAndEditBinding form = Backend.binding(add);
        View screen = add.getWindow().getDecorView();
        add.findViewById(R.id.tvAddFamilyBothDay).performClick();
        // 1 January of next year always lies ahead, so the picker's confirm is refused and the
        // birth label stays empty.
        pickDate(screen, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1, 1, 1, false);
        assertEquals("不能选择将来日期", ShadowToast.getTextOfLatestToast());
        assertEquals("", form.textLabelOne.getText().toString());
        add.findViewById(R.id.tvAddFamilyBothDay).performClick();
        // Birth 1950-03-04 is set first. After the member is marked dead, a death date of
        // 1940-01-01 precedes birth, is refused, and leaves textLabelSix empty.
        pickDate(screen, 1950, 3, 4, false);
        add.findViewById(R.id.tvAddFamilyIsDie).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDeathNo).performClick();
        add.findViewById(R.id.tvAddFamilySsSj).performClick();
        pickDate(screen, 1940, 1, 1, false);
        assertEquals("逝世日期不能小于出生日期", ShadowToast.getTextOfLatestToast());
        assertEquals("", form.textLabelSix.getText().toString());
    }

    /**
     * Builds the tree home with no extras, which shows the signed-in user's own tree. It waits
     * until the named family is in child8Item, then opens its page from fTMyHouse.
     */
    private static FamilyActivity openMyFamily(String name) {
        FamilyTreeHomeActivity tree = Robolectric.buildActivity(FamilyTreeHomeActivity.class).setup().get();
        ActivityFamilyTreeHomeBinding b = Backend.binding(tree);
        Backend.waitUntil("my family", () -> Backend.shows(b.child8Item, name));
        tree.findViewById(R.id.fTMyHouse).performClick();
        return Robolectric.buildActivity(FamilyActivity.class, shadowOf(tree).getNextStartedActivity()).setup().get();
    }

    /** Turns the open date picker's wheels to the date (optionally shown as lunar) and confirms. */
    private static void pickDate(View screen, int year, int month, int day, boolean lunar) {
        ((WheelView) screen.findViewById(R.id.year)).setCurrentItem(year - 1900);
        ((WheelView) screen.findViewById(R.id.month)).setCurrentItem(month - 1);
        ((WheelView) screen.findViewById(R.id.day)).setCurrentItem(day - 1);
        // The wheels take zero-based items, which assumes the year wheel starts at 1900:
        // 1950-03-04 selects year item 50, month item 2 and day item 3. The lunar box changes only
        // how the date is shown; the saved date stays solar.
        if (lunar) {
            ((CheckBox) screen.findViewById(R.id.cb_lunar)).performClick();
        }
        // tv_finish confirms the picker, and the form's future-date and death-before-birth checks
        // run on this confirm.
        screen.findViewById(R.id.tv_finish).performClick();
    }

    /**
     * Opens a fresh create dialog from tvCreateFamily, fills the newest dialog's name field and
     * confirms it. Callers check the outcome themselves, through a toast or the tree's houses.
     */
    private static void create(FamilyTreeHomeActivity tree, String name) {
        tree.findViewById(R.id.tvCreateFamily).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etCreateFamilyName)).setText(name);
        d.findViewById(R.id.tvCreateQuery).performClick();
    }
}
