/*
 * Backs a sign-in screen. loadSign performs the sign-in and loadSignInfo fetches sign-in status,
 * both through SignModel, while loadUserInfo fetches the user through UserInfoModel. All three use
 * the shared RxUtils transformers and post the result to their own LiveData. startPoll is separate
 * from these requests: it runs a three-tick timer and, when the timer completes, broadcasts a
 * POLL_END event on LiveEventBus for any listener to act on.
 */
package com.solmerel.memories.ui.main.viewmodel.fragment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.UserSignBean;
import com.solmerel.memories.bean.UserSignInfoBean;
import com.solmerel.memories.ui.main.model.SignModel;
import com.solmerel.memories.ui.main.model.UserInfoModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class UserSignViewModel extends BaseViewModel {

    public UserSignViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    private SignModel signModel = new SignModel();

    private UserInfoModel userInfoModel = new UserInfoModel();

    public MutableLiveData<UserSignBean> signLiveData = new MutableLiveData<>(); //签到结果
    public MutableLiveData<UserSignInfoBean> signInfoLiveData = new MutableLiveData<>(); //签到信息

    public MutableLiveData<UserInfoBean> userInfoLiveData = new MutableLiveData<>();

    /**
     * 轮询结束时发送 POLL_END 事件
     */
    private io.reactivex.observers.DisposableObserver<Long> createPollObserver() {
        return new io.reactivex.observers.DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                LiveEventBus.get("POLL_END").post(true);
            }
        };
    }


    public void loadUserInfo(String userId) {
        userInfoModel.getUserInfo(userId)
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

    /**
     * 每秒轮询一次，共三次
     */
    public void startPoll() throws Exception {
        // With zero initial delay, interval emits 0 at once, then 1 and 2 at 1 s and 2 s. take(3)
        // completes right after the third, so POLL_END fires about 2 seconds after the start, not
        // 3.
        Observable<Long> observable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .take(3);
        io.reactivex.observers.DisposableObserver<Long> observer = createPollObserver();
        // The timer runs on the io scheduler, while callbacks run on the main thread, so the event
        // is posted from the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Registers the observer through accept, as doOnSubscribe(this) does for the requests.
        // This call is why startPoll declares throws Exception.
        accept(observer);
    }

    /**
     * 签到
     */
    public void loadSign() {
        // Each call performs a sign-in request and posts whatever result comes back, with no check
        // of the response code.
        signModel.getUserSign()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UserSignBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserSignBean> baseResponse) {
                        UserSignBean signBean = baseResponse.getResult();
                        signLiveData.postValue(signBean);
                    }
                });
    }


    /**
     * 获取签到信息
     */
    public void loadSignInfo() {
        // Posts the sign-in info result as received.
        signModel.getUserSignInfo()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UserSignInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserSignInfoBean> baseResponse) {
                        UserSignInfoBean signInfoBean = baseResponse.getResult();
                        signInfoLiveData.postValue(signInfoBean);
                    }
                });
    }
}
