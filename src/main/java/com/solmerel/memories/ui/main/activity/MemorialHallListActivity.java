/*
 * Shows a paged list of memorial halls, either the user's collected halls or the halls from
 * loadFamilyHallBySort, chosen by the "isCollect" extra. The refresh layout drives paging: refresh
 * and load-more set the view model's page counter and request the matching source. The two
 * LiveData observers then merge each returned page into items, which the adapter holds directly.
 * Tapping a row or its go button opens MemorialActivity with that hall's id, and a
 * "memorialRefresh" bus event starts a fresh refresh.
 */
package com.solmerel.memories.ui.main.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialHallAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.FamilyMemorialHallCollectRespBean;
import com.solmerel.memories.bean.FamilyMemorialHallItemBean;
import com.solmerel.memories.bean.FamilyMemorialHallRespBean;
import com.solmerel.memories.binding.MemorialHallListBinding;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MemorialHallListActivity extends BaseActivity<MemorialHallListBinding, MemorialHallViewModel> {

    /**
     * Handed to the adapter through setNewInstance, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<FamilyMemorialHallItemBean> items;
    private MemorialHallAdapter adapter;
    private boolean isCollect;

    /**
     * Only the go button is registered as a child click view, so the id check filters to it; it
     * opens the same screen as a row tap.
     */
    private void onMemorialChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.tvMemorialHomeGo) {
            Bundle bundle = new Bundle();
            bundle.putInt("memorialId", items.get(position).id);
            startActivity(MemorialActivity.class, bundle);
        }
    }

    private void onMemorialItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("memorialId", items.get(position).id);
        startActivity(MemorialActivity.class, bundle);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // viewModel.memorialId serves as the page counter here: refresh resets it to 1 and
        // load-more increments it before the same request is sent.
        viewModel.memorialId = 1;
        if (isCollect) {
            viewModel.loadFamilyHallCollect();
        } else {
            viewModel.loadFamilyHallBySort(1);
        }
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.memorialId++;
        if (isCollect) {
            viewModel.loadFamilyHallCollect();
        } else {
            viewModel.loadFamilyHallBySort(1);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onCollectLoaded(FamilyMemorialHallCollectRespBean collect) {
        if (collect != null) {
            // On the last page load-more is disabled, e.g. totalPage 3 and currPage 3; currPage 1
            // clears items so a refresh replaces the list instead of appending to it.
            if (collect.totalPage == collect.currPage) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            if (collect.currPage == 1) {
                items.clear();
            }
            if (collect.list.size() > 0) {
                for (int i = 0; i < collect.list.size(); i++) {
                    // Each collect entry wraps a hall; only the wrapped hall item is added.
                    items.add(collect.list.get(i).getMemorial());
                }
            }
            adapter.notifyDataSetChanged();
        }
        // Both spinners are stopped even when the response is null, so a failed request does not
        // leave the layout loading.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onMemorialLoaded(FamilyMemorialHallRespBean respBean) {
        if (respBean != null) {
            if (respBean.totalPage == respBean.currPage) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            if (respBean.currPage == 1) {
                items.clear();
            }
            items.addAll(respBean.list);
            adapter.notifyDataSetChanged();
        }
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    private void onMemorialRefreshEvent(Integer refresh) {
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initData() {
        super.initData();
        isCollect = getIntent().getBooleanExtra("isCollect", false);
        items = new ArrayList<>();
        adapter = new MemorialHallAdapter();
        adapter.setNewInstance(items);
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tvMemorialHomeGo);
        adapter.setOnItemChildClickListener(this::onMemorialChildClick);
        adapter.setOnItemClickListener(this::onMemorialItemClick);

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        viewModel.familyHallCollectData.observe(this, this::onCollectLoaded);

        viewModel.familyHallData.observe(this, this::onMemorialLoaded);

        // Fires the refresh listener, which performs the first page load.
        binding.refreshLayout.autoRefresh();

        // Any value posted on "memorialRefresh" reloads from the first page.
        LiveDatabus.getInstance().with("memorialRefresh", Integer.class).observe(this, this::onMemorialRefreshEvent);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_memorial_hall_list;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
