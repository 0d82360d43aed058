/*
 * Holds the first-step reply of a login with openId, accessToken and bind status.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginByWXFirstBean implements Serializable {

    @SerializedName("openId")
    public String openId;
    @SerializedName("accessToken")
    public String accessToken;
    /**
     * As a boxed Boolean this can be null, so test it against null before reading its value.
     */
    @SerializedName("bindStatus")
    public Boolean bindStatus;
}
