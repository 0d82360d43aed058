package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.NewFriendsAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.NewFriendsRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.binding.ActivityNewFriendsBinding;
import com.solmerel.memories.ui.main.viewmodel.FriendViewModel;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class NewFriendsActivity extends BaseActivity<ActivityNewFriendsBinding, FriendViewModel> {
    private NewFriendsAdapter friendsAdapter;
    private List<NewFriendsRespBean> friendList;
    int actionType = 0;//0:拒绝  1:同意
    private int selectedUserId;

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tvJuJueBtn:
                actionType = 0;
                selectedUserId = friendList.get(position).getSourceUserId();
                viewModel.blockFriend(friendList.get(position).getSourceUserId(), 0);
                break;
            case R.id.tvAgreeBtn:
                actionType = 1;
                selectedUserId = friendList.get(position).getSourceUserId();

                viewModel.blockFriend(friendList.get(position).getSourceUserId(), 1);
                break;
        }
    }

    private void onOperateResult(NoneResponse result) {
        viewModel.loadNewFriends();
        if (actionType == 1){
            ToastUtils2.showShort("添加好友成功");
        }else {
            ToastUtils2.showShort("已拒绝对方好友申请");
        }
        LiveEventBus.get("FRFRESH_MAIL_LIST").post(true);
    }

    private void onFriendsLoaded(List<NewFriendsRespBean> data) {
        if (data != null) {
            friendList.clear();
            friendList.addAll(data);
            friendsAdapter.notifyDataSetChanged();

            //按当前用户是发起方还是受邀方，对未读的申请记录调用更新
            for (NewFriendsRespBean bean : friendList) {
                if (Integer.parseInt(PreferencesUtils.getString2(NewFriendsActivity.this, "userid")) == bean.getSourceUserId() && !bean.isReadStatus()
                        && bean.getApplyStatus() != 1) {
                    viewModel.updateRemark(String.valueOf(bean.getId()));
                    continue;
                }
                if (Integer.parseInt(PreferencesUtils.getString2(NewFriendsActivity.this, "userid")) == bean.getTargetUserId() && !bean.isReadStatus()
                        && bean.getApplyStatus() == 1) {
                    viewModel.updateRemark(String.valueOf(bean.getId()));
                }
            }
        }
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.loadNewFriends();
    }

    @Override
    public void initView() {
        super.initView();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        friendList = new ArrayList<>();
        friendsAdapter = new NewFriendsAdapter();
        friendsAdapter.setNewInstance(friendList);
        friendsAdapter.setCurrentUserId(PreferencesUtils.getString2(this, "userid"));

        binding.setLayoutManager(manager);
        binding.setAdapter(friendsAdapter);
        binding.getAdapter().notifyDataSetChanged();

        friendsAdapter.addChildClickViewIds(R.id.tvAgreeBtn, R.id.tvJuJueBtn);
        friendsAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        friendsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                Bundle bundle = new Bundle();
                if (Integer.parseInt(PreferencesUtils.getString2(NewFriendsActivity.this, "userid")) == friendList.get(position).getSourceUserId()) {
                    bundle.putString("userId", friendList.get(position).getTargetUserId() + "");
                } else if (Integer.parseInt(PreferencesUtils.getString2(NewFriendsActivity.this, "userid")) == friendList.get(position).getTargetUserId()) {
                    bundle.putString("userId", friendList.get(position).getSourceUserId() + "");
                }
                startActivity(ChartUserInfoDetailActivity.class, bundle);
            }
        });

        viewModel.operationResult.observe(this, (this::onOperateResult));
        viewModel.newFriendList.observe(this, (this::onFriendsLoaded));
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_new_friends;
    }

    @Override
    protected String getTitleText() {
        return "亲友请求";
    }
}
