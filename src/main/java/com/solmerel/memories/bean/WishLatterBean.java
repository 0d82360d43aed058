/*
 * Gson fills totalCount and the list of WishInfo items. Both getters return the fields as parsed,
 * so list is null when the key is absent.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of wishes.
 */
public class WishLatterBean implements Serializable {

    @SerializedName("totalCount")
    public int totalCount;
    @SerializedName("list")
    public List<WishInfo> list;

    public int getTotalCount() {
        return totalCount;
    }

    public List<WishInfo> getList() {
        return list;
    }
}
