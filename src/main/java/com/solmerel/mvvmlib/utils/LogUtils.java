/*
 * Conditional wrappers over android.util.Log that share one tag and one static on/off switch,
 * which is on by default.
 */
package com.solmerel.mvvmlib.utils;

import android.util.Log;

/**
 * Logcat logging under one tag; setDebug(false) silences it.
 */
public class LogUtils {

    private static final String TAG = "mvvmlib";
    private static boolean debug = true;

    public static void setDebug(boolean debug) {
        LogUtils.debug = debug;
    }

    public static void e(String msg) {
        if (debug) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg, Throwable tr) {
        if (debug) {
            Log.i(TAG, String.valueOf(msg), tr);
        }
    }

    public static void i(String msg, Object value) {
        if (debug) {
            Log.i(TAG, msg + " " + value);
        }
    }
}
