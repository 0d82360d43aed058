/*
 * Lets the user pick memorial hall admins from their contact list and hands the picks back on
 * LiveEventBus. Contacts whose friend user id appears in the adminIdList intent extra start
 * selected. Each tap toggles one contact and recounts the selection into the n/50 label. Contacts
 * are sorted and indexed before being shown, and a side letter bar scrolls to the first contact
 * for a letter. Leaving by the navigation button, the back-navigation hook or the back key
 * collects every selected contact and posts the list under MEMORY_ADMIN_LIST before finishing.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ContactAdminAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.ContactBean;
import com.solmerel.memories.binding.ActivityMemoryHallCreateSeltAdminBinding;
import com.solmerel.memories.ui.main.viewmodel.FriendViewModel;
import com.solmerel.memories.utils.ContactUtils;
import com.solmerel.memories.widget.CustomItemDecoration;
import com.solmerel.memories.widget.SideBar;
import com.solmerel.memories.widget.animator.ContactItemAnimator;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class MemoryHallCreateSeltAdminActivity extends BaseActivity<ActivityMemoryHallCreateSeltAdminBinding, FriendViewModel> {
    private List<ContactBean> contactList;
    private RecyclerView recyclerView;
    private ContactAdminAdapter contactAdapter;
    private SideBar sideBar;
    private CustomItemDecoration itemDecoration;
    private int selectedCount;
    /**
     * Rebuilt from contactList on every exit, so it holds only the contacts selected at that
     * moment.
     */
    private List<ContactBean> selectedContacts = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_memory_hall_create_selt_admin;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initView() {
        super.initView();
        contactList = new ArrayList<>();
        ArrayList<String> adminIdList = getIntent().getStringArrayListExtra("adminIdList");
        // The label starts from the number of ids passed in, before contacts are loaded.
        binding.textViewH.setText("选择： " + adminIdList.size() + "/50");
        viewModel.loadContacts();
        viewModel.contactList.observe(MemoryHallCreateSeltAdminActivity.this, memberListBeans -> {
            if (memberListBeans != null) {
                contactList.clear();
                // Ids are compared as strings, so getFriendUserId is converted with
                // String.valueOf. When no ids are passed, each contact keeps the isSelect value it
                // arrived with.
                if(adminIdList != null && adminIdList.size() > 0) {
                    for (ContactBean contactBean : memberListBeans) {
                        if(adminIdList.contains(String.valueOf(contactBean.getFriendUserId()))) {
                            contactBean.isSelect = true;
                        } else {
                            contactBean.isSelect = false;
                        }
                    }
                }
                // contactList is cleared and refilled on each emission, then the whole list UI is
                // rebuilt.
                contactList.addAll(memberListBeans);
                initContactList();
            }
        });
        binding.textViewI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavigationBack();
            }
        });
    }

    private void initContactList() {

        contactAdapter = new ContactAdminAdapter(MemoryHallCreateSeltAdminActivity.this);
        // index is a position in contactList after refreshIndex has sorted it, so the adapter and
        // this list must share the same order.
        contactAdapter.setListener((int index) -> {
            ContactBean contactBean = contactList.get(index);
            contactBean.isSelect = !contactBean.isSelect;
            // Recounts from scratch instead of adjusting by one; e.g. three selected plus one tap
            // on an unselected contact gives 4, and the label reads 选择： 4/50.
            selectedCount = 0;
            for(ContactBean bean : contactList){
                if(bean.isSelect) selectedCount++;
            }
            binding.textViewH.setText("选择： " + selectedCount + "/50");
            contactAdapter.notifyDataSetChanged();
        });

        recyclerView = findViewById(R.id.rl_recycle_view);
        sideBar = findViewById(R.id.side_bar2);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Removes the decoration left by a previous emission so headers are not drawn twice.
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new CustomItemDecoration(this);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new ContactItemAnimator(recyclerView));
        refreshIndex();
        recyclerView.setAdapter(contactAdapter);
        sideBar.setIndexChangeListener(index -> scrollToLetter(index));
    }

    private void refreshIndex() {
        // Sorts contactList in place before it is given to the decoration and the adapter, so both
        // see the same order.
        ContactUtils.sortContacts(contactList);
        String indexStr = ContactUtils.getIndexString(contactList);
        // The side bar shows the full A to Z plus # index, while the decoration gets the index
        // string computed from the contacts.
        sideBar.setIndexStr("ABCDEFGHIJKLMNOPQRSTUVWXYZ#");
        itemDecoration.setContacts(contactList, indexStr);
        contactAdapter.setContacts(contactList);
    }

    private void scrollToLetter(String selectLetter) {
        // Scrolls the first contact whose index tag matches the letter to the top; an empty
        // letter, or one with no contacts, does nothing.
        if (!TextUtils.isEmpty(selectLetter)) {
            if (contactList.size() > 0) {
                for (int i = 0; i < contactList.size(); i++) {
                    if (selectLetter.equals(contactList.get(i).getIndexTag())) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected boolean shouldHandleNavigationBack() {
        return true;
    }

    @Override
    protected void onNavigationBack() {
        super.onNavigationBack();
        selectedContacts.clear();
        for(ContactBean bean : contactList){
            if(bean.isSelect) selectedContacts.add(bean);
        }
        finish();
        // The post runs after finish is requested, since finish does not end the activity
        // immediately.
        LiveEventBus.get("MEMORY_ADMIN_LIST").post(selectedContacts);

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key code 4 is the Android back key. The selection is posted the same way as in
        // onNavigationBack, and the event still goes to the base handler.
        if(keyCode == 4){
            selectedContacts.clear();
            for(ContactBean bean : contactList){
                if(bean.isSelect) selectedContacts.add(bean);
            }
            finish();
            LiveEventBus.get("MEMORY_ADMIN_LIST").post(selectedContacts);
        }
        return super.onKeyUp(keyCode, event);
    }
}
