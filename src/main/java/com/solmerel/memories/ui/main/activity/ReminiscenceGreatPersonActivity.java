/*
 * Shows a paged list of memorial halls in one of two modes, chosen by the "type" intent extra.
 * initView reads type, sets the background, sets up the adapter and refresh handlers, sends the
 * first request and then subscribes to the view model's LiveData. Every list response goes to
 * onListLoaded or onSearchResult, which merge pages into the shared items list and switch
 * load-more on or off. Tapping a row or its tvMemorialHomeGo button asks the view model for that
 * hall's detail, and the detail response opens MemorialActivity. Refresh resets
 * viewModel.memorialId to 1 and load-more raises it by one before each reload.
 */
package com.solmerel.memories.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialHallAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.FamilyMemorialHallItemBean;
import com.solmerel.memories.bean.FamilyMemorialHallRespBean;
import com.solmerel.memories.bean.MemorialDetailInfoRespBean;
import com.solmerel.memories.binding.ReminiscenceGreatPersonBinding;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.solmerel.memories.utils.KeyboardUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 名人录和追忆榜
 */
public class ReminiscenceGreatPersonActivity extends BaseActivity<ReminiscenceGreatPersonBinding, MemorialHallViewModel> {

    /**
     * 列表类型 = 1 ：追忆榜
     * = 2 ：名人录
     */
    int type = 0;
    private MemorialHallAdapter adapter;
    /**
     * Rows backing the adapter: cleared when a page-1 response arrives, appended to for later
     * pages, and indexed by adapter position in both click handlers.
     */
    private List<FamilyMemorialHallItemBean> items;
    private AppCompatEditText searchInput;
    /**
     * Last submitted search text, sent by loadData for type 1; it survives onSearchResult clearing
     * the input box, so later loads reuse it.
     */
    private String keyword = "";

    private void initAdapter() {
        items = new ArrayList<>();
        adapter = new MemorialHallAdapter();
        adapter.setNewInstance(items);
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setAdapter(adapter);

        // Type 1 hides the adapter header and uses list type 2. Type 2 and any other value show
        // the header and use list type 1.
        switch (type) {
            case 1:
                adapter.setHeadHidden(true);
                adapter.setListType(2);
                break;
            case 2:
                adapter.setHeadHidden(false);
                adapter.setListType(1);
                break;
            default:
                adapter.setHeadHidden(false);
                adapter.setListType(1);
                break;
        }

        //为列表项目里面的按钮添加事件监听
        adapter.addChildClickViewIds(R.id.tvMemorialHomeGo);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(adapter1, view, position));
        //为每个列表项目添加事件监听
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
    }

    //初始化刷新控件
    private void initRefreshLayout() {
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    //处理列表项中的按钮
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvMemorialHomeGo) {
            viewModel.loadMemorialDetail(items.get(position).id);
        }
    }

    //处理列表项事件
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        viewModel.loadMemorialDetail(items.get(position).id);
    }

    //下拉刷新
    private void onRefresh(RefreshLayout refreshlayout) {
        // loadData passes no page number itself, so this field is the only paging state the
        // activity changes.
        viewModel.memorialId = 1;
        loadData();
    }

    //上拉加载更多
    private void onLoadMore(RefreshLayout refreshlayout) {
        viewModel.memorialId = viewModel.memorialId + 1;
        loadData();
    }

    //点击键盘事件
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Runs for every editor action, whatever actionId is. Returning false leaves the action
        // unconsumed, so the view's default handling still runs.
        keyword = v.getText().toString();
        KeyboardUtils.hideSoftInput(searchInput, this);
        loadData();
        return false;
    }

    //名人录详情跳转到详细页面
    private void onDetailLoaded(MemorialDetailInfoRespBean respBean) {
        if (respBean != null) {

            openMemorialDetail(respBean.id);
        }
    }

    //名人列表加载完成
    private void onListLoaded(FamilyMemorialHallRespBean respBean) {
        setToolbarTitle("名人录");
        if (respBean != null) {
            // Load-more stays on until the current page equals the total, e.g. currPage 3 of
            // totalPage 3 turns it off. Page 1 replaces the rows; later pages append.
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
        // Both finish calls run even when respBean is null, so the refresh and load-more spinners
        // stop on every response.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    //列表数据加载完成，无数据时显示空布局
    private void onSearchResult(FamilyMemorialHallRespBean respBean) {
        // Empties the search box before applying the results, while keyword keeps the last search
        // for paging.
        searchInput.setText("");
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
            // Checked after merging, so an empty first page shows the no-data tip, while an empty
            // later page keeps the rows already shown.
            if (items.size() <= 0) {
                showEmptyLayout(binding.refreshLayout, getResources().getString(R.string.tip_a_page_no_data), 0, false);
            } else {
                showNormalLayout(binding.refreshLayout);
            }
            adapter.notifyDataSetChanged();
        }
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    private void observeViewModel() {
        // familyHallData goes to onListLoaded. familyHallGroupData and familyHallRecordData both
        // go to onSearchResult, which also switches between the empty and normal layouts.
        viewModel.familyHallData.observe(this, respBean -> onListLoaded(respBean));
        viewModel.familyHallGroupData.observe(this, respBean ->onSearchResult(respBean));
        // The search (type 1) answers through familyHallRecordData.
        viewModel.familyHallRecordData.observe(this, respBean -> onSearchResult(respBean));
    }

    //根据不同类型加载名人列表
    private void loadData() {
        // Type 1 searches with keyword. Type 2 loads by sort and passes type itself. Any other
        // type sends no request.
        if (type == 1) {
            viewModel.searchFamilyHall(keyword);
        } else if (type == 2) {
            viewModel.loadFamilyHallBySort(type);
        }
    }

    private void openMemorialDetail(int id) {
        Bundle bundle = new Bundle();
        // MemorialActivity receives the hall id under the key memorialId.
        bundle.putInt("memorialId", id);
        startActivity(MemorialActivity.class, bundle);
    }

    @Override
    public void initData() {
        super.initData();
    }

    //设置本页面的标题
    @Override
    protected String getTitleText() {
        if (type == 1) {
            return "追忆榜";
        } else {
            return "名人录";
        }
    }


    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        // Must be read first, because the background, initAdapter, loadData and the title all
        // branch on type. A missing extra gives 0, which keeps the default adapter settings and
        // loads nothing.
        type = intent.getIntExtra("type", 0);
        if (type == 1){
            binding.layoutRoot.setBackground(getDrawable(R.drawable.bg_zui_yi_bang));
            binding.contentLayout.emptyLayout.setVisibility(View.VISIBLE);
        }else if (type == 2){
            binding.layoutRoot.setBackground(getDrawable(R.mipmap.bg_mhl));
            binding.contentLayout.emptyLayout.setVisibility(View.INVISIBLE);
        }

        initAdapter();
        initRefreshLayout();
        // The first request goes out before the observers are attached. LiveData hands a newly
        // attached observer its latest value, so a response that was already set is not lost.
        loadData();
        observeViewModel();

        searchInput = binding.contentLayout.searchInput;
        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));

        // A null detail response opens nothing.
        viewModel.memorialDetailData.observe(this,respBean -> onDetailLoaded(respBean));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_reminiscence_great_person;
    }

    @Override
    public int getVariableId() {
        return 16;
    }


}
