/*
 * Robolectric tests for the cemetery screens: the list searched from home, the detail page with
 * its call and banner actions, the listing application form, and halls created inside a cemetery.
 * Each test seeds the stub server's Store under its lock, opens activities from the intents the
 * screens started, waits on Backend.waitUntil, and checks both the started intents and the store.
 * Backend.failOnce makes one request to a given path fail, so the refusal paths are tested without
 * changing the store's data. Before each test frames are paused and the app's services are set up;
 * after each, preferences are cleared.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.binding.ActivityCemeteryBinding;
import com.solmerel.memories.binding.ActivitySqCemeteryBinding;
import com.solmerel.memories.binding.ActivityXsCemeteryBinding;
import com.solmerel.memories.binding.CreateMemorialHallBinding;
import com.solmerel.memories.binding.FragmentTabHomeBinding;
import com.solmerel.memories.stubserver.CemeteryApi;
import com.solmerel.memories.stubserver.Halls;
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

/** Online cemeteries (job 58) and applying to list one (job 59). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CemeteryActivityTest {

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
        // Called before each test so the app's services are ready before any activity is built.
        AppApplication.getInstance().initServices();
    }

    @After
    public void clearPreferences() {
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    @Test
    public void aCemeteryFoundFromHomeShowsItsDetailsAndHallsCallsAndOpensItsCompanyPage() {
        Store store = Backend.server().store;
        int me = Backend.signIn("13800000581").userId;
        CemeteryApi.Cemetery green;
        synchronized (store) {
            // The cemetery gets a website and one banner image whose objectUrl is the page the
            // banner click has to open.
            green = store.cemeteries.add(store, "Green Hill Cemetery 58", "1 Hill Road 58", "02088880058");
            green.companyWebsite = "www.greenhill.example";
            CemeteryApi.Image page = new CemeteryApi.Image();
            page.url = "127.0.0.1/green.png";
            page.objectType = 6;
            page.objectUrl = "https://www.greenhill.example/about";
            green.imgUrlList.add(page);
            store.cemeteries.add(store, "Blue Lake Cemetery 58", "2 Lake Road 58", "02088881058");
            // One hall is placed in this cemetery; the detail page has to list it.
            store.halls.add(store, store.user(me), "Zhang 58").cemeteryId = green.id;
        }

        CemeteryActivity list = openFromHome();
        ActivityCemeteryBinding search = Backend.binding(list);
        View listScreen = list.getWindow().getDecorView();
        Backend.waitUntil("both cemeteries", () -> Backend.shows(listScreen, "Blue Lake Cemetery 58")
                && Backend.shows(listScreen, "Green Hill Cemetery 58"));
        search.searchInput.setText("Green Hill");
        // The search runs on the keyboard's search action, not on each text change.
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search has finished once the cemetery that does not match is gone.
        Backend.waitUntil("the search result", () -> !Backend.shows(listScreen, "Blue Lake Cemetery 58"));
        View row = CalendarActivityTest.find(listScreen, "Green Hill Cemetery 58");
        // The row is the parent of the name's view. Its expected "1" goes with the single hall
        // placed in this cemetery.
        assertTrue(Backend.shows((View) row.getParent(), "1"));
        ((View) row.getParent()).performClick();

        Intent open = shadowOf(list).getNextStartedActivity();
        XSCemeteryActivity detail = Robolectric.buildActivity(XSCemeteryActivity.class, open).setup().get();
        ActivityXsCemeteryBinding page = Backend.binding(detail);
        View screen = detail.getWindow().getDecorView();
        Backend.waitUntil("the cemetery and its hall", () -> Backend.shows(screen, "Green Hill Cemetery 58")
                && Backend.shows(screen, "1 Hill Road 58") && Backend.shows(screen, "www.greenhill.example")
                && Backend.shows(screen, "Zhang 58"));

        // With CALL_PHONE granted, the phone icon starts a direct ACTION_CALL to the cemetery's
        // number.
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        page.rightImage.performClick();
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02088880058", call.getDataString());

        // Banner pages are laid out later, inside ViewPager2, so the first page is awaited before
        // it is clicked.
        Backend.waitUntil("the banner page", () -> firstBannerPage(page) != null);
        firstBannerPage(page).performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.greenhill.example/about", web.getStringExtra("url"));
        // Both screens are closed so they do not stay behind as live activities for later tests.
        detail.finish();
        list.finish();
    }

    @Test
    public void anApplicationSentFromTheCemeteryListIsUnderReviewWhenOpenedAgain() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000591");
        CemeteryActivity list = Robolectric.buildActivity(CemeteryActivity.class).setup().get();
        ((ActivityCemeteryBinding) Backend.binding(list)).cover.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(SQCemeteryActivity.class.getName(), open.getComponent().getClassName());

        SQCemeteryActivity apply = Robolectric.buildActivity(SQCemeteryActivity.class, open).setup().get();
        ActivitySqCemeteryBinding form = Backend.binding(apply);
        Backend.waitUntil("the form", () -> form.submitText.isShown());
        form.titleInput.setText("Pine Cemetery 59");
        form.contentInput.setText("Li 59");
        form.remarkInput.setText("13900000059");
        form.submitText.performClick();
        Backend.waitUntil("the sent application", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful submit the button is hidden, and the store holds the application with
        // the three typed fields.
        assertFalse(form.submitText.isShown());
        synchronized (store) {
            CemeteryApi.Application sent = store.cemeteries.applications.stream()
                    .filter(a -> a.userId == me.userId).findFirst().get();
            assertEquals("Pine Cemetery 59", sent.companyName);
            assertEquals("Li 59", sent.contactName);
            assertEquals("13900000059", sent.contactNumber);
        }
        apply.finish();

        // The form is opened again with no extras; its state comes from the server, which now
        // shows the review step's image.
        SQCemeteryActivity again = Robolectric.buildActivity(SQCemeteryActivity.class).setup().get();
        ActivitySqCemeteryBinding status = Backend.binding(again);
        Backend.waitUntil("the review step", () -> imageOf(status.backImage) == R.mipmap.ic_sq_cemetery_tab2_select);
        assertFalse(status.submitText.isShown());
        again.finish();
        list.finish();
    }

    @Test
    public void anEmptyFieldIsCaughtAndARefusalIsShown() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000592");
        SQCemeteryActivity apply = Robolectric.buildActivity(SQCemeteryActivity.class).setup().get();
        ActivitySqCemeteryBinding form = Backend.binding(apply);
        Backend.waitUntil("the form", () -> form.submitText.isShown());
        form.titleInput.setText("Oak Cemetery 59");
        // The fields are checked one at a time: first the contact is asked for, then the phone
        // once the contact is filled.
        form.submitText.performClick();
        assertEquals("请先输入联系人", ShadowToast.getTextOfLatestToast());
        form.contentInput.setText("Wang 59");
        form.submitText.performClick();
        assertEquals("请先输入联系电话", ShadowToast.getTextOfLatestToast());
        // A submission the server refuses shows its message, and the form stays to be sent again.
        form.remarkInput.setText("13900000060");
        // Only this one submission fails; the form stays visible and nothing reaches the store.
        Backend.failOnce("POST", "/api/cemetery/apply_enter", "提交失败");
        form.submitText.performClick();
        Backend.waitUntil("the refusal", () -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.submitText.isShown());
        synchronized (store) {
            assertTrue(store.cemeteries.applications.stream().noneMatch(a -> a.userId == me.userId));
            // A refused application is put straight into the store, so that the reopened form has
            // to show the refusal title and image.
            CemeteryApi.Application refused = new CemeteryApi.Application();
            refused.userId = me.userId;
            refused.checkStatus = CemeteryApi.REFUSED;
            store.cemeteries.applications.add(refused);
        }
        apply.finish();

        SQCemeteryActivity again = Robolectric.buildActivity(SQCemeteryActivity.class).setup().get();
        ActivitySqCemeteryBinding status = Backend.binding(again);
        Backend.waitUntil("the refusal", () -> "审核失败".equals(status.titleText.getText().toString())
                && imageOf(status.addImage) == R.mipmap.ic_sq_cemetery_tab3_err);
        again.finish();
    }

    @Test
    public void aHallCreatedInACemeteryIsListedThereAndOpensFromIt() {
        Store store = Backend.server().store;
        Backend.signIn("13800000582");
        CemeteryApi.Cemetery pine;
        synchronized (store) {
            pine = store.cemeteries.add(store, "Pine Cemetery 58", "3 Pine Road 58", "02088882058");
        }
        // The detail page reads the cemetery from the "id" extra; the same intent is used again
        // below.
        Intent open = new Intent(AppApplication.getInstance(), XSCemeteryActivity.class).putExtra("id", pine.id);
        XSCemeteryActivity detail = Robolectric.buildActivity(XSCemeteryActivity.class, open).setup().get();
        Backend.waitUntil("the cemetery", () -> Backend.shows(detail.getWindow().getDecorView(), "3 Pine Road 58"));
        ((ActivityXsCemeteryBinding) Backend.binding(detail)).leftImage.performClick();
        // The dialog opened by the left icon offers hall creation; its button starts the hall
        // editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCreateMemorialHall).performClick();
        Intent create = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreateAndEditMemorialHallActivity.class.getName(), create.getComponent().getClassName());
        CreateAndEditMemorialHallActivity editor = Robolectric.buildActivity(CreateAndEditMemorialHallActivity.class, create).setup().get();
        CreateMemorialHallBinding b = Backend.binding(editor);
        ((EditText) b.hallItemOne.findViewById(R.id.etDeathUserName)).setText("周八");
        b.textView.performClick();
        Backend.waitUntil("the hall saved", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        Halls.Hall hall;
        synchronized (store) {
            // The newly saved hall is the last one in the store, and it has to carry this
            // cemetery's id.
            hall = store.halls.all.get(store.halls.all.size() - 1);
            assertEquals(pine.id, hall.cemeteryId);
        }
        detail.finish();

        XSCemeteryActivity again = Robolectric.buildActivity(XSCemeteryActivity.class, open).setup().get();
        View screen = again.getWindow().getDecorView();
        Backend.waitUntil("the new hall", () -> Backend.shows(screen, "周八"));
        RecyclerView halls = ((ActivityXsCemeteryBinding) Backend.binding(again)).recyclerView;
        halls.findViewHolderForAdapterPosition(0).itemView.performClick();
        // peek leaves the intent in place, so the wait does not use up the one read next.
        Backend.waitUntil("the hall opened", () -> shadowOf(again).peekNextStartedActivity() != null);
        Intent visit = shadowOf(again).getNextStartedActivity();
        assertEquals(MemorialActivity.class.getName(), visit.getComponent().getClassName());
        // The hall opens by its id, passed as the int extra "memorialId".
        assertEquals(hall.id, visit.getExtras().getInt("memorialId"));
        again.finish();
    }

    /**
     * Opens the cemetery list the way a user would, from the home tab's bottom entry, and checks
     * that entry's target.
     */
    private static CemeteryActivity openFromHome() {
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        FragmentTabHomeBinding home = DataBindingUtil.findBinding(tabs.getWindow().getDecorView().findViewById(R.id.refreshLayout));
        home.llBottom.performClick();
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(CemeteryActivity.class.getName(), open.getComponent().getClassName());
        // Left alive, the tab screen would stay utilcode's top activity for later tests.
        tabs.finish();
        return Robolectric.buildActivity(CemeteryActivity.class, open).setup().get();
    }

    private static View firstBannerPage(ActivityXsCemeteryBinding page) {
        // ViewPager2's first child is its inner RecyclerView. Null is returned until a page
        // exists, so the helper can be used inside a wait.
        RecyclerView pages = (RecyclerView) page.banner.getViewPager2().getChildAt(0);
        return pages.getChildCount() == 0 ? null : pages.getChildAt(0);
    }

    private static int imageOf(android.widget.ImageView view) {
        // Gives the resource id the drawable was made from, or 0 when there is no drawable; tests
        // compare it with mipmap ids.
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aHallIsSavedInTheCemeteryPickedFromTheList() {
        Store store = Backend.server().store;
        Backend.signIn("13800000583");
        CemeteryApi.Cemetery pine;
        CemeteryApi.Cemetery cedar;
        synchronized (store) {
            // Two cemeteries: the editor opens in pine's context, and the hall must end up in
            // cedar.
            pine = store.cemeteries.add(store, "Pine Cemetery 583", "3 Pine Road 583", "02088882583");
            cedar = store.cemeteries.add(store, "Cedar Cemetery 583", "5 Cedar Road 583", "02088883583");
        }
        XSCemeteryActivity detail = Robolectric.buildActivity(XSCemeteryActivity.class,
                new Intent(AppApplication.getInstance(), XSCemeteryActivity.class).putExtra("id", pine.id)).setup().get();
        Backend.waitUntil("the cemetery", () -> Backend.shows(detail.getWindow().getDecorView(), "3 Pine Road 583"));
        ((ActivityXsCemeteryBinding) Backend.binding(detail)).leftImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCreateMemorialHall).performClick();
        CreateAndEditMemorialHallActivity editor = Robolectric.buildActivity(CreateAndEditMemorialHallActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        CreateMemorialHallBinding b = Backend.binding(editor);
        ((EditText) b.hallItemOne.findViewById(R.id.etDeathUserName)).setText("周九");
        // Another cemetery, searched for and picked from the list.
        editor.findViewById(R.id.selAx).performClick();
        // The picker dialog opened by selAx; its text field drives the search.
        android.app.Dialog pick = ShadowDialog.getLatestDialog();
        // The server fails the first search once: its message is shown, and the next search works.
        Backend.failOnce("GET", "/api/cemetery/list", "查询失败");
        ((EditText) pick.findViewById(R.id.etInputCemeteryName)).setText("Cedar");
        // The failed first search shows its message; changing the text searches again, and this
        // time the search works.
        Backend.waitUntil("the refusal", () -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) pick.findViewById(R.id.etInputCemeteryName)).setText("Cedar Cemetery 583");
        RecyclerView found = pick.findViewById(R.id.mCemeteryListView);
        Backend.waitUntil("the cemetery found", () -> Backend.shows(found, "Cedar Cemetery 583"));
        // The first row of the results is the searched cemetery; picking it replaces the cemetery
        // the editor opened with.
        found.getChildAt(0).performClick();
        b.textView.performClick();
        Backend.waitUntil("the hall saved", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            // The saved hall carries cedar's id, not the id of the page it was created from.
            assertEquals(cedar.id, store.halls.all.get(store.halls.all.size() - 1).cemeteryId);
        }
        detail.finish();
    }
}
