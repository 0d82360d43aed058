/*
 * Drives the report screen with Robolectric against the stub server reached through Backend, and
 * checks both the toasts the screen shows and what the server's Store ends up holding. Each test
 * signs in, seeds users or an article while holding the Store's lock, opens the pages, and polls
 * with Backend.waitUntil until the expected UI state appears. The reason helper finds a reason row
 * by its visible label once the list has filled, so both tests depend on those labels. Preferences
 * are cleared after each test so that one test's sign-in never carries into the next.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ReportBinding;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Reporting an article (job 34): the reasons, the text, the server's record; a reason is required. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReportActivityTest {

    @Before
    public void pauseFrames() {
        // With the frame clock paused, animation frames do not run on their own, so only the waits
        // and explicit looper idling move the UI forward.
        ShadowChoreographer.setPaused(true);
        // As after the privacy agreement: the IM kit (and its toasts) is set up.
        AppApplication.getInstance().initServices();
    }

    @After
    public void clearPreferences() {
        // Dropping the stored sign-in here means every test starts signed out and signs in for
        // itself.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void reportFromAnArticlesDetailPageIsSavedWithItsReasonAndText() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000341");
        Articles.Article a;
        // The stub server can answer requests on other threads, so the Store is read and changed
        // only while holding its lock.
        synchronized (store) {
            a = store.articles.add(store, store.userByPhone("13800000342", true), "Report article 34", "t");
        }
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("articleId", String.valueOf(a.id))).setup().get();
        Backend.waitUntil("the article", () -> Backend.shows(detail.getWindow().getDecorView(), "Report article 34"));
        // The toolbar icon opens a dialog, and its positive button starts the report screen, which
        // Robolectric records rather than launches.
        detail.findViewById(R.id.toolbarRightIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();

        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), open.getComponent().getClassName());
        // The recorded intent is built into a real ReportActivity, so the page gets whatever
        // extras the detail page put on it.
        ReportActivity page = Robolectric.buildActivity(ReportActivity.class, open).setup().get();
        ReportBinding b = Backend.binding(page);
        reason(b, "不实信息").performClick();
        b.contentInput.setText("Copied from elsewhere");
        // In this layout countText acts as the submit control, and this click sends the report.
        b.countText.performClick();
        Backend.waitUntil("the report", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(page.isFinishing());
        synchronized (store) {
            // Reports are appended as they arrive, so the newest one is the last in the list.
            ReportApi.Report r = store.reports.get(store.reports.size() - 1);
            assertEquals(me.userId, r.sourceUserId);
            assertEquals(a.userId, r.targetUserId);
            assertEquals(a.id, r.objectId);
            // Choosing 不实信息 on an article must be stored as violation type 3 on object type 1.
            assertEquals(1, r.objectType);
            assertEquals(3, r.violationType);
            // The content goes out as JSON that holds an empty image array and the typed text.
            assertEquals("{\"imageArr\":[],\"text\":\"Copied from elsewhere\"}", r.violationContent);
        }
    }

    @Test
    public void aReportWithoutAReasonIsNotSent() {
        Store store = Backend.server().store;
        Backend.signIn("13800000343");
        Store.User other;
        int before;
        synchronized (store) {
            other = store.userByPhone("13800000344", true);
            // The count is taken before the page opens, so the final check proves that nothing was
            // added.
            before = store.reports.size();
        }
        ReportActivity page = Robolectric.buildActivity(ReportActivity.class, new Intent()
                .putExtra("report_type", 5).putExtra("report_id", String.valueOf(other.userId))).setup().get();
        ReportBinding b = Backend.binding(page);
        b.contentInput.setText("No reason chosen");
        // This first submit has no reason chosen and raises the first of the two expected toasts.
        b.countText.performClick();
        // Choosing a reason and choosing it again clears the choice.
        View spam = reason(b, "垃圾营销");
        spam.performClick();
        spam.performClick();
        // This second submit follows the cleared choice and raises the second toast, which makes
        // two in all.
        b.countText.performClick();
        // Running the main looper's pending tasks lets any posted request or toast take place
        // before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(page.isFinishing());
        synchronized (store) {
            assertEquals(before, store.reports.size());
        }
    }

    /** The row of the reason list that shows text (its clickable row). */
    static View reason(ReportBinding b, String text) {
        // The reasons load asynchronously, so the search waits until the list has rows.
        Backend.waitUntil("the reasons", () -> b.imageList.getChildCount() > 0);
        for (int i = 0; i < b.imageList.getChildCount(); i++) {
            View row = b.imageList.getChildAt(i);
            if (((TextView) row.findViewById(R.id.mContent)).getText().toString().equals(text)) {
                // The row's mLayout child is returned because that child, not the row itself, is
                // the view that takes the click.
                return row.findViewById(R.id.mLayout);
            }
        }
        // Failing here names the missing label, instead of handing a null to a later click.
        throw new AssertionError("no reason " + text);
    }
}
