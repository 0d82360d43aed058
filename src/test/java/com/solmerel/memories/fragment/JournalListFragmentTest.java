/*
 * Writes, reads, edits and deletes days of the diary reached from the heirloom screen, against
 * StubServer under Robolectric with frames paused. Robolectric only records started intents, so
 * each test follows the flow by building the next activity from the last intent recorded, and
 * delivers the content screen's result to the editor by hand. A day is written in the editor,
 * given a weather, previewed and saved; the store is then checked under its lock for its owner,
 * weather and day. The tall-screen qualifier lets lists lay out their rows at once, and
 * preferences are cleared after each test.
 */
package com.solmerel.memories.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.base.FragmentWrapperActivity;
import com.solmerel.memories.binding.ActivityAlbumAndJournalBinding;
import com.solmerel.memories.binding.ActivityArticleContentInputBinding;
import com.solmerel.memories.binding.ActivityArticlePublishingBinding;
import com.solmerel.memories.binding.ActivityHalidomBinding;
import com.solmerel.memories.binding.ActivityJournalDetailBinding;
import com.solmerel.memories.binding.FragmentJournalListBinding;
import com.solmerel.memories.binding.FragmentTabHomeBinding;
import com.solmerel.memories.stubserver.Articles;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.ui.halidom.HalidomActivity;
import com.solmerel.memories.ui.main.activity.AlbumAndJournalActivity;
import com.solmerel.memories.ui.main.activity.ArticleContentInputActivity;
import com.solmerel.memories.ui.main.activity.ArticlePreviewActivity;
import com.solmerel.memories.ui.main.activity.ArticlePublishingActivity;
import com.solmerel.memories.ui.main.activity.JournalDetailActivity;
import com.solmerel.memories.ui.main.activity.TabBarActivity;
import com.solmerel.memories.utils.PreferencesUtils;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The diary (光阴日记) of the heirloom screen: writing a day with its weather, reading, editing and deleting it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h6000dp")
public class JournalListFragmentTest {

