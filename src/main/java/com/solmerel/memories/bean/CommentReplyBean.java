/*
 * Holds one reply to a comment as Gson reads it, and appears nested in CommentRespBean as its
 * commentReplyEntity. It names the replier and the reply target, gives the article and comment
 * ids, and carries the text, creation time, like count and like flag.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentReplyBean implements Serializable {
    /**
     * id : 1
     * userId : 0
     * userName : null
     * userNameNote : null
     * userHead : null
     * targetReplyId : 0
     * targetUserHead : null
     * targetUserName : null
     * targetUserNameNote : null
     * targetUserId : 0
     * commentId : 0
     * content : null
     * articleId : 0
     * likeCount : 0
     * createTime : null
     */

    @SerializedName("id")
    public int id;
    @SerializedName("userId")
    public int userId;
    @SerializedName("userName")
    public String userName;
    @SerializedName("userNameNote")
    public String userNameNote;
    @SerializedName("userHead")
    public String userHead;
    /**
     * targetReplyId and targetUserId are Strings here but ints in ArticleCommentReplyContentBean.
     * Code that compares or copies these values between the two types must convert them, for
     * example with Integer.parseInt, which throws on null or non-numeric text.
     */
    @SerializedName("targetReplyId")
    public String targetReplyId;
    @SerializedName("targetUserId")
    public String targetUserId;
    @SerializedName("targetUserHead")
    public String targetUserHead;
    @SerializedName("targetUserName")
    public String targetUserName;
    @SerializedName("targetUserNameNote")
    public String targetUserNameNote;
    @SerializedName("articleId")
    public int articleId;
    @SerializedName("commentId")
    public int commentId;
    @SerializedName("content")
    public String content;
    @SerializedName("likeCount")
    public int likeCount;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("likeStatus")
    public boolean likeStatus;
}
