/*
 * A Gson-mapped goods entry with numbered image slots, tag data and a list of PriceListData price
 * options. Both the entry and each price option carry an isSelect flag outside the SerializedName
 * mapping, so a selection can be marked on objects built from JSON.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemorialGoodsRespItemBean {

    @SerializedName("id")
    public int id;
    @SerializedName("title")
    public String title;
    @SerializedName("remark")
    public String remark;
    @SerializedName("smokeValue")
    public int smokeValue;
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
    /**
     * The initializer sets false. Because the field is not transient, Gson also fills it from a
     * JSON key named isSelect when one is present.
     */
    public boolean isSelect = false;
    @SerializedName("tagsId")
    public int tagsId;
    @SerializedName("sortId")
    public int sortId;
    @SerializedName("tagsTitle")
    public String tagsTitle;
    @SerializedName("site")
    public int site;
    @SerializedName("priceList")
    public List<PriceListData> priceList;

    /**
     * A non-static inner class, so Java code that builds one needs an outer
     * MemorialGoodsRespItemBean instance.
     */
    public class PriceListData {

        @SerializedName("id")
        public int id;
        @SerializedName("goodsId")
        public int goodsId;
        @SerializedName("title")
        public String title;
        @SerializedName("smokeValue")
        public int smokeValue;
        @SerializedName("currencyType")
        public int currencyType;
        /**
         * The three member prices are strings while price is an int, and no conversion between
         * them happens here.
         */
        @SerializedName("memberPrice01")
        public String memberPrice01;
        @SerializedName("memberPrice02")
        public String memberPrice02;
        @SerializedName("memberPrice03")
        public String memberPrice03;
        @SerializedName("remark")
        public String remark;
        @SerializedName("price")
        public int price;
        @SerializedName("validTime")
        public String validTime;
        @SerializedName("sortId")
        public int sortId;
        @SerializedName("createTime")
        public String createTime;

        /**
         * Unlike the other fields it is private, reached through isSelect and setSelect. Gson maps
         * fields by name, so a JSON key isSelect would still fill it.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
