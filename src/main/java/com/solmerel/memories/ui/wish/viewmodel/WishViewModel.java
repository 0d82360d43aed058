/*
 * Backs the wish screen. It loads a random wish sentence, the user's wish count and the wish
 * returned for submitted text, and posts each result into its own MutableLiveData for the view to
 * observe. Every load runs through the same RxUtils scheduler and exception transformers and hands
 * its subscription to the view model through doOnSubscribe. Memorial-hall refresh and wish
 * submission are delegated to a MemorialHallViewModel that the constructor builds with the same
 * Application.
 */
package com.solmerel.memories.ui.wish.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.WishRandomBean;
import com.solmerel.memories.ui.main.model.UserInfoModel;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.solmerel.memories.ui.wish.api.WishApi;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.base.AppContext;
import com.solmerel.mvvmlib.base.BaseViewModelMVVM;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;

/**
 * 许愿
 */
public class WishViewModel extends BaseViewModelMVVM {

    private WishApi wishApi;
    private UserInfoModel userModel;
    /**
     * A fresh instance built in the constructor; refreshMemorialHall and submitWish both act on
     * it.
     */
    public MemorialHallViewModel memorialHallViewModel;
    //创建被观察者
    public MutableLiveData<WishRandomBean> randomWish = new MutableLiveData<>();
    public MutableLiveData<WishRandomBean> wishByContent = new MutableLiveData<>();
    public MutableLiveData<Integer> wishCount = new MutableLiveData<>();

    public WishViewModel(@NonNull Application application) {
        super(application);
        wishApi = new WishApi();
        userModel = new UserInfoModel();
        memorialHallViewModel = new MemorialHallViewModel(application);
    }

    public void loadRandomWish() {
        wishApi.getRandomWish()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<WishRandomBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WishRandomBean> wishSentence) {
                        // postValue can be called from any thread and delivers on the main thread;
                        // a null result is posted as null.
                        randomWish.postValue(wishSentence.getResult());
                    }
                });
    }

    public void loadWishCount() {
        // The user id is read from preferences under "userid", and the wishCount field of the
        // result becomes the observed count.
        userModel.getUserInfo(PreferencesUtils.getString2(AppContext.getContext(), "userid"))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> wishSentence) {
                        // getResult() must be non-null here, or this callback throws.
                        wishCount.postValue(wishSentence.getResult().wishCount);
                    }
                });
    }

    public void refreshMemorialHall() {
        memorialHallViewModel.loadFamilyHallDetail();
    }

    /**
     * Submitting a wish is forwarded to MemorialHallViewModel.sendGift with the id and text
     * unchanged.
     */
    public void submitWish(int wishId, String text) {
        memorialHallViewModel.sendGift(wishId, text);
    }

    public void loadWishByContent(String text) {
        // Sends the text through WishApi.submitWish and publishes the WishRandomBean from the
        // response into wishByContent.
        wishApi.submitWish(text)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<WishRandomBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WishRandomBean> wishSentence) {
                        wishByContent.postValue(wishSentence.getResult());
                    }
                });
    }
}
