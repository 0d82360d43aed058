/*
 * Robolectric tests that walk the article flow screen by screen: the editor, the content input,
 * the preview and the publish screen. Each step builds the next activity from the Intent the
 * previous one started, acts on its views, and waits through Backend.waitUntil for the work
 * against the stub server's Store. The looper and Choreographer frames are paused, so posted UI
 * work runs only inside those waits or in an explicit idleMainLooper. The tests share the server's
 * Store, which is always touched under its own lock, and the `added` list, which the @After step
 * uses to remove backgrounds a test put into the store. The picture, fragment, row and pull
 * helpers supply a picked file, an attached fragment, a laid-out row and a drag gesture.
 */
package com.solmerel.memories.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmerel.memories.Backend;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.adapter.ArticlePublishingAdapter2;
import com.solmerel.memories.binding.ActivityArticleContentInputBinding;
import com.solmerel.memories.binding.ActivityArticlePreviewBinding;
import com.solmerel.memories.binding.ActivityArticlePublishingBinding;
import com.solmerel.memories.binding.ArticlePublishBinding;
import com.solmerel.memories.binding.FragmentResourceBgPicBinding;
import com.solmerel.memories.binding.FragmentTabHomeBinding;
import com.solmerel.memories.fragment.AlbumListFragmentTest;
import com.solmerel.memories.fragment.ResourceBgPicFragment;
import com.solmerel.memories.fragment.ResourceTextStyleFragment;
import com.solmerel.memories.stubserver.Articles;
import com.solmerel.memories.stubserver.Resources;
import com.solmerel.memories.stubserver.Store;
import com.solmerel.memories.utils.PreferencesUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Writing a community article: the editor, a picture upload, the preview with a background, publishing. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "h6000dp")
public class ArticlePublishingActivityTest {

    /**
     * Runs before each test. With frames paused, layout and animation callbacks do not advance on
     * their own, so every view the tests read is reached through a wait or an idle.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Backgrounds a test added to the server's. */
    private final List<Resources.Resource> added = new ArrayList<>();

    /**
     * Runs after each test, pass or fail. The store outlives a single test, so the backgrounds one
     * test added must be removed or they would show in later tests' lists; preferences are cleared
     * as well.
     */
    @After
    public void clearPreferences() {
        Store store = Backend.server().store;
        synchronized (store) {
            store.resources.resources.removeAll(added);
        }
        PreferencesUtils.clear2(AppApplication.getInstance());
    }

