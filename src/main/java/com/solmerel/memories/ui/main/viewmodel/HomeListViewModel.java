/*
 * Android view model that loads articles, comments, replies and the user's profile through four
 * model objects, and reports results to the screen through LiveData fields. Each request composes
 * the same scheduler and exception transformers and registers its subscription with this view
 * model. On success it either posts the fetched data, or changes the caller's bean or list in
 * place and then posts a Boolean signal. The public page counters are read when a request is
 * built, so callers set them before calling. The "userBlessingCount" preference is shared:
 * loadUserAndLogin seeds it from the server, and both blessing methods subtract from it and
 * broadcast the new balance over LiveDatabus.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.HomeArticleAdapter;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.ArticleCommentReplyRespBean;
import com.solmerel.memories.bean.CommentReplyBean;
import com.solmerel.memories.bean.CommentRespBean;
import com.solmerel.memories.bean.CommentRespListBean;
import com.solmerel.memories.bean.HomeArticleBean;
import com.solmerel.memories.bean.HomeArticleCollectBean;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.main.model.ArticleDetailModel;
import com.solmerel.memories.ui.main.model.ArticleModel;
import com.solmerel.memories.ui.main.model.CommentModel;
import com.solmerel.memories.ui.main.model.HomeArticleModel;
import com.solmerel.memories.ui.main.model.UserInfoModel;
import com.solmerel.memories.utils.ChineseTextUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.utils.ResponseObserver;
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

public class HomeListViewModel extends BaseViewModel {

    /**
     * Nothing here advances these counters. pageNum feeds loadHomeArticles, loadComments and
     * loadLatestComments. replyPage feeds loadCommentReplies and is reset to 1 by deleteReply.
     * articlePage feeds loadArticleList, and favoritePage feeds loadFavoriteArticles.
     */
    public int pageNum = 1;
    public int replyPage = 1;
    public int articlePage = 1;
    public int favoritePage = 1;
    public int pageSize = 1;

    /**
     * Every Boolean LiveData in this class is only ever posted true, after an action has
     * succeeded. Where data changes, it is changed in place in the bean or list the caller passed
     * in, so observers re-read their own copies rather than the posted value.
     */
    public MutableLiveData<Boolean> commentLikeState = new MutableLiveData<>();
    public MutableLiveData<Boolean> replyLikeState = new MutableLiveData<>();
    public MutableLiveData<Boolean> commentPublished = new MutableLiveData<>();
    public MutableLiveData<Boolean> commentSent = new MutableLiveData<>();
    public MutableLiveData<Boolean> commentDeleted = new MutableLiveData<>();
    public MutableLiveData<Boolean> replyDeleted = new MutableLiveData<>();

    /**
     * articleListModel serves loadHomeArticles and observeArticleCollect. articleActionModel
     * serves collect, like, blessing, share, delete and the article list loads.
     */
    private HomeArticleModel articleListModel = new HomeArticleModel();
    /**
     * Only one of these two receives a page per call to loadHomeArticles: collectLiveData for type
     * 5, articleLiveData for every other type.
     */
    public MutableLiveData<HomeArticleBean> articleLiveData = new MutableLiveData<>();
    public MutableLiveData<HomeArticleCollectBean> collectLiveData = new MutableLiveData<>();
    private ArticleModel articleActionModel = new ArticleModel();

    public MutableLiveData<Boolean> collectSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> likeSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> blessingSuccess = new MutableLiveData<>();
    private UserInfoModel userModel = new UserInfoModel();
    private ArticleDetailModel articleDetailModel = new ArticleDetailModel();
    private CommentModel commentModel = new CommentModel();
    public MutableLiveData<HomeArticleItemBean> articleDetail = new MutableLiveData<>();
    public List<CommentRespBean> commentList;
    public MutableLiveData<List<CommentRespBean>> commentsLiveData = new
            MutableLiveData<>();
    public MutableLiveData<List<CommentReplyBean>> replyListLiveData = new
            MutableLiveData<>();
    /**
     * tagArticles receives loadArticleList results. articleListData is shared by
     * loadFavoriteArticles and loadArticlesByType, so an observer of it cannot tell which of the
     * two produced a given list.
     */
    public MutableLiveData<List<HomeArticleItemBean>> tagArticles;
    public MutableLiveData<Boolean> articleDeleted;
    public MutableLiveData<Boolean> articleShared;
    public MutableLiveData<List<HomeArticleItemBean>> articleListData;
    /**
     * Creates the four LiveData fields that have no initializer at declaration. They must exist
     * before any screen calls observe on them, or that call would fail on null.
     */
    public HomeListViewModel(@NonNull Application application) {
        super(application);
        commentLikeState = new MutableLiveData<>();
        tagArticles = new MutableLiveData<>();
        articleDeleted = new MutableLiveData<>();
        articleShared = new MutableLiveData<>();
        articleListData = new MutableLiveData<>();
    }
    /**
     * Logs in to the TUIKit IM layer with the given id and signature. Only on login success does
     * it push the nickname and avatar to the IM profile. Only if that push also succeeds does it
     * copy them into the local TUIKit config and ask a registered live listener to refresh.
     * TX_LOGIN_SUC records the latest login outcome either way.
     */
    private void loginIM(String userId, String urerSign, final UserInfoBean userInfo) {
        String text = "userId = " + userId + ", urerSign = " + urerSign;
        TUIKit.login(userId, urerSign, new IUIKitCallBack() {
            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                // The failure callback hops to the UI thread through ThreadUtils before clearing
                // TX_LOGIN_SUC. A failed login therefore never leaves an earlier true value
                // behind.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PreferencesUtils.putBoolean2(AppApplication.getInstance(),
                                "TX_LOGIN_SUC", false);
                        String toastText = " errCode = " + errCode + ", errInfo = " + errMsg;
                    }
                });
            }

            @Override
            public void onSuccess(Object data) {
                PreferencesUtils.putBoolean2(AppApplication.getInstance(),
                        "TX_LOGIN_SUC", true);
                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                // The nickname prefers the remark userNameNote over userName. TextUtils.isEmpty
                // treats null like "", so a note of "" with userName "abc" gives "abc", while a
                // note of "xyz" gives "xyz".
                v2TIMUserFullInfo.setNickname(TextUtils.isEmpty(userInfo.userNameNote) ?
                        userInfo.userName : userInfo.userNameNote);
                // The avatar URL goes through normalizeUrl both here and in the local config
                // below, so the server profile and the local copy hold the same string.
                v2TIMUserFullInfo.setFaceUrl(ChineseTextUtils.normalizeUrl(userInfo.userHead));
                V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        // The local config is written only inside setSelfInfo's success callback.
                        // It therefore changes only once the IM server has accepted the same
                        // nickname and avatar.
                        TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl
                                (ChineseTextUtils.normalizeUrl(userInfo.userHead));
                        TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(TextUtils.isEmpty(userInfo.userNameNote) ?
                                userInfo.userName : userInfo.userNameNote);
                        // No live listener may be registered, so the null check keeps the refresh
                        // optional.
                        IBaseLiveListener baseCallListener = TUIKitLiveListenerManager.getInstance().getBaseCallListener();
                        if (baseCallListener != null)
                            baseCallListener.refreshUserInfo();
                    }

                    // A failed profile push is ignored. TX_LOGIN_SUC stays true while the local
                    // config keeps its previous values.
                    @Override
                    public void onError(int code, String desc) {

                    }
                });

            }
        });
    }

    //加载评论回复
    public void loadCommentReplies(String commentId){
        // Requests page replyPage with a page size of 1000 and posts only the inner list of the
        // result. Each success replaces the observed list rather than appending to it. A response
        // that is not ok posts nothing, so observers keep the previous list.
        commentModel.getReplyList(commentId, replyPage, Integer.parseInt("1000"))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<ArticleCommentReplyRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ArticleCommentReplyRespBean> responseListBaseResponse) {
                        if (responseListBaseResponse.isOk()) {
                            replyListLiveData.postValue(responseListBaseResponse.getResult().getList());
                        }
                    }
                });
    }

    /**
     * Posts a reply to the comment, or to its reply targetReplyId when that is set. Success is
     * judged by isOk(), while the collect, like and share handlers check for code 0.
     */
    public void sendComment(String commentId, String content, String targetReplyId) {
        // Nothing is inserted locally. The new reply shows up only after the caller reloads, for
        // example through loadCommentReplies.
        commentModel.addReply(commentId, content, targetReplyId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> responseBaseResponse) {
                        if (responseBaseResponse.isOk()) {
                            ToastUtils2.showToast("评论成功");
                            commentSent.postValue(true);
                        }
                    }
                });
    }

    /**
     * The server is asked for the opposite of the current flag. The local flag and count flip only
     * after code 0, so a failed request leaves the bean unchanged. For example, collectStatus
     * false with collectCount 3 sends true; on success the bean becomes true with a count of 4 and
     * a toast is shown.
     */
    public void toggleCollect(HomeArticleItemBean article) {
        articleActionModel.collectArticle(article.id, !article.collectStatus)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> responseBaseResponse) {
                        if (responseBaseResponse.getCode() == 0) {
                            article.collectStatus = !article.collectStatus;
                            if (article.collectStatus) {
                                article.collectCount++;
                                ToastUtils2.showShort("收藏成功");
                            } else {
                                article.collectCount--;
                                ToastUtils2.showShort("取消收藏");
                            }
                            collectSuccess.postValue(true);
                        }
                    }
                });
    }

    /**
     * Works like toggleCollect, plus a removal step. Status 5 is the same value loadHomeArticles
     * uses to pick the collection endpoint. The parameter tagArticles shadows the LiveData field
     * of the same name, so the removal acts on the caller's list and the field is not posted.
     */
    public void toggleCollectAndRemove(HomeArticleItemBean article, List<HomeArticleItemBean> tagArticles, int status) {
        articleActionModel.collectArticle(article.id, !article.collectStatus)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> responseBaseResponse) {
                        if (responseBaseResponse.getCode() == 0) {
                            article.collectStatus = !article.collectStatus;
                            if (article.collectStatus) {
                                article.collectCount++;
                                ToastUtils2.showShort("收藏成功");
                            } else {
                                article.collectCount--;
                                ToastUtils2.showShort("取消收藏");
                            }

                            // 类型为 5 且已取消收藏时, 从列表中移除该文章
                            if (status == 5 && !article.collectStatus) {
                                // remove drops the first element equal to article and leaves the
                                // list as it was when no element matches. The size check skips the
                                // call on an empty list.
                                if (tagArticles != null && tagArticles.size() > 0) {
                                    tagArticles.remove(article);
                                }
                            }

                            collectSuccess.postValue(true);
                        }
                    }
                });
    }

    /**
     * Uses favoritePage as the page and posts the inner list to articleListData, replacing
     * whatever was shown there.
     */
    public void loadFavoriteArticles(String userId) {
        articleActionModel.loadArticlePage(favoritePage, userId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<HomeArticleBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeArticleBean> homeArticleBean) {
                        if (homeArticleBean.isOk()) {
                            articleListData.postValue(homeArticleBean.getResult().getList());
                        }
                    }
                });
    }

    // 加载指定类型的文章
    public void loadArticlesByType(String userId, int postType) {
        // No page counter is sent here, only postType and userId. The result lands in the same
        // articleListData as loadFavoriteArticles.
        articleActionModel.loadHomeArticles(postType, userId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<HomeArticleBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeArticleBean> homeArticleBean) {
                        if (homeArticleBean.isOk()) {
                            articleListData.postValue(homeArticleBean.getResult().getList());
                        }
                    }
                });
    }

    // 加载文章列表
    public void loadArticleList(String userId) {
        // Uses articlePage and posts to the tagArticles LiveData, which this class uses for
        // nothing else.
        articleActionModel.loadArticleList(articlePage, userId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<HomeArticleBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeArticleBean> homeArticleBean) {
                        if (homeArticleBean.isOk()) {
                            tagArticles.postValue(homeArticleBean.getResult().getList());
                        }
                    }
                });
    }

    // 删除文章
    public void deleteArticle(List<HomeArticleItemBean> tagArticles, HomeArticleItemBean article) {
        // The handler does not read the response: whenever onSuccess is reached, the article is
        // removed from the caller's list and articleDeleted is posted. As in
        // toggleCollectAndRemove, the parameter tagArticles shadows the field, so only the passed
        // list changes.
        articleActionModel.removeArticle(article.id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> responseBaseResponse) {
                        // 删除文章的处理逻辑
                        tagArticles.remove(article);
                        ToastUtils2.showToast("文章删除成功");
                        articleDeleted.postValue(true);
                    }
                });
    }

    public void loadArticleDetail(String articleId){
        // Posts whatever getResult returns, with no isOk or code check. The observer therefore
        // receives the result of any delivered response.
        articleDetailModel.getArticleDetail(articleId).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<HomeArticleItemBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeArticleItemBean> responseBaseResponse) {
                        articleDetail.postValue(responseBaseResponse.getResult());
                    }
                });
    }

    public void loadHomeArticles(int articleType){
        // Type 5 uses the collection endpoint and feeds collectLiveData. Every other type goes to
        // getHomeArticlesLarge with that type and feeds articleLiveData. The page number is sent
        // as a string, so a pageNum of 2 becomes "2".
        if (articleType == 5){
            articleListModel.getArticleCollectsLimited(pageNum+"")
                    .compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
                    .doOnSubscribe(this)
                    .subscribe(new ResponseObserver<BaseResponse<HomeArticleCollectBean>>() {
                        @Override
                        public void onSuccess(BaseResponse<HomeArticleCollectBean> responseBaseResponse) {
                            collectLiveData.postValue(responseBaseResponse.getResult());
                        }
                    });
        }else {
            articleListModel.getHomeArticlesLarge(articleType, pageNum + "")
                    .compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this)
                    .subscribe(new ResponseObserver<BaseResponse<HomeArticleBean>>() {
                        @Override
                        public void onSuccess(BaseResponse<HomeArticleBean> homeArticleBean) {
                            articleLiveData.postValue(homeArticleBean.getResult());
                        }
                    });
        }
    }

    public void toggleLike(HomeArticleItemBean article) {
        // Same pattern as toggleCollect: request the negated flag, then flip it locally only on
        // code 0. For example, likeStatus true with likeCount 10 sends false; on success the bean
        // becomes false with a count of 9.
        articleActionModel.likeArticle(article.id,!article.likeStatus)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> responseBaseResponse) {
                        if (responseBaseResponse.getCode() == 0){
                            article.likeStatus = !article.likeStatus;
                            if (article.likeStatus){
                                article.likeCount++;
                                ToastUtils2.showShort("点赞成功");
                            }else {
                                article.likeCount--;
                                ToastUtils2.showShort("取消点赞");
                            }
                            likeSuccess.postValue(true);
                        }
                    }
                });
    }
    /**
     * Looks up the article at position in the adapter. On code 0 it adds the given count to
     * wishCount and notifies that one row, with R.id.item_flower as the change payload. It then
     * deducts the same count from the stored blessing balance.
     */
    public void giveBlessing(@Nullable HomeArticleAdapter adapter, final int position, int selectedUserBlessingCount) {
        HomeArticleItemBean articleBean = adapter.getItem(position);
        String articleId = articleBean.id;
        articleActionModel.setWishCount(articleId, selectedUserBlessingCount)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> booleanBaseResponse) {
                        if (booleanBaseResponse.getCode() == 0) {
                            articleBean.wishCount += selectedUserBlessingCount;
                            adapter.notifyItemChanged(position, Integer.valueOf(R.id.item_flower));
                            if (adapter == null && position == -1) {
                                blessingSuccess.postValue(true);
                            }
                            // The balance has no lower bound. A stored 10 minus 3 saves and
                            // broadcasts 7, but a missing key reads as 0, so giving 3 stores -3.
                            int blessing = PreferencesUtils.getInt2(getApplication(),
                                    "userBlessingCount", 0);
                            int updatedBlessingCount = blessing - selectedUserBlessingCount;
                            PreferencesUtils.putInt2(getApplication(),
                                    "userBlessingCount", updatedBlessingCount);
                            // The new balance goes to "userBlessingCountChange" on LiveDatabus, so
                            // screens that do not hold this view model can update their displayed
                            // count.
                            LiveDatabus.getInstance().with("userBlessingCountChange")
                                    .setValue(updatedBlessingCount);
                        }
                    }
                });
    }

    public void giveBlessingById(String blogId, int donatedBlessingCount) {
        // Same deduction and broadcast as giveBlessing, but no adapter or bean is touched.
        // blessingSuccess is always posted on code 0, so the observer must refresh whatever shows
        // wishCount.
        articleActionModel.setWishCount(blogId, donatedBlessingCount)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> booleanBaseResponse) {
                        if (booleanBaseResponse.getCode() == 0) {
                            blessingSuccess.postValue(true);
                            int blessing = PreferencesUtils.getInt2(getApplication(),
                                    "userBlessingCount", 0);
                            int updatedBlessingCount = blessing - donatedBlessingCount;
                            PreferencesUtils.putInt2(getApplication(),
                                    "userBlessingCount", updatedBlessingCount);
                            LiveDatabus.getInstance().with("userBlessingCountChange")
                                    .setValue(updatedBlessingCount);
                        }
                    }
                });
    }

    public void shareArticle(String articleId, String channel, int sharePosition, String sharePoster) {
        // Channel, position and poster are forwarded to the model unchanged. On code 0 only a
        // toast and articleShared follow; no share count is changed locally.
        articleActionModel.shareArticle(articleId,channel,sharePosition,sharePoster)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> booleanBaseResponse) {
                        if (booleanBaseResponse.getCode() == 0){
                            ToastUtils2.showShort("分享成功");
                            articleShared.postValue(true);
                        }
                    }
                });
    }

    public void deleteComment(HomeArticleItemBean article, List<CommentRespBean> commentList, CommentRespBean comment) {
        // Only on isOk does it decrement article.commentCount and remove the comment from the
        // caller's list, in that order, before posting commentDeleted. The comment's replies are
        // not touched here.
        commentModel.deleteComment(comment.id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> responseBaseResponse) {
                        if (responseBaseResponse.isOk()) {
                            ToastUtils2.showToast("评论删除成功");
                            article.commentCount--;
                            commentList.remove(comment);
                            commentDeleted.postValue(true);
                        }
                    }
                });
    }

    public void loadComments(String articleId) {
        // Sends pageNum with a page size of 1000 and replaces commentsLiveData with the inner
        // list.
        commentModel.getCommentList(articleId, pageNum, Integer.parseInt("1000"))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<CommentRespListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CommentRespListBean> responseListBaseResponse) {
                        if (responseListBaseResponse.isOk()) {
                            commentsLiveData.postValue(responseListBaseResponse.getResult().getList());
                        }
                    }
                });
    }

    public void loadLatestComments(String articleId) {
        // Sends the same arguments and feeds the same commentsLiveData as loadComments, differing
        // only in the model call, getCommentPage. If both run together, whichever response arrives
        // last is what observers keep.
        commentModel.getCommentPage(articleId, pageNum, Integer.parseInt("1000"))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<CommentRespListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CommentRespListBean> responseListBaseResponse) {
                        if (responseListBaseResponse.isOk()) {
                            commentsLiveData.postValue(responseListBaseResponse.getResult().getList());
                        }
                    }
                });
    }

    public void toggleCommentLike(CommentRespBean comment) {
        // Unlike the article toggles, success here is judged by isOk rather than code 0. For
        // example, likeStatus false with likeCount 0 becomes true with a count of 1.
        commentModel.likeComment(comment.id,!comment.likeStatus)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> responseBaseResponse) {
                        if (responseBaseResponse.isOk()) {
                            comment.likeStatus = !comment.likeStatus;
                            if (comment.likeStatus){
                                comment.likeCount++;
                            }else {
                                comment.likeCount--;
                            }
                            commentLikeState.postValue(true);
                        }
                    }
                });
    }

    public void addComment(HomeArticleItemBean article, String articleId, String content) {
        // The new comment is not added to any local list, and the passed article is left as it is.
        // It appears only after a reload such as loadComments.
        commentModel.addComment(articleId, content)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> responseBaseResponse) {
                        if (responseBaseResponse.isOk()) {
                            ToastUtils2.showToast("评论成功");
                            commentPublished.postValue(true);
                        }
                    }
                });
    }

    public void loadUserAndLogin(String userId) {
        // Order matters here. The blessing balance and grade are stored before the IM login
        // starts, so the blessing methods subtract from the server's latest wishCount. The local
        // userId inside the callback shadows the argument: the IM login uses the profile's userNum
        // and userSig, not the id that was requested.
        userModel.getUserInfo(userId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> response) {
                        PreferencesUtils.putInt2(getApplication(), "userBlessingCount", response.getResult().wishCount);
                        PreferencesUtils.putInt2(getApplication(), "saveUserGrade", response.getResult().grade);
                        UserInfoBean userInfo = response.getResult();
                        String userId = userInfo.userNum;
                        String userSig = userInfo.userSig;
                        loginIM(userId, userSig, userInfo);
                    }
                });
    }

    /**
     * Returns the model's Observable as is, without the scheduler or exception transformers and
     * without registering with this view model. The caller chooses threads, handles errors and
     * disposes the subscription.
     */
    public Observable<BaseResponse<HomeArticleCollectBean>> observeArticleCollect(String postType) {
        return articleListModel.getArticleCollects(postType);
    }

    public void deleteReply(List<CommentReplyBean> replyList, CommentReplyBean reply) {
        // On isOk it does not remove the reply from replyList. Instead it resets replyPage to 1
        // and reloads the comment's replies from the server, which replaces replyListLiveData.
        commentModel.deleteReply(String.valueOf(reply.id))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> responseBaseResponse) {
                        if (responseBaseResponse.isOk()) {
                            ToastUtils2.showToast("回复删除成功");
                            replyPage = 1;
                            loadCommentReplies(String.valueOf(reply.commentId));
                            // replyDeleted is posted right after the reload starts, so it reaches
                            // observers before the reloaded list arrives.
                            replyDeleted.postValue(true);
                        }
                    }
                });
    }

    public void toggleReplyLike(CommentReplyBean reply) {
        // The handler flips the flag and count without reading the response. Any delivered
        // response counts as success, whereas toggleCommentLike requires isOk first.
        commentModel.likeReply(reply.id, !reply.likeStatus)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        reply.likeStatus = !reply.likeStatus;
                        if (reply.likeStatus) {
                            reply.likeCount++;
                        } else {
                            reply.likeCount--;
                        }
                        replyLikeState.postValue(true);
                    }
                });
    }
}
