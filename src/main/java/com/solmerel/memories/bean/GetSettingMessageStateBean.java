/*
 * Carries the two message alert switches as booleans, read from JSON under the keys shown and
 * accessed through is/set pairs.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

public class GetSettingMessageStateBean {
    @SerializedName("newMessageAlarmStatus")
    private boolean newMessageAlarmStatus;//新消息提醒
    /**
     * An absent key leaves this false, the same as an explicit off.
     */
    @SerializedName("nightMessageAlarmStatus")
    private boolean nightMessageAlarmStatus; //夜间不打扰

    public boolean isNewMessageAlarmStatus() {
        return newMessageAlarmStatus;
    }

    public boolean isNightMessageAlarmStatus() {
        return nightMessageAlarmStatus;
    }

    public void setNewMessageAlarmStatus(boolean newMessageAlarmStatus) {
        this.newMessageAlarmStatus = newMessageAlarmStatus;
    }

    public void setNightMessageAlarmStatus(boolean nightMessageAlarmStatus) {
        this.nightMessageAlarmStatus = nightMessageAlarmStatus;
    }
}
