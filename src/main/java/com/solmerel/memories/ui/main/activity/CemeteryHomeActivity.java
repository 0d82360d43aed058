package com.solmerel.memories.ui.main.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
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
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.SmokeRankListAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.CemeteryHomeBinding;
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
import com.solmerel.memories.listener.ItemActionListener;
import com.solmerel.memories.listener.ItemCallback;
import com.solmerel.memories.listener.RangeListener;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.dialog.AboutCMDDialog;
import com.solmerel.memories.ui.dialog.LongLightHistoryDialog;
import com.solmerel.memories.ui.dialog.PayMoneyDialog2;
import com.solmerel.memories.ui.dialog.ShowMemoryPicDialog;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.solmerel.memories.utils.ChineseTextUtils;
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

public class CemeteryHomeActivity extends BaseActivity<CemeteryHomeBinding, MemorialHallViewModel> {

    private final static int SDK_PAY_FLAG = 1;

    private Boolean menuExpanded = Boolean.TRUE;

    private UserInfoBean userInfo;
    private boolean settingPending;
    private int incenseSetTag;
    private int flowerSetTag;
    private int offeringSetTag;
    private int contactTag;
    private Animation rotateAnimation;
    private MemorialDetailInfoRespBean detailInfo;
    private MemorialGoodsRespBean goodsBean;
    private String outTradeNo;
    private SmokeRankListAdapter smokeRankAdapter;
    private int selectedPriceIndex;
    private boolean flowerPayFlag = false;
    private boolean gifPlaying = false;
    private boolean offeringLooped;
    private boolean flowerLooped;
    private Boolean rankExpanded = Boolean.FALSE;
    private boolean longLightFlag = false;
    private int selectedGoodsIndex;
    private PayMoneyDialog2 payDialog;

    private boolean messageShowPending = false;
    private boolean useAlipay = true;
    private int vipPriceId = -1;
    private boolean permanentPay = false;
    private String[] adminList;
    private int memorialId;
    private boolean fromGoodsClick = false;
    private boolean selfMemorialHall;
    private LongLightHistoryDialog longLightDialog;
    private int flowerCount;
    private int flowerTagId;
    private boolean flowerFirstTime;
    private RequestOptions glideOptions;
    private List<MemorialThemeItemBean> themeList;
    private List<MemorialGoodsResp> goodsResps;

