/*
 * Pairs a journal id with an image URL.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

public class JournalListBean {

    @SerializedName("id")
    public int id;
    @SerializedName("imgUrl")
    public String imgUrl;
}
