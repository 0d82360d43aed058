/*
 * Shows one user's avatar above a paged list of that user's memorial halls and opens a hall when
 * it is tapped. initView reads userId and userHead from the intent and requests the first page
 * through MemorialHallViewModel.searchFamilyHall. It observes two results: the page data, which
 * fills or extends the adapter, and the hall detail, whose id is passed to MemorialActivity. The
 * view model's pageIndex is the shared page cursor: the page observer advances it after each
 * non-null result, and pull-to-refresh resets it to 1.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialHallAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.FamilyMemorialHallItemBean;
import com.solmerel.memories.binding.ActivityMemoryFriendBinding;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MemoryFriendActivity extends BaseActivity<ActivityMemoryFriendBinding, MemorialHallViewModel> {

    private MemorialHallAdapter memberAdapter;
    private List<FamilyMemorialHallItemBean> itemList;
    private String userId;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        itemList = new ArrayList<>();
        userId = getIntent().getStringExtra("userId");
        String userHead = getIntent().getStringExtra("userHead");
        if (userHead.contains("http")) {
            GlideLoadUtils.loadImage(binding.avatarImage, userHead, R.drawable.default_avatar, 360);
        } else {
            GlideLoadUtils.loadImage(binding.avatarImage, "https://" + userHead, R.drawable.default_avatar, 360);
        }


        viewModel.searchFamilyHall(userId);
        // This observer uses memberAdapter, which initPageViews creates at the end of this method,
        // so results must not be handled before then.
        viewModel.familyHallRecordData.observe(this, memorialHallRespBean -> {
            if (memorialHallRespBean == null) {
                return;
            }
            // Page 1 means a first load or a refresh: old rows are cleared, and an empty result
            // shows the empty layout instead of the list.
            if (viewModel.pageIndex == 1) {
                memberAdapter.getData().clear();
                memberAdapter.notifyDataSetChanged();
                if(memorialHallRespBean.list.isEmpty()){
                    showEmptyLayout(binding.refreshLayout,
                            getResources().getString(R.string.tip_a_page_no_data), 0, false);
                }else {
                    showNormalLayout(binding.refreshLayout);
                    memberAdapter.addData(memorialHallRespBean.list);
                    binding.refreshLayout.finishRefresh();
                }

            } else { // 加载更多操作
                // An empty later page marks the end, so the refresh layout stops offering
                // load-more.
                if (memorialHallRespBean.list.isEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    binding.refreshLayout.setNoMoreData(true);
                } else {
                    memberAdapter.addData(memorialHallRespBean.list);
                    binding.refreshLayout.finishLoadMore();
                }
            }
            // Advanced for every non-null result, including empty ones, so the next load-more asks
            // for the following page.
            viewModel.pageIndex++;
        });
        // Each non-null detail result opens the hall screen with its id.
        viewModel.memorialDetailData.observe(MemoryFriendActivity.this, respBean -> {
            if (respBean != null) {
                startMemorialActivity(respBean.id);
            }
        });
        initPageViews();
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_memory_friend;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    private void initPageViews() {
        // The empty-state image closes the screen.
        binding.emptyImage.setOnClickListener(v -> this.finish());
        initRecyclerView();
    }

    private void initRecyclerView() {
        memberAdapter = new MemorialHallAdapter();
        // itemList is the list handed to the adapter, and onItemClick reads rows from it by
        // position, so it must stay the adapter's backing list.
        memberAdapter.setNewInstance(itemList);
        binding.setLayoutManager(new LinearLayoutManager(MemoryFriendActivity.this));
        binding.setAdapter(memberAdapter);
        memberAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> this.onLoadMore(refreshLayout));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> this.onRefresh(refreshLayout));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FamilyMemorialHallItemBean itemBean = itemList.get(position);
        viewModel.loadMemorialDetail(itemBean.id);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more does not touch pageIndex; it relies on the observer having advanced it after
        // the previous page.
        viewModel.searchFamilyHall(userId);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next result replace the list rather than append to it.
        viewModel.pageIndex = 1;
        viewModel.searchFamilyHall(userId);
    }

    private void startMemorialActivity(int memorialId) {
        Bundle bundle = new Bundle();
        bundle.putInt("memorialId", memorialId);
        bundle.putInt("source_type", 1);
        startActivity(MemorialActivity.class, bundle);

    }
}
