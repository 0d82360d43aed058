/*
 * Every method ends in ToastUtils.show, so the same rules on empty text and calling thread apply.
 * The success, warning and error variants differ only in name.
 */
package com.solmerel.mvvmlib.utils;

import android.widget.Toast;

/**
 * Toast shortcuts. Every variant shows a short toast except showLong.
 */
public class ToastUtils2 {

    public static void showShort(String msg) {
        ToastUtils.show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        ToastUtils.show(msg, Toast.LENGTH_LONG);
    }

    public static void show(String msg) {
        showShort(msg);
    }

    public static void showToast(String msg) {
        showShort(msg);
    }

    public static void showShortToast(String msg) {
        showShort(msg);
    }

    public static void showTip(String msg) {
        showShort(msg);
    }

    public static void showMessage(String msg) {
        showShort(msg);
    }

    public static void showSuccess(String msg) {
        showShort(msg);
    }

    public static void showWarning(String msg) {
        showShort(msg);
    }

    public static void showError(String msg) {
        showShort(msg);
    }
}
