/*
 * Shows background pictures with membership grade badges. Items without a URL render as an empty
 * slot, and the rest show a picture loaded over https, a title, a collect toggle and a badge
 * chosen by grade. The shadow marks the item whose id equals the value given to setSelectedId, so
 * the caller sets it and then refreshes to move the highlight. Collect clicks go to the view
 * model, and the icon reflects collectStatus at the next bind.
 */
package com.solmerel.memories.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.ResourceResponseItemBean;
import com.solmerel.memories.ui.main.viewmodel.fragment.ResourceBgPicViewModel;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ResourceBgPicMemberAdapter extends BaseQuickAdapter<ResourceResponseItemBean, BaseViewHolder> {
    /**
     * Defaults to 0, so until setSelectedId is called an item whose id is 0 shows the shadow.
     */
    private int selectedId;
    private Fragment fragment;
    private ResourceBgPicViewModel viewModel;

    public ResourceBgPicMemberAdapter(int layoutResId, List<ResourceResponseItemBean> data, Fragment fragment, ResourceBgPicViewModel viewModel) {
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
            GlideLoadUtils.loadWithPlaceholder((ImageView) helper.getView(R.id.m_bg_pic), "https://" + item.url, R.drawable.defaultlist, 2);
            helper.setText(R.id.m_title, item.title);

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

            // Grade "1" hides the badge, "2" shows the yellow member badge and "3" the star badge.
            // Any other string leaves the badge as the reused view last had it.
            switch (item.grade) {
                case "1":
                    helper.itemView.findViewById(R.id.m_member).setVisibility(View.GONE);
                    break;
                case "2":
                    helper.itemView.findViewById(R.id.m_member).setVisibility(View.VISIBLE);
                    helper.itemView.findViewById(R.id.m_member).setBackground(fragment.getResources().getDrawable(R.mipmap.icon_member_yellow));
                    break;
                case "3":
                    helper.itemView.findViewById(R.id.m_member).setVisibility(View.VISIBLE);
                    helper.itemView.findViewById(R.id.m_member).setBackground(fragment.getResources().getDrawable(R.mipmap.icon_member_star));
                    break;
            }
        }
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }
}
