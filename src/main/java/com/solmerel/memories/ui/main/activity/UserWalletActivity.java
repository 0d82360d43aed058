/*
 * Shows the user's blessing balance and a paged list of wallet records, and lets the user buy
 * blessings through Alipay or WeChat Pay or trade 365 of them for a membership. initData registers
 * LiveData observers on UserWalletViewModel, and the view model's loaders feed those observers,
 * which update the view. A purchase goes like this: a tap on titleText asks the view model for a
 * signed order, the matching payment SDK is launched and outTradeNo is saved, then payHandler
 * waits 1.5 s and asks the server for that order's status, which observePayResult turns into a new
 * balance. blessingCount is mirrored in the "userBlessingCount" preference, which onClick reads to
 * decide whether an exchange may start.
 */
package com.solmerel.memories.ui.main.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialCurrencyLogsAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.ActivityUserWalletBinding;
import com.solmerel.memories.bean.PayInfoBean;
import com.solmerel.memories.bean.PayResult;
import com.solmerel.memories.bean.PayResultBean;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.VipPriceListBean;
import com.solmerel.memories.bean.WXPayInfoBean;
import com.solmerel.memories.bean.WalletRecordListBean;
import com.solmerel.memories.bean.WalletRecordListItemBean;
import com.solmerel.memories.constans.PayTypeEnum;
import com.solmerel.memories.ui.dialog.ExchangeVipDialog;
import com.solmerel.memories.ui.main.viewmodel.UserWalletViewModel;
import com.solmerel.memories.utils.KeyboardUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.wxapi.WXPayEntryActivity;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserWalletActivity extends BaseActivity<ActivityUserWalletBinding, UserWalletViewModel> implements View.OnClickListener {

    public static final String ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID";
    public static final String RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAwrHKCb64bZYuG/9cAjvIJ9P+5/r+mxfJzT7fBmlVJzuavaJH63ZNmHWwfxTgIeUjT/dHwjoXP29OCSSKZJxOhmPWDWsIT2GtY74bDm0JU5mB4Xq7CKG0eD7jkQrF0ileTHS1NyoTyk6ygGoX4kTQdkC4sJgx6LlTr3ZsSOL9bmiKOiUmq727n/YEfmNDLjqxbfNoprJFWGreFujZDC4gioNBo6t6/1svgi5DcXmbzApG7UQTMST4Rk/DQ0abz/zxfABCzXCFBHygDU6XwRlSEhf6YmNoHCKgRDYTDfiTFkTSvmDMM9n85DSsM9L58jn32sHHkCl+pWivfmSa9YykTQIDAQAB";

    /**
     * Message code posted from the Alipay thread; codes 2 and 3 appear as bare literals in
     * handleMessage.
     */
    private static final int MSG_ALIPAY_RESULT = 1;

    private MemorialCurrencyLogsAdapter recordsAdapter;
    /**
     * Backing list shared with recordsAdapter through setNewInstance; onRecordsLoaded edits it in
     * place and then notifies the adapter.
     */
    private List<WalletRecordListItemBean> walletRecords;

    /**
     * Balance shown on screen. It is loaded from the preference in initData, replaced by
     * showWishCount, raised by a paid order and lowered by 365 after an exchange.
     */
    private int blessingCount;

    /**
     * Order number of the latest payment; it is set before each SDK call and read when payHandler
     * queries the result.
     */
    private String outTradeNo;

    /**
     * Number of blessings to buy, ten per unit of money shown in expenseText; the default 20
     * matches radioYear's 2.00.
     */
    private int payAmount = 20;

    /**
     * Chosen channel; the titleText click compares it with the Alipay type and treats any other
     * value as WeChat.
     */
    private int payType = PayTypeEnum.ALIPAY.getType();

    private IWXAPI wxApi;

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ALIPAY_RESULT:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    //轮询查询是否真实支付宝支付成功
                    payHandler.sendEmptyMessageDelayed(3, 1500);

                    break;
                // Message 2 takes the same delayed query path; showRechargePopup hands payHandler
                // to WXPayEntryActivity before a WeChat order is requested.
                case 2:

                    payHandler.sendEmptyMessageDelayed(3, 1500);
                    break;
                case 3:
                    // Queries by the outTradeNo of the latest order; the answer arrives on
                    // payResultLiveData and is handled in observePayResult.
                    viewModel.queryPayResult(outTradeNo);
                    break;
            }
        }
    };

    /**
     * 回调刷新数据,需要重置页码
     */
    private void refreshRecords(RefreshLayout refreshLayout) {
        // Resetting to page 1 means the reply has currPage 1, so onRecordsLoaded clears the list
        // instead of appending to it.
        viewModel.page = 1;
        viewModel.loadWalletRecords();
    }

    /**
     * 上拉加载数据
     */
    private void loadNextRecords(RefreshLayout refreshLayout) {
        // The counter is advanced before loading; that page's reply is appended by onRecordsLoaded
        // because its currPage is not 1.
        viewModel.page = viewModel.page + 1;
        viewModel.loadWalletRecords();
    }

    /**
     * 启动阿里支付
     */
    private void startAlipayPay(final PayInfoBean payInfoBean) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            // payV2 blocks until the user leaves the Alipay screen and then returns its result
            // map. That is why this runs off the UI thread and hands the map to payHandler.
            Map<String, String> result = alipay.payV2(payInfoBean.orderString, true);

            Message msg = new Message();
            msg.what = MSG_ALIPAY_RESULT;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 启动阿里支付，内部调用startAlipayPay
     */
    private void startAlipayPayAsync(final PayInfoBean payInfoBean) {
        // outTradeNo must be stored before payment starts, so that the later query asks about this
        // order.
        outTradeNo = payInfoBean.outTradeNo;
        startAlipayPay(payInfoBean);
    }

    /**
     * 启动微信支付
     */
    private void startWxPay(WXPayInfoBean wxpayInfo) {
        outTradeNo = wxpayInfo.getOutTradeNo();
        // A new API object is made for each payment with signature checking on; the request's
        // appId comes from the server reply, not from this call.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID",true);

        PayReq payReq = new PayReq();
        // Each field is copied unchanged from the server's order, including its sign.
        payReq.appId = wxpayInfo.getAppid();
        payReq.partnerId = wxpayInfo.getPartnerid();
        payReq.prepayId = wxpayInfo.getPrepayid();
        payReq.packageValue = wxpayInfo.getPackageX();
        payReq.nonceStr = wxpayInfo.getNoncestr();
        payReq.timeStamp = wxpayInfo.getTimestamp();
        payReq.sign = wxpayInfo.getSign();
        wxApi.sendReq(payReq);
    }

    private void showWishCount(UserInfoBean userInfoBean) {
        binding.actionText.setText(String.valueOf(userInfoBean.wishCount));
        // The server keeps the balance: the wallet's count and the stored one follow it.
        blessingCount = userInfoBean.wishCount;
        binding.emptyText.setText(String.valueOf(blessingCount));
        // Storing the count lets onClick gate the exchange without another request.
        PreferencesUtils.putInt2(context, "userBlessingCount", blessingCount);
    }

    /**
     * 点击了输入祝福数目
     */
    private void onBlessingNumFocusChange(EditText editText, View v, boolean hasFocus) {
        // Only gaining focus opens the keyboard; the popup's dismiss listener hides it again.
        if (hasFocus) {
            KeyboardUtils.showKeyboard(editText, UserWalletActivity.this);
        }
    }

    /**
     * Each fixed price option checks its own radio, clears the other five and sets payAmount to
     * ten times the shown price, e.g. 15.00 gives 150.
     */
    private void selectPrice15(View v) {
        binding.radioYear.setChecked(false);
        binding.radioOther.setChecked(false);
        binding.radioWeek.setChecked(false);
        binding.radioMonth.setChecked(true);
        binding.radioCustom.setChecked(false);
        binding.radioAll.setChecked(false);
        payAmount = 150;
        binding.expenseText.setText("15.00");
    }

    private void selectPrice20(View v) {
        binding.radioYear.setChecked(false);
        binding.radioOther.setChecked(false);
        binding.radioWeek.setChecked(false);
        binding.radioMonth.setChecked(false);
        binding.radioCustom.setChecked(true);
        binding.radioAll.setChecked(false);
        payAmount = 200;
        binding.expenseText.setText("20.00");
    }

    /**
     * The custom option leaves payAmount unchanged until the popup's OK button accepts a positive
     * number.
     */
    private void selectCustomPrice(View v) {
        binding.radioYear.setChecked(false);
        binding.radioOther.setChecked(false);
        binding.radioWeek.setChecked(false);
        binding.radioMonth.setChecked(false);
        binding.radioCustom.setChecked(false);
        binding.radioAll.setChecked(true);
        showBlessingNumPopup(v, binding.expenseText);
    }

    /**
     * radioIncome stands for Alipay and radioExpense for WeChat; the chosen one is checked and
     * turns blue.
     */
    private void selectAlipayType(View v) {
        binding.radioIncome.setChecked(true);
        binding.radioIncome.setTextColor(getResources().getColor(R.color.text_blue));
        binding.radioExpense.setTextColor(getResources().getColor(R.color.text_black));
        binding.radioExpense.setChecked(false);
        payType = PayTypeEnum.ALIPAY.getType();
    }

    private void selectWxPayType(View v) {
        binding.radioIncome.setChecked(false);
        binding.radioExpense.setChecked(true);
        binding.radioIncome.setTextColor(getResources().getColor(R.color.text_black));
        binding.radioExpense.setTextColor(getResources().getColor(R.color.text_blue));
        payType = PayTypeEnum.WX.getType();
    }

    private void selectPrice2(View v) {
        binding.radioYear.setChecked(true);
        binding.radioOther.setChecked(false);
        binding.radioWeek.setChecked(false);
        binding.radioMonth.setChecked(false);
        binding.radioCustom.setChecked(false);
        binding.radioAll.setChecked(false);
        payAmount = 20;
        binding.expenseText.setText("2.00");
    }

    private void selectPrice5(View v) {
        binding.radioYear.setChecked(false);
        binding.radioOther.setChecked(true);
        binding.radioWeek.setChecked(false);
        binding.radioMonth.setChecked(false);
        binding.radioCustom.setChecked(false);
        binding.radioAll.setChecked(false);
        payAmount = 50;
        binding.expenseText.setText("5.00");
    }

    private void selectPrice10(View v) {
        binding.radioYear.setChecked(false);
        binding.radioOther.setChecked(false);
        binding.radioWeek.setChecked(true);
        binding.radioMonth.setChecked(false);
        binding.radioCustom.setChecked(false);
        binding.radioAll.setChecked(false);
        payAmount = 100;
        binding.expenseText.setText("10.00");
    }

    private void observePayResult() {
        // Fires after each server query made by message 3 of payHandler; a null value or a status
        // other than 0 to 3 shows nothing.
        viewModel.payResultLiveData.observe(this, new Observer<PayResultBean>() {
            @Override
            public void onChanged(PayResultBean payResultBean) {
                if (payResultBean != null) {
                    switch (payResultBean.getPayStatus()) {
                        case 0:
                            ToastUtils2.showToast("没有支付");
                            break;
                        case 1:
                            binding.layoutRelative.setVisibility(View.GONE);
                            // The balance grows by payAmount, e.g. 120 + 50 = 170 after picking
                            // 5.00, and both labels and the preference take the new value.
                            blessingCount = blessingCount + payAmount;
                            binding.emptyText.setText(String.valueOf(blessingCount));
                            binding.actionText.setText(String.valueOf(blessingCount));
                            PreferencesUtils.putInt2(context, "userBlessingCount", blessingCount);
                            // Notifies listeners on this key that user info changed, then reloads
                            // the record list.
                            LiveEventBus.get("NOTIFO_MINE_USER_INFO").post(true);
                            viewModel.loadWalletRecords();
                            ToastUtils2.showToast("支付成功");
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
     * 挂载自定义祝福数目自定义数目的Popup
     */
    private void showBlessingNumPopup(View anchor, TextView showTv) {
        View convertView = View.inflate(context, R.layout.popu_set_blessing_num, null);
        EditText editText = (EditText) convertView.findViewById(R.id.edit_num);
        TextView mOkTv = (TextView) convertView.findViewById(R.id.m_ok);
        convertView.setFocusable(true);
        convertView.setFocusableInTouchMode(true);
        PopupWindow popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Setting a background drawable lets the outside-touch setting dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //当弹出Popupwindow时，背景变暗
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                //dialog消失后恢复原来的透明度
                params.alpha = 1f;
                getWindow().setAttributes(params);
                KeyboardUtils.hideKeyboard(UserWalletActivity.this);
            }
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> onBlessingNumFocusChange(editText, v, hasFocus));
        convertView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The focusable popup receives key events, so Back is handled here to close it
                // instead of reaching onKeyDown.
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    popupWindow.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        mOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts only a non-empty, positive count, e.g. 35 sets payAmount to 35 and shows
                // 3.5 through divideScaled(35, 10, 2).
                if (!TextUtils.isEmpty(editText.getText()) && Integer.parseInt(editText.getText().toString()) > 0) {
                    payAmount = Integer.parseInt(editText.getText().toString());
                    showTv.setText(String.valueOf(divideScaled(payAmount, 10, 2)));
                    popupWindow.dismiss();
                } else {
                    ToastUtils.showLong("请输入正确的数量");
                }
            }
        });

        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // Focus is requested 100 ms after the popup is shown, so the popup is on screen first;
        // gaining focus then opens the keyboard through onBlessingNumFocusChange.
        new Handler().postDelayed(() -> editText.requestFocus(), 100);
    }

    private void showRechargePopup() {
        // The app id is registered with WeChat before any payment can be sent; startWxPay replaces
        // wxApi again.
        WXAPIFactory.createWXAPI(this,null).registerApp("YOUR_WX_APP_ID");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        binding.layoutRelative.setVisibility(View.VISIBLE);


        // The pay button is rebound each time the panel opens and reads payType and payAmount at
        // click time, so the last selections win.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType == PayTypeEnum.ALIPAY.getType()) {
                    viewModel.loadVipPayInfo(payAmount);
                } else {
                    // WXPayEntryActivity is given payHandler before the WeChat order is requested.
                    WXPayEntryActivity.setHandler(payHandler);
                    viewModel.loadWxVipPayInfo(payAmount);
                }
            }
        });
        PreferencesUtils.getInt2(context, "userBlessingCount", 0);
        // The result updates both counters through showWishCount.
        viewModel.loadUserInfo(PreferencesUtils.getString2(this, "userid"));

        binding.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutRelative.setVisibility(View.GONE);
            }
        });
        // Listeners are set each time the panel opens. radioYear maps to 2.00, radioOther to 5.00,
        // radioWeek to 10.00, radioMonth to 15.00, radioCustom to 20.00, and radioAll opens the
        // custom amount popup.
        binding.radioYear.setOnClickListener(v -> selectPrice2(v));
        binding.radioOther.setOnClickListener(v -> selectPrice5(v));
        binding.radioWeek.setOnClickListener(v -> selectPrice10(v));
        binding.radioMonth.setOnClickListener(v -> selectPrice15(v));
        binding.radioCustom.setOnClickListener(v -> selectPrice20(v));
        binding.radioAll.setOnClickListener(v -> selectCustomPrice(v));
        binding.radioIncome.setOnClickListener(v -> selectAlipayType(v));
        binding.radioExpense.setOnClickListener(v -> selectWxPayType(v));
    }

    /**
     * 获取祝福兑换VIP价格成功,弹出兑换Dialog
     */
    private void observeVipPrices() {
        viewModel.vipPriceListLiveData.observe(this, new Observer<List<VipPriceListBean>>() {
            @Override
            public void onChanged(List<VipPriceListBean> vipPriceListBeans) {
                // Only the first price's id is passed to the dialog; a null or empty list opens
                // nothing.
                if (vipPriceListBeans != null && vipPriceListBeans.size() > 0) {
                    new ExchangeVipDialog(UserWalletActivity.this, viewModel, vipPriceListBeans.get(0).getId()).show();
                }
            }
        });
    }


    /**
     * Divides using BigDecimals built from the decimal strings, rounding half up to len places, so
     * 35 / 10 at scale 2 gives 3.5 without binary error. A negative len throws
     * IllegalArgumentException, and a zero d2 makes BigDecimal.divide throw ArithmeticException.
     */
    public static double divideScaled(double d1, double d2, int len) // 进行除法运算
    {
        if (len < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.divide(b2, len, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    private void observeExchangeResult() {
        viewModel.exchangeSuccessLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value) {
                    // 365 matches the balance onClick requires before starting an exchange, e.g.
                    // 400 becomes 35.
                    blessingCount = blessingCount - 365;
                    binding.emptyText.setText(String.valueOf(blessingCount));
                    PreferencesUtils.putInt2(context, "userBlessingCount", blessingCount);
                    LiveEventBus.get("NOTIFO_MINE_USER_INFO").post(true);
                    // The page is reset so that the reload replaces the list rather than appending
                    // to it.
                    viewModel.page = 1;
                    viewModel.loadWalletRecords();
                }
            }
        });
    }


    private void onRecordsLoaded(WalletRecordListBean walletRecordListBean) {
        if (walletRecordListBean != null) {
            // Page 1 replaces the list and any later page appends to it.
            if (walletRecordListBean.currPage == 1) {
                walletRecords.clear();
            }

            walletRecords.addAll(walletRecordListBean.list);

            recordsAdapter.notifyDataSetChanged();
        }
        // Both spinners are stopped even when the result is null, so a failed load does not leave
        // the list spinning.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvChangeDhVip:
                //判断祝福数目,跳转到兑换membership逻辑
                if (PreferencesUtils.getInt2(this, "userBlessingCount", 0) >= 365) {
                    viewModel.loadVipPriceList(2);
                } else {
                    ToastUtils2.showToast("您的祝福数目不足，请充值");
                }
                break;
            case R.id.tvChangeRecharge:
                showRechargePopup();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // While the recharge panel is open, the first Back press only hides it; repeated
            // presses and other keys go to the default handling.
            if (binding.layoutRelative.getVisibility() == View.VISIBLE) {
                binding.layoutRelative.setVisibility(View.GONE);
                return true;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The recharge panel starts hidden; showRechargePopup opens it.
        binding.layoutRelative.setVisibility(View.GONE);
        walletRecords = new ArrayList<>();
        // The stored count shows at once; showWishCount replaces it when loadUserInfo replies.
        blessingCount = PreferencesUtils.getInt2(context, "userBlessingCount", 0);
        binding.emptyText.setText(String.valueOf(blessingCount));
        recordsAdapter = new MemorialCurrencyLogsAdapter(UserWalletActivity.this);

        binding.setClick(this);
        // The adapter gets this same list object, so later edits in onRecordsLoaded appear after
        // notifyDataSetChanged.
        recordsAdapter.setNewInstance(walletRecords);
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setAdapter(recordsAdapter);
        viewModel.walletRecordsLiveData.observe(this, walletRecordListBean -> onRecordsLoaded(walletRecordListBean));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refreshRecords(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadNextRecords(refreshLayout));

        // Each order reply starts the matching SDK; these observers are registered here, before
        // any titleText click can request an order.
        viewModel.vipPayInfoLiveData.observe(this, payInfoBean -> startAlipayPayAsync(payInfoBean));
        viewModel.wxVipPayInfoLiveData.observe(this, wxpayInfo -> startWxPay(wxpayInfo));
        viewModel.userInfoLiveData.observe(this, userInfoBean -> showWishCount(userInfoBean));
        viewModel.loadWalletRecords();
        viewModel.loadUserInfo(PreferencesUtils.getString2(this, "userid"));
        observeVipPrices();
        observeExchangeResult();
        observePayResult();
    }

    @Override
    protected String getTitleText() {
        return "钱包";
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_wallet;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

}
