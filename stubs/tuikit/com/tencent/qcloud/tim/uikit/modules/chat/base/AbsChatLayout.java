// Stand-in for TUIKit (com.tencent.imsdk:tuikit 5.1.x, package com.tencent.qcloud.tim.uikit), which is not served here: only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.MessageRevokedManager;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Title bar, "@" notice, message list and input of one chat. */
public abstract class AbsChatLayout extends LinearLayout {
    public static final int FORWARD_MODE_ONE_BY_ONE = 0;

    private final TitleBarLayout titleBar;
    private final TextView atInfoLayout;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;
    private onForwardSelectActivityListener forwardSelectActivityListener;

    public AbsChatLayout(Context context) {
        this(context, null);
    }

    public AbsChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub creates the title bar, the "@" notice, the message list and the input directly in
     * code and stacks them vertically. TUIKit instead inflates its chat layout from a layout
     * resource.
     */
    public AbsChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        atInfoLayout = new TextView(context);
        atInfoLayout.setVisibility(GONE);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(atInfoLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public abstract ChatManagerKit getChatManager();

    /** Wires back navigation, sending and the message menu. */
    public void initDefault() {
        titleBar.setOnLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        inputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo msg) {
                AbsChatLayout.this.sendMessage(msg, false);
            }
        });
        messageLayout.setPopActionClickListener(new MessageLayout.OnPopActionClickListener() {
            @Override
            public void onCopyClick(int position, MessageInfo msg) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null && msg.getExtra() != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(msg.getExtra())));
                }
            }

            @Override
            public void onDeleteMessageClick(int position, final MessageInfo msg) {
                getChatManager().deleteMessage(msg, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        messageLayout.removeMessage(msg);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.toastShortMessage(errMsg);
                    }
                });
            }

            @Override
            public void onRevokeMessageClick(int position, final MessageInfo msg) {
                getChatManager().revokeMessage(msg, new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        reloadMessages();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        ToastUtil.toastShortMessage(errMsg);
                    }
                });
            }

            @Override
            public void onForwardMessageClick(int position, MessageInfo msg) {
                if (forwardSelectActivityListener != null) {
                    forwardSelectActivityListener.onStartForwardSelectActivity(FORWARD_MODE_ONE_BY_ONE,
                            new ArrayList<>(Collections.singletonList(msg)));
                }
            }
        });
    }

    /** Shows the chat: its title, draft and stored messages, and marks them read. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo == null) {
            return;
        }
        titleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        inputLayout.setGroup(chatInfo.getType() == V2TIMConversation.V2TIM_GROUP);
        if (chatInfo.getDraft() != null && !TextUtils.isEmpty(chatInfo.getDraft().getDraftText())) {
            inputLayout.getInputText().setText(chatInfo.getDraft().getDraftText());
        }
        ChatManagerKit manager = getChatManager();
        manager.setCurrentChatInfo(chatInfo);
        reloadMessages();
        manager.markMessageAsRead();
    }

    /** Shows the newest page of the chat's stored messages again. */
    void reloadMessages() {
        if (chatInfo == null) {
            return;
        }
        getChatManager().loadChatMessages(null, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                messageLayout.setMessages((List<MessageInfo>) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void sendMessage(final MessageInfo msg, boolean retry) {
        if (!retry) {
            messageLayout.addMessage(msg);
        }
        getChatManager().sendMessage(msg, retry, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                messageLayout.updateMessage(msg);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                messageLayout.updateMessage(msg);
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }

    /** Keeps the unsent text as the conversation's draft. */
    public void exitChat() {
        if (chatInfo == null) {
            return;
        }
        String text = inputLayout.getInputText().getText().toString();
        String conversationID = (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP ? "group_" : "c2c_") + chatInfo.getId();
        V2TIMManager.getConversationManager().setConversationDraft(conversationID, TextUtils.isEmpty(text) ? null : text, null);
    }

    // A message of this chat revoked by its sender is shown as revoked.
    private final MessageRevokedManager.MessageRevokeHandler revokeHandler = new MessageRevokedManager.MessageRevokeHandler() {
        @Override
        public void handleInvoke(String msgID) {
            for (MessageInfo m : messageLayout.getMessages()) {
                if (msgID.equals(m.getId())) {
                    reloadMessages();
                    return;
                }
            }
        }
    };

    // A new message of this chat is shown at once and marked read.
    private final V2TIMAdvancedMsgListener newMessageListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            boolean group = msg.getGroupID() != null;
            MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(msg);
            if (chatInfo == null || info == null || group != (chatInfo.getType() == V2TIMConversation.V2TIM_GROUP)
                    || !chatInfo.getId().equals(group ? msg.getGroupID() : msg.getUserID())) {
                return;
            }
            messageLayout.addMessage(info);
            if (group) {
                V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), null);
            } else {
                V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MessageRevokedManager.getInstance().addHandler(revokeHandler);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(newMessageListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MessageRevokedManager.getInstance().removeHandler(revokeHandler);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(newMessageListener);
        exitChat();
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public TextView getAtInfoLayout() {
        return atInfoLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public void setForwardSelectActivityListener(onForwardSelectActivityListener listener) {
        this.forwardSelectActivityListener = listener;
    }

    public interface onForwardSelectActivityListener {
        void onStartForwardSelectActivity(int forwardMode, List<MessageInfo> msgIds);
    }
}
