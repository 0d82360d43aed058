// Stand-in for the app's backend server, which can't be had: users' families and their members
// (家族树), and the families one user shares with friends to import, kept in memory.
package com.solmerel.memories.stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/** Field names are the JSON keys of FamilyDetailListRespBean / FamilyTreeListResp and their members. */
public class Families {

    /** The tree screen has twelve houses. */
    public static final int MAX_FAMILIES = 12;

    public static class Family {
        public int id;
        public int userId;
        public String familyName = "";
        /** The user's own family (我的家庭): the first one made; it can't be deleted. */
        public boolean myFamilyStatus;
        public int sortId;
        public String createTime;
        public String updateTime;
        public final List<Member> memberList = new ArrayList<>();
    }

    public static class Member {
        public int id;
        public int familyId;
        public int userId;
        public String userName = "";
        public int sex = 1;
        public String relation = "";
        public String birthDay = "";
        public String deathDay = "";
        public boolean deathStatus;
        public boolean birthDayRemind;
        public boolean deathDayRemind;
        public boolean shareStatus;
        public boolean showBirthLunarStatus;
        public boolean showDeathLunarStatus;
        public String userHead = "";
        public String remark = "";
        public String hobby = "";
        public String addr = "";
        public String number = "";
        public String createTime;
        public String updateTime;
    }

    /** Families one user offers to friends (FamilyShareListBean.familySharePrebuild). */
    public static class Prebuild {
        public List<JsonElement> familyList = new ArrayList<>();
        public List<Integer> targetUserIdList = new ArrayList<>();
    }

    /** One share: userId and sourceUserId are the sharer (FamilyShareListBean). */
    public static class Share {
        public int id;
        public int userId;
        public int sourceUserId;
        public boolean readStatus;
        public Prebuild familySharePrebuild = new Prebuild();
        public String createTime;
        public String updateTime;
    }

    public final List<Family> all = new ArrayList<>();
    public final List<Share> shares = new ArrayList<>();

    public Family add(Store store, Store.User owner, String familyName) {
        Family f = new Family();
        f.id = store.newId();
        f.userId = owner.userId;
        f.familyName = familyName;
        f.myFamilyStatus = of(owner.userId).isEmpty();
        f.sortId = f.id;
        f.createTime = f.updateTime = store.timestamp();
        all.add(f);
        return f;
    }

    public Member addMember(Store store, Family f, String userName, boolean deceased) {
        Member m = new Member();
        m.id = store.newId();
        m.familyId = f.id;
        m.userId = f.userId;
        m.userName = userName;
        m.deathStatus = deceased;
        m.createTime = m.updateTime = store.timestamp();
        f.memberList.add(m);
        return m;
    }

    /** A user's families, their own family first. */
    public List<Family> of(int userId) {
        List<Family> list = new ArrayList<>();
        for (Family f : all) {
            if (f.userId == userId) {
                list.add(f.myFamilyStatus ? 0 : list.size(), f);
            }
        }
        return list;
    }

    public Family family(int id) {
        for (Family f : all) {
            if (f.id == id) {
                return f;
            }
        }
        return null;
    }

    /** The member and, at [1], its family; null if none. */
    public Object[] member(int id) {
        for (Family f : all) {
            for (Member m : f.memberList) {
                if (m.id == id) {
                    return new Object[] {m, f};
                }
            }
        }
        return null;
    }
}
