/*
 * Binds memorial video and slideshow entries, showing a cover, a play icon, a title and the date
 * part of the creation time. It also acts as the ItemTouchCallback listener: onMove reorders the
 * backing list by adjacent swaps and posts each swap on the ARTICLE_MEMORY_SORT LiveEventBus
 * channel as a pair of item ids.
 */
package com.solmerel.memories.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.MemorialHallVideoPhotoItemBean;
import com.solmerel.memories.module.drag.ItemTouchCallback;
import com.solmerel.memories.message.IntPair;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Collections;

import org.jetbrains.annotations.NotNull;

public class MemorialVideoPhotoAdapter2 extends BaseQuickAdapter<MemorialHallVideoPhotoItemBean, BaseViewHolder> implements ItemTouchCallback.ItemTouchListener {

    public MemorialVideoPhotoAdapter2() {
        super(R.layout.activity_memorial_video_item, null);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, MemorialHallVideoPhotoItemBean bean) {
        ImageView mImageView = (ImageView) holder.getView(R.id.ivMemorialVideoFm);
        ImageView mPlayIcon = (ImageView) holder.getView(R.id.ivMemorialVideoPlay);

        // Type 3 uses the video cover bgImgUrl and type 4 uses the first slideshow image; other
        // types get no cover load.
        if (bean.type == 3) {
            Glide.with(getContext()).asBitmap().load("https://" + bean.bgImgUrl).into(mImageView);
        } else if (bean.type == 4) {
            if (bean.ppt != null && bean.ppt.imgList != null && bean.ppt.imgList.size() > 0) {
                Glide.with(getContext()).asBitmap().load("https://" + bean.ppt.imgList.get(0).imgUrl).into(mImageView);
            }
        }
        Glide.with(getContext()).load(R.drawable.icon_video_play).into(mPlayIcon);
        holder.setText(R.id.tvDynamicVideoTitle, bean.title);
        if(!TextUtils.isEmpty(bean.createTime)){
            // Keeps only the text before the first space, so a value shaped like "day time" shows
            // just the day.
            holder.setText(R.id.tvDynamicVideoTime, bean.createTime.substring(0,bean.createTime.indexOf(" ")));
        }
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // Moving one step at a time shifts every item between the two positions by one. Example,
        // from 1 to 3: swaps (1,2) then (2,3). After each swap the dragged item sits at index+1,
        // so each posted pair is (id of the displaced neighbour, id of the dragged item).
        if (fromPosition < toPosition) {
            for (int index = fromPosition + 0; index < toPosition; index++) {
                int fromID = getData().get(index).id;
                int toID = getData().get(index+1).id;
                String ss = "";
                ss = "fromPosition:"+index + "  " + fromID + "toPosition:"+(index+1) + "  " + toID;
                Collections.swap(getData(), index, index + 1);
                LiveEventBus.get("ARTICLE_MEMORY_SORT").post(new IntPair(getData().get(index).id,getData().get(index + 1).id));
            }
        } else {
            // Dragging upward mirrors this: after each swap the dragged item is at index-1, so the
            // pair is again (neighbour id, dragged id). Equal positions post nothing.
            for (int index = fromPosition; index > toPosition; index--) {
                String ss = "";
                ss = "fromPosition:"+index + "toPosition:"+(index - 1);
                Collections.swap(getData(), index, index - 1);
                LiveEventBus.get("ARTICLE_MEMORY_SORT").post(new IntPair(getData().get(index).id,getData().get(index - 1).id));
            }
        }
        // One move notification matches the net result of all the swaps.
        notifyItemMoved(fromPosition, toPosition);

    }

    @Override
    public void onItemSwiped(int position) {

    }
}
