// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip 2.x), which is not served here: only the members this app calls.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;

/** The older name of PageNavigationView, still used in layouts. */
public class PageBottomTabLayout extends PageNavigationView {

    public PageBottomTabLayout(Context context) {
        super(context);
    }

    public PageBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageBottomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
