// Stand-in for CalendarView (com.haibin:calendarview 3.7.x, huanghaibin-dev), which is not served here: only the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Vertical container for the calendar and the content below it (no collapsing here). */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        // This stub ignores the library's own attributes such as calendar_content_view_id, which
        // the real CalendarLayout reads.
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
