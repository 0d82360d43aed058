/*
 * Binds theme tiles: the preview image, a grade badge for grades 1 to 3, and a selection overlay
 * that is shown only while the item's isSelect flag is true.
 */
package com.solmerel.memories.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.MemorialThemeItemBean;

import org.jetbrains.annotations.NotNull;

public class MemorialThemeAdapter extends BaseQuickAdapter<MemorialThemeItemBean, BaseViewHolder> {
    public MemorialThemeAdapter() {
        super(R.layout.common_cemetery_top_theme_item, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, MemorialThemeItemBean item) {
        ImageView bgImg1 = holder.getView(R.id.ivThemeView);
        ImageView bgImg2 = holder.getView(R.id.ivSelThemeView);
        ImageView bgImg3 = holder.getView(R.id.ivUserGrade);
        Glide.with(getContext()).load("https://" + item.previewImgUrl).into(bgImg1);
        // Drawable ids are boxed with Integer.valueOf so Glide's load(Integer) overload treats
        // them as resource ids. A grade outside 1 to 3 starts no badge load.
        switch (item.grade) {
            case 1:
                Glide.with(getContext()).load(Integer.valueOf(R.drawable.icon_cemetery_gradle_c)).into(bgImg3);
                break;
            case 2:
                Glide.with(getContext()).load(Integer.valueOf(R.drawable.icon_cemetery_gradle_z)).into(bgImg3);
                break;
            case 3:
                Glide.with(getContext()).load(Integer.valueOf(R.drawable.icon_cemetery_gradle_g)).into(bgImg3);
                break;
        }

        // The overlay is set both ways on every bind because holders are reused across items.
        if (item.isSelect) {
            holder.getView(R.id.flSelectLayout).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.flSelectLayout).setVisibility(View.GONE);
        }
    }
}
