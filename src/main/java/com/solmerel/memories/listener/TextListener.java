/*
 * Callback delivering one string through onText, returning nothing.
 */
package com.solmerel.memories.listener;

public interface TextListener {
    void onText(String text);
}
