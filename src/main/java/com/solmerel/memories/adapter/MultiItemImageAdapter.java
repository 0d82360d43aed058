/*
 * Binds demo entries in one of two layouts chosen by item type. Type 0 shows one image and a name,
 * while type 1 shows the same image in two views plus the name. Images load through GlideLoadUtils
 * with the launcher icon as placeholder.
 */
package com.solmerel.memories.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.DemoBean;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;

import java.util.List;

/**
 * 多条目图片适配器
 */
public class MultiItemImageAdapter extends BaseMultiItemQuickAdapter<DemoBean.ItemsEntity, BaseViewHolder> {
    public MultiItemImageAdapter(List<DemoBean.ItemsEntity> data) {
        super(data);
        // Each entry's item type must be 0 or 1. No layout is registered here for other types, and
        // convert binds nothing for them.
        addItemType(0, R.layout.item_multiple1);
        addItemType(1, R.layout.item_multiple2);
    }

    @Override
    protected void convert(@androidx.annotation.NonNull BaseViewHolder helper, DemoBean.ItemsEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                GlideLoadUtils.loadWithPlaceholder((ImageView) helper.getView(R.id.iv1), item.getImg(), R.mipmap.ic_launcher, 3);
                helper.setText(R.id.tv_name, item.getName());
                break;
            case 1:
                GlideLoadUtils.loadWithPlaceholder((ImageView) helper.getView(R.id.iv1), item.getImg(), R.mipmap.ic_launcher, 3);
                // Both image views load the same image address from the item.
                GlideLoadUtils.loadWithPlaceholder((ImageView) helper.getView(R.id.iv2), item.getImg(), R.mipmap.ic_launcher, 3);
                helper.setText(R.id.tv_name, item.getName());
                break;
        }
    }
}
