/*
 * Lists VIP prices in a two-column grid, lets the user pick one, pays for it through Alipay or
 * WeChat Pay, and then asks the server for the order's final status. initViewObservable sets the
 * button label from the seniorVip extra. It then wires the price list, the pay button and the pay
 * observers, in that order. A grid tap sets selectedPriceId and highlights one item, and the pay
 * button opens the payment sheet only when an item is chosen. The chosen channel fetches order
 * data, whose observer starts the SDK, and payHandler queries the result once, 1.5 seconds after
 * the SDK reports back.
 */
package com.solmerel.memories.ui.main.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.VipPriceAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.PayInfoBean;
import com.solmerel.memories.bean.PayResult;
import com.solmerel.memories.bean.PayResultBean;
import com.solmerel.memories.bean.VipPriceListBean;
import com.solmerel.memories.bean.WXPayInfoBean;
import com.solmerel.memories.binding.VipRenewBinding;
import com.solmerel.memories.ui.main.view.MyGridLayoutManager;
import com.solmerel.memories.ui.main.viewmodel.UserWalletViewModel;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.memories.wxapi.WXPayEntryActivity;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 开通会员,续费会员Activity
 */

public class VipRenewActivity extends BaseActivity<VipRenewBinding, UserWalletViewModel> {

    /**
     * Adapter built over priceList; observePriceList refills that list in place and then refreshes
     * this adapter.
     */
    private VipPriceAdapter priceAdapter;
    /**
     * The list instance handed to the adapter, so the observer clears and refills it rather than
     * replacing it.
     */
    private List<VipPriceListBean> priceList;
    /**
     * Read from the seniorVip intent extra; it only chooses the pay button's label.
     */
    private boolean seniorVip;
    /**
     * Stays -1 until a grid item is tapped, and the pay button refuses to open the sheet while it
     * is -1.
     */
    private int selectedPriceId = -1;
    private IWXAPI wxApi;
    private static final int MSG_PAY_RESULT = 1;
    /**
     * Order number from the latest pay-info response, used by the delayed code-3 query.
     */
    private String outTradeNo;

    /**
     * Turns either payment callback into a single delayed check. Codes 1 and 2 schedule code 3
     * after 1500 ms, and code 3 asks the server for the status of outTradeNo.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // The SDK map is wrapped, but the result the user sees comes from the server
                    // query scheduled next.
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
                    viewModel.queryPayResult(outTradeNo);
                    break;
            }

        }
    };

    /**
     * Requests the price list and registers its observer, then builds a non-scrolling two-column
     * grid over the initially empty priceList.
     */
    private void initPriceList() {
        priceList = new ArrayList<>();
        viewModel.loadVipPriceList(1);
        observePriceList();
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(context, 2);
        gridLayoutManager.setScrollable(false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        priceAdapter = new VipPriceAdapter(R.layout.item_vip_price_list, priceList, context);
        binding.recyclerView.setAdapter(priceAdapter);
        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                //设置所有item为未点击
                for (VipPriceListBean vipPriceListBean : priceAdapter.getData()) {
                    vipPriceListBean.setClicked(false);
                }
                //设置当前item为已点击
                priceAdapter.getData().get(position).setClicked(true);
                // Refreshes the whole list because two rows change state.
                priceAdapter.notifyDataSetChanged();
                // This id is what both pay-info requests send.
                selectedPriceId = priceAdapter.getData().get(position).getId();
            }
        });
    }

    /**
     * Cancel action for the sheet: closes it without requesting an order.
     */
    private void dismissPayDialog(View view) {
        alertDialog.dismiss();

    }

    /**
     * Each order-data observer stores outTradeNo before starting its SDK, so the later result
     * query has the matching order.
     */
    private void observePayInfo() {
        viewModel.payInfoLiveData.observe(this, new Observer<PayInfoBean>() {
            @Override
            public void onChanged(PayInfoBean uData) {
                outTradeNo = uData.outTradeNo;
                // payV2 blocks until the Alipay UI returns, so it runs off the main thread, and
                // the result map is handed back through payHandler.
                Runnable payRun = () -> {
                    PayTask alipay = new PayTask(VipRenewActivity.this);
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
                // New handle with signature checking on. The request fields are copied from the
                // server response without change.
                wxApi = WXAPIFactory.createWXAPI(VipRenewActivity.this, "YOUR_WECHAT_APP_ID", true);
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
     * On status 1 the page finishes and posts true on NOTIFO_MINE_USER_INFO; unlike
     * VipDetailActivity, it neither caches membership nor reloads the user itself. Statuses 0, 2
     * and 3 only toast, and null or other values are ignored.
     */
    private void observePayResult() {
        viewModel.payResultLiveData.observe(this, new Observer<PayResultBean>() {
            @Override
            public void onChanged(PayResultBean payResultBean) {
                if (null != payResultBean) {
                    switch (payResultBean.getPayStatus()) {
                        case 1:
                            finish();
                            LiveEventBus.get("NOTIFO_MINE_USER_INFO").post(true);
                            ToastUtils2.showShort("支付成功");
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
     * Registers with the WeChat API and builds a fresh sheet on each call, stored in the inherited
     * alertDialog. Both options send selectedPriceId and close the sheet.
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
                // WXPayEntryActivity receives this handler before the WeChat order is requested.
                WXPayEntryActivity.setPayHandler(payHandler);
                viewModel.requestWxPayInfo(selectedPriceId);
                alertDialog.dismiss();
            }
        });
        alertDialog.getView(R.id.mTypeAli).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.requestPayInfo(selectedPriceId);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
    /**
     * The -1 check makes the user pick a price before any order can be requested.
     */
    private void setPayButtonListener() {
        binding.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPriceId == -1) {
                    ToastUtils2.showShort("请先选择需要开通的服务项目");
                    return;
                }
                showPayDialog();
            }
        });
    }

    /**
     * Replaces the grid contents only for a non-empty list; null or empty results keep the
     * previous prices. selectedPriceId is not reset when the list changes.
     */
    private void observePriceList() {
        viewModel.vipPriceListLiveData.observe(this, new Observer<List<VipPriceListBean>>() {
            @Override
            public void onChanged(List<VipPriceListBean> priceListBeans) {
                if (priceListBeans != null && priceListBeans.size() > 0) {
                    priceList.clear();
                    priceList.addAll(priceListBeans);
                    priceAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Defaults to false when the extra is absent, giving the open-now label; either way the
        // purchase flow is the same.
        seniorVip = getIntent().getBooleanExtra("seniorVip", false);
        if (seniorVip) {
            binding.textView.setText("续费");
        } else {
            binding.textView.setText("立即开通");
        }
        initPriceList();
        setPayButtonListener();
        observePayInfo();
        observePayResult();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_vip_renew;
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
