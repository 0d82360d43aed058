/*
 * Supplies the banner's pages. onCreateHolder makes one full-size ImageView per holder, and
 * onBindView has Glide load the item's url into it each time a page is bound.
 */
package com.example.viewpageranimationlib.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.viewpageranimationlib.bean.BannerItemBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/** Banner pages showing each item's image over the whole page. */
public class ImageAdapter extends BannerAdapter<BannerItemBean, ImageAdapter.ImageHolder> {

    public ImageAdapter(List<BannerItemBean> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // ViewPager2 requires every page to match the pager in both directions and throws
        // otherwise, so the view gets MATCH_PARENT layout params.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerItemBean data, int position, int size) {
        // Glide.with(view) ties the request to that view's lifecycle. Calling into() on a reused
        // view drops the request it had before, so a recycled page does not go on loading its old
        // image.
        Glide.with(holder.imageView).load(data.getUrl()).into(holder.imageView);
    }

    /**
     * The ImageView is the holder's root view, so imageView and itemView are the same object.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ImageHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
