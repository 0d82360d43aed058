/*
 * Builds the article requests for MemoriesApiService and returns the Retrofit Observables
 * unchanged, so the caller handles threading, subscription and errors. Read methods pass their
 * paging arguments straight to query endpoints with a fixed page size of "10". Write methods fill
 * an org.json JSONObject, serialize it and wrap it in an application/json RequestBody. The save,
 * update, publish and heirloom methods share one body layout. They differ only in whether
 * articleId is included and which endpoint receives the body. The class keeps no state, and every
 * method gets its service from RetrofitClient again.
 */
package com.solmerel.memories.ui.main.model;

import com.solmerel.memories.bean.HomeArticleBean;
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

/**
 * Holds no fields, so instances are interchangeable and each call is independent of the ones
 * before it.
 */
public class ArticleModel extends BaseModel {

    /**
     * Sends the collected value for one article exactly as passed; nothing here reads the current
     * state, so the caller decides what to send. A null collectStatus or articleId drops that key
     * from the body, because org.json removes a mapping whose value is null.
     */
    public Observable<BaseResponse<Boolean>> collectArticle(String articleId, Boolean collectStatus) {
        // A service proxy is requested from the RetrofitClient singleton on each call, and this
        // method never subscribes to what it returns.
        MemoriesApiService service = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("articleId", articleId);
            jsonParam.put("collectStatus", collectStatus);
        } catch (JSONException e) {
            // If a put fails, the exception is only printed and the request still goes out with
            // the keys added before the failure.
            e.printStackTrace();
        }
        // The body is the JSON text, for example {"articleId":"42","collectStatus":true}, which
        // OkHttp encodes as UTF-8.
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        (jsonParam.toString()));
        return service.collectArticle(body);
    }

    /**
     * Requests one page of viewed articles for a memorial with the page size always sent as the
     * string "10". The page value is passed through unchanged, so any numbering base is the
     * server's.
     */
    public Observable<BaseResponse<HomeArticleBean>> loadHomeArticles(int page, String memorialId) {
        MemoriesApiService mapiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        return mapiService.listViewedArticles(page, "10", memorialId);
    }

    /**
     * Issues exactly the same listViewedArticles request as loadHomeArticles, but the two are
     * separate copies, so editing one does not change the other.
     */
    public Observable<BaseResponse<HomeArticleBean>> loadArticlePage(int page, String memorialId) {
        MemoriesApiService mapiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        return mapiService.listViewedArticles(page, "10",memorialId);
    }

    /**
     * Same paging as loadHomeArticles, but calls the community search endpoint (memorialId goes out as searchContent).
     */
    public Observable<BaseResponse<HomeArticleBean>> loadArticleList(int page, String memorialId) {
        MemoriesApiService mapiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        return mapiService.searchCommunityArticles(page, "10", memorialId);
    }

    /**
     * Saves an existing article named by articleId and sends every editable field in one JSON body
     * to saveArticle.
     */
    public Observable<BaseResponse<Boolean>> saveArticle(int articleId,
                                                         String addr,
                                                         String bgFont,
                                                         int bgImgResId,
                                                         int bgMusicResId,
                                                         String content,
                                                         String heirloomTime,
                                                         String heirloomWeather,
                                                         int memorialId,
                                                         int readRight,
                                                         String title) {
        MemoriesApiService service = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("articleId", articleId);
            jsonParam.put("addr", addr);
            jsonParam.put("bgFont", bgFont);
            // Zero means no background image, and the key is then sent as an empty string instead
            // of a number. For example, bgImgResId 0 gives "bgImgResId":"" while 7 gives
            // "bgImgResId":7, so the server can receive either a string or an integer under this
            // key.
            if (bgImgResId == 0) {
                jsonParam.put("bgImgResId", "");
            } else {
                jsonParam.put("bgImgResId", bgImgResId);
            }
            // The same zero rule applies to the background music id: 0 becomes "" and any other
            // value is sent as a number.
            if (bgMusicResId == 0) {
                jsonParam.put("bgMusicResId", "");
            } else {
                jsonParam.put("bgMusicResId", bgMusicResId);
            }
            jsonParam.put("content", content);
            jsonParam.put("heirloomTime", heirloomTime);
            jsonParam.put("heirloomWeather", heirloomWeather);
            // memorialId and readRight are written as numbers with no zero check, so unlike the
            // two resource ids, 0 goes out as 0.
            jsonParam.put("memorialId", memorialId);
            jsonParam.put("readRight", readRight);
            jsonParam.put("title", title);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        (jsonParam.toString()));
        return service.saveArticle(body);
    }

    /**
     * Sends the like state for an article under the likeStatus key, using the same body building
     * and failure handling as collectArticle.
     */
    public Observable<BaseResponse<Boolean>> likeArticle(String articleId, Boolean likeStatus) {
        MemoriesApiService service = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("articleId", articleId);
            jsonParam.put("likeStatus", likeStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        (jsonParam.toString()));
        return service.likeArticle(body);
    }

    /**
     * Builds the saveArticle body without articleId and posts it to the same saveArticle endpoint,
     * so this request differs from saveArticle's only by the missing articleId key.
     */
    public Observable<BaseResponse<Boolean>> updateArticle(String addr,
                                                           String bgFont,
                                                           int bgImgResId,
                                                           int bgMusicResId,
                                                           String content,
                                                           String heirloomTime,
                                                           String heirloomWeather,
                                                           int memorialId,
                                                           int readRight,
                                                           String title) {
        MemoriesApiService service = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("addr", addr);
            jsonParam.put("bgFont", bgFont);
            // Resource ids of 0 become empty strings here, as in saveArticle; every copy of this
            // rule in the class has to change together.
            if (bgImgResId == 0) {
                jsonParam.put("bgImgResId", "");
            } else {
                jsonParam.put("bgImgResId", bgImgResId);
            }
            if (bgMusicResId == 0) {
                jsonParam.put("bgMusicResId", "");
            } else {
                jsonParam.put("bgMusicResId", bgMusicResId);
            }
            jsonParam.put("content", content);
            jsonParam.put("heirloomTime", heirloomTime);
            jsonParam.put("heirloomWeather", heirloomWeather);
            jsonParam.put("memorialId", memorialId);
            jsonParam.put("readRight", readRight);
            jsonParam.put("title", title);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        (jsonParam.toString()));
        return service.saveArticle(body);
    }

    /**
     * Uses the same body as updateArticle (no articleId, zero resource ids sent as empty strings)
     * but posts it to saveMemorialArticle.
     */
    public Observable<BaseResponse<Boolean>> publishArticle(String addr,
                                                            String bgFont,
                                                            int bgImgResId,
                                                            int bgMusicResId,
                                                            String content,
                                                            String heirloomTime,
                                                            String heirloomWeather,
                                                            int memorialId,
                                                            int readRight,
                                                            String title) {
        MemoriesApiService service = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("addr", addr);
            jsonParam.put("bgFont", bgFont);
            if (bgImgResId == 0) {
                jsonParam.put("bgImgResId", "");
            } else {
                jsonParam.put("bgImgResId", bgImgResId);
            }
            if (bgMusicResId == 0) {
                jsonParam.put("bgMusicResId", "");
            } else {
                jsonParam.put("bgMusicResId", bgMusicResId);
            }
            jsonParam.put("content", content);
            jsonParam.put("heirloomTime", heirloomTime);
            jsonParam.put("heirloomWeather", heirloomWeather);
            jsonParam.put("memorialId", memorialId);
            jsonParam.put("readRight", readRight);
            jsonParam.put("title", title);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        (jsonParam.toString()));
        return service.saveMemorialArticle(body);
    }

    /**
     * Deletes one article with a body holding only articleId. The response has no payload, so
     * success is read from the BaseResponse wrapper alone.
     */
    public Observable<BaseResponse<NoneResponse>> removeArticle(String articleId) {
        MemoriesApiService service = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("articleId", articleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        (jsonParam.toString()));
        return service.removeArticle(body);
    }

    /**
     * Posts wishCount for the article to wishArticle exactly as passed; no arithmetic happens
     * here, so passing 5 sends "wishCount":5.
     */
    public Observable<BaseResponse<Boolean>> setWishCount(String articleId, int wishCount) {
        MemoriesApiService service = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("articleId", articleId);
            jsonParam.put("wishCount", wishCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        (jsonParam.toString()));
        return service.wishArticle(body);
    }

    /**
     * Shares an article with a title, address and read permission. All four keys are put, except
     * that a null string is dropped from the body by org.json.
     */
    public Observable<BaseResponse<Boolean>> shareArticle(String articleId,
                                                          String addr,
                                                          int readRight,
                                                          String shareTitle) {
        MemoriesApiService service = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("articleId", articleId);
            jsonParam.put("addr", addr);
            jsonParam.put("readRight", readRight);
            jsonParam.put("shareTitle", shareTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        (jsonParam.toString()));
        return service.shareArticle(body);
    }

    /**
     * Same body and zero-id handling as updateArticle, sent to the diary (heirloom) endpoint.
     */
    public Observable<BaseResponse<Boolean>> saveHeirloomArticle(String addr,
                                              String bgFont,
                                              int bgImgResId,
                                              int bgMusicResId,
                                              String content,
                                              String heirloomTime,
                                              String heirloomWeather,
                                              int memorialId,
                                              int readRight,
                                              String title) {
        MemoriesApiService service = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("addr", addr);
            jsonParam.put("bgFont", bgFont);
            // This is the last copy of the zero-id rule: 0 is sent as "" and any other id as a
            // number.
            if (bgImgResId == 0) {
                jsonParam.put("bgImgResId", "");
            } else {
                jsonParam.put("bgImgResId", bgImgResId);
            }
            if (bgMusicResId == 0) {
                jsonParam.put("bgMusicResId", "");
            } else {
                jsonParam.put("bgMusicResId", bgMusicResId);
            }
            jsonParam.put("content", content);
            jsonParam.put("heirloomTime", heirloomTime);
            jsonParam.put("heirloomWeather", heirloomWeather);
            jsonParam.put("memorialId", memorialId);
            jsonParam.put("readRight", readRight);
            jsonParam.put("title", title);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"),
                        (jsonParam.toString()));
        return service.saveHeirloomArticle(body);
    }
}
