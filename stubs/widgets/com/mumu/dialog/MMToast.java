// Stand-in for mmDialog (com.mumu.dialog, github mamumu/mmDialog, JitPack), which is not served here: only the members this app calls.
package com.mumu.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/** A centred toast whose text is prefixed with a tick on success and a cross on failure. */
public class MMToast extends Toast {

    public MMToast(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private boolean isSuccess = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
            return this;
        }

        @SuppressWarnings("deprecation")
        public MMToast create() {
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (14 * density);
            TextView text = new TextView(context);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            text.setPadding(padding, padding, padding, padding);
            text.setText((isSuccess ? "\u2714 " : "\u2716 ") + (message == null ? "" : message));
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(8 * density);
            text.setBackground(background);
            MMToast toast = new MMToast(context);
            toast.setView(text);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            return toast;
        }
    }
}
