/*
 * Backs the article, diary and forward screens: each public method sends one request through
 * ArticleModel, WishModel or UserInfoModel and reports the outcome through a LiveData field. Every
 * request follows the same chain: scheduler transformer, exception transformer, then
 * doOnSubscribe(this) so the base view model receives the subscription. The article and diary
 * methods share the long saveArticle argument list and fill unused slots with empty strings or 0.
 * Article saves signal articlePublished, diary saves signal diaryPublished, forwards signal
 * forwardSuccess, and all three upload methods feed their upload LiveData fields. Only the
 * response code, and nothing in the result body, decides whether a success toast is shown.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;
import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.ArticlePublishingBean;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.ui.main.model.ArticleModel;
import com.solmerel.memories.ui.main.model.UserInfoModel;
import com.solmerel.memories.ui.main.model.WishModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ArticlePublishViewModel extends BaseViewModel {

    /**
     * Handles the single-file, file-object and multi-file uploads.
     */
    private WishModel uploadModel = new WishModel();
    private ArticleModel articleModel = new ArticleModel();
    public MutableLiveData<List<ArticlePublishingBean>> articleList = new MutableLiveData<>();
    public MutableLiveData<UploadFileRespBean> uploadResult = new MutableLiveData<>();
    private UserInfoModel userModel = new UserInfoModel();
    public MutableLiveData<UserInfoBean> userInfo = new MutableLiveData<>();
    /**
     * Set to true after any article create, edit or extended publish whose response code is 0. It
     * is never set to false.
     */
    public MutableLiveData<Boolean> articlePublished = new MutableLiveData<>();
    public MutableLiveData<Boolean> diaryPublished = new MutableLiveData<>();
    /**
     * Set only by forwardArticle, after the share count on the passed item has been raised.
     */
    public MutableLiveData<Boolean> forwardSuccess = new MutableLiveData<>();

    /**
     * Receives the whole list returned by a batch upload. Single uploads use uploadResult instead.
     */
    public MutableLiveData<List<UploadFileRespBean>> uploadListResult = new MutableLiveData<>();

    public ArticlePublishViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Edits an existing article with id i. The two empty strings and the 0 take the slots that
     * editDiary fills with diary content, diary date and 0. saveToCemetery and cemeteryId go into
     * the last two positions.
     */
    public void editArticle(int i, String content, String referenced, int status, int type, String coverUrl, int saveToCemetery, String cemeteryId) {
        articleModel.saveArticle(i, content, referenced, status, type, coverUrl, "", "", 0, saveToCemetery, cemeteryId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> data) {
                        // A response can reach onSuccess with a non-zero code. In that case no
                        // toast is shown and articlePublished stays unchanged.
                        if (data.getCode() == 0) {
                            ToastUtils2.showToast("编辑成功");
                            articlePublished.postValue(true);
                        }
                    }
                });
    }


    /**
     * Creates an article through updateArticle with the same layout as editArticle minus the id.
     * The privacy slot is fixed at 0, unlike publishArticleExtended.
     */
    public void publishArticle(String content, String referenced, int status, int type, String coverUrl, int saveToCemetery, String cemeteryId) {

        articleModel.updateArticle(content, referenced, status, type, coverUrl, "", "", 0, saveToCemetery, cemeteryId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> data) {
                        if (data.getCode() == 0) {
                            ToastUtils2.showToast("发布成功");
                            articlePublished.postValue(true);
                        }
                    }
                });
    }

    /**
     * Same as publishArticle but calls publishArticle on the model and forwards privacyLevel into
     * the slot where the other article methods pass 0.
     */
    public void publishArticleExtended(String content, String referenced, int status, int type, String coverUrl, int privacyLevel, int saveToCemetery, String cemeteryId) {
        articleModel.publishArticle(content, referenced, status, type, coverUrl, "", "", privacyLevel, saveToCemetery, cemeteryId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> data) {
                        if (data.getCode() == 0) {
                            ToastUtils2.showToast("发布成功");
                            articlePublished.postValue(true);
                        }
                    }
                });
    }

    /**
     * Forwards the article by its id, together with the extra id, displayEmotion flag and forward
     * text. The article bean must not be null, because its id is read before the request is built.
     */
    public void forwardArticle(HomeArticleItemBean article, String id, int displayEmotion, String content) {
        articleModel.shareArticle(article.id, id, displayEmotion, content)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> data) {
                        if (data.getCode() == 0) {
                            // Mutates the caller's bean in place so a list showing it reflects the
                            // new count without reloading. For example, shareCount 4 becomes 5 on
                            // a code-0 response.
                            article.shareCount++;

                            ToastUtils2.showToast("转发成功");
                            forwardSuccess.postValue(true);
                        }
                    }
                });
    }

    /**
     * Reuses saveArticle for diaries. The content slot is empty, title goes where referenced text
     * goes, and the diary content and date take the two string slots. The fixed 0 and 1 fill the
     * privacy and saveToCemetery slots, and tags takes the slot editArticle uses for cemeteryId.
     */
    public void editDiary(int id, String title, int status, int type, String coverUrl, String content, String diaryDate, String tags) {
        articleModel.saveArticle(id, "", title, status, type, coverUrl, content, diaryDate, 0, 1, tags)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> data) {
                        // Only a code of 0 posts diaryPublished; any other code leaves it
                        // unchanged and shows no toast.
                        if (data.getCode() == 0) {
                            ToastUtils2.showToast("编辑成功");
                            diaryPublished.postValue(true);
                        }
                    }
                });
    }

    public void publishDiary(String title, int status, int type, String coverUrl, String content, String diaryDate, String tags) {
        // Creates a new diary through saveHeirloomArticle, with the same argument layout as
        // editDiary minus the id.
        articleModel.saveHeirloomArticle("", title, status, type, coverUrl, content, diaryDate, 0, 1, tags)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> data) {
                        if (data.getCode() == 0) {
                            ToastUtils2.showToast("日记发布成功");
                            diaryPublished.postValue(true);
                        }
                    }
                });
    }

    /**
     * Loads the profile for userId and posts the unwrapped result, null included, to userInfo.
     */
    public void getUserInfo(String userId) {
        userModel.getUserInfo(userId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> data) {
                        userInfo.postValue(data.getResult());
                    }
                });
    }

    /**
     * Uploads the file at filePath and posts the response body to uploadResult, the same field
     * uploadFileAndDelete uses. An observer cannot tell which method produced a value.
     */
    public void uploadFile(String filePath) {
        uploadModel.uploadFileByPath(filePath)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UploadFileRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UploadFileRespBean> data) {
                        uploadResult.postValue(data.getResult());
                    }
                });
    }

    /**
     * Uploads a File object, for example a temporary compressed image, and removes it from disk
     * after a successful upload.
     */
    public void uploadFileAndDelete(File file) {
        uploadModel.uploadFile(file)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UploadFileRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UploadFileRespBean> data) {
                        uploadResult.postValue(data.getResult());
                        // Runs only after onSuccess, after the result is posted. A failed upload
                        // leaves the file in place, and the boolean from delete is ignored.
                        file.delete();
                    }
                });
    }

    /**
     * Uploads all paths in one request. loadingDialog may be null, and this method closes it only
     * on error.
     */
    public void uploadImages(ArrayList<String> imagePaths, Dialog loadingDialog) {
        uploadModel.uploadFiles(imagePaths)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<List<UploadFileRespBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<UploadFileRespBean>> data) {
                        // On success the dialog stays open; the code observing uploadListResult is
                        // left to close it.
                        uploadListResult.postValue(data.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so ResponseObserver's own error handling still
                        // happens before the dialog is dismissed.
                        super.onError(e);
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }
}
