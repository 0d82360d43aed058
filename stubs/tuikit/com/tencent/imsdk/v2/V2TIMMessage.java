// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk:imsdk-plus 5.x), which is not served here: only the members this app and the TUIKit stand-in call.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.Message;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    final Message message = new Message();
    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    String nickName;
    String faceUrl;
    boolean self;
    boolean read;
    int status = V2TIM_MSG_STATUS_SENDING;

    V2TIMMessage() {
    }

    /** A receiver's copy of a sent message. */
    V2TIMMessage copyForReceiver() {
        V2TIMMessage copy = new V2TIMMessage();
        copy.message.setMsgID(message.getMsgID());
        copy.message.setSenderUserID(message.getSenderUserID());
        copy.message.setReceiverUserID(message.getReceiverUserID());
        copy.message.setGroupID(message.getGroupID());
        copy.message.setTimestamp(message.getTimestamp());
        copy.elemType = elemType;
        copy.textElem = textElem;
        copy.customElem = customElem;
        copy.imageElem = imageElem;
        copy.nickName = nickName;
        copy.faceUrl = faceUrl;
        copy.status = status;
        copy.self = false;
        copy.read = false;
        return copy;
    }

    public Message getMessage() {
        return message;
    }

    public String getMsgID() {
        return message.getMsgID();
    }

    /** Seconds, as the SDK gives it. */
    public long getTimestamp() {
        return message.getTimestamp();
    }

    public String getSender() {
        return message.getSenderUserID();
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** For a one-to-one message, the other party; null for a group message. */
    public String getUserID() {
        if (message.getGroupID() != null) {
            return null;
        }
        return self ? message.getReceiverUserID() : message.getSenderUserID();
    }

    public String getGroupID() {
        return message.getGroupID();
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    public int getStatus() {
        return status;
    }
}
