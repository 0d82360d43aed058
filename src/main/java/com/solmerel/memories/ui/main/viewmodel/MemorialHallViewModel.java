/*
 * Serves as the screen-side model for a memorial hall: each public method starts one network
 * request and hands the answer to the UI through a MutableLiveData field or, for visitors, a bound
 * list. Requests go through models for memorials, uploads, payments, user info, config, gallery,
 * cemeteries and families, each chained with the same scheduler and exception transformers from
 * RxUtils. Public fields such as memorialId, pageIndex, familyPage, articlePage, messagePage,
 * searchType and adminIds are shared inputs, so callers set them before calling the methods that
 * read them. Several methods post to the same LiveData, so observers of those fields cannot tell
 * which request produced a value.
 */
package com.solmerel.memories.ui.main.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.solmerel.memories.R;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.bean.CemeteryBean;
import com.solmerel.memories.bean.FamilyDetailListRespBean;
import com.solmerel.memories.bean.FamilyMemorialHallCollectRespBean;
import com.solmerel.memories.bean.FamilyMemorialHallItemBean;
import com.solmerel.memories.bean.FamilyMemorialHallRespBean;
import com.solmerel.memories.bean.GalleryContentAddBean;
import com.solmerel.memories.bean.GetVideoShowBean;
import com.solmerel.memories.bean.GivegiveAnalysisBean;
import com.solmerel.memories.bean.Goods;
import com.solmerel.memories.bean.GoodsBean;
import com.solmerel.memories.bean.HomeArticleBean;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.bean.Item;
import com.solmerel.memories.bean.LongLightCountInfo;
import com.solmerel.memories.bean.LongLightItem;
import com.solmerel.memories.bean.LongLightItemWrapper;
import com.solmerel.memories.bean.MemorialDetailInfoRespBean;
import com.solmerel.memories.bean.MemorialGiveListRespBean;
import com.solmerel.memories.bean.MemorialGiveRankRespBean;
import com.solmerel.memories.bean.MemorialGoodsFreeCountBean;
import com.solmerel.memories.bean.MemorialGoodsResp;
import com.solmerel.memories.bean.MemorialGoodsRespBean;
import com.solmerel.memories.bean.MemorialHallCreateSubBean;
import com.solmerel.memories.bean.MemorialHallVideoPhotoRespBean;
import com.solmerel.memories.bean.MemorialMessageItemBean;
import com.solmerel.memories.bean.MemorialMessageRespBean;
import com.solmerel.memories.bean.MemorialThemeRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.PayInfoBean;
import com.solmerel.memories.bean.PayResultBean;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.WXPayInfoBean;
import com.solmerel.memories.ui.main.model.CemeteryModel;
import com.solmerel.memories.ui.main.model.ConfigModel;
import com.solmerel.memories.ui.main.model.FamilyModel;
import com.solmerel.memories.ui.main.model.GalleryModel;
import com.solmerel.memories.ui.main.model.MemorialModel;
import com.solmerel.memories.ui.main.model.PayModel;
import com.solmerel.memories.ui.main.model.UserInfoModel;
import com.solmerel.memories.ui.main.model.WishModel;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.utils.ResponseObserver;
import com.solmerel.mvvmlib.http.BaseResponse;
import com.solmerel.mvvmlib.utils.RxUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.tencent.qcloud.tim.uikit.base.IBaseMessageSender;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Every request method has the same shape: build the call on a model, apply
 * RxUtils.schedulersTransformer and RxUtils.exceptionTransformer, pass this view model to
 * doOnSubscribe, and subscribe with a ResponseObserver that overrides only onSuccess. Failed
 * requests therefore change nothing on this object; any error reporting happens inside
 * ResponseObserver or the transformers. Results are published with postValue in all but one
 * method, so observers receive them asynchronously.
 */
public class MemorialHallViewModel extends BaseViewModel {

    /**
     * The main model behind most requests here, covering halls, themes, goods, messages, articles,
     * visitor analysis and lamp lighting.
     */
    private MemorialModel api;
    /**
     * Used only by uploadFileByPath and uploadFile; no other method touches it.
     */
    private WishModel uploskadModel;

