/*
 * Holds one gallery content item as returned in a list. Its fields match GalleryContentAddBean and
 * add owner, times and a local edit flag.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GalleryContentListItemRespBean implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("userId")
    public int userId;
    @SerializedName("userName")
    public String userName;
    @SerializedName("userHead")
    public String userHead;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("galleryId")
    public int galleryId;
    @SerializedName("type")
    public int type;
    @SerializedName("url")
    public String url;
    @SerializedName("bgImgUrl")
    public String bgImgUrl;
    @SerializedName("title")
    public String title;
    @SerializedName("urlId")
    public int urlId;
    @SerializedName("bgImgUrlId")
    public int bgImgUrlId;
    @SerializedName("ppt")
    public DiyGalleryItemBean ppt;
    /**
     * Has no annotation, but Gson still maps non-transient fields, so it appears in JSON as
     * "isEdit". It defaults to false.
     */
    public boolean isEdit;
}
