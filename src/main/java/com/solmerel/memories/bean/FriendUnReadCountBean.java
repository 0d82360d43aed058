/*
 * A missing count key leaves count at 0, which reads the same as no unread requests.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How many friend requests are unread.
 */
public class FriendUnReadCountBean implements Serializable {

    @SerializedName("count")
    public int count;
}
