/*
 * Only the image url is read. Any other keys in the gift's JSON are ignored by Gson.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A gift shown in a visitor record.
 */
public class Goods implements Serializable {

    @SerializedName("imgUrl")
    public String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
