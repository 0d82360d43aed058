/*
 * Runs the requests of the login flow. Each method sends one call through LoginModel or
 * ConfigModel, applies the shared scheduler and exception transformers, ties the subscription to
 * this view model, and posts the unwrapped result to one LiveData. Token login reports on
 * tokenLoginData, while registerAccount reports on loginResultData, so a screen that uses both
 * flows must observe both fields.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.BusinessConfigBean;
import com.solmerel.memories.bean.LoginBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.ServiceStatusBean;
import com.solmerel.memories.ui.main.model.ConfigModel;
import com.solmerel.memories.ui.main.model.LoginModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;

public class LoginViewModel extends BaseViewModel {
    private LoginModel loginModel;
    private ConfigModel configModel;
    public MutableLiveData<LoginBean> loginResultData;
    public MutableLiveData<LoginBean> tokenLoginData;
    public MutableLiveData<LoginBean> registerResultData;
    public MutableLiveData<Boolean> verificationSentData;
    public MutableLiveData<BusinessConfigBean> businessConfigData;
    public MutableLiveData<ServiceStatusBean> serviceStatusData;

    public LoginViewModel(@NonNull Application application) {
        super(application);
        loginModel = new LoginModel();
        configModel = new ConfigModel();
        loginResultData = new MutableLiveData<>();
        tokenLoginData = new MutableLiveData<>();
        registerResultData = new MutableLiveData<>();
        verificationSentData = new MutableLiveData<>();
        businessConfigData = new MutableLiveData<>();
        serviceStatusData = new MutableLiveData<>();
    }

    /**
     * Posts the business configuration fetched from the server.
     */
    public void loadBusinessConfig() {
        configModel.getBusinessConfig()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<BusinessConfigBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BusinessConfigBean> t) {
                        businessConfigData.postValue(t.getResult());
                    }
                });
    }

    /**
     * Logs in with a saved token and posts the resulting login data to tokenLoginData.
     */
    public void loginByToken(String token) {
        loginModel.loginByToken(token).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginBean> t) {
                        tokenLoginData.postValue(t.getResult());
                    }
                });
    }

    /**
     * Binds a phone number and its code to a third-party identity (openId, unionId and loginMode)
     * through bindThirdParty. The resulting login data goes to loginResultData.
     */
    public void registerAccount(String phone, String code,
                                String openId, String loginMode, String unionId) {
        loginModel.bindThirdParty(phone, code, openId, loginMode, unionId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginBean> t) {
                        loginResultData.postValue(t.getResult());
                    }
                });
    }

    /**
     * Posts the service status fetched from the server.
     */
    public void loadServiceStatus() {
        configModel.getServiceStatus()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<ServiceStatusBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ServiceStatusBean> t) {
                        serviceStatusData.postValue(t.getResult());
                    }
                });
    }

    /**
     * Calls bindPushId with the phone number. The response carries no payload, so on success it
     * only posts true to verificationSentData.
     */
    public void sendVerificationCode(String cellphone) {
        loginModel.bindPushId(cellphone)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> t) {
                        verificationSentData.postValue(true);
                    }
                });
    }
}
