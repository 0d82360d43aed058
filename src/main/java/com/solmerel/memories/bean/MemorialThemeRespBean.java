/*
 * Gson fills list from "list". It stays null if the reply lacks that key.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of memorial hall themes.
 */
public class MemorialThemeRespBean implements Serializable {

    @SerializedName("list")
    public List<MemorialThemeItemBean> list;
}
