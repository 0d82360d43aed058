// Stand-in for the app's backend server, which can't be had: what happens inside a memorial hall —
// the goods on offer, the scenes (themes), the offerings made and eternal lamps lit, the messages
// left and the visitor records that the hall's keepers thank. Kept in memory, for OfferingApi and
// HallMessageApi.
package com.solmerel.memories.stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Accessed only under the store's lock, like the store itself. */
public class Offerings {

    /** memorialSite: 1 inside the hall (祭堂), 2 the outside scene (陵园). */
    public static final int INSIDE = 1, OUTSIDE = 2;
    /** The tag of eternal lamps (长明灯), which are bought with money, not blessings. */
    public static final int LAMP_TAG = 1;
    /** When a permanent offering (validTime 0) ends: 2200-01-01, which the app shows as 永久. */
    static final long PERMANENT = 7258089600000L;
    /** Free offerings a visitor has per hall and day. */
    public static final int FREE_PER_DAY = 3;

    /** A price of a goods, as MemorialGoodsRespItemBean.PriceListData reads it. */
    public static class Price {
        public int id;
        public int goodsId;
        public String title;
        public int smokeValue;
        /** 1 money (price in fen), 2 blessings. */
        public int currencyType;
        public int price;
        /** How long it stays placed, in days (as text, like the bean); 0 for ever. */
        public String validTime;
        public int sortId;
    }

    /** A goods on the shelf, as MemorialGoodsRespItemBean reads it. */
    public static class Goods {
        public int id;
        public String title;
        public String remark = "";
        public int smokeValue;
        public String imgUrl01 = "";
        public String imgUrl02 = "";
        public String imgUrl03 = "";
        public String imgUrl04 = "";
        public String imgUrl05 = "";
        public int tagsId;
        public String tagsTitle;
        /** The scene it is offered in (INSIDE or OUTSIDE). */
        public int site;
        public int sortId;
        public final List<Price> priceList = new ArrayList<>();
    }

    /** A scene of a hall, as MemorialThemeItemBean reads it; grade is the hall grade it needs. */
    public static class Theme {
        public int id;
        public int grade;
        public String previewImgUrl;
        public String singleImgUrl;
        public String doubleImgUrl;
        public String singleLightImgUrl;
        public String doubleLightImgUrl;
        transient int site;
    }

    /** An offering made (a give), as MemorialGiveListRespItemBean / MemorialGoodsResp / LongLightItem read it. */
    public static class Give {
        public int id;
        public int memorialId;
        public int memorialSite;
        public int userId;
        public int goodsId;
        public int goodsPriceId;
        public String title;
        public String imgUrl;
        public int tagsId;
        public String tagsTitle;
        public int smokeValue;
        public String startTime;
        public String endTime;
        public String createTime;
        transient long endsAt;
    }

    /** A message left in a hall (MemorialMessageItemBean). */
    public static class Message {
        public int id;
        public int memorialId;
        public int userId;
        public String content;
        public String createTime;
    }

    /** A visitor record: one visitor's offerings to a hall on one day (GivegiveAnalysisBean's Item). */
    public static class Visit {
        public int id;
        public int memorialId;
        public int userId;
        public String day;
        public boolean thanksStatus;
        public String createTime;
        final transient List<Give> gives = new ArrayList<>();
    }

    /** Goods, prices and scenes are numbered on their own, from 1. */
    public final List<Goods> goods = new ArrayList<>();
    private int prices;
    public final List<Theme> themes = new ArrayList<>();
    public final List<Give> gives = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Visit> visits = new ArrayList<>();
    /** Free offerings used, by "hallId/userId/day". */
    final Map<String, Integer> freeUsed = new HashMap<>();
    /** The pictures of goods and scenes, by key, served at /stub/hall-img?key=. */
    final Map<String, byte[]> images = new HashMap<>();

