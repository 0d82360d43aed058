/*
 * Drives the settings screen under Robolectric against the stub backend. Each test signs in
 * through Backend, which leaves a token in preferences, then builds SettingActivity and clicks a
 * row of its binding. It follows each started intent by building the next activity from that
 * intent. With the looper paused, server answers arrive only while Backend.waitUntil polls, so
 * every check on a network result sits behind such a wait. The server's Store is shared by all
 * tests and is touched only inside synchronized(store). clearPreferences wipes the saved session
 * after each test.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.File;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.AccountLogOutRemindBinding;
import com.solmerel.memories.binding.ActivityAboutAppBinding;
import com.solmerel.memories.binding.ActivityAccountLogOutDefineTwoBinding;
import com.solmerel.memories.binding.HelpPicGuideBinding;
import com.solmerel.memories.binding.SettingBinding;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings: signing out, agreements, help, about with the update download, deleting the account. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingActivityTest {

    @After
    public void clearPreferences() {
        // Runs after every test, failing ones included, so a token left by one test's sign-in
        // never becomes the next test's session.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void confirmedLogOutEndsTheSessionAndOpensTheSignInScreen() {
        Backend.signIn("13800000007");
        // The token is read before the screen can clear it, so the server can later be asked about
        // this exact token.
        String token = PreferencesUtils.getString2(AppApplication.getInstance(), "token");
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();

        ((SettingBinding) Backend.binding(page)).versionText.performClick();
        // The click on versionText raised the confirm dialog. getLatestDialog returns the most
        // recently shown dialog, so nothing else may open a dialog between that click and this
        // line.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positive).performClick();
        // Sign-out goes through the server, so the sign-in intent appears only after the looper
        // has run. peekNextStartedActivity looks without consuming, which leaves the intent for
        // getNextStartedActivity below.
        Backend.waitUntil("the sign-in screen", () -> shadowOf(page).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The app leaves an empty token after sign-out, and the store no longer maps the old token
        // to a user, so the session is gone on both sides.
        assertEquals("", PreferencesUtils.getString2(page, "token"));
        assertNull(Backend.server().store.userForToken(token));
    }

    @Test
    public void agreementsAndHelpOpenFromTheSettings() {
        Backend.signIn("13800001651");
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SettingBinding binding = Backend.binding(page);

        // Each getNextStartedActivity call consumes one queued intent, so the clicks are checked
        // strictly in order. logoutItem opens WebViewActivity with the agreement page, updateItem
        // the privacy page, and cacheItem the help centre.
        binding.logoutItem.performClick();
        Intent agreement = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("https://sample-host.example/user_agreement.html", agreement.getStringExtra("url"));
        binding.updateItem.performClick();
        assertEquals("https://www.sample-host.example/privacy_android.html",
                shadowOf(page).getNextStartedActivity().getStringExtra("url"));

        binding.cacheItem.performClick();
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        assertTrue(Backend.shows(help.getWindow().getDecorView(), "常见问题"));
        help.findViewById(R.id.mHelpMemory).performClick();
        HelpPicGuideActivity guide = Robolectric.buildActivity(HelpPicGuideActivity.class,
                shadowOf(help).getNextStartedActivity()).setup().get();
        HelpPicGuideBinding pages = Backend.binding(guide);
        // Seven pictures: tapping through them all closes the guide.
        for (int i = 0; i < 6; i++) {
            pages.guideImage.performClick();
        }
        // After six taps the guide is still open, and the seventh tap finishes it. A guide with
        // one picture more or fewer fails one of these two asserts.
        assertFalse(guide.isFinishing());
        pages.guideImage.performClick();
        assertTrue(guide.isFinishing());
        // The help centre stays usable after the guide closes, and its question row opens the
        // answers screen built from that intent.
        help.findViewById(R.id.mHelpQuestion).performClick();
        QuestionAnswerActivity answers = Robolectric.buildActivity(QuestionAnswerActivity.class,
                shadowOf(help).getNextStartedActivity()).setup().get();
        assertTrue(Backend.shows(answers.getWindow().getDecorView(), "签到"));
    }

    @Test
    public void aboutFindsTheNewerVersionAndDownloadsItFromTheServer() throws Exception {
        Backend.signIn("13800001652");
        // The write permission is granted up front, so the update flow can write to external
        // storage without a permission prompt.
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The downloader's service, bound as the system would bind it.
        IBinder downloader = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get()
                .onBind(new Intent());
        // Binding requests for the downloader's separate-process service get the binder created
        // above. The library's bindService call therefore connects to a real service instead of to
        // nothing.
        shadowOf(AppApplication.getInstance()).setComponentNameAndServiceForBindService(new ComponentName(
                AppApplication.getInstance(), FileDownloadService.SeparateProcessService.class), downloader);
        // Creates the Download directory on the emulated external storage before the screen starts
        // any download.
        new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((SettingBinding) Backend.binding(settings)).accountItem.performClick();
        AboutAppActivity page = Robolectric.buildActivity(AboutAppActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ActivityAboutAppBinding binding = Backend.binding(page);
        // The version shown is the app's own. The store's androidVersion differs from it
        // (theSameVersionIsUpToDate restores it to 3.1.0), so the check below finds a newer
        // version.
        assertEquals("当前版本: 3.0.4", binding.subtitleText.getText().toString());

        binding.actionButton.performClick();
        // The dialog appears only after the version check answers. The wait therefore requires
        // both a dialog and its release-notes text, so an unrelated earlier dialog cannot satisfy
        // it.
        Backend.waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                && Backend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修复已知问题"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Backend.shows(dialog.getWindow().getDecorView(), "优化消息中心"));
        assertTrue(Backend.shows(dialog.getWindow().getDecorView(), "取消"));
        TextView confirm = dialog.findViewById(R.id.tv_confirm);
        assertEquals("立即更新", confirm.getText().toString());
        confirm.performClick();
        // The dialog closes when the download ends. The installer intent is then started from the
        // application context, which is why it is read from the application's shadow and not the
        // page's.
        Backend.waitUntil("the download", () -> !dialog.isShowing());
        // Handed to the installer through the app's FileProvider: the server's package.
        Intent install = shadowOf(AppApplication.getInstance()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The content URI is resolved through the app's provider. Decoding as ISO-8859-1 maps each
        // byte to one char, so an entry name inside the archive can be found with contains.
        try (java.io.InputStream apk = page.getContentResolver().openInputStream(install.getData())) {
            assertTrue(new String(apk.readAllBytes(), "ISO-8859-1").contains("version.txt"));
        }
    }

    @Test
    public void theSameVersionIsUpToDate() {
        // androidVersion is made equal to the app's version under the store lock and restored in
        // finally. A failure here therefore cannot leave later tests, such as the download test,
        // without a newer version.
        Store store = Backend.server().store;
        Backend.signIn("13800001653");
        // This class has no @Before that starts the app services, so they are started here before
        // the page is built.
        AppApplication.getInstance().initServices();
        synchronized (store) {
            store.androidVersion = "3.0.4";
        }
        try {
            AboutAppActivity page = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
            ((ActivityAboutAppBinding) Backend.binding(page)).actionButton.performClick();
            // With equal versions no update dialog appears, and the only answer is a toast, so the
            // wait polls the latest toast text.
            Backend.waitUntil("the answer", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            synchronized (store) {
                store.androidVersion = "3.1.0";
            }
        }
    }

    @Test
    public void deletingTheAccountMakesTheServerForgetItAndSignsOut() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800001654");
        int myId = me.userId;
        String token = PreferencesUtils.getString2(AppApplication.getInstance(), "token");
        // A wish owned by the user is added, so the final checks can show that deletion removes
        // the user's data and not only the account.
        synchronized (store) {
            Store.Wish w = new Store.Wish();
            w.id = store.newId();
            w.userId = myId;
            w.content = "Wish of a leaving user";
            w.createTime = store.timestamp();
            store.wishes.add(w);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((SettingBinding) Backend.binding(settings)).languageItem.performClick();
        AccountLogOutRemindActivity remind = Robolectric.buildActivity(AccountLogOutRemindActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        AccountLogOutRemindBinding remindBinding = Backend.binding(remind);
        // The next step unlocks once the whole notice has been scrolled through, not before.
        long timer = System.currentTimeMillis() + 1500;
        // The deadline is set before waiting, so the screen's own timed check has run at least
        // once with the notice unscrolled. Only then does the missing listener prove that
        // scrolling is required.
        Backend.waitUntil("the notice's own check", () -> System.currentTimeMillis() > timer);
        assertFalse(remindBinding.tvConfirm.hasOnClickListeners());
        // A 100-pixel drag moves the notice but does not reach its end, so the button still has no
        // listener. The 10000-pixel drag overshoots, the scroll view stops at the bottom, and the
        // listener is attached.
        drag(remindBinding.scrollView, 100);
        assertTrue(remindBinding.scrollView.getScrollY() > 0);
        assertFalse(remindBinding.tvConfirm.hasOnClickListeners());
        drag(remindBinding.scrollView, 10000);
        assertTrue(remindBinding.tvConfirm.hasOnClickListeners());
        remindBinding.tvConfirm.performClick();
        AccountLogOutDefineActivity define = Robolectric.buildActivity(AccountLogOutDefineActivity.class,
                shadowOf(remind).getNextStartedActivity()).setup().get();
        define.findViewById(R.id.mNext).performClick();
        AccountLogOutDefineTwoActivity last = Robolectric.buildActivity(AccountLogOutDefineTwoActivity.class,
                shadowOf(define).getNextStartedActivity()).setup().get();
        ((ActivityAccountLogOutDefineTwoBinding) Backend.binding(last)).cancelText.performClick();

        // In this flow, cancelText on the last step performs the deletion. The wait covers the
        // server round trip before the sign-in screen is started.
        Backend.waitUntil("the sign-in screen", () -> shadowOf(last).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(last).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferencesUtils.getString2(last, "token"));
        synchronized (store) {
            assertNull(store.user(myId));
            assertNull(store.userForToken(token));
            // No wish with the old id may remain, so the account's wishes go with it.
            assertTrue(store.wishes.stream().noneMatch(w -> w.userId == myId));
            // The phone may sign up again: it makes a new account.
            assertNotEquals(myId, store.userByPhone("13800001654", true).userId);
        }
    }

    /** A finger moved up by dy pixels over view. */
    private static void drag(View view, int dy) {
        // All three events share the down time t, with event times 100 ms apart, so the view sees
        // one gesture. For a view 400 px high and dy 100, the finger goes down at y 390 and moves
        // and lifts at y 290, which scrolls the content by up to 100.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - dy, 0));
    }
}
