/*
 * Binds memorial message entries, showing the author's avatar, name, message text and creation
 * time. setSearchParams stores a keyword and a sort direction on the adapter, and convert does not
 * read them.
 */
package com.solmerel.memories.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.MemorialMessageItemBean;
import com.solmerel.memories.utils.ChineseTextUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import org.jetbrains.annotations.NotNull;

public class SacrificeMessageAdapter extends BaseQuickAdapter<MemorialMessageItemBean, BaseViewHolder> {

    private String searchKeyword;
    private boolean searchDescending;


    public SacrificeMessageAdapter() {
        super(R.layout.custom_sacrifice_message_item, null);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MemorialMessageItemBean bean) {
        RoundedImageView msgUserAvatar = (RoundedImageView) holder.getView(R.id.msgUserAvatar);
        // The avatar URL goes through ChineseTextUtils.normalizeUrl before loading, instead of
        // having https prepended as the other adapters do.
        Glide.with(getContext()).load(ChineseTextUtils.normalizeUrl(bean.userHead)).into(msgUserAvatar);
        // Concatenating with an empty string turns each field into text, and a null field shows as
        // the word null.
        holder.setText(R.id.tvMessageContent,"" + bean.content);
        holder.setText(R.id.tvMessageCreateTime,"" + bean.createTime);
        holder.setText(R.id.tvMessageUserName,"" + bean.userName);
    }

    /**
     * Sets the keyword and the sort direction together.
     */
    public void setSearchParams(String keyword, boolean isDescending) {
        this.searchKeyword = keyword;
        this.searchDescending = isDescending;
    }

}
