// Stand-in for TUIKit (com.tencent.imsdk:tuikit 5.1.x, package com.tencent.qcloud.tim.uikit), which is not served here: only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.DraftInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Loads and changes the logged-in user's conversations and keeps the total unread count. */
public class ConversationManagerKit {
    private static final String TAG = ConversationManagerKit.class.getSimpleName();
    private static final int PAGE_COUNT = 100;
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final List<MessageUnreadWatcher> unreadWatchers = new CopyOnWriteArrayList<>();
    // Shown conversation lists, reloaded whenever a conversation changes.
    private final List<ConversationListLayout> shownLists = new CopyOnWriteArrayList<>();
    private boolean listening;
    private int unreadTotal;

    private ConversationManagerKit() {
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (listening) {
            return;
        }
        listening = true;
        // Any new or changed conversation reloads the first page for the unread count and for
        // every shown list. TUIKit instead merges only the changed conversations into the list it
        // holds.
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                refresh();
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                refresh();
            }
        });
    }

    /** Recounts the unread messages and reloads the shown lists. */
    public void refresh() {
        loadConversation(0, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                int total = 0;
                for (ConversationInfo info : (List<ConversationInfo>) data) {
                    total += info.getUnRead();
                }
                updateUnreadTotal(total);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                updateUnreadTotal(0);
            }
        });
        for (ConversationListLayout list : shownLists) {
            list.loadConversation(0);
        }
    }

    void addShownList(ConversationListLayout list) {
        if (!shownLists.contains(list)) {
            shownLists.add(list);
        }
    }

    void removeShownList(ConversationListLayout list) {
        shownLists.remove(list);
    }

    /** The conversations from position nextSeq on, as a List of ConversationInfo. */
    public void loadConversation(long nextSeq, final IUIKitCallBack callBack) {
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_COUNT, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<ConversationInfo> infos = new ArrayList<>();
                for (V2TIMConversation conversation : result.getConversationList()) {
                    infos.add(toConversationInfo(conversation));
                }
                callBack.onSuccess(infos);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(TAG, code, desc);
            }
        });
    }

    private static ConversationInfo toConversationInfo(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        boolean group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setConversationId(conversation.getConversationID());
        info.setGroup(group);
        info.setId(group ? conversation.getGroupID() : conversation.getUserID());
        info.setGroupType(conversation.getGroupType());
        info.setTitle(conversation.getShowName());
        info.setIconUrl(conversation.getFaceUrl());
        info.setUnRead(conversation.getUnreadCount());
        info.setTop(conversation.isPinned());
        if (conversation.getLastMessage() != null) {
            info.setLastMessage(MessageInfoUtil.TIMMessage2MessageInfo(conversation.getLastMessage()));
            info.setLastMessageTime(conversation.getLastMessage().getTimestamp());
        }
        if (conversation.getDraftText() != null) {
            DraftInfo draft = new DraftInfo();
            draft.setDraftText(conversation.getDraftText());
            draft.setDraftTime(conversation.getDraftTimestamp());
            info.setDraft(draft);
        }
        return info;
    }

    /** Pins the conversation, or unpins a pinned one. */
    public void setConversationTop(final ConversationInfo conversation, final IUIKitCallBack callBack) {
        final boolean top = !conversation.isTop();
        V2TIMManager.getConversationManager().pinConversation(conversation.getConversationId(), top, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                conversation.setTop(top);
                if (callBack != null) {
                    callBack.onSuccess(conversation);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) {
                    callBack.onError(TAG, code, desc);
                }
            }
        });
    }

    /** Deletes the conversation and its messages; index is its place in the shown list. */
    public void deleteConversation(int index, ConversationInfo conversation) {
        V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                refresh();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** Deletes the conversation's messages but keeps the conversation. */
    public void clearConversationMessage(int index, ConversationInfo conversation) {
        if (conversation.isGroup()) {
            V2TIMManager.getMessageManager().clearGroupHistoryMessage(conversation.getId(), null);
        } else {
            V2TIMManager.getMessageManager().clearC2CHistoryMessage(conversation.getId(), null);
        }
    }

    /** Forgets the shown conversations and the unread count, as after logging out. */
    public void destroyConversation() {
        updateUnreadTotal(0);
        for (ConversationListLayout list : shownLists) {
            list.clear();
        }
    }

    private void updateUnreadTotal(int total) {
        unreadTotal = total;
        for (MessageUnreadWatcher watcher : unreadWatchers) {
            watcher.updateUnread(total);
        }
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!unreadWatchers.contains(watcher)) {
            unreadWatchers.add(watcher);
            watcher.updateUnread(unreadTotal);
        }
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
