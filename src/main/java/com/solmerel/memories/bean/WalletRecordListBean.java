/*
 * Gson fills one page of wallet records. Unlike the other paged beans, it has currPage and list
 * but no totalPage field.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of wallet records.
 */
public class WalletRecordListBean implements Serializable {

    @SerializedName("currPage")
    public int currPage;
    @SerializedName("list")
    public List<WalletRecordListItemBean> list;
}
