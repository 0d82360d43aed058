// Stand-in for the app's backend server, which can't be had: signing in and out (image captcha, SMS
// code, password, carrier one-click, WeChat + binding a phone), changing the bound phone, push id,
// and the login screen's config.
package com.solmerel.memories.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solmerel.memories.stubserver.StubServer.ApiException;
import com.solmerel.memories.stubserver.StubServer.Request;

final class AccountApi {

    private AccountApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;

        // Image captcha: a JPEG loaded by Glide, keyed by the uuid (a timestamp) the app passes.
        s.openRoute("GET", "/api/sms/captcha.jpg", r -> {
            String uuid = r.required("uuid", "缺少uuid");
            return new StubServer.Raw("image/jpeg", CaptchaImage.jpeg(store.newCaptcha(uuid)));
        });
        // SMS code for signing in (also the WeChat first sign-in's phone binding).
        s.openRoute("GET", "/api/sms/login_captcha", r -> sendCode(s, r, "login", "登录"));
        // SMS code for changing the bound phone (the app calls /cy/api/sms/bind_captcha).
        s.route("GET", "/api/sms/bind_captcha", r -> {
            String phone = phone(r);
            if (phone.equals(r.user.number)) {
                throw fail("新手机号与当前绑定的手机号相同");
            }
            Store.User other = store.userByPhone(phone, false);
            if (other != null) {
                throw fail("该手机号已被其他账号绑定");
            }
            return sendCode(s, r, "bind", "绑定手机号");
        });

        s.openRoute("POST", "/api/login/captcha", r -> {
            String phone = phone(r);
            String code = r.required("captcha", "请输入验证码");
            check(store.useSmsCode("login", phone, code));
            return loginResult(store, store.userByPhone(phone, true));
        });
        // The account field holds a 星语号 (userNum) or the bound phone.
        s.openRoute("POST", "/api/login/user_num", r -> {
            String account = r.required("userNum", "请输入账号");
            String password = r.required("password", "请输入密码");
            Store.User u = store.userByNum(account);
            if (u == null) {
                u = store.userByPhone(account, false);
            }
            if (u != null && u.passwordHash == null) {
                throw fail("该账号未设置密码，请使用验证码登录");
            }
            if (u == null || !store.checkPassword(u, password)) {
                throw fail("账号或密码错误");
            }
            return loginResult(store, u);
        });
        s.openRoute("POST", "/api/login/number", r -> {
            String phone = s.carrier.phoneFor(r.required("token", "一键登录失败，请使用其他方式登录"));
            if (phone == null) {
                throw fail("一键登录失败，请使用其他方式登录");
            }
            return loginResult(store, store.userByPhone(phone, true));
        });
        s.openRoute("POST", "/api/login/wechat", r -> wechatLogin(s, r));

        s.route("POST", "/api/user/bind", r -> {
            String phone = phone(r);
            String code = r.required("captcha", "请输入验证码");
            Store.User other = store.userByPhone(phone, false);
            if (other != null && other != r.user) {
                throw fail("该手机号已被其他账号绑定");
            }
            check(store.useSmsCode("bind", phone, code));
            r.user.number = phone;
            r.user.updateTime = store.timestamp();
            return null;
        });
        s.route("POST", "/api/user/update_jpush", r -> {
            r.user.jpushId = r.has("jpushId") ? r.str("jpushId") : "";
            return null;
        });
        s.route("POST", "/api/logout", r -> {
            store.sessions.remove(r.token);
            return null;
        });

