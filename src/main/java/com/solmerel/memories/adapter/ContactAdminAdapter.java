/*
 * Lists contacts with no header, each row showing a selection checkbox that mirrors the bean's
 * select flag. Tapping the name or the checkbox reports the row's adapter position through a
 * PositionCallback. Selection state is read from the beans on bind and is not written back here.
 */
package com.solmerel.memories.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.solmerel.memories.R;
import com.solmerel.memories.bean.ContactBean;
import com.solmerel.memories.listener.PositionCallback;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactAdminAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ContactBean> contacts;
    private PositionCallback listener;

    public ContactAdminAdapter(Context context) {
        this.context = context;
        contacts = new ArrayList<>();
    }

    /**
     * Both tap paths go to the same callback with the same index, and are ignored while no
     * listener is set.
     */
    private void onItemClick(int index, View v) {
        if(this.listener!=null){
            this.listener.onPositionChanged(index);
        }
    }
    private void onCheckClick(int index, View v) {
        if(this.listener!=null){
            this.listener.onPositionChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void addContact(ContactBean contact) {
        contacts.add(contact);
        // The new contact is the last row, index size - 1; e.g. growing from 4 to 5 contacts
        // notifies position 4.
        notifyItemInserted(contacts.size() - 1);
    }

    public void insertContact(ContactBean contact, int position) {
        contacts.add(position, contact);
        // Rows map straight to list indices, so no offset is applied.
        notifyItemInserted(position);
    }

    public void setContacts(List<ContactBean> contacts) {
        // Replaces the held list's contents and redraws every row.
        if (this.contacts.size() > 0) {
            this.contacts.clear();
        }
        this.contacts.addAll(contacts);
        notifyDataSetChanged();
    }

    public void setListener(PositionCallback listener){
        this.listener =listener;
    }


    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull final RecyclerView.ViewHolder h, final int position) {
        // A position past the end leaves the recycled row showing its old content.
        if (contacts == null || contacts.size() == 0 || (contacts.size() <= position)) {
            return;
        }
        AdminViewHolder holder = (AdminViewHolder) h;
        // The callback receives the row's current adapter position at tap time.
        holder.nameText.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            // NO_POSITION means the row is no longer in the adapter, such as during removal, so
            // the tap is dropped.
            if (p != RecyclerView.NO_POSITION) onItemClick(p, v);
        });
        holder.checkBox.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (p != RecyclerView.NO_POSITION) onCheckClick(p, v);
        });
        ContactBean bean = contacts.get(position);
        if (bean != null) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // The check state comes from the bean on every bind, so a recycled row does not keep
            // another contact's check.
            holder.checkBox.setChecked(bean.isSelect());
            holder.addFriendsText.setVisibility(View.GONE);

            // Shows the user name only; note names are not used in this list.
            holder.nameText.setText(bean.getFriendUserName());
            GlideLoadUtils.loadCornerImage(holder.avatarImage, "https://" + bean.getFriendUserHead(), R.drawable.default_avatar, 360);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_layout, parent, false);
        return new AdminViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@androidx.annotation.NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams sglp = (StaggeredGridLayoutManager.LayoutParams) lp;
            // With no header here, position 0 is the first contact, which is the row made full
            // width in a staggered grid.
            sglp.setFullSpan(holder.getLayoutPosition() == 0);
        }
    }

    /**
     * Caches the row views of recycle_item_layout; the add-friends label is hidden on bind.
     */
    public static class AdminViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton checkBox;
        public final TextView nameText;
        public final ImageView avatarImage;
        public final TextView addFriendsText;

        public AdminViewHolder(View view) {
            super(view);
            addFriendsText = (TextView) view.findViewById(R.id.tvAddFriends);
            checkBox = view.findViewById(R.id.rbIsSelect);
            nameText = view.findViewById(R.id.tv_name);
            avatarImage = view.findViewById(R.id.iv_img);
        }
    }
}
