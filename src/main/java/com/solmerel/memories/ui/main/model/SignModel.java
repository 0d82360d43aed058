/*
 * Exposes two sign-in calls of MemoriesApiService as Observables: getUserSign maps to signUser and
 * getUserSignInfo maps to getSignInfo. Neither method takes input or holds state. Each one looks
 * up the service through RetrofitClient before returning the unsubscribed Observable.
 */
package com.solmerel.memories.ui.main.model;

import com.solmerel.memories.bean.UserSignBean;
import com.solmerel.memories.bean.UserSignInfoBean;
import com.solmerel.memories.api.MemoriesApiService;
import com.solmerel.memories.utils.RetrofitClient;
import com.solmerel.mvvmlib.base.BaseModel;
import com.solmerel.mvvmlib.http.BaseResponse;

import io.reactivex.Observable;

public class SignModel extends BaseModel {

    public Observable<BaseResponse<UserSignBean>> getUserSign() {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        return api.signUser();
    }

    public Observable<BaseResponse<UserSignInfoBean>> getUserSignInfo() {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        return api.getSignInfo();
    }
}
