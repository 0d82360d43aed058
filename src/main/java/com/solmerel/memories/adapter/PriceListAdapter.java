/*
 * Renders purchase options as rows with a title, a price and a per-day hint. All three are tinted,
 * and the row's selected state is set, when the option's isSelect() is true. The stored price is
 * divided by 100 for the ￥ figure and shown with one decimal.
 */
package com.solmerel.memories.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.MemorialGoodsRespItemBean;
import com.google.gson.Gson;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class PriceListAdapter extends BaseQuickAdapter<MemorialGoodsRespItemBean.PriceListData, BaseViewHolder> {
    public PriceListAdapter() {
        super(R.layout.common_cemetery_top_right_res_item2, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, MemorialGoodsRespItemBean.PriceListData bean) {
        LinearLayout mItemView = baseViewHolder.getView(R.id.mItemView);
        TextView title = baseViewHolder.getView(R.id.title);
        TextView price = baseViewHolder.getView(R.id.price);
        TextView unitPrice = baseViewHolder.getView(R.id.unitPrice);

        System.out.println("bean: " + new Gson().toJson(bean));
        title.setText(bean.title);
        // A price of 7300, for example, shows ￥73.0.
        price.setText(String.format(Locale.getDefault(), "￥%.1f", ((float) bean.price / 100.0f)));

        String date = null;

        // The per-day hint divides the raw price by a divisor picked by sortId: 4 shows a fixed
        // text, 3 divides by 36500, 2 by 3000 and 1 by 700. A price of 7300 gives 0.2, 2.4 and
        // 10.4 for sortIds 3, 2 and 1. Any other sortId leaves date null, which the TextView shows
        // as empty.
        if (bean.sortId == 4) {
            date = "无限期";
        } else if (bean.sortId == 3) {
            float unit = (float) bean.price / 36500.0f;
            date = String.format(Locale.getDefault(), "仅%.1f元/天", unit);
        } else if (bean.sortId == 2) {
            float unit = (float) bean.price / 3000.0f;
            date = String.format(Locale.getDefault(), "仅%.1f元/天", unit);
        } else if (bean.sortId == 1) {
            float unit = (float) bean.price / 700.0f;
            date = String.format(Locale.getDefault(), "仅%.1f元/天", unit);
        }

        unitPrice.setText(date);


        // Both branches set every colour and the selected state, so a recycled row drops the
        // previous option's highlight.
        if (bean.isSelect()) {
            unitPrice.setTextColor(Color.parseColor("#cb844a"));
            price.setTextColor(Color.parseColor("#cb844a"));
            title.setTextColor(Color.parseColor("#cb844a"));
            mItemView.setSelected(true);
        } else {
            unitPrice.setTextColor(Color.parseColor("#626262"));
            price.setTextColor(Color.parseColor("#626262"));
            title.setTextColor(Color.parseColor("#626262"));
            mItemView.setSelected(false);
        }
    }


}
