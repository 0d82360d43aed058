/*
 * Gson parses the cemetery record and turns its imgUrlList into nested ImgUrlListBean objects.
 * Every value is a public field with a matching getter, and nothing is checked or derived here.
 * Each picture holds an image url together with an objectType code, an objectId and an objectUrl.
 * Callers read those three values to decide what a picture leads to.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A cemetery's details and its picture list; each picture may link to a hall, article, video, image or page.
 */
public class XSCemeteryBean implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("addr")
    public String addr;
    @SerializedName("contactNumber")
    public String contactNumber;
    @SerializedName("companyWebsite")
    public String companyWebsite;
    @SerializedName("companyEmail")
    public String companyEmail;
    @SerializedName("introduce")
    public String introduce;
    /**
     * This is null when the JSON has no imgUrlList key, and empty when the key holds an empty
     * array.
     */
    @SerializedName("imgUrlList")
    public List<ImgUrlListBean> imgUrlList;

    public int getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getAddr() {
        return addr;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getCompanyWebsite() {
        return companyWebsite;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public String getIntroduce() {
        return introduce;
    }

    public List<ImgUrlListBean> getImgUrlList() {
        return imgUrlList;
    }

    /**
     * The class is declared static so that Gson can create it without an enclosing XSCemeteryBean
     * instance. It is Serializable so that a serialized XSCemeteryBean can include its picture
     * list.
     */
    public static class ImgUrlListBean implements Serializable {

        @SerializedName("url")
        public String url;
        /**
         * This is a numeric code for the linked object's kind. Its meaning is set by the code that
         * reads it, and this class attaches none.
         */
        @SerializedName("objectType")
        public int objectType;
        @SerializedName("objectId")
        public int objectId;
        @SerializedName("objectUrl")
        public String objectUrl;

        public String getUrl() {
            return url;
        }

        public int getObjectType() {
            return objectType;
        }

        public int getObjectId() {
            return objectId;
        }

        public String getObjectUrl() {
            return objectUrl;
        }
    }
}
