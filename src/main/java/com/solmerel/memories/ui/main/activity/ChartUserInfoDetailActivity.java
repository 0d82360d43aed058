/*
 * Shows another user's profile: header, friend actions, a memorial-hall list and two paged tabs
 * (articles and wish letters) that share one RecyclerView and one refresh layout. Each resume
 * fetches the user info; bindUserInfo renders it and then reloads all three lists from page 1. The
 * isArticleTab and pageNum fields are shared by the tab listener, the refresh listener and the
 * LiveData observers, deciding which observer fills the list and which page is asked for next.
 * Friend requests and remarks go both to FriendViewModel and to the IM SDK friendship manager.
 * Opening the family tree is deferred until freshly fetched user info shows the reader is allowed
 * to see it.
 */
package com.solmerel.memories.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.HomeArticleAdapter;
import com.solmerel.memories.adapter.WishLatterAdapter;
import com.solmerel.memories.adapter.MemorialHallAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.FamilyMemorialHallItemBean;
import com.solmerel.memories.bean.FamilyMemorialHallRespBean;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.bean.MemorialDetailInfoRespBean;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.WishInfo;
import com.solmerel.memories.binding.ActivityChartUserInfoDetailBinding;
import com.solmerel.memories.constans.ReportTypeEnum;
import com.solmerel.memories.constans.ShareTypeEnum;
import com.solmerel.memories.listener.TabSelectedListener;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.dialog.ComonAskOkDialog;
import com.solmerel.memories.ui.dialog.SendBlessingDialog;
import com.solmerel.memories.ui.dialog.ShowPicDialog;
import com.solmerel.memories.ui.dialog.ShareDialog;
import com.solmerel.memories.ui.main.viewmodel.FriendViewModel;
import com.solmerel.memories.ui.main.viewmodel.HomeViewModel;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.mvvmlib.base.AppContext;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.demo.utils.DemoLog;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class ChartUserInfoDetailActivity extends BaseActivity<ActivityChartUserInfoDetailBinding, FriendViewModel> implements View.OnClickListener {
    /**
     * Built on demand by the show*Dialog methods; each confirm handler reads its EditText through
     * these fields, so a field is set before its buttons can fire.
     */
    private CustomAlertDialog addFriendDialog, remarkDialog, blessDialog;
    /**
     * Text typed in the remark dialog, kept so onRemarkChanged can copy the same remark to the IM
     * SDK after the server accepts it.
     */
    private String remark;
    /**
     * Starts as the "userId" intent extra and is overwritten by bindUserInfo with the userId the
     * server returns; every list load and friend request uses it.
     */
    private String targetUserId;
    private UserInfoBean userInfo;
    /**
     * Read from the intent and sent with targetUserId to loadUserInfoById on each resume.
     */
    private String chuangYiId;
    /**
     * Set by a family-tree click; bindUserInfo consumes it on the next user info emission.
     */
    private boolean pendingFamilyTreeOpen = false;
    /**
     * Last page shown on the current tab. Load-more asks for pageNum + 1, and the observers raise
     * it only when that page is non-empty: with pageNum 2, load-more requests page 3, and a
     * non-empty result makes pageNum 3.
     */
    private int pageNum = 1;
    /**
     * Chooses which observer fills rvRecords; the default true matches setupAdapters attaching
     * articleAdapter first.
     */
    private boolean isArticleTab = true;

    private final MemorialHallAdapter memorialAdapter = new MemorialHallAdapter(R.layout.adapter_user_home_memorial, true);
    /**
     * Handles like, collect, blessing, wish and delete actions on list items; wishAdapter gets
     * this same instance, and its wishStatusData is observed in initViewObservable.
     */
    private HomeViewModel homeViewModel = new HomeViewModel(AppContext.getApplication());
    private WishLatterAdapter wishAdapter = new WishLatterAdapter(homeViewModel);
    private HomeArticleAdapter articleAdapter = new HomeArticleAdapter(R.layout.item_homelist, null, this);
    /**
     * Held in a field so the selection listener can dismiss the dialog it came from; each item
     * click replaces it with a new dialog.
     */
    private SendBlessingDialog blessingDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_chart_user_info_detail;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // bindUserInfo also calls loadData, so every user info emission reloads the lists.
        viewModel.userInfo.observe(this, this::bindUserInfo);
        viewModel.articleDetail.observe(this, articleDetailBean -> {
            // Article pages arrive even while the wish tab is shown (loadData requests both), so
            // they are ignored there to keep wish items out of articleAdapter.
            if (!isArticleTab) return;
            articleAdapter.removeEmptyView();
            // Swaps the loading view set on tab selection for the empty placeholder once a
            // response has arrived; the wish placeholder layout is used for articles too.
            articleAdapter.setEmptyView(createEmptyWishView());

            // Uses the server's total count, not the size of this page: a page of 10 out of 37
            // sets the title to 37.
            int articleCount = articleDetailBean.getTotalCount();
            String title = "\u793e\u533a\u53d1\u8868\uff1a" + articleCount + "\u6761";
            binding.tvTitle.setText(title);
            List<HomeArticleItemBean> articles = articleDetailBean.getList();
            // Three cases by refresh state: pull-to-refresh replaces the list and resets pageNum,
            // load-more appends and advances pageNum, and a plain load (first show, tab switch)
            // replaces the list only when it has items.
            if (binding.refreshLayout.isRefreshing()) {
                if (!articles.isEmpty()) {
                    pageNum = 1;
                    binding.refreshLayout.finishRefresh(true);
                    articleAdapter.setNewInstance(articles);
                    binding.rvRecords.smoothScrollToPosition(0);
                    binding.tabLayout.getTabAt(0).setText(String.format(Locale.getDefault(), "\u4e2a\u4eba\u6587\u7ae0(%d)", articleCount));
                } else {
                    // An empty refresh keeps the items already shown and stops the spinner in the
                    // no-more-data state.
                    binding.refreshLayout.finishRefreshWithNoMoreData();
                }
            } else if (binding.refreshLayout.isLoading()) {
                if (!articles.isEmpty()) {
                    pageNum++;
                    binding.refreshLayout.finishLoadMore(true);
                    articleAdapter.addData(articles);
                } else {
                    // An empty page ends paging; pageNum stays on the last non-empty page.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // Plain load: with 0 items the old list and the empty view stay, but the tab label
                // still takes the total count.
                if (!articles.isEmpty()) {
                    articleAdapter.setNewInstance(articles);
                    binding.rvRecords.smoothScrollToPosition(0);
                }
                binding.tabLayout.getTabAt(0).setText(String.format(Locale.getDefault(), "\u4e2a\u4eba\u6587\u7ae0(%d)", articleCount));
            }
        });
        viewModel.wishLatter.observe(this, wishLatterBean -> {
            // On the article tab a wish response only updates the second tab's count label, so
            // both labels show totals after loadData even though one list is visible.
            if (isArticleTab) {
                binding.tabLayout.getTabAt(1).setText(String.format(Locale.getDefault(), "\u4e2a\u4eba\u5bc4\u8bed(%d)", wishLatterBean.getTotalCount()));
                return;
            }
            // Same empty-view swap as the article observer, now for wishAdapter.
            wishAdapter.removeEmptyView();
            wishAdapter.setEmptyView(createEmptyWishView());
            List<WishInfo> wishers = wishLatterBean.getList();
            // Same three cases as the article observer: refresh replaces and resets pageNum,
            // load-more appends and advances it, a plain load replaces only if non-empty.
            if (binding.refreshLayout.isRefreshing()) {
                if (wishers.isEmpty()) {
                    binding.refreshLayout.finishRefreshWithNoMoreData();
                } else {
                    pageNum = 1;
                    binding.refreshLayout.finishRefresh(true);
                    wishAdapter.setNewInstance(wishers);
                    binding.rvRecords.smoothScrollToPosition(0);
                    binding.tabLayout.getTabAt(1).setText(String.format(Locale.getDefault(), "\u4e2a\u4eba\u5bc4\u8bed(%d)", wishLatterBean.getTotalCount()));
                }
            } else if (binding.refreshLayout.isLoading()) {
                if (wishers.isEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageNum++;
                    // Data is appended before the load-more is finished, unlike the article
                    // branch; both end with the new items in the list.
                    wishAdapter.addData(wishers);
                    binding.refreshLayout.finishLoadMore(true);
                }
            } else {
                // A plain load with no items leaves the current list in place and only updates the
                // count label.
                if (!wishers.isEmpty()) {
                    wishAdapter.setNewInstance(wishers);
                    binding.rvRecords.smoothScrollToPosition(0);
                }
                binding.tabLayout.getTabAt(1).setText(String.format(Locale.getDefault(), "\u4e2a\u4eba\u5bc4\u8bed(%d)", wishLatterBean.getTotalCount()));
            }
        });
        // The flag is an adapter position. The row is removed at once, then page 1 is requested;
        // since neither refresh nor load-more is active, that reply takes the plain-load branch
        // and replaces the list only when it has items.
        homeViewModel.wishStatusData.observe(this, flag -> {
            wishAdapter.removeAt(flag);
            pageNum = 1;
            viewModel.loadWishLatters(pageNum, targetUserId);
        });
    }

    /**
     * Sends a friend request through the IM SDK with remark as the add wording and "android" as
     * the source; an empty userID returns without a request. The outcome is shown only as a toast:
     * onSuccess maps the result code to a message, and onError shows the raw code and description.
     */
    public void addFriend(String userID, String remark) {
        if (TextUtils.isEmpty(userID)) {
            return;
        }
        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(userID);
        application.setAddWording(remark);
        application.setAddSource("android");
        V2TIMManager.getFriendshipManager().addFriend(application, new V2TIMValueCallback<V2TIMFriendOperationResult>() {
            @Override
            public void onSuccess(V2TIMFriendOperationResult result) {
                DemoLog.i(className, "addFriend success");
                // result codes reported by the IM SDK for a friend request
                switch (result.getResultCode()) {
                    case 0:
                        ToastUtil.toastShortMessage(ChartUserInfoDetailActivity.this.getString(R.string.success));
                        break;
                    // Code 30001 with the friend-exists info string means the users are already
                    // friends; any other 30001 shows the same friend_limit message as 30010.
                    case 30001:
                        if (TextUtils.equals(result.getResultInfo(), "Err_SNS_FriendAdd_Friend_Exist")) {
                            ToastUtil.toastShortMessage(ChartUserInfoDetailActivity.this.getString(R.string.have_be_friend));
                            break;
                        }
                        ToastUtil.toastShortMessage(ChartUserInfoDetailActivity.this.getString(R.string.friend_limit));
                        break;
                    case 30010:
                        ToastUtil.toastShortMessage(ChartUserInfoDetailActivity.this.getString(R.string.friend_limit));
                        break;
                    case 30014:
                        ToastUtil.toastShortMessage(ChartUserInfoDetailActivity.this.getString(R.string.other_friend_limit));
                        break;
                    case 30525:
                        ToastUtil.toastShortMessage(ChartUserInfoDetailActivity.this.getString(R.string.set_in_blacklist));
                        break;
                    case 30539:
                        ToastUtil.toastShortMessage(ChartUserInfoDetailActivity.this.getString(R.string.wait_agree_friend));
                        break;
                    case 30515:
                        ToastUtil.toastShortMessage(ChartUserInfoDetailActivity.this.getString(R.string.in_blacklist));
                        break;
                    case 30516:
                        ToastUtil.toastShortMessage(ChartUserInfoDetailActivity.this.getString(R.string.forbid_add_friend));
                        break;
                    // Codes with no case here are shown raw as "<code> <info>" in a long toast.
                    default:
                        ToastUtil.toastLongMessage(String.valueOf(result.getResultCode()) + " " + result.getResultInfo());
                        break;
                }
            }

            @Override
            public void onError(int code, String desc) {
                DemoLog.e(className, "addFriend err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }
        });
    }

    /**
     * Styles the status bar, reads the two ids from the intent, then wires tabs, refresh, clicks
     * and both lists. setupAdapters runs last and attaches articleAdapter to rvRecords, matching
     * the isArticleTab default.
     */
    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_grey);
        targetUserId = getIntent().getStringExtra("userId");
        chuangYiId = getIntent().getStringExtra("chuangYiId");
        setupTabs();
        setupRefresh();
        setupClickListeners();
        setupMemorialList();
        setupAdapters();
    }

    /**
     * Selecting a tab resets pageNum to 1 and clears the backing lists of both adapters, so
     * returning to a tab shows no stale items. isArticleTab is set before the request, so the
     * matching observer takes the reply. The chosen adapter is attached to rvRecords with a
     * loading view until data arrives.
     */
    private void setupTabs() {
        binding.tabLayout.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                pageNum = 1;
                wishAdapter.getData().clear();
                articleAdapter.getData().clear();
                if (position == 0) {
                    isArticleTab = true;
                    binding.tabLayout.setBackgroundResource(R.drawable.icon_tab_send_word_bg);
                    binding.rvRecords.setAdapter(articleAdapter);
                    articleAdapter.removeEmptyView();
                    articleAdapter.setEmptyView(createLoadingView());
                    viewModel.loadArticle(pageNum, targetUserId);
                } else {
                    isArticleTab = false;
                    binding.rvRecords.setAdapter(wishAdapter);
                    wishAdapter.removeEmptyView();
                    wishAdapter.setEmptyView(createLoadingView());
                    binding.tabLayout.setBackgroundResource(R.drawable.icon_tab_comminity_bg);
                    viewModel.loadWishLatters(pageNum, targetUserId);
                }
            }
        });
    }

    private void setupClickListeners() {
        // Navigation icon closes the screen; ivEdit opens the same report confirmation as the
        // toolbar's right icon.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        binding.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportUser();
            }
        });

    }

    /**
     * Refresh always asks for page 1, but pageNum resets to 1 only when the observer gets a
     * non-empty page. Load-more asks for the page after pageNum: pageNum 3 requests page 4.
     * isArticleTab picks the endpoint, so the reply lands in the observer for the visible tab.
     */
    private void setupRefresh() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (isArticleTab) {
                    viewModel.loadArticle(1, targetUserId);
                } else {
                    viewModel.loadWishLatters(1, targetUserId);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (isArticleTab) {
                    viewModel.loadArticle(pageNum + 1, targetUserId);
                } else {
                    viewModel.loadWishLatters(pageNum + 1, targetUserId);
                }
            }
        });
    }

    /**
     * Starts rvRecords on articleAdapter with a loading view, then routes article child clicks
     * (collect, like, blessing, share, avatar, report, delete) and whole-row clicks, and wish
     * child clicks (delete, praise, comment, gift). Each branch acts on the item at the clicked
     * adapter position.
     */
    private void setupAdapters() {
        binding.rvRecords.setAdapter(articleAdapter);
        articleAdapter.setEmptyView(createLoadingView());
        articleAdapter.addChildClickViewIds(R.id.iv_list_header, R.id.item_star, R.id.item_like, R.id.item_flower, R.id.item_share, R.id.iv_list_header, R.id.tv_delete, R.id.iv_report);
        articleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.item_star: {
                        homeViewModel.toggleCollect(articleAdapter, articleAdapter.getItem(position), position, 5);
                        break;
                    }
                    case R.id.item_like:
                        homeViewModel.toggleLike(articleAdapter, position);
                        break;
                    case R.id.item_flower: {
                        // Compares the stored "userid" preference with the article author; on a
                        // match a tip is shown and no dialog opens.
                        if (PreferencesUtils.getString2(context, "userid").equals(articleAdapter.getData().get(position).userId)) {
                            ToastUtils2.showTip("\u4e0d\u53ef\u4ee5\u7ed9\u81ea\u5df1\u9001\u795d\u798f\u54e6");
                            return;
                        }
                        // The position is captured now and used when the user picks an amount, so
                        // the blessing targets the clicked row.
                        blessingDialog = new SendBlessingDialog(ChartUserInfoDetailActivity.this);
                        blessingDialog.setListener(new SendBlessingDialog.BlessingSelectListener() {
                            @Override
                            public void onBlessingSelected(int num) {
                                blessingDialog.dismiss();
                                homeViewModel.sendBlessing(articleAdapter, position, num);
                            }
                        });
                        blessingDialog.show();
                        break;
                    }

                    case R.id.item_share:
                        ShareDialog shareDialog = new ShareDialog(ShareTypeEnum.ARTICLE_HOME.getType(), ChartUserInfoDetailActivity.this);
                        shareDialog.setArticle(articleAdapter.getData().get(position));
                        shareDialog.showShareDialog();
                        break;
                    // The avatar opens a new instance of this screen for the author, with only
                    // "userId" in the bundle.
                    case R.id.iv_list_header:
                        Bundle bundle = new Bundle();
                        bundle.putString("userId", articleAdapter.getData().get(position).userId);
                        startActivity(ChartUserInfoDetailActivity.class, bundle);
                        break;
                    // Report and delete both ask for confirmation first; see reportArticle and
                    // confirmDeleteArticle.
                    case R.id.iv_report:
                        reportArticle(position);
                        break;
                    case R.id.tv_delete:
                        confirmDeleteArticle(position);
                        break;
                }
            }
        });
        articleAdapter.setOnItemClickListener((adapter, view, position) -> onArticleItemClick(adapter, view, position));

        wishAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int i = view.getId();
                if (i == R.id.ll_item_delete) {
                    // The resulting wishStatusData update reloads the wish list from page 1, as
                    // set up in initViewObservable.
                    homeViewModel.setWishStatus(wishAdapter.getItem(position).getId(), position);
                } else if (i == R.id.tvPraise) {
                    homeViewModel.helpWish(wishAdapter, position);

                } else if (i == R.id.tvComment) {
                    Bundle bundle = new Bundle();
                    // The wish item and its list position go to WishDetailActivity in the bundle.
                    bundle.putSerializable("wishInfo", (Serializable) wishAdapter.getItem(position));
                    bundle.putInt("position", position);
                    startActivity(new Intent(context, WishDetailActivity.class).putExtras(bundle));

                } else if (i == R.id.tvWish) {
                    // The wish's user id is turned into a string with String.valueOf before being
                    // compared with the stored "userid" preference; a match blocks gifting to
                    // oneself.
                    if (PreferencesUtils.getString2(context, "userid").equals(String.valueOf(wishAdapter.getData().get(position).getUserId()))) {
                        ToastUtils2.showTip("\u4e0d\u53ef\u4ee5\u7ed9\u81ea\u5df1\u9001\u795d\u798f\u54e6");
                        return;
                    }
                    blessingDialog = new SendBlessingDialog(context);
                    blessingDialog.setListener(new SendBlessingDialog.BlessingSelectListener() {
                        @Override
                        public void onBlessingSelected(int num) {
                            blessingDialog.dismiss();
                            homeViewModel.giveWishGift(wishAdapter, position, num);
                        }
                    });
                    blessingDialog.show();
                }
            }
        });
    }

    /**
     * The memorial list has a fixed empty view set up front. A row click requests that memorial's
     * details, and the memorialDetail observer then opens MemorialActivity.
     */
    private void setupMemorialList() {
        binding.rvList.setAdapter(memorialAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_user_home_cemetery, null);
        memorialAdapter.setEmptyView(emptyView);
        memorialAdapter.setOnItemClickListener((adapter, view, position) -> onMemorialItemClick(adapter, view, position));
    }

    /**
     * Resets pageNum and requests page 1, so the replaced lists start from the first page.
     * Runs on every user info emission.
     */
    private void loadData() {
        pageNum = 1;
        viewModel.loadArticle(pageNum, targetUserId);
        // Memorial halls are fetched in one call, with no page number.
        viewModel.loadMemorialHall(targetUserId);
        viewModel.loadWishLatters(pageNum, targetUserId);
    }

    /**
     * Remark dialog width is two thirds of the screen width plus 200 px: on a 1080 px screen, 720
     * + 200 = 920. It is not cancelable, so only its two buttons close it.
     */
    private void showRemarkDialog() {
        remarkDialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setWidth((ScreenUtils.getScreenWidth() * 2) / 3 + 200)
                .setContentView(R.layout.dialog_change_remark)
                .setOnClickListener(R.id.tvOk, v -> onRemarkConfirm(v))
                .setOnClickListener(R.id.tvCreateCancel, v -> onRemarkCancel(v))
                .create();
        remarkDialog.show();
    }

    /**
     * Same size and non-cancelable setup as the remark dialog; tvOk sends the entered amount
     * through onBlessConfirm.
     */
    private void showBlessDialog() {
        blessDialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setWidth((ScreenUtils.getScreenWidth() * 2) / 3 + 200)
                .setContentView(R.layout.dialog_send_bless)
                .setOnClickListener(R.id.tvOk, v -> onBlessConfirm(v))
                .setOnClickListener(R.id.tvCreateCancel, v -> onBlessCancel(v))
                .create();
        blessDialog.show();
    }

    /**
     * Same size and setup; tvCreateQuery sends the typed wording to both the server and the IM SDK
     * through onAddFriendConfirm.
     */
    private void showAddFriendDialog() {
        addFriendDialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setWidth((ScreenUtils.getScreenWidth() * 2) / 3 + 200)
                .setContentView(R.layout.dialog_add_friends)
                .setOnClickListener(R.id.tvCreateQuery, v -> onAddFriendConfirm(v))
                .setOnClickListener(R.id.tvCreateCancel, v -> onAddFriendCancel(v))
                .create();
        addFriendDialog.show();
    }

    /**
     * A null response or an empty or null list returns early, leaving the earlier labels, items
     * and empty view as they were. Otherwise both labels take the list size: 3 halls put 3 into
     * each.
     */
    private void showMemorialHall(FamilyMemorialHallRespBean data) {
        if (data == null) return;
        List<FamilyMemorialHallItemBean> memorials = data.list;
        if (memorials == null || memorials.isEmpty()) {
            return;
        }
        int count = memorials.size();
        binding.tvSubtitle.setText("\u7eaa\u5ff5\u9986\uff1a" + count + "\u5ea7");
        binding.tvValue.setText(String.format(Locale.getDefault(), "\u7eaa\u5ff5\u9986(%d)", count));
        memorialAdapter.setNewInstance(memorials);

    }

    /**
     * The details request is asynchronous; its result goes to openMemorialDetail through the
     * memorialDetail observer.
     */
    private void onMemorialItemClick(BaseQuickAdapter adapter, View view, int position) {
        FamilyMemorialHallItemBean memorial = memorialAdapter.getItem(position);
        viewModel.loadMemorialDetail(memorial.id);
    }

    /**
     * A null detail response opens nothing.
     */
    private void openMemorialDetail(MemorialDetailInfoRespBean data) {
        if (data == null) {
            return;
        }
        openMemorial(data.id);

    }

    /**
     * A row click opens DetailActivity with the clicked article's id and a fixed type value.
     */
    private void onArticleItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("articleId", ((HomeArticleItemBean) articleAdapter.getData().get(position)).id);
        bundle.putInt("type", 4);
        startActivity(DetailActivity.class, bundle);
    }

    /**
     * Asks for confirmation before reporting; confirm opens ReportActivity with the USER report
     * type and targetUserId. Both buttons dismiss the dialog.
     */
    private void reportUser() {
        ComonAskOkDialog dialog = new ComonAskOkDialog(this);
        dialog.setTitle("\u4e3e\u62a5")
                .setNegativeText("\u53d6\u6d88")
                .setPositiveText("\u786e\u5b9a")
                .setSingleButton(false)
                .setListener(new ComonAskOkDialog.AskOkListener() {
                    @Override
                    public void onConfirm() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("report_type", ReportTypeEnum.USER.getType());
                        bundle.putString("report_id", targetUserId);
                        startActivity(ReportActivity.class, bundle);

                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * position is captured when the report icon is clicked; the article id is read from that
     * position only on confirm.
     */
    private void reportArticle(int position) {
        ComonAskOkDialog dialog = new ComonAskOkDialog(this);
        dialog.setTitle("\u4e3e\u62a5")
                .setNegativeText("\u53d6\u6d88")
                .setPositiveText("\u786e\u5b9a")
                .setSingleButton(false)
                .setListener(new ComonAskOkDialog.AskOkListener() {
                    @Override
                    public void onConfirm() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("report_type", ReportTypeEnum.ARTICLE.getType());
                        bundle.putString("report_id", articleAdapter.getData().get(position).id);
                        startActivity(ReportActivity.class, bundle);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Confirm sends the delete to the server; the result arrives through deleteResult and is
     * handled in onFriendDeleted.
     */
    private void confirmDeleteFriend() {
        ComonAskOkDialog dialog = new ComonAskOkDialog(this);
        dialog.setMessage("\u60a8\u662f\u5426\u8981\u5220\u9664\u597d\u53cb")
                .setTitle("\u5220\u9664\u597d\u53cb")
                .setNegativeText("\u53d6\u6d88")
                .setPositiveText("\u786e\u5b9a")
                .setSingleButton(false)
                .setListener(new ComonAskOkDialog.AskOkListener() {
                    @Override
                    public void onConfirm() {
                        viewModel.deleteFriend(targetUserId);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The dialog is dismissed before the delete, and homeViewModel is given articleAdapter and the
     * position to delete.
     */
    private void confirmDeleteArticle(int position) {
        ComonAskOkDialog dialog = new ComonAskOkDialog(this);
        dialog.setMessage("\u60a8\u662f\u5426\u8981\u5220\u9664\u6587\u7ae0")
                .setTitle("\u5220\u9664\u6587\u7ae0")
                .setNegativeText("\u53d6\u6d88")
                .setPositiveText("\u786e\u5b9a")
                .setSingleButton(false)
                .setListener(new ComonAskOkDialog.AskOkListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                        homeViewModel.deleteArticle(articleAdapter, position);
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Reads userInfo.userId, so it needs loaded user info; bindUserInfo calls it only after
     * checking userInfo is not null.
     */
    private void openFamilyTree() {
        Intent intent = new Intent(this, FamilyTreeHomeActivity.class);
        intent.putExtra("userId", userInfo.userId);
        intent.putExtra("jumpToHome", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Opens MemorialActivity for the given memorial id with a fixed source_type.
     */
    private void openMemorial(int memorialId) {
        Bundle bundle = new Bundle();
        bundle.putInt("memorialId", memorialId);
        bundle.putInt("source_type", 1);
        startActivity(MemorialActivity.class, bundle);
    }

    /**
     * Inflates a new view on each call because one view can be attached to only one parent; it is
     * used as the empty view of both tab adapters.
     */
    private View createEmptyWishView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_empty_user_home_wish, null);
    }

    /**
     * Loading placeholder shown from tab selection until the first response for that tab.
     */
    private View createLoadingView() {
        return LayoutInflater.from(context).inflate(R.layout.layout_empty_user_loading_view, null);
    }

    /**
     * Renders the header when data is non-null and stores it in userInfo and targetUserId. The
     * family-tree check and loadData run even for null data; a null emission then acts on the
     * previously stored userInfo.
     */
    private void bindUserInfo(UserInfoBean data) {
        if (data != null) {
            userInfo = data;
            // The server's userId replaces the intent value, so every later request goes to the id
            // returned here.
            targetUserId = userInfo.userId;

            binding.tvCount.setText(userInfo.userName);
            binding.tvName.setText("\u521b\u5fc6\u53f7:" + userInfo.userNum);
            binding.tvNumber.setText("\u5907\u6ce8:"+(TextUtils.isEmpty(userInfo.userNameNote) ? "" : userInfo.userNameNote));
            // Permanent membership takes priority over grade; grade 1 and 3 set their icons, and
            // any other grade leaves ivGender as it was.
            if (userInfo.permanentMemberStatus) {
                binding.ivGender.setImageResource(R.drawable.icon_svip);
            } else if (userInfo.grade == 1) {
                binding.ivGender.setImageResource(R.drawable.icon_vip);
            } else if (userInfo.grade == 3) {
                binding.ivGender.setImageResource(R.drawable.icon_svip);
            }
            if (userInfo.shareTaskStatus) {
                binding.ivBadge.setVisibility(View.VISIBLE);
            } else {
                binding.ivBadge.setVisibility(View.GONE);
            }
            if (userInfo.authorStatus) {
                binding.ivBack.setVisibility(View.VISIBLE);
            } else {
                binding.ivBack.setVisibility(View.GONE);
            }
            if(userInfo.userHead != null && userInfo.userHead.contains("http")) {
                GlideLoadUtils.loadRoundImage(binding.ivAvatar, userInfo.userHead, R.drawable.default_avatar, 360);
            }else{
                GlideLoadUtils.loadRoundImage(binding.ivAvatar, "https://"+userInfo.userHead, R.drawable.default_avatar,360);
            }
            // Three layouts: one's own profile hides the share, friend and action views; a friend
            // sees the remark line and friend-only views; anyone else sees share and more but no
            // remark.
            if (targetUserId.equals(PreferencesUtils.getString2(this, "userid"))) {
                binding.ivShare.setVisibility(View.GONE);
                binding.ivClose.setVisibility(View.GONE);
                binding.tvNumber.setVisibility(View.GONE);
                binding.ivCover.setVisibility(View.GONE);
                binding.layoutActions.setVisibility(View.GONE);
            } else if (userInfo.friendStatus) {
                binding.ivShare.setVisibility(View.GONE);
                binding.ivMore.setVisibility(View.VISIBLE);
                binding.ivClose.setVisibility(View.VISIBLE);
                binding.tvNumber.setVisibility(View.VISIBLE);
                binding.ivCover.setVisibility(View.VISIBLE);
            } else {
                binding.ivShare.setVisibility(View.VISIBLE);
                binding.ivMore.setVisibility(View.VISIBLE);
                binding.ivClose.setVisibility(View.GONE);
                binding.tvNumber.setVisibility(View.GONE);
                binding.ivCover.setVisibility(View.GONE);
            }
        }

        // The flag is cleared before the check, so only the fetch started by the family-tree click
        // can open it; later resume fetches will not.
        if (pendingFamilyTreeOpen && userInfo != null) {
            pendingFamilyTreeOpen = false;
            // 1: visible to all, 2: visible to friends, 3: visible to the owner only
            switch (userInfo.familyReadRight) {
                case 1:
                    openFamilyTree();
                    break;
                case 2: {
                    if (userInfo.friendStatus) {
                        openFamilyTree();
                    } else {
                        ToastUtil.toastShortMessage("\u4f60\u8fd8\u4e0d\u662f\u4ed6\u7684\u597d\u53cb");
                    }
                }
                break;
                case 3: {
                    if (userInfo.userId.equals(PreferencesUtils.getString2(this, "userid"))) {
                        openFamilyTree();
                    } else {
                        ToastUtil.toastShortMessage("\u4ec5\u81ea\u5df1\u53ef\u89c1");
                    }
                }
                break;
                // Any familyReadRight value other than 1, 2 or 3 opens the tree with no check.
                default: {
                    openFamilyTree();
                }
            }
        }
        // Runs on every call, resetting pageNum and asking for page 1 of articles and wish letters
        // plus the memorial halls.
        loadData();
    }

    /**
     * Receives the layout's clicks through binding.setClick(this), set in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llAddFriends:
                showAddFriendDialog();
                break;
            case R.id.llSendMsg:
                // Chat needs loaded user info and the stored "TX_LOGIN_SUC" flag to be true; the
                // conversation id is userNum, and the chat name is the remark, else the user name,
                // else empty.
                if (userInfo != null && PreferencesUtils.getBoolean2(this, "TX_LOGIN_SUC", false)) {
                    ChatInfo info = new ChatInfo();
                    info.setType(V2TIMConversation.V2TIM_C2C);
                    info.setId(userInfo.userNum);
                    String name = "";
                    if (!TextUtils.isEmpty(userInfo.userNameNote)) {
                        name = userInfo.userNameNote;
                    } else if (!TextUtils.isEmpty(userInfo.userName)) {
                        name = userInfo.userName;
                    }
                    info.setChatName(name);
                    Intent intent = new Intent(this, ChartDetailActivity.class);
                    intent.putExtra("chatInfo", info);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    ToastUtil.toastShortMessage(getString(R.string.tx_login_error_tip));
                }
                break;
            case R.id.llSongWish:
                showBlessDialog();
                break;
            case R.id.ivFriendsHead:
                ShowPicDialog showPicDialog = new ShowPicDialog(this);
                // Uses userInfo without a null check, unlike the chat branch.
                showPicDialog.setGender(userInfo.sex);
                showPicDialog.setImageUrl(userInfo.userHead);
                showPicDialog.show4();

                break;
            case R.id.tvChangeDes:
                showRemarkDialog();
                break;
            case R.id.mDeleteFrient:
                confirmDeleteFriend();
                break;
            case R.id.rlFriendsMemorialHall: {
                if (userInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", userInfo.userId);
                    bundle.putString("userHead", userInfo.userHead);
                    startActivity(MemoryFriendActivity.class, bundle);
                }
            }
            break;
            case R.id.rlFriendsFamilyTree:
                // Instead of opening the tree here, it refetches user info; bindUserInfo then
                // checks familyReadRight against the fresh data.
                pendingFamilyTreeOpen = true;
                viewModel.loadUserInfo(targetUserId);
                break;
            case R.id.rlFriendsSheQu: {
                if (userInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", userInfo.userId);
                    bundle.putString("userHead", userInfo.userHead);
                    startActivity(CommunityFriendActivity.class, bundle);

                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Refetches the user on every resume, so changes made on other screens show on return; each
     * emission reloads the lists from page 1 through bindUserInfo.
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewModel.loadUserInfoById(targetUserId, chuangYiId);
    }

    @Override
    public void initView() {
        super.initView();
        // The server took the friend request (addFriend; updateRemarkResult answers marking a request read).
        viewModel.addFriendResult.observe(this, loginRespBaseResponse -> {
            ToastUtils2.showShort("\u5df2\u53d1\u9001\u597d\u53cb\u8bf7\u6c42,\u8bf7\u8010\u5fc3\u7b49\u5f85");
        });
        // A successful remark update is handled in onRemarkChanged, and a successful delete in
        // onFriendDeleted.
        viewModel.acceptResult.observe(this, value -> onRemarkChanged(value));
        viewModel.deleteResult.observe(this, value -> onFriendDeleted(value));
        viewModel.blockResult.observe(this, value -> {
            // Posts 0 on the "userInfoRefresh" channel and shows the success toast.
            LiveDatabus.getInstance().with("userInfoRefresh").setValue(0);
            ToastUtils2.showShort("\u9001\u795d\u798f\u6210\u529f");
        });
        binding.setClick(this);
        // Memorial details open MemorialActivity, and the hall list fills rvList.
        viewModel.memorialDetail.observe(this, this::openMemorialDetail);
        viewModel.memorialHall.observe(this, this::showMemorialHall);
    }

    /**
     * Tells the contact list to refresh, refetches the user to show the new remark, then copies
     * the remark stored by onRemarkConfirm to the IM SDK.
     */
    private void onRemarkChanged(Boolean aBoolean) {
        ToastUtils2.showShort("\u4fee\u6539\u6210\u529f");
        LiveEventBus.get("FRFRESH_MAIL_LIST").post(true);
        viewModel.loadUserInfo(targetUserId);
        modifyRemark(remark);
    }

    /**
     * finish() only schedules closing, so the contact-list refresh is still posted after it.
     */
    private void onFriendDeleted(Boolean aBoolean) {
        ToastUtils2.showShort("\u5220\u9664\u6210\u529f");
        finish();
        LiveEventBus.get("FRFRESH_MAIL_LIST").post(true);
    }

    /**
     * The remark is read from the dialog and kept in the field for onRemarkChanged before being
     * sent to the server.
     */
    private void onRemarkConfirm(View view) {
        remark = ((EditText) remarkDialog.getView(R.id.etRemark)).getText().toString();
        viewModel.acceptFriend(targetUserId, TextUtils.isEmpty(remark) ? "" : remark);

        remarkDialog.dismiss();
    }

    private void onRemarkCancel(View view) {
        remarkDialog.dismiss();
    }

    /**
     * An empty amount shows a tip and keeps the dialog open; otherwise the text is sent as is,
     * unparsed, with targetUserId, and the dialog closes.
     */
    private void onBlessConfirm(View view) {
        String bless = ((EditText) blessDialog.getView(R.id.etBlessNum)).getText().toString();
        if (TextUtils.isEmpty(bless)) {
            ToastUtils2.showShort("\u8bf7\u8f93\u5165\u8d60\u9001\u6570\u91cf");
            return;
        }

        viewModel.unblockFriend(targetUserId, bless);
        blessDialog.dismiss();
    }

    private void onBlessCancel(View view) {
        blessDialog.dismiss();
    }

    /**
     * Dismisses first, then sends the same wording twice: to the server for targetUserId and to
     * the IM SDK for userInfo.userNum, which is the id the IM layer uses.
     */
    private void onAddFriendConfirm(View view) {
        EditText editText = (EditText) addFriendDialog.getView(R.id.etCreateFamilyName);
        String qqNum = editText.getText().toString();
        addFriendDialog.dismiss();
        viewModel.addFriend(targetUserId, TextUtils.isEmpty(qqNum) ? "" : qqNum);
        addFriend(userInfo.userNum, TextUtils.isEmpty(qqNum) ? "" : qqNum);
    }

    private void onAddFriendCancel(View view) {
        addFriendDialog.dismiss();
    }


    /**
     * The toolbar's right action reports the user, the same as ivEdit.
     */
    @Override
    protected void onRightClick() {
        reportUser();
    }

    @Override
    protected int getRightIconRes() {
        return R.drawable.icon_report3;
    }

    /**
     * Sets the friend remark in the IM SDK for userNum; success and failure are only logged, so an
     * IM failure does not undo the server change.
     */
    private void modifyRemark(String remarkText) {
        V2TIMFriendInfo newFriendInfo = new V2TIMFriendInfo();
        newFriendInfo.setUserID(userInfo.userNum);

        newFriendInfo.setFriendRemark(remarkText);

        V2TIMManager.getFriendshipManager().setFriendInfo(newFriendInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIKitLog.i(className, "modifyRemark success");
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(className, "modifyRemark err code = " + code + ", desc = " + desc);
            }
        });
    }
}
