/*
 * Serves pager pages by position from two parallel lists held as given. The count comes from the
 * fragment list, so the title list needs at least as many entries, or getPageTitle fails with an
 * index error.
 */
package com.solmerel.memories.ui.pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> pageFragments;

    private List<String> pageTitles;

    public TabPagerAdapter(@NonNull FragmentManager fm, List<Fragment> pageFragments, List<String> pageTitles) {
        super(fm);
        this.pageFragments = pageFragments;
        this.pageTitles = pageTitles;
    }

    @Override
    public int getCount() {
        return pageFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pageFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles.get(position);
    }
}
