/*
 * Backs friend-related screens along with several lookups: memorial details, user search, wish
 * letters and articles. Each public method issues one request through a repository model, applies
 * the RxUtils scheduler and exception transformers, hands its Disposable to this view model, and
 * on success publishes to a single LiveData field. Methods keep no shared state apart from
 * pageIndex, which loadUserList reads, and the userInfo field that two lookups both post to.
 * Several actions post true instead of the response body, and loadArticle is the only one that
 * checks isOk() before posting.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.ContactBean;
import com.solmerel.memories.bean.FamilyBeforeCreateBean;
import com.solmerel.memories.bean.FamilyMemorialHallRespBean;
import com.solmerel.memories.bean.FriendUnReadCountBean;
import com.solmerel.memories.bean.HomeArticleBean;
import com.solmerel.memories.bean.MemorialDetailInfoRespBean;
import com.solmerel.memories.bean.NewFriendsRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.UserListBean;
import com.solmerel.memories.bean.WishLatterBean;
import com.solmerel.memories.ui.main.model.ArticleModel;
import com.solmerel.memories.ui.main.model.FamilyModel;
import com.solmerel.memories.ui.main.model.FriendModel;
import com.solmerel.memories.ui.main.model.WishModel;
import com.solmerel.memories.ui.main.model.MemorialModel;
import com.solmerel.memories.ui.main.model.UserInfoModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;

import java.util.List;

public class FriendViewModel extends BaseViewModel {
    private WishModel contentRepository = new WishModel();
    private final ArticleModel articleRepository = new ArticleModel();
    /**
     * Page number sent by loadUserList. It starts at 1 and is never changed in this class, so
     * moving to another page means setting this field before calling loadUserList.
     */
    public int pageIndex = 1;
    public MutableLiveData<WishLatterBean> wishLatter = new MutableLiveData<>();
    public MutableLiveData<MemorialDetailInfoRespBean> memorialDetail = new MutableLiveData<>();
    public MutableLiveData<FamilyMemorialHallRespBean> memorialHall = new MutableLiveData<>();
    private MemorialModel memorialRepository = new MemorialModel();
    private FriendModel friendRepository = new FriendModel();
    private FamilyModel familyRepository = new FamilyModel();
    private UserInfoModel userRepository = new UserInfoModel();
    public MutableLiveData<NoneResponse> addFriendResult = new MutableLiveData<>();
    public MutableLiveData<List<ContactBean>> contactList = new MutableLiveData<>();
    public MutableLiveData<List<NewFriendsRespBean>> newFriendList = new MutableLiveData<>();
    public MutableLiveData<NoneResponse> updateRemarkResult = new MutableLiveData<>();
    public MutableLiveData<UserListBean> userList = new MutableLiveData<>();
    /**
     * Filled by both loadUserInfo and loadUserInfoById with no tag, so observers cannot tell which
     * lookup produced a value.
     */
    public MutableLiveData<UserInfoBean> userInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> acceptResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> blockResult = new MutableLiveData<>();
    public MutableLiveData<FriendUnReadCountBean> unReadCount = new MutableLiveData<>();
    /**
     * Receives only blockFriend's response body.
     */
    public MutableLiveData<NoneResponse> operationResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> followResult = new MutableLiveData<>();
    public MutableLiveData<HomeArticleBean> articleDetail = new MutableLiveData<>();


    public FriendViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends the bean through FamilyModel.createPreFamily and, on success, posts true to
     * followResult rather than returning the response body.
     */
    public void sendFamilyInvite(FamilyBeforeCreateBean createBean) {
        familyRepository.createPreFamily(createBean).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> baseResponse) {
                followResult.postValue(true);
            }
        });
    }

    /**
     * Calls FriendModel.sendFriendMessage with the target id and remark, then posts the response
     * body to addFriendResult.
     */
    public void addFriend(String userId, String remark) {
        friendRepository.sendFriendMessage(userId, remark).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> baseResponse) {
                addFriendResult.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Calls FriendModel.setFriendNote with the id and remark and posts true to acceptResult on
     * success, ignoring the body.
     */
    public void acceptFriend(String userId, String remark) {
        friendRepository.setFriendNote(userId, remark).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> baseResponse) {
                acceptResult.postValue(true);
            }
        });
    }

    /**
     * Posts true to deleteResult on success; on failure nothing is posted, so the observer sees no
     * change.
     */
    public void deleteFriend(String userId) {
        friendRepository.deleteFriend(userId).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> baseResponse) {
                deleteResult.postValue(true);
            }
        });
    }

    /**
     * Calls markApplyRead with the id and a fixed true flag, then posts the response body to
     * updateRemarkResult.
     */
    public void updateRemark(String userId) {
        friendRepository.markApplyRead(userId, true).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> baseResponse) {
                updateRemarkResult.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Forwards the int userId and status to handleFriendApply unchanged; success goes to
     * operationResult with the response body.
     */
    public void blockFriend(int userId, int status) {
        friendRepository.handleFriendApply(userId, status).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> baseResponse) {
                operationResult.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Posts the list as returned, with no null or empty handling; each call replaces the previous
     * value.
     */
    public void loadNewFriends() {
        friendRepository.getNewFriendList().compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<List<NewFriendsRespBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<NewFriendsRespBean>> baseResponse) {
                newFriendList.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Same pattern as loadNewFriends, targeting contactList.
     */
    public void loadContacts() {
        friendRepository.getContactList().compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<List<ContactBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<ContactBean>> baseResponse) {
                contactList.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Posts the count bean as returned; observers read the numbers from it directly.
     */
    public void loadUnReadCount() {
        friendRepository.getUnreadFriendCount().compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<FriendUnReadCountBean>>() {
            @Override
            public void onSuccess(BaseResponse<FriendUnReadCountBean> baseResponse) {
                unReadCount.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Takes an int id, unlike the string ids of the user lookups, and posts the detail body to
     * memorialDetail.
     */
    public void loadMemorialDetail(int userId) {
        memorialRepository.getMemorialDetail(userId).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<MemorialDetailInfoRespBean>>() {
            @Override
            public void onSuccess(BaseResponse<MemorialDetailInfoRespBean> baseResponse) {
                memorialDetail.postValue(baseResponse.getResult());
            }
        });
    }

    public void loadUserInfo(String userId) {
        userRepository.getUserInfo(userId).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserInfoBean> baseResponse) {
                userInfo.postValue(baseResponse.getResult());
            }
        });
    }
    public void loadUserInfoById(String key, String value) {
        userRepository.getUserInfoByKey(key, value).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<UserInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserInfoBean> baseResponse) {
                userInfo.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Sends the current pageIndex with the search parameter. Each success replaces userList's
     * value rather than appending to an earlier page.
     */
    public void loadUserList(String param) {
        userRepository.getUserList(pageIndex, param).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<UserListBean>>() {
            @Override
            public void onSuccess(BaseResponse<UserListBean> baseResponse) {
                userList.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Passes the constant 10 to getWishListByKeyword between userId and the keyword text.
     */
    public void loadWishLatters(int userId, String message) {
        contentRepository.getWishListByKeyword(userId, 10, message).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<WishLatterBean>>() {
            @Override
            public void onSuccess(BaseResponse<WishLatterBean> baseResponse) {
                wishLatter.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Passes a fixed 1 as the second argument to getFamilyMemorialHallsByUser, so callers choose
     * only the name.
     */
    public void loadMemorialHall(String deceasedName) {
        memorialRepository.getFamilyMemorialHallsByUser(deceasedName, 1).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<FamilyMemorialHallRespBean>>() {
            @Override
            public void onSuccess(BaseResponse<FamilyMemorialHallRespBean> baseResponse) {
                memorialHall.postValue(baseResponse.getResult());
            }
        });
    }

    /**
     * Unlike the other callbacks, posts only when baseResponse.isOk() is true; otherwise
     * articleDetail keeps its previous value.
     */
    public void loadArticle(int id, String message) {
        articleRepository.loadHomeArticles(id, message).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<HomeArticleBean>>() {
            @Override
            public void onSuccess(BaseResponse<HomeArticleBean> baseResponse) {
                if (baseResponse.isOk()) {
                    articleDetail.postValue(baseResponse.getResult());
                }
            }
        });
    }

    /**
     * Calls FriendModel.updateWishCount with the id and status as strings and, on success, posts
     * true to blockResult. blockFriend reports to operationResult instead, so the two results
     * arrive on different fields.
     */
    public void unblockFriend(String userId, String status) {
        friendRepository.updateWishCount(userId, status).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> baseResponse) {
                blockResult.postValue(true);
            }
        });
    }
}
