// Stand-in for the app's backend server, which can't be had: memorial halls (纪念馆) kept in memory,
// with their followers, candles, admins and media, for MemorialApi and the hall issues after it.
package com.solmerel.memories.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The memorial halls; field names are the JSON keys of FamilyMemorialHallItemBean / MemorialDetailInfoRespBean. */
public class Halls {

    /** readRight: 1 everyone, 2 the owner's friends (and admins), 3 the owner and admins only. */
    public static final int PUBLIC = 1, FRIENDS = 2, PRIVATE = 3;
    /** kind: 1 a family hall, 2 a famous person's hall (名人馆, listed by /api/memorial/famous/list). */
    public static final int FAMILY = 1, FAMOUS = 2;

    public static class Hall {
        public int id;
        public int userId;
        /** 1 one person, 2 a couple. */
        public int type = 1;
        public int kind = FAMILY;
        public String memorialName = "";
        public int grade = 1;
        public int readRight = PUBLIC;
        public int smokeValue;
        public int cemeteryId;
        public String cemeteryName = "";
        public String bgMusicResId = "";
        public String bgMusicTitle = "";
        public String bgMusicUrl = "";
        public String homeImgUrl = "";
        public String memorialImgUrl = "";
        public int insideThemeId;
        public int outsideThemeId;
        public String primaryUserName = "";
        public int primaryUserSex;
        public String primaryUserHead = "";
        public String primaryUserBirthDay = "";
        public String primaryUserDeathDay = "";
        public String primaryUserIntroduce = "";
        public boolean primaryDeathDayRemind;
        public boolean showPrimaryBirthLunarStatus;
        public boolean showPrimaryDeathLunarStatus;
        public String secondaryUserName = "";
        public int secondaryUserSex;
        public String secondaryUserHead = "";
        public String secondaryUserBirthDay = "";
        public String secondaryUserDeathDay = "";
        public String secondaryUserIntroduce = "";
        public boolean secondaryDeathDayRemind;
        public boolean showSecondaryBirthLunarStatus;
        public boolean showSecondaryDeathLunarStatus;
        public String groupChatId = "";
        public String createTime;
        public String updateTime;
        /** User ids of the admins besides the owner (sent as adminList "1,2"). */
        public final transient Set<Integer> admins = new LinkedHashSet<>();
        public final transient Set<Integer> followers = new LinkedHashSet<>();
        public final transient Set<Integer> candles = new LinkedHashSet<>();
        /** Photos (type 1) and videos / films (type 3) of the hall. */
        public final transient List<Gallery> gallery = new ArrayList<>();
        /** When each follower followed, by follower id (for the followed-halls list). */
        public final transient java.util.Map<Integer, String> followedAt = new java.util.HashMap<>();
    }

    /** A photo or video of a hall (MemorialHallVideoPhotoRespBean's items). */
    public static class Gallery {
        public int id;
        public int memorialId;
        public int userId;
        public int type;
        public String url = "";
        public String urlId = "";
        public String bgImgUrl = "";
        public String title = "";
        public String bgImgUrlId = "";
        /** A life film's slides {musicUrl, imgList[{imgUrl,text,type}]} (type 4), else null. */
        public com.google.gson.JsonElement ppt;
        public String createTime;
    }

    public final List<Hall> all = new ArrayList<>();

    public Hall get(int id) {
        for (Hall h : all) {
            if (h.id == id) {
                return h;
            }
        }
        return null;
    }

    public static boolean manages(Hall h, int userId) {
        return h.userId == userId || h.admins.contains(userId);
    }

    /** Whether userId may open the hall under its readRight. */
    public static boolean visible(Store store, Hall h, int userId) {
        if (manages(h, userId) || h.readRight == PUBLIC) {
            return true;
        }
        return h.readRight == FRIENDS && store.friendship(h.userId, userId) != null;
    }

    /** A new hall of owner with the given deceased person (tests and the launcher seed halls with it). */
    public Hall add(Store store, Store.User owner, String primaryUserName) {
        Hall h = new Hall();
        h.id = store.newId();
        h.userId = owner.userId;
        h.primaryUserName = primaryUserName;
        h.memorialName = primaryUserName + "纪念馆";
        h.createTime = h.updateTime = store.timestamp();
        all.add(h);
        return h;
    }
}
