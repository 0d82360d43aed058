/*
 * A Gson-mapped detail record for one memorial, carrying ids, theme ids, two person profiles with
 * their dates and images, media URLs, counters and status flags. All fields are public and are
 * read or written directly, with no accessors or logic. The primary and secondary profile groups
 * use the same field layout.
 */
package com.solmerel.memories.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java derives one from the class shape.
 * Adding, removing or renaming fields changes that id and breaks reading copies serialized
 * earlier.
 */
public class MemorialDetailInfoRespBean implements Serializable {

    /**
     * Here each SerializedName repeats its field's own name. The annotation value, not the field
     * name, decides the JSON key, so a field can be renamed safely only if its annotation keeps
     * the old key.
     */
    @SerializedName("id")
    public   int id;
    @SerializedName("userId")
    public   int userId;
    @SerializedName("sortId")
    public   int sortId;
    @SerializedName("memorialName")
    public   String memorialName;
    @SerializedName("type")
    public   int type;
    @SerializedName("kind")
    public   int kind;
    @SerializedName("insideThemeId")
    public   int insideThemeId;
    @SerializedName("outsideThemeId")
    public   int outsideThemeId;
    @SerializedName("primaryUserName")
    public   String primaryUserName;
    @SerializedName("primaryUserSex")
    public   int primaryUserSex;
    /**
     * Birth and death days are kept as raw strings, and no date parsing happens here.
     */
    @SerializedName("primaryUserBirthDay")
    public   String primaryUserBirthDay;
    @SerializedName("primaryUserDeathDay")
    public   String primaryUserDeathDay;
    @SerializedName("primaryUserHead")
    public   String primaryUserHead;
    @SerializedName("primaryUserIntroduce")
    public   String primaryUserIntroduce;
    @SerializedName("secondaryUserName")
    public   String secondaryUserName;
    @SerializedName("secondaryUserSex")
    public   int secondaryUserSex;
    @SerializedName("secondaryUserBirthDay")
    public   String secondaryUserBirthDay;
    @SerializedName("secondaryUserDeathDay")
    public   String secondaryUserDeathDay;
    @SerializedName("secondaryUserHead")
    public   String secondaryUserHead;
    @SerializedName("secondaryUserIntroduce")
    public   String secondaryUserIntroduce;
    @SerializedName("homeImgUrl")
    public   String homeImgUrl;
    @SerializedName("outsideImgUrl")
    public   String outsideImgUrl;
    @SerializedName("insideImgUrl")
    public   String insideImgUrl;
    @SerializedName("memorialImgUrl")
    public   String memorialImgUrl;
    @SerializedName("readRight")
    public   String readRight;
    @SerializedName("grade")
    public   int grade;
    /**
     * When a boolean key is missing from the JSON, Gson leaves the field false, and a missing int
     * key leaves 0. An absent key therefore cannot be told apart from an explicit false or 0.
     */
    @SerializedName("showLunarStatus")
    public   boolean showLunarStatus;
    @SerializedName("createTime")
    public   String createTime;
    @SerializedName("updateTime")
    public   String updateTime;
    @SerializedName("userName")
    public   String userName;
    @SerializedName("userHead")
    public   String userHead;
    @SerializedName("bgMusicUrl")
    public   String bgMusicUrl;
    @SerializedName("homeMusicUrl")
    public   String homeMusicUrl;
    @SerializedName("cemeteryName")
    public   String cemeteryName;
    @SerializedName("lightStatus")
    public   boolean lightStatus;
    @SerializedName("collectCount")
    public   int collectCount;
    @SerializedName("collectStatus")
    public   boolean collectStatus;
    @SerializedName("footprintStatus")
    public   boolean footprintStatus;
    @SerializedName("candleCount")
    public   int candleCount;
    @SerializedName("candleStatus")
    public   boolean candleStatus;
    @SerializedName("smokeValue")
    public   int smokeValue;
    @SerializedName("goodsGiveCount")
    public   int goodsGiveCount;
    @SerializedName("groupChatId")
    public   String groupChatId;
    @SerializedName("showPrimaryBirthLunarStatus")
    public   boolean showPrimaryBirthLunarStatus;
    @SerializedName("showPrimaryDeathLunarStatus")
    public   boolean showPrimaryDeathLunarStatus;
    @SerializedName("showSecondaryBirthLunarStatus")
    public   boolean showSecondaryBirthLunarStatus;
    @SerializedName("showSecondaryDeathLunarStatus")
    public   boolean showSecondaryDeathLunarStatus;
    /**
     * adminList is a single String rather than a list type, so any splitting is left to readers.
     */
    @SerializedName("adminList")
    public   String adminList;
    @SerializedName("primaryDeathDayRemind")
    public   boolean primaryDeathDayRemind;
    @SerializedName("secondaryDeathDayRemind")
    public   boolean secondaryDeathDayRemind;
}
