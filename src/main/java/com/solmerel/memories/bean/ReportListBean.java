/*
 * Gson fills one page of report items, and getters return the public fields unchanged. Comparing
 * currPage with totalPage shows whether more pages remain: currPage 2 with totalPage 3 leaves one
 * more.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of reports.
 */
public class ReportListBean implements Serializable {

    @SerializedName("currPage")
    public int currPage;
    @SerializedName("totalPage")
    public int totalPage;
    @SerializedName("list")
    public List<ReportListItemBean> list;

    public int getCurrPage() {
        return currPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * This is null when the JSON has no list key, so callers must check it before iterating.
     */
    public List<ReportListItemBean> getList() {
        return list;
    }
}
