/*
 * Maps one dynamic gallery record from JSON with Gson, each field bound to the key in its
 * SerializedName annotation; it is also Serializable, so the nested ppt item must be Serializable
 * too.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DynamicGalleryListItemBean implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("sortId")
    public int sortId;

    @SerializedName("type")
    public int type;

    @SerializedName("userId")
    public int userId;

    @SerializedName("createTime")
    public String createTime;

    @SerializedName("updateTime")
    public String updateTime;

    @SerializedName("bgImgUrl")
    public String bgImgUrl;

    @SerializedName("bgImgUrlId")
    public int bgImgUrlId;

    @SerializedName("title")
    public String title;

    @SerializedName("videoUrl")
    public String videoUrl;

    @SerializedName("videoUrlId")
    public int videoUrlId;

    /**
     * Unlike DynamicGalleryAddBean, ppt has no initializer, so it stays null when the JSON has no
     * ppt key.
     */
    @SerializedName("ppt")
    public DiyGalleryItemBean ppt;

}
