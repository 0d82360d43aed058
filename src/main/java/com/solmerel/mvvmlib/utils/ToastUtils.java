/*
 * Shows toasts with the application context. It runs them directly on the main thread or posts
 * them there from other threads, since a toast needs a looper thread.
 */
package com.solmerel.mvvmlib.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.solmerel.mvvmlib.base.AppContext;

/**
 * Toasts on the application context, from any thread.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    static void show(String msg, int duration) {
        // Empty or null text, or no application context yet, shows nothing.
        if (TextUtils.isEmpty(msg) || AppContext.getContext() == null) {
            return;
        }
        Runnable r = () -> Toast.makeText(AppContext.getContext(), msg, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
