/*
 * totalCount is read on its own and is not derived from list, so it need not equal list.size().
 * Both fields are public as well as having getters.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of comments.
 */
public class CommentRespListBean implements Serializable {

    @SerializedName("totalCount")
    public int totalCount;
    @SerializedName("list")
    public List<CommentRespBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public List<CommentRespBean> getList() {
        return list;
    }
}
