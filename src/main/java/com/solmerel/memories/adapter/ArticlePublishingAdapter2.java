/*
 * Binds the rows of an article editor: the row at adapter position 0 is the title editor, and
 * every other row shows a content block's text with one preview image. The title field reports
 * each change through the TextListener set with setOnTitleChangeListener. Content rows pick their
 * image in priority order: a picture, then a video cover, then the first slideshow image for type
 * 4, and finally the add-image drawable.
 */
package com.solmerel.memories.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.ArticlePublishingBean;
import com.solmerel.memories.listener.TextListener;

import org.jetbrains.annotations.NotNull;

public class ArticlePublishingAdapter2 extends BaseQuickAdapter<ArticlePublishingBean, BaseViewHolder> {

    public ArticlePublishingAdapter2() {
        super(R.layout.activity_article_publishing_item, null);
    }

    /**
     * May stay null, in which case title edits are not reported.
     */
    private TextListener titleListener;

    public void setOnTitleChangeListener(TextListener titleListener) {
        this.titleListener = titleListener;
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, ArticlePublishingBean bean) {
        // Position alone decides the row kind, so the bean at position 0 supplies only its title.
        if (holder.getBindingAdapterPosition() == 0) {
            holder.getView(R.id.llArticleContent).setVisibility(View.GONE);
            holder.getView(R.id.rlArticleTitleLayout).setVisibility(View.VISIBLE);
            EditText mEtTitle = (EditText) holder.getView(R.id.etArticleTitle);
            mEtTitle.setText(bean.getTitle());

            mEtTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Receives the whole title text after every change.
                    if (titleListener != null) {
                        titleListener.onText(s.toString());
                    }
                }
            });
        } else {
            holder.getView(R.id.llArticleContent).setVisibility(View.VISIBLE);
            holder.getView(R.id.rlArticleTitleLayout).setVisibility(View.GONE);

            ImageView ivSelImg = (ImageView) holder.getView(R.id.ivSelImg);
            // Example: a bean with no picture, no video icon and type 4 with an empty image list
            // gets img_article_pub_add_img, the same as a bean of any other type with neither a
            // picture nor a video icon.
            if (!TextUtils.isEmpty(bean.getPicImageString())) {
                Glide.with(getContext()).load("https://" + bean.getPicImageString()).into(ivSelImg);
            } else {
                if (!TextUtils.isEmpty(bean.getVideoIcon())) {
                    Glide.with(getContext()).load("https://" + bean.getVideoIcon()).into(ivSelImg);
                } else if (bean.type == 4) {
                    if (bean.ppt != null && bean.ppt.imgList != null && bean.ppt.imgList.size() > 0) {
                        Glide.with(getContext()).load("https://" + bean.ppt.imgList.get(0).imgUrl).into(ivSelImg);
                    } else {
                        Glide.with(getContext()).load(R.drawable.img_article_pub_add_img).into(ivSelImg);
                    }
                } else {
                    Glide.with(getContext()).load(R.drawable.img_article_pub_add_img).into(ivSelImg);
                }
            }
            holder.setText(R.id.tvImgTextContent,bean.getTextString());
        }
    }
}
