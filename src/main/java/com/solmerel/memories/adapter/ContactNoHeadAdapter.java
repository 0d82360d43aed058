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
import com.solmerel.memories.widget.selection.ContactSelectionConfig;
import com.solmerel.memories.widget.selection.SelectionMode;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists contacts with no header in one of two row styles chosen by mode: with 2, rows show a
 * checkbox mirroring each bean's select flag; with any other value, including the default 1, they
 * show the add-friends label instead. Name and checkbox taps both report the row's adapter
 * position to a PositionCallback. Rows map straight to list indices, and setMode takes effect only
 * as rows are bound again.
 */
public class ContactNoHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private List<ContactBean> contacts;
    private PositionCallback listener;
    private int headerFlag;
    private SelectionMode selectionMode = SelectionMode.DEFAULT;
    private ContactSelectionConfig.SelectionSettings selectionSettings = ContactSelectionConfig.getInstance().getSelectionSettings();

    /**
     * 2 selects checkbox rows; any other value shows the add-friends label.
     */
    private int mode = 1;


    public ContactNoHeadAdapter(Context context) {
        this.context = context;
        contacts = new ArrayList<>();
    }

    /**
     * Both tap paths call the same callback with the same index.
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
        // The new contact is the last row; growing from 4 to 5 contacts notifies position 4.
        notifyItemInserted(contacts.size() - 1);
    }

    public void insertContact(ContactBean contact, int position) {
        contacts.add(position, contact);
        // No header here, so list index and adapter position match.
        notifyItemInserted(position);
    }

    public void setContacts(List<ContactBean> contacts) {
        // Contents are copied into the held list, then every row is redrawn.
        if (this.contacts.size() > 0) {
            this.contacts.clear();
        }
        this.contacts.addAll(contacts);
        notifyDataSetChanged();
    }

    public void setHeaderFlag(int headerFlag) {
        this.headerFlag = headerFlag;
    }

    public void setMode(int mode){
        // Does not notify; rows already shown change style only when they are bound again, e.g.
        // after setContacts.
        this.mode = mode;
    }

    public void setListener(PositionCallback listener){
        this.listener =listener;
    }


    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull final RecyclerView.ViewHolder h, final int position) {
        // A position beyond the list leaves the row as it was bound before.
        if (contacts == null || contacts.size() == 0 || (contacts.size() <= position)) {
            return;
        }
        NoHeadViewHolder holder = (NoHeadViewHolder) h;
        // Tapping the name and tapping the checkbox report the row's current adapter position.
        // With no listener set, taps are ignored.
        holder.nameText.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                onItemClick(current,v);
            }
        });
        holder.checkBox.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                onCheckClick(current,v);
            }
        });
        ContactBean bean = contacts.get(position);
        if (bean != null){
            // E.g. mode 2 with a selected bean shows a checked box and hides the label; mode 1
            // hides the box whatever the flag.
            if(mode==2){
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setChecked(bean.isSelect());
                holder.addFriendsText.setVisibility(View.GONE);
            }else{
                holder.addFriendsText.setVisibility(View.VISIBLE);
                holder.checkBox.setVisibility(View.GONE);
            }

            // Only the user name is shown; note names are ignored here.
            holder.nameText.setText(bean.getFriendUserName());
            GlideLoadUtils.loadCornerImage(holder.avatarImage, "https://"+bean.getFriendUserHead(), R.drawable.default_avatar, 360);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_layout, parent, false);
        return new NoHeadViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@androidx.annotation.NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams sglp = (StaggeredGridLayoutManager.LayoutParams) lp;
            // Position 0 is the first contact here, and it alone spans the full width in a
            // staggered grid.
            sglp.setFullSpan(holder.getLayoutPosition() == 0);
        }
    }

    /**
     * Looks up the views of recycle_item_layout once per holder; bind decides which are visible.
     */
    public static class NoHeadViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton checkBox;
        public final TextView nameText;
        public final ImageView avatarImage;
        public final TextView addFriendsText;

        public NoHeadViewHolder(View view) {
            super(view);
            addFriendsText = (TextView) view.findViewById(R.id.tvAddFriends);
            checkBox = view.findViewById(R.id.rbIsSelect);
            nameText = view.findViewById(R.id.tv_name);
            avatarImage = view.findViewById(R.id.iv_img);
        }
    }
}
