/*
 * Shows the signed-in user's membership page and lets them buy the first listed VIP price through
 * Alipay or WeChat Pay, then asks the server for the order's final status. initData shows the
 * cached name and avatar, fetches user info, wires the buy button and registers the pay-info and
 * pay-result observers. initViewObservable loads the price list and keeps vipPriceId and userInfo
 * current. Tapping buy opens a bottom sheet, and the chosen channel asks the view model for order
 * data. That data's observer either runs the Alipay SDK on a worker thread or sends a WeChat
 * PayReq, and both paths end in payHandler, which waits 1.5 seconds before querying the result for
 * the stored outTradeNo.
 */
package com.solmerel.memories.ui.main.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.PayInfoBean;
import com.solmerel.memories.bean.PayResult;
import com.solmerel.memories.bean.PayResultBean;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.VipPriceListBean;
import com.solmerel.memories.bean.WXPayInfoBean;
import com.solmerel.memories.binding.ActivityVipDetailBinding;
import com.solmerel.memories.ui.main.viewmodel.UserWalletViewModel;
import com.solmerel.memories.util.ImageLoaderKt;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.memories.wxapi.WXPayEntryActivity;
import com.solmerel.mvvmlib.utils.ContextUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

public class VipDetailActivity extends BaseActivity<ActivityVipDetailBinding, UserWalletViewModel> {

    /**
     * Id of the first price-list entry, sent unchanged to both pay-info requests; it stays -1
     * until a non-empty list arrives.
     */
    private int vipPriceId = -1;
    /**
     * WeChat API handle, reassigned in showPayDialog and again in the WeChat pay-info observer
     * just before sendReq.
     */
    private IWXAPI wxApi;
    /**
     * Code for the Alipay result posted from the worker thread; codes 2 and 3 are written as
     * literals in payHandler.
     */
    private static final int MSG_PAY_RESULT = 1;
    /**
     * Order number from the latest pay-info response, read by the delayed code-3 message, so each
     * pay-info observer stores it before starting its SDK.
     */
    private String outTradeNo;
    /**
     * Latest user from userInfoLiveData; the buy button reads permanentMemberStatus from it.
     */
    public UserInfoBean userInfo;

