/*
 * Builds GradientDrawable rectangles in code: solid fills, strokes, rounded corners and two-colour
 * linear gradients, from int colours or hex strings. Single corner radii and stroke widths given
 * as plain numbers pass through ScreenUtils.dip2px with the application instance, while float[]
 * radius arrays go to setCornerRadii unchanged. Most builders catch every exception and return the
 * drawable as configured up to the failure. A few return null instead, and the rest let exceptions
 * reach the caller. A lazily created shared instance is available through getInstance.
 */
package com.solmerel.memories.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.solmerel.memories.app.AppApplication;
import com.luck.picture.lib.tools.ScreenUtils;

public class ShapeUtils {
    /**
     * Shared instance, created on the first getInstance call and never cleared; later calls ignore
     * their context argument.
     */
    private static ShapeUtils instance = null;
    private Context context;

    public ShapeUtils(Context context) {
        // Keeps the application context rather than the caller's, so the shared instance does not
        // hold an Activity.
        this.context = context.getApplicationContext();
    }

    public static ShapeUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ShapeUtils(context);
        }
        return instance;
    }

    /**
     * 矩形，带圆角或不带
     *
     * @return
     */
    public Drawable createSolidRadiusDrawable(int color, int radius) {
        //创建drawable
        GradientDrawable gradientDrawable = new GradientDrawable();
        try {
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // radius is given in dp; for example, 8 becomes about 16 px on a density-2 screen.
            gradientDrawable.setCornerRadius(ScreenUtils.dip2px(AppApplication.getInstance(), radius));
            gradientDrawable.setColor(color);
        } catch (Exception ex) {
        }
        // Any failure is swallowed, and the drawable is returned with whatever was set before it.
        return gradientDrawable;
    }

    /**
     * 矩形，带圆角描边框
     *
     * @param strokeWidth  边框宽度
     * @param strokeColor  边框颜色
     * @param cornerRadius 圆角弧度
     * @return
     */
    public Drawable createStrokeRadiusDrawable(int strokeWidth, int strokeColor, int cornerRadius) {
        //创建drawable
        GradientDrawable gradientDrawable = new GradientDrawable();
        try {
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // Only the stroke and corners are set, so with no colour the inside stays unfilled.
            gradientDrawable.setStroke(ScreenUtils.dip2px(AppApplication.getInstance(), strokeWidth), strokeColor);
            gradientDrawable.setCornerRadius(ScreenUtils.dip2px(AppApplication.getInstance(), cornerRadius));
        } catch (Exception ex) {
        }
        return gradientDrawable;
    }

    /**
     * 矩形，带圆角描边框
     *
     * @param strokeWidth  边框宽度
     * @param strokeColor  边框颜色
     * @param solidColor   背景色
     * @param cornerRadius 圆角弧度
     * @return
     */
    public Drawable createStrokeRadiiDrawable(float strokeWidth, int strokeColor, int solidColor, float[] cornerRadius) {
        //创建drawable
        GradientDrawable gradientDrawable = new GradientDrawable();
        try {
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // A colour int of 0, fully transparent black, skips the stroke; likewise, a solidColor
            // of 0 leaves no fill.
            if (strokeColor != 0) {
                gradientDrawable.setStroke(ScreenUtils.dip2px(AppApplication.getInstance(), strokeWidth), strokeColor);
            }
            if (solidColor != 0) {
                gradientDrawable.setColor(solidColor);
            }
            // cornerRadius is used as given, in pixels, and needs eight values: the x and y radii
            // for top-left, top-right, bottom-right and bottom-left.
            gradientDrawable.setCornerRadii(cornerRadius);
        } catch (Exception ex) {
        }
        return gradientDrawable;
    }

    /**
     * 矩形，带圆角描边框，颜色为十六进制字符串
     *
     * @param strokeWidth  边框宽度
     * @param strokeColor  边框颜色
     * @param solidColor   背景色
     * @param cornerRadius 圆角弧度
     * @return
     */
    public Drawable createHexStrokeRadiusDrawable(float strokeWidth, String strokeColor, String solidColor, int cornerRadius) {
        //创建drawable
        GradientDrawable gradientDrawable = new GradientDrawable();
        try {
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // An empty or null hex string skips that part. A string Color.parseColor cannot parse
            // throws, which is caught below and leaves the drawable partly set.
            if (!TextUtils.isEmpty(strokeColor)) {
                gradientDrawable.setStroke(ScreenUtils.dip2px(AppApplication.getInstance(), strokeWidth), Color.parseColor(strokeColor));
            }
            if (!TextUtils.isEmpty(solidColor)) {
                gradientDrawable.setColor(Color.parseColor(solidColor));
            }
            // The corner radius is set last, so a stroke or fill colour that fails to parse also
            // leaves the corners square.
            gradientDrawable.setCornerRadius(ScreenUtils.dip2px(AppApplication.getInstance(), cornerRadius));
        } catch (Exception ex) {
        }
        return gradientDrawable;
    }

    /**
     * 矩形，带圆角描边框，背景为水平渐变，颜色为十六进制字符串
     *
     * @param strokeWidth  边框宽度
     * @param strokeColor  边框颜色
     * @param startColor   渐变起始色
     * @param endColor     渐变结束色
     * @param cornerRadius 圆角弧度
     * @return
     */
    public Drawable createHexStrokeGradientDrawable(float strokeWidth, String strokeColor, String startColor, String endColor, int cornerRadius) {
        //创建drawable
        GradientDrawable gradientDrawable = new GradientDrawable();
        try {
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            if (!TextUtils.isEmpty(strokeColor)) {
                gradientDrawable.setStroke(ScreenUtils.dip2px(AppApplication.getInstance(), strokeWidth), Color.parseColor(strokeColor));
            }
            // The gradient is applied only when both ends are given; for example, "#FF0000" and
            // "#0000FF" run from red at the left edge to blue at the right.
            if (!TextUtils.isEmpty(startColor) && !TextUtils.isEmpty(endColor)) {
                int[] colors = {Color.parseColor(startColor), Color.parseColor(endColor)};
                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                gradientDrawable.setColors(colors);
            }
            // Also set last, so a bad stroke or gradient colour leaves the corners square.
            gradientDrawable.setCornerRadius(ScreenUtils.dip2px(AppApplication.getInstance(), cornerRadius));
        } catch (Exception ex) {
        }
        return gradientDrawable;
    }

    /**
     * 矩形，带圆角描边框
     *
     * @param strokeWidth  边框宽度
     * @param strokeColor  边框颜色
     * @param solidColor   背景色
     * @param cornerRadius 圆角弧度
     * @return
     */
    public Drawable createStrokeFillRadiiDrawable(int strokeWidth, int strokeColor, int solidColor, float[] cornerRadius) {
        //创建drawable
        GradientDrawable gradientDrawable = new GradientDrawable();
        try {
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            if (strokeColor != 0) {
                // Same steps as createStrokeRadiiDrawable, but with an int stroke width.
                gradientDrawable.setStroke(ScreenUtils.dip2px(AppApplication.getInstance(), strokeWidth), strokeColor);
            }
            if (solidColor != 0) {
                gradientDrawable.setColor(solidColor);
            }
            gradientDrawable.setCornerRadii(cornerRadius);
        } catch (Exception ex) {
        }
        return gradientDrawable;
    }

    /**
     * 矩形，带圆角描边框，颜色为十六进制字符串
     *
     * @param strokeWidth  边框宽度
     * @param strokeColor  边框颜色
     * @param solidColor   背景色
     * @param cornerRadius 圆角弧度
     * @return
     */
    public Drawable createHexBorderDrawable(int strokeWidth, String strokeColor, String solidColor, int cornerRadius) {
        //创建drawable
        GradientDrawable gradientDrawable = new GradientDrawable();
        try {
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // Same as createHexStrokeRadiusDrawable, but with an int stroke width.
            if (!TextUtils.isEmpty(strokeColor)) {
                gradientDrawable.setStroke(ScreenUtils.dip2px(AppApplication.getInstance(), strokeWidth), Color.parseColor(strokeColor));
            }
            if (!TextUtils.isEmpty(solidColor)) {
                gradientDrawable.setColor(Color.parseColor(solidColor));
            }
            gradientDrawable.setCornerRadius(ScreenUtils.dip2px(AppApplication.getInstance(), cornerRadius));
        } catch (Exception ex) {
        }
        return gradientDrawable;
    }

    /**
     * 矩形，半圆角
     *
     * @return
     */
    public Drawable createSolidRadiiDrawable(int solidColor, float[] cornerRadius) {
        //创建drawable
        GradientDrawable gradientDrawable = new GradientDrawable();
        try {
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // The corner radii go in unconverted, so callers pass pixel values in the eight-value
            // order.
            gradientDrawable.setCornerRadii(cornerRadius);
            gradientDrawable.setColor(solidColor);
        } catch (Exception ex) {
        }
        return gradientDrawable;
    }

    /**
     * 指定每个元素的大小，并且指定圆角
     *
     * @param solidColor
     * @param leftTop
     * @param rightTop
     * @param rightBottom
     * @param leftBottom
     * @return GradientDrawable.RECTANGLE矩形
     */
    public Drawable createPerCornerDrawable(int solidColor, int leftTop, int rightTop, int rightBottom, int leftBottom) {
        //创建drawable
        GradientDrawable gradientDrawable = new GradientDrawable();
        try {
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            float[] radii = new float[8];
            // Each corner's x and y radii share one value, in the order setCornerRadii expects:
            // top-left, top-right, bottom-right, bottom-left.
            radii[0] = radii[1] = leftTop;
            radii[2] = radii[3] = rightTop;
            radii[4] = radii[5] = rightBottom;
            radii[6] = radii[7] = leftBottom;
            // Unlike the array variants, every entry is converted from dp; for example, (8, 8, 0,
            // 0) rounds only the top corners, each by 8 dp.
            for (int i = 0; i < radii.length; i++) {
                radii[i] = ScreenUtils.dip2px(AppApplication.getInstance(), radii[i]);
            }
            gradientDrawable.setCornerRadii(radii);
            gradientDrawable.setColor(solidColor);
        } catch (Exception ex) {
        }
        return gradientDrawable;
    }

    /**
     * 创建渐变drawable
     *
     * @param colors            渐变色数组
     * @param gradientDirection 渐变方向，为GradientDrawable中的方向
     * @param radius            圆角数组
     * @return
     */
    public Drawable createGradient(int[] colors, GradientDrawable.Orientation gradientDirection, float[] radius) {
        // Unlike most builders here, this has no try block, so any exception reaches the caller.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // gradientDirection picks the axis; for example, TOP_BOTTOM puts colors[0] at the top, and
        // setColors spreads the entries evenly.
        gradientDrawable.setOrientation(gradientDirection);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setColors(colors);
        gradientDrawable.setCornerRadii(radius);
        return gradientDrawable;
    }

    /**
     * @param aColorStart 渐变起始色
     * @param aColorEnd   渐变结束色
     * @return GradientDrawable.RECTANGLE矩形
     */
    @SuppressLint("WrongConstant")
    public Drawable createHorizontalGradient(int aColorStart, int aColorEnd) {
        //[漸層]水平漸變
        try {
            // Both colours are plain ints, so there is no empty check; the result is a
            // square-cornered rectangle, or null if construction throws.
            int aColors[] = {aColorStart, aColorEnd};
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, aColors);
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            return drawable;
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * 矩形，水平渐变，带圆角
     *
     * @param colorStart   渐变起始色
     * @param colorEnd     渐变结束色
     * @param cornerRadius 圆角弧度
     * @return GradientDrawable.RECTANGLE矩形
     */
    @SuppressLint("WrongConstant")
    public Drawable createHorizontalGradientRadius(int colorStart, int colorEnd, int cornerRadius) {
        int[] colors = {colorStart, colorEnd};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // cornerRadius is converted from dp, while the Radii variant below passes its array
        // through unchanged.
        drawable.setCornerRadius(ScreenUtils.dip2px(AppApplication.getInstance(), cornerRadius));
        return drawable;
    }

    /**
     * 矩形，水平渐变，带圆角
     *
     * @param aColorStart
     * @param aColorEnd
     * @param aRadii      圆角数组
     * @return GradientDrawable.RECTANGLE矩形
     */
    @SuppressLint("WrongConstant")
    public Drawable createHorizontalGradientRadii(int aColorStart, int aColorEnd, float[] aRadii) {
        int[] colors = {aColorStart, aColorEnd};
        // Same horizontal gradient as createHorizontalGradientRadius, but aRadii is applied
        // unchanged in pixels and needs eight values.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setCornerRadii(aRadii);
        return drawable;
    }

    /**
     * 垂直带圆角
     *
     * @param colorStart
     * @param colorEnd
     * @param cornerRadius
     * @return
     */
    @SuppressLint("WrongConstant")
    public Drawable createVerticalGradientRadius(int colorStart, int colorEnd, int cornerRadius) {
        int[] colors = {colorStart, colorEnd};
        // TOP_BOTTOM places colorStart at the top edge and colorEnd at the bottom.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setCornerRadius(ScreenUtils.dip2px(AppApplication.getInstance(), cornerRadius));
        return drawable;
    }

    /**
     * TOP_BOTTOM,tlRadius, trRadius, brRadius, blRadius分别左上、右上、右下、左下
     *
     * @param startColor
     * @param endColor
     * @return
     */
    @SuppressLint("WrongConstant")
    public Drawable createVerticalGradientRadii(int startColor, int endColor, float[] tlRadius) {
        int[] colors = {startColor, endColor};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // The array is applied unchanged as the radii of all four corners, in pixels.
        drawable.setCornerRadii(tlRadius);
        return drawable;
    }

    /**
     * 创建渐变drawable
     *
     * @param colorStart  渐变起始色
     * @param colorEnd    渐变结束色
     * @param orientation 渐变方向，为GradientDrawable中的方向
     * @param radii       圆角数组
     * @return
     */
    @SuppressLint("WrongConstant")
    public Drawable createGradientRadii(int colorStart, int colorEnd, GradientDrawable.Orientation orientation, float[] radii) {
        try {
            int[] colors = {colorStart, colorEnd};
            // Any exception is caught and yields null instead of a drawable.
            GradientDrawable drawable = new GradientDrawable(orientation, colors);
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            drawable.setCornerRadii(radii);
            return drawable;
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * 水平渐变，颜色为十六进制字符串
     */
    @SuppressLint("WrongConstant")
    public Drawable createHorizontalHexGradient(String startHex, String endHex) {
        try {
            // Returns null when startHex consists of digits only or endHex is empty; a hex string
            // that Color.parseColor rejects also ends in null through the catch.
            if (TextUtils.isDigitsOnly(startHex) || TextUtils.isEmpty(endHex)) {
                return null;
            }
            // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; for example, "#80FF0000"
            // gives a half-transparent red start.
            int[] colors = {Color.parseColor(startHex), Color.parseColor(endHex)};
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            return drawable;
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * 水平渐变drawable
     *
     * @param startHex     渐变起始色
     * @param endHex       渐变终止色
     * @param cornerRadius 圆角角度
     * @return
     */
    @SuppressLint("WrongConstant")
    public Drawable createHorizontalHexGradientRadius(String startHex, String endHex, int cornerRadius) {
        // Same checks as createHorizontalHexGradient, but with no try block a rejected hex string
        // throws to the caller.
        if (TextUtils.isDigitsOnly(startHex) || TextUtils.isEmpty(endHex)) {
            return null;
        }
        int[] colors = {Color.parseColor(startHex), Color.parseColor(endHex)};
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // The radius is converted from dp, matching the other single-radius builders.
        drawable.setCornerRadius(ScreenUtils.dip2px(AppApplication.getInstance(), cornerRadius));
        return drawable;
    }

    public static Integer getColor(int idRes) {
        try {
            // Resolves idRes as a colour resource through the application instance.
            return ContextCompat.getColor(AppApplication.getInstance(), idRes);
        } catch (Throwable throwable) {
        }
        // If the lookup throws, idRes comes back unchanged, so a value that is already a colour
        // int passes straight through.
        return idRes;
    }

}
