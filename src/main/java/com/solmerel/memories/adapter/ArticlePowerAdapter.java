/*
 * Binds published articles into feed cards with an optional picture, a cover thumbnail and text,
 * masking sensitive words and scaling images to the screen width. convert decides each block's
 * visibility separately and sets it on every bind, so recycled cards do not keep another article's
 * blocks. A typeface set through setTypeface2 is applied to the text on later binds.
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
import com.solmerel.memories.bean.ArticlePublishingBean;
import com.solmerel.memories.utils.DensityUtils2;
import com.solmerel.memories.utils.SensitiveWordUtils;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;

public class ArticlePowerAdapter extends BaseQuickAdapter<ArticlePublishingBean, BaseViewHolder> {

    private Context context;
    private Typeface typeface;

    public ArticlePowerAdapter(Context context) {
        super(R.layout.item_homelist_detail, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticlePublishingBean item) {
        ImageView ivArticleImage = helper.getView(R.id.ivArticleImage);
        ImageView ivVideoThumb = helper.getView(R.id.ivVideoThumb);
        if (!TextUtils.isEmpty(item.getTitle())){
            // The masked title is written back into the bean, so later binds of the same item see
            // it already masked.
            if(SensitiveWordUtils.containsSensitiveWord(item.getTitle())) {
                item.setTitle(SensitiveWordUtils.replaceSensitiveWords(item.getTitle(), '*'));
            }
            // The text block further down sets this same view's visibility again, so its choice is
            // the one that shows.
            helper.getView(R.id.tvArticleText).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tvArticleText).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getPicImageString())) {
            helper.getView(R.id.ivArticleImage).setVisibility(View.VISIBLE);
            // Without both dimensions the view keeps whatever size its layout params already had,
            // possibly from an earlier item.
            if (item.getImgWidth()>0 && item.getImgHeight()>0){
                ViewGroup.LayoutParams lp = ivArticleImage.getLayoutParams();
                // Card width is the screen width minus 28dp, and height keeps the image's aspect
                // ratio; e.g. 1080px at 28dp = 84px gives 996, and an 800x600 image gives
                // 996*600/800 = 747.
                lp.width = (int) (DensityUtils2.getScreenWidth(context) - DensityUtils2.dip2px(context, 28.0F));
                lp.height = (int) (lp.width * item.getImgHeight() / item.getImgWidth());
                ivArticleImage.setLayoutParams(lp);
            }
            GlideLoadUtils.loadCornerImage(helper.getView(R.id.ivArticleImage), "https://" + item.getPicImageString(), R.drawable.bg_white, 0);
        } else {
            helper.getView(R.id.ivArticleImage).setVisibility(View.GONE);
        }
        // 相册类型取第一张图片作为封面
        if (item.type == 4 && item.ppt != null && item.ppt.imgList != null && item.ppt.imgList.size() > 0) {
            // Album posts (type 4) use their first image as the thumbnail and skip the
            // aspect-ratio sizing the video branch applies.
            helper.getView(R.id.flVideoThumbLayout).setVisibility(View.VISIBLE);
            GlideLoadUtils.loadCornerImage((ImageView) helper.getView(R.id.ivVideoThumb), "https://" + item.ppt.imgList.get(0).imgUrl, R.drawable.bg_white, 0);
        } else if (!TextUtils.isEmpty(item.getVideoIcon())) {
            helper.getView(R.id.flVideoThumbLayout).setVisibility(View.VISIBLE);
            if (item.getImgWidth()>0 && item.getImgHeight()>0){
                ViewGroup.LayoutParams lp = ivVideoThumb.getLayoutParams();
                lp.width = (int) (DensityUtils2.getScreenWidth(context) - DensityUtils2.dip2px(context, 28.0F));
                lp.height = (int) (lp.width * item.getImgHeight() / item.getImgWidth());
                ivVideoThumb.setLayoutParams(lp);
            }
            GlideLoadUtils.loadCornerImage((ImageView) helper.getView(R.id.ivVideoThumb), "https://" + item.getVideoIcon(), R.drawable.bg_white, 0);
        }else {
            helper.getView(R.id.flVideoThumbLayout).setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getTextString())) {
            if(SensitiveWordUtils.containsSensitiveWord(item.getTextString())) {
                // As with the title, the masked text replaces the bean's own text.
                item.setTextString(SensitiveWordUtils.replaceSensitiveWords(item.getTextString(), '*'));
            }
            helper.getView(R.id.tvArticleText).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvArticleText, item.getTextString());
        }else {
            helper.getView(R.id.tvArticleText).setVisibility(View.GONE);
        }

        // With no typeface set, the text view keeps whatever typeface it already has, including
        // one applied on an earlier bind.
        if (typeface!=null) ((TextView) helper.getView(R.id.tvArticleText)).setTypeface(typeface);
    }

    public Typeface getTypeface() {
        return typeface;
    }

    /**
     * Does not refresh rows already shown; the typeface takes effect as rows are bound again.
     */
    public void setTypeface2(Typeface typeface) {
        this.typeface = typeface;
    }
}
