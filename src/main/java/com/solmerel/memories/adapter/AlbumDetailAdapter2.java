package com.solmerel.memories.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.GalleryContentListItemRespBean;
import com.solmerel.memories.bean.SwitchVideoModel;
import com.solmerel.memories.constans.DownLoadTypeEnum;
import com.solmerel.memories.ui.main.activity.DynamicPhonePPTImageActivity;
import com.solmerel.memories.ui.main.activity.ShowAlbumDetailActivity;
import com.solmerel.memories.widget.SampleVideo;
import com.solmerel.memories.widget.SquareImageView;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AlbumDetailAdapter2 extends BaseQuickAdapter<GalleryContentListItemRespBean, BaseViewHolder> {
    /**
     * Owning screen; it is the context for the player's cover view and the target of the download
     * and navigation calls.
     */
    private ShowAlbumDetailActivity activity;

    public AlbumDetailAdapter2(ShowAlbumDetailActivity activity) {
        super(R.layout.item_album_detail, null);
        this.activity = activity;
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, GalleryContentListItemRespBean bean) {
        // The picture, the player and the slideshow badge share one item layout, and the branches
        // below set their visibility explicitly because a recycled holder keeps whatever its
        // previous item set.
        ImageView mImageView = (SquareImageView) holder.getView(R.id.mImageView);
        SampleVideo sampleVideo = (SampleVideo) holder.getView(R.id.mVideoPlayer);
        //幻灯片标识
        ImageView mPpt = (ImageView) holder.getView(R.id.mPpt);
        List<SwitchVideoModel> list = new ArrayList<>();

        if (bean.type == 1) {
            Glide.with(getContext()).load("https://" + bean.url).into(mImageView);
            mImageView.setVisibility(View.VISIBLE);
            sampleVideo.setVisibility(View.GONE);
            mPpt.setVisibility(View.GONE);
        } else if (bean.type == 3) {
            list.clear();
            // The player gets a one-entry source list labelled 高清 that holds the scheme-prefixed
            // video URL.
            list.add(new SwitchVideoModel("高清", "https://" + bean.url));
            sampleVideo.setUp(list, true, "");
            mImageView.setVisibility(View.GONE);
            sampleVideo.setVisibility(View.VISIBLE);
            mPpt.setVisibility(View.GONE);
            // A new ImageView is built on every bind to serve as the player's thumbnail, filled
            // from the cover URL bgImgUrl.
            ImageView imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideLoadUtils.loadImage(imageView, "https://" + bean.bgImgUrl, R.drawable.bg_white, 0);
            sampleVideo.setThumbImageView(imageView);
        } else if (bean.type == 4) {
            // Only a slideshow with at least one image is shown; its first image stands in as the
            // cover and mPpt marks it as a slideshow.
            if (bean.ppt != null && bean.ppt.imgList != null && bean.ppt.imgList.size() > 0) {
                Glide.with(getContext()).load("https://" + bean.ppt.imgList.get(0).imgUrl).into(mImageView);
                mImageView.setVisibility(View.VISIBLE);
                sampleVideo.setVisibility(View.GONE);

                mPpt.setVisibility(View.VISIBLE);
            }
        }

        mImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (bean.type == 1) {
                    // Only pictures offer a download on long press, and the URL is passed without
                    // the https prefix. Returning false leaves the long press unconsumed.
                    activity.showDownloadDialog("图片", bean.url, DownLoadTypeEnum.PIC.getType());
                }
                return false;
            }
        });

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only slideshow items react to a tap; the whole ppt object travels as a
                // Serializable extra alongside source_type 1.
                if (bean.type == 4) {
                    Intent intent = new Intent(activity, DynamicPhonePPTImageActivity.class);
                    intent.putExtra("source_type", 1);
                    intent.putExtra("album_ppt_info", (Serializable) bean.ppt);
                    activity.startActivity(intent);
                }
            }
        });


        holder.getView(R.id.thumb).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The player's thumb view offers a video download on long press for every item,
                // whatever its type.
                activity.showDownloadDialog("视频", bean.url, DownLoadTypeEnum.VIDEO.getType());
                return false;
            }
        });

    }
}
