/*
 * Filled through the setters and sent as JSON under the annotated keys. By default Gson leaves
 * null strings out, while the int fields are always written, 0 included.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An album to create or edit: id (0 for a new one), title and cover image.
 */
public class GalleryFunctionAddBean implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("imgUrlId")
    public int imgUrlId;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgUrlId(int imgUrlId) {
        this.imgUrlId = imgUrlId;
    }
}
