/*
 * Searches family memorial halls through MemorialModel and posts each successful reply to
 * hallData. Both search methods share that one LiveData, so an observer sees whichever reply
 * arrived last and cannot tell which call produced it. Both send the current page field, which
 * nothing in this class changes, so callers set page themselves to move between pages.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.FamilyMemorialHallRespBean;
import com.solmerel.memories.ui.main.model.MemorialModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;

import org.jetbrains.annotations.NotNull;

public class ReminisenceListViewModel extends BaseViewModel {
    public int page = 1;
    private MemorialModel reminisenceModel = new MemorialModel();
    public MutableLiveData<FamilyMemorialHallRespBean> hallData = new MutableLiveData<>();

    public ReminisenceListViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    /**
     * Sends page, searchType and search to searchFamilyMemorialHalls. Only this method narrows the
     * search by searchType, whereas searchReminisences sends just page and the search text.
     */
    public void loadReminisences(int searchType, String search) {
        reminisenceModel.searchFamilyMemorialHalls(page,searchType, search)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<FamilyMemorialHallRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FamilyMemorialHallRespBean> response) {
                        hallData.postValue(response.getResult());
                    }
                });
    }


    public void searchReminisences(String search) {
        reminisenceModel.filterFamilyMemorialHalls(page, search)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<FamilyMemorialHallRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FamilyMemorialHallRespBean> response) {
                        hallData.postValue(response.getResult());
                    }
                });
    }

}
