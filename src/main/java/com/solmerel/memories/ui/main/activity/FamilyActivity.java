/*
 * Shows one family's members in a two-column grid and lets the user rename the family, delete
 * members or delete the whole family. Members come either from a FamilyListBean passed in the
 * intent, copied field by field, or from loadFamilyMembers, whose list arrives through
 * familyMemberList. On an editable screen a blank member is appended as the last grid cell, and
 * tapping a member with no name opens the add screen. The subtitle's text, switched between "编辑"
 * and "完成", decides what the next tap does, while isEditMode carries the same state across
 * reloads.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.FamilyMemberAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.FamilyListBean;
import com.solmerel.memories.bean.FamilyMemberListResp;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.binding.FamilyBinding;
import com.solmerel.memories.ui.dialog.ComonAskOkDialog;
import com.solmerel.memories.ui.main.viewmodel.FamilyTreeViewModel;
import com.solmerel.memories.utils.KeyboardUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class FamilyActivity extends BaseActivity<FamilyBinding, FamilyTreeViewModel> {

    private List<FamilyMemberListResp> memberList;
    private FamilyMemberAdapter memberAdapter;
    private int familyId;
    private int isMyFamily;
    private String familyName;
    private List<FamilyListBean> familyList;
    private boolean isEditable;
    private FamilyListBean shareFamilyInfo;
    /**
     * Set only when a member delete is started, so that onMemberDeleted reloads the list in that
     * case alone.
     */
    private boolean isDeletingMember = false;
    private String familyNameCopy;
    /**
     * Kept so that a reloaded member list comes back in the same edit state.
     */
    private boolean isEditMode = false;

    private void deleteFamily() {
        viewModel.deleteFamily(familyId + "");
    }

    /**
     * 显示删除对话框
     * type 1删除家庭  2 删除对应下标的家庭成员
     */
    private void showDeleteDialog(int type, int position) {

        ComonAskOkDialog c = new ComonAskOkDialog(this);
        c.setMessage("您是否要删除").setTitle("删除").setNegativeText("取消").setPositiveText("确定").setSingleButton(false).setListener(new ComonAskOkDialog.AskOkListener() {
            @Override
            public void onConfirm() {
                if (type == 1) {
                    deleteFamily();
                } else {
                    viewModel.deleteFamilyMember(memberList.get(position).id + "");
                }
                c.dismiss();
            }

            @Override
            public void onCancel() {
                c.dismiss();
            }
        }).show();

    }

    @Override
    public void initView() {
        super.initView();

        memberList = new ArrayList<>();

        memberAdapter = new FamilyMemberAdapter();
        // The adapter is handed memberList; the rest of the class changes that list in place and
        // then calls notifyDataSetChanged.
        memberAdapter.setNewInstance(memberList);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(memberAdapter);
        memberAdapter.addChildClickViewIds(R.id.ivDelMember);
        memberAdapter.setOnItemChildClickListener(this::onItemChildClick);
        memberAdapter.setOnItemClickListener(this::onItemClick);

        // A missing familyId falls back to 0; it is sent to the view model as text, so 12 becomes
        // "12".
        familyId = getIntent().getIntExtra("familyId", 0);
        isMyFamily = getIntent().getIntExtra("isMyFamily", 0);

        shareFamilyInfo = (FamilyListBean) getIntent().getSerializableExtra("shareFamilyInfo");

        familyName = getIntent().getStringExtra("familyName");

        binding.editText.setText(familyName);
        isEditable = getIntent().getBooleanExtra("isEdit", true);

        if (!isEditable) {
            binding.subtitleText.setVisibility(View.GONE);
        } else {
            binding.subtitleText.setVisibility(View.VISIBLE);
        }

        // A shared family is shown straight from the intent with no load request and without the
        // blank add cell.
        if (shareFamilyInfo != null) {
            memberList.clear();
            List<FamilyListBean.MemberListBean> members = shareFamilyInfo.memberList;
            for (FamilyListBean.MemberListBean member : members) {
                FamilyMemberListResp info = new FamilyMemberListResp();

                info.addr = member.addr;
                info.birthDay = member.birthDay;
                info.deathDay = member.deathDay;
                info.deathStatus = member.deathStatus;
                info.hobby = member.hobby;
                info.id = member.memberId;
                info.number = member.number;
                info.relation = member.relation;
                info.sex = member.sex;
                info.userHead = member.userHead;
                info.userName = member.userName;
                info.remark = member.remark;

                memberList.add(info);
            }
            memberAdapter.notifyDataSetChanged();
        } else {
            viewModel.loadFamilyMembers(familyId + "");
        }

        viewModel.familyMemberList.observe(this, this::onFamilyMembersLoaded);
        viewModel.operationResult.observe(this, this::onMemberDeleted);
        // onEditClick shows titleText only while editing and only when isMyFamily is not 1, so
        // deleting the family is reachable just for families other than the user's own.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 deletes the family, so the position argument is not used.
                showDeleteDialog(1, 0);
            }
        });
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        viewModel.deleteResult.observe(this, this::onFamilyDeleted);
        binding.subtitleText.setOnClickListener(this::onEditClick);
        observeRefreshEvents();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ivDelMember) {
            // Marked before the dialog opens; if the user cancels, the flag stays set until the
            // next operationResult arrives.
            isDeletingMember = true;
            showDeleteDialog(2, position);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The blank cell appended in onFamilyMembersLoaded has no userName, so tapping it, or any
        // member without a name, opens the add screen for this family instead of the member's
        // details.
        if (TextUtils.isEmpty(memberList.get(position).userName)) {
            Bundle bundle = new Bundle();
            bundle.putInt("familyId", familyId);
            startActivity(FamilyUserAddAndEditActivity.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("memberItem", memberList.get(position));
            bundle.putBoolean("isEdit", isEditable);
            startActivity(FamilyUserInfoActivity.class, bundle);
        }
    }

    /**
     * A null list is ignored and the grid keeps what it shows. Otherwise the list is replaced, the
     * blank add cell is appended when editable, and every cell except the last gets the current
     * edit mode.
     */
    private void onFamilyMembersLoaded(List<FamilyMemberListResp> members) {
        if (members != null) {
            memberList.clear();
            memberList.addAll(members);
            if (isEditable) {
                FamilyMemberListResp info = new FamilyMemberListResp();
                memberList.add(info);
            }

            for (int i = 0; i < memberList.size() - 1; i++) {
                memberList.get(i).isEdit = isEditMode;
            }

            memberAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The family tree home is told to refresh after every operationResult, while this list reloads
     * only after a member delete started here.
     */
    private void onMemberDeleted(NoneResponse response) {
        LiveEventBus.get("REFRESH_FAMILY_TREE_HOME").post(true);
        if (isDeletingMember) {
            viewModel.loadFamilyMembers(familyId + "");
        }
        isDeletingMember = false;
    }

    private void onFamilyDeleted(NoneResponse response) {
        // finish only schedules closing, so the refresh event below is still posted.
        finish();
        LiveEventBus.get("REFRESH_FAMILY_TREE_HOME").post(true);
    }

    private void onEditClick(View v) {
        // The subtitle's current text decides the direction: "完成" ends editing and saves the name,
        // and any other text starts editing.
        if (binding.subtitleText.getText().toString().equals("完成")) {
            String familyNameNow = binding.editText.getText().toString();
            // An empty name shows the toast and leaves the screen in edit mode with nothing saved.
            if (TextUtils.isEmpty(familyNameNow)) {
                ToastUtils2.showShort("请输入名称");
                return;
            }
            binding.editText.setEnabled(false);
            binding.titleText.setVisibility(View.GONE);
            binding.backgroundView.setVisibility(View.GONE);
            // Ending edit mode clears the mark on every cell, including the last one that the
            // setting loops skip.
            for (int i = 0; i < memberList.size(); i++) {
                memberList.get(i).isEdit = false;
            }

            isEditMode = false;
            memberAdapter.notifyDataSetChanged();
            binding.subtitleText.setText("编辑");
            KeyboardUtils.hideKeyboard(binding.editText, this);
            // The new name is sent together with familyId and isMyFamily.
            viewModel.modifyMemberRelation(familyId, familyNameNow, isMyFamily);
        } else {
            binding.subtitleText.setText("完成");
            binding.editText.setEnabled(true);
            if (isMyFamily == 1) {
                binding.titleText.setVisibility(View.GONE);
            } else {
                binding.titleText.setVisibility(View.VISIBLE);
            }
            binding.backgroundView.setVisibility(View.VISIBLE);

            // Stops before the last cell, which on an editable screen is the blank add cell.
            for (int i = 0; i < memberList.size() - 1; i++) {
                memberList.get(i).isEdit = true;
            }

            isEditMode = true;
            memberAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only a true value reloads; posting true on REFRESH_MY_FAMILY reloads this family's members
     * while this screen is observing.
     */
    private void onRefreshMyFamily(Boolean aBoolean) {
        if (aBoolean) {
            viewModel.loadFamilyMembers(familyId + "");
        }
    }

    /*监听刷新事件 */
    private void observeRefreshEvents() {
        LiveEventBus.get("REFRESH_MY_FAMILY", Boolean.class).observe(this, this::onRefreshMyFamily);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_family;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
