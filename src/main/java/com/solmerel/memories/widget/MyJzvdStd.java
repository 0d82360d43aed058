/*
 * Adds no behaviour of its own: both constructors pass straight to JiaoZi's JzvdStd, so the player
 * can be named by its own type in layouts and code.
 */
package com.solmerel.memories.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/** The JiaoZi player of the memorial page's full-screen video pager (item_memorial_video). */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
