package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ContactAdapter;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.bean.ContactBean;
import com.solmerel.memories.binding.ActivityChatUserSearchBinding;
import com.solmerel.memories.binding.ActivityTabBarBinding;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.utils.PreferencesUtils;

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
        Store.User me = Backend.signIn("13800000150");
        Store.User zhao = user("13800000151", "Zhao");
        Store.User anna = user("13800000152", "安娜");
        Store.User bob = user("13800000153", "Bob");
        befriend(me, zhao);
        befriend(me, anna);
        befriend(me, bob);
        apply(user("13800000154", "Stranger"), me, "Hello");

        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        View screen = tabs.getWindow().getDecorView();
        tab(tabs, 2).performClick();
        Backend.waitUntil("the friends", () -> Backend.shows(screen, "安娜") && Backend.shows(screen, "Bob"));
        RecyclerView list = tabs.findViewById(R.id.rl_recycle_view);
        List<String> names = new ArrayList<>();
        for (ContactBean c : ((ContactAdapter) list.getAdapter()).contacts) {
            names.add(c.getIndexTag() + " " + c.getFriendUserName());
        }
        assertEquals(List.of("A 安娜", "B Bob", "Z Zhao"), names);
        TextView badge = tabs.findViewById(R.id.tvFriendsAddNum);
        assertEquals("1", badge.getText().toString());
        assertTrue(badge.isShown());

        // The search row hands the list to the local search, which finds by 创忆号 or phone prefix.
        tabs.findViewById(R.id.searchView).performClick();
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

    // ---- screens, the other users and small steps ----

    private static ChartUserInfoDetailActivity profile(Store.User user) {
        Intent intent = new Intent(AppApplication.getInstance(), ChartUserInfoDetailActivity.class).putExtra("userId", String.valueOf(user.userId));
        ChartUserInfoDetailActivity profile = Robolectric.buildActivity(ChartUserInfoDetailActivity.class, intent).setup().get();
        Backend.waitUntil("the profile", () -> Backend.shows(profile.getWindow().getDecorView(), "创忆号:" + user.userNum));
        return profile;
    }

    /** The activity the screen started, checked to be of type and brought up. */
    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(AppApplication.getInstance()).getNextStartedActivity();
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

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
        Field field = QRCodeView.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        return (Camera) field.get(scanner);
    }

    /** A camera preview frame (NV21) showing the picture on white, as the camera pointed at it would deliver. */
    private static byte[] frame(Bitmap picture, int width, int height) {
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

    static Store.User user(String phone, String name) {
        Store store = Backend.server().store;
        synchronized (store) {
            Store.User u = store.userByPhone(phone, true);
            u.userName = name;
            return u;
        }
    }

    static void befriend(Store.User a, Store.User b) {
        Store store = Backend.server().store;
        synchronized (store) {
            for (Store.User[] pair : new Store.User[][]{{a, b}, {b, a}}) {
                Store.Friend f = new Store.Friend();
                f.id = store.newId();
                f.userId = pair[0].userId;
                f.friendUserId = pair[1].userId;
                f.createTime = store.timestamp();
                store.friends.add(f);
            }
        }
    }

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

    private static View tab(TabBarActivity tabs, int index) {
        return ((ViewGroup) ((ActivityTabBarBinding) Backend.binding(tabs)).tabLayout.getChildAt(0)).getChildAt(index);
    }
}
