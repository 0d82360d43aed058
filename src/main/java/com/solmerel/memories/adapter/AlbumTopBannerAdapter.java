/*
 * Feeds a banner pager that shows album items at full size. Items of type 3 get a video player
 * with a single source, and every other item is shown in a zoomable PhotoView. Each holder is
 * inflated from one layout that contains both views, and onBindView decides which one is visible.
 * When a holder leaves the window, a visible player is released so playback stops as pages scroll
 * away. The context must be an Activity, because the orientation handling casts it.
 */
package com.solmerel.memories.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.GalleryContentListItemRespBean;
import com.solmerel.memories.bean.SwitchVideoModel;
import com.solmerel.memories.listener.IndexPairListener;
import com.solmerel.memories.widget.CustomVideoPlayer;
import com.github.chrisbanes.photoview.PhotoView;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AlbumTopBannerAdapter extends BannerAdapter<GalleryContentListItemRespBean, AlbumTopBannerAdapter.TopItemViewHolder> {
    /**
     * Used to inflate pages and for Glide requests, and cast to Activity for OrientationUtils.
     */
    private Context context;
    private IndexPairListener listener;

    public AlbumTopBannerAdapter(List<GalleryContentListItemRespBean> data, Context context) {
        super(data);
        this.context = context;
    }

    @Override
    public void onBindView(TopItemViewHolder holder, GalleryContentListItemRespBean data, int position, int size) {

        // Type 3 is compared as a literal, so every other type value takes the image branch.
        if (data.type == 3) {
            holder.photoView.setVisibility(View.GONE);
            holder.videoPlayer.setVisibility(View.VISIBLE);
            // The player gets a one-entry switch list holding the item URL with the scheme
            // prepended, so there is nothing to switch between.
            SwitchVideoModel swichVideo = new SwitchVideoModel("清晰", "https://" + data.url);
            List<SwitchVideoModel> list = new ArrayList<>();
            list.add(swichVideo);
            holder.videoPlayer.setUpSwitchList(list, true, "视频");
            // A new ImageView is built on each bind to serve as the thumbnail, and Glide loads a
            // bitmap from the video URL into it.
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).asBitmap().load("https://" + data.url).into(imageView);
            holder.videoPlayer.setThumbImageView(imageView);
            // A new OrientationUtils is created on each bind and captured by the fullscreen button
            // listener. The cast throws ClassCastException if the adapter was given a non-Activity
            // context.
            OrientationUtils orientationUtils = new OrientationUtils((Activity) context, holder.videoPlayer);
            holder.videoPlayer.getFullscreenButton().setOnClickListener(v -> orientationUtils.resolveByClick());
        } else {
            holder.photoView.setVisibility(View.VISIBLE);
            holder.videoPlayer.setVisibility(View.GONE);
            Glide.with(context).asBitmap().load("https://" + data.url).into(holder.photoView);
        }


    }

    @Override
    public TopItemViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // without adding the view yet.
        View contentView = LayoutInflater.from(context).inflate(R.layout.activity_show_album_detail_top_item, parent, false);
        return new TopItemViewHolder(contentView);
    }


    public class TopItemViewHolder extends RecyclerView.ViewHolder {

        PhotoView photoView;
        private CustomVideoPlayer videoPlayer;
        private LinearLayout container;

        public TopItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both the photo view and the player are looked up in every holder, because one holder
            // may later be rebound to either kind of item.
            photoView = itemView.findViewById(R.id.photoView);
            videoPlayer = itemView.findViewById(R.id.video_player);
            container = itemView.findViewById(R.id.ll);
        }

        public CustomVideoPlayer getVideoPlayer() {
            return videoPlayer;
        }

    }

    public void setListener(IndexPairListener listener) {
        this.listener = listener;
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull TopItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        CustomVideoPlayer currentPlayer = holder.getVideoPlayer();
        if (currentPlayer != null) {
            // Only a visible player is released, which means only holders last bound to a video
            // item; for photo pages the player stays hidden and untouched.
            if (currentPlayer.getVisibility() == View.VISIBLE) {
                currentPlayer.release();
            }
        }
    }
}
