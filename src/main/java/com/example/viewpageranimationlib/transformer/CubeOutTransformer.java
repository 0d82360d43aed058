/*
 * Rotates each page about its vertical axis in proportion to its offset from the centre.
 */
package com.example.viewpageranimationlib.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/** Pages turn like the outside faces of a rotating cube. */
public class CubeOutTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // The left page pivots on its right edge and the right page on its left edge, so both turn
        // about the seam between them. Position -0.5 gives -45 degrees, and at ±1 a page is
        // edge-on at 90.
        page.setPivotX(position < 0f ? page.getWidth() : 0f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(90f * position);
    }
}
