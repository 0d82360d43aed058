/*
 * Builds state-dependent colors and drawables in code for the pressed and selected states. Both
 * list types use the first entry whose states match, so each method adds the specific state before
 * its fallback.
 */
package com.solmerel.memories.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class StateDrawableUtils {

    public static ColorStateList createTextColorList(int normalcolor, int pressedcolor) {
        // The first row matches whenever the view is not pressed and the second when it is, so
        // normalcolor and pressedcolor must keep the same order.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_pressed},
                new int[]{android.R.attr.state_pressed}
        };
        int[] colors = new int[]{normalcolor, pressedcolor};
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    public static StateListDrawable createSelectorDrawable(Drawable normal, Drawable selected) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);

        drawable.addState(new int[]{-android.R.attr.state_selected}, normal);
        // The empty state set matches any state, so it must stay last; added earlier, it would
        // hide the entries after it.
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    public static StateListDrawable createPressedDrawable(Drawable normal, Drawable pressed) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }
}
