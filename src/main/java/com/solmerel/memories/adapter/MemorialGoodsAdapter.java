/*
 * Binds goods tiles in one of two layouts chosen by the adapter-wide rightMode flag. Each bind
 * makes one of the two containers visible and hides the other. It then loads the item image into
 * the visible container's ImageView. The item's isSelect flag decides between a framed and a plain
 * background for that container.
 */
package com.solmerel.memories.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.MemorialGoodsRespItemBean;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;

import org.jetbrains.annotations.NotNull;

public class MemorialGoodsAdapter extends BaseQuickAdapter<MemorialGoodsRespItemBean, BaseViewHolder> {
    /**
     * Read on every bind, so rows already on screen keep their old layout until the adapter
     * rebinds them after setRightMode.
     */
    private boolean rightMode;

    public MemorialGoodsAdapter() {
        super(R.layout.common_cemetery_top_right_res_item, null);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, MemorialGoodsRespItemBean item) {
        ImageView bgImg = (ImageView) holder.getView(R.id.ivGoodsLogo);
        ImageView bgImg2 = (ImageView) holder.getView(R.id.ivGoodsCMD);
        RelativeLayout mContent1 = holder.getView(R.id.mContent1);
        RelativeLayout mContent2 = holder.getView(R.id.mContent2);

        if (rightMode) {
            mContent2.setVisibility(View.VISIBLE);
            mContent1.setVisibility(View.GONE);
            GlideLoadUtils.loadImage(bgImg2, "https://" + item.imgUrl01, R.drawable.bg_white, 10);
            if (item.isSelect) {
                mContent2.setBackground(mContent1.getResources().getDrawable(R.drawable.bg_frame_yellow_3));
            } else {
                // In this mode an unselected tile gets a flat colour. That replaces any selection
                // frame left on a recycled holder.
                mContent2.setBackgroundColor(mContent1.getResources().getColor(R.color.bottomColor));
            }
        } else {
            if (item.isSelect) {
                mContent1.setBackground(mContent1.getResources().getDrawable(R.drawable.bg_frame_yellow_2));
            } else {
                mContent1.setBackground(mContent1.getResources().getDrawable(R.drawable.bg_white_radius10));
            }
            mContent2.setVisibility(View.GONE);
            mContent1.setVisibility(View.VISIBLE);
            GlideLoadUtils.loadImage(bgImg, "https://" + item.imgUrl01, R.drawable.bg_white, 0);
        }
    }

    public void setRightMode(boolean flag) {
        this.rightMode = flag;
    }
}
