/*
 * Forwards cemetery queries and one application form to MemoriesApiService and returns each
 * Observable unsubscribed. Lookups pass ids, keywords and paging numbers directly as call
 * arguments. Only submitCompanyContact builds a JSON body, from three contact fields, and posts it
 * to enterCemeteryApply. The class keeps no state, so calls can be made in any order.
 */
package com.solmerel.memories.ui.main.model;

import com.solmerel.memories.bean.CemeteryBean;
import com.solmerel.memories.bean.FamilyMemorialHallRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.SQCemteryBean;
import com.solmerel.memories.bean.XSCemeteryBean;
import com.solmerel.memories.api.MemoriesApiService;
import com.solmerel.memories.utils.RetrofitClient;
import com.solmerel.mvvmlib.base.BaseModel;
import com.solmerel.mvvmlib.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CemeteryModel extends BaseModel {

    /**
     * The three strings are put as given; a null one is dropped from the body by org.json rather
     * than sent as null.
     */
    public Observable<BaseResponse<NoneResponse>> submitCompanyContact(String companyName,
                                                                       String contactName,
                                                                       String contactNumber) {
        MemoriesApiService service = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("companyName", companyName);
            jsonParam.put("contactName", contactName);
            jsonParam.put("contactNumber", contactNumber);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        (jsonParam.toString()));
        return service.enterCemeteryApply(body);
    }

    /**
     * Fetches one cemetery by id through getCemeteryInfo; the id is not checked here, so 0 or a
     * negative value reaches the server as is.
     */
    public Observable<BaseResponse<XSCemeteryBean>> getXSCemetery(int cemeteryId) {
        MemoriesApiService mapiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        return mapiService.getCemeteryInfo(cemeteryId);
    }

    /**
     * pageNumber and pageSize are passed unchanged, unlike the article list calls, which fix the
     * size at "10".
     */
    public Observable<BaseResponse<CemeteryBean>> searchCemetery(String keyword,
                                                                 int pageNumber,
                                                                 int pageSize) {
        MemoriesApiService mapiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        return mapiService.listCemeteries(keyword, pageNumber, pageSize);
    }

    /**
     * Calls getCemeteryApplyStatus with no arguments.
     */
    public Observable<BaseResponse<SQCemteryBean>> getSQCemetery() {
        MemoriesApiService mapiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        return mapiService.getCemeteryApplyStatus();
    }

    /**
     * Lists memorials for a community id through listCemeteryMemorials, with paging chosen by the
     * caller.
     */
    public Observable<BaseResponse<FamilyMemorialHallRespBean>> getFamilyMemorialHall(int communityId,
                                                                                      int pageNumber,
                                                                                      int pageSize) {
        MemoriesApiService mapiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        return mapiService.listCemeteryMemorials(communityId, pageNumber, pageSize);
    }
}
