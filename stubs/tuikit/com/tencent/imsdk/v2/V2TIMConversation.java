// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus 5.x), which is not served here: only the members this app and the TUIKit stand-in call.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    final String conversationID;
    final int type;
    final String userID;
    final String groupID;
    String groupType;
    String showName;
    String faceUrl;
    int unreadCount;
    V2TIMMessage lastMessage;
    String draftText;
    long draftTimestamp;
    boolean pinned;
    final List<V2TIMGroupAtInfo> groupAtInfoList = new ArrayList<>();

    V2TIMConversation(int type, String peerID) {
        this.type = type;
        if (type == V2TIM_GROUP) {
            this.groupID = peerID;
            this.userID = null;
            this.conversationID = "group_" + peerID;
        } else {
            this.userID = peerID;
            this.groupID = null;
            this.conversationID = "c2c_" + peerID;
        }
        this.showName = peerID;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public String getDraftText() {
        return draftText;
    }

    public long getDraftTimestamp() {
        return draftTimestamp;
    }

    public boolean isPinned() {
        return pinned;
    }

}
