/*
 * Turns each page about its centre line by an angle that grows with its distance from the middle.
 */
package com.example.viewpageranimationlib.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/** Pages tilt away in 3D like cards, up to 30 degrees, as they leave the centre. */
public class TabletTransformer implements ViewPager2.PageTransformer {

    private static final float MAX_ROTATION = 30f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages to the left (negative position) get a positive angle and all others a negative
        // one. For example, -0.5 gives 15 degrees, 0.5 gives -15, and ±1 gives the full 30.
        float rotation = (position < 0 ? MAX_ROTATION : -MAX_ROTATION) * Math.abs(position);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(rotation);
    }
}
