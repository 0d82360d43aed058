/*
 * Builds a rectangular GradientDrawable with a corner radius, a stroke and either a solid color or
 * a two-color gradient, and can wrap it in a RippleDrawable for touch feedback. The View overload
 * only forwards every argument to the Context version through the view's context.
 */
package com.solmerel.memories.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.view.View

/**
 * 创建Button的纯色、圆角等背景
 * @param color ：背景色
 * @param radius ：圆角弧度
 * @param strokeColor ：边框颜色
 * @param strokeWidth ：边框宽度
 * @param enableRipple ：是否添加波纹效果
 * @param rippleColor ：波纹颜色
 * @param gradientStartColor ：渐变开始颜色
 * @param gradientEndColor ：渐变结束颜色
 * @param gradientOrientation ：渐变方向
 *
 */
fun Context.createDrawable(
    color: Int = 0,
    radius: Float = 0F,
    strokeColor: Int = Color.TRANSPARENT,
    strokeWidth: Int = 0,
    enableRipple: Boolean = true,
    rippleColor: Int = Color.parseColor("#88999999"),
    gradientStartColor: Int = 0,
    gradientEndColor: Int = 0,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
): Drawable {
    val drawable = GradientDrawable()
    drawable.cornerRadius = radius
    // With the default stroke width of 0, no border is drawn.
    drawable.setStroke(strokeWidth, strokeColor)
    drawable.gradientType = GradientDrawable.RECTANGLE
    // The solid fill is used only when both gradient colors keep their default of 0. If either one
    // is non-zero, the gradient wins and color is ignored, so a start of 0 with an end of red
    // fades from transparent to red.
    if (gradientStartColor == 0 && gradientEndColor == 0)
        drawable.setColor(color)
    else {
        drawable.orientation = gradientOrientation
        drawable.colors = intArrayOf(gradientStartColor, gradientEndColor)
    }
    // RippleDrawable exists from API 21 on. Below that, or when enableRipple is false, the plain
    // shape is returned. Otherwise the shape becomes the ripple's content, with no separate mask.
    return if (Build.VERSION.SDK_INT >= 21 && enableRipple)
        RippleDrawable(ColorStateList.valueOf(rippleColor), drawable, null)
    else drawable
}

fun View.createDrawable(
    color: Int = 0,
    radius: Float = 0F,
    strokeColor: Int = Color.TRANSPARENT,
    strokeWidth: Int = 0,
    enableRipple: Boolean = true,
    rippleColor: Int = Color.parseColor("#88999999"),
    gradientStartColor: Int = 0,
    gradientEndColor: Int = 0,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT
): Drawable {
    // The !! throws if the view has no context.
    return context!!.createDrawable(
        color,
        radius,
        strokeColor,
        strokeWidth,
        enableRipple,
        rippleColor,
        gradientStartColor,
        gradientEndColor,
        gradientOrientation
    )
}
