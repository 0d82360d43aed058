/*
 * Shows a cancelable popup whose width is a fraction of the screen width and whose background
 * image depends on shape; tapping the root layout closes it. showAboutDialog builds and shows a
 * new dialog on every call and stores it in alertDialog, which dismissDialog then closes.
 */
package com.solmerel.memories.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.solmerel.memories.R;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;

public class AboutCMDDialog {

    private Context context;

    private CustomAlertDialog alertDialog;

    String upgradeTipHtml = "点亮长明灯的纪念馆自动升级为<font color=\"#F6554D\">高级纪念馆</font>，在点亮期"
            + "<br/>内，每天都有<font color=\"#F6554D\">10个祭祀物品免费使用</font>。给纪念馆点亮长"
            + "<br/>明灯，佑护家人平安！";

    public AboutCMDDialog(Context context) {
        this.context = context;
    }


    /**
     * The view argument is ignored; it closes whichever dialog showAboutDialog created most
     * recently.
     */
    private void dismissDialog(View v) {
        alertDialog.dismiss();
    }

    public void showAboutDialog(int shape) {
        float scale = 1.5f;
        // Shape 1 divides the screen width by 2.0 and any other value by 1.5, so on a 1080 px wide
        // screen the dialog is 540 px or 720 px wide.
        if (shape == 1) {
            scale = 2.0f;
        }
        alertDialog = new CustomAlertDialog.Builder(context)
                .setCancelable(true)
                .setWidth((int) (ScreenUtils.getScreenWidth() / scale))
                .setContentView(R.layout.about_cmd_dialog)
                .create();
        alertDialog.show();

        ImageView logoView = (ImageView) alertDialog.findViewById(R.id.iv_bg);
        LinearLayout rootLayout = (LinearLayout) alertDialog.findViewById(R.id.ll_root);

        // Shape 1 uses bg_about_cmd and every other value uses bg_about_cmd2, matching the width
        // choice above.
        if (shape == 1) {
            logoView.setImageResource(R.mipmap.bg_about_cmd);
        } else {
            logoView.setImageResource(R.mipmap.bg_about_cmd2);
        }

        rootLayout.setOnClickListener(v -> dismissDialog(v));
    }
}
