/*
 * Runs a memorial hall screen. It reads the memorial id, ownership flag, admin ids and a
 * serialized detail from the launching intent, and sizes decorative views from the screen
 * dimensions. It then asks MemorialHallViewModel for ranks, free counts, messages, themes, goods,
 * user info and lamp counts, and each LiveData reply lands in a handler that redraws part of the
 * scene: background theme, lamp pair, offering slots, marquee or rank avatars. Offerings and lamps
 * are either saved directly or routed through PayMoneyDialog2 into Alipay or WeChat orders, whose
 * results return through payHandler. Fields such as memorialDetail, goodsBean, goodsList,
 * tagSlotIndex, the selected indices and outTradeNo carry state between these callbacks.
 */
package com.solmerel.memories.ui.main.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.SmokeRankListAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.LongLightCountInfo;
import com.solmerel.memories.bean.LongLightItem;
import com.solmerel.memories.bean.MemorialDetailInfoRespBean;
import com.solmerel.memories.bean.MemorialGiveListRespBean;
import com.solmerel.memories.bean.MemorialGiveListRespItemBean;
import com.solmerel.memories.bean.MemorialGiveRankRespBean;
import com.solmerel.memories.bean.MemorialGoodsFreeCountBean;
import com.solmerel.memories.bean.MemorialGoodsResp;
import com.solmerel.memories.bean.MemorialGoodsRespBean;
import com.solmerel.memories.bean.MemorialGoodsRespItemBean;
import com.solmerel.memories.bean.MemorialMessageRespBean;
import com.solmerel.memories.bean.MemorialThemeItemBean;
import com.solmerel.memories.bean.MemorialThemeRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.PayInfoBean;
import com.solmerel.memories.bean.PayResult;
import com.solmerel.memories.bean.PayResultBean;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.VipPriceListBean;
import com.solmerel.memories.bean.WXPayInfoBean;
import com.solmerel.memories.binding.SacrificeBinding;
import com.solmerel.memories.listener.ItemActionListener;
import com.solmerel.memories.listener.ItemCallback;
import com.solmerel.memories.listener.RangeListener;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.dialog.AboutCMDDialog;
import com.solmerel.memories.ui.dialog.LongLightHistoryDialog;
import com.solmerel.memories.ui.dialog.PayMoneyDialog2;
import com.solmerel.memories.ui.dialog.ShowMemoryPicDialog;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.solmerel.memories.utils.DensityUtils2;
import com.solmerel.memories.utils.KeyboardUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.widget.CustomCemeteryCmdView;
import com.solmerel.memories.wxapi.WXPayEntryActivity;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.example.viewpageranimationlib.Utils.MediaPlayerUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.xiayiye.yhsh.flowerdialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * binding, viewModel, context and the music state (playWhenResumed, wasPlaying, pauseMusic,
 * resumeMusic) come from BaseActivity, since none of them is declared here. Most fields are
 * package-private and are written by one callback and read by another, so the order in which
 * replies arrive matters.
 */
public class SacrificeActivity extends BaseActivity<SacrificeBinding, MemorialHallViewModel> {

