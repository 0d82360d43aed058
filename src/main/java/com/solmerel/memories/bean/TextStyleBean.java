/*
 * Holds three strings, either built through the constructor or parsed by Gson. They are exposed
 * both as public fields and through getters and setters that read and write those same fields, so
 * both routes see the same values.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

public class TextStyleBean {

    @SerializedName(value = "des")
    public String des;
    @SerializedName(value = "resource")
    public String resource;
    @SerializedName(value = "target")
    public String target;

    /**
     * The single constructor takes all three values, so any instance made with new starts with
     * exactly the strings given, which may include null.
     */
    public TextStyleBean(String des, String resource, String target) {
        this.des = des;
        this.resource = resource;
        this.target = target;
    }

    public String getDes() {
        return des;
    }

    public String getResource() {
        return resource;
    }

    public String getTarget() {
        return target;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
