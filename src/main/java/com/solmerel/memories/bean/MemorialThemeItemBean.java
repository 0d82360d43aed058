/*
 * Gson fills each image url as a plain string, and grade is kept as the raw int.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A memorial hall theme: images for one and for two persons, each with a lit variant.
 */
public class MemorialThemeItemBean implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("grade")
    public int grade;
    @SerializedName("previewImgUrl")
    public String previewImgUrl;
    @SerializedName("singleImgUrl")
    public String singleImgUrl;
    @SerializedName("singleLightImgUrl")
    public String singleLightImgUrl;
    @SerializedName("doubleImgUrl")
    public String doubleImgUrl;
    @SerializedName("doubleLightImgUrl")
    public String doubleLightImgUrl;
    /**
     * isSelect is also read from JSON and is false when absent. As a public field it can be set
     * directly to mark the chosen theme.
     */
    @SerializedName("isSelect")
    public boolean isSelect;
}
