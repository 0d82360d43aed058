/*
 * Callback interface with one no-argument method, onTriggered, returning nothing.
 */
package com.solmerel.memories.listener;

public interface ActionListener {
    void onTriggered();
}
