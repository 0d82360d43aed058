/*
 * Holds the page number and items as Gson parsed them. There is no page count, and missing keys
 * leave 0 or null.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a memorial hall's videos and slide shows.
 */
public class MemorialHallVideoPhotoRespBean implements Serializable {

    @SerializedName("currPage")
    public int currPage;
    @SerializedName("list")
    public List<MemorialHallVideoPhotoItemBean> list;
}
