/*
 * Binds comments into the same card layout as the article feed, showing an optional picture, a
 * video thumbnail scaled to the screen width, and text in the adapter's typeface. Each block sets
 * its view visible or gone on every bind, so recycled cards do not keep another comment's blocks.
 */
package com.solmerel.memories.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.CommentBean;
import com.solmerel.memories.util.ImageLoaderKt;
import com.solmerel.memories.utils.DensityUtils2;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;

public class HomeArticleDetailAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    private Context context;
    private Typeface typeface;

    public HomeArticleDetailAdapter(Context context) {
        super(R.layout.item_homelist_detail, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        ImageView ivVideoThumb = helper.getView(R.id.ivVideoThumb);
        if (!TextUtils.isEmpty(item.picImageString)) {
            helper.getView(R.id.ivArticleImage).setVisibility(View.VISIBLE);
            ImageLoaderKt.loadImage(helper.getView(R.id.ivArticleImage),item.picImageString);

        } else {
            helper.getView(R.id.ivArticleImage).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.videoIcon)) {
            // The comment bean is stored as the thumbnail container's tag.
            helper.getView(R.id.flVideoThumbLayout).setTag(item);
            helper.getView(R.id.flVideoThumbLayout).setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.imgHeight) && !TextUtils.isEmpty(item.imgWidth)){
                ViewGroup.LayoutParams lp = ivVideoThumb.getLayoutParams();
                lp.width = (int) (DensityUtils2.getScreenWidth(context) - DensityUtils2.dip2px(context, 28.0F));
                // Dimensions are strings here and must parse as numbers, since Double.parseDouble
                // throws otherwise; e.g. 996px wide with '720' and '1280' gives 996*720/1280 =
                // 560.25, cut to 560.
                lp.height = (int) (lp.width * Double.parseDouble(item.imgHeight) / Double.parseDouble(item.imgWidth));
                ivVideoThumb.setLayoutParams(lp);
            }
            GlideLoadUtils.loadCornerImage((ImageView) helper.getView(R.id.ivVideoThumb),
                    "https://" +item.videoIcon, R.drawable.bg_white, 0);
        }else {
            helper.getView(R.id.flVideoThumbLayout).setVisibility(View.GONE);
        }

        // This block decides tvArticleText's visibility.
        if (!TextUtils.isEmpty(item.textString)) {
            helper.getView(R.id.tvArticleText).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvArticleText, item.textString);
        }else {
            helper.getView(R.id.tvArticleText).setVisibility(View.GONE);
        }
        ((TextView) helper.getView(R.id.tvArticleText)).setTypeface(typeface);
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /**
     * Affects only rows bound afterwards; convert applies the typeface even when it is null.
     */
    public void setTypeface3(Typeface typeface) {
        this.typeface = typeface;
    }
}
