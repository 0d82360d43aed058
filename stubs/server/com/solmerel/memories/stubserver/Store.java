// Stand-in for the app's backend server, which can't be had: its data, kept in memory (users,
// sessions, captchas and SMS codes, wishes, messages, friends, home content). Ids are assigned here.
package com.solmerel.memories.stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.LongSupplier;

/**
 * Accessed only under its own lock (StubServer runs every handler synchronized on the store).
 * Field names of the entity classes are the JSON keys the app's beans read, so Gson writes them
 * directly; transient fields are kept back.
 */
public class Store {

    public static final long SESSION_MILLIS = 7L * 24 * 3600 * 1000;
    public static final long CAPTCHA_MILLIS = 5 * 60 * 1000;
    public static final long SMS_MILLIS = 5 * 60 * 1000;
    public static final long SMS_RESEND_MILLIS = 60 * 1000;
    public static final int SMS_MAX_TRIES = 5;

    /** A user as UserInfoBean / LoginRespInfoBean read it. */
    public static class User {
        public int userId;
        public String userNum;
        public String userName;
        public String userNameNote;
        public String userHead = "";
        public String userFullName = "";
        public int sex;
        public String birthDay = "";
        public String number = "";
        public String remark = "";
        public String addr = "";
        public int grade;
        public String gradeStartTime = "";
        public String gradeEndTime = "";
        public Boolean permanentMemberStatus = false;
        public boolean shareTaskStatus;
        public boolean authorStatus;
        public int familyReadRight = 1;
        public int wishCount;
        public int storageSize;
        public boolean showLunarStatus;
        public int userStatus = 1;
        public String userSig;
        public String openid = "";
        public String unionid = "";
        public String jpushId = "";
        public String createTime;
        public String updateTime;
        transient String passwordSalt;
        transient String passwordHash;
        transient Integer invitedBy;
        transient int shareRewardsUsed;
    }

    public static class Session {
        final int userId;
        final long expiresAt;

