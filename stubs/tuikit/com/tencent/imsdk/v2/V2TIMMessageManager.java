// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus 5.x), which is not served here: only the members this app and the TUIKit stand-in call.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        msg.textElem = new V2TIMTextElem();
        msg.textElem.setText(text);
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        msg.customElem = new V2TIMCustomElem();
        msg.customElem.setData(data);
        return msg;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        msg.imageElem = new V2TIMImageElem();
        msg.imageElem.setPath(imagePath);
        return msg;
    }

    /**
     * Stores the message in the sender's conversation and delivers a copy to the receiver (or to
     * every other group member), whose listeners get onRecvNewMessage while that user is logged in
     * (at once, or at the next login).
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        // priority and offlinePushInfo are ignored and the callback's onProgress is never called,
        // where the SDK uses the push info for offline notifications and reports upload progress
        // for media messages.
        V2TIMManager manager = V2TIMManager.getInstance();
        boolean group = groupID != null && !groupID.isEmpty();
        List<V2TIMConversation> changed = new ArrayList<>();
        List<Boolean> changedIsNew = new ArrayList<>();
        synchronized (manager) {
            V2TIMManager.Account me = manager.self();
            if (me == null) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                if (callback != null) {
                    callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
                return null;
            }
            // Only the group's existence is checked, not the sender's membership, where the SDK
            // refuses a message to a group the sender has not joined.
            if (group ? !manager.groups.containsKey(groupID) : (receiver == null || receiver.isEmpty())) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                if (callback != null) {
                    callback.onError(group ? V2TIMManager.ERR_SVR_GROUP_NOT_FOUND : V2TIMManager.ERR_INVALID_PARAMETERS,
                            group ? "group not found" : "receiver is empty");
                }
                return null;
            }
            String myID = me.profile.getUserID();
            message.message.setMsgID(manager.nextMsgID());
            message.message.setSenderUserID(myID);
            message.message.setReceiverUserID(group ? null : receiver);
            message.message.setGroupID(group ? groupID : null);
            message.message.setTimestamp(System.currentTimeMillis() / 1000);
            message.nickName = me.profile.getNickName();
            message.faceUrl = me.profile.getFaceUrl();
            message.self = true;
            message.read = true;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            // With onlineUserOnly set, nothing is stored and no copy goes to any other user,
            // whereas the SDK still delivers such a message to receivers who are online, only
            // without storing it or counting it as unread.
            if (!onlineUserOnly) {
                store(manager, me, message, group ? groupID : receiver, group, changed, changedIsNew);
                if (group) {
                    Set<String> members = manager.groupMembers.get(groupID);
                    for (String member : members) {
                        if (!member.equals(myID)) {
                            V2TIMMessage copy = message.copyForReceiver();
                            store(manager, manager.account(member), copy, groupID, true, null, null);
                            manager.account(member).pending.add(l -> l.onRecvNewMessage(copy));
                        }
                    }
                } else if (!receiver.equals(myID)) {
                    V2TIMMessage copy = message.copyForReceiver();
                    store(manager, manager.account(receiver), copy, myID, false, null, null);
                    manager.account(receiver).pending.add(l -> l.onRecvNewMessage(copy));
                }
            }
            if (!group && receiver.equals(myID)) {
                me.pending.add(l -> l.onRecvNewMessage(message));
            }
        }
        if (callback != null) {
            callback.onSuccess(message);
        }
        for (int i = 0; i < changed.size(); i++) {
            V2TIMManager.getConversationManager().notifyChanged(changed.get(i), changedIsNew.get(i));
        }
        deliverPending();
        return message.getMsgID();
    }

    /** Hands the logged-in user's waiting events to the listeners. */
    void deliverPending() {
        List<java.util.function.Consumer<V2TIMAdvancedMsgListener>> events;
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            V2TIMManager.Account me = manager.self();
            if (me == null) {
                return;
            }
            events = new ArrayList<>(me.pending);
            me.pending.clear();
        }
        for (java.util.function.Consumer<V2TIMAdvancedMsgListener> event : events) {
            for (V2TIMAdvancedMsgListener l : listeners) {
                event.accept(l);
            }
        }
    }

    /**
     * Revokes a message the logged-in user sent, within two minutes of sending: every copy is
     * marked revoked and its receivers get onRecvMessageRevoked.
     */
    public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        List<V2TIMConversation> changed = new ArrayList<>();
        synchronized (manager) {
            V2TIMManager.Account me = manager.self();
            if (me == null) {
                V2TIMManager.notLoggedIn(callback);
                return;
            }
            if (msg == null || !msg.self || msg.status != V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) {
                if (callback != null) {
                    callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "only a sent message of one's own can be revoked");
                }
                return;
            }
            // The limit is fixed at 120 seconds and only the sender may revoke, where the SDK
            // takes the limit from the console settings and also lets group owners and admins
            // revoke members' messages.
            if (System.currentTimeMillis() / 1000 - msg.getTimestamp() > 120) {
                if (callback != null) {
                    callback.onError(V2TIMManager.ERR_SVR_MSG_REVOKE_TIME_LIMIT, "revoke time limit exceeded");
                }
                return;
            }
            final String msgID = msg.getMsgID();
            for (V2TIMManager.Account account : manager.accounts.values()) {
                for (Map.Entry<String, List<V2TIMMessage>> e : account.messages.entrySet()) {
                    for (V2TIMMessage m : e.getValue()) {
                        if (msgID.equals(m.getMsgID())) {
                            m.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
                            if (account != me) {
                                account.pending.add(l -> l.onRecvMessageRevoked(msgID));
                            } else if (account.conversations.get(e.getKey()) != null) {
                                changed.add(account.conversations.get(e.getKey()));
                            }
                        }
                    }
                }
            }
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        for (V2TIMConversation c : changed) {
            V2TIMManager.getConversationManager().notifyChanged(c, false);
        }
        deliverPending();
    }

    private static void store(V2TIMManager manager, V2TIMManager.Account account, V2TIMMessage msg, String peer,
                              boolean group, List<V2TIMConversation> changed, List<Boolean> changedIsNew) {
        String id = (group ? "group_" : "c2c_") + peer;
        V2TIMConversation conversation = account.conversations.get(id);
        boolean isNew = conversation == null;
        if (isNew) {
            conversation = new V2TIMConversation(group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C, peer);
            if (group) {
                V2TIMGroupInfo info = manager.groups.get(peer);
                conversation.groupType = info.getGroupType();
                conversation.showName = info.getGroupName();
            } else {
                V2TIMManager.Account other = manager.accounts.get(peer);
                V2TIMFriendInfo friend = account.friends.get(peer);
                if (friend != null && friend.getFriendRemark() != null && !friend.getFriendRemark().isEmpty()) {
                    conversation.showName = friend.getFriendRemark();
                } else if (other != null && other.profile.getNickName() != null) {
                    conversation.showName = other.profile.getNickName();
                }
                if (other != null) {
                    conversation.faceUrl = other.profile.getFaceUrl();
                }
            }
            account.conversations.put(id, conversation);
        }
        List<V2TIMMessage> list = account.messages.get(id);
        if (list == null) {
            list = new ArrayList<>();
            account.messages.put(id, list);
        }
        list.add(msg);
        conversation.lastMessage = msg;
        if (!msg.self) {
            conversation.unreadCount++;
        }
        if (changed != null) {
            changed.add(conversation);
            changedIsNew.add(isNew);
        }
    }

    /** Up to count messages older than lastMsg (or the newest ones), newest first, as the SDK gives them. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("c2c_" + userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("group_" + groupID, count, lastMsg, callback);
    }

    private void history(String conversationID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> result = new ArrayList<>();
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            V2TIMManager.Account me = manager.self();
            if (me == null) {
                callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMMessage> list = me.messages.get(conversationID);
            if (list != null) {
                // lastMsg is found by object identity, since V2TIMMessage does not override
                // equals, so a message object not taken from this list gives -1 and an empty page;
                // the SDK pages from that message's place in the conversation.
                int end = lastMsg == null ? list.size() : list.indexOf(lastMsg);
                for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                    result.add(list.get(i));
                }
            }
        }
        callback.onSuccess(result);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        markRead("c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        markRead("group_" + groupID, callback);
    }

    /** Marks the conversation read; in a one-to-one chat the peer gets a read receipt. */
    private void markRead(String conversationID, V2TIMCallback callback) {
        V2TIMConversation conversation = null;
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            V2TIMManager.Account me = manager.self();
            if (me == null) {
                V2TIMManager.notLoggedIn(callback);
                return;
            }
            if (conversationID.startsWith("c2c_")) {
                String peer = conversationID.substring(4);
                if (!peer.equals(me.profile.getUserID())) {
                    V2TIMMessageReceipt receipt = new V2TIMMessageReceipt(me.profile.getUserID(), System.currentTimeMillis() / 1000);
                    manager.account(peer).pending.add(l -> l.onRecvC2CReadReceipt(java.util.Collections.singletonList(receipt)));
                }
            }
            List<V2TIMMessage> list = me.messages.get(conversationID);
            if (list != null) {
                for (V2TIMMessage m : list) {
                    m.read = true;
                }
            }
            V2TIMConversation c = me.conversations.get(conversationID);
            if (c != null && c.unreadCount != 0) {
                c.unreadCount = 0;
                conversation = c;
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
        if (conversation != null) {
            V2TIMManager.getConversationManager().notifyChanged(conversation, false);
        }
    }

    public void deleteMessageFromLocalStorage(V2TIMMessage message, V2TIMCallback callback) {
        V2TIMConversation conversation = null;
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            V2TIMManager.Account me = manager.self();
            if (me == null) {
                V2TIMManager.notLoggedIn(callback);
                return;
            }
            String peer = message.getGroupID() != null ? "group_" + message.getGroupID() : "c2c_" + message.getUserID();
            List<V2TIMMessage> list = me.messages.get(peer);
            if (list != null && list.remove(message)) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
                conversation = me.conversations.get(peer);
                if (conversation != null) {
                    conversation.lastMessage = list.isEmpty() ? null : list.get(list.size() - 1);
                }
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
        if (conversation != null) {
            V2TIMManager.getConversationManager().notifyChanged(conversation, false);
        }
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        clear("c2c_" + userID, callback);
    }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        clear("group_" + groupID, callback);
    }

    private void clear(String conversationID, V2TIMCallback callback) {
        V2TIMConversation conversation;
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            V2TIMManager.Account me = manager.self();
            if (me == null) {
                V2TIMManager.notLoggedIn(callback);
                return;
            }
            me.messages.remove(conversationID);
            conversation = me.conversations.get(conversationID);
            if (conversation != null) {
                conversation.lastMessage = null;
                conversation.unreadCount = 0;
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
        if (conversation != null) {
            V2TIMManager.getConversationManager().notifyChanged(conversation, false);
        }
    }
}