    /**
     * Main-thread handler that turns a payment callback into one server check. Codes 1 and 2 each
     * schedule code 3 after 1500 ms, and code 3 calls queryPayResult, whose answer arrives in
     * observePayResult.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // Wraps the map returned by payV2; the outcome shown to the user comes from
                    // the server query scheduled below, not from this map.
                    PayResult alipayResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = alipayResult.getResult();
                    String resultStatus = alipayResult.getResultStatus();
                    payHandler.sendEmptyMessageDelayed(3, 1500);
                    break;
                case 2:
                    payHandler.sendEmptyMessageDelayed(3, 1500);
                    break;

                //请求最终的支付结果
                case 3:
                    // Queries with whichever order number the most recent pay-info observer
                    // stored.
                    viewModel.queryPayResult(outTradeNo);
                    break;
            }


        }
    };
    /**
     * Maps the server pay status to feedback. Status 1 finishes the page, caches
     * permanentMemberStatus as true, posts true on NOTIFO_MINE_USER_INFO and re-fetches the user.
     * Statuses 0, 2 and 3 only show a toast, and null or any other value does nothing.
     */
    private void observePayResult() {
        viewModel.payResultLiveData.observe(this, new Observer<PayResultBean>() {
            @Override
            public void onChanged(PayResultBean payResultBean) {
                if (null != payResultBean) {
                    switch (payResultBean.getPayStatus()) {
                        case 1:
                            // finish() only schedules teardown, so the remaining success steps in
                            // this callback still run.
                            finish();
                            PreferencesUtils.putBoolean2(VipDetailActivity.this, "permanentMemberStatus", true);
                            LiveEventBus.get("NOTIFO_MINE_USER_INFO").post(true);
                            ToastUtils2.showShort("支付成功");
                            String userID = PreferencesUtils.getStringOrDefault(ContextUtils.getContext(), "userid", "");
                            viewModel.loadUserInfo(userID);
                            break;
                        case 0:
                            ToastUtils2.showShort("没有支付");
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
        });
    }
    /**
     * Registers the app with the WeChat API, then builds a new bottom-sheet dialog on each call
     * and stores it in the inherited alertDialog field that dismissPayDialog also closes. Each
     * option sends vipPriceId to its request and closes the sheet; the order data comes back
     * through observePayInfo.
     */
    private void showPayDialog() {
        WXAPIFactory.createWXAPI(this, null).registerApp("YOUR_WECHAT_APP_ID");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        alertDialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(true)
                .setFromBottom(true)
                .setFullWidth()
                .setContentView(R.layout.dialog_select_pay_type)
                .setOnClickListener(R.id.mCancel, view -> dismissPayDialog(view))
                .create();
        alertDialog.getView(R.id.mTypeWX).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gives WXPayEntryActivity this handler before the WeChat order is requested.
                WXPayEntryActivity.setPayHandler(payHandler);
                viewModel.requestWxPayInfo(vipPriceId);
                alertDialog.dismiss();
            }
        });
        alertDialog.getView(R.id.mTypeAli).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.requestPayInfo(vipPriceId);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
    /**
     * Cancel action for the sheet: closes it without requesting any order.
     */
    private void dismissPayDialog(View view) {
        alertDialog.dismiss();

    }

    /**
     * Registers both order-data observers. Each one stores outTradeNo first, then starts the
     * matching payment SDK.
     */
    private void observePayInfo() {
        viewModel.payInfoLiveData.observe(this, new Observer<PayInfoBean>() {
            @Override
            public void onChanged(PayInfoBean uData) {
                outTradeNo = uData.outTradeNo;
                // payV2 blocks until the Alipay flow returns, so it runs on a new thread, and its
                // result map reaches the main thread through payHandler as MSG_PAY_RESULT.
                Runnable payRun = () -> {
                    PayTask alipay = new PayTask(VipDetailActivity.this);
                    Map<String, String> resultMap = alipay.payV2(uData.orderString, true);
                    Message msg = new Message();
                    msg.what = MSG_PAY_RESULT;
                    msg.obj = resultMap;
                    payHandler.sendMessage(msg);
                };
                Thread thread = new Thread(payRun);
                thread.start();
            }
        });

        viewModel.wxPayInfoLiveData.observe(this, new Observer<WXPayInfoBean>() {
            @Override
            public void onChanged(WXPayInfoBean wxPayInfoBean) {
                outTradeNo = wxPayInfoBean.getOutTradeNo();
                // Creates a handle with signature checking on (third argument true) and copies
                // each server-supplied field into PayReq unchanged.
                wxApi = WXAPIFactory.createWXAPI(VipDetailActivity.this, "YOUR_WECHAT_APP_ID", true);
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
     * Shows the avatar and name cached in preferences right away, and the user-info observer later
     * swaps the avatar for userHead. The name goes into priceText. The pay observers are
     * registered at the end, after the buy button is wired.
     */
    @Override
    public void initData() {
        super.initData();
        // An empty id is used when no userid is stored.
        String userID = PreferencesUtils.getStringOrDefault(ContextUtils.getContext(), "userid", "");
        viewModel.loadUserInfo(userID);
        String userName = PreferencesUtils.getStringOrDefault(ContextUtils.getContext(), "userName", "");
        String userAvatar = PreferencesUtils.getStringOrDefault(ContextUtils.getContext(), "userAvatar", "");
        Glide.with(this).load(userAvatar).into(binding.avatarImage);
        binding.priceText.setText(userName);
        binding.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops users who are already permanent members. userInfo is set by the user-info
                // observer in initViewObservable.
                if (userInfo.permanentMemberStatus) {
                    ToastUtils2.showShort("您已经是永久会员");
                    return;
                }
                showPayDialog();
            }
        });
        observePayInfo();
        observePayResult();
    }

    /**
     * Starts the price-list load, then watches it and the user-info stream.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.loadVipPriceList(1);
        viewModel.vipPriceListLiveData.observe(this, new Observer<List<VipPriceListBean>>() {
            @Override
            public void onChanged(List<VipPriceListBean> vipPriceListBeans) {
                // Only the first price is used; a null or empty list leaves vipPriceId as it was,
                // which is -1 on first load.
                if (vipPriceListBeans != null && vipPriceListBeans.size() > 0) {
                    vipPriceId = vipPriceListBeans.get(0).getId();
                }
            }
        });

        // Stores the user for the buy button and picks the cover image. Permanent members get
        // icon_xingyao. Otherwise the cached saveUserGrade, which defaults to 1, chooses: 3 gives
        // icon_xingyao, 2 gives icon_huangjin and 1 gives icon_baiyin. Any other grade leaves the
        // cover unchanged.
        viewModel.userInfoLiveData.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                ImageLoaderKt.loadImage(binding.avatarImage, userInfoBean.userHead);
                userInfo = userInfoBean;

                int saveGrade = PreferencesUtils.getInt2(ContextUtils.getContext(), "saveUserGrade", 1);
                if (userInfo.permanentMemberStatus) {
                    Glide.with(binding.coverImage.getContext()).load(R.drawable.icon_xingyao).into(binding.coverImage);
                } else {
                    switch (saveGrade) {
                        case 3:
                            Glide.with(binding.coverImage.getContext()).load(R.drawable.icon_xingyao).into(binding.coverImage);
                            break;
                        case 2:
                            Glide.with(binding.coverImage.getContext()).load(R.drawable.icon_huangjin).into(binding.coverImage);
                            break;
                        case 1:
                            Glide.with(binding.coverImage.getContext()).load(R.drawable.icon_baiyin).into(binding.coverImage);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_vip_detail;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getTitleText() {
        return "会员专区";
    }

}
