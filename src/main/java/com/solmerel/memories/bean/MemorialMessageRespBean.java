/*
 * Gson fills list from "list". It is null when the key is missing.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of messages left in a memorial hall.
 */
public class MemorialMessageRespBean implements Serializable {

    @SerializedName("list")
    public List<MemorialMessageItemBean> list;
}
