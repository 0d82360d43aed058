// Stand-in for TUIKit (com.tencent.imsdk:tuikit 5.1.x, package com.tencent.qcloud.tim.uikit), which is not served here: only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The SDK listener for revoke notices; it passes each revoked message id to the shown chats. */
public class MessageRevokedManager extends V2TIMAdvancedMsgListener {
    private static final MessageRevokedManager INSTANCE = new MessageRevokedManager();

    private final List<MessageRevokeHandler> handlers = new CopyOnWriteArrayList<>();

    public static MessageRevokedManager getInstance() {
        return INSTANCE;
    }

    @Override
    public void onRecvMessageRevoked(String msgID) {
        for (MessageRevokeHandler handler : handlers) {
            handler.handleInvoke(msgID);
        }
    }

    public void addHandler(MessageRevokeHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(MessageRevokeHandler handler) {
        handlers.remove(handler);
    }

    public interface MessageRevokeHandler {
        void handleInvoke(String msgID);
    }
}
