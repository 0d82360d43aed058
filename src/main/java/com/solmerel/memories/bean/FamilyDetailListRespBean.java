/*
 * Models a family-detail response: a family record with owner, timestamps and ordering fields, and
 * its list of MemberBean entries with personal dates, reminder switches and display flags. Every
 * field sits behind a getter and setter except the two checkbox flags, shareFamilyChecked and
 * shareMemberChecked, which are public and have no accessors. MemberBean is an inner class, not a
 * static one, so each member holds a hidden reference to the family instance that created it.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, like the MemberBean nested in it. memberList has no initializer and stays
 * null until it is set.
 */
public class FamilyDetailListRespBean implements Serializable {

    private String createTime;
    private String familyName;
    private int id;
    private boolean myFamilyStatus;
    /**
     * Public with no getter or setter, unlike the other fields; it starts false and is read and
     * written directly.
     */
    public boolean shareFamilyChecked;
    private int sortId;
    private String updateTime;
    /**
     * The family carries its own userId, userName and userHead, besides the same fields on each
     * member.
     */
    private String userHead;
    private int userId;
    private String userName;
    private List<MemberBean> memberList;

    public String getCreateTime() {
        return createTime;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getId() {
        return id;
    }

    public boolean isMyFamilyStatus() {
        return myFamilyStatus;
    }

    public int getSortId() {
        return sortId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserHead() {
        return userHead;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMyFamilyStatus(boolean myFamilyStatus) {
        this.myFamilyStatus = myFamilyStatus;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the stored list itself, which may be null, so check for null before iterating.
     */
    public List<MemberBean> getMemberList() {
        return memberList;
    }

    /**
     * Keeps the caller's list without copying it, so later edits to that list show up in this
     * bean.
     */
    public void setMemberList(List<MemberBean> memberList) {
        this.memberList = memberList;
    }

    /**
     * Because this class is not static, creating one needs an enclosing instance, as in family.new
     * MemberBean(), and Java serialization of a member also writes out that enclosing family, so
     * the outer class must stay Serializable for this to work.
     */
    public class MemberBean implements Serializable {

        /**
         * Public with no accessors, read and written directly; false until set.
         */
        public boolean shareMemberChecked;

        private String addr;
        private String birthDay;
        /**
         * The remind, death and lunar-display flags are plain booleans that default to false.
         */
        private boolean birthDayRemind;
        private String createTime;
        private String deathDay;
        private boolean deathDayRemind;
        private boolean deathStatus;
        /**
         * familyId links the member to a family by number, separately from the reference to the
         * enclosing instance.
         */
        private int familyId;
        private String hobby;
        private int id;
        private String indexTag;
        private String number;
        private String relation;
        private String remark;
        /**
         * sex is a bare int; this class defines no mapping of its values.
         */
        private int sex;
        private boolean shareStatus;
        private boolean showBirthLunarStatus;
        private boolean showDeathLunarStatus;
        private int sortId;
        private String updateTime;
        private String userHead;
        private String userName;

        public String getAddr() {
            return addr;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeathDay() {
            return deathDay;
        }

        public int getFamilyId() {
            return familyId;
        }

        public String getHobby() {
            return hobby;
        }

        public int getId() {
            return id;
        }

        public String getIndexTag() {
            return indexTag;
        }

        public String getNumber() {
            return number;
        }

        public String getRelation() {
            return relation;
        }

        public String getRemark() {
            return remark;
        }

        public int getSex() {
            return sex;
        }

        public int getSortId() {
            return sortId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserHead() {
            return userHead;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isBirthDayRemind() {
            return birthDayRemind;
        }

        public boolean isDeathDayRemind() {
            return deathDayRemind;
        }

        /**
         * Boolean properties use is-prefixed getters, so bean-style tools see them under the field
         * names, such as deathStatus.
         */
        public boolean isDeathStatus() {
            return deathStatus;
        }

        public boolean isShareStatus() {
            return shareStatus;
        }

        public boolean isShowBirthLunarStatus() {
            return showBirthLunarStatus;
        }

        public boolean isShowDeathLunarStatus() {
            return showDeathLunarStatus;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setBirthDay(String birthDay) {
            this.birthDay = birthDay;
        }

        public void setBirthDayRemind(boolean birthDayRemind) {
            this.birthDayRemind = birthDayRemind;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeathDay(String deathDay) {
            this.deathDay = deathDay;
        }

        public void setDeathDayRemind(boolean deathDayRemind) {
            this.deathDayRemind = deathDayRemind;
        }

        public void setDeathStatus(boolean deathStatus) {
            this.deathStatus = deathStatus;
        }

        public void setFamilyId(int familyId) {
            this.familyId = familyId;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIndexTag(String indexTag) {
            this.indexTag = indexTag;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setShareStatus(boolean shareStatus) {
            this.shareStatus = shareStatus;
        }

        public void setShowBirthLunarStatus(boolean showBirthLunarStatus) {
            this.showBirthLunarStatus = showBirthLunarStatus;
        }

        public void setShowDeathLunarStatus(boolean showDeathLunarStatus) {
            this.showDeathLunarStatus = showDeathLunarStatus;
        }

        public void setSortId(int sortId) {
            this.sortId = sortId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserHead(String userHead) {
            this.userHead = userHead;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
