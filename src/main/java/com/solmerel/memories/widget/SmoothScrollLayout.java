/*
 * Holds one single-line TextView and its own copy of the entries. setData fills the copy, shows
 * the first entry without animation and restarts the timer. The next Runnable advances current
 * round the list, shows that entry with a slide-up animation and reposts itself every INTERVAL_MS,
 * so one posted chain keeps running until it is removed. restart and onDetachedFromWindow remove
 * the chain, and restart posts it again only while the view is attached and there are at least two
 * entries.
 */
package com.solmerel.memories.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solmerel.memories.bean.MemorialGiveListRespItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line marquee of the latest offerings ("name 献上 title"): every few seconds the next entry
 * scrolls up into view, cycling through the list while the view is attached.
 */
public class SmoothScrollLayout extends FrameLayout {

    private static final long INTERVAL_MS = 3000;

    /**
     * Filled by addAll, so later changes to the caller's list do not reach the marquee.
     */
    private final List<MemorialGiveListRespItemBean> items = new ArrayList<>();
    private final TextView textView;
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With one entry or none it shows nothing new but still reposts, so the chain stays
            // alive until it is removed.
            if (items.size() > 1) {
                // Example: with three entries, current 2 wraps to 0.
                current = (current + 1) % items.size();
                show(true);
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public SmoothScrollLayout(Context context) {
        this(context, null);
    }

    public SmoothScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the entries from the first one on; an empty list clears the line. */
    public void setData(List<MemorialGiveListRespItemBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        current = 0;
        show(false);
        restart();
    }

    private static String lineOf(MemorialGiveListRespItemBean item) {
        // A non-empty note name wins; a null userName or title becomes empty, so the line never
        // reads "null".
        String name = !TextUtils.isEmpty(item.userNameNote) ? item.userNameNote : (item.userName == null ? "" : item.userName);
        String title = item.title == null ? "" : item.title;
        return name + " 献上 " + title;
    }

    private void show(boolean animate) {
        textView.setText(items.isEmpty() ? "" : lineOf(items.get(current)));
        if (animate) {
            AnimationSet in = new AnimationSet(true);
            // The text starts one own height below its place and slides up into it while fading
            // in.
            in.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0));
            in.addAnimation(new AlphaAnimation(0f, 1f));
            in.setDuration(400);
            textView.startAnimation(in);
        }
    }

    private void restart() {
        // Removing first means repeated setData or attach calls never leave two chains running,
        // which would advance the line twice per interval.
        removeCallbacks(next);
        if (isAttachedToWindow() && items.size() > 1) {
            postDelayed(next, INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain so a detached view does not keep posting; onAttachedToWindow starts it
        // again.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
