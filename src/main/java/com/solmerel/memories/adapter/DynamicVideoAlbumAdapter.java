/*
 * Lists gallery entries, showing each one's title, the date part of its creation time and a cover
 * image loaded through GlideLoadUtils with a white placeholder.
 */
package com.solmerel.memories.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.DynamicGalleryListItemBean;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;

import org.jetbrains.annotations.NotNull;

public class DynamicVideoAlbumAdapter extends BaseQuickAdapter<DynamicGalleryListItemBean, BaseViewHolder> {
    public DynamicVideoAlbumAdapter() {
        super(R.layout.activity_dynamic_photo_album_item, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, DynamicGalleryListItemBean dynamicGalleryListItemBean) {
        holder.setText(R.id.tvDynamicVideoTitle, dynamicGalleryListItemBean.title);
        String createTime = dynamicGalleryListItemBean.createTime;
        // Keeps only the text before the first space, so a value holding a date followed by a time
        // shows just the date. The value must contain a space.
        holder.setText(R.id.tvDynamicVideoTime, createTime.substring(0, createTime.indexOf(" ")));
        // Type 3 entries use their background image as the cover. Every other type uses the first
        // image of its ppt list, which must then hold at least one image.
        if (dynamicGalleryListItemBean.type == 3) {
            GlideLoadUtils.loadImage((ImageView) holder.getView(R.id.ivDynamicVideoFm), "https://" + dynamicGalleryListItemBean.bgImgUrl, R.drawable.bg_white, 4);
        } else {
            GlideLoadUtils.loadImage((ImageView) holder.getView(R.id.ivDynamicVideoFm), "https://" + dynamicGalleryListItemBean.ppt.imgList.get(0).imgUrl, R.drawable.bg_white, 4);
        }
    }
}
