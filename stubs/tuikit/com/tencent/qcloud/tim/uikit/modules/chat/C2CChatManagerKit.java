// Stand-in for TUIKit (com.tencent.imsdk:tuikit 5.1.x, package com.tencent.qcloud.tim.uikit), which is not served here: only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class C2CChatManagerKit extends ChatManagerKit {
    private static final String TAG = C2CChatManagerKit.class.getSimpleName();
    private static final C2CChatManagerKit INSTANCE = new C2CChatManagerKit();

    // userID -> time (seconds) up to which that user has read this user's messages
    private final Map<String, Long> peerReadTime = new HashMap<>();

    private C2CChatManagerKit() {
    }

    public static C2CChatManagerKit getInstance() {
        return INSTANCE;
    }

    @Override
    protected boolean isGroup() {
        return false;
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    /** Records how far each peer has read. */
    public void onReadReport(List<V2TIMMessageReceipt> receiptList) {
        if (receiptList == null) {
            return;
        }
        synchronized (peerReadTime) {
            for (V2TIMMessageReceipt receipt : receiptList) {
                Long old = peerReadTime.get(receipt.getUserID());
                if (old == null || old < receipt.getTimestamp()) {
                    peerReadTime.put(receipt.getUserID(), receipt.getTimestamp());
                }
            }
        }
    }

    /** Whether the peer of the current chat has read this message of the logged-in user. */
    public boolean isPeerRead(MessageInfo message) {
        if (currentChatInfo == null || !message.isSelf()) {
            return false;
        }
        synchronized (peerReadTime) {
            Long time = peerReadTime.get(currentChatInfo.getId());
            return time != null && message.getMsgTime() <= time;
        }
    }
}
