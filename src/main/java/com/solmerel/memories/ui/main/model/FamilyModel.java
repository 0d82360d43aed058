/*
 * Collects the family and family-tree calls: listing shared or initial families, reading a
 * family's tree, detail and member lists, and creating, importing, updating or deleting families
 * and members. Query methods hand a single string to the matching MemoriesApiService method. Write
 * methods post an application/json body, built either field by field with org.json or by
 * serialising a request bean with fastjson. Each call returns the service Observable unsubscribed
 * and keeps no state, so calls can be made in any order.
 */
package com.solmerel.memories.ui.main.model;

import com.alibaba.fastjson.JSON;
import com.solmerel.memories.bean.FamilyBeforeCreateBean;
import com.solmerel.memories.bean.FamilyDetailListRespBean;
import com.solmerel.memories.bean.FamilyImportReqBean;
import com.solmerel.memories.bean.FamilyMembeChangeReqBean;
import com.solmerel.memories.bean.FamilyMemberAdd;
import com.solmerel.memories.bean.FamilyMemberListResp;
import com.solmerel.memories.bean.FamilyShareListBean;
import com.solmerel.memories.bean.FamilyTreeListResp;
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

public class FamilyModel extends BaseModel {
    /**
     * 获取用户分享的家族信息
     */
    public Observable<BaseResponse<List<FamilyShareListBean>>> getSharedFamilyList(String type) {
        // type is passed unchanged to listSharedPrebuildFamilies.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listSharedPrebuildFamilies(type);
    }

    /**
     * 获取家族树信息
     */
    public Observable<BaseResponse<List<FamilyTreeListResp>>> getFamilyTree(String familyId) {
        // The tree list comes from listFamilys, while getFamilyMemberList reads listFamilyTree;
        // both take the same familyId string.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listFamilys(familyId);
    }

    /**
     * 获取家族详情
     */
    public Observable<BaseResponse<List<FamilyDetailListRespBean>>> getFamilyDetailList(String familyId) {
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listFamilyDetail(familyId);
    }

    /**
     * 删除家族信息
     */
    public Observable<BaseResponse<NoneResponse>> deleteFamily(String familyId) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // familyId is a String here, so it is sent as a JSON string. updateFamily, by
            // contrast, sends its familyId as a number taken from an int.
            jsonObject.put("familyId", familyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return mApiService.removeFamily(body);
    }

    /**
     * 导入家族信息
     */
    public Observable<BaseResponse<NoneResponse>> importFamily(FamilyImportReqBean reqBean) {
        // Import serialises the bean with fastjson and posts it to ShareFamilyTree. Null fields
        // are omitted under fastjson's default settings.
        String json = JSON.toJSONString(reqBean);

        MemoriesApiService mApiService  = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),json);

        return mApiService.ShareFamilyTree(body);
    }

    /**
     * 获取家族图家族成员信息
     */
    public Observable<BaseResponse<List<FamilyMemberListResp>>> getFamilyMemberList(String familyId) {
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listFamilyTree((familyId));
    }

    /**
     * 变更家族成员关系
     */
    public Observable<BaseResponse<NoneResponse>> changeFamilyMember(FamilyMembeChangeReqBean f) {
        // Posts the serialised change bean to editFamilyTree. deleteFamilyMember below instead
        // sends only familyMemberId to removeFamilyTree.
        String json = JSON.toJSONString(f);

        MemoriesApiService mApiService  = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),json);

        return mApiService.editFamilyTree(body);
    }

    /**
     * 删除家族成员信息
     */
    public Observable<BaseResponse<NoneResponse>> deleteFamilyMember(String id) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("familyMemberId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return mApiService.removeFamilyTree(body);
    }

    /**
     * 添加家族成员信息
     */
    public Observable<BaseResponse<NoneResponse>> addFamilyMember(FamilyMemberAdd f) {
        String json = JSON.toJSONString(f);

        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        return mApiService.saveFamilyMember(body);
    }

    /**
     * 更新家族信息
     */
    public Observable<BaseResponse<NoneResponse>> updateFamily(int id, String familyName, int isMyFamily) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // isMy carries the int isMyFamily. For example, updateFamily(3, "Home", 1) posts
            // familyId 3, familyName "Home" and isMy 1. A null familyName drops that key, because
            // org.json's put removes null values.
            jsonObject.put("familyId", id);
            jsonObject.put("familyName", familyName);
            jsonObject.put("isMy", isMyFamily);
        } catch (JSONException e) {
            // As in the other builders, a JSONException is only printed and the partly filled body
            // is still posted.
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return mApiService.editFamily(body);
    }

    /**
     * 获取未设置我的家族时的家族信息
     */
    public Observable<BaseResponse<List<FamilyShareListBean>>> getFamilyShareList(String name) {
        // Returns the same FamilyShareListBean list type as getSharedFamilyList, but from
        // listFamilyShareInit and keyed by name.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listFamilyShareInit(name);
    }

    /**
     * 创建家族信息
     */
    public Observable<BaseResponse<NoneResponse>> createFamily(String name, boolean isMyFamily) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // Here the flag goes out as a JSON boolean under myFamilyStatus, whereas updateFamily
            // sends an int under isMy.
            jsonObject.put("familyName", name);
            jsonObject.put("myFamilyStatus", isMyFamily);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return mApiService.saveFamily(body);
    }


    /**
     * 创建预创建家族信息
     */
    public Observable<BaseResponse<NoneResponse>> createPreFamily(FamilyBeforeCreateBean file) {
        // The bean is serialised as it is and posted to savePrebuildFamily.
        String json = JSON.toJSONString(file);

        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        return mApiService.savePrebuildFamily(body);
    }
}
