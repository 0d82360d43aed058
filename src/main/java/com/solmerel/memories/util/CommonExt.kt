/*
 * Small shared helpers: outline providers that round chosen corners of a view, a tolerant
 * reformatting of server times, and a conversion of key-value pairs into a Bundle. The outline
 * helpers share roundRect, which widens the rectangle past the view on the unrounded side. The
 * providers compute the rectangle from the view's size each time an outline is requested.
 */
package com.solmerel.memories.util

import android.graphics.Outline
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewOutlineProvider
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

/** Which corners of a view get rounded. */
enum class RadiusType { ALL, TOP, BOTTOM, LEFT, RIGHT }

/** The corner types in the order binding attributes index them (cornerRadiusType 0..4). */
fun getRadiusTypes(): Array<RadiusType> = RadiusType.values()

private fun roundRect(outline: Outline, left: Int, top: Int, right: Int, bottom: Int, radius: Float, type: RadiusType) {
    // Example: radius 12.7 gives r = 13; for TOP on a 100 px tall view the rectangle ends at 113,
    // so the bottom corners' curves fall entirely outside the view.
    val r = radius.toInt() + 1
    when (type) {
        // the unrounded side is pushed past the view's edge, so only the wanted corners show
        RadiusType.ALL -> outline.setRoundRect(left, top, right, bottom, radius)
        RadiusType.TOP -> outline.setRoundRect(left, top, right, bottom + r, radius)
        RadiusType.BOTTOM -> outline.setRoundRect(left, top - r, right, bottom, radius)
        RadiusType.LEFT -> outline.setRoundRect(left, top, right + r, bottom, radius)
        RadiusType.RIGHT -> outline.setRoundRect(left - r, top, right, bottom, radius)
    }
}

/** Rounds the view's corners of the given type with the radius (px). */
fun getRoundCornerOutline(radius: Float, type: RadiusType): ViewOutlineProvider =
    object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            roundRect(outline, 0, 0, view.width, view.height, radius, type)
        }
    }

/** As getRoundCornerOutline, on the view's area inside its padding. */
fun getRoundCornerOutlineWithPadding(radius: Float, type: RadiusType): ViewOutlineProvider =
    object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Padding shrinks the rectangle on each side, so the corners round the content area
            // while the padding lies outside the outline.
            roundRect(
                outline, view.paddingLeft, view.paddingTop,
                view.width - view.paddingRight, view.height - view.paddingBottom, radius, type
            )
        }
    }

/**
 * A server time ("yyyy-MM-dd HH:mm:ss", or a shorter prefix of it) in the given pattern;
 * text that is not such a time comes back unchanged.
 */
fun reformatDate(time: String?, pattern: String): String {
    // Null or blank input gives an empty string, not the input itself.
    if (time.isNullOrBlank()) return ""
    val patterns = arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")
    for (p in patterns) {
        // Longer patterns come first; a 10-character value skips the two time patterns and is
        // tried only as yyyy-MM-dd.
        if (time.length >= p.length) {
            try {
                val parser = SimpleDateFormat(p, Locale.getDefault())
                // Non-lenient parsing makes a value such as month 13 throw instead of rolling into
                // the next year, and the loop moves on to the next pattern.
                parser.isLenient = false
                // Only the first p.length characters are parsed, so anything after the seconds is
                // ignored.
                val date = parser.parse(time.substring(0, p.length)) ?: continue
                return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
            } catch (e: Exception) {
                // try the next, shorter pattern
            }
        }
    }
    // Example: "abc" matches no pattern and is returned as it was.
    return time
}

/** The pairs as fragment arguments; values of other types than those below are refused. */
fun Array<out Pair<String, Any?>>.toBundle(): Bundle {
    val bundle = Bundle(size)
    for ((key, value) in this) {
        when (value) {
            // Branch order matters: String comes before CharSequence, Bundle before Parcelable,
            // and the arrays before Serializable, since each later type also covers the earlier
            // ones. null is stored as a String entry.
            null -> bundle.putString(key, null)
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is Short -> bundle.putShort(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> throw IllegalArgumentException("Unsupported bundle value type for key \"$key\": ${value.javaClass.name}")
        }
    }
    return bundle
}
