// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus 5.x), which is not served here: only the members this app and the TUIKit stand-in call.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMConversationManager {
    private V2TIMConversationListener listener;

    V2TIMConversationManager() {
    }

    public void setConversationListener(V2TIMConversationListener listener) {
        this.listener = listener;
    }

    /** Pinned conversations first, then the most recent message first. nextSeq is an offset. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all;
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            V2TIMManager.Account me = manager.self();
            if (me == null) {
                callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            all = new ArrayList<>(me.conversations.values());
            // A one-to-one conversation is named by the friend remark, else the peer's current nickname.
            for (V2TIMConversation c : all) {
                if (c.getType() == V2TIMConversation.V2TIM_C2C) {
                    V2TIMFriendInfo friend = me.friends.get(c.getUserID());
                    V2TIMManager.Account other = manager.accounts.get(c.getUserID());
                    if (friend != null && friend.getFriendRemark() != null && !friend.getFriendRemark().isEmpty()) {
                        c.showName = friend.getFriendRemark();
                    } else if (other != null && other.profile.getNickName() != null && !other.profile.getNickName().isEmpty()) {
                        c.showName = other.profile.getNickName();
                    }
                    if (other != null && other.profile.getFaceUrl() != null) {
                        c.faceUrl = other.profile.getFaceUrl();
                    }
                }
            }
        }
        Collections.sort(all, (a, b) -> {
            if (a.pinned != b.pinned) {
                return a.pinned ? -1 : 1;
            }
            return Long.compare(time(b), time(a));
        });
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = (int) Math.min((long) from + Math.max(count, 0), all.size());
        // The callback runs synchronously on the calling thread here, while the IM SDK answers
        // asynchronously, on the main thread by default.
        callback.onSuccess(new V2TIMConversationResult(to, to >= all.size(), new ArrayList<>(all.subList(from, to))));
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            V2TIMManager.Account me = manager.self();
            if (me == null) {
                V2TIMManager.notLoggedIn(callback);
                return;
            }
            me.conversations.remove(conversationID);
            me.messages.remove(conversationID);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        V2TIMConversation conversation;
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            V2TIMManager.Account me = manager.self();
            conversation = me == null ? null : me.conversations.get(conversationID);
            if (conversation != null) {
                conversation.draftText = draftText;
                conversation.draftTimestamp = draftText == null ? 0 : System.currentTimeMillis() / 1000;
            }
        }
        finish(conversation, callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMConversation conversation;
        V2TIMManager manager = V2TIMManager.getInstance();
        synchronized (manager) {
            V2TIMManager.Account me = manager.self();
            conversation = me == null ? null : me.conversations.get(conversationID);
            if (conversation != null) {
                conversation.pinned = isPinned;
            }
        }
        finish(conversation, callback);
    }

    private void finish(V2TIMConversation conversation, V2TIMCallback callback) {
        if (conversation == null) {
            if (callback != null) {
                callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "conversation not found");
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
        notifyChanged(conversation, false);
    }

    private static long time(V2TIMConversation c) {
        long t = c.lastMessage == null ? 0 : c.lastMessage.getTimestamp();
        return Math.max(t, c.draftTimestamp);
    }

    void notifyChanged(V2TIMConversation conversation, boolean isNew) {
        V2TIMConversationListener l = listener;
        if (l == null) {
            return;
        }
        List<V2TIMConversation> list = Collections.singletonList(conversation);
        if (isNew) {
            l.onNewConversation(list);
        } else {
            l.onConversationChanged(list);
        }
    }
}
