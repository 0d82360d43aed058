// Stand-in for the app's backend server, which can't be had: the resource library (background
// pictures and music) with its tags, collecting and uncollecting, and one's collection.
package com.solmerel.memories.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ResourceApi {

    private ResourceApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        Resources data = store.resources;

        // site (1 articles, 2 halls, 3 albums), grade (the highest grade shown), type (1 pictures,
        // 2 music), tagsId (0 all), page, limit → {page{list,...}, tagsConfig[{tagsId,tagsTitle}]}
        // (the tags of that site and type).
        s.route("GET", "/api/resource/list", r -> {
            int site = r.integer("site", 1);
            int grade = r.integer("grade", 3);
            int type = r.integer("type", Resources.PIC);
            int tagsId = r.integer("tagsId", 0);
            Map<Integer, String> tags = new LinkedHashMap<>();
            List<JsonElement> items = new ArrayList<>();
            for (Resources.Resource x : data.resources) {
                if (x.type != type || !onSite(x, site)) {
                    continue;
                }
                tags.putIfAbsent(x.tagsId, x.tagsTitle);
                if ((tagsId == 0 || x.tagsId == tagsId) && x.grade <= grade) {
                    items.add(item(s, x, r.user));
                }
            }
            JsonArray tagsConfig = new JsonArray();
            tags.forEach((id, title) -> {
                JsonObject t = new JsonObject();
                t.addProperty("tagsId", id);
                t.addProperty("tagsTitle", title);
                tagsConfig.add(t);
            });
            JsonObject o = new JsonObject();
            o.add("page", HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10)));
            o.add("tagsConfig", tagsConfig);
            return o;
        });
        // {collectStatus 1 collect / 0 uncollect (true/false too), resId}.
        s.route("POST", "/api/resource/collect", r -> {
            Resources.Resource x = data.resource(r.integer("resId", 0));
            if (x == null) {
                throw AccountApi.fail("素材不存在");
            }
            String status = r.str("collectStatus");
            if ("1".equals(status) || "true".equals(status)) {
                x.collects.putIfAbsent(r.user.userId, store.newId());
            } else {
                x.collects.remove(r.user.userId);
            }
            return null;
        });
        // resType (1 pictures, 2 music), page, limit → {list[{id,resId,userId,resource}],...}, last collected first.
        s.route("GET", "/api/resource/collect/list", r -> {
            int type = r.integer("resType", Resources.PIC);
            List<Resources.Resource> mine = new ArrayList<>();
            for (Resources.Resource x : data.resources) {
                if (x.type == type && x.collects.containsKey(r.user.userId)) {
                    mine.add(x);
                }
            }
            mine.sort((a, b) -> b.collects.get(r.user.userId) - a.collects.get(r.user.userId));
            List<JsonElement> items = new ArrayList<>();
            for (Resources.Resource x : mine) {
                JsonObject o = new JsonObject();
                o.addProperty("id", x.collects.get(r.user.userId));
                o.addProperty("resId", x.id);
                o.addProperty("userId", r.user.userId);
                o.add("resource", item(s, x, r.user));
                items.add(o);
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });
        s.openRoute("GET", "/stub/res", r -> {
            Resources.Resource x = data.resource(r.integer("id", 0));
            if (x == null) {
                throw AccountApi.fail("文件不存在");
            }
            return new StubServer.Raw(x.contentType, x.bytes);
        });
    }

    private static boolean onSite(Resources.Resource x, int site) {
        for (int v : x.sites) {
            if (v == site) {
                return true;
            }
        }
        return false;
    }

    /** ResourceResponseItemBean: a picture's url is also its bgImgUrl. */
    static JsonObject item(StubServer s, Resources.Resource x, Store.User viewer) {
        JsonObject o = StubServer.GSON.toJsonTree(x).getAsJsonObject();
        o.remove("sites");
        o.addProperty("url", Resources.url(s, x));
        o.addProperty("urlId", x.id);
        if (x.type == Resources.PIC) {
            o.addProperty("bgImgUrl", Resources.url(s, x));
        }
        o.addProperty("collectStatus", x.collects.containsKey(viewer.userId));
        return o;
    }
}
