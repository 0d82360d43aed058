/*
 * Copies message text onto the primary clip and confirms with a short toast; send is a plain alias
 * of copy.
 */
package com.solmerel.memories.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/** Puts message texts on the system clipboard. */
public class ClipboardUtils {

    public static class MessageSender {

        /** Copies the text to the clipboard and says so. */
        public static void copy(Context context, String text) {
            // A null context or null text does nothing: no clip is set and no toast is shown.
            if (context == null || text == null) {
                return;
            }
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // Replaces whatever primary clip was there; "message" is only the clip's label,
                // not its content.
                clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
                // The toast is shown only when a clipboard service was found, so it never confirms
                // a copy that did not happen.
                Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
            }
        }

        /** Hands the message text to the user through the clipboard (same as copy). */
        public static void send(Context context, String text) {
            copy(context, text);
        }
    }
}
