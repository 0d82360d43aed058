/*
 * Loads resources and acts on them through ResourceModel, posting each successful reply body to a
 * LiveData field that the UI observes. Every method uses the same chain of scheduler and exception
 * transformers with doOnSubscribe(this), and sets its LiveData only inside onSuccess. The page and
 * pageSize fields are public and never changed here. collectResource sends page and loadResources
 * sends pageSize, so callers adjust those fields before calling.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.ResourceCollectResponseBean;
import com.solmerel.memories.bean.ResourceResponseBean;
import com.solmerel.memories.ui.main.model.ResourceModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;

public class ResourceViewModel extends BaseViewModel {
    public int page = 1;
    public int pageSize =1;
    private ResourceModel resourceModel = new ResourceModel();
    public MutableLiveData<ResourceResponseBean> resources = new MutableLiveData<>();
    public MutableLiveData<NoneResponse> actionResult = new MutableLiveData<>();
    public MutableLiveData<ResourceCollectResponseBean> collectResult = new MutableLiveData<>();


    public ResourceViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Sends resourceId and optionId to setResourceCollectStatus and posts the reply body to
     * actionResult.
     */
    public void submitAction(int resourceId, int optionId) {
        resourceModel.setResourceCollectStatus(resourceId, optionId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        actionResult.postValue(response.getResult());
                    }
                });
    }

    /**
     * Sends resourceId with the current page to getResourceCollects and posts the reply body to
     * collectResult.
     */
    public void collectResource(int resourceId) {
        resourceModel.getResourceCollects(resourceId,page)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<ResourceCollectResponseBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ResourceCollectResponseBean> response) {
                        collectResult.postValue(response.getResult());
                    }
                });
    }



    /**
     * Passes all four filters to getResources in the same order, followed by pageSize. resources
     * receives the whole reply body, so any paging or merging is left to the observer.
     */
    public void loadResources( int memorialHallId, int resourceType,int filter, int keyWord){
        resourceModel.getResources( memorialHallId, resourceType,filter, keyWord, pageSize)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<ResourceResponseBean>>(){
                    @Override
                    public void onSuccess(BaseResponse<ResourceResponseBean> result) {
                        resources.postValue(result.getResult());

                    }
                });

    }



}
