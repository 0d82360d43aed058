/*
 * Holds one parsed record linking a user to a resource: its own id, the resource id, a timestamp,
 * the nested resource and a page number; nothing checks that resId equals resource.id.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

public class ResourceCollectResponseItemBean {

    @SerializedName(value = "createTime")
    public String createTime;
    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "resId")
    public int resId;
    @SerializedName(value = "resource")
    public ResourceResponseItemBean resource;
    @SerializedName(value = "userId")
    public int userId;
    @SerializedName(value = "currPage")
    public int currPage;

}
