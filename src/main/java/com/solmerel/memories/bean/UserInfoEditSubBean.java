/*
 * Holds a subset of the fields in UserInfoBean, each with the same name and type, behind private
 * fields with plain getters and setters. Unset Strings stay null, the ints stay 0 and the boolean
 * stays false, so a caller that fills only some fields leaves those defaults in the rest. No
 * setter validates its argument.
 */
package com.solmerel.memories.bean;

public class UserInfoEditSubBean {

    private String addr;
    private String birthDay;
    /**
     * familyReadRight and sex are plain ints; the setters enforce no allowed range.
     */
    private int familyReadRight;
    private String number;
    private String remark;
    private int sex;
    private boolean showLunarStatus;
    private String userFullName;
    private String userHead;
    private String userId;
    private String userName;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public int getFamilyReadRight() {
        return familyReadRight;
    }

    public void setFamilyReadRight(int familyReadRight) {
        this.familyReadRight = familyReadRight;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * The boolean is read through an is-prefixed getter, as bean conventions expect.
     */
    public boolean isShowLunarStatus() {
        return showLunarStatus;
    }

    public void setShowLunarStatus(boolean showLunarStatus) {
        this.showLunarStatus = showLunarStatus;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Takes the id as a String; an int id must be converted first, so String.valueOf(42) gives
     * "42".
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
