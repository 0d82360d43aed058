/*
 * Holds a post being published, either text with a picture or a video, plus a type code and an
 * optional nested gallery item. It can travel as Serializable or as Parcelable. On the Parcelable
 * path, writeToParcel writes the fields and the protected Parcel constructor, called through
 * CREATOR, reads them back. Both methods must keep the same order and types, because a Parcel is
 * read strictly in sequence, and a mismatch shifts every later value.
 */
package com.solmerel.memories.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 发布帖子  图文 or 视频
 */
public class ArticlePublishingBean implements Parcelable,Serializable {
    private String title;
    private String textString;
    private String picImageString;
    private int imgWidth;
    private int imgHeight;
    private String videoUrl;
    private String videoIcon;
    /**
     * Public and without accessors, unlike the fields above, yet it is still written to and read
     * from the Parcel.
     */
    public int type;
    //PPT
    public DiyGalleryItemBean ppt;


    public ArticlePublishingBean() {
        super();

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTextString() {
        return textString;
    }

    public void setTextString(String textString) {
        this.textString = textString;
    }

    public String getPicImageString() {
        return picImageString;
    }

    public void setPicImageString(String picImageString) {
        this.picImageString = picImageString;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoIcon() {
        return videoIcon;
    }

    public void setVideoIcon(String videoIcon) {
        this.videoIcon = videoIcon;
    }




    /**
     * Android uses this to rebuild instances from a Parcel; it only delegates to the protected
     * constructor.
     */
    public static final Creator<ArticlePublishingBean> CREATOR = new Creator<ArticlePublishingBean>() {
        @Override
        public ArticlePublishingBean createFromParcel(Parcel in) {
            return new ArticlePublishingBean(in);
        }

        @Override
        public ArticlePublishingBean[] newArray(int size) {
            return new ArticlePublishingBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(textString);
        dest.writeString(picImageString);
        dest.writeInt(imgWidth);
        dest.writeInt(imgHeight);
        dest.writeString(videoUrl);
        dest.writeString(videoIcon);
        dest.writeInt(type);
        // A null item is written as a null marker and read back as null, so a post without a
        // gallery item survives the round trip.
        dest.writeParcelable(ppt, flags);
    }

    protected ArticlePublishingBean(Parcel in) {
        title = in.readString();
        textString = in.readString();
        picImageString = in.readString();
        imgWidth = in.readInt();
        imgHeight = in.readInt();
        videoUrl = in.readString();
        videoIcon = in.readString();
        type = in.readInt();
        // The nested type's class loader lets the Parcel find that class while rebuilding it; this
        // read must stay last to match the write order.
        ppt = in.readParcelable(DiyGalleryItemBean.class.getClassLoader());
    }
}
