/*
 * Drives a memorial hall screen. It loads the hall's detail, placed goods, themes, gift list,
 * messages, rank and free-placement count through MemorialHallViewModel LiveData, and draws each
 * placed good into fixed image slots. The user can preview, buy and place goods, light lamps,
 * switch scenes and leave messages. Payments go either through an Alipay PayTask on a worker
 * thread or through a WeChat PayReq, and both end in payHandler, which asks the server for the
 * order's result. Multi-step animations are chained through goodsHandler message codes, and the
 * shared flags flowerPayFlag, gifPlaying and longLightFlag decide which chain a server reply
 * starts.
 */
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

/**
 * Bound to CemeteryHomeBinding and MemorialHallViewModel through BaseActivity: views are reached
 * through binding and requests go through viewModel. LiveData delivers each reply on the main
 * thread to the observers registered in initView, initPayment and loadData, which then call the
 * handler methods below.
 */
public class CemeteryHomeActivity extends BaseActivity<CemeteryHomeBinding, MemorialHallViewModel> {

    /**
     * The what code for Alipay results posted to payHandler. Only for this code does handleMessage
     * cast msg.obj back to the Map returned by PayTask.payV2.
     */
    private final static int SDK_PAY_FLAG = 1;

    /**
     * True while the gift marquee is expanded. The emptyIcon click flips it, and onGiveListLoaded
     * reads it so the marquee keeps the user's state across reloads. It is a boxed Boolean and is
     * unboxed at each test.
     */
    private Boolean menuExpanded = Boolean.TRUE;

    private UserInfoBean userInfo;
    /**
     * Set when a theme is chosen in bindThemeList, so the next noneResultData reply is treated as
     * a theme save rather than a placed good. onSacrificeResult clears it after showing its toast.
     */
    private boolean settingPending;
    /**
     * These four, with contactTag, incenseTagFlag and wineTag, are slot markers.
     * refreshGoodsDisplay resets them to -1 and sets one to a tagsId when a good of that kind is
     * drawn. hideUnusedItems then hides each slot group whose marker is still negative.
     */
    private int incenseSetTag;
    private int flowerSetTag;
    private int offeringSetTag;
    private int contactTag;
    private Animation rotateAnimation;
    private MemorialDetailInfoRespBean detailInfo;
    private MemorialGoodsRespBean goodsBean;
    /**
     * Order number of the latest order, overwritten by every pay-info observer. payHandler's code
     * 3 queries the status of whatever value is here when it runs.
     */
    private String outTradeNo;
    private SmokeRankListAdapter smokeRankAdapter;
    /**
     * Price row chosen in the lamp view by onRangeChanged. playWishAnimation reads goodsList at
     * selectedGoodsIndex and this row to show the smokeValue gained.
     */
    private int selectedPriceIndex;
    /**
     * Carries the kind of good being placed from onItemMoved to onSacrificeResult. flowerPayFlag
     * starts the flower chain (message 3), gifPlaying starts the GIF chain (message 7) and
     * longLightFlag starts the bianpao chain (message 13). Message 6 clears flowerPayFlag and
     * longLightFlag, and message 8 clears gifPlaying.
     */
    private boolean flowerPayFlag = false;
    private boolean gifPlaying = false;
    /**
     * Set when the offering or flower slot index wraps back to 0 because more items exist than
     * slots. While set, hideUnusedItems skips the partial hiding for that group.
     */
    private boolean offeringLooped;
    private boolean flowerLooped;
    /**
     * True while the rank list is shown expanded instead of the collapsed avatar strip. The two
     * toolbar clicks in bindClickListeners set it, and updateRank re-applies it after each reload.
     */
    private Boolean rankExpanded = Boolean.FALSE;
    private boolean longLightFlag = false;
    /**
     * Shared index: it points into goodsList for lamp purchases (onRangeChanged) and into
     * goodsBean.page.list for GIF and plain placements. Each reader assumes the writer that ran
     * most recently belongs to its own flow.
     */
    private int selectedGoodsIndex;
    /**
     * Created in initPayment. onUserInfoLoaded, onItemMoved and the lamp view all call into it, so
     * initPayment must have run before any of them fires.
     */
    private PayMoneyDialog2 payDialog;

    /**
     * Set after a message is sent successfully, so the next message-list reply opens the message
     * overlay once. onMessageListLoaded clears it.
     */
    private boolean messageShowPending = false;
    /**
     * Remembers the payment method picked in onPayChosen. onPayInfoReceived reads it to choose
     * between a PayTask thread and a WeChat PayReq for the same PayInfoBean.
     */
    private boolean useAlipay = true;
    /**
     * Id of the first entry of the VIP price list, or -1 until that list arrives.
     * Permanent-membership orders in onPayChosen use it.
     */
    private int vipPriceId = -1;
    /**
     * Stored by onPayChosen from checkBoxFlag, so payHandler's code 3 can show the membership
     * toast instead of the plain success toast.
     */
    private boolean permanentPay = false;
    private String[] adminList;
    /**
     * Hall id from the intent extra (0 when absent). Every viewModel load and save in this class
     * is keyed by it.
     */
    private int memorialId;
    private boolean fromGoodsClick = false;
    /**
     * From the isSelfMemorialHall intent extra. When true, the theme button is shown and themes
     * are reloaded on every detail load.
     */
    private boolean selfMemorialHall;
    private LongLightHistoryDialog longLightDialog;
    /**
     * Counts tag-1 flowers drawn in the current refreshGoodsDisplay pass, which resets it to 0.
     * The pass uses it to pick which flower slot pair to fill.
     */
    private int flowerCount;
    /**
     * tagsId of a drawn tag-1 flower, or -1 when none is drawn. hideUnusedItems hides all four
     * flower icons on -1.
     */
    private int flowerTagId;
    private boolean flowerFirstTime;
    /**
     * Built in loadData. Only the double-layout lit-scene load in onRangeItem applies it.
     */
    private RequestOptions glideOptions;
    /**
     * Themes that have both a normal and a lit image for this hall's layout, filled by
     * showLightThemes. onRangeItem searches it for the inside theme's lit image.
     */
    private List<MemorialThemeItemBean> themeList;
    /**
     * Goods currently placed on the hall, replaced as a whole by onGoodsListLoaded.
     * refreshGoodsDisplay redraws every slot from it.
     */
    private List<MemorialGoodsResp> goodsResps;

