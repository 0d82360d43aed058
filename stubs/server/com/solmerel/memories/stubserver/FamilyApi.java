// Stand-in for the app's backend server, which can't be had: the read-only list of a user's families
// with their members, which hall creation uses to pick a deceased relative.
package com.solmerel.memories.stubserver;

import static com.solmerel.memories.stubserver.AccountApi.fail;

import com.google.gson.JsonArray;

final class FamilyApi {

    private FamilyApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        // List<FamilyDetailListRespBean>: the families of userId (the caller when empty), with members.
        s.route("GET", "/api/family/detail/list", r -> {
            int userId = r.integer("userId", r.user.userId);
            Store.User owner = store.user(userId);
            if (owner == null) {
                throw fail("用户不存在");
            }
            if (userId != r.user.userId && !(owner.familyReadRight == 1
                    || owner.familyReadRight == 2 && store.friendship(userId, r.user.userId) != null)) {
                throw fail("对方未公开家族树");
            }
            JsonArray list = new JsonArray();
            for (Families.Family f : store.families.all) {
                if (f.userId == userId) {
                    list.add(StubServer.GSON.toJsonTree(f));
                }
            }
            return list;
        });
    }
}