    /**
     * Defaults to 1 and is read by loadMemorialGoodsPage, both theme loaders,
     * loadFamilyHallDetail, reportFamilyHall, loadFollowedFamilyHall, loadFamilyHallCollect,
     * loadFamilyHallBySort, loadGivingAnalysis and loadMemorialGoods. Methods that declare their
     * own memorialId parameter shadow this field and ignore it, so setting it has no effect on
     * them.
     */
    public int memorialId = 1;
    /**
     * Read only by loadFamilyHallByCode; loadLongLightItems takes its own pageIndex parameter,
     * which hides this field. No method here advances it, so the caller moves pages.
     */
    public int pageIndex = 1;
    /**
     * Page number sent by loadFamilyMemorialHall; like the other page counters it starts at 1 and
     * is never changed inside this class.
     */
    public int familyPage = 1;
    /**
     * Page number for loadHomeArticles; for example articlePage = 2 and loadHomeArticles(10)
     * request getHomeArticlesByMemorial(10, 2).
     */
    public int articlePage = 1;
    /**
     * Page number for loadMemorialMessages, passed after the page size in the same way as
     * articlePage.
     */
    public int messagePage = 1;
    /**
     * Sent along with the search text by searchFamilyHall; it keeps its value between searches
     * until the caller changes it.
     */
    public int searchType = 1;
    /**
     * Built directly in the constructor with the same Application, so it exists as soon as this
     * view model does and needs no separate setup.
     */
    public UserWalletViewModel walletViewModel;
    /**
     * Used only by loadVideoShow.
     */
    private final ConfigModel videoModel;
    private UserInfoModel userInfoModel;
    private PayModel payModel;
    private GalleryModel galleryModel;
    private CemeteryModel cemeteryModel;
    /**
     * User id strings checked by loadGivingAnalysis to give a visitor role 2; null means no
     * visitor gets that role, and the field must be set before that request returns to take
     * effect.
     */
    public String[] adminIds;

