/*
 * Carries a title, a count kept as text and a local image path as a Parcelable; the setters fill
 * it, and writeToParcel and the protected Parcel constructor move the three strings in one fixed
 * order.
 */
package com.solmerel.memories.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicAlbumPublishingBean implements Parcelable {

    private String title;

    /**
     * Stored as a String, not a number, so a caller must parse it before doing arithmetic with it.
     */
    private String count;

    private String localImagePath;

    public DynamicAlbumPublishingBean() {
    }

    public String getCount() {
        return count;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Each field is printed between single quotes; a field that was never set appears as
        // 'null'.
        return "DynamicAlbumPublishingBean{" + "title='" + title + '\'' + ", count='" + count + '\'' + ", localImagePath='" + localImagePath + '\'' + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order title, count, localImagePath must match the reads in the Parcel constructor;
        // writeString accepts null, so unset fields come back as null.
        dest.writeString(this.title);
        dest.writeString(this.count);
        dest.writeString(this.localImagePath);
    }

    protected DynamicAlbumPublishingBean(Parcel in) {
        this.title = in.readString();
        this.count = in.readString();
        this.localImagePath = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<DynamicAlbumPublishingBean> CREATOR = new Creator<DynamicAlbumPublishingBean>() {
        @Override
        public DynamicAlbumPublishingBean createFromParcel(Parcel source) {
            return new DynamicAlbumPublishingBean(source);
        }

        @Override
        public DynamicAlbumPublishingBean[] newArray(int size) {
            return new DynamicAlbumPublishingBean[size];
        }
    };
}
