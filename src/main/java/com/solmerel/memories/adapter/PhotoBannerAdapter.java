package com.solmerel.memories.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import androidx.annotation.NonNull;

public class PhotoBannerAdapter extends BannerAdapter<String, PhotoBannerAdapter.PhotoViewHolder> {

    private Context context;
    /**
     * Holds the most recently shown dialog; each long press replaces it, and the cancel item
     * dismisses whichever one it holds.
     */
    AlertDialog dialog;

    public PhotoBannerAdapter(List<String> mDatas, Context context) {
        //设置数据
        super(mDatas);
        this.context = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public PhotoViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        PhotoView photoView = new PhotoView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new PhotoViewHolder(photoView);
    }

    @Override
    public void onBindView(PhotoViewHolder holder, String data, int position, int size) {
        //Glide 加载图片简单用法
        Glide.with(context).asBitmap().load("https://" + data).into(holder.photoView);
        // The listener is set on every bind, so a recycled PhotoView always offers the URL of its
        // current image; returning true consumes the long press.
        holder.photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The dialog is not cancelable, so back or an outside touch won't close it; item
                // index 0 is save and 1 is cancel, matching the array order.
                dialog = new AlertDialog.Builder(context).setCancelable(false).setItems(new String[]{"保存图片", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        switch (which) {
                            case 0:
                                LiveEventBus.get("down_load_premission_bus", String.class).post("https://" + data);
                                break;
                            case 1:
                                dialog.dismiss();
                                break;
                        }
                    }
                }).create();
                dialog.show();
                return true;
            }
        });
    }


    class PhotoViewHolder extends RecyclerView.ViewHolder {
        PhotoView photoView;

        public PhotoViewHolder(@NonNull PhotoView photoView) {
            super(photoView);
            this.photoView = photoView;
        }

    }
}
