/*
 * Groups a galleryId with the items to add to it, to be written as the keys "galleryId" and
 * "list".
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GalleryContentMultiAddBean {
    @SerializedName("galleryId")
    private int galleryId;
    /**
     * Starts empty so getList can be appended to at once. setList(null) removes that guarantee.
     */
    @SerializedName("list")
    private List<GalleryContentAddBean> list = new ArrayList<>();

    public int getGalleryId() {
        return galleryId;
    }

    public List<GalleryContentAddBean> getList() {
        return list;
    }

    public void setGalleryId(int galleryId) {
        this.galleryId = galleryId;
    }

    public void setList(List<GalleryContentAddBean> list) {
        this.list = list;
    }
}
