/*
 * Binds membership price options. The grade picks the tier label, icon, background and text
 * colors, while the title and price are set for every row. The frame shows whether an option is
 * selected according to getClicked. Both the layout and the initial data come from the caller.
 */
package com.solmerel.memories.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.VipPriceListBean;
import com.solmerel.memories.utils.ContactUtils;

import java.util.List;

/**
 * @Describe: 支付会员
 */
public class VipPriceAdapter extends BaseQuickAdapter<VipPriceListBean, BaseViewHolder> {
    private Context context;

    public VipPriceAdapter(int layoutResId, List<VipPriceListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPriceListBean item) {
        // Only grades 2 and 3 are styled here. Any other grade leaves the label, icon, background
        // and colors as the layout or an earlier bind of the recycled view left them.
        switch (item.getGrade()) {
            case 2:
                helper.setText(R.id.mVipType, "黄金会员");
                Glide.with(context).load(R.mipmap.icon_yellow).into((ImageView) helper.getView(R.id.mVipIcon));
                helper.setBackgroundResource(R.id.mVipBg, R.mipmap.icon_bg_vip_yellow);
                helper.setTextColor(R.id.mVipTimeType, context.getResources().getColor(R.color.white));
                helper.setTextColor(R.id.mVipMoney, context.getResources().getColor(R.color.white));
                break;
            case 3:
                helper.setText(R.id.mVipType, "星耀会员");
                Glide.with(context).load(R.mipmap.icon_star).into((ImageView) helper.getView(R.id.mVipIcon));
                helper.setBackgroundResource(R.id.mVipBg, R.mipmap.icon_bg_vip_star);
                helper.setTextColor(R.id.mVipTimeType, context.getResources().getColor(R.color.yellow_FFB85A));
                helper.setTextColor(R.id.mVipMoney, context.getResources().getColor(R.color.yellow_FFB85A));
                break;
        }
        helper.setText(R.id.mVipTimeType, item.getTitle() + " ¥ ");
        // The stored price is divided by 100.0 through ContactUtils.divide, with 1 as the last
        // argument, before display. Stored prices are therefore in hundredths of the displayed
        // amount.
        helper.setText(R.id.mVipMoney, ContactUtils.divide(item.getPrice(), 100.0, 1) + "");
        // A false flag draws the grey frame and a true flag draws the yellow one. Selection is
        // changed by updating the flags and refreshing the list.
        if (!item.getClicked()) {
            helper.setBackgroundResource(R.id.mContent, R.drawable.bg_frame_gry);
        } else {
            helper.setBackgroundResource(R.id.mContent, R.drawable.bg_frame_yellow);
        }
    }
}
