/*
 * A plain Gson-mapped record with public fields and no getters. userId, userName and userHead
 * describe who left the message, and createTime is kept as the server's string.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A message left in a memorial hall.
 */
public class MemorialMessageItemBean implements Serializable {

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
}
