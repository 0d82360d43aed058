/*
 * Supplies membership and wallet requests as Observables: buying at a membership price, paging
 * wallet records, looking up a user by key and value, and listing prices for a member type. Each
 * call takes the service from the RetrofitClient singleton, and no state is shared between calls.
 */
package com.solmerel.memories.ui.main.model;

import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.VipPriceListBean;
import com.solmerel.memories.bean.WalletRecordListBean;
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

public class VipWalletModel extends BaseModel {

    public Observable<BaseResponse<NoneResponse>> buyVip(int remarkId) {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // The remarkId parameter is sent under memberPriceId as a JSON number.
            jsonObject.put("memberPriceId", remarkId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.payMember(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
    }

    public Observable<BaseResponse<WalletRecordListBean>> getWalletRecords(int index) {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        // Pages are fixed at the string "10"; only the index varies between calls.
        return api.listCurrencyLogs(index, "10");
    }

    public Observable<BaseResponse<UserInfoBean>> getUserInfoByKey(String key, String value) {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        return api.getUserInfo(key, value);
    }

    public Observable<BaseResponse<List<VipPriceListBean>>> getVipPriceList(int memberType) {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        // Unlike the other calls, the payload inside the BaseResponse is a List of price beans
        // rather than a single bean.
        return api.listMemberPrices(memberType);
    }
}
