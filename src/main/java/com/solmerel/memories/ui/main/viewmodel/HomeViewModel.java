/*
 * Backs the home screen. Each public method sends one request through a model object or the API
 * service, applies the shared scheduler and exception transformers, and ties the subscription to
 * this view model with doOnSubscribe(this). On success it either posts the unwrapped result to one
 * of the public LiveData fields, or changes an adapter item in place and refreshes only that row
 * with a view-id payload. loadUserInfo is the step that chains further work: it caches the user's
 * blessing count, grade and name in preferences, then logs into the IM SDK. Both blessing-giving
 * methods go through updateBlessingCount, which keeps the cached count and the LiveDatabus
 * listeners in step.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.HomeArticleAdapter;
import com.solmerel.memories.adapter.WishLatterAdapter;
import com.solmerel.memories.api.MemoriesApiService;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.HomeArticleBean;
import com.solmerel.memories.bean.HomeArticleCollectBean;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.bean.HomeSystemMessageBean;
import com.solmerel.memories.bean.MessageUnReadCountBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.RotationListBean;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.UserShareRegisterCountBean;
import com.solmerel.memories.bean.WishInfo;
import com.solmerel.memories.bean.WishLatterBean;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.main.model.ArticleModel;
import com.solmerel.memories.ui.main.model.HomeArticleModel;
import com.solmerel.memories.ui.main.model.LoginModel;
import com.solmerel.memories.ui.main.model.MessageModel;
import com.solmerel.memories.ui.main.model.ShareModel;
import com.solmerel.memories.ui.main.model.UserInfoModel;
import com.solmerel.memories.ui.main.model.WishModel;
import com.solmerel.memories.utils.ChineseTextUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.memories.utils.RetrofitClient;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.tencent.imsdk.base.ThreadUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.demo.helper.IBaseLiveListener;
import com.tencent.qcloud.tim.demo.helper.TUIKitLiveListenerManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import io.reactivex.Observable;

import java.util.List;

public class HomeViewModel extends BaseViewModel {
    private WishModel wishModel;
    private UserInfoModel userModel;
    private ArticleModel articleModel;
    private MessageModel messageModel;
    private LoginModel loginModel;
    private ShareModel shareModel;
    public HomeArticleModel homeDataModel;
    public HomeListViewModel homeListViewModel;
    public MutableLiveData<List<RotationListBean>> rotationData;
    public MutableLiveData<UserInfoBean> userInfoData;
    public MutableLiveData<MessageUnReadCountBean> unreadCountData;
    public MutableLiveData<HomeSystemMessageBean> systemMessageData;
    public MutableLiveData<Boolean> blockResultData;
    public MutableLiveData<UserShareRegisterCountBean> shareCountData;
    public MutableLiveData<HomeArticleBean> articleData;
    public MutableLiveData<HomeArticleCollectBean> collectData;
    public MutableLiveData<WishLatterBean> wishLatterData = new MutableLiveData<>();
    public MutableLiveData<Integer> wishStatusData = new MutableLiveData<>();
    public MutableLiveData<Integer> blessingCountData = new MutableLiveData<>();

    public HomeViewModel(@NonNull Application application) {
        super(application);
        wishModel = new WishModel();
        userModel = new UserInfoModel();
        messageModel = new MessageModel();
        loginModel = new LoginModel();
        shareModel = new ShareModel();
        homeListViewModel = new HomeListViewModel(application);
        articleModel = new ArticleModel();
        homeDataModel = new HomeArticleModel();
        rotationData = new MutableLiveData<>();
        userInfoData = new MutableLiveData<>();
        unreadCountData = new MutableLiveData<>();
        systemMessageData = new MutableLiveData<>();
        blockResultData = new MutableLiveData<>();
        shareCountData = new MutableLiveData<>();
        articleData = new MutableLiveData<>();
        collectData = new MutableLiveData<>();
    }

    /**
     * Logs into the IM SDK with the server-issued id and signature and records the outcome in the
     * "TX_LOGIN_SUC" preference flag. On success it first pushes the nickname and avatar to the IM
     * server. Only when that succeeds does it copy the same values into the local TUIKit general
     * config and ask a registered call listener to refresh.
     */
    private void loginIm(String userId,String userSign, UserInfoBean userInfo) {
        String logStr = "userId = " + userId + ", urerSign = " + userSign;
        TUIKit.login(userId, userSign, new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                // The error callback switches to the UI thread before it writes the flag as false.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreferencesUtils.putBoolean2(AppApplication.getInstance(),
                                "TX_LOGIN_SUC", false);
                        String errorStr = " errCode = " + errCode + ", errInfo = " + errMsg;
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                PreferencesUtils.putBoolean2(AppApplication.getInstance(),
                        "TX_LOGIN_SUC", true);
                //修改个人资料昵称
                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                // The nickname uses userNameNote when it is non-empty and otherwise falls back to
                // userName. The same choice is repeated when the local config is filled in below,
                // so the server and the local copy match.
                v2TIMUserFullInfo.setNickname(TextUtils.isEmpty(userInfo.userNameNote) ? userInfo.userName : userInfo.userNameNote);
                //修改个人头像
                v2TIMUserFullInfo.setFaceUrl(ChineseTextUtils.normalizeUrl(userInfo.userHead));
                V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(ChineseTextUtils.normalizeUrl(userInfo.userHead));
                        TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(TextUtils.isEmpty(userInfo.userNameNote) ? userInfo.userName : userInfo.userNameNote);
                        final IBaseLiveListener baseCallListener = TUIKitLiveListenerManager.getInstance().getBaseCallListener();
                        // The null check is needed because no call listener may be registered when
                        // the profile update finishes.
                        if (baseCallListener!=null)baseCallListener.refreshUserInfo();
                    }

                    // If the profile update fails, the local config is left as it was, even though
                    // the login flag was already set to true.
                    @Override
                    public void onError(int code, String desc) {

                    }
                });
            }
        });
    }

    /**
     * Asks the server for the opposite of the item's current collectStatus. The local item changes
     * only when the response code is 0. from identifies the list the adapter shows; 5 is the
     * collected-articles list that loadArticles fills.
     */
    public void toggleCollect(HomeArticleAdapter adapter, final HomeArticleItemBean item, final int position, final int from) {
        articleModel.collectArticle(item.id, !item.collectStatus)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> t) {
                        if (t.getCode() == 0) {
                            // The assignment inside the condition flips collectStatus and then
                            // branches on the new value. Example: status false with count 3
                            // becomes true with count 4, and the success toast is shown.
                            if (item.collectStatus = !item.collectStatus) {
                                item.collectCount += 1;
                                ToastUtils2.showShort("收藏成功");
                            } else {
                                item.collectCount -= 1;
                                ToastUtils2.showShort("取消收藏");
                            }
                            // On the collected list (from 5), an article that is no longer
                            // collected is removed from the adapter. Everywhere else, only the
                            // star view is rebound through the R.id.item_star payload.
                            if (from == 5 && !item.collectStatus) {
                                adapter.removeAt(position);
                            } else {
                                adapter.notifyItemChanged(position, R.id.item_star);
                            }
                        }
                    }
                });
    }

    /**
     * Reads the item before sending the request, then removes the row at the same index on
     * success, without checking the response code. The position must still point to that article
     * when the response arrives.
     */
    public void deleteArticle(HomeArticleAdapter adapter,final int position) {
        final HomeArticleItemBean item = adapter.getItem(position);
        articleModel.removeArticle(item.id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> t) {
                        adapter.removeAt(position);
                        ToastUtils2.showLong("文章删除成功");
                    }
                });
    }

    /**
     * Works the same way as toggleCollect, but on likeStatus and likeCount. Example: liked with 5
     * likes becomes unliked with 4, and only the like view is rebound.
     */
    public void toggleLike(HomeArticleAdapter adapter,int position) {
        final HomeArticleItemBean item = adapter.getItem(position);
        articleModel.likeArticle(item.id, !item.likeStatus)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> t) {
                        if (t.getCode() == 0) {
                            if (item.likeStatus = !item.likeStatus) {
                                item.likeCount += 1;
                                ToastUtils2.showShort("点赞成功");
                            } else {
                                item.likeCount -= 1;
                                ToastUtils2.showShort("取消点赞");
                            }
                            adapter.notifyItemChanged(position, R.id.item_like);
                        }
                    }
                });
    }

    /**
     * Sends count blessings to the article. On code 0 it adds them to the item's wishCount (10
     * plus 3 gives 13) and deducts the same amount from the user's cached blessing balance.
     */
    public void sendBlessing(HomeArticleAdapter adapter,final int position, final int count) {
        final HomeArticleItemBean item = adapter.getItem(position);
        articleModel.setWishCount(item.id, count)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> t) {
                        if (t.getCode() == 0) {
                            ToastUtils2.showShort("送祝福成功");
                            item.wishCount += count;
                            adapter.notifyItemChanged(position, R.id.item_flower);
                            updateBlessingCount(count);
                        }
                    }
                });
    }

    /**
     * On any success callback, marks the wish as helped and raises helpCount by exactly one, then
     * rebinds only the praise view.
     */
    public void helpWish(WishLatterAdapter adapter,int position) {
        final WishInfo wish = adapter.getItem(position);
        final int wishId=wish.getId();
        wishModel.shareDesire(wishId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                        wish.setHelpStatus(true);
                        wish.setHelpCount(wish.getHelpCount() + 1);
                        adapter.notifyItemChanged(position, R.id.tvPraise);
                    }
                });
    }

    /**
     * Posts the unread-message counts for observers such as badge views.
     */
    public void loadUnreadCount() {
        messageModel.getUnreadMessageCount()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<MessageUnReadCountBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MessageUnReadCountBean> t) {
                        unreadCountData.postValue(t.getResult());
                    }
                });
    }

    /**
     * Fetches the profile and posts it first. It then caches wishCount as userBlessingCount, which
     * is the balance updateBlessingCount subtracts from, along with grade and name, and finally
     * starts the IM login. If blessings are sent before this has stored a balance,
     * updateBlessingCount starts from 0.
     */
    public void loadUserInfo(String userId) {
        userModel.getUserInfo(userId).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> t) {
                        userInfoData.postValue(t.getResult());
                        //记录祝福数量
                        PreferencesUtils.putInt2(getApplication(), "userBlessingCount", t.getResult().wishCount);
                        /*记录用户等级*/
                        PreferencesUtils.putInt2(getApplication(), "saveUserGrade", t.getResult().grade);
                        // Concatenating with an empty string stores a null userName as the text
                        // "null" instead of failing.
                        PreferencesUtils.putString2(getApplication(), "userName", t.getResult().userName + "");
                        loginIm(t.getResult().userNum, t.getResult().userSig, t.getResult());
                    }
                });
    }

    /**
     * Fetches one page of the wish list; pageNum and pageSize are passed through unchanged.
     */
    public void loadWishLatter(int pageNum,int pageSize) {
        wishModel.getWishList(pageNum, pageSize)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<WishLatterBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WishLatterBean> t) {
                        wishLatterData.postValue(t.getResult());
                    }
                });
    }

    /**
     * from selects the feed. 5 loads collected articles into collectData, 1 loads the latest
     * articles and 2 loads friends' articles into articleData. Every feed passes userId as a
     * string with a fixed page size of "10".
     */
    public void loadArticles(int from, int userId) {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        Observable<BaseResponse<HomeArticleBean>> observable = null;
        if (from == 5) {
            api.listCommunityCollectArticles(userId + "", "10")
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer()).doOnSubscribe(this)
                    .subscribe(new ResponseObserver<BaseResponse<HomeArticleCollectBean>>() {
                        @Override
                        public void onSuccess(BaseResponse<HomeArticleCollectBean> t) {
                            collectData.postValue(t.getResult());
                        }
                    });
        } else {
            if (from == 1) {
                observable = api.listArticleLatest(userId + "", "10");
            } else if (from == 2) {
                observable = api.listArticleFriend(userId + "", "10");
            }
            // Any from value other than 1, 2 or 5 leaves observable null, so no request is sent
            // and nothing is posted.
            if (observable == null) {
                return;
            }
            observable.compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer()).doOnSubscribe(this)
                    .subscribe(new ResponseObserver<BaseResponse<HomeArticleBean>>() {
                        @Override
                        public void onSuccess(BaseResponse<HomeArticleBean> t) {
                            articleData.postValue(t.getResult());
                        }
                    });
        }
    }

    public void loadSystemMessage() {
        messageModel.getSystemMessages()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<HomeSystemMessageBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeSystemMessageBean> t) {
                        systemMessageData.postValue(t.getResult());
                    }
                });
    }

    /**
     * Only wishId is sent, to cancelDesire. The status argument is not part of the request; it is
     * echoed to wishStatusData after success so the observer knows which state to show.
     */
    public void setWishStatus(int wishId, int status){
        wishModel.cancelDesire(wishId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> t) {
                        wishStatusData.postValue(status);
                    }
                });
    }

    /**
     * Posts the rotation list as the server returns it.
     */
    public void loadRotation() {
        wishModel.getRotationList().compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<List<RotationListBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<RotationListBean>> t) {
                        rotationData.postValue(t.getResult());
                    }
                });
    }

    /**
     * Calls bindPushId with userId and, on any success callback, posts true to blockResultData.
     */
    public void cancelAccount(String userId) {
        loginModel.bindPushId(userId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> t) {
                        blockResultData.postValue(true);
                    }
                });
    }

    /**
     * Posts the user's share-registration counts.
     */
    public void loadShareRegisterCount() {
        shareModel.getShareRegisterCount()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UserShareRegisterCountBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserShareRegisterCountBean> t) {
                        shareCountData.postValue(t.getResult());
                    }
                });
    }

    /**
     * Works like sendBlessing, but for an entry in the wish list and without checking the response
     * code. Example: giving 5 to a wish that already has 2 sets giveWishCount to 7 and deducts 5
     * from the cached balance.
     */
    public void giveWishGift(WishLatterAdapter adapter,int position, int giveWishCount) {
        final WishInfo wish=adapter.getItem(position);
        final int wishId=wish.getId();
        wishModel.setDesireWishCount(wishId,giveWishCount)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> t) {
                        ToastUtils2.showShort("送祝福成功");
                        wish.setGiveWishCount(giveWishCount + wish.getGiveWishCount());
                        adapter.notifyItemChanged(position, R.id.item_flower);
                        updateBlessingCount(giveWishCount);
                    }
                });
    }

    /**
     * Reads the cached balance (0 if none was stored), subtracts the amount sent, stores the
     * result and broadcasts it on "userBlessingCountChange". No lower bound is applied, so a
     * balance of 2 minus 5 is stored as -3.
     */
    private void updateBlessingCount(int wishCount) {
        int blessingCount = PreferencesUtils.getInt2(getApplication(), "userBlessingCount", 0);
        PreferencesUtils.putInt2(getApplication(), "userBlessingCount", blessingCount - wishCount);
        LiveDatabus.getInstance().with("userBlessingCountChange").setValue(blessingCount - wishCount);
    }
}
