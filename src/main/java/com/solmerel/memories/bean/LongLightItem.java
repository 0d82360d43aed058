/*
 * A flat record that combines item, user and memorial fields, kept as private fields with one
 * getter and one setter each. Time values are kept as raw strings, with no parsing and no ordering
 * check between startTime and endTime. Int fields default to 0, the boolean to false and strings
 * to null until they are set.
 */
package com.solmerel.memories.bean;

public class LongLightItem {

    /**
     * startTime, endTime and createTime are held exactly as given, so any formatting or comparison
     * is up to the caller.
     */
    private String startTime;
    /**
     * Following JavaBeans naming, the boolean's getter is isEndStatus while its setter stays
     * setEndStatus.
     */
    private boolean endStatus;
    private String title;
    private String imgUrl;
    private String tagsTitle;
    private int tagsId;
    private int goodsId;
    private String userName;
    private String createTime;
    private int imgUrlId;
    private String endTime;
    private String userHead;
    /**
     * id, goodsId, memorialId and userId are separate ints that no setter checks against each
     * other, so a value of 0 may simply mean the field was never set.
     */
    private int id;
    private int memorialId;
    private int userId;
    private int memorialSite;

    public String getCreateTime() {
        return createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getImgUrlId() {
        return imgUrlId;
    }

    public int getMemorialId() {
        return memorialId;
    }

    public int getMemorialSite() {
        return memorialSite;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getTagsId() {
        return tagsId;
    }

    public String getTagsTitle() {
        return tagsTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getUserHead() {
        return userHead;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isEndStatus() {
        return endStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndStatus(boolean endStatus) {
        this.endStatus = endStatus;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgUrlId(int imgUrlId) {
        this.imgUrlId = imgUrlId;
    }

    public void setMemorialId(int memorialId) {
        this.memorialId = memorialId;
    }

    public void setMemorialSite(int memorialSite) {
        this.memorialSite = memorialSite;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTagsId(int tagsId) {
        this.tagsId = tagsId;
    }

    public void setTagsTitle(String tagsTitle) {
        this.tagsTitle = tagsTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
