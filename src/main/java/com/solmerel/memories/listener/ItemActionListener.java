/*
 * Callback set for reset, tag click, item move and item click.
 */
package com.solmerel.memories.listener;

public interface ItemActionListener {
    void onReset();
    void onTagClick(int position);
    void onItemMoved(int firstIndex,int secondIndex);
    void onItemClick(int position);
}
