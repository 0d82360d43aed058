/*
 * Binds guestbook messages, showing avatar, content, creation time and user name. A delete icon is
 * shown to admins and to the author of each message. setCurrentUser must be called before rows
 * bind, because convert calls equals on currentUserId when the viewer is not an admin. A
 * decoration view alternates by row position.
 */
package com.solmerel.memories.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.MemorialMessageItemBean;
import com.solmerel.memories.utils.ChineseTextUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import org.jetbrains.annotations.NotNull;

public class MemorialMessageAdapter extends BaseQuickAdapter<MemorialMessageItemBean, BaseViewHolder> {
    private String currentUserId;
    private boolean isAdmin;

    public MemorialMessageAdapter() {
        super(R.layout.activity_memorial_message_item, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MemorialMessageItemBean item) {

        // Even positions (0, 2, …) hide ivView and odd positions show it. NO_POSITION (-1) gives
        // -1 % 2 == -1, so it counts as odd.
        if (holder.getBindingAdapterPosition() % 2 == 0) {
            holder.getView(R.id.ivView).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ivView).setVisibility(View.VISIBLE);
        }

        if (isAdmin) {
            holder.getView(R.id.ivMessageDelete).setVisibility(View.VISIBLE);
        } else {
            // The author check turns userId into a string, so userId 42 matches "42". A null
            // currentUserId throws NullPointerException here.
            if (currentUserId.equals(item.userId + "")) {
                holder.getView(R.id.ivMessageDelete).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ivMessageDelete).setVisibility(View.GONE);
            }
        }

        RoundedImageView Avatar = holder.getView(R.id.msgUserAvatar);
        Glide.with(getContext()).load(ChineseTextUtils.normalizeUrl(item.userHead)).into(Avatar);
        // Concatenating with "" means null fields are displayed as the text "null".
        holder.setText(R.id.tvMessageContent, item.content + "");
        holder.setText(R.id.tvMessageCreateTime, item.createTime + "");
        holder.setText(R.id.tvMessageUserName, item.userName + "");

    }

    /**
     * Sets the viewer identity used by later binds; rows already on screen change only after the
     * list is refreshed.
     */
    public void setCurrentUser(String currentUserId, boolean isAdmin) {
        this.currentUserId = currentUserId;
        this.isAdmin = isAdmin;
    }
}
