// Stand-in for the app's backend server, which can't be had: the message board of a memorial hall
// (留言) — listing, leaving and deleting messages. Data in Offerings.messages (store.offerings).
package com.solmerel.memories.stubserver;

import static com.solmerel.memories.stubserver.AccountApi.fail;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HallMessageApi {

    static final int MAX_LENGTH = 200;

    private HallMessageApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        Offerings off = store.offerings;

        // ?memorialId&page&limit → MemorialMessageRespBean, newest first.
        s.route("GET", "/api/memorial/message/list", r -> {
            Halls.Hall h = MemorialApi.visibleHall(store, r);
            List<JsonElement> items = new ArrayList<>();
            for (int i = off.messages.size() - 1; i >= 0; i--) {
                Offerings.Message m = off.messages.get(i);
                if (m.memorialId == h.id) {
                    JsonObject o = StubServer.GSON.toJsonTree(m).getAsJsonObject();
                    items.add(OfferingApi.withGiver(store, o, m.userId, r.user));
                }
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });
        // {memorialId, content}.
        s.route("POST", "/api/memorial/message/save", r -> {
            Halls.Hall h = MemorialApi.visibleHall(store, r);
            String content = r.required("content", "请输入留言内容");
            if (content.length() > MAX_LENGTH) {
                throw fail("留言不能超过" + MAX_LENGTH + "个字");
            }
            Offerings.Message m = new Offerings.Message();
            m.id = store.newId();
            m.memorialId = h.id;
            m.userId = r.user.userId;
            m.content = content;
            m.createTime = store.timestamp();
            off.messages.add(m);
            return null;
        });
        // {replyId: the message's id}: its writer or a keeper of the hall deletes it.
        s.route("POST", "/api/memorial/message/remove", r -> {
            int id = r.integer("replyId", 0);
            for (Offerings.Message m : off.messages) {
                if (m.id == id) {
                    Halls.Hall h = store.halls.get(m.memorialId);
                    if (m.userId != r.user.userId && (h == null || !Halls.manages(h, r.user.userId))) {
                        throw fail("只能删除自己的留言");
                    }
                    off.messages.remove(m);
                    return null;
                }
            }
            throw fail("留言不存在");
        });
    }
}
