/*
 * Gson-filled holder pairing an image URL with its integer id.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

public class AlbumDetailImgBean {

    @SerializedName("imgUrl")
    public String imgUrl;

    @SerializedName("id")
    public int id;

}
