/*
 * Shows a paged list of another user's articles, whose user id and avatar come from the launching
 * intent, and handles the actions on each item. initParam reads the intent, loads the avatar,
 * requests the first page and builds the adapter; initData registers the LiveData observers and
 * the refresh and load-more listeners. Every page result arrives in onArticleListChanged, which
 * uses the view model's shared favoritePage counter to decide whether to replace or append the
 * rows. Collect, like and blessing results only redraw the adapter, because the view model changes
 * the item beans itself.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.HomeArticleAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.CommentBean;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.binding.ActivityCommunityFriendBinding;
import com.solmerel.memories.constans.ShareTypeEnum;
import com.solmerel.memories.ui.dialog.SendBlessingDialog;
import com.solmerel.memories.ui.dialog.ShareDialog;
import com.solmerel.memories.ui.main.viewmodel.HomeListViewModel;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CommunityFriendActivity extends BaseActivity<ActivityCommunityFriendBinding, HomeListViewModel>{
    private HomeArticleAdapter homeAdapter;
    /**
     * Backing list handed to the adapter when it is built; rows are later added through
     * homeAdapter.addData.
     */
    private List<HomeArticleItemBean> commentList = new ArrayList<>();
    private String targetUserId;
    /**
     * Article last opened from the list, recorded before the detail screen starts.
     */
    private HomeArticleItemBean selectedArticle;
    /**
     * Kept as a field so the blessingSuccess observer can dismiss the dialog opened by the most
     * recent flower click.
     */
    private SendBlessingDialog blessingDialog;
    @Override
    public void initData() {

        super.initData();

// 观察文章列表数据变化
        viewModel.articleListData.observe(this, this::onArticleListChanged);
// 观察收藏结果
        viewModel.collectSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    homeAdapter.notifyDataSetChanged();
                }
            }
        });

        // 观察点赞结果
        viewModel.likeSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    homeAdapter.notifyDataSetChanged();
                }
            }
        });

        // 赠送祝福成功后回调
        viewModel.blessingSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {

                    ToastUtils2.showSuccess("送祝福成功");
                    blessingDialog.dismiss();
                    homeAdapter.notifyDataSetChanged();
                }
            }
        });
// 加载更多
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });
// 重置刷新（常用于下拉刷新逻辑）
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
    }

    /**
     * A null emission is ignored and leaves the page counter unchanged; any non-null list, even an
     * empty one, advances the counter below.
     */
    private void onArticleListChanged(List<HomeArticleItemBean> dataList) {
        if (dataList == null) return;

        // favoritePage is 1 after the first request or after a pull-to-refresh resets it, so the
        // existing rows are dropped and replaced rather than appended.
        if (viewModel.favoritePage == 1) {
            // 第一页刷新
            homeAdapter.getData().clear();
            homeAdapter.notifyDataSetChanged();
            if (dataList.isEmpty()) {
                showEmptyLayout(binding.refreshLayout, getResources().getString(R.string.tip_a_page_no_data), 0, false);
            } else {
                showNormalLayout(binding.refreshLayout);
                homeAdapter.addData(dataList);
                binding.refreshLayout.finishRefresh();
            }
        } else {
            // 分页加载
            if (dataList.isEmpty()) {
                // An empty later page means the end of the list, so load-more is closed and
                // disabled.
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                binding.refreshLayout.setNoMoreData(true);
            } else {
                homeAdapter.addData(dataList);
                binding.refreshLayout.finishLoadMore();
            }
        }

        // Advancing after each result makes the next loadFavoriteArticles call fetch the following
        // page; for example, a refresh sets the counter to 1, the result is shown, and the counter
        // becomes 2 for the next load-more.
        viewModel.favoritePage++;
    }


    /**
     * Does not touch the counter; the page to fetch is whatever onArticleListChanged last advanced
     * it to.
     */
    private void onLoadMore(RefreshLayout refreshLayout){
        viewModel.loadFavoriteArticles(this.targetUserId);
    }
    @Override
    public void initParam() {
        super.initParam();
        targetUserId = getIntent().getStringExtra("userId");
        String imghead = getIntent().getStringExtra("userHead");

        if(imghead.contains("http")){
            GlideLoadUtils.loadRoundImage(binding.imageAvatar,imghead,R.drawable.default_avatar,360);
        }else {
            GlideLoadUtils.loadRoundImage(binding.imageAvatar,"https://"+imghead,R.drawable.default_avatar,360);
        }

        // Requests the first page for the target user before the adapter exists; the result is
        // handled in onArticleListChanged.
        viewModel.loadFavoriteArticles(this.targetUserId);
        initPageViews();
    }


    private void initPageViews(){
        binding.imageHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initAdapter();
    }
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_community_friend;
    }

    @Override
    public int getVariableId() {
        return 16;
    }


    /**
     * Builds the vertical list and wires taps: taps on the listed child views go to
     * onItemChildClick, and a tap anywhere else on a row goes to onItemClick.
     */
    private void initAdapter() {
        homeAdapter = new HomeArticleAdapter(R.layout.item_homelist,commentList,this);
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setAdapter(homeAdapter);
// 给 item 里的按钮绑定点击事件
        homeAdapter.addChildClickViewIds(R.id.item_star, R.id.item_like, R.id.item_flower, R.id.item_share,
                R.id.iv_list_header,R.id.tv_delete); // 收藏/点赞/送祝福/分享/头像/删除
        homeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position) ;
        });
        homeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
    }
    private void onRefresh(RefreshLayout refreshLayout) {
        // Setting the counter back to 1 makes onArticleListChanged clear the list instead of
        // appending to it.
        this.viewModel.favoritePage = 1;
        viewModel.loadFavoriteArticles(this.targetUserId);
    }
    /**
     * 处理 item 内部按钮点击事件
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_list_header: {
                Bundle bundle = new Bundle();
                // The avatar opens the author's profile, keyed by the article's userId.
                bundle.putString("userId", homeAdapter.getData().get(position).userId);
                startActivity(ChartUserInfoDetailActivity.class, bundle);
                break;
            }
            case R.id.item_star: // 收藏
                viewModel.toggleCollect(homeAdapter.getData().get(position));
                break;

            case R.id.item_like: // 点赞
                viewModel.toggleLike(homeAdapter.getData().get(position));
                break;

            case R.id.item_flower: // 送祝福
                // Compares the logged-in id stored in preferences with the article's author; on a
                // match no dialog is shown.
                if(PreferencesUtils.getString2(this,"userid").equals(homeAdapter.getData().get(position).userId)){
                    // 给自己送祝福了
                    ToastUtils2.showWarning("不可以给自己送祝福哦");
                    return ;
                }
                blessingDialog = new SendBlessingDialog(this);
                blessingDialog.setListener(new SendBlessingDialog.BlessingSelectListener() {
                    @Override
                    public void onBlessingSelected(int blessing) {
                        // Passes the adapter and position so the view model can update that row's
                        // bean; success is reported through blessingSuccess.
                        viewModel.giveBlessing(homeAdapter, position,blessing);
                    }
                });
                blessingDialog.show();

                break;

            case R.id.item_share:  // 分享
                ShareDialog shareDialog = new ShareDialog(ShareTypeEnum.ARTICLE_HOME.getType(), this);
                shareDialog.setArticle(homeAdapter.getData().get(position));
                shareDialog.showShareDialog();
                break;

        }
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The detail screen gets only the article id.
        bundle.putString("articleId", homeAdapter.getData().get(position).id);
        this.selectedArticle = homeAdapter.getData().get(position);
        startActivity(DetailActivity.class, bundle);
    }

}
