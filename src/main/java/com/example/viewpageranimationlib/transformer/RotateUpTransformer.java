/*
 * Tilts pages in the plane of the screen by 15 degrees for each page of offset.
 */
package com.example.viewpageranimationlib.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/** Pages swing in and out around their top-centre point. */
public class RotateUpTransformer implements ViewPager2.PageTransformer {

    private static final float ROTATION = -15f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(0f);
        page.setTranslationX(0f);
        // Position 1 gives -15 degrees and -1 gives 15. With the pivot at the top, the bottom of
        // each side page swings away from the centre.
        page.setRotation(ROTATION * position);
    }
}
