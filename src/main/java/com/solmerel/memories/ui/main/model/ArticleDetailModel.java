/*
 * Fetches one article's details by id and hands back the API's Observable unchanged, so the caller
 * chooses when to subscribe and on which threads.
 */
package com.solmerel.memories.ui.main.model;

import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.api.MemoriesApiService;
import com.solmerel.memories.utils.RetrofitClient;
import com.solmerel.mvvmlib.base.BaseModel;
import com.solmerel.mvvmlib.http.BaseResponse;

import io.reactivex.Observable;

public class ArticleDetailModel extends BaseModel {
    /**
     * 获取文章详情
     */
    public Observable<BaseResponse<HomeArticleItemBean>> getArticleDetail(String id) {
        // The id goes to the service as given, and no request is made until something subscribes.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).getArticleDetail(id);

    }
}
