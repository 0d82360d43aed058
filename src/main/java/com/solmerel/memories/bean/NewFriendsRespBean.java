/*
 * Gson fills a request record from the keys shown, and each field is public with a getter that
 * returns it unchanged. Both sides carry an id, a name and a head, so a list can show either
 * party.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A friend request between a source user (who asked) and a target user.
 */
public class NewFriendsRespBean implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("sourceUserId")
    public int sourceUserId;
    @SerializedName("sourceUserName")
    public String sourceUserName;
    @SerializedName("sourceUserHead")
    public String sourceUserHead;
    @SerializedName("targetUserId")
    public int targetUserId;
    @SerializedName("targetUserName")
    public String targetUserName;
    @SerializedName("targetUserHead")
    public String targetUserHead;
    @SerializedName("content")
    public String content;
    @SerializedName("updateTime")
    public String updateTime;
    /**
     * applyStatus is kept as the raw int from the server. This class neither checks nor maps its
     * values.
     */
    @SerializedName("applyStatus")
    public int applyStatus;
    /**
     * readStatus is a boolean read from JSON and is false when absent. Following the JavaBean rule
     * for booleans, its getter is isReadStatus rather than getReadStatus.
     */
    @SerializedName("readStatus")
    public boolean readStatus;

    public int getId() {
        return id;
    }

    public int getSourceUserId() {
        return sourceUserId;
    }

    public String getSourceUserName() {
        return sourceUserName;
    }

    public String getSourceUserHead() {
        return sourceUserHead;
    }

    public int getTargetUserId() {
        return targetUserId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public String getTargetUserHead() {
        return targetUserHead;
    }

    public String getContent() {
        return content;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public boolean isReadStatus() {
        return readStatus;
    }
}
