/*
 * Holds a remaining and a total count; nothing keeps remainCount at or below totalCount, so both
 * are stored as given.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;

public class UserShareRegisterCountBean implements Serializable {

    private int remainCount;
    private int totalCount;

    public int getRemainCount() {
        return remainCount;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