    @Before
    public void pauseFrames() {
        // Frames are drawn only as Backend's waits and taps move the looper clock.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void clearPreferences() {
        // Removes the session signIn stored, so the next test starts signed out.
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    /** The diary list page, opened from the home tab through 传家宝 → 光阴日记. */
    static FragmentWrapperActivity openDiary() {
        // Built from the tab bar, so the diary is reached the same way a user reaches it.
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        ((FragmentTabHomeBinding) DataBindingUtil.findBinding(tabs.findViewById(R.id.refreshLayout))).ivMore.performClick();
        HalidomActivity halidom = Robolectric.buildActivity(HalidomActivity.class,
                shadowOf(AppApplication.getInstance()).getNextStartedActivity()).setup().get();
        ((ActivityHalidomBinding) Backend.binding(halidom)).frameThird.performClick();
        // The heirloom screen's third frame starts the wrapper holding the diary list, built here
        // from the recorded intent.
        return Robolectric.buildActivity(FragmentWrapperActivity.class,
                shadowOf(AppApplication.getInstance()).getNextStartedActivity()).setup().get();
    }

    static FragmentJournalListBinding list(FragmentWrapperActivity page) {
        // The wrapper holds one fragment, the diary list, and its binding is taken from the
        // fragment's view.
        Fragment f = page.getSupportFragmentManager().getFragments().get(0);
        return DataBindingUtil.getBinding(f.getView());
    }

    @Test
    public void dayIsWrittenWithItsWeatherListedAndRead() {
        // Fetched before signing in, so what earlier tests left running is settled before this
        // test's session is stored.
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000731");
        FragmentWrapperActivity diary = openDiary();
        View screen = diary.getWindow().getDecorView();
        // "0篇" shows once the empty list has loaded.
        Backend.waitUntil("the empty diary", () -> Backend.shows(screen, "0篇"));

        // The add image opens the editor, built from the intent the diary page started.
        Backend.tap(list(diary).imageViewD);
        ArticlePublishingActivity editor = Robolectric.buildActivity(ArticlePublishingActivity.class,
                shadowOf(diary).getNextStartedActivity()).setup().get();
        ActivityArticlePublishingBinding eb = Backend.binding(editor);
        RecyclerView rows = eb.recyclerView;
        ((EditText) row(rows, 0).findViewById(R.id.etArticleTitle)).setText("A quiet Sunday");
        Backend.tap(row(rows, 1).findViewById(R.id.tvImgTextContent));
        Intent inputIntent = shadowOf(editor).getNextStartedActivity();
        // The content screen is built from the intent the editor started and given the day's text.
        ArticleContentInputActivity input = Robolectric.buildActivity(ArticleContentInputActivity.class, inputIntent).setup().get();
        ((ActivityArticleContentInputBinding) Backend.binding(input)).contentEdit.setText("Visited grandmother.");
        input.findViewById(R.id.toolbarRightTv).performClick();
        // Robolectric does not route results back, so the content screen's result is delivered to
        // the editor as it would come back.
        shadowOf(editor).receiveResult(inputIntent, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        Backend.tap(eb.layoutBottom);
        // Confirming the weather dialog without choosing another leaves "雨天", which the wait below
        // checks.
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.mOk));
        Backend.waitUntil("the weather", () -> "雨天".equals(eb.textSubmit.getText().toString()));
        // The day the editor shows, kept to compare with the time the server stores.
        String day = eb.textTitle.getText().toString();

        Backend.tap(editor.findViewById(R.id.toolbarRightTv));
        ArticlePreviewActivity preview = Robolectric.buildActivity(ArticlePreviewActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        // The preview's done button shows once it has loaded.
        Backend.waitUntil("the done button", () -> Backend.shows(preview.getWindow().getDecorView(), "完成"));
        // The server fails the first save once; saving again sends the same day.
        Backend.failOnce("POST", "/api/article/heirloom/save", "服务繁忙");
        Backend.tap(preview.findViewById(R.id.toolbarRightTv));
        Backend.waitUntil("the refusal", () -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        // Saving again after the refusal must save the same day once.
        Backend.tap(preview.findViewById(R.id.toolbarRightTv));
        // A successful save closes both the preview and the editor and adds the day to the list,
        // making the count "1篇".
        Backend.waitUntil("the diary in the list", () -> preview.isFinishing() && editor.isFinishing()
                && Backend.shows(screen, "A quiet Sunday") && Backend.shows(screen, "1篇"));
        Articles.Article saved;
        synchronized (store) {
            // The new day is the last article the store holds.
            saved = store.articles.articles.get(store.articles.articles.size() - 1);
            assertEquals(me.userId, saved.userId);
            assertEquals("雨天", saved.heirloomWeather);
            // The stored time begins with the day the editor showed; the time itself is the
            // assertion's message.
            assertTrue(saved.heirloomTime, saved.heirloomTime.startsWith(day));
        }

        // row waits until position 0 is bound before it is clicked.
        row(list(diary).recyclerViewE, 0).performClick();
        JournalDetailActivity detail = Robolectric.buildActivity(JournalDetailActivity.class,
                shadowOf(diary).getNextStartedActivity()).setup().get();
        // The detail page shows both the title and the text.
        Backend.waitUntil("the day", () -> Backend.shows(detail.getWindow().getDecorView(), "A quiet Sunday")
                && Backend.shows(detail.getWindow().getDecorView(), "Visited grandmother."));

        // Deleted from the list, after confirming.
        Backend.waitUntil("the list to settle", () -> list(diary).smartRefreshLayoutF.getState() == RefreshState.None);
        // The delete is tapped only after the list has stopped refreshing, since a tap during a
        // reload finds no row.
        Backend.tap(row(list(diary).recyclerViewE, 0).findViewById(R.id.llJournalDelete));
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        Backend.waitUntil("the day gone", () -> !Backend.shows(screen, "A quiet Sunday"));
        synchronized (store) {
            // The store no longer holds the article once the delete has answered.
            assertNull(store.articles.article(saved.id));
        }
    }

    @Test
    public void dayIsEditedAndDeletedFromItsPage() {
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000732");
        Articles.Article a;
        synchronized (store) {
            // Seeded in the store as an existing diary day, with a read right, a time and a
            // weather.
            a = store.articles.add(store, me, "Old day", "We walked.");
            a.diary = true;
            a.readRight = 3;
            a.heirloomTime = "2026-05-01 00:00:00";
            a.heirloomWeather = "晴天";
        }
        FragmentWrapperActivity diary = openDiary();
        View screen = diary.getWindow().getDecorView();
        // Opening the diary lists the seeded day, and row waits until it is bound.
        row(list(diary).recyclerViewE, 0).performClick();
        JournalDetailActivity detail = Robolectric.buildActivity(JournalDetailActivity.class,
                shadowOf(diary).getNextStartedActivity()).setup().get();
        Backend.waitUntil("the day", () -> Backend.shows(detail.getWindow().getDecorView(), "Old day"));

        // Edited in the diary editor, which keeps its day and weather.
        Backend.tap(((ActivityJournalDetailBinding) Backend.binding(detail)).actionLayout);
        // The edit control starts the diary editor, built from the intent the detail page started.
        ArticlePublishingActivity editor = Robolectric.buildActivity(ArticlePublishingActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ActivityArticlePublishingBinding eb = Backend.binding(editor);
        // The editor shows the stored weather rather than a new one.
        assertEquals("晴天", eb.textSubmit.getText().toString());
        ((EditText) row(eb.recyclerView, 0).findViewById(R.id.etArticleTitle)).setText("New day");
        editor.findViewById(R.id.toolbarRightTv).performClick();
        ArticlePreviewActivity preview = Robolectric.buildActivity(ArticlePreviewActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        Backend.waitUntil("the done button", () -> Backend.shows(preview.getWindow().getDecorView(), "完成"));
        // Saving from the preview sends the edit.
        preview.findViewById(R.id.toolbarRightTv).performClick();
        // A successful edit shows "编辑成功", closes the detail page and shows the new title in the
        // list.
        Backend.waitUntil("the edit", () -> "编辑成功".equals(ShadowToast.getTextOfLatestToast())
                && detail.isFinishing() && Backend.shows(screen, "New day"));
        synchronized (store) {
            // Only the title changes; weather, day and the diary flag keep their stored values.
            assertEquals("New day", a.articleContent.title);
            assertEquals("晴天", a.heirloomWeather);
            assertTrue(a.heirloomTime.startsWith("2026-05-01"));
            assertTrue(a.diary);
        }

        // Deleted from its page.
        row(list(diary).recyclerViewE, 0).performClick();
        // A new detail page is built, because the first one closed after the edit.
        JournalDetailActivity again = Robolectric.buildActivity(JournalDetailActivity.class,
                shadowOf(diary).getNextStartedActivity()).setup().get();
        Backend.waitUntil("the day", () -> Backend.shows(again.getWindow().getDecorView(), "New day"));
        // The footer's delete asks first, and the confirm dialog's positive button sends it.
        Backend.tap(((ActivityJournalDetailBinding) Backend.binding(again)).footerLayout);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        // The detail page closes and the list count returns to "0篇".
        Backend.waitUntil("the delete", () -> again.isFinishing() && Backend.shows(screen, "0篇"));
        synchronized (store) {
            assertNull(store.articles.article(a.id));
        }
    }

    @Test
    public void theDiaryAndTheAlbumsAreThePagesOfOneScreen() {
        Store.User me = Backend.signIn("13800000733");
        // The combined screen is built directly, without the heirloom screen.
        AlbumAndJournalActivity page = Robolectric.buildActivity(AlbumAndJournalActivity.class).setup().get();
        View screen = page.getWindow().getDecorView();
        Backend.waitUntil("the diary and the albums", () -> Backend.shows(screen, "0篇")
                && Backend.shows(screen, "档案编号:" + me.userNum));
        // Its pager has two pages, the diary and the albums, which the wait above saw together.
        assertEquals(2, ((ActivityAlbumAndJournalBinding) Backend.binding(page)).viewPager.getAdapter().getCount());
    }

    static View row(RecyclerView list, int i) {
        // Waits until adapter position i is bound, unlike AlbumListFragmentTest.row, which takes
        // the i-th laid-out child straight away.
        Backend.waitUntil("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
