/*
 * Callback interface with one no-argument method, onDone, returning nothing.
 */
package com.solmerel.memories.listener;

public interface VoidListener {
    void onDone();
}
