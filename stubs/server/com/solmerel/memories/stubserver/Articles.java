// Stand-in for the app's backend server, which can't be had: its community articles, their comments
// and replies, kept in memory (ids come from the store).
package com.solmerel.memories.stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Accessed only under the store's lock, like the store itself. */
public class Articles {

    /** An article's body as HomeArticleItemContentBean reads it; content is the JSON array of pages. */
    public static class Content {
        public int id;
        public int userId;
        public String title = "";
        public String content = "[]";
        public String bgImgUrl = "";
        public String bgMusicUrl = "";
        public String bgFont = "";
        public int bgImgResId;
        public int bgMusicResId;
        public String createTime;
        public String updateTime;
    }

    /**
     * A community article, or a forward of one (shareStatus, with the forwarder's shareTitle and the
     * original's content). readRight: 1 everyone, 2 friends, 3 only the author.
     */
    public static class Article {
        public int id;
        public int userId;
        public int memorialId;
        public int readRight = 1;
        public String addr = "";
        public String heirloomTime = "";
        public String heirloomWeather = "";
        public String createTime;
        public String updateTime;
        public Content articleContent = new Content();
        public int wishCount;
        public int shareCount;
        public boolean shareStatus;
        public String shareTitle = "";
        public String shareContent = "";
        transient Integer sharedFrom;
        /** A diary (光阴日记): listed only by /api/article/heirloom/list, never in the community. */
        public transient boolean diary;
        transient final Set<Integer> likers = new HashSet<>();
        /** Collectors, in the order they collected: userId → the collect entry. */
        transient final Map<Integer, Collect> collects = new LinkedHashMap<>();
    }

    /** A collection entry as HomeCollectBean reads it (the article is added when listed). */
    public static class Collect {
        public int id;
        public int userId;
        public int articleId;
        public String createTime;
    }

    /** A comment on an article, as CommentRespBean reads it (user fields are added when listed). */
    public static class Comment {
        public int id;
        public int articleId;
        public int userId;
        public String content;
        public String createTime;
        transient final Set<Integer> likers = new HashSet<>();
    }

    /** A reply to a comment, maybe to another reply of it, as ArticleCommentReplyContentBean reads it. */
    public static class Reply {
        public int id;
        public int articleId;
        public int commentId;
        public int userId;
        public Integer targetReplyId;
        public String content;
        public String createTime;
        transient final Set<Integer> likers = new HashSet<>();
    }

    public final List<Article> articles = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Reply> replies = new ArrayList<>();

    /** A new public community article of author with a title and one text page, as publishing saves it. */
    public Article add(Store store, Store.User author, String title, String text) {
        Article a = new Article();
        a.id = store.newId();
        a.userId = author.userId;
        a.createTime = store.timestamp();
        a.updateTime = a.createTime;
        a.articleContent.id = store.newId();
        a.articleContent.userId = author.userId;
        a.articleContent.title = title;
        a.articleContent.content = "[{\"type\":0,\"textString\":" + StubServer.GSON.toJson(text) + "}]";
        a.articleContent.createTime = a.createTime;
        a.articleContent.updateTime = a.createTime;
        articles.add(a);
        return a;
    }

    /** u collects a (once; a second collect keeps the first entry). */
    public void collect(Store store, Article a, Store.User u) {
        if (!a.collects.containsKey(u.userId)) {
            Collect c = new Collect();
            c.id = store.newId();
            c.userId = u.userId;
            c.articleId = a.id;
            c.createTime = store.timestamp();
            a.collects.put(u.userId, c);
        }
    }

    public Article article(int id) {
        for (Article a : articles) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    public Comment comment(int id) {
        for (Comment c : comments) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    public Reply reply(int id) {
        for (Reply r : replies) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    public int commentCount(int articleId) {
        int n = 0;
        for (Comment c : comments) {
            if (c.articleId == articleId) {
                n++;
            }
        }
        return n;
    }
}
