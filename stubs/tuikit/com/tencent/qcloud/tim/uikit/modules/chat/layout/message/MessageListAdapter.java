// Stand-in for TUIKit (com.tencent.imsdk:tuikit 5.1.x, package com.tencent.qcloud.tim.uikit), which is not served here: only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTextHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Row 0 is an empty header (where older messages load), so message i sits at position i + 1.
 * Message types that are not built in get their holder from the registered chat listeners.
 */
public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int HEADER_COUNT = 1;
    private static final int TYPE_HEADER = -99;

    private final List<MessageInfo> data = new ArrayList<>();
    private MessageLayout.OnItemLongClickListener onItemLongClickListener;

    void setOnItemLongClickListener(MessageLayout.OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    MessageLayout.OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public List<MessageInfo> getData() {
        return data;
    }

    public MessageInfo getItem(int position) {
        return position < HEADER_COUNT || position - HEADER_COUNT >= data.size() ? null : data.get(position - HEADER_COUNT);
    }

    @Override
    public int getItemCount() {
        return data.size() + HEADER_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        MessageInfo info = getItem(position);
        return info == null ? TYPE_HEADER : info.getMsgType();
    }

    private static boolean isBuiltIn(int type) {
        return type <= MessageInfo.MSG_TYPE_CUSTOM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View header = new View(parent.getContext());
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        if (!isBuiltIn(viewType)) {
            for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
                IBaseViewHolder holder = listener.createCommonViewHolder(parent, viewType);
                if (holder instanceof RecyclerView.ViewHolder) {
                    return (RecyclerView.ViewHolder) holder;
                }
            }
        }
        // In this stub every built-in type ends here with the text holder, as does any custom type
        // that no listener claims. TUIKit picks separate holders for image, audio, file and tips
        // messages.
        return MessageTextHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageInfo info = getItem(position);
        if (info == null) {
            return;
        }
        if (holder instanceof MessageBaseHolder) {
            MessageBaseHolder baseHolder = (MessageBaseHolder) holder;
            baseHolder.setOnItemClickListener(onItemLongClickListener);
            baseHolder.layoutViews(info, position);
        }
        if (!isBuiltIn(info.getMsgType()) && holder instanceof IBaseViewHolder) {
            for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
                if (listener.bindCommonViewHolder((IBaseViewHolder) holder, info, position)) {
                    break;
                }
            }
        }
    }
}
