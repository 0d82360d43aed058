/*
 * Backs the journal screens. Each method sends one request through ArticleModel2, MemorialModel or
 * UserInfoModel, applies the shared scheduler and exception transformers, binds the subscription
 * with doOnSubscribe(this), and posts the unwrapped result to a LiveData. pageIndex is shared by
 * both list loaders, and neither loader changes it, so callers must advance or reset it before
 * calling. articleData receives both the user's own articles and the home list. publishResultData
 * receives both publish and delete results, so an observer cannot tell which call produced a
 * value.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.ArticlePublishingBean;
import com.solmerel.memories.bean.HomeArticleBean;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.bean.MemorialDetailInfoRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.ui.main.model.ArticleModel2;
import com.solmerel.memories.ui.main.model.MemorialModel;
import com.solmerel.memories.ui.main.model.UserInfoModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;

import java.util.List;

public class JournalViewModel extends BaseViewModel {
    private ArticleModel2 journalModel;
    private MemorialModel memorialModel;
    private UserInfoModel journalUserModel;
    /**
     * Public page cursor that starts at 1 for the first page. Both loadMoreJournals and
     * loadJournalList read it.
     */
    public int pageIndex = 1;
    public MutableLiveData<UserInfoBean> userInfoData;
    public MutableLiveData<HomeArticleBean> articleData;
    public MutableLiveData<NoneResponse> publishResultData;
    public MutableLiveData<HomeArticleItemBean> journalItemData;
    public MutableLiveData<Boolean> removeResultData;
    public MutableLiveData<MemorialDetailInfoRespBean> memorialDetailData;

    public JournalViewModel(@NonNull Application application) {
        super(application);
        journalModel = new ArticleModel2();
        memorialModel = new MemorialModel();
        journalUserModel = new UserInfoModel();
        userInfoData = new MutableLiveData<>();
        articleData = new MutableLiveData<>();
        publishResultData = new MutableLiveData<>();
        journalItemData = new MutableLiveData<>();
        removeResultData = new MutableLiveData<>();
        memorialDetailData = new MutableLiveData<>();
    }

    /**
     * Posts the server's empty result to publishResultData once the article is accepted; observers
     * react to the emission itself.
     */
    public void publishJournal(ArticlePublishingBean journal) {
        journalModel.publishArticle(journal)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> t) {
                        publishResultData.postValue(t.getResult());
                    }
                });
    }

    /**
     * Loads any user's profile by user number into userInfoData.
     */
    public void loadJournalUser(String userNum) {
        journalUserModel.getUserInfo(userNum)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> t) {
                        userInfoData.postValue(t.getResult());
                    }
                });
    }

    /**
     * Fetches the current user's own articles at the page in pageIndex.
     */
    public void loadMoreJournals() {
        journalModel.getMyArticles(pageIndex)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<HomeArticleBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeArticleBean> t) {
                        articleData.postValue(t.getResult());
                    }
                });
    }

    /**
     * Posts the memorial detail for the given id.
     */
    public void loadMemorialDetail(int memorialId) {
        memorialModel.getMemorialDetail(memorialId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<MemorialDetailInfoRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemorialDetailInfoRespBean> t) {
                        memorialDetailData.postValue(t.getResult());
                    }
                });
    }

    /**
     * Fetches the home article list at pageIndex into the same articleData as loadMoreJournals.
     */
    public void loadJournalList() {
        journalModel.getHomeArticles(pageIndex)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<HomeArticleBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeArticleBean> t) {
                        articleData.postValue(t.getResult());
                    }
                });
    }

    /**
     * Posts the full detail of one article, looked up by its string id.
     */
    public void loadJournalItem(String journalId) {
        journalModel.getArticleDetail(journalId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<HomeArticleItemBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeArticleItemBean> t) {
                        journalItemData.postValue(t.getResult());
                    }
                });
    }

    /**
     * Removes bean from the caller's list (using the list's equality) only after the server
     * confirms the delete, then posts true. The caller must refresh its own adapter.
     */
    public void removeJournalItem(List<HomeArticleItemBean> listdata, final HomeArticleItemBean bean) {
        journalModel.deleteArticle(bean.id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> t) {
                        listdata.remove(bean);
                        removeResultData.postValue(true);
                    }
                });
    }

    /**
     * Deletes by id alone without touching any list and reports through publishResultData, the
     * same LiveData that publishJournal uses.
     */
    public void deleteJournal(String id) {
        journalModel.deleteArticle(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> t) {
                        publishResultData.postValue(t.getResult());
                    }
                });
    }
}
