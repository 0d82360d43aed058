/*
 * Shows the contacts tab: a sorted contact list with index headers and a letter side bar, plus
 * entries that open the new-friend, group and block-list screens. Data flows from
 * FriendViewModel's contactList and unReadCount live data into onContactsLoaded and
 * onUnreadCountChanged. Each unread-count update also requests a contact reload and reposts the
 * count on the UNREAD_COUNT bus channel. Pull-to-refresh, resume, becoming visible and the
 * FRFRESH_MAIL_LIST bus event all trigger these loads. initData must create the contacts list
 * before initRecyclerView, which sorts it at once.
 */
package com.solmerel.memories.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ContactAdapter;
import com.solmerel.memories.base.BaseFragment;
import com.solmerel.memories.bean.ContactBean;
import com.solmerel.memories.bean.FriendUnReadCountBean;
import com.solmerel.memories.binding.FragmentTabContactsBinding;
import com.solmerel.memories.listener.PositionListener;
import com.solmerel.memories.ui.main.activity.AddFriendsActivity;
import com.solmerel.memories.ui.main.activity.ChatUserSearchActivity;
import com.solmerel.memories.ui.main.activity.NewFriendsActivity;
import com.solmerel.memories.ui.main.viewmodel.FriendViewModel;
import com.solmerel.memories.utils.ContactUtils;
import com.solmerel.memories.widget.CustomItemHeadDecoration;
import com.solmerel.memories.widget.SideBar;
import com.solmerel.memories.widget.animator.ContactItemAnimator;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.qcloud.tim.demo.DemoApplication;
import com.tencent.qcloud.tim.demo.contact.BlackListActivity;
import com.tencent.qcloud.tim.demo.contact.GroupListActivity;

import java.util.ArrayList;
import java.util.List;

public class ContactsTabFragment extends BaseFragment<FragmentTabContactsBinding, FriendViewModel> implements PositionListener {
    private LinearLayoutManager layoutManager;
    /**
     * Shared with the decoration, the adapter and the search screen; it is filled in place by
     * onContactsLoaded, not replaced.
     */
    private ArrayList<ContactBean> contacts;
    private CustomItemHeadDecoration itemHeadDecoration;
    private ContactAdapter contactAdapter;
    private int unreadCount;
    private RecyclerView recyclerView;//recyclerView列表
    private SideBar sideBar;//右侧导航


    /**
     * Sorting must come before the index string is built and before scrollToIndex runs, because
     * both depend on contacts with the same tag being grouped in order.
     */
    private void refreshContactList() {
        //对数据源进行排序
        ContactUtils.sortContacts(contacts);

        String indexString = ContactUtils.buildIndexStr(contacts);
        // The side bar always shows the full A–Z plus # alphabet, while the headers use the index
        // string built from the contacts actually present.
        sideBar.setIndexStr("ABCDEFGHIJKLMNOPQRSTUVWXYZ#");
        //刷新列表头
        itemHeadDecoration.setContactData(contacts, indexString);
        //更新数据
        contactAdapter.setContacts(contacts);
        //设置通知数量
        contactAdapter.setFriendAddNum(unreadCount);
    }

    private void initRefresh() {
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
    }

    private void initTitleBar() {
        binding.titleBar.titleText.setText("通讯录");
        binding.titleBar.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.titleBar.rightImage.setVisibility(View.VISIBLE);
        binding.titleBar.rightImage.setImageResource(R.drawable.icon_add_friend);
        binding.titleBar.rightImage.setOnClickListener(view -> onAddFriendClick(view));
    }

