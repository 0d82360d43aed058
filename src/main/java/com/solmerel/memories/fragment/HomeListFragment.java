/*
 * Shows one tab of home articles as a paged, pull-to-refresh list, where the int status passed to
 * newInstance selects which list the view model loads. initData reads status, resets pageNum to 1
 * and requests the first page, while initView subscribes to the view model's LiveData and to
 * LiveEventBus channels. Responses land in handleArticleList or handleCollectList, which read
 * viewModel.pageNum when they arrive to decide between replacing the rows (page 1) and appending
 * them. Row taps go to the view model (collect, like, blessing, delete) or open other activities,
 * and the view model's success signals redraw or reload the list.
 */
package com.solmerel.memories.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.HomeArticleAdapter;
import com.solmerel.memories.base.BaseFragment;
import com.solmerel.memories.bean.CommentBean;
import com.solmerel.memories.bean.HomeArticleBean;
import com.solmerel.memories.bean.HomeArticleCollectBean;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.bean.HomeCollectBean;
import com.solmerel.memories.binding.FragmentTabHomeListBinding;
import com.solmerel.memories.constans.ReportTypeEnum;
import com.solmerel.memories.constans.ShareTypeEnum;
import com.solmerel.memories.ui.dialog.ComonAskOkDialog;
import com.solmerel.memories.ui.dialog.SendBlessingDialog;
import com.solmerel.memories.ui.dialog.ShareDialog;
import com.solmerel.memories.ui.main.activity.ChartUserInfoDetailActivity;
import com.solmerel.memories.ui.main.activity.DetailActivity;
import com.solmerel.memories.ui.main.activity.ReportActivity;
import com.solmerel.memories.ui.main.viewmodel.HomeListViewModel;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.mvvmlib.utils.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeListFragment extends  BaseFragment<FragmentTabHomeListBinding, HomeListViewModel>{



    /**
     * Bundle key under which newInstance stores status and initData reads it back.
     */
    private static final String STATUS_KEY = "status";

    /**
     * Selects the list: it is passed to every loadHomeArticles call and forwarded to
     * DetailActivity as "type", and values 3 and 4 also pick their own empty-state texts in
     * handleArticleList.
     */
    private int status;

    /**
     * Backing list handed to the adapter's constructor; later code adds, clears and removes rows
     * through adapter.getData().
     */
    private List<HomeArticleItemBean> comments = new ArrayList<>();
    private HomeArticleAdapter adapter;
    private SendBlessingDialog blessingDialog;

    /**
     * Status goes into the fragment arguments rather than a constructor parameter, so it is still
     * there when the system recreates the fragment through its no-arg constructor.
     */
    public static HomeListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt(STATUS_KEY, status);
        
        HomeListFragment fragment = new HomeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * pageNum is reset first so the response is treated as a first page and clears the old rows
     * instead of being appended. Before the fragment is created (a sticky "memorialRefresh" reaches
     * CommunityActivity first) there is nothing to reload: the first page loads on creation.
     */
    public void reloadData() {
        if (viewModel == null) {
            return;
        }
        viewModel.pageNum = 1;
        viewModel.loadHomeArticles(status);
    }

    public void scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0);
    }

    
    @Override
    public void initData() {
        super.initData();
        
        // Must run before the load below, which passes status to the view model.
        status = getArguments().getInt(STATUS_KEY);

        

        // 重置页码
        viewModel.pageNum = 1;
        viewModel. loadUserAndLogin(PreferencesUtils.getString2(getActivity(),"userid"));
        // 加载数据
        viewModel.loadHomeArticles(status);
        
        // 初始化显示状态
        binding.rootLayout.setVisibility(View.GONE);
        // Starts with the list visible and the empty-state layout hidden; handleArticleList swaps
        // the two when a first page comes back empty.
        binding.refreshLayout.setVisibility(View.VISIBLE);
        
        // 初始化适配器
        initAdapter();
    }

    private void initAdapter() {
        // 初始化适配器
        adapter = new HomeArticleAdapter(R.layout.item_homelist, comments,getContext());
        // 设置布局管理器
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 设置适配器
        binding.setAdapter(adapter);

        // Only views registered here reach the child-click listener below, so a new clickable view
        // in item_homelist needs its id added both here and to the switch.
        adapter.addChildClickViewIds(R.id.item_star,R.id.item_like,R.id.item_flower,R.id.item_share, R.id.iv_list_header, R.id.tv_delete,R.id.iv_report);
        // 设置点击事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_star:
                    // Passes the whole data list and status along with the row, so the view model
                    // can change the list itself; a true collectSuccess then redraws and reloads
                    // page 1.
                    viewModel.toggleCollectAndRemove((HomeArticleItemBean) this.adapter.getData().get(position),this.adapter.getData(),status);
                    break;
                case R.id.item_like:

                   viewModel.toggleLike((HomeArticleItemBean) this.adapter.getData().get(position));
                    break;
                case R.id.item_flower:
                    // 处理送祝福逻辑
                    HomeArticleItemBean homeArticleItemBean = (HomeArticleItemBean) this.adapter.getData().get(position);
                    // Compares the stored "userid" preference with the row's author; on a match a
                    // toast is shown and the method returns before any dialog is built.
                    if(PreferencesUtils.getString2(getContext(),"userid").equals(homeArticleItemBean.userId)){
                        ToastUtils.showToast("不可以给自己送祝福哦");
                        return;
                    }
                    blessingDialog = new SendBlessingDialog(getContext());
                    blessingDialog.setListener(new SendBlessingDialog.BlessingSelectListener() {
                        @Override
                        public void onBlessingSelected(int wishValue) {
                            // Hands over the adapter and the position captured at tap time, not
                            // the bean, together with the chosen wishValue.
                            viewModel.giveBlessing(HomeListFragment.this.adapter, position, wishValue);
                        }
                    });
                    blessingDialog.show();


                    break;
                case R.id.item_share:
                    // 分享文章
                    ShareDialog shareDialog = new ShareDialog(ShareTypeEnum.ARTICLE_HOME.getType(), getContext());
                    shareDialog.setArticle((HomeArticleItemBean) this.adapter.getData().get(position));
                    shareDialog.showShareDialog();


                    break;
                case R.id.iv_list_header:
                    // 跳转用户信息
                    Bundle bundle = new Bundle();
                    // The author's id is sent under "userId" to the user-info activity.
                    bundle.putString("userId",((HomeArticleItemBean) this.adapter.getData().get(position)).userId);
                    startActivity(ChartUserInfoDetailActivity.class,bundle);
                    break;
                case R.id.tv_delete:
                    showDeleteArticleDialog(position);

                    break;

                case R.id.iv_report:
                    showReportDialog(position);
                    break;
            }
        });

        // 设置item点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // 跳转到文章详情页
            Bundle bundle1 = new Bundle();
            bundle1.putString("articleId", ((HomeArticleItemBean) this.adapter.getData().get(position)).id);
            bundle1.putInt("type", status);
            // Remembers the opened row so the HOME_RESET_DATA observer can copy counts from the
            // detail page back into this same object.
            currentArticle = (HomeArticleItemBean) this.adapter.getData().get(position);
            startActivity(DetailActivity.class, bundle1);
        });
    }

    /**
     * The row is looked up by position only when Confirm is pressed; the articleDeleted observer
     * redraws the list afterwards.
     */
    private void showDeleteArticleDialog(int position){
        ComonAskOkDialog a = new ComonAskOkDialog(getContext());
        a.setMessage("您是否要删除文章").setTitle("删除文章").setNegativeText("取消").setPositiveText("确定").setSingleButton(false).setListener(new ComonAskOkDialog.AskOkListener() {
            @Override
            public void onConfirm() {
                // Gives the view model the adapter's own data list together with the item, so it
                // can remove the item from the list that is displayed.
                viewModel.deleteArticle(adapter.getData(),(HomeArticleItemBean) adapter.getData().get(position));
                a.dismiss();
            }

            @Override
            public void onCancel() {
                a.dismiss();
            }
        }).show();
    }

    /**
     * Asks first and opens ReportActivity only on confirm, passing the ARTICLE report type and the
     * row's article id.
     */
    private void showReportDialog(int position){
        ComonAskOkDialog a = new ComonAskOkDialog(getContext());
        a.setTitle("举报").setNegativeText("取消").setPositiveText("确定").setSingleButton(false).setListener(new ComonAskOkDialog.AskOkListener() {
            @Override
            public void onConfirm() {
                // 跳转举报页面

                Bundle bundle = new Bundle();
                bundle.putInt("report_type", ReportTypeEnum.ARTICLE.getType());
                bundle.putString("report_id",((HomeArticleItemBean) adapter.getData().get(position)).id);
                startActivity(ReportActivity.class,bundle);
                a.dismiss();
            }

            @Override
            public void onCancel() {
                a.dismiss();
            }
        }).show();

    }

    /**
     * Row last opened in DetailActivity: null until the first item tap, and kept after that.
     */
    HomeArticleItemBean currentArticle;


    /**
     * Handles each articleLiveData value. Example: with pageNum 1 and 10 items it clears the rows,
     * shows the list, stops the refresh spinner and adds the 10; with pageNum 3 and an empty list
     * it instead marks the footer as having no more data.
     */
    private void handleArticleList(HomeArticleBean args) {
        if (args != null) {
            if (viewModel.pageNum == 1) {
                // 第一页，清空数据
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                if (!args.getList().isEmpty()) {
                    binding.rootLayout.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    binding.refreshLayout.finishRefresh();
                    adapter.addData(args.getList());
                } else {
                    // Empty first page: the list is hidden and rootLayout shows a message chosen
                    // by status.
                    binding.rootLayout.setVisibility(View.VISIBLE);
                    switch (status) {
                        case 3:
                            binding.firstText.setText("您的亲友还没有人发表文章");
                            break;
                        case 4:
                            binding.firstText.setText("您还没有发表过文章");
                            break;
                        default:
                            binding.firstText.setText("暂无数据");
                    }
                    binding.refreshLayout.setVisibility(View.GONE);
                }
            } else {
                // 加载更多
                if (!args.getList().isEmpty()) {
                    adapter.addData(args.getList());
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    binding.refreshLayout.setNoMoreData(true);
                }
            }
        }
        // Posted after every response, a null one included.
        LiveEventBus.get("HOME_REFRESHED").post(true);
    }

    /**
     * Applies the same paging rules as handleArticleList to collectLiveData, whose entries each
     * wrap an article.
     */
    private void handleCollectList(HomeArticleCollectBean args) {
        if (args != null) {
            if (viewModel.pageNum == 1) {
                // 第一页，清空数据
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                
                if (!args.getList().isEmpty()) {
                    binding.rootLayout.setVisibility(View.GONE);
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    binding.refreshLayout.finishRefresh();
                    for (HomeCollectBean homeCollectBean : args.getList()) {
                        // Entries without an article are skipped, so a non-empty page can still
                        // add no rows.
                        if (homeCollectBean.getArticle() != null) {
                            adapter.addData(homeCollectBean.getArticle());
                        }
                    }
                    // Covers that case: for example, 5 entries that all lack an article leave 0
                    // rows, and the empty-state message is shown just as for an empty page.
                    if (adapter.getData().size() == 0) {
                        binding.rootLayout.setVisibility(View.VISIBLE);
                        binding.firstText.setText("您还没有收藏文章");
                        binding.refreshLayout.setVisibility(View.GONE);
                    }
                } else {
                    binding.rootLayout.setVisibility(View.VISIBLE);
                    binding.firstText.setText("您还没有收藏文章");
                    binding.refreshLayout.setVisibility(View.GONE);
                }
            } else {
                // 加载更多
                if (!args.getList().isEmpty()) {
                    for (HomeCollectBean homeCollectBean : args.getList()) {
                        if (homeCollectBean.getArticle() != null) {
                            adapter.addData(homeCollectBean.getArticle());
                        }
                    }
                    binding.refreshLayout.finishLoadMore();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    binding.refreshLayout.setNoMoreData(true);
                }
            }
        }
        LiveEventBus.get("HOME_REFRESHED").post(true);
    }

    

    @Override
    public void initView() {
        super.initView();

        // A true value only triggers a redraw; the list contents are not reloaded.
        viewModel.articleDeleted.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Both streams feed the same adapter; which one fires depends on what the view model loads
        // for status.
        viewModel.articleLiveData.observe(this, this::handleArticleList);
        viewModel.collectLiveData.observe(this, this::handleCollectList);
        
        // 设置加载更多和刷新监听
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        // Pull-down restarts at page 1 and pull-up asks for the next page; both go through
        // loadHomeArticles.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));

        viewModel.collectSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    adapter.notifyDataSetChanged();
                    // pageNum is reset here so the response replaces the list instead of being
                    // appended.
                    viewModel.pageNum = 1;
                    viewModel.loadHomeArticles(status);
                }
            }
        });
        viewModel.likeSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Any HOME_REFRESH post reloads page 1 of this tab, whatever its value.
        LiveEventBus.get("HOME_REFRESH", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                viewModel.pageNum = 1;
                viewModel.loadHomeArticles(status);
            }
        });

        LiveEventBus.get("HOME_RESET_DATA", HomeArticleItemBean.class).observe(this, new Observer<HomeArticleItemBean>() {
            @Override
            public void onChanged(HomeArticleItemBean homeArticleItemBean) {
                // If the detail page reports a collection cancelled inside a collection list, page
                // 1 is reloaded; otherwise only the collect count is copied into the remembered
                // row.
                if (homeArticleItemBean.cancelCollectInCollectList) {
                    viewModel.pageNum = 1;
                    viewModel.loadHomeArticles(status);
                } else if (currentArticle != null) {
                    currentArticle.collectCount = homeArticleItemBean.collectCount;
                }
                // Without an opened row there is nothing to patch, but the reload above still
                // runs.
                if (currentArticle == null) {
                    return;
                }
                // Patches the opened object in place and redraws; for example, a like on the
                // detail page that takes likeCount from 4 to 5 shows 5 here without a network
                // call.
                currentArticle.collectStatus = homeArticleItemBean.collectStatus;
                currentArticle.likeStatus = homeArticleItemBean.likeStatus;
                currentArticle.likeCount = homeArticleItemBean.likeCount;
                currentArticle.commentCount = homeArticleItemBean.commentCount;
                currentArticle.wishCount = homeArticleItemBean.wishCount;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tab_home_list;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // pageNum goes, for example, from 1 to 2, so the response is appended instead of replacing
        // the rows.
        viewModel.pageNum++;
        viewModel.loadHomeArticles(status);
    }

    private void refresh(RefreshLayout refreshLayout) {
        viewModel.pageNum = 1;
        viewModel.loadHomeArticles(status);
    }

    

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView outlives the view hierarchy, so it is first detached from its former parent,
        // because a View that still has a parent cannot be added to another one.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        
        // The method returns the base class's rootView field, not the value returned by the base
        // method.
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }


}