    private void updateRank(MemorialGiveRankRespBean bean) {
        if (bean != null) {
            smokeRankAdapter.setNewInstance(bean.list);
            smokeRankAdapter.notifyDataSetChanged();
            if (bean.list.size() >= 1) {
                binding.toolbarBinding.relativeLayoutM.setVisibility(View.VISIBLE);
                Glide.with(this).load(bean.list.get(0).userHead.contains("http") ? bean.list.get(0).userHead : "https://" + bean.list.get(0).userHead).placeholder(R.drawable.default_avatar).into(binding.toolbarBinding.roundedImageViewY);
            }
            if (bean.list.size() >= 2) {
                binding.toolbarBinding.relativeLayoutO.setVisibility(View.VISIBLE);
                Glide.with(this).load(bean.list.get(1).userHead.contains("http") ? bean.list.get(1).userHead : "https://" + bean.list.get(1).userHead).placeholder(R.drawable.default_avatar).into(binding.toolbarBinding.roundedImageViewZ);
            }
            if (bean.list.size() >= 3) {
                binding.toolbarBinding.relativeLayoutQ.setVisibility(View.VISIBLE);
                Glide.with(this).load(bean.list.get(2).userHead.contains("http") ? bean.list.get(2).userHead : "https://" + bean.list.get(2).userHead).placeholder(R.drawable.default_avatar).into(binding.toolbarBinding.roundedImageViewK0);
            }

            // Re-applies the expanded or collapsed layout the user chose, so refreshing the rank
            // does not undo that choice.
            if (rankExpanded) {
                binding.toolbarBinding.linearLayoutL.setVisibility(View.GONE);
                binding.toolbarBinding.recyclerViewN.setVisibility(View.VISIBLE);
                binding.toolbarBinding.relativeLayoutP.setVisibility(View.VISIBLE);
            } else {
                binding.toolbarBinding.linearLayoutL.setVisibility(View.VISIBLE);
                binding.toolbarBinding.recyclerViewN.setVisibility(View.GONE);
                binding.toolbarBinding.relativeLayoutP.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles the reply to sendGift. On success it reloads the messages and sets
     * messageShowPending, so the overlay opens once when the new list arrives. A false reply does
     * nothing.
     */
    private void onSendSuccess(Boolean aBoolean) {
        if (aBoolean) {
            ToastUtils2.showShort("发送成功");
            viewModel.loadMemorialMessages(memorialId);
            messageShowPending = true;
        }
    }

    /**
     * Tap on the dimmed overlay root closes it. The view argument only matches the click-listener
     * signature.
     */
    private void hideOverlay(View view) {
        binding.emptyStateBinding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Row in goodsBean.page.list of the flower being paid for. playFlowerAnimation loads its three
     * images, and message 6 reads its first price's smokeValue. Message 6 then sets it to -1, so a
     * later message 6 from the bianpao chain skips the text update.
     */
    private int flowerGoodsIndex;
    /**
     * Row in goodsBean.page.list recorded when a tag-13 good is dropped. Message 6 resets it to
     * -1.
     */
    private int lightGoodsIndex;

    /**
     * Keeps only themes with both a normal and a lit image for this hall: single-layout URLs when
     * memorialDetail.type is 1, double-layout URLs for any other type. Example: in a type-1 hall,
     * a theme with singleImgUrl set but singleLightImgUrl empty is dropped. A null bean leaves
     * themeList untouched.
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
            // bindThemeList binds themeItems, not themeList. This call therefore re-marks and
            // rebinds the scene picker rather than showing the lit themes collected here.
            bindThemeList();
        }
    }

    /**
     * Marker for the tag-4 slot group (bottomFrame). It is -1 when no tag-4 good is placed.
     */
    private int incenseTagFlag;
    /**
     * Price row the good was dropped on in onItemMoved. The plain branch of onSacrificeResult
     * reads its smokeValue for the floating "+ value" text.
     */
    private int priceIndex;
    private int wineTag;
    /**
     * Set first from the memorialInfo intent extra in initView and replaced by each
     * onDetailLoaded. Theme filtering, the lamp preview, message 1 and the memory-picture dialog
     * all read it, so it must be non-null before themes arrive.
     */
    private MemorialDetailInfoRespBean memorialDetail;

    /**
     * Runs when a lamp payment of type 1 is confirmed. It shows pendingToast and floats the "+
     * smokeValue" row toward linearLayoutK. When the float ends, it reloads the detail, plays the
     * wish sound and opens the about dialog in mode 2. It also reloads placed goods, free count,
     * lamp counts and lamp items so the hall shows the new lamp. It relies on goodsList and the
     * two selected indices set in onRangeChanged.
     */
    private void playWishAnimation() {
        ToastUtils2.showShort(pendingToast);
        binding.commentRow.setVisibility(View.VISIBLE);
        binding.nameText.setText("+ " + goodsList.get(selectedGoodsIndex).priceList.get(selectedPriceIndex).smokeValue);

        // The float target is computed in parent coordinates. Example: commentRow at x 800,
        // linearLayoutK at x 100 and width 200 give startX 700 and a move of -(700 - 200 + 30) =
        // -530. That leaves the row's left edge at 270, 30 px inside the right edge of
        // linearLayoutK.
        float startX = binding.commentRow.getX() - binding.toolbarBinding.linearLayoutK.getX();
        float width = binding.toolbarBinding.linearLayoutK.getMeasuredWidth();

        TranslateAnimation rA = new TranslateAnimation(0, -(startX - width + 30), 0, 0);
        rA.setDuration(3000);
        // The repeat count allows a second pass, but onAnimationRepeat clears the animation and
        // hides the row when the first 3000 ms pass ends.
        rA.setRepeatCount(1);

        // fillAfter keeps the row at its end position instead of snapping back before it is
        // hidden.
        rA.setFillAfter(true);
        rA.setFillEnabled(true);

        rA.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.commentRow.setVisibility(View.INVISIBLE);
                viewModel.loadMemorialDetail(memorialId);
                MediaPlayerUtils.Companion.getInstance(CemeteryHomeActivity.this).start(R.raw.wish);
                new AboutCMDDialog(CemeteryHomeActivity.this).showAboutDialog(2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                binding.commentRow.clearAnimation();
                binding.commentRow.setVisibility(View.INVISIBLE);
            }
        });
        binding.commentRow.startAnimation(rA);

        viewModel.loadGoodsList(memorialId, 2);
        viewModel.loadFreeGoodsCount(memorialId);
        viewModel.loadLongLightCount(memorialId);
        viewModel.loadLongLightItems(memorialId, 0);
    }

    /**
     * Handles payment type 3. It reloads user info so wishCount and the sacrifice panel update,
     * and posts 0 on the "userInfoRefresh" bus channel for any observer of that channel.
     */
    private void onRechargeSuccess() {
        ToastUtils2.showShort("充值成功");
        viewModel.loadUserInfo(PreferencesUtils.getString2(this, "userid"));
        LiveDatabus.getInstance().with("userInfoRefresh").setValue(0);
    }

    /**
     * Stores the reply for the current tab's goods page and rebinds the sacrifice panel at
     * currentGoodsIndex. This keeps the tab set by onTagClick selected after the page loads.
     */
    private void onGoodsLoaded(MemorialGoodsRespBean bean) {
        if (bean != null) {
            goodsBean = bean;
            bindSacrificeGoods(currentGoodsIndex);
        }
    }

    /**
     * Last step of the GIF chain. copyIcon fades out over 1000 ms; then it is hidden, its alpha is
     * put back to 1 and the listener is cleared, so its next showing starts opaque and later
     * animate() calls do not rerun this end action. Message 8 then restores the panels and clears
     * gifPlaying.
     */
    private void fadeOutLongLight() {
        binding.copyIcon.animate().alpha(0f).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.copyIcon.setVisibility(View.GONE);
                binding.copyIcon.animate().alpha(1f).setListener(null);
                goodsHandler.sendEmptyMessageDelayed(8, 0);
            }
        });
    }

    /**
     * Index of the tab shown in the sacrifice panel. onGoodsLoaded reads it when rebinding.
     */
    public int currentGoodsIndex = 0;

    /**
     * Binds the sacrifice panel to the current goods page and tab, and installs one listener for
     * four actions: closing the panel, previewing a good, switching tabs and dropping a good on a
     * price. The listener is reinstalled on every call and reads the goodsBean field when it
     * fires, so it works on the page that is current at that moment.
     */
    private void bindSacrificeGoods(int index) {
        binding.leftSacrificeView.setSacrificeData(goodsBean, index);
        binding.leftSacrificeView.setOnItemClickListener(new ItemActionListener() {

            // Closing the panel brings back the main content and the two floating icons that
            // hideCmdPanel hid.
            @Override
            public void onReset() {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.avatarImage.setVisibility(View.VISIBLE);
                binding.shareIcon.setVisibility(View.VISIBLE);
                binding.leftSacrificeView.setVisibility(View.GONE);
            }

            // Preview before buying: draws the tapped good into the slots its tagsId maps to,
            // without contacting the server. fromGoodsClick marks this as a preview. Tags with no
            // case here still get the 3000 ms restore below.
            @Override
            public void onItemClick(int position) {
                fromGoodsClick = true;
                // position indexes the current tab's page, goodsBean.page.list, not the placed
                // goods in goodsResps.
                MemorialGoodsRespItemBean bean = goodsBean.page.list.get(position);
                binding.leftSacrificeView.setVisibility(View.GONE);

                switch (bean.tagsId) {
                    // Shows the tapped flower on badgeIcon and tagIcon, and the most recently
                    // placed tag-1 flower (last in flowerGoodsList) on rewardIcon and giftIcon.
                    // The preview therefore appears next to the flower already placed.
                    case 1:
                        flowerGoodsList.clear();
                        for (int i = 0; i < goodsResps.size(); i++) {
                            if (goodsResps.get(i).tagsId == 1) {
                                flowerGoodsList.add(goodsResps.get(i));
                            }
                        }
                        flowerTagId = bean.tagsId;
                        // A count above 1 restarts the pairing. Setting flowerFirstTime stops
                        // later refreshGoodsDisplay passes from hiding rewardIcon and giftIcon
                        // when only one flower is placed.
                        if (flowerCount > 1) {
                            flowerCount = 0;
                            flowerFirstTime = true;
                        }
                        binding.badgeIcon.setVisibility(View.VISIBLE);
                        binding.tagIcon.setVisibility(View.VISIBLE);
                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.badgeIcon);
                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.tagIcon);
                        if (flowerGoodsList.size() > 0) {
                            MemorialGoodsResp resp = flowerGoodsList.get(flowerGoodsList.size() - 1);
                            binding.rewardIcon.setVisibility(View.VISIBLE);
                            binding.giftIcon.setVisibility(View.VISIBLE);
                            Glide.with(CemeteryHomeActivity.this).load("https://" + resp.goods.imgUrl02).into(binding.rewardIcon);
                            Glide.with(CemeteryHomeActivity.this).load("https://" + resp.goods.imgUrl02).into(binding.giftIcon);
                        }
                        flowerCount++;
                        break;
                    // Tag 2 preview: imgUrl04 scales on closeIcon over imgUrl02 in bannerImage,
                    // and imgUrl03 is preloaded into Glide's cache for the swap in onAnimationEnd.
                    // The restore message 2 is sent 3000 ms after that swap, not 3000 ms after the
                    // tap.
                    case 2:
                        binding.headerLayout.setVisibility(View.INVISIBLE);
                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.bannerImage);
                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl04).into(binding.closeIcon);
                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl03).preload();
                        binding.bannerImage.setVisibility(View.VISIBLE);
                        binding.closeIcon.setVisibility(View.VISIBLE);

                        Animation scale = AnimationUtils.loadAnimation(CemeteryHomeActivity.this, R.anim.scale);
                        scale.setDuration(2000);
                        scale.setRepeatCount(0);
                        // The 100 ms start offset plus the 2000 ms duration put the swap about 2.1
                        // s after the tap.
                        scale.setStartOffset(100);
                        scale.setFillAfter(true);
                        scale.setFillEnabled(true);

                        scale.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                binding.closeIcon.clearAnimation();
                                binding.closeIcon.invalidate();
                                binding.closeIcon.setVisibility(View.GONE);

                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl03).into(binding.bannerImage);
                                goodsHandler.sendEmptyMessageDelayed(2, 3000);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                        binding.closeIcon.startAnimation(scale);
                        break;
                    // Tag 12 preview plays the same GIF as the paid path. It records the row in
                    // selectedGoodsIndex and hides the header, and the chain of message 7,
                    // playIncenseGif, fadeOutLongLight and message 8 restores the screen and
                    // clears gifPlaying.
                    case 12:
                        gifPlaying = true;
                        selectedGoodsIndex = position;
                        binding.headerLayout.setVisibility(View.INVISIBLE);
                        binding.leftSacrificeView.setVisibility(View.GONE);
                        goodsHandler.sendEmptyMessageDelayed(7, 100);
                        break;
                    // Tags 3, 4, 5, 6 and 11 each fill one fixed slot group. The groups and image
                    // fields match those refreshGoodsDisplay uses for placed goods of the same
                    // tag, so the restore pass redraws the same spots.
                    case 3:
                        binding.footerRow.setVisibility(View.VISIBLE);
                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl04).into(binding.phoneIcon);
                        // An alpha of 190 out of 255 (about 75 %) dims phoneIcon.
                        // refreshGoodsDisplay uses the same value.
                        binding.phoneIcon.setImageAlpha(190);

                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl03).into(binding.mailIcon);
                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.linkIcon);
                        break;
                    case 4:
                        binding.bottomFrame.setVisibility(View.VISIBLE);

                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.pauseIcon);

                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.flowerIcon);
                        break;
                    case 5:
                        binding.mapIcon.setVisibility(View.VISIBLE);
                        binding.topFrame.setVisibility(View.VISIBLE);

                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl03).into(binding.mapIcon);
                        break;
                    case 6:
                        // Setting wineTag here has no effect on the restore: refreshGoodsDisplay
                        // resets it to -1 before redrawing.
                        wineTag = bean.tagsId;
                        binding.topFrame.setVisibility(View.VISIBLE);
                        binding.playIcon.setVisibility(View.VISIBLE);

                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl03).into(binding.playIcon);
                        break;
                    // Flower-bundle preview goes into the next free slot pair. flowerPreviewIndex
                    // still holds the number of bundles drawn by the last refreshGoodsDisplay, and
                    // it is not incremented here, so repeated taps reuse the same pair. Example:
                    // one bundle placed leaves the index at 1, so the preview fills homeIcon and
                    // visitIcon.
                    case 7: {
                        String debugMsg = "==当前预览鲜花Index==>" + flowerPreviewIndex;

                        // There are three slot pairs (indices 0 to 2). A larger index wraps to 0
                        // and marks the group as looped.
                        if (flowerPreviewIndex > 2) {
                            flowerPreviewIndex = 0;
                            flowerLooped = true;
                        }

                        switch (flowerPreviewIndex) {
                            case 0:
                                binding.rankIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.rankIcon);
                                binding.walletIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.walletIcon);
                                break;
                            case 1:
                                binding.homeIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.homeIcon);
                                binding.visitIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.visitIcon);
                                break;
                            case 2:
                                binding.searchIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.searchIcon);
                                binding.messageIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.messageIcon);
                                break;
                        }
                        break;
                    }
                    // Tags 8, 9 and 10 share one row of single slots, filled in the order candle,
                    // bell, pin, help, settings, incense, camera, pen, offering, wreath, sun,
                    // lotus, invite, music, ribbon, cloud, star, moon. As with flowers, the
                    // preview takes the slot at the count left by the last refresh.
                    case 8:
                    case 9:
                    case 10: {
                        String debugMsg = "==当前预览祭品Index==>" + offeringPreviewIndex;

                        // An index above 15 wraps to 0 before the switch. With 16 offerings
                        // placed, the preview lands on candleIcon.
                        if (offeringPreviewIndex > 15) {
                            offeringPreviewIndex = 0;
                            offeringLooped = true;
                        }
                        switch (offeringPreviewIndex) {
                            case 0:
                                binding.candleIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.candleIcon);
                                break;
                            case 1:
                                binding.bellIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.bellIcon);
                                break;
                            case 2:
                                binding.pinIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.pinIcon);
                                break;
                            case 3:
                                binding.helpIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.helpIcon);
                                break;
                            case 4:
                                binding.settingsIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.settingsIcon);
                                break;
                            case 5:
                                binding.incenseIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.incenseIcon);
                                break;
                            case 6:
                                binding.cameraIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.cameraIcon);
                                break;
                            case 7:
                                binding.penIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.penIcon);
                                break;
                            case 8:
                                binding.offeringIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.offeringIcon);
                                break;
                            case 9:
                                binding.wreathIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.wreathIcon);
                                break;
                            case 10:
                                binding.sunIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.sunIcon);
                                break;
                            case 11:
                                binding.lotusIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.lotusIcon);
                                break;
                            case 12:
                                binding.inviteIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.inviteIcon);
                                break;
                            case 13:
                                binding.musicIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.musicIcon);
                                break;
                            case 14:
                                binding.ribbonIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.ribbonIcon);
                                break;
                            case 15:
                                binding.cloudIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.cloudIcon);
                                break;
                            case 16:
                                binding.starIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.starIcon);
                                break;
                            case 17:
                                binding.moonIcon.setVisibility(View.VISIBLE);
                                Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl02).into(binding.moonIcon);
                                break;
                        }
                        break;
                    }
                    // Tag 11 draws imgUrl03 into clockIcon inside topFrame. topFrame is shared
                    // with tags 5 and 6, so hideUnusedItems keeps it visible while any of them is
                    // drawn.
                    case 11: {
                        incenseSetTag = bean.tagsId;
                        String text = "==当前设置烟==>" + incenseSetTag;
                        binding.clockIcon.setVisibility(View.VISIBLE);
                        binding.topFrame.setVisibility(View.VISIBLE);

                        Glide.with(CemeteryHomeActivity.this).load("https://" + bean.imgUrl03).into(binding.clockIcon);
                        break;
                    }
                    // Tag 13 preview plays bianpao2.gif once through showBianPao, which brings
                    // back the header and panel when the GIF ends. Message 2 still follows 3000 ms
                    // after the tap.
                    case 13:
                        binding.headerLayout.setVisibility(View.INVISIBLE);
                        showBianPao(true);
                        break;
                }
                // Tags 2 and 12 restore the goods display when their own animation ends
                if (bean.tagsId != 2 && bean.tagsId != 12) {
                    goodsHandler.sendEmptyMessageDelayed(2, 3000);
                }
            }

            // The tab index is recorded first, so onGoodsLoaded rebinds the panel on this tab when
            // the page for this tab's tagsId arrives. If the position is out of range or
            // tagsConfig is missing, the exception is only printed and the panel stays on the old
            // page.
            @Override
            public void onTagClick(int position) {
                setCurrentGoodsIndex(position);
                binding.leftSacrificeView.hideRightLayout();
                try {
                    viewModel.loadMemorialGoodsPage(goodsBean.tagsConfig.get(position).tagsId, memorialId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Dropping row fromPosition on price row index starts a placement. With free
            // placements left, the server is asked to place the good for free (last argument
            // true). Otherwise the price is compared with userInfo.wishCount: a shortfall opens
            // payDialog in recharge mode for that price, and enough balance places the good as
            // paid. The flags set here choose the animation onSacrificeResult starts when the
            // reply arrives.
            @Override
            public void onItemMoved(int fromPosition, int index) {
                fromGoodsClick = false;
                priceIndex = index;
                MemorialGoodsRespItemBean bean = goodsBean.page.list.get(fromPosition);
                // freeCountBean and userInfo come from their own loads (onFreeCountLoaded,
                // onUserInfoLoaded). Both replies must have arrived before a drop.
                if (freeCountBean.remainFreeCount > 0) {
                    // On the free path tag 12 falls into the default branch, which leaves
                    // gifPlaying as it was. The paid path below sets gifPlaying for tag 12.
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

                    viewModel.saveMemorialSetting(memorialId, 2, goodsBean.page.list.get(fromPosition).priceList.get(index).id, true);

                } else {

                    // Example: a price of 30 with a wishCount of 20 opens the recharge dialog for
                    // 30; with a wishCount of 30 the test is false and the good is placed as paid.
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

                        viewModel.saveMemorialSetting(memorialId, 2, goodsBean.page.list.get(fromPosition).priceList.get(index).id, false);
                    }
                }
            }
        });
    }

    private MemorialGoodsFreeCountBean freeCountBean;

    /**
     * Each new detail replaces memorialDetail and redraws the header. For the user's own hall it
     * also reloads themes, so the selected scene and the lit or unlit state follow the new detail.
     */
    private void onDetailLoaded(MemorialDetailInfoRespBean bean) {
        if (bean != null) {
            memorialDetail = bean;

            if (selfMemorialHall) {
                viewModel.loadMemorialTheme();
                binding.toolbarBinding.textViewW.setVisibility(View.VISIBLE);
            }

            bindMemorialInfo(bean);
        }
    }

    /**
     * Creates the WeChat API object and payDialog, and wires every pay LiveData to its handler.
     * Orders come from two sources: walletViewModel for permanent-membership orders and viewModel
     * for per-amount orders. Each source records outTradeNo and launches the payment app; the
     * result then comes back through payHandler.
     */
    private void initPayment() {
        // The app is registered with the WeChat SDK before the instance that payments use is
        // created.
        WXAPIFactory.createWXAPI(this, null).registerApp("YOUR_WECHAT_APP_ID");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        payDialog = new PayMoneyDialog2(this);

        // The dialog reports its choice as four values, and onPayChosen turns them into the
        // matching order request.
        payDialog.setCallback((aBoolean, amounts, checkBoxId, checkBoxFlag) -> onPayChosen(aBoolean, amounts, checkBoxId, checkBoxFlag));

        // Order data from walletViewModel; viewModel's own orders arrive on the observers further
        // down.
        viewModel.walletViewModel.wxPayInfoLiveData.observe(this, new Observer<WXPayInfoBean>() {
            @Override
            public void onChanged(WXPayInfoBean bean) {
                outTradeNo = bean.getOutTradeNo();
                final String outerValue = outTradeNo;
                // The third argument turns on the SDK's app-signature check for this instance. The
                // new instance replaces the one from initPayment.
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

        viewModel.walletViewModel.payInfoLiveData.observe(this, new Observer<PayInfoBean>() {

            @Override
            public void onChanged(PayInfoBean bean) {
                outTradeNo = bean.outTradeNo;
                final String outerValue = outTradeNo;
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(CemeteryHomeActivity.this);

                    // Passing true lets the SDK show its own loading indicator. payV2 blocks until
                    // the Alipay app returns, which is why this runs on its own thread.
                    Map<String, String> result = alipay.payV2(bean.orderString, true);
                    // The result goes to the main thread through payHandler, because this lambda
                    // runs on the worker thread and must not touch views.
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
        viewModel.wxPayInfoData.observe(this, new Observer<WXPayInfoBean>() {
            @Override
            public void onChanged(WXPayInfoBean bean) {
                startWxPay(bean);
            }
        });
        viewModel.payInfoData.observe(this, new Observer<PayInfoBean>() {

            @Override
            public void onChanged(PayInfoBean bean) {
                onPayInfoReceived(bean);
            }
        });

        viewModel.payResultData.observe(this, new Observer<PayResultBean>() {

            @Override
            public void onChanged(PayResultBean bean) {
                onPayResult(bean);
            }
        });
    }

    /**
     * The rank list is a plain vertical list. updateRank feeds it and keeps it hidden while
     * collapsed.
     */
    private void initRankList() {
        smokeRankAdapter = new SmokeRankListAdapter(this);
        binding.toolbarBinding.recyclerViewN.setLayoutManager(new LinearLayoutManager(this));
        binding.toolbarBinding.recyclerViewN.setAdapter(smokeRankAdapter);
    }

    /**
     * Shows remaining free placements as "×N ", with a negative count shown as "×0 ". While any
     * free placement remains, the sacrifice panel hides prices. Example: 2 remaining out of 3
     * shows "×2 " and hides prices; 0 shows "×0 " and shows them. The bean is kept for
     * onItemMoved's free-or-paid choice.
     */
    private void onFreeCountLoaded(MemorialGoodsFreeCountBean bean) {
        if (bean != null) {
            if (bean.remainFreeCount > 0) {
                binding.toolbarBinding.textViewX.setText("×" + bean.remainFreeCount + " ");
            } else {
                binding.toolbarBinding.textViewX.setText("×0 ");
            }
            binding.leftSacrificeView.setFreeCount(bean.remainFreeCount, bean.totalFreeCount);
            freeCountBean = bean;
            if (bean.remainFreeCount > 0) {
                binding.leftSacrificeView.setGoodsDataPriceGone();
            } else {
                binding.leftSacrificeView.setGoodsDataPriceVisible();
            }
        }
    }

    /**
     * Marks as selected the theme whose id equals memorialDetail.outsideThemeId (none if no id
     * matches) and rebinds the scene picker. Both theme observers end here.
     */
    private void bindThemeList() {
        for (int i = 0; i < themeItems.size(); i++) {
            if (themeItems.get(i).id == memorialDetail.outsideThemeId) {
                themeItems.get(i).isSelect = true;
            } else {
                themeItems.get(i).isSelect = false;
            }
        }
        binding.themeView.setThemeData(themeItems);
        // The picker's three callbacks choose a scene, close the picker, or preview a scene
        // without saving it.
        binding.themeView.setOnItemClickListener(new ItemCallback() {
            @Override
            public void onItemChosen(int position) {
                // A scene is saved only if the hall's grade reaches the scene's grade. Example: a
                // grade-1 hall choosing a grade-2 scene gets the unlock toast and nothing is sent.
                if (memorialDetail.grade >= themeItems.get(position).grade) {
                    binding.avatarImage.setVisibility(View.VISIBLE);
                    binding.shareIcon.setVisibility(View.VISIBLE);
                    binding.themeView.setVisibility(View.GONE);
                    // The reply comes back on noneResultData. settingPending makes
                    // onSacrificeResult treat it as a scene save and reload the detail.
                    viewModel.updateMemorialStatus(memorialId, themeItems.get(position).id);
                    settingPending = true;
                } else {
                    ToastUtils2.showShort("点亮长明灯可解锁所有场景");
                }
            }

            @Override
            public void onCleared() {
                binding.avatarImage.setVisibility(View.VISIBLE);
                binding.shareIcon.setVisibility(View.VISIBLE);
                binding.themeView.setVisibility(View.GONE);
                Glide.with(CemeteryHomeActivity.this).load("https://" + memorialDetail.outsideImgUrl).into(binding.likeIcon);
            }

            @Override
            public void onItemRemovedAt(int position) {
                DialogUtils loadingDialog = new DialogUtils(CemeteryHomeActivity.this);
                loadingDialog.showLoadingWithLabel("正在加载中……");
                if (memorialDetail.type == 1) {
                    Glide.with(CemeteryHomeActivity.this)
                            .load("https://" + themeItems.get(position).singleImgUrl)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    loadingDialog.dismiss();
                                    // Returning false lets Glide go on and set the drawable into
                                    // likeIcon.
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    loadingDialog.dismiss();
                                    return false;
                                }
                            }).into(binding.likeIcon);
                } else if (memorialDetail.type == 2) {
                    Glide.with(CemeteryHomeActivity.this)
                            .load("https://" + themeItems.get(position).doubleImgUrl)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    loadingDialog.dismiss();
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    loadingDialog.dismiss();
                                    return false;
                                }
                            }).into(binding.likeIcon);
                }
            }
        });
    }

    /**
     * Connects toolbar and overlay clicks. The message marquee, the rank strip and the emptyIcon
     * toggle keep their state in menuExpanded and rankExpanded.
     */
    private void bindClickListeners() {
        binding.toolbarBinding.cmdIntroButton.setOnClickListener(this::onAboutClick);
        binding.infoRow.setOnClickListener(this::onShareClick);
        binding.actionRow.setOnClickListener(this::onActionRowClick);
        binding.toolbarBinding.imageViewG.setOnClickListener(this::onBackClick);
        binding.toolbarBinding.textViewW.setOnClickListener(this::showThemePanel);
        binding.avatarImage.setOnClickListener(this::hideCmdPanel);
        binding.shareIcon.setOnClickListener(this::showMessagePopup);
        binding.marqueeView.setOnClickListener(this::showMessageLayer);
        // Toggles the gift marquee and flips the arrow icon. onGiveListLoaded reads the same flag
        // after each reload.
        binding.emptyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuExpanded = !menuExpanded;
                if (menuExpanded) {
                    binding.marqueeView.setVisibility(View.VISIBLE);
                    binding.emptyIcon.setImageResource(R.drawable.icon_down1);
                } else {
                    binding.marqueeView.setVisibility(View.GONE);
                    binding.emptyIcon.setImageResource(R.drawable.icon_up1);
                }
            }
        });
        binding.toolbarBinding.linearLayoutL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.toolbarBinding.linearLayoutL.setVisibility(View.GONE);
                binding.toolbarBinding.recyclerViewN.setVisibility(View.VISIBLE);
                binding.toolbarBinding.relativeLayoutP.setVisibility(View.VISIBLE);
                rankExpanded = Boolean.TRUE;
            }
        });
        binding.toolbarBinding.relativeLayoutP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.toolbarBinding.linearLayoutL.setVisibility(View.VISIBLE);
                binding.toolbarBinding.recyclerViewN.setVisibility(View.GONE);
                binding.toolbarBinding.relativeLayoutP.setVisibility(View.GONE);
                rankExpanded = Boolean.FALSE;
            }
        });
    }

    /**
     * Handles every noneResultData reply: either a scene save (settingPending) or a placed good.
     * For a good, the flags set in onItemMoved choose the animation, tested in order: flower
     * chain, GIF chain, bianpao chain, else a plain "+ value" float. If both flowerPayFlag and
     * gifPlaying are set, the flower chain runs. Afterwards the gift list, user info, rank and
     * free count are reloaded, and both bus channels are notified.
     */
    private void onSacrificeResult(NoneResponse response) {
        if (settingPending) {
            ToastUtils2.showShort("设置成功");
            viewModel.loadMemorialDetail(memorialId);
            settingPending = false;
        } else {
            if (flowerPayFlag) {
                binding.headerLayout.setVisibility(View.INVISIBLE);
                binding.leftSacrificeView.setVisibility(View.GONE);
                // Each chain starts through goodsHandler after 100 ms instead of directly, so it
                // runs after this reply has been handled.
                goodsHandler.sendEmptyMessageDelayed(3, 100);
            } else if (gifPlaying) {
                binding.headerLayout.setVisibility(View.INVISIBLE);
                binding.leftSacrificeView.setVisibility(View.GONE);
                goodsHandler.sendEmptyMessageDelayed(7, 100);
            } else if (longLightFlag) {
                binding.headerLayout.setVisibility(View.INVISIBLE);
                binding.leftSacrificeView.setVisibility(View.GONE);
                goodsHandler.sendEmptyMessageDelayed(13, 100);
            } else {
                ToastUtils2.showShort("纪念成功");
                binding.commentRow.setVisibility(View.VISIBLE);
                // The plain float reads the good at selectedGoodsIndex and the price row at
                // priceIndex, both set by onItemMoved.
                binding.nameText.setText("+ " + goodsBean.page.list.get(selectedGoodsIndex).priceList.get(priceIndex).smokeValue);

                float startX = binding.commentRow.getX() - binding.toolbarBinding.linearLayoutK.getX();
                float width = binding.toolbarBinding.linearLayoutK.getMeasuredWidth();

                // Same target math as playWishAnimation: the row ends 30 px inside the right edge
                // of linearLayoutK.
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
                        viewModel.loadMemorialDetail(memorialId);
                        binding.commentRow.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        binding.commentRow.clearAnimation();
                        binding.commentRow.setVisibility(View.INVISIBLE);
                    }
                });
                binding.commentRow.startAnimation(animation);
                // Only this branch reloads the placed goods here. The animated branches restore
                // the slots through message 2 or leave them to later loads.
                viewModel.loadGoodsList(memorialId, 2);
            }
            viewModel.loadGiveList(memorialId, 2);
            viewModel.loadUserInfo(PreferencesUtils.getString2(this, "userid"));
            LiveDatabus.getInstance().with("userInfoRefresh").setValue(0);
            LiveDatabus.getInstance().with("memorialRefresh").setValue(1);
            viewModel.loadGiveRank(memorialId);
            viewModel.loadFreeGoodsCount(memorialId);
        }
    }

    /**
     * Routes the pay dialog's choice. checkBoxId 1 picks Alipay and 2 picks WeChat, and useAlipay
     * records the choice for onPayInfoReceived. checkBoxFlag requests permanent membership: it
     * uses vipPriceId and is refused with a toast when the user already has it. Without that flag,
     * aBoolean true sends amounts to loadPayInfo or loadWxPayInfo, and false sends them to
     * createPayOrder or createPayOrderV2 for this hall. Any other checkBoxId does nothing.
     */
    private void onPayChosen(boolean aBoolean, int amounts, int checkBoxId, boolean checkBoxFlag) {
        // Stored before any branch, so payHandler's code 3 shows the toast that matches this
        // purchase.
        permanentPay = checkBoxFlag;
        if (aBoolean) {
            if (checkBoxId == 1) {
                useAlipay = true;
                if (checkBoxFlag) {
                    if (userInfo.permanentMemberStatus) {
                        ToastUtil.toastShortMessage("您已经是永久会员");
                    } else {
                        viewModel.walletViewModel.requestPayInfo(vipPriceId);
                    }
                } else {
                    viewModel.loadPayInfo(amounts);
                }

            } else if (checkBoxId == 2) {
                useAlipay = false;
                // payHandler is handed to WXPayEntryActivity before the WeChat order is requested.
                // Nothing in this class sends payHandler's code 2.
                WXPayEntryActivity.setPayHandler(payHandler);
                if (checkBoxFlag) {
                    if (userInfo.permanentMemberStatus) {
                        ToastUtil.toastShortMessage("您已经是永久会员");
                    } else {
                        viewModel.walletViewModel.requestWxPayInfo(vipPriceId);
                    }
                } else {
                    viewModel.loadWxPayInfo(amounts);
                }
            }
        } else {
            if (checkBoxId == 1) {
                useAlipay = true;
                if (checkBoxFlag) {
                    if (userInfo.permanentMemberStatus) {
                        ToastUtil.toastShortMessage("您已经是永久会员");
                    } else {
                        viewModel.walletViewModel.requestPayInfo(vipPriceId);
                    }
                } else {
                    viewModel.createPayOrder(memorialId, 1, amounts, 1);
                }

            } else if (checkBoxId == 2) {
                useAlipay = false;
                WXPayEntryActivity.setPayHandler(payHandler);
                if (checkBoxFlag) {
                    if (userInfo.permanentMemberStatus) {
                        ToastUtil.toastShortMessage("您已经是永久会员");
                    } else {
                        viewModel.walletViewModel.requestWxPayInfo(vipPriceId);
                    }
                } else {
                    viewModel.createPayOrderV2(memorialId, 1, amounts, 1);
                }
            }
        }
    }

    /**
     * Keeps the user for onPayChosen and onItemMoved. It also passes the membership status to
     * payDialog, which initPayment creates, and the wish balance to the sacrifice panel. A null
     * reply is ignored.
     */
    private void onUserInfoLoaded(UserInfoBean data) {
        if (data != null) {
            userInfo = data;
            payDialog.setAlreadyVip(data.permanentMemberStatus);
            binding.leftSacrificeView.setWishCount(data.wishCount);
        }
    }

    /**
     * Builds a WeChat PayReq from the server's order fields and sends it, recording outTradeNo so
     * payHandler can query the order later.
     */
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
     * Replaces the placed goods as a whole and redraws every slot. A null reply keeps the old
     * list.
     */
    private void onGoodsListLoaded(List<MemorialGoodsResp> list) {
        if (list != null) {
            goodsResps.clear();
            goodsResps.addAll(list);
            refreshGoodsDisplay();
        }
    }

    /**
     * Blocks until the Alipay app returns, so it runs only on the thread started by
     * onPayInfoReceived. The result map reaches payHandler as msg.obj.
     */
    private void runAlipay(PayInfoBean bean) {
        Map<String, String> result = new PayTask(this).payV2(bean.orderString, true);
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    /**
     * Keeps scenes that have a normal image for this hall's layout (single for type 1, double for
     * any other type) into themeItems, which bindThemeList shows in the picker. Unlike
     * showLightThemes, it does not require a lit image.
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
     * One PayInfoBean serves both methods: the Alipay branch passes orderString to a worker
     * thread, and the WeChat branch copies the order fields into a PayReq on the main thread.
     */
    private void onPayInfoReceived(PayInfoBean bean) {
        outTradeNo = bean.outTradeNo;
        if (useAlipay) {
            Runnable payRunnable = () -> runAlipay(bean);
            new Thread(payRunnable).start();
        } else {
            PayReq request = new PayReq();
            request.appId = bean.appid;
            request.partnerId = bean.partnerid;
            request.prepayId = bean.prepayid;
            // "Sign=WXPay" is the fixed package value WeChat Pay expects for app payments, so it
            // is not taken from the bean.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = bean.noncestr;
            request.timeStamp = bean.timestamp;
            request.sign = bean.sign;
            wxApi.sendReq(request);
        }
    }

    /**
     * Main-thread handler for payment outcomes. For code SDK_PAY_FLAG it wraps the Alipay map in
     * PayResult; a success status, like code 2, waits 1500 ms and then sends code 3. Code 3 shows
     * a toast, asks the server for the status of outTradeNo (answered on payResultData to
     * onPayResult) and reloads user info.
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
                    // permanentPay chooses between the membership toast and the plain success
                    // toast. Both cases still query the order.
                    if (permanentPay) {
                        ToastUtils2.showShort("您已成为我们的永久会员  获赠1000祝福");
                    } else {
                        ToastUtils2.showShort("支付成功");
                    }
                    viewModel.queryPayResult(outTradeNo);
                    viewModel.loadUserInfo(PreferencesUtils.getString2(CemeteryHomeActivity.this, "userid"));
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payStatus 0 shows a not-paid toast, 2 a failure toast and 3 a timeout toast. Status 1
     * dispatches on the order type: 1 goes to playWishAnimation, 3 to onRechargeSuccess, and any
     * other type does nothing. Unknown statuses and a null bean are ignored.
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

    /**
     * Replaced by every createWXAPI call. onPayInfoReceived's WeChat branch sends through
     * whichever instance was set last.
     */
    private IWXAPI wxApi;

    /**
     * Built by onRangeChanged from the chosen lamp's title and smokeValue, and shown by
     * playWishAnimation once payment is confirmed.
     */
    private String pendingToast = "";

    /**
     * Two-phase load on one LiveData. The first reply (loadMemorialGoods with 2, from loadData) is
     * searched for a tagsConfig entry with tagsId 1. If one is found, loadingGoods is set and that
     * tag's goods are requested. The second reply fills goodsList and the lamp view. If no entry
     * has tagsId 1, goodsList stays empty.
     */
    private void onGoodsConfigLoaded(MemorialGoodsRespBean data) {
        if (data != null) {
            String logInfo = "==========>" + loadingGoods;
            if (loadingGoods) {
                loadingGoods = false;
                goodsList.clear();
                goodsList.addAll(data.page.list);
                binding.cmdView.setCmdData(goodsList);
            } else {
                for (int s = 0; s < data.tagsConfig.size(); s++) {
                    int tagsId = data.tagsConfig.get(s).tagsId;
                    if (tagsId == 1) {
                        loadingGoods = true;
                        viewModel.loadMemorialGoods(tagsId, memorialId);
                        break;
                    }
                }
            }
        }
    }

    /**
     * True while the tag-1 goods request from onGoodsConfigLoaded is outstanding, so its reply is
     * taken as lamp goods rather than config.
     */
    private boolean loadingGoods;

    private void onAboutClick(View view) {
        new AboutCMDDialog(this).showAboutDialog(1);
    }

    /**
     * Placed goods with tagsId 1, in goodsResps order. It is rebuilt by refreshGoodsDisplay and by
     * the tag-1 preview, which read its last one or two entries.
     */
    private List<MemorialGoodsResp> flowerGoodsList = new ArrayList<>();

    /**
     * GIF loaded by the current flower round. playFlowerGifThen starts it once the scale animation
     * ends.
     */
    GifDrawable pendingGif = null;

    /**
     * End of the paid tag-13 path. It plays bianpao.gif once over backIcon with its sound and
     * pauses background music for the length of the GIF. It then restores the header and panel,
     * resumes music, and sends message 6 for the "+ value" float and the flag reset.
     */
    private void playBianpaoGif(boolean flag) {
        binding.backIcon.setVisibility(View.VISIBLE);
        Glide.with(this).asGif().load("file:///android_asset/bianpao.gif").addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // A loop count of 1 makes the GIF stop after one pass, which is what fires
                // onAnimationEnd below.
                resource.setLoopCount(1);
                setPlayWhenResumed(false);
                pauseMusic();
                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        // Releases the sound player used for the GIF before background music
                        // resumes.
                        MediaPlayerUtils.Companion.getInstance(CemeteryHomeActivity.this).onDestroy();
                        binding.backIcon.setVisibility(View.GONE);
                        binding.headerLayout.setVisibility(View.VISIBLE);
                        binding.leftSacrificeView.setVisibility(View.VISIBLE);
                        setPlayWhenResumed(true);
                        resumeMusic();
                        goodsHandler.sendEmptyMessageDelayed(6, 100);
                        // Unregistering stops this callback from firing again if the same drawable
                        // is started later.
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
        }).into(binding.backIcon);
    }

    /**
     * Wires the lamp view. Choosing a range opens payDialog for that price, closing restores the
     * main widgets, and tapping a lamp item previews the lit scene for 3000 ms.
     */
    private void setupCmdView() {
        binding.cmdView.setOnLeftLightClickListener(new CustomCemeteryCmdView.OnLeftLightClickListener() {
            @Override
            public void onItemSelected(int position) {
                binding.contentLayout.setVisibility(View.GONE);
            }
        });
        binding.cmdView.setOnViewClickListener(new RangeListener() {
            @Override
            public void onRangeChanged(int rangeTypeIndex, int currentRange) {
                // Both values come from goodsList, so this needs the second phase of
                // onGoodsConfigLoaded to have filled it.
                pendingToast = "点亮长明灯" + goodsList.get(rangeTypeIndex).priceList.get(currentRange).title + "  并获赠" + goodsList.get(rangeTypeIndex).priceList.get(currentRange).smokeValue + "祝福";

                selectedGoodsIndex = rangeTypeIndex;
                selectedPriceIndex = currentRange;

                // Purchase mode, as opposed to the recharge mode onItemMoved uses for a short
                // balance.
                payDialog.setRecharge(false);
                payDialog.setAmounts(rangeTypeIndex, goodsList.get(rangeTypeIndex).priceList.get(currentRange).id);
                payDialog.show(goodsList.get(rangeTypeIndex).priceList.get(currentRange).price);
            }

            @Override
            public void onRangeReset() {
                binding.cmdView.setVisibility(View.GONE);

                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.avatarImage.setVisibility(View.VISIBLE);
                binding.shareIcon.setVisibility(View.VISIBLE);
            }

            // Previews the lit inside scene when the hall is not already lit. Message 1, 3000 ms
            // later, loads the outside scene back into likeIcon.
            @Override
            public void onRangeItem(int position) {
                binding.cmdView.setVisibility(View.GONE);

                if (!memorialDetail.lightStatus) {
                    for (int i = 0; i < themeList.size(); i++) {
                        if (memorialDetail.insideThemeId == themeList.get(i).id) {
                            if (memorialDetail.type == 1) {
                                Glide.with(CemeteryHomeActivity.this)
                                        .load("https://" + themeList.get(i).singleLightImgUrl)
                                        .into(binding.likeIcon);
                            } else if (memorialDetail.type == 2) {
                                // Only the double-layout load applies glideOptions, so it loads at
                                // original size as RGB_565 with the loading placeholder.
                                Glide.with(CemeteryHomeActivity.this)
                                        .setDefaultRequestOptions(glideOptions)
                                        .load("https://" + themeList.get(i).doubleLightImgUrl)
                                        .into(binding.likeIcon);
                            }
                        }
                    }
                }

                goodsHandler.sendEmptyMessageDelayed(1, 3000);
            }
        });
    }

    /**
     * Fills the header and tombstone from a detail bean. Type 1 shows one person with a "立于" year
     * line and birth and death dates; type 2 shows two people with year ranges and two avatars. A
     * secondary head image also shows actionRow, whatever the type. The bean must be non-null.
     */
    private void bindMemorialInfo(MemorialDetailInfoRespBean bean) {

        if (bean.type == 1) {
            binding.toolbarBinding.textViewU.setVisibility(View.GONE);
        } else {
            binding.toolbarBinding.textViewU.setVisibility(View.VISIBLE);
        }
        binding.toolbarBinding.textViewT.setText(bean.primaryUserName);

        binding.toolbarBinding.textViewU.setText(TextUtils.isEmpty(bean.secondaryUserName) ? "" : bean.secondaryUserName);
        Glide.with(this)
                .load("https://" + bean.outsideImgUrl)
                .into(binding.likeIcon);

        // Grades 1 to 3 each pick a label and a badge. Any other grade leaves both as they were.
        int grade = bean.grade;
        switch (grade) {
            case 1:
                binding.toolbarBinding.textViewS.setText("初级");
                Glide.with(this).load(R.drawable.icon_cemetery_gradle_c).into(binding.toolbarBinding.imageViewE);
                break;

            case 2:
                binding.toolbarBinding.textViewS.setText("中级");
                Glide.with(this).load(R.drawable.icon_cemetery_gradle_z).into(binding.toolbarBinding.imageViewE);
                break;

            case 3:
                binding.toolbarBinding.textViewS.setText("高级");
                Glide.with(this).load(R.drawable.icon_cemetery_gradle_g).into(binding.toolbarBinding.imageViewE);
                break;
        }
        binding.toolbarBinding.linearLayoutI.setVisibility(View.GONE);

        binding.toolbarBinding.textViewV.setText("念想值" + bean.smokeValue);

        int type = bean.type;
        if (type == 1) {
            binding.countText.setVisibility(View.GONE);
            binding.sacrificeCountText.setVisibility(View.GONE);
            binding.candleCountText.setVisibility(View.VISIBLE);

            // createTime is formatted through ChineseTextUtils.formatYear, and an empty value
            // falls back to a fixed placeholder year text.
            if (!TextUtils.isEmpty(bean.createTime)) {
                String year = ChineseTextUtils.formatYear(bean.createTime);
                binding.candleCountText.setText("立于" + year);
            } else {
                binding.candleCountText.setText("立于XXXX年");
            }
            binding.titleText.setText(bean.primaryUserName);

            binding.flowerCountText.setText("生于" + ChineseTextUtils.formatDate(bean.primaryUserBirthDay));
            binding.epitaphText.setVisibility(View.VISIBLE);
            binding.likeCountText.setVisibility(View.GONE);

            binding.epitaphText.setText("卒于" + ChineseTextUtils.formatDate(bean.primaryUserDeathDay));
            // Both sexes show commentIcon with the same image URL; the two branches differ only in
            // the placeholder.
            if (bean.primaryUserSex == 1) {
                binding.commentIcon.setVisibility(View.VISIBLE);
                binding.favoriteIcon.setVisibility(View.GONE);
                Glide.with(this).load("https://" + bean.primaryUserHead).into(binding.commentIcon);
            } else {
                binding.commentIcon.setVisibility(View.VISIBLE);
                binding.favoriteIcon.setVisibility(View.GONE);
                Glide.with(this).load("https://" + bean.primaryUserHead).placeholder(R.mipmap.img_avatar_default_woman).into(binding.commentIcon);
            }

        } else if (type == 2) {
            binding.candleCountText.setVisibility(View.GONE);
            binding.actionRow.setVisibility(View.VISIBLE);
            // Each text is birth year, "|", then death year. The second text does the same for the
            // secondary person.
            binding.countText.setText(ChineseTextUtils.formatYear(bean.primaryUserBirthDay) + "|" + ChineseTextUtils.formatYear(bean.primaryUserDeathDay));

            binding.likeCountText.setText(ChineseTextUtils.formatYear(bean.secondaryUserBirthDay) + "|" + ChineseTextUtils.formatYear(bean.secondaryUserDeathDay));
            binding.titleText.setText(bean.primaryUserName);
            binding.subtitleText.setText(bean.secondaryUserName);
            binding.commentIcon.setVisibility(View.GONE);
            binding.favoriteIcon.setVisibility(View.VISIBLE);
            if (bean.primaryUserSex == 1) {
                Glide.with(this).load("https://" + bean.primaryUserHead).placeholder(R.mipmap.img_avatar_default_man).into(binding.favoriteIcon);
            } else {
                Glide.with(this).load("https://" + bean.primaryUserHead).placeholder(R.mipmap.img_avatar_default_woman).into(binding.favoriteIcon);
            }

            if (bean.secondaryUserSex == 1) {
                Glide.with(this).load("https://" + bean.secondaryUserHead).placeholder(R.mipmap.img_avatar_default_man).into(binding.moreIcon);
            } else {
                Glide.with(this).load("https://" + bean.secondaryUserHead).placeholder(R.mipmap.img_avatar_default_woman).into(binding.moreIcon);
            }
        }

        TextUtils.isEmpty(bean.homeMusicUrl);

        // Runs after the type branches, so a type-1 hall with a secondary head image still shows
        // actionRow and moreIcon.
        if (!TextUtils.isEmpty(bean.secondaryUserHead)) {
            binding.actionRow.setVisibility(View.VISIBLE);
            Glide.with(this).load("https://" + bean.secondaryUserHead).into(binding.moreIcon);
        }
    }

    private void onShareClick(View view) {
        showMemoryPicDialog();
    }

    private void onActionRowClick(View view) {
        showMemoryPicDialog();
    }

    /**
     * onTagClick calls this before loading the tab's page, so onGoodsLoaded rebinds the panel on
     * the new tab.
     */
    private void setCurrentGoodsIndex(int position) {
        currentGoodsIndex = position;
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Preview version of the bianpao GIF (bianpao2.gif). It pauses music, plays the GIF once, then
     * restores the header, panel and music. Unlike playBianpaoGif, it sends no message afterwards,
     * and the caller's 3000 ms message 2 restores the slots.
     */
    private void showBianPao(boolean flag) {
        System.out.println("showBianPao： " + flag);
        binding.backIcon.setVisibility(View.VISIBLE);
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
                        binding.backIcon.setVisibility(View.GONE);
                        binding.headerLayout.setVisibility(View.VISIBLE);
                        binding.leftSacrificeView.setVisibility(View.VISIBLE);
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
        }).into(binding.backIcon);
    }

    private void showThemePanel(View view) {
        binding.themeView.setVisibility(View.VISIBLE);
    }

    private List<MemorialThemeItemBean> themeItems;
    private List<MemorialGiveListRespItemBean> giveList;

    /**
     * One round of the flower chain. It shows imgUrl02 on bannerImage, starts loading imgUrl03 as
     * a single-loop GIF into the hidden bannerIcon, and scales imgUrl04 on closeIcon. When the
     * scale ends, playFlowerGifThen swaps to the GIF and sends message index at its end. Messages
     * 3, 4 and 5 call this with 4, 5 and 6, so a paid flower plays three rounds before message 6
     * finishes.
     */
    private void playFlowerAnimation(int index) {

        Glide.with(this).load("https://" + goodsBean.page.list.get(flowerGoodsIndex).imgUrl02).into(binding.bannerImage);

        Glide.with(this).asGif().load("https://" + goodsBean.page.list.get(flowerGoodsIndex).imgUrl03).addListener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // The GIF loads while the scale runs. Returning false still lets Glide put it into
                // bannerIcon, and pendingGif keeps it for playFlowerGifThen.
                pendingGif = resource;
                resource.setLoopCount(1);

                return false;
            }
        }).into(binding.bannerIcon);
        Glide.with(this).load("https://" + goodsBean.page.list.get(flowerGoodsIndex).imgUrl04).into(binding.closeIcon);

        binding.bannerImage.setVisibility(View.VISIBLE);
        binding.bannerIcon.setVisibility(View.GONE);
        binding.closeIcon.setVisibility(View.VISIBLE);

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
                binding.closeIcon.clearAnimation();
                binding.closeIcon.invalidate();
                binding.closeIcon.setVisibility(View.GONE);

                playFlowerGifThen(index);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        binding.closeIcon.startAnimation(scale);
    }

    /**
     * Opens the long-light history dialog, created once and reused. It attaches the list observer
     * and requests the items. The dialog's light action opens the lamp view and hides the floating
     * icons.
     */
    private void showLongLightHistory() {
        // Removing before observing means repeated opens do not register the same observer twice.
        // The dismiss listener removes it again.
        viewModel.longLightListData.removeObserver(longLightObserver);

        if (longLightDialog == null) {
            longLightDialog = new LongLightHistoryDialog(this);
        }

        longLightDialog.setLightListener(new LongLightHistoryDialog.LightClickListener() {
            @Override
            public void onLight() {
                binding.cmdView.setVisibility(View.VISIBLE);
                binding.avatarImage.setVisibility(View.GONE);
                binding.shareIcon.setVisibility(View.GONE);
            }
        });
        longLightDialog.setDismissListener(new LongLightHistoryDialog.DismissListener() {
            @Override
            public void onDismiss() {
                viewModel.longLightListData.removeObserver(longLightObserver);
            }
        });
        longLightDialog.show2();
        // Observing after show2 means setHistoryList always reaches a dialog that exists. LiveData
        // also replays the last list at once.
        viewModel.longLightListData.observe(this, longLightObserver);
        viewModel.loadLongLightItems(memorialId, 0);
    }

    /**
     * Opens the sacrifice panel by hiding the main content and floating icons. onReset in
     * bindSacrificeGoods reverses this.
     */
    private void hideCmdPanel(View view) {
        binding.contentLayout.setVisibility(View.GONE);
        binding.avatarImage.setVisibility(View.GONE);
        binding.shareIcon.setVisibility(View.GONE);
        binding.leftSacrificeView.setVisibility(View.VISIBLE);
    }

    /**
     * Held in a field so the same instance can be removed in showLongLightHistory and on dismiss.
     */
    private final Observer<List<LongLightItem>> longLightObserver = new Observer<List<LongLightItem>>() {
        @Override
        public void onChanged(List<LongLightItem> list) {
            longLightDialog.setHistoryList(list);
        }
    };

    private ShowMemoryPicDialog memoryPicDialog;

    /**
     * The dialog is created once and gets the current memorialDetail before each showing, so it
     * reflects the latest detail load.
     */
    private void showMemoryPicDialog() {
        if (memoryPicDialog == null) {
            memoryPicDialog = new ShowMemoryPicDialog(this);
        }
        memoryPicDialog.setMemorial(memorialDetail);
        memoryPicDialog.show3();
    }

    /**
     * Plays the selected good's imgUrl02 as a single-loop GIF on copyIcon. It is started
     * explicitly once ready, and at its end fadeOutLongLight hides it and sends message 8.
     */
    private void playIncenseGif() {
        binding.copyIcon.setVisibility(View.VISIBLE);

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

                resource.start();
                return false;
            }
        }).into(binding.copyIcon);
    }

    /**
     * Opens the soft keyboard when the message field gains focus. The delayed requestFocus in
     * showMessagePopup triggers this.
     */
    private void onEditFocusChange(EditText editText, View view, boolean hasFocus) {
        if (hasFocus) {
            KeyboardUtils.showSoftInput(editText, context);
        }
    }

    /**
     * Swaps the static banner for the GIF and sends message index when the GIF ends. If pendingGif
     * is still null at this point, no message is sent and the chain goes no further.
     */
    private void playFlowerGifThen(int index) {
        binding.bannerIcon.setVisibility(View.VISIBLE);
        binding.bannerImage.setVisibility(View.GONE);
        if (pendingGif != null) {
            pendingGif.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    super.onAnimationEnd(drawable);
                    pendingGif.unregisterAnimationCallback(this);
                    goodsHandler.sendEmptyMessageDelayed(index, 0);
                }
            });
            pendingGif.start();
        }
    }

    /**
     * Second part of setup, called at the end of initView. It creates themeList and goodsList,
     * configures glideOptions and the lamp view, watches lamp counts, and starts the two-phase
     * goods load described at onGoodsConfigLoaded.
     */
    private void loadData() {
        super.initData();

        themeList = new ArrayList<>();
        goodsList = new ArrayList<>();

        binding.cmdView.setPreviewLight(false);
        // Integer.MIN_VALUE is Glide's original-size value. RGB_565 uses 2 bytes per pixel instead
        // of 4: a 1080 x 1920 scene takes about 4.1 MB instead of 8.3 MB.
        glideOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.mipmap.icon_loading)
                .error(R.drawable.bg_white);
        setupCmdView();

        // Tapping the content area opens the long-light history.
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLongLightHistory();
            }
        });

        // Maps each lamp kind's goodsId (1 to 4) to its animated icon and count text. Only kinds
        // with an onCount above 0 are updated, so a kind at 0 keeps whatever it showed before. An
        // empty or null list changes nothing.
        viewModel.longLightCountData.observe(this, new Observer<LongLightCountInfo>() {
            @Override
            public void onChanged(LongLightCountInfo longLightCountInfo) {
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
                                targetView = binding.navBackIcon;
                                binding.dateText.setText(String.valueOf(onCount));
                            } else if (goodsId == 2) {
                                imageResourceId = R.drawable.icon_cmd_pingan_gif;
                                binding.descriptionText.setText(String.valueOf(onCount));
                                targetView = binding.navMoreIcon;
                            } else if (goodsId == 3) {
                                imageResourceId = R.drawable.icon_cmd_rhfg_gif;
                                binding.footerText.setText(String.valueOf(onCount));
                                targetView = binding.navShareIcon;
                            } else if (goodsId == 4) {
                                imageResourceId = R.drawable.icon_cmd_zcjb_gif;
                                binding.timeText.setText(String.valueOf(onCount));
                                targetView = binding.profileAvatar;
                            }
                            // An unknown goodsId leaves imageResourceId at 0 and targetView null,
                            // so nothing is loaded.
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
        viewModel.loadLongLightCount(memorialId);
        viewModel.loadMemorialTheme();
        viewModel.memorialGoodsData.observe(this, new Observer<MemorialGoodsRespBean>() {
            @Override
            public void onChanged(MemorialGoodsRespBean memorialGoodsRespBean) {
                onGoodsConfigLoaded(memorialGoodsRespBean);
            }
        });
        // First phase of the goods load; its reply goes to onGoodsConfigLoaded with loadingGoods
        // false.
        viewModel.loadMemorialGoods(2, memorialId);
    }

    /**
     * Lamp goods from the second phase of onGoodsConfigLoaded. The lamp view, pendingToast and
     * playWishAnimation index into it.
     */
    private List<MemorialGoodsRespItemBean> goodsList;

    /**
     * Opens a bottom popup for leaving a message of up to 100 characters. Submitting sends the
     * text through sendGift, and the reply reaches onSendSuccess. Dismissing the popup or pressing
     * back also closes the keyboard.
     */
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
                // Past 100 characters, the character before the cursor (plus any selection) is
                // deleted and the cursor is put back. Example: typing a 101st character at the end
                // gives cursor 101, deletes range 100 to 101 and leaves 100 characters.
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
        // The popup spans the full width and wraps its height, and is anchored to the bottom of
        // the window.
        PopupWindow win = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        win.setFocusable(true);
        win.setOutsideTouchable(true);
        // A background drawable is set so that, together with outside-touchable, touches outside
        // the popup dismiss it.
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
        // The layout is made focusable above, so it receives the back key and dismisses the popup
        // instead of finishing the activity.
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
                // Empty text shows a toast and keeps the popup open. Otherwise the keyboard is
                // hidden and the popup dismissed before sending, and the field is cleared for the
                // next use.
                if (!TextUtils.isEmpty(submitCount)) {
                    KeyboardUtils.hideSoftInput(editText, context);
                    win.dismiss();
                    viewModel.sendGift(memorialId, editText.getText().toString());
                    editText.setText("");
                } else {
                    ToastUtil.toastShortMessage("留言内容不能为空");
                }
            }
        });
        win.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // Focus is requested 100 ms after showing, once the popup is attached, so the focus
        // listener can open the keyboard.
        new Handler().postDelayed(() -> {
            editText.requestFocus();
        }, 100);
    }

    /**
     * Opens the history overlay on its message tab. The overlay root's click listener or the
     * view's close listener hides it again.
     */
    private void showMessageLayer(View view) {
        binding.emptyStateBinding.getRoot().setVisibility(View.VISIBLE);
        binding.sacrificeHistoryView.setShowMessage();
    }

    /**
     * Toggles background music and the rotating toolbar icon together.
     * BaseActivity.playWhenResumed is the shared state that onResume also reads.
     */
    private void toggleMusic(View view) {
        if (BaseActivity.playWhenResumed) {
            setPlayWhenResumed(false);
            pauseMusic();
            binding.toolbarBinding.imageViewF.clearAnimation();
            binding.toolbarBinding.imageViewF.setImageDrawable(getResources().getDrawable(R.drawable.icon_cemetery_music_close));
        } else {
            setPlayWhenResumed(true);
            resumeMusic();
            binding.toolbarBinding.imageViewF.startAnimation(rotateAnimation);
            binding.toolbarBinding.imageViewF.setImageDrawable(getResources().getDrawable(R.drawable.icon_cemetery_music));
        }
    }

    /**
     * Stores the gift list and, when it is non-empty, feeds both the marquee and the history view
     * and shows the marquee or its collapsed arrow according to menuExpanded. An empty list leaves
     * the marquee as it was.
     */
    private void onGiveListLoaded(MemorialGiveListRespBean bean) {
        if (bean != null) {
            giveList.clear();
            giveList.addAll(bean.list);

            if (bean.list.size() > 0) {
                if (menuExpanded) {
                    binding.marqueeView.setVisibility(View.VISIBLE);
                    binding.emptyIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.marqueeView.setVisibility(View.GONE);
                    binding.emptyIcon.setVisibility(View.VISIBLE);
                    binding.emptyIcon.setImageResource(R.drawable.icon_up1);
                }

                binding.marqueeView.setData(giveList);
                binding.sacrificeHistoryView.setData(giveList);
                viewModel.loadGivingAnalysis(memorialId);
                // Replaced by onMessageListLoaded's listener when messages load, and both only
                // hide the overlay root.
                binding.sacrificeHistoryView.setCloseListener(this::hideOverlayAgain);
            }
        }
    }

    private void hideOverlayAgain() {
        binding.emptyStateBinding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Mirrors the messages into viewModel.itemList and the history view. The overlay opens on the
     * message tab only when messageShowPending was set by a successful send; the flag is cleared
     * either way.
     */
    private void onMessageListLoaded(MemorialMessageRespBean bean) {
        if (bean != null) {

            viewModel.itemList.clear();
            viewModel.itemList.addAll(bean.list);
            binding.sacrificeHistoryView.setMessageData(bean.list);
            if (messageShowPending) {
                binding.emptyStateBinding.getRoot().setVisibility(View.VISIBLE);
                binding.sacrificeHistoryView.setShowMessage();
            }
            messageShowPending = false;

            binding.sacrificeHistoryView.setCloseListener(this::hideMessageOverlay);
        }
    }

    private void hideMessageOverlay() {
        binding.emptyStateBinding.getRoot().setVisibility(View.GONE);
    }

    /**
     * The fullscreen flag is set here, before the returned layout is inflated, so the first frame
     * is already fullscreen.
     */
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_cemetery_home;
    }

    /**
     * Main-thread sequencer for animation steps. Codes: 1 restores the outside scene, 2 redraws
     * slots and shows panels, 3 to 5 run flower rounds, 6 ends a chain with the "+ value" float, 7
     * starts the GIF, 8 ends the GIF chain, and 13 starts the bianpao GIF. Any other code does
     * nothing.
     */
    private Handler goodsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent 3000 ms after onRangeItem's lit preview, to bring back the saved outside
                // scene.
                case 1:
                    Glide.with(CemeteryHomeActivity.this).load("https://" + memorialDetail.outsideImgUrl).into(binding.likeIcon);
                    break;

                // Restore after a preview or the tag-2 scale. The slots are redrawn from
                // goodsResps, so preview images are replaced by what is actually placed.
                case 2:
                    refreshGoodsDisplay();
                    binding.headerLayout.setVisibility(View.VISIBLE);
                    binding.leftSacrificeView.setVisibility(View.VISIBLE);
                    break;

                // Flower rounds: each passes the next code to playFlowerAnimation, which sends it
                // when its GIF ends. Three rounds run (3, 4, 5) before code 6.
                case 3:
                    playFlowerAnimation(4);
                    break;

                case 4:
                    playFlowerAnimation(5);
                    break;
                case 5:
                    playFlowerAnimation(6);
                    break;

                // Shared ending for the flower and bianpao chains. It brings back the header and
                // panel, hides the banner and GIF views, and floats the "+ value" row with the
                // same target math as playWishAnimation.
                case 6:
                    binding.headerLayout.setVisibility(View.VISIBLE);
                    binding.leftSacrificeView.setVisibility(View.VISIBLE);

                    binding.bannerImage.setVisibility(View.GONE);
                    binding.bannerIcon.setVisibility(View.GONE);
                    binding.backIcon.setVisibility(View.GONE);
                    binding.commentRow.setVisibility(View.VISIBLE);

                    // The flower chain leaves a valid row here. After a previous code 6 has set it
                    // to -1, the bianpao chain keeps the old text.
                    if (flowerGoodsIndex > -1) {
                        binding.nameText.setText("+ " + goodsBean.page.list.get(flowerGoodsIndex).priceList.get(0).smokeValue);
                    }

                    float startX = binding.commentRow.getX() - binding.toolbarBinding.linearLayoutK.getX();
                    float width = binding.toolbarBinding.linearLayoutK.getMeasuredWidth();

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
                            viewModel.loadMemorialDetail(memorialId);
                            binding.commentRow.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                            binding.commentRow.clearAnimation();
                            binding.commentRow.setVisibility(View.INVISIBLE);
                        }
                    });
                    binding.commentRow.startAnimation(animation);

                    // Clearing these makes the next onSacrificeResult start no chain unless
                    // onItemMoved sets a flag again.
                    flowerPayFlag = false;
                    longLightFlag = false;
                    lightGoodsIndex = -1;
                    flowerGoodsIndex = -1;
                    break;

                case 7:
                    playIncenseGif();
                    break;

                case 8:
                    binding.headerLayout.setVisibility(View.VISIBLE);
                    binding.leftSacrificeView.setVisibility(View.VISIBLE);

                    binding.copyIcon.setVisibility(View.GONE);
                    gifPlaying = false;
                    break;

                case 13:
                    playBianpaoGif(false);
                    break;
            }
        }
    };

    /**
     * Number of flower bundles drawn by the last refreshGoodsDisplay. The tag-7 preview uses it as
     * the next free slot pair, and hideUnusedItems uses it to hide the pairs past it.
     */
    private int flowerPreviewIndex = 0;
    /**
     * Number of offerings drawn by the last refresh, used the same way for the offering slot row.
     */
    private int offeringPreviewIndex = 0;

    // Shows the goods placed on the memorial, then hides the slots left empty
    public void refreshGoodsDisplay() {
        // Markers and counters go back to their empty values first, so each pass rebuilds slot
        // state from goodsResps alone and hideUnusedItems can trust them.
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
        binding.bannerImage.setVisibility(View.GONE);
        binding.bannerIcon.setVisibility(View.GONE);
        // flowerGoodsList is built before the main loop, so the tag-1 case can see every placed
        // flower, including ones later in goodsResps.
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
                    // Slot choice for tag-1 flowers. With two or more placed, the last one goes on
                    // badgeIcon and tagIcon and the second-to-last on rewardIcon and giftIcon.
                    // With one placed, it goes on badgeIcon and tagIcon, and reward and gift are
                    // hidden unless flowerFirstTime is set.
                    case 1:
                        flowerTagId = bean.tagsId;
                        if (flowerCount > 1) {
                            flowerCount = 0;
                            flowerFirstTime = true;
                        }
                        // With three placed flowers this runs three times and draws the same last
                        // two each time, so only the two most recent are ever shown.
                        if (flowerGoodsList.size() >= 2) {
                            MemorialGoodsResp firstFlower = flowerGoodsList.get(flowerGoodsList.size() - 1);
                            MemorialGoodsResp secondFlower = flowerGoodsList.get(flowerGoodsList.size() - 2);
                            binding.badgeIcon.setVisibility(View.VISIBLE);
                            binding.tagIcon.setVisibility(View.VISIBLE);

                            binding.rewardIcon.setVisibility(View.VISIBLE);
                            binding.giftIcon.setVisibility(View.VISIBLE);

                            Glide.with(this).load("https://" + firstFlower.goods.imgUrl02).into(binding.badgeIcon);
                            Glide.with(this).load("https://" + firstFlower.goods.imgUrl02).into(binding.tagIcon);

                            Glide.with(this).load("https://" + secondFlower.goods.imgUrl02).into(binding.rewardIcon);
                            Glide.with(this).load("https://" + secondFlower.goods.imgUrl02).into(binding.giftIcon);
                        } else if (flowerCount == 0) {
                            binding.badgeIcon.setVisibility(View.VISIBLE);
                            binding.tagIcon.setVisibility(View.VISIBLE);
                            if (!flowerFirstTime) {
                                flowerFirstTime = false;
                                binding.rewardIcon.setVisibility(View.INVISIBLE);
                                binding.giftIcon.setVisibility(View.INVISIBLE);
                            }
                            Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.badgeIcon);
                            Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.tagIcon);
                        } else {
                            binding.rewardIcon.setVisibility(View.VISIBLE);
                            binding.giftIcon.setVisibility(View.VISIBLE);
                            Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.rewardIcon);
                            Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.giftIcon);
                        }

                        flowerCount++;
                        break;
                    case 3:
                        contactTag = bean.tagsId;
                        binding.footerRow.setVisibility(View.VISIBLE);
                        Glide.with(this).load("https://" + bean.goods.imgUrl04).into(binding.phoneIcon);
                        binding.phoneIcon.setImageAlpha(190);

                        Glide.with(this).load("https://" + bean.goods.imgUrl03).into(binding.mailIcon);
                        Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.linkIcon);
                        break;
                    case 4:
                        incenseTagFlag = bean.tagsId;
                        binding.bottomFrame.setVisibility(View.VISIBLE);

                        Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.pauseIcon);

                        Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.flowerIcon);
                        break;
                    // Tag 5 and tag 11 both set incenseSetTag, so hideUnusedItems treats either
                    // one as enough to keep mapIcon's group.
                    case 5: {
                        incenseSetTag = bean.tagsId;

                        String logMsg = "==当前设置烟==>" + incenseSetTag;
                        binding.mapIcon.setVisibility(View.VISIBLE);
                        binding.topFrame.setVisibility(View.VISIBLE);

                        Glide.with(this).load("https://" + bean.goods.imgUrl03).into(binding.mapIcon);
                        break;
                    }
                    case 6: {
                        wineTag = bean.tagsId;

                        String logInfo = "==当前设置酒==>" + wineTag;

                        binding.topFrame.setVisibility(View.VISIBLE);
                        binding.playIcon.setVisibility(View.VISIBLE);

                        Glide.with(this).load("https://" + bean.goods.imgUrl03).into(binding.playIcon);
                        break;
                    }
                    // Flowers fill slot pairs 0, 1 and 2 in goodsResps order. The index counts
                    // drawn bundles; a fourth bundle wraps back to pair 0 and sets flowerLooped.
                    case 7: {
                        flowerSetTag = bean.tagsId;
                        String debugMsg = "==当前设置鲜花数据Index==>" + flowerPreviewIndex;

                        if (flowerPreviewIndex > 2) {
                            flowerPreviewIndex = 0;
                            flowerLooped = true;
                        }
                        switch (flowerPreviewIndex) {
                            case 0:
                                binding.rankIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.rankIcon);
                                binding.walletIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.walletIcon);
                                break;
                            case 1:
                                binding.homeIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.homeIcon);
                                binding.visitIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.visitIcon);
                                break;
                            case 2:
                                binding.searchIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.searchIcon);
                                binding.messageIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.messageIcon);
                                break;
                        }
                        flowerPreviewIndex++;
                        break;
                    }
                    // Offerings fill the slot row in goodsResps order. Example: three offerings
                    // draw candle, bell and pin, leaving offeringPreviewIndex at 3 for
                    // hideUnusedItems and the next preview.
                    case 8:
                    case 9:
                    case 10: {
                        offeringSetTag = bean.tagsId;
                        String debugMsg = "==当前设置供品数据Index==>" + offeringPreviewIndex;

                        if (offeringPreviewIndex > 15) {
                            offeringPreviewIndex = 0;
                            offeringLooped = true;
                        }
                        switch (offeringPreviewIndex) {
                            case 0:
                                binding.candleIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.candleIcon);
                                break;
                            case 1:
                                binding.bellIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.bellIcon);
                                break;
                            case 2:
                                binding.pinIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.pinIcon);
                                break;
                            case 3:
                                binding.helpIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.helpIcon);
                                break;
                            case 4:
                                binding.settingsIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.settingsIcon);
                                break;
                            case 5:
                                binding.incenseIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.incenseIcon);
                                break;
                            case 6:
                                binding.cameraIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.cameraIcon);
                                break;
                            case 7:
                                binding.penIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.penIcon);
                                break;
                            case 8:
                                binding.offeringIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.offeringIcon);
                                break;
                            case 9:
                                binding.wreathIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.wreathIcon);
                                break;
                            case 10:
                                binding.sunIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.sunIcon);
                                break;
                            case 11:
                                binding.lotusIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.lotusIcon);
                                break;
                            case 12:
                                binding.inviteIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.inviteIcon);
                                break;
                            case 13:
                                binding.musicIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.musicIcon);
                                break;
                            case 14:
                                binding.ribbonIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.ribbonIcon);
                                break;
                            case 15:
                                binding.cloudIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.cloudIcon);
                                break;
                            case 16:
                                binding.starIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.starIcon);
                                break;
                            case 17:
                                binding.moonIcon.setVisibility(View.VISIBLE);
                                Glide.with(this).load("https://" + bean.goods.imgUrl02).into(binding.moonIcon);
                                break;
                        }
                        offeringPreviewIndex++;
                        break;
                    }
                    case 11: {
                        incenseSetTag = bean.tagsId;
                        String debugMsg = "==当前设置烟==>" + incenseSetTag;
                        binding.clockIcon.setVisibility(View.VISIBLE);
                        binding.topFrame.setVisibility(View.VISIBLE);

                        Glide.with(this).load("https://" + bean.goods.imgUrl03).into(binding.clockIcon);
                        break;
                    }
                }
            }
        }
        // Hiding runs after drawing, so each slot still visible from an earlier pass but not
        // redrawn in this one is hidden.
        hideUnusedItems();
    }

    /**
     * Hides slot groups that the last refreshGoodsDisplay pass did not fill. A negative marker
     * hides a whole group. A set marker with an unwrapped counter hides only the slots at and
     * after the counter, so visible slots match the count drawn.
     */
    private void hideUnusedItems() {
        if (flowerTagId < 0) {
            binding.rewardIcon.setVisibility(View.INVISIBLE);
            binding.giftIcon.setVisibility(View.INVISIBLE);
            binding.badgeIcon.setVisibility(View.INVISIBLE);
            binding.tagIcon.setVisibility(View.INVISIBLE);
        }
        if (contactTag < 0) {
            binding.footerRow.setVisibility(View.INVISIBLE);
        }
        if (incenseTagFlag < 0) {
            binding.bottomFrame.setVisibility(View.INVISIBLE);
        }

        String logMsg = "==当前设置烟酒==>" + wineTag + "  烟ID:" + incenseSetTag;
        // topFrame holds both the smoke and wine slots. It is hidden only when neither is placed;
        // otherwise only the missing one is hidden.
        if (incenseSetTag < 0 && wineTag < 0) {
            binding.topFrame.setVisibility(View.INVISIBLE);
            binding.playIcon.setVisibility(View.INVISIBLE);
            binding.mapIcon.setVisibility(View.INVISIBLE);
            binding.clockIcon.setVisibility(View.INVISIBLE);
        } else {
            if (incenseSetTag < 0) {
                binding.mapIcon.setVisibility(View.INVISIBLE);
            }
            if (wineTag < 0) {
                binding.playIcon.setVisibility(View.INVISIBLE);
            }
        }

        if (flowerSetTag < 0) {
            binding.searchIcon.setVisibility(View.INVISIBLE);
            binding.homeIcon.setVisibility(View.INVISIBLE);
            binding.rankIcon.setVisibility(View.INVISIBLE);
            binding.messageIcon.setVisibility(View.INVISIBLE);
            binding.visitIcon.setVisibility(View.INVISIBLE);
            binding.walletIcon.setVisibility(View.INVISIBLE);
        } else if (!flowerLooped) {
            flowerLooped = false;
            switch (flowerPreviewIndex) {
                case 1:
                    binding.homeIcon.setVisibility(View.INVISIBLE);
                    binding.searchIcon.setVisibility(View.INVISIBLE);
                    binding.messageIcon.setVisibility(View.INVISIBLE);
                    binding.visitIcon.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    binding.searchIcon.setVisibility(View.INVISIBLE);
                    binding.messageIcon.setVisibility(View.INVISIBLE);
                    break;
            }
        }

        if (offeringSetTag < 0) {
            binding.candleIcon.setVisibility(View.INVISIBLE);
            binding.bellIcon.setVisibility(View.INVISIBLE);
            binding.pinIcon.setVisibility(View.INVISIBLE);
            binding.cameraIcon.setVisibility(View.INVISIBLE);
            binding.penIcon.setVisibility(View.INVISIBLE);
            binding.inviteIcon.setVisibility(View.INVISIBLE);
            binding.musicIcon.setVisibility(View.INVISIBLE);
            binding.helpIcon.setVisibility(View.INVISIBLE);
            binding.settingsIcon.setVisibility(View.INVISIBLE);
            binding.incenseIcon.setVisibility(View.INVISIBLE);
            binding.offeringIcon.setVisibility(View.INVISIBLE);
            binding.wreathIcon.setVisibility(View.INVISIBLE);
            binding.ribbonIcon.setVisibility(View.INVISIBLE);
            binding.cloudIcon.setVisibility(View.INVISIBLE);
            binding.starIcon.setVisibility(View.INVISIBLE);
            binding.sunIcon.setVisibility(View.INVISIBLE);
            binding.moonIcon.setVisibility(View.INVISIBLE);
            binding.lotusIcon.setVisibility(View.INVISIBLE);
        } else if (!offeringLooped) {
            offeringLooped = false;
            switch (offeringPreviewIndex) {
                case 1:
                    binding.bellIcon.setVisibility(View.INVISIBLE);
                    binding.pinIcon.setVisibility(View.INVISIBLE);
                    binding.cameraIcon.setVisibility(View.INVISIBLE);
                    binding.penIcon.setVisibility(View.INVISIBLE);
                    binding.inviteIcon.setVisibility(View.INVISIBLE);
                    binding.musicIcon.setVisibility(View.INVISIBLE);
                    binding.helpIcon.setVisibility(View.INVISIBLE);
                    binding.settingsIcon.setVisibility(View.INVISIBLE);
                    binding.incenseIcon.setVisibility(View.INVISIBLE);
                    binding.offeringIcon.setVisibility(View.INVISIBLE);
                    binding.wreathIcon.setVisibility(View.INVISIBLE);
                    binding.ribbonIcon.setVisibility(View.INVISIBLE);
                    binding.cloudIcon.setVisibility(View.INVISIBLE);
                    binding.starIcon.setVisibility(View.INVISIBLE);
                    binding.sunIcon.setVisibility(View.INVISIBLE);
                    binding.moonIcon.setVisibility(View.INVISIBLE);
                    binding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    binding.pinIcon.setVisibility(View.INVISIBLE);
                    binding.cameraIcon.setVisibility(View.INVISIBLE);
                    binding.penIcon.setVisibility(View.INVISIBLE);
                    binding.inviteIcon.setVisibility(View.INVISIBLE);
                    binding.musicIcon.setVisibility(View.INVISIBLE);
                    binding.helpIcon.setVisibility(View.INVISIBLE);
                    binding.settingsIcon.setVisibility(View.INVISIBLE);
                    binding.incenseIcon.setVisibility(View.INVISIBLE);
                    binding.offeringIcon.setVisibility(View.INVISIBLE);
                    binding.wreathIcon.setVisibility(View.INVISIBLE);
                    binding.ribbonIcon.setVisibility(View.INVISIBLE);
                    binding.cloudIcon.setVisibility(View.INVISIBLE);
                    binding.starIcon.setVisibility(View.INVISIBLE);
                    binding.sunIcon.setVisibility(View.INVISIBLE);
                    binding.moonIcon.setVisibility(View.INVISIBLE);
                    binding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    binding.cameraIcon.setVisibility(View.INVISIBLE);
                    binding.penIcon.setVisibility(View.INVISIBLE);
                    binding.inviteIcon.setVisibility(View.INVISIBLE);
                    binding.musicIcon.setVisibility(View.INVISIBLE);
                    binding.helpIcon.setVisibility(View.INVISIBLE);
                    binding.settingsIcon.setVisibility(View.INVISIBLE);
                    binding.incenseIcon.setVisibility(View.INVISIBLE);
                    binding.offeringIcon.setVisibility(View.INVISIBLE);
                    binding.wreathIcon.setVisibility(View.INVISIBLE);
                    binding.ribbonIcon.setVisibility(View.INVISIBLE);
                    binding.cloudIcon.setVisibility(View.INVISIBLE);
                    binding.starIcon.setVisibility(View.INVISIBLE);
                    binding.sunIcon.setVisibility(View.INVISIBLE);
                    binding.moonIcon.setVisibility(View.INVISIBLE);
                    binding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    binding.cameraIcon.setVisibility(View.INVISIBLE);
                    binding.penIcon.setVisibility(View.INVISIBLE);
                    binding.inviteIcon.setVisibility(View.INVISIBLE);
                    binding.musicIcon.setVisibility(View.INVISIBLE);
                    binding.settingsIcon.setVisibility(View.INVISIBLE);
                    binding.incenseIcon.setVisibility(View.INVISIBLE);
                    binding.offeringIcon.setVisibility(View.INVISIBLE);
                    binding.wreathIcon.setVisibility(View.INVISIBLE);
                    binding.ribbonIcon.setVisibility(View.INVISIBLE);
                    binding.cloudIcon.setVisibility(View.INVISIBLE);
                    binding.starIcon.setVisibility(View.INVISIBLE);
                    binding.sunIcon.setVisibility(View.INVISIBLE);
                    binding.moonIcon.setVisibility(View.INVISIBLE);
                    binding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 5:
                    binding.cameraIcon.setVisibility(View.INVISIBLE);
                    binding.penIcon.setVisibility(View.INVISIBLE);
                    binding.inviteIcon.setVisibility(View.INVISIBLE);
                    binding.musicIcon.setVisibility(View.INVISIBLE);
                    binding.incenseIcon.setVisibility(View.INVISIBLE);
                    binding.offeringIcon.setVisibility(View.INVISIBLE);
                    binding.wreathIcon.setVisibility(View.INVISIBLE);
                    binding.ribbonIcon.setVisibility(View.INVISIBLE);
                    binding.cloudIcon.setVisibility(View.INVISIBLE);
                    binding.starIcon.setVisibility(View.INVISIBLE);
                    binding.sunIcon.setVisibility(View.INVISIBLE);
                    binding.moonIcon.setVisibility(View.INVISIBLE);
                    binding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 6:
                    binding.cameraIcon.setVisibility(View.INVISIBLE);
                    binding.penIcon.setVisibility(View.INVISIBLE);
                    binding.inviteIcon.setVisibility(View.INVISIBLE);
                    binding.musicIcon.setVisibility(View.INVISIBLE);
                    binding.offeringIcon.setVisibility(View.INVISIBLE);
                    binding.wreathIcon.setVisibility(View.INVISIBLE);
                    binding.ribbonIcon.setVisibility(View.INVISIBLE);
                    binding.cloudIcon.setVisibility(View.INVISIBLE);
                    binding.starIcon.setVisibility(View.INVISIBLE);
                    binding.sunIcon.setVisibility(View.INVISIBLE);
                    binding.moonIcon.setVisibility(View.INVISIBLE);
                    binding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 7:
                    binding.penIcon.setVisibility(View.INVISIBLE);
                    binding.inviteIcon.setVisibility(View.INVISIBLE);
                    binding.musicIcon.setVisibility(View.INVISIBLE);
                    binding.offeringIcon.setVisibility(View.INVISIBLE);
                    binding.wreathIcon.setVisibility(View.INVISIBLE);
                    binding.ribbonIcon.setVisibility(View.INVISIBLE);
                    binding.cloudIcon.setVisibility(View.INVISIBLE);
                    binding.starIcon.setVisibility(View.INVISIBLE);
                    binding.sunIcon.setVisibility(View.INVISIBLE);
                    binding.moonIcon.setVisibility(View.INVISIBLE);
                    binding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 8:
                    binding.inviteIcon.setVisibility(View.INVISIBLE);
                    binding.musicIcon.setVisibility(View.INVISIBLE);
                    binding.offeringIcon.setVisibility(View.INVISIBLE);
                    binding.wreathIcon.setVisibility(View.INVISIBLE);
                    binding.ribbonIcon.setVisibility(View.INVISIBLE);
                    binding.cloudIcon.setVisibility(View.INVISIBLE);
                    binding.starIcon.setVisibility(View.INVISIBLE);
                    binding.sunIcon.setVisibility(View.INVISIBLE);
                    binding.moonIcon.setVisibility(View.INVISIBLE);
                    binding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 9:
                    binding.inviteIcon.setVisibility(View.INVISIBLE);
                    binding.musicIcon.setVisibility(View.INVISIBLE);
                    binding.wreathIcon.setVisibility(View.INVISIBLE);
                    binding.ribbonIcon.setVisibility(View.INVISIBLE);
                    binding.cloudIcon.setVisibility(View.INVISIBLE);
                    binding.starIcon.setVisibility(View.INVISIBLE);
                    binding.sunIcon.setVisibility(View.INVISIBLE);
                    binding.moonIcon.setVisibility(View.INVISIBLE);
                    binding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 10:
                    binding.inviteIcon.setVisibility(View.INVISIBLE);
                    binding.musicIcon.setVisibility(View.INVISIBLE);
                    binding.ribbonIcon.setVisibility(View.INVISIBLE);
                    binding.cloudIcon.setVisibility(View.INVISIBLE);
                    binding.starIcon.setVisibility(View.INVISIBLE);
                    binding.sunIcon.setVisibility(View.INVISIBLE);
                    binding.moonIcon.setVisibility(View.INVISIBLE);
                    binding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 11:
                    binding.inviteIcon.setVisibility(View.INVISIBLE);
                    binding.musicIcon.setVisibility(View.INVISIBLE);
                    binding.ribbonIcon.setVisibility(View.INVISIBLE);
                    binding.cloudIcon.setVisibility(View.INVISIBLE);
                    binding.starIcon.setVisibility(View.INVISIBLE);
                    binding.moonIcon.setVisibility(View.INVISIBLE);
                    binding.lotusIcon.setVisibility(View.INVISIBLE);
                    break;
                case 12:
                    binding.inviteIcon.setVisibility(View.INVISIBLE);
                    binding.musicIcon.setVisibility(View.INVISIBLE);
                    binding.ribbonIcon.setVisibility(View.INVISIBLE);
                    binding.cloudIcon.setVisibility(View.INVISIBLE);
                    binding.starIcon.setVisibility(View.INVISIBLE);
                    binding.moonIcon.setVisibility(View.INVISIBLE);
                    break;
                case 13:
                    binding.musicIcon.setVisibility(View.INVISIBLE);
                    binding.ribbonIcon.setVisibility(View.INVISIBLE);
                    binding.cloudIcon.setVisibility(View.INVISIBLE);
                    binding.starIcon.setVisibility(View.INVISIBLE);
                    binding.moonIcon.setVisibility(View.INVISIBLE);
                    break;
                case 14:
                    binding.ribbonIcon.setVisibility(View.INVISIBLE);
                    binding.cloudIcon.setVisibility(View.INVISIBLE);
                    binding.starIcon.setVisibility(View.INVISIBLE);
                    binding.moonIcon.setVisibility(View.INVISIBLE);
                    break;
                case 15:
                    binding.cloudIcon.setVisibility(View.INVISIBLE);
                    binding.starIcon.setVisibility(View.INVISIBLE);
                    binding.moonIcon.setVisibility(View.INVISIBLE);
                    break;
                case 16:
                    binding.starIcon.setVisibility(View.INVISIBLE);
                    binding.moonIcon.setVisibility(View.INVISIBLE);
                    break;
                case 17:
                    binding.moonIcon.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Syncs the music icon with BaseActivity.playWhenResumed before the base class resumes. When
     * music should play, it marks wasPlaying and restarts the rotation, which is not running while
     * the activity is paused.
     */
    @Override
    protected void onResume() {
        if (BaseActivity.playWhenResumed) {
            BaseActivity.wasPlaying = true;
            binding.toolbarBinding.imageViewF.startAnimation(rotateAnimation);
            binding.toolbarBinding.imageViewF.setImageDrawable(getResources().getDrawable(R.drawable.icon_cemetery_music));
        } else {
            binding.toolbarBinding.imageViewF.clearAnimation();
            binding.toolbarBinding.imageViewF.setImageDrawable(getResources().getDrawable(R.drawable.icon_cemetery_music_close));
        }
        super.onResume();
    }

    /**
     * Main setup. It applies the typeface, creates lists, reads the intent, registers observers
     * and starts the first loads. It then calls initRankList, initPayment and loadData.
     */
    @Override
    public void initView() {
        super.initView();

        Typeface typeface = Typeface.createFromAsset(getAssets(), "type_face_kaiti.TTF");
        binding.candleCountText.setTypeface(typeface);
        binding.countText.setTypeface(typeface);
        binding.sacrificeCountText.setTypeface(typeface);
        binding.flowerCountText.setTypeface(typeface);
        binding.likeCountText.setTypeface(typeface);
        binding.epitaphText.setTypeface(typeface);
        binding.subtitleText.setTypeface(typeface);
        binding.titleText.setTypeface(typeface);
        goodsResps = new ArrayList<>();
        themeItems = new ArrayList<>();
        giveList = new ArrayList<>();

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotaterepeat);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        binding.toolbarBinding.textViewW.setVisibility(View.GONE);

        // The hall id and the memorialInfo extra must be present: bindMemorialInfo below reads
        // memorialDetail directly, and every request is keyed by memorialId.
        memorialId = getIntent().getIntExtra("memorialId", 0);

        selfMemorialHall = getIntent().getBooleanExtra("isSelfMemorialHall", false);
        viewModel.flagObs.set(selfMemorialHall);
        memorialDetail = (MemorialDetailInfoRespBean) getIntent().getSerializableExtra("memorialInfo");
        adminList = getIntent().getStringArrayExtra("adminList");
        // Admin ids from the intent are passed to the view model, which owns any checks on them.
        viewModel.adminIds = adminList;

        if (selfMemorialHall) {
            viewModel.loadMemorialTheme();
            binding.toolbarBinding.textViewW.setVisibility(View.VISIBLE);
        }

        bindMemorialInfo(memorialDetail);
        viewModel.loadFreeGoodsCount(memorialId);
        viewModel.loadMemorialMessages(memorialId);
        viewModel.loadGivingAnalysis(memorialId);
        viewModel.walletViewModel.loadVipPriceList(1);

        binding.toolbarBinding.imageViewF.setOnClickListener(this::toggleMusic);
        bindClickListeners();

        // Observers are registered after some loads have started. LiveData replays the latest
        // value on registration, so replies that arrive first are not lost.
        viewModel.memorialGoodsPageData.observe(this, this::onGoodsLoaded);
        viewModel.memorialDetailData.observe(this, this::onDetailLoaded);

        viewModel.goodsFreeCountData.observe(this, this::onFreeCountLoaded);
        viewModel.walletViewModel.vipPriceListLiveData.observe(this, new Observer<List<VipPriceListBean>>() {

            @Override
            public void onChanged(List<VipPriceListBean> bean) {
                if (bean != null && bean.size() > 0) {
                    vipPriceId = bean.get(0).getId();
                }
            }
        });

        // Every placement and scene save answers on this LiveData. onSacrificeResult tells them
        // apart with settingPending and the placement flags.
        viewModel.noneResultData.observe(this, this::onSacrificeResult);

        viewModel.loadUserInfo(PreferencesUtils.getString2(this, "userid"));
        viewModel.userInfoData.observe(this, this::onUserInfoLoaded);

        viewModel.memorialGoodsListData.observe(this, this::onGoodsListLoaded);
        // memorialThemeData has two observers: filterThemes fills the picker's themeItems and
        // showLightThemes fills themeList with lit scenes. Both run on every theme reply.
        viewModel.memorialThemeData.observe(this, this::filterThemes);
        viewModel.memorialGiveListData.observe(this, this::onGiveListLoaded);
        viewModel.memorialMessageData.observe(this, this::onMessageListLoaded);
        viewModel.memorialGiveRankData.observe(this, this::updateRank);

        viewModel.thanksSentData.observe(this, this::onSendSuccess);

        viewModel.loadMemorialDetail(memorialId);
        viewModel.loadMemorialGoodsPage(0, memorialId);

        viewModel.loadGiveList(memorialId, 2);
        viewModel.loadGoodsList(memorialId, 2);

        viewModel.loadGiveRank(memorialId);

        // The rank adapter is created here; updateRank needs it before rank data can be shown.
        initRankList();
        initPayment();

        // A tap on the overlay root hides it, in addition to the close listeners set on the
        // history view.
        binding.emptyStateBinding.getRoot().setOnClickListener(this::hideOverlay);

        viewModel.memorialThemeData.observe(this, this::showLightThemes);

        // Runs last, after the observers and payment wiring, so its loads find every handler in
        // place.
        loadData();
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
