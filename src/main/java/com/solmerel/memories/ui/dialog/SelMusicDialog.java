/*
 * Shows a full-width bottom sheet for choosing music, with a three-tab strip linked to a
 * ViewPager. show() builds the dialog and looks up the indicator and pager. initNavigator then
 * fills the strip from tabTitleList and binds it to the pager, so page scrolls and tab taps stay
 * in sync. The sheet closes from its close icon or from a touch outside it.
 */
package com.solmerel.memories.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.solmerel.memories.R;
import com.solmerel.memories.ui.main.view.ColorFlipPagerTitleView;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class SelMusicDialog {

    private CustomAlertDialog dialog;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    /**
     * Fixed tab order. tabTitleList is a fixed-size list backed by this array, so the strip always
     * has three tabs.
     */
    private String[] tabTitles = new String[]{"收藏", "热门", "流行"};
    private List<String> tabTitleList = Arrays.asList(tabTitles);
    private Context context;

    public SelMusicDialog(Context context) {
        this.context = context;
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Builds a new dialog on each call. dismissDialog only acts on the one currently held.
     */
    public void show() {
        dialog = new CustomAlertDialog.Builder(context).setFromBottom(true)
                .setFullWidth()
                .setCancelable(false)
                .setContentView(R.layout.dialog_sel_music)
                .setOnClickListener(R.id.ivCloseDialog, view -> onCloseClick(view))
                .create();
        // The Builder has no touch-outside setter; the dialog itself takes it.
        dialog.setCanceledOnTouchOutside(true);

        magicIndicator = (MagicIndicator) dialog.getView(R.id.magic_indicator);
        viewPager = (ViewPager) dialog.getView(R.id.view_pager);

        initNavigator();
        dialog.show();
    }

    private void initNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // With adjust mode on, the three titles share the strip width instead of scrolling.
        commonNavigator.setScrollPivotX(0.65F);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitleList == null ? 0 : tabTitleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Mode 2 is the library's exact-width mode, so the 20dp line width below is used
                // instead of the title's width.
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // Colours come from the dialog's own context. The adapter's context parameter
                // shadows the field, hence the qualified reference.
                indicator.setColors(ContextCompat.getColor(SelMusicDialog.this.context, R.color.text_blue));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                ColorFlipPagerTitleView patternPagerTitleView = new ColorFlipPagerTitleView(context);
                patternPagerTitleView.setText(tabTitleList.get(position));
                patternPagerTitleView.setNormalColor(ContextCompat.getColor(SelMusicDialog.this.context, R.color.color_6E7A8F));
                patternPagerTitleView.setSelectedColor(ContextCompat.getColor(SelMusicDialog.this.context, R.color.color_092C4C));
                patternPagerTitleView.setTextSize(14f);
                patternPagerTitleView.setGravity(Gravity.CENTER);
                // position is captured for each title, so each tap jumps to that title's page.
                patternPagerTitleView.setOnClickListener(v -> selectTab(position, v));
                return patternPagerTitleView;
            }

            // Jumps without smooth scrolling. The indicator follows through the ViewPagerHelper
            // binding.
            private void selectTab(int position, View anchorView) {
                viewPager.setCurrentItem(position, false);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The binding forwards pager scroll and selection events to the indicator, which moves the
        // line and recolours the titles.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Routes through dismissDialog so a close tap on a dialog that is not showing does nothing.
     */
    private void onCloseClick(View view) {
        dismissDialog();
    }
}
