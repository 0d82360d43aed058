/*
 * Backs the wallet and membership-purchase screens. Each public method starts one request through
 * PayModel or VipWalletModel, applies the shared RxUtils scheduler and exception transformers, and
 * hands the subscription's Disposable to this view model through doOnSubscribe(this). It then
 * posts the response's result into its own LiveData field for the screen to observe. The methods
 * do not depend on one another or read each other's LiveData. postValue is used so the value
 * reaches observers on the main thread whatever thread onSuccess runs on.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.PayInfoBean;
import com.solmerel.memories.bean.PayResultBean;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.VipPriceListBean;
import com.solmerel.memories.bean.WXPayInfoBean;
import com.solmerel.memories.bean.WalletRecordListBean;
import com.solmerel.memories.ui.main.model.PayModel;
import com.solmerel.memories.ui.main.model.VipWalletModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;

import java.util.List;

public class UserWalletViewModel extends BaseViewModel {

    public UserWalletViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Read by loadWalletRecords on every call. Nothing in this class advances or resets it, so the
     * caller sets it before each load.
     */
    public int page = 1;//钱包收支记录 page索引

    private VipWalletModel walletModel = new VipWalletModel();

    private PayModel payModel = new PayModel();

    public MutableLiveData<WalletRecordListBean> walletRecordsLiveData = new MutableLiveData<>(); //钱包交易记录
    public MutableLiveData<NoneResponse> exchangeResultLiveData = new MutableLiveData<>(); //钱包交易结果

    /**
     * Filled by loadVipPayInfo (the recharge request), kept apart from payInfoLiveData so the
     * recharge and member-pay flows never receive each other's results.
     */
    public MutableLiveData<PayInfoBean> vipPayInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<List<VipPriceListBean>> vipPriceListLiveData = new MutableLiveData<>();
    /**
     * Posted only by exchangeVip, and only with true.
     */
    public MutableLiveData<Boolean> exchangeSuccessLiveData = new MutableLiveData<>();
    public MutableLiveData<WXPayInfoBean> wxVipPayInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<PayResultBean> payResultLiveData = new MutableLiveData<>();
    public MutableLiveData<PayInfoBean> payInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<WXPayInfoBean> wxPayInfoLiveData = new MutableLiveData<>();

    public MutableLiveData<UserInfoBean> userInfoLiveData = new MutableLiveData<>();

    /**
     * Requests member pay info for the given id and posts the result body as-is. requestWxPayInfo
     * is the WeChat counterpart and feeds wxPayInfoLiveData instead.
     */
    public void requestPayInfo(int  id) {
        payModel.createMemberPayInfo(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<PayInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PayInfoBean> baseResponse) {
                        payInfoLiveData.postValue(baseResponse.getResult());
                    }
                });
    }

    public void requestWxPayInfo(int  id) {
        payModel.createWechatMemberPay(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<WXPayInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WXPayInfoBean> baseResponse) {
                        wxPayInfoLiveData.postValue(baseResponse.getResult());
                    }
                });
    }

    /**
     * Only a response code of 0 counts as success; then true is posted and a short toast shown.
     * For any other code reaching onSuccess nothing is posted, so observers see no change.
     */
    public void exchangeVip(int id) {
        walletModel.buyVip(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> baseResponse) {
                        if (baseResponse.getCode() == 0) {
                            exchangeSuccessLiveData.postValue(true);
                            ToastUtils2.showShort("兑换成功");
                        }
                    }
                });
    }

    /**
     * 获取钱包交易记录
     */
    public void loadWalletRecords() {
        // Sends the current page value. The result replaces the previous value of
        // walletRecordsLiveData rather than being appended to it, so any accumulation across pages
        // happens in the observer.
        walletModel.getWalletRecords(page)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<WalletRecordListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WalletRecordListBean> baseResponse) {
                        WalletRecordListBean walletRecordListBean = baseResponse.getResult();
                        walletRecordsLiveData.postValue(walletRecordListBean);
                    }
                });
    }


    /**
     * Passes the order number through unchanged. Each call posts a fresh PayResultBean, so the
     * caller can repeat it to check an order again.
     */
    public void queryPayResult(String orderSn) {
        payModel.queryPayResult(orderSn)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<PayResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PayResultBean> baseResponse) {
                        payResultLiveData.postValue(baseResponse.getResult());
                    }
                });
    }


    public void loadUserInfo(String userId) {
        // The second argument is fixed as an empty string here, so only userId varies between
        // calls.
        walletModel.getUserInfoByKey(userId ,"")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> baseResponse) {
                        UserInfoBean userInfoBean = baseResponse.getResult();
                        userInfoLiveData.postValue(userInfoBean);
                    }
                });
    }


    public void loadVipPayInfo(int amount) {
        // The second argument is fixed at 1 for every call from this class. The amount goes
        // through unchanged and the result lands in vipPayInfoLiveData.
        payModel.createRechargePayInfo(amount, 1)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<PayInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PayInfoBean> baseResponse) {
                        vipPayInfoLiveData.postValue(baseResponse.getResult());
                    }
                });
    }


    public void loadWxVipPayInfo(int amount) {
        // WeChat variant of loadVipPayInfo with the same fixed second argument of 1. The result
        // goes to wxVipPayInfoLiveData, separate from the member-pay wxPayInfoLiveData.
        payModel.createWechatRechargePay(amount, 1)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<WXPayInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WXPayInfoBean> baseResponse) {
                        wxVipPayInfoLiveData.postValue(baseResponse.getResult());
                    }
                });
    }

        /**
         * 获取价格列表
         */
        public void loadVipPriceList(int type) {
            // The type is passed through, and the returned list is posted as received, without
            // filtering or copying.
            walletModel.getVipPriceList(type)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .doOnSubscribe(this)
                    .subscribe(new ResponseObserver<BaseResponse<List<VipPriceListBean>>>() {
                        @Override
                        public void onSuccess(BaseResponse<List<VipPriceListBean>> baseResponse) {
                            List<VipPriceListBean> priceListBean = baseResponse.getResult();
                            vipPriceListLiveData.postValue(priceListBean );
                        }
                    });
        }

}
