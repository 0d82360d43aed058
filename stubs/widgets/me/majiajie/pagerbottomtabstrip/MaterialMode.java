// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip 2.x), which is not served here: only the members this app calls.
package me.majiajie.pagerbottomtabstrip;

/** Flags for MaterialBuilder.setMode (accepted; the stand-in draws every mode the same way). */
public final class MaterialMode {
    public static final int CHANGE_BACKGROUND_COLOR = 1;
    public static final int HIDE_TEXT = 2;
}
