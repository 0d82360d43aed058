/*
 * Binds cemetery entries into selectable item_cemetery2 rows with name, address, head image and a
 * status icon chosen from the entry's own select flag. As in the plain cemetery list, a data
 * binding is attached when each holder is created and flushed at the start of every bind.
 */
package com.solmerel.memories.adapter;

import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.CemeteryBean;
import com.solmerel.memories.binding.ItemCemetery2Binding;
import com.solmerel.memories.util.ImageLoaderKt;

import org.jetbrains.annotations.NotNull;

public class CemeterySelectAdapter extends BaseQuickAdapter<CemeteryBean.ListBean, BaseViewHolder> {
    public CemeterySelectAdapter() {
        super(R.layout.item_cemetery2);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CemeteryBean.ListBean cemeteryBean) {

        if (cemeteryBean == null) {
            return;
        }

        ViewDataBinding dataBinding = (ItemCemetery2Binding) holder.getBinding();
        if (dataBinding != null) {
            dataBinding.executePendingBindings();
        }

        holder.setText(R.id.tv_title, cemeteryBean.getName());
        holder.setText(R.id.tv_addr, cemeteryBean.getAddr() + "");

        ImageView iv_head = holder.getView(R.id.iv_head);
        ImageView iv_status = holder.getView(R.id.iv_status);
        ImageLoaderKt.loadImage(iv_head, cemeteryBean.getHead());

        // Selection lives in the bean, so changing it means updating isSelect and rebinding the
        // row; both branches set an icon, so a recycled row always shows this entry's state.
        if (cemeteryBean.isSelect()) {
            iv_status.setImageResource(R.mipmap.ic_cemetery_select);
        } else {
            iv_status.setImageResource(R.mipmap.ic_cemetery_normal);
        }

    }

    @Override
    protected void onItemViewHolderCreated(@androidx.annotation.NonNull BaseViewHolder viewHolder, int viewType) {
        // Attaching the binding here is what lets holder.getBinding() return a binding in convert.
        DataBindingUtil.bind(viewHolder.itemView);
    }

}
