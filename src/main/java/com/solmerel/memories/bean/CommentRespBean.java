/*
 * Holds one article comment as Gson reads it: the author, text, creation time, like count and like
 * flag, with at most one reply nested in commentReplyEntity rather than a list.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Same JSON keys as the related fields elsewhere; an absent key leaves a String null and an int 0.
 */
public class CommentRespBean implements Serializable {

    /**
     * userId : 0  (评论人id)
     * userName :   (评论人用户名)
     * userNameNote : (评论人备注名)
     * commentReplyEntity :
     * id : 1            (评论id)
     * userHead :  (用户头像)
     * content :  (评论内容)
     * likeCount :  (评论点赞总数)
     * createTime :  (评论创建时间)
     */

    @SerializedName("userId")
    public int userId;
    @SerializedName("userName")
    public String userName;
    @SerializedName("userNameNote")
    public String userNameNote;
    /**
     * A single nested object that stays null when the JSON has no such key, so check it before
     * reading its fields.
     */
    @SerializedName("commentReplyEntity")
    public CommentReplyBean commentReplyEntity;
    @SerializedName("id")
    public int id;
    @SerializedName("userHead")
    public String userHead;
    @SerializedName("articleId")
    public int articleId;
    @SerializedName("content")
    public String content;
    @SerializedName("likeCount")
    public int likeCount;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("likeStatus")
    public boolean likeStatus;

}
