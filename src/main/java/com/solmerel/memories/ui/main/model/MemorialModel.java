/*
 * Wraps the memorial-hall endpoints: hall lists and search, hall detail, create, edit and removal,
 * inside and outside themes and goods, purchases, galleries, messages, likes, rankings, lamp
 * counts and collections. Read calls pass their arguments straight through and add a fixed page
 * size as a string; the larger sizes ("500", "1000", "10000"), some with the page fixed at 1, let
 * one request cover a long list. Write calls build the JSON body in one of two ways: fastjson
 * serializes a whole bean for hall create and edit, and the other writes put a few named keys into
 * an org.json object. No fields are shared, so each method stands alone.
 */
package com.solmerel.memories.ui.main.model;

import com.alibaba.fastjson.JSON;
import com.solmerel.memories.bean.FamilyMemorialHallCollectRespBean;
import com.solmerel.memories.bean.FamilyMemorialHallRespBean;
import com.solmerel.memories.bean.GivegiveAnalysisBean;
import com.solmerel.memories.bean.GoodsBean;
import com.solmerel.memories.bean.HomeArticleBean;
import com.solmerel.memories.bean.LongLightCountInfo;
import com.solmerel.memories.bean.LongLightItemWrapper;
import com.solmerel.memories.bean.MemorialDetailInfoRespBean;
import com.solmerel.memories.bean.MemorialGiveListRespBean;
import com.solmerel.memories.bean.MemorialGiveRankRespBean;
import com.solmerel.memories.bean.MemorialGoodsFreeCountBean;
import com.solmerel.memories.bean.MemorialGoodsResp;
import com.solmerel.memories.bean.MemorialGoodsRespBean;
import com.solmerel.memories.bean.MemorialHallCreateSubBean;
import com.solmerel.memories.bean.MemorialHallVideoPhotoRespBean;
import com.solmerel.memories.bean.MemorialMessageRespBean;
import com.solmerel.memories.bean.MemorialThemeRespBean;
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

/**
 * Requests for memorial halls, goods, themes, messages and likes. Every method gets a new
 * MemoriesApiService from RetrofitClient and returns its Observable. The org.json puts use literal keys
 * with int or String values and cannot throw, so the catch blocks only print, and the body is
 * still sent.
 */
public class MemorialModel extends BaseModel {


    /**
     * 获取全部美吧
     *
     * @param current
     * @return
     */
    public Observable<BaseResponse<FamilyMemorialHallRespBean>> getFamilyMemorialHalls(int current) {

        // Page size "1000": for example, getFamilyMemorialHalls(2) asks for page 2 with up to 1000
        // halls.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listFamilyMemorials(current, "1000");
    }

    /**
     * 按分类获取美吧列表
     *
     * @param current
     * @param catalogId
     * @return
     */
    public Observable<BaseResponse<FamilyMemorialHallRespBean>> getMemorialHallsByCategory(int current, String catalogId) {
        // catalogId goes into the second argument of listFamilyMemorials, the slot where
        // getFamilyMemorialHalls puts the size "1000"; no separate page size is sent.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listFamilyMemorials(current, catalogId);
    }

    /**
     * 美吧页获取商品免单次数
     *
     * @return
     */
    public Observable<BaseResponse<MemorialGoodsFreeCountBean>> getMemorialGoodsFreeCount(int memorialId) {
        // memorialId is forwarded unchanged, and the free-purchase count for that hall comes back
        // in a MemorialGoodsFreeCountBean.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).getGoodsFreeCount(memorialId);
    }

    /**
     * 根据商品类型获取商品
     *
     * @param memorialId
     * @param goodsType
     * @return
     */
    public Observable<BaseResponse<List<MemorialGoodsResp>>> getMemorialGoodsList(int memorialId, int goodsType) {
        // Returns a plain List rather than a paged bean; memorialId and goodsType are passed to
        // listFyTree in that order.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listFyTree(memorialId, goodsType);
    }

