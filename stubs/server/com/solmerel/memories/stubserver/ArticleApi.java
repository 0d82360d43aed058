// Stand-in for the app's backend server, which can't be had: community articles (lists, search,
// detail, like, collect, blessings, forward) and their comments and replies.
package com.solmerel.memories.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Registers the community article, comment and reply routes on the StubServer; every route goes
 * through s.route and acts for r.user on the shared in-memory Store and its Articles lists. Lists
 * walk the articles from the end of the list backwards, skip diary entries and any article
 * readable() rejects, and turn each one into JSON through item() before HomeApi.page cuts out the
 * page. When hottest is set, they are re-sorted by heat, the sum of likes, collects, comments,
 * blessings and shares; the stable sort keeps ties newest first. readableArticle() gates every
 * per-article route, and unknown comment or reply ids raise NotFound. Liking, collecting,
 * commenting and replying notify the owner through MessageApi.send, and deleting a comment also
 * deletes its replies. A forward of a forward points at, and adds to the share count of, the
 * article it came from while that article still exists.
 */
final class ArticleApi {

    private ArticleApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        Articles data = store.articles;

        // Community lists, newest first (page, limit): everything the caller may read, friends' articles,
        // the most liked/commented/collected/blessed/forwarded, and one's own. HomeArticleBean.
        s.route("GET", "/api/article/community/latest/list", r ->
                list(store, r, a -> true, false));
        s.route("GET", "/api/article/community/friend/list", r ->
                list(store, r, a -> store.friendship(r.user.userId, a.userId) != null, false));
        s.route("GET", "/api/article/community/hottest/list", r ->
                list(store, r, a -> true, true));
        s.route("GET", "/api/article/community/myself/list", r ->
                list(store, r, a -> a.userId == r.user.userId, false));
        // Title, text or author name containing searchContent.
        s.route("GET", "/api/article/community/search/list", r -> {
            String term = r.required("searchContent", "请输入搜索内容");
            return list(store, r, a -> a.articleContent.title.contains(term) || a.articleContent.content.contains(term)
                    || a.shareTitle.contains(term) || store.user(a.userId).userName.contains(term), false);
        });
        // My collection, last collected first: HomeArticleCollectBean {list[{id,userId,articleId,createTime,article}]}.
        s.route("GET", "/api/article/community/collect/list", r -> {
            List<Articles.Collect> mine = new ArrayList<>();
            for (Articles.Article a : data.articles) {
                Articles.Collect c = a.collects.get(r.user.userId);
                if (c != null && readable(store, a, r.user)) {
                    mine.add(c);
                }
            }
            mine.sort(Comparator.comparingInt((Articles.Collect c) -> c.id).reversed());
            List<JsonElement> items = new ArrayList<>();
            for (Articles.Collect c : mine) {
                JsonObject o = StubServer.GSON.toJsonTree(c).getAsJsonObject();
                o.add("article", item(store, data.article(c.articleId), r.user));
                items.add(o);
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });

        s.route("GET", "/api/article/info", r -> item(store, readableArticle(store, r), r.user));

        s.route("POST", "/api/article/like", r -> {
            Articles.Article a = readableArticle(store, r);
            if (Boolean.parseBoolean(r.str("likeStatus"))) {
                if (a.likers.add(r.user.userId)) {
                    MessageApi.send(store, a.userId, r.user, MessageApi.LIKE, MessageApi.OBJECT_ARTICLE, a.id, 0, null, null);
                }
            } else {
                a.likers.remove(r.user.userId);
            }
            return true;
        });
        s.route("POST", "/api/article/collect", r -> {
            Articles.Article a = readableArticle(store, r);
            if (!Boolean.parseBoolean(r.str("collectStatus"))) {
                a.collects.remove(r.user.userId);
            } else if (!a.collects.containsKey(r.user.userId)) {
                data.collect(store, a, r.user);
                MessageApi.send(store, a.userId, r.user, MessageApi.COLLECT, MessageApi.OBJECT_ARTICLE, a.id, 0, null, null);
            }
            return true;
        });
        // Blessings go from the caller's balance to the article; not to one's own article.
        s.route("POST", "/api/article/wish", r -> {
            Articles.Article a = readableArticle(store, r);
            int count = r.integer("wishCount", 0);
            if (count <= 0) {
                throw AccountApi.fail("请选择祝福数量");
            }
            if (a.userId == r.user.userId) {
                throw AccountApi.fail("不能给自己的文章送祝福");
            }
            if (r.user.wishCount < count) {
                throw AccountApi.fail("祝福不足，请先充值");
            }
            r.user.wishCount -= count;
            a.wishCount += count;
            return true;
        });
        // Forward {articleId, addr, readRight, shareTitle}: a new article of the caller showing the
        // original's content; the original's share count goes up.
        s.route("POST", "/api/article/share", r -> {
            Articles.Article original = readableArticle(store, r);
            if (original.sharedFrom != null && data.article(original.sharedFrom) != null) {
                original = data.article(original.sharedFrom);
            }
            Articles.Article f = new Articles.Article();
            f.id = store.newId();
            f.userId = r.user.userId;
            f.readRight = Math.min(Math.max(r.integer("readRight", 1), 1), 3);
            f.addr = r.has("addr") ? r.str("addr") : "";
            f.shareStatus = true;
            f.shareTitle = r.has("shareTitle") ? r.str("shareTitle").trim() : "";
            f.shareContent = original.articleContent.title;
            f.sharedFrom = original.id;
            f.articleContent = original.articleContent;
            f.createTime = store.timestamp();
            f.updateTime = f.createTime;
            data.articles.add(f);
            original.shareCount++;
            return true;
        });

        // Comments of an article (page, limit): most liked first, or newest first. CommentRespListBean.
        s.route("GET", "/api/comment/hottest/list", r -> comments(store, r, true));
        s.route("GET", "/api/comment/latest/list", r -> comments(store, r, false));
        s.route("POST", "/api/comment/save", r -> {
            Articles.Article a = readableArticle(store, r);
            Articles.Comment c = new Articles.Comment();
            c.id = store.newId();
            c.articleId = a.id;
            c.userId = r.user.userId;
            c.content = r.required("content", "请输入评论内容");
            c.createTime = store.timestamp();
            data.comments.add(c);
            MessageApi.send(store, a.userId, r.user, MessageApi.COMMENT, MessageApi.OBJECT_ARTICLE, a.id, 0,
                    MessageApi.snapshot(c.id, a.id, c.content), null);
            return null;
        });
        // The comment's author or the article's author may delete it; its replies go with it.
        s.route("POST", "/api/comment/remove", r -> {
            Articles.Comment c = comment(store, r);
            Articles.Article a = data.article(c.articleId);
            if (c.userId != r.user.userId && (a == null || a.userId != r.user.userId)) {
                throw AccountApi.fail("只能删除自己的评论");
            }
            data.comments.remove(c);
            data.replies.removeIf(x -> x.commentId == c.id);
            return null;
        });
        s.route("POST", "/api/comment/like", r -> {
            Articles.Comment c = comment(store, r);
            setLike(c.likers, r.user.userId, r.str("likeStatus"));
            return null;
        });

        // Replies of a comment, oldest first: ArticleCommentReplyRespBean.
        s.route("GET", "/api/reply/list", r -> {
            Articles.Comment c = comment(store, r);
            List<JsonElement> items = new ArrayList<>();
            for (Articles.Reply x : data.replies) {
                if (x.commentId == c.id) {
                    items.add(reply(store, x, r.user));
                }
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });
        // {commentId, content, targetReplyId?}: a reply to the comment, or to one of its replies.
        s.route("POST", "/api/reply/save", r -> {
            Articles.Comment c = comment(store, r);
            Articles.Reply x = new Articles.Reply();
            if (r.has("targetReplyId")) {
                Articles.Reply target = data.reply(r.integer("targetReplyId", 0));
                if (target == null || target.commentId != c.id) {
                    throw AccountApi.fail("回复不存在");
                }
                x.targetReplyId = target.id;
            }
            x.id = store.newId();
            x.articleId = c.articleId;
            x.commentId = c.id;
            x.userId = r.user.userId;
            x.content = r.required("content", "请输入回复内容");
            x.createTime = store.timestamp();
            data.replies.add(x);
            Articles.Reply target = x.targetReplyId == null ? null : data.reply(x.targetReplyId);
            MessageApi.send(store, target != null ? target.userId : c.userId, r.user, MessageApi.REPLY,
                    MessageApi.OBJECT_ARTICLE, c.articleId, 0, MessageApi.snapshot(c.id, c.articleId, c.content),
                    MessageApi.snapshot(x.id, c.articleId, x.content));
            return null;
        });
        s.route("POST", "/api/reply/remove", r -> {
            Articles.Reply x = reply(store, r);
            if (x.userId != r.user.userId) {
                throw AccountApi.fail("只能删除自己的回复");
            }
            data.replies.remove(x);
            return null;
        });
        s.route("POST", "/api/reply/like", r -> {
            setLike(reply(store, r).likers, r.user.userId, r.str("likeStatus"));
            return null;
        });
    }

    /** Whether viewer may read a: its author, everyone for readRight 1, friends for 2. */
    static boolean readable(Store store, Articles.Article a, Store.User viewer) {
        return a.userId == viewer.userId || a.readRight == 1
                || (a.readRight == 2 && store.friendship(a.userId, viewer.userId) != null);
    }

    private static Articles.Article readableArticle(Store store, StubServer.Request r) throws StubServer.ApiException {
        Articles.Article a = store.articles.article(r.integer("articleId", 0));
        if (a == null) {
            throw AccountApi.fail("文章不存在或已删除");
        }
        if (!readable(store, a, r.user)) {
            throw AccountApi.fail("无权查看该文章");
        }
        return a;
    }

    private static Articles.Comment comment(Store store, StubServer.Request r) throws StubServer.ApiException {
        Articles.Comment c = store.articles.comment(r.integer("commentId", 0));
        if (c == null) {
            throw new StubServer.NotFound("评论不存在或已删除");
        }
        return c;
    }

    private static Articles.Reply reply(Store store, StubServer.Request r) throws StubServer.ApiException {
        Articles.Reply x = store.articles.reply(r.integer("replyId", 0));
        if (x == null) {
            throw new StubServer.NotFound("回复不存在或已删除");
        }
        return x;
    }

    private static void setLike(java.util.Set<Integer> likers, int userId, String status) {
        if (Boolean.parseBoolean(status)) {
            likers.add(userId);
        } else {
            likers.remove(userId);
        }
    }

    private static JsonObject list(Store store, StubServer.Request r, Predicate<Articles.Article> filter, boolean hottest)
            throws StubServer.ApiException {
        List<Articles.Article> found = new ArrayList<>();
        for (int i = store.articles.articles.size() - 1; i >= 0; i--) {
            Articles.Article a = store.articles.articles.get(i);
            if (!a.diary && readable(store, a, r.user) && filter.test(a)) {
                found.add(a);
            }
        }
        if (hottest) {
            found.sort(Comparator.comparingInt((Articles.Article a) -> -heat(store, a)));
        }
        List<JsonElement> items = new ArrayList<>();
        for (Articles.Article a : found) {
            items.add(item(store, a, r.user));
        }
        return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
    }

    private static int heat(Store store, Articles.Article a) {
        return a.likers.size() + a.collects.size() + store.articles.commentCount(a.id) + a.wishCount + a.shareCount;
    }

    /** HomeArticleItemBean: the article, its author, its counts and what viewer did to it. */
    static JsonObject item(Store store, Articles.Article a, Store.User viewer) {
        JsonObject o = StubServer.GSON.toJsonTree(a).getAsJsonObject();
        author(store, o, a.userId, viewer);
        o.addProperty("likeStatus", a.likers.contains(viewer.userId));
        o.addProperty("collectStatus", a.collects.containsKey(viewer.userId));
        o.addProperty("likeCount", a.likers.size());
        o.addProperty("collectCount", a.collects.size());
        o.addProperty("commentCount", store.articles.commentCount(a.id));
        return o;
    }

    private static void author(Store store, JsonObject o, int userId, Store.User viewer) {
        Store.User u = store.user(userId);
        Store.Friend f = store.friendship(viewer.userId, userId);
        o.addProperty("userName", u.userName);
        o.addProperty("userNameNote", f != null ? f.friendUserNameNote : "");
        o.addProperty("userHead", u.userHead);
        o.addProperty("grade", u.grade);
        o.addProperty("permanentMemberStatus", u.permanentMemberStatus);
        o.addProperty("authorStatus", u.authorStatus);
        o.addProperty("shareTaskStatus", u.shareTaskStatus);
    }

    private static JsonObject comments(Store store, StubServer.Request r, boolean hottest) throws StubServer.ApiException {
        Articles.Article a = readableArticle(store, r);
        List<Articles.Comment> found = new ArrayList<>();
        for (int i = store.articles.comments.size() - 1; i >= 0; i--) {
            if (store.articles.comments.get(i).articleId == a.id) {
                found.add(store.articles.comments.get(i));
            }
        }
        if (hottest) {
            found.sort(Comparator.comparingInt((Articles.Comment c) -> -c.likers.size()));
        }
        List<JsonElement> items = new ArrayList<>();
        for (Articles.Comment c : found) {
            JsonObject o = StubServer.GSON.toJsonTree(c).getAsJsonObject();
            author(store, o, c.userId, r.user);
            o.addProperty("likeCount", c.likers.size());
            o.addProperty("likeStatus", c.likers.contains(r.user.userId));
            // The first reply is shown under the comment.
            for (Articles.Reply x : store.articles.replies) {
                if (x.commentId == c.id) {
                    o.add("commentReplyEntity", reply(store, x, r.user));
                    break;
                }
            }
            items.add(o);
        }
        return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
    }

    private static JsonObject reply(Store store, Articles.Reply x, Store.User viewer) {
        JsonObject o = StubServer.GSON.toJsonTree(x).getAsJsonObject();
        author(store, o, x.userId, viewer);
        o.addProperty("likeCount", x.likers.size());
        o.addProperty("likeStatus", x.likers.contains(viewer.userId));
        Articles.Reply target = x.targetReplyId == null ? null : store.articles.reply(x.targetReplyId);
        if (target != null) {
            Store.User t = store.user(target.userId);
            Store.Friend f = store.friendship(viewer.userId, t.userId);
            o.addProperty("targetUserId", t.userId);
            o.addProperty("targetUserName", t.userName);
            o.addProperty("targetUserNameNote", f != null ? f.friendUserNameNote : "");
            o.addProperty("targetUserHead", t.userHead);
        }
        return o;
    }
}
