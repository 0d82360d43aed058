/*
 * Sets the collect status of a resource, lists the user's collected resources and lists published
 * resources. The collect call posts a two-key org.json body. The two list calls forward their int
 * filters and add a size of "10". No state is kept between calls.
 */
package com.solmerel.memories.ui.main.model;

import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.ResourceCollectResponseBean;
import com.solmerel.memories.bean.ResourceResponseBean;
import com.solmerel.memories.api.MemoriesApiService;
import com.solmerel.memories.utils.RetrofitClient;
import com.solmerel.mvvmlib.base.BaseModel;
import com.solmerel.mvvmlib.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourceModel extends BaseModel {
    /**
     * 资源收藏
     * 接口设计：{"collectStatus": True,resId: -1}
     */
    public Observable<BaseResponse<NoneResponse>> setResourceCollectStatus(int collect, int id) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            // collect is an int, so it goes out as a JSON number: setResourceCollectStatus(1, 42)
            // sends {"collectStatus":1,"resId":42}.
            jsonObject.put("collectStatus",collect);
            jsonObject.put("resId",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return memorialService.collectResource(rawBody);
    }

    /**
     * 获取用户的資源收藏列表
     */
    public Observable<BaseResponse<ResourceCollectResponseBean>> getResourceCollects(int type, int id) {
        // type and id are passed in that order, followed by the size "10".
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listResourceCollects(type, id, "10");
    }

    /**
     * 获取資源发布列表
     */
    public Observable<BaseResponse<ResourceResponseBean>> getResources(int act, int addr, int resCatalog, int sex, int id) {
        // The five int filters are forwarded in the listed order. Swapping two of them would still
        // compile but would change the query.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listResources(act, addr, resCatalog, sex, id, "10");
    }

}
