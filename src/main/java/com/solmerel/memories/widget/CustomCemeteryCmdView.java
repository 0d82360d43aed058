/*
 * A right-hand panel that lists memorial goods and, for the chosen item, shows its icon, its name
 * and a two-column grid of price options with the gift value and the money amount. Tapping a goods
 * item marks it selected, fills the detail area and picks a default price; tapping a price updates
 * the totals. The preview, light and blank-area taps report selectedIndex and priceIndex to the
 * RangeListener. That listener must be set through setOnViewClickListener first, because those
 * handlers call it without a null check. Data arrives through setCmdData, which refills the same
 * list the goods adapter shows.
 */
package com.solmerel.memories.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialGoodsAdapter;
import com.solmerel.memories.adapter.PriceListAdapter;
import com.solmerel.memories.bean.MemorialGoodsRespItemBean;
import com.solmerel.memories.listener.RangeListener;
import com.solmerel.memories.ui.dialog.AboutCMDDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 公墓整体右侧视图自定义组件
 */
public class CustomCemeteryCmdView extends RelativeLayout {
    private RecyclerView cmdRecycler;
    private LinearLayout rightLayout;

    private LinearLayout monthTab;
    private LinearLayout yearTab;
    private LinearLayout yjTab;

    private RecyclerView categoryRecycler;
    private ImageView cmdIcon;
    private ImageView previewButton;
    private ImageView lightButton;
    private TextView cmdNameView;

    private View emptyView;
    private ImageView closeButton;
    private TextView closeView;

    private TextView aboutView;
    private LinearLayout aboutContent;


    private View rootView;
    private MemorialGoodsAdapter goodsAdapter;

    /**
     * This is the same list object handed to goodsAdapter in the constructor, so it must be
     * refilled in place rather than reassigned.
     */
    private List<MemorialGoodsRespItemBean> cmdList;

    /**
     * Position of the last tapped goods item; it stays 0 until a tap, so preview or light before
     * any selection reports 0.
     */
    private int selectedIndex = 0;
    /**
     * Set to 0, 1 or 2 by the month, year and permanent tab handlers.
     */
    private int tabIndex = 0;
    /**
     * Index into the current item's priceList of the last selected price, reported by
     * onLightClick.
     */
    private int priceIndex = 0;
    /**
     * Drives the preview button's visibility: the constructor applies the default, and
     * setPreviewLight changes it later.
     */
    private boolean previewVisible = true;


    private RangeListener viewClickListener;
    private PriceListAdapter priceAdapter;
    private TextView moneyView;
    private TextView smokeView;

    public CustomCemeteryCmdView(Context context) {
        this(context, null);
    }

    public CustomCemeteryCmdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCemeteryCmdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as the root attaches the inflated layout to this view, so every
        // findViewById below searches the panel's own children.
        rootView = RelativeLayout.inflate(context, R.layout.common_cemetery_cmd_layout, this);
        cmdRecycler = (RecyclerView) rootView.findViewById(R.id.rcyCmd);
        rightLayout = (LinearLayout) rootView.findViewById(R.id.llCmdRightLayout);

        monthTab = (LinearLayout) rootView.findViewById(R.id.llCmdMonthDl);
        yearTab = (LinearLayout) rootView.findViewById(R.id.llCmdYearDl);
        yjTab = (LinearLayout) rootView.findViewById(R.id.llCmdYjDl);

        categoryRecycler = (RecyclerView) rootView.findViewById(R.id.rv_category);
        cmdIcon = (ImageView) rootView.findViewById(R.id.ivCmdIcon);
        previewButton = (ImageView) rootView.findViewById(R.id.ivBtnCmdYuLan);
        lightButton = (ImageView) rootView.findViewById(R.id.ivBtnCmdDianLiang);
        cmdNameView = (TextView) rootView.findViewById(R.id.tvCmdName);

