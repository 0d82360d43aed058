/*
 * Shows a small cancelable popup with the points granted, and builds a new dialog on every show
 * call; dismiss must follow show, because the dialog field is null until then.
 */
package com.solmerel.memories.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.solmerel.memories.R;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;

public class SignSuccessDialog {
    private CustomAlertDialog dialog;
    private Context context;
    private int points;

    public SignSuccessDialog(Context context, int points) {
        this.context = context;
        this.points = points;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void show() {
        // Width is two thirds of the screen width plus 200 px, so a 1080 px screen gives 720 + 200
        // = 920.
        dialog = new CustomAlertDialog.Builder(context)
                .useScaleAnimation()
                .setCancelable(true)//设置点空白退出
                .setWidth((ScreenUtils.getScreenWidth() * 2 / 3 + 200))
                .setContentView(R.layout.dialog_sign_register_suc)
                .create();
        String money = "系统赠送：+ " + this.points;
        TextView view = (TextView) dialog.getView(R.id.mNum);
        view.setText(money);
        dialog.show();
    }
}
