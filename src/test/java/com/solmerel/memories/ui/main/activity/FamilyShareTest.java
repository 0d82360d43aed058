/*
 * Drives the family-sharing screens end to end under Robolectric against the stub server. Each
 * test seeds users, friendships, families or share records into the server's Store, then opens
 * activities through Pages, clicks through them and waits on Backend for the asynchronous results.
 * Every read or write of the Store is done inside synchronized (store). Each screen is opened from
 * the intent its predecessor started, so a click must come before the getNextStartedActivity call
 * that picks up its target. The static helpers share, checkRow and the two find overloads build
 * share records and locate views for these tests.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.solmerel.memories.Backend;
import com.solmerel.memories.Pages;
import com.solmerel.memories.ui.community.CommunityActivityTest;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityFamilyTreeHomeBinding;
import com.solmerel.memories.binding.ActivityShareFriendBinding;
import com.solmerel.memories.binding.ActivityTabBarBinding;
import com.solmerel.memories.stubserver.Families;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.utils.PreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Sharing families with friends and importing a shared family (job 42). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h6000dp")
public class FamilyShareTest {

    /**
     * Opens every activity the tests drive; closeAll in clearPreferences ends them after each
     * test.
     */
    private final Pages pages = new Pages();

    @Before
    public void startServices() {
        // With the looper also paused, frame callbacks do not run on their own and only advance
        // when the test or its waits let them.
        ShadowChoreographer.setPaused(true);
        // Written before initServices, so whatever the services read at start-up already sees
        // first_start as false.
        PreferencesUtils.putBoolean2(AppApplication.getInstance(), "first_start", false);
        AppApplication.getInstance().initServices();
        // The blankj utilities are given the application before any screen that may use them is
        // opened.
        Utils.init(AppApplication.getInstance());
    }

    @After
    public void clearPreferences() {
        // Pages are closed first, then the chat SDK is logged out and preferences are cleared, so
        // the next test starts with no open screen, no chat session and no saved flags.
        pages.closeAll();
        V2TIMManager.getInstance().logout(null);
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void aFamilySharedToAFriendInChatIsImportedByThem() {
        // The same Store the stub server answers from, so seeded rows show up in the app and the
        // app's writes can be checked here.
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001311");
        Store.User friend;
        synchronized (store) {
            friend = store.userByPhone("13800001312", true);
            friend.userName = "Family friend";
            // Without the friendship the friend would not be listed on the share-friend screen.
            CommunityActivityTest.befriend(store, me, friend);
            Families.Family f = store.families.add(store, me, "吴家");
            // The true flag given to the first member comes back after the import as deathStatus
            // true.
            store.families.addMember(store, f, "吴爷爷", true).relation = "爷爷";
            store.families.addMember(store, f, "吴奶奶", false).relation = "奶奶";
        }
        // The chat SDK is signed in as the sharer, the account the friend later finds in their
        // conversation list.
        TUIKit.login(me.userNum, me.userSig, null);
        FamilyTreeHomeActivity tree = pages.open(FamilyTreeHomeActivity.class, null);
        tree.findViewById(R.id.mShare).performClick();
        // mShare's click started the member chooser; its intent is captured from the tree page and
        // opened through Pages.
        ShareMyFamilyActivity choose = pages.open(ShareMyFamilyActivity.class, shadowOf(tree).getNextStartedActivity());
        View chooseScreen = choose.getWindow().getDecorView();
        Backend.waitUntil("my family's members", () -> Backend.shows(chooseScreen, "吴爷爷"));
        // Tapped with nothing ticked, the chooser only shows a prompt toast and starts nothing.
        find(chooseScreen, "选择好友").performClick();
        assertEquals("请选择成员", ShadowToast.getTextOfLatestToast());
        // Only the grandfather.
        RecyclerView rows = find(chooseScreen, RecyclerView.class);
        checkRow(rows, "吴爷爷");
        // With one row ticked the same tap now starts the friend screen.
        find(chooseScreen, "选择好友").performClick();

        ShareFriendActivity share = pages.open(ShareFriendActivity.class, shadowOf(choose).getNextStartedActivity());
        Backend.waitUntil("my friend", () -> Backend.shows(share.getWindow().getDecorView(), "Family friend"));
        ActivityShareFriendBinding b = Backend.binding(share);
        ((ViewGroup) b.friendList.getChildAt(0)).findViewById(R.id.mContent).performClick();
        // After the first friend row is tapped, clicking emptyText is what finishes this screen
        // with the success toast.
        b.emptyText.performClick();
        // Both conditions are needed: the toast alone could be shown before the screen finishes.
        Backend.waitUntil("the share sent", () -> share.isFinishing() && "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The chooser closes as well, once the share has gone out.
        Backend.waitUntil("the chooser closed", choose::isFinishing);
        synchronized (store) {
            // Index 0 relies on this being the first share recorded in the store.
            Families.Share s = store.families.shares.get(0);
            assertEquals(me.userId, s.sourceUserId);
            assertEquals(List.of(friend.userId), s.familySharePrebuild.targetUserIdList);
            // The family list is checked through its JSON text: the ticked member is in it, the
            // unticked one is not.
            assertTrue(s.familySharePrebuild.familyList.toString().contains("吴爷爷"));
            assertFalse(s.familySharePrebuild.familyList.toString().contains("吴奶奶"));
        }

        // The friend gets a family card in chat; it opens my shared family, which they import.
        Backend.signIn("13800001312");
        // Opened only after signing in as the friend, so the tab bar logs the chat SDK in with the
        // friend's account.
        TabBarActivity tabs = pages.open(TabBarActivity.class, null);
        View screen = tabs.getWindow().getDecorView();
        // The chat list is only usable once the app has stored TX_LOGIN_SUC as true.
        Backend.waitUntil("the chat sign-in", () -> PreferencesUtils.getBoolean2(tabs, "TX_LOGIN_SUC", false));
        ((ViewGroup) ((ActivityTabBarBinding) Backend.binding(tabs)).tabLayout.getChildAt(0)).getChildAt(1).performClick();
        // The sharer's conversation appears under their userNum followed by " (1)".
        Backend.waitUntil("the card in the list", () -> Backend.shows(screen, me.userNum + " (1)"));
        // Child 1 of the conversation list is the sharer's conversation.
        find(screen, ConversationListLayout.class).getChildAt(1).performClick();
        ChartDetailActivity chat = pages.open(ChartDetailActivity.class, shadowOf(tabs).getNextStartedActivity());
        View chatScreen = chat.getWindow().getDecorView();
        Backend.waitUntil("the card", () -> Backend.shows(chatScreen, "家族分享"));
        ((View) chat.findViewById(R.id.article_content).getParent()).performClick();
        // The card's tap starts the family page from the application, not from the chat activity,
        // so the intent is taken from the application's shadow.
        Intent card = shadowOf(AppApplication.getInstance()).getNextStartedActivity();
        FamilyTreeHomeActivity shared = pages.open(FamilyTreeHomeActivity.class, card);
        ActivityFamilyTreeHomeBinding t = Backend.binding(shared);
        // child8Item shows the shared family's name once the sharer's data has loaded.
        Backend.waitUntil("the shared family", () -> Backend.shows(t.child8Item, "吴家"));
        // The share toolbar, which holds mImport, is shown because the family page was opened for
        // someone else's family.
        assertTrue(t.llFamilyShareToolbar.isShown());
        shared.findViewById(R.id.mImport).performClick();
        FamilyImportActivity importing = pages.open(FamilyImportActivity.class, shadowOf(shared).getNextStartedActivity());
        View importScreen = importing.getWindow().getDecorView();
        Backend.waitUntil("the shared member", () -> Backend.shows(importScreen, "吴爷爷"));
        importing.findViewById(R.id.mOk).performClick();
        // Like the chooser, the import screen refuses to go on with no member ticked and only
        // shows a toast.
        assertEquals("至少选择一个成员", ShadowToast.getTextOfLatestToast());
        checkRow(find(importScreen, RecyclerView.class), "吴爷爷");
        importing.findViewById(R.id.mOk).performClick();
        Backend.waitUntil("the import", () -> importing.isFinishing() && "导入成功".equals(ShadowToast.getTextOfLatestToast()));
        // Two taps of 确定 (the first with nothing ticked) open the family page once.
        assertEquals(FamilyTreeHomeActivity.class.getName(), shadowOf(importing).getNextStartedActivity().getComponent().getClassName());
        // A second start would show that the first, empty tap of mOk had opened the family page
        // too.
        assertNull(shadowOf(importing).getNextStartedActivity());
        synchronized (store) {
            List<Families.Family> mine = store.families.of(friend.userId);
            // The friend had no family before, so the import created exactly one, a copy of the
            // shared family carrying the ticked member's relation and deathStatus.
            assertEquals(1, mine.size());
            assertEquals("吴家", mine.get(0).familyName);
            assertEquals("吴爷爷", mine.get(0).memberList.get(0).userName);
            assertEquals("爷爷", mine.get(0).memberList.get(0).relation);
            assertTrue(mine.get(0).memberList.get(0).deathStatus);
        }
    }

    /** What the card opens (the sharer's chuangYiId): only the friends shared with see it; ticked, it joins one's own family. */
    @Test
    public void aSharedFamilyIsSeenOnlyByItsFriendsAndMayJoinTheirOwnFamily() {
        Store store = Backend.server().store;
        Store.User sharer;
        Store.User friend;
        synchronized (store) {
            sharer = store.userByPhone("13800001313", true);
            friend = store.userByPhone("13800001314", true);
            // A third user who is no friend of the sharer and receives no share.
            store.userByPhone("13800001315", true);
            CommunityActivityTest.befriend(store, sharer, friend);
            // The friend already owns a family, so the merge option has a family to join and the
            // count later stays at one.
            store.families.add(store, friend, "郑家");
            share(store, sharer, friend, new String[] {"冯家", "冯叔叔", "叔叔"});
        }
        // The card is built by hand with the sharer's userNum as chuangYiId and isSelf false; the
        // same intent is opened once for each user.
        Intent card = new Intent(AppApplication.getInstance(), FamilyTreeHomeActivity.class)
                .putExtra("chuangYiId", sharer.userNum).putExtra("isSelf", false);

        // Someone it was not shared with sees no family.
        Backend.signIn("13800001315");
        FamilyTreeHomeActivity other = pages.open(FamilyTreeHomeActivity.class, card);
        // The toolbar appearing shows the page has loaded; only then is the missing family row
        // meaningful.
        Backend.waitUntil("the share toolbar", () -> Backend.<ActivityFamilyTreeHomeBinding>binding(other).llFamilyShareToolbar.isShown());
        assertFalse(Backend.<ActivityFamilyTreeHomeBinding>binding(other).child8Item.isShown());

        Backend.signIn("13800001314");
        // Opened again with the same card after signing in as the friend it was shared with.
        FamilyTreeHomeActivity shared = pages.open(FamilyTreeHomeActivity.class, card);
        Backend.waitUntil("the shared family", () -> Backend.shows(Backend.<ActivityFamilyTreeHomeBinding>binding(shared).child8Item, "冯家"));
        shared.findViewById(R.id.mImport).performClick();
        FamilyImportActivity importing = pages.open(FamilyImportActivity.class, shadowOf(shared).getNextStartedActivity());
        View importScreen = importing.getWindow().getDecorView();
        Backend.waitUntil("the shared member", () -> Backend.shows(importScreen, "冯叔叔"));
        RecyclerView rows = find(importScreen, RecyclerView.class);
        checkRow(rows, "冯叔叔");
        // Ticking this row as well as the member makes the import join the friend's own family
        // instead of making a new one.
        checkRow(rows, "并入我的家庭");
        importing.findViewById(R.id.mOk).performClick();
        Backend.waitUntil("the import", () -> "导入成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            List<Families.Family> mine = store.families.of(friend.userId);
            // Still one family, so the member went into the existing family.
            assertEquals(1, mine.size());
            assertEquals("冯叔叔", mine.get(0).memberList.get(0).userName);
            // The share just added is the last in the list, and it is marked read once the import
            // is done.
            assertTrue(store.families.shares.get(store.families.shares.size() - 1).readStatus);
        }
    }

    /** Six shared families: the rows redrawn after a tick reuse other rows, and each family keeps its name. */
    @Test
    public void eachSharedFamilyKeepsItsNameWhenTheRowsAreRedrawn() {
        Store store = Backend.server().store;
        Store.User sharer;
        Store.User friend;
        synchronized (store) {
            sharer = store.userByPhone("13800001316", true);
            friend = store.userByPhone("13800001317", true);
            CommunityActivityTest.befriend(store, sharer, friend);
            // Six families, each with one member and a null relation, so a row can only keep its
            // name if the adapter binds it by position correctly.
            String[][] families = new String[6][];
            for (int i = 1; i <= 6; i++) {
                families[i - 1] = new String[] {"家" + i, "成员" + i, null};
            }
            share(store, sharer, friend, families);
        }
        Backend.signIn("13800001317");
        FamilyTreeHomeActivity shared = pages.open(FamilyTreeHomeActivity.class, new Intent(AppApplication.getInstance(),
                FamilyTreeHomeActivity.class).putExtra("chuangYiId", sharer.userNum).putExtra("isSelf", false));
        Backend.waitUntil("the shared family", () -> Backend.shows(shared.getWindow().getDecorView(), "家1"));
        shared.findViewById(R.id.mImport).performClick();
        FamilyImportActivity importing = pages.open(FamilyImportActivity.class, shadowOf(shared).getNextStartedActivity());
        View importScreen = importing.getWindow().getDecorView();
        Backend.waitUntil("the shared members", () -> Backend.shows(importScreen, "成员6"));
        RecyclerView rows = find(importScreen, RecyclerView.class);
        // Ticking a row makes the list redraw, so the next tick waits until it has settled.
        checkRow(rows, "成员1");
        // isLayoutRequested turning false means the redraw has run and the rows now on screen are
        // bound.
        Backend.waitUntil("the rows redrawn", () -> Backend.shows(importScreen, "成员6") && !rows.isLayoutRequested());
        checkRow(rows, "成员6");
        importing.findViewById(R.id.mOk).performClick();
        Backend.waitUntil("the import", () -> "导入成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            List<String> names = new ArrayList<>();
            store.families.of(friend.userId).forEach(f -> names.add(f.familyName));
            // Sorted by natural order, since the import need not create families in list order.
            names.sort(null);
            // Exactly the two ticked families were imported, each under its own name, with no
            // neighbour's name swapped in.
            assertEquals(List.of("家1", "家6"), names);
        }
    }

    /** Shares with friend new families of sharer, each given as {family name, its one member's name, relation}. */
    static void share(Store store, Store.User sharer, Store.User friend, String[]... families) {
        // Built straight into the store as if sent earlier, with no UI involved.
        Families.Share share = new Families.Share();
        share.id = store.newId();
        // userId and sourceUserId are both the sharer.
        share.userId = share.sourceUserId = sharer.userId;
        // The share has a single target, so only friend may see it.
        share.familySharePrebuild.targetUserIdList.add(friend.userId);
        for (String[] f : families) {
            com.google.gson.JsonObject family = new com.google.gson.JsonObject();
            // Each family is first created for the sharer in the store; its new id goes into the
            // share's JSON.
            family.addProperty("familyId", store.families.add(store, sharer, f[0]).id);
            family.addProperty("familyName", f[0]);
            com.google.gson.JsonObject member = new com.google.gson.JsonObject();
            member.addProperty("userName", f[1]);
            // A null relation is stored as a JSON null, since Gson's addProperty maps a null value
            // to JsonNull.
            member.addProperty("relation", f[2]);
            com.google.gson.JsonArray members = new com.google.gson.JsonArray();
            members.add(member);
            family.add("memberList", members);
            share.familySharePrebuild.familyList.add(family);
        }
        // Appended, so the newest share is always the last in the list.
        store.families.shares.add(share);
    }

    /** Ticks the checkbox of the row showing text. */
    static void checkRow(RecyclerView rows, String text) {
        // Only rows laid out on screen are searched; the class's h6000dp screen height keeps every
        // row of these lists on screen.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Backend.shows(rows.getChildAt(i), text)) {
                ((CheckBox) rows.getChildAt(i).findViewById(R.id.mCheckBox)).performClick();
                // Only the first row showing the text is ticked.
                return;
            }
        }
        // Failing here names the missing row instead of timing out later.
        throw new AssertionError("no row " + text);
    }

    static View find(View root, String text) {
        // Shares CalendarActivityTest's view search by shown text.
        return CalendarActivityTest.find(root, text);
    }

    static <T extends View> T find(View root, Class<T> type) {
        // Every view of the type under root is gathered, in the order CalendarActivityTest.collect
        // visits them.
        List<T> all = new ArrayList<>();
        CalendarActivityTest.collect(root, type, all);
        // The first match is returned; with none, get(0) throws IndexOutOfBoundsException.
        return all.get(0);
    }
}
