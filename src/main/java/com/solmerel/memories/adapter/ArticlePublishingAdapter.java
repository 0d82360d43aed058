/*
 * Binds a list of publishing entries into one item layout, where the row at adapter position 0
 * becomes an editable title and every later row shows a picked image with a count text. Each title
 * edit is passed as a plain string to the listener set through setOnTitleChangeListener. Edits
 * made before a listener is set reach no one.
 */
package com.solmerel.memories.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.DynamicAlbumPublishingBean;
import com.solmerel.memories.listener.TextListener;

import org.jetbrains.annotations.NotNull;

public class ArticlePublishingAdapter extends BaseQuickAdapter<DynamicAlbumPublishingBean, BaseViewHolder> {
    /**
     * Receives the title text after each edit. While it is null, title edits are simply not
     * reported.
     */
    private TextListener titleChangeListener;

    public ArticlePublishingAdapter() {
        super(R.layout.activity_article_publishing_item, null);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, DynamicAlbumPublishingBean dynamicAlbumPublishingBean) {
        // Position, not data, decides the row kind: only position 0 gets the title editor, so the
        // first bean in the list is the one that carries the title.
        if (holder.getBindingAdapterPosition() == 0) {
            holder.getView(R.id.llArticleContent).setVisibility(View.GONE);
            holder.getView(R.id.rlArticleTitleLayout).setVisibility(View.VISIBLE);
            EditText etArticleTitle = holder.getView(R.id.etArticleTitle);
            // The title is filled from the bean on each bind. Typed changes travel only through
            // the listener, not back into the bean.
            etArticleTitle.setText(dynamicAlbumPublishingBean.getTitle());
            etArticleTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The null check lets the title row work before any listener has been
                    // registered.
                    if (titleChangeListener != null) {
                        titleChangeListener.onText(editable.toString());
                    }
                }
            });
        } else {
            TextView tvImgTextContent = ((TextView) holder.findView(R.id.tvImgTextContent));
            // The hint asks for at most 60 characters. It is visible only while the count text set
            // below is empty.
            tvImgTextContent.setHint("最多输入60字");
            holder.getView(R.id.llArticleContent).setVisibility(View.VISIBLE);
            holder.getView(R.id.rlArticleTitleLayout).setVisibility(View.GONE);
            ImageView ivSelImg = (ImageView) holder.getView(R.id.ivSelImg);
            // An empty or null local path skips loading, so the image view keeps whatever it
            // already showed.
            if (!TextUtils.isEmpty(dynamicAlbumPublishingBean.getLocalImagePath())) {
                Glide.with(getContext()).load(dynamicAlbumPublishingBean.getLocalImagePath()).into(ivSelImg);
            }
            holder.setText(R.id.tvImgTextContent, dynamicAlbumPublishingBean.getCount());
        }
    }

    public void setOnTitleChangeListener(TextListener titleChangeListener) {
        this.titleChangeListener = titleChangeListener;
    }
}
