/*
 * Plugs share cards into the chat UI kit. createCommonInfoFromTimMessage turns a custom IM element
 * whose bytes parse as JSON into a ShareMessageInfo of type MSG_TYPE_SHARE. createCommonViewHolder
 * inflates a ShareViewHolder for that view type. bindCommonViewHolder accepts only that holder and
 * info pair and runs CustomMessageDraw, which parses the bytes again and passes the resulting
 * ShareMessage to ShareTIMUIController.onDraw. No parsed state is kept between these calls, and a
 * separate conversation controller supplies a fixed preview string.
 */
package com.solmerel.memories.ui.chat_help.message;

import android.content.ContentValues;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmerel.memories.R;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.demo.utils.DemoLog;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IBaseAction;
import com.tencent.qcloud.tim.uikit.base.IBaseInfo;
import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageCustomHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.List;

public class ShareMessageController implements TUIChatControllerListener {

    static class ShareViewHolder extends MessageCustomHolder {
        public ShareViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(ICustomMessageViewGroup parentLayout, MessageInfo msg, int position) {
            // Only custom elements carry the JSON share payload, so any other message is left
            // undrawn.
            if (msg.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }
            V2TIMCustomElem customElem = msg.getTimMessage().getCustomElem();
            ShareMessage shareMessage = null;
            try {
                // The payload bytes are decoded with the platform default charset, which is UTF-8
                // on Android.
                shareMessage = new Gson().fromJson(new String(customElem.getData()), ShareMessage.class);
            } catch (Exception e) {
                DemoLog.w(ContentValues.TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }

            if (shareMessage == null) {
                DemoLog.e(ContentValues.TAG, "No Custom Data: " + new String(customElem.getData()));
            } else {
                // Only a MessageBaseHolder supplies the kit's long-press listener, which onDraw
                // forwards long presses to; any other group draws nothing.
                if (parentLayout instanceof MessageBaseHolder) {
                    MessageLayout.OnItemLongClickListener onItemLongClickListener = ((MessageBaseHolder) parentLayout).getOnItemClickListener();
                    ShareTIMUIController.onDraw(parentLayout, shareMessage, position, onItemLongClickListener, msg);
                }
            }
        }
    }

    public static class ShareMessageConversationController implements TUIConversationControllerListener {
        @Override
        public CharSequence getConversationDisplayString(IBaseInfo info) {
            // Every ShareMessageInfo gets the same fixed preview text, whatever its title or type;
            // any other info gets null.
            if (!(info instanceof ShareMessageInfo)) {
                return null;
            }
            return "分享消息";
        }
    }

    /**
     * Marks an info as a share message for the instanceof checks in this file. MSG_TYPE_SHARE is
     * also the view type that createCommonViewHolder matches.
     */
    static class ShareMessageInfo extends MessageInfo {

        public static final int MSG_TYPE_SHARE = 100002;
    }

    @Override
    public boolean bindCommonViewHolder(IBaseViewHolder holder, IBaseInfo data, int position) {
        // A holder that is not a custom view group, or data that is not a share info, returns
        // false without drawing anything.
        if (!(holder instanceof ICustomMessageViewGroup)) {
            return false;
        }
        if (!(data instanceof ShareMessageInfo)) {
            return false;
        }
        ICustomMessageViewGroup customHolder = (ICustomMessageViewGroup) holder;
        MessageInfo msg = (MessageInfo) data;
        // A new draw listener is made for each bind; it reads the payload again from the TIM
        // message rather than from the stored extra.
        CustomMessageDraw myMsgDraw = new CustomMessageDraw();
        myMsgDraw.onDraw(customHolder, msg, position);
        return true;
    }

    @Override
    public List<IBaseAction> onRegisterMoreActions() {
        return null;
    }


    @Override
    public IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage timMessage) {
        MessageInfo messageInfo = null;
        switch (timMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                V2TIMCustomElem customElem = timMessage.getCustomElem();
                // A custom element with no element or no data yields a null info.
                if (customElem == null || customElem.getData() == null) {
                    break;
                }

                ShareMessage shareMessage = null;
                try {
                    shareMessage = new Gson().fromJson(new String(customElem.getData()), ShareMessage.class);
                } catch (Exception e) {
                    DemoLog.w(ContentValues.TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
                }
                // Gson maps any JSON object to a ShareMessage, even an object with no matching
                // keys, so only unparseable payloads or ones Gson maps to null are rejected here.
                if(shareMessage == null){
                    break;
                }
                messageInfo = new ShareMessageInfo();
                // The same constant that createCommonViewHolder matches as its viewType.
                messageInfo.setMsgType(ShareMessageInfo.MSG_TYPE_SHARE);
                MessageInfoUtil.setMessageInfoCommonAttributes(messageInfo, timMessage);
                // The raw JSON is kept as the extra only when the kit has an application context.
                if (TUIKit.getAppContext() != null) {
                    messageInfo.setExtra(new String(customElem.getData()));
                }
                break;
            default:
        }
        return messageInfo;
    }

    @Override
    public IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case ShareMessageInfo.MSG_TYPE_SHARE:
                // A null parent gets no holder, even for the share type.
                if (parent == null) {
                    return null;
                }
                LayoutInflater inflater = LayoutInflater.from(TUIKit.getAppContext());
                // The parent is passed with attachToRoot false so the item takes its layout params
                // from the parent but is not added to it here.
                View view = inflater.inflate(R.layout.message_adapter_item_content, parent, false);
                return new ShareViewHolder(view);
        }
        return null;
    }
}
