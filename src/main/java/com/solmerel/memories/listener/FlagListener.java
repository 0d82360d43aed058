/*
 * Callback reporting a single boolean flag through onFlagChanged.
 */
package com.solmerel.memories.listener;

public interface FlagListener {
    void onFlagChanged(boolean flag);
}
