/*
 * Shows a horizontal list of music materials, filtered by tabs, and publishes the user's pick on
 * the "resourceMusic" event bus key. Tags from tagsConfigLiveData gain a collect tab at index 0.
 * Title clicks, the first load in initData and both pull-to-refresh ends all go through selectTag,
 * which asks the view model for the collected music or for one tag's music list.
 * resourceListLiveData then replaces the shown rows behind a blank first row that means no music.
 * Any row can be picked, with no member-grade check, and the refresh callbacks are registered
 * inside setupRecyclerView.
 */
package com.solmerel.memories.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ResourceBgPicAdapter;
import com.solmerel.memories.base.BaseFragment;
import com.solmerel.memories.bean.ResourceResponseBean;
import com.solmerel.memories.bean.ResourceResponseItemBean;
import com.solmerel.memories.binding.FragmentResourceMusicBinding;
import com.solmerel.memories.constans.CollectTypeEnum;
import com.solmerel.memories.constans.ResourceGradeEnum;
import com.solmerel.memories.constans.ResourceSiteEnum;
import com.solmerel.memories.constans.ResourceTypeEnum;
import com.solmerel.memories.ui.main.view.ColorFlipPagerTitleView;
import com.solmerel.memories.ui.main.viewmodel.fragment.ResourceBgPicViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.jetbrains.annotations.NotNull;

import xiao.free.horizontalrefreshlayout.RefreshCallBack;
import xiao.free.horizontalrefreshlayout.refreshhead.LoadingRefreshHeader;

/**
 * 素材音乐
 */
public class ResourceMusicFragment extends BaseFragment<FragmentResourceMusicBinding, ResourceBgPicViewModel> {

    /**
     * Built in setupRecyclerView with the music row layout. The click handler and the list and
     * toggle observers all act on it, so it has to exist before any of them fires.
     */
    private ResourceBgPicAdapter musicAdapter;
    /**
     * Passed to the adapter's constructor. Later changes go through musicAdapter's data methods.
     */
    private List<ResourceResponseItemBean> musicList = new ArrayList<>();
    /**
     * Remembered so that reloadTag can repeat the last request. Its starting value of 0 is what
     * the first load in initData asks for.
     */
    private int selectedTagId = 0;

    /**
     * Written on each tab click and read by the toggle observer.
     */
    private boolean collectSelected = false;//标记是否选了收藏tab
    /**
     * Sentinel that must equal the id of the collect TagsConfig the tags observer inserts, because
     * selectTag routes to the collect list by comparing against it.
     */
    private int collectTagId = -1;   //收藏tab标识


    private void setupItemClick() {
        musicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull @NotNull View view, int position) {
                // Row 0 is the blank row the list observer always adds first. Choosing it resets
                // the selection to id 0 and posts null to signal that no music is chosen.
                if (position == 0) {
                    musicAdapter.setSelectedId(0);
                    LiveEventBus.get("resourceMusic").post(null);
                } else {
                    // Every other row is accepted as picked. Its id becomes the adapter's
                    // selection and the item itself is posted.
                    ResourceResponseItemBean resourceBean = musicAdapter.getData().get(position);
                    musicAdapter.setSelectedId(resourceBean.id);
                    LiveEventBus.get("resourceMusic").post(resourceBean);
                }
                // Redraws on both paths so the rows reflect the adapter's new selected id.
                musicAdapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Runs on every tags delivery and swaps a newly built navigator into magicIndicator. A tab's
     * index is its position in tagsConfigList, with the collect tab at index 0.
     */
    private void setupTabs(List<ResourceResponseBean.TagsConfig> tagsConfigList) {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.onPageSelected(1);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            // With no pager attached, a click has to move the indicator itself: onPageSelected
            // highlights the title and onPageScrolled with zero offset puts the line beneath it.
            // Each click restarts paging and returns the list to its first row.
            private void onTabSelected(int index, View view) {
                binding.magicIndicator.onPageSelected(index);
                binding.magicIndicator.onPageScrolled(index, 0, 0);
                //选择的tab是收藏则标记为true
                collectSelected = index == 0;
                //找到tabs选择的id
                int id = collectSelected ? collectTagId : tagsConfigList.get(index).tagsId;
                selectTag(id, true);
                binding.recyclerView.smoothScrollToPosition(0);
            }

            @Override
            public int getCount() {
                // A null list gives zero tabs, so the title builder is never called on it.
                return tagsConfigList == null ? 0 : tagsConfigList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The line is 2dp by 20dp with 3dp corner radius, converted to pixels for the
                // device density, and its ends are eased by the two interpolators.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20.0));
                indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(ContextCompat.getColor(ResourceMusicFragment.this.context, R.color.text_blue));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorTransitionPagerTitleView = new ColorFlipPagerTitleView(context);
                colorTransitionPagerTitleView.setText(tagsConfigList.get(index).tagsTitle);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(ResourceMusicFragment.this.context, R.color.color_6E7A8F));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(ResourceMusicFragment.this.context, R.color.color_092C4C));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setGravity(Gravity.CENTER);
                // The click lambda keeps this title's index, which onTabSelected turns into a tag
                // id.
                colorTransitionPagerTitleView.setOnClickListener(view -> { onTabSelected(index, view); });
                return colorTransitionPagerTitleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Highlights index 1, the first tag after the collect tab. No load is triggered here.
        binding.magicIndicator.onPageSelected(1); //默认选择第一个
    }