    private void onContactsLoaded(List<ContactBean> contactBeans) {
        binding.refreshLayout.finishRefresh();
        // A null result is ignored and leaves the old list on screen. An empty result clears both
        // this list and the adapter's own list before redrawing.
        if (contactBeans != null) {
            if (contactBeans.size() > 0) {//通讯录有联系人
                contacts.clear();
                contacts.addAll(contactBeans);
                if (contacts.size() > 0) {
                    refreshContactList();
                }
            } else {
                //通讯录无联系人
                contacts.clear();
                contactAdapter.contacts.clear();
                contactAdapter.notifyDataSetChanged();
            }
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        //刷新联系人列表
        viewModel.loadContacts();
        viewModel.loadUnReadCount();

    }

    private void onAddFriendClick(View view) {

        startActivity(AddFriendsActivity.class);
    }

    private void onUnreadCountChanged(FriendUnReadCountBean count) {

        // The count is cached so refreshContactList can set it again after the next contact load.
        unreadCount = count.count;
        contactAdapter.setFriendAddNum(unreadCount);
        contactAdapter.notifyDataSetChanged();

        // Each unread-count update also reloads contacts, so every loadUnReadCount call also leads
        // to a contact refresh.
        viewModel.loadContacts();

        LiveEventBus
                .get("UNREAD_COUNT").post(unreadCount);


    }

    private void onFriendListRefresh(Boolean b) {
        // A true value reloads the unread count as well as the contacts; false reloads contacts
        // only.
        if (b) {
            viewModel.loadUnReadCount();
        }
        viewModel.loadContacts();
    }

    private void scrollToIndex(String index) {
        // Scrolls to the first contact whose tag matches, placing it at the top. An empty tag, an
        // empty list or a letter with no contacts leaves the scroll position unchanged.
        if (!TextUtils.isEmpty(index) && contacts.size() > 0)
            for (int i = 0; i < contacts.size(); i++) {
                String item = contacts.get(i).getIndexTag();
                if (index.equals(item)) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
    }


    private void initRecyclerView() {
        contactAdapter = new ContactAdapter(getContext());
        recyclerView = rootView.findViewById(R.id.rl_recycle_view);
        sideBar = rootView.findViewById(R.id.side_bar2);
        //设置recyclerView的layoutManager
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        //recyclerView添加自定义分割线
        itemHeadDecoration = new CustomItemHeadDecoration(getActivity());
        recyclerView.addItemDecoration(itemHeadDecoration);

        recyclerView.setItemAnimator(new ContactItemAnimator(recyclerView));

        // This runs while contacts is still the empty list from initData, so the adapter and
        // headers start empty until the first load arrives.
        refreshContactList();

        recyclerView.setAdapter(contactAdapter);

        //设置右侧触摸事件监听
        sideBar.setIndexChangeListener(index -> scrollToIndex(index));

        contactAdapter.setListener(this);
    }

    @Override
    public void onPosition(int pos) {
        // Positions 0, 1 and 2 open the new-friend, group-list and block-list screens; any other
        // position does nothing here.
        if (pos == 0) {
            startActivity(NewFriendsActivity.class);
        } else if (pos == 1) {
            // Started from the application context, so the NEW_TASK flag is needed.
            DemoApplication.instance().startActivity(new Intent(DemoApplication.instance(), GroupListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (pos == 2) {
            DemoApplication.instance().startActivity(new Intent(DemoApplication.instance(), BlackListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }


    @Override
    public void initData() {
        // Must be created before initRecyclerView, which sorts and reads this list at once.
        contacts = new ArrayList<>();
        initRefresh();
        initRecyclerView();
        viewModel.contactList.observe(this, list -> onContactsLoaded(list));
        viewModel.loadUnReadCount();


    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A root view kept from an earlier creation is detached from its old parent so it can be
        // returned again without Android's "already has a parent" error.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }


    /**
     * 在fragment可见时 重新加载数据
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Becoming visible reloads the unread count, which in turn reloads contacts through
            // onUnreadCountChanged.
            viewModel.loadUnReadCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadUnReadCount();
    }

    @Override
    public void initView() {
        super.initView();
        initTitleBar();
        viewModel.unReadCount.observe(this, b -> onUnreadCountChanged(b));
        LiveEventBus
                .get("FRFRESH_MAIL_LIST", Boolean.class)
                .observe(this, b -> onFriendListRefresh(b));

        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // contacts is null until initData runs; before that, taps on the root layout are
                // ignored.
                if (contacts != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("contactsList", contacts);
                    startActivity(ChatUserSearchActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tab_contacts;
    }

    @Override
    public int getVariableId() {
        return 16;
    }


}
