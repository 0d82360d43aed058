/*
 * Covers a hall's sharing features against the stub server and the Tencent IM SDK. The first test
 * reads the hall's QR code image back with ZXing and checks its JSON payload. It then shares the
 * hall to a friend through the share dialog and the friend picker, and finds the custom message in
 * the IM conversation list. The second test has the owner create a public IM group and stores its
 * id in one hall. It then checks that a hall without a group answers with a toast, while the other
 * joins the group and opens its chat. IM sessions are opened with TUIKit.login for the signed-in
 * user and logged out after each test.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solmerel.memories.Backend;
import com.solmerel.memories.Pages;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityShareFriendBinding;
import com.solmerel.memories.binding.ActivityMemorialQrCodeBinding;
import com.solmerel.memories.stubserver.Halls;
import com.solmerel.memories.ui.community.CommunityActivityTest;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.utils.PreferencesUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** A hall's QR code and sharing to a friend (job 32), and joining its fan group (job 33). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class HallShareTest {

    @Before
    public void startServices() {
        // Frames are paused and the media player shadow is given a fixed 1000 ms length, as in the
        // other hall tests. Utils.init then registers the application with the blankj utility
        // library before any page opens.
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AppApplication.getInstance().initServices();
        Utils.init(AppApplication.getInstance());
    }

    private final Pages pages = new Pages();

    @After
    public void closePages() {
        // Pages are closed first, then the IM session is logged out and preferences are wiped.
        // This keeps neither the IM login nor the token in the next test.
        pages.closeAll();
        V2TIMManager.getInstance().logout(null);
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    /**
     * Opens the page for hall h and returns it only once the given name is shown, so the server's
     * hall answer has been applied.
     */
    private MemorialActivity hallPage(Halls.Hall h, String name) {
        MemorialActivity hall = pages.open(MemorialActivity.class, new Intent().putExtra("memorialId", h.id));
        Backend.waitUntil("the hall", () -> Backend.shows(hall.getWindow().getDecorView(), name));
        return hall;
    }

    @Test
    public void theHallsQrCodeHoldsItsIdAndTheHallIsSharedToAFriend() throws Exception {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13801000321");
        Store.User friend;
        Halls.Hall h;
        synchronized (store) {
            // The friend's userName is the text the friend picker is later expected to show.
            // befriend links the two users so the friend appears in that list.
            friend = store.userByPhone("13801000322", true);
            friend.userName = "Hall friend";
            CommunityActivityTest.befriend(store, me, friend);
            h = store.halls.add(store, me, "李一");
        }
        // Logging in to IM as the signed-in user lets the share be sent as a message and the
        // conversation list be read afterwards.
        TUIKit.login(me.userNum, me.userSig, null);
        MemorialActivity hall = hallPage(h, "李一");

        hall.findViewById(R.id.ivMemorialQr).performClick();
        MemorialQrCodeActivity qr = pages.open(MemorialQrCodeActivity.class, shadowOf(hall).getNextStartedActivity());
        ImageView code = ((ActivityMemorialQrCodeBinding) Backend.binding(qr)).shareButton;
        // The QR image is set after the page opens, so the test waits until the ImageView holds a
        // bitmap.
        Backend.waitUntil("the QR code", () -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The pixels are copied row by row, with the stride equal to the width, into the ARGB
        // array that RGBLuminanceSource takes. HybridBinarizer and QRCodeReader then recover the
        // encoded text.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // For a hall with id 5, the expected text is {"type":1,"JNG_ID":5}.
        assertEquals("{\"type\":1,\"JNG_ID\":" + h.id + "}", text);

        // 分享 → 站内好友 → the friend gets the hall's card.
        hall.findViewById(R.id.tvMemorialShare).performClick();
        // The friend option in the share dialog starts the picker from the application context.
        // That is why the Intent is read from the application's shadow and not from the hall
        // page's.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_qy).performClick();
        Intent pick = shadowOf(AppApplication.getInstance()).getNextStartedActivity();
        assertEquals(ShareFriendActivity.class.getName(), pick.getComponent().getClassName());
        // The picker gets the hall id as a string extra, so 5 travels as "5".
        assertEquals(String.valueOf(h.id), pick.getStringExtra("id"));
        ShareFriendActivity share = pages.open(ShareFriendActivity.class, pick);
        Backend.waitUntil("my friend", () -> Backend.shows(share.getWindow().getDecorView(), "Hall friend"));
        ActivityShareFriendBinding b = Backend.binding(share);
        ((ViewGroup) b.friendList.getChildAt(0)).findViewById(R.id.mContent).performClick();
        b.emptyText.performClick();
        Backend.waitUntil("the share sent", share::isFinishing);
        // A one-element array lets the anonymous callback pass its result out. The assertion below
        // reads it right after the call returns.
        String[] last = new String[1];
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult r) {
                for (V2TIMConversation c : r.getConversationList()) {
                    // Only the conversation whose user id is the friend's userNum is read. Its
                    // last message's custom data is decoded as UTF-8.
                    if (friend.userNum.equals(c.getUserID())) {
                        last[0] = new String(c.getLastMessage().getCustomElem().getData(), StandardCharsets.UTF_8);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                // Throwing here fails the test if the conversation list cannot be read.
                throw new AssertionError(desc);
            }
        });
        // The card text must carry the hall's name with its label, and the hall's id. On failure,
        // the message shows the whole text.
        assertTrue(last[0], last[0].contains("李一  纪念馆") && last[0].contains(String.valueOf(h.id)));
    }

    @Test
    public void aVisitorJoinsTheHallsFanGroupAndAHallWithoutOneSaysSo() {
        Store store = Backend.server().store;
        // The signed-in user is the visitor. A second user owns both halls, so the visitor joins
        // as an outsider.
        Store.User me = Backend.signIn("13801000331");
        Store.User owner;
        Halls.Hall h;
        Halls.Hall none;
        synchronized (store) {
            owner = store.userByPhone("13801000332", true);
            h = store.halls.add(store, owner, "李二");
            none = store.halls.add(store, owner, "李三");
        }
        // The owner's group, named in the hall as the backend stores it.
        String[] group = new String[1];
        // The group must be created by the owner, so the owner is logged in to IM first and logged
        // out once the id is known. createGroup hands the new group id to onSuccess, where it is
        // saved for the hall and the later checks.
        V2TIMManager.getInstance().login(owner.userNum, owner.userSig, null);
        V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_PUBLIC, null, "李二追忆群",
                new V2TIMValueCallback<String>() {
                    @Override
                    public void onSuccess(String id) {
                        group[0] = id;
                    }

                    @Override
                    public void onError(int code, String desc) {
                        throw new AssertionError(desc);
                    }
                });
        V2TIMManager.getInstance().logout(null);
        synchronized (store) {
            // The hall stores a JSON array holding one JSON-encoded string of an object with the
            // group id. For group id g1 the value is ["{\"id\":\"g1\"}"], with the inner quotes
            // escaped because the object sits inside a string.
            h.groupChatId = "[\"{\\\"id\\\":\\\"" + group[0] + "\\\"}\"]";
        }
        // The visitor signs in to IM only after the owner's session has ended.
        TUIKit.login(me.userNum, me.userSig, null);

        MemorialActivity empty = hallPage(none, "李三");
        empty.findViewById(R.id.ivMemorialQun).performClick();
        // The hall without a groupChatId answers the fan-group button with a toast and starts
        // nothing.
        Backend.waitUntil("no group", () -> "暂未开通粉丝群".equals(ShadowToast.getTextOfLatestToast()));

        MemorialActivity hall = hallPage(h, "李二");
        hall.findViewById(R.id.ivMemorialQun).performClick();
        // getLatestDialog is null until some dialog has shown, so it is checked before the remark
        // field inside it is looked up.
        Backend.waitUntil("the join dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.etRemark) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etRemark)).setText("孙子");
        // The OK button sends the join request with the remark. The toast below confirms the
        // server and IM accepted it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        Backend.waitUntil("joined", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // After joining, the hall page starts the chat page with a serialized ChatInfo carrying
        // the group's id and name.
        Intent chat = shadowOf(hall).getNextStartedActivity();
        assertEquals(ChartDetailActivity.class.getName(), chat.getComponent().getClassName());
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chatInfo");
        assertEquals(group[0], info.getId());
        assertEquals("李二追忆群", info.getChatName());
    }
}
