/*
 * Callbacks for selection, a boolean state change and clearing, each keyed by id.
 */
package com.solmerel.memories.listener;

public interface ItemStateListener {
    void onItemSelected(int id);
    void onItemStateChanged(int id, boolean state);
    void onItemCleared(int id);
}
