/*
 * Drives the message screens by calling MessageModel and posting each successful reply to a
 * MutableLiveData field that the UI observes. Every method uses the same RxJava chain. The model's
 * observable passes through the scheduler and exception transformers, hands its Disposable to this
 * view model through doOnSubscribe(this), and ends in a ResponseObserver whose onSuccess posts the
 * result. The messages list and the page counter are the only state kept between calls, and
 * loadMessages both reads and advances them. A LiveData field is written only from onSuccess, so a
 * failed request leaves its previous value in place.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.GetSettingMessageStateBean;
import com.solmerel.memories.bean.MessageInfoBean;
import com.solmerel.memories.bean.MessageListBean;
import com.solmerel.memories.bean.MessageUnReadCountBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.ui.main.model.MessageModel;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MessageViewModel extends BaseViewModel {
    /**
     * Next page to request. It starts at 1, and loadMessages adds one after each isOk() reply.
     * Nothing here resets it, so callers set it back to 1 to reload from the start.
     */
    public int page = 1;
    private MessageModel messageModel = new MessageModel();
    public MutableLiveData<GetSettingMessageStateBean> settingState = new MutableLiveData<>();
    public MutableLiveData<NoneResponse> updateResult = new MutableLiveData<>();
    public MutableLiveData<List<MessageInfoBean>> messageList = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasMore = new MutableLiveData<>();
    public MutableLiveData<MessageUnReadCountBean> unreadCount = new MutableLiveData<>();
    public MutableLiveData<Boolean> markReadResult = new MutableLiveData<>();
    /**
     * Running list shared across pages, created on the first successful load. The same instance is
     * posted to messageList every time, so observers see one list that keeps growing.
     */
    List<MessageInfoBean> messages;

    public MessageViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    /**
     * Requests page number `page` for msgType and merges it into messages. Example with totalPage
     * 3: a reply with currPage 1 clears the list, adds its items, posts hasMore true and leaves
     * page at 2. A later reply with currPage 3 appends its items and posts hasMore false.
     */
    public void loadMessages(int msgType) {
        messageModel.getMessageList(page, msgType)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<MessageListBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MessageListBean> response) {
                        // A reply that is not isOk() changes nothing, and page is not advanced, so
                        // the next call asks for the same page again.
                        if (response.isOk()) {
                            page++;
                            MessageListBean bean = response.getResult();
                            if (bean.getCurrPage() < bean.getTotalPage()) {
                                hasMore.postValue(true);
                            } else {
                                hasMore.postValue(false);
                            }
                            if (messages == null) {
                                messages = new ArrayList<>();
                            }
                            // The clear depends on the server's currPage, not on the page field. A
                            // first-page reply therefore replaces the list instead of adding
                            // duplicates to it.
                            if (bean.getCurrPage() == 1) {
                                messages.clear();
                            }
                            messages.addAll(bean.getList());
                            messageList.postValue(messages);
                        }
                    }
                });
    }


    public void loadUnreadCount() {
        messageModel.getUnreadMessageCount()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<MessageUnReadCountBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MessageUnReadCountBean> response) {
                        unreadCount.postValue(response.getResult());
                    }
                });
    }


    public void loadSettingState() {
        messageModel.getSettingMessageState()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<GetSettingMessageStateBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GetSettingMessageStateBean> response) {
                        settingState.postValue(response.getResult());
                    }
                });
    }

    /**
     * The read flag sent is always true. markReadResult gets true on success whatever the reply
     * body holds.
     */
    public void markMessageRead(int messageId) {
        messageModel.setMessageReadStatus(true, messageId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        markReadResult.postValue(true);
                    }
                });
    }

    public void deleteMessage(int messageId) {
        messageModel.getMessageContent(messageId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {

                    }
                });
    }

    /**
     * Passes status, type and value unchanged to setAlarmStatus and posts the reply body to
     * updateResult.
     */
    public void updateSetting(Boolean status, int type, int value) {
        messageModel.setAlarmStatus(status, type, value)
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
