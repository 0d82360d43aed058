// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus 5.x), which is not served here: only the members this app and the TUIKit stand-in call.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    // Result codes of friend operations.
    static final int ERR_SVR_FRIENDSHIP_INVALID_PARAMETERS = 30001;
    static final int ERR_SVR_FRIENDSHIP_IN_SELF_BLACKLIST = 30515;
    static final int ERR_SVR_FRIENDSHIP_IN_PEER_BLACKLIST = 30525;

    V2TIMFriendshipManager() {
    }

    /**
     * Every user here accepts requests without confirmation, so a request makes both users
     * friends at once, unless they already are or a blacklist stands in the way.
     */
    public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
        String peer = application.getUserID();
        int code;
        String info;
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            V2TIMManager.Account me = manager.self();
            if (me == null) {
                callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            String myID = me.profile.getUserID();
            if (peer == null || peer.isEmpty() || peer.equals(myID)) {
                callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "invalid userID");
                return;
            }
            // Any peer ID gets an account made on the spot, so a request to a user who never
            // logged in succeeds here, where the SDK fails the request for an account that does
            // not exist.
            V2TIMManager.Account other = manager.account(peer);
            if (me.friends.containsKey(peer)) {
                code = ERR_SVR_FRIENDSHIP_INVALID_PARAMETERS;
                info = "Err_SNS_FriendAdd_Friend_Exist";
            } else if (me.blackList.containsKey(peer)) {
                code = ERR_SVR_FRIENDSHIP_IN_SELF_BLACKLIST;
                info = "Err_SNS_FriendAdd_Peer_In_Your_BlackList";
            } else if (other.blackList.containsKey(myID)) {
                code = ERR_SVR_FRIENDSHIP_IN_PEER_BLACKLIST;
                info = "Err_SNS_FriendAdd_You_Are_In_Peer_BlackList";
            } else {
                V2TIMFriendInfo mine = new V2TIMFriendInfo();
                mine.setUserID(peer);
                mine.setFriendRemark(application.getFriendRemark());
                me.friends.put(peer, mine);
                V2TIMFriendInfo theirs = new V2TIMFriendInfo();
                theirs.setUserID(myID);
                other.friends.put(myID, theirs);
                code = 0;
                info = "OK";
            }
        }
        callback.onSuccess(new V2TIMFriendOperationResult(peer, code, info));
    }

    public void setFriendInfo(V2TIMFriendInfo info, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            V2TIMManager.Account me = manager.self();
            if (me == null) {
                V2TIMManager.notLoggedIn(callback);
                return;
            }
            V2TIMFriendInfo friend = me.friends.get(info.getUserID());
            if (friend == null) {
                if (callback != null) {
                    callback.onError(ERR_SVR_FRIENDSHIP_INVALID_PARAMETERS, "not a friend: " + info.getUserID());
                }
                return;
            }
            // Only the remark is applied. The conversation's showName changes only for a non-empty
            // remark, so clearing a remark keeps the old name here, where the SDK falls back to
            // the nickname.
            friend.setFriendRemark(info.getFriendRemark());
            V2TIMConversation conversation = me.conversations.get("c2c_" + info.getUserID());
            if (conversation != null && info.getFriendRemark() != null && !info.getFriendRemark().isEmpty()) {
                conversation.showName = info.getFriendRemark();
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        list(false, callback);
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        list(true, callback);
    }

    private void list(boolean black, V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        List<V2TIMFriendInfo> result;
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            V2TIMManager.Account me = manager.self();
            if (me == null) {
                callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            result = new ArrayList<>((black ? me.blackList : me.friends).values());
        }
        callback.onSuccess(result);
    }
}
