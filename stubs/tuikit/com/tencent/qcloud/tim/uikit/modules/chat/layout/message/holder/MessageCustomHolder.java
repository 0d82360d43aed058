// Stand-in for TUIKit (com.tencent.imsdk:tuikit 5.1.x, package com.tencent.qcloud.tim.uikit), which is not served here: only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Holder whose content view is supplied by a custom message drawer. The content goes into the
 * view with id msg_content_fl of the item layout, or into the item view itself when it has none.
 */
public class MessageCustomHolder extends MessageBaseHolder implements ICustomMessageViewGroup {
    private final ViewGroup msgContentFrame;

    public MessageCustomHolder(View itemView) {
        super(itemView);
        int id = itemView.getResources().getIdentifier("msg_content_fl", "id", itemView.getContext().getPackageName());
        View frame = id != 0 ? itemView.findViewById(id) : null;
        if (frame instanceof ViewGroup) {
            msgContentFrame = (ViewGroup) frame;
        } else {
            msgContentFrame = itemView instanceof ViewGroup ? (ViewGroup) itemView : null;
        }
    }

    @Override
    public void addMessageContentView(View view) {
        if (view == null || msgContentFrame == null) {
            return;
        }
        msgContentFrame.removeAllViews();
        msgContentFrame.addView(view);
    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, position, msg);
                }
                return true;
            }
        });
    }
}
