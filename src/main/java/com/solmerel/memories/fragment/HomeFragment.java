/*
 * Drives a home tab that switches between a paged list of wishes and paged article lists, with a
 * banner, message badges, shortcut icons and a VIP payment flow around them. initData and
 * initViewObservable wire the view models, LiveData observers and event-bus channels. Network
 * results arrive through those observers, which read the pull-to-refresh state to decide whether
 * to replace or append rows and how to move pageIndex. tabType, pageIndex and the two adapters are
 * shared by the tab listeners, the refresh listener and the observers, so a tab switch resets them
 * before the new list's first load. Payments run from a price dialog through a pay-type dialog to
 * the Alipay or WeChat SDK, then to a delayed order-status query posted through payHandler.
 */
package com.solmerel.memories.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.BannerImageAdapter;
import com.solmerel.memories.adapter.HomeArticleAdapter;
import com.solmerel.memories.adapter.WishLatterAdapter;
import com.solmerel.memories.base.BaseFragment;
import com.solmerel.memories.bean.HomeArticleBean;
import com.solmerel.memories.bean.HomeArticleCollectBean;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.bean.HomeCollectBean;
import com.solmerel.memories.bean.HomeSystemMessageBean;
import com.solmerel.memories.bean.MessageInfoBean;
import com.solmerel.memories.bean.MessageUnReadCountBean;
import com.solmerel.memories.bean.PayInfoBean;
import com.solmerel.memories.bean.PayResult;
import com.solmerel.memories.bean.PayResultBean;
import com.solmerel.memories.bean.RotationListBean;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.UserShareRegisterCountBean;
import com.solmerel.memories.bean.VipPriceListBean;
import com.solmerel.memories.bean.WXPayInfoBean;
import com.solmerel.memories.bean.WishBusData;
import com.solmerel.memories.bean.WishInfo;
import com.solmerel.memories.bean.WishLatterBean;
import com.solmerel.memories.bean.WishRandomBean;
import com.solmerel.memories.binding.FragmentTabHomeBinding;
import com.solmerel.memories.constans.ReportTypeEnum;
import com.solmerel.memories.constans.ShareTypeEnum;
import com.solmerel.memories.event.CommentsEvent;
import com.solmerel.memories.util.AppViewModelKt;
import com.solmerel.memories.util.ImageLoaderKt;
import com.solmerel.memories.listener.TabSelectedListener;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.community.CommunityActivity;
import com.solmerel.memories.ui.dialog.ComonAskOkDialog;
import com.solmerel.memories.ui.dialog.SendBlessingDialog;
import com.solmerel.memories.ui.dialog.ShareDialog;
import com.solmerel.memories.ui.halidom.HalidomActivity;
import com.solmerel.memories.ui.main.activity.ArticlePublishingActivity;
import com.solmerel.memories.ui.main.activity.ArticleSearchActivity;
import com.solmerel.memories.ui.main.activity.CemeteryActivity;
import com.solmerel.memories.ui.main.activity.ChartUserInfoDetailActivity;
import com.solmerel.memories.ui.main.activity.DetailActivity;
import com.solmerel.memories.ui.main.activity.DynamicPhotoAlbumActivity;
import com.solmerel.memories.ui.main.activity.MemorialActivity;
import com.solmerel.memories.ui.main.activity.MemoriesHallFamousPersonActivity;
import com.solmerel.memories.ui.main.activity.MessageActivity;
import com.solmerel.memories.ui.main.activity.MissSeniorityActivity;
import com.solmerel.memories.ui.main.activity.PhoneSearchFriendsActivity;
import com.solmerel.memories.ui.main.activity.ReminiscenceGreatPersonActivity;
import com.solmerel.memories.ui.main.activity.ReportActivity;
import com.solmerel.memories.ui.main.activity.VipDetailActivity;
import com.solmerel.memories.ui.main.activity.VipRenewActivity;
import com.solmerel.memories.ui.main.activity.VipSpecialZoneActivity;
import com.solmerel.memories.ui.main.activity.WishDetailActivity;
import com.solmerel.memories.ui.main.viewmodel.HomeViewModel;
import com.solmerel.memories.ui.main.viewmodel.MessageViewModel;
import com.solmerel.memories.ui.main.viewmodel.UserWalletViewModel;
import com.solmerel.memories.ui.wish.WishLetterActivity;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.utils.ScreenUtils2;
import com.solmerel.memories.utils.StatusBarUtils;
import com.solmerel.memories.utils.ClipboardUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.memories.widget.popup.CommonPopupWindow;
import com.solmerel.memories.widget.GlideImageEngine;
import com.solmerel.memories.wxapi.WXPayEntryActivity;
import com.solmerel.mvvmlib.base.AppContext;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.example.viewpageranimationlib.Utils.MediaPlayerUtils;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Screen bound to FragmentTabHomeBinding and HomeViewModel; binding, viewModel, context and
 * rootView are inherited through BaseFragment, not declared here.
 */
public class HomeFragment extends BaseFragment<FragmentTabHomeBinding, HomeViewModel> {

