// Stand-in for TUIKit (com.tencent.imsdk:tuikit 5.1.x, package com.tencent.qcloud.tim.uikit), which is not served here: only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

/**
 * Shows a built-in message as its sender and text: the user's own on the right in green, the
 * other side's on the left in grey.
 */
public class MessageTextHolder extends MessageBaseHolder {
    private final TextView userView;
    private final TextView contentView;
    private final TextView statusView;

    public MessageTextHolder(View itemView) {
        super(itemView);
        LinearLayout root = (LinearLayout) itemView;
        userView = (TextView) root.getChildAt(0);
        contentView = (TextView) root.getChildAt(1);
        statusView = (TextView) root.getChildAt(2);
    }

    /**
     * Builds each row in code with only the sender name, the text and a status line, unlike
     * TUIKit's holder, which inflates a layout with avatars and a chat bubble.
     */
    public static MessageTextHolder create(ViewGroup parent) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = ScreenUtil.getPxByDp(8);
        root.setPadding(pad * 2, pad, pad * 2, pad);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView user = new TextView(parent.getContext());
        user.setTextColor(Color.GRAY);
        TextView content = new TextView(parent.getContext());
        content.setPadding(pad, pad, pad, pad);
        TextView status = new TextView(parent.getContext());
        status.setTextColor(Color.GRAY);
        // Each wraps its text, so the row's gravity puts the message on its side.
        for (TextView view : new TextView[]{user, content, status}) {
            root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new MessageTextHolder(root);
    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        ((LinearLayout) itemView).setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
        contentView.setBackgroundColor(msg.isSelf() ? 0xFF95EC69 : 0xFFE0E0E0);
        userView.setText(msg.getFromUser());
        contentView.setText(msg.getExtra() == null ? "" : String.valueOf(msg.getExtra()));
        String status = "";
        if (msg.getStatus() == MessageInfo.MSG_STATUS_SENDING) {
            status = "发送中";
        } else if (msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
            status = "发送失败";
        } else if (msg.isSelf() && !msg.isGroup() && TUIKit.getConfigs().getGeneralConfig().isShowRead()) {
            status = C2CChatManagerKit.getInstance().isPeerRead(msg) ? "已读" : "未读";
        }
        statusView.setText(status);
        statusView.setVisibility(status.isEmpty() ? View.GONE : View.VISIBLE);
        contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, position, msg);
                }
                return true;
            }
        });
        userView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onUserIconClick(v, position, msg);
                }
            }
        });
    }
}
