/*
 * Sends the log-out screen's single server request, markAllReportsRead on a ReportModel, and
 * publishes the unwrapped result through the logOutResult LiveData for the screen to observe.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.ui.main.model.ReportModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;

import org.jetbrains.annotations.NotNull;

public class AccountLogOutViewModel extends BaseViewModel {

    /**
     * Model used only by logOut; each call builds a new request from it, so nothing is cached
     * between calls.
     */
    private ReportModel accountModel = new ReportModel();
    public MutableLiveData<NoneResponse> logOutResult = new MutableLiveData<>();

    public AccountLogOutViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    /**
     * The request runs through the shared scheduler and exception transformers, and
     * doOnSubscribe(this) hands the subscription to the base view model. logOutResult changes only
     * when the observer reaches onSuccess.
     */
    public void logOut() {
        accountModel.markAllReportsRead()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> data) {
                        // postValue can be called from any thread; the result is posted even when
                        // it is null.
                        logOutResult.postValue(data.getResult());
                    }
                });
    }

}