    /**
     * Refills the rank list. The top three avatar frames turn on only when the list is long
     * enough, and a shorter list leaves earlier frames as they were. rankExpanded keeps the open
     * or closed state across reloads.
     */
    private void updateRank(MemorialGiveRankRespBean bean) {
        if (bean != null) {
            smokeRankAdapter.setData(bean.list);
            smokeRankAdapter.notifyDataSetChanged();
            if (bean.list.size() >= 1) {
                mBinding.toolbarBinding.rank1Frame.setVisibility(View.VISIBLE);
                Glide.with(this).load(bean.list.get(0).userHead.contains("http") ? bean.list.get(0).userHead : "https://" + bean.list.get(0).userHead).placeholder(R.drawable.default_avatar).into(mBinding.toolbarBinding.rank1Avatar);
            }
            if (bean.list.size() >= 2) {
                mBinding.toolbarBinding.rank2Frame.setVisibility(View.VISIBLE);
                Glide.with(this).load(bean.list.get(1).userHead.contains("http") ? bean.list.get(1).userHead : "https://" + bean.list.get(1).userHead).placeholder(R.drawable.default_avatar).into(mBinding.toolbarBinding.rank2Avatar);
            }
            if (bean.list.size() >= 3) {
                mBinding.toolbarBinding.rank3Frame.setVisibility(View.VISIBLE);
                Glide.with(this).load(bean.list.get(2).userHead.contains("http") ? bean.list.get(2).userHead : "https://" + bean.list.get(2).userHead).placeholder(R.drawable.default_avatar).into(mBinding.toolbarBinding.rank3Avatar);
            }

            if (rankExpanded) {
                mBinding.toolbarBinding.expandRankButton.setVisibility(View.GONE);
                mBinding.toolbarBinding.rankRecycler.setVisibility(View.VISIBLE);
                mBinding.toolbarBinding.collapseRankButton.setVisibility(View.VISIBLE);
            } else {
                mBinding.toolbarBinding.expandRankButton.setVisibility(View.VISIBLE);
                mBinding.toolbarBinding.rankRecycler.setVisibility(View.GONE);
                mBinding.toolbarBinding.collapseRankButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * messageShowPending is set before the reloaded list arrives, so onMessageListLoaded opens the
     * message overlay once.
     */
    private void onSendSuccess(Boolean aBoolean) {
        if (aBoolean) {
            ToastUtils2.showShort("发送成功");
            mVModel.loadMemorialMessages(memorialId);
            messageShowPending = true;
        }
    }

    private void hideOverlay(View view) {
        mBinding.messageLayer.getRoot().setVisibility(View.GONE);
    }

    private int flowerGoodsIndex;
    private int lightGoodsIndex;

    /**
     * Fills themeList with themes that have both a plain and a lit image for this memorial type.
     * onRangeItem reads it to show the lit inside theme.
     */
    private void showLightThemes(MemorialThemeRespBean bean) {
        if (bean != null) {
            themeList.clear();

            if (memorialDetail.type == 1) {
                for (MemorialThemeItemBean item : bean.list) {
                    if (!TextUtils.isEmpty(item.singleImgUrl) && !TextUtils.isEmpty(item.singleLightImgUrl)) {
                        themeList.add(item);
                    }
                }
            } else {
                for (MemorialThemeItemBean item : bean.list) {
                    if (!TextUtils.isEmpty(item.doubleImgUrl) && !TextUtils.isEmpty(item.doubleLightImgUrl)) {
                        themeList.add(item);
                    }
                }
            }
            bindThemeList();
        }
    }

    private int incenseTagFlag;
    private int priceIndex;
    private int wineTag;
    private MemorialDetailInfoRespBean memorialDetail;

    /**
     * Runs after a paid long-light order. pendingToast, selectedGoodsIndex and selectedPriceIndex
     * must still hold the values from onRangeChanged, and they index goodsList, not goodsBean.
     */
    private void playWishAnimation() {
        ToastUtils2.showShort(pendingToast);
        mBinding.rewardFloatLayout.setVisibility(View.VISIBLE);
        mBinding.rewardFloatText.setText("+ " + goodsList.get(selectedGoodsIndex).priceList.get(selectedPriceIndex).smokeValue);

        // Worked example: float at x=600, target at x=100 and 200 wide gives startX 500 and a
        // shift of -(500 - 200 + 30) = -330. The float ends at x=270, 30 px inside the target's
        // right edge.
        float startX = mBinding.rewardFloatLayout.getX() - mBinding.toolbarBinding.targetView.getX();
        float width = mBinding.toolbarBinding.targetView.getMeasuredWidth();

        TranslateAnimation rA = new TranslateAnimation(0, -(startX - width + 30), 0, 0);
        rA.setDuration(3000);
        // One repeat is allowed only so onAnimationRepeat runs. It clears the animation and hides
        // the float, so the float crosses once in 3 s.
        rA.setRepeatCount(1);

        // fillAfter holds the float at the target between the end of the pass and its clearing.
        rA.setFillAfter(true);
        rA.setFillEnabled(true);

        rA.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.rewardFloatLayout.setVisibility(View.INVISIBLE);
                mVModel.loadMemorialDetail(memorialId);
                MediaPlayerUtils.Companion.getInstance(CemeteryHomeActivity.this).start(R.raw.wish);
                new AboutCMDDialog(CemeteryHomeActivity.this).showAboutDialog(2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                mBinding.rewardFloatLayout.clearAnimation();
                mBinding.rewardFloatLayout.setVisibility(View.INVISIBLE);
            }
        });
        mBinding.rewardFloatLayout.startAnimation(rA);

        // Each of these reloads reflects the new light on its own screen element.
        mVModel.loadGoodsList(memorialId, 2);
        mVModel.loadFreeGoodsCount(memorialId);
        mVModel.loadLongLightCount(memorialId);
        mVModel.loadLongLightItems(memorialId, 0);
    }

    private void onRechargeSuccess() {
        ToastUtils2.showShort("充值成功");
        mVModel.loadUserInfo(PreferencesUtils.getString2(this, "userid"));
        LiveDatabus.getInstance().with("userInfoRefresh").setValue(0);
    }

    /**
     * Each page rebinds the side view with currentGoodsIndex so the chosen tab stays selected.
     */
    private void onGoodsLoaded(MemorialGoodsRespBean bean) {
        if (bean != null) {
            goodsBean = bean;
            bindSacrificeGoods(currentGoodsIndex);
        }
    }

    /**
     * Fades out over 1 s. Alpha goes back to 1 after GONE so the next show is opaque. The listener
     * is set to null because a view's animator keeps it for later animate() calls.
     */
    private void fadeOutLongLight() {
        mBinding.incenseGifView.animate().alpha(0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mBinding.incenseGifView.setVisibility(View.GONE);
                mBinding.incenseGifView.animate().alpha(1f).setListener(null);
                goodsHandler.sendEmptyMessageDelayed(8, 0);
            }
        });
    }

    public int currentGoodsIndex = 0;

    private void bindSacrificeGoods(int index) {
        mBinding.leftSacrificeView.setSacrificeData(goodsBean, index);
        mBinding.leftSacrificeView.setOnItemClickListener(new ItemActionListener() {

            @Override
            public void onReset() {
                mBinding.contentLayout.setVisibility(View.VISIBLE);
                mBinding.sacrificeButton.setVisibility(View.VISIBLE);
                mBinding.messageButton.setVisibility(View.VISIBLE);
                mBinding.leftSacrificeView.setVisibility(View.GONE);
            }

            // Previews a tapped item without paying. The item is drawn into the slots of its tag,
            // and message 2 after 3 s runs refreshGoodsDisplay, which redraws only placed goods
            // and so removes the preview. Tags 7 to 10 use the next free slot index left by the
            // last refresh and do not advance it.
            @Override
            public void onItemClick(int position) {
                fromGoodsClick = true;
                MemorialGoodsRespItemBean bean = goodsBean.page.list.get(position);
                mBinding.leftSacrificeView.setVisibility(View.GONE);

                switch (bean.tagsId) {
                    case 1:
                        flowerGoodsList.clear();
                        for (int i = 0; i < goodsResps.size(); i++) {
                            if (goodsResps.get(i).tagsId == 1) {
                                flowerGoodsList.add(goodsResps.get(i));
                            }
                        }
                        flowerTagId = bean.tagsId;
                        if (flowerCount > 1) {
                            flowerCount = 0;
                            flowerFirstTime = true;
                        }
                        mBinding.badgeIcon.setVisibility(View.VISIBLE);
                        mBinding.tagIcon.setVisibility(View.VISIBLE);
                        // The tapped flower goes to the front pair, and the newest placed flower
                        // moves to the back pair.
                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.badgeIcon);
                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.tagIcon);
                        if (flowerGoodsList.size() > 0) {
                            MemorialGoodsResp resp = flowerGoodsList.get(flowerGoodsList.size() - 1);
                            mBinding.rewardIcon.setVisibility(View.VISIBLE);
                            mBinding.giftIcon.setVisibility(View.VISIBLE);
                            Glide.with(CemeteryHomeActivity.this).load("https://" + resp.goods.imgUrl02).into(mBinding.rewardIcon);
                            Glide.with(CemeteryHomeActivity.this).load("https://" + resp.goods.imgUrl02).into(mBinding.giftIcon);
                        }
                        flowerCount++;
                        break;
                    case 2:
                        mBinding.headerLayout.setVisibility(View.INVISIBLE);
                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.bannerImage);
                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl04).into(mBinding.closeIcon);
                        // imgUrl03 is loaded into Glide's cache now so the swap at the end of the
                        // scale does not wait on the network.
                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl03).preload();
                        mBinding.bannerImage.setVisibility(View.VISIBLE);
                        mBinding.closeIcon.setVisibility(View.VISIBLE);

                        Animation scale = AnimationUtils.loadAnimation(CemeteryHomeActivity.this, R.anim.scale);
                        scale.setDuration(2000);
                        scale.setRepeatCount(0);
                        scale.setStartOffset(100);
                        scale.setFillAfter(true);
                        scale.setFillEnabled(true);

                        scale.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                mBinding.closeIcon.clearAnimation();
                                mBinding.closeIcon.invalidate();
                                mBinding.closeIcon.setVisibility(View.GONE);

                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl03).into(mBinding.bannerImage);
                                goodsHandler.sendEmptyMessageDelayed(2, 3000);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                        mBinding.closeIcon.startAnimation(scale);
                        break;
                    case 12:
                        // A tag-12 preview runs the full incense GIF through message 7. Message 8
                        // clears gifPlaying again.
                        gifPlaying = true;
                        selectedGoodsIndex = position;
                        mBinding.headerLayout.setVisibility(View.INVISIBLE);
                        mBinding.leftSacrificeView.setVisibility(View.GONE);
                        goodsHandler.sendEmptyMessageDelayed(7, 100);
                        break;
                    case 3:
                        mBinding.footerRow.setVisibility(View.VISIBLE);
                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl04).into(mBinding.phoneIcon);
                        // 190 of 255 is about 75% opacity.
                        mBinding.phoneIcon.setImageAlpha(190);

                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl03).into(mBinding.mailIcon);
                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.linkIcon);
                        break;
                    case 4:
                        mBinding.bottomFrame.setVisibility(View.VISIBLE);

                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.pauseIcon);

                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.flowerIcon);
                        break;
                    case 5:
                        mBinding.mapIcon.setVisibility(View.VISIBLE);
                        mBinding.topFrame.setVisibility(View.VISIBLE);

                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl03).into(mBinding.mapIcon);
                        break;
                    case 6:
                        wineTag = bean.tagsId;
                        mBinding.topFrame.setVisibility(View.VISIBLE);
                        mBinding.playIcon.setVisibility(View.VISIBLE);

                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl03).into(mBinding.playIcon);
                        break;
                    case 7: {
                        String debugMsg = "==当前预览鲜花Index==>" + flowerPreviewIndex;

                        if (flowerPreviewIndex > 2) {
                            flowerPreviewIndex = 0;
                            flowerLooped = true;
                        }

                        switch (flowerPreviewIndex) {
                            case 0:
                                mBinding.rankIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.rankIcon);
                                mBinding.walletIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.walletIcon);
                                break;
                            case 1:
                                mBinding.homeIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.homeIcon);
                                mBinding.visitIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.visitIcon);
                                break;
                            case 2:
                                mBinding.searchIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.searchIcon);
                                mBinding.messageIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.messageIcon);
                                break;
                        }
                        break;
                    }
                    case 8:
                    case 9:
                    case 10: {
                        String debugMsg = "==当前预览祭品Index==>" + offeringPreviewIndex;

                        if (offeringPreviewIndex > 15) {
                            offeringPreviewIndex = 0;
                            offeringLooped = true;
                        }
                        switch (offeringPreviewIndex) {
                            case 0:
                                mBinding.candleIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.candleIcon);
                                break;
                            case 1:
                                mBinding.bellIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.bellIcon);
                                break;
                            case 2:
                                mBinding.pinIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.pinIcon);
                                break;
                            case 3:
                                mBinding.helpIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.helpIcon);
                                break;
                            case 4:
                                mBinding.settingsIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.settingsIcon);
                                break;
                            case 5:
                                mBinding.incenseIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.incenseIcon);
                                break;
                            case 6:
                                mBinding.cameraIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.cameraIcon);
                                break;
                            case 7:
                                mBinding.penIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.penIcon);
                                break;
                            case 8:
                                mBinding.offeringIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.offeringIcon);
                                break;
                            case 9:
                                mBinding.wreathIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.wreathIcon);
                                break;
                            case 10:
                                mBinding.sunIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.sunIcon);
                                break;
                            case 11:
                                mBinding.lotusIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.lotusIcon);
                                break;
                            case 12:
                                mBinding.inviteIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.inviteIcon);
                                break;
                            case 13:
                                mBinding.musicIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.musicIcon);
                                break;
                            case 14:
                                mBinding.ribbonIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.ribbonIcon);
                                break;
                            case 15:
                                mBinding.cloudIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.cloudIcon);
                                break;
                            case 16:
                                mBinding.starIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.starIcon);
                                break;
                            case 17:
                                mBinding.moonIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(mBinding.moonIcon);
                                break;
                        }
                        break;
                    }
                    case 11: {
                        incenseSetTag = bean.tagsId;
                        String text = "==当前设置烟==>" + incenseSetTag;
                        mBinding.clockIcon.setVisibility(View.VISIBLE);
                        mBinding.topFrame.setVisibility(View.VISIBLE);

                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl03).into(mBinding.clockIcon);
                        break;
                    }
                    case 13:
                        mBinding.headerLayout.setVisibility(View.INVISIBLE);
                        // showBianPao, unlike playBianpaoGif, posts no message 6, so a preview
                        // ends without the reward float.
                        showBianPao(true);
                        break;
                }
                // Tags 2 and 12 restore the goods display when their own animation ends
                if (bean.tagsId != 2 && bean.tagsId != 12) {
                    goodsHandler.sendEmptyMessageDelayed(2, 3000);
                }
            }

            // A position outside tagsConfig throws and is only logged. The page arrives in
            // onGoodsLoaded, which rebinds with currentGoodsIndex so the chosen tab stays
            // selected.
            @Override
            public void onTagClick(int position) {
                setCurrentGoodsIndex(position);
                mBinding.leftSacrificeView.resetSelection();
                try {
                    mVModel.loadMemorialGoodsPage(goodsBean.tagsConfig.get(position).tagsId, memorialId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // fromPosition is the dragged goods item and index is the chosen price option. While
            // free uses remain, the offering is saved as free without checking the balance.
            // Otherwise the price is compared with the wish balance. freeCountBean and userInfo
            // must already be loaded.
            @Override
            public void onItemMoved(int fromPosition, int index) {
                fromGoodsClick = false;
                priceIndex = index;
                MemorialGoodsRespItemBean bean = goodsBean.page.list.get(fromPosition);
                if (freeCountBean.remainFreeCount > 0) {
                    switch (goodsBean.page.list.get(fromPosition).tagsId) {
                        case 2:
                            flowerPayFlag = true;
                            flowerGoodsIndex = fromPosition;
                            break;
                        case 13:
                            longLightFlag = true;
                            lightGoodsIndex = fromPosition;
                            break;
                        default:
                            selectedGoodsIndex = fromPosition;
                            flowerPayFlag = false;
                            longLightFlag = false;
                            break;
                    }

                    // The last argument true marks this offering as one of the free uses.
                    mVModel.saveMemorialSetting(memorialId, 2, goodsBean.page.list.get(fromPosition).priceList.get(index).id, true);

                } else {

                    // A price above the balance opens the dialog in recharge mode instead of
                    // saving. No flag is set, so nothing animates until a later offering.
                    if (bean.priceList.get(index).price > userInfo.wishCount) {
                        payDialog.setRecharge(true);
                        payDialog.setAmounts(selectedGoodsIndex, bean.priceList.get(index).id);
                        payDialog.show(bean.priceList.get(index).price);

                    } else {
                        switch (goodsBean.page.list.get(fromPosition).tagsId) {
                            case 2:
                                flowerPayFlag = true;
                                flowerGoodsIndex = fromPosition;
                                break;
                            case 12:
                                gifPlaying = true;
                                selectedGoodsIndex = fromPosition;
                                break;
                            case 13:
                                longLightFlag = true;
                                lightGoodsIndex = fromPosition;
                                break;
                            default:
                                selectedGoodsIndex = fromPosition;
                                flowerPayFlag = false;
                                break;
                        }

                        // false here means the price is taken from the user's wish balance.
                        mVModel.saveMemorialSetting(memorialId, 2, goodsBean.page.list.get(fromPosition).priceList.get(index).id, false);
                    }
                }
            }
        });
    }

    private MemorialGoodsFreeCountBean freeCountBean;

    private void onDetailLoaded(MemorialDetailInfoRespBean bean) {
        if (bean != null) {
            memorialDetail = bean;

            // Own halls reload themes so filtering uses the fresh type and outsideThemeId.
            if (selfMemorialHall) {
                mVModel.loadMemorialTheme();
                mBinding.toolbarBinding.themeButton.setVisibility(View.VISIBLE);
            }

            bindMemorialInfo(bean);
        }
    }

    private void initPayment() {
        // The app is registered with WeChat before any pay request is sent.
        WXAPIFactory.createWXAPI(this, null).registerApp("YOUR_WECHAT_APP_ID");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        payDialog = new PayMoneyDialog2(this);

        payDialog.setCallback((aBoolean, amounts, checkBoxId, checkBoxFlag) -> onPayChosen(aBoolean, amounts, checkBoxId, checkBoxFlag));

        // Order data from walletViewModel; mVModel's own orders arrive on the observers further
        // down.
        mVModel.walletViewModel.wxPayLiveData.observe(this, new Observer<WXPayInfoBean>() {
            @Override
            public void onChanged(WXPayInfoBean bean) {
                outTradeNo = bean.getOutTradeNo();
                final String outerValue = outTradeNo;
                wxApi = WXAPIFactory.createWXAPI(CemeteryHomeActivity.this, "YOUR_WECHAT_APP_ID", true);

                PayReq request = new PayReq();
                request.appId = bean.getAppid();
                request.partnerId = bean.getPartnerid();
                request.prepayId = bean.getPrepayid();
                request.packageValue = bean.getPackageX();
                request.nonceStr = bean.getNoncestr();
                request.timeStamp = bean.getTimestamp();
                request.sign = bean.getSign();
                wxApi.sendReq(request);
            }
        });

        mVModel.walletViewModel.alipayLiveData.observe(this, new Observer<PayInfoBean>() {

            @Override
            public void onChanged(PayInfoBean bean) {
                outTradeNo = bean.outTradeNo;
                final String outerValue = outTradeNo;
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(CemeteryHomeActivity.this);

                    Map<String, String> result = alipay.payV2(bean.orderString, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                };
                // Must call asynchronously
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
        mVModel.wxPayInfoData.observe(this, new Observer<WXPayInfoBean>() {
            @Override
            public void onChanged(WXPayInfoBean bean) {
                startWxPay(bean);
            }
        });
        mVModel.payInfoData.observe(this, new Observer<PayInfoBean>() {

            @Override
            public void onChanged(PayInfoBean bean) {
                onPayInfoReceived(bean);
            }
        });

        mVModel.payResultData.observe(this, new Observer<PayResultBean>() {

            @Override
            public void onChanged(PayResultBean bean) {
                onPayResult(bean);
            }
        });
    }

    private void initRankList() {
        smokeRankAdapter = new SmokeRankListAdapter(this);
        mBinding.toolbarBinding.rankRecycler.setLayoutManager(new LinearLayoutManager(this));
        mBinding.toolbarBinding.rankRecycler.setAdapter(smokeRankAdapter);
    }

    /**
     * A zero or negative remaining count shows "×0". While free uses remain, the side view hides
     * prices.
     */
    private void onFreeCountLoaded(MemorialGoodsFreeCountBean bean) {
        if (bean != null) {
            if (bean.remainFreeCount > 0) {
                mBinding.toolbarBinding.freeCountText.setText("×" + bean.remainFreeCount + " ");
            } else {
                mBinding.toolbarBinding.freeCountText.setText("×0 ");
            }
            mBinding.leftSacrificeView.setFreeCount(bean.remainFreeCount, bean.totalFreeCount);
            freeCountBean = bean;
            if (bean.remainFreeCount > 0) {
                mBinding.leftSacrificeView.setGoodsDataPriceGone();
            } else {
                mBinding.leftSacrificeView.setGoodsDataPriceVisible();
            }
        }
    }

    /**
     * Marks the theme matching outsideThemeId as selected and rebinds the click listener.
     * memorialDetail and themeItems must be set.
     */
    private void bindThemeList() {
        for (int i = 0; i < themeItems.size(); i++) {
            if (themeItems.get(i).id == memorialDetail.outsideThemeId) {
                themeItems.get(i).isSelect = true;
            } else {
                themeItems.get(i).isSelect = false;
            }
        }
        mBinding.themeView.setThemeData(themeItems);
        mBinding.themeView.setOnItemClickListener(new ItemCallback() {
            @Override
            public void onThemeSelected(int position) {
                // A theme is usable only up to the memorial's grade. Otherwise the toast says that
                // lighting a long light unlocks all scenes. settingPending makes the next
                // noneResultData count as the theme change.
                if (memorialDetail.grade >= themeItems.get(position).grade) {
                    mBinding.sacrificeButton.setVisibility(View.VISIBLE);
                    mBinding.messageButton.setVisibility(View.VISIBLE);
                    mBinding.themeView.setVisibility(View.GONE);
                    mVModel.setOutsideTheme(memorialId, themeItems.get(position).id);
                    settingPending = true;
                } else {
                    ToastUtils2.showShort("点亮长明灯可解锁所有场景");
                }
            }

            @Override
            public void onClose() {
                mBinding.sacrificeButton.setVisibility(View.VISIBLE);
                mBinding.messageButton.setVisibility(View.VISIBLE);
                mBinding.themeView.setVisibility(View.GONE);
                // Previews replace likeIcon, so closing restores the current outside image.
                Glide.with(CemeteryHomeActivity.this).load("https://" + memorialDetail.outsideImgUrl).into(mBinding.likeIcon);
            }

            @Override
            public void onThemePreview(int position) {
                // The loading dialog is closed on both load outcomes. Returning false lets Glide
                // apply the image or error as usual. Types other than 1 and 2 leave the dialog
                // open.
                DialogUtils loadingDialog = new DialogUtils(CemeteryHomeActivity.this);
                loadingDialog.e("正在加载中……");
                if (memorialDetail.type == 1) {
                    Glide.with(CemeteryHomeActivity.this)
                            .load("https://" + themeItems.get(position).singleImgUrl)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    loadingDialog.a();
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    loadingDialog.a();
                                    return false;
                                }
                            }).into(mBinding.likeIcon);
                } else if (memorialDetail.type == 2) {
                    Glide.with(CemeteryHomeActivity.this)
                            .load("https://" + themeItems.get(position).doubleImgUrl)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    loadingDialog.a();
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    loadingDialog.a();
                                    return false;
                                }
                            }).into(mBinding.likeIcon);
                }
            }
        });
    }

    private void bindClickListeners() {
        mBinding.toolbarBinding.aboutButton.setOnClickListener(this::onAboutClick);
        mBinding.shareIcon.setOnClickListener(this::onShareClick);
        mBinding.actionRow.setOnClickListener(this::onActionRowClick);
        mBinding.toolbarBinding.backButton.setOnClickListener(this::onBackClick);
        mBinding.toolbarBinding.themeButton.setOnClickListener(this::showThemePanel);
        mBinding.sacrificeButton.setOnClickListener(this::hideCmdPanel);
        mBinding.messageButton.setOnClickListener(this::showMessagePopup);
        mBinding.marqueeView.setOnClickListener(this::showMessageLayer);
        mBinding.marqueeToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuExpanded = !menuExpanded;
                if (menuExpanded) {
                    mBinding.marqueeView.setVisibility(View.VISIBLE);
                    mBinding.marqueeToggle.setImageResource(R.drawable.icon_down1);
                } else {
                    mBinding.marqueeView.setVisibility(View.GONE);
                    mBinding.marqueeToggle.setImageResource(R.drawable.icon_up1);
                }
            }
        });
        mBinding.toolbarBinding.expandRankButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.toolbarBinding.expandRankButton.setVisibility(View.GONE);
                mBinding.toolbarBinding.rankRecycler.setVisibility(View.VISIBLE);
                mBinding.toolbarBinding.collapseRankButton.setVisibility(View.VISIBLE);
                rankExpanded = Boolean.TRUE;
            }
        });
        mBinding.toolbarBinding.collapseRankButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.toolbarBinding.expandRankButton.setVisibility(View.VISIBLE);
                mBinding.toolbarBinding.rankRecycler.setVisibility(View.GONE);
                mBinding.toolbarBinding.collapseRankButton.setVisibility(View.GONE);
                rankExpanded = Boolean.FALSE;
            }
        });
    }

    /**
     * Every noneResultData result lands here. settingPending separates a theme change from an
     * offering. Otherwise the flags set in onItemMoved choose the animation, checked in this
     * order: flowerPayFlag, gifPlaying, longLightFlag, then a plain offering.
     */
    private void onSacrificeResult(NoneResponse response) {
        if (settingPending) {
            ToastUtils2.showShort("设置成功");
            mVModel.loadMemorialDetail(memorialId);
            settingPending = false;
        } else {
            if (flowerPayFlag) {
                mBinding.headerLayout.setVisibility(View.INVISIBLE);
                mBinding.leftSacrificeView.setVisibility(View.GONE);
                goodsHandler.sendEmptyMessageDelayed(3, 100);
            } else if (gifPlaying) {
                mBinding.headerLayout.setVisibility(View.INVISIBLE);
                mBinding.leftSacrificeView.setVisibility(View.GONE);
                goodsHandler.sendEmptyMessageDelayed(7, 100);
            } else if (longLightFlag) {
                mBinding.headerLayout.setVisibility(View.INVISIBLE);
                mBinding.leftSacrificeView.setVisibility(View.GONE);
                goodsHandler.sendEmptyMessageDelayed(13, 100);
            } else {
                ToastUtils2.showShort("纪念成功");
                mBinding.rewardFloatLayout.setVisibility(View.VISIBLE);
                // selectedGoodsIndex and priceIndex come from onItemMoved and index
                // goodsBean.page.list. A page reload between the drag and this result would point
                // them at a different item.
                mBinding.rewardFloatText.setText("+ " + goodsBean.page.list.get(selectedGoodsIndex).priceList.get(priceIndex).smokeValue);

                float startX = mBinding.rewardFloatLayout.getX() - mBinding.toolbarBinding.targetView.getX();
                float width = mBinding.toolbarBinding.targetView.getMeasuredWidth();

                TranslateAnimation animation = new TranslateAnimation(0, -(startX - width + 30), 0, 0);
                animation.setDuration(3000);
                animation.setRepeatCount(1);
                animation.setFillAfter(true);
                animation.setFillEnabled(true);

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mVModel.loadMemorialDetail(memorialId);
                        mBinding.rewardFloatLayout.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        mBinding.rewardFloatLayout.clearAnimation();
                        mBinding.rewardFloatLayout.setVisibility(View.INVISIBLE);
                    }
                });
                mBinding.rewardFloatLayout.startAnimation(animation);
                mVModel.loadGoodsList(memorialId, 2);
            }
            // These refreshes run for every offering, whichever animation was chosen. The two bus
            // events let other screens reload the user and the memorial.
            mVModel.loadGiveList(memorialId, 2);
            mVModel.loadUserInfo(PreferencesUtils.getString2(this, "userid"));
            LiveDatabus.getInstance().with("userInfoRefresh").setValue(0);
            LiveDatabus.getInstance().with("memorialRefresh").setValue(1);
            mVModel.loadGiveRank(memorialId);
            mVModel.loadFreeGoodsCount(memorialId);
        }
    }

    /**
     * checkBoxId 1 is Alipay and 2 is WeChat. checkBoxFlag buys permanent membership at
     * vipPriceId, which is the first VIP price, or -1 until that list loads; existing members only
     * get a toast. Otherwise aBoolean chooses between the loadPayInfo/loadWxPayInfo pair and the
     * createPayOrder/createPayOrderV2 pair tied to this memorial. permanentPay is kept for the
     * toast in payHandler.
     */
    private void onPayChosen(boolean aBoolean, int amounts, int checkBoxId, boolean checkBoxFlag) {
        permanentPay = checkBoxFlag;
        if (aBoolean) {
            if (checkBoxId == 1) {
                // useAlipay must be set before the order request, because onPayInfoReceived reads
                // it when the order arrives.
                useAlipay = true;
                if (checkBoxFlag) {
                    if (userInfo.permanentMemberStatus) {
                        ToastUtil.toastShortMessage("您已经是永久会员");
                    } else {
                        mVModel.walletViewModel.createAlipayPermanent(vipPriceId);
                    }
                } else {
                    mVModel.loadPayInfo(amounts);
                }

            } else if (checkBoxId == 2) {
                useAlipay = false;
                // payHandler is handed over before the WeChat request so the WeChat result screen
                // can report back to this screen.
                WXPayEntryActivity.setPayHandler(payHandler);
                if (checkBoxFlag) {
                    if (userInfo.permanentMemberStatus) {
                        ToastUtil.toastShortMessage("您已经是永久会员");
                    } else {
                        mVModel.walletViewModel.createWxPermanent(vipPriceId);
                    }
                } else {
                    mVModel.loadWxPayInfo(amounts);
                }
            }
        } else {
            if (checkBoxId == 1) {
                useAlipay = true;
                if (checkBoxFlag) {
                    if (userInfo.permanentMemberStatus) {
                        ToastUtil.toastShortMessage("您已经是永久会员");
                    } else {
                        mVModel.walletViewModel.createAlipayPermanent(vipPriceId);
                    }
                } else {
                    mVModel.createPayOrder(memorialId, 1, amounts, 1);
                }

            } else if (checkBoxId == 2) {
                useAlipay = false;
                WXPayEntryActivity.setPayHandler(payHandler);
                if (checkBoxFlag) {
                    if (userInfo.permanentMemberStatus) {
                        ToastUtil.toastShortMessage("您已经是永久会员");
                    } else {
                        mVModel.walletViewModel.createWxPermanent(vipPriceId);
                    }
                } else {
                    mVModel.createPayOrderV2(memorialId, 1, amounts, 1);
                }
            }
        }
    }

    /**
     * Pushes the membership status and wish balance into the pay dialog and side view, which use
     * them for their next decision.
     */
    private void onUserInfoLoaded(UserInfoBean data) {
        if (data != null) {
            userInfo = data;
            payDialog.setAlreadyVip(data.permanentMemberStatus);
            mBinding.leftSacrificeView.setWishCount(data.wishCount);
        }
    }

    private void startWxPay(WXPayInfoBean bean) {
        outTradeNo = bean.getOutTradeNo();
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = bean.getPackageX();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        wxApi.sendReq(request);
    }

    /**
     * Replaces the placed goods and redraws every slot from them.
     */
    private void onGoodsListLoaded(List<MemorialGoodsResp> list) {
        if (list != null) {
            goodsResps.clear();
            goodsResps.addAll(list);
            refreshGoodsDisplay();
        }
    }

    /**
     * Runs on the worker thread. payHandler was created with the main thread's looper, so
     * sendMessage hands the result back to the UI thread.
     */
    private void runAlipay(PayInfoBean bean) {
        Map<String, String> result = new PayTask(this).payV2(bean.orderString, true);
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    /**
     * Keeps the themes that have an outside image for this memorial type: single for type 1,
     * double otherwise. memorialDetail must be non-null.
     */
    private void filterThemes(MemorialThemeRespBean bean) {
        if (bean != null) {
            themeItems.clear();
            if (memorialDetail.type == 1) {
                for (MemorialThemeItemBean item : bean.list) {
                    if (!TextUtils.isEmpty(item.singleImgUrl)) {
                        themeItems.add(item);
                    }
                }
            } else {
                for (MemorialThemeItemBean item : bean.list) {
                    if (!TextUtils.isEmpty(item.doubleImgUrl)) {
                        themeItems.add(item);
                    }
                }
            }
            bindThemeList();
        }
    }

    /**
     * outTradeNo is kept for the later server query in payHandler, and a newer order replaces it.
     * The Alipay or WeChat branch follows useAlipay from the last choice.
     */
    private void onPayInfoReceived(PayInfoBean bean) {
        outTradeNo = bean.outTradeNo;
        if (useAlipay) {
            // PayTask.payV2 must not run on the main thread, so it gets its own thread. The result
            // comes back through payHandler.
            Runnable payRunnable = () -> runAlipay(bean);
            new Thread(payRunnable).start();
        } else {
            PayReq request = new PayReq();
            request.appId = bean.appid;
            request.partnerId = bean.partnerid;
            request.prepayId = bean.prepayid;
            // "Sign=WXPay" is the fixed package value the WeChat SDK uses for app payments. The
            // other fields are passed through from the server.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = bean.noncestr;
            request.timeStamp = bean.timestamp;
            request.sign = bean.sign;
            wxApi.sendReq(request);
        }
    }

    /**
     * Handles payment outcomes on the main thread. SDK_PAY_FLAG carries the Alipay result map from
     * the worker thread. 2 carries no data and leads to the same follow-up as an Alipay success. 3
     * asks the server for the order state by outTradeNo, and the answer arrives in onPayResult.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 9000 means the payment succeeded
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils2.showShort("充值成功");

                        // The server query waits 1.5 s after the local success.
                        payHandler.sendEmptyMessageDelayed(3, 1500);

                    } else {
                        ToastUtils2.showShort("支付失败");
                    }
                    break;
                }
                case 2: {
                    payHandler.sendEmptyMessageDelayed(3, 1500);
                    break;
                }
                case 3: {
                    if (permanentPay) {
                        // This toast depends only on permanentPay from the last onPayChosen, not
                        // on the server answer.
                        ToastUtils2.showShort("您已成为我们的永久会员  获赠1000祝福");
                    } else {
                        ToastUtils2.showShort("支付成功");
                    }
                    mVModel.queryPayResult(outTradeNo);
                    mVModel.loadUserInfo(PreferencesUtils.getString2(CemeteryHomeActivity.this, "userid"));
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payStatus 0 means unpaid, 1 paid, 2 failed and 3 timed out. For a paid order, type 1 is the
     * long-light purchase and type 3 is a recharge. Other types do nothing.
     */
    private void onPayResult(PayResultBean bean) {
        if (bean != null) {
            switch (bean.getPayStatus()) {
                case 0:
                    ToastUtils2.showShort("没有支付");
                    break;

                case 1:

                    switch (bean.getType()) {
                        case 1:
                            playWishAnimation();
                            break;

                        case 3:
                            onRechargeSuccess();
                            break;
                    }

                    break;

                case 2:
                    ToastUtils2.showShort("支付失败");
                    break;

                case 3:
                    ToastUtils2.showShort("支付超时");
                    break;
            }
        }
    }

    private IWXAPI wxApi;

    private String pendingToast = "";

    /**
     * The same LiveData answers two requests, and loadingGoods tells them apart. The first answer,
     * for tag 2, is only scanned for tag 1 in tagsConfig, and that tag is requested next. The
     * second answer fills goodsList for the long-light view. Without tag 1 in the config,
     * goodsList stays empty.
     */
    private void onGoodsConfigLoaded(MemorialGoodsRespBean data) {
        if (data != null) {
            String logInfo = "==========>" + loadingGoods;
            if (loadingGoods) {
                loadingGoods = false;
                goodsList.clear();
                goodsList.addAll(data.page.list);
                mBinding.cmdView.setCmdData(goodsList);
            } else {
                for (int s = 0; s < data.tagsConfig.size(); s++) {
                    int tagsId = data.tagsConfig.get(s).tagsId;
                    if (tagsId == 1) {
                        loadingGoods = true;
                        mVModel.loadMemorialGoods(tagsId, memorialId);
                        break;
                    }
                }
            }
        }
    }

    private boolean loadingGoods;

    private void onAboutClick(View view) {
        new AboutCMDDialog(this).showAboutDialog(1);
    }

    private List<MemorialGoodsResp> flowerGoodsList = new ArrayList<>();

    GifDrawable pendingGif = null;

    /**
     * For the bianpao GIF's single loop, background music is paused and playWhenResumed is off.
     * Both are restored at the end, the sound player is released, and message 6 shows the reward
     * float.
     */
    private void playBianpaoGif(boolean flag) {
        mBinding.gifView.setVisibility(View.VISIBLE);
        Glide.with(this).asGif().load("file:///android_asset/bianpao.gif").addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                resource.setLoopCount(1);
                setPlayWhenResumed(false);
                pauseMusic();
                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        MediaPlayerUtils.Companion.getInstance(CemeteryHomeActivity.this).onDestroy();
                        mBinding.gifView.setVisibility(View.GONE);
                        mBinding.headerLayout.setVisibility(View.VISIBLE);
                        mBinding.leftSacrificeView.setVisibility(View.VISIBLE);
                        setPlayWhenResumed(true);
                        resumeMusic();
                        goodsHandler.sendEmptyMessageDelayed(6, 100);
                        // Unregisters so a reused drawable does not repeat this end handling.
                        resource.unregisterAnimationCallback(this);
                    }

                    @Override
                    public void onAnimationStart(Drawable drawable) {
                        super.onAnimationStart(drawable);
                    }
                });
                MediaPlayerUtils.Companion.getInstance(CemeteryHomeActivity.this).start(R.raw.music_bianpao);
                return false;
            }
        }).into(mBinding.gifView);
    }

    private void setupCmdView() {
        mBinding.cmdView.setOnLeftLightClickListener(new CustomCemeteryCmdView.OnLeftLightClickListener() {
            @Override
            public void onItemSelected(int position) {
                mBinding.contentLayout.setVisibility(View.GONE);
            }
        });
        mBinding.cmdView.setOnViewClickListener(new RangeListener() {
            @Override
            public void onRangeChanged(int rangeTypeIndex, int currentRange) {
                // pendingToast and the selected indexes are kept for playWishAnimation, which runs
                // only after the server confirms payment.
                pendingToast = "点亮长明灯" + goodsList.get(rangeTypeIndex).priceList.get(currentRange).title + "  并获赠" + goodsList.get(rangeTypeIndex).priceList.get(currentRange).smokeValue + "祝福";

                selectedGoodsIndex = rangeTypeIndex;
                selectedPriceIndex = currentRange;

                payDialog.setRecharge(false);
                payDialog.setAmounts(rangeTypeIndex, goodsList.get(rangeTypeIndex).priceList.get(currentRange).id);
                payDialog.show(goodsList.get(rangeTypeIndex).priceList.get(currentRange).price);
            }

            @Override
            public void onRangeReset() {
                mBinding.cmdView.setVisibility(View.GONE);

                mBinding.contentLayout.setVisibility(View.VISIBLE);
                mBinding.sacrificeButton.setVisibility(View.VISIBLE);
                mBinding.messageButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRangeItem(int position) {
                mBinding.cmdView.setVisibility(View.GONE);

                // The lit inside theme is previewed only while the memorial's light is off.
                if (!memorialDetail.lightStatus) {
                    for (int i = 0; i < themeList.size(); i++) {
                        if (memorialDetail.insideThemeId == themeList.get(i).id) {
                            if (memorialDetail.type == 1) {
                                Glide.with(CemeteryHomeActivity.this)
                                        .load("https://" + themeList.get(i).singleLightImgUrl)
                                        .into(mBinding.likeIcon);
                            } else if (memorialDetail.type == 2) {
                                Glide.with(CemeteryHomeActivity.this)
                                        .setDefaultRequestOptions(glideOptions)
                                        .load("https://" + themeList.get(i).doubleLightImgUrl)
                                        .into(mBinding.likeIcon);
                            }
                        }
                    }
                }

                goodsHandler.sendEmptyMessageDelayed(1, 3000);
            }
        });
    }

    /**
     * Type 1 shows one person and type 2 two, with "birth|death" years. Grades 1 to 3 set a label,
     * and other grades leave the previous text.
     */
    private void bindMemorialInfo(MemorialDetailInfoRespBean bean) {

        if (bean.type == 1) {
            mBinding.toolbarBinding.secondaryNameText.setVisibility(View.GONE);
        } else {
            mBinding.toolbarBinding.secondaryNameText.setVisibility(View.VISIBLE);
        }
        mBinding.toolbarBinding.primaryNameText.setText(bean.primaryUserName);

        mBinding.toolbarBinding.secondaryNameText.setText(TextUtils.isEmpty(bean.secondaryUserName) ? "" : bean.secondaryUserName);
        Glide.with(this)
                .load("https://" + bean.outsideImgUrl)
                .into(mBinding.likeIcon);

        int grade = bean.grade;
        switch (grade) {
            case 1:
                mBinding.toolbarBinding.gradeText.setText("初级");
                Glide.with(this).load(R.drawable.icon_cemetery_gradle_c).into(mBinding.toolbarBinding.gradeIcon);
                break;

            case 2:
                mBinding.toolbarBinding.gradeText.setText("中级");
                Glide.with(this).load(R.drawable.icon_cemetery_gradle_z).into(mBinding.toolbarBinding.gradeIcon);
                break;

            case 3:
                mBinding.toolbarBinding.gradeText.setText("高级");
                Glide.with(this).load(R.drawable.icon_cemetery_gradle_g).into(mBinding.toolbarBinding.gradeIcon);
                break;
        }
        mBinding.toolbarBinding.gradeBadge.setVisibility(View.GONE);

        mBinding.toolbarBinding.smokeValueText.setText("念想值" + bean.smokeValue);

        int type = bean.type;
        if (type == 1) {
            mBinding.countText.setVisibility(View.GONE);
            mBinding.sacrificeCountText.setVisibility(View.GONE);
            mBinding.candleCountText.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(bean.createTime)) {
                String year = ChineseTextUtils.formatYear(bean.createTime);
                mBinding.candleCountText.setText("立于" + year);
            } else {
                mBinding.candleCountText.setText("立于XXXX年");
            }
            mBinding.primaryNameText.setText(bean.primaryUserName);

            mBinding.flowerCountText.setText("生于" + ChineseTextUtils.formatDate(bean.primaryUserBirthDay));
            mBinding.epitaphText.setVisibility(View.VISIBLE);
            mBinding.likeCountText.setVisibility(View.GONE);

            mBinding.epitaphText.setText("卒于" + ChineseTextUtils.formatDate(bean.primaryUserDeathDay));
            // A male single memorial gets no placeholder avatar; any other value uses the female
            // placeholder.
            if (bean.primaryUserSex == 1) {
                mBinding.profileAvatar.setVisibility(View.VISIBLE);
                mBinding.primaryAvatar.setVisibility(View.GONE);
                Glide.with(this).load("https://" + bean.primaryUserHead).into(mBinding.profileAvatar);
            } else {
                mBinding.profileAvatar.setVisibility(View.VISIBLE);
                mBinding.primaryAvatar.setVisibility(View.GONE);
                Glide.with(this).load("https://" + bean.primaryUserHead).placeholder(R.mipmap.img_avatar_default_woman).into(mBinding.profileAvatar);
            }

        } else if (type == 2) {
            mBinding.candleCountText.setVisibility(View.GONE);
            mBinding.actionRow.setVisibility(View.VISIBLE);
            mBinding.countText.setText(ChineseTextUtils.formatYear(bean.primaryUserBirthDay) + "|" + ChineseTextUtils.formatYear(bean.primaryUserDeathDay));

            mBinding.likeCountText.setText(ChineseTextUtils.formatYear(bean.secondaryUserBirthDay) + "|" + ChineseTextUtils.formatYear(bean.secondaryUserDeathDay));
            mBinding.primaryNameText.setText(bean.primaryUserName);
            mBinding.subtitleText.setText(bean.secondaryUserName);
            mBinding.profileAvatar.setVisibility(View.GONE);
            mBinding.primaryAvatar.setVisibility(View.VISIBLE);
            if (bean.primaryUserSex == 1) {
                Glide.with(this).load("https://" + bean.primaryUserHead).placeholder(R.mipmap.img_avatar_default_man).into(mBinding.primaryAvatar);
            } else {
                Glide.with(this).load("https://" + bean.primaryUserHead).placeholder(R.mipmap.img_avatar_default_woman).into(mBinding.primaryAvatar);
            }

            if (bean.secondaryUserSex == 1) {
                Glide.with(this).load("https://" + bean.secondaryUserHead).placeholder(R.mipmap.img_avatar_default_man).into(mBinding.secondaryAvatar);
            } else {
                Glide.with(this).load("https://" + bean.secondaryUserHead).placeholder(R.mipmap.img_avatar_default_woman).into(mBinding.secondaryAvatar);
            }
        }

        TextUtils.isEmpty(bean.homeMusicUrl);

        // For any type, a non-empty second head shows the action row.
        if (!TextUtils.isEmpty(bean.secondaryUserHead)) {
            mBinding.actionRow.setVisibility(View.VISIBLE);
            Glide.with(this).load("https://" + bean.secondaryUserHead).into(mBinding.secondaryAvatar);
        }
    }

    private void onShareClick(View view) {
        showMemoryPicDialog();
    }

    private void onActionRowClick(View view) {
        showMemoryPicDialog();
    }

    private void setCurrentGoodsIndex(int position) {
        currentGoodsIndex = position;
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Same sequence as playBianpaoGif with bianpao2.gif, but without the follow-up message 6.
     */
    private void showBianPao(boolean flag) {
        System.out.println("showBianPao： " + flag);
        mBinding.gifView.setVisibility(View.VISIBLE);
        Glide.with(this).asGif().load("file:///android_asset/bianpao2.gif").addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                resource.setLoopCount(1);
                setPlayWhenResumed(false);
                pauseMusic();
                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        MediaPlayerUtils.Companion.getInstance(CemeteryHomeActivity.this).onDestroy();
                        mBinding.gifView.setVisibility(View.GONE);
                        mBinding.headerLayout.setVisibility(View.VISIBLE);
                        mBinding.leftSacrificeView.setVisibility(View.VISIBLE);
                        setPlayWhenResumed(true);
                        resumeMusic();
                        resource.unregisterAnimationCallback(this);
                    }

                    @Override
                    public void onAnimationStart(Drawable drawable) {
                        super.onAnimationStart(drawable);
                    }
                });
                MediaPlayerUtils.Companion.getInstance(CemeteryHomeActivity.this).start(R.raw.music_bianpao);
                return false;
            }
        }).into(mBinding.gifView);
    }

    private void showThemePanel(View view) {
        mBinding.themeView.setVisibility(View.VISIBLE);
    }

    private List<MemorialThemeItemBean> themeItems;
    private List<MemorialGiveListRespItemBean> giveList;

    /**
     * index is the goodsHandler message posted when the GIF ends. The still image shows while
     * closeIcon scales for 2.1 s (100 ms offset plus 2000 ms). Meanwhile the GIF loads into the
     * hidden bannerIcon.
     */
    private void playFlowerAnimation(int index) {

        Glide.with(this).load("https://" + goodsBean.page.list.get(flowerGoodsIndex).imgUrl02).into(mBinding.bannerImage);

        Glide.with(this).asGif().load("https://" + goodsBean.page.list.get(flowerGoodsIndex).imgUrl03).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // The drawable is stored for playFlowerGifThen. A loop count of 1 makes it end,
                // which fires the callback that continues the chain.
                pendingGif = resource;
                resource.setLoopCount(1);

                return false;
            }
        }).into(mBinding.bannerIcon);
        Glide.with(this).load("https://" + goodsBean.page.list.get(flowerGoodsIndex).imgUrl04).into(mBinding.closeIcon);

        mBinding.bannerImage.setVisibility(View.VISIBLE);
        mBinding.bannerIcon.setVisibility(View.GONE);
        mBinding.closeIcon.setVisibility(View.VISIBLE);

        Animation scale = AnimationUtils.loadAnimation(this, R.anim.scale);
        scale.setDuration(2000);
        scale.setRepeatCount(0);
        scale.setStartOffset(100);
        scale.setFillAfter(true);
        scale.setFillEnabled(true);

        scale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.closeIcon.clearAnimation();
                mBinding.closeIcon.invalidate();
                mBinding.closeIcon.setVisibility(View.GONE);

                playFlowerGifThen(index);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mBinding.closeIcon.startAnimation(scale);
    }

    private void showLongLightHistory() {
        // The observer is removed first so it is attached exactly once, and only while the dialog
        // is open.
        mVModel.longLightListData.removeObserver(longLightObserver);

        if (longLightDialog == null) {
            longLightDialog = new LongLightHistoryDialog(this);
        }

        longLightDialog.setLightListener(new LongLightHistoryDialog.LightClickListener() {
            @Override
            public void onLight() {
                mBinding.cmdView.setVisibility(View.VISIBLE);
                mBinding.sacrificeButton.setVisibility(View.GONE);
                mBinding.messageButton.setVisibility(View.GONE);
            }
        });
        longLightDialog.setDismissListener(new LongLightHistoryDialog.DismissListener() {
            @Override
            public void onDismiss() {
                mVModel.longLightListData.removeObserver(longLightObserver);
            }
        });
        longLightDialog.show2();
        // Attached after the dialog is shown so the first list page reaches the open dialog.
        mVModel.longLightListData.observe(this, longLightObserver);
        mVModel.loadLongLightItems(memorialId, 0);
    }

    private void hideCmdPanel(View view) {
        mBinding.contentLayout.setVisibility(View.GONE);
        mBinding.sacrificeButton.setVisibility(View.GONE);
        mBinding.messageButton.setVisibility(View.GONE);
        mBinding.leftSacrificeView.setVisibility(View.VISIBLE);
    }

    private final Observer<List<LongLightItem>> longLightObserver = new Observer<List<LongLightItem>>() {
        @Override
        public void onChanged(List<LongLightItem> list) {
            longLightDialog.setHistoryList(list);
        }
    };

    private ShowMemoryPicDialog memoryPicDialog;

    private void showMemoryPicDialog() {
        if (memoryPicDialog == null) {
            memoryPicDialog = new ShowMemoryPicDialog(this);
        }
        memoryPicDialog.setMemorial(memorialDetail);
        memoryPicDialog.show3();
    }

    /**
     * Plays the GIF of the goods at selectedGoodsIndex once. fadeOutLongLight then hides it and
     * posts message 8.
     */
    private void playIncenseGif() {
        mBinding.incenseGifView.setVisibility(View.VISIBLE);

        Glide.with(this).asGif().load("https://" + goodsBean.page.list.get(selectedGoodsIndex).imgUrl02).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                resource.setLoopCount(1);

                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        resource.unregisterAnimationCallback(this);
                        fadeOutLongLight();
                    }
                });

                // Started only after the callback is registered, so the end of the single loop is
                // always reported.
                resource.start();
                return false;
            }
        }).into(mBinding.incenseGifView);
    }

    private void onEditFocusChange(EditText editText, View view, boolean hasFocus) {
        if (hasFocus) {
            KeyboardUtils.showSoftInput(editText, context);
        }
    }

    /**
     * With pendingGif null no message is posted, and the sequence stops with the banner showing.
     */
    private void playFlowerGifThen(int index) {
        mBinding.bannerIcon.setVisibility(View.VISIBLE);
        mBinding.bannerImage.setVisibility(View.GONE);
        if (pendingGif != null) {
            pendingGif.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    super.onAnimationEnd(drawable);
                    // Unregistering keeps a later start of the same drawable from posting the
                    // message again.
                    pendingGif.unregisterAnimationCallback(this);
                    goodsHandler.sendEmptyMessageDelayed(index, 0);
                }
            });
            pendingGif.start();
        }
    }

    private void loadData() {
        super.initData();

        themeList = new ArrayList<>();
        goodsList = new ArrayList<>();

        mBinding.cmdView.setPreviewLight(false);
        // Integer.MIN_VALUE is Glide's original-size marker. RGB_565 uses 2 bytes per pixel
        // instead of 4, so a 1080×1920 image takes about 4.1 MB instead of 8.3 MB.
        glideOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.mipmap.icon_loading)
                .error(R.drawable.bg_white);
        setupCmdView();

        mBinding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLongLightHistory();
            }
        });

        mVModel.longLightCountData.observe(this, new Observer<LongLightCountInfo>() {
            @Override
            public void onChanged(LongLightCountInfo longLightCountInfo) {
                // Counts for goods ids 1 to 4 fill the four long-light icons. An entry with zero
                // count leaves its icon and number untouched, and other ids are ignored.
                List<LongLightCountInfo.LongLightInfo> list = longLightCountInfo.getList();
                System.out.println("list=>" + list);
                if (list == null || list.isEmpty()) {
                    return;
                } else {
                    for (LongLightCountInfo.LongLightInfo info : list) {
                        int goodsId = info.getGoodsId();
                        int onCount = info.getOnCount();
                        AppCompatImageView targetView = null;
                        if (onCount > 0) {
                            int imageResourceId = 0;

                            if (goodsId == 1) {
                                imageResourceId = R.drawable.icon_cmd_gchmi_gif;
                                targetView = mBinding.longLightIcon1;
                                mBinding.longLightCount1.setText(String.valueOf(onCount));
                            } else if (goodsId == 2) {
                                imageResourceId = R.drawable.icon_cmd_pingan_gif;
                                mBinding.longLightCount2.setText(String.valueOf(onCount));
                                targetView = mBinding.longLightIcon2;
                            } else if (goodsId == 3) {
                                imageResourceId = R.drawable.icon_cmd_rhfg_gif;
                                mBinding.longLightCount3.setText(String.valueOf(onCount));
                                targetView = mBinding.longLightIcon3;
                            } else if (goodsId == 4) {
                                imageResourceId = R.drawable.icon_cmd_zcjb_gif;
                                mBinding.longLightCount4.setText(String.valueOf(onCount));
                                targetView = mBinding.longLightIcon4;
                            }
                            if (imageResourceId > 0 && targetView != null) {
                                Glide.with(CemeteryHomeActivity.this)
                                        .load(imageResourceId)
                                        .into(targetView);
                            }
                        }
                    }
                }
            }
        });
        mVModel.loadLongLightCount(memorialId);
        mVModel.loadMemorialTheme();
        mVModel.memorialGoodsData.observe(this, new Observer<MemorialGoodsRespBean>() {
            @Override
            public void onChanged(MemorialGoodsRespBean memorialGoodsRespBean) {
                onGoodsConfigLoaded(memorialGoodsRespBean);
            }
        });
        // Starts the two-step load in onGoodsConfigLoaded.
        mVModel.loadMemorialGoods(2, memorialId);
    }

    private List<MemorialGoodsRespItemBean> goodsList;

    private void showMessagePopup(View anchor) {
        View layout = View.inflate(context, R.layout.popu_send_message, null);
        final EditText editText = layout.findViewById(R.id.edit_num);
        editText.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            private CharSequence lastInput;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastInput = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // Past 100 characters the character before the cursor is removed and the cursor is
                // put back. Typing a 101st character therefore undoes it.
                if (lastInput.length() > 100) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    editText.setText(s);
                    editText.setSelection(tempSelection);
                    ToastUtils.showLong("最多输入" + 100 + "字");
                }
            }
        });
        final TextView submitCountTv = layout.findViewById(R.id.m_ok);
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        PopupWindow win = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        win.setFocusable(true);
        win.setOutsideTouchable(true);
        // A background is set so the popup can be dismissed by outside touches and back on older
        // platform versions.
        win.setBackgroundDrawable(new BitmapDrawable());
        win.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                KeyboardUtils.hideSoftInput(editText, context);
            }
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            onEditFocusChange(editText, v, hasFocus);
        });
        layout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    win.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        submitCountTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String submitCount = editText.getText().toString();
                // Empty text only shows a toast. Sent text is answered through thanksSentData in
                // onSendSuccess.
                if (!TextUtils.isEmpty(submitCount)) {
                    KeyboardUtils.hideSoftInput(editText, context);
                    win.dismiss();
                    mVModel.sendGift(memorialId, editText.getText().toString());
                    editText.setText("");
                } else {
                    ToastUtil.toastShortMessage("留言内容不能为空");
                }
            }
        });
        win.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // Focus is requested 100 ms after the popup appears, and the focus listener then opens the
        // keyboard.
        new Handler().postDelayed(() -> {
            editText.requestFocus();
        }, 100);
    }

    private void showMessageLayer(View view) {
        mBinding.messageLayer.getRoot().setVisibility(View.VISIBLE);
        mBinding.sacrificeHistoryView.setShowMessage();
    }

    private void toggleMusic(View view) {
        // playWhenResumed is static on BaseActivity, so this choice carries over to other screens.
        if (BaseActivity.playWhenResumed) {
            setPlayWhenResumed(false);
            pauseMusic();
            mBinding.toolbarBinding.musicButton.clearAnimation();
            mBinding.toolbarBinding.musicButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_cemetery_music_close));
        } else {
            setPlayWhenResumed(true);
            resumeMusic();
            mBinding.toolbarBinding.musicButton.startAnimation(rotateAnimation);
            mBinding.toolbarBinding.musicButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_cemetery_music));
        }
    }

    private void onGiveListLoaded(MemorialGiveListRespBean bean) {
        if (bean != null) {
            giveList.clear();
            giveList.addAll(bean.list);

            if (bean.list.size() > 0) {
                if (menuExpanded) {
                    mBinding.marqueeView.setVisibility(View.VISIBLE);
                    mBinding.marqueeToggle.setVisibility(View.VISIBLE);
                } else {
                    mBinding.marqueeView.setVisibility(View.GONE);
                    mBinding.marqueeToggle.setVisibility(View.VISIBLE);
                    mBinding.marqueeToggle.setImageResource(R.drawable.icon_up1);
                }

                mBinding.marqueeView.setData(giveList);
                mBinding.sacrificeHistoryView.setData(giveList);
                mVModel.loadGivingAnalysis(memorialId);
                mBinding.sacrificeHistoryView.setCloseListener(this::hideOverlayAgain);
            }
        }
    }

    private void hideOverlayAgain() {
        mBinding.messageLayer.getRoot().setVisibility(View.GONE);
    }

    private void onMessageListLoaded(MemorialMessageRespBean bean) {
        if (bean != null) {

            mVModel.itemList.clear();
            mVModel.itemList.addAll(bean.list);
            mBinding.sacrificeHistoryView.setMessageData(bean.list);
            // The flag is cleared after every load, so only the load right after a send opens the
            // overlay.
            if (messageShowPending) {
                mBinding.messageLayer.getRoot().setVisibility(View.VISIBLE);
                mBinding.sacrificeHistoryView.setShowMessage();
            }
            messageShowPending = false;

            mBinding.sacrificeHistoryView.setCloseListener(this::hideMessageOverlay);
        }
    }

    private void hideMessageOverlay() {
        mBinding.messageLayer.getRoot().setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_cemetery_home;
    }

    /**
     * Runs the offering animations on the main thread, keyed by message code. 2 restores the
     * placed goods after a preview. 3, 4 and 5 each run one flower pass that posts the next code.
     * 6 ends a flower or long-light sequence with the reward float. 7 starts the incense GIF, 8
     * ends it, and 13 starts the bianpao GIF.
     */
    private Handler goodsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    refreshGoodsDisplay();
                    mBinding.headerLayout.setVisibility(View.VISIBLE);
                    mBinding.leftSacrificeView.setVisibility(View.VISIBLE);
                    break;

                // A paid flower chains itself. Code 3 calls playFlowerAnimation(4), whose GIF end
                // posts 4. That calls playFlowerAnimation(5), which posts 5, then
                // playFlowerAnimation(6), which posts 6. So one paid tag-2 item plays the flower
                // animation three times before the reward float.
                case 3:
                    playFlowerAnimation(4);
                    break;

                case 4:
                    playFlowerAnimation(5);
                    break;
                case 5:
                    playFlowerAnimation(6);
                    break;

                case 6:
                    mBinding.headerLayout.setVisibility(View.VISIBLE);
                    mBinding.leftSacrificeView.setVisibility(View.VISIBLE);

                    mBinding.bannerImage.setVisibility(View.GONE);
                    mBinding.bannerIcon.setVisibility(View.GONE);
                    mBinding.gifView.setVisibility(View.GONE);
                    mBinding.rewardFloatLayout.setVisibility(View.VISIBLE);

                    // The bianpao GIF also ends here. When flowerGoodsIndex is -1, as it is after
                    // any earlier pass through this case, the float keeps its previous text. The
                    // flower reward always reads the first price option.
                    if (flowerGoodsIndex > -1) {
                        mBinding.rewardFloatText.setText("+ " + goodsBean.page.list.get(flowerGoodsIndex).priceList.get(0).smokeValue);
                    }

                    float startX = mBinding.rewardFloatLayout.getX() - mBinding.toolbarBinding.targetView.getX();
                    float width = mBinding.toolbarBinding.targetView.getMeasuredWidth();

                    TranslateAnimation animation = new TranslateAnimation(0, -(startX - width + 30), 0, 0);
                    animation.setDuration(3000);
                    animation.setRepeatCount(1);

                    animation.setFillAfter(true);
                    animation.setFillEnabled(true);

                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mVModel.loadMemorialDetail(memorialId);
                            mBinding.rewardFloatLayout.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                            mBinding.rewardFloatLayout.clearAnimation();
                            mBinding.rewardFloatLayout.setVisibility(View.INVISIBLE);
                        }
                    });
                    mBinding.rewardFloatLayout.startAnimation(animation);

                    // onSacrificeResult reads these flags on the next result, so leaving one true
                    // would replay the flower or long-light sequence for an unrelated offering.
                    flowerPayFlag = false;
                    longLightFlag = false;
                    lightGoodsIndex = -1;
                    flowerGoodsIndex = -1;
                    break;

                case 7:
                    playIncenseGif();
                    break;

                case 8:
                    mBinding.headerLayout.setVisibility(View.VISIBLE);
                    mBinding.leftSacrificeView.setVisibility(View.VISIBLE);

                    mBinding.incenseGifView.setVisibility(View.GONE);
                    // gifPlaying is cleared only here, after the fade-out. Until then every
                    // offering result takes the incense path in onSacrificeResult.
                    gifPlaying = false;
                    break;

                case 13:
                    playBianpaoGif(false);
                    break;
            }
        }
    };

    private int flowerPreviewIndex = 0;
    private int offeringPreviewIndex = 0;

    // Shows the goods placed on the memorial, then hides the slots left empty
    public void refreshGoodsDisplay() {
        // Every slot marker goes back to -1 and both preview indexes to 0, so hideUnusedItems
        // judges only the goods in the current list. -1 means no item of that group is placed.
        flowerTagId = -1;
        flowerCount = 0;
        contactTag = -1;
        incenseTagFlag = -1;
        wineTag = -1;
        incenseSetTag = -1;
        flowerSetTag = -1;
        offeringSetTag = -1;
        flowerPreviewIndex = 0;
        offeringPreviewIndex = 0;
        mBinding.bannerImage.setVisibility(View.GONE);
        mBinding.bannerIcon.setVisibility(View.GONE);
        // With an empty list every marker stays -1, and hideUnusedItems hides all slots.
        if (goodsResps.size() > 0) {
            flowerGoodsList.clear();
            for (int i = 0; i < goodsResps.size(); i++) {
                if (goodsResps.get(i).tagsId == 1) {
                    flowerGoodsList.add(goodsResps.get(i));
                }
            }
            for (int i = 0; i < goodsResps.size(); i++) {
                MemorialGoodsResp bean = goodsResps.get(i);

                switch (bean.tagsId) {
                    case 1:
                        flowerTagId = bean.tagsId;
                        if (flowerCount > 1) {
                            flowerCount = 0;
                            flowerFirstTime = true;
                        }
                        // With two or more flowers, the last in the list fills the front pair
                        // (badge and tag) and the second-last fills the back pair (reward and
                        // gift). Older flowers are not drawn.
                        if (flowerGoodsList.size() >= 2) {
                            MemorialGoodsResp firstFlower = flowerGoodsList.get(flowerGoodsList.size() - 1);
                            MemorialGoodsResp secondFlower = flowerGoodsList.get(flowerGoodsList.size() - 2);
                            mBinding.badgeIcon.setVisibility(View.VISIBLE);
                            mBinding.tagIcon.setVisibility(View.VISIBLE);

                            mBinding.rewardIcon.setVisibility(View.VISIBLE);
                            mBinding.giftIcon.setVisibility(View.VISIBLE);

                            Glide.with(this).load("https://" + firstFlower.goods.imgUrl02).into(mBinding.badgeIcon);
                            Glide.with(this).load("https://" + firstFlower.goods.imgUrl02).into(mBinding.tagIcon);

                            Glide.with(this).load("https://" + secondFlower.goods.imgUrl02).into(mBinding.rewardIcon);
                            Glide.with(this).load("https://" + secondFlower.goods.imgUrl02).into(mBinding.giftIcon);
                        } else if (flowerCount == 0) {
                            mBinding.badgeIcon.setVisibility(View.VISIBLE);
                            mBinding.tagIcon.setVisibility(View.VISIBLE);
                            if (!flowerFirstTime) {
                                flowerFirstTime = false;
                                mBinding.rewardIcon.setVisibility(View.INVISIBLE);
                                mBinding.giftIcon.setVisibility(View.INVISIBLE);
                            }
                            Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.badgeIcon);
                            Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.tagIcon);
                        } else {
                            mBinding.rewardIcon.setVisibility(View.VISIBLE);
                            mBinding.giftIcon.setVisibility(View.VISIBLE);
                            Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.rewardIcon);
                            Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.giftIcon);
                        }

                        flowerCount++;
                        break;
                    case 3:
                        contactTag = bean.tagsId;
                        mBinding.footerRow.setVisibility(View.VISIBLE);
                        Glide.with(this).load("https://" + bean.goods.imgUrl04).into(mBinding.phoneIcon);
                        mBinding.phoneIcon.setImageAlpha(190);

                        Glide.with(this).load("https://" + bean.goods.imgUrl03).into(mBinding.mailIcon);
                        Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.linkIcon);
                        break;
                    case 4:
                        incenseTagFlag = bean.tagsId;
                        mBinding.bottomFrame.setVisibility(View.VISIBLE);

                        Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.pauseIcon);

                        Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.flowerIcon);
                        break;
                    case 5: {
                        incenseSetTag = bean.tagsId;

                        String logMsg = "==当前设置烟==>" + incenseSetTag;
                        mBinding.mapIcon.setVisibility(View.VISIBLE);
                        mBinding.topFrame.setVisibility(View.VISIBLE);

                        Glide.with(this).load("https://" + bean.goods.imgUrl03).into(mBinding.mapIcon);
                        break;
                    }
                    case 6: {
                        wineTag = bean.tagsId;

                        String logInfo = "==当前设置酒==>" + wineTag;

                        mBinding.topFrame.setVisibility(View.VISIBLE);
                        mBinding.playIcon.setVisibility(View.VISIBLE);

                        Glide.with(this).load("https://" + bean.goods.imgUrl03).into(mBinding.playIcon);
                        break;
                    }
                    case 7: {
                        flowerSetTag = bean.tagsId;
                        String debugMsg = "==当前设置鲜花数据Index==>" + flowerPreviewIndex;

                        // Three icon pairs take tag-7 items in order. A fourth item wraps to pair
                        // 0, overwrites it, and sets flowerLooped.
                        if (flowerPreviewIndex > 2) {
                            flowerPreviewIndex = 0;
                            flowerLooped = true;
                        }
                        switch (flowerPreviewIndex) {
                            case 0:
                                mBinding.rankIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.rankIcon);
                                mBinding.walletIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.walletIcon);
                                break;
                            case 1:
                                mBinding.homeIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.homeIcon);
                                mBinding.visitIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.visitIcon);
                                break;
                            case 2:
                                mBinding.searchIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.searchIcon);
                                mBinding.messageIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.messageIcon);
                                break;
                        }
                        flowerPreviewIndex++;
                        break;
                    }
                    case 8:
                    case 9:
                    case 10: {
                        offeringSetTag = bean.tagsId;
                        String debugMsg = "==当前设置供品数据Index==>" + offeringPreviewIndex;

                        // Offerings of tags 8, 9 and 10 share slots 0 to 15. A seventeenth item
                        // wraps to slot 0 and sets offeringLooped. Example: three offerings fill
                        // candle, bell and pin and leave the index at 3.
                        if (offeringPreviewIndex > 15) {
                            offeringPreviewIndex = 0;
                            offeringLooped = true;
                        }
                        switch (offeringPreviewIndex) {
                            case 0:
                                mBinding.candleIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.candleIcon);
                                break;
                            case 1:
                                mBinding.bellIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.bellIcon);
                                break;
                            case 2:
                                mBinding.pinIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.pinIcon);
                                break;
                            case 3:
                                mBinding.helpIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.helpIcon);
                                break;
                            case 4:
                                mBinding.settingsIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.settingsIcon);
                                break;
                            case 5:
                                mBinding.incenseIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.incenseIcon);
                                break;
                            case 6:
                                mBinding.cameraIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.cameraIcon);
                                break;
                            case 7:
                                mBinding.penIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.penIcon);
                                break;
                            case 8:
                                mBinding.offeringIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.offeringIcon);
                                break;
                            case 9:
                                mBinding.wreathIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.wreathIcon);
                                break;
                            case 10:
                                mBinding.sunIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.sunIcon);
                                break;
                            case 11:
                                mBinding.lotusIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.lotusIcon);
                                break;
                            case 12:
                                mBinding.inviteIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.inviteIcon);
                                break;
                            case 13:
                                mBinding.musicIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.musicIcon);
                                break;
                            case 14:
                                mBinding.ribbonIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.ribbonIcon);
                                break;
                            case 15:
                                mBinding.cloudIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.cloudIcon);
                                break;
                            case 16:
                                mBinding.starIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.starIcon);
                                break;
                            case 17:
                                mBinding.moonIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(mBinding.moonIcon);
                                break;
                        }
                        offeringPreviewIndex++;
                        break;
                    }
                    case 11: {
                        incenseSetTag = bean.tagsId;
                        String debugMsg = "==当前设置烟==>" + incenseSetTag;
                        mBinding.clockIcon.setVisibility(View.VISIBLE);
                        mBinding.topFrame.setVisibility(View.VISIBLE);

                        Glide.with(this).load("https://" + bean.goods.imgUrl03).into(mBinding.clockIcon);
                        break;
                    }
                }
            }
        }
        hideUnusedItems();
    }

    /**
     * INVISIBLE keeps each slot's layout space, so the remaining icons keep their positions.
     */
    private void hideUnusedItems() {
        if (flowerTagId < 0) {
            mBinding.rewardIcon.setVisibility(View.INVISIBLE);
            mBinding.giftIcon.setVisibility(View.INVISIBLE);
            mBinding.badgeIcon.setVisibility(View.INVISIBLE);
            mBinding.tagIcon.setVisibility(View.INVISIBLE);
        }
        if (contactTag < 0) {
            mBinding.footerRow.setVisibility(View.INVISIBLE);
        }
        if (incenseTagFlag < 0) {
            mBinding.bottomFrame.setVisibility(View.INVISIBLE);
        }

        String logMsg = "==当前设置烟酒==>" + wineTag + "  烟ID:" + incenseSetTag;
        // Tags 5, 6 and 11 share the top frame, and tags 5 and 11 both set incenseSetTag. The
        // frame and all its icons are hidden only when neither group is present.
        if (incenseSetTag < 0 && wineTag < 0) {
            mBinding.topFrame.setVisibility(View.INVISIBLE);
            mBinding.playIcon.setVisibility(View.INVISIBLE);
            mBinding.mapIcon.setVisibility(View.INVISIBLE);
            mBinding.clockIcon.setVisibility(View.INVISIBLE);
        } else {
            if (incenseSetTag < 0) {
                mBinding.mapIcon.setVisibility(View.INVISIBLE);
            }
            if (wineTag < 0) {
                mBinding.playIcon.setVisibility(View.INVISIBLE);
            }
        }

        if (flowerSetTag < 0) {
            mBinding.searchIcon.setVisibility(View.INVISIBLE);
            mBinding.homeIcon.setVisibility(View.INVISIBLE);
            mBinding.rankIcon.setVisibility(View.INVISIBLE);
            mBinding.messageIcon.setVisibility(View.INVISIBLE);
            mBinding.visitIcon.setVisibility(View.INVISIBLE);
            mBinding.walletIcon.setVisibility(View.INVISIBLE);
        } else if (!flowerLooped) {
            flowerLooped = false;
            switch (flowerPreviewIndex) {
                case 1:
                    mBinding.homeIcon.setVisibility(View.INVISIBLE);
                    mBinding.searchIcon.setVisibility(View.INVISIBLE);
                    mBinding.messageIcon.setVisibility(View.INVISIBLE);
                    mBinding.visitIcon.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    mBinding.searchIcon.setVisibility(View.INVISIBLE);
                    mBinding.messageIcon.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        if (offeringSetTag < 0) {
            mBinding.candleIcon.setVisibility(View.INVISIBLE);
            mBinding.bellIcon.setVisibility(View.INVISIBLE);
            mBinding.pinIcon.setVisibility(View.INVISIBLE);
            mBinding.cameraIcon.setVisibility(View.INVISIBLE);
            mBinding.penIcon.setVisibility(View.INVISIBLE);
            mBinding.inviteIcon.setVisibility(View.INVISIBLE);
            mBinding.musicIcon.setVisibility(View.INVISIBLE);
            mBinding.helpIcon.setVisibility(View.INVISIBLE);
            mBinding.settingsIcon.setVisibility(View.INVISIBLE);
            mBinding.incenseIcon.setVisibility(View.INVISIBLE);
            mBinding.offeringIcon.setVisibility(View.INVISIBLE);
            mBinding.wreathIcon.setVisibility(View.INVISIBLE);
            mBinding.ribbonIcon.setVisibility(View.INVISIBLE);
            mBinding.cloudIcon.setVisibility(View.INVISIBLE);
            mBinding.starIcon.setVisibility(View.INVISIBLE);
            mBinding.sunIcon.setVisibility(View.INVISIBLE);
            mBinding.moonIcon.setVisibility(View.INVISIBLE);
            mBinding.lotusIcon.setVisibility(View.INVISIBLE);
        } else if (!offeringLooped) {
            offeringLooped = false;
            // Each case hides the slots from that index upward. Example: three offerings leave 3,
            // so help and every later slot are hidden while candle, bell and pin stay.
            switch (offeringPreviewIndex) {
                case 1:
                    mBinding.bellIcon.setVisibility(View.INVISIBLE);
                    mBinding.pinIcon.setVisibility(View.INVISIBLE);
                    mBinding.cameraIcon.setVisibility(View.INVISIBLE);
                    mBinding.penIcon.setVisibility(View.INVISIBLE);
                    mBinding.inviteIcon.setVisibility(View.INVISIBLE);
                    mBinding.musicIcon.setVisibility(View.INVISIBLE);
                    mBinding.helpIcon.setVisibility(View.INVISIBLE);
                    mBinding.settingsIcon.setVisibility(View.INVISIBLE);
                    mBinding.incenseIcon.setVisibility(View.INVISIBLE);
                    mBinding.offeringIcon.setVisibility(View.INVISIBLE);
                    mBinding.wreathIcon.setVisibility(View.INVISIBLE);
                    mBinding.ribbonIcon.setVisibility(View.INVISIBLE);
                    mBinding.cloudIcon.setVisibility(View.INVISIBLE);
                    mBinding.starIcon.setVisibility(View.INVISIBLE);
                    mBinding.sunIcon.setVisibility(View.INVISIBLE);
                    mBinding.moonIcon.setVisibility(View.INVISIBLE);
                    mBinding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    mBinding.pinIcon.setVisibility(View.INVISIBLE);
                    mBinding.cameraIcon.setVisibility(View.INVISIBLE);
                    mBinding.penIcon.setVisibility(View.INVISIBLE);
                    mBinding.inviteIcon.setVisibility(View.INVISIBLE);
                    mBinding.musicIcon.setVisibility(View.INVISIBLE);
                    mBinding.helpIcon.setVisibility(View.INVISIBLE);
                    mBinding.settingsIcon.setVisibility(View.INVISIBLE);
                    mBinding.incenseIcon.setVisibility(View.INVISIBLE);
                    mBinding.offeringIcon.setVisibility(View.INVISIBLE);
                    mBinding.wreathIcon.setVisibility(View.INVISIBLE);
                    mBinding.ribbonIcon.setVisibility(View.INVISIBLE);
                    mBinding.cloudIcon.setVisibility(View.INVISIBLE);
                    mBinding.starIcon.setVisibility(View.INVISIBLE);
                    mBinding.sunIcon.setVisibility(View.INVISIBLE);
                    mBinding.moonIcon.setVisibility(View.INVISIBLE);
                    mBinding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    mBinding.cameraIcon.setVisibility(View.INVISIBLE);
                    mBinding.penIcon.setVisibility(View.INVISIBLE);
                    mBinding.inviteIcon.setVisibility(View.INVISIBLE);
                    mBinding.musicIcon.setVisibility(View.INVISIBLE);
                    mBinding.helpIcon.setVisibility(View.INVISIBLE);
                    mBinding.settingsIcon.setVisibility(View.INVISIBLE);
                    mBinding.incenseIcon.setVisibility(View.INVISIBLE);
                    mBinding.offeringIcon.setVisibility(View.INVISIBLE);
                    mBinding.wreathIcon.setVisibility(View.INVISIBLE);
                    mBinding.ribbonIcon.setVisibility(View.INVISIBLE);
                    mBinding.cloudIcon.setVisibility(View.INVISIBLE);
                    mBinding.starIcon.setVisibility(View.INVISIBLE);
                    mBinding.sunIcon.setVisibility(View.INVISIBLE);
                    mBinding.moonIcon.setVisibility(View.INVISIBLE);
                    mBinding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    mBinding.cameraIcon.setVisibility(View.INVISIBLE);
                    mBinding.penIcon.setVisibility(View.INVISIBLE);
                    mBinding.inviteIcon.setVisibility(View.INVISIBLE);
                    mBinding.musicIcon.setVisibility(View.INVISIBLE);
                    mBinding.settingsIcon.setVisibility(View.INVISIBLE);
                    mBinding.incenseIcon.setVisibility(View.INVISIBLE);
                    mBinding.offeringIcon.setVisibility(View.INVISIBLE);
                    mBinding.wreathIcon.setVisibility(View.INVISIBLE);
                    mBinding.ribbonIcon.setVisibility(View.INVISIBLE);
                    mBinding.cloudIcon.setVisibility(View.INVISIBLE);
                    mBinding.starIcon.setVisibility(View.INVISIBLE);
                    mBinding.sunIcon.setVisibility(View.INVISIBLE);
                    mBinding.moonIcon.setVisibility(View.INVISIBLE);
                    mBinding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 5:
                    mBinding.cameraIcon.setVisibility(View.INVISIBLE);
                    mBinding.penIcon.setVisibility(View.INVISIBLE);
                    mBinding.inviteIcon.setVisibility(View.INVISIBLE);
                    mBinding.musicIcon.setVisibility(View.INVISIBLE);
                    mBinding.incenseIcon.setVisibility(View.INVISIBLE);
                    mBinding.offeringIcon.setVisibility(View.INVISIBLE);
                    mBinding.wreathIcon.setVisibility(View.INVISIBLE);
                    mBinding.ribbonIcon.setVisibility(View.INVISIBLE);
                    mBinding.cloudIcon.setVisibility(View.INVISIBLE);
                    mBinding.starIcon.setVisibility(View.INVISIBLE);
                    mBinding.sunIcon.setVisibility(View.INVISIBLE);
                    mBinding.moonIcon.setVisibility(View.INVISIBLE);
                    mBinding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 6:
                    mBinding.cameraIcon.setVisibility(View.INVISIBLE);
                    mBinding.penIcon.setVisibility(View.INVISIBLE);
                    mBinding.inviteIcon.setVisibility(View.INVISIBLE);
                    mBinding.musicIcon.setVisibility(View.INVISIBLE);
                    mBinding.offeringIcon.setVisibility(View.INVISIBLE);
                    mBinding.wreathIcon.setVisibility(View.INVISIBLE);
                    mBinding.ribbonIcon.setVisibility(View.INVISIBLE);
                    mBinding.cloudIcon.setVisibility(View.INVISIBLE);
                    mBinding.starIcon.setVisibility(View.INVISIBLE);
                    mBinding.sunIcon.setVisibility(View.INVISIBLE);
                    mBinding.moonIcon.setVisibility(View.INVISIBLE);
                    mBinding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 7:
                    mBinding.penIcon.setVisibility(View.INVISIBLE);
                    mBinding.inviteIcon.setVisibility(View.INVISIBLE);
                    mBinding.musicIcon.setVisibility(View.INVISIBLE);
                    mBinding.offeringIcon.setVisibility(View.INVISIBLE);
                    mBinding.wreathIcon.setVisibility(View.INVISIBLE);
                    mBinding.ribbonIcon.setVisibility(View.INVISIBLE);
                    mBinding.cloudIcon.setVisibility(View.INVISIBLE);
                    mBinding.starIcon.setVisibility(View.INVISIBLE);
                    mBinding.sunIcon.setVisibility(View.INVISIBLE);
                    mBinding.moonIcon.setVisibility(View.INVISIBLE);
                    mBinding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 8:
                    mBinding.inviteIcon.setVisibility(View.INVISIBLE);
                    mBinding.musicIcon.setVisibility(View.INVISIBLE);
                    mBinding.offeringIcon.setVisibility(View.INVISIBLE);
                    mBinding.wreathIcon.setVisibility(View.INVISIBLE);
                    mBinding.ribbonIcon.setVisibility(View.INVISIBLE);
                    mBinding.cloudIcon.setVisibility(View.INVISIBLE);
                    mBinding.starIcon.setVisibility(View.INVISIBLE);
                    mBinding.sunIcon.setVisibility(View.INVISIBLE);
                    mBinding.moonIcon.setVisibility(View.INVISIBLE);
                    mBinding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 9:
                    mBinding.inviteIcon.setVisibility(View.INVISIBLE);
                    mBinding.musicIcon.setVisibility(View.INVISIBLE);
                    mBinding.wreathIcon.setVisibility(View.INVISIBLE);
                    mBinding.ribbonIcon.setVisibility(View.INVISIBLE);
                    mBinding.cloudIcon.setVisibility(View.INVISIBLE);
                    mBinding.starIcon.setVisibility(View.INVISIBLE);
                    mBinding.sunIcon.setVisibility(View.INVISIBLE);
                    mBinding.moonIcon.setVisibility(View.INVISIBLE);
                    mBinding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 10:
                    mBinding.inviteIcon.setVisibility(View.INVISIBLE);
                    mBinding.musicIcon.setVisibility(View.INVISIBLE);
                    mBinding.ribbonIcon.setVisibility(View.INVISIBLE);
                    mBinding.cloudIcon.setVisibility(View.INVISIBLE);
                    mBinding.starIcon.setVisibility(View.INVISIBLE);
                    mBinding.sunIcon.setVisibility(View.INVISIBLE);
                    mBinding.moonIcon.setVisibility(View.INVISIBLE);
                    mBinding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 11:
                    mBinding.inviteIcon.setVisibility(View.INVISIBLE);
                    mBinding.musicIcon.setVisibility(View.INVISIBLE);
                    mBinding.ribbonIcon.setVisibility(View.INVISIBLE);
                    mBinding.cloudIcon.setVisibility(View.INVISIBLE);
                    mBinding.starIcon.setVisibility(View.INVISIBLE);
                    mBinding.moonIcon.setVisibility(View.INVISIBLE);
                    mBinding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 12:
                    mBinding.inviteIcon.setVisibility(View.INVISIBLE);
                    mBinding.musicIcon.setVisibility(View.INVISIBLE);
                    mBinding.ribbonIcon.setVisibility(View.INVISIBLE);
                    mBinding.cloudIcon.setVisibility(View.INVISIBLE);
                    mBinding.starIcon.setVisibility(View.INVISIBLE);
                    mBinding.moonIcon.setVisibility(View.INVISIBLE);
                    break;
                case 13:
                    mBinding.musicIcon.setVisibility(View.INVISIBLE);
                    mBinding.ribbonIcon.setVisibility(View.INVISIBLE);
                    mBinding.cloudIcon.setVisibility(View.INVISIBLE);
                    mBinding.starIcon.setVisibility(View.INVISIBLE);
                    mBinding.moonIcon.setVisibility(View.INVISIBLE);
                    break;
                case 14:
                    mBinding.ribbonIcon.setVisibility(View.INVISIBLE);
                    mBinding.cloudIcon.setVisibility(View.INVISIBLE);
                    mBinding.starIcon.setVisibility(View.INVISIBLE);
                    mBinding.moonIcon.setVisibility(View.INVISIBLE);
                    break;
                case 15:
                    mBinding.cloudIcon.setVisibility(View.INVISIBLE);
                    mBinding.starIcon.setVisibility(View.INVISIBLE);
                    mBinding.moonIcon.setVisibility(View.INVISIBLE);
                    break;
                case 16:
                    mBinding.starIcon.setVisibility(View.INVISIBLE);
                    mBinding.moonIcon.setVisibility(View.INVISIBLE);
                    break;
                case 17:
                    mBinding.moonIcon.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        // The music button follows the shared playWhenResumed state on every return to this
        // screen.
        if (BaseActivity.playWhenResumed) {
            BaseActivity.wasPlaying = true;
            mBinding.toolbarBinding.musicButton.startAnimation(rotateAnimation);
            mBinding.toolbarBinding.musicButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_cemetery_music));
        } else {
            mBinding.toolbarBinding.musicButton.clearAnimation();
            mBinding.toolbarBinding.musicButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_cemetery_music_close));
        }
        super.onResume();
    }

    @Override
    public void initView() {
        super.initView();

        Typeface typeface = Typeface.createFromAsset(getAssets(), "type_face_kaiti.TTF");
        mBinding.candleCountText.setTypeface(typeface);
        mBinding.countText.setTypeface(typeface);
        mBinding.sacrificeCountText.setTypeface(typeface);
        mBinding.flowerCountText.setTypeface(typeface);
        mBinding.likeCountText.setTypeface(typeface);
        mBinding.epitaphText.setTypeface(typeface);
        mBinding.subtitleText.setTypeface(typeface);
        mBinding.primaryNameText.setTypeface(typeface);
        // These lists are created before the observers below, which clear and fill them.
        goodsResps = new ArrayList<>();
        themeItems = new ArrayList<>();
        giveList = new ArrayList<>();

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotaterepeat);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        mBinding.toolbarBinding.themeButton.setVisibility(View.GONE);

        // Without the extra, memorialId is 0 and every request uses 0.
        memorialId = getIntent().getIntExtra("memorialId", 0);

        selfMemorialHall = getIntent().getBooleanExtra("isSelfMemorialHall", false);
        mVModel.flagObs.set(selfMemorialHall);
        // The memorialInfo extra must be present, because bindMemorialInfo reads it below before
        // loadMemorialDetail returns a fresh copy.
        memorialDetail = (MemorialDetailInfoRespBean) getIntent().getSerializableExtra("memorialInfo");
        adminList = getIntent().getStringArrayExtra("adminList");
        mVModel.adminIds = adminList;

        if (selfMemorialHall) {
            mVModel.loadMemorialTheme();
            mBinding.toolbarBinding.themeButton.setVisibility(View.VISIBLE);
        }

        bindMemorialInfo(memorialDetail);
        mVModel.loadFreeGoodsCount(memorialId);
        mVModel.loadMemorialMessages(memorialId);
        mVModel.loadGivingAnalysis(memorialId);
        mVModel.walletViewModel.loadVipPrices(1);

        mBinding.toolbarBinding.musicButton.setOnClickListener(this::toggleMusic);
        bindClickListeners();

        mVModel.memorialGoodsPageData.observe(this, this::onGoodsLoaded);
        mVModel.memorialDetailData.observe(this, this::onDetailLoaded);

        mVModel.freeCountData.observe(this, this::onFreeCountLoaded);
        mVModel.walletViewModel.vipPriceLiveData.observe(this, new Observer<List<VipPriceListBean>>() {

            @Override
            public void onChanged(List<VipPriceListBean> bean) {
                if (bean != null && bean.size() > 0) {
                    // Only the first VIP price is used for permanent membership.
                    vipPriceId = bean.get(0).getId();
                }
            }
        });

        mVModel.noneResultData.observe(this, this::onSacrificeResult);

        mVModel.loadUserInfo(PreferencesUtils.getString2(this, "userid"));
        mVModel.userInfoData.observe(this, this::onUserInfoLoaded);

        mVModel.goodsListData.observe(this, this::onGoodsListLoaded);
        mVModel.memorialThemeData.observe(this, this::filterThemes);
        mVModel.memorialGiveListData.observe(this, this::onGiveListLoaded);
        mVModel.memorialMessageData.observe(this, this::onMessageListLoaded);
        mVModel.memorialGiveRankData.observe(this, this::updateRank);

        mVModel.thanksSentData.observe(this, this::onSendSuccess);

        mVModel.loadMemorialDetail(memorialId);
        mVModel.loadMemorialGoodsPage(0, memorialId);

        mVModel.loadGiveList(memorialId, 2);
        mVModel.loadGoodsList(memorialId, 2);

        mVModel.loadGiveRank(memorialId);

        initRankList();
        initPayment();

        mBinding.messageLayer.getRoot().setOnClickListener(this::hideOverlay);

        // The second observer of memorialThemeData. Each result runs filterThemes first, then
        // this.
        mVModel.memorialThemeData.observe(this, this::showLightThemes);

        loadData();
    }

    @Override
    public int initVariableId() {
        return 16;
    }
}
