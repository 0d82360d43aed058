/*
 * Fetches home article feeds and the user's collected articles. A numeric type picks one of four
 * feed endpoints. The two feed methods differ only in the page size they send: "10", or the "300"
 * held in the pageSize field. Collected articles likewise come in a "1000" and a "300" variant of
 * the same call.
 */
package com.solmerel.memories.ui.main.model;

import com.solmerel.memories.bean.HomeArticleBean;
import com.solmerel.memories.bean.HomeArticleCollectBean;
import com.solmerel.memories.api.MemoriesApiService;
import com.solmerel.memories.utils.RetrofitClient;
import com.solmerel.mvvmlib.base.BaseModel;
import com.solmerel.mvvmlib.http.BaseResponse;

import io.reactivex.Observable;

public class HomeArticleModel extends BaseModel {

    /**
     * Page size used only by getHomeArticlesLarge, kept as a String like the "10" literals.
     */
    private final String pageSize = "300";

    /**
     * 获取文章列表
     */
    public Observable<BaseResponse<HomeArticleBean>> getHomeArticles(int type, String name) {
        MemoriesApiService mMemoriesApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        // type 1 maps to latest, 2 to friend, 3 to hottest and 4 to the user's own articles. Any
        // other value returns null, so callers must check before subscribing; for example,
        // getHomeArticles(5, n) yields null.
        if(type == 1){
            return mMemoriesApiService.listArticleLatest(name,"10");
        }else if (type == 3){
            return mMemoriesApiService.listArticleHottest(name,"10");
        } else if (type == 2){
            return mMemoriesApiService.listArticleFriend(name,"10");
        } else if (type == 4){
            return mMemoriesApiService.listArticleMySelf(name,"10");
        }
        return null;
    }

    /**
     * 获取文章列表
     */
    public Observable<BaseResponse<HomeArticleBean>> getHomeArticlesLarge(int type, String name) {
        MemoriesApiService mMemoriesApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        if(type == 1){
            return mMemoriesApiService.listArticleLatest(name,pageSize);
        }else if (type == 3){
            return mMemoriesApiService.listArticleHottest(name,pageSize);
        } else if (type == 2){
            return mMemoriesApiService.listArticleFriend(name,pageSize);
        } else if (type == 4){
            return mMemoriesApiService.listArticleMySelf(name,pageSize);
        }
        return null;
    }

    /**
     * 获取收藏的文章
     */
    public Observable<BaseResponse<HomeArticleCollectBean>> getArticleCollects(String id) {
        // The page size here is "1000"; getArticleCollectsLimited asks the same endpoint for
        // "300".
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listCommunityCollectArticles(id,"1000");

    }


    /**
     * 获取收藏的文章
     */
    public Observable<BaseResponse<HomeArticleCollectBean>> getArticleCollectsLimited(String id) {
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listCommunityCollectArticles(id,"300");

    }
}
