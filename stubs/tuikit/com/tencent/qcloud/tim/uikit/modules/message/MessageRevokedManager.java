// Stand-in for TUIKit (com.tencent.imsdk:tuikit 5.1.x, package com.tencent.qcloud.tim.uikit), which is not served here: only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;

/**
 * The SDK listener for revoke notices. Nothing in this process revokes a message, so it keeps the
 * inherited no-op handling.
 */
public class MessageRevokedManager extends V2TIMAdvancedMsgListener {
    private static final MessageRevokedManager INSTANCE = new MessageRevokedManager();

    public static MessageRevokedManager getInstance() {
        return INSTANCE;
    }
}
