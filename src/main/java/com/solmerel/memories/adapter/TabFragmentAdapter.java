/*
 * Supplies fragments and optional tab titles to a classic ViewPager through FragmentPagerAdapter;
 * the page count falls back to zero when the fragment list is null.
 */
package com.solmerel.memories.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class TabFragmentAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @androidx.annotation.Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // titles is only set by the three-argument constructor and needs an entry for every page
        // position that is asked for a title.
        return titles[position];
    }

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
}
