/*
 * Lists personal albums, each with a checkbox for picking at most one album as a share target.
 * Clicking a row or its checkbox toggles that album and clears all others, and getSelectedItem
 * returns the current pick. Selection lives both in each bean's isSelect flag, which drives the
 * checkbox, and in the selectedItem field.
 */
package com.solmerel.memories.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.GalleryListItemRespBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

//分享动态绘记菜单个人绘记列表适配器
public class ShareDynamicAlbumAdapter extends BaseQuickAdapter<GalleryListItemRespBean, BaseViewHolder> {
    /**
     * Starts as an empty bean rather than null, and becomes null once the user unselects. Callers
     * of getSelectedItem meet both cases.
     */
    GalleryListItemRespBean selectedItem = new GalleryListItemRespBean();//User selected object

    public ShareDynamicAlbumAdapter() {
        super(R.layout.item_share_drnamic_to_album_memories, null);
    }

    //Switch selected status
    private void toggleSelect(List<GalleryListItemRespBean> items, GalleryListItemRespBean item) {
        for (GalleryListItemRespBean itemData : items) {
            // Entries are compared by id, so another entry sharing this id keeps its flag.
            if (itemData.id != item.id)//Exclude the current item and deselect other items
                itemData.isSelect = false;
        }
        // The flip happens after the others are cleared, so clicking the album that is already
        // selected unselects it and leaves nothing chosen.
        item.isSelect = !item.isSelect;
        if (item.isSelect) selectedItem = item;
        else selectedItem = null;
        // The full refresh redraws every checkbox from its bean's isSelect flag.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, GalleryListItemRespBean item) {
        // The list is the adapter's own data, so toggleSelect walks the same beans the rows
        // display.
        List<GalleryListItemRespBean> items = getData();
        if (item != null) {
            holder.setText(R.id.mName, item.title);//绘记相册
            CheckBox mCheckBox = holder.getView(R.id.mCheckBox);
            mCheckBox.setChecked(item.isSelect);
            LinearLayout mContent = (LinearLayout) holder.getView(R.id.mContent);
            mContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelect(items, item);
                }
            });
            // The checkbox gets the same handler as the row. Its self-toggled state is then
            // overwritten by the refresh, which sets it from isSelect.
            mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelect(items, item);
                }
            });
        }
    }

    public GalleryListItemRespBean getSelectedItem() {
        return selectedItem;
    }
}
