// Stand-in for the app's backend server, which can't be had: inside a memorial hall — the goods
// shelves, free offerings, offering goods paid with blessings, the offerings placed and their
// history and ranking, the scenes (themes) and changing them, eternal lamps bought with money (pay
// orders that stay unpaid until a test marks them paid), and the visitor records with thanks.
// Data in Offerings (store.offerings).
package com.solmerel.memories.stubserver;

import static com.solmerel.memories.stubserver.AccountApi.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

final class OfferingApi {

    private OfferingApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        Offerings off = store.offerings;

        s.openRoute("GET", "/stub/hall-img", r -> {
            byte[] png = r.has("key") ? off.images.get(r.str("key")) : null;
            if (png == null) {
                throw fail("图片不存在");
            }
            return new StubServer.Raw("image/png", png);
        });

        // The shelves, as the app names them: the inside hall lists the "outside" list and the
        // outside scene the "inside" one. ?tagsId&page&limit&memorialId → MemorialGoodsRespBean.
        s.route("GET", "/api/resource/memorial/goods/outside/list", r -> shelf(s, r, Offerings.INSIDE));
        s.route("GET", "/api/resource/memorial/goods/inside/list", r -> shelf(s, r, Offerings.OUTSIDE));

        // ?memorialId → MemorialGoodsFreeCountBean: the caller's free offerings left today.
        s.route("GET", "/api/memorial/goods/free_count", r -> {
            Halls.Hall h = MemorialApi.visibleHall(store, r);
            JsonObject o = new JsonObject();
            o.addProperty("remainFreeCount", off.freeLeft(store, h.id, r.user.userId));
            o.addProperty("totalFreeCount", Offerings.FREE_PER_DAY);
            return o;
        });

        // {memorialId, memorialSite, goodsPriceId, freeBuyStatus}: an offering, free or paid with blessings.
        s.route("POST", "/api/memorial/goods/buy", r -> {
            Halls.Hall h = MemorialApi.visibleHall(store, r);
            int site = site(r);
            Offerings.Price p = off.price(r.integer("goodsPriceId", 0));
            if (p == null) {
                throw fail("祭品不存在");
            }
            if (p.currencyType != 2) {
                throw fail("该祭品需支付购买");
            }
            if (Boolean.parseBoolean(r.str("freeBuyStatus"))) {
                if (off.freeLeft(store, h.id, r.user.userId) <= 0) {
                    throw fail("今日免费次数已用完");
                }
                off.useFree(store, h.id, r.user.userId);
            } else {
                if (r.user.wishCount < p.price) {
                    throw fail("祝福不足，当前祝福：" + r.user.wishCount);
                }
                r.user.wishCount -= p.price;
                store.payments.log(store, r.user, Payments.LOG_EXCHANGE, -p.price,
                        "供奉" + off.goods(p.goodsId).title, 0);
            }
            off.offer(store, h, r.user, p, site);
            return null;
        });

        // ?memorialId&memorialSite → List<MemorialGoodsResp>: the offerings placed there now.
        s.route("GET", "/api/memorial/goods/list", r -> {
            Halls.Hall h = MemorialApi.visibleHall(store, r);
            int site = site(r);
            JsonArray list = new JsonArray();
            for (Offerings.Give g : off.gives) {
                if (g.memorialId == h.id && g.memorialSite == site && g.endsAt > store.now()) {
                    JsonObject o = urls(s, g);
                    JsonObject goods = urls(s, off.goods(g.goodsId));
                    // MemorialGoodsResp.goods reads priceList as text, and nothing shows it here.
                    goods.remove("priceList");
                    o.add("goods", goods);
                    list.add(o);
                }
            }
            return list;
        });

