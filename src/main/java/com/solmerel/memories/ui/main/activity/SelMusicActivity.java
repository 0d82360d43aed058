/*
 * Music picker built from tabs: a fixed favourites tab first, then one tab per tag config in the
 * resource response. Each tab is a MusicListFragment made with the site, grade and type ids from
 * the launching intent, plus a tag id that is 0 for favourites. initViewObservable reads the
 * extras, seeds the first tab, requests resources and builds the pager and the tab indicator once
 * the response arrives. When a fragment reports a choice through OnMusicSelectListener, the
 * activity returns it as a RESULT_OK intent, releases playback and finishes. showMessage plays a
 * given URL once.
 */
package com.solmerel.memories.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.TabFragmentAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.ActivitySelMusicBinding;
import com.solmerel.memories.bean.ResourceResponseBean;
import com.solmerel.memories.fragment.MusicListFragment;
import com.solmerel.memories.ui.main.view.ColorFlipPagerTitleView;
import com.solmerel.memories.ui.main.viewmodel.ResourceViewModel;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SelMusicActivity extends BaseActivity<ActivitySelMusicBinding, ResourceViewModel>
        implements MusicListFragment.OnMusicSelectListener {

    /**
     * The site, grade and type ids come from the "site", "grade" and "type" extras, default to 0,
     * and are passed unchanged to every fragment and to the resource request.
     */
    private int siteId;
    private int gradeId;
    private int typeId;
    /**
     * The two lists run in parallel: title i labels fragment i. They must always grow together, or
     * the indicator and the pager fall out of step.
     */
    private List<String> tagTitles;
    private List<Fragment> tagFragments;

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        siteId = getIntent().getIntExtra("site", 0);
        gradeId = getIntent().getIntExtra("grade", 0);
        typeId = getIntent().getIntExtra("type", 0);

        // The first tab is always the favourites tab.
        tagTitles = new ArrayList<>();
        tagTitles.add("\u6536\u85cf");

        tagFragments = new ArrayList<>();
        // The favourites fragment uses tag id 0, the same value passed to loadResources on the
        // next line.
        tagFragments.add(MusicListFragment.newInstance(siteId, gradeId, typeId, 0));

        viewModel.loadResources(siteId, gradeId, typeId, 0);

        // Each response appends to the lists that already hold the favourites tab, so favourites
        // stays at index 0.
        viewModel.resources.observe(this, resourceResponseBean -> {
            loadTags(resourceResponseBean);
        });

        binding.ivCover.setOnClickListener(this::onBackClick);

    }


    /**
     * Adds a tab for every tag config and sets up the pager and the indicator.
     */
    private void loadTags(ResourceResponseBean resourceResponseBean) {

        if (resourceResponseBean != null) {
            // Example: configs A and B give titles [favourites, A, B] and fragments with tag ids
            // 0, A.tagsId and B.tagsId.
            for (int i = 0; i < resourceResponseBean.tagsConfig.size(); i++) {
                ResourceResponseBean.TagsConfig item = resourceResponseBean.tagsConfig.get(i);
                tagTitles.add(item.tagsTitle);
                tagFragments.add(MusicListFragment.newInstance(siteId, gradeId, typeId, item.tagsId));
            }

            // Set up the adapter for the ViewPager
            TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), tagFragments);
            binding.viewPager.setAdapter(adapter);
            // A limit of 10 keeps up to ten pages on each side of the current one alive, so with
            // eleven tabs or fewer no fragment view is dropped while paging.
            binding.viewPager.setOffscreenPageLimit(10);
            // Set the default display index to 1
            binding.viewPager.setCurrentItem(1);

            // Set up the MagicIndicator
            setupMagicIndicator();
        }
    }

    private void setupMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // The selected title scrolls toward 65% of the bar's width, and adjust mode gives every
        // title an equal share of the width instead of letting them scroll.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tagTitles == null ? 0 : tagTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // The line is 2 dp tall and 20 dp wide with a 3 dp corner radius, converted to
                // pixels for the current screen density.
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                // An accelerating start and a decelerating end (factor 2) make the line stretch
                // and then settle as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                // Set the color of the indicator line
                indicator.setColors(ContextCompat.getColor(SelMusicActivity.this.context, R.color.text_blue));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(tagTitles.get(index));
                // Set the color for unselected items
                colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(SelMusicActivity.this.context, R.color.color_6E7A8F));
                // Set the color for selected items
                colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(SelMusicActivity.this.context, R.color.color_092C4C));
                colorFlipPagerTitleView.setTextSize(14f);
                colorFlipPagerTitleView.setGravity(Gravity.CENTER);
                // Each title captures its own index; a tap jumps straight to that page without the
                // scroll animation.
                colorFlipPagerTitleView.setOnClickListener(view -> selectItem(index, view));
                return colorFlipPagerTitleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    private void selectItem(int index, View v) {
        binding.viewPager.setCurrentItem(index, false);
    }

    /**
     * Closes the page.
     */
    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Adds nothing to the base class teardown; playback is released only in onMusicSelected.
        super.onDestroy();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sel_music;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    /**
     * Turns on play-when-resumed and plays the URL once; both methods are inherited, because this
     * class does not define them.
     */
    public void showMessage(String musicUrl) {
        setPlayWhenResumed(true);
        playMusicOnce(musicUrl);
    }

    /**
     * Returns the selected music's name, id and URL to the caller.
     *
     * @param musicName
     * @param musicUrl
     * @param rowId
     */
    @Override
    public void onMusicSelected(String musicName, String musicUrl, int rowId) {
        // Select music
        Intent dataIntent = new Intent();
        // The id travels as a string, so 42 becomes "42". Concatenating a null URL with ""
        // produces the text "null".
        dataIntent.putExtra("musicName", musicName);
        dataIntent.putExtra("musicId", rowId + "");
        dataIntent.putExtra("musicUrl", musicUrl + "");
        setResult(Activity.RESULT_OK, dataIntent);
        // Playback is released before finish so a preview does not keep playing after the result
        // is returned.
        releaseMusic();
        finish();
    }

}
