/*
 * Gson fills list from the "list" key. The getter returns that same list, which is null when the
 * key is absent.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of replies to a comment.
 */
public class ArticleCommentReplyRespBean implements Serializable {

    @SerializedName("list")
    public List<CommentReplyBean> list;

    public List<CommentReplyBean> getList() {
        return list;
    }
}
