/*
 * Gson fills these public fields from JSON keys of the same names. The class has no methods, so
 * callers read the fields directly, and a key that is absent from the reply leaves its field null.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An order to pay: for Alipay the signed order string, for WeChat Pay the request fields.
 * outTradeNo identifies the order when its result is queried.
 */
public class PayInfoBean implements Serializable {

    @SerializedName("outTradeNo")
    public String outTradeNo;
    /**
     * This is null for a WeChat Pay order unless the server also sends it, since Gson leaves unset
     * String fields null.
     */
    @SerializedName("orderString")
    public String orderString;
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
    @SerializedName("sign")
    public String sign;
}