        // ?memorialId&memorialSite → MemorialGiveListRespBean: the offerings made there, newest first.
        s.route("GET", "/api/memorial/give/list", r -> {
            Halls.Hall h = MemorialApi.visibleHall(store, r);
            int site = site(r);
            List<JsonElement> items = new ArrayList<>();
            for (int i = off.gives.size() - 1; i >= 0; i--) {
                Offerings.Give g = off.gives.get(i);
                if (g.memorialId == h.id && g.memorialSite == site) {
                    items.add(withGiver(store, urls(s, g), g.userId, r.user));
                }
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });

        // ?memorialId → MemorialGiveRankRespBean: givers by the smoke value (念想值) they gave.
        s.route("GET", "/api/memorial/give/rank", r -> {
            Halls.Hall h = MemorialApi.visibleHall(store, r);
            Map<Integer, Integer> smoke = new LinkedHashMap<>();
            for (Offerings.Give g : off.gives) {
                if (g.memorialId == h.id) {
                    smoke.merge(g.userId, g.smokeValue, Integer::sum);
                }
            }
            List<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(smoke.entrySet());
            ranked.sort((a, b) -> b.getValue() - a.getValue());
            List<JsonElement> items = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : ranked) {
                JsonObject o = new JsonObject();
                o.addProperty("memorialId", h.id);
                o.addProperty("smokeValue", e.getValue());
                items.add(withGiver(store, o, e.getKey(), r.user));
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });

        // ?grade&page&limit → MemorialThemeRespBean: every scene; the app greys out those above the hall's grade.
        s.route("GET", "/api/resource/memorial/theme/inside/list", r -> themes(s, r, Offerings.INSIDE));
        s.route("GET", "/api/resource/memorial/theme/outside/list", r -> themes(s, r, Offerings.OUTSIDE));
        // {memorialId, insideThemeId | outsideThemeId}: a keeper changes a scene the hall's grade allows.
        s.route("POST", "/api/memorial/inside/edit", r -> {
            Halls.Hall h = MemorialApi.managed(store, r);
            h.insideThemeId = allowedTheme(store, h, r.integer("insideThemeId", 0), Offerings.INSIDE).id;
            return null;
        });
        s.route("POST", "/api/memorial/outside/edit", r -> {
            Halls.Hall h = MemorialApi.managed(store, r);
            h.outsideThemeId = allowedTheme(store, h, r.integer("outsideThemeId", 0), Offerings.OUTSIDE).id;
            return null;
        });

        // ?memorialId → LongLightCountInfo: the newest burning lamp and, per lamp goods, how many burn / went out.
        s.route("GET", "/api/memorial/goods/light_count", r -> {
            Halls.Hall h = MemorialApi.visibleHall(store, r);
            List<Offerings.Give> lit = off.litLamps(h.id, store.now());
            JsonObject o = new JsonObject();
            if (!lit.isEmpty()) {
                o.add("showLight", urls(s, off.goods(lit.get(lit.size() - 1).goodsId)));
            }
            JsonArray list = new JsonArray();
            for (Offerings.Goods g : off.goods) {
                if (g.tagsId == Offerings.LAMP_TAG) {
                    int on = 0, offCount = 0;
                    for (Offerings.Give x : off.gives) {
                        if (x.memorialId == h.id && x.goodsId == g.id) {
                            if (x.endsAt > store.now()) {
                                on++;
                            } else {
                                offCount++;
                            }
                        }
                    }
                    JsonObject c = new JsonObject();
                    c.addProperty("goodsId", g.id);
                    c.addProperty("title", g.title);
                    c.addProperty("imgUrl", url(s, g.imgUrl01));
                    c.addProperty("onCount", on);
                    c.addProperty("offCount", offCount);
                    list.add(c);
                }
            }
            o.add("list", list);
            return o;
        });
        // ?memorialId&goodsId (0 = all lamps) → LongLightItemWrapper: the hall's lamps, newest first.
        s.route("GET", "/api/memorial/goods/light_list", r -> {
            Halls.Hall h = MemorialApi.visibleHall(store, r);
            int goodsId = r.integer("goodsId", 0);
            JsonArray list = new JsonArray();
            for (int i = off.gives.size() - 1; i >= 0; i--) {
                Offerings.Give g = off.gives.get(i);
                if (g.memorialId == h.id && g.tagsId == Offerings.LAMP_TAG && (goodsId == 0 || g.goodsId == goodsId)) {
                    JsonObject o = withGiver(store, urls(s, g), g.userId, r.user);
                    o.addProperty("endStatus", g.endsAt <= store.now());
                    list.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return o;
        });

        // {memorialId, goodsCount, goodsPriceId, memorialSite}: a pay order for goods sold for money
        // (the eternal lamp). PayInfoBean; paying it (only a test can) lights the lamp.
        s.route("POST", "/api/pay/alipay/goods", r -> PayApi.alipay(goodsOrder(store, r, 1)));
        s.route("POST", "/api/pay/wechat/goods", r -> PayApi.wechat(store, goodsOrder(store, r, 2)));

        // ?memorialId&page&limit → GivegiveAnalysisBean: who offered what, per visitor and day; keepers only.
        s.route("GET", "/api/memorial/give_analysis/list", r -> {
            Halls.Hall h = MemorialApi.visibleHall(store, r);
            List<JsonElement> items = new ArrayList<>();
            if (Halls.manages(h, r.user.userId)) {
                for (int i = off.visits.size() - 1; i >= 0; i--) {
                    Offerings.Visit v = off.visits.get(i);
                    if (v.memorialId == h.id) {
                        JsonObject o = withGiver(store, StubServer.GSON.toJsonTree(v).getAsJsonObject(), v.userId, r.user);
                        Store.User u = store.user(v.userId);
                        o.addProperty("userNum", u == null ? "" : u.userNum);
                        JsonArray goods = new JsonArray();
                        for (Offerings.Give g : v.gives) {
                            goods.add(urls(s, g));
                        }
                        o.add("goodsList", goods);
                        items.add(o);
                    }
                }
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });
        // {memorialGiveAnalysisId}: a keeper thanks a visitor for a day's offerings.
        s.route("POST", "/api/memorial/thanks", r -> {
            Offerings.Visit v = off.visit(r.integer("memorialGiveAnalysisId", 0));
            Halls.Hall h = v == null ? null : store.halls.get(v.memorialId);
            if (h == null) {
                throw fail("来访记录不存在");
            }
            if (!Halls.manages(h, r.user.userId)) {
                throw fail("您不是该纪念馆的管理员");
            }
            if (v.thanksStatus) {
                throw fail("已谢");
            }
            v.thanksStatus = true;
            return null;
        });
    }

    /** What /api/memorial/info adds about the scenes: their pictures, the lamp and the grade it lends. */
    static JsonObject scene(StubServer s, Halls.Hall h, JsonObject detail) {
        Offerings off = s.store.offerings;
        boolean lit = !off.litLamps(h.id, s.store.now()).isEmpty();
        Offerings.Theme inside = off.sceneOf(h, Offerings.INSIDE);
        Offerings.Theme outside = off.sceneOf(h, Offerings.OUTSIDE);
        detail.addProperty("insideThemeId", inside.id);
        detail.addProperty("outsideThemeId", outside.id);
        detail.addProperty("insideImgUrl", url(s, image(h, inside, lit)));
        detail.addProperty("outsideImgUrl", url(s, image(h, outside, lit)));
        detail.addProperty("lightStatus", lit);
        detail.addProperty("grade", grade(s.store, h));
        return detail;
    }

    /** A burning lamp lends the hall the highest grade (高级), which opens every scene. */
    static int grade(Store store, Halls.Hall h) {
        return store.offerings.litLamps(h.id, store.now()).isEmpty() ? h.grade : 3;
    }

    private static String image(Halls.Hall h, Offerings.Theme t, boolean lit) {
        if (h.type == 2) {
            return lit ? t.doubleLightImgUrl : t.doubleImgUrl;
        }
        return lit ? t.singleLightImgUrl : t.singleImgUrl;
    }

    private static int site(StubServer.Request r) throws StubServer.ApiException {
        int site = r.integer("memorialSite", 0);
        if (site != Offerings.INSIDE && site != Offerings.OUTSIDE) {
            throw fail("祭拜位置错误");
        }
        return site;
    }

    private static Offerings.Theme allowedTheme(Store store, Halls.Hall h, int id, int site) throws StubServer.ApiException {
        Offerings.Theme t = store.offerings.theme(id, site);
        if (t == null) {
            throw fail("场景不存在");
        }
        if (t.grade > grade(store, h)) {
            throw fail("点亮长明灯可解锁所有场景");
        }
        return t;
    }

    private static Payments.Order goodsOrder(Store store, StubServer.Request r, int mode) throws StubServer.ApiException {
        Halls.Hall h = MemorialApi.visibleHall(store, r);
        Offerings.Price p = store.offerings.price(r.integer("goodsPriceId", 0));
        if (p == null) {
            throw fail("祭品不存在");
        }
        if (p.currencyType != 1) {
            throw fail("该祭品用祝福供奉");
        }
        int site = site(r);
        int count = r.integer("goodsCount", 1);
        if (count < 1 || count > 99) {
            throw fail("数量错误");
        }
        Offerings.Goods goods = store.offerings.goods(p.goodsId);
        Store.User u = r.user;
        Payments.Order[] made = new Payments.Order[1];
        made[0] = store.payments.newOrder(store, u, Payments.TYPE_GOODS, mode, p.price * count, () -> {
            for (int i = 0; i < count; i++) {
                store.offerings.offer(store, h, u, p, site);
            }
            // Lighting a lamp gives the buyer its smoke value in blessings too.
            u.wishCount += p.smokeValue * count;
            store.payments.log(store, u, Payments.LOG_TOPUP, p.smokeValue * count, "点亮" + goods.title + "获赠",
                    made[0].id);
        });
        made[0].goodsId = goods.id;
        made[0].goodsPriceId = p.id;
        made[0].memorialId = h.id;
        made[0].description = goods.title + p.title;
        return made[0];
    }

    private static JsonObject shelf(StubServer s, StubServer.Request r, int site) throws StubServer.ApiException {
        Offerings off = s.store.offerings;
        MemorialApi.visibleHall(s.store, r);
        Map<Integer, String> tags = new LinkedHashMap<>();
        for (Offerings.Goods g : off.goods) {
            if (g.site == site) {
                tags.putIfAbsent(g.tagsId, g.tagsTitle);
            }
        }
        int tagsId = r.integer("tagsId", 0);
        if (!tags.containsKey(tagsId)) {
            tagsId = tags.keySet().iterator().next();
        }
        List<JsonElement> items = new ArrayList<>();
        for (Offerings.Goods g : off.goods) {
            if (g.site == site && g.tagsId == tagsId) {
                items.add(urls(s, g));
            }
        }
        JsonArray config = new JsonArray();
        for (Map.Entry<Integer, String> e : tags.entrySet()) {
            JsonObject t = new JsonObject();
            t.addProperty("tagsId", e.getKey());
            t.addProperty("tagsTitle", e.getValue());
            config.add(t);
        }
        JsonObject o = new JsonObject();
        o.add("page", HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10)));
        o.add("tagsConfig", config);
        return o;
    }

    private static JsonObject themes(StubServer s, StubServer.Request r, int site) throws StubServer.ApiException {
        List<JsonElement> items = new ArrayList<>();
        for (Offerings.Theme t : s.store.offerings.themes) {
            if (t.site == site) {
                items.add(urls(s, t));
            }
        }
        return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
    }

    /** The giver's name and head as the viewer sees them (userNameNote: the viewer's note for a friend). */
    static JsonObject withGiver(Store store, JsonObject o, int userId, Store.User viewer) {
        Store.User u = store.user(userId);
        o.addProperty("userId", userId);
        o.addProperty("userName", u == null ? "" : u.userName);
        o.addProperty("userHead", u == null ? "" : u.userHead);
        o.addProperty("userNameNote", u == null || u.userNameNote == null ? "" : u.userNameNote);
        return o;
    }

    /** A bean as JSON with its pictures' addresses completed with this server's (without scheme, like uploads). */
    static JsonObject urls(StubServer s, Object bean) {
        JsonObject o = StubServer.GSON.toJsonTree(bean).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith("stub/hall-img")) {
                e.setValue(new com.google.gson.JsonPrimitive(url(s, e.getValue().getAsString())));
            }
        }
        return o;
    }

    static String url(StubServer s, String path) {
        return "127.0.0.1:" + s.filePort() + "/" + path;
    }

    static String format(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(new Date(millis));
    }
}
