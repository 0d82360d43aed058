/*
 * Serializable tree of families, each with a member list that starts empty; members carry personal
 * details and a selection flag.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FamilyListBean implements Serializable {

    public String familyName;

    public int familyId;

    public boolean myFamilyStatus;

    /**
     * Starts empty rather than null, so callers can iterate it without a null check unless it is
     * replaced.
     */
    public List<MemberListBean> memberList = new ArrayList<>();

    public static class MemberListBean implements Serializable {
        /**
         * Member selection flag, false until set; the family here has no matching flag, unlike
         * FamilyBeforeCreateBean.
         */
        public boolean isSelected = false;
        public int memberId;

        public String userName;

        /**
         * 性别
         */
        public int sex;

        /**
         * 关系
         */
        public String relation;
        /**
         * 生日
         */
        public String birthDay;

        /**
         * 是否死亡
         */
        public boolean deathStatus;

        /**
         * 死亡日期
         */
        public String deathDay;


        public String remark;

        /**
         * 爱好
         */
        public String hobby;

        /**
         * 地址
         */
        public String addr;

        public String number;

        public String userHead;

    }
}
