/*
 * A Gson-mapped record with ids, timing strings and tag data, plus a nested GoodsBean read from
 * the goods key. goodsId and goods.id come from different keys, and nothing here keeps them equal.
 * goods stays null when its key is absent.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

public class MemorialGoodsResp {

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("endTime")
    public String endTime;
    @SerializedName("tagsTitle")
    public String tagsTitle;
    @SerializedName("goodsId")
    public int goodsId;
    @SerializedName("tagsId")
    public int tagsId;
    @SerializedName("memorialId")
    public int memorialId;
    @SerializedName("memorialSite")
    public int memorialSite;
    @SerializedName("goods")
    public GoodsBean goods;

    /**
     * Declared as a non-static inner class, so Java code that constructs one needs an outer
     * MemorialGoodsResp instance.
     */
    public class GoodsBean {

        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("remark")
        public String remark;
        @SerializedName("smokeValue")
        public int smokeValue;
        /**
         * The five numbered image URLs and five numbered int ids are separate fields, which stay
         * null and 0 when their keys are missing.
         */
        @SerializedName("imgUrl01")
        public String imgUrl01;
        @SerializedName("imgUrl02")
        public String imgUrl02;
        @SerializedName("imgUrl03")
        public String imgUrl03;
        @SerializedName("imgUrl04")
        public String imgUrl04;
        @SerializedName("imgUrl05")
        public String imgUrl05;
        @SerializedName("imgUrlId01")
        public int imgUrlId01;
        @SerializedName("imgUrlId02")
        public int imgUrlId02;
        @SerializedName("imgUrlId03")
        public int imgUrlId03;
        @SerializedName("imgUrlId04")
        public int imgUrlId04;
        @SerializedName("imgUrlId05")
        public int imgUrlId05;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("tagsId")
        public int tagsId;
        @SerializedName("sortId")
        public int sortId;
        @SerializedName("tagsTitle")
        public String tagsTitle;
        @SerializedName("site")
        public int site;
        @SerializedName("priceList")
        public String priceList;
    }
}
