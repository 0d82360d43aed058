/*
 * Lists music resources, showing each title, a collect icon taken from the item's collect flag and
 * a highlighted background for the selected item. The author and time texts are set to empty on
 * every bind.
 */
package com.solmerel.memories.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.ResourceResponseItemBean;

public class MusicListAdapter extends BaseQuickAdapter<ResourceResponseItemBean, BaseViewHolder> {
    public MusicListAdapter() {
        super(R.layout.item_music_list, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ResourceResponseItemBean item) {
        //音频信息
        holder.setText(R.id.tv_music_name, item.title);
        // Author and time are written as empty strings on each bind, so a recycled row never shows
        // text from a previous track.
        holder.setText(R.id.tv_music_author, "");
        holder.setText(R.id.tv_music_time, "");

        //收藏状态
        ImageView ivMusicCollectStatus = holder.getView(R.id.ivMusicCollectStatus);
        // Collect and selection state are both read from the item itself, so toggling either one
        // means changing the item and rebinding its row.
        if (item.collectStatus) {
            //已收藏
            ivMusicCollectStatus.setBackground(getContext().getResources().getDrawable(R.drawable.icon_collect_sel));
        } else {
            //未收藏
            ivMusicCollectStatus.setBackground(getContext().getResources().getDrawable(R.drawable.icon_collect_normal));
        }

        //item选中状态
        if (item.isSelect) {
            //选中
            holder.getView(R.id.llMusicItemLayout).setBackgroundColor(Color.parseColor("#EEEEEE"));
        } else {
            //未选中
            holder.getView(R.id.llMusicItemLayout).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }
}
