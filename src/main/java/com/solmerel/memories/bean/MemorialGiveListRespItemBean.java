/*
 * A Gson-mapped list entry whose public fields are filled directly from the JSON keys named in
 * each SerializedName. The Java field name need not match its key, because the annotation value
 * alone decides which JSON key fills which field.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

public class MemorialGiveListRespItemBean {

    @SerializedName("id")
    public int id;
    @SerializedName("userName")
    public String userName;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("imgUrlId")
    public int imgUrlId;
    @SerializedName("userHead")
    public String userHead;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("memorialSite")
    public int memorialSite;
    @SerializedName("userId")
    public int site;
    @SerializedName("userNameNote")
    public String userNameNote;
    @SerializedName("memorialId")
    public int sortId;
    @SerializedName("tagsTitle")
    public String tagsTitle;
    @SerializedName("tagsId")
    public int tagsId;
    @SerializedName("goodsId")
    public int goodsId;
    @SerializedName("title")
    public String title;
}
