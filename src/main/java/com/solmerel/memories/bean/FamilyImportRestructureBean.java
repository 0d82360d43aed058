/*
 * Flattens a family or one of its members into a multi-item list row; the public itemType, set at
 * construction, is what getItemType reports to pick the row type.
 */
package com.solmerel.memories.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FamilyImportRestructureBean implements MultiItemEntity {

    public int itemType;

    public FamilyListBean familyListBean;

    public FamilyListBean.MemberListBean memberListBean;


    public FamilyImportRestructureBean(int itemType, FamilyListBean familyListBean, FamilyListBean.MemberListBean memberListBean) {
        this.itemType = itemType;
        this.familyListBean = familyListBean;
        this.memberListBean = memberListBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
