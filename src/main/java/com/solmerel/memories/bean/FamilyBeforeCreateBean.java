/*
 * Holds families and their members as a selectable tree, plus a list of target user ids; both
 * top-level lists start empty, and every nested class is Serializable, so the whole tree can be
 * serialized as one object.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FamilyBeforeCreateBean implements Serializable {

    public List<FamilyListBean> familyList = new ArrayList<>();

    public List<Integer> targetUserIdList = new ArrayList<>();

    /**
     * A separate class from the top-level FamilyListBean of the same name; this one adds an
     * isSelect flag.
     */
    public static class FamilyListBean implements Serializable {
        public String familyName;

        public int familyId;

        public boolean myFamilyStatus;

        /**
         * Selection state of the family row, false until set; no code here ties it to the members'
         * own isSelect flags.
         */
        public boolean isSelect;

        public List<MemberListBean> memberList = new ArrayList<>();

        public static class MemberListBean implements Serializable {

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

            /**
             * Per-member selection flag, set independently of the family's isSelect.
             */
            public boolean isSelect;

        }

    }
}
