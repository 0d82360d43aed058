// Stand-in for the app's backend server, which can't be had: finding users, friend requests and
// their answers, a friend's remark, deleting a friend, blessings given to a user and a user's articles.
// (The friend list and the unread request count are in HomeApi.)
package com.solmerel.memories.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class FriendApi {

    /** FriendApply.applyStatus as the app reads it. */
    static final int WAITING = 1;
    static final int AGREED = 2;
    static final int REFUSED = 3;
    static final int DELETED = 4;

    private FriendApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;

        // Users whose bound phone or 创忆号 is the typed text (page, limit, content). UserListBean.
        s.route("GET", "/api/user/list", r -> {
            String content = r.has("content") ? r.str("content").trim() : "";
            List<JsonElement> items = new ArrayList<>();
            for (Store.User u : store.users.values()) {
                if (!content.isEmpty() && (content.equals(u.number) || content.equals(u.userNum))) {
                    items.add(HomeApi.userInfo(store, u, r.user));
                }
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });

        // {userId, content}: a request to that user; an open one of mine to the same user is renewed.
        s.route("POST", "/api/friend/apply", r -> {
            Store.User target = store.user(r.integer("userId", 0));
            if (target == null) {
                throw AccountApi.fail("用户不存在");
            }
            if (target.userId == r.user.userId) {
                throw AccountApi.fail("不能添加自己为好友");
            }
            if (store.friendship(r.user.userId, target.userId) != null) {
                throw AccountApi.fail("对方已是你的好友");
            }
            Store.FriendApply a = openApply(store, r.user.userId, target.userId);
            if (a == null) {
                a = new Store.FriendApply();
                a.id = store.newId();
                a.sourceUserId = r.user.userId;
                a.targetUserId = target.userId;
                a.applyStatus = WAITING;
                store.friendApplies.add(a);
            }
            a.content = r.has("content") ? r.str("content").trim() : "";
            a.readStatus = false;
            a.updateTime = store.timestamp();
            return null;
        });

        // Requests I sent and requests to me, newest first. List<NewFriendsRespBean>.
        s.route("GET", "/api/friend/apply/list", r -> {
            JsonArray list = new JsonArray();
            for (int i = store.friendApplies.size() - 1; i >= 0; i--) {
                Store.FriendApply a = store.friendApplies.get(i);
                if (a.sourceUserId == r.user.userId || a.targetUserId == r.user.userId) {
                    JsonObject o = StubServer.GSON.toJsonTree(a).getAsJsonObject();
                    person(store, o, "source", a.sourceUserId);
                    person(store, o, "target", a.targetUserId);
                    list.add(o);
                }
            }
            return list;
        });

        // {userId: who asked, agreeStatus 1 agree | 0 refuse}: answers that user's open request to me.
        // Agreeing makes both friends. Either answer is news to the asker, so it is unread again.
        s.route("POST", "/api/friend/reply", r -> {
            Store.FriendApply a = openApply(store, r.integer("userId", 0), r.user.userId);
            if (a == null) {
                throw AccountApi.fail("好友申请不存在或已处理");
            }
            if (r.integer("agreeStatus", 0) == 1) {
                a.applyStatus = AGREED;
                befriend(store, a.sourceUserId, a.targetUserId);
                befriend(store, a.targetUserId, a.sourceUserId);
            } else {
                a.applyStatus = REFUSED;
            }
            a.readStatus = false;
            a.updateTime = store.timestamp();
            return null;
        });

        // {applyId, readStatus}: one of my requests (sent or received) seen.
        s.route("POST", "/api/friend/read", r -> {
            Store.FriendApply a = null;
            for (Store.FriendApply x : store.friendApplies) {
                if (x.id == r.integer("applyId", 0)
                        && (x.sourceUserId == r.user.userId || x.targetUserId == r.user.userId)) {
                    a = x;
                }
            }
            if (a == null) {
                throw AccountApi.fail("好友申请不存在");
            }
            a.readStatus = Boolean.parseBoolean(r.str("readStatus"));
            return null;
        });

        // {friendUserId, friendUserNameNote}: my remark for a friend ("" clears it).
        s.route("POST", "/api/friend/edit_name_note", r -> {
            Store.Friend f = store.friendship(r.user.userId, r.integer("friendUserId", 0));
            if (f == null) {
                throw AccountApi.fail("对方不是你的好友");
            }
            f.friendUserNameNote = r.has("friendUserNameNote") ? r.str("friendUserNameNote").trim() : "";
            return null;
        });

        // {userId}: ends the friendship on both sides.
        s.route("POST", "/api/friend/delete", r -> {
            int other = r.integer("userId", 0);
            if (store.friendship(r.user.userId, other) == null) {
                throw AccountApi.fail("对方不是你的好友");
            }
            store.friends.removeIf(f -> (f.userId == r.user.userId && f.friendUserId == other)
                    || (f.userId == other && f.friendUserId == r.user.userId));
            for (Store.FriendApply a : store.friendApplies) {
                if (a.applyStatus == AGREED && ((a.sourceUserId == other && a.targetUserId == r.user.userId)
                        || (a.sourceUserId == r.user.userId && a.targetUserId == other))) {
                    a.applyStatus = DELETED;
                }
            }
            return null;
        });

        // {userId, wishCount}: blessings from my balance to that user's.
        s.route("POST", "/api/user/give_wish", r -> {
            Store.User target = store.user(r.integer("userId", 0));
            if (target == null) {
                throw AccountApi.fail("用户不存在");
            }
            int count = r.integer("wishCount", 0);
            if (count <= 0) {
                throw AccountApi.fail("请输入赠送数量");
            }
            if (target.userId == r.user.userId) {
                throw AccountApi.fail("不能给自己送祝福");
            }
            if (r.user.wishCount < count) {
                throw AccountApi.fail("祝福不足，请先充值");
            }
            r.user.wishCount -= count;
            target.wishCount += count;
            return null;
        });

        // One user's articles that I may read, newest first (page, limit, userId). HomeArticleBean.
        s.route("GET", "/api/article/view/list", r -> {
            int userId = r.integer("userId", 0);
            List<JsonElement> items = new ArrayList<>();
            for (int i = store.articles.articles.size() - 1; i >= 0; i--) {
                Articles.Article a = store.articles.articles.get(i);
                if (a.userId == userId && ArticleApi.readable(store, a, r.user)) {
                    items.add(ArticleApi.item(store, a, r.user));
                }
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });
    }

    private static Store.FriendApply openApply(Store store, int sourceUserId, int targetUserId) {
        for (Store.FriendApply a : store.friendApplies) {
            if (a.sourceUserId == sourceUserId && a.targetUserId == targetUserId && a.applyStatus == WAITING) {
                return a;
            }
        }
        return null;
    }

    /** userId lists friendUserId as a friend (one side of a friendship). */
    public static void befriend(Store store, int userId, int friendUserId) {
        if (store.friendship(userId, friendUserId) == null) {
            Store.Friend f = new Store.Friend();
            f.id = store.newId();
            f.userId = userId;
            f.friendUserId = friendUserId;
            f.createTime = store.timestamp();
            store.friends.add(f);
        }
    }

    private static void person(Store store, JsonObject o, String prefix, int userId) {
        Store.User u = store.user(userId);
        o.addProperty(prefix + "UserName", u == null ? "" : u.userName);
        o.addProperty(prefix + "UserHead", u == null ? "" : u.userHead);
    }
}
