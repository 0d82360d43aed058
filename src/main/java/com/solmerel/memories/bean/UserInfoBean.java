/*
 * Holds a user profile parsed by Gson: identity, contact and location strings, a grade with start
 * and end times, several display and status flags, and storage and wish counters. All fields are
 * public and written directly. userId is a String here while PayResultBean uses an int, so
 * comparing ids across the two needs a conversion.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    @SerializedName("addr")
    public String addr;
    /**
     * Primitive booleans such as this one read false when the key is absent.
     */
    @SerializedName("authorStatus")
    public boolean authorStatus;
    @SerializedName("birthDay")
    public String birthDay;
    @SerializedName("city")
    public String city;
    @SerializedName("country")
    public String country;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("familyReadRight")
    public int familyReadRight;
    @SerializedName("friendStatus")
    public boolean friendStatus;
    @SerializedName(value = "grade")
    public int grade;
    /**
     * Grade period times are raw strings, and nothing here checks that the end follows the start.
     */
    @SerializedName("gradeEndTime")
    public String gradeEndTime;
    @SerializedName("gradeStartTime")
    public String gradeStartTime;
    @SerializedName("jpushId")
    public String jpushId;
    @SerializedName("number")
    public String number;
    @SerializedName("openid")
    public String openid;
    @SerializedName("province")
    public String province;
    @SerializedName("remark")
    public String remark;
    @SerializedName("sex")
    public int sex;
    @SerializedName("showLunarStatus")
    public boolean showLunarStatus;
    @SerializedName("storageSize")
    public int storageSize;
    @SerializedName("unionid")
    public String unionid;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("userFullName")
    public String userFullName;
    @SerializedName("userHead")
    public String userHead;
    @SerializedName("userId")
    public String userId;
    @SerializedName("userName")
    public String userName;
    @SerializedName("userNameNote")
    public String userNameNote;
    @SerializedName("userNum")
    public String userNum;
    @SerializedName("userSig")
    public String userSig;
    @SerializedName("userStatus")
    public int userStatus;
    @SerializedName("wishCount")
    public int wishCount;
    /**
     * Boxed Boolean: it starts false, but unlike the primitive flags it can hold null, so unboxing
     * it in a condition can throw NullPointerException.
     */
    @SerializedName("permanentMemberStatus")
    public Boolean permanentMemberStatus = false;

    /**
     * Stays false for instances Gson creates when the key is absent, since the class keeps the
     * implicit no-arg constructor that runs this initializer.
     */
    @SerializedName("shareTaskStatus")
    public boolean shareTaskStatus = false;

}