        moneyView = (TextView) rootView.findViewById(R.id.tvMoney);
        smokeView = (TextView) rootView.findViewById(R.id.tvJsXh);

        emptyView = (View) rootView.findViewById(R.id.vCentEmptyView);

        aboutView = (TextView) rootView.findViewById(R.id.tvAbout);
        aboutContent = (LinearLayout) rootView.findViewById(R.id.mAboutContent);

        closeButton = (ImageView) rootView.findViewById(R.id.mClose);
        closeView = (TextView) rootView.findViewById(R.id.tvCloseLayout);

        cmdList = new ArrayList<>();

        // previewVisible is still true at this point, so the button starts visible until
        // setPreviewLight(false) is called.
        if (previewVisible) {
            previewButton.setVisibility(VISIBLE);
        } else {
            previewButton.setVisibility(GONE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        goodsAdapter = new MemorialGoodsAdapter();
        priceAdapter = new PriceListAdapter();
        goodsAdapter.setRightMode(true);
        goodsAdapter.setNewInstance(cmdList);
        cmdRecycler.setLayoutManager(layoutManager);
        cmdRecycler.setAdapter(goodsAdapter);
        // Price options are laid out two per row.
        categoryRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        categoryRecycler.setAdapter(priceAdapter);

        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,int position) {
                setAdapter2Stutas(position);
            }
        });

        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            onCmdItemClick(context, adapter, view, position);
        });

        monthTab.setOnClickListener(v -> {
            selectMonthTab(context, v);
        });

        yearTab.setOnClickListener(v -> {
            selectYearTab(context, v);
        });

        yjTab.setOnClickListener(v -> {
            selectYjTab(context, v);
        });


        previewButton.setOnClickListener(v -> {
            onPreviewClick(v);
        });

        lightButton.setOnClickListener(v -> {
            onLightClick(v);
        });

        emptyView.setOnClickListener(v -> {
            onEmptyViewClick(v);
        });

        aboutView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //关于公墓详情弹窗服务
                rightLayout.setVisibility(View.GONE);
                // The detail panel is hidden before the about dialog opens, so the two are not
                // shown together.
                new AboutCMDDialog(context).showAboutDialog(1);
            }
        });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only closes the about content; the detail panel stays as it is, whereas
                // closeView below hides both.
                aboutContent.setVisibility(GONE);
            }
        });

        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rightLayout.setVisibility(View.GONE);
                aboutContent.setVisibility(GONE);
            }
        });

    }

    /**
     * 设置献祭按钮点击回调
     *
     * @param l
     */
    public void setOnViewClickListener(RangeListener l) {
        viewClickListener = l;
    }

    /**
     * 设置点击Item事件监听
     *
     * @param l
     */
    public void setOnLeftLightClickListener(OnLeftLightClickListener l) {
        this.leftLightListener = l;
    }

    /**
     * 监听左侧facade点亮
     */
    private OnLeftLightClickListener leftLightListener;

    public interface OnLeftLightClickListener {
        void onItemSelected(int selectedPosition);
    }

    public void setPreviewLight(boolean visible) {
        this.previewVisible = visible;
        if (previewVisible) {
            previewButton.setVisibility(VISIBLE);
        } else {
            previewButton.setVisibility(GONE);
        }
    }

    /**
     * 点击商品列表
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onCmdItemClick(final Context context, BaseQuickAdapter adapter, View view, int position) {

        // Clearing every flag before setting one keeps exactly one goods item marked; position
        // comes from the adapter and must lie within cmdList.
        for (MemorialGoodsRespItemBean bean : cmdList) {
            bean.isSelect = false;
        }

        cmdList.get(position).isSelect = true;

        // A full refresh is needed because both the old and the new selected rows change their
        // look.
        goodsAdapter.notifyDataSetChanged();

        rightLayout.setVisibility(VISIBLE);
        aboutContent.setVisibility(View.GONE);

        selectedIndex = position;

        MemorialGoodsRespItemBean bean = cmdList.get(position);
        Glide.with(context).load("https://" + bean.imgUrl01).into(cmdIcon);
        cmdNameView.setText(bean.title);

        // The grid now shows the tapped item's own price list, replacing the previous item's
        // options.
        priceAdapter.setNewInstance(bean.priceList);
        int priceCount = priceAdapter.getData().size();
        if (priceCount > 0) {
            // The default price is the third option when there are at least three, otherwise the
            // last one. For example, 5 prices give min(2, 4) = 2, 2 prices give min(2, 1) = 1, and
            // 1 price gives 0. An empty list selects nothing and leaves priceIndex and the totals
            // unchanged.
            setAdapter2Stutas(Math.min(2, priceCount - 1));
        }

        if (leftLightListener != null) {
            leftLightListener.onItemSelected(position);
        }

    }

    /**
     * 选中指定价格项并刷新显示
     *
     * @param position
     */
    private void setAdapter2Stutas(int position) {
        // Every price is deselected before the chosen one is set, so exactly one option is
        // highlighted; position must index the adapter's current data.
        for (int i = 0; i < priceAdapter.getData().size(); i++) {
            priceAdapter.getData().get(i).setSelect(false);
        }
        priceAdapter.getData().get(position).setSelect(true);
        smokeView.setText("赠送" + priceAdapter.getData().get(position).smokeValue + "祝福值");
        // The amount shown is price divided by 100, behind a ￥ sign.
        moneyView.setText("￥" + priceAdapter.getData().get(position).price / 100);
        priceAdapter.notifyDataSetChanged();

        // Recorded so that a later light tap reports this price together with the goods index.
        priceIndex = position;
    }

    /**
     * 选中月单点击
     *
     * @param v
     */
    private void selectMonthTab(final Context context, View v) {
        // Tab handlers only move the highlight background and record tabIndex; they do not reload
        // goods or prices.
        tabIndex = 0;
        monthTab.setBackground(context.getDrawable(R.drawable.shape_cmd_sel_bg));
        yearTab.setBackground(null);
        yjTab.setBackground(null);

    }

    /**
     * 选中年单
     *
     * @param v
     */
    private void selectYearTab(final Context context, View v) {
        tabIndex = 1;
        monthTab.setBackground(null);
        yearTab.setBackground(context.getDrawable(R.drawable.shape_cmd_sel_bg));
        yjTab.setBackground(null);
    }

    /**
     * 选中永久点击
     *
     * @param v
     */
    private void selectYjTab(final Context context, View v) {
        tabIndex = 2;
        monthTab.setBackground(null);
        yearTab.setBackground(null);
        yjTab.setBackground(context.getDrawable(R.drawable.shape_cmd_sel_bg));
    }

    /**
     * 点击预览
     *
     * @param v
     */
    private void onPreviewClick(View v) {
        // Preview reports only the goods position, not the price choice.
        viewClickListener.onRangeItem(selectedIndex);
    }

    /**
     * 点击点亮
     *
     * @param v
     */
    private void onLightClick(View v) {
        // Light reports the goods position and the price option chosen for it.
        viewClickListener.onRangeChanged(selectedIndex,priceIndex);
    }

    /**
     * 点击透明View回调
     *
     * @param v
     */
    private void onEmptyViewClick(View v) {
        // A tap on the transparent area collapses both the detail panel and the about content,
        // then asks the listener to reset.
        rightLayout.setVisibility(View.GONE);
        aboutContent.setVisibility(GONE);
        viewClickListener.onRangeReset();
    }


    /**
     * 设置商品数据
     *
     * @param data
     */
    public void setCmdData(List<MemorialGoodsRespItemBean> data) {
        // Clearing and refilling keeps the list object the adapter holds. selectedIndex and the
        // price grid keep their previous values until the next goods tap.
        cmdList.clear();
        cmdList.addAll(data);
        goodsAdapter.notifyDataSetChanged();
    }
}
