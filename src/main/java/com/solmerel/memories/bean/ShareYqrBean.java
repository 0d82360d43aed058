/*
 * Holds one user entry with ids, a login flag, a name, a head value, a creation time and a wish
 * count, all private behind plain getters and setters. The class is Serializable, and every field
 * it holds is a primitive or a String.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;

public class ShareYqrBean implements Serializable {

    private String createTime;
    private int id;
    /**
     * A boolean property, read through the is-prefixed getter isLoginStatus.
     */
    private boolean loginStatus;
    private int sourceUserId;
    private String userHead;

    /**
     * These userId accessors sit above the field's declaration; Java allows members in any order,
     * so moving them changes nothing.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    private int userId;
    private String userName;
    /**
     * Reads 0 until set; the setter accepts any int, including negatives.
     */
    private int wishCount;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }

    public int getSourceUserId() {
        return sourceUserId;
    }

    public void setSourceUserId(int sourceUserId) {
        this.sourceUserId = sourceUserId;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getWishCount() {
        return wishCount;
    }

    public void setWishCount(int wishCount) {
        this.wishCount = wishCount;
    }
}
