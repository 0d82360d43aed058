/*
 * Supports sharing a dynamic into an album or a memorial hall. It loads the first page of each
 * destination list and submits the shared content through GalleryModel. Both share methods post to
 * the same shareResult and show the same success toast, so an observer cannot tell from the result
 * which destination was used. Every request uses the RxUtils transformer pair and registers its
 * subscription with this ViewModel through doOnSubscribe.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.FamilyMemorialHallRespBean;
import com.solmerel.memories.bean.GalleryContentAddBean;
import com.solmerel.memories.bean.GalleryListRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.ui.main.model.GalleryModel;
import com.solmerel.memories.ui.main.model.MemorialModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 动态分享到纪念馆 / 相册
 */
public class DynamicShareToAlbumMemoriesViewModel extends BaseViewModel {

    /**
     * Neither value is changed anywhere in this class, so both list loads always request page 1
     * with pageSize "100", passed as a string.
     */
    private int page = 1;
    private String pageSize = "100";

    private MemorialModel memorialModel = new MemorialModel();
    private GalleryModel galleryModel = new GalleryModel();

    public MutableLiveData<FamilyMemorialHallRespBean> memorialResult = new MutableLiveData<>();
    public MutableLiveData<GalleryListRespBean> galleryListResult = new MutableLiveData<>();
    /**
     * Written by both shareToAlbum and shareToMemories.
     */
    public MutableLiveData<NoneResponse> shareResult = new MutableLiveData<>();

    public DynamicShareToAlbumMemoriesViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    /**
     * Submits through addGalleryContent, posts the NoneResponse result, and then shows the toast.
     */
    public void shareToAlbum(GalleryContentAddBean addBean) {
        galleryModel.addGalleryContent(addBean)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DynamicShareToAlbumMemoriesViewModel.this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        shareResult.postValue(response.getResult());
                        ToastUtil.toastShortMessage("分享成功");
                    }
                });
    }

    /**
     * Posts the first gallery page to galleryListResult. Calling it again fetches the same page,
     * because page is never advanced.
     */
    public void loadGalleryList() {
        galleryModel.getGalleryPage(page, pageSize)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DynamicShareToAlbumMemoriesViewModel.this)
                .subscribe(new ResponseObserver<BaseResponse<GalleryListRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GalleryListRespBean> response) {
                        galleryListResult.postValue(response.getResult());
                    }
                });
    }

    /**
     * Uses the same fixed page and pageSize as loadGalleryList, but requests memorial halls by
     * category.
     */
    public void loadMemorialHall() {
        memorialModel.getMemorialHallsByCategory(page, pageSize)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DynamicShareToAlbumMemoriesViewModel.this)
                .subscribe(new ResponseObserver<BaseResponse<FamilyMemorialHallRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FamilyMemorialHallRespBean> response) {
                        memorialResult.postValue(response.getResult());
                    }
                });
    }

    /**
     * Differs from shareToAlbum only in calling updateGalleryContent instead of addGalleryContent;
     * the result and toast handling are the same.
     */
    public void shareToMemories(GalleryContentAddBean addBean) {
        galleryModel.updateGalleryContent(addBean)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DynamicShareToAlbumMemoriesViewModel.this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        shareResult.postValue(response.getResult());
                        ToastUtil.toastShortMessage("分享成功");
                    }
                });
    }
}
