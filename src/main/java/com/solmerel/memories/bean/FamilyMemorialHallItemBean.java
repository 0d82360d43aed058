/*
 * Holds one memorial hall entry as Gson reads it from JSON, with owner and timestamps, hall images
 * and theme ids, cemetery details, per-viewer flags and two parallel blocks for a primary and a
 * secondary person. Every field is public and has no initializer, so a key missing from the JSON
 * leaves 0, false or null. The class is Serializable, so an instance can be written as a whole
 * through Java serialization.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FamilyMemorialHallItemBean implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("userId")
    public int userId;
    @SerializedName("userName")
    public String userName;
    @SerializedName("userHead")
    public String userHead;
    /**
     * Times and dates here and in the person blocks are kept as raw strings, and nothing in this
     * class parses them.
     */
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("type")
    public int type;
    @SerializedName("memorialName")
    public String memorialName;
    @SerializedName("memorialImgUrl")
    public String memorialImgUrl;
    @SerializedName("sortId")
    public int sortId;
    @SerializedName("kind")
    public int kind;
    @SerializedName("outsideThemeId")
    public int outsideThemeId;
    @SerializedName("outsideImgUrl")
    public String outsideImgUrl;
    @SerializedName("insideThemeId")
    public int insideThemeId;
    @SerializedName("insideImgUrl")
    public String insideImgUrl;
    /**
     * Unlike the other flags this one has a boolean name, yet it is still read from and written to
     * JSON under the key "isSelect".
     */
    @SerializedName("isSelect")
    public boolean isSelect;
    @SerializedName("smokeValue")
    public int smokeValue;
    @SerializedName("grade")
    public int grade;
    @SerializedName("cemeteryId")
    public int cemeteryId;
    @SerializedName("cemeteryName")
    public String cemeteryName;
    @SerializedName("cemeteryAddr")
    public String cemeteryAddr;
    @SerializedName("lightStatus")//关灯与否
    public boolean lightStatus;
    /**
     * This is a single String, not a collection, so any splitting into separate entries happens
     * outside this class.
     */
    @SerializedName("adminList")
    public String adminList;
    @SerializedName("readRight")
    public int readRight;
    @SerializedName("candleCount")
    public int candleCount;
    @SerializedName("candleStatus")//插蜡烛与否
    public boolean candleStatus;
    @SerializedName("collectStatus")//收藏与否
    public boolean collectStatus;
    @SerializedName("footprintStatus")
    public boolean footprintStatus;
    /**
     * The primary block runs from here to the showPrimaryDeathLunarStatus field, and its
     * introduction is kept further down. Lunar display is set per date: birth and death each have
     * their own flag.
     */
    @SerializedName("primaryUserName")
    public String primaryUserName;
    @SerializedName("primaryUserSex")
    public int primaryUserSex;
    @SerializedName("primaryUserHead")
    public String primaryUserHead;
    @SerializedName("primaryUserDeathDay")
    public String primaryUserDeathDay;
    @SerializedName("primaryUserBirthDay")
    public String primaryUserBirthDay;
    @SerializedName("primaryDeathDayRemind")
    public boolean primaryDeathDayRemind;
    @SerializedName("showPrimaryBirthLunarStatus")
    public boolean showPrimaryBirthLunarStatus;
    @SerializedName("showPrimaryDeathLunarStatus")
    public boolean showPrimaryDeathLunarStatus;
    /**
     * This block mirrors the primary one field for field. Code that handles both people must
     * change both sets together.
     */
    @SerializedName("secondaryUserName")
    public String secondaryUserName;
    @SerializedName("secondaryUserSex")
    public int secondaryUserSex;
    @SerializedName("secondaryUserHead")
    public String secondaryUserHead;
    @SerializedName("secondaryUserDeathDay")
    public String secondaryUserDeathDay;
    @SerializedName("secondaryUserBirthDay")
    public String secondaryUserBirthDay;
    @SerializedName("secondaryDeathDayRemind")
    public boolean secondaryDeathDayRemind;
    @SerializedName("showSecondaryBirthLunarStatus")
    public boolean showSecondaryBirthLunarStatus;
    @SerializedName("showSecondaryDeathLunarStatus")
    public boolean showSecondaryDeathLunarStatus;
    @SerializedName("primaryUserIntroduce")
    public String primaryUserIntroduce;
    @SerializedName("secondaryUserIntroduce")
    public String secondaryUserIntroduce;
    @SerializedName("friendStatus")
    public boolean friendStatus;
    /**
     * This hall-wide lunar flag sits apart from the four per-person, per-date lunar flags above.
     * Nothing here ties them together.
     */
    @SerializedName("showLunarStatus")
    public boolean showLunarStatus;
    @SerializedName("homeImgUrl")
    public String homeImgUrl;
    @SerializedName("homeMusicUrl")
    public String homeMusicUrl;
    @SerializedName("bgMusicTitle")
    public String bgMusicTitle;
}
