/*
 * A page of notices with its page number and page count. Each value is public and has a getter
 * that returns it as parsed, or 0 or null when missing.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of messages.
 */
public class MessageListBean implements Serializable {

    @SerializedName("currPage")
    public int currPage;
    @SerializedName("totalPage")
    public int totalPage;
    @SerializedName("list")
    public List<MessageInfoBean> list;

    public int getCurrPage() {
        return currPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<MessageInfoBean> getList() {
        return list;
    }
}
