/*
 * Carries only the page number and its items. This reply has no total page count.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of an album's contents.
 */
public class GalleryContentListRespBean implements Serializable {

    @SerializedName("currPage")
    public int currPage;
    @SerializedName("list")
    public List<GalleryContentListItemRespBean> list;
}