        Session(int userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    static class Code {
        final String code;
        final long expiresAt;
        final long sentAt;
        int tries;

        Code(String code, long sentAt, long expiresAt) {
            this.code = code;
            this.sentAt = sentAt;
            this.expiresAt = expiresAt;
        }
    }

    /** A wish ("寄语") on the home wall, as WishInfo reads it (user fields are added when listed). */
    public static class Wish {
        public int id;
        public int userId;
        public String content;
        public String createTime;
        public int wishCount;
        public int giveWishCount;
        public int helpCount;
        public int commentCount;
        transient Set<Integer> helpers = new HashSet<>();
    }

    /** A message for one user, as MessageInfoBean reads it. site: 1 community, 2 hall, 3 system, 10 home pop-up. */
    public static class Message {
        public int id;
        public int site;
        public int operateType;
        public int objectType;
        public String title = "";
        public String content = "";
        public String updateTime;
        public String sourceUserName = "";
        public String sourceUserHead = "";
        transient int userId;
        transient boolean readStatus;
        /** Who caused it and what it is about (0 = nothing): looked up when listed (MessageApi). */
        transient int sourceUserId;
        transient int articleId;
        transient int desireId;
        /** The comment / reply it is about, as they stood when it was sent. */
        transient com.google.gson.JsonObject comment;
        transient com.google.gson.JsonObject reply;
    }

    /** One direction of a friendship (each friendship is stored twice). */
    public static class Friend {
        public int id;
        public int userId;
        public int friendUserId;
        public String friendUserNameNote = "";
        public String createTime;
    }

    /** A friend request; applyStatus 1 waiting, 2 agreed, 3 refused, 4 agreed but deleted since (FriendApi). */
    public static class FriendApply {
        public int id;
        public int sourceUserId;
        public int targetUserId;
        public String content = "";
        public int applyStatus;
        public boolean readStatus;
        public String updateTime;
    }

    /** A home banner entry, as RotationListBean reads it. */
    public static class Carousel {
        public String id;
        public String title;
        public String url;
        public int objectId;
        public int objectType;
        public String objectUrl;
        public String remark;
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Code> captchas = new HashMap<>();
    final Map<String, Code> smsCodes = new HashMap<>();
    /** WeChat sign-ins waiting for a phone: our accessToken → WeChat openId. */
    final Map<String, String> pendingWechat = new HashMap<>();
    public final List<Wish> wishes = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Friend> friends = new ArrayList<>();
    public final List<FriendApply> friendApplies = new ArrayList<>();
    public final List<Carousel> carousels = new ArrayList<>();
    /** The home screen's scrolling notice (/cy/api/broadcast/list). */
    public String broadcast = "";
    /** /api/business_config flags p1..p5 and /api/service_status. */
    public final boolean[] businessFlags = new boolean[5];
    public int serviceStatus = 0;
    public String serviceStatusContent = "";

    /** Clock in ms; tests may replace it to let codes and sessions expire. */
    public LongSupplier clock = System::currentTimeMillis;
    /** Print issued captcha codes to stdout (set when run alone). */
    public boolean echo;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    public int newId() {
        return nextId++;
    }

    public long now() {
        return clock.getAsLong();
    }

    public String timestamp() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(new Date(now()));
    }

    public String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    // ---- users and sessions

    public User user(int userId) {
        return users.get(userId);
    }

    public User userByNum(String userNum) {
        for (User u : users.values()) {
            if (u.userNum.equals(userNum)) {
                return u;
            }
        }
        return null;
    }

    /** The user with this bound phone; with create, a new account is made if none has it. */
    public User userByPhone(String phone, boolean create) {
        for (User u : users.values()) {
            if (phone.equals(u.number)) {
                return u;
            }
        }
        if (!create) {
            return null;
        }
        User u = newUser();
        u.number = phone;
        return u;
    }

    public User userByOpenId(String openId) {
        for (User u : users.values()) {
            if (openId.equals(u.openid)) {
                return u;
            }
        }
        return null;
    }

    public User newUser() {
        User u = new User();
        u.userId = newId();
        u.userNum = String.valueOf(10000000 + u.userId);
        u.userName = "用户" + u.userNum;
        // The chat sign-in ticket for the 星语号, as the backend issues it for Tencent IM.
        u.userSig = ImUserSig.sign(u.userNum);
        u.createTime = timestamp();
        u.updateTime = u.createTime;
        users.put(u.userId, u);
        return u;
    }

    public void setPassword(User u, String password) {
        u.passwordSalt = randomHex(8);
        u.passwordHash = hash(u.passwordSalt + password);
    }

    public boolean checkPassword(User u, String password) {
        return u.passwordHash != null && u.passwordHash.equals(hash(u.passwordSalt + password));
    }

    private static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public String newSession(User u) {
        String token = randomHex(24);
        sessions.put(token, new Session(u.userId, now() + SESSION_MILLIS));
        return token;
    }

    public User userForToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expiresAt < now()) {
            return null;
        }
        return users.get(s.userId);
    }

