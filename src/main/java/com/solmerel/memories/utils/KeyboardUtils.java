/*
 * Opens and closes the soft keyboard through InputMethodManager. Every method leads into
 * showKeyboard or the View-based hideKeyboard. Both take the manager from the given context, or
 * from the view's own context when that is null. The Context overload finds the activity's focused
 * view, or else its decor view, and hides through that view's window token; the remaining methods
 * are aliases.
 */
package com.solmerel.memories.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows and hides the soft keyboard. */
public class KeyboardUtils {

    private static InputMethodManager imm(Context context) {
        // A null context gives a null manager, which callers treat as nothing to do.
        return context == null ? null : (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Focuses the view and opens the keyboard for it. */
    public static void showKeyboard(View view, Context context) {
        if (view == null) {
            return;
        }
        // Making the view focusable first lets requestFocus succeed on views that are not
        // focusable by default, so the keyboard has a focused view to attach to.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = imm(context != null ? context : view.getContext());
        if (imm != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(View view, Context context) {
        showKeyboard(view, context);
    }

    /** Hides the keyboard opened for the view. */
    public static void hideKeyboard(View view, Context context) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = imm(context != null ? context : view.getContext());
        if (imm != null) {
            // Hiding works by window token, so any view in the same window closes the keyboard.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the keyboard of the activity's focused view (or its window). */
    public static void hideKeyboard(Context context) {
        // A context that is not an Activity has no window to search, so it is ignored.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view still carries the window's token.
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view, activity);
    }

    public static void hideKeyboard(Activity activity) {
        hideKeyboard((Context) activity);
    }

    public static void hide(Activity activity) {
        hideKeyboard((Context) activity);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard((Context) activity);
    }

    public static void hideSoftInput(View view, Context context) {
        hideKeyboard(view, context);
    }

    public static void hideSoftInputFrom(View view, Context context) {
        hideKeyboard(view, context);
    }

    public static void hideSoftKeyboard(View view, Context context) {
        hideKeyboard(view, context);
    }
}
