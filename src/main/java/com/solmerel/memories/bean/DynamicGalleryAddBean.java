/*
 * Collects the fields of a dynamic gallery entry: a type code, a title, a background image and a
 * video, each kept as both a URL and an int id, plus a ppt item with music and images.
 */
package com.solmerel.memories.bean;

public class DynamicGalleryAddBean {

    /**
     * A plain int with no range defined here; it is 0 until assigned.
     */
    public int type;

    private String title;

    private String bgImgUrl;

    private int bgImgUrlId;

    private String videoUrl;

    private int videoUrlId;

    /**
     * Created eagerly, together with its imgList, so callers can add images without a null check.
     */
    public DiyGalleryItemBean ppt = new DiyGalleryItemBean();

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public int getBgImgUrlId() {
        return bgImgUrlId;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getVideoUrlId() {
        return videoUrlId;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public void setBgImgUrlId(int bgImgUrlId) {
        this.bgImgUrlId = bgImgUrlId;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoUrlId(int videoUrlId) {
        this.videoUrlId = videoUrlId;
    }

}
