/*
 * Binds one wallet record row: the remark, the formatted creation time, and a signed amount. The
 * sign of currencyCount picks the amount's text colour and icon.
 */
package com.solmerel.memories.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.WalletRecordListItemBean;
import com.solmerel.memories.utils.DateUtils;

import org.jetbrains.annotations.NotNull;

public class MemorialCurrencyLogsAdapter extends BaseQuickAdapter<WalletRecordListItemBean, BaseViewHolder> {
    private Context context;

    public MemorialCurrencyLogsAdapter(Context context) {
        super(R.layout.activity_user_wallet_item, null);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, WalletRecordListItemBean item) {
        // Concatenating with an empty string turns a null remark into the text "null" instead of
        // passing null to setText.
        holder.setText(R.id.tvWalletTitle, item.remark + "");
        holder.setText(R.id.tvWalletTime, DateUtils.formatDateTime(item.createTime));
        // A positive count gets an explicit plus sign, so 5 shows +5. A negative count keeps its
        // own minus, so -3 shows -3. Zero takes the blue branch and shows 0.
        if (item.currencyCount > 0) {
            holder.setTextColor(R.id.tvWalletNumber, context.getResources().getColor(R.color.red_fbb176));
            holder.setBackgroundResource(R.id.mWishIcon, R.drawable.img_china_jie);
            holder.setText(R.id.tvWalletNumber, "+" + item.currencyCount);
        } else {
            holder.setTextColor(R.id.tvWalletNumber, context.getResources().getColor(R.color.blue_70CAFF));
            holder.setBackgroundResource(R.id.mWishIcon, R.drawable.img_china_jie_blue);
            holder.setText(R.id.tvWalletNumber, item.currencyCount + "");
        }
    }
}