    // 留言板相关
    public final OnItemBind<MemorialMessageItemBean> messageItemBinding = new OnItemBind<MemorialMessageItemBean>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, MemorialMessageItemBean item) {
            // Every message row uses the same layout and receives only the item itself, with no
            // extra bindings.
            itemBinding.set(3, R.layout.item_message_board);
        }
    };
    public ObservableArrayList itemList = new ObservableArrayList();

    // 来访记录相关
    public final OnItemBind<Item> visitorItemBinding = new OnItemBind<Item>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Item item) {
            // Besides the item, each visitor row gets this view model and its own list position as
            // extras, which gives the row both the object and the index that thankVisitor works
            // with.
            itemBinding.set(3, R.layout.item_visitor_record)
                    .bindExtra(16, MemorialHallViewModel.this)
                    .bindExtra(13, position);
        }
    };
    /**
     * Within this class loadGivingAnalysis is the only writer, replacing the whole content on each
     * success; thankVisitor reads entries by index, so its position argument refers to the list as
     * it stands at that moment.
     */
    public ObservableArrayList<Item> visitors = new ObservableArrayList<>();

    // 物品清单相关
    public final OnItemBind<Goods> goodsItemBinding = new OnItemBind<Goods>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Goods item) {
            // Goods rows get only the item, like message rows, using the visitor-record item
            // layout.
            itemBinding.set(3, R.layout.item_item_visitor_record);
        }
    };
    public ObservableField<Boolean> flagObs = new ObservableField<>(false);

    // API结果相关LiveData
    public MutableLiveData<NoneResponse> noneResultData;
    /**
     * Filled by both loadFamilyHallDetail and loadFamilyHallBySort; whichever response arrives
     * last wins.
     */
    public MutableLiveData<FamilyMemorialHallRespBean> familyHallData;
    /**
     * Filled by both reportFamilyHall and loadFollowedFamilyHall.
     */
    public MutableLiveData<FamilyMemorialHallRespBean> familyHallGroupData;
    public MutableLiveData<FamilyMemorialHallRespBean> familyHallSearchData;
    public MutableLiveData<FamilyMemorialHallRespBean> familyHallListData;
    /**
     * Posted by both loadMemorialTheme (outside themes) and loadMemorialThemes (inside themes), so
     * the last one to finish decides what observers see.
     */
    public MutableLiveData<MemorialThemeRespBean> memorialThemeData;
    public MutableLiveData<MemorialDetailInfoRespBean> memorialDetailData;
    public MutableLiveData<MemorialHallVideoPhotoRespBean> videoPhotoData;
    public MutableLiveData<HomeArticleBean> homeArticleData;
    public MutableLiveData<MemorialMessageRespBean> memorialMessageData;
    public MutableLiveData<FamilyMemorialHallRespBean> familyHallRecordData;
    public MutableLiveData<MemorialGoodsRespBean> memorialGoodsData;
    public MutableLiveData<MemorialGoodsRespBean> memorialGoodsPageData;
    public MutableLiveData<List<MemorialGoodsResp>> memorialGoodsListData;
    /**
     * Receives results of both upload methods; the caller cannot tell from the value which method
     * produced it.
     */
    public MutableLiveData<UploadFileRespBean> uploadFileData;
    public MutableLiveData<List<FamilyDetailListRespBean>> familyDetailListData;
    public MutableLiveData<FamilyMemorialHallCollectRespBean> familyHallCollectData;
    public MutableLiveData<UserInfoBean> userInfoData;
    public MutableLiveData<WXPayInfoBean> wxPayInfoData;
    public MutableLiveData<MemorialGiveListRespBean> memorialGiveListData;
    public MutableLiveData<PayResultBean> payResultData;
    /**
     * Posted by loadPayInfo, createPayOrder and createPayOrderV2 alike.
     */
    public MutableLiveData<PayInfoBean> payInfoData;
    public MutableLiveData<NoneResponse> deleteResultData;
    public MutableLiveData<MemorialGiveRankRespBean> memorialGiveRankData;
    /**
     * Like itemDeletedData and thanksSentData, this is only ever posted true, so it works as a
     * success signal rather than a state.
     */
    public MutableLiveData<Boolean> articleDeletedData;
    public MutableLiveData<Boolean> itemDeletedData;
    public MutableLiveData<MemorialGoodsFreeCountBean> goodsFreeCountData;
    public MutableLiveData<Boolean> thanksSentData;
    public MutableLiveData<GetVideoShowBean> videoShowData;
    public MutableLiveData<NoneResponse> likeResultData;
    public MutableLiveData<LongLightCountInfo> longLightCountData;
    public MutableLiveData<List<LongLightItem>> longLightListData;
    public MutableLiveData<List<CemeteryBean.ListBean>> cemeteryListData;

    /**
     * Field initializers, including familyDetailModel further down, run before this body, so every
     * model exists before any request method can be called.
     */
    public MemorialHallViewModel(@NonNull Application application) {
        super(application);
        api = new MemorialModel();
        uploskadModel = new WishModel();
        walletViewModel = new UserWalletViewModel(application);
        videoModel = new ConfigModel();
        userInfoModel = new UserInfoModel();
        payModel = new PayModel();
        galleryModel = new GalleryModel();
        cemeteryModel = new CemeteryModel();

        // All LiveData start empty, so an observer added right after construction receives nothing
        // until the first matching response arrives.
        this.noneResultData = new MutableLiveData<>();
        this.familyHallData = new MutableLiveData<>();
        this.familyHallGroupData = new MutableLiveData<>();
        this.familyHallSearchData = new MutableLiveData<>();
        this.familyHallListData = new MutableLiveData<>();
        this.memorialThemeData = new MutableLiveData<>();
        this.memorialDetailData = new MutableLiveData<>();
        this.videoPhotoData = new MutableLiveData<>();
        this.homeArticleData = new MutableLiveData<>();
        this.memorialMessageData = new MutableLiveData<>();
        this.familyHallRecordData = new MutableLiveData<>();
        this.memorialGoodsData = new MutableLiveData<>();
        this.memorialGoodsPageData = new MutableLiveData<>();
        this.memorialGoodsListData = new MutableLiveData<>();
        this.uploadFileData = new MutableLiveData<>();
        this.familyDetailListData = new MutableLiveData<>();
        this.familyHallCollectData = new MutableLiveData<>();
        this.userInfoData = new MutableLiveData<>();
        this.wxPayInfoData = new MutableLiveData<>();
        this.memorialGiveListData = new MutableLiveData<>();
        this.payResultData = new MutableLiveData<>();
        this.payInfoData = new MutableLiveData<>();
        this.deleteResultData = new MutableLiveData<>();
        this.memorialGiveRankData = new MutableLiveData<>();
        this.articleDeletedData = new MutableLiveData<>();
        this.itemDeletedData = new MutableLiveData<>();
        this.goodsFreeCountData = new MutableLiveData<>();
        this.thanksSentData = new MutableLiveData<>();
        this.videoShowData = new MutableLiveData<>();
        this.likeResultData = new MutableLiveData<>();
        this.longLightCountData = new MutableLiveData<>();
        this.longLightListData = new MutableLiveData<>();
        this.cemeteryListData = new MutableLiveData<>();
    }

    /**
     * 分页加载供品
     */
    public void loadMemorialGoodsPage(int type, int state) {
        // Uses the memorialId field, not a parameter; the result goes to memorialGoodsPageData,
        // separate from memorialGoodsData filled by loadMemorialGoods.
        api.getMemorialGoodsPage(type, memorialId, state)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<MemorialGoodsRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemorialGoodsRespBean> response) {
                        memorialGoodsPageData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 加载纪念馆主题
     */
    public void loadMemorialTheme() {
        // Asks for outside themes with a fixed first argument of 3 and the memorialId field;
        // loadMemorialThemes does the same for inside themes into the same LiveData.
        api.getOutsideThemes(3, memorialId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<MemorialThemeRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemorialThemeRespBean> response) {
                        memorialThemeData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 追忆视频相册
     */
    public void loadMemorialVideoPhotos(int type, int index) {
        // Both arguments go straight to the model; this method does not read any of the page
        // fields.
        api.getMemorialVideoPhotos(type, index)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<MemorialHallVideoPhotoRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemorialHallVideoPhotoRespBean> response) {
                        videoPhotoData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 查询支付结果
     */
    public void queryPayResult(String orderSn) {
        // Looks up the order by its order number and publishes the model's answer unchanged;
        // repeated polling is left to the caller.
        payModel.queryPayResult(orderSn)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<PayResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PayResultBean> response) {
                        payResultData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 加载家族纪念馆
     */
    public void loadFamilyMemorialHall(String keyword) {
        // Combines the familyPage field with the keyword; a caller loading the next page must
        // raise familyPage first, e.g. familyPage = 3 with "Li" requests page 3 of that filter.
        api.filterFamilyMemorialHalls(familyPage, keyword)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<FamilyMemorialHallRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FamilyMemorialHallRespBean> response) {
                        familyHallListData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo(String userId) {
        // The user id is passed through as given; nothing here checks it for null or empty.
        userInfoModel.getUserInfo(userId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfoBean> response) {
                        userInfoData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 获取视频展示信息
     */
    public void loadVideoShow() {
        // Needs no inputs and is not tied to memorialId.
        videoModel.getVideoShow()
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<GetVideoShowBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GetVideoShowBean> response) {
                        videoShowData.postValue(response.getResult());
                    }
                });
    }

    public void loadGoodsRecord(int memorialId, int type) {
        // The caller passes (memorialId, type) but the model receives them in the order (type,
        // memorialId).
        api.getGoodsByType(type, memorialId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<GoodsBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GoodsBean> response) {

                    }
                });
    }

    /**
     * 删除家族馆条目
     */
    public void deleteFamilyHallItem(List<FamilyMemorialHallItemBean> list, FamilyMemorialHallItemBean bean) {
        // Calls removeMemorial with the bean's id and, on success, updates the caller's list
        // itself, so the caller should not remove the entry again.
        api.removeMemorial(bean.id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        // List.remove(Object) drops the first element equal to the bean; if the
                        // list no longer holds an equal element, it stays unchanged and the
                        // success flag is still posted.
                        list.remove(bean);
                        itemDeletedData.postValue(true);
                    }
                });
    }

    /**
     * 保存纪念馆设置
     */
    public void saveMemorialSetting(int types, int memorialId, int showRate, boolean able) {
        // Sends the four values through api.buyGoods and reports success on noneResultData like
        // the other write calls.
        api.buyGoods(types, memorialId, showRate, able)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        noneResultData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 创建纪念馆
     */
    public void createMemorial(MemorialHallCreateSubBean bean) {
        // The whole create payload is the caller's bean; this method adds nothing to it.
        api.createMemorialHall(bean)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        noneResultData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 删除纪念馆
     */
    public void deleteMemorialItem(List<FamilyMemorialHallItemBean> list, FamilyMemorialHallItemBean bean) {
        // Differs from deleteFamilyHallItem: it calls cancelMemorial, shows a toast, and reports
        // on noneResultData instead of itemDeletedData.
        api.cancelMemorial(bean.id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        // Removing from the caller's list before posting lets an observer of
                        // noneResultData already see the shortened list.
                        list.remove(bean);
                        ToastUtil.toastShortMessage("删除成功");
                        noneResultData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 更新纪念馆设置
     */
    public void updateMemorial(MemorialHallCreateSubBean bean) {
        // Same flow as createMemorial but calls updateMemorialHall, so the bean must identify an
        // existing hall.
        api.updateMemorialHall(bean)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        noneResultData.postValue(response.getResult());
                    }
                });
    }


    /**
     * 加载家族纪念馆详情
     */
    public void loadFamilyHallDetail() {
        // Reads the memorialId field; the answer shares familyHallData with loadFamilyHallBySort.
        api.getFamilyMemorialHalls(memorialId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<FamilyMemorialHallRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FamilyMemorialHallRespBean> response) {
                        familyHallData.postValue(response.getResult());
                    }
                });
    }


    /**
     * 删除相册内容
     */
    public void deleteGalleryContent(int contentId) {
        // Only the content id is sent; the memorial it belongs to is not part of this call.
        galleryModel.deleteGalleryContent(contentId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        noneResultData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 添加纪念馆的照片、视频或影片 (/api/memorial/gallery/save)
     */
    public void addGalleryContent(GalleryContentAddBean bean) {
        // Goes through galleryModel.updateGalleryContent, so adding and updating share one model
        // call.
        galleryModel.updateGalleryContent(bean)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        noneResultData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 查询供品免费数量
     */
    public void loadFreeGoodsCount(int memorialId) {
        // Uses its own memorialId parameter rather than the field.
        api.getMemorialGoodsFreeCount(memorialId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<MemorialGoodsFreeCountBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemorialGoodsFreeCountBean> response) {
                        goodsFreeCountData.postValue(response.getResult());
                    }
                });
    }

    /**
     * Sends the memorialId field and the reason text through getFamilyMemorialHallsByTag and posts
     * the answer into familyHallGroupData, the same channel loadFollowedFamilyHall uses.
     */
    public void reportFamilyHall(String reason) {
        api.getFamilyMemorialHallsByTag(memorialId, reason)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<FamilyMemorialHallRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FamilyMemorialHallRespBean> response) {
                        familyHallGroupData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 加载已关注的家族纪念馆
     */
    public void loadFollowedFamilyHall() {
        // Uses the memorialId field; its result replaces whatever reportFamilyHall last posted to
        // familyHallGroupData.
        api.getFamilyMemorialHallPage(memorialId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<FamilyMemorialHallRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FamilyMemorialHallRespBean> response) {
                        familyHallGroupData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 修改纪念馆设置
     */
    public void updateMemorialVisibility(int memorialId, int status) {
        // Passes its own memorialId and status to setInsideTheme and reports through
        // noneResultData.
        api.setInsideTheme(memorialId, status)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        noneResultData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 举报纪念馆
     */
    public void reportMemorial(String reason) {
        // Sends only the reason text, through deleteReply; no memorial id is included by this
        // method.
        api.deleteReply(reason)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        noneResultData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 赠送供品
     */
    public void sendGift(int id, String code) {
        // Sends the id and code through postMemorialComment.
        api.postMemorialComment(id, code)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        // Posts true rather than the response body, so observers receive no data
                        // from the server here.
                        thanksSentData.postValue(true);
                    }
                });
    }

    /**
     * 修改纪念馆状态
     */
    public void updateMemorialStatus(int types, int status) {
        // Passes types and status to setOutsideTheme; no memorial id from this class is included.
        api.setOutsideTheme(types, status)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        noneResultData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 搜索家族
     */
    public void searchFamilyHall(String searchCon) {
        // Reads searchType at call time, so changing it after the call does not affect a request
        // already sent.
        api.getFamilyMemorialHallsByUser(searchCon, searchType)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<FamilyMemorialHallRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FamilyMemorialHallRespBean> response) {
                        familyHallRecordData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 获取支付信息
     */
    public void loadPayInfo(int toWho) {
        // The second argument is fixed at 1; only the recipient varies between calls.
        payModel.createRechargePayInfo(toWho, 1)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<PayInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PayInfoBean> response) {
                        payInfoData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 获取微信支付信息
     */
    public void loadWxPayInfo(int memorialId) {
        // The memorialId parameter shadows the field; the second argument is fixed at 1, as in
        // loadPayInfo.
        payModel.createWechatRechargePay(memorialId, 1)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<WXPayInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<WXPayInfoBean> response) {
                        wxPayInfoData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 上传文件
     */
    public void uploadFileByPath(String filePath) {
        // Uploads from a path string; unlike uploadFile, it never deletes anything afterwards.
        uploskadModel.uploadFileByPath(filePath)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UploadFileRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UploadFileRespBean> response) {
                        uploadFileData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 上传File文件
     */
    public void uploadFile(File file) {
        // The file object is captured by the callback so it can be removed after upload.
        uploskadModel.uploadFile(file)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UploadFileRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<UploadFileRespBean> response) {
                        uploadFileData.postValue(response.getResult());
                        // Deleting runs only after a successful upload, so on failure the local
                        // file stays; after success the caller must not rely on the file still
                        // existing.
                        file.delete();
                    }
                });
    }

    /**
     * 向来祭拜我亲人的人表示衷心的感谢
     */
    public void thankVisitor(int id, int pos) {
        // Checks the stored thanks flag of the visitor at pos before any request; pos must be a
        // valid index into visitors, or get throws.
        if (visitors.get(pos).getThanksStatus()) {
            ToastUtils2.showMessage("已谢");
            return;
        }
        // Records the thanks with the server first; the chat message is sent only after that
        // request succeeds.
        api.submitGiveAnalysis(id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        // pos is read again here when the response arrives, so if visitors was
                        // reloaded in the meantime the message goes to whichever visitor now sits
                        // at that index.
                        ChatInfo info = new ChatInfo();
                        info.setType(1);
                        info.setId(visitors.get(pos).getUserNum());
                        info.setChatName(visitors.get(pos).getUserName());

                        // The thanks text is fixed; callers cannot change the wording.
                        MessageInfo msgInfo = MessageInfoUtil.buildTextMessage("感谢你来祭拜我的亲人，谢谢！");

                        // 获取会话管理实例
                        C2CChatManagerKit kit = C2CChatManagerKit.getInstance();
                        // The chat info must be set on the kit before it is registered as the
                        // sender, since the sender is the same kit and works with the chat it
                        // currently holds.
                        kit.setCurrentChatInfo(info);
                        TUIKitListenerManager.getInstance().setMessageSender(kit);
                        IBaseMessageSender sender = TUIKitListenerManager.getInstance().getMessageSender();
                        // With no sender registered no message is sent, but the row is still
                        // marked thanked below.
                        if (sender != null) {
                            // Only a successful send shows the confirmation toast; the error
                            // callback does nothing.
                            sender.sendMessage(msgInfo, null, info.getId(), false, false, new IUIKitCallBack(){

                                @Override
                                public void onSuccess(Object data) {
                                    ToastUtils2.showMessage("您的谢意已发送给对方");
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {

                                }
                            });
                        }
                        // Sets the observable used by the row, which shows the row as thanked;
                        // this runs whether or not the chat message was sent.
                        visitors.get(pos).getThanksStatusObs().set(true);
                    }
                });
    }

    /**
     * 删除文章
     */
    public void deleteArticle(List<HomeArticleItemBean> list, HomeArticleItemBean bean) {
        // Same pattern as the other list deletions: server delete by id, then removal from the
        // caller's list, a toast, and a true flag.
        api.deleteMemorialArticle(bean.id)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        list.remove(bean);
                        ToastUtils2.showMessage("文章删除成功");
                        articleDeletedData.postValue(true);
                    }
                });
    }

    public void updateLikeStatus(int memorialId, int status) {
        // Passes memorialId and status through api.moveGalleryResource and posts the response to
        // likeResultData, which no other method writes.
        api.moveGalleryResource(memorialId, status)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        likeResultData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 创建支付订单
     */
    public void createPayOrder(int type, int payType, int type2, int toWho) {
        // Posts to the same payInfoData as loadPayInfo, so an observer that started more than one
        // of these cannot tell which order it received.
        payModel.createPayOrder(type, payType, type2, toWho)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<PayInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PayInfoBean> response) {
                        payInfoData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 创建支付订单
     */
    public void createPayOrderV2(int type, int payType, int type2, int toWho) {
        // Takes the same four arguments as createPayOrder but calls createGoodsPayOrder.
        payModel.createGoodsPayOrder(type, payType, type2, toWho)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<PayInfoBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<PayInfoBean> response) {
                        payInfoData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 点亮长明灯
     */
    public void toggleLight(int memorialId, int status) {
        // The status is also captured for the success toast, so the message reflects the requested
        // state, not a value from the response.
        api.updateCandleStatus(memorialId, status)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        // Only 1 counts as lighting; any other value, such as 0 or 2, shows the
                        // cancel message.
                        if (status == 1) {
                            ToastUtils2.showTip("点亮成功");
                        } else {
                            ToastUtils2.showTip("取消点亮");
                        }
                        noneResultData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 关注/取消关注
     */
    public void toggleFollow(int memorialId, int status) {
        // Works like toggleLight but calls updateCollectStatus.
        api.updateCollectStatus(memorialId, status)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<NoneResponse>>() {
                    @Override
                    public void onSuccess(BaseResponse<NoneResponse> response) {
                        // As in toggleLight, status 1 shows the follow message and every other
                        // value the unfollow message.
                        if (status == 1) {
                            ToastUtils2.showTip("关注成功");
                        } else {
                            ToastUtils2.showTip("取消关注");
                        }
                        noneResultData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 按唯一码加载纪念馆
     */
    public void loadFamilyHallByCode(String uniqueCode) {
        // Uses the pageIndex field for paging together with the code and reports into
        // familyHallSearchData, which no other method posts to.
        api.getFamilyMemorialHallsByKey(pageIndex, uniqueCode)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<FamilyMemorialHallRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FamilyMemorialHallRespBean> response) {
                        familyHallSearchData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 加载墓园列表
     */
    public void loadCemeteryList(String cemeteryName) {
        // The arguments 1 and 10 are the same on every call, so calls with the same name request
        // the same data.
        cemeteryModel.searchCemetery(cemeteryName, 1, 10)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<CemeteryBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<CemeteryBean> response) {
                        // setValue, unlike the postValue used elsewhere, updates observers at
                        // once, and LiveData requires it to run on the main thread; only the inner
                        // list is published, not the rest of the response.
                        cemeteryListData.setValue(response.getResult().getList());
                    }
                });
    }

    /**
     * 获取被收录的家族馆
     */
    public void loadFamilyHallCollect() {
        // Reads the memorialId field and publishes the collect response unchanged.
        api.getFamilyMemorialHallCollects(memorialId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<FamilyMemorialHallCollectRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FamilyMemorialHallCollectRespBean> response) {
                        familyHallCollectData.postValue(response.getResult());
                    }
                });
    }

    /**
     * Declared here instead of with the other models, but as a field initializer it is still ready
     * before the constructor body runs.
     */
    private FamilyModel familyDetailModel = new FamilyModel();

    /**
     * 加载家族详情列表
     */
    public void loadFamilyDetailList(String familyName) {
        // The family name is passed as given; the response is already a list and is posted as is.
        familyDetailModel.getFamilyDetailList(familyName)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<List<FamilyDetailListRespBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<FamilyDetailListRespBean>> response) {
                        familyDetailListData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 按分类加载家族馆
     */
    public void loadFamilyHallBySort(int sortId) {
        // Shares familyHallData with loadFamilyHallDetail, so a sort request replaces the detail
        // result in observers.
        api.getFamilyMemorialHallsByStatus(memorialId, sortId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<FamilyMemorialHallRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<FamilyMemorialHallRespBean> response) {
                        familyHallData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 加载来访记录并标记用户角色
     */
    public void loadGivingAnalysis(int status) {
        // The status parameter is passed with the memorialId field; the result does not go to a
        // LiveData but rebuilds the visitors list.
        api.getGiveAnalysis(memorialId, status)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<GivegiveAnalysisBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GivegiveAnalysisBean> response) {
                        // Each list entry gets its observable thanks flag and a role before the
                        // list is published.
                        for (int index = 0; index < response.getResult().getList().size(); index++) {
                            // The user id is turned into a string so it can be compared with the
                            // stored id and with adminIds.
                            String userId = ((Item) response.getResult().getList().get(index)).getUserId() + "";
                            ((Item) response.getResult().getList().get(index)).getThanksStatusObs().set(((Item) response.getResult().getList().get(index)).getThanksStatus());
                            // 角色：0 其他用户，1 当前用户，2 在 adminIds 中
                            int role = 0;
                            // The stored current-user id is read once per item; a match gives role
                            // 1.
                            if(userId.equals(PreferencesUtils.getString2(AppApplication.getInstance(), "userid"))){
                                role = 1;
                            }
                            // Admin matching runs after the current-user check, so a user who is
                            // both gets role 2; for example stored id "42" and adminIds {"7",
                            // "42"} give user 42 role 2.
                            try {
                                if(adminIds != null){
                                    for (int i = 0; i < adminIds.length; i++) {
                                        // The loop does not stop at a match; a null entry would
                                        // throw here and the catch keeps whatever role was set
                                        // before it, e.g. adminIds {null, "42"} leaves user 42 at
                                        // role 1.
                                        if(adminIds[i].equals(userId)){
                                            role = 2;
                                        }
                                    }
                                }
                            } catch (Exception e) {

                            }
                            ((Item) response.getResult().getList().get(index)).setUserRole(role);
                        }
                        // Clearing and refilling happens only after every item is prepared, so the
                        // bound list never shows items without a role.
                        visitors.clear();
                        visitors.addAll(response.getResult().getList());
                    }
                });
    }

    /**
     * 获取点亮数量
     */
    public void loadLongLightCount(int memorialId) {
        // Uses its memorialId parameter and publishes the count object unchanged.
        api.getLongLightCount(memorialId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<LongLightCountInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<LongLightCountInfo> response) {
                        longLightCountData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 获取点亮列表
     */
    public void loadLongLightItems(int memorialId, int pageIndex) {
        // Both parameters shadow fields of the same name, so the pageIndex field is not used or
        // changed.
        api.getLongLightItems(memorialId, pageIndex)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<LongLightItemWrapper>>() {
                    @Override
                    public void onSuccess(BaseResponse<LongLightItemWrapper> response) {
                        LongLightItemWrapper wrap = response.getResult();
                        // A null wrapper posts nothing, so observers keep the previous list; a
                        // null list inside a wrapper is posted as null.
                        if (wrap != null) {
                            List<LongLightItem> list = wrap.getList();
                            longLightListData.postValue(list);
                        }
                    }
                });
    }

    /**
     * 加载文章列表
     */
    public void loadHomeArticles(int pageSize) {
        // Sends the page size first and the articlePage field second.
        api.getHomeArticlesByMemorial(pageSize, articlePage)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<HomeArticleBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<HomeArticleBean> response) {
                        homeArticleData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 加载供品列表
     */
    public void loadGiveList(int pos, int goodsId) {
        // Both arguments go to the model unchanged; no field is read.
        api.getMemorialGiveList(pos, goodsId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<MemorialGiveListRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemorialGiveListRespBean> response) {
                        memorialGiveListData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 加载供品排行
     */
    public void loadGiveRank(int pos) {
        // Takes only the position argument; memorialId is not sent.
        api.getMemorialGiveRank(pos)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<MemorialGiveRankRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemorialGiveRankRespBean> response) {
                        memorialGiveRankData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 加载物品列表
     */
    public void loadGoodsList(int type, int type2) {
        // Neither argument comes from a field; the model answers with a plain list, posted as is.
        api.getMemorialGoodsList(type, type2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<List<MemorialGoodsResp>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MemorialGoodsResp>> response) {
                        memorialGoodsListData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 加载纪念馆详情
     */
    public void loadMemorialDetail(int type) {
        // Only the type argument is sent; the memorialId field is not included.
        api.getMemorialDetail(type)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<MemorialDetailInfoRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemorialDetailInfoRespBean> response) {
                        memorialDetailData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 加载供品
     */
    public void loadMemorialGoods(int type, int type2) {
        // Sends the memorialId field between the two arguments and fills memorialGoodsData,
        // separate from memorialGoodsPageData.
        api.getMemorialGoodsPageByStatus(type, memorialId, type2)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<MemorialGoodsRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemorialGoodsRespBean> response) {
                        memorialGoodsData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 加载纪念馆主题
     */
    public void loadMemorialThemes() {
        // Like loadMemorialTheme but for inside themes; both post memorialThemeData, so the last
        // to finish wins.
        api.getInsideThemes(3, memorialId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<MemorialThemeRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemorialThemeRespBean> response) {
                        memorialThemeData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 加载留言板
     */
    public void loadMemorialMessages(int pageSize) {
        // Uses the messagePage field for paging; to load more messages the caller raises
        // messagePage and calls again.
        api.getMemorialMessages(pageSize, messagePage)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<MemorialMessageRespBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<MemorialMessageRespBean> response) {
                        memorialMessageData.postValue(response.getResult());
                    }
                });
    }
}
