/*
 * Carries only a check status int, 0 until set or parsed, through a plain getter and setter.
 */
package com.solmerel.memories.bean;

public class SQCemteryBean {

    private int checkStatus;

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }
}
