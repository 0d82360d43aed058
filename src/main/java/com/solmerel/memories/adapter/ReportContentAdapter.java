/*
 * Drives a single-choice list of report reasons. Tapping a row or its radio button toggles that
 * reason, clears the others and rebinds every row, and getSelectedContentId exposes the result.
 * The choice lives on each bean's select flag, while the separate contents list, which setContents
 * must fill with the same beans shown, drives the clearing and the last-row check.
 */
package com.solmerel.memories.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.ReportContentBean;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ReportContentAdapter extends BaseQuickAdapter<ReportContentBean, BaseViewHolder> {
    /**
     * Starts at 0 before any choice, becomes the tapped contentId on selection and -1 when the
     * selected reason is tapped again.
     */
    private int selectedContentId;
    private ArrayList<ReportContentBean> contents = new ArrayList<>();
    private RecyclerView recyclerView;


    public ReportContentAdapter(RecyclerView recyclerView) {
        super(R.layout.item_report_content, null);
        this.recyclerView = recyclerView;
    }

    public int getSelectedContentId() {
        return selectedContentId;
    }


    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ReportContentBean bean) {
        baseViewHolder.setText(R.id.mContent, bean.content);
        RadioButton mSelect = baseViewHolder.getView(R.id.mSelect);
        LinearLayout mLayout = baseViewHolder.getView(R.id.mLayout);
        mSelect.setChecked(bean.select);
        View mSplitLine = baseViewHolder.getView(R.id.mSplitLine);

        int position = getItemPosition(bean);
        // The split line is hidden only under the last entry of contents, so it lines up with the
        // displayed rows only if contents mirrors the adapter data.
        if (position == this.contents.size() - 1) {
            mSplitLine.setVisibility(View.GONE);
        } else {
            mSplitLine.setVisibility(View.VISIBLE);
        }
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelect(bean);
            }
        });
        mSelect.setOnClickListener(v -> onItemSelectClick(bean, v));
    }

    private void onItemSelectClick(ReportContentBean item, View view) {
        toggleSelect(item);
    }

    private void toggleSelect(ReportContentBean item) {
        // Other beans are cleared by contentId, so one sharing the tapped id keeps its flag. With
        // A(1) selected, tapping B(2) clears A, selects B and stores 2; tapping B again stores -1.
        for (ReportContentBean content : this.contents) {
            if (item.contentId != content.contentId) {
                content.select = false;
            }
        }
        if (item.select) {
            selectedContentId = -1;
            item.select = false;
        } else {
            selectedContentId = item.contentId;
            item.select = true;
        }
        notifyDataSetChanged();
    }

    public void setContents(ArrayList<ReportContentBean> contents) {
        this.contents = contents;
    }
}
