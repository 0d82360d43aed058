/*
 * Keeps at most one indeterminate, non-cancelable ProgressDialog in a static field.
 */
package com.solmerel.memories.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/** One shared, non-cancelable loading dialog with a message. */
public class LoadingDialogUtil {

    /** The dialog last shown, or null; callers hand it on to close it when work ends. */
    public static Dialog dialog;

    public static void showLoadingDialog(Context context, String message) {
        if (context == null) {
            return;
        }
        // Any dialog still showing is closed first, so repeated calls never stack dialogs.
        dismissLoadingDialog(context);
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage(message);
        progress.setIndeterminate(true);
        // Back presses and outside taps cannot close it, so only dismissLoadingDialog does.
        progress.setCancelable(false);
        progress.show();
        dialog = progress;
    }

    /**
     * Closing works through the static field, so a second call finds null and does nothing.
     */
    public static void dismissLoadingDialog(Context context) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
