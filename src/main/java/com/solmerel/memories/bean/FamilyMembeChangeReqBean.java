/*
 * Carries the fields of a family member edit, identified by familyMemberId, with personal details,
 * reminder switches and display flags. Every field is public and also has a getter and setter, so
 * callers may use either route. deathStatus is an int here, unlike the boolean reminder and
 * display flags, and its getter isDeathStatus returns that int.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;

/**
 * Serializable, so the whole object can be written with Java serialization.
 */
public class FamilyMembeChangeReqBean implements Serializable {

    /**
     * 家庭成员id
     */
    public int familyMemberId;

    /**
     * 用户名
     */
    public String userName;

    /**
     * 头像
     */
    public String userHead;

    /**
     * 性别
     */
    public int sex;


    /**
     * 生日
     */
    public String birthDay;


    /**
     * 关系
     */
    public String relation;


    /**
     * Free text; this class applies no length or format rule to it.
     */
    public String remark;


    /**
     * 爱好
     */
    public String hobby;


    /**
     * 地址
     */
    public String addr;


    /**
     * 是否死亡
     */
    public int deathStatus;

    /**
     * 死亡日期
     */
    public String deathDay;

    /**
     * 手机号
     */
    public String number;


    /**
     * 生日提醒
     */
    public boolean birthDayRemind;


    /**
     * 死忌提醒
     */
    public boolean deathDayRemind;


    /**
     * 是否分享家庭成员信息
     */
    public boolean shareStatus;


    /**
     * 是否显示出生阴历
     */
    public boolean showBirthLunarStatus;


    /**
     * 是否显示死忌阴历
     */
    public boolean showDeathLunarStatus;


    /**
     * Getters return the fields as they are, with no defaults or conversion, so unset strings come
     * back null.
     */
    public String getAddr() {
        return addr;
    }

    public String getBirthDay() {
        return birthDay;
    }


    public String getDeathDay() {
        return deathDay;
    }

    /**
     * familyMemberId is an int here, while FamilyMemberAdd keeps the same id as a String, so
     * copying between them needs a conversion.
     */
    public int getFamilyMemberId() {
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

    public String getUserHead() {
        return userHead;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Boolean flags are false when never set.
     */
    public boolean isBirthDayRemind() {
        return birthDayRemind;
    }

    public boolean isDeathDayRemind() {
        return deathDayRemind;
    }

    /**
     * Returns the int deathStatus despite the is prefix, so compare it with a number rather than
     * using it as a boolean.
     */
    public int isDeathStatus() {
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

    public void setDeathDay(String deathDay) {
        this.deathDay = deathDay;
    }

    public void setDeathDayRemind(boolean deathDayRemind) {
        this.deathDayRemind = deathDayRemind;
    }

    /**
     * Takes an int to match the field; this class does not restrict the values it may hold.
     */
    public void setDeathStatus(int deathStatus) {
        this.deathStatus = deathStatus;
    }

    public void setFamilyMemberId(int familyMemberId) {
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
     * shareStatus is a boolean here, while FamilyMemberAdd stores the same flag as an int.
     */
    public void setShareStatus(boolean shareStatus) {
        this.shareStatus = shareStatus;
    }

    public void setShowBirthLunarStatus(boolean showBirthLunarStatus) {
        this.showBirthLunarStatus = showBirthLunarStatus;
    }

    public void setShowDeathLunarStatus(boolean showDeathLunarStatus) {
        this.showDeathLunarStatus = showDeathLunarStatus;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
