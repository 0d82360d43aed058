/*
 * Backs the dynamic-gallery screens by sending list, detail, add, delete, content, upload and
 * share requests through four model objects and exposing each result as LiveData. Every call
 * follows the same pattern: apply the two RxUtils transformers, register the subscription with
 * this ViewModel through doOnSubscribe, and post the payload, or a plain true, on success.
 * Failures go to ResponseObserver's default handling and post nothing. The one exception is
 * uploadFiles, which also closes a caller-supplied dialog when it fails. Paging state is the
 * public currentPage field, which only loadDynamicList reads.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;
import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.DynamicGalleryAddBean;
import com.solmerel.memories.bean.DynamicGalleryListItemBean;
import com.solmerel.memories.bean.DynamicGalleryListRespBean;
import com.solmerel.memories.bean.GalleryContentAddBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.ShareRequestResultBean;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.ui.main.model.DynamicGalleryModel;
import com.solmerel.memories.ui.main.model.GalleryModel;
import com.solmerel.memories.ui.main.model.WishModel;
import com.solmerel.memories.ui.main.model.ShareModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicGalleryViewModel extends BaseViewModel {

    /**
     * Read by loadDynamicList each time it is called and never changed here. The caller must
     * increment or reset it before requesting another page.
     */
    public int currentPage = 1;

    private DynamicGalleryModel dynamicModel = new DynamicGalleryModel();
    /**
     * File uploads go through this WishModel instance, while contentModel handles gallery-content
     * updates.
     */
    private WishModel fileModel = new WishModel();
    private ShareModel shareModel = new ShareModel();
    private GalleryModel contentModel = new GalleryModel();

    /**
     * Each loaded page replaces the previous value, so combining pages is left to the observer.
     */
    public MutableLiveData<DynamicGalleryListRespBean> listResult = new MutableLiveData<>();
    public MutableLiveData<NoneResponse> deleteResult = new MutableLiveData<>();

    public MutableLiveData<UploadFileRespBean> uploadResult = new MutableLiveData<>();
    public MutableLiveData<List<UploadFileRespBean>> uploadListResult = new MutableLiveData<>();

    /**
     * addResult and contentResult carry only true on success and drop the server payload.
     * deleteResult, by contrast, forwards its NoneResponse.
     */
    public MutableLiveData<Boolean> addResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> contentResult = new MutableLiveData<>();

    public MutableLiveData<ShareRequestResultBean> shareResult = new MutableLiveData<>();

    public MutableLiveData<DynamicGalleryListItemBean> itemResult = new MutableLiveData<>();

    public DynamicGalleryViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Passes key and type straight through and posts the single item returned to itemResult.
     */
    public void loadDynamicItem(String key, String type) {
        dynamicModel.getGalleryItemDetail(key, type)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DynamicGalleryViewModel.this)
                .subscribe(new ResponseObserver<BaseResponse<DynamicGalleryListItemBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<DynamicGalleryListItemBean> response) {
                        itemResult.postValue(response.getResult());
                    }
                });
    }

    /**
     * The posted value is the response's NoneResponse result, so observers react to the post
     * itself rather than to any data inside it.
     */
    public void deleteDynamic(int galleryId) {
        dynamicModel.deleteGalleryContent(galleryId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DynamicGalleryViewModel.this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        deleteResult.postValue(response.getResult());
                    }
                });
    }

    public void addDynamic(DynamicGalleryAddBean addBean) {
        dynamicModel.addGalleryContent(addBean)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DynamicGalleryViewModel.this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        addResult.postValue(true);
                    }
                });
    }

    /**
     * Sends key together with whatever currentPage holds at call time. For example, after the
     * caller sets currentPage to 2, the request asks for page 2.
     */
    public void loadDynamicList(String key) {
        dynamicModel.getGalleryList(key, currentPage)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DynamicGalleryViewModel.this)
                .subscribe(new ResponseObserver<BaseResponse<DynamicGalleryListRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<DynamicGalleryListRespBean> response) {
                        listResult.postValue(response.getResult());
                    }
                });
    }

    //相册上传
    public void addGalleryContent(GalleryContentAddBean bean) {
        // Goes through GalleryModel.updateGalleryContent even though the method is named add, and
        // reports success as true on contentResult.
        contentModel.updateGalleryContent(bean)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DynamicGalleryViewModel.this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        contentResult.postValue(true);
                    }
                });
    }

    //单个文件上传
    public void uploadFile(String path) {
        // Uploads one file by path and posts its UploadFileRespBean to uploadResult.
        fileModel.uploadFileByPath(path)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DynamicGalleryViewModel.this)
                .subscribe(new ResponseObserver<BaseResponse<UploadFileRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UploadFileRespBean> response) {
                        uploadResult.postValue(response.getResult());
                    }
                });
    }

    //批量多文件上传
    public void uploadFiles(ArrayList<String> imagePaths, final Dialog loadingDialog) {
        // Uploads all paths in one request and posts the returned list to uploadListResult. The
        // dialog stays open on success, because only the error path below dismisses it.
        fileModel.uploadFiles(imagePaths)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DynamicGalleryViewModel.this)
                .subscribe(new ResponseObserver<BaseResponse<List<UploadFileRespBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<UploadFileRespBean>> response) {
                        uploadListResult.postValue(response.getResult());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    //分享动态
    public void shareDynamic(String galleryId, String favoriteType, String download) {
        // Forwards the three string arguments unchanged and posts the returned
        // ShareRequestResultBean to shareResult.
        shareModel.submitShareResult(galleryId, favoriteType, download)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DynamicGalleryViewModel.this)
                .subscribe(new ResponseObserver<BaseResponse<ShareRequestResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ShareRequestResultBean> response) {
                        shareResult.postValue(response.getResult());
                    }
                });
    }
}
