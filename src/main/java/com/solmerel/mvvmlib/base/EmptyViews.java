/*
 * Swaps a content view for a sibling TextView placeholder and back. The placeholder is found by
 * its position and tag rather than by a held reference, so no state is kept between calls.
 * showEmpty creates it once and updates text and icon on each call, and showContent only hides it
 * again.
 */
package com.solmerel.mvvmlib.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


/**
 * Swaps a content view for an empty-state text (with an optional icon above it) in the same
 * parent, and back. The empty view is created on first use and placed right after the content view.
 */
final class EmptyViews {

    private EmptyViews() {
    }

    static void showEmpty(View content, String text, int iconRes) {
        // Without a parent there is nowhere to put the placeholder, so the call does nothing.
        if (content == null || !(content.getParent() instanceof ViewGroup)) {
            return;
        }
        TextView empty = emptyViewOf(content);
        if (empty == null) {
            Context context = content.getContext();
            empty = new TextView(context);
            // The tag marks the view as a placeholder, so emptyViewOf will not take an ordinary
            // TextView sibling for one.
            empty.setTag(EmptyViews.class);
            empty.setGravity(Gravity.CENTER);
            ViewGroup parent = (ViewGroup) content.getParent();
            parent.addView(empty, parent.indexOfChild(content) + 1, copyOf(content.getLayoutParams()));
        }
        empty.setText(text);
        // The icon goes above the text; iconRes 0 removes any icon set by an earlier call.
        empty.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        empty.setVisibility(View.VISIBLE);
        content.setVisibility(View.GONE);
    }

    static void showContent(View content) {
        if (content == null) {
            return;
        }
        TextView empty = emptyViewOf(content);
        if (empty != null) {
            empty.setVisibility(View.GONE);
        }
        content.setVisibility(View.VISIBLE);
    }

    private static TextView emptyViewOf(View content) {
        if (!(content.getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) content.getParent();
        // getChildAt returns null when content is the last child, and the check below then yields
        // null.
        View next = parent.getChildAt(parent.indexOfChild(content) + 1);
        return next instanceof TextView && next.getTag() == EmptyViews.class ? (TextView) next : null;
    }

    /**
     * A copy of the content view's layout params (each view needs its own instance), made with
     * the params class's copy constructor so that layout rules are kept.
     */
    private static ViewGroup.LayoutParams copyOf(ViewGroup.LayoutParams params) {
        try {
            return params.getClass().getConstructor(params.getClass()).newInstance(params);
        } catch (ReflectiveOperationException e) {
            // Fallback when the params class has no public copy constructor: only width and height
            // survive, so margins and layout rules are lost.
            return new ViewGroup.LayoutParams(params);
        }
    }
}
