/*
 * Shows family memorial halls as a list with one checkbox each and keeps at most one of them
 * selected. A tap on the row content or on the checkbox calls selectItem, which clears every other
 * entry, toggles the tapped one, records it in selectedItem and redraws the whole list;
 * getSelectedItem hands that choice to callers.
 */
package com.solmerel.memories.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.FamilyMemorialHallItemBean;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShareToAlbumAdapter extends BaseQuickAdapter<FamilyMemorialHallItemBean, BaseViewHolder> {

    public ShareToAlbumAdapter() {
        // Starts with no data; the row layout is fixed.
        super(R.layout.item_share_drnamic_to_album_memories, null);
    }

    private void selectItem(List<FamilyMemorialHallItemBean> data, FamilyMemorialHallItemBean item) {
        Iterator<FamilyMemorialHallItemBean> iterator = data.iterator();
        while (iterator.hasNext()) {
            FamilyMemorialHallItemBean familyMemorialHallItemBean = iterator.next();
            // Entries are matched by id, so an entry sharing the tapped item's id keeps its
            // current flag.
            if (familyMemorialHallItemBean.id != item.id) {
                familyMemorialHallItemBean.isSelect = false;
            }
        }
        // The assignment flips isSelect and tests the new value: selecting stores the item,
        // tapping the selected item again deselects it and stores null.
        if (item.isSelect = !item.isSelect) {
            selectedItem = item;
        } else {
            selectedItem = null;
        }
        notifyDataSetChanged();
    }

    /**
     * Starts as an empty bean rather than null, so getSelectedItem returns that empty bean until
     * the first tap.
     */
    FamilyMemorialHallItemBean selectedItem = new FamilyMemorialHallItemBean();

    @Override
    protected void convert(@NotNull BaseViewHolder holder, FamilyMemorialHallItemBean item) {
        // The list is fetched at bind time and captured by both listeners, so a tap updates the
        // flags of that list.
        List<FamilyMemorialHallItemBean> data = getData();
        if (item != null) {
            holder.setText(R.id.mName, item.primaryUserName);
            CheckBox mCheckBox = (CheckBox) holder.getView(R.id.mCheckBox);
            mCheckBox.setChecked(item.isSelect);
            ((LinearLayout) holder.getView(R.id.mContent)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(data, item);
                }
            });
            mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(data, item);
                }
            });
        }
    }

    public FamilyMemorialHallItemBean getSelectedItem() {
        return selectedItem;
    }
}
