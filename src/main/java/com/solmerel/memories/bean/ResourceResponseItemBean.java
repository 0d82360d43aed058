/*
 * Holds one resource entry parsed by Gson, with nearly every key typed String, including the id-,
 * grade-, sort- and tag-named ones. Gson turns a JSON number sent for such a key into its text, so
 * comparisons on these fields are textual.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

public class ResourceResponseItemBean {

    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "bgImgUrl")
    public String bgImgUrl;
    @SerializedName(value = "bgImgUrlId")
    public String bgImgUrlId;
    /**
     * Reads false when the key is absent.
     */
    @SerializedName(value = "collectStatus")
    public boolean collectStatus;
    @SerializedName(value = "createTime")
    public String createTime;
    @SerializedName(value = "extraImgUrl")
    public String extraImgUrl;
    @SerializedName(value = "extraImgUrlId")
    public String extraImgUrlId;
    @SerializedName(value = "grade")
    public String grade;
    @SerializedName(value = "remark")
    public String remark;
    @SerializedName(value = "sites")
    public String sites;
    /**
     * Compared as text, "10" sorts before "9", so numeric ordering needs parsing first.
     */
    @SerializedName(value = "sortId")
    public String sortId;
    @SerializedName(value = "tagsId")
    public String tagsId;
    @SerializedName(value = "tagsTitle")
    public String tagsTitle;
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "type")
    public String type;
    @SerializedName(value = "updateTime")
    public String updateTime;
    @SerializedName(value = "url")
    public String url;
    @SerializedName(value = "urlId")
    public String urlId;

    /**
     * Has no annotation, but Gson still fills it from an isSelect key if the JSON has one, since
     * unannotated fields map by their own name; otherwise it stays false.
     */
    public boolean isSelect;
}
