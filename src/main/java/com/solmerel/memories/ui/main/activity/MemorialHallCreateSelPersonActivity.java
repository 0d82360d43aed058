/*
 * Lets the user pick deceased family members from which to create a memorial hall. initData reads
 * the launch extras, asks MemorialHallViewModel for the family detail list of the stored user id
 * and observes the result. showMembers keeps only deceased members, filling the parallel lists
 * contactList (display rows) and members (source beans), and then setupRecyclerView builds the
 * adapter, index decoration and side bar. Row taps go through onItemSelected, which tracks
 * selection by position in selectedPositions. The confirm view reads those positions back out of
 * members to either return a result or open the creation screen.
 */
package com.solmerel.memories.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ContactNoHeadAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.ContactBean;
import com.solmerel.memories.bean.FamilyDetailListRespBean;
import com.solmerel.memories.binding.ActivityMemorialHallCreateSelPersonBinding;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.solmerel.memories.utils.ContactUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.widget.CustomItemDecoration;
import com.solmerel.memories.widget.SideBar;
import com.solmerel.memories.widget.animator.ContactItemAnimator;
import com.solmerel.mvvmlib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class MemorialHallCreateSelPersonActivity extends BaseActivity<ActivityMemorialHallCreateSelPersonBinding, MemorialHallViewModel> {
    @SuppressLint("NotifyDataSetChanged")
    private void showMembers(List<FamilyDetailListRespBean> familyDetailListRespBeans) {
        // A null emission is ignored, leaving the current lists and views untouched.
        if (familyDetailListRespBeans != null) {
            // Both lists are cleared together so a new emission replaces rather than appends; each
            // deceased member then adds one entry to each list at the same index.
            members.clear();
            contactList.clear();
            for (int i = 0; i < familyDetailListRespBeans.size(); i++) {
                FamilyDetailListRespBean familyDetailListRespBean = familyDetailListRespBeans.get(i);
                List<FamilyDetailListRespBean.MemberBean> memberList = familyDetailListRespBean.getMemberList();
                if (memberList.size() > 0) {
                    for (int j = 0; j < memberList.size(); j++) {
                        FamilyDetailListRespBean.MemberBean memberBean = memberList.get(j);
                        //已故
                        if (memberBean.isDeathStatus()) {
                            ContactBean contact = new ContactBean();
                            contact.setFriendUserName(memberBean.getUserName());
                            contact.setFriendUserHead(memberBean.getUserHead());
                            contactList.add(contact);
                            members.add(memberBean);
                        }
                    }
                }
            }
            // If no deceased member is found across all families, the hint is shown and the list
            // hidden; the recycler view is still set up below.
            if (contactList.size() == 0) {
                binding.hintText.setVisibility(View.VISIBLE);
                binding.hintText.setText("您还未在家族里录入成员信息");
                binding.contactList.setVisibility(View.GONE);
            } else {
                binding.hintText.setVisibility(View.GONE);
                binding.contactList.setVisibility(View.VISIBLE);
            }
            // Runs on every non-null emission, so the adapter, layout manager and decoration are
            // created anew each time data arrives.
            setupRecyclerView();
        }
    }

    private List<ContactBean> contactList;
    private List<FamilyDetailListRespBean.MemberBean> members;
    private RecyclerView recyclerView;
    private ContactNoHeadAdapter adapter;
    private SideBar sideBar;
    private LinearLayoutManager layoutManager;
    private CustomItemDecoration itemDecoration;
    /**
     * Read from the "createType" extra: 1 keeps one selection, 2 keeps up to two, and any other
     * value changes no selection on tap.
     */
    private int createType;
    /**
     * When true, the chosen member is sent back as an activity result instead of opening the
     * creation screen.
     */
    private boolean isDetailAddUser;
    /**
     * Positions into contactList in selection order; the same positions index members when
     * confirming.
     */
    private List<Integer> selectedPositions;

    private void updateContactList() {
        // Both lists are sorted so that positions stored from contactList taps still point at the
        // matching bean in members, which the confirm handler relies on.
        ContactUtils.sortContacts(contactList);
        ContactUtils.sortMembers(members);
        String indexStr = ContactUtils.buildIndexString(contactList);
        // The side bar gets the fixed A–Z plus # index, while the decoration gets the index string
        // built from the contacts.
        sideBar.setIndexStr("ABCDEFGHIJKLMNOPQRSTUVWXYZ#");
        itemDecoration.setContacts(contactList, indexStr);
        adapter.setContacts(contactList);
    }

    private void onItemSelected(int pos) {
        // Single choice replaces the previous one, e.g. positions [2] and a tap on 4 leaves [4];
        // remove is given an Integer here, so it removes by value.
        if (createType == 1) {
            if (selectedPositions.size() > 0) {
                ContactBean contactBean = contactList.get(selectedPositions.get(0));
                contactBean.setSelect(false);
                selectedPositions.remove(selectedPositions.get(0));
            }
            ContactBean contactBean = contactList.get(pos);
            contactBean.setSelect(true);
            selectedPositions.add(pos);
        } else if (createType == 2) {
            if (selectedPositions.contains(pos)) {
                return;
            }
            if (selectedPositions.size() > 1) {
                ContactBean contactBean = contactList.get(selectedPositions.get(0));
                contactBean.setSelect(false);
                contactList.get(pos).setSelect(true);
                // The int overload removes the entry at index 0, the oldest selection.
                selectedPositions.remove(0);
            } else {
                contactList.get(pos).setSelect(true);
            }
            selectedPositions.add(pos);
        }

        // The whole list is redrawn because up to two rows change selection state.
        adapter.notifyDataSetChanged();
    }

    /**
     * Jumps to the first contact whose index tag equals the side-bar letter; an empty letter, an
     * empty list or a letter with no match leaves the scroll position unchanged.
     */
    private void scrollToIndex(String index) {
        if (!TextUtils.isEmpty(index) && contactList.size() > 0) {
            for (int i = 0; i < contactList.size(); i++) {
                if (index.equals(contactList.get(i).getIndexTag())) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        }
    }

    private void setupRecyclerView() {
        adapter = new ContactNoHeadAdapter(this);
        adapter.setMode(2);
        adapter.setHeaderFlag(createType);
        // Row taps from the adapter reach onItemSelected with the tapped position.
        adapter.setListener(this::onItemSelected);

        recyclerView = findViewById(R.id.rl_recycle_view);
        sideBar = findViewById(R.id.side_bar2);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        itemDecoration = new CustomItemDecoration(this);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new ContactItemAnimator(recyclerView));
        // Sorting and feeding the adapter and decoration happen before setAdapter, so the first
        // layout already uses the sorted order.
        updateContactList();
        recyclerView.setAdapter(adapter);

        sideBar.setIndexChangeListener(this::scrollToIndex);
    }

    @Override
    public void initData() {
        super.initData();
        contactList = new ArrayList<>();
        members = new ArrayList<>();
        selectedPositions = new ArrayList<>();
        createType = getIntent().getIntExtra("createType", 0);
        isDetailAddUser = getIntent().getBooleanExtra("isDetailAddUser", false);

        viewModel.familyDetailListData.observe(this, this::showMembers);
        viewModel.loadFamilyDetailList(PreferencesUtils.getString2(this, "userid"));

        // Confirm handler: with nothing selected it only shows a toast and the screen stays open.
        binding.emptyText.setOnClickListener(view -> {
            if (selectedPositions.size() > 0) {
                // The result path returns the first selected member under "memberCreate2" with
                // RESULT_OK, whatever createType is.
                if (isDetailAddUser) {
                    Intent intent = new Intent();
                    intent.putExtra("memberCreate2", members.get(selectedPositions.get(0)));
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSelDeathCreate", true);
                    bundle.putBoolean("isCreate", true);
                    bundle.putInt("type", createType);
                    // Type 1 sends one member; type 2 needs two selections (the list holds at most
                    // two) and otherwise toasts and returns without finishing; any other type
                    // sends the bundle with no member.
                    if (createType == 1) {
                        bundle.putSerializable("memberCreate1", members.get(selectedPositions.get(0)));
                    } else if (createType == 2) {
                        if (selectedPositions.size() > 1) {
                            bundle.putSerializable("memberCreate1", members.get(selectedPositions.get(0)));
                            bundle.putSerializable("memberCreate2", members.get(selectedPositions.get(1)));
                        } else {
                            ToastUtils2.showShort("请选择逝世人员");
                            return;
                        }
                    }
                    startActivity(CreateAndEditMemorialHallActivity.class, bundle);
                }
                // Reached after either the result path or the navigation path, closing the picker.
                finish();
            } else {
                ToastUtils2.showShort("请选择逝世人员");
            }
        });
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_memorial_hall_create_sel_person;
    }
}
