package com.solmerel.memories.listener;

/**
 * Has four methods, so it cannot be implemented by a lambda.
 */
public interface ItemActionListener {
    void onReset();
    void onItemDeleted(int id);
    void onItemMoved(int firstIndex,int secondIndex);
    void onItemSelected(int id);
}
