/*
 * Provides user-profile requests as RxJava Observables: editing a profile, looking up a user by id
 * or by a key and value pair, paging through users by keyword, and changing the avatar. Each
 * method takes the service from the RetrofitClient singleton and keeps no state. Profile edits
 * serialize a whole bean with fastjson, while the avatar change assembles a two-field org.json
 * body.
 */
package com.solmerel.memories.ui.main.model;

import com.alibaba.fastjson.JSON;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.UserInfoEditSubBean;
import com.solmerel.memories.bean.UserListBean;
import com.solmerel.memories.api.MemoriesApiService;
import com.solmerel.memories.utils.RetrofitClient;
import com.solmerel.mvvmlib.base.BaseModel;
import com.solmerel.mvvmlib.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoModel extends BaseModel {

    public Observable<BaseResponse<NoneResponse>> updateUserInfo(UserInfoEditSubBean userInfoEditSubBean) {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        // fastjson writes the bean's readable properties and by default leaves out null ones, so
        // only the fields that are set reach editUser.
        return api.editUser(RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(userInfoEditSubBean)));
    }

    public Observable<BaseResponse<UserInfoBean>> getUserInfo(String userId) {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        return api.getUserInfoById(userId);
    }

    public Observable<BaseResponse<UserInfoBean>> getUserInfoByKey(String key, String value) {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        return api.getUserInfo(key, value);
    }

    public Observable<BaseResponse<UserListBean>> getUserList(int index, String keyword) {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        // The page size is fixed as the string "10", passed between the index and the keyword.
        return api.listUsers(index, "10", keyword);
    }

    public Observable<BaseResponse<NoneResponse>> updateUserHead(String url, int userId) {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userHead", url);
            // userId is an int here, so it is written as a JSON number, whereas getUserInfo takes
            // a String id.
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return api.editUserHead(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
    }

}
