/*
 * Callback interface with one no-argument method, onAction, returning nothing.
 */
package com.solmerel.memories.listener;

public interface SimpleActionListener {
    void onAction();
}
