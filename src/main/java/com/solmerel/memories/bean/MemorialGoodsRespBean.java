/*
 * A Gson-mapped page response that holds paging counters with a list of MemorialGoodsRespItemBean
 * entries, plus a list of tag configs.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemorialGoodsRespBean {

    @SerializedName("page")
    public PageData page;
    @SerializedName("tagsConfig")
    public List<TagsConfig> tagsConfig;


    public class PageData {

        @SerializedName("totalCount")
        public int totalCount;
        @SerializedName("pageSize")
        public int pageSize;
        @SerializedName("totalPage")
        public int totalPage;
        @SerializedName("currPage")
        public int currPage;
        @SerializedName("list")
        public List<MemorialGoodsRespItemBean> list;


    }

    public class TagsConfig {

        @SerializedName("tagsId")
        public int tagsId;
        @SerializedName("tagsTitle")
        public String tagsTitle;
        /**
         * isSelect has no SerializedName, but Gson still reads a JSON key named isSelect if one is
         * present; otherwise the field stays false.
         */
        public boolean isSelect;
    }


}
