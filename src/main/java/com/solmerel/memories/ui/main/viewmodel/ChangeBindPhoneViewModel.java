/*
 * Backs the phone binding screen: data-bound fields hold the typed phone number, country code and
 * verification code, and public methods send them to LoginModel. The send-code methods validate
 * the number, request a code and, on success, start a 60-tick countdown that drives the code
 * button's text and enabled state. The bind, change and third-party methods read the same fields,
 * and all except unbindPhone check that the number and code are non-empty before any request.
 * Results go out through LiveData fields, each set only on success.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.LogCacheBean;
import com.solmerel.memories.bean.LoginBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.ui.main.model.LoginModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ChangeBindPhoneViewModel extends BaseViewModel {
    /**
     * Bound to the layout, so set() here updates the view directly.
     */
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> phoneNumber = new ObservableField<>("");
    public ObservableField<String> countryCode = new ObservableField<>("");
    public ObservableField<String> verificationCode = new ObservableField<>("");
    /**
     * The constructor sets the initial button text, and the countdown observer rewrites it on
     * every tick and again on completion.
     */
    public ObservableField<String> codeButtonText = new ObservableField<>("");
    /**
     * The constructor enables it; each countdown tick disables it, and completion enables it
     * again.
     */
    public ObservableBoolean codeButtonEnabled = new ObservableBoolean();
    public MutableLiveData<LoginBean> loginResult = new MutableLiveData<>();
    private LoginModel bindPhoneModel = new LoginModel();
    /**
     * Receives the phone number after bindPhone succeeds, read from phoneNumber at success time,
     * not at call time.
     */
    public MutableLiveData<String> boundPhone;
    /**
     * Set only by changeBindPhone, separate from loginResult, which changePhone uses.
     */
    public MutableLiveData<LoginBean> changeBindResult;
    public MutableLiveData<Boolean> unbindSuccess;

    public ChangeBindPhoneViewModel(@NonNull Application application) {
        super(application);
        codeButtonText.set("获取验证码");
        codeButtonEnabled.set(true);  // Initially enabled
        boundPhone = new MutableLiveData<>();
        changeBindResult = new MutableLiveData<>();
        unbindSuccess = new MutableLiveData<>();
    }

    /**
     * Builds a new observer for each countdown. Errors are ignored, so the button is only
     * re-enabled by onComplete.
     */
    private io.reactivex.observers.DisposableObserver<Long> countdownObserver() {
        return new io.reactivex.observers.DisposableObserver<Long>() {
            @Override
            public void onNext(Long value) {
                // The ticks count up from 0, so the label counts down. For example, tick 0 shows
                // 60 and tick 59 shows 1.
                codeButtonText.set((60 - value) + "秒");
                codeButtonEnabled.set(false);  // Disable the button while counting down
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // Runs once after the 60th tick, replacing the number with the resend label and
                // re-enabling the button.
                codeButtonText.set("重新发送");
                codeButtonEnabled.set(true);  // Enable the button after countdown
            }
        };
    }

    /**
     * The interval is emitted on the io scheduler and observed on the main thread, because the
     * observer writes to data-bound fields.
     */
    private void startCountdown() throws Exception {
        // An initial delay of 0 fires the first tick at once, then one tick per second. take(60)
        // ends the stream after ticks 0 through 59, about 59 seconds later.
        Observable<Long> countdown = Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS).take(60L);
        io.reactivex.observers.DisposableObserver<Long> observer = countdownObserver();
        countdown.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // Passes the observer to the view model's own accept, the same consumer that
        // doOnSubscribe(this) receives, so the base view model can dispose of it.
        accept(observer);
    }

    /**
     * Submits the typed number and code through sendCaptcha. An empty number is checked before an
     * empty code, so only the first missing field is reported.
     */
    public void bindPhone() {
        if (TextUtils.isEmpty(phoneNumber.get())) {
            ToastUtils2.showTip("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(verificationCode.get())) {
            ToastUtils2.showTip("请输入验证码");
            return;
        }
        // The values are read again here rather than kept from the checks, so they are whatever
        // the bound fields hold at this moment.
        bindPhoneModel.sendCaptcha(phoneNumber.get(), verificationCode.get())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> data) {
                        boundPhone.postValue(phoneNumber.get());
                    }
                });
    }

    /**
     * Requests a code for the given action, the typed number and the country code through
     * queryLogCache. The countdown starts only after the server replies successfully.
     */
    public void sendBindCode(String action) {
        if (TextUtils.isEmpty(phoneNumber.get())) {
            ToastUtils2.showTip("请输入手机号");
            return;
        }
        bindPhoneModel.queryLogCache(action, phoneNumber.get(), countryCode.get())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<LogCacheBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LogCacheBean> data) {
                        ToastUtils2.showTip("验证码已发送");
                        // startCountdown declares Exception only because accept does. A throw is
                        // printed and does not stop the toast that has already been shown.
                        try {
                            startCountdown();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same flow as sendBindCode but calls uploadLogCache, so the two actions can use different
     * server calls while sharing the countdown.
     */
    public void sendChangeCode(String action) {
        if (TextUtils.isEmpty(phoneNumber.get())) {
            ToastUtils2.showTip("请输入手机号");
            return;
        }
        bindPhoneModel.uploadLogCache(action, phoneNumber.get(), countryCode.get())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<LogCacheBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LogCacheBean> data) {
                        ToastUtils2.showTip("验证码已发送");
                        try {
                            startCountdown();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Signs in with the typed number and code through loginByCaptcha, after the same empty checks
     * as bindPhone.
     */
    public void changePhone() {
        if (TextUtils.isEmpty(phoneNumber.get())) {
            ToastUtils2.showTip("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(verificationCode.get())) {
            ToastUtils2.showTip("请输入验证码");
            return;
        }
        bindPhoneModel.loginByCaptcha(phoneNumber.get(), verificationCode.get())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginBean> data) {
                        // Posts the LoginBean to loginResult, not changeBindResult, so screens
                        // using both flows observe different fields.
                        loginResult.postValue(data.getResult());
                    }
                });

    }

    /**
     * Binds a third-party account: userToken, bindType and encryptedInfo come from the caller, and
     * the number and code come from the bound fields.
     */
    public void changeBindPhone(String userToken, String bindType, String encryptedInfo) {
        if (TextUtils.isEmpty(phoneNumber.get())) {
            ToastUtils2.showTip("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(verificationCode.get())) {
            ToastUtils2.showTip("请输入验证码");
            return;
        }
        // The argument order is token, code, type, phone, encrypted info.
        bindPhoneModel.bindThirdParty(userToken, verificationCode.get(), bindType, phoneNumber.get(), encryptedInfo)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginBean> data) {
                        changeBindResult.postValue(data.getResult());
                    }
                });
    }

    /**
     * Sends the caller's cache value through bindPushId, with no check of the typed fields.
     */
    public void unbindPhone(String cache) {
        bindPhoneModel.bindPushId(cache)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> data) {
                        // Posts true even when the response carries no result.
                        unbindSuccess.postValue(true);
                    }
                });
    }
}
