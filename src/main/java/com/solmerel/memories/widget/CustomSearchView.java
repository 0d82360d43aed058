package com.solmerel.memories.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solmerel.memories.R;

public class CustomSearchView extends RelativeLayout {

    /*填充布局*/
    private View rootView;

    /*关键字*/
    private TextView queryText;

    /*搜索文本*/
    private EditText searchEdit;

    /**
     * 构造函数
     * @param context 上下文
     * @param attrs 属性
     * @param defStyleAttr 样式
     */
    public CustomSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // rootView is this.
        rootView = inflate(context, R.layout.custom_search_layout, this);

        // If the id is missing from custom_search_layout, searchEdit stays null.
        searchEdit = (EditText) rootView.findViewById(R.id.etSearchView);
    }

    /**
     * 构造函数
     * @param context 上下文
     */
    public CustomSearchView(Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param attrs 属性
     */
    public CustomSearchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 获取搜索文本控件
     * @return 控件
     */
    public EditText getEtSearchContent() {
        return searchEdit;
    }

    /**
     * 获取关键字控件
     * @return 控件
     */
    public TextView getTvSearchQuery() {
        return queryText;
    }
}
