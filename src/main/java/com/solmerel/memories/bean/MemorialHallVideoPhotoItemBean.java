/*
 * Gson fills the item from the keys shown, and for a slide show, ppt carries its gallery.
 * getItemType hands the raw type value to a multi-type adapter as the view type.
 */
package com.solmerel.memories.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A video or slide show (ppt) of a memorial hall; the view type is its type.
 */
public class MemorialHallVideoPhotoItemBean implements MultiItemEntity, Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("type")
    public int type;
    @SerializedName("title")
    public String title;
    @SerializedName("url")
    public String url;
    @SerializedName("bgImgUrl")
    public String bgImgUrl;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("ppt")
    public DiyGalleryItemBean ppt;
    /**
     * isEdit is also read from JSON and is false when absent. As a public field it can be changed
     * on the object directly.
     */
    @SerializedName("isEdit")
    public boolean isEdit;

    @Override
    public int getItemType() {
        return type;
    }
}
