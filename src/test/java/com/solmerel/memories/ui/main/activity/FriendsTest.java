/*
 * Exercises the contacts tab, friend search, friend requests, profiles and QR scanning. Each
 * screen is built from the Intent the previous one started, and both its views and the store are
 * checked. The helpers at the end seed users, friendships and requests directly in
 * Backend.server().store under its lock, find started screens, the contacts fragment's view and
 * the tab buttons, and feed the scanner. scan registers a back camera, grants the camera
 * permission, opens the scanner and pushes one NV21 preview frame that frame builds from a code
 * bitmap. Each test starts with frames paused, first_start false and services initialised;
 * preferences are cleared afterwards.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.graphics.Color;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;

import androidx.fragment.app.Fragment;

import com.solmerel.memories.binding.ActivityMemorialQrCodeBinding;
import com.solmerel.memories.binding.ActivityNewFriendsBinding;
import com.solmerel.memories.binding.ActivityScanQrCodeBinding;
import com.solmerel.memories.binding.PhoneSearchFriendsBinding;
import com.solmerel.memories.fragment.ContactsTabFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.Backend;
import com.solmerel.memories.ui.community.CommunityActivityTest;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ContactAdapter;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.bean.ContactBean;
import com.solmerel.memories.binding.ActivityChatUserSearchBinding;
import com.solmerel.memories.binding.ActivityTabBarBinding;
import com.solmerel.memories.stubserver.Halls;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.utils.PreferencesUtils;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts, finding and adding friends, friend requests, profiles and scanning a user's card
 * (jobs 44–47, 49), through the app's screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FriendsTest {

    @Before
    public void startServices() {
        // Frame callbacks are paused so drawing does not run on its own while the tests wait.
        ShadowChoreographer.setPaused(true);
        // As after agreeing to the privacy dialog: the local database and the chat SDK start.
        PreferencesUtils.putBoolean2(AppApplication.getInstance(), "first_start", false);
        AppApplication.getInstance().initServices();
    }

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void theContactsTabListsFriendsAToZWithTheRequestBadgeAndSearchesThemLocally() {
        // Three friends with Latin and Chinese names, plus one pending request from a stranger.
        // The stranger is not a friend, so they count only in the badge.
        Store.User me = Backend.signIn("13800000150");
        Store.User zhao = user("13800000151", "Zhao");
        Store.User anna = user("13800000152", "安娜");
        Store.User bob = user("13800000153", "Bob");
        befriend(me, zhao);
        befriend(me, anna);
        befriend(me, bob);
        apply(user("13800000154", "Stranger"), me, "Hello");

        // Tab index 2 is the contacts tab, and both friends are awaited before the adapter is
        // read.
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        View screen = tabs.getWindow().getDecorView();
        tab(tabs, 2).performClick();
        Backend.waitUntil("the friends", () -> Backend.shows(screen, "安娜") && Backend.shows(screen, "Bob"));
        RecyclerView list = tabs.findViewById(R.id.rl_recycle_view);
        List<String> names = new ArrayList<>();
        // The adapter's own contacts list is read rather than the rows, so every contact is
        // checked in order with its index tag. Expected: A, B, Z, with 安娜 filed under A.
        for (ContactBean c : ((ContactAdapter) list.getAdapter()).contacts) {
            names.add(c.getIndexTag() + " " + c.getFriendUserName());
        }
        assertEquals(List.of("A 安娜", "B Bob", "Z Zhao"), names);
        // The single seeded request gives the badge the count 1, and the badge is visible.
        TextView badge = tabs.findViewById(R.id.tvFriendsAddNum);
        assertEquals("1", badge.getText().toString());
        assertTrue(badge.isShown());

        // The search row hands the list to the local search, which finds by 创忆号 or phone prefix.
        tabs.findViewById(R.id.searchView).performClick();
        // Typing Bob's full number lists only him. Tapping the first result starts
        // ChartUserInfoDetailActivity with his userId as a string extra.
        Intent search = shadowOf(tabs).getNextStartedActivity();
        ChatUserSearchActivity searchScreen = Robolectric.buildActivity(ChatUserSearchActivity.class, search).setup().get();
        ((EditText) searchScreen.findViewById(R.id.mSearchContent)).setText(bob.number);
        View searchView = searchScreen.getWindow().getDecorView();
        Backend.waitUntil("the found friend", () -> Backend.shows(searchView, "Bob"));
        assertTrue(!Backend.shows(searchView, "Zhao"));
        RecyclerView results = ((ActivityChatUserSearchBinding) Backend.binding(searchScreen)).resultList;
        results.getChildAt(0).performClick();
        Intent profile = shadowOf(searchScreen).getNextStartedActivity();
        assertEquals(ChartUserInfoDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(String.valueOf(bob.userId), profile.getStringExtra("userId"));
    }

    @Test
    public void aUserFoundByPhoneFromTheAddScreenGetsMyFriendRequest() {
        Store.User me = Backend.signIn("13800000160");
        Store.User lin = user("13800000161", "Lin");
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        tab(tabs, 2).performClick();
        // The contacts fragment has a view only once the tab has loaded, so it is awaited before
        // its toolbar button is clicked.
        Backend.waitUntil("the contacts tab", () -> contactsView(tabs) != null);
        contactsView(tabs).findViewById(R.id.toolbarRightIcon).performClick();
        // Each start call takes the Intent the previous screen started and builds that screen,
        // failing the test if it names another class.
        AddFriendsActivity add = start(tabs, AddFriendsActivity.class);
        Backend.waitUntil("my number", () -> Backend.shows(add.getWindow().getDecorView(), me.userNum));
        add.findViewById(R.id.tvSearchFriendsByPhone).performClick();
        PhoneSearchFriendsActivity search = start(add, PhoneSearchFriendsActivity.class);
        PhoneSearchFriendsBinding searchBinding = Backend.binding(search);
        searchBinding.searchInput.setText(lin.number);
        // The phone search runs as the number is typed, with no submit action, and its first row
        // is the found user.
        Backend.waitUntil("the found user", () -> Backend.shows(search.getWindow().getDecorView(), "Lin"));
        searchBinding.friendList.getChildAt(0).performClick();
        ChartUserInfoDetailActivity profile = start(search, ChartUserInfoDetailActivity.class);
        View screen = profile.getWindow().getDecorView();
        // A stranger's profile shows llAddFriends and hides the mDeleteFrient delete button.
        Backend.waitUntil("the stranger's profile", () -> Backend.shows(screen, "Lin")
                && profile.findViewById(R.id.llAddFriends).isShown());
        assertTrue(!profile.findViewById(R.id.mDeleteFrient).isShown());

        profile.findViewById(R.id.llAddFriends).performClick();
        // The request dialog uses the same etCreateFamilyName and tvCreateQuery ids as the family
        // create dialog, and the message typed there becomes the request's content.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etCreateFamilyName)).setText("I am your cousin");
        dialog.findViewById(R.id.tvCreateQuery).performClick();
        Backend.waitUntil("the request sent", () -> "已发送好友请求,请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
        Store store = Backend.server().store;
        synchronized (store) {
            // The newest request is the last entry in friendApplies. It runs from me to Lin with
            // status 1, the same status apply gives the seeded requests.
            Store.FriendApply sent = store.friendApplies.get(store.friendApplies.size() - 1);
            assertEquals(me.userId, sent.sourceUserId);
            assertEquals(lin.userId, sent.targetUserId);
            assertEquals("I am your cousin", sent.content);
            assertEquals(1, sent.applyStatus);
        }
    }

    @Test
    public void thePhoneContactsScreenListsTheDevicesContactsOnceAllowed() {
        Backend.signIn("13800000165");
        // Registers DeviceContacts under the contacts authority, so the phone contacts screen
        // reads these two people.
        Robolectric.buildContentProvider(DeviceContacts.class).create(ContactsContract.AUTHORITY);
        AddFriendsActivity add = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        add.findViewById(R.id.llPhoneContacts).performClick();
        PhoneContactsActivity phone = start(add, PhoneContactsActivity.class);
        // The screen asks for READ_CONTACTS as it starts. The test grants it in the shadow
        // application, then delivers the grant through onRequestPermissionsResult, as the system
        // would after the user allowed it.
        ShadowActivity.PermissionsRequest asked = shadowOf(phone).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.READ_CONTACTS), List.of(asked.requestedPermissions));
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.READ_CONTACTS);
        phone.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        View screen = phone.getWindow().getDecorView();
        Backend.waitUntil("the contacts", () -> Backend.shows(screen, "李雷") && Backend.shows(screen, "Wang Fang"));
        RecyclerView list = phone.findViewById(R.id.rl_recycle_view);
        // 李雷 is the provider's second row but the list's first, so the order comes from the
        // screen, not the cursor.
        assertEquals("李雷", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** The device's contact store, with two people. */
    public static class DeviceContacts extends ContentProvider {
        /**
         * Returning true reports the provider as created, so Robolectric can register it.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The contacts URI returns ids 1 and 2 with display names. The phone URI returns one
         * number, chosen by whether the selection ends with =1: contact 1 gets the hyphenated
         * number, any other id the spaced one. Every other URI gets an empty cursor with the Data
         * columns.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                c.addRow(new Object[]{1, "Wang Fang"});
                c.addRow(new Object[]{2, "李雷"});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Data._ID, ContactsContract.CommonDataKinds.Phone.DATA1});
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                c.addRow(new Object[]{1, selection.endsWith("=1") ? "139-0000 0001" : "139 0000 0002"});
            }
            return c;
        }

        /**
         * Nothing is stored: getType and insert return null, and delete and update report 0 rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void newFriendsAcceptsOneRequestRefusesAnotherAndMarksThemRead() {
        Store.User me = Backend.signIn("13800000170");
        Store.User ada = user("13800000171", "Ada");
        Store.User ben = user("13800000172", "Ben");
        // Ada's request is seeded before Ben's, which makes Ben's the newer one and puts him at
        // row 0 below.
        Store.FriendApply fromAda = apply(ada, me, "Hi from Ada");
        Store.FriendApply fromBen = apply(ben, me, "Hi from Ben");
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        tab(tabs, 2).performClick();
        // The fragment view, its badge and the count 2 are checked in one condition, each null
        // check guarding the next, because the fragment and its badge exist only after the tab
        // loads.
        Backend.waitUntil("two new requests", () -> contactsView(tabs) != null
                && contactsView(tabs).findViewById(R.id.tvFriendsAddNum) != null
                && "2".contentEquals(((TextView) contactsView(tabs).findViewById(R.id.tvFriendsAddNum)).getText()));

        contactsView(tabs).findViewById(R.id.rlFriendsAdd).performClick();
        NewFriendsActivity requests = start(tabs, NewFriendsActivity.class);
        View screen = requests.getWindow().getDecorView();
        // Opening the list marks both requests read. The wait checks readStatus on the seeded
        // objects themselves, which the store holds.
        Backend.waitUntil("both requests, seen", () -> Backend.shows(screen, "Hi from Ada") && Backend.shows(screen, "Hi from Ben")
                && fromAda.readStatus && fromBen.readStatus);
        RecyclerView list = ((ActivityNewFriendsBinding) Backend.binding(requests)).recyclerView;
        // Newest first: Ben, then Ada.
        list.getChildAt(1).findViewById(R.id.tvAgreeBtn).performClick();
        // Agreeing turns Ada's row to its added label and stores the friendship in both
        // directions. Refusing Ben turns his row to its refused label and leaves no friendship.
        Backend.waitUntil("Ada added", () -> "添加好友成功".equals(ShadowToast.getTextOfLatestToast())
                && Backend.shows(list.getChildAt(1), "已添加"));
        list.getChildAt(0).findViewById(R.id.tvJuJueBtn).performClick();
        Backend.waitUntil("Ben refused", () -> "已拒绝对方好友申请".equals(ShadowToast.getTextOfLatestToast())
                && Backend.shows(list.getChildAt(0), "已拒绝"));
        Store store = Backend.server().store;
        synchronized (store) {
            assertNotNull(store.friendship(me.userId, ada.userId));
            assertNotNull(store.friendship(ada.userId, me.userId));
            assertNull(store.friendship(me.userId, ben.userId));
        }
        // The contacts tab hears of it: Ada is listed, the badge is gone.
        View tabScreen = tabs.getWindow().getDecorView();
        // The already open contacts tab updates on its own: Ada appears, and the badge hides
        // because no request is pending.
        Backend.waitUntil("Ada in the contacts", () -> Backend.shows(tabScreen, "Ada")
                && !contactsView(tabs).findViewById(R.id.tvFriendsAddNum).isShown());
    }

    @Test
    public void aFriendsProfileShowsTheirPostsAndWishesAndTakesARemarkBlessingsAChatAndADelete() {
        Store.User me = Backend.signIn("13800000180");
        Store.User mei = user("13800000181", "Mei");
        befriend(me, mei);
        Store store = Backend.server().store;
        synchronized (store) {
            // me.wishCount 50 is the balance that blessings are paid from. The Wish and the
            // article give Mei one personal message and one post for her profile's counts.
            me.wishCount = 50;
            Store.Wish wish = new Store.Wish();
            wish.id = store.newId();
            wish.userId = mei.userId;
            wish.content = "Mei's wish";
            wish.createTime = store.timestamp();
            store.wishes.add(wish);
            store.articles.add(store, mei, "Mei's garden", "roses");
        }
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        // The chat sign-in flag TX_LOGIN_SUC is awaited before the contacts are opened, and the
        // chat Intent is read later.
        Backend.waitUntil("the chat sign-in", () -> PreferencesUtils.getBoolean2(tabs, "TX_LOGIN_SUC", false));
        tab(tabs, 2).performClick();
        View tabScreen = tabs.getWindow().getDecorView();
        Backend.waitUntil("Mei in the contacts", () -> Backend.shows(tabScreen, "Mei"));
        RecyclerView contacts = contactsView(tabs).findViewById(R.id.rl_recycle_view);
        // Mei's row is child 1 of the contacts list, and its mFriend view opens her profile.
        contacts.getChildAt(1).findViewById(R.id.mFriend).performClick();
        ChartUserInfoDetailActivity profile = start(tabs, ChartUserInfoDetailActivity.class);
        View screen = profile.getWindow().getDecorView();
        Backend.waitUntil("Mei's profile with her post and wish", () -> Backend.shows(screen, "创忆号:" + mei.userNum)
                && Backend.shows(screen, "个人寄语(1)") && Backend.shows(screen, "个人文章(1)") && Backend.shows(screen, "Mei's garden"));
        profile.findViewById(R.id.rlFriendsSheQu).performClick();
        CommunityFriendActivity posts = start(profile, CommunityFriendActivity.class);
        Backend.waitUntil("her posts", () -> Backend.shows(posts.getWindow().getDecorView(), "Mei's garden"));

        profile.findViewById(R.id.tvChangeDes).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.etRemark)).setText("Auntie Mei");
        remark.findViewById(R.id.tvOk).performClick();
        // The remark shows on the profile and is stored as friendUserNameNote on my side of the
        // friendship.
        Backend.waitUntil("the remark shown", () -> Backend.shows(screen, "备注:Auntie Mei"));
        synchronized (store) {
            assertEquals("Auntie Mei", store.friendship(me.userId, mei.userId).friendUserNameNote);
        }

        profile.findViewById(R.id.llSongWish).performClick();
        Dialog bless = ShadowDialog.getLatestDialog();
        ((EditText) bless.findViewById(R.id.etBlessNum)).setText("20");
        bless.findViewById(R.id.tvOk).performClick();
        // Giving 20 of 50 blessings leaves me 50 − 20 = 30, and Mei, who starts from 0, holds 20.
        Backend.waitUntil("the blessings given", () -> "送祝福成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            assertEquals(30, me.wishCount);
            assertEquals(20, mei.wishCount);
        }

        profile.findViewById(R.id.llSendMsg).performClick();
        // Sending a message starts ChartDetailActivity with a ChatInfo. Its id is Mei's userNum
        // and its chat name is the remark just set, not her user name.
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChartDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(mei.userNum, ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
        assertEquals("Auntie Mei", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getChatName());

        profile.findViewById(R.id.mDeleteFrient).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        // After the confirm dialog, the profile finishes and both directions of the friendship are
        // removed. The contacts tab, still open, then drops her.
        Backend.waitUntil("the friend deleted", () -> profile.isFinishing());
        synchronized (store) {
            assertNull(store.friendship(me.userId, mei.userId));
            assertNull(store.friendship(mei.userId, me.userId));
        }
        Backend.waitUntil("Mei gone from the contacts", () -> !Backend.shows(tabScreen, "Mei"));
    }

    @Test
    public void scanningMyCardOpensMyProfileForTheScanner() throws Exception {
        Store.User me = Backend.signIn("13800000190");
        AddFriendsActivity mine = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        // The card's QR code is taken from shareButton once that holds a BitmapDrawable, that is,
        // once the code has been drawn.
        Backend.waitUntil("my number", () -> Backend.shows(mine.getWindow().getDecorView(), me.userNum));
        mine.findViewById(R.id.mChuangYiInfo).performClick();
        MemorialQrCodeActivity card = start(mine, MemorialQrCodeActivity.class);
        ActivityMemorialQrCodeBinding cardBinding = Backend.binding(card);
        Backend.waitUntil("my QR code", () -> cardBinding.shareButton.getDrawable() instanceof BitmapDrawable);
        Bitmap code = ((BitmapDrawable) cardBinding.shareButton.getDrawable()).getBitmap();
        // Preferences are emptied before the second sign-in, so the scan is made as the second
        // user. The expected profile is still the first user's.
        PreferencesUtils.clear2(AppApplication.getInstance());

        Backend.signIn("13800000191");
        Intent profile = scan(code);
        assertEquals(ChartUserInfoDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(String.valueOf(me.userId), profile.getStringExtra("userId"));
    }

    @Test
    public void scanningAHallsCardOpensTheHall() throws Exception {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000195");
        Halls.Hall hall;
        synchronized (store) {
            hall = store.halls.add(store, me, "王六");
        }
        // The code encodes a JSON object with type 1 and the hall's id under JNG_ID, 300 pixels
        // square, which this test expects to open the hall.
        Intent opened = scan(QRCodeEncoder.syncEncodeQRCode("{\"type\":1,\"JNG_ID\":" + hall.id + "}", 300, Color.BLACK));
        assertEquals(MemorialActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(hall.id, opened.getIntExtra("memorialId", 0));
    }

    /** Add friends → 扫一扫 with the camera allowed, the camera pointed at the code: what the scan opened. */
    private static Intent scan(Bitmap code) throws Exception {
        // A back-facing camera at index 0 and the granted CAMERA permission let the scanner open a
        // camera without a prompt. The frame is built at the camera's preview size so its length
        // matches the preview data. It is delivered through the shadow camera's preview callback,
        // and the Intent the scanner starts is returned.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        AddFriendsActivity add = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        add.findViewById(R.id.llScanQr).performClick();
        ScanQrCodeActivity scan = start(add, ScanQrCodeActivity.class);
        Camera camera = cameraOf(((ActivityScanQrCodeBinding) Backend.binding(scan)).scannerView);
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(code, size.width, size.height));
        Backend.waitUntil("what the code opens", () -> shadowOf(scan).peekNextStartedActivity() != null);
        return shadowOf(scan).getNextStartedActivity();
    }

    @Test
    public void withoutTheCameraPermissionTheScannerDoesNotOpen() {
        Backend.signIn("13800000192");
        AddFriendsActivity add = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        add.findViewById(R.id.llScanQr).performClick();
        // Without the permission, the click only requests it. Denying it gives the refusal toast,
        // and the loop fails if any started Intent is something other than the permission request.
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(asked.requestedPermissions));
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Backend.waitUntil("the refusal", () -> "扫一扫需要此权限".equals(ShadowToast.getTextOfLatestToast()));
        for (Intent started = shadowOf(add).getNextStartedActivity(); started != null; started = shadowOf(add).getNextStartedActivity()) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started.getAction());
        }
    }

    @Test
    public void theServerRefusesBlessingsBeyondTheBalanceAndARequestToAFriend() {
        Store.User me = Backend.signIn("13800000193");
        Store.User kim = user("13800000194", "Kim");
        befriend(me, kim);
        synchronized (Backend.server().store) {
            me.wishCount = 10;
        }
        // The balance is 10. An empty amount is refused on the form at once; 11, one more than the
        // balance, is refused after the server answers, and neither count moves.
        ChartUserInfoDetailActivity profile = profile(kim);
        profile.findViewById(R.id.llSongWish).performClick();
        Dialog bless = ShadowDialog.getLatestDialog();
        bless.findViewById(R.id.tvOk).performClick();
        assertEquals("请输入赠送数量", ShadowToast.getTextOfLatestToast());
        ((EditText) bless.findViewById(R.id.etBlessNum)).setText("11");
        bless.findViewById(R.id.tvOk).performClick();
        Backend.waitUntil("the refusal", () -> "祝福不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (Backend.server().store) {
            assertEquals(10, me.wishCount);
            assertEquals(0, kim.wishCount);
        }

        // A request to someone who became a friend since the page opened is refused.
        synchronized (Backend.server().store) {
            // All friendships of me are removed, so the next profile opens as a stranger's with
            // the add button. Befriending afterwards makes that stale button's request target a
            // friend, which the server refuses.
            Backend.server().store.friends.removeIf(f -> f.userId == me.userId || f.friendUserId == me.userId);
        }
        ChartUserInfoDetailActivity stale = profile(kim);
        befriend(me, kim);
        stale.findViewById(R.id.llAddFriends).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCreateQuery).performClick();
        Backend.waitUntil("the refusal", () -> "对方已是你的好友".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aUsersProfileShowsTheirHallWhichATapOpens() {
        Backend.signIn("13800000195");
        Store.User lin = user("13800000196", "Lin");
        Halls.Hall hall;
        synchronized (Backend.server().store) {
            hall = Backend.server().store.halls.add(Backend.server().store, lin, "林父");
        }
        ChartUserInfoDetailActivity profile = profile(lin);
        View screen = profile.getWindow().getDecorView();
        Backend.waitUntil("her hall", () -> Backend.shows(screen, "林父") && Backend.shows(screen, "纪念馆(1)"));
        RecyclerView halls = profile.findViewById(R.id.mCemeteryListView);
        // The row is clicked only after layout settles, with one child and no pending adapter
        // updates, so the click reaches a bound row.
        Backend.waitUntil("the hall laid out", () -> halls.getChildCount() == 1 && !halls.hasPendingAdapterUpdates());
        halls.getChildAt(0).performClick();
        Backend.waitUntil("the hall's page", () -> shadowOf(profile).peekNextStartedActivity() != null);
        Intent open = shadowOf(profile).getNextStartedActivity();
        assertEquals(MemorialActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(hall.id, open.getIntExtra("memorialId", 0));
    }

    // ---- screens, the other users and small steps ----

    private static ChartUserInfoDetailActivity profile(Store.User user) {
        // The profile takes the userId as a string extra. It is returned only once the 创忆号 line
        // with the user's userNum shows, meaning their data has loaded.
        Intent intent = new Intent(AppApplication.getInstance(), ChartUserInfoDetailActivity.class).putExtra("userId", String.valueOf(user.userId));
        ChartUserInfoDetailActivity profile = Robolectric.buildActivity(ChartUserInfoDetailActivity.class, intent).setup().get();
        Backend.waitUntil("the profile", () -> Backend.shows(profile.getWindow().getDecorView(), "创忆号:" + user.userNum));
        return profile;
    }

    /** The activity the screen started, checked to be of type and brought up. */
    private static <T extends Activity> T start(Activity from, Class<T> type) {
        // Some screens start the next one through the application, not the activity, so the
        // application's queue is tried when the activity's is empty.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(AppApplication.getInstance()).getNextStartedActivity();
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the ContactsTabFragment's view, or null until that fragment is added and has a view,
     * which is why callers wait on it.
     */
    private static View contactsView(TabBarActivity tabs) {
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactsTabFragment && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** The camera the scanner opened (the device side of the scanner). */
    private static Camera cameraOf(QRCodeView scanner) throws Exception {
        // QRCodeView keeps its camera in the private field mCamera, so it is read by reflection;
        // the preview callback is invoked on this camera.
        Field field = QRCodeView.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        return (Camera) field.get(scanner);
    }

    /** A camera preview frame (NV21) showing the picture on white, as the camera pointed at it would deliver. */
    private static byte[] frame(Bitmap picture, int width, int height) {
        // NV21 holds a full-size luma plane followed by interleaved chroma at quarter size, width
        // × height × 3 / 2 bytes in all. Filling with 128 makes the chroma neutral, so only the
        // luma written below matters. The picture is centred: a 300-pixel code in a 640 × 480
        // frame starts at x 170, y 90. Outside it luma is 255 (white); inside, the BT.601 weights
        // give black 0 and white 255.
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        int left = (width - picture.getWidth()) / 2;
        int top = (height - picture.getHeight()) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int px = x - left;
                int py = y - top;
                int luma = 255;
                if (px >= 0 && py >= 0 && px < picture.getWidth() && py < picture.getHeight()) {
                    int c = picture.getPixel(px, py);
                    luma = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                }
                frame[y * width + x] = (byte) luma;
            }
        }
        return frame;
    }

    /**
     * Looks up the user for the phone with true as the second argument, as the other tests here
     * do, and sets the name the screens show. The object returned is the store's own, so later
     * field changes reach the server's data.
     */
    static Store.User user(String phone, String name) {
        Store store = Backend.server().store;
        synchronized (store) {
            Store.User u = store.userByPhone(phone, true);
            u.userName = name;
            return u;
        }
    }

    /**
     * Makes the pair friends through CommunityActivityTest.befriend while holding the store's
     * lock.
     */
    static void befriend(Store.User a, Store.User b) {
        Store store = Backend.server().store;
        synchronized (store) {
            CommunityActivityTest.befriend(store, a, b);
        }
    }

    /**
     * Seeds an unanswered request with a new id and the store's current timestamp as updateTime,
     * so of two seeded requests the later one is listed first.
     */
    static Store.FriendApply apply(Store.User from, Store.User to, String content) {
        Store store = Backend.server().store;
        synchronized (store) {
            Store.FriendApply a = new Store.FriendApply();
            a.id = store.newId();
            a.sourceUserId = from.userId;
            a.targetUserId = to.userId;
            a.content = content;
            a.applyStatus = 1;
            a.updateTime = store.timestamp();
            store.friendApplies.add(a);
            return a;
        }
    }

    /**
     * The tab layout's first child holds the tab buttons; index 2 is the contacts tab in every
     * test here.
     */
    private static View tab(TabBarActivity tabs, int index) {
        return ((ViewGroup) ((ActivityTabBarBinding) Backend.binding(tabs)).tabLayout.getChildAt(0)).getChildAt(index);
    }
}
