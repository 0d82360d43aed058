/*
 * Leaves onTabSelected abstract, so a subclass must supply it while the unselect and reselect
 * callbacks stay empty.
 */
package com.solmerel.memories.listener;

import com.google.android.material.tabs.TabLayout;

/** TabLayout listener for callers that only care about selection: the other two do nothing. */
public abstract class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
