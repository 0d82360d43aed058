/*
 * Links share-selection state in a two-level tree of family nodes and member nodes. A node is
 * treated as a member when its detail bean returns a member bean, and as a family otherwise.
 * select keeps both the detail beans' checked flags and the list beans' isSelect in step, up from
 * members and down from families.
 */
package com.solmerel.memories.bean;

import java.util.ArrayList;
import java.util.List;

public class FamilyNode {
    public FamilyDetailListRestructureBean familyDetailBean;
    public FamilyBeforeCreateBean.FamilyListBean familyListBean;
    public FamilyBeforeCreateBean.FamilyListBean.MemberListBean memberListBean;
    public List<FamilyNode> childNodes = new ArrayList<>();
    public FamilyNode parentNode;

    /**
     * 选中
     */
    public boolean select(boolean select) {
        // For a member, select needs a non-null parentNode with a familyListBean. It changes state
        // only when the new value differs and returns true only in that case.
        if (familyDetailBean.getMemberBean() != null) {
            if (familyDetailBean.getMemberBean().shareMemberChecked != select) {
                familyDetailBean.getMemberBean().shareMemberChecked = select;
                memberListBean.isSelect = select;
                boolean flag = false;
                // Example: siblings A (checked) and B (unchecked). Unchecking A leaves none
                // checked, so the flag stays false and the parent family is unchecked.
                for (FamilyNode node : parentNode.childNodes) {
                    if (node.familyDetailBean.getMemberBean().shareMemberChecked) {
                        flag = true;
                        break;
                    }
                }
                if (parentNode.familyDetailBean.getFamilyBean().shareFamilyChecked != flag) {
                    parentNode.familyDetailBean.getFamilyBean().shareFamilyChecked = flag;
                    parentNode.familyListBean.isSelect = flag;
                }
                return true;
            }
        } else {
            // For a family, every child must have a member bean and a memberListBean. Checking the
            // family checks all children without re-scanning them.
            if (familyDetailBean.getFamilyBean().shareFamilyChecked != select) {
                familyDetailBean.getFamilyBean().shareFamilyChecked = select;
                familyListBean.isSelect = select;
                for (FamilyNode node : childNodes) {
                    node.familyDetailBean.getFamilyBean().shareFamilyChecked = select;
                    node.familyDetailBean.getMemberBean().shareMemberChecked = select;
                    node.memberListBean.isSelect = select;
                }
                return true;
            }
        }
        return false;
    }
}
