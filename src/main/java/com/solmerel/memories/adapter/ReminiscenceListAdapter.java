/*
 * Binds album class entries to rows that alternate between two avatar layouts by position; the
 * bean's own fields are not read.
 */
package com.solmerel.memories.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.AlbumClassBean;

import org.jetbrains.annotations.NotNull;

public class ReminiscenceListAdapter extends BaseQuickAdapter<AlbumClassBean, BaseViewHolder> {


    public ReminiscenceListAdapter() {
        super(R.layout.activity_reminiscence_list_item, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, AlbumClassBean bean) {

        // Even positions (0, 2, ...) show the double-avatar group and odd ones the single oval;
        // both views are set each time so recycled rows switch cleanly.
        if (baseViewHolder.getBindingAdapterPosition() % 2 == 0) {
            baseViewHolder.getView(R.id.rlMemorialDoubleAvatar).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.ovalMemorialOneAvatar).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.rlMemorialDoubleAvatar).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.ovalMemorialOneAvatar).setVisibility(View.VISIBLE);
        }
    }
}
