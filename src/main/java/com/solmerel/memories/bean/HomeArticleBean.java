/*
 * Each count and the list is a public field with a matching getter. The getters return the parsed
 * values unchanged, giving 0 or null when a key is absent.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of articles.
 */
public class HomeArticleBean implements Serializable {

    @SerializedName("currPage")
    public int currPage;
    @SerializedName("totalPage")
    public int totalPage;
    @SerializedName("totalCount")
    public int totalCount;
    @SerializedName("list")
    public List<HomeArticleItemBean> list;

    public int getCurrPage() {
        return currPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<HomeArticleItemBean> getList() {
        return list;
    }
}
