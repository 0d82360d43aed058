/*
 * Wraps either a family or one of its members as a row of a multi-item list; getItemType returns
 * the itemType given at construction, and the multi-item adapter of the imported library uses it
 * to pick the row layout.
 */
package com.solmerel.memories.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FamilyDetailListRestructureBean implements MultiItemEntity {

    /**
     * Public and mutable, so changing it after the row is built changes the type the row reports.
     */
    public int itemType;

    private FamilyDetailListRespBean familyBean;

    /**
     * The field has the same name as its type; inside this class the bare name refers to the
     * field, which is why setMemberBean can assign to it without this.
     */
    private FamilyDetailListRespBean.MemberBean MemberBean;

    public FamilyDetailListRestructureBean(int itemType, FamilyDetailListRespBean familyBean, FamilyDetailListRespBean.MemberBean MemberBean) {
        this.itemType = itemType;
        this.familyBean = familyBean;
        this.MemberBean = MemberBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public FamilyDetailListRespBean getFamilyBean() {
        return familyBean;
    }

    public FamilyDetailListRespBean.MemberBean getMemberBean() {
        return MemberBean;
    }

    public void setFamilyBean(FamilyDetailListRespBean familyBean) {
        this.familyBean = familyBean;
    }

    public void setMemberBean(FamilyDetailListRespBean.MemberBean memberBean) {
        MemberBean = memberBean;
    }

}
