/*
 * One-method interface whose close takes no arguments and returns nothing.
 */
package com.solmerel.memories.listener;

public interface Closeable {
    void close();
}
