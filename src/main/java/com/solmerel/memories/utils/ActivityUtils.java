/*
 * Holds only a weak reference to the activity passed to init, so static code can reach it without
 * keeping it alive once it is destroyed.
 */
package com.solmerel.memories.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Remembers the activity most recently created, for code that needs one without a Context. */
public class ActivityUtils {

    /**
     * Starts as an empty reference, so getCurrentActivity returns null until init is first called.
     */
    private static WeakReference<Activity> current = new WeakReference<>(null);

    public static void init(Activity activity) {
        current = new WeakReference<>(activity);
    }

    /** The activity last passed to init, or null once it is gone. */
    public static Activity getCurrentActivity() {
        return current.get();
    }
}
