/*
 * Holds remainFreeCount and totalFreeCount as plain public ints, and nothing here keeps the first
 * at or below the second.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;

public class MemorialGoodsFreeCountBean implements Serializable {

    public int remainFreeCount;
    public int totalFreeCount;
}
