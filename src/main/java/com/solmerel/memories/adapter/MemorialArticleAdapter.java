/*
 * Lists memorial articles, showing each one's title, formatted update time and a one-line preview.
 * The article content is a JSON array parsed into CommentBean entries, and the first entry with a
 * non-empty textString becomes the preview. Whether the delete area shows is fixed for the
 * adapter's lifetime by the constructor flag.
 */
package com.solmerel.memories.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.CommentBean;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.bean.HomeArticleItemContentBean;
import com.solmerel.memories.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MemorialArticleAdapter extends BaseQuickAdapter<HomeArticleItemBean, BaseViewHolder> {
    private Context context;
    /**
     * Set once in the constructor and applied to every row.
     */
    private boolean showDelete;

    public MemorialArticleAdapter(Context context,boolean delete) {
        super(R.layout.activity_memorial_article_list_item, null);
        this.context = context;
        this.showDelete = delete;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, HomeArticleItemBean item) {

        if (item != null) {
            HomeArticleItemContentBean articleContent = item.articleContent;
            if (articleContent != null) {
                holder.setText(R.id.tvJournalTitle, articleContent.title);
                holder.setText(R.id.mDate, DateUtils.format(item.updateTime));
                // A null parse result is replaced by an empty list in the loop below, so missing
                // content just hides the preview.
                List<CommentBean> mContList = JSON.parseArray(item.articleContent.content, CommentBean.class);
                List<String> mConts = new ArrayList<>();
                for (CommentBean commentBean : mContList == null ? new ArrayList<CommentBean>() : mContList) {
                    if (!TextUtils.isEmpty(commentBean.textString)) {
                        mConts.add(commentBean.textString);
                    }
                }
                // Only the first collected text is shown. For example, entries with texts "", "Hi"
                // and "Bye" give the preview "Hi"; if no text is collected, the preview view is
                // hidden.
                if (mConts.size() > 0) {
                    holder.setVisible(R.id.mContent, true);
                    holder.setText(R.id.mContent, mConts.get(0));
                }else {
                    holder.setVisible(R.id.mContent, false);
                }
            } else {
                // When articleContent is null, only the preview is hidden.
                holder.setVisible(R.id.mContent, false);
            }
            // Visibility is set both ways so that recycled rows match the current flag.
            if (showDelete){
                holder.itemView.findViewById(R.id.llJournalDelete).setVisibility(View.VISIBLE);
            }else {
                holder.itemView.findViewById(R.id.llJournalDelete).setVisibility(View.GONE);
            }
        }


    }

}