    /**
     * 搜索美吧
     *
     * @param current
     * @param isMember     是否是会员
     * @param memorialName
     * @return
     */
    public Observable<BaseResponse<FamilyMemorialHallRespBean>> searchFamilyMemorialHalls(int current, int isMember, String memorialName) {
        // The size "10" sits between the page and the member flag, and isMember is sent as an int,
        // followed by memorialName.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listFamousSmokeMemorials(current, "10", isMember, memorialName);
    }

    /**
     * 搜索美吧2
     *
     * @param current
     * @param search
     * @return
     */
    public Observable<BaseResponse<FamilyMemorialHallRespBean>> filterFamilyMemorialHalls(int current, String search) {
        // Paged the same way as searchFamilyMemorialHalls, but a single free-text search replaces
        // the member flag and name, and the call goes to listFamilySmokeMemorials.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listFamilySmokeMemorials(current, "10", search);
    }

    /**
     * Loads recommended halls ten per page, with current as the page number.
     */
    public Observable<BaseResponse<FamilyMemorialHallRespBean>> getFamilyMemorialHallPage(int current) {
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listRecommendedMemorials(current, "10");
    }

    /**
     * memorialId 纪念馆id
     * insideThemeId 纪念馆主题id
     */
    public Observable<BaseResponse<NoneResponse>> setInsideTheme(int memorialId, int insideThemeId) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            // Both ids go out as JSON numbers: setInsideTheme(7, 3) sends
            // {"memorialId":7,"insideThemeId":3}.
            jsonObject.put("memorialId",memorialId);
            jsonObject.put("insideThemeId",insideThemeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Posted to editInSidePerson, which returns no payload (NoneResponse).
        return memorialService.editInSidePerson(rawBody);
    }


    /**
     * 分页获取内场商品, 根据类型
     */
    public Observable<BaseResponse<MemorialGoodsRespBean>> getMemorialGoodsPage(int memorialId, int current, int classesId) {
        // The page size "500" comes between current and classesId in the service call.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listInsideMemorialGoods(memorialId, current, "500", classesId);
    }

    /**
     * The outside counterpart of setInsideTheme builds the same two-key body, keyed outsideThemeId
     * instead, and posts it to editOutSidePerson.
     */
    public Observable<BaseResponse<NoneResponse>> setOutsideTheme(int memorialId, int outsideThemeId) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("memorialId",memorialId);
            jsonObject.put("outsideThemeId",outsideThemeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return memorialService.editOutSidePerson(rawBody);
    }

    /**
     * 分页获取内场主题
     */
    public Observable<BaseResponse<MemorialThemeRespBean>> getInsideThemes(int memorialId, int current) {
        // Page size "500". getOutsideThemes differs only in calling listOutsideMemorialThemes.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listInsideMemorialThemes(memorialId, current, "500");
    }

    /**
     * 分页获取外场主题
     */
    public Observable<BaseResponse<MemorialThemeRespBean>> getOutsideThemes(int memorialId, int current) {
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listOutsideMemorialThemes(memorialId, current, "500");
    }

    /**
     * 分页获取外场商品
     */
    public Observable<BaseResponse<MemorialGoodsRespBean>> getMemorialGoodsPageByStatus(int memorialId, int current, int status) {
        // status fills the last argument, where the inside goods query passes classesId; the page
        // size is again "500".
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listOutsideMemorialGoods(memorialId, current, "500", status);
    }

    /**
     * 分页获取美吧页面
     *
     * @param current
     * @param userId
     * @return
     */
    public Observable<BaseResponse<FamilyMemorialHallRespBean>> getFamilyMemorialHallsByUser(String userId, int current) {
        // userId is passed as a String first, then the page and a size of "10".
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listMemorialViews(userId, current, "10");
    }

    /**
     * 查询美吧详细信息
     *
     * @return
     */
    public Observable<BaseResponse<MemorialDetailInfoRespBean>> getMemorialDetail(int memorialId) {
        // Looks up a single hall by memorialId, with no paging.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).getMemorialInfo(memorialId);
    }


