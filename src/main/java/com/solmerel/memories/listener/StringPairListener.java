/*
 * Callback delivering two strings, the first value before the second.
 */
package com.solmerel.memories.listener;

public interface StringPairListener {
    void onStringPair(String firstValue, String secondValue);
}
