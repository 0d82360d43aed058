/*
 * Lists the friends an app share reached, showing each user's name and wish count.
 */
package com.solmerel.memories.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.ShareAppFriendListItemBean;

import org.jetbrains.annotations.NotNull;

public class ShareAppFriendAdapter extends BaseQuickAdapter<ShareAppFriendListItemBean, BaseViewHolder> {
    public ShareAppFriendAdapter() {
        super(R.layout.item_share_app_list, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ShareAppFriendListItemBean shareAppFriendListItemBean) {
        holder.setText(R.id.mName, shareAppFriendListItemBean.userName);
        // Appending "" hands setText a CharSequence, so the count is not taken for a string
        // resource id by the int overload.
        holder.setText(R.id.mWishNum, shareAppFriendListItemBean.wishCount + "");
    }
}
