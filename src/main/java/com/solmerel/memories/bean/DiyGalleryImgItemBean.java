/*
 * Holds one gallery image item, made up of an image URL, a text and a type code, and can be passed
 * as Serializable or as Parcelable. writeToParcel and the protected Parcel constructor handle the
 * three fields in the same order, and CREATOR calls that constructor.
 */
package com.solmerel.memories.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DiyGalleryImgItemBean implements Serializable, Parcelable {

    public String imgUrl;
    public String text;
    public int type;

    public static final Creator<DiyGalleryImgItemBean> CREATOR = new Creator<DiyGalleryImgItemBean>() {
        @Override
        public DiyGalleryImgItemBean createFromParcel(Parcel in) {
            return new DiyGalleryImgItemBean(in);
        }

        @Override
        public DiyGalleryImgItemBean[] newArray(int size) {
            return new DiyGalleryImgItemBean[size];
        }
    };

    /**
     * Leaves both strings null and the type 0 for code that fills the public fields directly.
     */
    public DiyGalleryImgItemBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(text);
        dest.writeInt(type);
    }

    /**
     * Reads the fields in write order, the two strings first and then the int.
     */
    protected DiyGalleryImgItemBean(Parcel in) {
        imgUrl = in.readString();
        text = in.readString();
        type = in.readInt();
    }

}
