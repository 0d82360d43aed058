// Stand-in for the app's backend server, which can't be had: a hall's media — its photos, videos and
// life films (save, remove, reorder) and its articles (list, write). Data in Halls (store.halls) and
// Articles (store.articles).
package com.solmerel.memories.stubserver;

import static com.solmerel.memories.stubserver.AccountApi.fail;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class HallMediaApi {

    /** type of a hall's media: 1 a photo, 3 a video, 4 a life film (slides with music). */
    static final int PHOTO = 1, VIDEO = 3, FILM = 4;

    private HallMediaApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;

        // GalleryContentAddBean {url,urlId,bgImgUrl,bgImgUrlId,title,memorialId,type,ppt}: the owner or
        // an admin adds a photo, a video or a film to the hall.
        s.route("POST", "/api/memorial/gallery/save", r -> {
            Halls.Hall h = MemorialApi.managed(store, r);
            int type = r.integer("type", PHOTO);
            Halls.Gallery g = new Halls.Gallery();
            g.type = type;
            if (type == FILM) {
                JsonElement ppt = r.body.get("ppt");
                if (ppt == null || !ppt.isJsonObject() || !ppt.getAsJsonObject().has("imgList")
                        || ppt.getAsJsonObject().getAsJsonArray("imgList").size() == 0) {
                    throw fail("请添加照片");
                }
                g.ppt = ppt;
                g.title = r.required("title", "请填写标题");
            } else if (type == PHOTO || type == VIDEO) {
                g.url = r.required("url", "请选择文件");
                g.urlId = r.has("urlId") ? r.str("urlId") : "";
                g.title = r.has("title") ? r.str("title") : "";
            } else {
                throw fail("不支持的类型");
            }
            g.bgImgUrl = r.has("bgImgUrl") ? r.str("bgImgUrl") : "";
            g.bgImgUrlId = r.has("bgImgUrlId") ? r.str("bgImgUrlId") : "";
            g.id = store.newId();
            g.memorialId = h.id;
            g.userId = r.user.userId;
            g.createTime = store.timestamp();
            h.gallery.add(g);
            return null;
        });
        // {galleryContentId}: the owner or an admin removes one of the hall's media.
        s.route("POST", "/api/memorial/gallery/remove", r -> {
            Halls.Gallery g = gallery(store, r.integer("galleryContentId", 0));
            Halls.Hall h = store.halls.get(g.memorialId);
            if (!Halls.manages(h, r.user.userId)) {
                throw fail("无权操作该纪念馆");
            }
            h.gallery.remove(g);
            return null;
        });
        // {sourceGalleryId, targetGalleryId}: one drag step, the two entries change places.
        s.route("POST", "/api/memorial/gallery/sort", r -> {
            Halls.Gallery a = gallery(store, r.integer("sourceGalleryId", 0));
            Halls.Gallery b = gallery(store, r.integer("targetGalleryId", 0));
            Halls.Hall h = store.halls.get(a.memorialId);
            if (b.memorialId != a.memorialId) {
                throw fail("不在同一个纪念馆");
            }
            if (!Halls.manages(h, r.user.userId)) {
                throw fail("无权操作该纪念馆");
            }
            Collections.swap(h.gallery, h.gallery.indexOf(a), h.gallery.indexOf(b));
            return null;
        });

        // HomeArticleBean: the articles written in a hall, newest first, that the caller may read.
        s.route("GET", "/api/article/memorial/list", r -> {
            Halls.Hall h = MemorialApi.visibleHall(store, r);
            List<JsonElement> items = new ArrayList<>();
            for (int i = store.articles.articles.size() - 1; i >= 0; i--) {
                Articles.Article a = store.articles.articles.get(i);
                if (a.memorialId == h.id && !a.diary && ArticleApi.readable(store, a, r.user)) {
                    items.add(ArticleApi.item(store, a, r.user));
                }
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });
        // The article body of /api/article/community/save with memorialId: a new article in the hall,
        // written by its owner or an admin.
        s.route("POST", "/api/article/memorial/save", r -> {
            Halls.Hall h = MemorialApi.managed(store, r);
            Articles.Article a = WritingApi.create(s, r);
            a.memorialId = h.id;
            return true;
        });
    }

    private static Halls.Gallery gallery(Store store, int id) throws StubServer.ApiException {
        for (Halls.Hall h : store.halls.all) {
            for (Halls.Gallery g : h.gallery) {
                if (g.id == id) {
                    return g;
                }
            }
        }
        throw fail("内容不存在或已删除");
    }
}
