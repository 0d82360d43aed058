/*
 * Pairs a display label with a playback url. It is built either through the constructor or by
 * Gson, and is read through the two getters.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A video source the player can switch to: a label (e.g. a quality) and its url.
 */
public class SwitchVideoModel implements Serializable {

    @SerializedName("name")
    public String name;
    @SerializedName("url")
    public String url;

    /**
     * Both values are stored as given, and null is not rejected.
     */
    public SwitchVideoModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
