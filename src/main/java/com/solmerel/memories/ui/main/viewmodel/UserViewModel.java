/*
 * Loads and edits a user's profile: it fetches user info, uploads a file through WishModel, and
 * updates either the head image and sex or the full profile through UserInfoModel. It extends
 * UserSignViewModel and overrides loadUserInfo so that results go to this class's userInfo field.
 * Each call runs the same Rx chain with doOnSubscribe(this) and writes LiveData only from
 * onSuccess. SystemConfigViewModel builds one of these directly and reads userInfo after
 * loadCurrentUser.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.UserInfoEditSubBean;
import com.solmerel.memories.ui.main.model.WishModel;
import com.solmerel.memories.ui.main.model.UserInfoModel;
import com.solmerel.memories.ui.main.viewmodel.fragment.UserSignViewModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;

public class UserViewModel extends UserSignViewModel {
    public com.solmerel.mvvmlib.event.SingleLiveEvent<String> messageEvent = new com.solmerel.mvvmlib.event.SingleLiveEvent<>();
    private UserInfoModel userInfoModel2 = new UserInfoModel();
    private WishModel fileUploadModel = new WishModel();
    public MutableLiveData<UserInfoBean> userInfo = new MutableLiveData<>();
    public MutableLiveData<UploadFileRespBean> uploadResult = new MutableLiveData<>();
    public MutableLiveData<NoneResponse> updateResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> updateSuccess = new MutableLiveData<>();

    public UserViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Because this overrides the inherited method, a call through a UserSignViewModel reference to
     * this object also runs this version, and the reply goes to userInfo.
     */
    @Override
    public void loadUserInfo(String id) {

        userInfoModel2.getUserInfo(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> response) {
                        userInfo.postValue(response.getResult());

                    }
                });

    }


    /**
     * Makes the same upload call as ReportViewModel.uploadFile but posts the reply body to this
     * class's own uploadResult.
     */
    public void uploadFile(String filePath) {
        fileUploadModel.uploadFileByPath(filePath)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UploadFileRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UploadFileRespBean> response) {
                        uploadResult.postValue(response.getResult());
                    }
                });
    }

    /**
     * Unlike the other updates, this one checks the reply code. updateSuccess gets true only when
     * getCode() is 0, and nothing is posted for any other code, so observers never see false from
     * here.
     */
    public void updateUserField(String headImage, int sex) {
        userInfoModel2.updateUserHead(headImage, sex)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        if (response.getCode() == 0) {
                            updateSuccess.postValue(true);
                        }
                    }
                });

    }

    /**
     * Sends the whole UserInfoEditSubBean to updateUserInfo and posts the reply body to
     * updateResult without checking its code, unlike updateUserField.
     */
    public void updateUserInfo(UserInfoEditSubBean bean) {
        userInfoModel2.updateUserInfo(bean)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        updateResult.postValue(response.getResult());

                    }
                });

    }

}
