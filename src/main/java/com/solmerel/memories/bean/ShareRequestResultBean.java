/*
 * Holds a parsed share result; articleId and userId are strings, while type is an int that reads 0
 * when absent.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

public class ShareRequestResultBean {


    @SerializedName("articleId")
    public String articleId;
    @SerializedName("code")
    public String code;
    @SerializedName("type")
    public int type;
    @SerializedName("userId")
    public String userId;
}
