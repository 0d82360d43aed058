package com.solmerel.memories.listener;

/**
 * Three callbacks; onRangeChanged passes two ints in order, size then shown.
 */
public interface RangeListener {
    void onRangeItem(int position);
    void onRangeReset();
    void onRangeChanged(int size,int shown);
}
