/*
 * Prepares, but does not show, a MaterialDialog builder with a progress bar titled by the message.
 */
package com.solmerel.memories.utils;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

/** Builders for the material loading dialog. */
public class DialogUtils {

    /** A progress dialog builder titled with the message; call show() on it. */
    public static MaterialDialog.Builder loadingBuilder(Activity activity, String message, boolean indeterminate) {
        // The second argument of progress is the bar's maximum, which matters only when
        // indeterminate is false.
        return new MaterialDialog.Builder(activity)
                .title(message)
                .progress(indeterminate, 0);
    }
}
