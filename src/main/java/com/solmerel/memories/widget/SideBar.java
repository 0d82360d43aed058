/*
 * Draws the characters of indexStr as equal-height cells stacked in the padded height, and maps a
 * touch's y to one cell. The field selected links the two paths: onTouchEvent sets it and
 * invalidates, onDraw colours that cell, and lifting or cancelling resets it to -1 so no cell
 * stays lit. The listener hears only when the cell under the finger changes, not on every move
 * event.
 */
package com.solmerel.memories.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical letter index (A–Z, #) at the side of a contact list. Touching or dragging over a
 * letter reports it to the {@link OnIndexChangeListener}.
 */
public class SideBar extends View {

    /** Told the letter under the finger whenever it changes. */
    public interface OnIndexChangeListener {
        void onIndexChange(String index);
    }

    /**
     * Each char is one cell; the default has 27, so each cell is one twenty-seventh of the padded
     * height.
     */
    private String indexStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private OnIndexChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted cell; -1 means none, and no loop index matches it.
     */
    private int selected = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setIndexStr(String indexStr) {
        // Null becomes empty, so onDraw draws nothing and onTouchEvent refuses touches. The
        // selection is reset because its old index may not exist in the new string.
        this.indexStr = indexStr == null ? "" : indexStr;
        selected = -1;
        invalidate();
    }

    public String getIndexStr() {
        return indexStr;
    }

    public void setIndexChangeListener(OnIndexChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = indexStr.length();
        if (count == 0) {
            return;
        }
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / count;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.parseColor("#64BCF8") : Color.parseColor("#666666"));
            float centerY = getPaddingTop() + cell * i + cell / 2f;
            // Ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // until the glyph's middle sits on centerY.
            canvas.drawText(String.valueOf(indexStr.charAt(i)), x, centerY - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = indexStr.length();
        if (count == 0) {
            // Returning false leaves the gesture to other views.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / count;
                // Uses the same cell height as onDraw. Example with no padding: height 540 and 27
                // cells give a cell of 20, and y 95 gives 4, the letter E.
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                // Drags above the top or below the bottom stay on the first or last letter; y 600
                // gives 30, which is clamped to 26, '#'.
                index = Math.max(0, Math.min(count - 1, index));
                if (index != selected) {
                    selected = index;
                    invalidate();
                    if (listener != null) {
                        listener.onIndexChange(String.valueOf(indexStr.charAt(index)));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
