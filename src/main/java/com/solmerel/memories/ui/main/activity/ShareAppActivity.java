/*
 * Shows the user's invited-friend list with pull-to-refresh and paging, a card image and number
 * for the remaining count, and a pulsing button that redeems the count. initView wires the refresh
 * listeners and requests friends, register count and user info from UserShareViewModel. It then
 * observes the view model's LiveData: friendList fills the adapter, registerCount drives
 * updateRemainCount, userInfo supplies the share dialog title, and taskDone drives
 * onExchangeResult. viewModel.page is shared paging state: the refresh listener resets it to 1 and
 * the friendList observer advances it after each non-null list, so the observer reads it to tell a
 * first page from a later one.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ShareAppFriendAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.ShareAppFriendListItemBean;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.UserShareRegisterCountBean;
import com.solmerel.memories.binding.ActivityShareAppBinding;
import com.solmerel.memories.constans.ShareTypeEnum;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.dialog.ShareDialog;
import com.solmerel.memories.ui.main.viewmodel.UserShareViewModel;
import com.solmerel.memories.utils.PreferencesUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding, UserShareViewModel> {

    private ShareAppFriendAdapter friendAdapter;
    /**
     * List type passed to every loadFriends call; nothing in this class reassigns it, so refresh
     * and load-more always ask for the same list.
     */
    private int friendListType = 1;

    /**
     * Set only by updateUserName and used as the share dialog title; it stays null until user info
     * has arrived.
     */
    private String userName;
    private int remainCount;
    /**
     * Loaded at the end of initView; updateRemainCount starts this animation, so it must be set
     * before the first register count arrives.
     */
    private Animation scaleAnimation;

    /**
     * Load-more asks for whatever page viewModel.page holds; refresh first rewinds it to 1, so the
     * friendList observer treats the reply as a first page and replaces the adapter rows instead
     * of appending.
     */
    private void initRecyclerAndRefresh() {
        friendAdapter = new ShareAppFriendAdapter();
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setAdapter(friendAdapter);

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                viewModel.loadFriends(friendListType);
            }
        });

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                viewModel.page = 1;
                viewModel.loadFriends(friendListType);
            }
        });
    }

    private void updateUserName(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            userName = userInfoBean.userName;
        }
    }

    /**
     * Ignores null. From 9 upward the card stays at icon_card_9 and the redeem button is shown
     * with its pulse restarted; below 9 the pulse is stopped, the button hidden and the matching
     * card chosen. For example 12 gives icon_card_9 with the button visible, while 3 gives
     * icon_card_3 with the button gone.
     */
    private void updateRemainCount(UserShareRegisterCountBean bean) {
        if (bean != null) {
            binding.titleText.setText("" + bean.getRemainCount());
            remainCount = bean.getRemainCount();

            if (remainCount >= 9) {
                binding.backImage.setImageResource(R.drawable.icon_card_9);
                // Any attached animation is cleared first so the pulse restarts from the beginning
                // each time a count of 9 or more arrives.
                if (binding.cancelButton.getAnimation() != null) {
                    binding.cancelButton.clearAnimation();
                }
                binding.cancelButton.startAnimation(scaleAnimation);
                binding.cancelButton.setVisibility(View.VISIBLE);
            } else {
                if (binding.cancelButton.getAnimation() != null) {
                    binding.cancelButton.clearAnimation();
                }
                binding.cancelButton.setVisibility(View.GONE);

                // Counts 0 to 8 each have their own card; a negative count matches no case, so
                // backImage keeps the image it already had.
                switch (remainCount){
                    case 0:
                        binding.backImage.setImageResource(R.drawable.icon_card_0);
                        break;
                    case 1:
                        binding.backImage.setImageResource(R.drawable.icon_card_1);
                        break;
                    case 2:
                        binding.backImage.setImageResource(R.drawable.icon_card_2);
                        break;
                    case 3:
                        binding.backImage.setImageResource(R.drawable.icon_card_3);
                        break;
                    case 4:
                        binding.backImage.setImageResource(R.drawable.icon_card_4);
                        break;
                    case 5:
                        binding.backImage.setImageResource(R.drawable.icon_card_5);
                        break;
                    case 6:
                        binding.backImage.setImageResource(R.drawable.icon_card_6);
                        break;
                    case 7:
                        binding.backImage.setImageResource(R.drawable.icon_card_7);
                        break;
                    case 8:
                        binding.backImage.setImageResource(R.drawable.icon_card_8);
                        break;
                }
            }
        }
    }

    /**
     * Only a true result acts: it toasts the redemption, posts userInfoRefresh and
     * HOME_REFRESH_INVITE_COUNT on the bus so other screens reload, and reloads the register count
     * so updateRemainCount redraws the card.
     */
    private void onExchangeResult(Boolean succ) {
        if (succ) {
            ToastUtil.toastLongMessage("您已成功兑换一年的黄金会员");
            LiveDatabus.getInstance().with("userInfoRefresh").setValue(0);
            LiveDatabus.getInstance().with("HOME_REFRESH_INVITE_COUNT").setValue(true);
            viewModel.loadRegisterCount();
        }
    }

    @Override
    public void initView() {
        super.initView();

        initRecyclerAndRefresh();
        // These loads start before the observers below are registered; LiveData hands each
        // observer the latest value once the activity is started, so an early result is still
        // delivered.
        viewModel.loadFriends(friendListType);
        viewModel.loadRegisterCount();
        viewModel.loadUserInfo(PreferencesUtils.getString2(this, "userid"));
        //关闭当前页面
        binding.qrImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareAppActivity.this.finish();
            }
        });

        binding.linkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog mShareDialog = new ShareDialog(ShareTypeEnum.APP_INVITE_FRIEND.getType(), ShareAppActivity.this);
                mShareDialog.setTitle(userName);
                mShareDialog.showShareDialog();
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outcome comes back through taskDone and is handled by onExchangeResult.
                viewModel.completeTask();

            }
        });

        viewModel.wishCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
            }
        });

        viewModel.userInfo.observe(this, userInfoBean -> {
            updateUserName(userInfoBean);
        });

        viewModel.friendList.observe(this, new Observer<ArrayList<ShareAppFriendListItemBean>>() {
            @Override
            public void onChanged(ArrayList<ShareAppFriendListItemBean> shareAppFriendListItemBeans) {
                // A null list is ignored and leaves page untouched. On page 1 the adapter is
                // cleared and either the empty hint or the list is shown; on later pages an empty
                // list ends paging with no-more-data and a non-empty one is appended. For example
                // a refresh sets page to 1, ten rows arrive and are shown, page becomes 2, and the
                // next load-more asks for page 2.
                if (null != shareAppFriendListItemBeans) {
                    if (viewModel.page == 1) {
                        friendAdapter.getData().clear();
                        friendAdapter.notifyDataSetChanged();
                        if (shareAppFriendListItemBeans.isEmpty()) {
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                            binding.hintText.setText("暂无数据");
                            binding.refreshLayout.setVisibility(View.GONE);
                        } else {
                            binding.emptyLayout.setVisibility(View.GONE);
                            binding.refreshLayout.setVisibility(View.VISIBLE);
                            friendAdapter.addData(shareAppFriendListItemBeans);
                            binding.refreshLayout.finishRefresh();
                        }
                    } else {
                        if (shareAppFriendListItemBeans.isEmpty()) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            binding.refreshLayout.setNoMoreData(true);
                        } else {
                            friendAdapter.addData(shareAppFriendListItemBeans);
                            binding.refreshLayout.finishLoadMore();
                        }
                    }
                    // Advances after every non-null reply, empty ones included; only the refresh
                    // listener sets it back to 1.
                    viewModel.page++;
                }
            }
        });

        viewModel.registerCount.observe(this, userShareRegisterCountBean -> {
            updateRemainCount(userShareRegisterCountBean);
        });

        viewModel.taskDone.observe(this, aBoolean -> {
            onExchangeResult(aBoolean);
        });

        //初始化缩放动画
        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_btn);
        // Attaching and starting the pulse here animates the redeem button from the start;
        // updateRemainCount later restarts or clears it as the count changes.
        binding.cancelButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
