/*
 * Wraps a list of top-level FamilyListBean families that starts empty; the setter replaces it by
 * reference, so passing null leaves it null.
 */
package com.solmerel.memories.bean;

import java.util.ArrayList;
import java.util.List;

public class FamilyImportReqBean {

    public List<FamilyListBean> familyList = new ArrayList<>();

    public List<FamilyListBean> getFamilyListBeans() {
        return familyList;
    }

    public void setFamilyListBeans(List<FamilyListBean> familyLists) {
        this.familyList = familyLists;
    }

}
