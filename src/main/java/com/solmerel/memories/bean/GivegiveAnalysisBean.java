/*
 * Gson maps "list" to Item objects. getList returns that same list, or null if the key was absent.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The visitors of a memorial hall and what they gave; one Item per visitor.
 */
public class GivegiveAnalysisBean implements Serializable {

    @SerializedName("list")
    public List<Item> list;

    public List<Item> getList() {
        return list;
    }
}
