package com.solmerel.memories.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Draws the image clipped to an oval that fills the whole view.
 */
public class CustomOvalImageView extends AppCompatImageView {
    public static final int TYPE_OVAL = 2;

    private int roundRadius;

    public static final int DEFAULT_RADIUS = 10;

    private Paint paint;

    private BitmapShader shader;

    private Matrix matrix;

    private RectF bounds;

    /**
     * 构造函数
     * @param context 上下文
     * @param attrs 属性
     * @param defStyleAttr 样式
     */
    public CustomOvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * 运行时直接创建，调用两个参数的构造函数
     * @param context 上下文
     */
    public CustomOvalImageView(Context context) {
        this(context, null);
    }

    /**
     * 调用三个参数的构造函数
     * @param context 上下文
     * @param attrs 属性
     */
    public CustomOvalImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int getType() {
        return TYPE_OVAL;
    }

    /**
     * 通过 Drawable 获取到 Bitmap
     * @param drawable 可操作图
     * @return 位图
     */
    private Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned as is. Any other drawable is rendered into a
        // new ARGB_8888 bitmap at its intrinsic size, or at the view size when it has none.
        if (drawable instanceof BitmapDrawable)
            return ((BitmapDrawable) drawable).getBitmap();

        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(1, getWidth());
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(1, getHeight());

        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * 配置画笔属性
     */
    private void initPaint() {
        //初始化画笔
        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿

        matrix = new Matrix();
        roundRadius = DEFAULT_RADIUS;
    }

    /**
     * 将DP转为Px像素
     * @return 返回
     */
    public int dpToPx(int pv) {
        // The cast truncates: 3 dp at density 1.5 is 4.5, which is returned as 4.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pv,
                getResources().getDisplayMetrics());
    }

    /**
     * 获取圆角半径
     * @return 返回获取圆角值
     */
    public int getRoundRadius() {
        return roundRadius;
    }

    /**
     * 绘制椭圆形状
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) return;//如果ImageView没有设置图片不做任何操作

        // The shader is rebuilt on every draw, so a non-bitmap drawable is re-rendered each time.
        updateShader();//动态的将Bitmap的BitmapShader绘制设备

        canvas.drawOval(bounds, paint);
    }

    /**
     * 获取ImageView中设置的图片，并加工为BitmapShader着色
     */
    private void updateShader() {
        Drawable drawable = getDrawable();

        if (drawable == null) return;

        Bitmap bitmap = toBitmap(drawable);

        //设置着色器
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        //将要绘制的Bitmap的宽高分别去匹配ImageView的宽高，得到的放大或缩小的比例
        float frameView = Math.max(getWidth() * 1.0f/bitmap.getWidth(), getHeight() * 1.0f/bitmap.getHeight());

        //将 Matrix 织入绘制设备
        matrix.setScale(frameView, frameView);
        // The larger ratio makes the image cover both sides, anchored at the top-left. For
        // example, a 100x100 bitmap in a 200x100 view scales by 2 and only its top half shows.
        shader.setLocalMatrix(matrix);//设置变换矩阵
        paint.setShader(shader);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 尺寸变化时更新绘制区域
     * @param w 宽
     * @param h 长
     * @param oldw 旧宽
     * @param oldh 旧长
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The oval follows the full view size, and onDraw reads these bounds.
        bounds = new RectF(0, 0, getWidth(), getHeight());
    }

    /**
     * 设置圆角半径
     * @param roundRadius 半径
     */
    public void setRoundRadius(int roundRadius) {
        // Redraws only when the value actually changes.
        if (this.roundRadius != roundRadius) {
            this.roundRadius = roundRadius;
            invalidate();//刷新
        }
    }
}
