/*
 * Renders memorial media rows of two kinds, video and slide show, chosen by the ResourceTypeEnum
 * value each item reports as its view type. Video rows get a looping player whose source goes
 * through the application's proxy server, plus a poster frame loaded by Glide. Slide-show rows
 * feed the item's images, captions and music into an auto-scrolling banner tied to the supplied
 * lifecycle owner. getVideoFrame is a separate helper that grabs one frame from a video address.
 */
package com.solmerel.memories.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.bean.DiyGalleryItemBean;
import com.solmerel.memories.bean.MemorialHallVideoPhotoItemBean;
import com.solmerel.memories.constans.ResourceTypeEnum;
import com.solmerel.memories.widget.MyJzvdStd;
import com.example.viewpageranimationlib.bean.BannerItemBean;
import com.example.viewpageranimationlib.view.BannerAutoViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import cn.jzvd.JZDataSource;

public class MemorialVideoPhotoAdapter extends BaseMultiItemQuickAdapter<MemorialHallVideoPhotoItemBean, BaseViewHolder> {
    /**
     * Both timings are in the same unit, so each page stays five times as long as its scroll
     * animation takes.
     */
    int scrollTime = 1000;
    int loopTime = 1000 * 5;
    /**
     * Passed to every banner so the banner can observe this owner's lifecycle.
     */
    private LifecycleOwner lifecycleOwner;

    public MemorialVideoPhotoAdapter(List<MemorialHallVideoPhotoItemBean> data, LifecycleOwner lifecycleOwner) {
        super(data);
        this.lifecycleOwner = lifecycleOwner;
        addItemType(ResourceTypeEnum.VIDEO.getType(), R.layout.item_memorial_video);
        addItemType(ResourceTypeEnum.PPT.getType(), R.layout.item_memorial_ppt);
    }

    private void setBannerView(BaseViewHolder holder, DiyGalleryItemBean t) {
        BannerAutoViewPager bannerAutoViewPager = holder.getView(R.id.bannerAuto);

        ArrayList<BannerItemBean> list = new ArrayList<>();
        for (int i = 0; i < t.imgList.size(); i++) {
            list.add(new BannerItemBean("https://" + t.imgList.get(i).imgUrl, t.imgList.get(i).text));
        }

        bannerAutoViewPager
                .setLoopTime(loopTime)
                .setScrollTime(scrollTime)
                .setList(list)
                .addBannerLifecycleObserver(lifecycleOwner)
                .setMusic(t.musicUrl);
    }

    private void setVideoView(BaseViewHolder helper, String videoUrl) {
        MyJzvdStd mJzvdStd = helper.getView(R.id.jz_video);

        LinkedHashMap linkedHashMap = new LinkedHashMap();

        // The player gets a single-entry source map whose URL is the proxy server's version of the
        // https address, not the direct one.
        linkedHashMap.put("标清", AppApplication.getProxyServer(mJzvdStd.getContext()).getProxyUrl("https://" + videoUrl));

        JZDataSource jzVideoPlayer = new JZDataSource(linkedHashMap, "视频");
        // Makes the clip restart after it ends.
        jzVideoPlayer.looping = true;
        mJzvdStd.setUp(jzVideoPlayer, 0);

        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).frame(1000000);
        options.centerCrop();

        // Glide's frame option is in microseconds, so the poster is the frame at 4 s,
        // center-cropped and loaded straight from the https address.
        Glide.with(mJzvdStd.getContext()).setDefaultRequestOptions(
                new RequestOptions()
                        .frame(4000000)
                        .centerCrop()
        ).load("https://" + videoUrl).into(mJzvdStd.posterImageView);
    }

    @Override
    protected void convert(@androidx.annotation.NonNull BaseViewHolder helper, MemorialHallVideoPhotoItemBean t) {

        // getByValue maps the view type back to the enum; any other value binds nothing.
        switch (ResourceTypeEnum.getByValue(helper.getItemViewType())) {
            case VIDEO:
                setVideoView(helper, t.url);
                break;
            case PPT:
                setBannerView(helper, t.ppt);
                break;
            default:
                break;
        }

    }


    /**
     * Returns null when setDataSource rejects the address with IllegalArgumentException; the
     * finally block releases the retriever in every case, and release is where IOException can
     * arise on newer API levels.
     */
    public Bitmap getVideoFrame(String channelAddress) throws IOException {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(channelAddress, new HashMap<>());
            // With no argument, the retriever picks a representative frame on its own.
            return media.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            media.release();
        }

        return null;
    }
}
