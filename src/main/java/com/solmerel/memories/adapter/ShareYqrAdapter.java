package com.solmerel.memories.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.ShareYqrBean;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;

import org.jetbrains.annotations.NotNull;

public class ShareYqrAdapter extends BaseQuickAdapter<ShareYqrBean, BaseViewHolder> {

    public ShareYqrAdapter() {
        // Passing null data starts the adapter with an empty list.
        super(R.layout.item_yqr, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ShareYqrBean item) {
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_time, item.getCreateTime());

        GlideLoadUtils.loadImage(helper.getView(R.id.image), "https://" + item.getUserHead(), R.drawable.default_avatar);
    }
}
