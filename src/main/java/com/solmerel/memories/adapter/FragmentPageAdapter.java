/*
 * Feeds a fixed list of ready-made fragments to a ViewPager2. Each page position returns the
 * fragment instance stored at that index, and the page count is the list size, so positions map
 * one-to-one onto list indexes.
 */
package com.solmerel.memories.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solmerel.memories.fragment.MissSeniorityFragment;

import java.util.List;

public class FragmentPageAdapter extends FragmentStateAdapter {

    private List<MissSeniorityFragment> fragments;

    public FragmentPageAdapter(@androidx.annotation.NonNull FragmentActivity fragmentActivity, List<MissSeniorityFragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @androidx.annotation.NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
