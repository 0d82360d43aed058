/*
 * Renders album content grid cells. The thumbnail source is chosen by resource type, a marker is
 * shown over video and PPT items, and a delete icon appears on items that are in edit mode. Each
 * visibility is set in both directions because holders are recycled between different items.
 */
package com.solmerel.memories.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.GalleryContentListItemRespBean;
import com.solmerel.memories.constans.ResourceTypeEnum;
import com.solmerel.memories.widget.SquareImageView;

import org.jetbrains.annotations.NotNull;

public class AlbumDetailAdapter extends BaseQuickAdapter<GalleryContentListItemRespBean, BaseViewHolder> {

    public AlbumDetailAdapter() {
        super(R.layout.activity_show_album_detail_item, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, GalleryContentListItemRespBean item) {

        SquareImageView imageView = (SquareImageView) holder.getView(R.id.sqImgView);
        // A PPT item with at least one slide uses its first slide's imgUrl as the thumbnail. Any
        // other case, including a PPT item whose imgList is null or empty, falls back to item.url.
        if (item.type == ResourceTypeEnum.PPT.getType() && item.ppt != null && item.ppt.imgList != null && item.ppt.imgList.size() > 0) {
            Glide.with(getContext()).load("https://" + item.ppt.imgList.get(0).imgUrl).into(imageView);
        } else {
            Glide.with(getContext()).load("https://" + item.url).into(imageView);
        }
        // The marker is set in both branches so that a recycled cell that last showed a video does
        // not keep the marker when rebound to a photo.
        if (item.type == ResourceTypeEnum.VIDEO.getType() || item.type == ResourceTypeEnum.PPT.getType()) {
            holder.getView(R.id.mVideo).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.mVideo).setVisibility(View.GONE);
        }
        // isEdit is read from each item, so edit mode is switched by updating the items themselves
        // and refreshing the list.
        if (item.isEdit) {
            holder.getView(R.id.ivDelete).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.ivDelete).setVisibility(View.GONE);
        }
    }
}
