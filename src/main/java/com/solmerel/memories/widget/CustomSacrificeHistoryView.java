/*
 * Shows two switchable lists in one panel: offering records, bound by the inner HistoryAdapter,
 * and messages, bound by SacrificeMessageAdapter. The constructor inflates the layout, wires both
 * RecyclerViews and both tab labels, and connects the close button and the empty view to the same
 * Closeable callback. setData and setMessageData copy the caller's list into the view's own list
 * before refreshing the matching adapter. setShowHistory and setShowMessage swap which list is
 * visible and which tab label gets the active colour.
 */
package com.solmerel.memories.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.SacrificeMessageAdapter;
import com.solmerel.memories.bean.MemorialGiveListRespItemBean;
import com.solmerel.memories.bean.MemorialMessageItemBean;
import com.solmerel.memories.listener.Closeable;

import java.util.ArrayList;
import java.util.List;

public class CustomSacrificeHistoryView extends RelativeLayout {

    /*显示界面*/
    private View contentView;

    /*供奉记录列表*/
    private RecyclerView historyRecycler;

    /*留言记录列表*/
    private RecyclerView messageRecycler;

    /*供奉数据列表*/
    private List<MemorialGiveListRespItemBean> historyList;

    /*留言数据列表*/
    private List<MemorialMessageItemBean> messageList;

    /*供奉记录显示TextView*/
    private final TextView historyTab;

    /*留言记录显示TextView*/
    private final TextView messageTab;

    /**
     * 供奉记录列表适配器
     */
    private HistoryAdapter historyAdapter;

    /*留言记录适配器*/
    private SacrificeMessageAdapter messageAdapter;
    
    /**
     * Optional; while it is null, the close button and the empty view do nothing.
     */
    private Closeable closeListener;

    public void setCloseListener(Closeable listener) {
        closeListener = listener;
    }

    private void onCloseClick(View v) {
        if (closeListener != null) {
            closeListener.close();
        }
    }

    /**
     * A click on the empty view closes the panel in the same way as the close button.
     */
    private void onEmptyHistoryClick(View v) {
        if (closeListener != null) {
            closeListener.close();
        }
    }

    /**
     * Tab clicks only switch visibility and colours; neither one reloads data.
     */
    private void onHistoryTabClick(View v) {
        setShowHistory();
    }

    private void onMessageTabClick(View v) {
        setShowMessage();
    }

