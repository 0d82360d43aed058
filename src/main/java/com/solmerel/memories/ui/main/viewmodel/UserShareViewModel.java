/*
 * Backs the share and invite screens. It loads invited friends, invitees, the share registration
 * count and a user's info. It also submits share results, invite-code bindings and the share
 * reward claim. ShareModel serves every call except loadUserInfo, which goes through
 * UserInfoModel. Each method passes the model's observable through the scheduler and exception
 * transformers, registers the Disposable through doOnSubscribe(this), and writes its LiveData only
 * from onSuccess. The count and totalCount fields are the very same objects as totalWishCount and
 * inviteTotal, so one post from loadShareList updates both names.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.ShareAppFriendListBean;
import com.solmerel.memories.bean.ShareAppFriendListItemBean;
import com.solmerel.memories.bean.ShareListBean;
import com.solmerel.memories.bean.ShareRequestResultBean;
import com.solmerel.memories.bean.ShareYqrBean;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.UserShareRegisterCountBean;
import com.solmerel.memories.ui.main.model.ShareModel;
import com.solmerel.memories.ui.main.model.UserInfoModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;

import java.util.ArrayList;

public class UserShareViewModel extends BaseViewModel {
    public boolean isLoading = false;
    /**
     * Page sent by loadFriends. Nothing in this class advances it, so callers set it to move
     * through pages.
     */
    public int page = 1;
    private ShareModel shareModel = new ShareModel();
    private UserInfoModel userInfoModel = new UserInfoModel();
    public MutableLiveData<ShareRequestResultBean> shareResult = new MutableLiveData<>();
    public MutableLiveData<NoneResponse> bindResult = new MutableLiveData<>();
    /**
     * Holds only the latest page of friends from loadFriends. Each reply replaces it and is not
     * appended.
     */
    public MutableLiveData<ArrayList<ShareAppFriendListItemBean>> friendList = new MutableLiveData<>();
    public MutableLiveData<Integer> wishCount = new MutableLiveData<>();
    public MutableLiveData<Boolean> taskDone = new MutableLiveData<>();
    public MutableLiveData<UserShareRegisterCountBean> registerCount = new MutableLiveData<>();
    public MutableLiveData<UserInfoBean> userInfo = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ShareYqrBean>> inviteList = new MutableLiveData<>();
    public MutableLiveData<Integer> totalWishCount = new MutableLiveData<>();
    public MutableLiveData<Integer> inviteTotal = new MutableLiveData<>();
    /**
     * The two numbers activity_share binds, filled by loadShareList: count is the blessings earned
     * (totalWishCount), totalCount the server's number of invitees (inviteTotal).
     */
    public MutableLiveData<Integer> count = totalWishCount;
    public MutableLiveData<Integer> totalCount = inviteTotal;

    public UserShareViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Requests page number `page` with a page size of "10" and the given type. One reply posts its
     * totalWishCount to wishCount and its page.list to friendList. getResult() and its page must
     * be non-null, since their fields are read directly.
     */
    public void loadFriends(int type) {
        shareModel.getShareFriendList(page, "10", type)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<ShareAppFriendListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ShareAppFriendListBean> response) {
                        wishCount.postValue(response.getResult().totalWishCount);
                        friendList.postValue(response.getResult().page.list);
                    }
                });
    }

    /**
     * Always asks for page 1 with size "1000" and ignores the page field, so up to 1000 invitees
     * come back in one reply. That single reply fills three fields: the invitee list, the blessing
     * total, and page.totalCount as the invitee total.
     */
    public void loadShareList() {
        shareModel.getShareList(1, "1000")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<ShareListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ShareListBean> response) {
                        inviteList.postValue(response.getResult().page.list);

                        totalWishCount.postValue(response.getResult().totalWishCount);
                        inviteTotal.postValue(response.getResult().page.totalCount);
                    }
                });
    }


    /**
     * Makes the same request as UserViewModel.loadUserInfo but posts to this class's own userInfo,
     * so the two view models do not share the result.
     */
    public void loadUserInfo(String id) {
        userInfoModel.getUserInfo(id)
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
     * Claims the share reward and sets taskDone to true on success, whatever the reply body
     * contains.
     */
    public void completeTask() {
        shareModel.claimShareReward()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        taskDone.postValue(true);
                    }
                });
    }

    /**
     * Fetches the share registration count and posts the reply body to registerCount.
     */
    public void loadRegisterCount() {
        shareModel.getShareRegisterCount()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UserShareRegisterCountBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserShareRegisterCountBean> response) {
                        registerCount.postValue(response.getResult());
                    }
                });


    }

    /**
     * Passes shareId, channel and message unchanged to submitShareResult and posts the reply body
     * to shareResult.
     */
    public void shareApp(String shareId, String channel, String message) {

        shareModel.submitShareResult(shareId, channel, message)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<ShareRequestResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ShareRequestResultBean> response) {
                        shareResult.postValue(response.getResult());
                    }
                });
    }

    /**
     * Sends the mobile number and invite code to bindInviteCode. bindResult receives the reply
     * body on success.
     */
    public void bindFriend(String mobile, String code) {
        shareModel.bindInviteCode(mobile, code)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        bindResult.postValue(response.getResult());
                    }
                });
    }
}
