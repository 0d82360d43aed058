// Stand-in for the app's backend server, which can't be had: time albums (时光相册) and their photos
// and videos, and dynamic albums (动感相册: a slide show with music, or a video), kept in memory.
package com.solmerel.memories.stubserver;

import static com.solmerel.memories.stubserver.AccountApi.fail;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public final class GalleryApi {

    static final int MAX_TITLE_LENGTH = 20;
    /** Content types of a time album: 1 photo, 3 video, 4 slide show (shared from a dynamic album). */
    static final int PHOTO = 1, VIDEO = 3, PPT = 4;

    /** A time album as GalleryListItemRespBean reads it (the counts are added when listed). */
    public static class Gallery {
        public int id;
        public int userId;
        public String title;
        public String content = "";
        public String imgUrl = "";
        public int imgUrlId;
        public int type = 1;
        public int parentId;
        public String createTime;
        public String updateTime;
    }

    /** A photo, video or slide show in a time album (GalleryContentListItemRespBean). */
    public static class Content {
        public int id;
        public int userId;
        public int galleryId;
        public int type;
        public String url = "";
        public int urlId;
        public String bgImgUrl = "";
        public int bgImgUrlId;
        public String title = "";
        public JsonElement ppt;
        public String createTime;
        public String updateTime;
    }

    /** A dynamic album (DynamicGalleryListItemBean): type 4 slide show (ppt), 3 video. */
    public static class Diy {
        public int id;
        public int sortId;
        public int userId;
        public int type;
        public String title;
        public String bgImgUrl = "";
        public int bgImgUrlId;
        public String videoUrl = "";
        public int videoUrlId;
        public JsonElement ppt;
        public String createTime;
        public String updateTime;
    }

    /** The albums of all users, in the order they were made. */
    public static class Data {
        public final List<Gallery> galleries = new ArrayList<>();
        public final List<Content> contents = new ArrayList<>();
        public final List<Diy> diys = new ArrayList<>();

        public Gallery gallery(int id) {
            return galleries.stream().filter(g -> g.id == id).findFirst().orElse(null);
        }

        public Diy diy(int id) {
            return diys.stream().filter(d -> d.id == id).findFirst().orElse(null);
        }

        /** Adds a content to a user's album (also used by a dynamic album shared into it). */
        public Content addContent(Store store, Gallery g, int type, String url, int urlId, String bgImgUrl,
                int bgImgUrlId, String title, JsonElement ppt) {
            Content c = new Content();
            c.id = store.newId();
            c.userId = g.userId;
            c.galleryId = g.id;
            c.type = type;
            c.url = url == null ? "" : url;
            c.urlId = urlId;
            c.bgImgUrl = bgImgUrl == null ? "" : bgImgUrl;
            c.bgImgUrlId = bgImgUrlId;
            c.title = title == null ? "" : title;
            c.ppt = ppt;
            c.createTime = store.timestamp();
            c.updateTime = c.createTime;
            contents.add(c);
            g.updateTime = c.createTime;
            return c;
        }
    }

    private GalleryApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        Data data = store.galleries;

        // ?page&limit: the caller's albums, newest first, with their photo and video counts.
        s.route("GET", "/api/gallery/list", r -> {
            List<JsonElement> items = new ArrayList<>();
            for (int i = data.galleries.size() - 1; i >= 0; i--) {
                Gallery g = data.galleries.get(i);
                if (g.userId == r.user.userId) {
                    items.add(item(data, g));
                }
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });
        // {title, imgUrl?, imgUrlId?}: a new album of the caller.
        s.route("POST", "/api/gallery/save", r -> {
            Gallery g = new Gallery();
            g.id = store.newId();
            g.userId = r.user.userId;
            g.title = title(r);
            g.imgUrl = r.has("imgUrl") ? r.str("imgUrl") : "";
            g.imgUrlId = r.integer("imgUrlId", 0);
            g.createTime = store.timestamp();
            g.updateTime = g.createTime;
            data.galleries.add(g);
            return null;
        });
        // {id, title, imgUrl, imgUrlId}: renames the album or changes its cover.
        s.route("POST", "/api/gallery/edit", r -> {
            Gallery g = own(data, r, r.integer("id", 0));
            g.title = title(r);
            if (r.has("imgUrl")) {
                g.imgUrl = r.str("imgUrl");
                g.imgUrlId = r.integer("imgUrlId", 0);
            }
            g.updateTime = store.timestamp();
            return null;
        });
        // {id}: deletes the album and what is in it.
        s.route("POST", "/api/gallery/remove", r -> {
            Gallery g = own(data, r, r.integer("id", 0));
            data.galleries.remove(g);
            data.contents.removeIf(c -> c.galleryId == g.id);
            return null;
        });
        // ?galleryId&page&limit: the album's contents in the order they were added.
        s.route("GET", "/api/gallery/content/list", r -> {
            Gallery g = own(data, r, r.integer("galleryId", 0));
            List<JsonElement> items = new ArrayList<>();
            for (Content c : data.contents) {
                if (c.galleryId == g.id) {
                    items.add(StubServer.GSON.toJsonTree(c));
                }
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });
        // GalleryContentAddBean {galleryId, url, urlId, type 1|3|4, bgImgUrl, bgImgUrlId, title, ppt}.
        s.route("POST", "/api/gallery/content/save", r -> {
            Gallery g = own(data, r, r.integer("galleryId", 0));
            int type = r.integer("type", 0);
            if (type != PHOTO && type != VIDEO && type != PPT) {
                throw fail("内容类型错误");
            }
            JsonElement ppt = r.body.get("ppt");
            if (type == PPT ? !hasImages(ppt) : !r.has("url")) {
                throw fail("请先上传文件");
            }
            data.addContent(store, g, type, r.str("url"), r.integer("urlId", 0), r.str("bgImgUrl"),
                    r.integer("bgImgUrlId", 0), r.str("title"), ppt);
            return null;
        });
        // {contentId}: removes a photo or video from one of the caller's albums.
        s.route("POST", "/api/gallery/content/remove", r -> {
            int id = r.integer("contentId", 0);
            Content c = data.contents.stream().filter(x -> x.id == id).findFirst().orElse(null);
            if (c == null || c.userId != r.user.userId) {
                throw fail("内容不存在");
            }
            data.contents.remove(c);
            return null;
        });

        // ?userId&page&limit: a user's dynamic albums (the caller's if no userId), newest first.
        s.route("GET", "/api/diy_gallery/list", r -> {
            int userId = r.integer("userId", r.user.userId);
            List<JsonElement> items = new ArrayList<>();
            for (int i = data.diys.size() - 1; i >= 0; i--) {
                Diy d = data.diys.get(i);
                if (d.userId == userId) {
                    items.add(StubServer.GSON.toJsonTree(d));
                }
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });
        // DynamicGalleryAddBean {type 4 + ppt{musicUrl, imgList[{imgUrl,text,type}]} | 3 + videoUrl, title, bgImgUrl};
        // a film made from photos comes without a type (0) and is kept as a video.
        s.route("POST", "/api/diy_gallery/save", r -> {
            int type = r.integer("type", 0);
            if (type == 0 && r.has("videoUrl")) {
                type = VIDEO;
            }
            JsonElement ppt = r.body.get("ppt");
            if (type == PPT) {
                if (!hasImages(ppt)) {
                    throw fail("请至少添加一张图片");
                }
            } else if (type == VIDEO) {
                if (!r.has("videoUrl")) {
                    throw fail("请先上传视频");
                }
            } else {
                throw fail("相册类型错误");
            }
            Diy d = new Diy();
            d.id = store.newId();
            d.sortId = d.id;
            d.userId = r.user.userId;
            d.type = type;
            d.title = title(r);
            d.bgImgUrl = r.has("bgImgUrl") ? r.str("bgImgUrl") : "";
            d.bgImgUrlId = r.integer("bgImgUrlId", 0);
            d.videoUrl = r.has("videoUrl") ? r.str("videoUrl") : "";
            d.videoUrlId = r.integer("videoUrlId", 0);
            d.ppt = ppt != null && ppt.isJsonObject() ? ppt : JsonParser.parseString("{\"imgList\":[]}");
            d.createTime = store.timestamp();
            d.updateTime = d.createTime;
            data.diys.add(d);
            return null;
        });
        // {galleryContentId}: deletes one of the caller's dynamic albums.
        s.route("POST", "/api/diy_gallery/remove", r -> {
            Diy d = data.diy(r.integer("galleryContentId", 0));
            if (d == null || d.userId != r.user.userId) {
                throw fail("相册不存在");
            }
            data.diys.remove(d);
            return null;
        });
        // ?galleryContentId&code: one dynamic album, for its maker or with the code of a share of it.
        s.route("GET", "/api/diy_gallery/info", r -> {
            Diy d = data.diy(r.integer("galleryContentId", 0));
            if (d == null) {
                throw fail("相册不存在");
            }
            if (d.userId != r.user.userId) {
                ShareApi.Share sh = r.has("code") ? store.shares.get(r.str("code").trim()) : null;
                if (sh == null || !"4".equals(sh.type) || !String.valueOf(d.id).equals(sh.galleryContentId)) {
                    throw fail("分享已失效");
                }
            }
            return StubServer.GSON.toJsonTree(d);
        });
    }

    /** The caller's album of that id; others' albums are refused like missing ones. */
    static Gallery own(Data data, StubServer.Request r, int id) throws StubServer.ApiException {
        Gallery g = data.gallery(id);
        if (g == null || g.userId != r.user.userId) {
            throw fail("相册不存在");
        }
        return g;
    }

    private static String title(StubServer.Request r) throws StubServer.ApiException {
        String title = r.required("title", "请输入相册名称");
        if (title.length() > MAX_TITLE_LENGTH) {
            throw fail("相册名称最多" + MAX_TITLE_LENGTH + "个字");
        }
        return title;
    }

    private static boolean hasImages(JsonElement ppt) {
        return ppt != null && ppt.isJsonObject() && ppt.getAsJsonObject().has("imgList")
                && ppt.getAsJsonObject().get("imgList").isJsonArray()
                && ppt.getAsJsonObject().getAsJsonArray("imgList").size() > 0;
    }

    private static JsonObject item(Data data, Gallery g) {
        JsonObject o = StubServer.GSON.toJsonTree(g).getAsJsonObject();
        int images = 0;
        int videos = 0;
        for (Content c : data.contents) {
            if (c.galleryId == g.id) {
                if (c.type == VIDEO) {
                    videos++;
                } else {
                    images++;
                }
            }
        }
        o.addProperty("imgCount", images);
        o.addProperty("videoCount", videos);
        return o;
    }
}
