/*
 * Builds the requests for article lists, article detail, publishing and deletion. The list reads
 * pass the caller's page number with a fixed page size of "10". The writes send a JSON body, made
 * either by fastjson from a whole bean or by hand with org.json. The class holds no fields, so the
 * methods can be called in any order.
 */
package com.solmerel.memories.ui.main.model;

import com.alibaba.fastjson.JSON;
import com.solmerel.memories.bean.ArticlePublishingBean;
import com.solmerel.memories.bean.HomeArticleBean;
import com.solmerel.memories.bean.HomeArticleItemBean;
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
 * Article requests. Each method gets a new MemoriesApiService from RetrofitClient and returns the
 * call's Observable as is.
 */
public class ArticleModel2 extends BaseModel {

    /**
     * 获取首页传家宝文章列表
     * @param page
     * @return
     */
    public Observable<BaseResponse<HomeArticleBean>> getHomeArticles(int page) {
        // The page size is fixed at the string "10", so callers choose only which page to load.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listHeirloomArticles(page,"10");
    }


    /*
     * 发布文章
     * */
    public Observable<BaseResponse<NoneResponse>> publishArticle(ArticlePublishingBean articlePublishingBean) {
        // fastjson serializes the whole bean, so the body's field names are whatever the bean
        // exposes and nothing is filtered here.
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(articlePublishingBean));
        // The body goes to collectMemorial, the same service method that
        // MemorialModel.updateCollectStatus posts its collect body to.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).collectMemorial(body);
    }

    /**
     * 获取我的传家宝文章
     * @param page
     * @return
     */
    public Observable<BaseResponse<HomeArticleBean>> getMyArticles(int page) {

        return RetrofitClient.getInstance().createService(MemoriesApiService.class).searchHeirloomArticles(page,"10");
    }

    /**
     * 获取文章详情
     * @param articleId
     * @return
     */
    public Observable<BaseResponse<HomeArticleItemBean>> getArticleDetail(String articleId) {
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).getArticleDetail(articleId);
    }

    /**
     * 删除文章
     * @param articleId
     */
    public Observable<BaseResponse<NoneResponse>> deleteArticle(String articleId) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            // Sends {"articleId": articleId}. org.json removes the key when the value is null, so
            // a null articleId produces the body {}.
            jsonObject.put("articleId",articleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This body and the removeArticle endpoint are the same as in
        // MemorialModel.deleteMemorialArticle.
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return memorialService.removeArticle(rawBody);
    }
}