    /**
     * Besides the list, this method also wires both pull ends, so initData's single call covers
     * list and refresh setup before the first load.
     */
    private void setupRecyclerView() {
        musicAdapter = new ResourceBgPicAdapter(R.layout.item_source_music, musicList, this,viewModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.setAdapter(musicAdapter);
        setupItemClick();



        // A pull at the list's start reloads it from page one; a pull at its end loads the next
        // page.
        binding.refreshLayout.setRefreshCallback(new RefreshCallBack() {
            @Override
            public void onLeftRefreshing() {
                reloadTag(true);
            }

            @Override
            public void onRightRefreshing() {
                reloadTag(false);
            }
        });
        //设置两端的刷新header
        binding.refreshLayout.setRefreshHeader(new LoadingRefreshHeader(context), 0);
        // Index 0 and index 1 each get their own header instance, one for each end.
        binding.refreshLayout.setRefreshHeader(new LoadingRefreshHeader(context), 1);
    }


    /**
     * Single entry point for loading. A true reset restarts the view model's paging, while false
     * keeps it so the next page is requested. Example: the collect tab passes -1, equal to
     * collectTagId, so the MUSIC collect list is loaded. The answer arrives later on
     * resourceListLiveData.
     */
    private void selectTag(int id, boolean reset) {

        if(reset) { viewModel.resetPage(); }
        selectedTagId = id;
        if (id == collectTagId) {
            viewModel.loadCollectList(CollectTypeEnum.MUSIC.getType());
        } else {
            fetchMusic(id); //获取当前tab的素材
        }
    }

    private void reloadTag(boolean reset) {
        selectTag(selectedTagId, reset);
    }

    /**
     * Only tagsId changes between calls. Site, grade and type stay at ARTICLE, XINGYAO and MUSIC.
     */
    private void fetchMusic(int tagsId) {
        viewModel.loadResourceList(ResourceSiteEnum.ARTICLE.getType(),
                ResourceGradeEnum.XINGYAO.getType(), ResourceTypeEnum.MUSIC.getType(), tagsId);
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter has to be set before selectTag starts a load whose result the list observer
        // writes into musicAdapter.
        setupRecyclerView();
        selectTag(selectedTagId, true);
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.tagsConfigLiveData.observe(this, new Observer<List<ResourceResponseBean.TagsConfig>>() {
            @Override
            public void onChanged(List<ResourceResponseBean.TagsConfig> resourceResponseBeans) {
                // Inserts the collect tab at index 0 with id -1 to match collectTagId, in a copy:
                // the view model's list is delivered again to a new observer.
                resourceResponseBeans = new ArrayList<>(resourceResponseBeans);
                resourceResponseBeans.add(0, new ResourceResponseBean.TagsConfig(-1,"收藏"));
                setupTabs(resourceResponseBeans);
            }
        });

        viewModel.resourceListLiveData.observe(this, new Observer<List<ResourceResponseItemBean>>() {
            @Override
            public void onChanged(List<ResourceResponseItemBean> list) {
                // A null list keeps the current rows, yet the refresh is still ended below so the
                // pull header never stays stuck.
                if (list != null) {
                    // The delivered list replaces all rows, with a blank row inserted first.
                    // Example: 3 items give 4 rows, where row 1 is item 0.
                    musicAdapter.getData().clear();
                    //第一项为空项，表示不选择
                    musicAdapter.addData(new ResourceResponseItemBean());
                    musicAdapter.addData(list);
                    musicAdapter.notifyDataSetChanged();
                }
                //刷新完成
                binding.refreshLayout.onRefreshComplete();
            }
        });

        viewModel.toggleCollectLiveData.observe(this, new Observer<ResourceResponseItemBean>() {
            @Override
            public void onChanged(ResourceResponseItemBean resourceResponseItemBean) {
                //在收藏tab下同步更新列表
                if(collectSelected){musicAdapter.remove(resourceResponseItemBean);}
                musicAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return R.layout.fragment_resource_music;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
