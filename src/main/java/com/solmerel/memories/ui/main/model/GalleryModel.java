/*
 * Gathers the album calls: paged listing of the user's own albums, child albums and album
 * contents, creating and editing albums and child albums, adding one or many content records, and
 * deleting albums or contents. Listing methods forward ids and page numbers, mostly with a fixed
 * page size of "10". Album and content writes serialise a request bean with fastjson, while
 * deletions build a one-field org.json body. Every write is posted as application/json, and each
 * method returns the service Observable unsubscribed, with no state kept between calls.
 */
package com.solmerel.memories.ui.main.model;

import com.alibaba.fastjson.JSON;
import com.solmerel.memories.bean.GalleryContentAddBean;
import com.solmerel.memories.bean.GalleryContentListRespBean;
import com.solmerel.memories.bean.GalleryContentMultiAddBean;
import com.solmerel.memories.bean.GalleryFunctionAddBean;
import com.solmerel.memories.bean.GalleryListRespBean;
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

public class GalleryModel extends BaseModel {
    /**
     * 获取单页的相册信息
     */
    public Observable<BaseResponse<GalleryListRespBean>> getGalleryPage(int page, String pageNum) {
        // The two getGalleryPage overloads are chosen by the type of the second argument.
        // getGalleryPage(1, "20") lists page 1 of the user's own albums with page size "20", while
        // getGalleryPage(1, 2) lists page 2 of child albums under album 1.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listMyGallery(page,pageNum);
    }

    /**
     * 获取单页的相册信息，每页10条
     */
    public Observable<BaseResponse<GalleryListRespBean>> getGalleryList(int page) {
        // Same endpoint as getGalleryPage(int, String), with the page size fixed at "10".
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listMyGallery(page,"10");
    }

    /**
     * 父级相册获取子相册信息
     */
    public Observable<BaseResponse<GalleryListRespBean>> getGalleryPage(int id, int page) {
        // id is the parent album and page is the page number; the page size is fixed at "10".
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listChildGalleries(id,page,"10");
    }

    /**
     * 删除相册
     */
    public Observable<BaseResponse<NoneResponse>> deleteGallery(int id) {
        // Sent as the JSON body {id}, built by submitGalleryId.
        return submitGalleryId(id);
    }

    /**
     * 相册编辑
     */
    public Observable<BaseResponse<NoneResponse>> editGalleryFunction(GalleryFunctionAddBean id) {
        // The bean is serialised with fastjson, which leaves out null fields, and posted to
        // saveGallery. editChildGalleryFunction, submitGalleryFunction and addGalleryFunction take
        // the same bean type but post to editChildGallery, editGallery and saveChildGallery
        // respectively.
        String json = JSON.toJSONString(id);

        MemoriesApiService mApiService  = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),json);

        return mApiService.saveGallery(body);
    }

    /**
     * 删除相册内容
     */
    public Observable<BaseResponse<NoneResponse>> deleteGalleryContent(int id) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // Posts galleryContentId to removeMemorialGallery. removeGalleryContent below posts a
            // contentId key to removeGalleryContent, so the two deletions differ in both key and
            // endpoint.
            jsonObject.put("galleryContentId", id);
        } catch (JSONException e) {
            // A JSONException is only printed, and the body is still posted.
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mApiService.removeMemorialGallery(body);
    }

    /**
     * 更新指定相册内容
     */
    public Observable<BaseResponse<NoneResponse>> updateGalleryContent(GalleryContentAddBean id) {
        // The content bean goes to saveMemorialGallery, whereas addGalleryContent posts the same
        // bean type to saveGalleryContent.
        String json = JSON.toJSONString(id);

        MemoriesApiService mApiService  = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),json);

        return mApiService.saveMemorialGallery(body);
    }

    /**
     * 相册编辑
     */
    public Observable<BaseResponse<NoneResponse>> editChildGalleryFunction(GalleryFunctionAddBean id) {
        String json = JSON.toJSONString(id);

        MemoriesApiService mApiService  = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),json);

        return mApiService.editChildGallery(body);
    }

    /**
     * 相册提交
     */
    public Observable<BaseResponse<NoneResponse>> submitGalleryFunction(GalleryFunctionAddBean id) {
        String json = JSON.toJSONString(id);

        MemoriesApiService mApiService  = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),json);

        return mApiService.editGallery(body);
    }

    /**
     * 获取相册内容列表
     */
    public Observable<BaseResponse<GalleryContentListRespBean>> getGalleryContentList(int id, int page) {
        // id selects the album whose contents are listed; the page size is fixed at "10".
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listGalleryContents(id,page,"10");
    }

    /**
     * 相册子相册提交
     */
    public Observable<BaseResponse<NoneResponse>> addGalleryFunction(GalleryFunctionAddBean id) {
        String json = JSON.toJSONString(id);

        MemoriesApiService mApiService  = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),json);

        return mApiService.saveChildGallery(body);
    }

    public Observable<BaseResponse<NoneResponse>> removeGalleryContent(int id) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contentId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return mApiService.removeGalleryContent(body);
    }

    /**
     * 按id提交相册
     */
    public Observable<BaseResponse<NoneResponse>> submitGalleryId(int id) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // The body is just the int under the plain key id, and it is posted to removeGallery.
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return mApiService.removeGallery(body);
    }

    /**
     * 新增记录
     */
    public Observable<BaseResponse<NoneResponse>> addGalleryContent(GalleryContentAddBean galleryContentAddBean) {
        String json = JSON.toJSONString(galleryContentAddBean);

        MemoriesApiService mApiService  = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),json);

        return mApiService.saveGalleryContent(body);
    }

    /**
     * 新增记录
     */
    public Observable<BaseResponse<NoneResponse>> addGalleryContents(GalleryContentMultiAddBean galleryContentAddBean) {
        // The multi-record bean is serialised in one piece and sent in a single request to
        // saveGalleryContents.
        String json = JSON.toJSONString(galleryContentAddBean);

        MemoriesApiService mApiService  = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),json);

        return mApiService.saveGalleryContents(body);
    }

}
