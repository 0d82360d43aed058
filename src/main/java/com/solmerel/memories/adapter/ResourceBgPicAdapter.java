/*
 * Shows background pictures for the resource hall. Items without a URL render as an empty slot,
 * and the rest render as a titled picture with a collect toggle. The shadow marks the item whose
 * id equals the value given to setSelectedId, so the caller sets it and then refreshes to move the
 * highlight. Collect clicks go to the view model, and the icon reflects collectStatus at the next
 * bind.
 */
package com.solmerel.memories.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.ResourceResponseItemBean;
import com.solmerel.memories.ui.main.viewmodel.fragment.ResourceBgPicViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

//资源大厅页面适配器
public class ResourceBgPicAdapter extends BaseQuickAdapter<ResourceResponseItemBean, BaseViewHolder> {
    /**
     * Defaults to 0, so until setSelectedId is called an item whose id is 0 shows the shadow.
     */
    private int selectedId;
    private Fragment fragment;
    private ResourceBgPicViewModel viewModel;

    public ResourceBgPicAdapter(int layoutResId, List<ResourceResponseItemBean> data, Fragment fragment, ResourceBgPicViewModel viewModel) {
        super(layoutResId, data);
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ResourceResponseItemBean item) {
        helper.setVisible(R.id.picture_shadow, item.id == selectedId);
        // The first item in the data never shows the selected mark. indexOf uses equals, so with
        // equal items the first match decides the position.
        helper.setVisible(R.id.pic_selected, getData().indexOf(item) == 0 ? false : true);
        if (item != null && TextUtils.isEmpty(item.url)) {
            // The item is attached as the view's tag, so code holding only the view can get the
            // bean back through getTag.
            helper.findView(R.id.m_empty_pic).setTag(item);
            helper.setVisible(R.id.m_empty, true);
            helper.setVisible(R.id.m_pic, false);
        } else {
            helper.findView(R.id.m_pic).setTag(item);
            helper.setVisible(R.id.m_empty, false);
            helper.setVisible(R.id.m_pic, true);
            helper.setText(R.id.m_title, item.title);
            // A TextView marquee only scrolls while the view is selected, which is why
            // setSelected(true) is needed for the title.
            helper.findView(R.id.m_title).setSelected(true); //跑马灯展示
            helper.findView(R.id.m_title).setFocusable(true);

            // The icon is set in both branches so a recycled row never keeps another item's
            // collect state.
            if (item.collectStatus) {
                helper.itemView.findViewById(R.id.m_collect).setBackground(fragment.getResources().getDrawable(R.mipmap.icon_bg_collect));
            } else {
                helper.itemView.findViewById(R.id.m_collect).setBackground(fragment.getResources().getDrawable(R.mipmap.icon_bg_collect_no));
            }

            //收藏
            helper.getView(R.id.m_collect).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click only forwards the item. The icon changes when the row is bound
                    // again.
                    viewModel.toggleCollect(item);
                }
            });
        }
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }
}
