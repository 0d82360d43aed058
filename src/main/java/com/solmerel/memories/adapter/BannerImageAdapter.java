/*
 * Feeds a banner carousel with images, where each String item is either a URL or a drawable
 * resource id written in decimal. The isUrl flag chooses one of the two for the whole adapter.
 * onCreateHolder builds a full-size, center-cropped ImageView for each page, and onBindView loads
 * the item into it with Glide.
 */
package com.solmerel.memories.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<String, BannerImageAdapter.ImageHolder> {

    private Context context;
    /**
     * The flag applies to every entry: true loads each string as a URL, false parses each one as
     * an integer resource id.
     */
    private boolean isUrl;

    public BannerImageAdapter(List<String> mDatas, Context context, boolean isUrl) {
        super(mDatas);
        this.context = context;
        this.isUrl = isUrl;
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        if (isUrl) {
            Glide.with(context).load(data).into(holder.imageView);
        } else {
            // data holds a drawable resource id
            Glide.with(context).load(Integer.parseInt(data)).into(holder.imageView);
        }
    }

    //Create the item view in the adapter
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions lets each page fill the banner.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page without distortion and trims whatever overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    //When creating a view, you need to return a custom ViewHolder
    class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageHolder(@androidx.annotation.NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
