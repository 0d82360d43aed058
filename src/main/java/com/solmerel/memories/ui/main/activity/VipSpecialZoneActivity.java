/*
 * Shows the member zone: the user's avatar, name and grade badge, grade-specific perk images and
 * texts, and links to auto-renew management, the VIP comparison page and VipDetailActivity.
 * initViewObservable requests user info with the cached userid, and each result is drawn by
 * bindUserInfo. It also listens for NOTIFO_MINE_USER_INFO, which the purchase screens post after a
 * successful payment, and reloads the user when the event carries true.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.binding.VipSpecialZoneBinding;
import com.solmerel.memories.ui.main.viewmodel.UserViewModel;
import com.solmerel.memories.utils.DateUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * 会员专区
 */

public class VipSpecialZoneActivity extends BaseActivity<VipSpecialZoneBinding, UserViewModel> {
    private void bindUserInfo(UserInfoBean userInfoBean) {
        if (null != userInfoBean) {
            String userAvatar = userInfoBean.userHead;
            if (!userAvatar.contains("http")) {
                userAvatar = "https://" + userAvatar;
            }
            Glide.with(this).load(userAvatar).into(binding.roundImage);

            //昵称
            binding.statusText.setText(userInfoBean.userName);

            //会员等级
            binding.tagText.setText(userInfoBean.userFullName);
            // Grade 1 shows silver text only. Grade 2 applies the gold perk set and grade 3 the
            // star set through setVipStyle, and each appends the end date formatted from
            // gradeEndTime along with its own arrow image and text colour.
            switch (userInfoBean.grade) {
                case 1:
                    binding.tagText.setText("白银会员");
                    break;
                case 2:
                    setVipStyle(true);
                    binding.tagText.setText("黄金VIP会员至" + DateUtils.formatDate(userInfoBean.gradeEndTime));
                    binding.arrowImage.setBackground(getResources().getDrawable(R.mipmap.icon_vip_yellow_vague));
                    binding.tagText.setTextColor(getResources().getColor(R.color.yellow_FFB85A));
                    break;

                case 3:
                    setVipStyle(false);
                    binding.tagText.setText("星耀VIP会员至" + DateUtils.formatDate(userInfoBean.gradeEndTime));
                    binding.arrowImage.setBackground(getResources().getDrawable(R.mipmap.icon_vip_star_vague));
                    binding.tagText.setTextColor(getResources().getColor(R.color.gry_ABB3BB));
                    break;
            }
        }
    }

    private void onAutoRenewClick(View view) {
        startActivity(AutoRenewManagerActivity.class);
    }

    private void onVipContrastClick(View view) {
        startActivity(VipContrastActivity.class);
    }

    /**
     * Only a true payload triggers a reload, and the new user then flows through
     * viewModel.userInfo into bindUserInfo.
     */
    private void observeUserInfoEvent() {
        LiveEventBus.get("NOTIFO_MINE_USER_INFO", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean userInfoChanged) {
                        if (userInfoChanged) {
                            viewModel.loadUserInfo(PreferencesUtils.getString2(VipSpecialZoneActivity.this, "userid"));
                        }
                    }
                });
    }

    /**
     * true selects the gold perk set and false the star set. Both branches write the same eight
     * views, so switching grade fully replaces the previous style.
     */
    public void setVipStyle(boolean flag) {
        if (flag) {
            binding.iconImage.setBackground(getResources().getDrawable(R.drawable.img_vip_cckj));
            binding.coverImage.setBackground(getResources().getDrawable(R.drawable.img_vip_gqtp));
            binding.badgeImage.setBackground(getResources().getDrawable(R.drawable.img_vip_zgbs));
            binding.avatarImage.setBackground(getResources().getDrawable(R.drawable.img_vip_jng));
            binding.timeText.setText("存储空间50G");
            binding.subtitleText.setText("大量模板");
            binding.nameText.setText("尊贵标识");
            binding.titleText.setText("中级纪念馆");
        } else {
            binding.iconImage.setBackground(getResources().getDrawable(R.drawable.icon_vip_star_storage));
            binding.coverImage.setBackground(getResources().getDrawable(R.drawable.icon_vip_star_img));
            binding.badgeImage.setBackground(getResources().getDrawable(R.drawable.icon_vip_star_tag));
            binding.avatarImage.setBackground(getResources().getDrawable(R.drawable.icon_vip_star_memory));
            binding.timeText.setText("尊享云空间500G");
            binding.subtitleText.setText("海量模板");
            binding.nameText.setText("尊贵标识");
            binding.titleText.setText("高级纪念馆");

        }
    }
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The user is loaded by the cached userid, and the observer registered next receives it.
        viewModel.loadUserInfo(PreferencesUtils.getString2(VipSpecialZoneActivity.this, "userid"));
        viewModel.userInfo.observe(this, userInfoBean -> bindUserInfo(userInfoBean));
        binding.countText.setOnClickListener(view -> onAutoRenewClick(view));
        binding.labelText.setOnClickListener(view -> onVipContrastClick(view));
        binding.priceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the purchase page, whose success event reloads this screen through
                // observeUserInfoEvent.
                startActivity(VipDetailActivity.class);
            }
        });
        observeUserInfoEvent();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_vip_special_zone;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getTitleText() {
        return "会员专区";

    }
}
