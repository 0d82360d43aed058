// Stand-in for CalendarView (com.haibin:calendarview 3.7.x, huanghaibin-dev), which is not served here: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/** Paints and cell geometry shared by the month grid. */
public abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();

    List<Calendar> mItems;
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    int mCurrentItem = -1;

    public BaseView(Context context) {
        super(context);
        float sp = context.getResources().getDisplayMetrics().scaledDensity;
        float daySize = 16 * sp;
        float lunarSize = 10 * sp;
        // Colours and text sizes are fixed here, whereas the library's BaseView takes them from
        // the CalendarView's attributes through its delegate.
        setup(mCurMonthTextPaint, 0xFF111111, daySize);
        setup(mOtherMonthTextPaint, 0xFFe1e1e1, daySize);
        setup(mCurMonthLunarTextPaint, 0xffe1e1e1, lunarSize);
        setup(mSelectedLunarTextPaint, 0xffe1e1e1, lunarSize);
        setup(mOtherMonthLunarTextPaint, 0xffe1e1e1, lunarSize);
        setup(mSchemeLunarTextPaint, 0xffe1e1e1, lunarSize);
        setup(mSchemeTextPaint, 0xffed5353, daySize);
        setup(mSelectTextPaint, 0xffed5353, daySize);
        setup(mCurDayTextPaint, Color.RED, daySize);
        setup(mCurDayLunarTextPaint, Color.RED, lunarSize);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xffefefef);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x50CFCFCF);
        // The 56 dp cell height is fixed here; the library reads it from the calendar_height
        // attribute.
        mItemHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        updateBaseLine();
    }

    private static void setup(Paint paint, int color, float size) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(size);
    }

    void updateBaseLine() {
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    /** Called once before each drawing pass, after the cell size is known. */
    protected void onPreviewHook() {
    }

    protected boolean isSelected(Calendar calendar) {
        return mItems != null && mItems.indexOf(calendar) == mCurrentItem;
    }
}
