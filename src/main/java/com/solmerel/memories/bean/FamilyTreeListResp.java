/*
 * Holds one family tree list entry from JSON, with its owner, times, name and sort order. It is
 * not Serializable, unlike many neighbouring beans.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

public class FamilyTreeListResp {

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
    @SerializedName("familyName")
    public String familyName;
    /**
     * Boolean read under the key "myFamilyStatus". It defaults to false when the key is absent.
     */
    @SerializedName("myFamilyStatus")
    public boolean myFamilyStatus;
    @SerializedName("sortId")
    public int sortId;
}
