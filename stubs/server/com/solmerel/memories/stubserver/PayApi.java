// Stand-in for the app's backend server, which can't be had: membership prices, pay orders for the
// permanent membership and for blessing top-ups (Alipay and WeChat Pay), the order state, the
// blessing records and exchanging blessings for a membership. Orders stay unpaid: the payment
// services are not reachable here, and only a test's own Store.markPaid settles one.
package com.solmerel.memories.stubserver;

import static com.solmerel.memories.stubserver.AccountApi.fail;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PayApi {

    static final int MAX_TOPUP = 100000;

    private PayApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        Payments pay = store.payments;

        // ?currencyType: 1 bought with money, 2 with blessings. List<VipPriceListBean>.
        s.route("GET", "/api/user/member/price/list", r -> {
            int currencyType = r.integer("currencyType", 1);
            List<Payments.Price> list = new ArrayList<>();
            for (Payments.Price p : pay.prices) {
                if (p.currencyType == currencyType) {
                    list.add(p);
                }
            }
            return list;
        });
        // {memberPriceId} → PayInfoBean{orderString, outTradeNo} / WXPayInfoBean.
        s.route("POST", "/api/pay/alipay/member", r -> alipay(memberOrder(store, r, 1)));
        s.route("POST", "/api/pay/wechat/member", r -> wechat(store, memberOrder(store, r, 2)));
        // {count (blessings), type:1} → the same; 10 blessings cost 1 yuan.
        s.route("POST", "/api/pay/alipay/topup", r -> alipay(topupOrder(store, r, 1)));
        s.route("POST", "/api/pay/wechat/topup", r -> wechat(store, topupOrder(store, r, 2)));
        // ?outTradeNo → PayResultBean; only the caller's own orders.
        s.route("GET", "/api/pay/result", r -> {
            Payments.Order o = r.has("outTradeNo") ? pay.orders.get(r.str("outTradeNo").trim()) : null;
            if (o == null || o.userId != r.user.userId) {
                throw fail("订单不存在");
            }
            return o;
        });
        // ?page&limit: the caller's blessing records, newest first. WalletRecordListBean.
        s.route("GET", "/api/currency/log/list", r -> {
            List<JsonElement> items = new ArrayList<>();
            for (int i = pay.logs.size() - 1; i >= 0; i--) {
                if (pay.logs.get(i).userId == r.user.userId) {
                    items.add(StubServer.GSON.toJsonTree(pay.logs.get(i)));
                }
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });
        // {memberPriceId} of a blessing price: spends the caller's blessings on that membership.
        s.route("POST", "/api/user/pay_member", r -> {
            Payments.Price p = pay.price(r.integer("memberPriceId", 0));
            if (p == null || p.currencyType != 2) {
                throw fail("会员价格不存在");
            }
            if (r.user.wishCount < p.price) {
                throw fail("祝福不足，当前祝福：" + r.user.wishCount);
            }
            r.user.wishCount -= p.price;
            Payments.grantMembership(store, r.user, p.grade, p.validTime);
            pay.log(store, r.user, Payments.LOG_EXCHANGE, -p.price, "兑换" + p.title, 0);
            return null;
        });
    }

    private static Payments.Order memberOrder(Store store, StubServer.Request r, int mode) throws StubServer.ApiException {
        Payments.Price p = store.payments.price(r.integer("memberPriceId", 0));
        if (p == null || p.currencyType != 1) {
            throw fail("会员价格不存在");
        }
        if (p.validTime == 0 && Boolean.TRUE.equals(r.user.permanentMemberStatus)) {
            throw fail("您已经是永久会员");
        }
        Store.User u = r.user;
        Payments.Order o = store.payments.newOrder(store, u, Payments.TYPE_MEMBER, mode, p.price,
                () -> Payments.grantMembership(store, u, p.grade, p.validTime));
        o.userMemberPriceId = p.id;
        o.grade = p.grade;
        o.description = p.title;
        return o;
    }

    private static Payments.Order topupOrder(Store store, StubServer.Request r, int mode) throws StubServer.ApiException {
        int count = r.integer("count", 0);
        if (count <= 0 || count > MAX_TOPUP) {
            throw fail("请输入正确的数量");
        }
        Store.User u = r.user;
        Payments.Order[] made = new Payments.Order[1];
        made[0] = store.payments.newOrder(store, u, Payments.TYPE_TOPUP, mode, count * 10, () -> {
            u.wishCount += count;
            store.payments.log(store, u, Payments.LOG_TOPUP, count, "充值祝福", made[0].id);
        });
        made[0].topupCount = count;
        made[0].description = "充值" + count + "祝福";
        return made[0];
    }

    /** PayInfoBean: the order string the Alipay SDK would be given. */
    static JsonObject alipay(Payments.Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("outTradeNo", o.outTradeNo);
        // The string holds only out_trade_no, total_amount and subject, with no app id or
        // signature, so the Alipay SDK cannot start a real payment from it, while a real Alipay
        // order string is signed; amount is divided by 100 for yuan, so 600 gives 6.0.
        j.addProperty("orderString", "out_trade_no=" + o.outTradeNo + "&total_amount=" + o.amount / 100.0
                + "&subject=" + o.description);
        return j;
    }

    /** WXPayInfoBean: the fields of a WeChat PayReq (package under the bean's name packageX). */
    static JsonObject wechat(Store store, Payments.Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("appid", "YOUR_WECHAT_APP_ID");
        j.addProperty("partnerid", "0");
        j.addProperty("prepayid", "wx" + o.outTradeNo);
        j.addProperty("packageX", "Sign=WXPay");
        j.addProperty("noncestr", store.randomHex(8));
        j.addProperty("timestamp", String.valueOf(store.now() / 1000));
        // The sign is random hex, not a signature over the other fields, and appid is a
        // placeholder, so WeChat Pay will not open a payment from this request, unlike a real
        // signed PayReq.
        j.addProperty("sign", store.randomHex(16));
        j.addProperty("outTradeNo", o.outTradeNo);
        return j;
    }
}
