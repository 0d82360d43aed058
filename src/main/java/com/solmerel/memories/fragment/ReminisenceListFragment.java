/*
 * Shows a paged list of memorial halls filtered by a status argument, and opens MemorialActivity
 * with the hall's id on a row tap or on its go button. initViewObservable reads the status, issues
 * the first request, then builds the adapter, the refresh listeners and the hallData observer.
 * Results arrive in onHallLoaded, which replaces the list on page 1 and appends to it otherwise. A
 * keyword published on the BUS_SEARCH_KEY_MEMORIES_HALL event bus key restarts the list from page
 * 1 with that keyword.
 */
package com.solmerel.memories.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialHallAdapter;
import com.solmerel.memories.base.BaseFragment;
import com.solmerel.memories.bean.FamilyMemorialHallItemBean;
import com.solmerel.memories.bean.FamilyMemorialHallRespBean;
import com.solmerel.memories.binding.FragmentReminisenceListBinding;
import com.solmerel.memories.ui.main.activity.MemorialActivity;
import com.solmerel.memories.ui.main.viewmodel.ReminisenceListViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 家族纪念馆列表
 */
public class ReminisenceListFragment extends BaseFragment<FragmentReminisenceListBinding, ReminisenceListViewModel> {

    private MemorialHallAdapter adapter;
    /**
     * Backing list handed to the adapter; onHallLoaded changes it in place before notifying.
     */
    private List<FamilyMemorialHallItemBean> items;
    private static final String KEY_STATUS = "status";
    /**
     * Empty until a search event arrives, and then passed with every later request, including
     * refresh and load more.
     */
    private String keyword = "";
    private int status;

    public static ReminisenceListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt(KEY_STATUS, status);
        ReminisenceListFragment fragment = new ReminisenceListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void initAdapter(){
        items = new ArrayList<>();
        adapter = new MemorialHallAdapter();
        adapter.setHeadHidden(true);
        adapter.setNewInstance(items);
        binding.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.setAdapter(adapter);
        // Only the go button is registered for child clicks; both it and a tap on the whole row
        // open the same memorial.
        adapter.addChildClickViewIds(R.id.tvMemorialHomeGo);
        adapter.setOnItemChildClickListener((adapter, view, position) -> { onItemChildClick(adapter, view, position); });
        adapter.setOnItemClickListener((adapter, view, position) -> { onItemClick(adapter, view, position); });
    }

    private void initRefreshListeners(){
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> { onRefresh(refreshLayout); });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> { onLoadMore(refreshLayout); });
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position){
        if(view.getId() == R.id.tvMemorialHomeGo){
            Bundle bundle = new Bundle();
            bundle.putInt("memorialId", items.get(position).id);
            startActivity(MemorialActivity.class, bundle);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position){
        Bundle bundle = new Bundle();
        bundle.putInt("memorialId", items.get(position).id);
        startActivity(MemorialActivity.class, bundle);
    }

    /**
     * Resets to page 1 but keeps the current keyword, so a refresh after a search stays filtered.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        viewModel.page = 1;
        loadData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.page++;
        loadData();
    }

    private void onSearch(String keyword){
        this.keyword = keyword;
        viewModel.page = 1;
        loadData();
    }

    private void observeList(){
        viewModel.hallData.observe(this, data -> { onHallLoaded(data); });
    }

    /**
     * Status 4 uses the search call with only the keyword; any other status passes both status and
     * keyword.
     */
    private void loadData(){
        if(status == 4){
            viewModel.searchReminisences(keyword);
        }else{
            viewModel.loadReminisences(status, keyword);
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // status is read before loadData because loadData branches on it. A result posted before
        // observeList runs still reaches onHallLoaded, since LiveData hands its current value to a
        // newly active observer.
        status = getArguments().getInt(KEY_STATUS);
        loadData();
        initAdapter();
        initRefreshListeners();
        observeList();

        LiveEventBus.get("BUS_SEARCH_KEY_MEMORIES_HALL", String.class).observe(this, data -> { onSearch(data); });
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return R.layout.fragment_reminisence_list;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    /**
     * Unlike the list update, the two finish calls also run on a null result, so both indicators
     * stop either way.
     */
    private void onHallLoaded(FamilyMemorialHallRespBean data){
        if(data != null){
            if(data.totalPage == data.currPage){
                binding.refreshLayout.setEnableLoadMore(false);
            }else{
                binding.refreshLayout.setEnableLoadMore(true);
            }
            if(data.currPage == 1){
                items.clear();
            }
            items.addAll(data.list);
            adapter.notifyDataSetChanged();
        }
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }
}
