/*
 * Wraps the demo items under the "items" key. setItems lets the list be filled in code rather than
 * parsed.
 */
package com.solmerel.memories.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The demo list: items built by DemoRepository.
 */
public class DemoBean implements Serializable {

    @SerializedName("items")
    public List<ItemsEntity> items;

    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    /**
     * Each item reports its itemType through getItemType, which a multi-type adapter uses to
     * choose the item's layout. The value is 0 when not set, and no setter exists for it.
     */
    public static class ItemsEntity implements MultiItemEntity, Serializable {

        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("img")
        public String img;
        @SerializedName("itemType")
        public int itemType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
