// Stand-in for the app's backend server, which can't be had: memorial halls — create and edit, the
// hall's front page, follow and candle, my / followed / famous / recommended halls, search, delete
// and quitting as admin. Data in Halls (store.halls).
package com.solmerel.memories.stubserver;

import static com.solmerel.memories.stubserver.AccountApi.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public final class MemorialApi {

    static final int MAX_NAME_LENGTH = 20;
    static final int MAX_INTRODUCE_LENGTH = 500;

    private MemorialApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        Halls halls = store.halls;

        // MemorialHallCreateSubBean → a new hall of the caller.
        s.route("POST", "/api/memorial/save", r -> {
            Halls.Hall h = new Halls.Hall();
            fill(store, h, r, r.user);
            h.id = store.newId();
            h.userId = r.user.userId;
            h.createTime = h.updateTime = store.timestamp();
            halls.all.add(h);
            return null;
        });
        // The same bean with memorialId: the owner or an admin changes the hall.
        s.route("POST", "/api/memorial/edit", r -> {
            Halls.Hall h = managed(store, r);
            Halls.Hall changed = new Halls.Hall();
            fill(store, changed, r, store.user(h.userId));
            copy(changed, h);
            h.updateTime = store.timestamp();
            return null;
        });
        // MemorialDetailInfoRespBean.
        s.route("GET", "/api/memorial/info", r -> {
            Halls.Hall h = visibleHall(store, r);
            return OfferingApi.scene(s, h, detail(store, h, r.user));
        });

        s.route("POST", "/api/memorial/collect", r -> {
            Halls.Hall h = visibleHall(store, r);
            if (r.integer("collectStatus", 0) == 1) {
                if (h.followers.add(r.user.userId)) {
                    h.followedAt.put(r.user.userId, store.timestamp());
                }
            } else {
                h.followers.remove(r.user.userId);
                h.followedAt.remove(r.user.userId);
            }
            return null;
        });
        s.route("POST", "/api/memorial/candle", r -> {
            Halls.Hall h = visibleHall(store, r);
            if (r.integer("candleStatus", 0) == 1) {
                h.candles.add(r.user.userId);
            } else {
                h.candles.remove(r.user.userId);
            }
            return null;
        });
        s.route("POST", "/api/memorial/remove", r -> {
            Halls.Hall h = hall(store, r);
            if (h.userId != r.user.userId) {
                throw fail("只有创建者可以删除纪念馆");
            }
            halls.all.remove(h);
            return null;
        });
        s.route("POST", "/api/memorial/admin/exit", r -> {
            Halls.Hall h = hall(store, r);
            if (!h.admins.remove(r.user.userId)) {
                throw fail(h.userId == r.user.userId ? "创建者不能退出管理" : "您不是该纪念馆的管理员");
            }
            return null;
        });

        // The caller's own halls and those they manage, newest first.
        s.route("GET", "/api/memorial/family/list", r -> list(store, r, h -> Halls.manages(h, r.user.userId)));
        // Halls the caller follows: {list:[{id,memorialId,userId,createTime,memorial}]}.
        s.route("GET", "/api/memorial/collect/list", r -> {
            List<JsonElement> items = new ArrayList<>();
            for (Halls.Hall h : newestFirst(halls.all)) {
                if (h.followers.contains(r.user.userId) && Halls.visible(store, h, r.user.userId)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", h.id);
                    o.addProperty("memorialId", h.id);
                    o.addProperty("userId", r.user.userId);
                    o.addProperty("createTime", h.followedAt.get(r.user.userId));
                    o.add("memorial", item(store, h, r.user));
                    items.add(o);
                }
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });
        // Famous people's halls (kind 2) of famousType, most visited first.
        s.route("GET", "/api/memorial/famous/list", r -> {
            int famousType = r.integer("famousType", Halls.FAMOUS);
            return ranked(store, r, h -> h.kind == famousType);
        });
        // Public family halls, most followed first.
        s.route("GET", "/api/memorial/recommend/list", r -> {
            List<Halls.Hall> found = new ArrayList<>();
            for (Halls.Hall h : newestFirst(halls.all)) {
                if (h.kind == Halls.FAMILY && h.readRight == Halls.PUBLIC) {
                    found.add(h);
                }
            }
            found.sort(Comparator.comparingInt((Halls.Hall h) -> h.followers.size()).reversed());
            return page(store, r, found);
        });
        // A user's halls (userId a user id) — and, as the app's searches send their keyword as userId,
        // the halls whose name or deceased person's name contains it.
        s.route("GET", "/api/memorial/view/list", r -> {
            String key = r.str("userId") == null ? "" : r.str("userId").trim();
            if (key.isEmpty()) {
                // The search tabs ask once before anything is typed: nothing is found.
                return HomeApi.page(new ArrayList<>(), 1, r.integer("limit", 10));
            }
            return list(store, r, h -> String.valueOf(h.userId).equals(key) || matches(h, key));
        });
        // Searches of the orphan "思念" list screen, by smoke value.
        s.route("GET", "/api/memorial/smoke/famous_list", r -> {
            int famousType = r.integer("famousType", Halls.FAMOUS);
            return ranked(store, r, h -> h.kind == famousType && matches(h, r.str("searchContent")));
        });
        s.route("GET", "/api/memorial/smoke/family_list", r ->
                ranked(store, r, h -> h.kind == Halls.FAMILY && matches(h, r.str("searchContent"))));
        s.route("GET", "/api/memorial/smoke/list", r -> ranked(store, r, h -> matches(h, r.str("searchContent"))));

        // MemorialHallVideoPhotoRespBean: a hall's photos (type 1) or videos and films (type 3).
        s.route("GET", "/api/memorial/gallery/list", r -> {
            Halls.Hall h = visibleHall(store, r);
            int type = r.integer("type", 1);
            List<JsonElement> items = new ArrayList<>();
            for (Halls.Gallery g : h.gallery) {
                if (g.type == type) {
                    items.add(StubServer.GSON.toJsonTree(g));
                }
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });
    }

    static Halls.Hall hall(Store store, StubServer.Request r) throws StubServer.ApiException {
        Halls.Hall h = store.halls.get(r.integer("memorialId", 0));
        if (h == null) {
            throw fail("纪念馆不存在");
        }
        return h;
    }

    /** The hall of the request, if the caller may see it. */
    public static Halls.Hall visibleHall(Store store, StubServer.Request r) throws StubServer.ApiException {
        Halls.Hall h = hall(store, r);
        if (!Halls.visible(store, h, r.user.userId)) {
            throw fail("该纪念馆未公开");
        }
        return h;
    }

    /** The hall of the request, if the caller is its owner or an admin. */
    public static Halls.Hall managed(Store store, StubServer.Request r) throws StubServer.ApiException {
        Halls.Hall h = hall(store, r);
        if (!Halls.manages(h, r.user.userId)) {
            throw fail("您不是该纪念馆的管理员");
        }
        return h;
    }

    /** Reads MemorialHallCreateSubBean into h, checking names, type, visibility and admins. */
    static void fill(Store store, Halls.Hall h, StubServer.Request r, Store.User owner) throws StubServer.ApiException {
        h.type = r.integer("type", 1);
        if (h.type != 1 && h.type != 2) {
            throw fail("纪念馆类型错误");
        }
        h.primaryUserName = name(r, "primaryUserName");
        h.primaryUserSex = r.integer("primaryUserSex", 0);
        h.primaryUserHead = text(r, "primaryUserHead");
        h.primaryUserBirthDay = text(r, "primaryUserBirthDay");
        h.primaryUserDeathDay = text(r, "primaryUserDeathDay");
        h.primaryUserIntroduce = introduce(r, "primaryUserIntroduce");
        h.primaryDeathDayRemind = r.integer("primaryDeathDayRemind", 0) == 1;
        h.showPrimaryBirthLunarStatus = r.integer("showPrimaryBirthLunarStatus", 0) == 1;
        h.showPrimaryDeathLunarStatus = r.integer("showPrimaryDeathLunarStatus", 0) == 1;
        if (h.type == 2) {
            h.secondaryUserName = name(r, "secondaryUserName");
            h.secondaryUserSex = r.integer("secondaryUserSex", 0);
            h.secondaryUserHead = text(r, "secondaryUserHead");
            h.secondaryUserBirthDay = text(r, "secondaryUserBirthDay");
            h.secondaryUserDeathDay = text(r, "secondaryUserDeathDay");
            h.secondaryUserIntroduce = introduce(r, "secondaryUserIntroduce");
            h.secondaryDeathDayRemind = r.integer("secondaryDeathDayRemind", 0) == 1;
            h.showSecondaryBirthLunarStatus = r.integer("showSecondaryBirthLunarStatus", 0) == 1;
            h.showSecondaryDeathLunarStatus = r.integer("showSecondaryDeathLunarStatus", 0) == 1;
        }
        h.memorialName = h.type == 2 ? h.primaryUserName + "、" + h.secondaryUserName + "纪念馆"
                : h.primaryUserName + "纪念馆";
        // The editor sends 0 until a visibility is picked; it shows "所有人可见" then.
        h.readRight = r.integer("readRight", 0) == 0 ? Halls.PUBLIC : r.integer("readRight", 0);
        if (h.readRight < Halls.PUBLIC || h.readRight > Halls.PRIVATE) {
            throw fail("可见范围错误");
        }
        h.bgMusicResId = text(r, "bgMusicResId");
        h.cemeteryId = Math.max(r.integer("cemeteryId", 0), 0);
        h.cemeteryName = text(r, "cemeteryName");
        JsonElement admins = r.body.get("adminUserIdList");
        if (admins != null && admins.isJsonArray()) {
            for (JsonElement e : admins.getAsJsonArray()) {
                int id = e.getAsInt();
                if (id == owner.userId) {
                    continue;
                }
                if (store.friendship(owner.userId, id) == null) {
                    throw fail("管理员只能从好友中选择");
                }
                h.admins.add(id);
            }
        }
    }

    /** The editable fields of from onto to (the admins are replaced). */
    static void copy(Halls.Hall from, Halls.Hall to) {
        Halls.Hall keep = to;
        int id = keep.id, userId = keep.userId, kind = keep.kind, grade = keep.grade, smoke = keep.smokeValue;
        String createTime = keep.createTime, home = keep.homeImgUrl, img = keep.memorialImgUrl, group = keep.groupChatId;
        String musicTitle = keep.bgMusicTitle, musicUrl = keep.bgMusicUrl;
        int inside = keep.insideThemeId, outside = keep.outsideThemeId;
        for (java.lang.reflect.Field f : Halls.Hall.class.getFields()) {
            if (!java.lang.reflect.Modifier.isFinal(f.getModifiers())) {
                try {
                    f.set(to, f.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        to.id = id;
        to.userId = userId;
        to.kind = kind;
        to.grade = grade;
        to.smokeValue = smoke;
        to.createTime = createTime;
        to.homeImgUrl = home;
        to.memorialImgUrl = img;
        to.groupChatId = group;
        to.insideThemeId = inside;
        to.outsideThemeId = outside;
        if (from.bgMusicResId.equals(to.bgMusicResId) || from.bgMusicResId.isEmpty()) {
            to.bgMusicTitle = musicTitle;
            to.bgMusicUrl = musicUrl;
        }
        to.admins.clear();
        to.admins.addAll(from.admins);
    }

    static String name(StubServer.Request r, String key) throws StubServer.ApiException {
        String v = r.required(key, "请输入逝世者姓名");
        if (v.length() > MAX_NAME_LENGTH) {
            throw fail("姓名不能超过" + MAX_NAME_LENGTH + "个字");
        }
        return v;
    }

    static String introduce(StubServer.Request r, String key) throws StubServer.ApiException {
        String v = text(r, key);
        if (v.length() > MAX_INTRODUCE_LENGTH) {
            throw fail("简介不能超过" + MAX_INTRODUCE_LENGTH + "个字");
        }
        return v;
    }

    static String text(StubServer.Request r, String key) {
        String v = r.str(key);
        return v == null || v.equals("null") ? "" : v.trim();
    }

    static boolean matches(Halls.Hall h, String key) {
        if (key == null || key.trim().isEmpty()) {
            return true;
        }
        key = key.trim();
        return h.memorialName.contains(key) || h.primaryUserName.contains(key)
                || h.secondaryUserName.contains(key);
    }

    static List<Halls.Hall> newestFirst(List<Halls.Hall> all) {
        List<Halls.Hall> list = new ArrayList<>(all);
        java.util.Collections.reverse(list);
        return list;
    }

    static JsonObject list(Store store, StubServer.Request r, Predicate<Halls.Hall> which) throws StubServer.ApiException {
        List<Halls.Hall> found = new ArrayList<>();
        for (Halls.Hall h : newestFirst(store.halls.all)) {
            if (which.test(h) && Halls.visible(store, h, r.user.userId)) {
                found.add(h);
            }
        }
        return page(store, r, found);
    }

    /** Visible halls that match, the highest smoke value (念想值) first. */
    static JsonObject ranked(Store store, StubServer.Request r, Predicate<Halls.Hall> which) throws StubServer.ApiException {
        List<Halls.Hall> found = new ArrayList<>();
        for (Halls.Hall h : newestFirst(store.halls.all)) {
            if (which.test(h) && Halls.visible(store, h, r.user.userId)) {
                found.add(h);
            }
        }
        found.sort(Comparator.comparingInt((Halls.Hall h) -> h.smokeValue).reversed());
        return page(store, r, found);
    }

    static JsonObject page(Store store, StubServer.Request r, List<Halls.Hall> halls) throws StubServer.ApiException {
        List<JsonElement> items = new ArrayList<>();
        for (Halls.Hall h : halls) {
            items.add(item(store, h, r.user));
        }
        return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
    }

    /** FamilyMemorialHallItemBean, as the viewer sees it. */
    public static JsonObject item(Store store, Halls.Hall h, Store.User viewer) {
        JsonObject o = StubServer.GSON.toJsonTree(h).getAsJsonObject();
        Store.User owner = store.user(h.userId);
        o.addProperty("userName", owner == null ? "" : owner.userName);
        o.addProperty("userHead", owner == null ? "" : owner.userHead);
        StringBuilder admins = new StringBuilder();
        for (int a : h.admins) {
            admins.append(admins.length() == 0 ? "" : ",").append(a);
        }
        o.addProperty("adminList", admins.toString());
        o.addProperty("collectStatus", viewer != null && h.followers.contains(viewer.userId));
        o.addProperty("collectCount", h.followers.size());
        o.addProperty("candleStatus", viewer != null && h.candles.contains(viewer.userId));
        o.addProperty("candleCount", h.candles.size());
        o.addProperty("friendStatus", viewer != null && store.friendship(h.userId, viewer.userId) != null);
        o.addProperty("lightStatus", false);
        return o;
    }

    /** MemorialDetailInfoRespBean: the list item plus what the front page shows. */
    public static JsonObject detail(Store store, Halls.Hall h, Store.User viewer) {
        JsonObject o = item(store, h, viewer);
        o.addProperty("readRight", String.valueOf(h.readRight));
        o.addProperty("goodsGiveCount", 0);
        return o;
    }
}
