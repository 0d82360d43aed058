/*
 * A TextView that is always centred and shows one letter at a time; showIndex sets the text and
 * the visibility together, so each call leaves the hint showing the right letter or hidden.
 */
package com.solmerel.memories.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** The large letter hint shown over a contact list while its SideBar is touched. */
public class IndexBar extends TextView {

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    /** Shows the letter; an empty or null letter hides the hint. */
    public void showIndex(String index) {
        setText(index);
        // GONE rather than INVISIBLE, so a hidden hint takes no layout space.
        setVisibility(index == null || index.isEmpty() ? GONE : VISIBLE);
    }
}
