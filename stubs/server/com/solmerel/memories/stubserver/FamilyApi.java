// Stand-in for the app's backend server, which can't be had: the family tree (家族树): a user's
// families and their members, who may view them (the owner's familyReadRight), and families shared
// with friends and imported by them.
package com.solmerel.memories.stubserver;

import static com.solmerel.memories.stubserver.AccountApi.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class FamilyApi {

    static final int MAX_NAME = 20;

    private FamilyApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        // List<FamilyDetailListRespBean>: the families of userId (the caller when empty), with members.
        s.route("GET", "/api/family/detail/list", r -> {
            JsonArray list = new JsonArray();
            for (Families.Family f : store.families.of(readable(store, r, r.integer("userId", r.user.userId)))) {
                list.add(StubServer.GSON.toJsonTree(f));
            }
            return list;
        });
        // List<FamilyTreeListResp>: the houses of the tree, one's own family first.
        s.route("GET", "/api/family/list", r -> {
            int userId = readable(store, r, r.integer("userId", r.user.userId));
            Store.User owner = store.user(userId);
            JsonArray list = new JsonArray();
            for (Families.Family f : store.families.of(userId)) {
                JsonObject o = StubServer.GSON.toJsonTree(f).getAsJsonObject();
                o.remove("memberList");
                o.addProperty("userName", owner.userName);
                o.addProperty("userHead", owner.userHead);
                list.add(o);
            }
            return list;
        });
        // {familyName, myFamilyStatus}: the app's flag says whether families exist already, so the
        // server decides: the first family made is one's own.
        s.route("POST", "/api/family/save", r -> {
            String name = familyName(store, r, 0);
            if (store.families.of(r.user.userId).size() >= Families.MAX_FAMILIES) {
                throw fail("最多创建" + Families.MAX_FAMILIES + "个家庭");
            }
            store.families.add(store, r.user, name);
            return null;
        });
        // {familyId (number), familyName, isMy}: rename.
        s.route("POST", "/api/family/edit", r -> {
            Families.Family f = own(store, r, r.integer("familyId", 0));
            f.familyName = familyName(store, r, f.id);
            f.updateTime = store.timestamp();
            return null;
        });
        // {familyId (string)}: one's own family stays.
        s.route("POST", "/api/family/remove", r -> {
            Families.Family f = own(store, r, r.integer("familyId", 0));
            if (f.myFamilyStatus) {
                throw fail("我的家庭不能删除");
            }
            store.families.all.remove(f);
            return null;
        });

        // List<FamilyMemberListResp> of familyId.
        s.route("GET", "/api/family/member/list", r -> {
            Families.Family f = store.families.family(r.integer("familyId", 0));
            if (f == null) {
                throw fail("家庭不存在");
            }
            readable(store, r, f.userId);
            JsonArray list = new JsonArray();
            for (Families.Member m : f.memberList) {
                JsonObject o = StubServer.GSON.toJsonTree(m).getAsJsonObject();
                o.addProperty("familyName", f.familyName);
                o.addProperty("myFamilyStatus", f.myFamilyStatus);
                list.add(o);
            }
            return list;
        });
        // FamilyMemberAdd (deathStatus 0/1).
        s.route("POST", "/api/family/member/save", r -> {
            Families.Family f = own(store, r, r.integer("familyId", 0));
            Families.Member m = store.families.addMember(store, f, "", false);
            try {
                fill(r, m);
            } catch (StubServer.ApiException e) {
                f.memberList.remove(m);
                throw e;
            }
            return null;
        });
        // FamilyMembeChangeReqBean: absent fields stay as they are.
        s.route("POST", "/api/family/member/edit", r -> {
            Object[] found = store.families.member(r.integer("familyMemberId", 0));
            if (found == null) {
                throw fail("成员不存在");
            }
            own(store, r, ((Families.Family) found[1]).id);
            Families.Member m = (Families.Member) found[0];
            Families.Member checked = StubServer.GSON.fromJson(StubServer.GSON.toJson(m), Families.Member.class);
            fill(r, checked);
            fill(r, m);
            m.updateTime = store.timestamp();
            return null;
        });
        // {familyMemberId (string)}.
        s.route("POST", "/api/family/member/remove", r -> {
            Object[] found = store.families.member(r.integer("familyMemberId", 0));
            if (found == null) {
                throw fail("成员不存在");
            }
            own(store, r, ((Families.Family) found[1]).id).memberList.remove(found[0]);
            return null;
        });

        // FamilyBeforeCreateBean{familyList, targetUserIdList}: one's own families (the chosen
        // members of each) offered to friends.
        s.route("POST", "/api/family/prebuild/save", r -> {
            JsonArray families = r.body.has("familyList") && r.body.get("familyList").isJsonArray()
                    ? r.body.getAsJsonArray("familyList") : new JsonArray();
            JsonArray targets = r.body.has("targetUserIdList") && r.body.get("targetUserIdList").isJsonArray()
                    ? r.body.getAsJsonArray("targetUserIdList") : new JsonArray();
            if (families.size() == 0) {
                throw fail("请选择要分享的家庭成员");
            }
            if (targets.size() == 0) {
                throw fail("请选择好友");
            }
            Families.Share share = new Families.Share();
            for (JsonElement e : families) {
                JsonObject o = e.getAsJsonObject();
                own(store, r, o.has("familyId") ? o.get("familyId").getAsInt() : 0);
                share.familySharePrebuild.familyList.add(o);
            }
            for (JsonElement e : targets) {
                int target = e.getAsInt();
                if (store.friendship(r.user.userId, target) == null) {
                    throw fail("只能分享给好友");
                }
                share.familySharePrebuild.targetUserIdList.add(target);
            }
            share.id = store.newId();
            share.userId = share.sourceUserId = r.user.userId;
            share.createTime = share.updateTime = store.timestamp();
            store.families.shares.add(0, share);
            return null;
        });
        // List<FamilyShareListBean>: what sourceUserId shared with the caller, newest first.
        s.route("GET", "/api/family/prebuild/list", r -> {
            int source = r.integer("sourceUserId", 0);
            return shares(store, x -> x.sourceUserId == source
                    && x.familySharePrebuild.targetUserIdList.contains(r.user.userId));
        });
        // List<FamilyShareListBean>: what the caller shared with targetUserId, newest first.
        s.route("GET", "/api/family/prebuild/list_share", r -> {
            int target = r.integer("targetUserId", 0);
            return shares(store, x -> x.sourceUserId == r.user.userId
                    && x.familySharePrebuild.targetUserIdList.contains(target));
        });
        // FamilyImportReqBean{familyList[{familyName, myFamilyStatus, memberList[...]}]}: copies into
        // one's own tree, each as a new family, or (myFamilyStatus) its members into one's own family.
        s.route("POST", "/api/family/share/save", r -> {
            JsonArray families = r.body.has("familyList") && r.body.get("familyList").isJsonArray()
                    ? r.body.getAsJsonArray("familyList") : new JsonArray();
            if (families.size() == 0) {
                throw fail("请选择要导入的家庭");
            }
            List<Families.Family> mineList = store.families.of(r.user.userId);
            Families.Family own = mineList.isEmpty() || !mineList.get(0).myFamilyStatus ? null : mineList.get(0);
            int added = 0;
            for (JsonElement e : families) {
                if (!merges(own, e.getAsJsonObject())) {
                    added++;
                    if (nameOf(e.getAsJsonObject()).isEmpty()) {
                        throw fail("请输入家庭名称");
                    }
                }
            }
            if (mineList.size() + added > Families.MAX_FAMILIES) {
                throw fail("最多创建" + Families.MAX_FAMILIES + "个家庭");
            }
            for (JsonElement e : families) {
                JsonObject o = e.getAsJsonObject();
                Families.Family f = merges(own, o) ? own : store.families.add(store, r.user, nameOf(o));
                if (o.has("memberList") && o.get("memberList").isJsonArray()) {
                    for (JsonElement me : o.getAsJsonArray("memberList")) {
                        Families.Member m = StubServer.GSON.fromJson(me, Families.Member.class);
                        m.id = store.newId();
                        m.familyId = f.id;
                        m.userId = f.userId;
                        m.createTime = m.updateTime = store.timestamp();
                        f.memberList.add(m);
                    }
                }
            }
            for (Families.Share x : store.families.shares) {
                if (x.familySharePrebuild.targetUserIdList.contains(r.user.userId)) {
                    x.readStatus = true;
                }
            }
            return null;
        });
    }

    /** Whether an imported family's members join one's own family (ticked, and one has an own family). */
    private static boolean merges(Families.Family own, JsonObject o) {
        return own != null && o.has("myFamilyStatus") && o.get("myFamilyStatus").getAsBoolean();
    }

    private static String nameOf(JsonObject o) {
        return o.has("familyName") && !o.get("familyName").isJsonNull() ? o.get("familyName").getAsString().trim() : "";
    }

    /** userId, if the caller may see that user's families (the owner's familyReadRight: 1 all, 2 friends, 3 self). */
    static int readable(Store store, StubServer.Request r, int userId) throws StubServer.ApiException {
        Store.User owner = store.user(userId);
        if (owner == null) {
            throw fail("用户不存在");
        }
        if (userId != r.user.userId && !(owner.familyReadRight == 1
                || owner.familyReadRight == 2 && store.friendship(userId, r.user.userId) != null)) {
            throw fail("对方未公开家族树");
        }
        return userId;
    }

    private static Families.Family own(Store store, StubServer.Request r, int familyId) throws StubServer.ApiException {
        Families.Family f = store.families.family(familyId);
        if (f == null || f.userId != r.user.userId) {
            throw fail("家庭不存在");
        }
        return f;
    }

    /** The new name of family id (0 for a new one): given, not too long, not another family's. */
    private static String familyName(Store store, StubServer.Request r, int id) throws StubServer.ApiException {
        String name = r.required("familyName", "请输入家庭名称");
        if (name.length() > MAX_NAME) {
            throw fail("家庭名称最多" + MAX_NAME + "字");
        }
        for (Families.Family f : store.families.of(r.user.userId)) {
            if (f.id != id && f.familyName.equals(name)) {
                throw fail("家庭名称已存在");
            }
        }
        return name;
    }

    /** A member's fields from a save or edit body; a name is needed, a death day only for the dead. */
    private static void fill(StubServer.Request r, Families.Member m) throws StubServer.ApiException {
        if (r.str("userName") != null) {
            m.userName = r.str("userName").trim();
        }
        if (m.userName.isEmpty()) {
            throw fail("请输入姓名");
        }
        if (m.userName.length() > MAX_NAME) {
            throw fail("姓名最多" + MAX_NAME + "字");
        }
        m.sex = r.integer("sex", m.sex);
        if (m.sex < 0 || m.sex > 2) {
            throw fail("性别错误");
        }
        m.deathStatus = flag(r, "deathStatus", m.deathStatus);
        m.birthDayRemind = flag(r, "birthDayRemind", m.birthDayRemind);
        m.deathDayRemind = flag(r, "deathDayRemind", m.deathDayRemind);
        m.shareStatus = flag(r, "shareStatus", m.shareStatus);
        m.showBirthLunarStatus = flag(r, "showBirthLunarStatus", m.showBirthLunarStatus);
        m.showDeathLunarStatus = flag(r, "showDeathLunarStatus", m.showDeathLunarStatus);
        m.relation = text(r, "relation", m.relation);
        m.birthDay = text(r, "birthDay", m.birthDay);
        m.deathDay = m.deathStatus ? text(r, "deathDay", m.deathDay) : "";
        m.remark = text(r, "remark", m.remark);
        m.hobby = text(r, "hobby", m.hobby);
        m.addr = text(r, "addr", m.addr);
        m.number = text(r, "number", m.number);
        for (String day : new String[] {m.birthDay, m.deathDay}) {
            if (!day.isEmpty() && !day.matches("\\d{4}-\\d{2}-\\d{2}( \\d{2}:\\d{2}:\\d{2})?")) {
                throw fail("日期格式错误");
            }
        }
        m.userHead = r.str("userHead") != null ? UserApi.withoutScheme(r.str("userHead").trim()) : m.userHead;
        if (!m.birthDay.isEmpty() && !m.deathDay.isEmpty()
                && m.deathDay.substring(0, Math.min(10, m.deathDay.length()))
                        .compareTo(m.birthDay.substring(0, Math.min(10, m.birthDay.length()))) < 0) {
            throw fail("逝世日期不能早于出生日期");
        }
    }

    private static String text(StubServer.Request r, String name, String old) {
        return r.str(name) != null ? r.str(name).trim() : old;
    }

    /** true/false or 1/0. */
    private static boolean flag(StubServer.Request r, String name, boolean old) {
        String v = r.str(name);
        return v == null || v.isEmpty() ? old : v.equals("true") || v.equals("1");
    }

    private static JsonArray shares(Store store, java.util.function.Predicate<Families.Share> which) {
        JsonArray list = new JsonArray();
        for (Families.Share x : store.families.shares) {
            if (which.test(x)) {
                list.add(StubServer.GSON.toJsonTree(x));
            }
        }
        return list;
    }
}
