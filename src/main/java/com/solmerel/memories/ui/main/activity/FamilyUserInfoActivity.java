/*
 * Shows one family member's profile, passed in the intent as "memberItem", and lets the user flip
 * that member's birthday reminder or open the edit screen. initView reads the member and copies
 * its fields into changeReq through fillChangeReq. It then fills the avatar, name, relation,
 * gender/birth line, death-or-address line and detail rows. Toggling the switch updates both the
 * member and changeReq and sends changeReq through the view model. A successful change shows a
 * toast and posts true on "REFRESH_MY_FAMILY", which this screen also observes, so it then closes
 * itself.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.FamilyMembeChangeReqBean;
import com.solmerel.memories.bean.FamilyMemberListResp;
import com.solmerel.memories.binding.FamilyUserInfoBinding;
import com.solmerel.memories.ui.dialog.ShowPicDialog;
import com.solmerel.memories.ui.main.viewmodel.FamilyTreeViewModel;
import com.solmerel.memories.utils.ChineseTextUtils;
import com.solmerel.memories.utils.DateUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class FamilyUserInfoActivity extends BaseActivity<FamilyUserInfoBinding, FamilyTreeViewModel> implements View.OnClickListener {
    /**
     * Member being shown; read from the intent in initView and changed in place when the reminder
     * switch is tapped.
     */
    private FamilyMemberListResp memberItem;
    private String memberName;
    /**
     * Change request mirrored from memberItem; created once and reused, so the reminder toggle and
     * the edit button both work from the same field values.
     */
    private FamilyMembeChangeReqBean changeReq = new FamilyMembeChangeReqBean();

    /**
     * Observer for the "REFRESH_MY_FAMILY" bus event; only a true value closes the screen, and
     * false leaves it open.
     */
    private void finishOnRefresh(Boolean event) {
        if (event) {
            finish();
        }
    }

    /**
     * Copies the member's fields into changeReq, turning the boolean death flag into 1 or 0 and
     * storing the member's id as familyMemberId; it reads memberItem, so it has to run after the
     * intent extra is loaded.
     */
    private void fillChangeReq() {
        changeReq.addr = memberItem.addr;
        changeReq.birthDay = memberItem.birthDay;
        changeReq.birthDayRemind = memberItem.birthDayRemind;
        changeReq.deathDay = memberItem.deathDay;
        // the death-day reminder keeps the member's own value
        changeReq.deathDayRemind = memberItem.deathDayRemind;
        changeReq.deathStatus = memberItem.deathStatus ? 1 : 0;
        changeReq.familyMemberId = memberItem.id;
        changeReq.hobby = memberItem.hobby;
        changeReq.number = memberItem.number;
        changeReq.relation = memberItem.relation;
        changeReq.remark = memberItem.remark;
        changeReq.sex = memberItem.sex;
        changeReq.shareStatus = memberItem.shareStatus;
        changeReq.showBirthLunarStatus = memberItem.showBirthLunarStatus;
        changeReq.showDeathLunarStatus = memberItem.showDeathLunarStatus;
        changeReq.userHead = memberItem.userHead;
        changeReq.userName = memberItem.userName;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_family_user_info;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivFamilyBack:
                finish();
                break;
            case R.id.tvEditInfo:
                Bundle bundle = new Bundle();
                // Passes changeReq under "memberEditInfo", so any reminder change made on this
                // screen is part of what the edit screen receives.
                bundle.putSerializable("memberEditInfo", changeReq);
                startActivity(FamilyUserAddAndEditActivity.class, bundle);
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.setClick(this);

        memberItem = (FamilyMemberListResp) getIntent().getSerializableExtra("memberItem");
        // Defaults to true when the extra is absent; false hides the name, label and
        // birthday-reminder switch.
        boolean isEdit = getIntent().getBooleanExtra("isEdit", true);
        if (!isEdit) {
            binding.tvName.setVisibility(View.GONE);
            binding.tvLabel.setVisibility(View.GONE);
            binding.switchToggle.setVisibility(View.GONE);
        } else {
            binding.tvName.setVisibility(View.VISIBLE);
            binding.tvLabel.setVisibility(View.VISIBLE);
            binding.switchToggle.setVisibility(View.VISIBLE);
        }
        fillChangeReq();
        if (memberItem != null) {
            // Sex 1 gets the default avatar placeholder; any other value, including 0, gets the
            // pink one.
            if (memberItem.sex == 1) {
                Glide.with(this).load(ChineseTextUtils.normalizeUrl(memberItem.userHead)).placeholder(R.drawable.default_avatar).into(binding.ivAvatar);
            } else {
                Glide.with(this).load(ChineseTextUtils.normalizeUrl(memberItem.userHead)).placeholder(R.drawable.default_avatar_pink).into(binding.ivAvatar);
            }
            binding.tvNote.setText(memberItem.userName);
            binding.tvBirthday.setText(memberItem.relation);
            // The birth date is added to the gender line only when one exists: converted with
            // DateUtils.toLunar and tagged lunar when showBirthLunarStatus is set, otherwise shown
            // as stored and tagged solar. With no date, the line ends at the separator.
            if (!TextUtils.isEmpty(memberItem.birthDay)) {
                if (memberItem.showBirthLunarStatus) {
                    binding.tvRelation.setText(ChineseTextUtils.genderName(memberItem.sex) + "  |  " + "农历  " + DateUtils.toLunar(memberItem.birthDay));
                } else {
                    binding.tvRelation.setText(ChineseTextUtils.genderName(memberItem.sex) + "  |  " + "公历  " + memberItem.birthDay);
                }
            } else {
                binding.tvRelation.setText(ChineseTextUtils.genderName(memberItem.sex) + "  |  ");
            }
            // For a deceased member the first detail row shows the death date, lunar or solar as
            // flagged; otherwise it shows the address.
            if (memberItem.deathStatus) {
                if (memberItem.showDeathLunarStatus) {
                    binding.itemFirst.setLeftText("逝于 " + "农历" + DateUtils.toLunar(memberItem.deathDay));
                } else {
                    binding.itemFirst.setLeftText("逝于 " + "公历" + memberItem.deathDay);
                }
            } else {
                binding.itemFirst.setLeftText(memberItem.addr);
            }
            binding.itemThird.setLeftText(memberItem.number);
            binding.itemSecond.setLeftText(memberItem.hobby);
            binding.itemFourth.setLeftText(memberItem.remark);
        }

        // The switch starts from the stored birthday-reminder flag.
        binding.switchToggle.setChecked(memberItem.birthDayRemind);
        binding.switchToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag on both the member and changeReq before sending the
                // whole request, so every other field goes out with its current value.
                memberItem.birthDayRemind = !memberItem.birthDayRemind;
                changeReq.birthDayRemind = memberItem.birthDayRemind;
                viewModel.changeFamilyMember(changeReq);
            }
        });
        // On success, posting true on "REFRESH_MY_FAMILY" lets other observers reload and also
        // reaches finishOnRefresh below, which closes this screen.
        viewModel.changeSuccess.observe(this, aBoolean -> {
            if (aBoolean) {
                ToastUtil.toastShortMessage("修改成功");
                LiveEventBus.get("REFRESH_MY_FAMILY").post(true);
            }
        });
        LiveEventBus.get("REFRESH_MY_FAMILY", Boolean.class).observe(this, this::finishOnRefresh);

        binding.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the avatar opens a picture dialog built from the member's sex and the
                // stored userHead value.
                ShowPicDialog dialog = new ShowPicDialog(FamilyUserInfoActivity.this);
                dialog.setGender(memberItem.sex);
                dialog.setImageUrl(memberItem.userHead);
                dialog.show4();
            }
        });
    }
}
