/*
 * Callback reporting an enabled state as a single boolean value.
 */
package com.solmerel.memories.listener;

public interface EnabledListener {
    void onEnabledChanged(boolean enabled);
}
