/*
 * Carries version data for both platforms: the minimum supported version, current version and
 * update text for Android and for iOS, plus the Android download URL. Each of these is a private
 * String behind a getter and setter, and two public boolean flags sit beside them with no
 * accessors. Because the class is Serializable, an instance can be passed whole between
 * components. Every version is a plain String, so comparing versions is left to callers.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;

public class AppVersionBean implements Serializable {



    /**
     * AndroidMinVersion : 最小支持
     * AndroidUpdateContent : 最新版本更新内容(android)
     * AndroidVersion : 当前版本(android)
     * IosMinVersion :   最小版本支持(ios)
     * IosUpdateContent : 最新版本更新内容(ios)
     * IosVersion : 当前版本(ios)
     * AndroidUrl : url
     */

    private String androidMinVersion;
    private String androidUpdateContent;
    private String androidVersion;
    private String iosMinVersion;
    private String iosUpdateContent;
    private String iosVersion;
    private String androidUrl;
    /**
     * Public with no getter or setter, unlike the private fields above, so it is read and written
     * directly.
     */
    public boolean androidShowUpdateHuawei;

    public boolean androidShowManualUpdateHuawei;

    /**
     * Returns the stored string as it is; it stays null until set, so callers comparing versions
     * must check for null first.
     */
    public String getAndroidMinVersion() {
        return androidMinVersion;
    }

    public String getAndroidUpdateContent() {
        return androidUpdateContent;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public String getIosMinVersion() {
        return iosMinVersion;
    }

    public String getIosUpdateContent() {
        return iosUpdateContent;
    }

    public String getIosVersion() {
        return iosVersion;
    }

    public void setAndroidMinVersion(String androidMinVersion) {
        this.androidMinVersion = androidMinVersion;
    }

    public void setAndroidUpdateContent(String androidUpdateContent) {
        this.androidUpdateContent = androidUpdateContent;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setIosMinVersion(String iosMinVersion) {
        this.iosMinVersion = iosMinVersion;
    }

    public void setIosUpdateContent(String iosUpdateContent) {
        this.iosUpdateContent = iosUpdateContent;
    }

    public void setIosVersion(String iosVersion) {
        this.iosVersion = iosVersion;
    }

}
