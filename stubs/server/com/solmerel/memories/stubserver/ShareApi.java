// Stand-in for the app's backend server, which can't be had: sharing the app and content (the share
// code a share link carries), registering through someone's link, the inviter's lists of invitees,
// and the membership an inviter claims for nine registrations.
package com.solmerel.memories.stubserver;

import static com.solmerel.memories.stubserver.AccountApi.fail;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class ShareApi {

    /** Blessings the inviter gets for each user who registers through the link. */
    static final int INVITE_BLESSINGS = 10;
    /** Registrations one membership claim uses up, and what it gives (ShareAppActivity: a year of gold). */
    static final int REGISTRATIONS_PER_REWARD = 9;
    static final int REWARD_GRADE = 2;
    static final int REWARD_DAYS = 365;

    /** A share link: who shared what; type "1" app/hall/QR, "2" article, "4" album. */
    public static class Share {
        public String code;
        public int userId;
        public String type;
        public String articleId;
        public String galleryContentId;
        public String createTime;
    }

    /** Who registered through whose link (ShareYqrBean / ShareAppFriendListItemBean). */
    static class Response {
        int id;
        int userId;
        int sourceUserId;
        String code;
        int type;
        int wishCount;
        String createTime;
    }

    private final List<Response> responses = new ArrayList<>();

    private ShareApi() {
    }

    static void register(StubServer s) {
        ShareApi api = new ShareApi();
        Store store = s.store;

        // {articleId, galleryContentId, type} → ShareRequestResultBean{articleId, code, type, userId}.
        s.route("POST", "/api/user/share/request", r -> {
            String type = r.required("type", "分享类型不能为空");
            if (!type.equals("1") && !type.equals("2") && !type.equals("4")) {
                throw fail("分享类型错误");
            }
            if (type.equals("2") && !r.has("articleId")) {
                throw fail("文章不存在");
            }
            Share sh = new Share();
            do {
                sh.code = store.randomHex(6);
            } while (store.shares.containsKey(sh.code));
            sh.userId = r.user.userId;
            sh.type = type;
            sh.articleId = r.has("articleId") ? r.str("articleId").trim() : "";
            sh.galleryContentId = r.has("galleryContentId") ? r.str("galleryContentId").trim() : "";
            sh.createTime = store.timestamp();
            store.shares.put(sh.code, sh);
            JsonObject o = new JsonObject();
            o.addProperty("articleId", sh.articleId);
            o.addProperty("code", sh.code);
            o.addProperty("type", sh.type);
            o.addProperty("userId", sh.userId);
            return o;
        });
        // {code, sourceUserId}: the caller, a new user, came through that link; the sharer gets blessings.
        s.route("POST", "/api/user/share/response", r -> {
            Share sh = store.shares.get(r.required("code", "邀请码不能为空"));
            if (sh == null || sh.userId != r.integer("sourceUserId", 0)) {
                throw fail("邀请码无效");
            }
            if (sh.userId == r.user.userId) {
                throw fail("不能接受自己的邀请");
            }
            if (r.user.invitedBy != null) {
                throw fail("您已经接受过邀请");
            }
            Store.User inviter = store.user(sh.userId);
            store.registeredThroughShare(r.user, inviter);
            Response resp = new Response();
            resp.id = store.newId();
            resp.userId = r.user.userId;
            resp.sourceUserId = inviter.userId;
            resp.code = sh.code;
            resp.type = Integer.parseInt(sh.type);
            resp.wishCount = INVITE_BLESSINGS;
            resp.createTime = store.timestamp();
            api.responses.add(resp);
            inviter.wishCount += INVITE_BLESSINGS;
            store.payments.log(store, inviter, Payments.LOG_INVITE, INVITE_BLESSINGS, "邀请好友注册", 0);
            return null;
        });
        // ?page&limit: users who registered through the caller's links. ShareListBean{totalWishCount, page}.
        s.route("GET", "/api/user/share/task/list", r -> api.invitees(store, r, 0));
        // ?page&limit&type: the same, limited to links of one type. ShareAppFriendListBean.
        s.route("GET", "/api/user/share/response/list", r -> api.invitees(store, r, r.integer("type", 0)));
        // Spends nine registrations (as /api/user/share/register_count counts them) on a year of gold membership.
        s.route("POST", "/api/user/share/pay_member", r -> {
            int total = 0;
            for (Store.User u : store.users.values()) {
                if (u.invitedBy != null && u.invitedBy == r.user.userId) {
                    total++;
                }
            }
            if (total - r.user.shareRewardsUsed < REGISTRATIONS_PER_REWARD) {
                throw fail("邀请人数不足" + REGISTRATIONS_PER_REWARD + "人");
            }
            r.user.shareRewardsUsed += REGISTRATIONS_PER_REWARD;
            r.user.shareTaskStatus = true;
            Payments.grantMembership(store, r.user, REWARD_GRADE, REWARD_DAYS);
            return null;
        });
    }

    private JsonObject invitees(Store store, StubServer.Request r, int type) throws StubServer.ApiException {
        List<JsonElement> items = new ArrayList<>();
        int total = 0;
        for (int i = responses.size() - 1; i >= 0; i--) {
            Response resp = responses.get(i);
            if (resp.sourceUserId != r.user.userId || (type != 0 && resp.type != type)) {
                continue;
            }
            Store.User u = store.user(resp.userId);
            JsonObject o = StubServer.GSON.toJsonTree(resp).getAsJsonObject();
            o.addProperty("userName", u.userName);
            o.addProperty("userHead", u.userHead);
            o.addProperty("loginStatus", true);
            items.add(o);
            total += resp.wishCount;
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalWishCount", total);
        o.add("page", HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10)));
        return o;
    }
}
