package com.solmerel.memories.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.GalleryListItemRespBean;

import org.jetbrains.annotations.NotNull;

public class AlbumClassAdapter extends BaseQuickAdapter<GalleryListItemRespBean, BaseViewHolder> {
    public AlbumClassAdapter() {
        super(R.layout.activity_album_class_item, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, GalleryListItemRespBean item) {

        ImageView ivGalleryClassBg = (ImageView) holder.getView(R.id.ivGalleryClassBg);
        Glide.with(getContext())
                .load("https://" + item.imgUrl)
                .into(ivGalleryClassBg);

        holder.setText(R.id.tvGalleryClassTitle, item.title);
        // The counts are concatenated with "" to make strings, because an int passed to setText
        // would be taken as a string resource id rather than as text.
        holder.setText(R.id.tvGalleryClassPhotoNum, item.imgCount + "");
        holder.setText(R.id.tvGalleryClassVideoNum, item.videoCount + "");
    }
}
