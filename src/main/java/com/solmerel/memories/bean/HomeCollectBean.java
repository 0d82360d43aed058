/*
 * Links a user to a collected article and embeds that article, through private fields with getters
 * and setters.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

public class HomeCollectBean {

    @SerializedName("id")
    private int id;
    @SerializedName("userId")
    private int userId;
    /**
     * This is an int, while HomeArticleItemBean.id is a String. Matching the two needs a
     * conversion, for example 42 against "42".
     */
    @SerializedName("articleId")
    private int articleId;
    @SerializedName("createTime")
    private String createTime;
    /**
     * May be null when the key is absent, so callers should check it before reading article
     * fields.
     */
    @SerializedName("article")
    private HomeArticleItemBean article;

    public HomeArticleItemBean getArticle() {
        return article;
    }

    public int getArticleId() {
        return articleId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public void setArticle(HomeArticleItemBean article) {
        this.article = article;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
