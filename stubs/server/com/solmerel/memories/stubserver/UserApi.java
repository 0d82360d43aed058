// Stand-in for the app's backend server, which can't be had: one's own account: the daily sign-in
// with its seven-day awards, editing the profile and the avatar, and deleting the account.
package com.solmerel.memories.stubserver;

import static com.solmerel.memories.stubserver.AccountApi.fail;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

final class UserApi {

    /** Blessings for the 1st..7th day of a sign-in streak; after the 7th a new week begins. */
    static final int[] AWARDS = {5, 10, 10, 15, 15, 20, 30};
    static final int MAX_NAME = 12;
    static final int MAX_REMARK = 200;

    /** A user's streak as UserSignInfoBean.userSign reads it. */
    static class Sign {
        int userId;
        int days;
        String updateTime = "";
    }

    private UserApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        Map<Integer, Sign> signs = new HashMap<>();

        // UserSignInfoBean{userSign{userId,days,updateTime}, awardConfig{day1..day7}}; a streak
        // broken by a missed day shows as 0 days.
        s.route("GET", "/api/user/sign/info", r -> {
            Sign sign = signs.get(r.user.userId);
            Sign shown = new Sign();
            shown.userId = r.user.userId;
            if (sign != null && daysSince(store, sign.updateTime) <= 1) {
                shown.days = sign.days;
                shown.updateTime = sign.updateTime;
            }
            JsonObject award = new JsonObject();
            for (int i = 0; i < AWARDS.length; i++) {
                award.addProperty("day" + (i + 1), AWARDS[i]);
            }
            JsonObject o = new JsonObject();
            o.add("userSign", StubServer.GSON.toJsonTree(shown));
            o.add("awardConfig", award);
            return o;
        });
        // Empty POST: once a day; the day's award is added to the blessings. UserSignBean{wishCount}.
        s.route("POST", "/api/user/sign", r -> {
            Sign sign = signs.computeIfAbsent(r.user.userId, k -> new Sign());
            sign.userId = r.user.userId;
            long since = daysSince(store, sign.updateTime);
            if (since == 0) {
                throw fail("今天已经签到过了");
            }
            sign.days = since == 1 ? sign.days % AWARDS.length + 1 : 1;
            sign.updateTime = store.timestamp();
            int award = AWARDS[sign.days - 1];
            r.user.wishCount += award;
            JsonObject o = new JsonObject();
            o.addProperty("wishCount", award);
            return o;
        });

        // UserInfoEditSubBean (fastjson: absent fields stay as they are). Only one's own profile.
        s.route("POST", "/api/user/edit", r -> {
            Store.User u = own(r);
            String name = r.has("userName") ? r.str("userName").trim() : u.userName;
            if (name.isEmpty()) {
                throw fail("请输入用户昵称");
            }
            if (name.length() > MAX_NAME) {
                throw fail("昵称最多" + MAX_NAME + "字");
            }
            String remark = r.str("remark");
            if (remark != null && remark.length() > MAX_REMARK) {
                throw fail("简介最多" + MAX_REMARK + "字");
            }
            int sex = r.integer("sex", u.sex);
            if (sex < 0 || sex > 2) {
                throw fail("性别错误");
            }
            String birthDay = r.str("birthDay");
            if (birthDay != null && !birthDay.trim().isEmpty()) {
                birthDay = birthDay.trim().split(" ")[0];
                if (daysSince(store, birthDay + " 00:00:00") < 0) {
                    throw fail("不能选择将来日期");
                }
            }
            int readRight = r.integer("familyReadRight", u.familyReadRight);
            if (readRight < 1 || readRight > 3) {
                throw fail("参数错误: familyReadRight");
            }
            u.userName = name;
            u.sex = sex;
            u.familyReadRight = readRight;
            if (birthDay != null) {
                u.birthDay = birthDay.trim();
            }
            if (remark != null) {
                u.remark = remark;
            }
            if (r.str("userFullName") != null) {
                u.userFullName = r.str("userFullName").trim();
            }
            if (r.str("addr") != null) {
                u.addr = r.str("addr").trim();
            }
            if (r.str("userHead") != null) {
                u.userHead = withoutScheme(r.str("userHead").trim());
            }
            if (r.str("showLunarStatus") != null) {
                u.showLunarStatus = Boolean.parseBoolean(r.str("showLunarStatus"));
            }
            u.updateTime = store.timestamp();
            return null;
        });
        // {userHead, userId}.
        s.route("POST", "/api/user/edit_head", r -> {
            Store.User u = own(r);
            u.userHead = withoutScheme(r.required("userHead", "请选择头像"));
            u.updateTime = store.timestamp();
            return null;
        });

        // {}: the account and everything it made are gone; its phone may sign up anew.
        s.route("POST", "/api/user/destroy", r -> {
            int id = r.user.userId;
            store.users.remove(id);
            store.sessions.values().removeIf(x -> x.userId == id);
            store.friends.removeIf(f -> f.userId == id || f.friendUserId == id);
            store.friendApplies.removeIf(a -> a.sourceUserId == id || a.targetUserId == id);
            store.messages.removeIf(m -> m.userId == id || m.sourceUserId == id);
            store.wishes.removeIf(w -> w.userId == id);
            Articles data = store.articles;
            data.articles.removeIf(a -> a.userId == id);
            data.comments.removeIf(c -> c.userId == id || data.article(c.articleId) == null);
            data.replies.removeIf(x -> x.userId == id || data.comment(x.commentId) == null);
            signs.remove(id);
            return null;
        });
    }

    /** The caller, when the request's userId (if any) names them. */
    private static Store.User own(StubServer.Request r) throws StubServer.ApiException {
        if (r.has("userId") && r.integer("userId", 0) != r.user.userId) {
            throw fail("只能修改自己的资料");
        }
        return r.user;
    }

    /** Media URLs are kept as host/path (the app adds https://). */
    static String withoutScheme(String url) {
        return url.replaceFirst("^https?://", "");
    }

    /** Whole days (GMT+8 dates) from a "yyyy-MM-dd HH:mm:ss" time to now; MAX_VALUE if none. */
    static long daysSince(Store store, String time) {
        if (time == null || time.length() < 10) {
            return Long.MAX_VALUE;
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            long then = day.parse(time.substring(0, 10)).getTime();
            long today = day.parse(store.timestamp().substring(0, 10)).getTime();
            return Math.round((today - then) / 86_400_000.0);
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }
}
