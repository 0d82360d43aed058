/*
 * Wraps a list of LongLightItem entries. The getter returns the stored reference, which is null
 * until setList is called.
 */
package com.solmerel.memories.bean;

import java.util.List;

public class LongLightItemWrapper {

    private List<LongLightItem> list;

    public List<LongLightItem> getList() {
        return list;
    }

    public void setList(List<LongLightItem> list) {
        this.list = list;
    }
}