    /**
     * 获取纪念馆视频和照片
     *
     * @param memorialId
     * @param memorialGalleryId
     * @return
     */
    public Observable<BaseResponse<MemorialHallVideoPhotoRespBean>> getMemorialVideoPhotos(int memorialId, int memorialGalleryId) {
        // The page is fixed at 1 with size "10000", so one response holds every gallery item of
        // memorialGalleryId, provided there are no more than 10000.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listMemorialGalleries(1, "10000",
                memorialId, memorialGalleryId);
    }

    /**
     * 获取美吧记录
     *
     * @param memorialId
     * @param memorialMessageId
     * @return
     */
    public Observable<BaseResponse<MemorialMessageRespBean>> getMemorialMessages(int memorialId, int memorialMessageId) {
        // memorialMessageId goes into the second argument and "1000" is the size; no page number
        // is sent.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listMemorialMessages(memorialId, memorialMessageId, "1000");
    }

    /**
     * 获取当前用户的点赞列表
     *
     * @return
     */
    public Observable<BaseResponse<MemorialGiveListRespBean>> getMemorialGiveList(int memorialId, int memorialMessageId) {
        // Uses the same fixed page 1 and size "10000" as getMemorialVideoPhotos, filtered by the
        // hall id and the message id.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class)
                .listMemorialGives(1, "10000", memorialId, memorialMessageId);
    }

    /**
     * 获取纪念馆点赞排名列表
     *
     * @param memorialId        :any
     * @return
     */
    public Observable<BaseResponse<MemorialGiveRankRespBean>> getMemorialGiveRank(int memorialId) {
        // Also page 1 with size "10000", so the whole ranking for the hall arrives in one
        // response.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listMemorialGiveRank(1, "10000", memorialId);
    }


    /**
     * 获取纪念馆今日、累计吗烟数，表白数以及哀悼数
     *
     * @param memorialId :string
     * @return
     */
    public Observable<BaseResponse<LongLightCountInfo>> getLongLightCount(int memorialId) {
        // Returns today's and the total counts for the hall in one LongLightCountInfo.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).getLightCountInfo(memorialId);
    }


    /**
     * 分页获取已点的长明灯
     *
     * @param memorialId      :string
     * @param currentPageSize :number
     * @return
     */
    public Observable<BaseResponse<LongLightItemWrapper>> getLongLightItems(int memorialId, int currentPageSize) {
        // currentPageSize is forwarded as the second argument; no separate size is added here.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).getMemorialLightGoods(memorialId, currentPageSize);
    }


    /**
     * 分页获取用户的文章列表
     *
     * @param userId        :string
     * @param currentPageNo :number
     * @return
     */
    public Observable<BaseResponse<HomeArticleBean>> getHomeArticlesByMemorial(int userId, int currentPageNo) {
        // The int userId is sent first, then currentPageNo and a size of "10", to
        // listMemorialArticle.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listMemorialArticle(userId, currentPageNo, "10");
    }

    public Observable<BaseResponse<GivegiveAnalysisBean>> getGiveAnalysis(int current, int memorialId) {
        // The page size "1000" sits between current and memorialId.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listGiveAnalysis(current, "1000", memorialId);
    }

    public Observable<BaseResponse<FamilyMemorialHallCollectRespBean>> getFamilyMemorialHallCollects(int memorialId) {
        // memorialId goes out as the page number; "1000" is the limit.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listCollectedMemorials(memorialId, "1000");
    }

    /**
     * 分页条件查询纪念馆
     *
     * @param currentPageNo:any
     * @param status:0
     * @return
     */
    public Observable<BaseResponse<FamilyMemorialHallRespBean>> getFamilyMemorialHallsByStatus(int currentPageNo, int status) {
        // status is the last argument, after the page and the size "10".
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listFamousMemorials(currentPageNo, "10", status);
    }

    /**
     * 分页条条件查询纪念馆
     *
     * @param currentPageNo
     * @param candleStatus
     * @return
     */
    public Observable<BaseResponse<FamilyMemorialHallRespBean>> getFamilyMemorialHallsByTag(int currentPageNo, String candleStatus) {
        // The argument order differs from the other list calls: candleStatus comes first, then the
        // page and the size "10".
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listFamilyMemorialHall(candleStatus, currentPageNo, "10");
    }


    /**
     * 更新收藏状态
     *
     * @param memorialId
     * @param collectStatus
     * @return
     */
    public Observable<BaseResponse<NoneResponse>> updateCollectStatus(int memorialId, int collectStatus) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            // collectStatus is an int sent as a JSON number: updateCollectStatus(12, 1) sends
            // {"memorialId":12,"collectStatus":1}.
            jsonObject.put("memorialId",memorialId);
            jsonObject.put("collectStatus",collectStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The collect body is posted to collectMemorial, the endpoint ArticleModel2 also uses for
        // publishing.
        return memorialService.collectMemorial(rawBody);
    }

    /**
     * 修改纪念馆点烛状态
     *
     * @param memorialId
     * @param candleStatus
     * @return
     */
    public Observable<BaseResponse<NoneResponse>> updateCandleStatus(int memorialId, int candleStatus) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            // The body holds memorialId and candleStatus as numbers and is posted to
            // saveMemorialCandle.
            jsonObject.put("memorialId",memorialId);
            jsonObject.put("candleStatus",candleStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return memorialService.saveMemorialCandle(rawBody);
    }


    /**
     * 删除纪念文章
     *
     * @param articleId
     * @return
     */
    public Observable<BaseResponse<NoneResponse>> deleteMemorialArticle(String articleId) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            // org.json drops the articleId key when it is null, so the request would then carry
            // {}; the key and the removeArticle endpoint match ArticleModel2.deleteArticle.
            jsonObject.put("articleId",articleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return memorialService.removeArticle(rawBody);
    }

    /**
     * Posts {"sourceGalleryId": s, "targetGalleryId": t} to sortMemorialGallery; the order of the
     * two arguments decides which gallery is the source.
     */
    public Observable<BaseResponse<NoneResponse>> moveGalleryResource(int sourceGalleryId, int targetGalleryId) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("sourceGalleryId",sourceGalleryId);
            jsonObject.put("targetGalleryId",targetGalleryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return memorialService.sortMemorialGallery(rawBody);
    }


    /**
     * 感谢回复
     *
     * @param memorialGiveAnalysisId
     * @return
     */
    public Observable<BaseResponse<NoneResponse>> submitGiveAnalysis(int memorialGiveAnalysisId) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            // Only the analysis entry id is sent, and thankMemorial returns no payload.
            jsonObject.put("memorialGiveAnalysisId",memorialGiveAnalysisId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return memorialService.thankMemorial(rawBody);
    }


    /**
     * 添加留言
     *
     * @param memorialId
     * @param content
     * @return
     */
    public Observable<BaseResponse<NoneResponse>> postMemorialComment(int memorialId, String content) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("memorialId",memorialId);
            // content is put as a String; null content removes the key instead of sending JSON
            // null.
            jsonObject.put("content",content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return memorialService.saveMemorialMessage(rawBody);
    }

    /**
     * 删除留言
     *
     * @param replyId:string
     * @return
     */
    public Observable<BaseResponse<NoneResponse>> deleteReply(String replyId) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            // replyId is a String, so it goes out as a JSON string, unlike the numeric ids
            // elsewhere in this class.
            jsonObject.put("replyId",replyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return memorialService.removeMemorialMessage(rawBody);
    }

    /**
     * 创建纪念馆
     *
     * @param memorialHallCreateSubBean
     * @return
     */
    public Observable<BaseResponse<NoneResponse>> createMemorialHall(MemorialHallCreateSubBean memorialHallCreateSubBean) {
        // The serialized bean becomes the whole body, so every field fastjson emits reaches
        // saveMemorial, with none of the key-by-key selection the org.json methods use.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(memorialHallCreateSubBean));
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).saveMemorial(body);
    }

    /**
     * 修改纪念馆
     *
     * @param memorialHallCreateSubBean
     * @return
     */
    public Observable<BaseResponse<NoneResponse>> updateMemorialHall(MemorialHallCreateSubBean memorialHallCreateSubBean) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(memorialHallCreateSubBean));
        // Edit uses the same bean class and serialization as create; only the endpoint,
        // editMemorial, differs.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).editMemorial(body);
    }

    /**
     * 删除纪念馆
     *
     * @param memorialId
     * @return
     */
    public Observable<BaseResponse<NoneResponse>> cancelMemorial(int memorialId) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("memorialId",memorialId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // cancelMemorial and removeMemorial build the identical {"memorialId"} body and differ
        // only in the endpoint; this one calls the service's removeMemorial.
        return memorialService.removeMemorial(rawBody);
    }

    /**
     * 推出场管理
     *
     * @param memorialId
     * @return
     */
    public Observable<BaseResponse<NoneResponse>> removeMemorial(int memorialId) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("memorialId",memorialId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Although it shares its name with the service's removeMemorial, this method posts to
        // exitMemorialAdmin.
        return memorialService.exitMemorialAdmin(rawBody);
    }


    /**
     * 购买商品
     * memorialId:any, 纪念馆ID
     * memorialSite:number, 纪念馆场地
     * goodsPriceId:number, 商品价格ID
     * freeBuyStatus:boolean 免单购买状态
     */
    public Observable<BaseResponse<NoneResponse>> buyGoods(int memorialId, int memorialSite, int goodsPriceId, boolean freeBuyStatus) {
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            // Prints all four purchase values to standard output before the body is built, on
            // every call.
            System.out.println("购买商品：memorialId="+memorialId+"，memorialSite="+memorialSite+"，goodsPriceId="+goodsPriceId+"，freeBuyStatus="+freeBuyStatus);
            jsonObject.put("memorialId",memorialId);
            jsonObject.put("memorialSite",memorialSite);
            jsonObject.put("goodsPriceId",goodsPriceId);
            // freeBuyStatus goes out as a JSON boolean: buyGoods(5, 1, 30, true) sends
            // {"memorialId":5,"memorialSite":1,"goodsPriceId":30,"freeBuyStatus":true}.
            jsonObject.put("freeBuyStatus",freeBuyStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The purchase is posted to btnUseGoods, which returns no payload.
        return memorialService.btnUseGoods(rawBody);
    }



    /**
     * 分页获取内场场景
     * memorialId::any,
     * memorialGalleryId:number
     *
     * @param memorialId
     * @param memorialGalleryId
     * @return
     */
    public Observable<BaseResponse<MemorialThemeRespBean>> getMemorialThemesPage(int memorialId, int memorialGalleryId) {
        // memorialGalleryId fills the slot that getInsideThemes uses for the page number, with
        // size "10" instead of "500".
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listInsideMemorialThemes(memorialId, memorialGalleryId, "10");
    }

    /**
     * 根据商品类型获取商品
     * goodsType :number
     * memorialId:string
     *
     * @param goodsType
     * @param memorialId
     * @return
     */
    public Observable<BaseResponse<GoodsBean>> getGoodsByType(int goodsType, int memorialId) {
        // Posts goodsType and memorialId as JSON to buyFreeGoods (api/memorial/goods/buy_free) and returns that call's
        // GoodsBean response.
        MemoriesApiService memorialService = RetrofitClient.getInstance().createService(MemoriesApiService.class);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("goodsType",goodsType);
            jsonObject.put("memorialId",memorialId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody rawBody=
                RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return memorialService.buyFreeGoods(rawBody);
    }


    /**
     * 关键词分页条件查询纪念馆
     * keyword: 关键词
     * currentPageNo: 当前页
     *
     * @param currentPageNo
     * @param keyword
     * @return
     */
    public Observable<BaseResponse<FamilyMemorialHallRespBean>> getFamilyMemorialHallsByKey(int currentPageNo, String keyword) {
        // keyword comes first, then the page and the size "10", sent to listSmokeMemorials.
        return RetrofitClient.getInstance().createService(MemoriesApiService.class).listSmokeMemorials(keyword, currentPageNo, "10");
    }

}
