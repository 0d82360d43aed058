/*
 * Lets the user pick members from families that a friend shared and import them. initView requests
 * the shares for the friend id given in the intent. The first share's families are flattened into
 * restructureList as one type-1 row per family followed by one type-2 row per member, and all of
 * these rows refer to the same FamilyListBean objects. The OK click walks the family rows and
 * copies each family with only its members whose isSelected is true. Families that kept at least
 * one member are sent to importFamily, and a successful import opens the family tree home and
 * closes this screen.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ImportFamilyAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.FamilyImportReqBean;
import com.solmerel.memories.bean.FamilyImportRestructureBean;
import com.solmerel.memories.bean.FamilyListBean;
import com.solmerel.memories.bean.FamilyShareListBean;
import com.solmerel.memories.binding.ActivityFamilyImportBinding;
import com.solmerel.memories.ui.main.viewmodel.FamilyTreeViewModel;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FamilyImportActivity extends BaseActivity<ActivityFamilyImportBinding, FamilyTreeViewModel> implements View.OnClickListener {

    private List<FamilyListBean> importFamilies;
    private String shareSourceUserId;
    private ImportFamilyAdapter importAdapter;
    /**
     * Flat row list shown by the adapter; family rows are the ones whose memberListBean is null.
     */
    private List<FamilyImportRestructureBean> restructureList = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * The boolean is not read: any importSuccess value opens the home with jumpToHome set and
     * closes this screen.
     */
    private void onImportDone(Boolean aBoolean) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("jumpToHome", true);
        startActivity(FamilyTreeHomeActivity.class, bundle);
        finish();
    }

    private void initPageViews() {
        importAdapter = new ImportFamilyAdapter(restructureList);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(importAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivFamilyBack:
                //返回
                finish();
                break;
            case R.id.mOk:
                FamilyImportReqBean rs = new FamilyImportReqBean();
                // Only family rows add request entries; each member's isSelected is read through
                // its family's memberList, which holds the same member objects as the member rows.
                for (FamilyImportRestructureBean model : restructureList) {
                    if (model.memberListBean == null) {
                        // A new bean is filled instead of sending the shared one, so unselected
                        // members never enter the request.
                        FamilyListBean familyListBean = new FamilyListBean();
                        familyListBean.familyId = model.familyListBean.familyId;
                        familyListBean.familyName = model.familyListBean.familyName;
                        familyListBean.myFamilyStatus = model.familyListBean.myFamilyStatus;
                        List<FamilyListBean.MemberListBean> temp = model.familyListBean.memberList;
                        for (FamilyListBean.MemberListBean memberListBean : temp) {
                            if (memberListBean.isSelected) {
                                familyListBean.memberList.add(memberListBean);
                            }
                        }
                        if (familyListBean.memberList.size() > 0) { //有选中成员才能加
                            rs.familyList.add(familyListBean);
                        }
                    }
                }

                // If no family kept a selected member, nothing is sent and the user is asked to
                // select at least one.
                if (rs.familyList.size() > 0) {
                    viewModel.importFamily(rs);
                } else {
                    ToastUtil.toastShortMessage("至少选择一个成员");
                }
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        shareSourceUserId = getIntent().getStringExtra("shareSourceFriendUserId");
        initPageViews();
        binding.setClick(this);
        viewModel.loadFamilyShares(shareSourceUserId);
        viewModel.importSuccess.observe(this, this::onImportDone);

        viewModel.shareList.observe(this, new Observer<List<FamilyShareListBean>>() {
            @Override
            public void onChanged(List<FamilyShareListBean> familyShareListBeans) {
                if (familyShareListBeans != null && familyShareListBeans.size() > 0) {
                    // Only the first share is used; a null or empty share list leaves the rows
                    // unchanged.
                    importFamilies = familyShareListBeans.get(0).familySharePrebuild.familyList;
                    if (importFamilies != null && importFamilies.size() > 0) {
                        for (FamilyListBean familyListBean : importFamilies) {
                            // The family row is added first and then its members, so each family's
                            // members follow it directly in the list.
                            restructureList.add(new FamilyImportRestructureBean(1, familyListBean, null));
                            for (FamilyListBean.MemberListBean memberListBean : familyListBean.memberList) {
                                restructureList.add(new FamilyImportRestructureBean(2, familyListBean, memberListBean));
                            }
                        }
                    }

                    importAdapter.addData(restructureList);
                }
            }
        });
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_family_import;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
