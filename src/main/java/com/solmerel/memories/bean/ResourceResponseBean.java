/*
 * Wraps a page of resource items and a list of tag configs parsed by Gson; the page counters sit
 * beside the item list, and nothing here checks them against its size.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResourceResponseBean {

    @SerializedName(value = "page")
    public PageData page;
    @SerializedName(value = "tagsConfig")
    public List<TagsConfig> tagsConfig;


    /**
     * A non-static inner class, so an instance built with new needs an enclosing
     * ResourceResponseBean instance.
     */
    public class PageData {
        @SerializedName(value = "currPage")
        public int currPage;
        @SerializedName(value = "list")
        public List<ResourceResponseItemBean> list;
        @SerializedName(value = "pageSize")
        public int pageSize;
        @SerializedName(value = "totalCount")
        public int totalCount;
        @SerializedName(value = "totalPage")
        public int totalPage;
    }

    /**
     * A static nested class, so new TagsConfig(id, title) works without an outer instance; the
     * only constructor requires both values.
     */
    public static class TagsConfig {

        @SerializedName(value = "tagsId")
        public int tagsId;
        @SerializedName(value = "tagsTitle")
        public String tagsTitle;

        public TagsConfig(int tagsId, String tagsTitle) {
            this.tagsId = tagsId;
            this.tagsTitle = tagsTitle;
        }
    }

}