    /**
     * Adapter for the wish list shown when tabType is 0. It is created in initAdapters, so every
     * observer and listener that touches it depends on initAdapters having run first.
     */
    private WishLatterAdapter wishAdapter;
    /**
     * Adapter shared by all article sub-tabs. Its rows come either from articleData directly or
     * from collectData after each entry is unwrapped to its article.
     */
    private HomeArticleAdapter articleAdapter;
    /**
     * Last page merged into the visible list. Refresh results set it back to 1, non-empty
     * load-more results add one, and onLoadMore always asks for pageIndex + 1. Example: after
     * pages 1 and 2 have arrived it is 2, so the next load-more requests page 3.
     */
    private int pageIndex = 1;
    /**
     * Rows per wish page request; article requests pass only a type and a page number.
     */
    private int pageSize = 10;
    /**
     * Order number of the most recent Alipay or WeChat order. Both pay-info observers write it,
     * and payHandler reads it when message 3 queries the order status.
     */
    private String outTradeNo;
    /**
     * Built on the first showWishDialog call and reused after that.
     */
    private CustomAlertDialog wishDialog;
    /**
     * Rebuilt on every flower or wish click so that its listener captures the position of the row
     * that was clicked.
     */
    private SendBlessingDialog blessingDialog;
    /**
     * Set when the first message with operate type 6 triggers the wish dialog. It is never
     * cleared, so later reloads of the message list do not show that dialog again while this
     * fragment instance lives.
     */
    private boolean hasShownMessage = false;
    /**
     * WeChat API handle. It is reassigned in showPayTypeDialog and again in the WeChat pay-info
     * observer, and the observer's instance is the one that sends the PayReq.
     */
    private IWXAPI wxApi;
    /**
     * Built anew by each showPayTypeDialog call; its cancel button and both payment options
     * dismiss it.
     */
    public CustomAlertDialog payTypeDialog;
    /**
     * Message behind the floating icon. It is set in onMessagesReceived and consumed by the icon's
     * click handler, which copies its content and deletes it.
     */
    private MessageInfoBean messageInfo;
    /**
     * Latest unread-count result, kept so onMessageClick can pass it on. It is null until the
     * first result arrives, and again after a null emission.
     */
    private MessageUnReadCountBean unreadCountBean;
    /**
     * Created lazily in initData and reused by onResume and onHiddenChanged to reload messages
     * from page 1.
     */
    private MessageViewModel messageViewModel;
    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is shared with other
     * fragments of that activity.
     */
    private UserWalletViewModel walletViewModel;
    /**
     * Selects the visible list: 0 for wishes, 11 to 13 for the article sub-tabs (top tab position
     * plus 11). Article requests use tabType - 10 for 11 and 12, and the fixed type 5 for 13.
     */
    private int tabType = 0;
    /**
     * msg.what for the Alipay result map that the payment thread posts.
     */
    private static final int PAY_RESULT_MESSAGE = 1;
    /**
     * Handler bound to the Looper of the thread that constructs the fragment. It turns a payment
     * completion into an order-status query 1.5 seconds later. Messages 1 and 2 only schedule
     * message 3, and message 3 calls queryPayResult with outTradeNo. The toast the user finally
     * sees therefore comes from payResultLiveData, not from what the SDK returned.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_RESULT_MESSAGE:
                    // 调用查询订单接口
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Whatever the SDK reported, the order is queried through message 3 after 1500
                    // ms.
                    payHandler.sendEmptyMessageDelayed(3, 1500);
                    break;
                // Message 2 takes the same path as message 1. payHandler is handed to
                // WXPayEntryActivity.setHandler before a WeChat payment request starts.
                case 2:
                    payHandler.sendEmptyMessageDelayed(3, 1500);
                    break;
                case 3:
                    // outTradeNo is read when the delayed message runs, not when the payment
                    // finished. A newer order started within the 1.5 s window would be the one
                    // queried.
                    walletViewModel.queryPayResult(outTradeNo);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Dispatches clicks on an article row's child views by view id. position indexes
     * articleAdapter's data as it stands at click time, and each branch reads that row's id or
     * userId.
     */
    private void onArticleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.item_edit:
                //查看
                bundle = new Bundle();
                bundle.putString("articleId", articleAdapter.getData().get(position).id);
                // Type passed to DetailActivity: tabType 11 gives 1, 12 gives 2, and 13 or any
                // other value gives 5. onArticleItemClick uses the same mapping.
                if (tabType == 11 || tabType == 12) {
                    bundle.putInt("type", tabType - 10);
                } else {
                    bundle.putInt("type", 5);
                }
                bundle.putInt("position", position);
                startActivity(DetailActivity.class, bundle);
                break;
            case R.id.item_flower:
                //送花
                if (PreferencesUtils.getString2(context, "userid").equals(articleAdapter.getData().get(position).userId)) {
                    // Reached when the stored user id equals the article author's userId, so users
                    // cannot send blessings to their own article.
                    ToastUtils2.showToast("不可以给自己送祝福哦");
                    return;
                }
                // The selected blessing id goes to the view model together with the adapter and
                // position, which lets it update that row.
                blessingDialog = new SendBlessingDialog(context);
                blessingDialog.setListener(new SendBlessingDialog.BlessingSelectListener() {
                    @Override
                    public void onBlessingSelected(int blessingId) {
                        blessingDialog.dismiss();
                        viewModel.sendBlessing(articleAdapter, position, blessingId);
                    }
                });
                blessingDialog.show();
                break;
            // Liking is delegated with the adapter and position so the view model can flip the
            // row's state.
            case R.id.item_like:
                //点赞
                viewModel.toggleLike(articleAdapter, position);
                break;
            // The share dialog is typed as ARTICLE_HOME and carries the clicked article bean.
            case R.id.item_share:
                //分享
                ShareDialog dialog = new ShareDialog(ShareTypeEnum.ARTICLE_HOME.getType(), getContext());
                dialog.setArticle(articleAdapter.getData().get(position));
                dialog.showShareDialog();
                break;
            case R.id.item_star:
                //收藏/取消收藏
                int collectType = 5;
                // Collect type: tabType 11 gives 1 and 12 gives 2 (tabType - 10), 13 keeps the
                // default 5, and 0 or any other value gives 1. Example: 13 passes the outer test,
                // fails the inner one, so 5 stays.
                if (tabType != 11 && tabType != 12) {
                    if (tabType != 13) {
                        collectType = 1;
                    }
                } else {
                    collectType = tabType - 10;
                }
                // Both the item and its position are passed so the view model can change the star
                // on that row.
                viewModel.toggleCollect(articleAdapter, articleAdapter.getItem(position), position, collectType);
                break;
            case R.id.iv_list_header:
                //跳转个人主页
                bundle = new Bundle();
                // Opens the author's profile keyed by the article's userId.
                bundle.putString("userId", articleAdapter.getData().get(position).userId);
                startActivity(ChartUserInfoDetailActivity.class, bundle);
                break;
            // Deletion and reporting each go through a confirmation dialog before anything is
            // sent.
            case R.id.tv_delete:
                confirmDeleteArticle(position);
                break;
            case R.id.iv_report:
                reportArticle(position);
                break;
        }

    }

    /**
     * A tap on the row body opens the article detail with the same type mapping as the edit
     * button, plus the row position.
     */
    private void onArticleItemClick(BaseQuickAdapter adapter, View view, int position) {
        //跳转
        Bundle bundle = new Bundle();
        bundle.putString("articleId", articleAdapter.getData().get(position).id);
        if (tabType == 11 || tabType == 12) {
            bundle.putInt("type", tabType - 10);
        } else {
            bundle.putInt("type", 5);
        }
        bundle.putInt("position", position);
        startActivity(DetailActivity.class, bundle);
    }

    /**
     * Handler for wish_list_refresh bus values; the Integer itself is ignored. It empties the list
     * at once, re-enables load-more and requests page 1. When the refresh layout is idle, the
     * wishLatterData observer replaces the rows only if that page is non-empty.
     */
    private void onWishListRefresh(Integer refresh) {
        wishAdapter.getData().clear();
        wishAdapter.notifyDataSetChanged();
        binding.refreshLayout.setEnableLoadMore(true);
        pageIndex = 1;
        viewModel.loadWishLatter(pageIndex, pageSize);
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    /**
     * Passes the stored unread-count bean so MessageActivity starts with it; the extra is null if
     * no count has arrived yet.
     */
    private void onMessageClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("unreadCount", unreadCountBean);
        startActivity(MessageActivity.class, bundle);
    }

    private void onFamousPersonClick(View view) {
        startActivity(MemoriesHallFamousPersonActivity.class);
    }

    private void onHalidomClick(View view) {
        startActivity(HalidomActivity.class);
    }

    private void onVipDetailClick(View view) {
        startActivity(VipDetailActivity.class);
    }

    /**
     * MissSeniorityActivity gets type 1; the memorial entry of showTopSearchPopup opens the same
     * screen with the same extra.
     */
    private void onMissSeniorityClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        startActivity(MissSeniorityActivity.class, bundle);
    }

    private void onPhotoAlbumClick(View view) {
        startActivity(DynamicPhotoAlbumActivity.class);
    }

    /**
     * Walks the messages in order. The first one with operate type 11 and site 10 becomes
     * messageInfo, shows the floating icon and ends the scan, so messages after it are not
     * checked. A type-6 message met before that, while hasShownMessage is false, is deleted
     * through messageViewModel and opens the wish dialog with 365. Later type-6 messages are
     * skipped because of the flag.
     */
    private void onMessagesReceived(List<MessageInfoBean> messages) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getOperateType() == 11 && messages.get(i).getSite() == 10) {
                messageInfo = messages.get(i);
                binding.ivFloat.setVisibility(View.VISIBLE);
                break;
            }
            if (messages.get(i).getOperateType() == 6 && !hasShownMessage) {
                hasShownMessage = true;
                messageViewModel.deleteMessage(messages.get(i).getId());
                showWishDialog(365);
            }
        }
    }

    /**
     * Null results leave the badge unchanged. The badge is visible only when remainCount is
     * exactly 9 and hidden for every other value.
     */
    private void updateInviteCount(UserShareRegisterCountBean data) {
        if (data != null) {
            if (data.getRemainCount() == 9) {
                binding.tvCommentCount.setVisibility(View.VISIBLE);
            } else {
                binding.tvCommentCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Puts the system message's content text into tvCount.
     */
    private void showSystemMessage(HomeSystemMessageBean systemMessageBean) {
        String content = systemMessageBean.content;
        binding.tvCount.setText(content);
    }

    /**
     * Stores the bean even when it is null. Only a non-null bean touches the badge: it is hidden
     * at 0 yet still gets the count text, so the text is current when the badge reappears.
     */
    private void updateUnreadCount(MessageUnReadCountBean unReadCountBean) {
        unreadCountBean = unReadCountBean;
        if (unReadCountBean != null) {
            if (unReadCountBean.totalCount == 0) {
                binding.tvSubtitle.setVisibility(View.GONE);
            } else {
                binding.tvSubtitle.setVisibility(View.VISIBLE);
            }
            binding.tvSubtitle.setText(String.valueOf(unReadCountBean.totalCount));
        }
    }

    private void showBanner(List<RotationListBean> rotations) {
        //设置图片集合
        if (rotations != null) {
            List<String> images = new ArrayList<>();
            for (int i = 0; i < rotations.size(); i++) {
                images.add("https://" + rotations.get(i).url);
            }
            //设置适配器
            binding.banner.setAdapter(new BannerImageAdapter(images, context, true));
            binding.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Click target depends on objectType: 1 memorial by objectId, 2 article
                    // detail, 3 external video player, 4 full-screen image preview, 5 cemetery.
                    // Any other value does nothing.
                    RotationListBean rotationListBean = rotations.get(position);
                    if (rotationListBean.objectType == 1) {//纪念馆
                        Bundle bundle = new Bundle();
                        bundle.putInt("memorialId", rotationListBean.objectId);
                        startActivity(MemorialActivity.class, bundle);
                    }
                    //跳转视频
                    if (rotationListBean.objectType == 3) {
                        PictureSelector.create(getActivity())
                                .externalPictureVideo("https://" + rotationListBean.objectUrl);
                    }
                    //跳转文章详情页
                    if (rotationListBean.objectType == 2) {
                        Intent i = new Intent("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("memories://detail_activity");
                        i.setData(content_url);
                        i.putExtra("articleId", "" + rotationListBean.objectId);
                        startActivity(i);
                    }
                    //跳转图片放大
                    if (rotationListBean.objectType == 4) {
                        // The preview needs a LocalMedia list, so the single image is wrapped with
                        // the prefixed URL as its path.
                        List<LocalMedia> selectList = new ArrayList<>();
                        LocalMedia media = new LocalMedia();
                        media.setPath("https://" + rotationListBean.objectUrl);
                        selectList.add(media);
                        PictureSelector.create(getActivity())
                                .themeStyle(R.style.picture_default_style)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideImageEngine.getInstance())
                                .openExternalPreview(1, selectList);
                    }
                    //跳转墓园
                    if (rotationListBean.objectType == 5) {
                        startActivity(CemeteryActivity.class);
                    }
                }
            });
        }
    }

    private void onCommunityClick(View view) {
        startActivity(CommunityActivity.class);
    }

    /**
     * ReminiscenceGreatPersonActivity gets type 2 in its bundle.
     */
    private void onGreatPersonClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        startActivity(ReminiscenceGreatPersonActivity.class, bundle);
    }

    private void dismissPayTypeDialog(View view) {
        payTypeDialog.dismiss();
    }

    /**
     * Each userInfoData emission opens a VIP screen. Grade 1 goes to VipRenewActivity with
     * seniorVip false; a null bean or any other grade goes to VipSpecialZoneActivity with the
     * bean. The observer stays registered, so once this runs, every later user-info result also
     * navigates.
     */
    private void observeVipGrade() {
        viewModel.userInfoData.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                if (userInfoBean == null || userInfoBean.grade != 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("infoBean", userInfoBean);
                    startActivity(VipSpecialZoneActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("seniorVip", false);
                    startActivity(VipRenewActivity.class, bundle);
                }

            }
        });
    }

    /**
     * Two observers turn pay-info results into an SDK payment. Each first stores outTradeNo so
     * that the status query after payment targets this order.
     */
    private void observePayResults() {
        walletViewModel.payInfoLiveData.observe(this, new Observer<PayInfoBean>() {
            @Override
            public void onChanged(PayInfoBean payInfoBean) {
                outTradeNo = payInfoBean.outTradeNo;
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result
                // map is then sent to payHandler as message 1, which carries the work back to the
                // handler's thread.
                Runnable payRunnable = () -> { // 必须异步调用
                    PayTask alipay = new PayTask(requireActivity());
                    Map<String, String> result = alipay.payV2(payInfoBean.orderString, true);

                    Message msg = new Message();
                    msg.what = PAY_RESULT_MESSAGE;
                    msg.obj = result;
                    payHandler.sendMessage(msg);

                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
        walletViewModel.wxPayInfoLiveData.observe(this, new Observer<WXPayInfoBean>() {
            @Override
            public void onChanged(WXPayInfoBean wxPayInfoBean) {
                outTradeNo = wxPayInfoBean.getOutTradeNo();
                wxApi = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WX_APP_ID", true);
                // Copies each field of the prepay response unchanged into a PayReq and sends it
                // with sendReq. No result is awaited here; the status query starts when payHandler
                // receives message 2.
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
    }

    /**
     * Maps the queried status to a toast: 0 not paid, 1 paid, 2 failed, 3 timed out. Null results
     * and other codes show nothing.
     */
    private void observePayStatus() {
        walletViewModel.payResultLiveData.observe(this, new Observer<PayResultBean>() {
            @Override
            public void onChanged(PayResultBean payResultBean) {
                if (payResultBean != null) {
                    switch (payResultBean.getPayStatus()) {
                        case 0:
                            ToastUtils2.showToast("没有支付");
                            break;
                        case 1:
                            // A successful payment posts NOTIFO_MINE_USER_INFO true. This
                            // fragment's own observer also receives it and reloads the wish list
                            // from page 1. The VIP price dialog is then closed if it was ever
                            // built.
                            LiveEventBus.get("NOTIFO_MINE_USER_INFO").post(true);
                            ToastUtils2.showToast("支付成功");
                            if (vipPriceDialog != null) {
                                vipPriceDialog.dismiss();
                            }
                            break;
                        case 2:
                            ToastUtils2.showToast("支付失败");
                            break;
                        case 3:
                            ToastUtils2.showToast("支付超时");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Builds a new bottom-sheet dialog on each call. Choosing WeChat first hands payHandler to
     * WXPayEntryActivity, then requests WeChat pay info for priceId; choosing Alipay requests
     * Alipay order info. Both options close the dialog at once, and the observers in
     * observePayResults carry the flow on.
     */
    private void showPayTypeDialog(int priceId) {
        System.out.println("priceId==>" + priceId);
        wxApi = WXAPIFactory.createWXAPI(requireContext(), "YOUR_WX_APP_ID");
        payTypeDialog = new CustomAlertDialog.Builder(requireContext())
                .useScaleAnimation()
                .setCancelable(true)
                .setFromBottom(true)
                .setFullWidth()
                .setContentView(R.layout.dialog_select_pay_type)
                .setOnClickListener(R.id.mCancel, view1 -> dismissPayTypeDialog(view1))
                .create();
        payTypeDialog.getView(R.id.mTypeWX).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WXPayEntryActivity.setHandler(payHandler);
                walletViewModel.requestWxPayInfo(priceId);
                payTypeDialog.dismiss();
            }
        });
        payTypeDialog.getView(R.id.mTypeAli).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                walletViewModel.requestPayInfo(priceId);
                payTypeDialog.dismiss();
            }
        });
        payTypeDialog.show();
    }

    /**
     * Registers a price-list observer, then requests the list with argument 1. Only a list with at
     * least two entries opens the VIP dialog, and always with the second entry. Example: three
     * prices open it with priceList.get(1), while a single price shows nothing. Each call adds one
     * more observer to the same LiveData.
     */
    private void loadVipPrices() {
        walletViewModel.vipPriceListLiveData.observe(this, new Observer<List<VipPriceListBean>>() {
            @Override
            public void onChanged(List<VipPriceListBean> priceList) {
                if (priceList.size() > 1) {
                    VipPriceListBean priceBean = priceList.get(1);
                    showVipDialog(priceBean);
                }
            }
        });
        walletViewModel.loadVipPriceList(1);
    }

    /**
     * Built once by showVipDialog and reused; observePayStatus dismisses it after a successful
     * payment.
     */
    private CustomAlertDialog vipPriceDialog;

    /**
     * Reuses one dialog but sets its click listener again on every call, so the latest priceBean
     * is the one paid for. A tap anywhere on the root opens the pay-type dialog for that price's
     * id.
     */
    private void showVipDialog(final VipPriceListBean priceBean) {
        if (vipPriceDialog == null) {
            vipPriceDialog = new CustomAlertDialog.Builder(getActivity())
                    .useScaleAnimation()
                    .setCancelable(true)
                    .setFullWidth()
                    .setContentView(R.layout.dialog_send_word)
                    .create();
        }
        vipPriceDialog.show();
        vipPriceDialog.setButtonClickListener(R.id.mDialogRootView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPayTypeDialog(priceBean.getId());
            }
        });
    }

    /**
     * Creates a new popup on each title tap, anchored on the tapped view. Each of its three
     * entries dismisses the popup before opening article search, the memorial list (type 1) or
     * friend search by phone.
     */
    private void showTopSearchPopup(View anchor) {
        CommonPopupWindow popup = new CommonPopupWindow.Builder(context)
                .setFocusable(true)
                .setContentView(R.layout.popup_home_top_search)
                .build();
        popup.showAsDropDown(anchor, 30);
        popup.getContentView().findViewById(R.id.tvTopWz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                startActivity(new Intent(context, ArticleSearchActivity.class));
            }
        });
        popup.getContentView().findViewById(R.id.tvMemorial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivity(MissSeniorityActivity.class, bundle);
            }
        });
        popup.getContentView().findViewById(R.id.tvTopUser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                startActivity(new Intent(context, PhoneSearchFriendsActivity.class));
            }
        });
    }

    /**
     * Plays the wish sound, then shows the reused dialog with wishNum as its text; a tap on its
     * root closes it. The text and listener are set on every call because the same instance is
     * shown again.
     */
    private void showWishDialog(int wishNum) {
        MediaPlayerUtils.Companion.getInstance(getActivity()).start(R.raw.wish);
        if (wishDialog == null) {
            wishDialog = new CustomAlertDialog.Builder(getActivity())
                    .useScaleAnimation()
                    .setCancelable(true)
                    .setFullWidth()
                    .setContentView(R.layout.dialog_home_wish)
                    .create();
        }
        TextView tv_num = wishDialog.findViewById(R.id.tv_num);
        LinearLayout ll_root = wishDialog.findViewById(R.id.ll_root);
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wishDialog.dismiss();
            }
        });
        tv_num.setText(wishNum + "");
        wishDialog.show();
    }

    @Override
    public void initData() {
        super.initData();

        walletViewModel = ViewModelProviders.of(requireActivity()).get(UserWalletViewModel.class);
        // The cover image gets a scale animation. The list's view animation is cleared, and the
        // floating message icon shows an animated GIF.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_text); // 加载动画
        binding.ivCover.setAnimation(animation);
        binding.recyclerView.setAnimation(null);
        ImageLoaderKt.loadImage(binding.ivFloat, R.drawable.gif_home_msg);
        int screenWidth = ScreenUtils2.getScreenWidth(AppContext.getContext());
        // The icon slides from x offset 0 to screen width minus 80 dp and back, 5 s each way,
        // without end. Example: a 1080 px wide screen at density 3 ends at 1080 - 240 = 840 px.
        float endPosition = screenWidth - UIUtil.dip2px(getActivity(), 80.0); // 设置动画的结束位置
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.ivFloat,
                "translationX", 0, endPosition); // 设置动画属性和目标位置
        animator.setDuration(5000); // 设置动画时长
        animator.setRepeatMode(ValueAnimator.REVERSE); // 设置动画重复模式为反转
        animator.setRepeatCount(ValueAnimator.INFINITE); // 设置动画重复次数为无限次
        animator.start(); // 开始动画
        // The null check keeps a single instance even if initData runs again.
        if (messageViewModel == null) {
            messageViewModel = AppViewModelKt.getAppViewModelProvider(this).get(MessageViewModel.class);
        }
        // Each wish_list_refresh value clears and reloads the wish list through onWishListRefresh.
        LiveDatabus.getInstance().withSticky("wish_list_refresh", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer refresh) {
                onWishListRefresh(refresh);
            }
        });
        // Initial loads: messages, the current user, the invite count, the banner and the system
        // message. Their results reach the observers registered in initViewObservable.
        messageViewModel.loadMessages(10);
        viewModel.loadUserInfo(PreferencesUtils.getString2(context, "userid"));
        // Casts context to Activity, so the host must be an Activity.
        StatusBarUtils.setTransparentStatusBar(((Activity) context));
        StatusBarUtils.addHeightIfPositiveAndPadding(context, binding.toolbar);
        viewModel.loadShareRegisterCount();

        binding.banner.setIndicatorGravity(1);
        binding.banner.setIndicator(new CircleIndicator(context));
        binding.banner.setIndicatorSelectedColor(Color.WHITE);
        viewModel.loadRotation();
        viewModel.loadSystemMessage();
        // The adapters are built before the tab and refresh listeners, which clear, swap and
        // reload them.
        initAdapters();
        initTabListeners();
        initRefreshLayout();
    }

    /**
     * Handles the result of WishLetterActivity, which ivCover starts with request code 100. A
     * result code of 200 with a WishRandomBean under "data" either starts the VIP price flow, when
     * informPayMember is true, or shows the wish dialog with the returned wish count.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 100 && resultCode == 200 && intent != null) {
            WishRandomBean wishRandomBean = (WishRandomBean) intent.getSerializableExtra("data");
            if (wishRandomBean.getInformPayMember()) {
                loadVipPrices();
            } else {
                showWishDialog(wishRandomBean.getWishCount());
            }
        }
    }

    /**
     * Reuses rootView across view recreations. A View may have only one parent, so it is first
     * removed from its old container; attaching it again would otherwise throw
     * IllegalStateException. After that the base implementation runs and rootView is returned.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 复用已创建的根布局，先从旧的父布局中移除
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void refreshData() {
        super.refreshData();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tab_home;
    }

    /**
     * Builds both adapters and their click handlers. The wish adapter is set on the binding; the
     * article adapter reaches the RecyclerView only when an article tab is selected.
     */
    public void initAdapters() {
        wishAdapter = new WishLatterAdapter(viewModel);
        binding.setAdapter(wishAdapter);
        wishAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tvWish:
                        // Compares the stored user id with the wish owner's numeric id rendered as
                        // text; a user's own wish is refused with a toast.
                        if (PreferencesUtils.getString2(context, "userid").equals(String.valueOf(wishAdapter.getData().get(position).getUserId()))) {
                            ToastUtils2.showToast("不可以给自己送祝福哦");
                            return;
                        }
                        blessingDialog = new SendBlessingDialog(context);
                        blessingDialog.setListener(new SendBlessingDialog.BlessingSelectListener() {
                            @Override
                            public void onBlessingSelected(int blessingId) {
                                blessingDialog.dismiss();
                                viewModel.giveWishGift(wishAdapter, position, blessingId);
                            }
                        });
                        blessingDialog.show();
                        break;
                    case R.id.tvPraise:
                        // Support for a wish is delegated with the adapter and position so the
                        // view model can update that row.
                        viewModel.helpWish(wishAdapter, position);
                        break;
                    case R.id.tvComment:
                        // The detail screen receives the wish bean and its list position.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("wishInfo", (Serializable) wishAdapter.getItem(position));
                        bundle.putInt("position", position);
                        startActivity(new Intent(context, WishDetailActivity.class).putExtras(bundle));
                        break;
                    case R.id.ll_item_delete:
                        // The row is not removed here. wishStatusData later emits the position,
                        // and its observer removes the row.
                        viewModel.setWishStatus(wishAdapter.getItem(position).getId(), position);
                        break;
                }
            }
        });
        wishAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putSerializable("wishInfo", (Serializable) wishAdapter.getItem(position));
                startActivity(new Intent(context, WishDetailActivity.class).putExtras(bundle));

            }
        });

        // Shown while the wish list has no rows; the wish observer replaces it with a fresh copy
        // on every result.
        View customEmptyView = createEmptyWishView();
        wishAdapter.setEmptyView(customEmptyView);

        // Starts with a null data list; rows arrive through the article and collection observers.
        articleAdapter = new HomeArticleAdapter(R.layout.item_homelist, null, getContext());
        articleAdapter.addChildClickViewIds(R.id.iv_list_header, R.id.item_star, R.id.item_like, R.id.item_edit,
                R.id.item_flower, R.id.item_share, R.id.iv_list_header, R.id.tv_delete, R.id.iv_report);
        articleAdapter.setOnItemChildClickListener((adapter, view, position) -> onArticleItemChildClick(adapter, view, position));
        articleAdapter.setOnItemClickListener((adapter, view, position) -> onArticleItemClick(adapter, view, position));
    }

    /**
     * Registers the list observers, event-bus channels and click listeners, and starts the first
     * wish load. Wish, article and collection results follow one rule based on the refresh
     * layout's state. While refreshing, a result replaces the list; while loading more, it
     * appends; when idle, it replaces the list only if non-empty.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.wishLatterData.observe(this, new Observer<WishLatterBean>() {
            @Override
            public void onChanged(WishLatterBean wishLatterListResponse) {
                // Swaps the loading placeholder set on a tab switch for the empty layout, which
                // appears only if the list stays empty.
                wishAdapter.removeEmptyView();
                wishAdapter.setEmptyView(createEmptyWishView());
                List<WishInfo> latterList = wishLatterListResponse.getList();

                // Refresh result: an empty page ends paging; a non-empty one sets pageIndex to 1
                // and replaces the rows.
                if (binding.refreshLayout.isRefreshing()) {
                    ///当前状态为刷新
                    if (latterList.isEmpty()) {
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        pageIndex = 1;
                        binding.refreshLayout.finishRefresh(true);
                        //刷新完成
                        wishAdapter.setList(latterList);
                    }
                } else if (binding.refreshLayout.isLoading()) {
                    //当前状态为加载更多
                    if (latterList.isEmpty()) {
                        // Load-more result: an empty page ends paging. Otherwise pageIndex moves
                        // to the page just shown, for example from 2 to 3, and the rows are
                        // appended.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        //加载更多完成
                        pageIndex++;
                        binding.refreshLayout.finishLoadMore(true);
                        wishAdapter.addData(latterList);
                    }
                } else {
                    // Initial or tab-switch load: only a non-empty page replaces the rows. An
                    // empty one keeps the cleared list, so the empty view shows.
                    if (!latterList.isEmpty()) {
                        wishAdapter.setNewInstance(latterList);
                    }
                }
            }
        });
        // Same rules as the wish observer, but it tolerates a null list and scrolls back to the
        // top after a replace. Here the loading check comes before the refreshing one.
        viewModel.articleData.observe(this, new Observer<HomeArticleBean>() {
            @Override
            public void onChanged(HomeArticleBean articleBean) {
                articleAdapter.removeEmptyView();
                articleAdapter.setEmptyView(createEmptyWishView());
                List<HomeArticleItemBean> latterList = articleBean.getList();
                if (binding.refreshLayout.isLoading()) {
                    if (latterList == null || latterList.isEmpty()) {
                        //没有数据啦
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        pageIndex++;
                        //加载更多完成
                        binding.refreshLayout.finishLoadMore(true);
                        articleAdapter.addData(latterList);
                    }
                } else if (binding.refreshLayout.isRefreshing()) {
                    if (latterList != null && !latterList.isEmpty()) {
                        //刷新完成
                        pageIndex = 1;
                        binding.refreshLayout.finishRefresh(true);
                        articleAdapter.setNewInstance(articleBean.getList());
                        binding.recyclerView.smoothScrollToPosition(0);
                    } else {
                        //加载没有数据啦
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                } else {
                    if (latterList != null && !latterList.isEmpty()) {
                        articleAdapter.setNewInstance(latterList);
                        binding.recyclerView.smoothScrollToPosition(0);
                    }
                }
            }
        });
        // Collection results hold HomeCollectBean entries; each one is unwrapped with getArticle
        // so the article adapter can show it. Replace, append and paging follow the same rules as
        // articleData.
        viewModel.collectData.observe(this, new Observer<HomeArticleCollectBean>() {
            @Override
            public void onChanged(HomeArticleCollectBean articleBean) {
                articleAdapter.removeEmptyView();
                articleAdapter.setEmptyView(createEmptyWishView());
                List<HomeCollectBean> latterList = articleBean.getList();
                if (binding.refreshLayout.isRefreshing()) {
                    ///当前状态为刷新
                    if (latterList != null && !latterList.isEmpty()) {
                        List<HomeArticleItemBean> tmpList = new ArrayList<>();
                        for (HomeCollectBean collectBean : latterList) {
                            tmpList.add(collectBean.getArticle());
                        }
                        if (tmpList.isEmpty()) {
                            binding.refreshLayout.finishRefreshWithNoMoreData();
                        } else {
                            pageIndex = 1;
                            binding.refreshLayout.finishRefresh(true);
                            articleAdapter.setNewInstance(tmpList);
                            binding.recyclerView.smoothScrollToPosition(0);
                        }
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                } else if (binding.refreshLayout.isLoading()) {
                    //当前状态为加载更多
                    if (latterList != null && !latterList.isEmpty()) {
                        List<HomeArticleItemBean> tmpList = new ArrayList<>();
                        for (HomeCollectBean collectBean : latterList) {
                            tmpList.add(collectBean.getArticle());
                        }
                        if (tmpList.isEmpty()) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            pageIndex++;
                            binding.refreshLayout.finishLoadMore(true);
                            articleAdapter.addData(tmpList);
                        }
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else if (latterList != null) {
                    List<HomeArticleItemBean> tmpList = new ArrayList<>();
                    for (HomeCollectBean collectBean : latterList) {
                        tmpList.add(collectBean.getArticle());
                    }
                    if (!tmpList.isEmpty()) {
                        articleAdapter.setNewInstance(tmpList);
                        binding.recyclerView.smoothScrollToPosition(0);
                    }
                }
            }
        });
        // Bound to the view lifecycle. Adds num to the giveWishCount of the wish at position and
        // redraws that row with payload item_flower; a negative position is ignored. Example: a
        // count of 4 plus num 2 shows 6.
        LiveDatabus.getInstance().with("wish_count").observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                WishBusData wishBusData = (WishBusData) o;
                int position = wishBusData.position;
                if (position < 0) {
                    return;
                }
                int giveCount = wishBusData.num;
                WishInfo data = wishAdapter.getItem(position);
                data.setGiveWishCount(data.getGiveWishCount() + giveCount);
                wishAdapter.notifyItemChanged(position, R.id.item_flower);
            }
        });
        // Started with request code 100, which onActivityResult matches to handle the returned
        // wish.
        binding.ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WishLetterActivity.class);
                startActivityForResult(intent, 100);
            }
        });
        // First wish page request, using the current pageIndex.
        viewModel.loadWishLatter(pageIndex, pageSize);
        // Removes the row whose position setWishStatus reported back.
        viewModel.wishStatusData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                wishAdapter.removeAt(position);
            }
        });

        // Hides the icon, passes the message content to ClipboardUtils.MessageSender and deletes
        // the message. messageInfo comes from onMessagesReceived, the only place in this class
        // that makes the icon visible.
        binding.ivFloat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.ivFloat.setVisibility(View.GONE);
                ClipboardUtils.MessageSender.send(getContext(), messageInfo.getContent());
                messageViewModel.deleteMessage(messageInfo.getId());
            }
        });
        messageViewModel.messageList.observe(this, messages -> onMessagesReceived(messages));
        viewModel.shareCountData.observe(this, data -> updateInviteCount(data));
        viewModel.systemMessageData.observe(this, data -> showSystemMessage(data));
        viewModel.unreadCountData.observe(this, bean -> updateUnreadCount(bean));
        viewModel.rotationData.observe(this, rotations -> showBanner(rotations));
        // Ends the refresh spinner when HOME_REFRESHED is posted; the wishLatterData observer also
        // ends it with its own result.
        LiveEventBus.get("HOME_REFRESHED", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refreshed) {
                binding.refreshLayout.finishRefresh();
            }
        });
        // Comment counts changed on detail screens come back as position and count, and each is
        // applied to the matching wish or article row.
        LiveEventBus.get("HOME_WISH_COMMENTS", CommentsEvent.class).observe(this, new Observer<CommentsEvent>() {
            @Override
            public void onChanged(CommentsEvent commentsEvent) {
                updateWishCommentCount(wishAdapter, commentsEvent.position, commentsEvent.num);
            }
        });
        LiveEventBus.get("HOME_ARTICLE_COMMENTS", CommentsEvent.class).observe(this, new Observer<CommentsEvent>() {
            @Override
            public void onChanged(CommentsEvent commentsEvent) {
                updateArticleCommentCount(articleAdapter, commentsEvent.position, commentsEvent.num);
            }
        });
        // Reloads the invite count whenever this channel fires, whatever its value.
        LiveEventBus.get("HOME_REFRESH_INVITE_COUNT", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                viewModel.loadShareRegisterCount();
            }
        });
        // A true value repeats the reset done in onWishListRefresh; false values are ignored.
        LiveEventBus.get("NOTIFO_MINE_USER_INFO", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                if (refresh) {
                    wishAdapter.getData().clear();
                    wishAdapter.notifyDataSetChanged();
                    binding.refreshLayout.setEnableLoadMore(true);
                    pageIndex = 1;
                    viewModel.loadWishLatter(pageIndex, pageSize);
                }
            }
        });
        binding.llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(CemeteryActivity.class);
            }
        });
        binding.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTopSearchPopup(v);
            }
        });

        binding.ivVipBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ArticlePublishingActivity.class));
            }
        });
        // Shortcut icons each open their screen through the small handlers above.
        binding.ivBackground.setOnClickListener(view -> onCommunityClick(view));
        binding.ivShare.setOnClickListener(view -> onGreatPersonClick(view));
        binding.ivNotice.setOnClickListener(view -> onMessageClick(view));
        binding.ivSearch.setOnClickListener(view -> onFamousPersonClick(view));
        binding.ivMore.setOnClickListener(view -> onHalidomClick(view));
        binding.ivAvatarFrame.setOnClickListener(view -> onVipDetailClick(view));
        binding.ivMissSeniority.setOnClickListener(view -> onMissSeniorityClick(view));
        binding.ivMenu.setOnClickListener(view -> onPhotoAlbumClick(view));
        // The payment observers are registered last and live as long as this fragment's lifecycle.
        observePayResults();
        observePayStatus();
    }

    /**
     * Sets the comment count on the wish at position and rebinds that row with payload tvComment,
     * so an adapter that handles payloads can refresh only that part.
     */
    public void updateWishCommentCount(WishLatterAdapter wishLatterAdapter, int position, int num) {
        WishInfo wishInfo = wishLatterAdapter.getItem(position);
        wishInfo.setCommentCount(num);
        wishLatterAdapter.notifyItemChanged(position, R.id.tvComment);
    }

    /**
     * Same pattern for articles, using payload iv_list_editnum.
     */
    public void updateArticleCommentCount(HomeArticleAdapter articleAdapter, int position, int num) {
        HomeArticleItemBean article = (HomeArticleItemBean) articleAdapter.getItem(position);
        article.commentCount = num;
        articleAdapter.notifyItemChanged(position, R.id.iv_list_editnum);
    }


    /**
     * Called when a transaction shows or hides the fragment, which does not resume it. On showing,
     * it repeats onResume's reload of the unread count and of messages from page 1.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            viewModel.loadUnreadCount();
            messageViewModel.page = 1;
            messageViewModel.loadMessages(10);
        }
    }

    /**
     * Each resume reloads the unread count and messages from page 1. The type-6 wish dialog does
     * not repeat because hasShownMessage stays set.
     */
    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadUnreadCount();
        messageViewModel.page = 1;
        messageViewModel.loadMessages(10);
    }

    /**
     * Inflated with the fragment's root as parent only to get layout params (attach is false).
     * requireView throws IllegalStateException if the view does not exist yet. Both adapters use
     * it as their empty view.
     */
    private View createEmptyWishView() {
        return LayoutInflater.from(context).inflate(R.layout.layout_empty_user_home_wish, (ViewGroup) requireView(), false);
    }

    /**
     * Same pattern for the loading placeholder shown after a tab switch until the first result
     * arrives.
     */
    private View createLoadingView() {
        return LayoutInflater.from(context).inflate(R.layout.layout_empty_user_loading_view, (ViewGroup) requireView(), false);
    }

    /**
     * Only a confirmed dialog calls deleteArticle with the adapter and position; cancelling just
     * closes the dialog.
     */
    private void confirmDeleteArticle(final int position) {
        ComonAskOkDialog dialog = new ComonAskOkDialog(getContext());
        dialog.setMessage("您是否要删除文章").setTitle("删除文章").setNegativeText("取消").setPositiveText("确定").setSingleButton(false).setListener(new ComonAskOkDialog.AskOkListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                viewModel.deleteArticle(articleAdapter, position);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Refresh reloads the badge, banner and system message, posts HOME_REFRESH and requests page 1
     * of the current list. Load-more requests page pageIndex + 1. pageIndex itself changes only in
     * the result observers.
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (tabType == 0) {
                    LiveEventBus.get("HOME_REFRESH").post(true);
                    viewModel.loadUnreadCount();
                    viewModel.loadRotation();
                    viewModel.loadSystemMessage();
                    // pageIndex is not reset here; the wish observer sets it to 1 when page 1
                    // comes back non-empty.
                    viewModel.loadWishLatter(1, pageSize);
                }
                if (tabType > 10) {
                    // On article tabs the rows are cleared and load-more is re-enabled before page
                    // 1 is requested, so the list is empty until the result arrives.
                    articleAdapter.getData().clear();
                    articleAdapter.notifyDataSetChanged();
                    binding.refreshLayout.setEnableLoadMore(true);
                    LiveEventBus.get("HOME_REFRESH").post(true);
                    viewModel.loadUnreadCount();
                    viewModel.loadRotation();
                    viewModel.loadSystemMessage();
                    // Type mapping: tabType 11 gives 1, 12 gives 2, and 13 gives 5.
                    if (tabType == 11 || tabType == 12) {
                        viewModel.loadArticles(tabType - 10, 1);
                    } else {
                        viewModel.loadArticles(5, 1);
                    }
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                if (tabType == 0) {
                    // Example: with pageIndex at 2, page 3 is requested.
                    viewModel.loadWishLatter(pageIndex + 1, pageSize);
                }
                if (tabType > 10) {
                    if (tabType == 11 || tabType == 12) {
                        viewModel.loadArticles(tabType - 10, pageIndex + 1);
                    } else {
                        viewModel.loadArticles(5, pageIndex + 1);
                    }
                }
            }
        });
    }

    /**
     * Confirming opens ReportActivity with the ARTICLE report type and the article's id;
     * cancelling just closes the dialog.
     */
    private void reportArticle(final int position) {
        ComonAskOkDialog dialog = new ComonAskOkDialog(getContext());
        dialog.setTitle("举报").setNegativeText("取消").setPositiveText("确定").setSingleButton(false).setListener(new ComonAskOkDialog.AskOkListener() {
            @Override
            public void onConfirm() {
                Bundle bundle = new Bundle();
                bundle.putInt("report_type", ReportTypeEnum.ARTICLE.getType());
                bundle.putString("report_id", articleAdapter.getData().get(position).id);
                startActivity(ReportActivity.class, bundle);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Bottom tabs switch between wishes (position 0) and articles (any other position); top tabs
     * pick the article category. Both reset pageIndex to 1, clear the data and re-enable paging
     * with setNoMoreData(false) before loading page 1 behind a loading placeholder.
     */
    private void initTabListeners() {
        binding.tabLayoutBottom.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                pageIndex = 1;
                articleAdapter.getData().clear();
                wishAdapter.getData().clear();
                binding.refreshLayout.setNoMoreData(false);
                // Wish mode: tabType 0, the wish adapter goes on the RecyclerView with a loading
                // view, the top tabs are hidden and page 1 is requested.
                if (position == 0) {
                    tabType = 0;
                    binding.tabLayoutBottom.setBackgroundResource(R.drawable.icon_tab_send_word_bg);
                    binding.recyclerView.setAdapter(wishAdapter);
                    View loadingView = createLoadingView();
                    articleAdapter.removeEmptyView();
                    wishAdapter.setEmptyView(loadingView);
                    binding.tabLayoutTop.setVisibility(View.GONE);
                    viewModel.loadWishLatter(pageIndex, pageSize);
                } else {
                    // Article mode always starts on the first top tab: tabType becomes 11, top tab
                    // 0 is selected and type 1 is requested.
                    binding.tabLayoutBottom.setBackgroundResource(R.drawable.icon_tab_comminity_bg);
                    binding.recyclerView.setAdapter(articleAdapter);
                    //顶部tab
                    tabType = 11;
                    View loadingView = createLoadingView();
                    wishAdapter.removeEmptyView();
                    articleAdapter.setEmptyView(loadingView);
                    binding.tabLayoutTop.setVisibility(View.VISIBLE);
                    binding.tabLayoutTop.getTabAt(0).select();
                    viewModel.loadArticles(tabType - 10, pageIndex);
                }
            }
        });
        binding.tabLayoutTop.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.refreshLayout.setNoMoreData(false);
                pageIndex = 1;
                // Top position 0 gives tabType 11 and type 1, position 1 gives 12 and type 2, and
                // position 2 gives 13 and type 5.
                tabType = tab.getPosition() + 11;
                articleAdapter.getData().clear();
                articleAdapter.notifyDataSetChanged();
                articleAdapter.removeEmptyView();
                articleAdapter.setEmptyView(createLoadingView());
                if (tab.getPosition() == 2) {
                    viewModel.loadArticles(5, pageIndex);
                } else {
                    viewModel.loadArticles(tabType - 10, pageIndex);
                }
            }
        });
    }

}