    Offerings(Store store) {
        // The app places goods by their tag: inside the hall tag 1 is the pair of eternal lamps, 2 the
        // incense burner below the portrait, 3 and 4 the four offering slots. The inside hall's shelf
        // is what the app lists through .../goods/outside/list, the outside scene's through .../inside/list.
        // The four lamps are goods 1 to 4, as the outside scene's lamp counters expect.
        String[] lamps = {"长明灯", "平安灯", "荣华富贵灯", "招财进宝灯"};
        for (int i = 0; i < lamps.length; i++) {
            Goods lamp = goods(store, INSIDE, LAMP_TAG, "长明灯", lamps[i], 0xFFB030 - i * 0x2000, 0, 0, 0);
            lamp.priceList.clear();
            price(store, lamp, "一月", 600, 1, 100, 30);
            price(store, lamp, "一年", 6000, 1, 1000, 365);
            price(store, lamp, "永久", 19900, 1, 5000, 0);
        }
        goods(store, INSIDE, 2, "香炉", "檀香炉", 0xB07A3A, 2, 10, 1);
        goods(store, INSIDE, 3, "供果", "苹果", 0xD8352A, 2, 10, 1);
        goods(store, INSIDE, 3, "供果", "寿桃", 0xF0A0A8, 5, 30, 3);
        goods(store, INSIDE, 4, "鲜花", "菊花", 0xF2D64B, 3, 15, 1);
        // Outside: 3 candles, 6 wine, 7 bouquets, 8 offerings, 13 firecrackers.
        goods(store, OUTSIDE, 3, "香烛", "白烛", 0xF4F1E8, 1, 5, 1);
        goods(store, OUTSIDE, 6, "酒水", "清酒", 0xC9DDE8, 3, 15, 1);
        goods(store, OUTSIDE, 7, "花束", "花束", 0xF2D64B, 5, 25, 3);
        goods(store, OUTSIDE, 8, "祭品", "纸钱", 0xE0C070, 2, 10, 1);
        goods(store, OUTSIDE, 13, "鞭炮", "鞭炮", 0xD8352A, 8, 40, 1);
        for (int site = INSIDE; site <= OUTSIDE; site++) {
            theme(store, site, 1, site == INSIDE ? 0x6B4A2B : 0x4A6B3A);
            theme(store, site, 2, site == INSIDE ? 0x8B5A2B : 0x5A8B4A);
            theme(store, site, 3, site == INSIDE ? 0xAB7A3B : 0x3A5A8B);
        }
    }

    private Goods goods(Store store, int site, int tagsId, String tagsTitle, String title, int color,
            int price, int smoke, int days) {
        Goods g = new Goods();
        g.id = goods.size() + 1;
        g.site = site;
        g.tagsId = tagsId;
        g.tagsTitle = tagsTitle;
        g.title = title;
        g.smokeValue = smoke;
        g.sortId = goods.size() + 1;
        g.imgUrl01 = g.imgUrl02 = g.imgUrl03 = g.imgUrl04 = g.imgUrl05 = image("goods" + g.id, color);
        goods.add(g);
        price(store, g, "单份", price, 2, smoke, days);
        price(store, g, "三份", price * 3, 2, smoke * 3, days);
        return g;
    }

    private void price(Store store, Goods g, String title, int price, int currencyType, int smoke, int days) {
        Price p = new Price();
        p.id = ++prices;
        p.goodsId = g.id;
        p.title = title;
        p.price = price;
        p.currencyType = currencyType;
        p.smokeValue = smoke;
        p.validTime = String.valueOf(days);
        // The app reads sortId as the period: 1 a week (or less), 2 a month, 3 a year, 4 for ever.
        p.sortId = days == 0 ? 4 : days >= 365 ? 3 : days >= 30 ? 2 : 1;
        g.priceList.add(p);
    }

