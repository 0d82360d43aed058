/*
 * A ViewPager whose swiping can be turned off. While scrollBanned is true, both touch hooks return
 * false, so the pager neither takes drags away from its children nor handles touches itself.
 * Otherwise it behaves as a plain ViewPager. The flag starts from the ScrollViewPager styleable
 * and can be changed later through the public field.
 */
package com.solmerel.memories.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.solmerel.memories.R;

/**
 * 能够禁用滑动的ViewPager
 */

public class BanScrollViewPager extends ViewPager {

    /**
     * 是否拦截滑动
     */
    public boolean scrollBanned;

    public BanScrollViewPager(@NonNull Context context,
                              @Nullable
                                      AttributeSet attrs) {

        super(context, attrs);

        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.ScrollViewPager);

        // Index 0 is the first attribute declared in R.styleable.ScrollViewPager; the flag stays
        // false when the attribute is absent or attrs is null.
        scrollBanned = typedArray.getBoolean(0, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Returning false leaves touches with child views, so a horizontal drag never turns into a
        // page swipe.
        if (scrollBanned) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Not consuming the event here means the pager's own drag handling never runs while
        // banned.
        if (scrollBanned) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }

    }

}
