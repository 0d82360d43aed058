// Stand-in for TUIKit (com.tencent.imsdk:tuikit 5.1.x, package com.tencent.qcloud.tim.uikit), which is not served here: only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/** The message list of a chat. */
public class MessageLayout extends RecyclerView {
    private final MessageListAdapter adapter = new MessageListAdapter();
    private OnPopActionClickListener popActionClickListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
        setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        adapter.setOnItemLongClickListener(listener);
        adapter.notifyDataSetChanged();
    }

    public OnItemLongClickListener getOnItemClickListener() {
        return adapter.getOnItemLongClickListener();
    }

    public void setPopActionClickListener(OnPopActionClickListener listener) {
        this.popActionClickListener = listener;
    }

    /**
     * The menu of a message: copy (text messages), delete, forward and, for one's own sent
     * messages, revoke. index is into the message list.
     */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        if (messageInfo == null || view == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), view);
        final int copy = 1;
        final int delete = 2;
        final int forward = 3;
        final int revoke = 4;
        if (messageInfo.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
            return;
        }
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            menu.getMenu().add(Menu.NONE, copy, 0, "复制");
        }
        menu.getMenu().add(Menu.NONE, delete, 1, "删除");
        if (messageInfo.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS) {
            menu.getMenu().add(Menu.NONE, forward, 2, "转发");
            if (messageInfo.isSelf()) {
                menu.getMenu().add(Menu.NONE, revoke, 3, "撤回");
            }
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (popActionClickListener == null) {
                    return false;
                }
                if (item.getItemId() == copy) {
                    popActionClickListener.onCopyClick(index, messageInfo);
                } else if (item.getItemId() == delete) {
                    popActionClickListener.onDeleteMessageClick(index, messageInfo);
                } else if (item.getItemId() == forward) {
                    popActionClickListener.onForwardMessageClick(index, messageInfo);
                } else if (item.getItemId() == revoke) {
                    popActionClickListener.onRevokeMessageClick(index, messageInfo);
                }
                return true;
            }
        });
        menu.show();
    }

    public List<MessageInfo> getMessages() {
        return adapter.getData();
    }

    /** Replaces the shown messages (oldest first) and scrolls to the newest. */
    public void setMessages(List<MessageInfo> messages) {
        adapter.getData().clear();
        adapter.getData().addAll(messages);
        adapter.notifyDataSetChanged();
        scrollToEnd();
    }

    public void addMessage(MessageInfo message) {
        adapter.getData().add(message);
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
        scrollToEnd();
    }

    public void updateMessage(MessageInfo message) {
        int index = adapter.getData().indexOf(message);
        if (index >= 0) {
            adapter.notifyItemChanged(index + MessageListAdapter.HEADER_COUNT);
        }
    }

    public void removeMessage(MessageInfo message) {
        int index = adapter.getData().indexOf(message);
        if (index >= 0) {
            adapter.getData().remove(index);
            adapter.notifyItemRemoved(index + MessageListAdapter.HEADER_COUNT);
        }
    }

    public void scrollToEnd() {
        if (adapter.getItemCount() > 0) {
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    public interface OnPopActionClickListener {
        void onCopyClick(int position, MessageInfo msg);

        void onDeleteMessageClick(int position, MessageInfo msg);

        void onForwardMessageClick(int position, MessageInfo msg);

        void onRevokeMessageClick(int position, MessageInfo msg);
    }
}
