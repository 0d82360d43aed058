/*
 * Callback reporting a single changed position through onPositionChanged.
 */
package com.solmerel.memories.listener;

public interface PositionCallback {
    void onPositionChanged(int position);
}
