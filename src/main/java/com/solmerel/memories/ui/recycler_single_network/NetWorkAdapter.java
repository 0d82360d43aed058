/*
 * Shows each string item in the platform's one-line list row.
 */
package com.solmerel.memories.ui.recycler_single_network;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Adapter of fragment_network's list: one text line per item. */
public class NetWorkAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NetWorkAdapter() {
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // text1 is the TextView id inside simple_list_item_1.
        holder.setText(android.R.id.text1, item);
    }
}
