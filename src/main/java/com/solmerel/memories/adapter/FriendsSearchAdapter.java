/*
 * Shows friend search results with a display name and avatar, with the sex view always hidden. The
 * adapter starts with no data; items are supplied later through the base adapter.
 */
package com.solmerel.memories.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.ContactBean;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;

import org.jetbrains.annotations.NotNull;

public class FriendsSearchAdapter extends BaseQuickAdapter<ContactBean, BaseViewHolder> {
    public FriendsSearchAdapter() {
        super(R.layout.activity_phone_search_friends_item, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ContactBean item) {

        // A non-empty note name wins: a note "Mom" is shown instead of the friend's user name,
        // while a null or empty note falls back to the user name.
        helper.setText(R.id.tvFriendsName, TextUtils.isEmpty(item.friendUserNameNote) ? item.getFriendUserName() : item.friendUserNameNote);
        helper.setGone(R.id.tvFriendsSex, true);
        //头像
        GlideLoadUtils.loadImage((ImageView) helper.getView(R.id.ivFriendsHeadImg), "https://" + item.getFriendUserHead(), R.drawable.default_avatar, 360);
    }
}
