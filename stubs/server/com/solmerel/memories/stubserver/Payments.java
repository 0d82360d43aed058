// Stand-in for the app's backend server, which can't be had: its payment data, kept in memory
// (membership prices, pay orders, blessing records). No order is ever paid by the server itself:
// only markPaid, called by a test, settles one.
package com.solmerel.memories.stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class Payments {

    /** Order types as PayResultBean.type reads them. */
    public static final int TYPE_GOODS = 1;
    public static final int TYPE_MEMBER = 2;
    public static final int TYPE_TOPUP = 3;

    /** Currency record types (WalletRecordListItemBean.transactionType). */
    public static final int LOG_TOPUP = 1;
    public static final int LOG_EXCHANGE = 2;
    public static final int LOG_INVITE = 3;

    /** A membership price, as VipPriceListBean reads it. price is in fen (currencyType 1) or blessings (2). */
    public static class Price {
        public int id;
        public String title;
        public int price;
        public int originalPrice;
        public int currencyType;
        public int grade;
        /** Days; 0 = permanent. */
        public int validTime;
        public String remark = "";
        public int sortId;
    }

    /** A pay order, as PayResultBean reads it. payStatus 0 unpaid, 1 paid, 2 failed, 3 timed out. */
    public static class Order {
        public int id;
        public String outTradeNo;
        public int userId;
        public int type;
        /** 1 Alipay, 2 WeChat Pay. */
        public int mode;
        public int amount;
        public int topupCount;
        public int userMemberPriceId;
        public int grade;
        /** For goods orders (the eternal lamp): what and for which hall. */
        public int goodsId;
        public int goodsPriceId;
        public int memorialId;
        public int payStatus;
        public String description = "";
        public String createTime;
        public String updateTime;
        /** What paying it gives (set by whoever creates the order). */
        transient Runnable onPaid;
    }

    /** A change of a user's blessings, as WalletRecordListItemBean reads it. */
    public static class CurrencyLog {
        public int id;
        public int userId;
        public int payOrderId;
        public int transactionType;
        public int currencyCount;
        public int currencyType = 1;
        public String remark;
        public String createTime;
    }

    public final List<Price> prices = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<CurrencyLog> logs = new ArrayList<>();

    Payments() {
        prices.add(price(1, "永久会员", 19900, 39900, 1, 3, 0));
        prices.add(price(2, "一年黄金会员", 6800, 9800, 1, 2, 365));
        prices.add(price(3, "一年黄金会员", 365, 365, 2, 2, 365));
    }

    private static Price price(int id, String title, int price, int originalPrice, int currencyType, int grade,
            int days) {
        Price p = new Price();
        p.id = id;
        p.title = title;
        p.price = price;
        p.originalPrice = originalPrice;
        p.currencyType = currencyType;
        p.grade = grade;
        p.validTime = days;
        p.sortId = id;
        return p;
    }

    public Price price(int id) {
        for (Price p : prices) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    /** The most recent order of a user, or null (tests pay it with Store.markPaid). */
    public Order lastOrder(int userId) {
        Order last = null;
        for (Order o : orders.values()) {
            if (o.userId == userId) {
                last = o;
            }
        }
        return last;
    }

    Order newOrder(Store store, Store.User u, int type, int mode, int amount, Runnable onPaid) {
        Order o = new Order();
        o.id = store.newId();
        o.outTradeNo = "T" + store.now() + o.id;
        o.userId = u.userId;
        o.type = type;
        o.mode = mode;
        o.amount = amount;
        o.createTime = store.timestamp();
        o.updateTime = o.createTime;
        o.onPaid = onPaid;
        orders.put(o.outTradeNo, o);
        return o;
    }

    /** Settles an unpaid order as paid and gives what it bought; false if there is no such unpaid order. */
    boolean markPaid(Store store, String outTradeNo) {
        Order o = orders.get(outTradeNo);
        if (o == null || o.payStatus != 0) {
            return false;
        }
        o.payStatus = 1;
        o.updateTime = store.timestamp();
        if (o.onPaid != null) {
            o.onPaid.run();
        }
        return true;
    }

    void log(Store store, Store.User u, int type, int count, String remark, int orderId) {
        CurrencyLog l = new CurrencyLog();
        l.id = store.newId();
        l.userId = u.userId;
        l.payOrderId = orderId;
        l.transactionType = type;
        l.currencyCount = count;
        l.remark = remark;
        l.createTime = store.timestamp();
        logs.add(l);
    }

    /** Gives u a membership of grade for days (0 = permanent); a running one of the same or higher grade is extended. */
    static void grantMembership(Store store, Store.User u, int grade, int days) {
        if (days == 0) {
            u.permanentMemberStatus = true;
            u.grade = Math.max(u.grade, grade);
            return;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        long from = store.now();
        try {
            if (u.grade >= grade && !u.gradeEndTime.isEmpty() && f.parse(u.gradeEndTime).getTime() > from) {
                from = f.parse(u.gradeEndTime).getTime();
            }
        } catch (ParseException e) {
            // an unreadable end counts as ended
        }
        if (u.gradeStartTime.isEmpty() || from == store.now()) {
            u.gradeStartTime = store.timestamp();
        }
        u.gradeEndTime = f.format(new Date(from + days * 24L * 3600 * 1000));
        u.grade = Math.max(u.grade, grade);
    }
}
