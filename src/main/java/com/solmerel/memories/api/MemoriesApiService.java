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

import io.reactivex.z;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MemoriesApiService {

    @GET("api/business_config")
    z<BaseResponse<BusinessConfigBean>> getBusinessConfig();

    @GET("api/service_status")
    z<BaseResponse<ServiceStatusBean>> getServiceStatus();

    @GET("api/sms/captcha.jpg")
    z<BaseResponse<LogCacheBean>> getCaptchaImage(@Query("uuid") String uuid);

    /**
     * uuid, number and captcha are all Strings, so the compiler cannot catch a swapped order at a
     * call site. Each value goes out under the key of its position.
     */
    @GET("api/sms/login_captcha")
    z<BaseResponse<LogCacheBean>> getLoginCaptchaSms(@Query("uuid") String uuid,
            @Query("number") String number,
            @Query("captcha") String captcha);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and discard whatever
     * path the base URL carries. The /cy/ prefix is therefore written out here rather than
     * inherited, and changing the base URL's path does not move this call.
     */
    @GET("/cy/api/sms/bind_captcha")
    z<BaseResponse<LogCacheBean>> getBindCaptchaSms(@Query("uuid") String uuid,
            @Query("number") String number,
            @Query("captcha") String captcha);

    @POST("api/login/number")
    z<BaseResponse<LoginBean>> loginByNumber(@Body RequestBody body);

    @POST("api/login/captcha")
    z<BaseResponse<LoginBean>> loginByCaptcha(@Body RequestBody body);

    @POST("api/login/user_num")
    z<BaseResponse<LoginBean>> loginByUserNum(@Body RequestBody body);

    @POST("api/login/wechat")
    z<BaseResponse<LoginBean>> loginByWechat(@Body RequestBody body);

    /**
     * page and limit are Strings here, unlike most paged calls. A null for either leaves that key
     * out entirely instead of sending a value.
     */
    @GET("app/rotation/list")
    z<BaseResponse<List<AlbumDetailImgBean>>> listRotations(@Query("page") String page,
            @Query("limit") String limit);

    @GET("api/message/setting_status")
    z<BaseResponse<GetSettingMessageStateBean>> getMessageSettingStatus();

    @POST("api/message/setting")
    z<BaseResponse<NoneResponse>> saveMessageSetting(@Body RequestBody body);

    @GET("api/carousel/list")
    z<BaseResponse<List<RotationListBean>>> listCarousels();

    @GET("api/memorial/info")
    z<BaseResponse<MemorialDetailInfoRespBean>> getMemorialInfo(@Query("memorialId") int memorialId);

    @POST("api/memorial/collect")
    z<BaseResponse<NoneResponse>> collectMemorial(@Body RequestBody body);

    /**
     * Shares api/user/info with getUserInfoById. Passing null for userNum omits that key, so the
     * request becomes identical to getUserInfoById. If both arguments are null, no query is sent
     * at all.
     */
    @GET("api/user/info")
    z<BaseResponse<UserInfoBean>> getUserInfo(@Query("userId") String userId,
            @Query("userNum") String userNum);

    /**
     * Same path as getUserInfo, sending only userId.
     */
    @GET("api/user/info")
    z<BaseResponse<UserInfoBean>> getUserInfoById(@Query("userId") String userId);

    @POST("api/user/bind")
    z<BaseResponse<NoneResponse>> bindUser(@Body RequestBody body);

    @GET("api/memorial/message/list")
    z<BaseResponse<MemorialMessageRespBean>> listMemorialMessages(@Query("memorialId") int memorialId,
            @Query("page") int page,
            @Query("limit") String limit);

    @POST("api/memorial/message/save")
    z<BaseResponse<NoneResponse>> saveMemorialMessage(@Body RequestBody body);

    @POST("api/memorial/message/remove")
    z<BaseResponse<NoneResponse>> removeMemorialMessage(@Body RequestBody body);

    @POST("api/friend/edit_name_note")
    z<BaseResponse<NoneResponse>> editFriendNote(@Body RequestBody body);

    @POST("api/memorial/save")
    z<BaseResponse<NoneResponse>> saveMemorial(@Body RequestBody body);

    @POST("api/memorial/edit")
    z<BaseResponse<NoneResponse>> editMemorial(@Body RequestBody body);

    @POST("api/family/save")
    z<BaseResponse<NoneResponse>> saveFamily(@Body RequestBody body);

    @POST("api/family/edit")
    z<BaseResponse<NoneResponse>> editFamily(@Body RequestBody body);

    @POST("api/resource/collect")
    z<BaseResponse<NoneResponse>> collectResource(@Body RequestBody body);

    @GET("api/resource/collect/list")
    z<BaseResponse<ResourceCollectResponseBean>> listResourceCollects(@Query("resType") int resType,
            @Query("page") int page,
            @Query("limit") String limit);

    @POST("api/memorial/admin/exit")
    z<BaseResponse<NoneResponse>> exitMemorialAdmin(@Body RequestBody body);

    @GET("api/gallery/content/list")
    z<BaseResponse<GalleryContentListRespBean>> listGalleryContents(@Query("galleryId") int galleryId,
            @Query("page") int page,
            @Query("limit") String limit);

    @POST("api/gallery/content/save")
    z<BaseResponse<NoneResponse>> saveGalleryContent(@Body RequestBody body);

    @POST("api/gallery/content/save_multi")
    z<BaseResponse<NoneResponse>> saveGalleryContents(@Body RequestBody body);

    @POST("api/gallery/content/remove")
    z<BaseResponse<NoneResponse>> removeGalleryContent(@Body RequestBody body);

    @POST("api/memorial/thanks")
    z<BaseResponse<NoneResponse>> thankMemorial(@Body RequestBody body);

    @POST("api/memorial/home/edit")
    z<BaseResponse<FamilyTreeListResp>> editMemorialHome(@Body RequestBody body);

    /**
     * Takes no arguments, so this is an empty-bodied POST.
     */
    @POST("api/user/sign")
    z<BaseResponse<UserSignBean>> signUser();

    @POST("api/family/remove")
    z<BaseResponse<NoneResponse>> removeFamily(@Body RequestBody body);

    @GET("api/user/sign/info")
    z<BaseResponse<UserSignInfoBean>> getSignInfo();

    @POST("api/gallery/save")
    z<BaseResponse<NoneResponse>> saveGallery(@Body RequestBody body);

    @POST("api/gallery/edit")
    z<BaseResponse<NoneResponse>> editGallery(@Body RequestBody body);

    @POST("api/calendar/delete")
    z<BaseResponse<NoneResponse>> deleteCalendar(@Body RequestBody body);

    @POST("api/user/edit")
    z<BaseResponse<NoneResponse>> editUser(@Body RequestBody body);

    @POST("api/user/edit_head")
    z<BaseResponse<NoneResponse>> editUserHead(@Body RequestBody body);

    @POST("api/user/update_jpush")
    z<BaseResponse<NoneResponse>> updateJpush(@Body RequestBody body);

    @GET("api/friend/list")
    z<BaseResponse<List<ContactBean>>> listFriends();

    @POST("api/friend/delete")
    z<BaseResponse<NoneResponse>> deleteFriend(@Body RequestBody body);

    @GET("api/user/member/price/list")
    z<BaseResponse<List<VipPriceListBean>>> listMemberPrices(@Query("currencyType") int currencyType);

    @POST("api/pay/wechat/member")
    z<BaseResponse<WXPayInfoBean>> payWechatMember(@Body RequestBody body);

    @POST("api/pay/wechat/goods")
    z<BaseResponse<PayInfoBean>> payWechatGoods(@Body RequestBody body);

    @POST("api/memorial/candle")
    z<BaseResponse<NoneResponse>> saveMemorialCandle(@Body RequestBody body);

    @POST("api/family/prebuild/save")
    z<BaseResponse<NoneResponse>> savePrebuildFamily(@Body RequestBody body);

    /**
     * Sends targetUserId. listFamilyShareInit reads the plain prebuild list keyed by sourceUserId.
     */
    @GET("api/family/prebuild/list_share")
    z<BaseResponse<List<FamilyShareListBean>>> listSharedPrebuildFamilies(@Query("targetUserId") String targetUserId);

    @POST("api/report/save")
    z<BaseResponse<NoneResponse>> saveReport(@Body RequestBody body);

    /**
     * limit is an int here, so it cannot be omitted. Passing 0 sends limit=0.
     */
    @GET("api/report/list")
    z<BaseResponse<ReportListBean>> listReports(@Query("type") String type,
            @Query("page") int page,
            @Query("limit") int limit);

    @POST("api/reply/save")
    z<BaseResponse<NoneResponse>> saveReply(@Body RequestBody body);

    @POST("api/reply/remove")
    z<BaseResponse<NoneResponse>> removeReply(@Body RequestBody body);

    @GET("api/reply/list")
    z<BaseResponse<ArticleCommentReplyRespBean>> listReplies(@Query("commentId") String commentId,
            @Query("page") int page,
            @Query("limit") int limit);

    @GET("api/user/share/task/list")
    z<BaseResponse<ShareListBean>> listShareTasks(@Query("page") int page, @Query("limit") String limit);

    @POST("api/user/share/request")
    z<BaseResponse<ShareRequestResultBean>> requestShare(@Body RequestBody body);

    /**
     * limit and userId are adjacent Strings, so the compiler does not catch a swapped order.
     */
    @GET("api/article/view/list")
    z<BaseResponse<HomeArticleBean>> listViewedArticles(@Query("page") int page,
            @Query("limit") String limit,
            @Query("userId") String userId);

    @GET("api/article/heirloom/list")
    z<BaseResponse<HomeArticleBean>> listHeirloomArticles(@Query("page") int page, @Query("limit") String limit);

    @GET("api/article/heirloom/search/list")
    z<BaseResponse<HomeArticleBean>> searchHeirloomArticles(@Query("page") int page, @Query("limit") String limit);

    @POST("api/article/heirloom/save")
    z<BaseResponse<Boolean>> saveHeirloomArticle(@Body RequestBody body);

    /**
     * limit and content are adjacent Strings, so swapping them compiles. A null content omits the
     * key.
     */
    @GET("api/user/list")
    z<BaseResponse<UserListBean>> listUsers(@Query("page") int page,
            @Query("limit") String limit,
            @Query("content") String content);

    @POST("api/friend/apply")
    z<BaseResponse<NoneResponse>> applyFriend(@Body RequestBody body);

    @GET("api/friend/apply/list")
    z<BaseResponse<List<NewFriendsRespBean>>> listFriendApplications();

    @POST("api/article/wish")
    z<BaseResponse<Boolean>> wishArticle(@Body RequestBody body);

    @POST("api/friend/reply")
    z<BaseResponse<NoneResponse>> replyFriend(@Body RequestBody body);

    @POST("api/friend/read")
    z<BaseResponse<NoneResponse>> markFriendRead(@Body RequestBody body);

    @GET("api/friend/unread_count")
    z<BaseResponse<FriendUnReadCountBean>> getFriendUnreadCount();

    /**
     * Same path as listMemorialArticle, but memorialId is not sent and page is a String, so a null
     * page is dropped from the URL.
     */
    @GET("api/article/memorial/list")
    z<BaseResponse<HomeArticleBean>> listMemorialArticleSummaries(@Query("page") String page,
            @Query("limit") String limit);

    @POST("api/article/memorial/save")
    z<BaseResponse<Boolean>> saveMemorialArticle(@Body RequestBody body);

    @POST("api/user/pay_member")
    z<BaseResponse<NoneResponse>> payMember(@Body RequestBody body);

    @GET("api/gallery/child/list")
    z<BaseResponse<GalleryListRespBean>> listChildGalleries(@Query("parentId") int parentId,
            @Query("page") int page,
            @Query("limit") String limit);

    @POST("api/gallery/child/save")
    z<BaseResponse<NoneResponse>> saveChildGallery(@Body RequestBody body);

    @POST("api/gallery/child/edit")
    z<BaseResponse<NoneResponse>> editChildGallery(@Body RequestBody body);

    @POST("api/gallery/child/remove")
    z<BaseResponse<NoneResponse>> removeChildGallery(@Query("id") int id);

    @POST("api/oss/upload")
    z<BaseResponse<UploadFileRespBean>> uploadFile(@Body RequestBody body);

    @POST("api/oss/upload_multi")
    z<BaseResponse<List<UploadFileRespBean>>> uploadMultipleFiles(@Body RequestBody body);

    @POST("api/diy_gallery/save")
    z<BaseResponse<NoneResponse>> saveDiyGallery(@Body RequestBody body);

    /**
     * Both keys are Strings. Whichever argument is null is left out of the URL.
     */
    @GET("api/diy_gallery/info")
    z<BaseResponse<DynamicGalleryListItemBean>> getDiyGalleryInfo(@Query("galleryContentId") String galleryContentId,
            @Query("code") String code);

    @POST("api/gallery/remove")
    z<BaseResponse<NoneResponse>> removeGallery(@Body RequestBody body);

    @GET("api/currency/log/list")
    z<BaseResponse<WalletRecordListBean>> listCurrencyLogs(@Query("page") int page, @Query("limit") String limit);

    @POST("api/diy_gallery/remove")
    z<BaseResponse<NoneResponse>> removeDiyGallery(@Body RequestBody body);

    /**
     * userId is a String and is dropped from the URL when null. page is always sent.
     */
    @GET("api/diy_gallery/list")
    z<BaseResponse<DynamicGalleryListRespBean>> listDiyGalleries(@Query("userId") String userId,
            @Query("page") int page,
            @Query("limit") String limit);

    @POST("api/memorial/gallery/save")
    z<BaseResponse<NoneResponse>> saveMemorialGallery(@Body RequestBody body);

    /**
     * memorialId and type are adjacent ints, so swapping them still compiles. Both are always
     * sent, 0 included.
     */
    @GET("api/memorial/gallery/list")
    z<BaseResponse<MemorialHallVideoPhotoRespBean>> listMemorialGalleries(@Query("page") int page,
            @Query("limit") String limit,
            @Query("memorialId") int memorialId,
            @Query("type") int type);

    @POST("api/memorial/gallery/remove")
    z<BaseResponse<NoneResponse>> removeMemorialGallery(@Body RequestBody body);

    @GET("api/memorial/recommend/list")
    z<BaseResponse<FamilyMemorialHallRespBean>> listRecommendedMemorials(@Query("page") int page,
            @Query("limit") String limit);

    @GET("api/memorial/family/list")
    z<BaseResponse<FamilyMemorialHallRespBean>> listFamilyMemorials(@Query("page") int page,
            @Query("limit") String limit);

    @POST("api/memorial/gallery/sort")
    z<BaseResponse<NoneResponse>> sortMemorialGallery(@Body RequestBody body);

    @POST("api/reply/like")
    z<BaseResponse<NoneResponse>> likeReply(@Body RequestBody body);

    @POST("api/comment/save")
    z<BaseResponse<NoneResponse>> saveComment(@Body RequestBody body);

    @POST("api/comment/remove")
    z<BaseResponse<NoneResponse>> removeComment(@Body RequestBody body);

    @POST("api/comment/save_of_desire")
    z<BaseResponse<NoneResponse>> saveDesireComment(@Body RequestBody body);

    @POST("api/report/read")
    z<BaseResponse<NoneResponse>> markReportRead(@Body RequestBody body);

    /**
     * tagsId and memorialId are ints and are always sent. The inside-list call below takes the
     * same parameters in the same order.
     */
    @GET("api/resource/memorial/goods/outside/list")
    z<BaseResponse<MemorialGoodsRespBean>> listOutsideMemorialGoods(@Query("tagsId") int tagsId,
            @Query("page") int page,
            @Query("limit") String limit,
            @Query("memorialId") int memorialId);

    @GET("api/resource/memorial/goods/inside/list")
    z<BaseResponse<MemorialGoodsRespBean>> listInsideMemorialGoods(@Query("tagsId") int tagsId,
            @Query("page") int page,
            @Query("limit") String limit,
            @Query("memorialId") int memorialId);

    /**
     * Same path as listWishes, without userId. Calling listWishes with a null userId produces
     * exactly this request.
     */
    @GET("api/desire/list")
    z<BaseResponse<WishLatterBean>> listWishPage(@Query("page") int page, @Query("limit") int limit);

    @POST("api/desire/save")
    z<BaseResponse<WishRandomBean>> saveWish(@Body RequestBody body);

    @POST("api/desire/remove")
    z<BaseResponse<String>> removeWish(@Body RequestBody body);

    @POST("api/desire/help")
    z<BaseResponse<String>> helpWish(@Body RequestBody body);

    @POST("api/desire/wish")
    z<BaseResponse<Boolean>> wishDesire(@Body RequestBody body);

    @GET("api/video")
    z<BaseResponse<GetVideoShowBean>> getVideo();

    @GET("api/desire/sentence")
    z<BaseResponse<WishRandomBean>> getWishSentence();

    @GET("api/gallery/list")
    z<BaseResponse<GalleryListRespBean>> listMyGallery(@Query("page") int page,
            @Query("limit") String limit);

    @POST("api/user/give_wish")
    z<BaseResponse<NoneResponse>> giveWish(@Body RequestBody body);

    /**
     * A null userId is omitted from the URL, which makes this the same request as listWishPage.
     * Both page and limit are int, so both are always sent.
     */
    @GET("api/desire/list")
    z<BaseResponse<WishLatterBean>> listWishes(@Query("page") int page,
            @Query("limit") int limit,
            @Query("userId") String userId);

    @GET("api/desire/info")
    z<BaseResponse<WishInfo>> getWishInfo(@Query("desireId") int desireId);

    @GET("api/comment/hottest/list")
    z<BaseResponse<CommentRespListBean>> listHottestComments(@Query("articleId") String articleId,
            @Query("page") int page,
            @Query("limit") int limit);

    @GET("api/comment/latest/list")
    z<BaseResponse<CommentRespListBean>> listLatestComments(@Query("articleId") String articleId,
            @Query("page") int page,
            @Query("limit") int limit);

    /**
     * All three are ints and all are always sent. desireId follows page and limit, so a reordered
     * call still compiles.
     */
    @GET("api/comment/latest/list_of_desire")
    z<BaseResponse<CommentRespListBean>> listLatestDesireComments(@Query("page") int page,
            @Query("limit") int limit,
            @Query("desireId") int desireId);

    @POST("api/comment/like")
    z<BaseResponse<NoneResponse>> likeComment(@Body RequestBody body);

    @GET("api/article/community/search/list")
    z<BaseResponse<HomeArticleBean>> searchCommunityArticles(@Query("page") int page,
            @Query("limit") String limit,
            @Query("searchContent") String searchContent);

    @GET("api/article/community/collect/list")
    z<BaseResponse<HomeArticleCollectBean>> listCommunityCollectArticles(@Query("page") String page,
            @Query("limit") String limit);

    @POST("api/article/collect")
    z<BaseResponse<Boolean>> collectArticle(@Body RequestBody body);

    @GET("api/calendar/list")
    z<BaseResponse<List<CalendarListItemBean>>> listCalendars();

    @POST("api/calendar/edit")
    z<BaseResponse<NoneResponse>> editCalendar(@Body RequestBody body);

    @POST("api/calendar/save")
    z<BaseResponse<NoneResponse>> saveCalendar(@Body RequestBody body);

    @POST("api/cemetery/apply_enter")
    z<BaseResponse<NoneResponse>> enterCemeteryApply(@Body RequestBody body);

    @GET("api/cemetery/apply_status")
    z<BaseResponse<SQCemteryBean>> getCemeteryApplyStatus();

    @POST("api/logout")
    z<BaseResponse<NoneResponse>> logout(@Body RequestBody body);

    /**
     * site, grade, type, tagsId and page are five ints in a row. Every one is always sent, and any
     * two can be swapped without a compile error. Only limit, a String, can be left out by passing
     * null.
     */
    @GET("api/resource/list")
    z<BaseResponse<ResourceResponseBean>> listResources(@Query("site") int site,
            @Query("grade") int grade,
            @Query("type") int type,
            @Query("tagsId") int tagsId,
            @Query("page") int page,
            @Query("limit") String limit);

    @GET("api/resource/memorial/theme/outside/list")
    z<BaseResponse<MemorialThemeRespBean>> listOutsideMemorialThemes(@Query("grade") int grade,
            @Query("page") int page,
            @Query("limit") String limit);

    @GET("api/resource/memorial/theme/inside/list")
    z<BaseResponse<MemorialThemeRespBean>> listInsideMemorialThemes(@Query("grade") int grade,
            @Query("page") int page,
            @Query("limit") String limit);

    /**
     * Parameter order differs from listFamilySmokeMemorials, which takes page first and
     * searchContent last. searchContent and limit are both Strings, so a call written for one
     * method still compiles against the other but sends values under the wrong keys.
     */
    @GET("api/memorial/smoke/list")
    z<BaseResponse<FamilyMemorialHallRespBean>> listSmokeMemorials(@Query("searchContent") String searchContent,
            @Query("page") int page,
            @Query("limit") String limit);

    /**
     * limit and searchContent are adjacent Strings, so swapping them compiles silently. A null
     * searchContent leaves the key out.
     */
    @GET("api/memorial/smoke/family_list")
    z<BaseResponse<FamilyMemorialHallRespBean>> listFamilySmokeMemorials(@Query("page") int page,
            @Query("limit") String limit,
            @Query("searchContent") String searchContent);

    /**
     * famousType is an int and is always sent. searchContent is omitted when null.
     */
    @GET("api/memorial/smoke/famous_list")
    z<BaseResponse<FamilyMemorialHallRespBean>> listFamousSmokeMemorials(@Query("page") int page,
            @Query("limit") String limit,
            @Query("famousType") int famousType,
            @Query("searchContent") String searchContent);

    @GET("api/memorial/famous/list")
    z<BaseResponse<FamilyMemorialHallRespBean>> listFamousMemorials(@Query("page") int page,
            @Query("limit") String limit,
            @Query("famousType") int famousType);

    @GET("api/memorial/collect/list")
    z<BaseResponse<FamilyMemorialHallCollectRespBean>> listCollectedMemorials(@Query("page") int page,
            @Query("limit") String limit);

    @POST("api/memorial/remove")
    z<BaseResponse<NoneResponse>> removeMemorial(@Body RequestBody body);

    /**
     * userId is a String and is dropped from the URL when null. page is always sent.
     */
    @GET("api/memorial/view/list")
    z<BaseResponse<FamilyMemorialHallRespBean>> listMemorialViews(@Query("userId") String userId,
            @Query("page") int page,
            @Query("limit") String limit);

    @GET("api/app/version")
    z<BaseResponse<AppVersionBean>> getAppVersion();

    @POST("api/report/appeal")
    z<BaseResponse<NoneResponse>> appealReport(@Body RequestBody body);

    @GET("api/report/unread_count")
    z<BaseResponse<ReportUnReadCountBean>> getReportUnreadCount();

    @GET("api/message/unread_count")
    z<BaseResponse<MessageUnReadCountBean>> getMessageUnreadCount();

    /**
     * Resolved from the host root like getBindCaptchaSms: the /cy/ prefix is fixed here, not taken
     * from the base URL.
     */
    @POST("/cy/api/message/read_all")
    z<BaseResponse<NoneResponse>> readAllMessages(@Body RequestBody body);

    /**
     * site is an int and is always sent. limit is a String and dropped when null.
     */
    @GET("api/message/list")
    z<BaseResponse<MessageListBean>> listMessages(@Query("page") int page, @Query("limit") String limit, @Query("site") int site);

    /**
     * Resolved from the host root like getBindCaptchaSms: the /cy/ prefix is fixed here, not taken
     * from the base URL.
     */
    @POST("/cy/api/message/remove")
    z<BaseResponse<String>> removeMessage(@Body RequestBody body);

    /**
     * page and limit are ints and always sent. A null cemeteryName drops that key.
     */
    @GET("api/cemetery/list")
    z<BaseResponse<CemeteryBean>> listCemeteries(@Query("cemeteryName") String cemeteryName,
            @Query("page") int page,
            @Query("limit") int limit);

    @GET("api/cemetery/info")
    z<BaseResponse<XSCemeteryBean>> getCemeteryInfo(@Query("cemeteryId") int cemeteryId);

    @GET("api/cemetery/memorial_list")
    z<BaseResponse<FamilyMemorialHallRespBean>> listCemeteryMemorials(@Query("cemeteryId") int cemeteryId,
            @Query("page") int page,
            @Query("limit") int limit);

    /**
     * type is an int and is always sent, so 0 appears as type=0.
     */
    @GET("api/user/share/response/list")
    z<BaseResponse<ShareAppFriendListBean>> listShareResponses(@Query("page") int page,
            @Query("limit") String limit,
            @Query("type") int type);

    @POST("api/user/share/response")
    z<BaseResponse<NoneResponse>> respondShare(@Body RequestBody body);

    @POST("api/user/destroy")
    z<BaseResponse<NoneResponse>> destroyUser(@Body RequestBody body);

    /**
     * Takes no arguments, so this is an empty-bodied POST.
     */
    @POST("api/user/share/pay_member")
    z<BaseResponse<NoneResponse>> payMemberByShare();

    @GET("api/user/share/register_count")
    z<BaseResponse<UserShareRegisterCountBean>> getShareRegisterCount();

    /**
     * memorialId is an int and always sent. limit is a String and dropped when null.
     */
    @GET("api/memorial/give_analysis/list")
    z<BaseResponse<GivegiveAnalysisBean>> listGiveAnalysis(@Query("page") int page,
            @Query("limit") String limit,
            @Query("memorialId") int memorialId);

    @GET("api/memorial/candle/list")
    z<BaseResponse<FamilyMemorialHallRespBean>> listFamilyMemorialHall(@Query("searchContent") String searchContent,
            @Query("page") int page,
            @Query("limit") String limit);

    @POST("api/pay/alipay/member")
    z<BaseResponse<PayInfoBean>> payAlipayMember(@Body RequestBody body);

    @POST("api/pay/alipay/topup")
    z<BaseResponse<PayInfoBean>> payAlipayTopup(@Body RequestBody body);

    @POST("api/pay/alipay/goods")
    z<BaseResponse<PayInfoBean>> payAlipayGoods(@Body RequestBody body);

    @POST("api/pay/wechat/topup")
    z<BaseResponse<WXPayInfoBean>> payWechatTopup(@Body RequestBody body);

    /**
     * A null outTradeNo leaves the URL with no query at all.
     */
    @GET("api/pay/result")
    z<BaseResponse<PayResultBean>> getPayResult(@Query("outTradeNo") String outTradeNo);

    /**
     * memorialId and memorialSite are adjacent ints. Both are always sent, so a site of 0 still
     * appears as memorialSite=0.
     */
    @GET("api/memorial/give/list")
    z<BaseResponse<MemorialGiveListRespBean>> listMemorialGives(@Query("page") int page,
            @Query("limit") String limit, @Query("memorialId") int memorialId, @Query("memorialSite") int memorialSite);

    /**
     * api/article/info also backs getArticleInfos, which sends page and limit and expects a
     * HomeArticleBean. This variant sends only articleId and expects a single HomeArticleItemBean.
     */
    @GET("api/article/info")
    z<BaseResponse<HomeArticleItemBean>> getArticleDetail(@Query("articleId") String articleId);

    /**
     * Same path as getArticleDetail, without articleId. page and limit are Strings here. For
     * example, "1" and "10" encode as page=1&limit=10, the same text the int 1 would produce. A
     * null leaves that key out.
     */
    @GET("api/article/info")
    z<BaseResponse<HomeArticleBean>> getArticleInfos(@Query("page") String page,
            @Query("limit") String limit);

    @POST("api/article/like")
    z<BaseResponse<Boolean>> likeArticle(@Body RequestBody body);

    @POST("api/article/remove")
    z<BaseResponse<NoneResponse>> removeArticle(@Body RequestBody body);

    @GET("api/family/list")
    z<BaseResponse<List<FamilyTreeListResp>>> listFamilys(@Query("userId") String userId);

    @GET("api/article/community/myself/list")
    z<BaseResponse<HomeArticleBean>> listArticleMySelf(@Query("page") String page,
            @Query("limit") String limit);

    @GET("api/article/community/latest/list")
    z<BaseResponse<HomeArticleBean>> listArticleLatest(@Query("page") String page,
            @Query("limit") String limit);

    @GET("api/article/community/hottest/list")
    z<BaseResponse<HomeArticleBean>> listArticleHottest(@Query("page") String page,
            @Query("limit") String limit);

    @GET("api/article/community/friend/list")
    z<BaseResponse<HomeArticleBean>> listArticleFriend(@Query("page") String page,
            @Query("limit") String limit);

    @POST("api/article/community/save")
    z<BaseResponse<Boolean>> saveArticle(@Body RequestBody body);

    @POST("api/article/edit/myself")
    z<BaseResponse<Boolean>> editMyArticle(@Body RequestBody body);

    @POST("api/article/edit/share")
    z<BaseResponse<Boolean>> editShareArticle(@Body RequestBody body);

    @POST("api/memorial/outside/edit")
    z<BaseResponse<NoneResponse>> editOutSidePerson(@Body RequestBody body);

    @POST("api/memorial/inside/edit")
    z<BaseResponse<NoneResponse>> editInSidePerson(@Body RequestBody body);

    @POST("api/article/share")
    z<BaseResponse<Boolean>> shareArticle(@Body RequestBody body);

    /**
     * memorialId is an int, so it is always sent, including 0.
     */
    @GET("api/article/memorial/list")
    z<BaseResponse<HomeArticleBean>> listMemorialArticle(@Query("memorialId") int memorialId,
            @Query("page") int page,
            @Query("limit") String limit);

    /**
     * Resolved from the host root like getBindCaptchaSms: the /cy/ prefix is fixed here, not taken
     * from the base URL.
     */
    @GET("/cy/api/broadcast/list")
    z<BaseResponse<HomeSystemMessageBean>> getBroadcast();

    /**
     * The declared response is FamilyTreeListResp, the same bean editMemorialHome returns, not a
     * list type.
     */
    @GET("api/memorial/visitor/list")
    z<BaseResponse<FamilyTreeListResp>> listMemorialVisitor(@Query("memorialId") int memorialId,
            @Query("page") int page,
            @Query("limit") String limit);

    @GET("api/family/detail/list")
    z<BaseResponse<List<FamilyDetailListRespBean>>> listFamilyDetail(@Query("userId") String userId);

    /**
     * Same parameters and order as listGiveAnalysis. memorialId is always sent.
     */
    @GET("api/memorial/give/rank")
    z<BaseResponse<MemorialGiveRankRespBean>> listMemorialGiveRank(@Query("page") int page,
            @Query("limit") String limit,
            @Query("memorialId") int memorialId);

    /**
     * Both ids are ints and always sent, 0 included.
     */
    @GET("api/memorial/goods/light_list")
    z<BaseResponse<LongLightItemWrapper>> getMemorialLightGoods(@Query("memorialId") int memorialId,
            @Query("goodsId") int goodsId);

    @GET("api/memorial/goods/light_count")
    z<BaseResponse<LongLightCountInfo>> getLightCountInfo(@Query("memorialId") int memorialId);

    @GET("api/memorial/goods/free_count")
    z<BaseResponse<MemorialGoodsFreeCountBean>> getGoodsFreeCount(@Query("memorialId") int memorialId);

    @POST("api/memorial/goods/buy")
    z<BaseResponse<NoneResponse>> btnUseGoods(@Body RequestBody body);

    @POST("api/memorial/goods/buy_free")
    z<BaseResponse<GoodsBean>> buyFreeGoods(@Body RequestBody body);

    /**
     * memorialSite is always sent, as in listMemorialGives.
     */
    @GET("api/memorial/goods/list")
    z<BaseResponse<List<MemorialGoodsResp>>> listFyTree(@Query("memorialId") int memorialId,
            @Query("memorialSite") int memorialSite);

    @POST("api/family/member/save")
    z<BaseResponse<NoneResponse>> saveFamilyMember(@Body RequestBody body);

    @POST("api/family/member/remove")
    z<BaseResponse<NoneResponse>> removeFamilyTree(@Body RequestBody body);

    @POST("api/family/member/edit")
    z<BaseResponse<NoneResponse>> editFamilyTree(@Body RequestBody body);

    @GET("api/family/member/list")
    z<BaseResponse<List<FamilyMemberListResp>>> listFamilyTree(@Query("familyId") String familyId);

    /**
     * Same path as ShareFamilyTree, but the user id goes in the query string and no body is sent.
     * The declared response is FamilyTreeListResp, whereas ShareFamilyTree expects NoneResponse
     * for the same path.
     */
    @POST("api/family/share/save")
    z<BaseResponse<FamilyTreeListResp>> shareFamily(@Query("userId") String userId);

    @GET("api/family/share/list")
    z<BaseResponse<FamilyTreeListResp>> listFamilySh(@Query("userId") String userId);

    /**
     * Same path as shareFamily. Here the caller supplies the whole body and no query key is added.
     */
    @POST("api/family/share/save")
    z<BaseResponse<NoneResponse>> ShareFamilyTree(@Body RequestBody body);

    /**
     * The Java parameter is named userId, but the key sent is sourceUserId, taken from the
     * annotation. listSharedPrebuildFamilies sends targetUserId to a neighbouring path instead.
     */
    @GET("api/family/prebuild/list")
    z<BaseResponse<List<FamilyShareListBean>>> listFamilyShareInit(@Query("sourceUserId") String userId);

}
