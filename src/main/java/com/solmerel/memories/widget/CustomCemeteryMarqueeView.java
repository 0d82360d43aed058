/*
 * A wrapper view that inflates the marquee layout and hands a list of gift records to its
 * SmoothScrollLayout, which displays them. setData copies the incoming items into a list this view
 * owns, so later changes to the caller's list reach the layout only when setData is called again.
 */
package com.solmerel.memories.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.solmerel.memories.R;
import com.solmerel.memories.bean.MemorialGiveListRespItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑马灯公告公墓界面
 */
public class CustomCemeteryMarqueeView extends RelativeLayout {

    private View rootView;

    private SmoothScrollLayout scrollLayout;

    private List<MemorialGiveListRespItemBean> dataList;

    public CustomCemeteryMarqueeView(Context context) {
        this(context, null);
    }

    public CustomCemeteryMarqueeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCemeteryMarqueeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        rootView = RelativeLayout.inflate(context, R.layout.custom_cemetery_marquee_view, this);
        scrollLayout = (SmoothScrollLayout) rootView.findViewById(R.id.smoothScrollLayout);
        dataList = new ArrayList<>();
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setData(List<MemorialGiveListRespItemBean> list) {
        // Clearing and refilling means the same dataList object is passed to the scroll layout on
        // every call.
        dataList.clear();
        dataList.addAll(list);
        scrollLayout.setData(dataList);
    }


}
