/*
 * Holds a login response with tokens, expiry, user info, openId and bind status.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginBean implements Serializable {

    @SerializedName("accessToken")
    public String accessToken;
    @SerializedName("token")
    public String token;
    @SerializedName("expire")
    public String expire;
    @SerializedName("user")
    public LoginRespInfoBean user;
    @SerializedName("openId")
    public String openId;
    /**
     * A boxed Boolean, so a missing key gives null rather than false, and unboxing it directly
     * would throw.
     */
    @SerializedName("bindStatus")
    public Boolean bindStatus;
}