        s.openRoute("GET", "/api/business_config", r -> {
            JsonObject flags = new JsonObject();
            for (int i = 0; i < store.businessFlags.length; i++) {
                flags.addProperty("p" + (i + 1), store.businessFlags[i]);
            }
            JsonObject o = new JsonObject();
            o.addProperty("config", flags.toString());
            return o;
        });
        s.openRoute("GET", "/api/service_status", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", store.serviceStatus);
            o.addProperty("content", store.serviceStatusContent);
            return o;
        });

        // Not an app endpoint: the carrier's gateway, asked by the device's one-click stand-in (stubs/services
        // CarrierLogin) for the token of the SIM's number.
        s.openRoute("POST", "/stub/carrier/token", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("token", s.carrier.issueToken(phone(r)));
            return o;
        });
        // Not an app endpoint: the stand-in SMS gateway's log, for runs and tests (?number= filters).
        s.openRoute("GET", "/stub/sms", r -> {
            JsonArray list = new JsonArray();
            for (SmsGateway.Sms m : s.sms.messages()) {
                if (!r.has("number") || m.phone.equals(r.str("number"))) {
                    list.add(StubServer.GSON.toJsonTree(m));
                }
            }
            return list;
        });
    }

    /** Checks phone, resend wait and image captcha, then "sends" a fresh code. Result: LogCacheBean (empty). */
    private static Object sendCode(StubServer s, Request r, String purpose, String label) throws ApiException {
        String phone = phone(r);
        long wait = s.store.smsWait(purpose, phone);
        if (wait > 0) {
            throw fail("验证码发送过于频繁，请" + wait + "秒后再试");
        }
        check(s.store.useCaptcha(r.str("uuid"), r.str("captcha")));
        String code = s.store.newSmsCode(purpose, phone);
        s.sms.sendCode(phone, code, label, s.store.timestamp());
        return new JsonObject();
    }

    /**
     * First call (from the WeChat SDK's code): a known WeChat user is signed in; an unknown one gets
     * bindStatus false with accessToken and openId, and must bind a phone. Second call (the phone
     * binding screen): {accessToken, openId, number, captcha (SMS code)} signs in the phone's account
     * (created if new) and links the WeChat user to it.
     */
    private static Object wechatLogin(StubServer s, Request r) throws ApiException {
        Store store = s.store;
        if (r.has("number") || r.has("captcha")) {
            String openId = r.has("accessToken") ? store.pendingWechat.get(r.str("accessToken")) : null;
            if (openId == null || (r.has("openId") && !openId.equals(r.str("openId")))) {
                throw fail("微信授权已失效，请重新登录");
            }
            String phone = phone(r);
            String code = r.required("captcha", "请输入验证码");
            Store.User u = store.userByPhone(phone, false);
            if (u != null && !u.openid.isEmpty() && !u.openid.equals(openId)) {
                throw fail("该手机号已绑定其他微信账号");
            }
            check(store.useSmsCode("login", phone, code));
            store.pendingWechat.remove(r.str("accessToken"));
            u = store.userByPhone(phone, true);
            u.openid = openId;
            return loginResult(store, u);
        }
        String openId = s.wechat.openIdFor(r.str("code"));
        if (openId == null) {
            throw fail("微信授权失败，请重试");
        }
        Store.User u = store.userByOpenId(openId);
        if (u != null) {
            return loginResult(store, u);
        }
        String accessToken = store.randomHex(16);
        store.pendingWechat.put(accessToken, openId);
        JsonObject o = new JsonObject();
        o.addProperty("accessToken", accessToken);
        o.addProperty("openId", openId);
        o.addProperty("bindStatus", false);
        return o;
    }

    /** LoginBean: {token, expire (seconds), user, openId, bindStatus}. */
    static JsonObject loginResult(Store store, Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("token", store.newSession(u));
        o.addProperty("expire", String.valueOf(Store.SESSION_MILLIS / 1000));
        o.add("user", StubServer.GSON.toJsonTree(u));
        o.addProperty("openId", u.openid);
        o.addProperty("bindStatus", !u.number.isEmpty());
        return o;
    }

    static String phone(Request r) throws ApiException {
        String phone = r.required("number", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return phone;
    }

    static void check(String error) throws ApiException {
        if (error != null) {
            throw fail(error);
        }
    }

    static ApiException fail(String msg) {
        return new ApiException(500, msg);
    }
}
