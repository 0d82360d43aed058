/*
 * Gson fills list from "list". getList returns that same reference, which is null if the key is
 * missing.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of collected articles.
 */
public class HomeArticleCollectBean implements Serializable {

    @SerializedName("list")
    public List<HomeCollectBean> list;

    public List<HomeCollectBean> getList() {
        return list;
    }
}