    /**
     * 供奉记录列表视图Holder
     */
    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * 时间文字
         */
        private TextView timeText;
        /**
         * 具体供奉内容文字
         */
        private TextView contentText;
        /**
         * 供奉人
         */
        private TextView nameText;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            timeText = (TextView) itemView.findViewById(R.id.tvSacrificeHistoryTime);
            contentText = (TextView) itemView.findViewById(R.id.tvSacrificeHistoryContent);
            nameText = (TextView) itemView.findViewById(R.id.tvSacrificeHistoryName);
        }
    }

    /**
     * 供奉记录列表适配器
     */
    private class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {

        /**
         * 数据列表
         */
        private List<MemorialGiveListRespItemBean> items;

        /**
         * Starts empty, so the history list shows no rows until setData is called.
         */
        public HistoryAdapter() {
            items = new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {
            // Each row shows the creation time, the user name, and the title after a fixed
            // offering phrase, with all fields displayed exactly as received.
            MemorialGiveListRespItemBean item = items.get(position);
            holder.timeText.setText(item.createTime);
            holder.nameText.setText(item.userName);
            holder.contentText.setText(" 供奉了 " + item.title);
        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // still passed so the row's layout params are resolved against it.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_sacrifice_history_item, parent, false);
            return new HistoryViewHolder(itemView);
        }

        /**
         * 刷新数据列表
         * @param user 数据列表
         */
        public void replaceItems(List<MemorialGiveListRespItemBean> user) {
            //先清空再添加页面数据
            items.clear();
            // Clearing first makes this a full replacement into the adapter's own list, so later
            // changes to the argument do not reach it; a null argument throws from addAll.
            items.addAll(user);
            //更新数据集
            this.notifyDataSetChanged();
        }
    }

    /**
     * 刷新更新供奉数据
     * @param history 供奉数据
     */
    public void setData(List<MemorialGiveListRespItemBean> history) {
        // historyList keeps one copy, while the adapter is refreshed from the caller's list and
        // copies it again into its items.
        historyList.clear();
        historyList.addAll(history);
        //刷新供奉数据
        historyAdapter.replaceItems(history);
    }

    /**
     * 刷新更新留言数据
     * @param messages 留言数据
     */
    public void setMessageData(List<MemorialMessageItemBean> messages) {
        // The adapter receives the view's own messageList rather than the caller's list, so the
        // caller can reuse its list afterwards.
        messageList.clear();
        messageList.addAll(messages);
        //刷新留言数据
        messageAdapter.setNewInstance(messageList);
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * 设置显示供奉记录
     */
    public void setShowHistory() {
        // GONE, not INVISIBLE, so the hidden list takes no space in the layout.
        historyRecycler.setVisibility(View.VISIBLE);
        messageRecycler.setVisibility(View.GONE);

        // The active tab gets text_black and the other gets gry_ABB3BB; setShowMessage uses the
        // reverse pairing.
        historyTab.setTextColor(getResources().getColor(R.color.text_black));
        messageTab.setTextColor(getResources().getColor(R.color.gry_ABB3BB));
    }

    /**
     * 设置显示留言记录
     */
    public void setShowMessage() {
        historyRecycler.setVisibility(View.GONE);
        messageRecycler.setVisibility(View.VISIBLE);

        historyTab.setTextColor(getResources().getColor(R.color.gry_ABB3BB));
        messageTab.setTextColor(getResources().getColor(R.color.text_black));
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param attrs 属性
     * @param defStyleAttr 样式
     */
    public CustomSacrificeHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation must come first, because every findViewById below looks up children of this
        // layout.
        contentView = inflate(context, R.layout.custom_sacrifice_history_view, this);
        historyList = new ArrayList<>();
        messageList = new ArrayList<>();
        
        // Both adapters exist before any data arrives, so setData and setMessageData work as soon
        // as construction ends.
        historyAdapter = new HistoryAdapter();
        messageAdapter = new SacrificeMessageAdapter();

        //关闭供奉记录按钮监听事件
        findViewById(R.id.ivCloseHistory).setOnClickListener(v -> CustomSacrificeHistoryView.this.onCloseClick(v));

        findViewById(R.id.vHistoryEmptyView).setOnClickListener(v -> CustomSacrificeHistoryView.this.onEmptyHistoryClick(v));

        //供奉记录列表
        historyRecycler = (RecyclerView) findViewById(R.id.rcySacrificeView);
        historyRecycler.setLayoutManager(new LinearLayoutManager(context));
        historyRecycler.setAdapter(historyAdapter);

        //留言记录列表
        messageRecycler = (RecyclerView) findViewById(R.id.rcyMessage);
        messageRecycler.setLayoutManager(new LinearLayoutManager(context));
        messageRecycler.setAdapter(messageAdapter);


        // The tab fields are final, so they must be assigned here; the constructor calls neither
        // setShowHistory nor setShowMessage.
        historyTab = (TextView) findViewById(R.id.mHistoy);
        messageTab = (TextView) findViewById(R.id.mMessage);
        
        historyTab.setOnClickListener(v -> CustomSacrificeHistoryView.this.onHistoryTabClick(v));
        
        messageTab.setOnClickListener(v -> CustomSacrificeHistoryView.this.onMessageTabClick(v));

    }

    /**
     * 构造函数
     * @param context 上下文
     */
    public CustomSacrificeHistoryView(Context context) {
        // Both shorter constructors end in the three-argument one, so every path inflates and
        // wires the view.
        this(context, null);
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param attrs 属性
     */
    public CustomSacrificeHistoryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
