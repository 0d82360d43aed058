/*
 * TextView that builds its own background from shape settings (fill, stroke, corners, ripple,
 * gradient) and can paint colored lines along its top and bottom edges. Values come from XML in
 * init, or later through the properties or setup. Each property setter immediately rebuilds the
 * background or resizes the drawables. onMeasure works out the two line rectangles from the
 * measured size, and onDraw paints them over the text.
 */
package com.solmerel.memories.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.solmerel.memories.R
import com.solmerel.memories.utils.DensityUtils

@Suppress("unused")
open class ShapeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Assigns every listed property in one call, and arguments left out keep their current values.
     * Each assignment still runs its setter, and the final updateBackground reflects the full set.
     * The gradient properties are not parameters here, so they stay unchanged.
     */
    fun setup(
        mDrawableWidth: Int = this.mDrawableWidth,
        mDrawableHeight: Int = this.mDrawableHeight,
        mSolid: Int = this.mSolid,
        mStroke: Int = this.mStroke,
        mStrokeWidth: Int = this.mStrokeWidth,
        mCorner: Int = this.mCorner,
        mEnableRipple: Boolean = this.mEnableRipple,
        mRippleColor: Int = this.mRippleColor,
        mTopLineColor: Int = this.mTopLineColor,
        mBottomLineColor: Int = this.mBottomLineColor,
        mLineSize: Int = this.mLineSize,
    ) {
        this.mDrawableWidth = mDrawableWidth
        this.mDrawableHeight = mDrawableHeight
        this.mSolid = mSolid
        this.mStroke = mStroke
        this.mStrokeWidth = mStrokeWidth
        this.mCorner = mCorner
        this.mEnableRipple = mEnableRipple
        this.mRippleColor = mRippleColor
        this.mTopLineColor = mTopLineColor
        this.mBottomLineColor = mBottomLineColor
        this.mLineSize = mLineSize
        updateBackground()
    }

    /**
     * The width and height setters each pass both current sizes to sizeDrawable, so setting one
     * while the other is still 0 passes a zero dimension.
     */
    var mDrawableWidth = 0
        set(value) {
            field = value
            sizeDrawable(value, mDrawableHeight)
        }
    var mDrawableHeight = 0
        set(value) {
            field = value
            sizeDrawable(mDrawableWidth, value)
        }
    /**
     * Each remaining setter rebuilds the background right away, so changing several values in a
     * row rebuilds it once per change.
     */
    var mSolid = 0
        set(value) {
            field = value
            updateBackground()
        }
    var mStroke = 0
        set(value) {
            field = value
            updateBackground()
        }
    var mStrokeWidth = 0
        set(value) {
            field = value
            updateBackground()
        }
    var mCorner = 0
        set(value) {
            field = value
            updateBackground()
        }
    var mEnableRipple = true
        set(value) {
            field = value
            updateBackground()
        }
    var mRippleColor = Color.parseColor("#88999999")
        set(value) {
            field = value
            updateBackground()
        }
    var mTopLineColor = 0
        set(value) {
            field = value
            updateBackground()
        }
    var mBottomLineColor = 0
        set(value) {
            field = value
            updateBackground()
        }
    /**
     * Thickness in pixels of both edge lines, 1dp by default. Only onMeasure reads it, so a new
     * value takes effect after the next measure pass.
     */
    var mLineSize = DensityUtils.dp2px(1)
        set(value) {
            field = value
            updateBackground()
        }
    var mGradientStartColor = 0
        set(value) {
            field = value
            updateBackground()
        }
    var mGradientEndColor = 0
        set(value) {
            field = value
            updateBackground()
        }
    var mGradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT
        set(value) {
            field = value
            updateBackground()
        }

    init {
        // Every assignment below runs through the property setters, so the background may be
        // rebuilt several times during construction. Each read falls back to the value already
        // held.
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.ShapeTextView
        )
        mDrawableWidth = array.getDimensionPixelSize(
            R.styleable.ShapeTextView_drawableWidth, mDrawableWidth
        )
        mDrawableHeight = array.getDimensionPixelSize(
            R.styleable.ShapeTextView_drawableHeight, mDrawableHeight
        )

        // drawableSize > drawableWidth/drawableHeight
        val leastDrawableSize = array.getDimensionPixelSize(
            R.styleable.ShapeTextView_drawableSize, 0
        )
        if (leastDrawableSize != 0) {
            mDrawableWidth = leastDrawableSize
            mDrawableHeight = leastDrawableSize
        }

        mSolid = array.getColor(R.styleable.ShapeTextView_solid, mSolid)
        mStroke = array.getColor(R.styleable.ShapeTextView_stroke, mStroke)
        mStrokeWidth = array.getDimensionPixelSize(
            R.styleable.ShapeTextView_strokeWidth, mStrokeWidth
        )
        mCorner = array.getDimensionPixelSize(R.styleable.ShapeTextView_corner, mCorner)
        mEnableRipple = array.getBoolean(R.styleable.ShapeTextView_enableRipple, mEnableRipple)
        mRippleColor = array.getColor(R.styleable.ShapeTextView_rippleColor, mRippleColor)

        mTopLineColor = array.getColor(R.styleable.ShapeTextView_topLineColor, mTopLineColor)
        mBottomLineColor =
            array.getColor(R.styleable.ShapeTextView_bottomLineColor, mBottomLineColor)
        mLineSize = array.getDimensionPixelSize(R.styleable.ShapeTextView_lineSize, mLineSize)

        mGradientStartColor = array.getColor(R.styleable.ShapeTextView_gradientStartColor, 0)
        mGradientEndColor = array.getColor(R.styleable.ShapeTextView_gradientEndColor, 0)
        // The integer maps by position onto GradientDrawable.Orientation. The default,
        // LEFT_RIGHT's ordinal 6, maps back to LEFT_RIGHT, and 7 or any unlisted value gives
        // TL_BR.
        mGradientOrientation =
            when (array.getInt(
                R.styleable.ShapeTextView_gradientOrientation,
                GradientDrawable.Orientation.LEFT_RIGHT.ordinal
            )) {
                0 -> GradientDrawable.Orientation.TOP_BOTTOM
                1 -> GradientDrawable.Orientation.TR_BL
                2 -> GradientDrawable.Orientation.RIGHT_LEFT
                3 -> GradientDrawable.Orientation.BR_TL
                4 -> GradientDrawable.Orientation.BOTTOM_TOP
                5 -> GradientDrawable.Orientation.BL_TR
                6 -> GradientDrawable.Orientation.LEFT_RIGHT
                else -> GradientDrawable.Orientation.TL_BR
            }

        // The attribute array must be released after the last read and not used afterwards.
        array.recycle()

        // drawable setSize
        if (mDrawableWidth != 0 && mDrawableHeight != 0) {
            sizeDrawable(mDrawableWidth, mDrawableHeight)
        }

        // init bg
        updateBackground()
    }

    /**
     * These are initialized after the init block because Kotlin runs initializers in declaration
     * order, so nothing called during init may use them.
     */
    val topLine = Rect(0, 0, 0, 0)
    val bottomLine = Rect(0, 0, 0, 0)

    fun updateBackground() {
        // Corner, stroke width and ripple alone never trigger a rebuild. When all four colors are
        // 0, the current background is kept rather than cleared.
        if (mSolid != 0 || mStroke != 0 || mGradientEndColor != 0 || mGradientStartColor != 0) {
            val drawable = createDrawable(
                mSolid, mCorner.toFloat(), mStroke, mStrokeWidth, mEnableRipple, mRippleColor,
                mGradientStartColor,
                mGradientEndColor,
                mGradientOrientation
            )
            setBackgroundDrawable(drawable)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The lines are drawn after super.onDraw so they sit above the text, using the view's own
        // paint with its color replaced.
        if (mTopLineColor != 0) {
            paint.color = mTopLineColor
            canvas.drawRect(topLine, paint)
        }
        if (mBottomLineColor != 0) {
            paint.color = mBottomLineColor
            canvas.drawRect(bottomLine, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The rectangles span the full measured width and ignore padding. For 200×48 and lineSize
        // 3, topLine is (0,0,200,3) and bottomLine is (0,45,200,48).
        topLine.right = measuredWidth
        topLine.bottom = mLineSize
        bottomLine.top = measuredHeight - mLineSize
        bottomLine.right = measuredWidth
        bottomLine.bottom = measuredHeight
    }
}
