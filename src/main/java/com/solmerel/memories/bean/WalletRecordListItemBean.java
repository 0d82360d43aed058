package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @类说明： 我的钱包充值列表
 */
public class WalletRecordListItemBean {
    //id
    @SerializedName("id")
    public int id;
    //用户ID
    @SerializedName("userId")
    public int userId;
    //用户名称
    @SerializedName("userName")
    public String userName;
    //用户头像
    @SerializedName("userHead")
    public String userHead;
    //交易对象用户id
    @SerializedName("targetUserId")
    public String targetUserId;
    //交易对象用户名称
    @SerializedName("targetUserName")
    public String targetUserName;
    //交易对象用户头像
    @SerializedName("targetUserHead")
    public String targetUserHead;
    //交易单据ID
    @SerializedName("payOrderId")
    public int payOrderId;
    //虚拟币交易类型
    @SerializedName("transactionType")
    public int transactionType;
    //虚拟币交易数量
    @SerializedName("currencyCount")
    public int currencyCount;
    //虚拟币类型
    @SerializedName("currencyType")
    public int currencyType;
    //创建时间
    @SerializedName("createTime")
    public String createTime;
    //备注
    @SerializedName("remark")
    public String remark;
}
