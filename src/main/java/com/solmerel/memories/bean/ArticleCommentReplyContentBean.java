/*
 * Describes one reply to a comment on an article as Gson reads it: who wrote it, whom it answers
 * through the target fields, which article and comment it belongs to, its text, creation time,
 * like count and like flag.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 帖子详情评论回复内容
 */
public class ArticleCommentReplyContentBean implements Serializable {


    @SerializedName("id")
    public int id;

    @SerializedName("userId")
    public int userId;

    @SerializedName("userName")
    public String userName;

    @SerializedName("userNameNote")
    public String userNameNote;//username 和被回复的名字

    @SerializedName("userHead")
    public String userHead;   //用户头像

    /**
     * Id of the reply being answered; as an int it keeps its default of 0 when the key is absent
     * from the JSON.
     */
    @SerializedName("targetReplyId")
    public int targetReplyId;

    @SerializedName("targetUserHead")
    public String targetUserHead;  //被回复的评论头像

    @SerializedName("targetUserName")
    public String targetUserName;  //被回复的评论用户名

    @SerializedName("targetUserNameNote")
    public String targetUserNameNote;

    @SerializedName("targetUserId")
    public int targetUserId;

    @SerializedName("articleId")
    public int articleId;

    @SerializedName("commentId")
    public int commentId;

    @SerializedName("content")
    public String content; //评论的内容

    @SerializedName("createTime")
    public String createTime;

    @SerializedName("likeCount")
    public int likeCount;

    @SerializedName("likeStatus")
    public boolean likeStatus;


}
