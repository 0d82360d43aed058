/*
 * Wraps share-related endpoints of MemoriesApiService as unsubscribed RxJava Observables: listing
 * share tasks and responses, reading a registration count, claiming a reward, and posting share or
 * invite-code results. Every method gets the service from the RetrofitClient singleton per call
 * and keeps no fields. Read methods forward their arguments unchanged. Write methods build a JSON
 * body by hand, and a JSONException during building is only printed, so the request is still
 * returned.
 */
package com.solmerel.memories.ui.main.model;

import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.ShareAppFriendListBean;
import com.solmerel.memories.bean.ShareListBean;
import com.solmerel.memories.bean.ShareRequestResultBean;
import com.solmerel.memories.bean.UserShareRegisterCountBean;
import com.solmerel.memories.api.MemoriesApiService;
import com.solmerel.memories.utils.RetrofitClient;
import com.solmerel.mvvmlib.base.BaseModel;
import com.solmerel.mvvmlib.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareModel extends BaseModel {



    public Observable<BaseResponse<ShareAppFriendListBean>> getShareFriendList(int pageIndex, String reportStatus, int pageSize) {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        // Here the caller supplies the page size, unlike getShareList, which passes only an index
        // and a status.
        return api.listShareResponses(pageIndex, reportStatus, pageSize);
    }

    public Observable<BaseResponse<ShareListBean>> getShareList(int pageIndex, String reportStatus) {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        return api.listShareTasks(pageIndex, reportStatus);
    }

    public Observable<BaseResponse<NoneResponse>> claimShareReward() {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        return api.payMemberByShare();
    }

    public Observable<BaseResponse<UserShareRegisterCountBean>> getShareRegisterCount() {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        return api.getShareRegisterCount();
    }

    public Observable<BaseResponse<ShareRequestResultBean>> submitShareResult(String articleId, String galleryContentId, String type) {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("articleId", articleId);
            jsonObject.put("galleryContentId", galleryContentId);
            // All three values are strings; a null one is left out of the body rather than sent as
            // JSON null.
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.requestShare(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
    }

    public Observable<BaseResponse<NoneResponse>> bindInviteCode(String token, String userId) {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // The token parameter is sent as code and userId as sourceUserId, so the JSON names
            // differ from the Java ones.
            jsonObject.put("code", token);
            jsonObject.put("sourceUserId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.respondShare(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
    }
}
