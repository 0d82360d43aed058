/*
 * Lists the user's family members for selection and forwards the chosen ones to
 * ShareFriendActivity as a family share. initView builds the list and click handlers, asks
 * FamilyTreeViewModel for the details and feeds each familyDetailList update into the adapter. The
 * send button takes the selection from the view model; the screen then waits on the
 * FINISH_SHARE_MY_FAMILY bus key, which ShareFriendActivity posts after sharing, and closes itself
 * on true.
 */
package com.solmerel.memories.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.FamilyDetailAdapter;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.FamilyBeforeCreateBean;
import com.solmerel.memories.binding.ShareMyFamilyBinding;
import com.solmerel.memories.constans.ShareTypeEnum;
import com.solmerel.memories.ui.main.viewmodel.FamilyTreeViewModel;
import com.solmerel.memories.utils.PreferencesUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

public class ShareMyFamilyActivity extends BaseActivity<ShareMyFamilyBinding, FamilyTreeViewModel> {

    private FamilyDetailAdapter familyAdapter;

    /**
     * Replaces all rows with the latest list; the raw List is passed straight to the adapter.
     */
    private void updateFamilyList(List list) {
        familyAdapter.setNewInstance(list);
    }

    /**
     * Only true closes this screen; false leaves it open.
     */
    private void onShareFinished(Boolean succ) {
        if (succ) {
            finish();
        }
    }

    private void initPageViews() {
        // The adapter gets the same view model that the send button later asks for
        // getSelectedFamilies.
        familyAdapter = new FamilyDetailAdapter(viewModel, binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(familyAdapter);

        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareMyFamilyActivity.this.finish();
            }
        });

        binding.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FamilyBeforeCreateBean bean = viewModel.getSelectedFamilies();
                // With no member chosen the user is asked to select one and no share screen opens.
                if (bean.familyList.size() <= 0) {
                    ToastUtil.toastShortMessage("请选择成员");
                } else {
                    Intent intent = new Intent(AppApplication.getInstance(), ShareFriendActivity.class);
                    intent.putExtra("title", "家族分享");
                    intent.putExtra("shareType", ShareTypeEnum.FAMILY.getType());
                    // Passed as a Serializable extra; ShareFriendActivity reads it back with
                    // getSerializableExtra and fills in the target user ids.
                    intent.putExtra("familyInfo", bean);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_share_my_family;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initView() {
        super.initView();

        // Runs before the familyDetailList observer is registered so familyAdapter exists when the
        // first list arrives.
        initPageViews();
        viewModel.loadFamilyDetails(PreferencesUtils.getString2(this, "userid"));

        viewModel.familyDetailList.observe(this, list -> {
            updateFamilyList(list);
        });

        LiveEventBus.get("FINISH_SHARE_MY_FAMILY", Boolean.class).observe(this, succ -> {
            onShareFinished(succ);
        });
    }

}
