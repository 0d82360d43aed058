/*
 * Hosts two list pages, a journal list and an album list, in a swipeable pager with a tab strip
 * above it. initData makes the status bar transparent, sets up the toolbar with back navigation,
 * fills the parallel titles and fragments lists, attaches the pager adapter, then builds the tab
 * strip from titles and binds it to the pager so swipes and tab taps stay in step. After the first
 * layout pass the pager height is set to the screen height left below the toolbar and tab strip.
 */
package com.solmerel.memories.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.TabFragmentAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.binding.ActivityAlbumAndJournalBinding;
import com.solmerel.memories.fragment.AlbumListFragment;
import com.solmerel.memories.fragment.JournalListFragment;
import com.solmerel.memories.ui.main.view.ColorFlipPagerTitleView;
import com.solmerel.memories.utils.ScreenUtils2;
import com.solmerel.memories.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class AlbumAndJournalActivity extends BaseActivity<ActivityAlbumAndJournalBinding, BaseViewModel> {

    /**
     * Set only in adjustPagerHeight, so it stays 0 until that runs after layout.
     */
    int toolbarHeight = 0; // toolbar的高度

    private List<String> titles = new ArrayList<>();
    /**
     * Created in initData and kept parallel to titles, so the page at index i carries the title at
     * index i.
     */
    private List<Fragment> fragments;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_album_and_journal;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initData() {
        super.initData();
        fragments = new ArrayList<>();
        StatusBarUtils.setTransparentStatusBar((Activity) context);
        // The toolbar gets extra padding so its content clears the status bar, which the previous
        // call lets the layout draw under.
        StatusBarUtils.addHeightIfPositiveAndPadding(context, binding.toolbar);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(getNavigationIcon());
        binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));

        // The order here is the tab order, of the titles and of their pages; the number of titles
        // sets how many indicator tabs are built.
        titles.add("光阴日记");
        titles.add("时光相册");
        fragments.add(new JournalListFragment());
        fragments.add(new AlbumListFragment());

        binding.viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments));
        // With two pages, a limit of 10 keeps both fragments attached, so switching tabs does not
        // rebuild either list.
        binding.viewPager.setOffscreenPageLimit(10);
        initIndicator();

        // Posted rather than called directly so it runs after the views are laid out, because
        // getHeight() returns 0 before layout.
        binding.magicIndicator.post(this::adjustPagerHeight);

    }

    /**
     * 调整viewpager的高度
     */
    private void adjustPagerHeight() {
        toolbarHeight = binding.toolbar.getHeight();
        ViewGroup.LayoutParams layoutParams = binding.viewPager.getLayoutParams();
        // For example, a screen height of 1920, a toolbar of 200 and a tab strip of 120 give 1920
        // - 200 - 120 + 1 = 1601 pixels.
        layoutParams.height = ScreenUtils2.getScreenHeight(context) - toolbarHeight
                - binding.magicIndicator.getHeight() + 1;
        binding.viewPager.setLayoutParams(layoutParams);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 if titles is null, so no tabs are built in that case.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                // One underline sits under the selected tab, a fixed 20dp wide and 2dp tall with
                // rounded ends, accelerating away from the old tab and decelerating into the new
                // one.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0D));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0D));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0D));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(AlbumAndJournalActivity.this.context, R.color.text_blue));
                return indicator;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int position) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                // position indexes titles, so it must stay within 0 to getCount() - 1.
                colorFlipPagerTitleView.setText(titles.get(position));
                colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(AlbumAndJournalActivity.this.context, R.color.color_6E7A8F));
                colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(AlbumAndJournalActivity.this.context, R.color.color_092C4C));
                colorFlipPagerTitleView.setTextSize(16);
                // position is final and captured here, so each title view selects its own page
                // when tapped.
                colorFlipPagerTitleView.setOnClickListener(v -> selectTab(position, v));
                return colorFlipPagerTitleView;
            }

            private void selectTab(int position, View v) {
                // Passing false jumps straight to the page without the sliding animation.
                binding.viewPager.setCurrentItem(position, false);
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Feeds the pager's scroll and selection callbacks to the indicator so the underline and
        // title colours follow swipes as well as taps.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    private void onBackClick(View v) {
        // If finish() throws IllegalStateException, the trace is printed and the screen stays
        // open.
        try {
            finish();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
