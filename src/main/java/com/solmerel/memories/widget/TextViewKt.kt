/*
 * Helpers that load drawables by resource id and give a TextView's compound drawables one fixed
 * size. For each side, sizeDrawable takes either the given resource or the drawable already on
 * that side, sets its bounds, and applies all four through setCompoundDrawables, which uses the
 * bounds as set.
 */
package com.solmerel.memories.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.drawable(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

fun View.drawable(@DrawableRes id: Int): Drawable? {
    return context.drawable(id)
}

/**
 * A non-zero id wins. Otherwise the current drawable at index 0 to 3 (left, top, right, bottom) is
 * used, and that may be null.
 */
private fun findDrawable(@DrawableRes drawableRes: Int, index: Int, textView: TextView): Drawable? =
    when {
        drawableRes != 0 -> textView.drawable(drawableRes)
        textView.compoundDrawables.isNotEmpty() -> textView.compoundDrawables[index]
        else -> null
    }


fun TextView.sizeDrawable(
    width: Int, height: Int,
    @DrawableRes leftDrawable: Int = 0,
    @DrawableRes topDrawable: Int = 0,
    @DrawableRes rightDrawable: Int = 0,
    @DrawableRes bottomDrawable: Int = 0
): TextView {
    // All sides share one Rect, so width 24 and height 24 give each drawable the bounds (0, 0, 24,
    // 24).
    val rect = Rect(0, 0, width, height)
    val left = findDrawable(leftDrawable, 0, this)
    left?.bounds = rect
    val top = findDrawable(topDrawable, 1, this)
    top?.bounds = rect
    val right = findDrawable(rightDrawable, 2, this)
    right?.bounds = rect
    val bottom = findDrawable(bottomDrawable, 3, this)
    bottom?.bounds = rect
    setCompoundDrawables(left, top, right, bottom)
    return this
}
