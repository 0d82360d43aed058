/*
 * Shows each found user as a row with a name, a gender label from ChineseTextUtils.genderName and
 * a round avatar that falls back to the default image.
 */
package com.solmerel.memories.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.utils.ChineseTextUtils;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;

import org.jetbrains.annotations.NotNull;

public class PhoneSearchFriendsAdapter extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> {


    public PhoneSearchFriendsAdapter() {
        super(R.layout.activity_phone_search_friends_item, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, UserInfoBean bean) {
        baseViewHolder.setText(R.id.tvFriendsName, bean.userName);
        baseViewHolder.setText(R.id.tvFriendsSex, ChineseTextUtils.genderName(bean.sex));
        if (null == bean.userHead || !bean.userHead.contains("http")) {
            GlideLoadUtils.loadRoundImage(baseViewHolder.getView(R.id.ivFriendsHeadImg), "https://" + bean.userHead, R.drawable.default_avatar, 360);
        } else {
            GlideLoadUtils.loadRoundImage(baseViewHolder.getView(R.id.ivFriendsHeadImg), bean.userHead, R.drawable.default_avatar, 360);
        }
    }

}
