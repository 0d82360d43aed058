/*
 * Holds the logged-in user's profile from JSON. Nearly every field is a String, including values
 * like sex, grade, counts and status flags. Only authorStatus is a real boolean.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginRespInfoBean implements Serializable {

    @SerializedName("userId")
    public String userId;
    @SerializedName("userName")
    public String userName;
    @SerializedName("userHead")
    public String userHead;
    @SerializedName("sex")
    public String sex;
    @SerializedName("birthDay")
    public String birthDay;
    /**
     * Being a String, this flag must be compared as text, not as a boolean.
     */
    @SerializedName("friendStatus")
    public String friendStatus;
    @SerializedName("wishCount")
    public String wishCount;
    @SerializedName("number")
    public String number;
    @SerializedName("remark")
    public String remark;
    @SerializedName("grade")
    public String grade;
    @SerializedName("authorStatus")
    public boolean authorStatus;
    /**
     * The keys "openid" and "unionid" are lower case, unlike "openId" in LoginBean, so the two
     * beans do not share a key here.
     */
    @SerializedName("openid")
    public String openid;
    @SerializedName("unionid")
    public String unionid;
    @SerializedName("status")
    public String status;//未绑定手机，绑定手机
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
    @SerializedName("country")
    public String country;
    @SerializedName("userNum")
    public String userNum;
    /**
     * The grade period bounds are raw strings and are not parsed here.
     */
    @SerializedName("gradeStartTime")
    public String gradeStartTime;
    @SerializedName("gradeEndTime")
    public String gradeEndTime;
    @SerializedName("userStatus")
    public String userStatus;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("userFullName")
    public String userFullName;
    /**
     * Because this is a String, the lunar check needs a string comparison against "true".
     */
    @SerializedName("showLunarStatus")
    public String showLunarStatus;//农历与公历的展示，true 农历
    @SerializedName("jpushId")
    public String jpushId;
}
