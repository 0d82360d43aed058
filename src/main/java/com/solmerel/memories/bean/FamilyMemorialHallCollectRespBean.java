/*
 * Page number, page count and items are public fields filled by Gson. They are left at 0 or null
 * when the reply lacks their keys.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of collected memorial halls.
 */
public class FamilyMemorialHallCollectRespBean implements Serializable {

    @SerializedName("currPage")
    public int currPage;
    @SerializedName("totalPage")
    public int totalPage;
    @SerializedName("list")
    public List<FamilyMemorialHallCollectItemBean> list;
}
