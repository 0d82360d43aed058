// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip 2.x), which is not served here: only the members this app calls.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    /** @param old the previously selected index, -1 if none */
    void onSelected(int index, int old);

    /** The selected item was tapped again. */
    void onRepeat(int index);
}
