/*
 * Maps one family member record from JSON through Gson, each field bound by its SerializedName
 * key, together with the family's name and ownership flag and an isEdit flag; it is Serializable,
 * so it can be passed as a whole.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FamilyMemberListResp implements Serializable {

    // 家庭名称
    @SerializedName("familyName")
    public String familyName;

    /**
     * Initialized to false, so when Gson builds the object through the no-argument constructor and
     * the JSON has no isEdit key, it stays false.
     */
    @SerializedName("isEdit")
    public boolean isEdit = false;

    @SerializedName("myFamilyStatus")
    public boolean myFamilyStatus;

    // 性别
    @SerializedName("sex")
    public int sex;

    //  序号
    @SerializedName("sortId")
    public int sortId;

    // 头像
    @SerializedName("userHead")
    public String userHead;

    @SerializedName("createTime")
    public String createTime;

    @SerializedName("updateTime")
    public String updateTime;

    // 生日
    @SerializedName("birthDay")
    public String birthDay;

    /**
     * deathStatus is a boolean here, unlike the int in the request beans, so a JSON true or false
     * maps onto it directly.
     */
    @SerializedName("deathStatus")
    public boolean deathStatus;

    // 生日提醒
    @SerializedName("birthDayRemind")
    public boolean birthDayRemind;

    // 忌日提醒
    @SerializedName("deathDayRemind")
    public boolean deathDayRemind;

    // 是否显示出生阴历
    @SerializedName("showBirthLunarStatus")
    public boolean showBirthLunarStatus;

    // 是否显示死忌阴历
    @SerializedName("showDeathLunarStatus")
    public boolean showDeathLunarStatus;

    // 是否分享家庭成员信息
    @SerializedName("shareStatus")
    public boolean shareStatus;

    @SerializedName("remark")
    public String remark;

    // 死亡日期
    @SerializedName("deathDay")
    public String deathDay;

    // 爱好
    @SerializedName("hobby")
    public String hobby;

    /**
     * id and userId are separate ints, and each is 0 when its key is absent from the JSON.
     */
    @SerializedName("id")
    public int id;

    // 手机号
    @SerializedName("number")
    public String number;

    // 家庭成员关系
    @SerializedName("relation")
    public String relation;

    @SerializedName("userId")
    public int userId;

    // 家庭成员昵称
    @SerializedName("userName")
    public String userName;

    // 地址
    @SerializedName("addr")
    public String addr;
}
