// Stand-in for the app's backend server, which can't be had: what the main tab screen loads first
// (home: profile, wish wall, banner, notice, messages, share count; contacts: friends, requests; mine:
// profile). The chat tab talks only to the chat service, not to this server.
package com.solmerel.memories.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HomeApi {

    private HomeApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;

        // ?userId, ?userNum (either may be empty), or neither for oneself. UserInfoBean.
        s.route("GET", "/api/user/info", r -> {
            Store.User u = r.user;
            if (r.has("userId")) {
                u = store.user(r.integer("userId", 0));
            } else if (r.has("userNum")) {
                u = store.userByNum(r.str("userNum").trim());
            }
            if (u == null) {
                throw AccountApi.fail("用户不存在");
            }
            return userInfo(store, u, r.user);
        });

        // Wish wall, newest first; ?userId limits it to one user's wishes. WishLatterBean.
        s.route("GET", "/api/desire/list", r -> {
            int userId = r.integer("userId", 0);
            List<JsonElement> items = new ArrayList<>();
            for (int i = store.wishes.size() - 1; i >= 0; i--) {
                Store.Wish w = store.wishes.get(i);
                if (userId == 0 || w.userId == userId) {
                    items.add(wishInfo(store, w, r.user));
                }
            }
            return page(items, r.integer("page", 1), r.integer("limit", 10));
        });

        s.openRoute("GET", "/api/carousel/list", r -> store.carousels);
        // The app calls /cy/api/broadcast/list. HomeSystemMessageBean.
        s.openRoute("GET", "/api/broadcast/list", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("content", store.broadcast);
            return o;
        });

        // ?site: 1 community, 2 hall, 3 system, 10 home pop-ups; newest first. MessageListBean.
        s.route("GET", "/api/message/list", r -> {
            int site = r.integer("site", 0);
            List<JsonElement> items = new ArrayList<>();
            for (int i = store.messages.size() - 1; i >= 0; i--) {
                Store.Message m = store.messages.get(i);
                if (m.userId == r.user.userId && (site == 0 || m.site == site)) {
                    items.add(MessageApi.info(store, m, r.user));
                }
            }
            return page(items, r.integer("page", 1), r.integer("limit", 10));
        });
        // MessageUnReadCountBean: unread per tab of the message centre.
        s.route("GET", "/api/message/unread_count", r -> {
            int[] counts = new int[4];
            for (Store.Message m : store.messages) {
                if (m.userId == r.user.userId && !m.readStatus && m.site >= 1 && m.site <= 3) {
                    counts[m.site]++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("communityCount", counts[1]);
            o.addProperty("memorialCount", counts[2]);
            o.addProperty("systemCount", counts[3]);
            o.addProperty("totalCount", counts[1] + counts[2] + counts[3]);
            return o;
        });
        // Users who registered through my share: all of them, and those not yet spent on a reward.
        s.route("GET", "/api/user/share/register_count", r -> {
            int total = 0;
            for (Store.User u : store.users.values()) {
                if (u.invitedBy != null && u.invitedBy == r.user.userId) {
                    total++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("totalCount", total);
            o.addProperty("remainCount", total - r.user.shareRewardsUsed);
            return o;
        });

        // List<ContactBean>.
        s.route("GET", "/api/friend/list", r -> {
            JsonArray list = new JsonArray();
            for (Store.Friend f : store.friends) {
                Store.User friend = store.user(f.friendUserId);
                if (f.userId == r.user.userId && friend != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", f.id);
                    o.addProperty("userId", f.userId);
                    o.addProperty("friendUserId", friend.userId);
                    o.addProperty("friendUserNum", friend.userNum);
                    o.addProperty("friendUserName", friend.userName);
                    o.addProperty("friendUserNameNote", f.friendUserNameNote);
                    o.addProperty("friendUserHead", friend.userHead);
                    o.addProperty("friendNumber", friend.number);
                    list.add(o);
                }
            }
            return list;
        });
        // FriendUnReadCountBean: requests to me not yet seen, and answers to my requests not yet seen.
        s.route("GET", "/api/friend/unread_count", r -> {
            int count = 0;
            for (Store.FriendApply a : store.friendApplies) {
                boolean waiting = a.applyStatus == FriendApi.WAITING;
                if (!a.readStatus && (waiting ? a.targetUserId : a.sourceUserId) == r.user.userId) {
                    count++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", count);
            return o;
        });
    }

    /** UserInfoBean as viewer sees u: others get no phone and no private ids. */
    static JsonObject userInfo(Store store, Store.User u, Store.User viewer) {
        JsonObject o = StubServer.GSON.toJsonTree(u).getAsJsonObject();
        if (viewer == null || viewer.userId != u.userId) {
            Store.Friend f = viewer == null ? null : store.friendship(viewer.userId, u.userId);
            o.addProperty("friendStatus", f != null);
            o.addProperty("userNameNote", f != null ? f.friendUserNameNote : "");
            if (f == null) {
                o.addProperty("number", "");
            }
            o.remove("userSig");
            o.remove("jpushId");
            o.remove("openid");
            o.remove("unionid");
        }
        return o;
    }

    /** WishInfo: the wish, its author's name/avatar/badges, and whether viewer already helped it. */
    static JsonObject wishInfo(Store store, Store.Wish w, Store.User viewer) {
        JsonObject o = StubServer.GSON.toJsonTree(w).getAsJsonObject();
        Store.User author = store.user(w.userId);
        if (author != null) {
            o.addProperty("userName", author.userName);
            o.addProperty("userHead", author.userHead);
            o.addProperty("grade", author.grade);
            o.addProperty("authorStatus", author.authorStatus);
            o.addProperty("permanentMemberStatus", author.permanentMemberStatus);
            o.addProperty("shareTaskStatus", author.shareTaskStatus);
        }
        o.addProperty("helpStatus", viewer != null && w.helpers.contains(viewer.userId));
        return o;
    }

    /** The app's paged list: {list, totalCount, pageSize, totalPage, currPage}; page counts from 1. */
    static JsonObject page(List<JsonElement> items, int page, int limit) {
        page = Math.max(page, 1);
        limit = limit <= 0 ? 10 : limit;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(items.size(), page * limit); i++) {
            list.add(items.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("totalCount", items.size());
        o.addProperty("pageSize", limit);
        o.addProperty("totalPage", (items.size() + limit - 1) / limit);
        o.addProperty("currPage", page);
        return o;
    }
}
