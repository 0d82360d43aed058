/*
 * Feeds the contacts tab list: adapter position 0 is a header with add-friend, group and blacklist
 * entries plus a new-friend badge, and each later position shows contacts[position - 1]. Header
 * taps go to the PositionListener as 0, 1 or 2, and tapping a contact opens its detail screen with
 * the friend's id. Because of the header, insert notifications are shifted by one from list
 * indices, and in a staggered grid the header spans all columns.
 */
package com.solmerel.memories.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.solmerel.memories.R;
import com.solmerel.memories.bean.ContactBean;
import com.solmerel.memories.listener.PositionListener;
import com.solmerel.memories.ui.main.activity.ChartUserInfoDetailActivity;
import com.solmerel.memories.widget.selection.ContactSelectionConfig;
import com.solmerel.memories.widget.selection.SelectionMode;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人适配器
 */
public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    public List<ContactBean> contacts;
    /**
     * Receives header entry taps; must be set before the header is tapped, since the handlers
     * below call it without a null check.
     */
    private PositionListener listener;
    private int friendAddNum;//新的朋友数量
    private SelectionMode selectionMode = SelectionMode.DEFAULT;
    private ContactSelectionConfig.SelectionSettings selectionSettings = ContactSelectionConfig.getInstance().getSelectionSettings();

    /**
     * 构造方法
     *
     * @param context  上下文
     */
    public ContactAdapter(Context context) {
        this.context = context;
        this.contacts =new ArrayList<>();
    }

    /**
     * Entries map to fixed indices: add friends 0, group 1, blacklist 2.
     */
    private void onAddFriendsClick(View v) {
        this.listener.onPosition(0);
    }
    private void onGroupClick(View v) {
        this.listener.onPosition(1);
    }
    private void onBlackListClick(View v) {
        this.listener.onPosition(2);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows it.
        return contacts.size()+1;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void addContact(ContactBean contact) {
        contacts.add(contact);
        // After the add the new contact sits at list index size - 1, which is adapter position
        // size once the header is counted; growing from 2 to 3 contacts notifies position 3.
        notifyItemInserted(contacts.size());
    }

    public void insertContact(ContactBean contact, int position) {
        contacts.add(position, contact);
        // List index position is adapter position position + 1 because of the header row.
        notifyItemInserted(position + 1);
    }

    public void setContacts(List<ContactBean> contacts) {
        // Elements are copied into the held list, so later changes to the caller's list are not
        // seen here.
        if (this.contacts.size() > 0) {
            this.contacts.clear();
        }
        this.contacts.addAll(contacts);
        notifyDataSetChanged();
    }

    public void setFriendAddNum(int friendAddNum){
        // Does not notify; the badge shows the new count only when the header is next bound.
        this.friendAddNum =friendAddNum;
    }

    public void setListener(PositionListener listener){
        this.listener =listener;
    }

    // 定义两种视图类型常量
    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;

    @Override
    public int getItemViewType(int position) {
        // 如果是第一个位置（索引0），返回TYPE_HEADER；否则返回TYPE_ITEM
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull final RecyclerView.ViewHolder h, final int position) {
        // Branches on the holder's view type, which onCreateViewHolder chose from getItemViewType.
        int itemType = h.getItemViewType();
        // 根据不同的视图类型进行适配
        if (itemType != TYPE_HEADER) {
            ContactViewHolder holder = (ContactViewHolder)h;
            holder.addFriendsText.setVisibility(View.GONE);
            // Subtracts the header row to reach the list index.
            ContactBean bean =this.contacts.get(position-1);
            if (bean!=null){
                holder.nameText.setText(TextUtils.isEmpty(bean.friendUserNameNote) ? bean.getFriendUserName() : bean.friendUserNameNote);
                if(bean.getFriendUserHead()!=null && bean.getFriendUserHead().contains("http")){
                    GlideLoadUtils.loadCornerImage(holder.avatarImage,
                            bean.getFriendUserHead(), R.drawable.default_avatar, 360);
                }else{
                    GlideLoadUtils.loadCornerImage(holder.avatarImage, "https://" + bean.getFriendUserHead(),
                            R.drawable.default_avatar, 360);
                }

            }

            // The listener is replaced on each bind and captures this bind's bean; a null bean
            // makes the tap do nothing.
            holder.friendItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean == null) {
                        return;
                    }
                    Intent intent = new Intent(context, ChartUserInfoDetailActivity.class);
                    Bundle extras = new Bundle();
                    // The friend id is sent as a string under the 'userId' key.
                    extras.putString("userId",  String.valueOf(bean.getFriendUserId()));
                    intent.putExtras(extras);
                    context.startActivity(intent);
                }
            });
        }else{
            HeaderViewHolder holder = (HeaderViewHolder)h;
            // Zero hides the badge; any other count, e.g. 3, is shown as the text '3'.
            if (friendAddNum == 0){
                holder.addNumText.setVisibility(View.GONE);
            }else {
                holder.addNumText.setVisibility(View.VISIBLE);
                holder.addNumText.setText(String.valueOf(friendAddNum));
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_tab_contacts_header, parent, false);
            // Header click handlers are wired once here at creation rather than on each bind.
            view.findViewById(R.id.rlFriendsAdd).setOnClickListener(this::onAddFriendsClick);
            view.findViewById(R.id.rlFriendsQun).setOnClickListener(this::onGroupClick);
            view.findViewById(R.id.rlFriendsBlack).setOnClickListener(this::onBlackListClick);
            return new ContactAdapter.HeaderViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_layout, parent, false);
            return new ContactAdapter.ContactViewHolder(view);
        }
    }

    @Override
    public void onViewAttachedToWindow(@androidx.annotation.NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams sglp = (StaggeredGridLayoutManager.LayoutParams) lp;
            // Only the row at layout position 0, the header, spans every column of a staggered
            // grid; other rows clear the flag.
            sglp.setFullSpan(holder.getLayoutPosition() == 0);
        }
    }

    /**
     * Holds the views of one contact row inflated from recycle_item_layout.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton checkBox;
        public final TextView nameText;
        public final ImageView avatarImage;
        public final TextView addFriendsText;
        public final LinearLayout friendItemLayout;

        public ContactViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.rbIsSelect);
            nameText = view.findViewById(R.id.tv_name);
            avatarImage = view.findViewById(R.id.iv_img);
            addFriendsText = (TextView) view.findViewById(R.id.tvAddFriends);
            friendItemLayout = view.findViewById(R.id.mFriend);
        }
    }

    /**
     * Holds only the new-friend count badge; the header's entries get their handlers in
     * onCreateViewHolder.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView addNumText;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            addNumText =  (TextView) itemView.findViewById(R.id.tvFriendsAddNum);
        }
    }
}
