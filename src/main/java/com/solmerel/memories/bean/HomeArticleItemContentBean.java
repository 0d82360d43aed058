/*
 * Holds the content body of an article, with title, text, background image and music references,
 * font, site, times and author.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeArticleItemContentBean implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("userId")
    public int userId;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("bgImgUrlId")
    public int bgImgUrlId;
    @SerializedName("bgImgUrl")
    public String bgImgUrl;
    /**
     * Both an id and a URL are kept for the background image, and an id, a res id and a URL for
     * the music. None of them is derived from another here.
     */
    @SerializedName("bgMusicUrlId")
    public int bgMusicUrlId;
    @SerializedName("bgMusicResId")
    public int bgMusicResId;
    @SerializedName("bgImgResId")
    public int bgImgResId;
    @SerializedName("bgMusicUrl")
    public String bgMusicUrl;
    @SerializedName("bgFont")
    public String bgFont;
    @SerializedName("site")
    public String site;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("userName")
    public String userName;
    @SerializedName("userHead")
    public String userHead;
}
