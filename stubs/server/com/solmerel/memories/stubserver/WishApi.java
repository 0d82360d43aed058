// Stand-in for the app's backend server, which can't be had: wishes ("寄语") beyond the home wall's
// list: the wish letter (sentence, save), blessing, boosting and deleting a wish, a wish's detail,
// and the comments and replies of wishes.
package com.solmerel.memories.stubserver;

import static com.solmerel.memories.stubserver.AccountApi.fail;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class WishApi {

    /** Blessings a user gets for writing a wish letter (WishRandomBean.wishCount, the home dialog's number). */
    static final int LETTER_BLESSINGS = 10;
    static final int MAX_WISH_LENGTH = 200;
    static final int MAX_COMMENT_LENGTH = 500;

    /** Sentences offered as the text of a new wish letter (/api/desire/sentence). */
    static final String[] SENTENCES = {
            "愿家人平安喜乐，岁岁无忧。",
            "愿思念化作星光，照亮你远行的路。",
            "愿天堂没有病痛，愿你在那边一切安好。",
            "愿所念之人，皆得安宁。",
    };

    /** A comment on a wish, as CommentRespBean reads it. */
    static class Comment {
        int id;
        int userId;
        transient int desireId;
        String content;
        int likeCount;
        String createTime;
        transient Set<Integer> likers = new HashSet<>();
    }

    /** A reply to a comment (optionally answering another reply), as CommentReplyBean reads it. */
    static class Reply {
        int id;
        int userId;
        int commentId;
        String targetReplyId;
        String content;
        int likeCount;
        String createTime;
        transient Set<Integer> likers = new HashSet<>();
    }

    private final Store store;
    private final List<Comment> comments = new ArrayList<>();
    private final List<Reply> replies = new ArrayList<>();

    private WishApi(Store store) {
        this.store = store;
    }

    static void register(StubServer s) {
        WishApi api = new WishApi(s.store);
        Store store = s.store;

        // WishRandomBean{content}: a sentence to start the letter with.
        s.route("GET", "/api/desire/sentence", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("content", SENTENCES[Integer.parseInt(store.randomDigits(1)) % SENTENCES.length]);
            return o;
        });
        // {content} → the new wish goes on the wall; the writer gets blessings. WishRandomBean.
        // informPayMember (a membership offer) is never set: membership is sold elsewhere.
        s.route("POST", "/api/desire/save", r -> {
            String content = r.required("content", "内容不能为空");
            if (content.length() > MAX_WISH_LENGTH) {
                throw fail("寄语不能超过" + MAX_WISH_LENGTH + "字");
            }
            Store.Wish w = new Store.Wish();
            w.id = store.newId();
            w.userId = r.user.userId;
            w.content = content;
            w.createTime = store.timestamp();
            store.wishes.add(w);
            r.user.wishCount += LETTER_BLESSINGS;
            JsonObject o = new JsonObject();
            o.addProperty("content", content);
            o.addProperty("wishCount", LETTER_BLESSINGS);
            o.addProperty("informPayMember", false);
            return o;
        });
        // {desireId, wishCount}: the caller gives blessings from its balance to someone else's wish.
        s.route("POST", "/api/desire/wish", r -> {
            Store.Wish w = api.wish(r);
            int count = r.integer("wishCount", 0);
            if (w.userId == r.user.userId) {
                throw fail("不可以给自己送祝福哦");
            }
            if (count <= 0) {
                throw fail("请输入正确的数量");
            }
            if (r.user.wishCount < count) {
                throw fail("祝福不足，当前祝福：" + r.user.wishCount);
            }
            r.user.wishCount -= count;
            w.giveWishCount += count;
            return true;
        });
        // {desireId}: boost ("助力") a wish, once per user.
        s.route("POST", "/api/desire/help", r -> {
            Store.Wish w = api.wish(r);
            if (!w.helpers.add(r.user.userId)) {
                throw fail("您已经助力过了");
            }
            w.helpCount++;
            return "助力成功";
        });
        // {desireId}: only the author deletes a wish; its comments and replies go with it.
        s.route("POST", "/api/desire/remove", r -> {
            Store.Wish w = api.wish(r);
            if (w.userId != r.user.userId) {
                throw fail("只能删除自己的寄语");
            }
            store.wishes.remove(w);
            for (Comment c : new ArrayList<>(api.comments)) {
                if (c.desireId == w.id) {
                    api.removeComment(c);
                }
            }
            return "删除成功";
        });
        // {messageId}: the home screen's pop-up messages are removed once shown (/cy/api/message/remove).
        s.route("POST", "/api/message/remove", r -> {
            int id = r.integer("messageId", 0);
            if (!store.messages.removeIf(m -> m.id == id && m.userId == r.user.userId)) {
                throw fail("消息不存在");
            }
            return "删除成功";
        });
        // ?desireId → WishInfo.
        s.route("GET", "/api/desire/info", r -> HomeApi.wishInfo(store, api.wish(r), r.user));

        // ?desireId&page&limit → CommentRespListBean, newest first.
        s.route("GET", "/api/comment/latest/list_of_desire", r -> {
            int desireId = api.wish(r).id;
            List<JsonElement> items = new ArrayList<>();
            for (int i = api.comments.size() - 1; i >= 0; i--) {
                Comment c = api.comments.get(i);
                if (c.desireId == desireId) {
                    items.add(api.commentJson(c, r.user));
                }
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });
        // {desireId, content}.
        s.route("POST", "/api/comment/save_of_desire", r -> {
            Store.Wish w = api.wish(r);
            Comment c = new Comment();
            c.content = api.text(r);
            c.id = store.newId();
            c.userId = r.user.userId;
            c.desireId = w.id;
            c.createTime = store.timestamp();
            api.comments.add(c);
            w.commentCount++;
            MessageApi.send(store, w.userId, r.user, MessageApi.COMMENT, MessageApi.OBJECT_WISH, 0, w.id,
                    MessageApi.snapshot(c.id, 0, c.content), null);
            return null;
        });
        // {commentId, likeStatus}.
        s.route("POST", "/api/comment/like", r -> {
            Comment c = api.comment(r.integer("commentId", 0));
            like(c.likers, r, v -> c.likeCount = v);
            return null;
        });
        // {commentId}: only its author.
        s.route("POST", "/api/comment/remove", r -> {
            Comment c = api.comment(r.integer("commentId", 0));
            if (c.userId != r.user.userId) {
                throw fail("只能删除自己的评论");
            }
            api.removeComment(c);
            return null;
        });

        // ?commentId&page&limit → ArticleCommentReplyRespBean, oldest first.
        s.route("GET", "/api/reply/list", r -> {
            Comment c = api.comment(r.integer("commentId", 0));
            List<JsonElement> items = new ArrayList<>();
            for (Reply reply : api.replies) {
                if (reply.commentId == c.id) {
                    items.add(api.replyJson(reply, r.user));
                }
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });
        // {commentId, content, targetReplyId?}: a reply to the comment, or to one of its replies.
        s.route("POST", "/api/reply/save", r -> {
            Comment c = api.comment(r.integer("commentId", 0));
            Reply reply = new Reply();
            reply.content = api.text(r);
            if (r.has("targetReplyId")) {
                Reply target = api.reply(r.integer("targetReplyId", 0));
                if (target.commentId != c.id) {
                    throw fail("回复不存在");
                }
                reply.targetReplyId = String.valueOf(target.id);
            }
            reply.id = store.newId();
            reply.userId = r.user.userId;
            reply.commentId = c.id;
            reply.createTime = store.timestamp();
            api.replies.add(reply);
            return null;
        });
        // {replyId, likeStatus}.
        s.route("POST", "/api/reply/like", r -> {
            Reply reply = api.reply(r.integer("replyId", 0));
            like(reply.likers, r, v -> reply.likeCount = v);
            return null;
        });
        // {replyId}: only its author.
        s.route("POST", "/api/reply/remove", r -> {
            Reply reply = api.reply(r.integer("replyId", 0));
            if (reply.userId != r.user.userId) {
                throw fail("只能删除自己的回复");
            }
            api.replies.remove(reply);
            return null;
        });
    }

    private Store.Wish wish(StubServer.Request r) throws StubServer.ApiException {
        Store.Wish w = wishById(r.integer("desireId", 0));
        if (w == null) {
            throw fail("寄语不存在或已删除");
        }
        return w;
    }

    private Store.Wish wishById(int id) {
        for (Store.Wish w : store.wishes) {
            if (w.id == id) {
                return w;
            }
        }
        return null;
    }

    private Comment comment(int id) throws StubServer.ApiException {
        for (Comment c : comments) {
            if (c.id == id) {
                return c;
            }
        }
        throw new StubServer.NotFound("评论不存在或已删除");
    }

    private Reply reply(int id) throws StubServer.ApiException {
        for (Reply reply : replies) {
            if (reply.id == id) {
                return reply;
            }
        }
        throw new StubServer.NotFound("回复不存在或已删除");
    }

    private String text(StubServer.Request r) throws StubServer.ApiException {
        String content = r.required("content", "内容不能为空");
        if (content.length() > MAX_COMMENT_LENGTH) {
            throw fail("内容不能超过" + MAX_COMMENT_LENGTH + "字");
        }
        return content;
    }

    private void removeComment(Comment c) {
        comments.remove(c);
        replies.removeIf(reply -> reply.commentId == c.id);
        Store.Wish w = wishById(c.desireId);
        if (w != null) {
            w.commentCount--;
        }
    }

    /** Sets or clears the caller's like (likeStatus in the body) and stores the new count. */
    private static void like(Set<Integer> likers, StubServer.Request r, java.util.function.IntConsumer count) {
        if (Boolean.parseBoolean(r.str("likeStatus"))) {
            likers.add(r.user.userId);
        } else {
            likers.remove(r.user.userId);
        }
        count.accept(likers.size());
    }

    private JsonObject commentJson(Comment c, Store.User viewer) {
        JsonObject o = StubServer.GSON.toJsonTree(c).getAsJsonObject();
        author(o, c.userId, viewer, "user");
        o.addProperty("likeStatus", c.likers.contains(viewer.userId));
        // The latest reply, shown under the comment.
        for (Reply reply : replies) {
            if (reply.commentId == c.id) {
                o.add("commentReplyEntity", replyJson(reply, viewer));
            }
        }
        return o;
    }

    private JsonObject replyJson(Reply reply, Store.User viewer) {
        JsonObject o = StubServer.GSON.toJsonTree(reply).getAsJsonObject();
        author(o, reply.userId, viewer, "user");
        if (reply.targetReplyId != null) {
            for (Reply target : replies) {
                if (String.valueOf(target.id).equals(reply.targetReplyId)) {
                    o.addProperty("targetUserId", String.valueOf(target.userId));
                    author(o, target.userId, viewer, "targetUser");
                }
            }
        }
        o.addProperty("likeStatus", reply.likers.contains(viewer.userId));
        return o;
    }

    /** prefix+Name / NameNote (the viewer's note for a friend) / Head of a user. */
    private void author(JsonObject o, int userId, Store.User viewer, String prefix) {
        Store.User u = store.user(userId);
        Store.Friend f = store.friendship(viewer.userId, userId);
        o.addProperty(prefix + "Name", u == null ? "" : u.userName);
        o.addProperty(prefix + "NameNote", f == null ? "" : f.friendUserNameNote);
        o.addProperty(prefix + "Head", u == null ? "" : u.userHead);
    }
}
