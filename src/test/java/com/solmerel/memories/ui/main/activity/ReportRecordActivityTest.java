/*
 * Checks the report-record screen reached from the mine tab, which lists the reports a user made
 * on one pager page and the reports against them on another, and lets an upheld report be
 * appealed. The report helper writes both reports straight into the stub Store, and one of them is
 * then marked as upheld by a first review. The test then walks from TabBarActivity to
 * ReportRecordActivity and submits the appeal dialog. Finally it reads the report object it kept
 * to check the stored appeal. Every read and write of the Store happens under its lock.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityTabBarBinding;
import com.solmerel.memories.binding.ReportRecordBinding;
import com.solmerel.memories.stubserver.Articles;
import com.solmerel.memories.stubserver.ReportApi;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My reports and the reports against me (job 35), and appealing one that a first review upheld. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReportRecordActivityTest {

    @Before
    public void pauseFrames() {
        // Pausing the frame clock lets only the waits move the UI forward.
        ShadowChoreographer.setPaused(true);
        // As after the privacy agreement: the IM kit (and its toasts) is set up.
        AppApplication.getInstance().initServices();
    }

    @After
    public void clearPreferences() {
        // Clearing preferences removes this test's sign-in before the next test runs.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void mineTabListsBothKindsOfReportAndAnUpheldOneCanBeAppealed() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000351");
        ReportApi.Report against;
        synchronized (store) {
            Store.User other = store.userByPhone("13800000352", true);
            Articles.Article theirs = store.articles.add(store, other, "Their article 35", "t");
            Articles.Article mine = store.articles.add(store, me, "My article 35", "t");
            // My report on their article uses violation type 4, which the list must show as 内容抄袭
            // before the text.
            report(store, me, other, theirs, 4, "{\"imageArr\":[],\"text\":\"Plain spam\"}");
            // This report is kept in a variable so that the appeal can later be checked on the
            // same object the server changes.
            against = report(store, other, me, mine, 3, "{\"imageArr\":[],\"text\":\"Not true\"}");
            // A moderator's first review upheld it.
            against.checkStatus = ReportApi.CHECK_FIRST_UPHELD;
        }

        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        View tabScreen = tabs.getWindow().getDecorView();
        ((ViewGroup) ((ActivityTabBarBinding) Backend.binding(tabs)).tabLayout.getChildAt(0)).getChildAt(3).performClick();
        // The mine tab counts as loaded once it shows the signed-in user's number after 星语号:.
        Backend.waitUntil("the mine tab", () -> Backend.shows(tabScreen, "星语号:" + me.userNum));
        tabs.findViewById(R.id.ll_user_report).performClick();

        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ReportRecordActivity.class.getName(), open.getComponent().getClassName());
        ReportRecordActivity page = Robolectric.buildActivity(ReportRecordActivity.class, open).setup().get();
        View screen = page.getWindow().getDecorView();
        // The first report's check status is never set, and it must show as 未审核.
        Backend.waitUntil("my report", () -> Backend.shows(screen, "Their article 35")
                && Backend.shows(screen, "举报类型：内容抄袭   Plain spam") && Backend.shows(screen, "未审核"));
        ((ReportRecordBinding) Backend.binding(page)).viewPager.setCurrentItem(1, false);
        Backend.waitUntil("the report against me", () -> Backend.shows(screen, "My article 35")
                && Backend.shows(screen, "初审成功"));

        DetailActivityTest.find(screen, R.id.tv_list_appeal).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etRemark)).setText("It is true");
        dialog.findViewById(R.id.tvOk).performClick();
        // Both the success toast and the row's new 申诉中 status must appear before the Store is
        // checked.
        Backend.waitUntil("the appeal", () -> "提交申诉成功".equals(ShadowToast.getTextOfLatestToast())
                && Backend.shows(screen, "申诉中"));

        synchronized (store) {
            // The appeal leaves appealStatus at 2 and stores the typed remark as appealContent.
            assertEquals(2, against.appealStatus);
            assertEquals("It is true", against.appealContent);
        }
    }

    /**
     * Adds an article report directly to the Store without going through the API, so the caller
     * must hold the Store's lock. It uses object type 1, a fresh id from newId, and a single
     * timestamp for both creation and update.
     */
    private static ReportApi.Report report(Store store, Store.User from, Store.User to, Articles.Article a,
                                           int violation, String content) {
        ReportApi.Report r = new ReportApi.Report();
        r.id = store.newId();
        r.objectId = a.id;
        r.objectType = 1;
        r.violationType = violation;
        r.violationContent = content;
        r.sourceUserId = from.userId;
        r.targetUserId = to.userId;
        r.createTime = store.timestamp();
        r.updateTime = r.createTime;
        store.reports.add(r);
        return r;
    }
}
