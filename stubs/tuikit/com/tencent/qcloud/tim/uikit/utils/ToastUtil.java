// Stand-in for TUIKit (com.tencent.imsdk:tuikit 5.1.x, package com.tencent.qcloud.tim.uikit), which is not served here: only the members this app calls.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class ToastUtil {
    private static Toast toast;

    public static void toastShortMessage(String message) {
        toastMessage(message, false);
    }

    public static void toastLongMessage(String message) {
        toastMessage(message, true);
    }

    private static void toastMessage(final String message, final boolean isLong) {
        final Context context = TUIKit.getAppContext();
        if (context == null) {
            // TUIKit.init has not run yet, so there is no context to show a toast with.
            Log.i("ToastUtil", message);
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                toast = Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
