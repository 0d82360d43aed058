// Stand-in for FlowerDialog (com.xiayiye.yhsh.flowerdialog, xiayiye5's loading dialog, JitPack/CSDN), which is not served here: only the members this app calls.
package com.xiayiye.yhsh.flowerdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A modal loading box with a spinner and a label. */
public class DialogUtils {
    private final Context context;
    private Dialog loadingDialog;

    public DialogUtils(Context context) {
        this.context = context;
    }

    /** Shows the loading box with the label; a box this object already shows is replaced. */
    public void showLoadingWithLabel(String label) {
        dismiss();
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(label);
        text.setPadding(0, padding / 2, 0, 0);
        box.addView(text);
        loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(box);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /** Closes the loading box if it is showing. */
    public void dismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
