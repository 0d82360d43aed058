/*
 * Binds cemetery list entries into item_cemetery rows with name, memorial count and head image. A
 * data binding is attached to each row view when its holder is created, and each bind flushes that
 * binding before setting the views directly.
 */
package com.solmerel.memories.adapter;

import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.CemeteryBean;
import com.solmerel.memories.binding.ItemCemeteryBinding;
import com.solmerel.memories.util.ImageLoaderKt;

import org.jetbrains.annotations.NotNull;

public class CemeteryAdapter2 extends BaseQuickAdapter<CemeteryBean.ListBean, BaseViewHolder> {
    public CemeteryAdapter2() {
        super(R.layout.item_cemetery);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CemeteryBean.ListBean cemeteryBean) {

        if (cemeteryBean == null) {
            return;
        }

        // Flushing here runs any pending binding expressions before the direct view updates below,
        // not after them.
        ViewDataBinding dataBinding = (ItemCemeteryBinding) holder.getBinding();
        if (dataBinding != null) {
            dataBinding.executePendingBindings();
        }

        holder.setText(R.id.tv_title, cemeteryBean.getName());
        // Appending "" picks the text overload of setText, so a count of 5 shows "5" instead of
        // being taken as a string resource id.
        holder.setText(R.id.tv_count, cemeteryBean.getMemorialCount() + "");

        ImageView iv_head = holder.getView(R.id.iv_head);
        ImageLoaderKt.loadImage(iv_head, cemeteryBean.getHead());

    }

    @Override
    protected void onItemViewHolderCreated(@androidx.annotation.NonNull BaseViewHolder viewHolder, int viewType) {
        DataBindingUtil.bind(viewHolder.itemView);
    }
}
