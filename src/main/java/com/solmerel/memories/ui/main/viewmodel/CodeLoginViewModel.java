/*
 * Drives the phone-number login screen: it validates the bound input fields, sends
 * verification-code, login, logout and unbind requests through one LoginModel, and publishes each
 * outcome to its own LiveData. Every request passes through the same two RxUtils transformers and
 * registers its subscription with this ViewModel through doOnSubscribe. A successful code request
 * starts a 60-tick RxJava timer that rewrites buttonText and canResend once per second, and that
 * timer is registered through the same accept handler as the requests.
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

import java.util.concurrent.TimeUnit;

public class CodeLoginViewModel extends BaseViewModel {
    //登录账户
    public ObservableField<String> phone = new ObservableField<>("");
    //图片校验码
    public ObservableField<String> imageCode = new ObservableField<>("1111");
    //验证码
    public ObservableField<String> verifyCode = new ObservableField<>("");
    //重新发送
    public ObservableField<String> buttonText = new ObservableField<>("");
    //快捷登录验证码
    public ObservableField<String> loginCode = new ObservableField<>("");
    //是否可以重新发送
    public ObservableBoolean canResend = new ObservableBoolean();

    /**
     * loginResult is fed only by loginWithCode and quickLoginResult only by quickLogin, so an
     * observer can tell which login path produced the LoginBean.
     */
    public MutableLiveData<LoginBean> loginResult = new MutableLiveData<>();
    public MutableLiveData<LoginBean> quickLoginResult = new MutableLiveData<>();
    /**
     * bindResult is posted by logoutUser and unbindResult by unbindAccount, each with true on
     * success; a failed request posts nothing to either.
     */
    public MutableLiveData<Boolean> bindResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> unbindResult = new MutableLiveData<>();

    private LoginModel loginModel = new LoginModel();

    /**
     * Puts the countdown fields in their idle state so the button shows the initial prompt before
     * any code has been requested.
     */
    public CodeLoginViewModel(@NonNull Application application) {
        super(application);
        buttonText.set("获取验证码");
        canResend.set(true);
    }

    //发送验证码
    public void sendVerifyCode(String key) {
        // TextUtils.isEmpty is true for both null and "", so a blank phone shows a toast and no
        // request is made.
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtils2.showShort("请输入手机号");
            return;
        }
        // doOnSubscribe(this) hands the request's Disposable to this ViewModel's accept, which is
        // the same handler startCountdown uses to register its timer.
        loginModel.uploadLogCache(key, phone.get(), imageCode.get())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(CodeLoginViewModel.this)
                .subscribe(new ResponseObserver<BaseResponse<LogCacheBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LogCacheBean> response) {
                        ToastUtils2.showShort("验证码已发送");
                        // startCountdown declares Exception because accept does, so a failure
                        // while registering the timer is only printed after the toast has already
                        // been shown.
                        try {
                            startCountdown();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //登录
    public void loginWithCode() {
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtils2.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(verifyCode.get())) {
            ToastUtils2.showShort("请输入验证码");
            return;
        }
        // Requires both a phone number and verifyCode, then posts the returned LoginBean to
        // loginResult.
        loginModel.loginByCaptcha(phone.get(), verifyCode.get())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(CodeLoginViewModel.this)
                .subscribe(new ResponseObserver<BaseResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginBean> response) {
                        // postValue may be called from any thread, and observers receive the value
                        // on the main thread; if two posts arrive before delivery, only the last
                        // one is seen.
                        loginResult.postValue(response.getResult());
                    }
                });
    }

    //快捷登录
    public void quickLogin() {
        if (TextUtils.isEmpty(phone.get())) {
            ToastUtils2.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(loginCode.get())) {
            ToastUtils2.showShort("请输入验证码");
            return;
        }
        // Validates loginCode rather than verifyCode and sends it as the second argument of
        // loginByPassword.
        loginModel.loginByPassword(phone.get(), loginCode.get())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(CodeLoginViewModel.this)
                .subscribe(new ResponseObserver<BaseResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<LoginBean> response) {
                        quickLoginResult.postValue(response.getResult());
                    }
                });
    }

    //开始倒计时
    private void startCountdown() throws Exception {
        // interval(0, 1000 ms) emits 0 at once and then one value per second, and take(60) stops
        // it after the values 0 through 59, so the timer completes roughly 59 seconds after it
        // starts.
        Observable<Long> countdownObservable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS).take(60);
        io.reactivex.observers.DisposableObserver<Long> countdownObserver = createCountdownObserver();
        // observeOn the main thread keeps the onNext and onComplete writes to the bound fields on
        // the UI thread.
        Observable observable = countdownObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(countdownObserver);
        // The observer is itself a Disposable, so passing it to accept registers the timer the
        // same way doOnSubscribe registers each request.
        accept(countdownObserver);
    }

    //创建倒计时观察者
    private io.reactivex.observers.DisposableObserver<Long> createCountdownObserver() {
        io.reactivex.observers.DisposableObserver<Long> observer = new io.reactivex.observers.DisposableObserver<Long>() {
            @Override
            public void onNext(Long number) {
                // Counts down from the tick value: tick 0 shows "60秒" and tick 59 shows "1秒".
                // canResend is set to false again on every tick.
                buttonText.set((60 - number) + "秒");
                canResend.set(false);
            }

            // An error leaves buttonText on the last count shown and canResend false.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // Runs after the 60th tick and returns the button to its resend state.
                buttonText.set("重新发送");
                canResend.set(true);
            }
        };
        return observer;
    }

    public void logoutUser() {
        // On success this reports through bindResult, not through a logout-specific field.
        loginModel.logout()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(CodeLoginViewModel.this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        bindResult.postValue(true);
                    }
                });
    }

    public void unbindAccount(String openid) {
        // Passes openid to bindPushId and posts true to unbindResult on success.
        loginModel.bindPushId(openid)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(CodeLoginViewModel.this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        unbindResult.postValue(Boolean.valueOf(true));
                    }
                });
    }
}