    public boolean isExpiredToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        return s != null && s.expiresAt < now();
    }

    // ---- captchas (image) and SMS codes, one-time

    /** The uuid of the captcha image drawn last (tests read its code with captchaCode). */
    public volatile String lastCaptchaUuid;

    public String newCaptcha(String uuid) {
        lastCaptchaUuid = uuid;
        String code = randomDigits(4);
        captchas.put(uuid, new Code(code, now(), now() + CAPTCHA_MILLIS));
        if (echo) {
            System.out.println("captcha uuid=" + uuid + " code=" + code);
        }
        return code;
    }

    /** The code drawn in the captcha image of uuid (for tests, which cannot read the image), or null. */
    public String captchaCode(String uuid) {
        Code c = captchas.get(uuid);
        return c == null ? null : c.code;
    }

    /** Checks and uses up the image captcha of uuid; returns an error text or null when right. */
    public String useCaptcha(String uuid, String answer) {
        Code c = uuid == null ? null : captchas.remove(uuid);
        if (c == null || c.expiresAt < now()) {
            return "图形验证码已失效，请点击图片刷新";
        }
        if (answer == null || !c.code.equalsIgnoreCase(answer.trim())) {
            return "图形验证码错误，请点击图片刷新";
        }
        return null;
    }

    /** Seconds to wait before another code may go to this phone for purpose, or 0. */
    public long smsWait(String purpose, String phone) {
        Code c = smsCodes.get(purpose + ":" + phone);
        long left = c == null ? 0 : c.sentAt + SMS_RESEND_MILLIS - now();
        return left > 0 ? (left + 999) / 1000 : 0;
    }

    public String newSmsCode(String purpose, String phone) {
        String code = randomDigits(6);
        smsCodes.put(purpose + ":" + phone, new Code(code, now(), now() + SMS_MILLIS));
        return code;
    }

    /** Checks the SMS code; a right one is used up. Returns an error text or null when right. */
    public String useSmsCode(String purpose, String phone, String answer) {
        String key = purpose + ":" + phone;
        Code c = smsCodes.get(key);
        if (c == null || c.expiresAt < now() || c.tries >= SMS_MAX_TRIES) {
            return "验证码已失效，请重新获取";
        }
        if (answer == null || !c.code.equals(answer.trim())) {
            c.tries++;
            return "验证码错误";
        }
        smsCodes.remove(key);
        return null;
    }

    // ---- friends and messages

    public Friend friendship(int userId, int friendUserId) {
        for (Friend f : friends) {
            if (f.userId == userId && f.friendUserId == friendUserId) {
                return f;
            }
        }
        return null;
    }

    public Message addMessage(int userId, int site, int operateType, int objectType, String title, String content) {
        Message m = new Message();
        m.id = newId();
        m.userId = userId;
        m.site = site;
        m.operateType = operateType;
        m.objectType = objectType;
        m.title = title;
        m.content = content;
        m.updateTime = timestamp();
        messages.add(m);
        return m;
    }

    /** Community articles, their comments and replies. */
    public final Articles articles = new Articles();

    // ---- sharing the app

    /** Records that invited registered through inviter's share link (counted by /api/user/share/register_count). */
    public void registeredThroughShare(User invited, User inviter) {
        invited.invitedBy = inviter.userId;
    }

    /** Reports of content and users (ReportApi), oldest first. */
    public final List<ReportApi.Report> reports = new ArrayList<>();

    // ---- payments and app shares (PayApi, ShareApi)

    /** Membership prices, pay orders and blessing records. */
    public final Payments payments = new Payments();

    /**
     * Settles an order as paid, as the payment service's notice would, and gives what it bought.
     * Nothing in the server calls it: only tests do. False if there is no such unpaid order.
     */
    public boolean markPaid(String outTradeNo) {
        return payments.markPaid(this, outTradeNo);
    }

    /** Share requests by share code (/api/user/share/request). */
    public final Map<String, ShareApi.Share> shares = new LinkedHashMap<>();

    /** Calendar reminders of all users (CalendarApi). */
    public final List<CalendarApi.Reminder> reminders = new ArrayList<>();

    /** Online cemeteries, listing applications and the halls placed in cemeteries (CemeteryApi). */
    public final CemeteryApi.Data cemeteries = new CemeteryApi.Data();

    /** Uploaded files by urlId (/api/oss/upload, /api/oss/upload_multi), served at /stub/oss?id=. */
    final Map<Integer, ReportApi.Upload> uploads = new HashMap<>();

    /** Background pictures and music (ResourceApi), with a few seeded. */
    public final Resources resources = new Resources(this);

    // ---- the app's newest release (/api/app/version, SystemApi)

    public String androidVersion = "3.1.0";
    public String androidMinVersion = "3.0.0";
    public String androidUpdateContent = "修复已知问题\n优化消息中心";

    /** Memorial halls (MemorialApi). */
    public final Halls halls = new Halls();

    /** Families and their members (FamilyApi). */
    public final Families families = new Families();

    /** Time albums and their contents, and dynamic albums (GalleryApi). */
    public final GalleryApi.Data galleries = new GalleryApi.Data();

    /** Goods, scenes, offerings, lamps, messages and visitor records of the halls (OfferingApi, HallMessageApi). */
    public final Offerings offerings = new Offerings(this);
}
