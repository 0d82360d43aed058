/*
 * Builds the sign-in, captcha, third-party binding, push registration and logout requests for
 * MemoriesApiService and returns their Observables unsubscribed. Query-style calls hand their
 * three strings straight to the service. The others pack their arguments into a JSON object and
 * send it as an application/json body. Several Java parameter names differ from the JSON keys they
 * fill, so the literal keys in each put call are what the server receives. The class holds no
 * fields, so nothing from a LoginBean response is stored here.
 */
package com.solmerel.memories.ui.main.model;

import com.solmerel.memories.bean.LogCacheBean;
import com.solmerel.memories.bean.LoginBean;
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

public class LoginModel extends BaseModel {

    /**
     * Calls getBindCaptchaSms with env, regionId and system in that order. All three are plain
     * strings, so swapping arguments would compile and silently change the request.
     */
    public Observable<BaseResponse<LogCacheBean>> queryLogCache(String env, String regionId, String system) {
        MemoriesApiService mapiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        return mapiService.getBindCaptchaSms(env, regionId, system);
    }

    /**
     * The captchaType argument goes out under the key "captcha", and the two-key body is posted to
     * bindUser.
     */
    public Observable<BaseResponse<NoneResponse>> sendCaptcha(String number,String captchaType) {
        MemoriesApiService service = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("number", number);
            jsonParam.put("captcha", captchaType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        (jsonParam.toString()));
        return service.bindUser(body);
    }

    /**
     * Follows the same positional three-string pattern as queryLogCache but calls
     * getLoginCaptchaSms.
     */
    public Observable<BaseResponse<LogCacheBean>> uploadLogCache(String numberOfDocuments, String regionId, String system) {
        MemoriesApiService mapiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        return mapiService.getLoginCaptchaSms(numberOfDocuments, regionId, system);
    }

    /**
     * Builds the same two-key body as sendCaptcha but posts it to loginByCaptcha, which returns a
     * LoginBean payload.
     */
    public Observable<BaseResponse<LoginBean>> loginByCaptcha(String number,String captchaType) {
        MemoriesApiService service = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("number", number);
            jsonParam.put("captcha", captchaType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        (jsonParam.toString()));
        return service.loginByCaptcha(body);
    }

    /**
     * Sends a body with the single key "token" to loginByNumber.
     */
    public Observable<BaseResponse<LoginBean>> loginByToken(String token) {
        MemoriesApiService service = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        (jsonParam.toString()));
        return service.loginByNumber(body);
    }

    /**
     * The phone argument is stored under the key "userNum" and the password under "password", then
     * posted to loginByUserNum.
     */
    public Observable<BaseResponse<LoginBean>> loginByPassword(String phone,String password) {
        MemoriesApiService service = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("userNum", phone);
            jsonParam.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        (jsonParam.toString()));
        return service.loginByUserNum(body);
    }

    /**
     * All five values go into one object. A null one, such as an absent captcha, is dropped by
     * org.json, so the server sees fewer keys rather than null values.
     */
    public Observable<BaseResponse<LoginBean>> bindThirdParty(String accessToken, String captcha, String code, String number, String openId) {
        MemoriesApiService service = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("accessToken", accessToken);
            jsonParam.put("captcha", captcha);
            jsonParam.put("code", code);
            jsonParam.put("number", number);
            jsonParam.put("openId", openId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        (jsonParam.toString()));
        return service.loginByWechat(body);
    }

    /**
     * No keys are added, so the body is exactly "{}". No try block is needed because nothing here
     * can throw JSONException.
     */
    public Observable<BaseResponse<NoneResponse>> logout() {
        MemoriesApiService service = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonParam = new JSONObject();
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        (jsonParam.toString()));
        return service.logout(body);
    }

    /**
     * The register id is sent under the key "jpushId" to updateJpush.
     */
    public Observable<BaseResponse<NoneResponse>> bindPushId(String pushRegisterId) {
        MemoriesApiService service = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("jpushId", pushRegisterId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        (jsonParam.toString()));
        return service.updateJpush(body);
    }
}
