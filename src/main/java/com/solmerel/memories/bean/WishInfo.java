/*
 * Gson sets every field from the same-named JSON key, and every field has a getter. Only
 * giveWishCount, helpCount, helpStatus and commentCount have setters, so any other value can
 * change only through its public field. Each setter stores the new value as given and does nothing
 * else. Nothing here keeps helpCount and helpStatus consistent with each other.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A wish with its author, counts and the current user's state. The counts and help status
 * are changed locally after an action succeeds.
 */
public class WishInfo implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("userId")
    public int userId;
    @SerializedName("userName")
    public String userName;
    @SerializedName("userHead")
    public String userHead;
    @SerializedName("content")
    public String content;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("wishCount")
    public int wishCount;
    @SerializedName("giveWishCount")
    public int giveWishCount;
    @SerializedName("helpCount")
    public int helpCount;
    /**
     * This is read through getHelpStatus, not isHelpStatus, because every boolean getter in this
     * class uses the get prefix.
     */
    @SerializedName("helpStatus")
    public boolean helpStatus;
    @SerializedName("commentCount")
    public int commentCount;
    @SerializedName("grade")
    public int grade;
    @SerializedName("permanentMemberStatus")
    public boolean permanentMemberStatus;
    @SerializedName("shareTaskStatus")
    public boolean shareTaskStatus;
    @SerializedName("authorStatus")
    public boolean authorStatus;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getWishCount() {
        return wishCount;
    }

    public int getGiveWishCount() {
        return giveWishCount;
    }

    /**
     * The setter takes the new total, not a change. A caller raising 3 to 4 passes 4.
     */
    public void setGiveWishCount(int giveWishCount) {
        this.giveWishCount = giveWishCount;
    }

    public int getHelpCount() {
        return helpCount;
    }

    /**
     * The setter takes the full count: going from 5 helps to 6, the caller passes 6. The count is
     * not tied to setHelpStatus, so a caller that changes one must call the other itself.
     */
    public void setHelpCount(int helpCount) {
        this.helpCount = helpCount;
    }

    public boolean getHelpStatus() {
        return helpStatus;
    }

    /**
     * The setter only stores the flag. It does not adjust helpCount.
     */
    public void setHelpStatus(boolean helpStatus) {
        this.helpStatus = helpStatus;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * The setter stores the count as given, with no bounds check, so a negative value would be
     * kept.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getGrade() {
        return grade;
    }

    public boolean getPermanentMemberStatus() {
        return permanentMemberStatus;
    }

    public boolean getShareTaskStatus() {
        return shareTaskStatus;
    }

    public boolean getAuthorStatus() {
        return authorStatus;
    }
}
