// Stand-in for the app's backend server, which can't be had: the message centre (messages sent when
// others comment on, reply to, like or collect one's articles or comment on one's wishes; marking a
// tab read) and the two notification switches.
package com.solmerel.memories.stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class MessageApi {

    /** site 1 (community) operateType: 1 comment, 2 reply, 3 collect, 4 like. objectType 7 is a wish. */
    static final int COMMENT = 1, REPLY = 2, COLLECT = 3, LIKE = 4;
    static final int OBJECT_ARTICLE = 1, OBJECT_WISH = 7;

    private MessageApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        // userId → {new-message alarm, night alarm}; both on until switched off.
        Map<Integer, boolean[]> alarms = new HashMap<>();

        // {readStatus:true, site}: every message of that tab becomes read (/cy/api/message/read_all).
        s.route("POST", "/api/message/read_all", r -> {
            int site = r.integer("site", 0);
            if (site < 1 || site > 3) {
                throw AccountApi.fail("参数错误: site");
            }
            boolean read = !"false".equals(r.str("readStatus"));
            for (Store.Message m : store.messages) {
                if (m.userId == r.user.userId && m.site == site) {
                    m.readStatus = read;
                }
            }
            return null;
        });
        // GetSettingMessageStateBean.
        s.route("GET", "/api/message/setting_status", r -> {
            boolean[] a = alarms.getOrDefault(r.user.userId, new boolean[]{true, true});
            JsonObject o = new JsonObject();
            o.addProperty("newMessageAlarmStatus", a[0]);
            o.addProperty("nightMessageAlarmStatus", a[1]);
            return o;
        });
        // {alarmStatus, type: 1 new messages | 2 at night, userId}: only one's own settings.
        s.route("POST", "/api/message/setting", r -> {
            int type = r.integer("type", 0);
            if (type != 1 && type != 2) {
                throw AccountApi.fail("参数错误: type");
            }
            if (r.has("userId") && r.integer("userId", 0) != r.user.userId) {
                throw AccountApi.fail("只能修改自己的设置");
            }
            if (!r.has("alarmStatus")) {
                throw AccountApi.fail("参数错误: alarmStatus");
            }
            boolean[] a = alarms.computeIfAbsent(r.user.userId, k -> new boolean[]{true, true});
            a[type - 1] = Boolean.parseBoolean(r.str("alarmStatus"));
            return null;
        });
    }

    /**
     * Tells the owner of something that from did operateType to it (nothing when it is one's own).
     * comment / reply are CommentRespBean / CommentReplyBean snapshots, or null.
     */
    static Store.Message send(Store store, int toUserId, Store.User from, int operateType, int objectType,
                              int articleId, int desireId, JsonObject comment, JsonObject reply) {
        if (toUserId == from.userId || store.user(toUserId) == null) {
            return null;
        }
        Store.Message m = store.addMessage(toUserId, 1, operateType, objectType, "", "");
        m.sourceUserId = from.userId;
        m.articleId = articleId;
        m.desireId = desireId;
        m.comment = comment;
        m.reply = reply;
        return m;
    }

    /** {id, articleId, content} as CommentRespBean / CommentReplyBean read it. */
    static JsonObject snapshot(int id, int articleId, String content) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("articleId", articleId);
        o.addProperty("content", content);
        return o;
    }

    /** MessageInfoBean: the message with its sender and the article / wish it is about as they are now. */
    static JsonObject info(Store store, Store.Message m, Store.User viewer) {
        JsonObject o = StubServer.GSON.toJsonTree(m).getAsJsonObject();
        Store.User from = store.user(m.sourceUserId);
        if (from != null) {
            o.addProperty("sourceUserName", from.userName);
            o.addProperty("sourceUserHead", from.userHead);
        }
        Articles.Article a = m.articleId == 0 ? null : store.articles.article(m.articleId);
        if (a != null && ArticleApi.readable(store, a, viewer)) {
            o.add("article", ArticleApi.item(store, a, viewer));
        }
        for (Store.Wish w : store.wishes) {
            if (m.desireId != 0 && w.id == m.desireId) {
                o.add("desire", HomeApi.wishInfo(store, w, viewer));
            }
        }
        if (m.comment != null) {
            o.add("comment", m.comment);
        }
        if (m.reply != null) {
            o.add("reply", m.reply);
        }
        return o;
    }
}
