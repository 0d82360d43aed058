/*
 * Reserves a band above each RecyclerView row that starts a new group of contacts and paints that
 * group's index tag in it. setContactData supplies the list and the index string that both
 * getItemOffsets and onDraw read, and until it is called both treat every row as headerless.
 * getItemOffsets opens the space and onDraw fills it through drawHeader, so the two must agree on
 * which positions get a header. Position 0 never gets one, position 1 opens the first group, and a
 * later row opens a group when its tag differs from the row before.
 */
package com.solmerel.memories.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.bean.ContactBean;
import com.solmerel.memories.utils.DensityUtils2;
import com.solmerel.memories.utils.PaintUtils;

import java.util.List;

/**
 * 通讯录数据分区的索引标签布局
 */
public class CustomItemHeadDecoration extends RecyclerView.ItemDecoration {

    /**
     * Height in pixels of the band above a group's first row; getItemOffsets reserves it as the
     * top inset and drawHeader fills that band.
     */
    private static final int HEAD_HEIGHT = 80;

    /**
     * Reused by every drawHeader call to receive a child's decorated bounds, so no Rect is
     * allocated per header.
     */
    private final Rect bounds = new Rect();

    private List<ContactBean> contacts;

    /**
     * drawHeader receives a tag's position in this string (String.indexOf, so -1 for a tag it does
     * not contain) to choose the text style.
     */
    private String indexes;

    /*上下文*/
    private Context context;

    /*画笔*/
    private Paint paint;

    /**
     * 构造方法
     *
     * @param context   上下文
     */
    public CustomItemHeadDecoration(Context context) {
        this.context = context;

        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setDither(true);//防抖动
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The decorated bounds include the HEAD_HEIGHT top inset, so bounds.top is the top of the
     * reserved band, and only the bottom edge adds the child's rounded translationY. Example:
     * bounds.top 300 with no translation gives a bar from 300 to 380 and a text baseline at 354.
     * The paint aligns text to CENTER, so the 10 dp x value is the text's centre.
     */
    private void drawHeader(Canvas c, RecyclerView parent, View child, ContactBean item,int index) {
        int right = parent.getWidth();//获取控件宽度
        parent.getDecoratedBoundsWithMargins(child, bounds);
        int left = bounds.top;//获取要画的视图的顶部
        int buttom = Math.round(ViewCompat.getTranslationY(child)) + left + HEAD_HEIGHT;//获取要画的视图的底部

        paint.setColor(Color.parseColor("#F2F2F2"));//设置画笔的颜色
        c.drawRect(0, left, right, buttom, paint);

        // Called before the fixed size and colour are set, so those two win over any size or
        // colour it sets.
        PaintUtils.applyIndexStyle(paint, index);//按索引设置画笔
        paint.setTextSize(42);//设置文本尺寸
        paint.setColor(Color.parseColor("#9B9B9B"));//设置画笔颜色

        c.drawText(item.getIndexTag(), DensityUtils2.dp2px(context, 10), buttom - 26, paint);//画文本
    }

    /**
     * 采用方法更新数据
     *
     * @param list 数据
     * @param indexes  索引
     */
    public void setContactData(List<ContactBean> list, String indexes) {
        // Only stores the references and invalidates nothing, so the caller must trigger a new
        // layout and draw for changed headers to show.
        this.contacts = list;
        this.indexes = indexes;
    }

    /**
     * 处理索引标签绘制位置偏移
     *
     * @param outRect 偏移矩形
     * @param view 显示的内容view
     * @param parent RecyclerView
     * @param state RecyclerView状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取每个item的位置
        int dataSize = parent.getChildAdapterPosition(view);

        // Missing data, a position past the list, or -1 (RecyclerView.NO_POSITION) all fall back
        // to zero insets.
        if (contacts == null || contacts.size() == 0 ||contacts.size() <= dataSize || dataSize < 0) {
            //调用父类的方法，为每个Item设置间距 实现ItemOffsets的时候会把每个Item的间距都设置为0
            super.getItemOffsets(outRect, view, parent, state);
        } else {
            // Position 0 matches neither branch and gets no inset; position 1 gets one with no tag
            // comparison.
            if (dataSize == 1) {//索引区域一
                outRect.set(0, HEAD_HEIGHT, 0, 0);
            } else if (dataSize > 1) {//索引区域二+：  具体内容 索引分区
                if (TextUtils.isEmpty(contacts.get(dataSize).getIndexTag())) {
                    return;
                }
                // Example: tags A, A, B at positions 1 to 3 give insets at 1 and 3 only, because
                // position 2 repeats the tag of position 1.
                if (!contacts.get(dataSize).getIndexTag().equals(contacts.get(dataSize - 1).getIndexTag())) {
                    outRect.set(0, HEAD_HEIGHT, 0, 0);//每个Item有四个偏移值，这里只用到了top，用来指定分组栏的高度
                }
            }
        }
    }

    /**
     * 绘制索引标签（文字颜色区域）
     *
     * @param canvas 画布
     * @param parent RecyclerView
     * @param state RecyclerView状态
     */
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null) {
            return;
        }
        //设置整体布局的起点
        canvas.save();

        // Only attached children are visited, so headers are drawn just for rows currently laid
        // out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            // 获取 RecyclerView 中的每个子View
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // 获得当前条目对应的 position , 供我们对比使用
            int position = params.getViewLayoutPosition();

            if (contacts != null && contacts.size() != 0 && contacts.size() > position && position >= 0) {

                if (position == 1) {//索引区域一

                    // Unlike getItemOffsets, a null tag at position 1 skips drawing, so its
                    // reserved band stays blank.
                    if (contacts.get(position).getIndexTag() == null) {
                        continue;
                    }
                    //在顶部绘制头布局的索引标签
                    drawHeader(canvas, parent, child, contacts.get(position), indexes.indexOf(contacts.get(position).getIndexTag()));
                } else if (position > 1) {//索引区域二+：  具体内容 索引分区

                    if (TextUtils.isEmpty(contacts.get(position).getIndexTag())) {
                        continue;
                    }
                    // This test must match the one in getItemOffsets; otherwise a bar would be
                    // drawn over the row's own content with no space reserved for it.
                    if (!contacts.get(position).getIndexTag().equals(contacts.get(position - 1).getIndexTag())) {
                        //如果与前一个item的索引不同,就把头部索引标签先画出来
                        drawHeader(canvas, parent, child, contacts.get(position), indexes.indexOf(contacts.get(position).getIndexTag()));
                    }
                }

            }
        }

        canvas.restore();
    }

    /**
     * Nothing is drawn above the items, so headers scroll with their rows instead of staying
     * pinned.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }
}
