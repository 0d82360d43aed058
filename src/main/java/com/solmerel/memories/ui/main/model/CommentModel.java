/*
 * Builds the network calls for an article's comments and their replies: paged hot and latest
 * comment lists, a paged reply list, and add, delete and like actions on comments and replies.
 * Read methods pass their arguments straight to MemoriesApiService query methods. Write methods
 * build an org.json object, wrap its text in an application/json RequestBody and post it. Every
 * method gets the service from RetrofitClient and returns the resulting Observable without
 * subscribing, so no call order is needed and no state is kept between calls.
 */
package com.solmerel.memories.ui.main.model;

import android.text.TextUtils;

import com.solmerel.memories.bean.ArticleCommentReplyRespBean;
import com.solmerel.memories.bean.CommentRespListBean;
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

public class CommentModel extends BaseModel {
    /**
     * 分页获取评论信息
     */
    public Observable<BaseResponse<CommentRespListBean>> getCommentList(String id, int page, int commentType) {
        // This is the hottest list. getCommentPage below has the same call shape but targets
        // listLatestComments, so both take the same id, page and commentType.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listHottestComments(id,page,commentType);
    }

    /**
     * 分页获取评论信息
     */
    public Observable<BaseResponse<CommentRespListBean>> getCommentPage(String id, int page, int commentType) {
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listLatestComments(id,page,commentType);
    }

    /**
     * 点赞/取消点赞评论
     */
    public Observable<BaseResponse<NoneResponse>> likeComment(int id, boolean page) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("commentId", id);
            // The boolean parameter page is written as the JSON literal true or false under
            // likeStatus. For example, likeComment(5, true) posts commentId 5 and likeStatus true.
            jsonObject.put("likeStatus", page);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with whatever fields
            // were put before the failure.
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mApiService.likeComment(body);
    }

    /**
     * 删除评论
     */
    public Observable<BaseResponse<NoneResponse>> deleteComment(int id) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("commentId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mApiService.removeComment(body);
    }

    /**
     * 新增评论
     */
    public Observable<BaseResponse<NoneResponse>> addComment(String id, String content) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("articleId", id);
            // If content is null, org.json's put removes the key instead of storing it, so the
            // body carries articleId alone.
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mApiService.saveComment(body);
    }

    /**
     * 删除回复
     */
    public Observable<BaseResponse<NoneResponse>> deleteReply(String id) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // replyId goes out as a JSON string here because id is a String, while likeReply sends
            // it as a JSON number taken from an int.
            jsonObject.put("replyId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mApiService.removeReply(body);
    }

    /**
     * Uses the same body shape as likeComment, but keyed by replyId and posted to likeReply.
     */
    public Observable<BaseResponse<NoneResponse>> likeReply(int id, boolean page) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("replyId", id);
            jsonObject.put("likeStatus", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mApiService.likeReply(body);
    }


    /**
     * 分页获取评论回复信息
     */
    public Observable<BaseResponse<ArticleCommentReplyRespBean>> getReplyList(String id, int page, int pageSize) {
        // Unlike the comment lists, the caller picks the page size here. id, page and pageSize are
        // passed through unchanged.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listReplies(id,page,pageSize);
    }

    /**
     * 新增回复
     */
    public Observable<BaseResponse<NoneResponse>> addReply(String articleId, String content, String hfId) {
        MemoriesApiService mApiService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // The value of the articleId argument is sent under the commentId key.
            jsonObject.put("commentId", articleId);
            jsonObject.put("content", content);
            // TextUtils.isEmpty is true for both null and "", so either one leaves out
            // targetReplyId. For example, addReply("7", "hi", null) posts only commentId and
            // content, while an hfId of "12" also adds targetReplyId "12".
            if(!TextUtils.isEmpty(hfId)){
                jsonObject.put("targetReplyId", hfId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return mApiService.saveReply(body);
    }
}
