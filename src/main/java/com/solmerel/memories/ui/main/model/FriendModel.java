/*
 * Provides the friend-related calls: the contact list, incoming applications and their unread
 * count, and posting applications, replies, read marks, notes, deletions and wish counts. Read
 * methods take no arguments and return the service's list or count Observable directly. Each write
 * builds an org.json object from its one or two arguments, posts it as application/json and
 * returns a NoneResponse Observable without subscribing. No state is shared between methods.
 */
package com.solmerel.memories.ui.main.model;

import com.solmerel.memories.bean.ContactBean;
import com.solmerel.memories.bean.FriendUnReadCountBean;
import com.solmerel.memories.bean.NewFriendsRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.api.MemoriesApiService;
import com.solmerel.memories.utils.RetrofitClient;
import com.solmerel.mvvmlib.base.BaseModel;
import com.solmerel.mvvmlib.http.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendModel extends BaseModel {
    /**
     * 获取联系人列表
     */
    public Observable<BaseResponse<List<ContactBean>>> getContactList() {
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listFriends();
    }

    /**
     * 标记已读
     */
    public Observable<BaseResponse<NoneResponse>> markApplyRead(String applyId, boolean page) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // readStatus takes the boolean page as JSON true or false. For example,
            // markApplyRead("9", true) posts applyId "9" with readStatus true.
            jsonObject.put("applyId", applyId);
            jsonObject.put("readStatus", page);
        } catch (JSONException e) {
            // A JSONException is only printed, and the body is still posted with the fields put so
            // far.
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mApiService.markFriendRead(body);
    }

    /**
     * 处理好友申请
     */
    public Observable<BaseResponse<NoneResponse>> handleFriendApply(int id, int page) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);

        JSONObject jsonObject = new JSONObject();
        try {
            // Both values are ints, so userId and agreeStatus go out as JSON numbers. For example,
            // handleFriendApply(4, 1) posts userId 4 and agreeStatus 1.
            jsonObject.put("userId", id);
            jsonObject.put("agreeStatus", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mApiService.replyFriend(body);
    }

    /**
     * 发送好友请求
     */
    public Observable<BaseResponse<NoneResponse>> sendFriendMessage(String userId, String content) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);

        JSONObject jsonObject = new JSONObject();
        try {
            // content is posted alongside userId to applyFriend. A null content drops the key,
            // because org.json's put removes mappings set to null.
            jsonObject.put("userId", userId);
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mApiService.applyFriend(body);
    }

    /**
     * 新的朋友列表，有未读数量
     */
    public Observable<BaseResponse<List<NewFriendsRespBean>>> getNewFriendList() {
        // Returns the applications list. The unread total comes separately from
        // getUnreadFriendCount.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listFriendApplications();
    }

    /**
     * 修改好友备注
     */
    public Observable<BaseResponse<NoneResponse>> setFriendNote(String id, String content) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);


        JSONObject jsonObject = new JSONObject();
        try {
            // Both fields are strings, so friendUserId is a JSON string here, while
            // handleFriendApply sends userId as a number.
            jsonObject.put("friendUserId", id);
            jsonObject.put("friendUserNameNote", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mApiService.editFriendNote(body);
    }

    /**
     * 删除好友
     */
    public Observable<BaseResponse<NoneResponse>> deleteFriend(String id) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // Only userId is posted, and it reaches the service's deleteFriend as a JSON string.
            jsonObject.put("userId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mApiService.deleteFriend(body);

    }

    /**
     * 好友未读请求数量
     */
    public Observable<BaseResponse<FriendUnReadCountBean>> getUnreadFriendCount() {
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).getFriendUnreadCount();
    }


    /**
     * 添加缘愿数
     */
    public Observable<BaseResponse<NoneResponse>> updateWishCount(String id, String page) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);

        JSONObject jsonObject = new JSONObject();
        try {
            // wishCount is sent as a JSON string because page is a String. For example,
            // updateWishCount("2", "5") posts userId "2" and wishCount "5", whereas
            // WishModel.setDesireWishCount sends its count as a number.
            jsonObject.put("userId", id);
            jsonObject.put("wishCount", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mApiService.giveWish(body);
    }
}
