// Stand-in for the app's backend server, which can't be had: users' families and their members
// (家族树), kept in memory. Only what hall creation reads so far; the family-tree issue extends it.
package com.solmerel.memories.stubserver;

import java.util.ArrayList;
import java.util.List;

/** Field names are the JSON keys of FamilyDetailListRespBean and its MemberBean. */
public class Families {

    public static class Family {
        public int id;
        public int userId;
        public String familyName = "";
        public boolean myFamilyStatus;
        public String createTime;
        public String updateTime;
        public final List<Member> memberList = new ArrayList<>();
    }

    public static class Member {
        public int id;
        public int familyId;
        public String userName = "";
        public int sex = 1;
        public String relation = "";
        public String birthDay = "";
        public String deathDay = "";
        public boolean deathStatus;
        public boolean deathDayRemind;
        public boolean showBirthLunarStatus;
        public boolean showDeathLunarStatus;
        public String userHead = "";
        public String remark = "";
        public String createTime;
    }

    public final List<Family> all = new ArrayList<>();

    public Family add(Store store, Store.User owner, String familyName) {
        Family f = new Family();
        f.id = store.newId();
        f.userId = owner.userId;
        f.familyName = familyName;
        f.createTime = f.updateTime = store.timestamp();
        all.add(f);
        return f;
    }

    public Member addMember(Store store, Family f, String userName, boolean deceased) {
        Member m = new Member();
        m.id = store.newId();
        m.familyId = f.id;
        m.userName = userName;
        m.deathStatus = deceased;
        m.createTime = store.timestamp();
        f.memberList.add(m);
        return m;
    }
}
