/*
 * Scales and fades each page according to its distance from the centre.
 */
package com.example.viewpageranimationlib.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/** The leaving page grows and fades out while the next one shrinks into place. */
public class ZoomOutTranformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        float scale = 1f + Math.abs(position);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Alpha works out to 1 - |position|. At 0.5 the page is scaled 1.5x and half opaque, at ±1
        // it is doubled and invisible, and beyond ±1 it stays hidden.
        page.setAlpha(position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
    }
}
