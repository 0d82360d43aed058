/*
 * Sets up a Paint for drawing a centred letter, bold when the letter was found in the index and
 * normal otherwise.
 */
package com.solmerel.memories.utils;

import android.graphics.Paint;
import android.graphics.Typeface;

/** Paint set-up for the letter headers of contact lists. */
public class PaintUtils {

    /**
     * Anti-aliased, centre-aligned text; bold for a letter found in the index (index >= 0),
     * normal for one that is not (-1). Callers set size and colour afterwards.
     */
    public static void applyIndexStyle(Paint paint, int index) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // The lookup result picks the weight, so any index of zero or more is bold.
        paint.setTypeface(index >= 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
