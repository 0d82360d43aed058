/*
 * Holds the data for one family member, keyed by a family id and a member id, with personal
 * details, reminder switches and display flags, all private behind getters and setters. The flags
 * mix types: deathStatus and shareStatus are ints, while the reminder and lunar flags are
 * booleans, and a separate int showLunarStatus sits beside the two boolean lunar flags. Both ids
 * are Strings.
 */
package com.solmerel.memories.bean;

public class FamilyMemberAdd {

    /**
     * 是否显示死忌阴历
     */
    private boolean showDeathLunarStatus;
    /**
     * 地址
     */
    private String addr;
    /**
     * 生日
     */
    private String birthDay;
    /**
     * 生日提醒
     */
    private boolean birthDayRemind;
    /**
     * 死亡日期
     */
    private String deathDay;
    /**
     * 死忌提醒
     */
    private boolean deathDayRemind;
    /**
     * 是否死亡
     */
    private int deathStatus;
    /**
     * 家庭id
     */
    private String familyId;
    /**
     * 家庭成员id
     */
    private String familyMemberId;
    /**
     * 爱好
     */
    private String hobby;
    /**
     * 手机号
     */
    private String number;
    /**
     * 关系
     */
    private String relation;
    /**
     * Free text with no doc comment; no length or format rule applies here.
     */
    private String remark;
    /**
     * 性别
     */
    private int sex;
    /**
     * 是否分享家庭成员信息
     */
    private int shareStatus;
    /**
     * 是否显示出生阴历
     */
    private boolean showBirthLunarStatus;
    /**
     * An int flag kept alongside showBirthLunarStatus and showDeathLunarStatus; nothing in this
     * class links its value to theirs, so setting one does not update the others.
     */
    private int showLunarStatus;
    /**
     * 头像
     */
    private String userHead;
    /**
     * 用户名
     */
    private String userName;

    public String getAddr() {
        return addr;
    }

    public String getBirthDay() {
        return birthDay;
    }

    /**
     * These boolean getters use the get prefix while the two lunar flags use is; Java Beans
     * accepts both forms for a boolean.
     */
    public boolean getBirthDayRemind() {
        return birthDayRemind;
    }

    public String getDeathDay() {
        return deathDay;
    }

    public boolean getDeathDayRemind() {
        return deathDayRemind;
    }

    /**
     * deathStatus is an int here, whereas FamilyMemberListResp holds it as a boolean.
     */
    public int getDeathStatus() {
        return deathStatus;
    }

    /**
     * Both ids are Strings, so an int id from FamilyMembeChangeReqBean must be converted first;
     * for example 12 becomes "12".
     */
    public String getFamilyId() {
        return familyId;
    }

    public String getFamilyMemberId() {
        return familyMemberId;
    }

    public String getHobby() {
        return hobby;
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


    /**
     * Returns the int shareStatus; FamilyMembeChangeReqBean and FamilyMemberListResp hold it as a
     * boolean, and this class defines no mapping between the two.
     */
    public int getShareStatus() {
        return shareStatus;
    }

    /**
     * showLunarStatus has its own get and set pair and no is-getter, unlike the two boolean lunar
     * flags.
     */
    public int getShowLunarStatus() {
        return showLunarStatus;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getUserName() {
        return userName;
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

    public void setDeathDay(String deathDay) {
        this.deathDay = deathDay;
    }

    public void setDeathDayRemind(boolean deathDayRemind) {
        this.deathDayRemind = deathDayRemind;
    }

    public void setDeathStatus(int deathStatus) {
        this.deathStatus = deathStatus;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFamilyMemberId(String familyMemberId) {
        this.familyMemberId = familyMemberId;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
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

    /**
     * Accepts any int; no range check is made.
     */
    public void setShareStatus(int shareStatus) {
        this.shareStatus = shareStatus;
    }

    public void setShowBirthLunarStatus(boolean showBirthLunarStatus) {
        this.showBirthLunarStatus = showBirthLunarStatus;
    }

    public void setShowDeathLunarStatus(boolean showDeathLunarStatus) {
        this.showDeathLunarStatus = showDeathLunarStatus;
    }

    public void setShowLunarStatus(int showLunarStatus) {
        this.showLunarStatus = showLunarStatus;
    }


    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
