/*
 * Collects a hall's settings through setters, and is then sent as JSON. Gson writes the fields
 * directly, so the key the server sees is each @SerializedName value, not the Java field name. The
 * hall-level fields come first, then the primary person's block, then a matching secondary block,
 * and last the admin id list. By Gson's default, null strings are left out of the JSON, while
 * every int is written, 0 included, so a flag that was never set goes out as 0.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What is sent to create or update a memorial hall. Each of the one or two persons has
 * name, sex, head, dates, introduction, reminder and lunar flags.
 */
public class MemorialHallCreateSubBean implements Serializable {

    /**
     * memorialId is a String and starts null. Until setMemorialId is called, Gson leaves it out of
     * the JSON.
     */
    @SerializedName("memorialId")
    public String memorialId;
    @SerializedName("type")
    public int type;
    /**
     * cemeteryId and cemeteryName are set and sent separately. Nothing here ties them together, so
     * the caller has to keep them about the same cemetery.
     */
    @SerializedName("cemeteryId")
    public int cemeteryId;
    @SerializedName("cemeteryName")
    public String cemeteryName;
    @SerializedName("bgMusicResId")
    public String bgMusicResId;
    @SerializedName("readRight")
    public int readRight;
    /**
     * Primary-person fields. Head, birthday and death day are plain strings passed through
     * unchanged, with no date parsing or checking here.
     */
    @SerializedName("primaryUserName")
    public String primaryUserName;
    @SerializedName("primaryUserSex")
    public int primaryUserSex;
    @SerializedName("primaryUserHead")
    public String primaryUserHead;
    @SerializedName("primaryUserBirthDay")
    public String primaryUserBirthDay;
    @SerializedName("primaryUserDeathDay")
    public String primaryUserDeathDay;
    @SerializedName("primaryUserIntroduce")
    public String primaryUserIntroduce;
    /**
     * The remind and lunar fields are int flags. This class only stores what the setters give it,
     * and any flag left unset is sent as 0.
     */
    @SerializedName("primaryDeathDayRemind")
    public int primaryDeathDayRemind;
    @SerializedName("showPrimaryBirthLunarStatus")
    public int showPrimaryBirthLunarStatus;
    @SerializedName("showPrimaryDeathLunarStatus")
    public int showPrimaryDeathLunarStatus;
    /**
     * The secondary-person fields mirror the primary ones key for key. For a one-person hall they
     * can stay unset, which leaves the null strings out of the JSON and sends the ints as 0.
     */
    @SerializedName("secondaryUserName")
    public String secondaryUserName;
    @SerializedName("secondaryUserSex")
    public int secondaryUserSex;
    @SerializedName("secondaryUserHead")
    public String secondaryUserHead;
    @SerializedName("secondaryUserBirthDay")
    public String secondaryUserBirthDay;
    @SerializedName("secondaryUserDeathDay")
    public String secondaryUserDeathDay;
    @SerializedName("secondaryUserIntroduce")
    public String secondaryUserIntroduce;
    @SerializedName("secondaryDeathDayRemind")
    public int secondaryDeathDayRemind;
    @SerializedName("showSecondaryBirthLunarStatus")
    public int showSecondaryBirthLunarStatus;
    @SerializedName("showSecondaryDeathLunarStatus")
    public int showSecondaryDeathLunarStatus;
    /**
     * Starts as an empty ArrayList, so on an object built with new it is not null and is sent as
     * [] if no admins are added.
     */
    @SerializedName("adminUserIdList")
    public List<Integer> adminUserIdList = new ArrayList<>();

    public void setMemorialId(String memorialId) {
        this.memorialId = memorialId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCemeteryId(int cemeteryId) {
        this.cemeteryId = cemeteryId;
    }

    public void setCemeteryName(String cemeteryName) {
        this.cemeteryName = cemeteryName;
    }

    public void setBgMusicResId(String bgMusicResId) {
        this.bgMusicResId = bgMusicResId;
    }

    public void setReadRight(int readRight) {
        this.readRight = readRight;
    }

    public void setPrimaryUserName(String primaryUserName) {
        this.primaryUserName = primaryUserName;
    }

    public void setPrimaryUserSex(int primaryUserSex) {
        this.primaryUserSex = primaryUserSex;
    }

    public void setPrimaryUserHead(String primaryUserHead) {
        this.primaryUserHead = primaryUserHead;
    }

    public void setPrimaryUserBirthDay(String primaryUserBirthDay) {
        this.primaryUserBirthDay = primaryUserBirthDay;
    }

    public void setPrimaryUserDeathDay(String primaryUserDeathDay) {
        this.primaryUserDeathDay = primaryUserDeathDay;
    }

    public void setPrimaryUserIntroduce(String primaryUserIntroduce) {
        this.primaryUserIntroduce = primaryUserIntroduce;
    }

    public void setPrimaryDeathDayRemind(int primaryDeathDayRemind) {
        this.primaryDeathDayRemind = primaryDeathDayRemind;
    }

    public void setShowPrimaryBirthLunarStatus(int showPrimaryBirthLunarStatus) {
        this.showPrimaryBirthLunarStatus = showPrimaryBirthLunarStatus;
    }

    public void setShowPrimaryDeathLunarStatus(int showPrimaryDeathLunarStatus) {
        this.showPrimaryDeathLunarStatus = showPrimaryDeathLunarStatus;
    }

    public void setSecondaryUserName(String secondaryUserName) {
        this.secondaryUserName = secondaryUserName;
    }

    public void setSecondaryUserSex(int secondaryUserSex) {
        this.secondaryUserSex = secondaryUserSex;
    }

    public void setSecondaryUserHead(String secondaryUserHead) {
        this.secondaryUserHead = secondaryUserHead;
    }

    public void setSecondaryUserBirthDay(String secondaryUserBirthDay) {
        this.secondaryUserBirthDay = secondaryUserBirthDay;
    }

    public void setSecondaryUserDeathDay(String secondaryUserDeathDay) {
        this.secondaryUserDeathDay = secondaryUserDeathDay;
    }

    public void setSecondaryUserIntroduce(String secondaryUserIntroduce) {
        this.secondaryUserIntroduce = secondaryUserIntroduce;
    }

    public void setSecondaryDeathDayRemind(int secondaryDeathDayRemind) {
        this.secondaryDeathDayRemind = secondaryDeathDayRemind;
    }

    public void setShowSecondaryBirthLunarStatus(int showSecondaryBirthLunarStatus) {
        this.showSecondaryBirthLunarStatus = showSecondaryBirthLunarStatus;
    }

    public void setShowSecondaryDeathLunarStatus(int showSecondaryDeathLunarStatus) {
        this.showSecondaryDeathLunarStatus = showSecondaryDeathLunarStatus;
    }

    /**
     * Returns the live list, not a copy, and there is no setter. Admins are therefore added by
     * calling add on the list this returns.
     */
    public List<Integer> getAdminUserIdList() {
        return adminUserIdList;
    }
}
