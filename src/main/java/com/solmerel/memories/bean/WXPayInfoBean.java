/*
 * Gson fills every field from the JSON key of the same name, and each getter only returns its
 * field. No value is checked or combined here, so a missing key reaches the caller as null.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What WeChat Pay needs to start a payment.
 */
public class WXPayInfoBean implements Serializable {

    @SerializedName("appid")
    public String appid;
    @SerializedName("partnerid")
    public String partnerid;
    @SerializedName("prepayid")
    public String prepayid;
    @SerializedName("noncestr")
    public String noncestr;
    @SerializedName("timestamp")
    public String timestamp;
    /**
     * The JSON key is literally "packageX", so a reply that uses any other key for this value
     * leaves the field null.
     */
    @SerializedName("packageX")
    public String packageX;
    @SerializedName("sign")
    public String sign;
    /**
     * This has the same key as PayInfoBean.outTradeNo. It names the order and is not one of the
     * fields returned for the payment request itself.
     */
    @SerializedName("outTradeNo")
    public String outTradeNo;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