    /** A picture file on the device, as the picker would hand it over. */
    static LocalMedia picture(File dir) throws IOException {
        // Writes a real 8×6 PNG so that the upload reads a decodable image; the width and height
        // set on the media match the bitmap.
        File file = new File(dir, "garden.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        // Both path and real path get the same absolute path, so whichever one the editor reads
        // points at the written file.
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        media.setWidth(8);
        media.setHeight(6);
        return media;
    }

    /**
     * Returns the first fragment of the given type among the activity's top-level fragments, or
     * null while none is attached. Callers wrap it in a wait, because pager pages are attached
     * later.
     */
    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity page, Class<T> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Row i of a list once it is laid out. */
    static View row(RecyclerView list, int i) {
        // findViewHolderForAdapterPosition returns null until the row is bound and laid out, so
        // the wait makes the lookup below non-null. A row off screen has to be scrolled to first,
        // as the grade test does.
        Backend.waitUntil("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void articleWrittenFromTheHomePenIsPublishedWithItsPictureAndBackground() throws IOException {
        // Sign-in and the storage grant come first, because the editor's picture picker runs only
        // after both.
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000701");
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TabBarActivity tabs = Robolectric.buildActivity(TabBarActivity.class).setup().get();
        ((FragmentTabHomeBinding) DataBindingUtil.findBinding(tabs.findViewById(R.id.refreshLayout))).ivVipBadge.performClick();
        // Robolectric starts nothing by itself; the intent recorded by the badge click is popped
        // and built here, so the editor gets the same extras.
        Intent editorIntent = shadowOf(AppApplication.getInstance()).getNextStartedActivity();
        assertEquals(ArticlePublishingActivity.class.getName(), editorIntent.getComponent().getClassName());
        ArticlePublishingActivity editor = Robolectric.buildActivity(ArticlePublishingActivity.class, editorIntent).setup().get();
        Backend.waitUntil("the editor rows", () -> editor.findViewById(R.id.etArticleTitle) != null);

        ((EditText) editor.findViewById(R.id.etArticleTitle)).setText("Spring at the grave");
        // The row's text, written on the input page.
        RecyclerView editorRows = ((ActivityArticlePublishingBinding) Backend.binding(editor)).recyclerView;
        // The title has its own field on the activity, while text and picture go into row 1;
        // clicking the row's text starts the input activity.
        row(editorRows, 1).findViewById(R.id.tvImgTextContent).performClick();
        Intent inputIntent = shadowOf(editor).getNextStartedActivity();
        ArticleContentInputActivity input = Robolectric.buildActivity(ArticleContentInputActivity.class, inputIntent).setup().get();
        ((ActivityArticleContentInputBinding) Backend.binding(input)).contentEdit.setText("We planted a cherry tree.");
        input.findViewById(R.id.toolbarRightTv).performClick();
        // The input's toolbar button only sets a result. receiveResult hands that result intent
        // back to the editor, as a real return to it would.
        shadowOf(editor).receiveResult(inputIntent, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        // The row's picture: the picker hands its selection to the callback the editor gave it.
        row(editorRows, 1).findViewById(R.id.ivSelImg).performClick();
        // The picker's listener is static and is set by the ivSelImg click just before, so the
        // order matters: calling onResult first would reach a missing listener or one left from an
        // earlier test.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picture(editor.getFilesDir())));
        ArticlePublishingAdapter2 rows = (ArticlePublishingAdapter2) editorRows.getAdapter();
        // The upload finishes off the main thread; its result is the value the final check finds
        // in the article as a "/stub/oss?id=" address.
        Backend.waitUntil("the picture upload", () -> rows.getData().get(1).getPicImageString() != null);

        editor.findViewById(R.id.toolbarRightTv).performClick();
        Intent previewIntent = shadowOf(editor).getNextStartedActivity();
        ArticlePreviewActivity preview = Robolectric.buildActivity(ArticlePreviewActivity.class, previewIntent).setup().get();
        View previewScreen = preview.getWindow().getDecorView();
        Backend.waitUntil("the preview", () -> Backend.shows(previewScreen, "We planted a cherry tree."));
        // Keeps the last background fragment found; the loop does not stop at the first match.
        ResourceBgPicFragment backgrounds = null;
        for (Fragment f : preview.getSupportFragmentManager().getFragments()) {
            if (f instanceof ResourceBgPicFragment) {
                backgrounds = (ResourceBgPicFragment) f;
            }
        }
        RecyclerView pics = ((FragmentResourceBgPicBinding) DataBindingUtil.getBinding(backgrounds.getView())).recyclerView;
        // More than one item and a bound row 1 are both needed before the click. The final check
        // expects this click to pick the store's first picture resource.
        Backend.waitUntil("the background pictures", () -> pics.getAdapter() != null && pics.getAdapter().getItemCount() > 1
                && pics.findViewHolderForAdapterPosition(1) != null);
        pics.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs the UI work the click posted, which the paused looper would otherwise hold back.
        ShadowLooper.idleMainLooper();
        // A font from the third tab.
        ((ActivityArticlePreviewBinding) Backend.binding(preview)).viewPager.setCurrentItem(2, false);
        // The pager creates the font page only when the third tab (index 2) is shown, so both the
        // fragment and its view are awaited.
        Backend.waitUntil("the fonts", () -> fragment(preview, ResourceTextStyleFragment.class) != null
                && fragment(preview, ResourceTextStyleFragment.class).getView() != null);
        // The final check expects row 1 of the font list to give the font "FZFangSong-Z02S".
        row(SelMusicActivityTest.firstList(fragment(preview, ResourceTextStyleFragment.class).getView()), 1).performClick();
        ShadowLooper.idleMainLooper();
        // The preview's toolbar button is clicked only once it shows its text, which comes after
        // the choices above are applied.
        Backend.waitUntil("the next button", () -> Backend.shows(previewScreen, "下一步"));
        preview.findViewById(R.id.toolbarRightTv).performClick();

        Intent publishIntent = shadowOf(preview).getNextStartedActivity();
        ArticlePublishActivity publish = Robolectric.buildActivity(ArticlePublishActivity.class, publishIntent).setup().get();
        ArticlePublishBinding b = Backend.binding(publish);
        // The publish screen's content field carries the title typed in the editor.
        assertEquals("Spring at the grave", b.etContent.getText().toString());
        publish.findViewById(R.id.toolbarRightTv).performClick();
        Backend.waitUntil("the publish", () -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent successIntent = shadowOf(publish).getNextStartedActivity();
        PublishSuccessActivity success = Robolectric.buildActivity(PublishSuccessActivity.class, successIntent).setup().get();
        success.findViewById(R.id.btn_bach_home).performClick();
        // The back-home button leaves by starting the tab screen.
        assertEquals(TabBarActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());

        // The new article is the last one in the store. The background is compared with the first
        // picture resource in store order, the one row 1 of the background list was expected to
        // choose.
        synchronized (store) {
            Articles.Article a = store.articles.articles.get(store.articles.articles.size() - 1);
            assertEquals(me.userId, a.userId);
            assertEquals("Spring at the grave", a.articleContent.title);
            assertTrue(a.articleContent.content, a.articleContent.content.contains("We planted a cherry tree."));
            assertTrue(a.articleContent.content, a.articleContent.content.contains("/stub/oss?id="));
            Resources.Resource first = null;
            for (Resources.Resource x : store.resources.resources) {
                if (x.type == Resources.PIC && first == null) {
                    first = x;
                }
            }
            assertEquals(first.id, a.articleContent.bgImgResId);
            assertEquals("FZFangSong-Z02S", a.articleContent.bgFont);
        }
    }

    /** Pulls a horizontal refresh layout as a finger would: leftwards from its end (dir -1) or rightwards from its start (1). */
    static void pull(View layout, int dir) {
        // The drag starts 10 px inside the edge it leaves from. It makes 30 moves of 20 px, 10 ms
        // apart, and lifts at 400 ms: on a layout 1080 wide, dir -1 goes from 1070 to 470.
        float x = dir < 0 ? layout.getWidth() - 10 : 10;
        float y = layout.getHeight() / 2f;
        // Every event shares the same down time, so the layout reads them as one gesture; the
        // coordinates are relative to the layout, because the events go to it directly.
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 30; i++) {
            x += dir * 20;
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The editor wants a title before the preview; backgrounds above the member's grade stay locked; collecting one. */
    @Test
    public void previewRulesBackgroundGradeAndCollect() {
        // Checks three rules in order: the editor's title and content checks, the grade lock and
        // collecting on the background list, and paging by edge pulls, then the tags after a
        // rotation.
        Store store = Backend.server().store;
        Store.User me = Backend.signIn("13800000702");
        // Enough backgrounds for a second page.
        synchronized (store) {
            // Each new background is also put into `added`, so the @After step takes it out of the
            // shared store.
            for (int i = 0; i < 11; i++) {
                Resources.Resource x = new Resources.Resource();
                x.id = store.newId();
                x.title = "Meadow " + i;
                x.type = Resources.PIC;
                x.tagsId = 1;
                x.tagsTitle = "清新";
                x.sites = new int[] {1};
                added.add(x);
            }
            store.resources.resources.addAll(added);
        }
        ArticlePublishingActivity editor = Robolectric.buildActivity(ArticlePublishingActivity.class).setup().get();
        RecyclerView editorRows = ((ActivityArticlePublishingBinding) Backend.binding(editor)).recyclerView;
        // Called only to wait until the editor's rows are laid out.
        row(editorRows, 1);
        editor.findViewById(R.id.toolbarRightTv).performClick();
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.etArticleTitle)).setText("Rules");
        editor.findViewById(R.id.toolbarRightTv).performClick();
        // With a title but no content the editor refuses again, and starts no activity.
        assertEquals("您还没有发布内容", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
        ArticlePublishingAdapter2 rows = (ArticlePublishingAdapter2) editorRows.getAdapter();
        // The text is put straight into row 1's data instead of going through the input activity.
        rows.getData().get(1).setTextString("Some words");
        editor.findViewById(R.id.toolbarRightTv).performClick();

        // The controller is kept so that the configuration change at the end can be applied to
        // this activity.
        ActivityController<ArticlePreviewActivity> previewPage = Robolectric.buildActivity(ArticlePreviewActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup();
        ArticlePreviewActivity preview = previewPage.get();
        Backend.waitUntil("the preview", () -> Backend.shows(preview.getWindow().getDecorView(), "Some words"));
        ResourceBgPicFragment backgrounds = null;
        for (Fragment f : preview.getSupportFragmentManager().getFragments()) {
            if (f instanceof ResourceBgPicFragment) {
                backgrounds = (ResourceBgPicFragment) f;
            }
        }
        RecyclerView pics = ((FragmentResourceBgPicBinding) DataBindingUtil.getBinding(backgrounds.getView())).recyclerView;
        Resources.Resource gold;
        synchronized (store) {
            // The background the member's grade cannot use; get() throws and fails the test if the
            // store has no picture of grade 2.
            gold = store.resources.resources.stream().filter(x -> x.type == Resources.PIC && x.grade == 2).findFirst().get();
        }
        int goldRow = 0;
        Backend.waitUntil("the background pictures", () -> pics.getAdapter().getItemCount() > 4);
        // Scans the adapter data for that id; if it is missing, goldRow stays 0.
        for (int i = 0; i < pics.getAdapter().getItemCount(); i++) {
            if (((com.solmerel.memories.adapter.ResourceBgPicMemberAdapter) pics.getAdapter()).getData().get(i).id == gold.id) {
                goldRow = i;
            }
        }
        // The row may lie past the visible items, and row only waits for a bound holder, so the
        // list is scrolled there first.
        pics.scrollToPosition(goldRow);
        row(pics, goldRow).performClick();
        assertEquals("请先升级会员等级哦", ShadowToast.getTextOfLatestToast());

        // The same locked row can still be collected; the store then records the member as a
        // collector.
        row(pics, goldRow).findViewById(R.id.m_collect).performClick();
        Backend.waitUntil("the collect", () -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (store) {
            assertTrue(gold.isCollectedBy(me.userId));
        }

        // A pull at the list's end loads the next page; a pull at its start reloads the first.
        HorizontalRefreshLayout edges = ((FragmentResourceBgPicBinding) DataBindingUtil.getBinding(backgrounds.getView())).refreshLayout;
        // The count before paging. The pull at the end must add exactly 5 items, and the pull at
        // the start must bring the count back to it.
        int firstPage = pics.getAdapter().getItemCount();
        pics.scrollToPosition(firstPage - 1);
        // The pull only pages once the list cannot scroll further right, so the wait makes sure
        // the gesture starts at the true end.
        Backend.waitUntil("the list's end", () -> !pics.canScrollHorizontally(1));
        pull(edges, -1);
        Backend.waitUntil("the next page", () -> pics.getAdapter().getItemCount() == firstPage + 5);
        pics.scrollToPosition(0);
        Backend.waitUntil("the list's start", () -> !pics.canScrollHorizontally(-1));
        pull(edges, 1);
        Backend.waitUntil("the first page again", () -> pics.getAdapter().getItemCount() == firstPage);

        // Turned sideways, the screen shows the tags once, after one collect tab.
        android.content.res.Configuration sideways = new android.content.res.Configuration(preview.getResources().getConfiguration());
        sideways.orientation = android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        // The change can recreate the activity, so the fragment is looked up again through the
        // controller and not through `preview`.
        previewPage.configurationChange(sideways);
        ResourceBgPicFragment again = fragment(previewPage.get(), ResourceBgPicFragment.class);
        Backend.waitUntil("the tags", () -> again.getView() != null && ((FragmentResourceBgPicBinding)
                DataBindingUtil.getBinding(again.getView())).magicIndicator.getChildCount() > 0);
        CommonNavigator tabs = (CommonNavigator) ((FragmentResourceBgPicBinding) DataBindingUtil.getBinding(again.getView())).magicIndicator.getChildAt(0);
        // The tag navigator is the indicator's first child; its page count is what the assertion
        // checks.
        assertEquals(3, tabs.getAdapter().getCount());
    }

    /** A video whose first frame can't be read is added without a cover, and the upload's waiting dialog closes. */
    @Test
    public void aVideoWithoutAReadableFrameIsAddedWithoutACover() throws IOException {
        // The video test needs a signed-in user and the storage grant, like the picture flow.
        Backend.signIn("13800000703");
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ArticlePublishingActivity editor = Robolectric.buildActivity(ArticlePublishingActivity.class).setup().get();
        RecyclerView editorRows = ((ActivityArticlePublishingBinding) Backend.binding(editor)).recyclerView;
        row(editorRows, 1).findViewById(R.id.ivSelImg).performClick();
        // 2048 empty bytes under a video name give a file with no frame to read.
        File file = new File(editor.getFilesDir(), "blank.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        // The file goes through the picker by way of the album test's helper, which reaches the
        // editor's listener set by the click above.
        AlbumListFragmentTest.pick(file);
        // The waiting dialog is already open right after the pick, before the frame read ends.
        assertTrue(editor.alertDialog.isShowing());
        ArticlePublishingAdapter2 rows = (ArticlePublishingAdapter2) editorRows.getAdapter();
        // The frame is read on a worker thread, so the dialog closes once that read has failed.
        Backend.waitUntil("the dialog closed", () -> !editor.alertDialog.isShowing());
        // The video is still added: it has an address but no cover.
        assertNotNull(rows.getData().get(1).getVideoUrl());
        assertNull(rows.getData().get(1).getVideoIcon());
    }
}
