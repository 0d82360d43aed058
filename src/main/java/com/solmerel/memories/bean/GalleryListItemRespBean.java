/*
 * Holds one gallery entry from a list response, with counts of images and videos, a cover image, a
 * ppt payload and a parentId, plus two local UI flags.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

public class GalleryListItemRespBean {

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
    @SerializedName("type")
    public int type;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("imgCount")
    public int imgCount;
    @SerializedName("videoCount")
    public int videoCount;
    @SerializedName("imgUrlId")
    public int imgUrlId;
    @SerializedName("ppt")
    public DiyGalleryItemBean ppt;
    @SerializedName("parentId")
    public int parentId;
    /**
     * These two flags start as false because of their initializers. They are not annotated, yet
     * Gson still reads and writes them under their field names.
     */
    public boolean isEdit = false;
    public boolean isSelect = false;
}
