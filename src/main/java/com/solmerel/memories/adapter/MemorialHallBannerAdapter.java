/*
 * Supplies banner pages of memorial halls. Type 2 shows two avatars side by side with both names
 * joined by two spaces; any other type shows a single avatar and the primary name. Each page is
 * inflated from one layout that holds both avatar arrangements, and binding switches between them.
 * Avatars load as bitmaps with a male or female placeholder chosen by sex value 1 or otherwise.
 */
package com.solmerel.memories.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.FamilyMemorialHallItemBean;
import com.solmerel.memories.widget.CustomOvalImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * @Describe: 追悼馆
 */
public class MemorialHallBannerAdapter extends BannerAdapter<FamilyMemorialHallItemBean, MemorialHallBannerAdapter.BannerViewHolder> {


    /**
     * The list is handed to BannerAdapter, which owns and indexes it.
     */
    public MemorialHallBannerAdapter(List<FamilyMemorialHallItemBean> datas) {
        super(datas);
    }

    /**
     * Caches the view lookups once per holder so that binding does no findViewById calls.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout doubleAvatarLayout;
        CustomOvalImageView oneAvatar;
        CustomOvalImageView doubleAvatar1;
        CustomOvalImageView doubleAvatar2;
        TextView nameView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            doubleAvatarLayout = (RelativeLayout) view.findViewById(R.id.rlMemorialDoubleAvatar);
            oneAvatar = (CustomOvalImageView) view.findViewById(R.id.ovalMemorialOneAvatar);
            doubleAvatar1 = (CustomOvalImageView) view.findViewById(R.id.ovalMemorialDoubleAvatar1);
            doubleAvatar2 = (CustomOvalImageView) view.findViewById(R.id.ovalMemorialDoubleAvatar2);
            nameView = (TextView) view.findViewById(R.id.tv_name);
        }
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating without a root leaves the view with no layout params, so MATCH_PARENT params
        // are set to make each page fill the banner.
        View view = View.inflate(parent.getContext(), R.layout.item_wish_memoria, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, FamilyMemorialHallItemBean data, int position, int size) {

        // Only type 2 uses the double layout, and the unused arrangement is hidden in each branch
        // so recycled pages switch cleanly.
        if (data.type == 2) {
            holder.doubleAvatarLayout.setVisibility(View.VISIBLE);
            holder.oneAvatar.setVisibility(View.GONE);
            CustomOvalImageView doubleAvatar1 = holder.doubleAvatar1;
            CustomOvalImageView doubleAvatar2 = holder.doubleAvatar2;
            if (data.primaryUserSex == 1) {
                Glide.with(doubleAvatar1.getContext()).asBitmap()
                        .load("https://" + data.primaryUserHead)
                        .placeholder(R.mipmap.img_avatar_default_man)
                        .into(doubleAvatar1);
            } else {
                Glide.with(doubleAvatar1.getContext()).asBitmap()
                        .load("https://" + data.primaryUserHead)
                        .placeholder(R.mipmap.img_avatar_default_woman)
                        .into(doubleAvatar1);
            }

            if (data.secondaryUserSex == 1) {
                // The Glide request is tied to doubleAvatar1's context for both images, since the
                // two views live in the same holder.
                Glide.with(doubleAvatar1.getContext()).asBitmap()
                        .load("https://" + data.secondaryUserHead)
                        .placeholder(R.mipmap.img_avatar_default_man)
                        .into(doubleAvatar2);
            } else {
                Glide.with(doubleAvatar1.getContext()).asBitmap()
                        .load("https://" + data.secondaryUserHead)
                        .placeholder(R.mipmap.img_avatar_default_woman)
                        .into(doubleAvatar2);
            }

            // For example, "A" and "B" give "A  B". A null secondary name is concatenated as the
            // text "null".
            holder.nameView.setText(data.primaryUserName + "  " + data.secondaryUserName);
        } else {
            holder.doubleAvatarLayout.setVisibility(View.GONE);
            holder.oneAvatar.setVisibility(View.VISIBLE);
            ImageView oneAvatar = holder.oneAvatar;
            if (data.primaryUserSex == 1) {
                Glide.with(oneAvatar.getContext()).asBitmap()
                        .load("https://" + data.primaryUserHead)
                        .placeholder(R.mipmap.img_avatar_default_man)
                        .into(oneAvatar);
            } else {
                Glide.with(oneAvatar.getContext()).asBitmap()
                        .load("https://" + data.primaryUserHead)
                        .placeholder(R.mipmap.img_avatar_default_woman)
                        .into(oneAvatar);
            }

            holder.nameView.setText(data.primaryUserName);
        }

    }

}
