/*
 * Holds one featured LatestOnLight record and a list of LongLightInfo entries, each a plain object
 * filled through setters and read through getters. Neither nested type refers to the outer class,
 * so both are static and can be built on their own. No method checks or copies data: every getter
 * returns exactly what the matching setter stored, and null until a setter runs.
 */
package com.solmerel.memories.bean;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Both fields start as null, and nothing requires them to be set before the getters are called, so
 * readers must handle null.
 */
public class LongLightCountInfo {

    private LatestOnLight showLight;

    private List<LongLightInfo> list;

    /**
     * Prints only list and leaves showLight out. The list's own toString calls
     * LongLightInfo.toString for each element, and a null list prints as list=null.
     */
    @Override
    public String toString() {
        return "LongLightCountInfo{" +
                "list=" + list +
                '}';
    }


    /**
     * Returns the stored list reference itself, so edits the caller makes to it change this
     * object's contents.
     */
    public List<LongLightInfo> getList() {
        return list;
    }

    public LatestOnLight getShowLight() {
        return showLight;
    }

    /**
     * Being static, it can be created without an outer instance. Its int fields default to 0 and
     * its object fields to null until a setter runs.
     */
    public static class LatestOnLight {

        private int id;
        private String title;
        private String remark;
        /**
         * The five image URLs sit in numbered fields rather than an array, so adding a sixth slot
         * means a new field plus its own getter and setter.
         */
        private String imgUrl01;
        private String imgUrl02;
        private String imgUrl03;
        private String imgUrl04;
        private String imgUrl05;

        /**
         * The five int ids follow the same numbered layout as the URL fields above and stay 0 when
         * never set.
         */
        private int imgUrlId01;
        private int imgUrlId02;
        private int imgUrlId03;
        private int imgUrlId04;
        private int imgUrlId05;

        private String createTime;
        private int tagsId;
        private String tagsTitle;
        private int sortId;
        private int site;
        /**
         * Elements are typed as Object, so a reader must check and cast each one. The getter
         * returns the stored reference.
         */
        private List<Object> priceList;


        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getImgUrl01() {
            return imgUrl01;
        }

        public String getImgUrl02() {
            return imgUrl02;
        }

        public String getImgUrl03() {
            return imgUrl03;
        }

        public String getImgUrl04() {
            return imgUrl04;
        }

        public String getImgUrl05() {
            return imgUrl05;
        }

        public int getImgUrlId01() {
            return imgUrlId01;
        }

        public int getImgUrlId02() {
            return imgUrlId02;
        }

        public int getImgUrlId03() {
            return imgUrlId03;
        }

        public int getImgUrlId04() {
            return imgUrlId04;
        }

        public int getImgUrlId05() {
            return imgUrlId05;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getTagsId() {
            return tagsId;
        }

        public String getTagsTitle() {
            return tagsTitle;
        }

        public int getSortId() {
            return sortId;
        }

        public int getSite() {
            return site;
        }

        public List<Object> getPriceList() {
            return priceList;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setImgUrl01(String imgUrl01) {
            this.imgUrl01 = imgUrl01;
        }

        public void setImgUrl02(String imgUrl02) {
            this.imgUrl02 = imgUrl02;
        }

        public void setImgUrl03(String imgUrl03) {
            this.imgUrl03 = imgUrl03;
        }

        public void setImgUrl04(String imgUrl04) {
            this.imgUrl04 = imgUrl04;
        }

        public void setImgUrl05(String imgUrl05) {
            this.imgUrl05 = imgUrl05;
        }

        public void setImgUrlId01(int imgUrlId01) {
            this.imgUrlId01 = imgUrlId01;
        }

        public void setImgUrlId02(int imgUrlId02) {
            this.imgUrlId02 = imgUrlId02;
        }

        public void setImgUrlId03(int imgUrlId03) {
            this.imgUrlId03 = imgUrlId03;
        }

        public void setImgUrlId04(int imgUrlId04) {
            this.imgUrlId04 = imgUrlId04;
        }

        public void setImgUrlId05(int imgUrlId05) {
            this.imgUrlId05 = imgUrlId05;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setTagsId(int tagsId) {
            this.tagsId = tagsId;
        }

        public void setTagsTitle(String tagsTitle) {
            this.tagsTitle = tagsTitle;
        }

        public void setSortId(int sortId) {
            this.sortId = sortId;
        }

        public void setSite(int site) {
            this.site = site;
        }

        public void setPriceList(List<Object> priceList) {
            this.priceList = priceList;
        }

    }


    /**
     * A static nested entry type for the outer list. onCount and offCount are independent ints,
     * and no rule ties them to each other.
     */
    public static class LongLightInfo {
        private int goodsId;
        private String title;
        private String imgUrl;
        private int onCount;
        private int offCount;

        /**
         * Always returns a non-null string, because concatenation turns null fields into the text
         * null. For example, goodsId 3 with a null title gives LongLightInfo{goodsId=3,
         * title='null', ...
         */
        @Override
        @NonNull
        public String toString() {
            return "LongLightInfo{" +
                    "goodsId=" + goodsId +
                    ", title='" + title + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", onCount=" + onCount +
                    ", offCount=" + offCount +
                    '}';
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getOffCount() {
            return offCount;
        }

        public int getOnCount() {
            return onCount;
        }

        public String getTitle() {
            return title;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setOffCount(int offCount) {
            this.offCount = offCount;
        }

        public void setOnCount(int onCount) {
            this.onCount = onCount;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Stores the reference as given, including null, in which case toString later prints
     * list=null.
     */
    public void setList(List<LongLightInfo> list) {
        this.list = list;
    }

    public void setShowLight(LatestOnLight showLight) {
        this.showLight = showLight;
    }
}
