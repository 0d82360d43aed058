/*
 * Builds the wish-related network calls. Each method gets a MemoriesApiService from the
 * RetrofitClient singleton and returns its RxJava Observable without subscribing, so nothing is
 * sent until a caller such as WishViewModel subscribes. Reads pass ids and paging as plain
 * arguments. Writes serialise their fields into a JSON string and wrap it in a RequestBody with
 * the application/json media type. Every result comes back wrapped in a BaseResponse.
 */
package com.solmerel.memories.ui.wish.api;

import com.solmerel.memories.bean.CommentRespListBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.WishInfo;
import com.solmerel.memories.bean.WishRandomBean;
import com.solmerel.memories.api.MemoriesApiService;
import com.solmerel.memories.utils.RetrofitClient;
import com.solmerel.mvvmlib.base.BaseRepository;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WishApi extends BaseRepository {

    public Observable<BaseResponse<WishRandomBean>> getRandomWish() {
        MemoriesApiService apiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        return apiService.getWishSentence();
    }

    public Observable<BaseResponse<Boolean>> updateWishCount(int ID, int wishCount) {
        MemoriesApiService apiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        // Uses Gson's JsonObject, unlike the other writes; for example, ID 7 and wishCount 3 give
        // {"desireId":7,"wishCount":3}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("desireId", ID);
        jsonObject.addProperty("wishCount", wishCount);

        String json = jsonObject.toString();
        return apiService.wishDesire(RequestBody.create(MediaType.parse("application/json"), json));
    }

    public Observable<BaseResponse<String>> postDesireId(int desireId) {
        MemoriesApiService apiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject params = new JSONObject();
        try {
            params.put("desireId", desireId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.helpWish(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }



    public Observable<BaseResponse<WishInfo>> getWishInfo(int wishId) {
        MemoriesApiService apiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        // Unlike the writes, the wish id goes straight to the service method with no request body.
        return apiService.getWishInfo(wishId);
    }

    /**
     * 在线留言
     *
     * @param wishId
     * @param content
     * @return
     */
    public Observable<BaseResponse<NoneResponse>> postComment(int wishId, String content) {
        MemoriesApiService apiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject params = new JSONObject();
        try {
            // wishId is sent under the desireId key, the same key the other desire calls use.
            params.put("desireId", wishId);
            params.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.saveDesireComment(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }

    public Observable<BaseResponse<CommentRespListBean>> getCommentList(int desireId, int page) {
        MemoriesApiService apiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        // 10 is passed as a fixed value between the desire id and the caller's page number.
        return apiService.listLatestDesireComments(desireId, 10, page);
    }

    /** 提交愿望
     * @param content
     * @return
     */
    public Observable<BaseResponse<WishRandomBean>> submitWish(String content) {
        MemoriesApiService apiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject params = new JSONObject();
        try {
            //{"content":"ddd"}
            params.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.saveWish(RequestBody.create(MediaType.parse("application/json"), params.toString()));
    }
}
