/*
 * The Builder collects a layout id and a focus flag; build inflates the layout and hands the view
 * to the private constructor. That constructor sizes the window to its content and makes outside
 * touches dismiss it. The Builder is the only way to create one.
 */
package com.solmerel.memories.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

/** A wrap-content PopupWindow built from a layout; touches outside close it. */
public class CommonPopupWindow extends PopupWindow {

    private CommonPopupWindow(View contentView, boolean focusable) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        // Transparent, so only the inflated layout's own background shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /** Shows the popup below the anchor, moved xOff px to the right. */
    public void showAsDropDown(View anchor, int xOff) {
        showAsDropDown(anchor, xOff, 0);
    }

    public static class Builder {
        private final Context context;
        private boolean focusable;
        /**
         * setContentView must be called before build, which inflates this id.
         */
        private int layoutId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setContentView(@LayoutRes int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public CommonPopupWindow build() {
            // Inflated with no parent, so the root's layout_ attributes are not applied and the
            // window's wrap-content size governs.
            View content = LayoutInflater.from(context).inflate(layoutId, null, false);
            return new CommonPopupWindow(content, focusable);
        }
    }
}
