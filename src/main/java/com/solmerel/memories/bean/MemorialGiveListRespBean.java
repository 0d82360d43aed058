/*
 * Gson fills list from the "list" key. It stays null when the reply lacks that key.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of gifts given to a memorial hall.
 */
public class MemorialGiveListRespBean implements Serializable {

    @SerializedName("list")
    public List<MemorialGiveListRespItemBean> list;
}
