/*
 * Lists memorial halls for one of three statuses given to newInstance: status 0 loads halls
 * through loadFamilyHallBySort(2), 1 loads followed halls, and 2 searches by searchKey. initView
 * subscribes to detail results. initData then reads the status, binds the adapter, sends the first
 * request, subscribes to list results and hooks up pull-down and pull-up. Both the go button and a
 * row tap request the detail, and MemorialActivity opens once that detail comes back.
 * viewModel.memorialId is reset to 1 for a new list or search and incremented for the next page.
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
import com.solmerel.memories.bean.MemorialDetailInfoRespBean;
import com.solmerel.memories.binding.FragmentMissSeniorityBinding;
import com.solmerel.memories.ui.main.activity.MemorialActivity;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MissSeniorityFragment extends BaseFragment<FragmentMissSeniorityBinding, MemorialHallViewModel> {
    private MemorialHallAdapter adapter;


    private List<FamilyMemorialHallItemBean> memorials;
    /**
     * Stays 0 until initData reads the "status" argument that newInstance stores.
     */
    private int status = 0;
    /**
     * Used only when status is 2. onSearch sets it even before the view model exists, so the first
     * load picks it up.
     */
    private String searchKey = "";
    @Override
    public void initView() {
        super.initView();
        /// 观察者模式
        viewModel.memorialDetailData.observe(this, data -> onDetailLoaded(data));
    }
    @Override
    public void initData() {
        super.initData();
        status = getArguments().getInt("status");
        // 获取status

        initAdapter();
        loadData();
        observeViewModel();
        // 设置刷新监听
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onPullDownRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onPullUpLoadMore(refreshLayout));
    }


    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_miss_seniority;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
    // 初始化适配器
    private void initAdapter() {
        memorials = new ArrayList<>();
        adapter = new MemorialHallAdapter();
        adapter.setNewInstance(memorials);
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.setAdapter(adapter);
        // Status 2 hides the header. The list type is fixed at 2 for every status.
        if (status == 2) {
            adapter.setHeadHidden(true);
        } else {
            adapter.setHeadHidden(false);
        }
        adapter.setListType(2);
        // Only the go button reports child clicks.
        adapter.addChildClickViewIds(R.id.tvMemorialHomeGo);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }
    /** 下拉刷新 */
    private void onPullDownRefresh(RefreshLayout refreshLayout) {
        viewModel.memorialId = 1;
        loadData();
    }

    // 上拉加载更多
    private void onPullUpLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page. The list handlers append whenever currPage is not 1.
        viewModel.memorialId++;
        loadData();
    }
    // 按钮
     private void  onChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId() == R.id.tvMemorialHomeGo) {
            viewModel.loadMemorialDetail(memorials.get(position).id);
        }
     }

    /**
     * Behaves the same as the go button: it requests the detail and waits for onDetailLoaded.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        viewModel.loadMemorialDetail(memorials.get(position).id);
    }
    private void onDetailLoaded(MemorialDetailInfoRespBean data) {
        if (data != null)  {
            openMemorial(data.id);
        }
    }
    // 加载殿堂列表
    private void onMemorialListRefreshed(FamilyMemorialHallRespBean e) {
        // Handles familyHallData. The paging is the same as in onMemorialListLoaded, but it never
        // switches to the empty view, so an empty first page shows an empty list.
        if (e != null) {
            if (e.totalPage == e.currPage) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            if (e.currPage == 1) {
                memorials.clear();
            }
            memorials.addAll(e.list);
            adapter.notifyDataSetChanged();
        }
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }
    /**
     * Handles both familyHallGroupData and familyHallRecordData. The empty check runs after
     * appending; for example, currPage 1 with no items clears memorials and shows the no-data
     * view.
     */
    private void onMemorialListLoaded(FamilyMemorialHallRespBean e) {
        if (e != null) {
            if (e.totalPage == e.currPage) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            if (e.currPage == 1) {
                memorials.clear();
            }
            memorials.addAll(e.list);
            if (memorials.size() > 0) {
                showNormalLayout(binding.refreshLayout);
            } else {
                showEmptyLayout(binding.refreshLayout,getResources().getString(R.string.tip_a_page_no_data), 0, false);
            }
            adapter.notifyDataSetChanged();
        }
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }
    /**
     * Stores the status in the arguments, where initData reads it when the page is set up.
     */
    public static MissSeniorityFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        MissSeniorityFragment fragment = new MissSeniorityFragment();
        fragment.setArguments(args);
        return fragment;
    }
    // 初始化观察者
    private void observeViewModel() {
        viewModel.familyHallData.observe(this, data -> onMemorialListRefreshed(data));
        viewModel.familyHallGroupData.observe(this, data -> onMemorialListLoaded(data));
        // The search (status 2) answers through familyHallRecordData.
        viewModel.familyHallRecordData.observe(this, data -> onMemorialListLoaded(data));

    }
    private void openMemorial(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("memorialId", id);
        startActivity(MemorialActivity.class, bundle);
    }

    // 初始化数据
    public void loadData() {
        if (status == 0) {
            viewModel.loadFamilyHallBySort(2);
        } else if (status == 1)
        {
            viewModel.loadFollowedFamilyHall();
        }
        else if (status == 2) {
            viewModel.searchFamilyHall(searchKey);
        }
    }

    // 搜索
    public void onSearch(String key) {
        searchKey = key;
        // A page not created yet searches for searchKey when it loads.
        if (viewModel == null) {
            return;
        }
        viewModel.memorialId = 1;
        loadData();
    }
}
