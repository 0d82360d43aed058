/*
 * Covers wish-game listing, sharing and cancelling, setting a wish count, the carousel list, and
 * file uploads. Listing calls forward an id, a page and an optional keyword. Share, cancel and
 * count calls post small JSON bodies: the first two use org.json and the count uses Gson's
 * JsonObject. Uploads wrap local files in multipart/form-data parts and post them in one request.
 * Each method returns the service Observable unsubscribed and keeps no state between calls.
 */
package com.solmerel.memories.ui.main.model;

import com.solmerel.memories.bean.RotationListBean;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.bean.WishLatterBean;
import com.solmerel.memories.api.MemoriesApiService;
import com.solmerel.memories.utils.RetrofitClient;
import com.solmerel.mvvmlib.base.BaseModel;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WishModel extends BaseModel {
    /**
     * 分页获取愿望游戏列表
     */
    public Observable<BaseResponse<WishLatterBean>> getWishList(int id, int page) {
        // Lists by id and page only; getWishListByKeyword adds a keyword on listWishes.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listWishPage((id), page);
    }

    /**
     * 按关键字分页获取愿望游戏列表
     */
    public Observable<BaseResponse<WishLatterBean>> getWishListByKeyword(int id, int page, String keyword) {
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listWishes(id, page, keyword);
    }


    /**
     * 分享愿望游戏
     */
    public Observable<BaseResponse<String>> shareDesire(int id) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // desireId is the only field. shareDesire posts it to helpWish and cancelDesire posts
            // the same body to removeWish; both return a String payload.
            jsonObject.put("desireId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mApiService.helpWish(body);

    }

    /**
     * 取消分享愿望游戏
     */
    public Observable<BaseResponse<String>> cancelDesire(int id) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("desireId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mApiService.removeWish(body);
    }

    /**
     * 获取首页轮播中内容
     */
    public Observable<BaseResponse<List<RotationListBean>>> getRotationList() {
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listCarousels();
    }

    /**
     * 上传文件
     */
    public Observable<BaseResponse<UploadFileRespBean>> uploadFileByPath(String path) {
        MemoriesApiService service = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        File file = new File(path);
        // The file is not read here. OkHttp reads it when the body is written, so a missing path
        // fails when the request is sent, not when this method runs.
        RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is named file and carries the file's own name. For example, the path
        // /sdcard/a.jpg uploads a part named file with filename a.jpg.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), mFile)
                .build();
        return service.uploadFile(multipartBody);
    }

    /**
     * 上传文件
     */
    public Observable<BaseResponse<UploadFileRespBean>> uploadFile(File file) {
        // Same request as uploadFileByPath, built from a File the caller already has.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).uploadFile(multipartBody);
    }

    /**
     * 多文件上传
     */
    public Observable<BaseResponse<List<UploadFileRespBean>>> uploadFiles(ArrayList<String> strs) {
        MemoriesApiService service = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        ArrayList<File> fileArrayList = new ArrayList<>();
        // Paths become Files in list order, so the parts are added in that order, each under the
        // repeated form name files.
        for (String path : strs){
            fileArrayList.add(new File(path));
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (File file : fileArrayList) {
            builder.addFormDataPart("files",file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"),file));
        }
        // OkHttp's MultipartBody.Builder.build throws IllegalStateException when no part was
        // added, so an empty strs list fails here before any request is made.
        MultipartBody multipartBody = builder.build();
        return service.uploadMultipleFiles(multipartBody);
    }

    /**
     * 给愿望游戏添加缘愿数
     */
    public Observable<BaseResponse<Boolean>> setDesireWishCount(int id, int cnt) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        // Gson's JsonObject needs no try/catch, and addProperty with ints writes JSON numbers. For
        // example, setDesireWishCount(8, 3) posts desireId 8 and wishCount 3.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("desireId", id);
        jsonObject.addProperty("wishCount", cnt);

        String requestBody = jsonObject.toString();

        return  mApiService.wishDesire(RequestBody.create(MediaType.parse("application/json"), requestBody));
    }
}
