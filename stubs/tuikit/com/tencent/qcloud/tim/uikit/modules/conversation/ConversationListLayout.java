// Stand-in for TUIKit (com.tencent.imsdk:tuikit 5.1.x, package com.tencent.qcloud.tim.uikit), which is not served here: only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.base.TUIConversationControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation list. Row 0 is the search entry (reported with a null conversation), so
 * conversation i sits at position i + 1.
 */
public class ConversationListLayout extends RecyclerView {
    private final ListAdapter adapter = new ListAdapter();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /** Loads the conversations from nextSeq on; 0 replaces the list, more appends to it. */
    public void loadConversation(final long nextSeq) {
        ConversationManagerKit.getInstance().loadConversation(nextSeq, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (nextSeq == 0) {
                    adapter.data.clear();
                }
                adapter.data.addAll((List<ConversationInfo>) data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                clear();
            }
        });
    }

    void clear() {
        adapter.data.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ConversationManagerKit.getInstance().addShownList(this);
        // Changes that came while detached (or before the window's first frame) were not pushed here.
        loadConversation(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        ConversationManagerKit.getInstance().removeShownList(this);
        super.onDetachedFromWindow();
    }

    static CharSequence displayText(ConversationInfo info) {
        if (info.getDraft() != null && info.getDraft().getDraftText() != null) {
            return "[草稿] " + info.getDraft().getDraftText();
        }
        MessageInfo last = info.getLastMessage();
        if (last == null) {
            return "";
        }
        for (TUIConversationControllerListener listener : TUIKitListenerManager.getInstance().getTUIConversationListeners()) {
            CharSequence text = listener.getConversationDisplayString(last);
            if (text != null) {
                return text;
            }
        }
        return last.getExtra() == null ? "" : String.valueOf(last.getExtra());
    }

    private class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<ConversationInfo> data = new ArrayList<>();

        @Override
        public int getItemCount() {
            return data.size() + 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row here is built in code as two plain TextViews: the title with the pin and
            // unread marks, then the last-message text. TUIKit's own rows come from its item
            // layouts and also show the avatar and the message time.
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = ScreenUtil.getPxByDp(12);
            row.setPadding(pad, pad, pad, pad);
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(parent.getContext());
            title.setTextColor(Color.BLACK);
            TextView text = new TextView(parent.getContext());
            text.setSingleLine(true);
            row.addView(title);
            row.addView(text);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            TextView title = (TextView) row.getChildAt(0);
            TextView text = (TextView) row.getChildAt(1);
            final ConversationInfo info = position == 0 ? null : data.get(position - 1);
            if (info == null) {
                title.setText("搜索");
                text.setVisibility(GONE);
            } else {
                StringBuilder sb = new StringBuilder(info.getTitle() == null ? "" : info.getTitle());
                if (info.isTop()) {
                    sb.append(" [置顶]");
                }
                if (info.getUnRead() > 0) {
                    sb.append(" (").append(info.getUnRead()).append(')');
                }
                title.setText(sb);
                text.setVisibility(VISIBLE);
                text.setText(displayText(info));
            }
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position, info);
                    }
                }
            });
            row.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.OnItemLongClick(v, position, info);
                    }
                    return true;
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo messageInfo);
    }
}
