/*
 * Gson fills this reply. content is read as a public field, while wishCount and informPayMember
 * also have getters.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A random wish sentence, the user's wish count, and whether to offer membership.
 */
public class WishRandomBean implements Serializable {

    /** The wish sentence (GET api/desire/sentence); WishLetterActivity offers it as the text. */
    @SerializedName("content")
    public String content;
    @SerializedName("wishCount")
    public int wishCount;
    /**
     * When this key is absent from the JSON, the field keeps Java's default of false.
     */
    @SerializedName("informPayMember")
    public boolean informPayMember;

    public int getWishCount() {
        return wishCount;
    }

    public boolean getInformPayMember() {
        return informPayMember;
    }
}
