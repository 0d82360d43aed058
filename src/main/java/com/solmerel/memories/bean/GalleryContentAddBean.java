/*
 * Carries one gallery item to be added, with its url, background image, title, ids and a ppt
 * payload, through private fields and plain getters and setters. With no @SerializedName, Gson
 * uses the field names as JSON keys, so renaming a field changes the key. The instances make up
 * the list sent by GalleryContentMultiAddBean.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;

public class GalleryContentAddBean implements Serializable {
    private String url;
    private String bgImgUrl;
    private String title;
    private int galleryId;
    private int memorialId;
    private int type;
    private int urlId;
    private int bgImgUrlId;
    /**
     * ppt is public and also has accessors. It starts as a new DiyGalleryItemBean, so getPpt
     * returns non-null unless setPpt(null) was called.
     */
    public DiyGalleryItemBean ppt = new DiyGalleryItemBean();

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public int getBgImgUrlId() {
        return bgImgUrlId;
    }

    public int getGalleryId() {
        return galleryId;
    }

    public int getMemorialId() {
        return memorialId;
    }

    public DiyGalleryItemBean getPpt() {
        return ppt;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getUrlId() {
        return urlId;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public void setBgImgUrlId(int bgImgUrlId) {
        this.bgImgUrlId = bgImgUrlId;
    }

    public void setGalleryId(int galleryId) {
        this.galleryId = galleryId;
    }

    public void setMemorialId(int memorialId) {
        this.memorialId = memorialId;
    }

    /**
     * This replaces the object rather than copying it, so later edits through the caller's
     * reference show up here.
     */
    public void setPpt(DiyGalleryItemBean ppt) {
        this.ppt = ppt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlId(int urlId) {
        this.urlId = urlId;
    }
}
