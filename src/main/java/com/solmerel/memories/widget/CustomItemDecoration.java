/*
 * Draws alphabet-style section headers above a RecyclerView list of contacts. setContacts supplies
 * the list and an index string, and it must be called before headers appear; until then both
 * overrides do nothing. getItemOffsets reserves an 80 px band above the first item and above each
 * item whose index tag differs from the previous item's tag. onDraw then paints a grey band with
 * the tag text in that space. The two methods use the same tag rules, so every drawn band falls in
 * a reserved gap.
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
import com.solmerel.memories.utils.PaintUtils;
import com.solmerel.memories.utils.DensityUtils2;

import java.util.List;

public class CustomItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Header height in raw pixels, shared by the offset and the drawn band so the two match.
     */
    private static final int headerHeight = 80;
    private Paint paint;
    private final Rect bounds = new Rect();
    private List<ContactBean> contacts;
    private Context context;
    private String indexChars;

    public CustomItemDecoration(Context c) {
        context = c;
        paint = new Paint();
        //抗锯齿
        paint.setAntiAlias(true);
        //防抖动
        paint.setDither(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A position outside the list, including -1 for a view being removed, falls back to no
        // offset.
        if(contacts == null || contacts.size() == 0 || contacts.size() <= position || position < 0) {
            super.getItemOffsets(outRect, view, parent, state);
        } else {
            if(position == 0) {
                outRect.set(0,headerHeight, 0, 0);
            } else if(position > 0) {
                // 只要不是第一个，
                String nowTag = contacts.get(position).getIndexTag();
                // An item with an empty tag never starts a section, except at position 0.
                if(TextUtils.isEmpty(nowTag)) {
                    //如果为空
                    return;
                }
                if(!nowTag.equals(contacts.get(position - 1).getIndexTag())){
                    // 不为空，并且和上一个不一样，就需要头部
                    outRect.set(0, headerHeight, 0, 0);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null) {
            return;
        }
        c.save();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Drawing uses the layout position, while getItemOffsets uses the adapter position.
            int position = params.getViewLayoutPosition();
            if(contacts == null || contacts.size() == 0 || contacts.size() <= position || position < 0) {
                continue;
            }
            if(position == 0) {
                String firstTag = contacts.get(position).getIndexTag();
                // A null first tag is looked up as "", which indexOf finds at 0.
                int index = indexChars.indexOf(firstTag == null ? "" : firstTag);
                drawSectionHeader(c, parent, child, contacts.get(position), index);
            } else if(position > 0) {
                String nowTag = contacts.get(position).getIndexTag();
                if(TextUtils.isEmpty(nowTag)) {
                    continue;
                }
                if(!nowTag.equals(contacts.get(position -1).getIndexTag())) {
                    int index = indexChars.indexOf(contacts.get(position).getIndexTag());
                    drawSectionHeader(c, parent, child, contacts.get(position), index);
                }
            }
        }
        c.restore();
    }

    private void drawSectionHeader(Canvas c, RecyclerView parent, View child, ContactBean contact, int index) {
        String bigTextString = contact.getIndexTag() == null ? "" : contact.getIndexTag();

        int parentWidth = parent.getWidth();
        parent.getDecoratedBoundsWithMargins(child, bounds);

        int top = bounds.top;
        // The band starts at the decorated top, which includes the reserved 80 px, and follows the
        // child's Y translation. For example, top 200 with no translation gives a band from 200 to
        // 280 and a text baseline at 254.
        int bottom = top + Math.round(ViewCompat.getTranslationY(child)) + headerHeight;
        paint.setColor(Color.parseColor("#F2F2F2"));
        c.drawRect(0, top, parentWidth, bottom, paint);
        PaintUtils.applyIndexStyle(paint, index);
        paint.setTextSize(42);
        paint.setColor(Color.parseColor("#9B9B9B"));
        // The paint is center-aligned, so the 10 dp x position is the text's center.
        c.drawText(bigTextString, DensityUtils2.dp2px(context, 10.0F), bottom - 26, paint);
    }

    public void setContacts(List<ContactBean> contacts, String indexChars) {
        this.contacts = contacts;
        this.indexChars = indexChars;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }

}
