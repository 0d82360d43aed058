// Stand-in for the app's backend server, which can't be had: writing articles and diaries
// (publishing, editing, deleting, the diary list) and the multi-file upload of the article editor.
package com.solmerel.memories.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

final class WritingApi {

    private WritingApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        Articles data = store.articles;

        // Repeated multipart parts "files" → [UploadFileRespBean] in the order sent.
        s.route("POST", "/api/oss/upload_multi", r -> {
            JsonArray out = new JsonArray();
            for (ReportApi.Upload u : ReportApi.fileParts(r, "files")) {
                out.add(ReportApi.saved(s, u));
            }
            return out;
        });

        // {articleId?, addr, bgFont, bgImgResId, bgMusicResId, content (JSON pages), heirloomTime,
        // heirloomWeather, memorialId, readRight, title}: without articleId a new community article,
        // with it an edit of one's own article or diary.
        s.route("POST", "/api/article/community/save", r -> {
            Articles.Article a;
            if (r.has("articleId")) {
                a = data.article(r.integer("articleId", 0));
                if (a == null) {
                    throw AccountApi.fail("文章不存在或已删除");
                }
                if (a.userId != r.user.userId) {
                    throw AccountApi.fail("只能编辑自己的文章");
                }
                fill(s, a, r);
            } else {
                a = create(s, r);
                a.memorialId = r.integer("memorialId", 0);
            }
            return true;
        });
        // A new diary: the same body, heirloomTime the day written about, heirloomWeather.
        s.route("POST", "/api/article/heirloom/save", r -> {
            Articles.Article a = create(s, r);
            a.diary = true;
            a.readRight = 3;
            return true;
        });
        // My diaries, newest first: HomeArticleBean.
        s.route("GET", "/api/article/heirloom/list", r -> {
            List<JsonElement> items = new ArrayList<>();
            for (int i = data.articles.size() - 1; i >= 0; i--) {
                Articles.Article a = data.articles.get(i);
                if (a.diary && a.userId == r.user.userId) {
                    items.add(ArticleApi.item(store, a, r.user));
                }
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });
        // {articleId}: one's own article or diary, with its comments and replies.
        s.route("POST", "/api/article/remove", r -> {
            Articles.Article a = data.article(r.integer("articleId", 0));
            if (a == null) {
                throw AccountApi.fail("文章不存在或已删除");
            }
            if (a.userId != r.user.userId) {
                throw AccountApi.fail("只能删除自己的文章");
            }
            data.articles.remove(a);
            data.comments.removeIf(c -> c.articleId == a.id);
            data.replies.removeIf(x -> x.articleId == a.id);
            return null;
        });
    }

    static Articles.Article create(StubServer s, StubServer.Request r) throws StubServer.ApiException {
        Store store = s.store;
        Articles.Article a = new Articles.Article();
        a.id = store.newId();
        a.userId = r.user.userId;
        a.createTime = store.timestamp();
        a.articleContent.id = store.newId();
        a.articleContent.userId = a.userId;
        a.articleContent.createTime = a.createTime;
        fill(s, a, r);
        store.articles.articles.add(a);
        return a;
    }

    /** Checks the body and writes it into a (its content, background, music, font and settings). */
    private static void fill(StubServer s, Articles.Article a, StubServer.Request r) throws StubServer.ApiException {
        Store store = s.store;
        String title = r.required("title", "请填写标题");
        String content = r.has("content") ? r.str("content") : "[]";
        JsonElement pages;
        try {
            pages = JsonParser.parseString(content);
        } catch (RuntimeException e) {
            throw AccountApi.fail("内容格式错误");
        }
        if (!pages.isJsonArray() || pages.getAsJsonArray().size() == 0) {
            throw AccountApi.fail("您还没有发布内容");
        }
        Resources.Resource bg = resource(store, r, "bgImgResId", Resources.PIC);
        Resources.Resource music = resource(store, r, "bgMusicResId", Resources.MUSIC);
        if (bg != null && bg.grade > r.user.grade) {
            throw AccountApi.fail("请先升级会员等级哦");
        }
        a.readRight = Math.min(Math.max(r.integer("readRight", a.readRight), 1), 3);
        a.addr = r.has("addr") ? r.str("addr") : "";
        if (r.has("heirloomTime")) {
            a.heirloomTime = r.str("heirloomTime");
        }
        if (r.has("heirloomWeather")) {
            a.heirloomWeather = r.str("heirloomWeather");
        }
        a.updateTime = store.timestamp();
        Articles.Content c = a.articleContent;
        c.title = title;
        c.content = pages.toString();
        c.bgFont = r.has("bgFont") ? r.str("bgFont") : "";
        c.bgImgResId = bg == null ? 0 : bg.id;
        c.bgImgUrl = bg == null ? "" : Resources.url(s, bg);
        c.bgMusicResId = music == null ? 0 : music.id;
        c.bgMusicUrl = music == null ? "" : Resources.url(s, music);
        c.updateTime = a.updateTime;
    }

    /** The resource a body names by id ("" or 0: none), which must be of type. */
    private static Resources.Resource resource(Store store, StubServer.Request r, String name, int type)
            throws StubServer.ApiException {
        int id = r.integer(name, 0);
        if (id == 0) {
            return null;
        }
        Resources.Resource x = store.resources.resource(id);
        if (x == null || x.type != type) {
            throw AccountApi.fail("素材不存在");
        }
        return x;
    }
}
