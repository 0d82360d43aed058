/*
 * Builds report-related requests against MemoriesApiService and returns them as RxJava Observables
 * of BaseResponse without subscribing, so nothing is sent until a caller subscribes. Each method
 * fetches the service from the RetrofitClient singleton on every call, and the methods share no
 * state. Methods that post data assemble a JSONObject and wrap its text in an application/json
 * RequestBody. The others pass their plain arguments straight to the service.
 */
package com.solmerel.memories.ui.main.model;

import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.ReportListBean;
import com.solmerel.memories.bean.ReportUnReadCountBean;
import com.solmerel.memories.api.MemoriesApiService;
import com.solmerel.memories.utils.RetrofitClient;
import com.solmerel.mvvmlib.base.BaseModel;
import com.solmerel.mvvmlib.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportModel extends BaseModel {

    public Observable<BaseResponse<ReportListBean>> getReportList(String reportId, int pageSize) {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        // Both parameters are forwarded in order, and a fixed 10 fills the third argument, so
        // callers cannot change that value through this method.
        return api.listReports(reportId, pageSize, Integer.valueOf("10"));
    }

    public Observable<BaseResponse<NoneResponse>> updateReadStatus(String reportId, boolean readStatus) {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        // If a put throws, the stack trace is printed and the request is still returned, carrying
        // whatever keys were set before the failure.
        try {
            jsonObject.put("reportId", reportId);
            // The boolean is stored as a JSON boolean, so the body looks like
            // {"reportId":"r1","readStatus":true}.
            jsonObject.put("readStatus", readStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.markReportRead(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
    }

    public Observable<BaseResponse<ReportUnReadCountBean>> getUnreadReportCount() {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        return api.getReportUnreadCount();
    }

    public Observable<BaseResponse<NoneResponse>> markAllReportsRead() {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        return api.destroyUser(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
    }

    public Observable<BaseResponse<NoneResponse>> submitReport(String objectId, String objectType, String titleStr, int reportType) {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("objectId", objectId);
            jsonObject.put("objectType", objectType);
            // The title text goes out under violationContent and the int type under violationType;
            // the mapping from parameter names to server keys exists only here.
            jsonObject.put("violationContent", titleStr);
            jsonObject.put("violationType", reportType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.saveReport(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
    }

    public Observable<BaseResponse<NoneResponse>> appealReport(String titleStr, String reportId) {
        MemoriesApiService api = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // appealContent carries the title text; with Android's org.json a null titleStr or
            // reportId drops that key instead of writing null.
            jsonObject.put("appealContent", titleStr);
            jsonObject.put("reportId", reportId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return api.appealReport(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
    }
}
