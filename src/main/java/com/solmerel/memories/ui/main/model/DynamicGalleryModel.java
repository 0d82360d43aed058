/*
 * Wraps the DIY gallery endpoints: a keyed paged list, a single item's detail, deletion by content
 * id and creation from a bean. Deletion builds its JSON with org.json, while creation serialises
 * the whole DynamicGalleryAddBean with fastjson. Both post the result as application/json and
 * return the service's Observable unsubscribed.
 */
package com.solmerel.memories.ui.main.model;

import com.alibaba.fastjson.JSON;
import com.solmerel.memories.bean.DynamicGalleryAddBean;
import com.solmerel.memories.bean.DynamicGalleryListItemBean;
import com.solmerel.memories.bean.DynamicGalleryListRespBean;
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

public class DynamicGalleryModel extends BaseModel {
    /**
     * 获取动态相册内容
     */
    public Observable<BaseResponse<DynamicGalleryListRespBean>> getGalleryList(String key, int page) {
        // The page size is fixed at the string "10", so getGalleryList("a", 2) asks for page 2
        // with key "a" and ten items per page.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listDiyGalleries(key, page,"10");
    }


    /**
     * 删除动态相册内容
     */
    public Observable<BaseResponse<NoneResponse>> deleteGalleryContent(int id) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // GalleryModel.deleteGalleryContent uses the same galleryContentId key, but this
            // method posts to removeDiyGallery instead.
            jsonObject.put("galleryContentId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mApiService.removeDiyGallery(body);
    }

    /**
     * 新增DIY动态相册记录
     */
    public Observable<BaseResponse<NoneResponse>> addGalleryContent(DynamicGalleryAddBean dynamicGalleryAddBean) {
        // fastjson writes the bean's properties and by default leaves out null ones, so unset
        // fields are absent from the posted body.
        String json = JSON.toJSONString(dynamicGalleryAddBean);

        MemoriesApiService mApiService  = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),json);

        return mApiService.saveDiyGallery(body);
    }


    /**
     * 获取动态相册内容
     */
    public Observable<BaseResponse<DynamicGalleryListItemBean>> getGalleryItemDetail(String id, String key) {
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).getDiyGalleryInfo(id, key);
    }
}
