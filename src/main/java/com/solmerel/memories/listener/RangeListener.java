package com.solmerel.memories.listener;

/**
 * Three callbacks: onRangeItem previews the selected goods, onRangeChanged passes the selected
 * goods index then the price index, and onRangeReset reports a dismissal.
 */
public interface RangeListener {
    void onRangeItem(int position);
    void onRangeReset();
    void onRangeChanged(int size,int shown);
}
