/*
 * Declares the app's backend HTTP contract for Retrofit: each method binds one GET or POST path to
 * a call whose result is an RxJava Observable of a BaseResponse envelope, typed by the payload
 * bean to decode. Reads pass their filters and paging as query parameters. Most writes take an
 * okhttp RequestBody that the caller has already encoded, so field names and media type are
 * decided outside this interface. Paths without a leading slash are resolved under the base URL's
 * path, while the few that start with "/" are resolved from the host root. The methods share no
 * state, and the interface itself imposes no call order.
 */
package com.solmerel.memories.api;

import com.solmerel.memories.bean.AlbumDetailImgBean;
import com.solmerel.memories.bean.AppVersionBean;
import com.solmerel.memories.bean.ArticleCommentReplyRespBean;
import com.solmerel.memories.bean.BusinessConfigBean;
import com.solmerel.memories.bean.CalendarListItemBean;
import com.solmerel.memories.bean.CemeteryBean;
import com.solmerel.memories.bean.CommentRespListBean;
import com.solmerel.memories.bean.ContactBean;
import com.solmerel.memories.bean.DynamicGalleryListItemBean;
import com.solmerel.memories.bean.DynamicGalleryListRespBean;
import com.solmerel.memories.bean.FamilyDetailListRespBean;
import com.solmerel.memories.bean.FamilyMemberListResp;
import com.solmerel.memories.bean.FamilyMemorialHallCollectRespBean;
import com.solmerel.memories.bean.FamilyMemorialHallRespBean;
import com.solmerel.memories.bean.FamilyShareListBean;
import com.solmerel.memories.bean.FamilyTreeListResp;
import com.solmerel.memories.bean.FriendUnReadCountBean;
import com.solmerel.memories.bean.GalleryContentListRespBean;
import com.solmerel.memories.bean.GalleryListRespBean;
import com.solmerel.memories.bean.GetSettingMessageStateBean;
import com.solmerel.memories.bean.GetVideoShowBean;
import com.solmerel.memories.bean.GivegiveAnalysisBean;
import com.solmerel.memories.bean.GoodsBean;
import com.solmerel.memories.bean.HomeArticleBean;
import com.solmerel.memories.bean.HomeArticleCollectBean;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.bean.HomeSystemMessageBean;
import com.solmerel.memories.bean.LogCacheBean;
import com.solmerel.memories.bean.LoginBean;
import com.solmerel.memories.bean.LongLightCountInfo;
import com.solmerel.memories.bean.LongLightItemWrapper;
import com.solmerel.memories.bean.MemorialDetailInfoRespBean;
import com.solmerel.memories.bean.MemorialGiveListRespBean;
import com.solmerel.memories.bean.MemorialGiveRankRespBean;
import com.solmerel.memories.bean.MemorialGoodsFreeCountBean;
import com.solmerel.memories.bean.MemorialGoodsResp;
import com.solmerel.memories.bean.MemorialGoodsRespBean;
import com.solmerel.memories.bean.MemorialHallVideoPhotoRespBean;
import com.solmerel.memories.bean.MemorialMessageRespBean;
import com.solmerel.memories.bean.MemorialThemeRespBean;
import com.solmerel.memories.bean.MessageListBean;
import com.solmerel.memories.bean.MessageUnReadCountBean;
import com.solmerel.memories.bean.NewFriendsRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.PayInfoBean;
import com.solmerel.memories.bean.PayResultBean;
import com.solmerel.memories.bean.ReportListBean;
import com.solmerel.memories.bean.ReportUnReadCountBean;
import com.solmerel.memories.bean.ResourceCollectResponseBean;
import com.solmerel.memories.bean.ResourceResponseBean;
import com.solmerel.memories.bean.RotationListBean;
import com.solmerel.memories.bean.SQCemteryBean;
import com.solmerel.memories.bean.ServiceStatusBean;
import com.solmerel.memories.bean.ShareAppFriendListBean;
import com.solmerel.memories.bean.ShareListBean;
import com.solmerel.memories.bean.ShareRequestResultBean;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.UserListBean;
import com.solmerel.memories.bean.UserShareRegisterCountBean;
import com.solmerel.memories.bean.UserSignBean;
import com.solmerel.memories.bean.UserSignInfoBean;
import com.solmerel.memories.bean.VipPriceListBean;
import com.solmerel.memories.bean.WXPayInfoBean;
import com.solmerel.memories.bean.WalletRecordListBean;
import com.solmerel.memories.bean.WishInfo;
import com.solmerel.memories.bean.WishLatterBean;
import com.solmerel.memories.bean.WishRandomBean;
import com.solmerel.memories.bean.XSCemeteryBean;
import com.solmerel.mvvmlib.http.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MemoriesApiService {

    /**
     * With no parameters, every call produces the same request. The type argument
     * BusinessConfigBean tells the converter how to decode the envelope's payload.
     */
    @GET("api/business_config")
    Observable<BaseResponse<BusinessConfigBean>> getBusinessConfig();

    @GET("api/service_status")
    Observable<BaseResponse<ServiceStatusBean>> getServiceStatus();

    /**
     * Sends only uuid. The two SMS requests below send a uuid under the same key, together with
     * number and captcha.
     */
    @GET("api/sms/captcha.jpg")
    Observable<BaseResponse<LogCacheBean>> getCaptchaImage(@Query("uuid") String uuid);

    /**
     * All three values are Strings, and Retrofit leaves a query parameter off the URL when its
     * value is null. Passing null for captcha therefore sends only uuid and number, not an empty
     * captcha field.
     */
    @GET("api/sms/login_captcha")
    Observable<BaseResponse<LogCacheBean>> getLoginCaptchaSms(@Query("uuid") String uuid,
            @Query("number") String number,
            @Query("captcha") String captcha);

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to the base URL's path. With a base path of /x/, the login SMS call above goes to
     * /x/api/sms/login_captcha, while this one goes to /cy/api/sms/bind_captcha.
     */
    @GET("/cy/api/sms/bind_captcha")
    Observable<BaseResponse<LogCacheBean>> getBindCaptchaSms(@Query("uuid") String uuid,
            @Query("number") String number,
            @Query("captcha") String captcha);

    /**
     * The four login methods differ only in path. Each posts a RequestBody the caller has already
     * encoded, so the fields for each login style live with the caller, and all four decode a
     * LoginBean.
     */
    @POST("api/login/number")
    Observable<BaseResponse<LoginBean>> loginByNumber(@Body RequestBody body);

    @POST("api/login/captcha")
    Observable<BaseResponse<LoginBean>> loginByCaptcha(@Body RequestBody body);

    @POST("api/login/user_num")
    Observable<BaseResponse<LoginBean>> loginByUserNum(@Body RequestBody body);

    @POST("api/login/wechat")
    Observable<BaseResponse<LoginBean>> loginByWechat(@Body RequestBody body);

    /**
     * page and limit are Strings here, whereas most lists take an int page. Both forms are written
     * as text, so page 1 becomes page=1 either way, but only a String can be left out by passing
     * null.
     */
    @GET("app/rotation/list")
    Observable<BaseResponse<List<AlbumDetailImgBean>>> listRotations(@Query("page") String page,
            @Query("limit") String limit);

    @GET("api/message/setting_status")
    Observable<BaseResponse<GetSettingMessageStateBean>> getMessageSettingStatus();

    /**
     * Like most POST methods here, its payload type is NoneResponse rather than a data bean,
     * unlike the writes typed Boolean, String or a bean.
     */
    @POST("api/message/setting")
    Observable<BaseResponse<NoneResponse>> saveMessageSetting(@Body RequestBody body);

    @GET("api/carousel/list")
    Observable<BaseResponse<List<RotationListBean>>> listCarousels();

    /**
     * memorialId is a primitive int, so it is always sent and cannot be omitted; 0 goes out as
     * memorialId=0.
     */
    @GET("api/memorial/info")
    Observable<BaseResponse<MemorialDetailInfoRespBean>> getMemorialInfo(@Query("memorialId") int memorialId);

    @POST("api/memorial/collect")
    Observable<BaseResponse<NoneResponse>> collectMemorial(@Body RequestBody body);

    /**
     * This shares its path with getUserInfoById. Because a null String query is dropped,
     * getUserInfo(id, null) sends exactly the request getUserInfoById(id) sends, and
     * getUserInfo(null, num) sends only userNum.
     */
    @GET("api/user/info")
    Observable<BaseResponse<UserInfoBean>> getUserInfo(@Query("userId") String userId,
            @Query("userNum") String userNum);

    @GET("api/user/info")
    Observable<BaseResponse<UserInfoBean>> getUserInfoById(@Query("userId") String userId);

    @POST("api/user/bind")
    Observable<BaseResponse<NoneResponse>> bindUser(@Body RequestBody body);

    /**
     * page is an int and is always sent, while a null limit leaves the limit key off the URL
     * entirely.
     */
    @GET("api/memorial/message/list")
    Observable<BaseResponse<MemorialMessageRespBean>> listMemorialMessages(@Query("memorialId") int memorialId,
            @Query("page") int page,
            @Query("limit") String limit);

    @POST("api/memorial/message/save")
    Observable<BaseResponse<NoneResponse>> saveMemorialMessage(@Body RequestBody body);

    @POST("api/memorial/message/remove")
    Observable<BaseResponse<NoneResponse>> removeMemorialMessage(@Body RequestBody body);

    @POST("api/friend/edit_name_note")
    Observable<BaseResponse<NoneResponse>> editFriendNote(@Body RequestBody body);

    @POST("api/memorial/save")
    Observable<BaseResponse<NoneResponse>> saveMemorial(@Body RequestBody body);

    @POST("api/memorial/edit")
    Observable<BaseResponse<NoneResponse>> editMemorial(@Body RequestBody body);

    @POST("api/family/save")
    Observable<BaseResponse<NoneResponse>> saveFamily(@Body RequestBody body);

    @POST("api/family/edit")
    Observable<BaseResponse<NoneResponse>> editFamily(@Body RequestBody body);

    @POST("api/resource/collect")
    Observable<BaseResponse<NoneResponse>> collectResource(@Body RequestBody body);

    /**
     * Retrofit writes query keys in parameter order. resType=1, page=2 and limit "20" produce
     * ?resType=1&page=2&limit=20.
     */
    @GET("api/resource/collect/list")
    Observable<BaseResponse<ResourceCollectResponseBean>> listResourceCollects(@Query("resType") int resType,
            @Query("page") int page,
            @Query("limit") String limit);

    @POST("api/memorial/admin/exit")
    Observable<BaseResponse<NoneResponse>> exitMemorialAdmin(@Body RequestBody body);

    @GET("api/gallery/content/list")
    Observable<BaseResponse<GalleryContentListRespBean>> listGalleryContents(@Query("galleryId") int galleryId,
            @Query("page") int page,
            @Query("limit") String limit);

    @POST("api/gallery/content/save")
    Observable<BaseResponse<NoneResponse>> saveGalleryContent(@Body RequestBody body);

    /**
     * Differs from saveGalleryContent only by path; whether the body holds one item or several
     * depends on how the caller encodes the RequestBody.
     */
    @POST("api/gallery/content/save_multi")
    Observable<BaseResponse<NoneResponse>> saveGalleryContents(@Body RequestBody body);

    @POST("api/gallery/content/remove")
    Observable<BaseResponse<NoneResponse>> removeGalleryContent(@Body RequestBody body);

    @POST("api/memorial/thanks")
    Observable<BaseResponse<NoneResponse>> thankMemorial(@Body RequestBody body);

    /**
     * Although it is an edit, it decodes a FamilyTreeListResp payload, unlike the other edit
     * calls, which are typed NoneResponse.
     */
    @POST("api/memorial/home/edit")
    Observable<BaseResponse<FamilyTreeListResp>> editMemorialHome(@Body RequestBody body);

    /**
     * Has no body and no parameters; Retrofit sends the POST with an empty request body, so the
     * request carries nothing from this method beyond the path.
     */
    @POST("api/user/sign")
    Observable<BaseResponse<UserSignBean>> signUser();

    @POST("api/family/remove")
    Observable<BaseResponse<NoneResponse>> removeFamily(@Body RequestBody body);

    @GET("api/user/sign/info")
    Observable<BaseResponse<UserSignInfoBean>> getSignInfo();

    @POST("api/gallery/save")
    Observable<BaseResponse<NoneResponse>> saveGallery(@Body RequestBody body);

    @POST("api/gallery/edit")
    Observable<BaseResponse<NoneResponse>> editGallery(@Body RequestBody body);

    @POST("api/calendar/delete")
    Observable<BaseResponse<NoneResponse>> deleteCalendar(@Body RequestBody body);

    @POST("api/user/edit")
    Observable<BaseResponse<NoneResponse>> editUser(@Body RequestBody body);

    @POST("api/user/edit_head")
    Observable<BaseResponse<NoneResponse>> editUserHead(@Body RequestBody body);

    @POST("api/user/update_jpush")
    Observable<BaseResponse<NoneResponse>> updateJpush(@Body RequestBody body);

    /**
     * Unlike the paged lists, it returns the whole result as a List in one call, with no page or
     * limit parameters.
     */
    @GET("api/friend/list")
    Observable<BaseResponse<List<ContactBean>>> listFriends();

    @POST("api/friend/delete")
    Observable<BaseResponse<NoneResponse>> deleteFriend(@Body RequestBody body);

    @GET("api/user/member/price/list")
    Observable<BaseResponse<List<VipPriceListBean>>> listMemberPrices(@Query("currencyType") int currencyType);

    /**
     * The payment calls decode different beans by method: this one and payWechatTopup decode
     * WXPayInfoBean, while payWechatGoods and the alipay calls decode PayInfoBean. Moving a caller
     * between them means handling a different bean.
     */
    @POST("api/pay/wechat/member")
    Observable<BaseResponse<WXPayInfoBean>> payWechatMember(@Body RequestBody body);

    @POST("api/pay/wechat/goods")
    Observable<BaseResponse<PayInfoBean>> payWechatGoods(@Body RequestBody body);

    @POST("api/memorial/candle")
    Observable<BaseResponse<NoneResponse>> saveMemorialCandle(@Body RequestBody body);

    @POST("api/family/prebuild/save")
    Observable<BaseResponse<NoneResponse>> savePrebuildFamily(@Body RequestBody body);

    /**
     * Sends the user under the key targetUserId. listFamilyShareInit at the end queries
     * api/family/prebuild/list with sourceUserId instead, so the two requests differ in both path
     * and key name.
     */
    @GET("api/family/prebuild/list_share")
    Observable<BaseResponse<List<FamilyShareListBean>>> listSharedPrebuildFamilies(@Query("targetUserId") String targetUserId);

    @POST("api/report/save")
    Observable<BaseResponse<NoneResponse>> saveReport(@Body RequestBody body);

    /**
     * Here type is a String and limit is an int, the reverse of most lists. A null type is left
     * off the URL, while page and limit are always sent.
     */
    @GET("api/report/list")
    Observable<BaseResponse<ReportListBean>> listReports(@Query("type") String type,
            @Query("page") int page,
            @Query("limit") int limit);

    @POST("api/reply/save")
    Observable<BaseResponse<NoneResponse>> saveReply(@Body RequestBody body);

    @POST("api/reply/remove")
    Observable<BaseResponse<NoneResponse>> removeReply(@Body RequestBody body);

    /**
     * commentId is a String, so a null id produces a request with no commentId key at all, not a
     * local error.
     */
    @GET("api/reply/list")
    Observable<BaseResponse<ArticleCommentReplyRespBean>> listReplies(@Query("commentId") String commentId,
            @Query("page") int page,
            @Query("limit") int limit);

    @GET("api/user/share/task/list")
    Observable<BaseResponse<ShareListBean>> listShareTasks(@Query("page") int page, @Query("limit") String limit);

    @POST("api/user/share/request")
    Observable<BaseResponse<ShareRequestResultBean>> requestShare(@Body RequestBody body);

    /**
     * Passing null for userId drops that key and leaves only page and limit in the query.
     */
    @GET("api/article/view/list")
    Observable<BaseResponse<HomeArticleBean>> listViewedArticles(@Query("page") int page,
            @Query("limit") String limit,
            @Query("userId") String userId);

    @GET("api/article/heirloom/list")
    Observable<BaseResponse<HomeArticleBean>> listHeirloomArticles(@Query("page") int page, @Query("limit") String limit);

    @GET("api/article/heirloom/search/list")
    Observable<BaseResponse<HomeArticleBean>> searchHeirloomArticles(@Query("page") int page, @Query("limit") String limit);

    @POST("api/article/heirloom/save")
    Observable<BaseResponse<Boolean>> saveHeirloomArticle(@Body RequestBody body);

    /**
     * content is dropped when null, so the same method can issue either a filtered request or one
     * carrying only page and limit.
     */
    @GET("api/user/list")
    Observable<BaseResponse<UserListBean>> listUsers(@Query("page") int page,
            @Query("limit") String limit,
            @Query("content") String content);

    @POST("api/friend/apply")
    Observable<BaseResponse<NoneResponse>> applyFriend(@Body RequestBody body);

    /**
     * Returns a bare List with no paging, like listFriends.
     */
    @GET("api/friend/apply/list")
    Observable<BaseResponse<List<NewFriendsRespBean>>> listFriendApplications();

    @POST("api/article/wish")
    Observable<BaseResponse<Boolean>> wishArticle(@Body RequestBody body);

    @POST("api/friend/reply")
    Observable<BaseResponse<NoneResponse>> replyFriend(@Body RequestBody body);

    @POST("api/friend/read")
    Observable<BaseResponse<NoneResponse>> markFriendRead(@Body RequestBody body);

    @GET("api/friend/unread_count")
    Observable<BaseResponse<FriendUnReadCountBean>> getFriendUnreadCount();

    /**
     * Shares its path with listMemorialArticle further down. This form sends only page and limit
     * as Strings, while that one takes page as an int and adds memorialId.
     */
    @GET("api/article/memorial/list")
    Observable<BaseResponse<HomeArticleBean>> listMemorialArticleSummaries(@Query("page") String page,
            @Query("limit") String limit);

    @POST("api/article/memorial/save")
    Observable<BaseResponse<Boolean>> saveMemorialArticle(@Body RequestBody body);

    @POST("api/user/pay_member")
    Observable<BaseResponse<NoneResponse>> payMember(@Body RequestBody body);

    @GET("api/gallery/child/list")
    Observable<BaseResponse<GalleryListRespBean>> listChildGalleries(@Query("parentId") int parentId,
            @Query("page") int page,
            @Query("limit") String limit);

    @POST("api/gallery/child/save")
    Observable<BaseResponse<NoneResponse>> saveChildGallery(@Body RequestBody body);

    @POST("api/gallery/child/edit")
    Observable<BaseResponse<NoneResponse>> editChildGallery(@Body RequestBody body);

    /**
     * Unlike the other removals, the id travels in the URL as the query key id, with no body:
     * removeChildGallery(7) posts to api/gallery/child/remove?id=7.
     */
    @POST("api/gallery/child/remove")
    Observable<BaseResponse<NoneResponse>> removeChildGallery(@Query("id") int id);

    /**
     * How the file is encoded is decided by the RequestBody the caller builds. This returns one
     * UploadFileRespBean, whereas uploadMultipleFiles returns a List of them.
     */
    @POST("api/oss/upload")
    Observable<BaseResponse<UploadFileRespBean>> uploadFile(@Body RequestBody body);

    @POST("api/oss/upload_multi")
    Observable<BaseResponse<List<UploadFileRespBean>>> uploadMultipleFiles(@Body RequestBody body);

    @POST("api/diy_gallery/save")
    Observable<BaseResponse<NoneResponse>> saveDiyGallery(@Body RequestBody body);

    /**
     * Both keys are Strings, so either one can be left off by passing null.
     */
    @GET("api/diy_gallery/info")
    Observable<BaseResponse<DynamicGalleryListItemBean>> getDiyGalleryInfo(@Query("galleryContentId") String galleryContentId,
            @Query("code") String code);

    @POST("api/gallery/remove")
    Observable<BaseResponse<NoneResponse>> removeGallery(@Body RequestBody body);

    @GET("api/currency/log/list")
    Observable<BaseResponse<WalletRecordListBean>> listCurrencyLogs(@Query("page") int page, @Query("limit") String limit);

    @POST("api/diy_gallery/remove")
    Observable<BaseResponse<NoneResponse>> removeDiyGallery(@Body RequestBody body);

    /**
     * A null userId drops that key, leaving only page and limit.
     */
    @GET("api/diy_gallery/list")
    Observable<BaseResponse<DynamicGalleryListRespBean>> listDiyGalleries(@Query("userId") String userId,
            @Query("page") int page,
            @Query("limit") String limit);

    @POST("api/memorial/gallery/save")
    Observable<BaseResponse<NoneResponse>> saveMemorialGallery(@Body RequestBody body);

    /**
     * Query order follows parameter order: page=1, limit "10", memorialId=5 and type=2 produce
     * ?page=1&limit=10&memorialId=5&type=2.
     */
    @GET("api/memorial/gallery/list")
    Observable<BaseResponse<MemorialHallVideoPhotoRespBean>> listMemorialGalleries(@Query("page") int page,
            @Query("limit") String limit,
            @Query("memorialId") int memorialId,
            @Query("type") int type);

    @POST("api/memorial/gallery/remove")
    Observable<BaseResponse<NoneResponse>> removeMemorialGallery(@Body RequestBody body);

    @GET("api/memorial/recommend/list")
    Observable<BaseResponse<FamilyMemorialHallRespBean>> listRecommendedMemorials(@Query("page") int page,
            @Query("limit") String limit);

    @GET("api/memorial/family/list")
    Observable<BaseResponse<FamilyMemorialHallRespBean>> listFamilyMemorials(@Query("page") int page,
            @Query("limit") String limit);

    @POST("api/memorial/gallery/sort")
    Observable<BaseResponse<NoneResponse>> sortMemorialGallery(@Body RequestBody body);

    @POST("api/reply/like")
    Observable<BaseResponse<NoneResponse>> likeReply(@Body RequestBody body);

    @POST("api/comment/save")
    Observable<BaseResponse<NoneResponse>> saveComment(@Body RequestBody body);

    @POST("api/comment/remove")
    Observable<BaseResponse<NoneResponse>> removeComment(@Body RequestBody body);

    @POST("api/comment/save_of_desire")
    Observable<BaseResponse<NoneResponse>> saveDesireComment(@Body RequestBody body);

    @POST("api/report/read")
    Observable<BaseResponse<NoneResponse>> markReportRead(@Body RequestBody body);

    /**
     * The outside and inside goods lists take identical parameters and differ only in path, so the
     * choice between them is made by which method is called. The theme lists further down work the
     * same way.
     */
    @GET("api/resource/memorial/goods/outside/list")
    Observable<BaseResponse<MemorialGoodsRespBean>> listOutsideMemorialGoods(@Query("tagsId") int tagsId,
            @Query("page") int page,
            @Query("limit") String limit,
            @Query("memorialId") int memorialId);

    @GET("api/resource/memorial/goods/inside/list")
    Observable<BaseResponse<MemorialGoodsRespBean>> listInsideMemorialGoods(@Query("tagsId") int tagsId,
            @Query("page") int page,
            @Query("limit") String limit,
            @Query("memorialId") int memorialId);

    /**
     * Uses the same path as listWishes. This form has no userId, and listWishes called with a null
     * userId produces an identical request.
     */
    @GET("api/desire/list")
    Observable<BaseResponse<WishLatterBean>> listWishPage(@Query("page") int page, @Query("limit") int limit);

    @POST("api/desire/save")
    Observable<BaseResponse<WishRandomBean>> saveWish(@Body RequestBody body);

    /**
     * removeWish and helpWish decode a String payload instead of the NoneResponse used by most
     * writes.
     */
    @POST("api/desire/remove")
    Observable<BaseResponse<String>> removeWish(@Body RequestBody body);

    @POST("api/desire/help")
    Observable<BaseResponse<String>> helpWish(@Body RequestBody body);

    @POST("api/desire/wish")
    Observable<BaseResponse<Boolean>> wishDesire(@Body RequestBody body);

    @GET("api/video")
    Observable<BaseResponse<GetVideoShowBean>> getVideo();

    @GET("api/desire/sentence")
    Observable<BaseResponse<WishRandomBean>> getWishSentence();

    @GET("api/gallery/list")
    Observable<BaseResponse<GalleryListRespBean>> listMyGallery(@Query("page") int page,
            @Query("limit") String limit);

    @POST("api/user/give_wish")
    Observable<BaseResponse<NoneResponse>> giveWish(@Body RequestBody body);

    @GET("api/desire/list")
    Observable<BaseResponse<WishLatterBean>> listWishes(@Query("page") int page,
            @Query("limit") int limit,
            @Query("userId") String userId);

    @GET("api/desire/info")
    Observable<BaseResponse<WishInfo>> getWishInfo(@Query("desireId") int desireId);

    /**
     * The hottest and latest comment lists take the same three parameters and differ only in path.
     */
    @GET("api/comment/hottest/list")
    Observable<BaseResponse<CommentRespListBean>> listHottestComments(@Query("articleId") String articleId,
            @Query("page") int page,
            @Query("limit") int limit);

    @GET("api/comment/latest/list")
    Observable<BaseResponse<CommentRespListBean>> listLatestComments(@Query("articleId") String articleId,
            @Query("page") int page,
            @Query("limit") int limit);

    /**
     * The id comes last here (page, limit, desireId), whereas the article comment lists put
     * articleId first. Because arguments bind by position, the order matters when switching
     * between them.
     */
    @GET("api/comment/latest/list_of_desire")
    Observable<BaseResponse<CommentRespListBean>> listLatestDesireComments(@Query("page") int page,
            @Query("limit") int limit,
            @Query("desireId") int desireId);

    @POST("api/comment/like")
    Observable<BaseResponse<NoneResponse>> likeComment(@Body RequestBody body);

    /**
     * Retrofit URL-encodes each query value, so search text with spaces or symbols is escaped
     * automatically. A null searchContent drops the key.
     */
    @GET("api/article/community/search/list")
    Observable<BaseResponse<HomeArticleBean>> searchCommunityArticles(@Query("page") int page,
            @Query("limit") String limit,
            @Query("searchContent") String searchContent);

    /**
     * Decodes HomeArticleCollectBean rather than the HomeArticleBean used by the other article
     * lists, and takes page as a String.
     */
    @GET("api/article/community/collect/list")
    Observable<BaseResponse<HomeArticleCollectBean>> listCommunityCollectArticles(@Query("page") String page,
            @Query("limit") String limit);

    @POST("api/article/collect")
    Observable<BaseResponse<Boolean>> collectArticle(@Body RequestBody body);

    @GET("api/calendar/list")
    Observable<BaseResponse<List<CalendarListItemBean>>> listCalendars();

    @POST("api/calendar/edit")
    Observable<BaseResponse<NoneResponse>> editCalendar(@Body RequestBody body);

    @POST("api/calendar/save")
    Observable<BaseResponse<NoneResponse>> saveCalendar(@Body RequestBody body);

    @POST("api/cemetery/apply_enter")
    Observable<BaseResponse<NoneResponse>> enterCemeteryApply(@Body RequestBody body);

    @GET("api/cemetery/apply_status")
    Observable<BaseResponse<SQCemteryBean>> getCemeteryApplyStatus();

    @POST("api/logout")
    Observable<BaseResponse<NoneResponse>> logout(@Body RequestBody body);

    /**
     * Every filter except limit is an int and is always present. site=1, grade=0, type=2,
     * tagsId=0, page=1 and limit "20" send all six keys, zeros included, so a filter cannot be
     * skipped by leaving its key out.
     */
    @GET("api/resource/list")
    Observable<BaseResponse<ResourceResponseBean>> listResources(@Query("site") int site,
            @Query("grade") int grade,
            @Query("type") int type,
            @Query("tagsId") int tagsId,
            @Query("page") int page,
            @Query("limit") String limit);

    @GET("api/resource/memorial/theme/outside/list")
    Observable<BaseResponse<MemorialThemeRespBean>> listOutsideMemorialThemes(@Query("grade") int grade,
            @Query("page") int page,
            @Query("limit") String limit);

    @GET("api/resource/memorial/theme/inside/list")
    Observable<BaseResponse<MemorialThemeRespBean>> listInsideMemorialThemes(@Query("grade") int grade,
            @Query("page") int page,
            @Query("limit") String limit);

    /**
     * searchContent is first here but last in the family and famous smoke lists. Because arguments
     * bind by position, switching between these methods means reordering the arguments.
     */
    @GET("api/memorial/smoke/list")
    Observable<BaseResponse<FamilyMemorialHallRespBean>> listSmokeMemorials(@Query("searchContent") String searchContent,
            @Query("page") int page,
            @Query("limit") String limit);

    @GET("api/memorial/smoke/family_list")
    Observable<BaseResponse<FamilyMemorialHallRespBean>> listFamilySmokeMemorials(@Query("page") int page,
            @Query("limit") String limit,
            @Query("searchContent") String searchContent);

    /**
     * famousType is an int and is always sent; searchContent, a String, is dropped when null.
     */
    @GET("api/memorial/smoke/famous_list")
    Observable<BaseResponse<FamilyMemorialHallRespBean>> listFamousSmokeMemorials(@Query("page") int page,
            @Query("limit") String limit,
            @Query("famousType") int famousType,
            @Query("searchContent") String searchContent);

    @GET("api/memorial/famous/list")
    Observable<BaseResponse<FamilyMemorialHallRespBean>> listFamousMemorials(@Query("page") int page,
            @Query("limit") String limit,
            @Query("famousType") int famousType);

    @GET("api/memorial/collect/list")
    Observable<BaseResponse<FamilyMemorialHallCollectRespBean>> listCollectedMemorials(@Query("page") int page,
            @Query("limit") String limit);

    @POST("api/memorial/remove")
    Observable<BaseResponse<NoneResponse>> removeMemorial(@Body RequestBody body);

    @GET("api/memorial/view/list")
    Observable<BaseResponse<FamilyMemorialHallRespBean>> listMemorialViews(@Query("userId") String userId,
            @Query("page") int page,
            @Query("limit") String limit);

    @GET("api/app/version")
    Observable<BaseResponse<AppVersionBean>> getAppVersion();

    @POST("api/report/appeal")
    Observable<BaseResponse<NoneResponse>> appealReport(@Body RequestBody body);

    @GET("api/report/unread_count")
    Observable<BaseResponse<ReportUnReadCountBean>> getReportUnreadCount();

    @GET("api/message/unread_count")
    Observable<BaseResponse<MessageUnReadCountBean>> getMessageUnreadCount();

    /**
     * The leading slash resolves this from the host root under /cy/, unlike
     * "api/message/unread_count" just above, which resolves under the base URL's path.
     */
    @POST("/cy/api/message/read_all")
    Observable<BaseResponse<NoneResponse>> readAllMessages(@Body RequestBody body);

    /**
     * site is an int and so always appears in the query, alongside page.
     */
    @GET("api/message/list")
    Observable<BaseResponse<MessageListBean>> listMessages(@Query("page") int page, @Query("limit") String limit, @Query("site") int site);

    /**
     * Also rooted at /cy/, and decodes a String payload rather than NoneResponse.
     */
    @POST("/cy/api/message/remove")
    Observable<BaseResponse<String>> removeMessage(@Body RequestBody body);

    /**
     * Here limit is an int and always sent, while a null cemeteryName drops that key.
     */
    @GET("api/cemetery/list")
    Observable<BaseResponse<CemeteryBean>> listCemeteries(@Query("cemeteryName") String cemeteryName,
            @Query("page") int page,
            @Query("limit") int limit);

    @GET("api/cemetery/info")
    Observable<BaseResponse<XSCemeteryBean>> getCemeteryInfo(@Query("cemeteryId") int cemeteryId);

    @GET("api/cemetery/memorial_list")
    Observable<BaseResponse<FamilyMemorialHallRespBean>> listCemeteryMemorials(@Query("cemeteryId") int cemeteryId,
            @Query("page") int page,
            @Query("limit") int limit);

    @GET("api/user/share/response/list")
    Observable<BaseResponse<ShareAppFriendListBean>> listShareResponses(@Query("page") int page,
            @Query("limit") String limit,
            @Query("type") int type);

    @POST("api/user/share/response")
    Observable<BaseResponse<NoneResponse>> respondShare(@Body RequestBody body);

    @POST("api/user/destroy")
    Observable<BaseResponse<NoneResponse>> destroyUser(@Body RequestBody body);

    /**
     * Posts with no body and no parameters, so the request differs from other calls only by its
     * path.
     */
    @POST("api/user/share/pay_member")
    Observable<BaseResponse<NoneResponse>> payMemberByShare();

    @GET("api/user/share/register_count")
    Observable<BaseResponse<UserShareRegisterCountBean>> getShareRegisterCount();

    @GET("api/memorial/give_analysis/list")
    Observable<BaseResponse<GivegiveAnalysisBean>> listGiveAnalysis(@Query("page") int page,
            @Query("limit") String limit,
            @Query("memorialId") int memorialId);

    /**
     * Uses the same parameter order as listSmokeMemorials: searchContent first, then page and
     * limit.
     */
    @GET("api/memorial/candle/list")
    Observable<BaseResponse<FamilyMemorialHallRespBean>> listFamilyMemorialHall(@Query("searchContent") String searchContent,
            @Query("page") int page,
            @Query("limit") String limit);

    @POST("api/pay/alipay/member")
    Observable<BaseResponse<PayInfoBean>> payAlipayMember(@Body RequestBody body);

    @POST("api/pay/alipay/topup")
    Observable<BaseResponse<PayInfoBean>> payAlipayTopup(@Body RequestBody body);

    @POST("api/pay/alipay/goods")
    Observable<BaseResponse<PayInfoBean>> payAlipayGoods(@Body RequestBody body);

    @POST("api/pay/wechat/topup")
    Observable<BaseResponse<WXPayInfoBean>> payWechatTopup(@Body RequestBody body);

    /**
     * The trade number is sent as a query value; a null outTradeNo would leave the key off the
     * URL.
     */
    @GET("api/pay/result")
    Observable<BaseResponse<PayResultBean>> getPayResult(@Query("outTradeNo") String outTradeNo);

    /**
     * memorialId and memorialSite are both ints and always sent, after page and limit.
     */
    @GET("api/memorial/give/list")
    Observable<BaseResponse<MemorialGiveListRespBean>> listMemorialGives(@Query("page") int page,
            @Query("limit") String limit, @Query("memorialId") int memorialId, @Query("memorialSite") int memorialSite);

    /**
     * This and getArticleInfos share a path but send different keys and decode different beans.
     * This one sends articleId and expects one HomeArticleItemBean; the other sends page and limit
     * and expects HomeArticleBean.
     */
    @GET("api/article/info")
    Observable<BaseResponse<HomeArticleItemBean>> getArticleDetail(@Query("articleId") String articleId);

    @GET("api/article/info")
    Observable<BaseResponse<HomeArticleBean>> getArticleInfos(@Query("page") String page,
            @Query("limit") String limit);

    @POST("api/article/like")
    Observable<BaseResponse<Boolean>> likeArticle(@Body RequestBody body);

    @POST("api/article/remove")
    Observable<BaseResponse<NoneResponse>> removeArticle(@Body RequestBody body);

    /**
     * Returns the full List of FamilyTreeListResp for userId in one call, with no paging.
     */
    @GET("api/family/list")
    Observable<BaseResponse<List<FamilyTreeListResp>>> listFamilys(@Query("userId") String userId);

    /**
     * The four community lists that follow take the same String page and limit and differ only in
     * path.
     */
    @GET("api/article/community/myself/list")
    Observable<BaseResponse<HomeArticleBean>> listArticleMySelf(@Query("page") String page,
            @Query("limit") String limit);

    @GET("api/article/community/latest/list")
    Observable<BaseResponse<HomeArticleBean>> listArticleLatest(@Query("page") String page,
            @Query("limit") String limit);

    @GET("api/article/community/hottest/list")
    Observable<BaseResponse<HomeArticleBean>> listArticleHottest(@Query("page") String page,
            @Query("limit") String limit);

    @GET("api/article/community/friend/list")
    Observable<BaseResponse<HomeArticleBean>> listArticleFriend(@Query("page") String page,
            @Query("limit") String limit);

    /**
     * The save and the two edit calls after it decode a Boolean payload, not NoneResponse.
     */
    @POST("api/article/community/save")
    Observable<BaseResponse<Boolean>> saveArticle(@Body RequestBody body);

    @POST("api/article/edit/myself")
    Observable<BaseResponse<Boolean>> editMyArticle(@Body RequestBody body);

    @POST("api/article/edit/share")
    Observable<BaseResponse<Boolean>> editShareArticle(@Body RequestBody body);

    /**
     * The outside and inside edits post the same kind of caller-built body and differ only in
     * path.
     */
    @POST("api/memorial/outside/edit")
    Observable<BaseResponse<NoneResponse>> editOutSidePerson(@Body RequestBody body);

    @POST("api/memorial/inside/edit")
    Observable<BaseResponse<NoneResponse>> editInSidePerson(@Body RequestBody body);

    @POST("api/article/share")
    Observable<BaseResponse<Boolean>> shareArticle(@Body RequestBody body);

    @GET("api/article/memorial/list")
    Observable<BaseResponse<HomeArticleBean>> listMemorialArticle(@Query("memorialId") int memorialId,
            @Query("page") int page,
            @Query("limit") String limit);

    /**
     * Rooted at /cy/ by the leading slash and takes no parameters, so it always issues the same
     * request.
     */
    @GET("/cy/api/broadcast/list")
    Observable<BaseResponse<HomeSystemMessageBean>> getBroadcast();

    /**
     * Paged like the other lists, but it decodes a single FamilyTreeListResp rather than a list
     * bean.
     */
    @GET("api/memorial/visitor/list")
    Observable<BaseResponse<FamilyTreeListResp>> listMemorialVisitor(@Query("memorialId") int memorialId,
            @Query("page") int page,
            @Query("limit") String limit);

    @GET("api/family/detail/list")
    Observable<BaseResponse<List<FamilyDetailListRespBean>>> listFamilyDetail(@Query("userId") String userId);

    @GET("api/memorial/give/rank")
    Observable<BaseResponse<MemorialGiveRankRespBean>> listMemorialGiveRank(@Query("page") int page,
            @Query("limit") String limit,
            @Query("memorialId") int memorialId);

    /**
     * Both ids are ints and always sent; goodsId=3 with memorialId=5 produces
     * ?memorialId=5&goodsId=3.
     */
    @GET("api/memorial/goods/light_list")
    Observable<BaseResponse<LongLightItemWrapper>> getMemorialLightGoods(@Query("memorialId") int memorialId,
            @Query("goodsId") int goodsId);

    @GET("api/memorial/goods/light_count")
    Observable<BaseResponse<LongLightCountInfo>> getLightCountInfo(@Query("memorialId") int memorialId);

    @GET("api/memorial/goods/free_count")
    Observable<BaseResponse<MemorialGoodsFreeCountBean>> getGoodsFreeCount(@Query("memorialId") int memorialId);

    /**
     * The paid use decodes NoneResponse, while buyFreeGoods below decodes a GoodsBean payload.
     */
    @POST("api/memorial/goods/buy")
    Observable<BaseResponse<NoneResponse>> btnUseGoods(@Body RequestBody body);

    @POST("api/memorial/goods/buy_free")
    Observable<BaseResponse<GoodsBean>> buyFreeGoods(@Body RequestBody body);

    /**
     * Returns a List of MemorialGoodsResp for one memorialId and memorialSite pair, both always
     * sent.
     */
    @GET("api/memorial/goods/list")
    Observable<BaseResponse<List<MemorialGoodsResp>>> listFyTree(@Query("memorialId") int memorialId,
            @Query("memorialSite") int memorialSite);

    @POST("api/family/member/save")
    Observable<BaseResponse<NoneResponse>> saveFamilyMember(@Body RequestBody body);

    @POST("api/family/member/remove")
    Observable<BaseResponse<NoneResponse>> removeFamilyTree(@Body RequestBody body);

    @POST("api/family/member/edit")
    Observable<BaseResponse<NoneResponse>> editFamilyTree(@Body RequestBody body);

    /**
     * familyId is a String, so a null id sends the request with no familyId key.
     */
    @GET("api/family/member/list")
    Observable<BaseResponse<List<FamilyMemberListResp>>> listFamilyTree(@Query("familyId") String familyId);

    /**
     * This and ShareFamilyTree both post to api/family/share/save. This one puts userId in the
     * query string with no body and decodes FamilyTreeListResp; the other posts a caller-built
     * body and decodes NoneResponse.
     */
    @POST("api/family/share/save")
    Observable<BaseResponse<FamilyTreeListResp>> shareFamily(@Query("userId") String userId);

    @GET("api/family/share/list")
    Observable<BaseResponse<FamilyTreeListResp>> listFamilySh(@Query("userId") String userId);

    @POST("api/family/share/save")
    Observable<BaseResponse<NoneResponse>> ShareFamilyTree(@Body RequestBody body);

    @GET("api/family/prebuild/list")
    Observable<BaseResponse<List<FamilyShareListBean>>> listFamilyShareInit(@Query("sourceUserId") String userId);

}
