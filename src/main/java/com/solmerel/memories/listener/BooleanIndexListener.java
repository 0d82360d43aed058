/*
 * Callback reporting a boolean value paired with an integer index.
 */
package com.solmerel.memories.listener;

public interface BooleanIndexListener {
    void onBooleanIndex(boolean value, int index);
}
