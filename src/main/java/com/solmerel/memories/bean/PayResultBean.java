/*
 * Holds one payment record parsed from JSON by Gson, which matches each @SerializedName key to the
 * field carrying it. The getters and setters only read and write those fields, with no checks or
 * conversions in either direction. Numeric keys land in int fields, so an absent or null key
 * leaves 0, and a getter cannot tell that apart from a real 0. The time fields keep the raw text
 * from the JSON, and nothing here parses or compares them.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

public class PayResultBean {

    /**
     * Each annotation pins the JSON key to a fixed string, so renaming a Java field does not
     * change which key it reads; only editing the annotation does.
     */
    @SerializedName("amount")
    private int amount;
    /**
     * Kept as text in whatever format the JSON sends; comparing two of these strings orders them
     * by time only if that format sorts lexically.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("description")
    private String description;
    @SerializedName("expireTime")
    private String expireTime;
    @SerializedName("goodsCount")
    private int goodsCount;
    @SerializedName("goodsId")
    private int goodsId;
    @SerializedName("goodsPriceId")
    private int goodsPriceId;
    @SerializedName("grade")
    private int grade;
    @SerializedName("id")
    private int id;
    @SerializedName("memorialId")
    private int memorialId;
    @SerializedName("memorialSite")
    private int memorialSite;
    @SerializedName("mode")
    private int mode;
    /**
     * A string value here is kept character for character, so leading zeros or long digit runs
     * survive, unlike in the int fields.
     */
    @SerializedName("outTradeNo")
    private String outTradeNo;
    /**
     * Reads 0 when the key is absent, so a check on this value cannot tell a missing status from a
     * status of 0.
     */
    @SerializedName("payStatus")
    private int payStatus;
    @SerializedName("remark")
    private String remark;
    @SerializedName("topupCount")
    private int topupCount;
    @SerializedName("topupType")
    private int topupType;
    @SerializedName("type")
    private int type;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("userHead")
    private String userHead;
    @SerializedName("userId")
    private int userId;
    @SerializedName("userMemberPriceId")
    private int userMemberPriceId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userNameNote")
    private String userNameNote;

    /**
     * Getters hand back the stored value; String getters may return null when the JSON omitted the
     * key or sent null.
     */
    public int getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsPriceId() {
        return goodsPriceId;
    }

    public int getGrade() {
        return grade;
    }

    public int getId() {
        return id;
    }

    public int getMemorialId() {
        return memorialId;
    }

    public int getMemorialSite() {
        return memorialSite;
    }

    public int getMode() {
        return mode;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getRemark() {
        return remark;
    }

    public int getTopupCount() {
        return topupCount;
    }

    public int getTopupType() {
        return topupType;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserHead() {
        return userHead;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserMemberPriceId() {
        return userMemberPriceId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNameNote() {
        return userNameNote;
    }

    /**
     * Setters store the argument as given, with no range or null checks, so any int and a null
     * String are both accepted.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsPriceId(int goodsPriceId) {
        this.goodsPriceId = goodsPriceId;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemorialId(int memorialId) {
        this.memorialId = memorialId;
    }

    public void setMemorialSite(int memorialSite) {
        this.memorialSite = memorialSite;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTopupCount(int topupCount) {
        this.topupCount = topupCount;
    }

    public void setTopupType(int topupType) {
        this.topupType = topupType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserMemberPriceId(int userMemberPriceId) {
        this.userMemberPriceId = userMemberPriceId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNameNote(String userNameNote) {
        this.userNameNote = userNameNote;
    }
}
