/*
 * Renders blessing count options, labelling each one by its count and styling it as selected or
 * unselected from the item's enabled flag. Drawables and colours are read through the context that
 * only the three-argument constructor stores.
 */
package com.solmerel.memories.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.message.StateHolder;

import java.util.List;

public class BlessingCountAdapter extends BaseQuickAdapter<StateHolder, BaseViewHolder> {
    /**
     * Used in convert to load drawables and colours. Only the three-argument constructor assigns
     * it.
     */
    private Context context;

    public BlessingCountAdapter(int layoutResId, List<StateHolder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StateHolder item) {
        // A count of 0 stands for the "other" option and is labelled 其他 instead of a multiplier.
        // For example, a count of 3 shows "×3".
        if (item.getCount() == 0) {
            helper.setText(R.id.m_num, "其他");
        } else {
            helper.setText(R.id.m_num, "×" + String.valueOf(item.getCount()));
        }

        // Enabled items show the selection mark on a deep yellow background with a white icon and
        // white text. Others hide the mark and use a light yellow background with yellow text.
        // Both branches set all four properties, so a recycled row never keeps another item's
        // look.
        if (item.isEnabled()) {
            helper.itemView.findViewById(R.id.m_pic_slt).setVisibility(View.VISIBLE);
            helper.itemView.setBackground(context.getResources().getDrawable(R.drawable.bg_deep_yellow_conner_eight));
            helper.itemView.findViewById(R.id.m_pic).setBackground(context.getResources().getDrawable(R.mipmap.icon_blessing_white));
            helper.setTextColor(R.id.m_num, context.getResources().getColor(R.color.white));
        } else {
            helper.itemView.findViewById(R.id.m_pic_slt).setVisibility(View.GONE);
            helper.itemView.setBackground(context.getResources().getDrawable(R.drawable.bg_light_yellow_conner_eight));
            helper.itemView.findViewById(R.id.m_pic).setBackground(context.getResources().getDrawable(R.drawable.flowericon));
            helper.setTextColor(R.id.m_num, context.getResources().getColor(R.color.yellow_FFB85A));
        }
    }

    public BlessingCountAdapter(int layoutResId, List<StateHolder> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }
}
