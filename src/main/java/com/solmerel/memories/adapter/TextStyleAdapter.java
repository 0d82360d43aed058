/*
 * Lists text styles, each previewed in its own typeface loaded from assets. The entry whose
 * description equals the value given to setSelectedDes is coloured blue, so the caller sets that
 * value and then refreshes to move the highlight.
 */
package com.solmerel.memories.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.TextStyleBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class TextStyleAdapter extends BaseQuickAdapter<TextStyleBean, BaseViewHolder> {
    /**
     * Compared with equals in convert. It is null until set, and then no entry is coloured blue.
     */
    private String selectedDes;
    private Fragment fragment;

    public TextStyleAdapter(int layoutResId, List<TextStyleBean> data, Fragment fragment) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, TextStyleBean item) {
        // getDes() is called on each item, so every item needs a non-null description.
        helper.setTextColor(R.id.text, item.getDes().equals(selectedDes) ? fragment.getResources().getColor(R.color.text_blue) : fragment.getResources().getColor(R.color.textColor));
        helper.setText(R.id.text, item.getDes());
        // An empty resource means the system default typeface. Otherwise the value is an asset
        // path, and a new Typeface is created from it on every bind.
        if (TextUtils.isEmpty(item.getResource())) {
            ((TextView) helper.getView(R.id.text)).setTypeface(Typeface.DEFAULT);
        } else {
            Typeface typeface = Typeface.createFromAsset(fragment.getContext().getAssets(), item.getResource());
            ((TextView) helper.getView(R.id.text)).setTypeface(typeface);
        }
    }

    public void setSelectedDes(String selectedDes) {
        this.selectedDes = selectedDes;
    }
}
