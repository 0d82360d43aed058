// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus 5.x), which is not served here: only the members this app and the TUIKit stand-in call.
package com.tencent.imsdk.base;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUiThread(Runnable runnable) {
        if (isOnMainThread()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
