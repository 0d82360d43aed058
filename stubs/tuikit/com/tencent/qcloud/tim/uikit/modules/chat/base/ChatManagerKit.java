// Stand-in for TUIKit (com.tencent.imsdk:tuikit 5.1.x, package com.tencent.qcloud.tim.uikit), which is not served here: only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IBaseInfo;
import com.tencent.qcloud.tim.uikit.base.IBaseMessageSender;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Sends and loads the messages of the current chat through the IM SDK. */
public abstract class ChatManagerKit implements IBaseMessageSender {
    protected static final int MSG_PAGE_COUNT = 20;

    protected ChatInfo currentChatInfo;

    public void setCurrentChatInfo(ChatInfo info) {
        currentChatInfo = info;
    }

    protected abstract boolean isGroup();

    protected abstract String getTag();

    /** Sends to the current chat. */
    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        if (currentChatInfo == null) {
            if (callBack != null) {
                callBack.onError(getTag(), -1, "no current chat");
            }
            return;
        }
        sendMessage(message, null, currentChatInfo.getId(), isGroup(), false, callBack);
    }

    @Override
    public String sendMessage(IBaseInfo baseInfo, V2TIMOfflinePushInfo pushInfo, String receiver, boolean isGroup,
                              boolean onlineUserOnly, final IUIKitCallBack callBack) {
        if (!(baseInfo instanceof MessageInfo) || ((MessageInfo) baseInfo).getTimMessage() == null) {
            if (callBack != null) {
                callBack.onError(getTag(), -1, "not a message");
            }
            return null;
        }
        final MessageInfo message = (MessageInfo) baseInfo;
        message.setStatus(MessageInfo.MSG_STATUS_SENDING);
        return V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), isGroup ? null : receiver,
                isGroup ? receiver : null, V2TIMMessageManager.V2TIM_PRIORITY_DEFAULT, onlineUserOnly, pushInfo,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        MessageInfoUtil.setMessageInfoCommonAttributes(message, v2TIMMessage);
                        if (callBack != null) {
                            callBack.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        if (callBack != null) {
                            callBack.onError(getTag(), code, desc);
                        }
                    }
                });
    }

    /** Up to a page of messages older than lastMessage (or the newest), oldest first. */
    public void loadChatMessages(MessageInfo lastMessage, final IUIKitCallBack callBack) {
        if (currentChatInfo == null) {
            callBack.onError(getTag(), -1, "no current chat");
            return;
        }
        V2TIMValueCallback<List<V2TIMMessage>> cb = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                List<MessageInfo> infos = new ArrayList<>();
                for (V2TIMMessage m : v2TIMMessages) {
                    MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(m);
                    if (info != null) {
                        infos.add(info);
                    }
                }
                Collections.reverse(infos);
                callBack.onSuccess(infos);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(getTag(), code, desc);
            }
        };
        V2TIMMessage last = lastMessage == null ? null : lastMessage.getTimMessage();
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(currentChatInfo.getId(), MSG_PAGE_COUNT, last, cb);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(currentChatInfo.getId(), MSG_PAGE_COUNT, last, cb);
        }
    }

    public void markMessageAsRead() {
        if (currentChatInfo == null) {
            return;
        }
        if (isGroup()) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(currentChatInfo.getId(), null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(currentChatInfo.getId(), null);
        }
    }

    public void revokeMessage(final MessageInfo message, final IUIKitCallBack callBack) {
        V2TIMManager.getMessageManager().revokeMessage(message.getTimMessage(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                message.setStatus(MessageInfo.MSG_STATUS_REVOKE);
                callBack.onSuccess(message);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(getTag(), code, desc);
            }
        });
    }

    public void deleteMessage(final MessageInfo message, final IUIKitCallBack callBack) {
        V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(message.getTimMessage(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                message.setStatus(MessageInfo.MSG_STATUS_DELETE);
                callBack.onSuccess(message);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(getTag(), code, desc);
            }
        });
    }
}
