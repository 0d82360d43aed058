/*
 * Calls the message endpoints: message lists per site, marking messages read, removing one
 * message, notification settings, the unread count and system broadcasts. Reads forward their
 * arguments, adding a fixed size of "10" where there is paging. Writes build small org.json bodies
 * and post them. No state is held between calls, and a failing put only prints a stack trace; the
 * body is still sent with the keys already put.
 */
package com.solmerel.memories.ui.main.model;

import com.solmerel.memories.bean.GetSettingMessageStateBean;
import com.solmerel.memories.bean.HomeSystemMessageBean;
import com.solmerel.memories.bean.MessageListBean;
import com.solmerel.memories.bean.MessageUnReadCountBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.api.MemoriesApiService;
import com.solmerel.memories.utils.RetrofitClient;
import com.solmerel.mvvmlib.base.BaseModel;
import com.solmerel.mvvmlib.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageModel extends BaseModel {


    /**
     * 获取消息列表
     */
    public Observable<BaseResponse<MessageListBean>> getMessageList(int site, int current) {
        // The size "10" is passed between site and current, so the page number is the third
        // argument.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listMessages(site, "10", current);
    }

    /**
     * 设置消息读取状态
     */
    public Observable<BaseResponse<NoneResponse>> setMessageReadStatus(Boolean readAllStatus, int site) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            // readAllStatus is a boxed Boolean, so a null value makes org.json drop the readStatus
            // key instead of sending null.
            jsonObject.put("readStatus",readAllStatus);
            jsonObject.put("site",site);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return memorialService.readAllMessages(rawBody);
    }

    /**
     * 删除消息
     */
    public Observable<BaseResponse<String>> getMessageContent(int history_id) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            // Posts {"messageId": history_id} to removeMessage; the reply is typed
            // BaseResponse<String> rather than NoneResponse.
            jsonObject.put("messageId",history_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return memorialService.removeMessage(rawBody);
    }

    /**
     * 获取设置消息的状态
     */
    public Observable<BaseResponse<GetSettingMessageStateBean>> getSettingMessageState() {
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).getMessageSettingStatus();
    }

    /**
     * 设置消息提醒开关
     */
    public Observable<BaseResponse<NoneResponse>> setAlarmStatus(Boolean alarmStatus, int type, int userId) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            // alarmStatus, type and userId are all sent. As in setMessageReadStatus, a null
            // alarmStatus leaves its key out of the body.
            jsonObject.put("alarmStatus",alarmStatus);
            jsonObject.put("type",type);
            jsonObject.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The settings body is posted to saveMessageSetting, which returns no payload.
        return memorialService.saveMessageSetting(rawBody);
    }


    /**
     * 获取未读的消息的总数
     */
    public Observable<BaseResponse<MessageUnReadCountBean>> getUnreadMessageCount() {
        // Takes no arguments and returns the unread total in a MessageUnReadCountBean.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).getMessageUnreadCount();
    }

    /**
     * 获取系统消息
     */
    public Observable<BaseResponse<HomeSystemMessageBean>> getSystemMessages() {
        // System messages come from the service's getBroadcast call.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).getBroadcast();
    }

}
