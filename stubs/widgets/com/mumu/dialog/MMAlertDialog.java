// Stand-in for mmDialog (com.mumu.dialog, github mamumu/mmDialog, JitPack), which is not served here: only the members this app calls.
package com.mumu.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

public class MMAlertDialog {

    /**
     * Shows a confirm dialog. An empty title hides the title, an empty cancel text hides the
     * cancel button, and an empty confirm text becomes "确定".
     */
    public synchronized static AlertDialog showDialog(Context context, String title, String content,
                                                      String btnCancleText, String btnSureText,
                                                      boolean touchOutside,
                                                      DialogInterface.OnClickListener cancleListener,
                                                      DialogInterface.OnClickListener sureListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(TextUtils.isEmpty(content) ? "" : content);
        if (!TextUtils.isEmpty(btnCancleText)) {
            builder.setNegativeButton(btnCancleText, cancleListener);
        }
        builder.setPositiveButton(TextUtils.isEmpty(btnSureText) ? "确定" : btnSureText, sureListener);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(touchOutside);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
