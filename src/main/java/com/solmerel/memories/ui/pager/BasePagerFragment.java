/*
 * Template for a tabbed pager screen: subclasses supply the page fragments and titles, and
 * initData binds them into the ViewPager and TabLayout.
 */
package com.solmerel.memories.ui.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseFragment;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.binding.FragmentBasePagerTempBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Fragment 中包含 ViewPage 书写模板
 */
public abstract class BasePagerFragment extends BaseFragment<FragmentBasePagerTempBinding, BaseViewModel>  {

    private List<Fragment> fragments;

    private List<String> titles;

    /**
     * Pages live on the child fragment manager. The two lists must match index for index, because
     * titles are looked up by page position. The extra page-change listener keeps the selected tab
     * in step with swipes.
     */
    @Override
    public void initData() {
        fragments = createFragments();
        titles = createTitles();
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
    }

    protected abstract List<Fragment> createFragments();

    protected abstract List<String> createTitles();

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_base_pager_temp;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
