/*
 * Holds a page's image string and its caption. Being Serializable, a list of them can be put in an
 * Intent or Bundle, and the setters let a page be changed after it is created.
 */
package com.example.viewpageranimationlib.bean;

/** One page of the PPT banner: an image (url, path or resource uri) and its caption. */
public class BannerItemBean implements java.io.Serializable {

    private String url;
    private String title;

    public BannerItemBean(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
