/*
 * Data-binding adapters that let layout XML load images into ImageViews, clip any View to a
 * rounded outline, and switch off a RecyclerView's item animator. The binding framework calls each
 * static method when its attribute appears in a layout.
 */
package com.solmerel.memories.utils.binding

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solmerel.memories.util.getRadiusTypes
import com.solmerel.memories.util.getRoundCornerOutline
import com.solmerel.memories.util.getRoundCornerOutlineWithPadding
import com.solmerel.memories.util.loadCircleImage
import com.solmerel.memories.util.loadImage

object CustomBindAdapter {

    /**
     * Passes the url straight to the loadImage extension, including null, so any null handling
     * happens there.
     */
    @JvmStatic
    @BindingAdapter("imageUrl")
    fun loadImageUrl(view: ImageView, url: String?) {
        view.loadImage(url)
    }

    @JvmStatic
    @BindingAdapter("circleImageUrl")
    fun loadCircleImageUrl(view: ImageView, url: String?) {
        view.loadCircleImage(url)
    }

    /**
     * Because requireAll is false, the attributes may be set separately. cornerRadiusType indexes
     * the list from getRadiusTypes(), so it must lie within that list's range. clipToOutline makes
     * the view draw inside the chosen outline.
     */
    @JvmStatic
    @BindingAdapter(
        value = ["cornerRadiusSize", "cornerRadiusType", "usePadding"],
        requireAll = false
    )
    fun setRoundCornerOutline(
        view: View,
        cornerRadiusSize: Float,
        cornerRadiusType: Int = 0,
        usePadding: Boolean = false
    ) {
        view.outlineProvider = if (usePadding) {
            getRoundCornerOutlineWithPadding(cornerRadiusSize, getRadiusTypes()[cornerRadiusType])
        } else {
            getRoundCornerOutline(cornerRadiusSize, getRadiusTypes()[cornerRadiusType])
        }
        view.clipToOutline = true
    }

    // Disable recycler view item animation
    @JvmStatic
    @BindingAdapter("simpleItemAnimator")
    fun setSupportsChangeAnimations(view: RecyclerView, visible: Boolean?) {
        // A false value removes the item animator, and true leaves it as it is.
        if (!visible!!) {
            view.itemAnimator = null
            if (view.itemAnimator is SimpleItemAnimator) {
                (view.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
    }

}
