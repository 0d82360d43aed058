/*
 * A theme picker panel with a list of background themes, a use button, a close icon and a blank
 * area. Tapping a theme marks it and reports its position through ItemCallback.onItemRemovedAt.
 * The use button reports selectedIndex through onItemChosen, and both the close icon and the blank
 * area call onCleared. setThemeData refills the shared list and takes selectedIndex from the item
 * already flagged isSelect. With no ItemCallback set, every callback is skipped and item taps
 * change nothing.
 */
package com.solmerel.memories.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialThemeAdapter;
import com.solmerel.memories.bean.MemorialThemeItemBean;
import com.solmerel.memories.listener.ItemCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 公墓背景主题自定义组件
 */
public class CustomCemeteryThemeView extends RelativeLayout {
    private RecyclerView themeRecycler;
    private ImageView closeButton;
    private TextView useButton;
    private View emptyView;

    /**
     * Starts at 0; it is updated by theme taps and by setThemeData.
     */
    private int selectedIndex;

    private View rootView;
    private MemorialThemeAdapter themeAdapter;
    private List<MemorialThemeItemBean> themeList;
    private ItemCallback itemClickListener;

    public CustomCemeteryThemeView(Context context) {
        this(context, null);
    }

    public CustomCemeteryThemeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCemeteryThemeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        rootView = RelativeLayout.inflate(context, R.layout.common_cemetery_top_theme_layout, this);
        closeButton = (ImageView) rootView.findViewById(R.id.ivCloseTheme);
        useButton = (TextView) rootView.findViewById(R.id.tvBtnUseTheme);
        emptyView = (View) rootView.findViewById(R.id.vEmptyView);
        themeRecycler = (RecyclerView) rootView.findViewById(R.id.rcyThemes);

        themeList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        themeAdapter = new MemorialThemeAdapter();
        // This is the same list object refilled by setThemeData, so the adapter sees new themes
        // after a notify.
        themeAdapter.setNewInstance(themeList);
        themeRecycler.setLayoutManager(layoutManager);
        themeRecycler.setAdapter(themeAdapter);
        themeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onThemeItemClick(adapter, view, position);
        });

        useButton.setOnClickListener(v -> {
            onUseClick(v);
        });

        closeButton.setOnClickListener(v -> {
            onCloseClick(v);
        });

        emptyView.setOnClickListener(v -> {
            onEmptyClick(v);
        });

    }

    /**
     * 主题项目点击
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onThemeItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (itemClickListener != null) {

            selectedIndex = position;

            // Every flag is cleared first so that exactly one theme shows as selected.
            for (int i = 0; i < themeList.size(); i++) {
                themeList.get(i).isSelect = false;
            }

            themeList.get(position).isSelect = true;
            themeAdapter.notifyDataSetChanged();

            // The position is reported as soon as the row is tapped, before the use button
            // confirms it.
            itemClickListener.onItemRemovedAt(position);
        }
    }

    /**
     * 点击使用公墓主题
     *
     * @param v
     */
    private void onUseClick(View v) {
        if (itemClickListener != null) {
            // Reports the last tapped theme, or the one flagged in setThemeData, or 0 if neither
            // has happened.
            itemClickListener.onItemChosen(selectedIndex);
        }
    }

    /**
     * 点击关闭ICON
     *
     * @param v
     */
    private void onCloseClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onCleared();
        }
    }

    /**
     * 点击Empty请求关闭
     *
     * @param v
     */
    private void onEmptyClick(View v) {
        if (itemClickListener != null) {
            // A blank-area tap sends the same callback as the close icon.
            itemClickListener.onCleared();
        }
    }

    /**
     * 主题点击
     *
     * @param l
     */
    public void setOnItemClickListener(ItemCallback l) {
        this.itemClickListener = l;
    }

    /**
     * 设置主题数据
     *
     * @param data
     */
    public void setThemeData(List<MemorialThemeItemBean> data) {
        themeList.clear();
        themeList.addAll(data);

        // When several themes arrive flagged, the last one wins. For example, flags on items 1 and
        // 3 give selectedIndex 3. When none is flagged, selectedIndex keeps its previous value.
        for (int i = 0; i < themeList.size(); i++) {
            if (themeList.get(i).isSelect) {
                selectedIndex = i;
                themeAdapter.setNewInstance(themeList);
            }
        }
        themeAdapter.notifyDataSetChanged();

    }

}
