// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus 5.x), which is not served here: only the members this app and the TUIKit stand-in call.
// The IM cloud cannot be reached: accounts, friends, groups, conversations and messages live in
// memory for this process. Callbacks are invoked synchronously on the calling thread.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    public static final String GROUP_TYPE_WORK = "Work";
    public static final String GROUP_TYPE_PUBLIC = "Public";
    public static final String GROUP_TYPE_MEETING = "Meeting";

    // Error codes of the SDK.
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SVR_GROUP_NOT_FOUND = 10010;
    static final int ERR_SVR_GROUP_ALLREADY_MEMBER = 10013;
    static final int ERR_SVR_GROUP_GROUPID_IN_USED = 10025;
    static final int ERR_USER_SIG_EXPIRED = 6206;
    static final int ERR_SVR_ACCOUNT_USERSIG_MISMATCH_ID = 70013;
    static final int ERR_SVR_ACCOUNT_USERSIG_MISMATCH_SDKAPPID = 70014;
    static final int ERR_SVR_ACCOUNT_USERSIG_CHECK_FAILED = 70016;
    static final int ERR_SVR_MSG_REVOKE_TIME_LIMIT = 20016;

    /**
     * The secret key of the IM application, as the IM console gives it to the app's backend; the
     * backend stand-in signs userSigs with the same key (TLSSigAPIv2).
     */
    static final String SECRET_KEY = "memories-im-stand-in-secret-key";

    /** What the cloud keeps for one user. */
    static class Account {
        final V2TIMUserFullInfo profile = new V2TIMUserFullInfo();
        final Map<String, V2TIMFriendInfo> friends = new LinkedHashMap<>();
        final Map<String, V2TIMFriendInfo> blackList = new LinkedHashMap<>();
        final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
        final Map<String, List<V2TIMMessage>> messages = new HashMap<>();
        // Events for this user's message listeners, delivered while the user is logged in (at once,
        // or at the next login: messages, read receipts and revokes that came while away).
        final List<java.util.function.Consumer<V2TIMAdvancedMsgListener>> pending = new ArrayList<>();

        Account(String userID) {
            profile.setUserID(userID);
        }
    }

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();

    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, V2TIMGroupInfo> groups = new LinkedHashMap<>();
    final Map<String, Set<String>> groupMembers = new HashMap<>();
    private boolean initialized;
    private long sdkAppID;
    private String loginUser;
    private long msgSeq;

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    /**
     * Context and config are ignored and true comes back for any sdkAppID, where the SDK applies
     * the config's settings, such as the log level.
     */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        initialized = true;
        this.sdkAppID = sdkAppID;
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        int code = 0;
        String desc = null;
        synchronized (this) {
            if (!initialized) {
                code = ERR_SDK_NOT_INITIALIZED;
                desc = "sdk not initialized";
            } else if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
                code = ERR_INVALID_PARAMETERS;
                desc = "userID or userSig is empty";
            } else {
                desc = checkUserSig(userID, userSig);
                if (desc != null) {
                    code = desc.startsWith("expired") ? ERR_USER_SIG_EXPIRED
                            : desc.startsWith("identifier") ? ERR_SVR_ACCOUNT_USERSIG_MISMATCH_ID
                            : desc.startsWith("sdkappid") ? ERR_SVR_ACCOUNT_USERSIG_MISMATCH_SDKAPPID
                            : ERR_SVR_ACCOUNT_USERSIG_CHECK_FAILED;
                } else {
                    loginUser = userID;
                    account(userID);
                }
            }
        }
        if (callback != null) {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, desc);
            }
        }
        if (code == 0) {
            MESSAGE_MANAGER.deliverPending();
        }
    }

    /** Null when userSig is a valid, unexpired TLSSigAPIv2 ticket of userID for this app; else why not. */
    private String checkUserSig(String userID, String userSig) {
        try {
            byte[] packed = android.util.Base64.decode(userSig.replace('*', '+').replace('-', '/').replace('_', '='),
                    android.util.Base64.DEFAULT);
            java.util.zip.Inflater inflater = new java.util.zip.Inflater();
            inflater.setInput(packed);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[512];
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buf, 0, n);
            }
            inflater.end();
            org.json.JSONObject o = new org.json.JSONObject(out.toString("UTF-8"));
            String identifier = o.getString("TLS.identifier");
            long appID = o.getLong("TLS.sdkappid");
            long time = o.getLong("TLS.time");
            long expire = o.getLong("TLS.expire");
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(SECRET_KEY.getBytes("UTF-8"), "HmacSHA256"));
            String content = "TLS.identifier:" + identifier + "\nTLS.sdkappid:" + appID
                    + "\nTLS.time:" + time + "\nTLS.expire:" + expire + "\n";
            String sig = android.util.Base64.encodeToString(mac.doFinal(content.getBytes("UTF-8")), android.util.Base64.NO_WRAP);
            if (!sig.equals(o.getString("TLS.sig"))) {
                return "userSig check failed";
            }
            if (appID != sdkAppID) {
                return "sdkappid of the userSig does not match";
            }
            if (!identifier.equals(userID)) {
                return "identifier of the userSig does not match the userID";
            }
            if (System.currentTimeMillis() / 1000 > time + expire) {
                return "expired userSig";
            }
            return null;
        } catch (Exception e) {
            return "userSig check failed: " + e.getMessage();
        }
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    /**
     * Only nickname and face URL are copied from info, where the SDK updates every profile field
     * that was set on it.
     */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        synchronized (this) {
            Account me = self();
            if (me == null) {
                notLoggedIn(callback);
                return;
            }
            if (info.getNickName() != null) {
                me.profile.setNickname(info.getNickName());
            }
            if (info.getFaceUrl() != null) {
                me.profile.setFaceUrl(info.getFaceUrl());
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        String id;
        synchronized (this) {
            String me = loginUser;
            if (me == null) {
                callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (!TextUtils.isEmpty(groupID) && groups.containsKey(groupID)) {
                callback.onError(ERR_SVR_GROUP_GROUPID_IN_USED, "group id is used");
                return;
            }
            id = TextUtils.isEmpty(groupID) ? "@TGS#" + (groups.size() + 1) + Long.toString(System.currentTimeMillis(), 36) : groupID;
            V2TIMGroupInfo info = new V2TIMGroupInfo();
            info.setGroupID(id);
            info.setGroupType(groupType);
            info.setGroupName(TextUtils.isEmpty(groupName) ? id : groupName);
            info.setOwner(me);
            groups.put(id, info);
            Set<String> members = new LinkedHashSet<>();
            members.add(me);
            groupMembers.put(id, members);
        }
        callback.onSuccess(id);
    }

    /**
     * The message is ignored and the user joins any group at once, whatever its type; in the SDK a
     * Work group cannot be joined by request, and joining a Public group can wait for an admin's
     * approval.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        int code = 0;
        String desc = null;
        synchronized (this) {
            if (loginUser == null) {
                code = ERR_SDK_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (groupID == null || !groups.containsKey(groupID)) {
                code = ERR_SVR_GROUP_NOT_FOUND;
                desc = "group not found";
            } else if (!groupMembers.get(groupID).add(loginUser)) {
                code = ERR_SVR_GROUP_ALLREADY_MEMBER;
                desc = "already group member";
            }
        }
        if (callback == null) {
            return;
        }
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onError(code, desc);
        }
    }

    // ---- shared state, used by the managers ----

    synchronized Account account(String userID) {
        Account account = accounts.get(userID);
        if (account == null) {
            account = new Account(userID);
            accounts.put(userID, account);
        }
        return account;
    }

    /** The logged-in user's account, or null. */
    synchronized Account self() {
        return loginUser == null ? null : account(loginUser);
    }

    synchronized String nextMsgID() {
        msgSeq++;
        return "msg-" + System.currentTimeMillis() + "-" + msgSeq;
    }

    static void notLoggedIn(V2TIMCallback callback) {
        if (callback != null) {
            callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        }
    }
}
