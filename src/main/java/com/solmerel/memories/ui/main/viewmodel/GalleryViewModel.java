/*
 * Runs album, album-content, memorial-hall media, user-info and file-upload requests through four
 * repository models and publishes each reply into a public LiveData field for the screens to
 * observe. Every method builds the same Rx chain: the repository call, RxUtils.ioToMain and
 * RxUtils.handleResult, doOnSubscribe with the view model itself as the hook, then a
 * ResponseObserver whose onSuccess hands the reply's result to one LiveData. Several methods write
 * the same LiveData, so their observers cannot tell which request finished. The page and pageSize
 * fields are shared state that callers change before loading.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;
import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.GalleryContentAddBean;
import com.solmerel.memories.bean.GalleryContentListItemRespBean;
import com.solmerel.memories.bean.GalleryContentListRespBean;
import com.solmerel.memories.bean.GalleryContentMultiAddBean;
import com.solmerel.memories.bean.GalleryFunctionAddBean;
import com.solmerel.memories.bean.GalleryListItemRespBean;
import com.solmerel.memories.bean.GalleryListRespBean;
import com.solmerel.memories.bean.MemorialHallVideoPhotoRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.ui.main.model.GalleryModel;
import com.solmerel.memories.ui.main.model.WishModel;
import com.solmerel.memories.ui.main.model.MemorialModel;
import com.solmerel.memories.ui.main.model.UserInfoModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryViewModel extends BaseViewModel {

    /**
     * Page number read by loadAlbumsByPage and reloadAlbums at call time; callers change it before
     * loading another page.
     */
    public int page=1;

    /**
     * Sent unchanged as the second argument of getGalleryContentList by loadContentList; nothing
     * here changes it.
     */
    public int pageSize=1;

    private GalleryModel galleryRepository=new GalleryModel();

    /**
     * WishModel instance that serves every upload method here.
     */
    private WishModel uploadRepository=new WishModel();

    private UserInfoModel userRepository=new UserInfoModel();

    /**
     * Used only by loadMemorialHallMedia.
     */
    private MemorialModel memorialHallRepository=new MemorialModel();



    public MutableLiveData<UserInfoBean> userInfo=new MutableLiveData<>();

    /**
     * Written by both loadAlbumsByPage and reloadAlbums, so observers see whichever reply arrived
     * last.
     */
    public MutableLiveData<GalleryListRespBean> albumList=new MutableLiveData<>();

    /**
     * Shared by seven methods: saveAlbum, deleteAlbum, updateAlbum, deleteContent, addAlbum,
     * toggleAlbumStatus and updateContent.
     */
    public MutableLiveData<NoneResponse> operationResult=new MutableLiveData<>();

    public  MutableLiveData<GalleryContentListRespBean> contentList=new MutableLiveData<>();

    /**
     * Receives uploadFile replies when its flag is false, and every uploadSingleFile reply.
     */
    public MutableLiveData<UploadFileRespBean>  uploadResult = new MutableLiveData<>();

    public MutableLiveData<MemorialHallVideoPhotoRespBean> memorialHallResult=new MutableLiveData<>();

    // 删除相册响应
    public MutableLiveData<NoneResponse> deleteAlbumResult = new MutableLiveData<>();

    // 通用-更新功能项响应
    public MutableLiveData<NoneResponse> updateFunctionResult = new MutableLiveData<>();

    // 通用-删除内容响应
    public MutableLiveData<NoneResponse> deleteContentResult = new MutableLiveData<>();

    /**
     * Filled by addContent through setValue rather than postValue.
     */
    public MutableLiveData<NoneResponse> addContentResult = new MutableLiveData<>();

    // 通用-上传文件响应
    public MutableLiveData<UploadFileRespBean> uploadResultAlt = new MutableLiveData<>();

    /**
     * Holds the whole reply list of one uploadFiles call.
     */
    public MutableLiveData<List<UploadFileRespBean>> uploadResults =new MutableLiveData<>();

    // 通用-加载状态
    private MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    /**
     * Posted by addMultiContent; two replies posted before the main thread runs reach observers as
     * the later one only.
     */
    public MutableLiveData<NoneResponse> addMultiResult = new MutableLiveData<>();

    public GalleryViewModel(@NonNull Application application) {
        super(application);

    }


    /**
     * Creates an album through addGalleryFunction. Success goes to the shared operationResult, not
     * to any album-specific LiveData.
     */
    public void saveAlbum(GalleryFunctionAddBean galleryFunctionAddBean){

        galleryRepository.addGalleryFunction(galleryFunctionAddBean).compose(RxUtils.ioToMain()).compose(RxUtils.handleResult()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> response) {
                operationResult.postValue(response.getResult());
            }
        });
    }
    /**
     * Deletes on the server only; unlike removeAlbum it leaves any local list as it is.
     */
    public void deleteAlbum(int id){

        galleryRepository.deleteGallery(id).compose(RxUtils.ioToMain()).compose(RxUtils.handleResult()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> response) {
                operationResult.postValue(response.getResult());
            }
        });
    }
    /**
     * Sends the bean through editGalleryFunction, the same repository call addAlbum uses.
     */
    public void updateAlbum(GalleryFunctionAddBean galleryFunctionAddBean){

        galleryRepository.editGalleryFunction(galleryFunctionAddBean).compose(RxUtils.ioToMain()).compose(RxUtils.handleResult()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> response) {
                operationResult.postValue(response.getResult());
            }
        });
    }
    /**
     * Loads the contents of album id, passing the pageSize field as the second argument.
     */
    public void loadContentList(int id){
        galleryRepository.getGalleryContentList(id,pageSize).compose(RxUtils.ioToMain()).compose(RxUtils.handleResult()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<GalleryContentListRespBean>>() {
            @Override
            public void onSuccess(BaseResponse<GalleryContentListRespBean> response) {
                contentList.postValue(response.getResult());
            }
        });
    }
    /**
     * Same repository call as removeContent, but it posts to operationResult and touches no list.
     */
    public void deleteContent(int id){
        galleryRepository.removeGalleryContent(id).compose(RxUtils.ioToMain()).compose(RxUtils.handleResult()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> response) {
                operationResult.postValue(response.getResult());
            }
        });
    }
    /**
     * Deletes one content item and drops it from the caller's list only after the server confirms,
     * so a failed request leaves the list unchanged.
     */
    public void removeContent(List<GalleryContentListItemRespBean> list,GalleryContentListItemRespBean itemRespBean){
        GalleryContentListItemRespBean id = itemRespBean;
        galleryRepository.removeGalleryContent(id.id).compose(RxUtils.ioToMain())
                .compose(RxUtils.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {

                    @Override public void onSuccess(BaseResponse<NoneResponse> response) {
                        // Removal by object uses equals and runs on the main thread through
                        // ioToMain. If the bean is no longer in the list, nothing is removed, but
                        // the result is still posted.
                        list.remove(itemRespBean);
                        deleteContentResult.postValue(response.getResult());
                    }

                });
    }
    public void addContent(GalleryContentAddBean galleryContentAddBean) {
        galleryRepository.addGalleryContent(galleryContentAddBean).compose(RxUtils.ioToMain())
                .compose(RxUtils.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {

                    @Override public void onSuccess(BaseResponse<NoneResponse> response) {
                        // Set, not posted (main thread): each added file reaches the observer,
                        // whose reload then follows the last save.
                        addContentResult.setValue(response.getResult());
                    }

                });

    }

    /**
     * Sends several content items in one request; a single reply covers the whole batch.
     */
    public void addMultiContent(GalleryContentMultiAddBean itemBean) {

        galleryRepository.addGalleryContents(itemBean).compose(RxUtils.ioToMain())
                .compose(RxUtils.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {

                    @Override public void onSuccess(BaseResponse<NoneResponse> response) {
                        addMultiResult.postValue(response.getResult());
                    }
                });
    }


    /**
     * Goes through submitGalleryFunction and reports to updateFunctionResult, so its observer
     * stays apart from the shared operationResult.
     */
    public void modifyAlbum(GalleryFunctionAddBean galleryFunctionAddBean){
        galleryRepository.submitGalleryFunction(galleryFunctionAddBean).compose(RxUtils.ioToMain())
                .compose(RxUtils.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override public void onSuccess(BaseResponse<NoneResponse> response) {
                        updateFunctionResult.postValue(response.getResult());
                    }

                });
    }
    /**
     * Deletes the album at index and removes it locally on success. For example, with list [A, B,
     * C] and index 1, B's id is sent and the list becomes [A, C]. The index is read again when the
     * reply arrives, so it must still point at the same album then. An index out of range throws
     * at call time, before any request.
     */
    public void removeAlbum(List<GalleryListItemRespBean> list, int index) {
        galleryRepository.deleteGallery(list.get(index).id).compose(RxUtils.ioToMain())
                .compose(RxUtils.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {

                    @Override public void onSuccess(BaseResponse<NoneResponse> response) {
                        ToastUtils2.showToast("相册删除成功");
                        // Removes the first element equal to the one now at index.
                        list.remove(list.get(index));
                        deleteAlbumResult.postValue(response.getResult());
                    }

                });
    }

    /**
     * Uses editGalleryFunction, like updateAlbum. It differs from updateAlbum only in the toast
     * shown before the result is posted.
     */
    public void addAlbum(GalleryFunctionAddBean galleryFunctionAddBean) {

        galleryRepository.editGalleryFunction(galleryFunctionAddBean).compose(RxUtils.ioToMain())
                .compose(RxUtils.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {

                    @Override public void onSuccess(BaseResponse<NoneResponse> response) {
                        ToastUtils2.showToast("相册添加成功");

                        operationResult.postValue(response.getResult());
                    }

                });
    }

    /**
     * 加载相册列表
     */
    public void loadAlbumsByPage(int userProfileId) {

        // Sends the user id together with the current page field.
        galleryRepository.getGalleryPage(userProfileId, page).compose(RxUtils.ioToMain())
                .compose(RxUtils.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<GalleryListRespBean>>() {

                    @Override public void onSuccess(BaseResponse<GalleryListRespBean> response) {
                        albumList.postValue(response.getResult());

                    }

                });
    }

    // 特殊-刷新相册列表(getGalleryPageBySize)
    public void reloadAlbums() {
        // Requests by the page field alone, without a user id, and replaces albumList like
        // loadAlbumsByPage.
        galleryRepository.getGalleryList(page).compose(RxUtils.ioToMain())
                .compose(RxUtils.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<GalleryListRespBean>>() {

                    @Override public void onSuccess(BaseResponse<GalleryListRespBean> response) {

                        albumList.postValue(response.getResult());

                    }

                });
    }

    /**
     * The page parameter hides the field of the same name, so this load neither reads nor changes
     * the shared page.
     */
    public void loadMemorialHallMedia(int memoriaId,int page) {

        memorialHallRepository.getMemorialVideoPhotos(memoriaId,page).compose(RxUtils.ioToMain())
                .compose(RxUtils.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<MemorialHallVideoPhotoRespBean>>() {

                    @Override public void onSuccess(BaseResponse<MemorialHallVideoPhotoRespBean> response) {
                        memorialHallResult.postValue(response.getResult());
                    }

                });
    }


    /**
     * 获取用户详情
     */
    public void loadUserInfo(String userProfileId) {
        // Takes the user id as a String, while the album methods take int ids.
        userRepository.getUserInfo(userProfileId).compose(RxUtils.ioToMain())
                .compose(RxUtils.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> baseResponse) {
                        userInfo.postValue(baseResponse.getResult());
                    }
                });
    }

    /**
     * Sends id to deleteGalleryContent, a different repository call from the removeGalleryContent
     * used by deleteContent and removeContent. The result goes to operationResult.
     */
    public void toggleAlbumStatus(int id) {
        galleryRepository.deleteGalleryContent(id).compose(RxUtils.ioToMain())
                .compose(RxUtils.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {

                    @Override public void onSuccess(BaseResponse<NoneResponse> response) {
                        operationResult.postValue(response.getResult());
                    }

                });
    }

    /**
     * Sends the bean to updateGalleryContent; success goes to the shared operationResult.
     */
    public void updateContent(GalleryContentAddBean galleryContentAddBean){
        galleryRepository.updateGalleryContent(galleryContentAddBean).compose(RxUtils.ioToMain())
                .compose(RxUtils.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {

                    @Override public void onSuccess(BaseResponse<NoneResponse> response) {
                        operationResult.postValue(response.getResult());
                    }

                });
    }





    /**
     * Uploads the file at the given path. The dialog may be null and is dismissed only on error,
     * after the default error handling; onSuccess leaves it open.
     */
    public void uploadFile(String file, boolean isInitiativeCall, Dialog dialog) {
        uploadRepository.uploadFileByPath(file).compose(RxUtils.ioToMain())
                .compose(RxUtils.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UploadFileRespBean>>() {

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override public void onSuccess(BaseResponse<UploadFileRespBean> response) {
                        // The flag picks the LiveData, so two screens can upload through one view
                        // model without reacting to each other's results. uploadSingleFile also
                        // posts to uploadResult, so those observers cannot tell the two calls
                        // apart. Set, not posted (this runs on the main thread): several files
                        // uploaded at once each reach the observer, where posts would merge.
                        if (isInitiativeCall) {
                            uploadResultAlt.setValue(response.getResult());
                        } else {
                            uploadResult.setValue(response.getResult());
                        }
                    }

                });
    }


    /**
     * The local file is deleted only after a successful upload and after the result is posted. A
     * failed upload leaves it on disk, and the return value of delete is ignored.
     */
    public void uploadSingleFile(File file){
        uploadRepository.uploadFile(file).compose(RxUtils.ioToMain()).compose(RxUtils.handleResult()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<UploadFileRespBean>>() {
            @Override
            public void onSuccess(BaseResponse<UploadFileRespBean> uploadFileRespBeanBaseResponse) {
                uploadResult.postValue(uploadFileRespBeanBaseResponse.getResult());
                file.delete();
            }
        });
    }


    /**
     * Sends all paths in one request and posts the reply list as a whole. As in uploadFile, the
     * dialog may be null and is dismissed only on error.
     */
    public void uploadFiles(ArrayList<String> files, Dialog progressDialog) {

        uploadRepository.uploadFiles(files).compose(RxUtils.ioToMain())
                .compose(RxUtils.handleResult())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<List<UploadFileRespBean>>>() {

                    @Override public void onSuccess(BaseResponse<List<UploadFileRespBean>> response) {
                        uploadResults.postValue(response.getResult());
                    }

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                });
    }

}
