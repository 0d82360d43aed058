/*
 * Gathers app-wide data: the app version from ConfigModel, the unread friend count from
 * FriendModel, and the current user's info through a UserViewModel it owns. It extends
 * UserSignViewModel, so the inherited members can be used alongside these. The version and the
 * unread count are posted from onSuccess to this class's LiveData fields. The user info lands in
 * userViewModel.userInfo instead of a field of this class.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.bean.AppVersionBean;
import com.solmerel.memories.bean.FriendUnReadCountBean;
import com.solmerel.memories.ui.main.model.FriendModel;
import com.solmerel.memories.ui.main.model.ConfigModel;
import com.solmerel.memories.ui.main.model.SignModel;
import com.solmerel.memories.ui.main.viewmodel.fragment.UserSignViewModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;

import org.jetbrains.annotations.NotNull;

public class SystemConfigViewModel extends UserSignViewModel {

    private ConfigModel appVersionModel = new ConfigModel();
    private final FriendModel friendModel = new FriendModel();
    public MutableLiveData<AppVersionBean> appVersion = new MutableLiveData<>();
    private SignModel configModel = new SignModel();
    /**
     * Built directly in the constructor with the same Application. loadCurrentUser works through
     * it, so its userInfo field is where the current user's data appears.
     */
    public UserViewModel userViewModel;
    public MutableLiveData<FriendUnReadCountBean> unreadFriends;

    public SystemConfigViewModel(@NonNull @NotNull Application application) {
        super(application);
        userViewModel = new UserViewModel(application);
        unreadFriends = new MutableLiveData<FriendUnReadCountBean>();

    }

    public void loadAppVersion() {
        appVersionModel.getAppVersion()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<AppVersionBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<AppVersionBean> response) {
                        appVersion.postValue(response.getResult());
                    }
                });
    }

    public void loadUnreadFriends() {
        friendModel.getUnreadFriendCount().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<FriendUnReadCountBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FriendUnReadCountBean> response) {

                        // Unlike the postValue used elsewhere, setValue updates at once and must
                        // be called on the main thread. This callback therefore has to run there.
                        unreadFriends.setValue(response.getResult());

                    }
                });
    }

    // 获取当前用户信息
    public void loadCurrentUser() {
        // The user id is read from preferences under the key "userid" at call time, so it reflects
        // whatever value was stored last.
        userViewModel.loadUserInfo(PreferencesUtils.getString2(getApplication(), "userid"));
    }
}
