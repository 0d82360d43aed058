/*
 * Holds one price option parsed by Gson: two prices, a currency type, a grade, a title, a remark,
 * a sort key, a valid time and a clicked flag. The private fields are reached through getters and
 * setters that copy values without checks.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

public class VipPriceListBean {

    @SerializedName("currencyType")
    private int currencyType;
    @SerializedName("grade")
    private int grade;
    @SerializedName("id")
    private int id;
    /**
     * Prices are ints, so a JSON value with a fractional part fails the parse instead of rounding.
     */
    @SerializedName("originalPrice")
    private int originalPrice;
    @SerializedName("price")
    private int price;
    @SerializedName("remark")
    private String remark;
    @SerializedName("sortId")
    private int sortId;
    @SerializedName("title")
    private String title;
    @SerializedName("validTime")
    private int validTime;
    /**
     * Starts false; Gson keeps that value when the key is absent, because the implicit no-arg
     * constructor runs this initializer.
     */
    @SerializedName("clicked")
    private boolean clicked=false;

    /**
     * Boxes the primitive on return, so the result is never null.
     */
    public Boolean getClicked() {
        return clicked;
    }

    /**
     * Takes a boxed Boolean and assigns it to a primitive, so passing null throws
     * NullPointerException on unboxing.
     */
    public void setClicked(Boolean clicked) {
        this.clicked = clicked;
    }


    public int getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValidTime() {
        return validTime;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }
}
