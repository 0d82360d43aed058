/*
 * Holds one rotation entry parsed by Gson: a string id, a title, a url, a linked object's id, type
 * and url, and a remark.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

//推荐位
public class RotationListBean {

    @SerializedName(value = "id")
    public String id;
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "url")
    public String url;
    /**
     * objectId and objectType read 0 when their keys are absent, so 0 cannot be told apart from
     * missing.
     */
    @SerializedName(value = "objectId")
    public int objectId;
    @SerializedName(value = "objectType")
    public int objectType;
    @SerializedName(value = "objectUrl")
    public String objectUrl;
    @SerializedName(value = "remark")
    public String remark;


}
