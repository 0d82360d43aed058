// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip 2.x), which is not served here: only the members this app calls.
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {
    void onSelected(int index, int old);
}
