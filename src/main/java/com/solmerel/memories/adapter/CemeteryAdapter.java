/*
 * Binds cemetery list entries to a data-bound item layout that shows a name, a memorial count and
 * a head image. onItemViewHolderCreated attaches the data binding to each new item view, and
 * convert flushes that binding before setting the views directly through the holder.
 */
package com.solmerel.memories.adapter;

import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.CemeteryBean;
import com.solmerel.memories.binding.ItemCemeteryBinding;
import com.solmerel.memories.util.ImageLoaderKt;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.NonNull;

public class CemeteryAdapter extends BaseQuickAdapter<CemeteryBean.ListBean, BaseViewHolder> {

    public CemeteryAdapter() {
        super(R.layout.item_cemetery);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, CemeteryBean.ListBean item) {
        // A null entry leaves the holder as it was.
        if (item == null) return;
        ItemCemeteryBinding dataBinding = (ItemCemeteryBinding)holder.getBinding();
        if (dataBinding != null) {
            // Runs any pending binding work now, so it cannot later overwrite the text and image
            // set below.
            dataBinding.executePendingBindings();
        }

        holder.setText(R.id.tv_title, item.getName());
        holder.setText(R.id.tv_count, "" + item.getMemorialCount());
        ImageView imageView = holder.getView(R.id.iv_head);
        ImageLoaderKt.loadImage(imageView, item.getHead());
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        // Attaching the binding here, once per new holder, is what lets convert fetch it from the
        // holder.
        DataBindingUtil.bind(holder.itemView);
    }


}
