/*
 * content is the message text as sent, and is null when the reply has no content key.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The latest system message.
 */
public class HomeSystemMessageBean implements Serializable {

    @SerializedName("content")
    public String content;
}
