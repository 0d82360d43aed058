/*
 * Callback reporting a single integer index through onPosition.
 */
package com.solmerel.memories.listener;

public interface PositionListener {
    void onPosition(int index);
}
