/*
 * Searches users by the typed text and lists them page by page. Text changes and pull-to-refresh
 * reset viewModel.pageIndex to 1 and call loadUserList, while load-more increments pageIndex
 * first. Results come back through the viewModel.userList LiveData into showSearchResult, which
 * clears the list on page 1 and appends otherwise. The users list is handed to the adapter in
 * initView, so changing it and calling notifyDataSetChanged updates the rows.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.PhoneSearchFriendsAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.UserListBean;
import com.solmerel.memories.binding.PhoneSearchFriendsBinding;
import com.solmerel.memories.ui.main.viewmodel.FriendViewModel;
import com.solmerel.memories.utils.KeyboardUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class PhoneSearchFriendsActivity extends BaseActivity<PhoneSearchFriendsBinding, FriendViewModel> {
    private List<UserInfoBean> users;
    private PhoneSearchFriendsAdapter adapter;
    /**
     * Holds the last text typed, which refresh and load-more reuse. It stays null until the first
     * text change.
     */
    private String searchKey;

    /**
     * The position indexes users directly, which holds because the adapter was given this same
     * list.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", users.get(position).userId);
        startActivity(ChartUserInfoDetailActivity.class, bundle);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void showSearchResult(UserListBean userListBean) {
        // Both indicators are stopped whichever of refresh or load-more started the request, and
        // also when the result is null.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (null != userListBean) {
            if (userListBean.currPage == 1) {
                users.clear();
            }
            // Auto load-more stays on while pages remain. With totalPage 3, a pageIndex of 2 keeps
            // it on and a pageIndex of 3 turns it off.
            if (userListBean.totalPage > viewModel.pageIndex) {
                binding.refreshLayout.setEnableAutoLoadMore(true);
            } else {
                binding.refreshLayout.setEnableAutoLoadMore(false);
            }
            users.addAll(userListBean.list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        super.initView();
        users = new ArrayList<>();
        adapter = new PhoneSearchFriendsAdapter();
        adapter.setNewInstance(users);
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {

        });

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, so each keystroke starts a fresh first-page search.
                searchKey = editable.toString();
                viewModel.pageIndex = 1;
                viewModel.loadUserList(searchKey);
            }
        });
        // The input is focused and the keyboard opened as soon as the screen is set up.
        binding.searchInput.setFocusable(true);
        binding.searchInput.setFocusableInTouchMode(true);
        binding.searchInput.requestFocus();
        KeyboardUtils.showKeyboard(binding.searchInput, this);
        binding.searchHint.setOnClickListener(this::onBackClick);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                viewModel.pageIndex = 1;
                viewModel.loadUserList(searchKey);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                viewModel.pageIndex++;
                viewModel.loadUserList(searchKey);
            }
        });

        viewModel.userList.observe(this, this::showSearchResult);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_phone_search_friends;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

}
