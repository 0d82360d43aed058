/*
 * Holds a music URL and an ordered list of gallery image items, and can move between Android
 * components either by Java serialization or as a Parcel, which writes and reads the two fields in
 * one fixed order.
 */
package com.solmerel.memories.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class DiyGalleryItemBean implements Serializable, Parcelable {

    public String musicUrl;

    public ArrayList<DiyGalleryImgItemBean> imgList = new ArrayList<>();


    public DiyGalleryItemBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order, so any new field must be written and
        // read at the same position.
        dest.writeString(this.musicUrl);
        dest.writeList(this.imgList);
    }

    protected DiyGalleryItemBean(Parcel in) {
        this.musicUrl = in.readString();
        // readList appends into the list made by the field initializer, which runs before this
        // constructor body, so imgList is never null after unparceling.
        in.readList(this.imgList, this.getClass().getClassLoader());
    }

    public static final Creator<DiyGalleryItemBean> CREATOR = new Creator<DiyGalleryItemBean>() {
        @Override
        public DiyGalleryItemBean createFromParcel(Parcel source) {
            return new DiyGalleryItemBean(source);
        }

        @Override
        public DiyGalleryItemBean[] newArray(int size) {
            return new DiyGalleryItemBean[size];
        }
    };
}
