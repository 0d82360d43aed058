/*
 * A two-pane sacrifice picker: tag categories on the left, goods for the current data on the
 * right, and a detail panel with the icon, name, gift value, price and up to three price tabs. Tag
 * taps only pass their position to the ItemActionListener; the lists change only when
 * setSacrificeData is called. A goods tap, when a listener is set, records selectedGoodsIndex,
 * resets priceIndex to 0 and fills the panel through setGoodsData, and the price tabs then update
 * priceIndex. Preview and memorial report those indexes, while close and blank-area taps hide the
 * panel and call onReset.
 */
package com.solmerel.memories.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialGoodsAdapter;
import com.solmerel.memories.adapter.ClassTabAdapter;
import com.solmerel.memories.bean.MemorialGoodsRespBean;
import com.solmerel.memories.bean.MemorialGoodsRespItemBean;
import com.solmerel.memories.listener.ItemActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户献祭类自定义控件（集合）
 */

public class CustomCemeteryLeftSacrificeView extends RelativeLayout {
    private RecyclerView leftRecycler;
    private RecyclerView rightRecycler;
    private TextView wishCountView;

    private TextView goodsNameView;
    private TextView smokeView;
    private TextView priceView;
    private TextView vipPriceView;

    private TextView timeView;
    private TextView freeCountView;
    private final ImageView priceFreeIcon;
    private LinearLayout priceLayout;

    private ImageView goodsIcon;
    private ImageView previewButton;
    private ImageView memorialButton;

    private View emptyView;

    private View rootView;
    private ClassTabAdapter tagsAdapter;//完整的 Tags 列表
    private MemorialGoodsAdapter goodsAdapter;//当前选中的Tag数据的商品item

    /**
     * This is the same list object given to tagsAdapter, and setSacrificeData refills it in place.
     */
    private List<MemorialGoodsRespBean.TagsConfig> tagsList;

    private Context context;
    private LinearLayout rightLayout;
    /**
     * Last data passed to setSacrificeData. onRightItemClick reads its page.list, so this must be
     * set before any goods row can be tapped.
     */
    private MemorialGoodsRespBean sacrificeData;
    private ItemActionListener itemClickListener;

    /**
     * Position in sacrificeData.page.list of the tapped goods item; it starts at 0 until a tap.
     */
    private int selectedGoodsIndex;
    private int freeCount;
    /**
     * Matches the highlighted price tab: 0, 1 or 2.
     */
    private int priceIndex = 0;
    private final TextView priceTabOne;
    private final TextView priceTabTwo;
    private final TextView priceTabThree;

    public CustomCemeteryLeftSacrificeView(Context context) {
        this(context, null);
    }

    public CustomCemeteryLeftSacrificeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCemeteryLeftSacrificeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept for Glide in setGoodsData, which runs long after construction.
        this.context = context;
        rootView = RelativeLayout.inflate(context, R.layout.common_cemetery_top_left_layout, this);
        leftRecycler = (RecyclerView) rootView.findViewById(R.id.rcyLeftClass);
        rightRecycler = (RecyclerView) rootView.findViewById(R.id.rcyRightRes);
        wishCountView = (TextView) rootView.findViewById(R.id.tvWishCount);
        emptyView = (View) rootView.findViewById(R.id.vJnEmptyView);
        goodsIcon = (ImageView) rootView.findViewById(R.id.ivJsIcon);
        goodsNameView = (TextView) rootView.findViewById(R.id.tvJsName);
        smokeView = (TextView) rootView.findViewById(R.id.tvJsXh);
        priceView = (TextView) rootView.findViewById(R.id.tvJsPrice);
        vipPriceView = (TextView) rootView.findViewById(R.id.tvJsVipPrice);
        timeView = (TextView) rootView.findViewById(R.id.tvJsTime);
        previewButton = (ImageView) rootView.findViewById(R.id.ivBtnYuLan);
        memorialButton = (ImageView) rootView.findViewById(R.id.ivBtnJiNian);
        rightLayout = (LinearLayout) rootView.findViewById(R.id.llCemeteryRightLayout);
        freeCountView = (TextView) rootView.findViewById(R.id.tvGoodFreeCount);
        priceFreeIcon = (ImageView) rootView.findViewById(R.id.iv_price_free);
        priceLayout = (LinearLayout) rootView.findViewById(R.id.ll_price);

