package com.solmerel.memories.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.solmerel.memories.R;

/**
 * Draws a single fixed background image.
 */
public class CustomSacrificeView extends View {
    
    private Bitmap background;

    /**
     * 初始化背景图片
     * @param context 上下文
     * @param attrs 属性
     * @param defStyleAttr 样式
     */
    public CustomSacrificeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Decoded once per instance and held for the view's whole lifetime.
        background = BitmapFactory.decodeResource(getResources(), R.mipmap.bg2);
    }

    /**
     * 构造函数
     * @param context 上下文
     */
    public CustomSacrificeView(Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param attrs 属性
     */
    public CustomSacrificeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 绘制背景图片
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawn unscaled at the top-left, so the bitmap's pixel size decides what shows. Anything
        // beyond the view's bounds is cut off.
        canvas.drawBitmap(background, 0, 0, null);
    }
}
