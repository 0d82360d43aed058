/*
 * Renders tag configs as tabs with a title, plus an underline and blue text for the one whose
 * isSelect flag is set; the adapter only reads that flag and never changes it.
 */
package com.solmerel.memories.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.MemorialGoodsRespBean;

import org.jetbrains.annotations.NotNull;

public class ClassTabAdapter extends BaseQuickAdapter<MemorialGoodsRespBean.TagsConfig, BaseViewHolder> {
    public ClassTabAdapter() {
        super(R.layout.common_cemetery_top_left_class_item, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, MemorialGoodsRespBean.TagsConfig bean) {
        baseViewHolder.setText(R.id.tvItemClassName, bean.tagsTitle);
        // Both branches set the underline and the colour, so a recycled row drops the look of the
        // tab it showed before.
        if (bean.isSelect) {
            baseViewHolder.getView(R.id.vItemLine).setVisibility(View.VISIBLE);
            baseViewHolder.setTextColor(R.id.tvItemClassName, getContext().getResources().getColor(R.color.text_blue));
        } else {
            baseViewHolder.getView(R.id.vItemLine).setVisibility(View.GONE);
            baseViewHolder.setTextColor(R.id.tvItemClassName, getContext().getResources().getColor(R.color.white));
        }
    }
}
