/*
 * Callbacks for removing an item by id, choosing a position, and clearing.
 */
package com.solmerel.memories.listener;

public interface ItemCallback {
    void onItemRemovedAt(int id);
    void onItemChosen(int position);
    void onCleared();
}
