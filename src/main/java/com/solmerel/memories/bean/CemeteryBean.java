/*
 * Gson maps the response's "list" key to ListBean items, and reads each item field by field from
 * the keys of the same names.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of cemeteries; the items are ListBean.
 */
public class CemeteryBean implements Serializable {

    @SerializedName("list")
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Int fields default to 0 and strings to null when a key is missing.
     */
    public static class ListBean implements Serializable {

        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("head")
        public String head;
        @SerializedName("addr")
        public String addr;
        @SerializedName("memorialCount")
        public int memorialCount;
        /**
         * isSelect is read from JSON like the other fields, and is false if the key is absent.
         * setSelect changes it on the object itself, so a list can mark the cemetery that was
         * picked.
         */
        @SerializedName("isSelect")
        public boolean isSelect;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHead() {
            return head;
        }

        public String getAddr() {
            return addr;
        }

        public int getMemorialCount() {
            return memorialCount;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