    private void theme(Store store, int site, int grade, int color) {
        Theme t = new Theme();
        t.id = themes.size() + 1;
        t.site = site;
        t.grade = grade;
        t.previewImgUrl = t.singleImgUrl = t.doubleImgUrl = image("theme" + t.id, color);
        t.singleLightImgUrl = t.doubleLightImgUrl = image("theme" + t.id + "lit", color | 0x303000);
        themes.add(t);
    }

    /** A plain picture of one colour; the returned url is completed by OfferingApi with the server's address. */
    private String image(String key, int rgb) {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 32, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        images.put(key, out.toByteArray());
        return "stub/hall-img?key=" + key;
    }

    public Price price(int priceId) {
        for (Goods g : goods) {
            for (Price p : g.priceList) {
                if (p.id == priceId) {
                    return p;
                }
            }
        }
        return null;
    }

    public Goods goods(int id) {
        for (Goods g : goods) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    public Theme theme(int id, int site) {
        for (Theme t : themes) {
            if (t.id == id && t.site == site) {
                return t;
            }
        }
        return null;
    }

    /** The hall's scene at site: its chosen theme, else the first one of the lowest grade. */
    public Theme sceneOf(Halls.Hall h, int site) {
        Theme t = theme(site == INSIDE ? h.insideThemeId : h.outsideThemeId, site);
        if (t != null) {
            return t;
        }
        for (Theme x : themes) {
            if (x.site == site) {
                return x;
            }
        }
        return null;
    }

    /** The lamps of a hall still burning at time now. */
    public List<Give> litLamps(int memorialId, long now) {
        List<Give> lit = new ArrayList<>();
        for (Give g : gives) {
            if (g.memorialId == memorialId && g.tagsId == LAMP_TAG && g.endsAt > now) {
                lit.add(g);
            }
        }
        return lit;
    }

    /** Places an offering in a hall: it burns for the price's days, adds its smoke value and is kept in the visitor record. */
    public Give offer(Store store, Halls.Hall h, Store.User u, Price p, int site) {
        Goods goods = goods(p.goodsId);
        Give g = new Give();
        g.id = store.newId();
        g.memorialId = h.id;
        g.memorialSite = site;
        g.userId = u.userId;
        g.goodsId = goods.id;
        g.goodsPriceId = p.id;
        g.title = goods.title;
        g.imgUrl = goods.imgUrl01;
        g.tagsId = goods.tagsId;
        g.tagsTitle = goods.tagsTitle;
        g.smokeValue = p.smokeValue;
        g.createTime = g.startTime = store.timestamp();
        int days = Integer.parseInt(p.validTime);
        g.endsAt = days == 0 ? PERMANENT : store.now() + days * 24L * 3600 * 1000;
        g.endTime = OfferingApi.format(g.endsAt);
        gives.add(g);
        visit(store, h.id, u.userId).gives.add(g);
        h.smokeValue += p.smokeValue;
        return g;
    }

    /** The visitor record of userId in a hall today, made if new. */
    Visit visit(Store store, int memorialId, int userId) {
        String day = store.timestamp().substring(0, 10);
        for (Visit v : visits) {
            if (v.memorialId == memorialId && v.userId == userId && v.day.equals(day)) {
                return v;
            }
        }
        Visit v = new Visit();
        v.id = store.newId();
        v.memorialId = memorialId;
        v.userId = userId;
        v.day = day;
        v.createTime = store.timestamp();
        visits.add(v);
        return v;
    }

    public Visit visit(int id) {
        for (Visit v : visits) {
            if (v.id == id) {
                return v;
            }
        }
        return null;
    }

    /** Free offerings left today to userId in a hall. */
    int freeLeft(Store store, int memorialId, int userId) {
        Integer used = freeUsed.get(memorialId + "/" + userId + "/" + store.timestamp().substring(0, 10));
        return FREE_PER_DAY - (used == null ? 0 : used);
    }

    public void useFree(Store store, int memorialId, int userId) {
        freeUsed.merge(memorialId + "/" + userId + "/" + store.timestamp().substring(0, 10), 1, Integer::sum);
    }
}
