/*
 * Binds rows of a ranked list. The row's index in the data list decides whether it gets a crown.
 * Each row also loads the user's avatar and shows a value label built from smokeValue.
 */
package com.solmerel.memories.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.MemorialGiveRankRespItemBean;
import com.solmerel.memories.utils.ChineseTextUtils;

import org.jetbrains.annotations.NotNull;

public class SmokeRankListAdapter extends BaseQuickAdapter<MemorialGiveRankRespItemBean, BaseViewHolder> {
    /**
     * Used as the Glide context for loading avatars.
     */
    private Context context;

    public SmokeRankListAdapter(Context context) {
        super(R.layout.item_smoke_rank, null);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MemorialGiveRankRespItemBean bean) {
        // Ranks 0, 1 and 2 from getItemPosition(bean) get the first, second and third crown icons. Every other
        // rank hides the icon, which also clears a crown left on a recycled holder.
        int position = getItemPosition(bean);
        ImageView userHeadIv = holder.findView(R.id.userHead);
        ImageView userRankIv = holder.findView(R.id.mRankIcon);
        // The avatar URL goes through ChineseTextUtils.normalizeUrl before loading. default_avatar
        // is the placeholder shown while the request is in progress.
        Glide.with(context).load(ChineseTextUtils.normalizeUrl(bean.userHead)).placeholder(R.drawable.default_avatar).into(userHeadIv);

        if (position == 0) {
            holder.setGone(R.id.mRankIcon, false);
            userRankIv.setImageResource(R.drawable.icon_crown_first);
        } else if (position == 1) {
            holder.setGone(R.id.mRankIcon, false);
            userRankIv.setImageResource(R.drawable.icon_crown_second);
        } else if (position == 2) {
            holder.setGone(R.id.mRankIcon, false);
            userRankIv.setImageResource(R.drawable.icon_crown_third);
        } else {
            holder.setGone(R.id.mRankIcon, true);
        }

        // The label is a fixed prefix followed by the raw smokeValue, so a value of 120 shows the
        // prefix followed by 120.
        holder.setText(R.id.tvMarqueeName, "念想值" + bean.smokeValue);
    }
}
