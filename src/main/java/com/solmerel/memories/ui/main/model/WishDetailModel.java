/*
 * Drives a wish detail screen: it loads the wish and its comments into LiveData, and runs comment,
 * reply, like and blessing actions. Results reach the screen either through that LiveData or
 * through a listener passed in with each call. Requests come from two helpers, a WishApi and a
 * CommentModel. Every chain is switched to the library's schedulers, passed through its exception
 * transformer and handed to this view model through doOnSubscribe before a ResponseObserver gets
 * the result. Adapter changes happen only in onSuccess, so the list updates after the server
 * answers, not before.
 */
package com.solmerel.memories.ui.main.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.CommentListAdapter;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.ArticleCommentReplyRespBean;
import com.solmerel.memories.bean.CommentRespBean;
import com.solmerel.memories.bean.CommentRespListBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.WishInfo;
import com.solmerel.memories.listener.ActionListener;
import com.solmerel.memories.listener.BooleanIndexListener;
import com.solmerel.memories.listener.CommentReplyListener;
import com.solmerel.memories.listener.EnabledListener;
import com.solmerel.memories.listener.FlagListener;
import com.solmerel.memories.listener.SimpleActionListener;
import com.solmerel.memories.listener.StringPairListener;
import com.solmerel.memories.listener.VoidListener;
import com.solmerel.memories.ui.wish.api.WishApi;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class WishDetailModel extends BaseViewModel {

    /**
     * Supplies the wish-level calls: the comment list, wish info, status update, comment posting
     * and blessing count.
     */
    private final WishApi wishRepository = new WishApi();

    /**
     * Receives each loaded comments page; postValue allows the update to come from any thread, and
     * observers see the latest value.
     */
    public final MutableLiveData<CommentRespListBean> commentList = new MutableLiveData<>();
    /**
     * Carries no data: a null is posted as a signal after deleteCommentById succeeds, so observers
     * should react to the event and not read the value.
     */
    public final MutableLiveData<Object> commentDeleted = new MutableLiveData<>();
    public final MutableLiveData<WishInfo> wishInfo = new MutableLiveData<>();

    /**
     * Supplies the comment and reply calls: delete, like, reply listing, reply adding and reply
     * liking.
     */
    private final CommentModel wishService = new CommentModel();

    public WishDetailModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads the item at position before the request. On an ok response it removes that same index
     * from the adapter and then calls the optional listener.
     */
    public void deleteComment(CommentListAdapter adapter, int position, SimpleActionListener listener) {
        CommentRespBean data = adapter.getItem(position);
        wishService.deleteComment(data.id).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> response) {
                if (response.isOk()) {
                    adapter.removeAt(position);
                    if (listener != null) {
                        listener.onAction();
                    }
                }
            }
        });
    }

    public void likeComment(CommentListAdapter adapter, int position, @Nullable BooleanIndexListener listener) {
        CommentRespBean data = adapter.getItem(position);
        // Sends the opposite of the current likeStatus. Local state changes only after an ok
        // response, so a failed call leaves the row as it was.
        wishService.likeComment(data.id, !data.likeStatus).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> response) {
                if (response.isOk()) {
                    // XOR with true flips the flag and the count follows it. For example,
                    // likeStatus false and likeCount 3 sends true, then becomes true and 4; a
                    // second call sends false and returns to false and 3.
                    data.likeStatus ^= true;
                    if (data.likeStatus) {
                        ++data.likeCount;
                    } else {
                        --data.likeCount;
                    }
                    // The two view ids are passed as payloads so the adapter can rebind only the
                    // like icon and count instead of the whole row.
                    List<Object> payloads = new ArrayList<>();
                    payloads.add(R.id.iv_list_like);
                    payloads.add(R.id.iv_list_likenum);
                    adapter.notifyItemChanged(position, payloads);
                    if (listener != null) {
                        listener.onBooleanIndex(data.likeStatus, data.likeCount);
                    }
                }
            }
        });
    }

    /**
     * Unlike the action methods, this posts the page result to commentList without an isOk check.
     */
    public void loadComments(int page, int wishId) {
        wishRepository.getCommentList(page, wishId).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<CommentRespListBean>>() {
            @Override
            public void onSuccess(BaseResponse<CommentRespListBean> response) {
                response.getResult().getTotalCount();
                commentList.postValue(response.getResult());
            }
        });
    }

    /**
     * Calls CommentModel.deleteReply with the given id and triggers the optional listener only on
     * an ok response.
     */
    public void deleteArticle(String articleId, ActionListener listener) {
        wishService.deleteReply(articleId).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> response) {
                if (response.isOk()) {
                    if (listener != null) {
                        listener.onTriggered();
                    }
                }
            }
        });
    }

    /**
     * The listener gets true on any success callback, because isOk is not checked here.
     */
    public void updateWishStatus(int status, EnabledListener listener) {
        wishRepository.postDesireId(status).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (listener != null) {
                    listener.onEnabledChanged(true);
                }
            }
        });
    }

    /**
     * Posts the WishInfo into wishInfo without an isOk check.
     */
    public void loadWishInfo(int id) {
        wishRepository.getWishInfo(id).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<WishInfo>>() {
            @Override
            public void onSuccess(BaseResponse<WishInfo> response) {
                wishInfo.postValue(response.getResult());
            }
        });
    }

    public void loadCommentReplies(int id, int page, CommentReplyListener listener) {
        // The int id is turned into a string by concatenation and the page size is fixed at 10.
        // The listener must be non-null and the result must carry a list, because both are used
        // without checks.
        wishService.getReplyList(id + "", page, 10).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<ArticleCommentReplyRespBean>>() {
            @Override
            public void onSuccess(BaseResponse<ArticleCommentReplyRespBean> response) {
                listener.onRepliesLoaded(response.getResult().getList());
            }
        });
    }

    /**
     * Sends id and content through postComment; only an ok response posts the commentDeleted
     * signal.
     */
    public void deleteCommentById(int id, String content) {
        wishRepository.postComment(id, content).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> response) {
                if (response.isOk()) {
                    commentDeleted.postValue(null);
                }
            }
        });
    }

    /**
     * On an ok response the listener gets back the first two of the three values; the listener
     * must be non-null.
     */
    public void reportWish(String value1, String value2, String value3, StringPairListener listener) {
        wishService.addReply(value1, value2, value3).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> response) {
                if (response.isOk()) {
                    listener.onStringPair(value1, value2);
                }
            }
        });
    }

    /**
     * On any success callback the listener gets the inverse of the like value that was sent; the
     * listener must be non-null.
     */
    public void setWishLike(int wishId, boolean like, FlagListener listener) {
        wishService.likeReply(wishId, like).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
            @Override
            public void onSuccess(BaseResponse<NoneResponse> response) {
                listener.onFlagChanged(!like);
            }
        });
    }

    /**
     * Passes blessingType together with wishId to updateWishCount. On success it shows a short
     * toast and then calls the optional listener.
     */
    public void sendBlessing(int wishId, int blessingType, VoidListener listener) {
        wishRepository.updateWishCount(wishId, blessingType).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new ResponseObserver<BaseResponse<Boolean>>() {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                ToastUtils2.showShort("送祝福成功");
                if (listener != null) {
                    listener.onDone();
                }
            }
        });
    }
}
