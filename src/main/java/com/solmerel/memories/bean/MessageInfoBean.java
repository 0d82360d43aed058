/*
 * Gson fills the notice's scalar fields and only those nested objects that are present in the
 * JSON. Every field is public and also has a getter that returns it unchanged. site, objectType
 * and operateType are kept as raw numbers, with no checking or mapping in this class.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A notice: who caused it (source user), where (site), what kind (objectType, operateType),
 * and the object it is about; only the object of its kind is set.
 */
public class MessageInfoBean implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("site")
    public int site;
    @SerializedName("objectType")
    public int objectType;
    @SerializedName("operateType")
    public int operateType;
    @SerializedName("sourceUserName")
    public String sourceUserName;
    @SerializedName("sourceUserHead")
    public String sourceUserHead;
    /**
     * Each nested object below is null unless its key was in the JSON. A reader that picks one by
     * objectType still needs to check it for null.
     */
    @SerializedName("article")
    public HomeArticleItemBean article;
    @SerializedName("comment")
    public CommentRespBean comment;
    @SerializedName("reply")
    public CommentReplyBean reply;
    /**
     * reply and replyReply share the CommentReplyBean type but come from separate keys, and each
     * is filled independently.
     */
    @SerializedName("replyReply")
    public CommentReplyBean replyReply;
    @SerializedName("desire")
    public WishInfo desire;
    @SerializedName("memorial")
    public FamilyMemorialHallItemBean memorial;
    @SerializedName("memorialMessage")
    public MemorialMessageItemBean memorialMessage;
    @SerializedName("memorialGoods")
    public MemorialGoodsRespItemBean memorialGoods;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getSite() {
        return site;
    }

    public int getObjectType() {
        return objectType;
    }

    public int getOperateType() {
        return operateType;
    }

    public String getSourceUserName() {
        return sourceUserName;
    }

    public String getSourceUserHead() {
        return sourceUserHead;
    }

    public HomeArticleItemBean getArticle() {
        return article;
    }

    public CommentRespBean getComment() {
        return comment;
    }

    public CommentReplyBean getReply() {
        return reply;
    }

    public CommentReplyBean getReplyReply() {
        return replyReply;
    }

    public WishInfo getDesire() {
        return desire;
    }

    public FamilyMemorialHallItemBean getMemorial() {
        return memorial;
    }

    public MemorialMessageItemBean getMemorialMessage() {
        return memorialMessage;
    }

    public MemorialGoodsRespItemBean getMemorialGoods() {
        return memorialGoods;
    }
}
