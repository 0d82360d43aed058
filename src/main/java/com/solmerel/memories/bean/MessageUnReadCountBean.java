/*
 * Each count is read straight from the reply and is 0 when its key is absent.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Unread message counts per kind and in total.
 */
public class MessageUnReadCountBean implements Serializable {

    @SerializedName("systemCount")
    public int systemCount;
    @SerializedName("communityCount")
    public int communityCount;
    @SerializedName("memorialCount")
    public int memorialCount;
    /**
     * totalCount is read from the reply, not summed from the three counts above. It has no getter,
     * so it is reached through the public field.
     */
    @SerializedName("totalCount")
    public int totalCount;

    public int getSystemCount() {
        return systemCount;
    }

    public int getCommunityCount() {
        return communityCount;
    }

    public int getMemorialCount() {
        return memorialCount;
    }
}
