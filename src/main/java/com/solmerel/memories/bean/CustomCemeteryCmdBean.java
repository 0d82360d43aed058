/*
 * Holds a title, a description and a selection flag behind getters and setters, with no
 * serialization support.
 */
package com.solmerel.memories.bean;

public class CustomCemeteryCmdBean {

    /**
     * The field and its accessors are spelled titele; use that spelling when referring to them.
     */
    private String titele;
    private String desc;

    public String getTitele() {
        return titele;
    }

    public void setTitele(String titele) {
        this.titele = titele;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private boolean isSelect;
}
