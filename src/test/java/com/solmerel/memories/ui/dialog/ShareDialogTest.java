/*
 * Checks the two share sheets' WeChat items. The first test opens an article's share sheet on
 * DetailActivity and taps WeChat. The server must then record a share for the signed-in user with
 * type "2" and the article id, while the sheet closes, the page stays and no activity starts. The
 * second shows a ShareWYDialog over ShareAppNowActivity with an image path. Its WeChat item only
 * raises a toast, while its friends item starts ShareFriendActivity with the path and the QR-code
 * share type. Pages opens the activities and closes them all after each test.
 */
package com.solmerel.memories.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.solmerel.memories.Backend;
import com.solmerel.memories.Pages;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityDetailBinding;
import com.solmerel.memories.constans.ShareTypeEnum;
import com.solmerel.memories.stubserver.Articles;
import com.solmerel.memories.stubserver.ShareApi;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.main.activity.DetailActivity;
import com.solmerel.memories.ui.main.activity.ShareActivityTest;
import com.solmerel.memories.ui.main.activity.ShareAppNowActivity;
import com.solmerel.memories.ui.main.activity.ShareFriendActivity;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing to WeChat from the share sheets: the OpenSDK finds no WeChat app here. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h6000dp")
public class ShareDialogTest {

    /**
     * Keeps track of the activities opened through it so the teardown can close them all.
     */
    private final Pages pages = new Pages();

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        // utilcode is pointed at this test's application before any sheet uses it.
        Utils.init(AppApplication.getInstance());
    }

    @After
    public void clearPreferences() {
        // Opened activities are closed before the preferences are wiped.
        pages.closeAll();
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void anArticleSharedToWeChatGetsAShareCodeFromTheServerAndNothingLeavesTheApp() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001761");
        Articles.Article a;
        synchronized (store) {
            a = store.articles.add(store, me, "WeChat shared article", "t");
        }
        DetailActivity detail = pages.open(DetailActivity.class, new Intent().putExtra("articleId", String.valueOf(a.id)));
        Backend.waitUntil("the article", () -> Backend.shows(detail.getWindow().getDecorView(), "WeChat shared article"));
        ((ActivityDetailBinding) Backend.binding(detail)).tabLayoutOne.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Both WeChat item labels must be on the sheet before the WeChat item is tapped.
        Backend.waitUntil("the sheet", () -> Backend.shows(sheet.getWindow().getDecorView(), "微信好友")
                && Backend.shows(sheet.getWindow().getDecorView(), "朋友圈"));
        sheet.findViewById(R.id.ll_share_wx).performClick();

        // ShareActivityTest.lastShare is polled until the signed-in user has a share in the store.
        Backend.waitUntil("the share code", () -> ShareActivityTest.lastShare(store, me) != null);
        ShareApi.Share share = ShareActivityTest.lastShare(store, me);
        // The share is stored with type "2" and the article id as a string.
        assertEquals("2", share.type);
        assertEquals(String.valueOf(a.id), share.articleId);
        // The sheet is dismissed and the detail page stays open. With no intent queued on the
        // application, the WeChat tap started nothing.
        assertFalse(sheet.isShowing());
        assertFalse(detail.isFinishing());
        assertNull(shadowOf(AppApplication.getInstance()).getNextStartedActivity());
    }

    @Test
    public void theImageShareSheetSaysWeChatIsMissingAndSendsTheImageToFriendsInTheApp() {
        Backend.signIn("13800001762");
        ShareAppNowActivity host = pages.open(ShareAppNowActivity.class, null);
        // The sheet is built directly on the host page, with the image path set before it is
        // shown.
        ShareWYDialog sheet = new ShareWYDialog(host);
        sheet.setImagePath("/sdcard/DCIM/qr.png");
        sheet.show();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wx).performClick();
        // The WeChat item only shows this toast text.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());

        sheet.show();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_qy).performClick();
        // The friends item's intent is read from the application's queue, not the host activity's.
        Intent pick = shadowOf(AppApplication.getInstance()).getNextStartedActivity();
        assertEquals(ShareFriendActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/qr.png", pick.getStringExtra("imgSharePath"));
        // The default of 0 is used only when the extra is missing, so a match proves the QR-code
        // type was sent.
        assertEquals(ShareTypeEnum.QR_CODE.getType(), pick.getIntExtra("shareType", 0));
    }
}
