// Stand-in for the app's backend server, which can't be had: online cemeteries (list, search,
// details, the halls in a cemetery) and applications to list one's cemetery, kept in memory.
package com.solmerel.memories.stubserver;

import static com.solmerel.memories.stubserver.AccountApi.fail;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class CemeteryApi {

    /** An application's checkStatus: 0 under review, 1 listed, 2 refused. */
    public static final int PENDING = 0, APPROVED = 1, REFUSED = 2;
    private static final Pattern PHONE = Pattern.compile("[0-9+\\-]{5,20}");

    /** A cemetery as XSCemeteryBean reads it (its list row adds name, head and memorialCount). */
    public static class Cemetery {
        public int id;
        public String companyName;
        public String addr = "";
        public String head = "";
        public String contactNumber = "";
        public String companyWebsite = "";
        public String companyEmail = "";
        public String introduce = "";
        public List<Image> imgUrlList = new ArrayList<>();
    }

    /** A banner image of a cemetery; objectType 1 hall, 2 article, 3 video, 4 image, 5 cemeteries, 6 web page. */
    public static class Image {
        public String url;
        public int objectType;
        public int objectId;
        public String objectUrl = "";
    }

    /** An application to list a cemetery. */
    public static class Application {
        public int id;
        public int userId;
        public String companyName;
        public String contactName;
        public String contactNumber;
        public int checkStatus = PENDING;
        public String createTime;
    }

    /** The cemeteries and applications this API knows (halls are in store.halls, by cemeteryId). */
    public static class Data {
        public final List<Cemetery> cemeteries = new ArrayList<>();
        public final List<Application> applications = new ArrayList<>();

        public Cemetery add(Store store, String companyName, String addr, String contactNumber) {
            Cemetery c = new Cemetery();
            c.id = store.newId();
            c.companyName = companyName;
            c.addr = addr;
            c.contactNumber = contactNumber;
            cemeteries.add(c);
            return c;
        }

        Cemetery cemetery(int id) {
            return cemeteries.stream().filter(c -> c.id == id).findFirst().orElse(null);
        }

        /** The halls placed in a cemetery that userId may see, oldest first. */
        static List<Halls.Hall> hallsOf(Store store, int cemeteryId, int userId) {
            List<Halls.Hall> found = new ArrayList<>();
            for (Halls.Hall h : store.halls.all) {
                if (h.cemeteryId == cemeteryId && Halls.visible(store, h, userId)) {
                    found.add(h);
                }
            }
            return found;
        }
    }

    private CemeteryApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        Data data = store.cemeteries;

        // ?cemeteryName (part of the name; empty or absent for all) &page &limit.
        s.route("GET", "/api/cemetery/list", r -> {
            String name = r.has("cemeteryName") ? r.str("cemeteryName").trim() : "";
            List<JsonElement> items = new ArrayList<>();
            for (Cemetery c : data.cemeteries) {
                if (c.companyName.contains(name)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", c.id);
                    o.addProperty("name", c.companyName);
                    o.addProperty("companyName", c.companyName);
                    o.addProperty("addr", c.addr);
                    o.addProperty("head", c.head);
                    o.addProperty("memorialCount", Data.hallsOf(store, c.id, r.user == null ? 0 : r.user.userId).size());
                    items.add(o);
                }
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });
        s.route("GET", "/api/cemetery/info", r -> {
            Cemetery c = data.cemetery(r.integer("cemeteryId", 0));
            if (c == null) {
                throw fail("陵园不存在");
            }
            return c;
        });
        s.route("GET", "/api/cemetery/memorial_list", r -> {
            int id = r.integer("cemeteryId", 0);
            Cemetery c = data.cemetery(id);
            if (c == null) {
                throw fail("陵园不存在");
            }
            List<JsonElement> items = new ArrayList<>();
            for (Halls.Hall h : Data.hallsOf(store, id, r.user == null ? 0 : r.user.userId)) {
                JsonObject o = StubServer.GSON.toJsonTree(h).getAsJsonObject();
                o.addProperty("cemeteryName", c.companyName);
                o.addProperty("cemeteryAddr", c.addr);
                items.add(o);
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });
        // The caller's latest application {checkStatus}, or no result when there is none.
        s.route("GET", "/api/cemetery/apply_status", r -> {
            Application a = latest(data, r.user.userId);
            if (a == null) {
                return null;
            }
            JsonObject o = new JsonObject();
            o.addProperty("checkStatus", a.checkStatus);
            return o;
        });
        // {companyName, contactName, contactNumber}; one application at a time, again after a refusal.
        s.route("POST", "/api/cemetery/apply_enter", r -> {
            Application last = latest(data, r.user.userId);
            if (last != null && last.checkStatus != REFUSED) {
                throw fail(last.checkStatus == PENDING ? "申请审核中，请勿重复提交" : "您的陵园已入驻");
            }
            Application a = new Application();
            a.companyName = r.required("companyName", "请先输入单位名称");
            a.contactName = r.required("contactName", "请先输入联系人");
            a.contactNumber = r.required("contactNumber", "请先输入联系电话");
            if (!PHONE.matcher(a.contactNumber).matches()) {
                throw fail("联系电话格式错误");
            }
            a.id = store.newId();
            a.userId = r.user.userId;
            a.createTime = store.timestamp();
            data.applications.add(a);
            return new JsonObject();
        });
    }

    private static Application latest(Data data, int userId) {
        Application found = null;
        for (Application a : data.applications) {
            if (a.userId == userId) {
                found = a;
            }
        }
        return found;
    }
}