        priceTabOne = (TextView) rootView.findViewById(R.id.mTv1);
        priceTabTwo = (TextView) rootView.findViewById(R.id.mTv2);
        priceTabThree = (TextView) rootView.findViewById(R.id.mTv3);


        previewButton.setOnClickListener(v -> {
            onPreviewClick(v);
        });

        memorialButton.setOnClickListener(v -> {
            onMemorialClick(v);
        });

        emptyView.setOnClickListener(v -> {
            onEmptyClick(v);
        });

        tagsList = new ArrayList<>();
        tagsAdapter = new ClassTabAdapter();
        goodsAdapter = new MemorialGoodsAdapter();

        leftRecycler.setLayoutManager(new LinearLayoutManager(context));
        rightRecycler.setLayoutManager(new LinearLayoutManager(context));

        // Sharing tagsList lets setSacrificeData refresh the tags with a clear, an addAll and a
        // notify, without handing the adapter new data.
        tagsAdapter.setNewInstance(tagsList);

        leftRecycler.setAdapter(tagsAdapter);
        rightRecycler.setAdapter(goodsAdapter);

        tagsAdapter.setOnItemClickListener((adapter, view, position) -> {
            onLeftItemClick(adapter, view, position);
        });

        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            onRightItemClick(adapter, view, position);
        });

        // Kept as a local because only its click listener is needed.
        View closeView = rootView.findViewById(R.id.tvCloseLayout);

        closeView.setOnClickListener(v -> {
            onCloseClick(v);
        });


    }

    /**
     * 设置选中项目的免费数量
     *
     * @param count
     */
    public void setFreeCount(int count, int currentCount) {
        freeCount = count;

        // The text is built only for a positive count. For example, count 2 and currentCount 5
        // give "商品免费数量", a line break, then "2/5".
        if (freeCount > 0) {
            freeCountView.setVisibility(GONE);
            freeCountView.setText("商品免费数量" + "\n" + freeCount + "/" + currentCount);
        } else {
            freeCountView.setVisibility(GONE);
        }

    }

    /**
     * 设置礼物Data
     *
     * @param bean
     * @param img
     */
    public void setGoodsData(MemorialGoodsRespItemBean bean, String img) {

        Glide.with(context).load("https://" + img).into(goodsIcon);
        goodsNameView.setText(bean.title);

        // The first tab is highlighted because the panel opens on the first price, matching
        // priceIndex 0 set by onRightItemClick.
        priceTabOne.setBackground(getResources().getDrawable(R.drawable.bg_blue_6));
        priceTabOne.setTextColor(getResources().getColor(R.color.white));

        // The number of visible tabs follows the size of priceList. Sizes outside 1 to 3 match no
        // case and leave the tab visibility as it was. priceList must hold at least one entry,
        // because the first entry is read unconditionally below.
        switch (bean.priceList.size()) {

            case 1:
                priceTabOne.setVisibility(VISIBLE);
                priceTabTwo.setVisibility(GONE);
                priceTabThree.setVisibility(GONE);
                priceTabOne.setText(bean.priceList.get(0).title);
                break;
            case 2:
                priceTabOne.setVisibility(VISIBLE);
                priceTabTwo.setVisibility(VISIBLE);
                priceTabThree.setVisibility(GONE);
                priceTabOne.setText(bean.priceList.get(0).title);
                priceTabTwo.setText(bean.priceList.get(1).title);
                break;
            case 3:
                priceTabOne.setVisibility(VISIBLE);
                priceTabTwo.setVisibility(VISIBLE);
                priceTabThree.setVisibility(VISIBLE);
                priceTabOne.setText(bean.priceList.get(0).title);
                priceTabTwo.setText(bean.priceList.get(1).title);
                priceTabThree.setText(bean.priceList.get(2).title);
                break;
        }

        // The value and price labels start at the first price option.
        smokeView.setText("+" + bean.priceList.get(0).smokeValue);
        priceView.setText(bean.priceList.get(0).price + "祝福");

        // The listeners are replaced on every call so that each tab reads the bean currently
        // shown, not an earlier one.
        priceTabOne.setOnClickListener((View view) -> {
            onPriceOneClick(bean, view);
        });

        priceTabTwo.setOnClickListener((View view) -> {
            onPriceTwoClick(bean, view);
        });

        priceTabThree.setOnClickListener((View view) -> {
            onPriceThreeClick(bean, view);
        });

    }

    /**
     * 设置Gone
     */
    public void setGoodsDataPriceGone() {
        // This and setGoodsDataPriceVisible are exact opposites: one shows the price row and hides
        // the free icon, the other does the reverse.
        priceLayout.setVisibility(GONE);
        priceFreeIcon.setVisibility((VISIBLE));
    }

    /**
     * 设置Visible
     */
    public void setGoodsDataPriceVisible() {
        priceLayout.setVisibility(VISIBLE);
        priceFreeIcon.setVisibility((GONE));
    }

    /**
     * 设置Data
     *
     * @param bean
     */
    public void setSacrificeData(MemorialGoodsRespBean bean, int leftSeletedIndex) {

        this.sacrificeData = bean;

        // Refilling in place keeps the list object that tagsAdapter was given.
        tagsList.clear();
        tagsList.addAll(sacrificeData.tagsConfig);
        // leftSeletedIndex must be a valid tag index. Other tags keep whatever isSelect value they
        // arrived with in bean.tagsConfig.
        tagsList.get(leftSeletedIndex).isSelect = true;

        // Whichever tag is marked, the goods list is always page.list, so it is set at least once
        // after the line above.
        for (int i = 0; i < tagsList.size(); i++) {
            if (tagsList.get(i).isSelect) {
                goodsAdapter.setNewInstance(this.sacrificeData.page.list);
            }
        }

        tagsAdapter.notifyDataSetChanged();
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * 点击回调
     *
     * @param l
     */
    public void setOnItemClickListener(ItemActionListener l) {
        this.itemClickListener = l;
    }

    /**
     * 右侧重置
     */
    public void hideRightLayout() {
        rightLayout.setVisibility(GONE);
    }

    /**
     * 设置祝福值
     *
     * @param wish
     */
    public void setWishCount(int wish) {
        // Concatenating with "" turns the int into text; TextView.setText(int) would treat the
        // number as a string resource id.
        wishCountView.setText("" + wish);
    }

    /**
     * 点击 关闭
     *
     * @param v
     */
    private void onCloseClick(View v) {
        rightLayout.setVisibility(GONE);
        // onReset is called without a null check, so the listener must be set before close is
        // tapped.
        itemClickListener.onReset();

    }

    /**
     * 点击预览按钮
     *
     * @param v
     */
    private void onPreviewClick(View v) {
        if (itemClickListener != null) {
            // This reports selectedGoodsIndex, which is 0 if no goods row has been tapped yet.
            itemClickListener.onItemClick(selectedGoodsIndex);
        }
    }

    /**
     * 点击 祭念按钮
     *
     * @param v
     */
    private void onMemorialClick(View v) {
        if (itemClickListener != null) {
            // The listener receives both the goods position and the chosen price tab index.
            itemClickListener.onItemMoved(selectedGoodsIndex, priceIndex);
        }
    }

    /**
     * 点击透明View
     *
     * @param v
     */
    private void onEmptyClick(View v) {
        rightLayout.setVisibility(GONE);
        itemClickListener.onReset();
    }

    /**
     * 点击左侧TAG
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onLeftItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (itemClickListener != null) {
            // The tag highlight is not changed here; it changes only when setSacrificeData is
            // called with a new leftSeletedIndex.
            itemClickListener.onTagClick(position);
        }
    }

    /**
     * 点击右侧商品作图
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onRightItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Without a listener, goods taps do nothing at all: no selection and no panel.
        if (itemClickListener != null) {
            selectedGoodsIndex = position;
            // Resetting priceIndex and the tab colours keeps them in step with setGoodsData, which
            // shows the first price.
            priceIndex = 0;
            resetPriceTabs();
            priceTabOne.setBackground(getResources().getDrawable(R.drawable.bg_blue_6));
            priceTabOne.setTextColor(getResources().getColor(R.color.white));

            // Clearing every flag first leaves exactly one goods item marked in the shared
            // page.list.
            for (MemorialGoodsRespItemBean bean : sacrificeData.page.list) {
                bean.isSelect = false;
            }

            sacrificeData.page.list.get(position).isSelect = true;
            goodsAdapter.notifyDataSetChanged();
            // The item's own imgUrl01 is passed as the image path for the panel icon.
            setGoodsData(sacrificeData.page.list.get(position), sacrificeData.page.list.get(position).imgUrl01);
            rightLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * 重置价格按钮状态
     */
    private void resetPriceTabs() {
        // All three tabs return to the grey style before a handler highlights one of them.
        priceTabOne.setBackground(getResources().getDrawable(R.drawable.bg_gry3));
        priceTabOne.setTextColor(getResources().getColor(R.color.color_6e7a8f));

        priceTabTwo.setBackground(getResources().getDrawable(R.drawable.bg_gry3));
        priceTabTwo.setTextColor(getResources().getColor(R.color.color_6e7a8f));

        priceTabThree.setBackground(getResources().getDrawable(R.drawable.bg_gry3));
        priceTabThree.setTextColor(getResources().getColor(R.color.color_6e7a8f));
    }

    /**
     * The price tab handlers share one pattern: grey every tab, highlight the tapped one, show
     * that option's gift value and price, and record its index.
     */
    private void onPriceOneClick(MemorialGoodsRespItemBean bean, View view) {
        resetPriceTabs();

        priceTabOne.setBackground(getResources().getDrawable(R.drawable.bg_blue_6));
        priceTabOne.setTextColor(getResources().getColor(R.color.white));

        smokeView.setText("+" + bean.priceList.get(0).smokeValue);
        priceView.setText(bean.priceList.get(0).price + "祝福");
        priceIndex = 0;
    }

    private void onPriceTwoClick(MemorialGoodsRespItemBean bean, View view) {
        resetPriceTabs();

        priceTabTwo.setBackground(getResources().getDrawable(R.drawable.bg_blue_6));
        priceTabTwo.setTextColor(getResources().getColor(R.color.white));

        // Index 1 exists only when priceList has two or more entries, which is also the only case
        // where this tab is made visible.
        smokeView.setText("+" + bean.priceList.get(1).smokeValue);
        priceView.setText(bean.priceList.get(1).price + "祝福");
        priceIndex = 1;
    }

    private void onPriceThreeClick(MemorialGoodsRespItemBean bean, View view) {
        resetPriceTabs();

        priceTabThree.setBackground(getResources().getDrawable(R.drawable.bg_blue_6));
        priceTabThree.setTextColor(getResources().getColor(R.color.white));

        // Index 2 needs three price entries, the only case where the third tab is shown.
        smokeView.setText("+" + bean.priceList.get(2).smokeValue);
        priceView.setText(bean.priceList.get(2).price + "祝福");
        priceIndex = 2;
    }

}
