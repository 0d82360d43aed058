/*
 * Callback reporting two integer indexes, the left one first.
 */
package com.solmerel.memories.listener;

public interface IndexPairListener {
    void onIndexPair(int leftIndex, int rightIndex);
}
