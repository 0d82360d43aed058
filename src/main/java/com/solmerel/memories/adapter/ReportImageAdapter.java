/*
 * Binds the image slots of a report form. A non-empty path shows the picture in mImg. An empty or
 * null entry shows the add-image icon in mAdd instead. Each branch first clears the other
 * ImageView, so a recycled holder never shows both.
 */
package com.solmerel.memories.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;

import org.jetbrains.annotations.NotNull;

public class ReportImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ReportImageAdapter() {
        super(R.layout.item_report_img, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String item) {
        if (!TextUtils.isEmpty(item)) {
            ((ImageView) holder.getView(R.id.mAdd)).setImageDrawable(null);
            GlideLoadUtils.loadImage((ImageView) holder.getView(R.id.mImg), "https://" + item, 0, 4);
        } else {
            ((ImageView) holder.getView(R.id.mImg)).setImageDrawable(null);
            GlideLoadUtils.loadImage((ImageView) holder.getView(R.id.mAdd), R.drawable.icon_add_img, 0, 4);
        }
    }
}
