/*
 * Holds one home feed article from JSON, with ids, read right, author and place details, nested
 * content, counts, viewer flags and share text. Ids and sortId are Strings here, while the nested
 * content bean uses ints for its ids. Two fields carry no annotation and exist for local use, and
 * two static ints sit outside any serialized form.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeArticleItemBean implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("userId")
    public String userId;

    @SerializedName("memorialId")
    public String memorialId;

    @SerializedName("articleContentId")
    public String articleContentId;

    @SerializedName("readRight")
    public int readRight;

    @SerializedName("createTime")
    public String createTime;

    @SerializedName("updateTime")
    public String updateTime;

    /**
     * The initializer gives false when the key is missing and Gson builds the object through the
     * default constructor.
     */
    @SerializedName("authorStatus")
    public boolean authorStatus = false;

    @SerializedName("addr")
    public String addr;

    @SerializedName("heirloomTime")
    public String heirloomTime;

    @SerializedName("heirloomWeather")
    public String heirloomWeather;

    @SerializedName("userName")
    public String userName;

    @SerializedName("userHead")
    public String userHead;

    /**
     * The nested bean is read from the "articleContent" object and is null when the key is absent.
     */
    @SerializedName("articleContent")
    public HomeArticleItemContentBean articleContent;

    @SerializedName("site")
    public String site;

    @SerializedName("grade")
    public int grade;

    @SerializedName("sortId")
    public String sortId;

    @SerializedName("permanentMemberStatus")
    public boolean permanentMemberStatus;

    @SerializedName("collectStatus")
    public boolean collectStatus;

    @SerializedName("likeStatus")
    public boolean likeStatus;

    /**
     * The counts are plain ints. Any local change after a like or collect must update the count
     * and its status flag together, since nothing here links them.
     */
    @SerializedName("wishCount")
    public int wishCount;

    @SerializedName("likeCount")
    public int likeCount;

    @SerializedName("collectCount")
    public int collectCount;

    @SerializedName("commentCount")
    public int commentCount;

    @SerializedName("shareCount")
    public int shareCount;

    @SerializedName("shareStatus")
    public boolean shareStatus;

    @SerializedName("shareTitle")
    public String shareTitle;

    @SerializedName("shareContent")
    public String shareContent;

    /**
     * Has no annotation, yet Gson still maps it under its own name unless it is excluded
     * elsewhere. It starts as false.
     */
    public boolean cancelCollectInCollectList = false;

    @SerializedName("shareTaskStatus")
    public boolean shareTaskStatus = false;

    /**
     * These are static and not final, so Gson and Java serialization both skip them. Assigning to
     * them changes the value for every instance.
     */
    public static int singlePic = 1;
    public static int multiPic = 2;
}