    /**
     * Requests a fullscreen window as a side effect of handing the layout resource to the base
     * class.
     */
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return R.layout.activity_sacrifice;
    }

    /**
     * Themes usable for this memorial's type, rebuilt by onThemesLoaded. The positions that
     * themeView reports and the loop in onRangeItem both index into this list, so it must not be
     * reordered between binding and a click.
     */
    List<MemorialThemeItemBean> initData;

    @Override
    public int getVariableId() {
        return 16;
    }

    /**
     * Starts as the "memorialInfo" intent extra and is replaced whenever memorialDetailData emits.
     * fillDetail, bindThemes, onRangeItem and animHandler all read type, lightStatus,
     * insideThemeId or insideImgUrl from it, so the intent must carry this extra or initViews
     * fails on the first dereference.
     */
    private MemorialDetailInfoRespBean memorialDetail;
    /**
     * Null until goodsFreeCountData first emits. onItemMoved reads remainFreeCount from it to
     * choose between a free save and a paid one.
     */
    MemorialGoodsFreeCountBean freeCountBean;

    /**
     * Switches onGoodsLoaded between the two kinds of reply that share memorialGoodsData. False
     * means the next reply is a category bean with tag configs; true means it is the tag 1 goods
     * page that feeds cmdView.
     */
    private boolean waitingTagsResult;
    /**
     * These three hold -1 when bindGoodsGrid found no goods of that tag group, and the group's tag
     * id otherwise. resetSlots hides the lamps, the bottom panel or the decor slots for each group
     * left at -1.
     */
    int showLightTagId = -1;
    int doubleTagId;
    int lightTagId;

    /**
     * Built in initData and applied only to the lit double-theme preview in onRangeItem.
     */
    RequestOptions glideOptions;
    Animation rotateAnimation;

    /**
     * Goods page for tag 1 shown in cmdView. onRangeChanged, onRangeItem and playWishAnimation
     * index into it with the positions cmdView reports.
     */
    private List<MemorialGoodsRespItemBean> goodsItems;
    /**
     * Last list received from memorialGoodsListData. animHandler replays it into bindGoodsGrid to
     * restore the scene after a preview.
     */
    private List<MemorialGoodsResp> goodsList;
    SmokeRankListAdapter rankAdapter;

    /**
     * Category bean from the first kind of onGoodsLoaded reply, with the tag 1 config taken out.
     * Tag positions from leftSacrificeView therefore line up with tagsConfig, and goods positions
     * line up with page.list.
     */
    private MemorialGoodsRespBean goodsBean;
    /**
     * Set just before updateMemorialVisibility. onGiftSent also receives offering saves through
     * noneResultData, and this flag makes it treat the next reply as a theme change.
     */
    private boolean settingTheme;
    /**
     * 决定是不是自己的纪念馆
     */
    private boolean selfMemorialHall;
    /**
     * Null when the intent has no "adminList" extra; it is passed on to viewModel.adminIds
     * unchanged.
     */
    private String[] adminList;

    /**
     * Replaced by a signature-checking instance each time a wallet or startWxPay WeChat order
     * arrives. handlePayInfo sends with whichever instance is current.
     */
    IWXAPI wxApi;
    /**
     * Order number of the latest Alipay or WeChat order. payHandler queries the server with it
     * once a payment reports success.
     */
    String outTradeNo;
    /**
     * Created in initPayObservers, where its choice callback is routed to onPayChoice.
     * onRangeChanged and onItemMoved open it with a price.
     */
    PayMoneyDialog2 payDialog;

    /**
     * Defaults to 0 when the "memorialId" extra is missing. It is sent with the memorial requests
     * throughout the screen.
     */
    int memorialId;

    /**
     * Created on first use and then reused; showMemoryPic refreshes its memorial before each show.
     */
    ShowMemoryPicDialog memoryPicDialog;

    /**
     * Created on first use by showLongLightHistory. longLightObserver writes history into it, so
     * the observer is attached only after the dialog exists.
     */
    LongLightHistoryDialog longLightHistoryDialog;

    /**
     * Set when a fifth tag 3 or 4 item wraps bindGoodsGrid back to slot 0. Nothing here sets it
     * back to false, so from then on resetSlots leaves all four decor slots as they are.
     */
    boolean tagWrapped;

    /**
     * Goods position chosen last. onRangeChanged writes it as an index into goodsItems, and
     * onItemMoved writes it as an index into goodsBean.page.list. playWishAnimation and onGiftSent
     * each read it against the list that their writer used.
     */
    int selectedGoodsIndex;

    /**
     * Price position within goodsItems' price list. Only onRangeChanged writes it, and
     * playWishAnimation reads it.
     */
    int selectedPriceIndex;

    /**
     * Set by onPayChoice from the pay mode. handlePayInfo uses it to decide whether a payInfoData
     * order is launched through Alipay or through WeChat.
     */
    boolean payByAlipay = true;

    /**
     * Must run before any observer that reads memorialDetail or memorialId, which is why initData
     * calls it first. It also positions the lamp pair, the avatars and the poster at fixed ratios
     * of the screen size.
     */
    void initViews() {
        initData = new ArrayList<>();
        goodsItems = new ArrayList<>();
        goodsList = new ArrayList<>();
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotaterepeat);
        // A linear interpolator keeps the music icon spinning at a constant speed, with no easing
        // at each repeat.
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);

        memorialId = getIntent().getIntExtra("memorialId", 0);

        selfMemorialHall = getIntent().getBooleanExtra("isSelfMemorialHall", false);
        adminList = getIntent().getStringArrayExtra("adminList");
        // Forwarded before any request is issued, so the view model already has the admin ids.
        viewModel.adminIds = adminList;

        viewModel.flagObs.set(selfMemorialHall);

        // Filling the title bar from the intent copy shows names, grade and background at once,
        // before any network reply arrives.
        memorialDetail = (MemorialDetailInfoRespBean) getIntent().getSerializableExtra("memorialInfo");
        fillDetail(memorialDetail);

        // Only the hall's own users see the theme edit button; showMemorialDetail shows it again
        // after each detail reload.
        if (selfMemorialHall) {
            binding.titleBar.textViewW.setVisibility(View.VISIBLE);

        } else {
            binding.titleBar.textViewW.setVisibility(View.GONE);

        }

        // Toggles music on tap, using playWhenResumed as the current state. Turning it off pauses,
        // stops the spin and shows the closed icon; turning it on resumes and restarts the spin.
        // onResume applies the same icon rules when the screen returns.
        binding.titleBar.imageViewF.setOnClickListener(view -> {
            if (playWhenResumed) {
                setPlayWhenResumed(false);
                pauseMusic();
                binding.titleBar.imageViewF.clearAnimation();
                binding.titleBar.imageViewF.setImageDrawable(getResources().getDrawable(R.drawable.icon_cemetery_music_close));
            } else {
                setPlayWhenResumed(true);
                resumeMusic();
                binding.titleBar.imageViewF.startAnimation(rotateAnimation);
                binding.titleBar.imageViewF.setImageDrawable(getResources().getDrawable(R.drawable.icon_cemetery_music));
            }
        });

        RelativeLayout.LayoutParams mbgParams1 = (RelativeLayout.LayoutParams) binding.decorImage8.getLayoutParams();
        RelativeLayout.LayoutParams mbgParams2 = (RelativeLayout.LayoutParams) binding.decorImage9.getLayoutParams();

        //宽和高是截取屏幕宽高
        int screenSizeWidth = DensityUtils2.getScreenWidth(SacrificeActivity.this);
        int screenSizeHeight = DensityUtils2.getScreenHeight(SacrificeActivity.this);
        float dengWidth = DensityUtils2.dp2px(SacrificeActivity.this, 100f);


        // Lamp position is an anchor point at fixed fractions of the screen, with the left anchor
        // shifted by a tenth of the width's difference from 1920 px, minus offsets proportional to
        // the lamp width. Example at 1920×1080 with a 300 px lamp: top 598.7, left 561.4, dengTop
        // 229.1 and dengLeft 146.6. That gives topMargin 369 and leftMargin 414, and rightMargin
        // 407 for the second lamp.
        float top = screenSizeHeight * 0.5543478f;
        float left = screenSizeWidth * 0.2924107f + (screenSizeWidth - 1920) * 0.1f;
        float dengTop = dengWidth * 0.76375407f;
        float dengLeft = dengWidth * 0.48867315f;
        mbgParams1.topMargin = (int) (top - dengTop);
        mbgParams1.leftMargin = (int) (left - dengLeft);

        mbgParams2.topMargin = (int) (top - dengTop);
        mbgParams2.rightMargin = (int) (left - 0.5145631f * dengWidth);


        String sizeLog = "screenSizeWidth:" + screenSizeWidth + " screenSizeHeight:" + screenSizeHeight + " lightSize:" + dengWidth;
        String topLog = "top:" + top + " dengTop:" + dengTop;
        String leftLog = "left1:" + left + " dengLeft:" + dengLeft;


        // Sizes scale against a 1792×828 reference in integer arithmetic, so results truncate. At
        // 1792 px wide they are exactly 126, 48 and 60, while a 1080 px width gives 1080*126/1792
        // = 75.9, stored as 75. The height uses 160/828 in the same way.
        int heightParams1 = screenSizeWidth * 126 / 1792;
        int heightParams2 = screenSizeHeight * 160 / 828;
        int marginLeft = screenSizeWidth * 48 / 1792;
        int marginLeft2 = screenSizeWidth * 60 / 1792;

        LinearLayout.LayoutParams mMssgGlod = (LinearLayout.LayoutParams) binding.flowerImage.getLayoutParams();
        mMssgGlod.width = heightParams1;
        mMssgGlod.height = heightParams2;
        mMssgGlod.rightMargin = marginLeft;
        binding.flowerImage.setLayoutParams(mMssgGlod);


        LinearLayout.LayoutParams mMssgGlod1 = (LinearLayout.LayoutParams) binding.candleImage.getLayoutParams();
        mMssgGlod1.width = heightParams1;
        mMssgGlod1.height = heightParams2;
        mMssgGlod1.leftMargin = marginLeft2;
        binding.candleImage.setLayoutParams(mMssgGlod1);

        //设置顶部整体的位置
        FrameLayout.LayoutParams mMssgGlod2 = (FrameLayout.LayoutParams) binding.leftPanel.getLayoutParams();
        // Places the left panel a fixed share of the screen height down; for example, 1080 px high
        // gives 1080*233/828 = 303.
        mMssgGlod2.topMargin = screenSizeHeight * 233 / 828;
        binding.leftPanel.setLayoutParams(mMssgGlod2);

        // The first value is computed in int arithmetic before widening, so 1080 px gives 83.0
        // rather than 83.47. The second uses float division and keeps 48.26. Both, along with
        // marginLeft, then go through dp2pxInt.
        float bottoncuxV = (screenSizeHeight) * 64 / 828;

        float bcuxY = screenSizeHeight * 37.0f / 828.0f;
        FrameLayout.LayoutParams mMssgGlod3 = (FrameLayout.LayoutParams) binding.bgImage.getLayoutParams();
        mMssgGlod3.width = DensityUtils2.dp2pxInt(SacrificeActivity.this, marginLeft);
        mMssgGlod3.height = DensityUtils2.dp2pxInt(SacrificeActivity.this, bottoncuxV);
        mMssgGlod3.bottomMargin = DensityUtils2.dp2pxInt(SacrificeActivity.this, bcuxY);
        binding.bgImage.setLayoutParams(mMssgGlod3);


    }

    /**
     * Wires the hall's tap targets. When a view is registered twice, the later setOnClickListener
     * replaces the earlier one.
     */
    void bindClicks() {
        binding.lightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLongLightHistory();
            }
        });

        binding.titleBar.cmdIntroButton.setOnClickListener(this::onAboutClick);
        binding.bgImage.setOnClickListener(this::onPicClick);
        binding.leftPanel.setOnClickListener(this::onPosterClick);
        binding.titleBar.imageViewG.setOnClickListener(this::onBackClick);
        binding.titleBar.textViewW.setOnClickListener(this::onThemeEditClick);
        binding.rootLayout.setOnClickListener(this::onGoodsBackClick);
        binding.leftImage.setOnClickListener(this::onSmokeBack);
        binding.rightImage.setOnClickListener(this::showMessageInput);
        binding.marqueeView.setOnClickListener(this::showMessagesPanel);
        binding.themeInclude.getRoot().setOnClickListener(this::hideMessagePanelOnTap);
        // onGiveListLoaded also reads panelExpanded, so a collapsed marquee stays collapsed when
        // the give list refreshes.
        binding.themeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                panelExpanded = !panelExpanded;
                if (panelExpanded) {
                    binding.marqueeView.setVisibility(View.VISIBLE);
                    binding.themeIcon.setImageResource(R.drawable.icon_down1);
                } else {
                    binding.marqueeView.setVisibility(View.GONE);
                    binding.themeIcon.setImageResource(R.drawable.icon_up1);
                }
            }
        });
        // Expanding swaps the summary row for the rank list and its collapse button.
        // detailExpanded lets showRankList keep this state when ranks reload.
        binding.titleBar.linearLayoutL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.titleBar.linearLayoutL.setVisibility(View.GONE);
                binding.titleBar.recyclerViewN.setVisibility(View.VISIBLE);
                binding.titleBar.relativeLayoutP.setVisibility(View.VISIBLE);
                detailExpanded = true;
            }
        });
        binding.titleBar.relativeLayoutP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.titleBar.linearLayoutL.setVisibility(View.VISIBLE);
                binding.titleBar.recyclerViewN.setVisibility(View.GONE);
                binding.titleBar.relativeLayoutP.setVisibility(View.GONE);
                detailExpanded = false;
            }
        });

        // This second registration replaces onGoodsBackClick on rootLayout, so tapping it opens
        // the lamp history instead.
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLongLightHistory();
            }
        });
    }

    /**
     * Boxed flags read by the give-list and rank handlers. panelExpanded starts true, so the
     * marquee shows on the first non-empty give list.
     */
    Boolean panelExpanded = true;
    Boolean detailExpanded = false;

    /**
     * Marks exactly the theme whose id equals memorialDetail.insideThemeId as selected, clearing
     * any earlier mark, then hands the list and its callbacks to themeView. It is called from
     * onThemesLoaded and onThemeEditClick, so memorialDetail and initData must both be set.
     */
    void bindThemes() {
        for (int i = 0; i < initData.size(); i++) {
            if (initData.get(i).id == memorialDetail.insideThemeId) {
                initData.get(i).isSelect = true;
            } else {
                initData.get(i).isSelect = false;
            }
        }

        binding.themeView.setThemeData(initData);
        binding.themeView.setOnItemClickListener(new ItemCallback() {
            @Override
            public void onItemChosen(int position) {
                // A theme is unlocked when the memorial's grade is at least the theme's grade. A
                // grade 2 memorial may pick grade 1 or 2 themes, while a grade 3 theme only shows
                // the toast. Picking a theme hides the picker and sends the update, and the reply
                // arrives in onGiftSent.
                if (memorialDetail.grade >= initData.get(position).grade) {
                    binding.leftImage.setVisibility(View.VISIBLE);
                    binding.themeView.setVisibility(View.GONE);
                    settingTheme = true;
                    viewModel.updateMemorialVisibility(memorialId, initData.get(position).id);

                } else {
                    ToastUtils2.showShort("点亮长明灯可解锁所有场景");
                }

            }

            // Closing the picker restores the side buttons and reloads the saved background,
            // undoing any preview drawn by onItemRemovedAt.
            @Override
            public void onCleared() {
                binding.themeView.setVisibility(View.GONE);
                binding.rootLayout.setVisibility(View.VISIBLE);
                binding.leftImage.setVisibility(View.VISIBLE);
                binding.rightImage.setVisibility(View.VISIBLE);
                Glide.with(SacrificeActivity.this)
                        .load("https://" + memorialDetail.insideImgUrl)
                        .placeholder(binding.decorImage6.getDrawable())
                        .into(binding.decorImage6);

            }

            // Previews a theme without saving it. Type 1 uses the single images and type 2 the
            // double ones, each in its lit variant when lightStatus is true. The current drawable
            // serves as the placeholder, so the old background stays until the new one loads. The
            // loading dialog is dismissed on both success and failure, and returning false lets
            // Glide still deliver the image or the error to the view.
            @Override
            public void onItemRemovedAt(int position) {
                DialogUtils dialogUtils = new DialogUtils(SacrificeActivity.this);
                dialogUtils.showLoadingWithLabel("正在加载中……");
                if (memorialDetail.type == 1) {
                    if (memorialDetail.lightStatus) {
                        Glide.with(SacrificeActivity.this)
                                .load("https://" + initData.get(position).singleLightImgUrl)
                                .placeholder(binding.decorImage6.getDrawable())

                                .listener(new RequestListener<Drawable>() {


                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        dialogUtils.dismiss();
                                        return false;
                                    }

                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                        dialogUtils.dismiss();
                                        return false;
                                    }

                                })
                                .into(binding.decorImage6);
                    } else {
                        Glide.with(SacrificeActivity.this)
                                .load("https://" + initData.get(position).singleImgUrl)
                                .placeholder(binding.decorImage6.getDrawable())

                                .listener(new RequestListener<Drawable>() {


                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        dialogUtils.dismiss();
                                        return false;
                                    }

                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                        dialogUtils.dismiss();
                                        return false;
                                    }

                                })
                                .into(binding.decorImage6);
                    }

                } else if (memorialDetail.type == 2) {
                    if (memorialDetail.lightStatus) {
                        Glide.with(SacrificeActivity.this)
                                .load("https://" + initData.get(position).doubleLightImgUrl)
                                .placeholder(binding.decorImage6.getDrawable())

                                .listener(new RequestListener<Drawable>() {


                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        dialogUtils.dismiss();
                                        return false;
                                    }

                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                        dialogUtils.dismiss();
                                        return false;
                                    }

                                })
                                .into(binding.decorImage6);
                    } else {
                        Glide.with(SacrificeActivity.this)
                                .load("https://" + initData.get(position).doubleImgUrl)
                                .placeholder(binding.decorImage6.getDrawable())

                                .listener(new RequestListener<Drawable>() {


                                    @Override
                                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                        dialogUtils.dismiss();
                                        return false;
                                    }

                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                        dialogUtils.dismiss();
                                        return false;
                                    }

                                })
                                .into(binding.decorImage6);
                    }

                }
            }
        });
    }


    /**
     * Rebuilds the scene from the active goods. Tag 1 fills the lamp pair and the end-time label,
     * tag 2 the bottom panel, and tags 3 and 4 the four decor slots in turn; resetSlots then hides
     * whatever no item claimed.
     */
    void bindGoodsGrid(List<MemorialGoodsResp> goodsList) {
        // Resetting all ids to -1 and the slot counter to 0 makes each call start clean, which
        // animHandler relies on when it replays goodsList after a preview.
        showLightTagId = -1;
        doubleTagId = -1;
        lightTagId = -1;
        tagSlotIndex = 0;


        if (goodsList.size() > 0) {
            for (MemorialGoodsResp resp : goodsList) {
                if (resp.tagsId == 1) {
                    showLightTagId = resp.tagsId;
                    // An empty end time hides the label. Otherwise, an end time containing "2200"
                    // shows the permanent label, and any other value shows the text before its
                    // first space. The value must then contain a space, or substring receives -1
                    // and throws.
                    if (TextUtils.isEmpty(resp.endTime)) {
                        binding.titleBar.linearLayoutH.setVisibility(View.GONE);
                    } else {
                        if (resp.endTime.indexOf("2200") < 0) {
                            binding.titleBar.textViewD.setText("点亮至 " + resp.endTime.substring(0, resp.endTime.indexOf(" ")));
                        } else {
                            binding.titleBar.textViewD.setText("点亮至永久");
                        }
                        binding.titleBar.linearLayoutH.setVisibility(View.VISIBLE);

                    }
                    binding.decorImage8.setVisibility(View.VISIBLE);
                    binding.decorImage9.setVisibility(View.VISIBLE);
                    // Both lamps show the same imgUrl02 image.
                    Glide.with(SacrificeActivity.this)
                            .load("https://" + resp.goods.imgUrl02)
                            .placeholder(binding.decorImage8.getDrawable())
                            .into(binding.decorImage8);

                    Glide.with(SacrificeActivity.this)
                            .load("https://" + resp.goods.imgUrl02)
                            .placeholder(binding.decorImage9.getDrawable())
                            .into(binding.decorImage9);


                }
                if (resp.tagsId == 2) {
                    doubleTagId = resp.tagsId;
                    binding.bottomPanel.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load("https://" + resp.goods.imgUrl04)
                            .into(binding.decorImage5);
                    // An alpha of 190 out of 255 draws the bottom decoration at about 75% opacity.
                    binding.decorImage5.setImageAlpha(190);
                    Glide.with(this)
                            .load("https://" + resp.goods.imgUrl02)
                            .into(binding.bottomImage);
                }
                if (resp.tagsId == 3 || resp.tagsId == 4) {
                    lightTagId = resp.tagsId;
                    String log = "=======>" + resp.title + tagSlotIndex;

                    // Slots are filled round robin. Six tag 3/4 items land in slots 0, 1, 2, 3, 0
                    // and 1, leaving tagSlotIndex at 2, with tagWrapped true from the fifth item
                    // on.
                    if (tagSlotIndex > 3) {
                        tagSlotIndex = 0;
                        tagWrapped = true;
                    }

                    switch (tagSlotIndex) {
                        case 0:

                            binding.decorImage1.setVisibility(View.VISIBLE);
                            Glide.with(this)
                                    .load("https://" + resp.goods.imgUrl02)
                                    .into(binding.decorImage1);
                            break;
                        case 1:
                            binding.decorImage2.setVisibility(View.VISIBLE);
                            Glide.with(this)
                                    .load("https://" + resp.goods.imgUrl02)
                                    .into(binding.decorImage2);
                            break;
                        case 2:
                            binding.decorImage3.setVisibility(View.VISIBLE);
                            Glide.with(this).load("https://" + resp.goods.imgUrl02).into(binding.decorImage3);
                            break;
                        case 3:
                            binding.decorImage4.setVisibility(View.VISIBLE);
                            Glide.with(this).load("https://" + resp.goods.imgUrl02).into(binding.decorImage4);
                            break;
                    }
                    tagSlotIndex++;
                }
            }
        }
        resetSlots();
    }

    /**
     * Next free decor slot: 0 to 3, or 4 once all four are used. bindGoodsList continues from it
     * when previewing a newly chosen offering.
     */
    int tagSlotIndex = 0;

    /**
     * Works from the values bindGoodsGrid leaves behind. Lamps and the bottom panel are hidden
     * when their group is missing, the panel with INVISIBLE so it keeps its space. For decor
     * slots, finding none hides all four; otherwise slots at or past tagSlotIndex are hidden. Two
     * items leave index 2 and hide decorImage3 and decorImage4, while four items leave index 4 and
     * hide none.
     */
    void resetSlots() {
        String log1 = "OkHttp" + doubleTagId;
        String log = "OkHttp" + lightTagId;
        if (showLightTagId < 0) {
            binding.decorImage8.setVisibility(View.GONE);
            binding.decorImage9.setVisibility(View.GONE);
        }


        if (doubleTagId < 0) {
            binding.bottomPanel.setVisibility(View.INVISIBLE);
        }


        if (!tagWrapped) {
            tagWrapped = false;
            if (lightTagId < 0) {
                binding.decorImage1.setVisibility(View.INVISIBLE);
                binding.decorImage2.setVisibility(View.INVISIBLE);
                binding.decorImage3.setVisibility(View.INVISIBLE);
                binding.decorImage4.setVisibility(View.INVISIBLE);
            } else {
                switch (tagSlotIndex) {
                    case 1:
                        binding.decorImage2.setVisibility(View.INVISIBLE);
                        binding.decorImage3.setVisibility(View.INVISIBLE);
                        binding.decorImage4.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        binding.decorImage3.setVisibility(View.INVISIBLE);
                        binding.decorImage4.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        binding.decorImage4.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        }

    }


    /**
     * Tapping the marquee opens the history panel on its message view.
     */
    void showMessagesPanel(View v) {
        binding.themeInclude.getRoot().setVisibility(View.VISIBLE);
        binding.sacrificeHistoryView.setShowMessage();

    }

    /**
     * 隐藏留言面板
     */
    void hideMessagePanelOnTap(View v) {
        binding.themeInclude.getRoot().setVisibility(View.GONE);

    }

    void hideMessagePanel() {
        binding.themeInclude.getRoot().setVisibility(View.GONE);

    }


    /**
     * Creates the WeChat API, the pay dialog and the observers for every order and result stream.
     * WeChat orders go to wxApi.sendReq, and Alipay orders go to a background PayTask whose result
     * is posted to payHandler.
     */
    void initPayObservers() {
        // Order replies are observed on two streams. The walletViewModel streams carry membership
        // orders, and payInfoData and wxPayInfoData carry sacrifice and recharge orders.
        final IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID"); //注册appId
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        payDialog = new PayMoneyDialog2(SacrificeActivity.this);
        // The dialog reports whether this is a recharge, the amount, the pay mode (1 leads to
        // Alipay, 2 to WeChat) and whether a membership card was chosen.
        payDialog.setCallback((isRecharge, amount, payMode, isTimeCard) -> {
            onPayChoice(isRecharge, amount, payMode, isTimeCard);
        });

        // Copies the server's signed fields into a PayReq and hands it to the WeChat app. The API
        // instance is recreated with signature checking on, and the trade number is kept for the
        // later result query.
        viewModel.walletViewModel.wxPayInfoLiveData.observe(this, new Observer<WXPayInfoBean>() {
            @Override
            public void onChanged(WXPayInfoBean wxPayInfoBean) {
                outTradeNo = wxPayInfoBean.getOutTradeNo();
                String tradeNo = outTradeNo;

                wxApi = WXAPIFactory.createWXAPI(SacrificeActivity.this, "YOUR_WECHAT_APP_ID", true);
                PayReq request = new PayReq();
                request.appId = wxPayInfoBean.getAppid();
                request.partnerId = wxPayInfoBean.getPartnerid();
                request.prepayId = wxPayInfoBean.getPrepayid();
                request.packageValue = wxPayInfoBean.getPackageX();
                request.nonceStr = wxPayInfoBean.getNoncestr();
                request.timeStamp = wxPayInfoBean.getTimestamp();
                request.sign = wxPayInfoBean.getSign();

                wxApi.sendReq(request);
            }
        });
        viewModel.walletViewModel.payInfoLiveData.observe(this, new Observer<PayInfoBean>() {
            @Override
            public void onChanged(PayInfoBean payInfoBean) {
                outTradeNo = payInfoBean.outTradeNo;
                String tradeNo = outTradeNo;

                // payV2 blocks until the Alipay screen returns, so it runs on a new thread. The
                // result map is posted to payHandler, which handles it on the main thread because
                // payHandler was created there.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(SacrificeActivity.this);
                    Map<String, String> result = alipay.payV2(payInfoBean.orderString, true);

                    Message msg = new Message();
                    msg.what = MSG_WHAT_PAY_RESULT;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
        viewModel.wxPayInfoData.observe(this, (wxPayInfoBean) -> {
            startWxPay(wxPayInfoBean);
        });
        viewModel.payInfoData.observe(this, (payInfoBean -> {
            handlePayInfo(payInfoBean);
        }));
        // Only the first price's id is kept, for membership-card orders; an empty or null list
        // leaves vipPriceId at -1.
        viewModel.walletViewModel.vipPriceListLiveData.observe(this, new Observer<List<VipPriceListBean>>() {
            @Override
            public void onChanged(List<VipPriceListBean> vipPriceListBeans) {
                if (vipPriceListBeans != null && vipPriceListBeans.size() > 0) {
                    vipPriceId = vipPriceListBeans.get(0).getId();
                }

            }
        });

        viewModel.payResultData.observe(this, (payResultBean) -> {
            onPayResult(payResultBean);
        });

    }

    boolean permanentPurchase;
    int vipPriceId = -1;


    void onPayFinished() {
    }

    /**
     * Null is ignored. Status 0 means not paid, 2 failure and 3 timeout, each shown as a toast.
     * Status 1 dispatches on type: 1 goes to the lamp animation and 3 to the recharge refresh.
     * Other status values change nothing.
     */
    void onPayResult(PayResultBean payResultBean) {
        if (payResultBean != null) {
            switch (payResultBean.getPayStatus()) {
                case 0:
                    ToastUtils2.showShort("没有支付");
                    break;


                case 1:
                    //支付成功
                    switch (payResultBean.getType()) {
                        case 1:
                            playWishAnimation();
                            break;
                        case 2:
                            onPayFinished();
                            break;
                        case 3:
                            onRechargeSuccess();
                            break;
                    }
                    break;
                case 2:
                    //支付失败
                    ToastUtils2.showShort("支付失败");
                    break;
                case 3:
                    //支付超时
                    ToastUtils2.showShort("支付超时");
                    break;
            }
        }
    }

    /**
     * Message built by onRangeChanged from the chosen lamp's title and bonus value, and shown when
     * payment succeeds.
     */
    String wishTip = "";

    /**
     * 点亮长明灯
     */
    private void playWishAnimation() {
        // Reads goodsItems through selectedGoodsIndex and selectedPriceIndex, so it is correct
        // only after onRangeChanged has set both from goodsItems. It shows "+ value" in rightPanel
        // and slides the panel toward the title-bar button.
        ToastUtils2.showShort("" + wishTip);
        binding.rightPanel.setVisibility(View.VISIBLE);
        binding.titleText.setText("+ " +
                goodsItems.get(selectedGoodsIndex).priceList.get(selectedPriceIndex).smokeValue);
        float rightPanelX = binding.rightPanel.getX();
        float btnX = binding.titleBar.linearLayoutK.getX();
        float disX = rightPanelX - btnX;

        float btnWidth = binding.titleBar.linearLayoutK.getMeasuredWidth();

        // The panel moves left by the gap between panel and button, less the button width, plus 30
        // px. A panel at x 900 and a 200 px button at x 100 give -(800 - 200 + 30) = -630.
        TranslateAnimation translate = new TranslateAnimation(0f, -(disX - btnWidth + 30f),
                0f, 0);
        translate.setDuration(3000);
        translate.setRepeatCount(1);
        //一定要设置这个属性，不然动画结束后会回到原位
        translate.setFillAfter(true);
        translate.setFillEnabled(true);
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the slide, the detail is reloaded, the wish sound plays and the about
                // dialog opens with argument 2.
                binding.rightPanel.setVisibility(View.INVISIBLE);
                viewModel.loadMemorialDetail(memorialId);
                MediaPlayerUtils.Companion.getInstance(SacrificeActivity.this).start(R.raw.wish);
                new AboutCMDDialog(SacrificeActivity.this).showAboutDialog(2);
            }

            // At the first repeat the panel is cleared and hidden, so the slide is seen once.
            @Override
            public void onAnimationRepeat(Animation animation) {
                binding.rightPanel.clearAnimation();
                binding.rightPanel.setVisibility(View.INVISIBLE);
            }
        });

        binding.rightPanel.startAnimation(translate);

        // Refreshes goods, free count, lamp counts and lamp history so that the newly lit lamp
        // appears.
        viewModel.loadGoodsList(memorialId, 1);
        viewModel.loadFreeGoodsCount(memorialId);
        viewModel.loadLongLightCount(memorialId);
        viewModel.loadLongLightItems(memorialId, 0);


    }


    /**
     * Reloads the user's balance and posts 0 on the "userInfoRefresh" LiveDatabus channel for any
     * other observers.
     */
    private void onRechargeSuccess() {
        //充值回调
        ToastUtils2.showShort("充值成功");
        viewModel.loadUserInfo(PreferencesUtils.getString2(this, "userid"));
        LiveDatabus.getInstance().with("userInfoRefresh").setValue(0);
    }

    /**
     * Picks the order request from three inputs. Membership cards go through walletViewModel with
     * vipPriceId and are refused with a toast when the user is already a permanent member.
     * Otherwise, a recharge calls loadPayInfo or loadWxPayInfo with the amount, and an offering
     * calls createPayOrder for Alipay or createPayOrderV2 for WeChat. Pay modes other than 1 and 2
     * do nothing. userInfo must already be loaded for the card branches.
     */
    private void onPayChoice(boolean isRecharge, int amount, int payMode, boolean isTimeCard) {
        // Recorded before any early return, so payHandler's success toast can tell a card purchase
        // from other payments.
        permanentPurchase = isTimeCard;

        if (isRecharge) {//充值
            if (payMode == 1) {
                payByAlipay = true;
                if (isTimeCard) {
                    if (userInfo.permanentMemberStatus) {
                        ToastUtil.toastShortMessage("您已经是永久会员");

                        return;
                    }
                    viewModel.walletViewModel.requestPayInfo(vipPriceId);
                } else {
                    viewModel.loadPayInfo(amount);

                }
            } else if (payMode == 2) {
                payByAlipay = false;
                // Passes payHandler to WXPayEntryActivity before the WeChat order is requested.
                WXPayEntryActivity.setPayHandler(payHandler);

                if (isTimeCard) {
                    if (userInfo.permanentMemberStatus) {
                        ToastUtil.toastShortMessage("您已经是永久会员");

                        return;
                    }
                    viewModel.walletViewModel.requestWxPayInfo(vipPriceId);
                } else {
                    viewModel.loadWxPayInfo(amount);

                }
            }
        } else {//祭祀
            if (payMode == 1) {
                payByAlipay = true;
                if (isTimeCard) {
                    if (userInfo.permanentMemberStatus) {
                        ToastUtil.toastShortMessage("您已经是永久会员");

                        return;
                    }
                    viewModel.walletViewModel.requestPayInfo(vipPriceId);
                } else {
                    viewModel.createPayOrder(memorialId, 1, amount, 1);
                }
            } else if (payMode == 2) {
                payByAlipay = false;

                WXPayEntryActivity.setPayHandler(payHandler);
                if (isTimeCard) {
                    if (userInfo.permanentMemberStatus) {
                        ToastUtil.toastShortMessage("您已经是永久会员");

                        return;
                    }
                    viewModel.walletViewModel.requestWxPayInfo(vipPriceId);
                } else {
                    viewModel.createPayOrderV2(memorialId, 1, amount, 1);
                }
            }
        }
    }


    private void onAboutClick(View v) {
        new AboutCMDDialog(this).showAboutDialog(1);
    }


    /**
     * Redraws the title bar and background from one detail. Type 1 hides the second name. Grades 1
     * to 3 set the grade label and icon, and other grades leave the previous ones. Type 2 shows
     * both avatars in the left panel, while any other type shows one avatar in bgImage. Sex 1
     * picks the male placeholder, and any other value picks the female one.
     */
    private void fillDetail(MemorialDetailInfoRespBean memorialInfo) {
        if (memorialInfo.type == 1) {
            binding.titleBar.textViewU.setVisibility(View.GONE);
        } else {
            binding.titleBar.textViewU.setVisibility(View.VISIBLE);
        }
        binding.titleBar.textViewT.setText(memorialInfo.primaryUserName);
        binding.titleBar.textViewU.setText(!TextUtils.isEmpty(memorialInfo.secondaryUserName) ? memorialInfo.secondaryUserName : "");
        binding.titleBar.textViewV.setText("念想值" + memorialInfo.smokeValue);

        if (memorialInfo.lightStatus) {
            binding.titleBar.cmdIntroButton.setVisibility(View.VISIBLE);
        } else {
            binding.titleBar.cmdIntroButton.setVisibility(View.VISIBLE);
        }

        Glide.with(this)
                .load("https://" + memorialInfo.insideImgUrl)
                .into(binding.decorImage6);
        switch (memorialInfo.grade) {
            case 1:
                binding.titleBar.textViewS.setText("初级");
                Glide.with(this)
                        .load(R.drawable.icon_cemetery_gradle_c)
                        .into(binding.titleBar.imageViewE);
                break;
            case 2:
                binding.titleBar.textViewS.setText("中级");
                Glide.with(this)
                        .load(R.drawable.icon_cemetery_gradle_z)
                        .into(binding.titleBar.imageViewE);
                break;
            case 3:
                binding.titleBar.textViewS.setText("高级");
                Glide.with(this)
                        .load(R.drawable.icon_cemetery_gradle_g)
                        .into(binding.titleBar.imageViewE);
                break;
        }
        // Reads the field rather than the parameter; both callers set the field to memorialInfo
        // beforehand, so the two refer to the same detail.
        if (memorialDetail.type == 2) {
            binding.leftPanel.setVisibility(View.VISIBLE);
            binding.bgImage.setVisibility(View.GONE);
            if (memorialInfo.primaryUserSex == 1) {
                Glide.with(this)
                        .load("https://" + memorialInfo.primaryUserHead)
                        .placeholder(R.mipmap.img_avatar_default_man)
                        .into(binding.flowerImage);
            } else {
                Glide.with(this)
                        .load("https://" + memorialInfo.primaryUserHead)
                        .placeholder(R.mipmap.img_avatar_default_woman)
                        .into(binding.flowerImage);
            }
            if (memorialInfo.secondaryUserSex == 1) {
                Glide.with(this)
                        .load("https://" + memorialInfo.secondaryUserHead)
                        .placeholder(R.mipmap.img_avatar_default_man)
                        .into(binding.candleImage);
            } else {
                Glide.with(this)
                        .load("https://" + memorialInfo.secondaryUserHead)
                        .placeholder(R.mipmap.img_avatar_default_woman)
                        .into(binding.candleImage);
            }
        } else {
            binding.leftPanel.setVisibility(View.GONE);
            binding.bgImage.setVisibility(View.VISIBLE);
            if (memorialInfo.primaryUserSex == 1) {

                Glide.with(this)
                        .load("https://" + memorialInfo.primaryUserHead)
                        .placeholder(R.mipmap.img_avatar_default_man)
                        .into(binding.bgImage);
            } else {
                Glide.with(this)
                        .load("https://" + memorialInfo.primaryUserHead)
                        .placeholder(R.mipmap.img_avatar_default_woman)
                        .into(binding.bgImage);
            }

        }

    }

    /**
     * Handles two kinds of reply from the same stream. initData requests tag 2 with the flag
     * false, and that reply is kept as goodsBean. Its tag 1 config is found, the flag is set, tag
     * 1 goods are requested, the config is removed, and the category view is bound. The next
     * reply, arriving with the flag true, replaces goodsItems, feeds cmdView and clears the flag.
     * Null replies change nothing.
     */
    private void onGoodsLoaded(MemorialGoodsRespBean memorialGoodsRespBean) {
        if (memorialGoodsRespBean == null) {
            return;
        }
        String log = "==========>" + waitingTagsResult;
        if (!waitingTagsResult) {
            goodsBean = null;
            goodsBean = memorialGoodsRespBean;
            List<MemorialGoodsRespBean.TagsConfig> tagsConfigs = memorialGoodsRespBean.tagsConfig;

            for (int i = 0; i < tagsConfigs.size(); i++) {
                MemorialGoodsRespBean.TagsConfig tagsConfig = tagsConfigs.get(i);
                if (tagsConfig.tagsId == 1) {
                    waitingTagsResult = true;
                    viewModel.loadMemorialGoods(tagsConfig.tagsId,memorialId);
                    // The config is removed from the same list being looped over, and the break
                    // right after keeps the loop from reading the shortened list.
                    goodsBean.tagsConfig.remove(tagsConfig);
                    break;
                }
            }
            // If no tag 1 config exists, the flag stays false, so the next reply of any kind is
            // again taken as a category bean.
            bindGoodsList(selectedTagsId);
        } else {
            waitingTagsResult = false;
            goodsItems.clear();
            goodsItems.addAll(memorialGoodsRespBean.page.list);
            binding.cmdView.setCmdData(goodsItems);
        }

    }

    /**
     * def is the tag position to show as selected. The item, tag, reset and price callbacks all
     * index goodsBean, so goodsBean must be set before this is bound.
     */
    private void bindGoodsList(int def) {
        binding.leftSacrificeView.setSacrificeData(goodsBean, def);
        binding.leftSacrificeView.setOnItemClickListener(new ItemActionListener() {
            @Override
            public void onItemClick(int position) {
                // Previews the tapped offering in the scene. Tag 2 fills the bottom panel, and
                // tags 3 and 4 take the next decor slot after those bindGoodsGrid used, wrapping
                // after slot 3.
                MemorialGoodsRespItemBean data = goodsBean.page.list.get(position);
                binding.leftSacrificeView.setVisibility(View.GONE);


                if (data.tagsId == 2) {
                    binding.bottomPanel.setVisibility(View.VISIBLE);

                    Glide.with(SacrificeActivity.this)
                            .load("https://" + data.imgUrl04)
                            .into(binding.decorImage5);
                    binding.decorImage5.setImageAlpha(190);
                    Glide.with(SacrificeActivity.this)
                            .load("https://" + data.imgUrl02)
                            .into(binding.bottomImage);

                } else if (data.tagsId == 3 ||
                        data.tagsId == 4) {
                    if (tagSlotIndex > 3) {
                        tagSlotIndex = 0;
                    }
                    switch (tagSlotIndex) {
                        case 0:
                            binding.decorImage1.setVisibility(View.VISIBLE);
                            Glide.with(SacrificeActivity.this)
                                    .load("https://" + data.imgUrl02)
                                    .into(binding.decorImage1);
                            break;
                        case 1:
                            binding.decorImage2.setVisibility(View.VISIBLE);
                            Glide.with(SacrificeActivity.this)
                                    .load("https://" + data.imgUrl02)
                                    .into(binding.decorImage2);
                            break;
                        case 2:
                            binding.decorImage3.setVisibility(View.VISIBLE);
                            Glide.with(SacrificeActivity.this).load("https://" + data.imgUrl02).into(binding.decorImage3);
                            break;
                        case 3:
                            binding.decorImage4.setVisibility(View.VISIBLE);
                            Glide.with(SacrificeActivity.this).load("https://" + data.imgUrl02).into(binding.decorImage4);
                            break;
                    }
                    tagSlotIndex++;
                }
                // After 3 s, animHandler message 2 rebuilds the scene from goodsList, removing
                // this preview, and reopens the offering view.
                animHandler.sendEmptyMessageDelayed(2, 3000);
            }

            @Override
            public void onTagClick(int position) {
                // Stores the tapped position, not its tag id, so the next bindGoodsList keeps that
                // tab selected; the reply returns through onGoodsLoaded.
                setSelectedTagId(position);
                binding.leftSacrificeView.hideRightLayout();
                viewModel.loadMemorialGoods(goodsBean.tagsConfig.get(position).tagsId,memorialId);
            }

            @Override
            public void onReset() {
                binding.leftImage.setVisibility(View.VISIBLE);
                binding.rootLayout.setVisibility(View.VISIBLE);
                binding.rightImage.setVisibility(View.VISIBLE);
                binding.leftSacrificeView.setVisibility(View.GONE);

            }

            @Override
            public void onItemMoved(int fromPosition, int toPosition) {
                // fromPosition indexes goodsBean.page.list and toPosition indexes its price list.
                // Both are stored for the "+ value" label in onGiftSent.
                selectedGoodsIndex = fromPosition;
                getVariableId = toPosition;
                MemorialGoodsRespItemBean data = goodsBean.page.list.get(selectedGoodsIndex);

                // While free offerings remain, the setting is saved with true and no balance
                // check. Otherwise the price is compared to the wish balance: a price of 50 with a
                // balance of 30 opens the recharge dialog for 50, while a balance of 80 saves with
                // false. freeCountBean and userInfo must already be loaded.
                if (freeCountBean.remainFreeCount > 0) {

                    viewModel.saveMemorialSetting(memorialId, 1, goodsBean.page.list.get(selectedGoodsIndex).priceList.get(toPosition).id, true);
                } else {
                    if (data.priceList.get(toPosition).price > userInfo.wishCount) {
                        payDialog.setRecharge(true);
                        payDialog.setAmounts(selectedGoodsIndex, data.priceList.get(toPosition).id);
                        payDialog.show(data.priceList.get(toPosition).price);
                    } else {
                        viewModel.saveMemorialSetting(memorialId, 1, goodsBean.page.list.get(selectedGoodsIndex).priceList.get(toPosition).id, false);
                    }

                }
            }


        });

    }

    private void setSelectedTagId(int def) {
        selectedTagsId = def;
    }

    /**
     * Position in goodsBean.tagsConfig that was tapped last, passed to bindGoodsList as the
     * selected tab; starts at 0.
     */
    public int selectedTagsId = 0;

    /**
     * Caches the user, passes the permanent-membership status to the pay dialog and shows the wish
     * balance in the offering view; null replies are ignored.
     */
    private void onUserInfoLoaded(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            userInfo = userInfoBean;
            payDialog.setAlreadyVip(userInfoBean.permanentMemberStatus);
            binding.leftSacrificeView.setWishCount(userInfoBean.wishCount);


        }
    }

    /**
     * Null until userInfoData first emits; onPayChoice and onItemMoved dereference it.
     */
    private UserInfoBean userInfo;

    /**
     * Shows the remaining count as "×n" and keeps the bean for onItemMoved. It hides price labels
     * while any free offering remains, matching onItemMoved's free branch.
     */
    private void onFreeCountLoaded(MemorialGoodsFreeCountBean memorialGoodsFreeCountBean) {
        if (memorialGoodsFreeCountBean != null) {
            binding.titleBar.textViewX.setText("×" + memorialGoodsFreeCountBean.remainFreeCount + " ");
            binding.leftSacrificeView.setFreeCount(memorialGoodsFreeCountBean.remainFreeCount, memorialGoodsFreeCountBean.totalFreeCount);
            freeCountBean = memorialGoodsFreeCountBean;
            if (memorialGoodsFreeCountBean.remainFreeCount > 0) {
                binding.leftSacrificeView.setGoodsDataPriceGone();
            } else {
                binding.leftSacrificeView.setGoodsDataPriceVisible();
            }

        }
    }

    /**
     * noneResultData carries both theme updates and offering saves. settingTheme, set in the theme
     * picker, tells them apart and is cleared on the first reply after it was set.
     */
    private void onGiftSent(NoneResponse obj) {
        if (settingTheme) {
            settingTheme = false;
            ToastUtils2.showShort("设置成功");
            viewModel.loadMemorialDetail(memorialId);

        } else {
            ToastUtils2.showShort("纪念成功");

            binding.rightPanel.setVisibility(View.VISIBLE);
            // Shows the offering's value using the indices from onItemMoved, slides the panel as
            // playWishAnimation does, and reloads the detail when the slide ends.
            binding.titleText.setText("+ " +
                    goodsBean.page.list.get(selectedGoodsIndex).priceList.get(getVariableId).smokeValue);
            float rightPanelX = binding.rightPanel.getX();
            float btnX = binding.titleBar.linearLayoutK.getX();
            float disX = rightPanelX - btnX;

            float btnWidth = binding.titleBar.linearLayoutK.getMeasuredWidth();

            TranslateAnimation translate = new TranslateAnimation(0f, -(disX - btnWidth + 30f),
                    0f, 0);
            translate.setDuration(3000);
            translate.setRepeatCount(1);
            //一定要设置这个属性，不然动画结束后会回到原位
            translate.setFillAfter(true);
            translate.setFillEnabled(true);
            translate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.rightPanel.setVisibility(View.INVISIBLE);
                    viewModel.loadMemorialDetail(memorialId);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    binding.rightPanel.clearAnimation();
                    binding.rightPanel.setVisibility(View.INVISIBLE);
                }
            });

            binding.rightPanel.startAnimation(translate);

            // Refreshes everything an offering changes: goods, balance, give list, rank and free
            // count. It also posts 0 on the "userInfoRefresh" channel and 1 on the
            // "memorialRefresh" LiveDatabus channel.
            viewModel.loadGoodsList(memorialId, 1);
            viewModel.loadUserInfo(PreferencesUtils.getString2(SacrificeActivity.this, "userid"));
            LiveDatabus.getInstance().with("userInfoRefresh").setValue(0);


            viewModel.loadGiveList(memorialId, 1);
            LiveDatabus.getInstance().with("memorialRefresh").setValue(1);
            viewModel.loadGiveRank(memorialId);
            viewModel.loadFreeGoodsCount(memorialId);
        }
    }

    /**
     * Replaces giveList's contents in place. Only a non-empty list updates the marquee, the
     * history view and the giving analysis, and panelExpanded decides whether the marquee shows or
     * only the up arrow.
     */
    private void onGiveListLoaded(MemorialGiveListRespBean memorialGiveListRespBean) {
        if (memorialGiveListRespBean == null) {
            return;
        }
        giveList.clear();
        giveList.addAll(memorialGiveListRespBean.list);
        if (memorialGiveListRespBean.list.size() > 0) {
            if (panelExpanded) {
                binding.marqueeView.setVisibility(View.VISIBLE);
                binding.themeIcon.setVisibility(View.VISIBLE);
            } else {
                binding.marqueeView.setVisibility(View.GONE);
                binding.themeIcon.setVisibility(View.VISIBLE);
                binding.themeIcon.setImageResource(R.drawable.icon_up1);
            }


            binding.marqueeView.setData(giveList);
            binding.sacrificeHistoryView.setData(giveList);
            viewModel.loadGivingAnalysis(memorialId);
            binding.sacrificeHistoryView.setCloseListener(() -> hideMessagePanel());
        }

    }

    /**
     * On success, reloads messages and sets pendingMessageShow so showMessages opens the panel
     * once the new list arrives; false is ignored.
     */
    private void onMessageSent(boolean flag) {
        if (flag) {
            ToastUtils2.showShort("发送成功");
            viewModel.loadMemorialMessages(memorialId);
            pendingMessageShow = true;
        }
    }

    /**
     * One-shot flag that showMessages clears after each reply, so only the reply that follows a
     * sent message opens the panel.
     */
    boolean pendingMessageShow;

    /**
     * Created in initData; the marquee and the history view receive this same list object.
     */
    List<MemorialGiveListRespItemBean> giveList;

    /**
     * Keeps a copy of the list in goodsList for animHandler's replays before drawing it.
     */
    private void onGoodsListChanged(List<MemorialGoodsResp> memorialGoodsInfoRespBeanList) {
        if (memorialGoodsInfoRespBeanList != null) {
            goodsList.clear();
            tagSlotIndex = 0;
            goodsList.addAll(memorialGoodsInfoRespBeanList);
            bindGoodsGrid(memorialGoodsInfoRespBeanList);
        }

    }

    private void showRankList(MemorialGiveRankRespBean memorialGiveRankRespBean) {
        if (memorialGiveRankRespBean != null) {
            rankAdapter.setNewInstance(memorialGiveRankRespBean.list);
            rankAdapter.notifyDataSetChanged();
            if (memorialGiveRankRespBean.list.size() >= 1) {
                binding.titleBar.relativeLayoutM.setVisibility(View.VISIBLE);
                Glide.with(SacrificeActivity.this)
                        .load(memorialGiveRankRespBean.list.get(0).userHead.contains("http") ? memorialGiveRankRespBean.list.get(0).userHead : "https://" + memorialGiveRankRespBean.list.get(0).userHead)
                        .placeholder(R.drawable.default_avatar)
                        .into(binding.titleBar.roundedImageViewY);
                if (memorialGiveRankRespBean.list.size() >= 2) {
                    binding.titleBar.relativeLayoutO.setVisibility(View.VISIBLE);
                    Glide.with(SacrificeActivity.this)
                            .load(memorialGiveRankRespBean.list.get(1).userHead.contains("http") ? memorialGiveRankRespBean.list.get(1).userHead : "https://" + memorialGiveRankRespBean.list.get(1).userHead)
                            .placeholder(R.drawable.default_avatar)
                            .into(binding.titleBar.roundedImageViewZ);
                }
                if (memorialGiveRankRespBean.list.size() >= 3) {
                    binding.titleBar.relativeLayoutQ.setVisibility(View.VISIBLE);
                    Glide.with(SacrificeActivity.this)
                            .load(memorialGiveRankRespBean.list.get(2).userHead.contains("http") ? memorialGiveRankRespBean.list.get(2).userHead : "https://" + memorialGiveRankRespBean.list.get(2).userHead)
                            .placeholder(R.drawable.default_avatar)
                            .into(binding.titleBar.roundedImageViewK0);
                }

            }

            if (detailExpanded) {
                binding.titleBar.linearLayoutL.setVisibility(View.GONE);
                binding.titleBar.recyclerViewN.setVisibility(View.VISIBLE);
                binding.titleBar.relativeLayoutP.setVisibility(View.VISIBLE);
            } else {
                binding.titleBar.linearLayoutL.setVisibility(View.VISIBLE);
                binding.titleBar.recyclerViewN.setVisibility(View.GONE);
                binding.titleBar.relativeLayoutP.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Mirrors the list into viewModel.itemList and the history view, and opens the panel when
     * pendingMessageShow is set. The flag is cleared on every non-null reply.
     */
    private void showMessages(MemorialMessageRespBean memorialMessageRespBean) {
        if (memorialMessageRespBean != null) {
            viewModel.itemList.clear();
            viewModel.itemList.addAll(memorialMessageRespBean.list);
            binding.sacrificeHistoryView.setMessageData(memorialMessageRespBean.list);
            if (pendingMessageShow) {
                binding.themeInclude.getRoot().setVisibility(View.VISIBLE);
                binding.sacrificeHistoryView.setShowMessage();
            }

            pendingMessageShow = false;

            binding.sacrificeHistoryView.setCloseListener(() -> closeMessagePanel());
        }
    }

    private void closeMessagePanel() {
        binding.themeInclude.getRoot().setVisibility(View.GONE);
    }

    /**
     * 发送留言
     */
    void showMessageInput(View v) {
        // Builds a new bottom popup on each call, holding an input limited to 100 characters. The
        // OK button sends non-empty text through sendGift and dismisses the popup, and any
        // dismissal hides the keyboard.
        final View view = View.inflate(context, R.layout.popu_send_message, null);
        EditText inputMessage = (EditText) view.findViewById(R.id.edit_num);

        inputMessage.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int editStart;//光标开始位置
            private int editEnd;//光标结束位置
            private final int charMaxNum = 100;//最大长度

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;//实时记录输入的字符
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                editStart = inputMessage.getSelectionStart();
                editEnd = inputMessage.getSelectionEnd();

                // Cuts text back to 100 characters. For example, 120 characters with the cursor at
                // 120 become 100 characters with the cursor at min(120, 100) = 100. setText
                // re-enters this watcher, but the text is then at the limit, so this branch is
                // skipped.
                if (s.length() > charMaxNum) {
                    s.delete(charMaxNum, s.length());
                    int tempSelection = Math.min(editStart, charMaxNum);
                    inputMessage.setText(s);
                    inputMessage.setSelection(tempSelection);
                    ToastUtils.showLong("最多输入" + charMaxNum + "字");
                }


            }
        });
        TextView ok = (TextView) view.findViewById(R.id.m_ok);
        // The popup content must be focusable in touch mode for its key listener to receive the
        // back key.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);


        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup lets the EditText take input, and outside touch with a background
        // drawable lets a tap outside dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                KeyboardUtils.hideKeyboard(inputMessage, context);
            }
        });

        inputMessage.setOnFocusChangeListener((view1, b) -> {
            onMessageFocusChange(inputMessage, view1, b);
        });

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override  //监听返回事件
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                // Consuming the back key closes only the popup, not the activity.
                if (i == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(inputMessage.getText().toString())) {
                    KeyboardUtils.hideKeyboard(inputMessage, context);
                    popupWindow.dismiss();
                    viewModel.sendGift(memorialId, inputMessage.getText().toString());
                    inputMessage.setText("");
                } else {
                    ToastUtil.toastShortMessage("留言内容不能为空");
                }

            }
        });
        //设置popuWindow显示的位置
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

        // Focus is requested 100 ms after the popup is shown, and the focus listener then opens
        // the keyboard.
        new Handler().postDelayed(() -> inputMessage.requestFocus(), 100);
    }

    private void onMessageFocusChange(EditText fInputM, View v, boolean b) {
        if (b) {
            KeyboardUtils.showKeyboard(fInputM, context);

        }


    }

    /*
     * 背景图片的点击事件，查看大图
     * */
    private void onPicClick(View view) {
        showMemoryPic();
    }

    /*海报点击事件*/
    private void onPosterClick(View v) {
        showMemoryPic();
    }


    /**
     * Opens the offering view and hides the hall buttons; the view's onReset callback shows them
     * again.
     */
    private void onSmokeBack(View object) {
        binding.leftSacrificeView.setVisibility(View.VISIBLE);
        binding.rootLayout.setVisibility(View.GONE);
        binding.leftImage.setVisibility(View.GONE);
        binding.rightImage.setVisibility(View.GONE);


    }

    /**
     * Opens cmdView and hides the hall and lamp buttons; cmdView's onRangeReset restores them.
     */
    private void onGoodsBackClick(View object) {
        binding.cmdView.setVisibility(View.VISIBLE);
        binding.rootLayout.setVisibility(View.GONE);
        binding.leftImage.setVisibility(View.GONE);
        binding.rightImage.setVisibility(View.GONE);
        binding.lightImage.setVisibility(View.GONE);


    }

    /**
     * 纪念馆装修点击事件
     */
    private void onThemeEditClick(View v) {
        // Opens the theme picker and rebinds it so the current theme is marked.
        binding.themeView.setVisibility(View.VISIBLE);
        binding.rootLayout.setVisibility(View.GONE);
        binding.leftImage.setVisibility(View.GONE);
        binding.rightImage.setVisibility(View.GONE);
        bindThemes();
    }

    /**
     * 返回点击事件
     */
    private void onBackClick(View v) {
        finish();

    }

    /**
     * Both the poster tap and the background tap land here. The dialog is created once and given
     * the latest detail each time.
     */
    private void showMemoryPic() {
        if (memoryPicDialog == null) {
            memoryPicDialog = new ShowMemoryPicDialog(this);
        }
        memoryPicDialog.setMemorial(memorialDetail);
        memoryPicDialog.show3();
    }

    /**
     * Detaching and then reattaching the observer gives the dialog the last stored list at once,
     * and the fresh request then replaces it. onLight opens cmdView. Dismissing restores the lamp
     * button unless cmdView is open, and detaches the observer so updates stop reaching the closed
     * dialog.
     */
    private void showLongLightHistory() {
        binding.lightImage.setVisibility(View.GONE);
        viewModel.longLightListData.removeObserver(longLightObserver);
        if (longLightHistoryDialog == null) {
            longLightHistoryDialog = new LongLightHistoryDialog(this);
        }
        longLightHistoryDialog.setLightListener(new LongLightHistoryDialog.LightClickListener() {
            @Override
            public void onLight() {
                binding.cmdView.setVisibility(View.VISIBLE);
                binding.leftImage.setVisibility(View.GONE);
                binding.rightImage.setVisibility(View.GONE);
                binding.lightImage.setVisibility(View.GONE);

            }
        });

        longLightHistoryDialog.setDismissListener(new LongLightHistoryDialog.DismissListener() {
            @Override
            public void onDismiss() {
                if (binding.cmdView.getVisibility() == View.VISIBLE) {
                    binding.lightImage.setVisibility(View.GONE);
                } else {
                    binding.lightImage.setVisibility(View.VISIBLE);

                }
                viewModel.longLightListData.removeObserver(longLightObserver);
            }
        });
        longLightHistoryDialog.show2();

        viewModel.longLightListData.observe(this, longLightObserver);
        viewModel.loadLongLightItems(memorialId, 0);
    }

    /**
     * Price position chosen in onItemMoved and read by onGiftSent; it is a separate member from
     * getVariableId().
     */
    int getVariableId;

    /**
     * Sets the music icon and spin to match playWhenResumed before the base class resumes, and
     * sets wasPlaying when music should play.
     */
    @Override
    protected void onResume() {
        if (playWhenResumed) {
            wasPlaying = true;
            binding.titleBar.imageViewF.startAnimation(rotateAnimation);
            binding.titleBar.imageViewF.setImageDrawable(getResources().getDrawable(R.drawable.icon_cemetery_music));
        } else {
            binding.titleBar.imageViewF.clearAnimation();
            binding.titleBar.imageViewF.setImageDrawable(getResources().getDrawable(R.drawable.icon_cemetery_music_close));
        }
        super.onResume();
    }

    /**
     * Order matters here. initViews sets memorialDetail and memorialId before anything uses them,
     * and giveList exists before its observer can fire. Several requests are sent before their
     * observers are attached; LiveData keeps its last value and delivers it once an observer is
     * active, so those replies are not lost.
     */
    @Override
    public void initData() {
        super.initData();

        initViews();

        bindClicks();

        giveList = new ArrayList<>();


        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, and SIZE_ORIGINAL loads at
        // full resolution.
        glideOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_RGB_565)

                .placeholder(R.mipmap.icon_loading)

                .error(R.drawable.bg_white);
        viewModel.loadGiveRank(memorialId);
        viewModel.loadFreeGoodsCount(memorialId);
        viewModel.loadMemorialMessages(memorialId);
        viewModel.loadMemorialThemes();
        viewModel.loadGivingAnalysis(memorialId);

        viewModel.memorialThemeData.observe(this, (memorialThemeRespBean -> {
            onThemesLoaded(memorialThemeRespBean);
        }));
        viewModel.memorialDetailData.observe(this, (memorialDetailInfoRespBean -> {
            showMemorialDetail(memorialDetailInfoRespBean);
        }));

        // Cleared before requesting tag 2, so onGoodsLoaded treats the reply as the category bean.
        waitingTagsResult = false;
        viewModel.loadMemorialGoods(2, memorialId);
        viewModel.memorialGoodsData.observe(this, (memorialGoodsRespBean -> {
            onGoodsLoaded(memorialGoodsRespBean);
        }));
        viewModel.walletViewModel.loadVipPriceList(1);

        viewModel.memorialGoodsListData.observe(this, (memorialGoodsResps -> {
            onGoodsListChanged(memorialGoodsResps);
        }));

        viewModel.loadGoodsList(memorialId, 1);
        viewModel.loadUserInfo(PreferencesUtils.getString2(this, "userid"));

        viewModel.userInfoData.observe(this, (userInfoBean -> {
            onUserInfoLoaded(userInfoBean);
        }));
        viewModel.goodsFreeCountData.observe(this, (memorialGoodsFreeCountBean -> {
            onFreeCountLoaded(memorialGoodsFreeCountBean);
        }));
        viewModel.noneResultData.observe(this, (noneResponse -> {
            onGiftSent(noneResponse);
        }));
        viewModel.memorialGiveListData.observe(this, (memorialGiveListRespBean -> {
            onGiveListLoaded(memorialGiveListRespBean);
        }));
        viewModel.memorialMessageData.observe(this, (memorialMessageRespBean -> {
            showMessages(memorialMessageRespBean);
        }));
        viewModel.memorialGiveRankData.observe(this, (memorialGiveRankRespBean -> {
            showRankList(memorialGiveRankRespBean);
        }));
        viewModel.thanksSentData.observe(this, (flag -> {
            onMessageSent(flag);
        }));

        initPayObservers();

        bindCmdListeners();

        viewModel.loadGiveList(memorialId, 1);


        //点亮排行列表
        rankAdapter = new SmokeRankListAdapter(this);
        binding.titleBar.recyclerViewN.setLayoutManager(new LinearLayoutManager(this));
        binding.titleBar.recyclerViewN.setAdapter(rankAdapter);


        // Draws lamp state from the counts. A showLight entry fills the lamp pair and sets
        // showLightTagId. Each list entry with a positive count and an id from 1 to 4 gets its
        // count label and animated icon; entries with a count of 0 or any other id change nothing.
        viewModel.longLightCountData.observe(this, new Observer<LongLightCountInfo>() {
            @Override
            public void onChanged(LongLightCountInfo longLightCountInfo) {
                LongLightCountInfo.LatestOnLight showLight = longLightCountInfo.getShowLight();
                if (showLight != null) {
                    showLightTagId = showLight.getTagsId();
                    binding.decorImage8.setVisibility(View.VISIBLE);
                    binding.decorImage9.setVisibility(View.VISIBLE);
                    Glide.with(SacrificeActivity.this).load("https://" + showLight.getImgUrl02())
                            .into(binding.decorImage8);
                    Glide.with(SacrificeActivity.this).load("https://" + showLight.getImgUrl02())
                            .into(binding.decorImage9);
                }
                List<LongLightCountInfo.LongLightInfo> infos = longLightCountInfo.getList();
                if (infos != null && !infos.isEmpty()) {
                    for (LongLightCountInfo.LongLightInfo info : infos) {
                        int tagsId = info.getGoodsId();
                        int onCount = info.getOnCount();
                        int gifId = 0;
                        AppCompatImageView iv = null;
                        if (onCount > 0) {
                            if (tagsId == 1) {
                                gifId = R.drawable.icon_cmd_gchmi_gif;
                                iv = binding.shareButton;
                                binding.nameText.setText(String.valueOf(onCount));
                            } else if (tagsId == 2) {
                                gifId = R.drawable.icon_cmd_pingan_gif;
                                binding.messageText.setText(String.valueOf(onCount));
                                iv = binding.moreButton;
                            } else if (tagsId == 3) {
                                gifId = R.drawable.icon_cmd_rhfg_gif;
                                binding.countText.setText(String.valueOf(onCount));
                                iv = binding.closeButton;
                            } else if (tagsId == 4) {
                                gifId = R.drawable.icon_cmd_zcjb_gif;
                                binding.dateText.setText(String.valueOf(onCount));
                                iv = binding.backButton;
                            }

                            if (gifId > 0 && iv != null) {
                                Glide.with(SacrificeActivity.this).load(gifId).into(iv);
                            }

                        }
                    }
                }
            }
        });
        viewModel.loadLongLightCount(memorialId);

    }

    /**
     * Wires the lamp picker: choosing a lamp previews it, changing the price selection opens the
     * pay dialog, and reset restores the hall buttons.
     */
    void bindCmdListeners() {
        binding.cmdView.setOnLeftLightClickListener(new CustomCemeteryCmdView.OnLeftLightClickListener() {

            @Override
            public void onItemSelected(int position) {
                binding.rootLayout.setVisibility(View.GONE);
                binding.lightImage.setVisibility(View.GONE);

            }
        });
        binding.cmdView.setOnViewClickListener(new RangeListener() {
            @Override
            public void onRangeReset() {
                binding.cmdView.setVisibility(View.GONE);
                binding.lightImage.setVisibility(View.VISIBLE);
                binding.rootLayout.setVisibility(View.VISIBLE);
                binding.leftImage.setVisibility(View.VISIBLE);
                binding.rightImage.setVisibility(View.VISIBLE);

            }

            // Previews the chosen lamp. An unlit hall gets the lit variant of its current theme,
            // and both lamps show the item's image. After 3 s, animHandler message 1 rebuilds the
            // scene from goodsList, reopens cmdView and restores the saved background.
            @Override
            public void onRangeItem(int position) {
                binding.cmdView.setVisibility(View.GONE);
                if (!memorialDetail.lightStatus) {
                    for (int i = 0; i < initData.size(); i++) {
                        if (memorialDetail.insideThemeId == initData.get(i).id) {
                            if (memorialDetail.type == 1) {
                                Glide.with(SacrificeActivity.this)
                                        .load("https://" + initData.get(i).singleLightImgUrl)
                                        .into(binding.decorImage6);
                            } else if (memorialDetail.type == 2) {
                                Glide.with(SacrificeActivity.this)
                                        .setDefaultRequestOptions(glideOptions)
                                        .load("https://" + initData.get(i).doubleLightImgUrl)
                                        .into(binding.decorImage6);
                            }
                        }
                    }


                }
                binding.decorImage8.setVisibility(View.VISIBLE);
                binding.decorImage9.setVisibility(View.VISIBLE);
                Glide.with(SacrificeActivity.this)
                        .load("https://" + goodsItems.get(position).imgUrl02)
                        .into(binding.decorImage8);
                Glide.with(SacrificeActivity.this)
                        .load("https://" + goodsItems.get(position).imgUrl02)
                        .into(binding.decorImage9);
                animHandler.sendEmptyMessageDelayed(1, 3000);

            }

            // Records the goods and price positions for playWishAnimation, builds the success
            // toast and opens the pay dialog in offering mode with that price.
            @Override
            public void onRangeChanged(int positionA,int positionB) {
                wishTip =  "点亮长明灯" + goodsItems.get(positionA).priceList.get(positionB).title + "  并获赠" + goodsItems.get(positionA).priceList.get(positionB).smokeValue+"祝福";
                selectedGoodsIndex = positionA;
                selectedPriceIndex = positionB;
                payDialog.setRecharge(false);
                payDialog.setAmounts(positionA,goodsItems.get(positionA).priceList.get(positionB).id);
                payDialog.show(goodsItems.get(positionA).priceList.get(positionB).price);


            }


        });
    }

    /**
     * Held in a field so showLongLightHistory can remove the same instance it added. It writes
     * into longLightHistoryDialog, which exists before the observer is attached.
     */
    private final Observer<List<LongLightItem>> longLightObserver = new Observer<List<LongLightItem>>() {
        @Override
        public void onChanged(List<LongLightItem> longLightItems) {
            longLightHistoryDialog.setHistoryList(longLightItems);
        }
    };

    /**
     * Keeps only themes that have both a normal and a lit image for this memorial: single images
     * for type 1, double images for any other type. When none qualifies, the picker is left empty.
     */
    private void onThemesLoaded(MemorialThemeRespBean memorialThemeRespBean) {
        if (memorialThemeRespBean != null) {

            initData.clear();
            if (memorialDetail.type == 1) {
                for (MemorialThemeItemBean memorialThemeItemBean : memorialThemeRespBean.list) {
                    if (!TextUtils.isEmpty(memorialThemeItemBean.singleImgUrl) && !TextUtils.isEmpty(memorialThemeItemBean.singleLightImgUrl)) {
                        initData.add(memorialThemeItemBean);
                    }
                }
            } else {
                for (MemorialThemeItemBean memorialThemeItemBean : memorialThemeRespBean.list) {
                    if (!TextUtils.isEmpty(memorialThemeItemBean.doubleImgUrl) && !TextUtils.isEmpty(memorialThemeItemBean.doubleLightImgUrl)) {
                        initData.add(memorialThemeItemBean);
                    }
                }
            }

            bindThemes();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull @org.jetbrains.annotations.NotNull Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    /**
     * Replaces the cached detail and redraws. For the hall's own users it also reloads themes so
     * the picker marks the new selection, and shows the edit button.
     */
    private void showMemorialDetail(MemorialDetailInfoRespBean memorialDetailInfoRespBean) {
        if (memorialDetailInfoRespBean != null) {
            memorialDetail = memorialDetailInfoRespBean;

            if (selfMemorialHall){
                viewModel.loadMemorialThemes();
                binding.titleBar.textViewW.setVisibility(View.VISIBLE);
            }
            fillDetail(memorialDetailInfoRespBean);
        }
    }

    /**
     * Bound to the main thread's looper, because activities are constructed there. Message 1
     * carries an Alipay result map, and success posts message 3 after 1.5 s; message 2 schedules
     * message 3 the same way. Message 3 picks its toast by permanentPurchase, queries the order by
     * outTradeNo and reloads the balance.
     */
    @SuppressLint("HandlerLeak")
    Handler payHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case MSG_WHAT_PAY_RESULT: {

                    @SuppressWarnings("unchecked")

                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    /**

                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。

                     */

                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功

                    if (TextUtils.equals(resultStatus, "9000")) {

                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils2.showShort("充值成功");
                        payHandler.sendEmptyMessageDelayed(3, 1500);


                    } else {

                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。

                        ToastUtils2.showShort("支付失败");


                    }

                    break;

                }
                case 2:
                    payHandler.sendEmptyMessageDelayed(3, 1500);
                    break;
                case 3:
                    if (permanentPurchase) {
                        ToastUtils2.showShort("您已成为我们的永久会员  获赠1000祝福");

                    } else {
                        ToastUtils2.showShort("支付成功");
                    }
                    viewModel.queryPayResult(outTradeNo);
                    viewModel.loadUserInfo(PreferencesUtils.getString2(SacrificeActivity.this, "userid"));
                    break;

                default:

                    break;

            }

        }

    };

    /**
     * Used only for Alipay result messages. animHandler's own 1 and 2 go to a different handler,
     * so the values do not collide.
     */
    private static final int MSG_WHAT_PAY_RESULT = 1;

    /**
     * Ends a preview after its 3 s delay. Message 1 follows a lamp preview and message 2 an
     * offering preview; both rebuild the scene from goodsList before reopening their picker.
     */
    Handler animHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    bindGoodsGrid(goodsList);
                    binding.cmdView.setVisibility(View.VISIBLE);
                    Glide.with(SacrificeActivity.this)
                            .load("https://" + memorialDetail.insideImgUrl)
                            .placeholder(binding.decorImage6.getDrawable())
                            .into(binding.decorImage6);
                    break;
                case 2:
                    bindGoodsGrid(goodsList);
                    binding.leftSacrificeView.setVisibility(View.VISIBLE);
                    break;

            }
        }
    };

    /**
     * Builds the same request as the wallet WeChat observer, for orders that come from
     * viewModel.wxPayInfoData.
     */
    void startWxPay(WXPayInfoBean wxPayInfoBean) {
        outTradeNo = wxPayInfoBean.getOutTradeNo();

        wxApi = WXAPIFactory.createWXAPI(SacrificeActivity.this, "YOUR_WECHAT_APP_ID", true);
        PayReq request = new PayReq();
        request.appId = wxPayInfoBean.getAppid();
        request.partnerId = wxPayInfoBean.getPartnerid();
        request.prepayId = wxPayInfoBean.getPrepayid();
        request.packageValue = wxPayInfoBean.getPackageX();
        request.nonceStr = wxPayInfoBean.getNoncestr();
        request.timeStamp = wxPayInfoBean.getTimestamp();
        request.sign = wxPayInfoBean.getSign();

        wxApi.sendReq(request);
    }

    /**
     * payByAlipay, set in onPayChoice, decides how the same order is launched. The Alipay path
     * runs payV2 off the main thread and posts the result to payHandler.
     */
    void handlePayInfo(PayInfoBean payInfoBean) {
        outTradeNo = payInfoBean.outTradeNo;

        if (payByAlipay) {
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(SacrificeActivity.this);
                Map<String, String> result = alipay.payV2(payInfoBean.orderString, true);

                Message msg = new Message();
                msg.what = MSG_WHAT_PAY_RESULT;
                msg.obj = result;
                payHandler.sendMessage(msg);
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            // The WeChat path fills the package field with the fixed value "Sign=WXPay" rather
            // than a server field, and sends with the current wxApi.
            PayReq request = new PayReq();
            request.appId = payInfoBean.appid;
            request.partnerId = payInfoBean.partnerid;
            request.prepayId = payInfoBean.prepayid;
            request.packageValue = "Sign=WXPay";
            request.nonceStr = payInfoBean.noncestr;
            request.timeStamp = payInfoBean.timestamp;
            request.sign = payInfoBean.sign;

            wxApi.sendReq(request);
        }

    }


}
