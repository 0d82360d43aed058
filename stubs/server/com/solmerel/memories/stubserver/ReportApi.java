// Stand-in for the app's backend server, which can't be had: reports of articles, comments, replies,
// halls and users, the lists of one's own reports and of reports against one, appeals, and the single
// file upload (/api/oss/upload) that report images (and other screens) use, kept in memory.
package com.solmerel.memories.stubserver;

import static com.solmerel.memories.stubserver.AccountApi.fail;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class ReportApi {

    static final int ARTICLE = 1, COMMENT = 2, REPLY = 3, HALL = 4, USER = 5;
    /** checkStatus: 1 未审核 … 4 初审成功 (the report stands; the reported user may appeal) … 6 终审成功. */
    public static final int CHECK_FIRST_UPHELD = 4;
    /** appealStatus: 1 待申诉, 2 申诉中, 3 申诉失败, 4 申诉成功. */
    static final int APPEAL_OPEN = 1, APPEAL_PENDING = 2;
    static final int MAX_TEXT_LENGTH = 100;

    /** A report as ReportListItemBean reads it (users and the reported object are added when listed). */
    public static class Report {
        public int id;
        public int objectId;
        public int objectType;
        public int violationType;
        public String violationContent;
        public int checkStatus = 1;
        public String checkContent = "";
        public int appealStatus = APPEAL_OPEN;
        public String appealContent = "";
        public int sourceUserId;
        public int targetUserId;
        public String createTime;
        public String updateTime;
    }

    /** An uploaded file, served back at its URL. */
    static class Upload {
        final String contentType;
        final byte[] bytes;
        /** The file's name as sent (its extension tells a video from a picture, as in a real OSS URL). */
        String name = "";

        Upload(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private ReportApi() {
    }

    static void register(StubServer s) {
        Store store = s.store;
        List<Report> reports = store.reports;

        // multipart "file" → UploadFileRespBean{url (without scheme: the app prepends one), urlId}.
        s.route("POST", "/api/oss/upload", r -> {
            return saved(s, fileParts(r, "file").get(0));
        });
        s.openRoute("GET", "/stub/oss", r -> {
            Upload u = store.uploads.get(r.integer("id", 0));
            if (u == null) {
                throw fail("文件不存在");
            }
            return new StubServer.Raw(u.contentType, u.bytes);
        });
        // {objectId, objectType "1".."5", violationContent JSON {imageArr,text}, violationType 1..7}.
        s.route("POST", "/api/report/save", r -> {
            int type = r.integer("objectType", 0);
            int objectId = r.integer("objectId", 0);
            int violation = r.integer("violationType", 0);
            if (violation < 1 || violation > 7) {
                throw fail("请选择举报原因");
            }
            String content = r.has("violationContent") ? r.str("violationContent") : "{}";
            JsonObject msg;
            try {
                msg = JsonParser.parseString(content).getAsJsonObject();
            } catch (RuntimeException e) {
                throw fail("举报内容格式错误");
            }
            JsonElement text = msg.get("text");
            if (text != null && text.isJsonPrimitive() && text.getAsString().length() > MAX_TEXT_LENGTH) {
                throw fail("最多输入" + MAX_TEXT_LENGTH + "字");
            }
            int target = owner(store, type, objectId);
            if (target == r.user.userId) {
                throw fail("不能举报自己");
            }
            for (Report x : reports) {
                if (x.sourceUserId == r.user.userId && x.objectType == type && x.objectId == objectId
                        && x.checkStatus == 1) {
                    throw fail("您已举报过，请等待审核");
                }
            }
            Report x = new Report();
            x.id = store.newId();
            x.objectId = objectId;
            x.objectType = type;
            x.violationType = violation;
            x.violationContent = content;
            x.sourceUserId = r.user.userId;
            x.targetUserId = target;
            x.createTime = store.timestamp();
            x.updateTime = x.createTime;
            reports.add(x);
            return new JsonObject();
        });
        // ?type=1 the caller's reports, 2 reports against the caller; newest first, paged.
        s.route("GET", "/api/report/list", r -> {
            int type = r.integer("type", 1);
            List<JsonElement> items = new ArrayList<>();
            for (int i = reports.size() - 1; i >= 0; i--) {
                Report x = reports.get(i);
                if ((type == 1 ? x.sourceUserId : x.targetUserId) == r.user.userId) {
                    items.add(item(store, x, r.user));
                }
            }
            return HomeApi.page(items, r.integer("page", 1), r.integer("limit", 10));
        });
        // {appealContent, reportId}: the reported user appeals once a first review upheld the report.
        s.route("POST", "/api/report/appeal", r -> {
            int id = r.integer("reportId", 0);
            Report x = reports.stream().filter(e -> e.id == id).findFirst().orElse(null);
            if (x == null || x.targetUserId != r.user.userId) {
                throw fail("举报记录不存在");
            }
            if (x.checkStatus != CHECK_FIRST_UPHELD || x.appealStatus != APPEAL_OPEN) {
                throw fail("当前状态不可申诉");
            }
            x.appealContent = r.required("appealContent", "请输入申诉理由");
            x.appealStatus = APPEAL_PENDING;
            x.updateTime = store.timestamp();
            return new JsonObject();
        });
    }

    /** The user a report of this object is against; refuses unknown objects. */
    private static int owner(Store store, int type, int objectId) throws StubServer.ApiException {
        switch (type) {
            case ARTICLE: {
                Articles.Article a = store.articles.article(objectId);
                if (a != null) {
                    return a.userId;
                }
                break;
            }
            case COMMENT: {
                Articles.Comment c = store.articles.comment(objectId);
                if (c != null) {
                    return c.userId;
                }
                break;
            }
            case REPLY: {
                Articles.Reply x = store.articles.reply(objectId);
                if (x != null) {
                    return x.userId;
                }
                break;
            }
            case HALL: {
                Halls.Hall h = store.halls.get(objectId);
                if (h != null) {
                    return h.userId;
                }
                break;
            }
            case USER:
                if (store.user(objectId) != null) {
                    return objectId;
                }
                break;
            default:
                throw fail("举报类型错误");
        }
        throw fail("举报对象不存在");
    }

    /** ReportListItemBean: the report, both users and the reported article/comment/reply. */
    private static JsonObject item(Store store, Report x, Store.User viewer) {
        JsonObject o = StubServer.GSON.toJsonTree(x).getAsJsonObject();
        user(store, o, "source", x.sourceUserId);
        user(store, o, "target", x.targetUserId);
        if (x.objectType == ARTICLE && store.articles.article(x.objectId) != null) {
            o.add("article", ArticleApi.item(store, store.articles.article(x.objectId), viewer));
        } else if (x.objectType == COMMENT && store.articles.comment(x.objectId) != null) {
            o.add("comment", StubServer.GSON.toJsonTree(store.articles.comment(x.objectId)));
        } else if (x.objectType == REPLY && store.articles.reply(x.objectId) != null) {
            o.add("reply", StubServer.GSON.toJsonTree(store.articles.reply(x.objectId)));
        }
        return o;
    }

    private static void user(Store store, JsonObject o, String prefix, int userId) {
        Store.User u = store.user(userId);
        o.addProperty(prefix + "UserName", u == null ? "" : u.userName);
        o.addProperty(prefix + "UserNameNote", "");
        o.addProperty(prefix + "UserHead", u == null ? "" : u.userHead);
        o.addProperty(prefix + "ReadStatus", false);
    }

    /** The part named "file" of a multipart/form-data body. */
    /** Keeps an upload and gives its UploadFileRespBean {url (without scheme), urlId}. */
    static JsonObject saved(StubServer s, Upload u) {
        int id = s.store.newId();
        s.store.uploads.put(id, u);
        JsonObject o = new JsonObject();
        o.addProperty("url", "127.0.0.1:" + s.filePort() + "/stub/oss?id=" + id
                + (u.name.isEmpty() ? "" : "&name=" + java.net.URLEncoder.encode(u.name, StandardCharsets.UTF_8)));
        o.addProperty("urlId", id);
        return o;
    }

    /** The multipart parts called name, in order (at least one). */
    static List<Upload> fileParts(StubServer.Request r, String name) throws StubServer.ApiException {
        List<Upload> found = new ArrayList<>();
        String ct = r.contentType == null ? "" : r.contentType;
        int b = ct.indexOf("boundary=");
        if (!ct.startsWith("multipart/") || b < 0) {
            throw fail("请选择文件");
        }
        byte[] boundary = ("--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.rawBody;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, boundary, headersEnd + 4);
            if (next < 0) {
                break;
            }
            if (headers.contains("name=\"" + name + "\"")) {
                String type = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                byte[] bytes = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                if (bytes.length == 0) {
                    throw fail("文件为空");
                }
                Upload u = new Upload(type, bytes);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (m.find()) {
                    u.name = m.group(1);
                }
                found.add(u);
            }
            start = next;
        }
        if (found.isEmpty()) {
            throw fail("请选择文件");
        }
        return found;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
