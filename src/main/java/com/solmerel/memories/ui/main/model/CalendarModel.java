/*
 * Wraps the calendar endpoints of MemoriesApiService and returns their Observables without
 * subscribing. Deletion builds its body by hand with org.json. Add and edit serialize a whole
 * CalendarAddAndEditBean with fastjson, so the bean's properties decide the JSON keys. Listing
 * takes no arguments.
 */
package com.solmerel.memories.ui.main.model;

import com.alibaba.fastjson.JSON;
import com.solmerel.memories.bean.CalendarAddAndEditBean;
import com.solmerel.memories.bean.CalendarListItemBean;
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

public class CalendarModel extends BaseModel {

    /**
     * The id is sent as a JSON string value; if the put fails, the printed trace is the only sign
     * and an empty object is sent.
     */
    public Observable<BaseResponse<NoneResponse>> deleteCalendar(String calendarId) {
        MemoriesApiService mapiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("calendarId", calendarId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        (jsonParam.toString()));
        return mapiService.deleteCalendar(body);
    }

    /**
     * fastjson writes the bean through its getters and skips null properties by default, so unset
     * fields are absent from the body rather than null.
     */
    public Observable<BaseResponse<NoneResponse>> addCalendar(CalendarAddAndEditBean calendarAddAndEditBean) {
        MemoriesApiService mapiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        (JSON.toJSONString(calendarAddAndEditBean)));
        return mapiService.saveCalendar(body);
    }

    /**
     * Uses the same serialization as addCalendar and only the endpoint differs; nothing here adds
     * an id, so anything that identifies the entry must be inside the bean.
     */
    public Observable<BaseResponse<NoneResponse>> editCalendar(CalendarAddAndEditBean calendarAddAndEditBean) {
        MemoriesApiService mapiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        (JSON.toJSONString(calendarAddAndEditBean)));
        return mapiService.editCalendar(body);
    }

    public Observable<BaseResponse<List<CalendarListItemBean>>> listCalendars() {
        MemoriesApiService mapiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        return mapiService.listCalendars();
    }
}
