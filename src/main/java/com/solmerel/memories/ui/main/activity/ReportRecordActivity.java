/*
 * Shows two report-record pages in a ViewPager under a MagicIndicator tab strip. createFragments
 * builds two ReportRecordFragment instances whose "type" arguments, 1 and 2, line up with titles
 * index 0 and 1. initIndicator makes one ColorFlipPagerTitleView per title plus a fixed-width line
 * indicator, then binds the strip to the pager. Swipes move the indicator, and title taps move the
 * pager. initView calls initIndicator before initViewPager.
 */
package com.solmerel.memories.ui.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.TabFragmentAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.ReportRecordBinding;
import com.solmerel.memories.fragment.ReportRecordFragment;
import com.solmerel.memories.ui.main.view.ColorFlipPagerTitleView;
import com.solmerel.memories.ui.main.viewmodel.ReportViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 举报记录
 */
public class ReportRecordActivity extends BaseActivity<ReportRecordBinding, ReportViewModel> {

    /**
     * Tab labels, in the same order as the fragments from createFragments.
     */
    private String[] titles = {"举报记录", "被举报记录"};
    /**
     * Fixed-size list view over titles, which the navigator adapter reads for both count and text.
     */
    private List<String> titleList = Arrays.asList(titles);

    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();

        Bundle bundle1 = new Bundle();
        // Type 1 pairs with the first title and type 2 with the second.
        bundle1.putInt("type", 1);
        Fragment fragment1 = new ReportRecordFragment();
        fragment1.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        Fragment fragment2 = new ReportRecordFragment();
        fragment2.setArguments(bundle2);

        fragments.add(fragment1);
        fragments.add(fragment2);

        return fragments;
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the two titles across the strip width; the pivot matters only when
        // the strip scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            //标题数量
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            //标题样式类型
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorFlipPagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(titleList.get(index));
                // Unselected titles use color_6E7A8F; the selected one uses text_blue, the same
                // color as the indicator line.
                titleView.setNormalColor(ContextCompat.getColor(ReportRecordActivity.this.context, R.color.color_6E7A8F));
                titleView.setSelectedColor(ContextCompat.getColor(ReportRecordActivity.this.context, R.color.text_blue));
                titleView.setTextSize(18);
                titleView.setGravity(Gravity.CENTER);
                // The index is captured per title, so each tap selects its own page.
                titleView.setOnClickListener(v -> onTitleClick(index, v));
                return titleView;
            }

            //指示器样式配置
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 40dp width instead of the title width.
                // Height, width and radius are converted from dp to pixels for the device density.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4.0));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 40.0));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1.0));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(ContextCompat.getColor(ReportRecordActivity.this.context, R.color.text_blue));
                return linePagerIndicator;
            }
        });
        binding.tabIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the strip; together with
        // onTitleClick this keeps the strip and the pager in step.
        ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager);
    }

    private void onTitleClick(int index, View v) {
        // Passing false jumps to the page without the scroll animation.
        binding.viewPager.setCurrentItem(index, false);
    }

    private void initViewPager() {
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), createFragments());
        binding.viewPager.setAdapter(adapter);
        // A limit of 10 covers both pages, so neither fragment is destroyed when it goes off
        // screen.
        binding.viewPager.setOffscreenPageLimit(10);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        initIndicator();
        initViewPager();
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_report_record;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getTitleText() {
        return "";
    }


}
