/*
 * Shows the form for applying to join, with three required text inputs, a row of step icons driven
 * by the review status, and a banner that opens the introduction page. initData asks the view
 * model for the current check status and wires the banner and submit clicks. initViewObservable
 * observes checkStatus to swap the step icons and submitSuccess to hide the submit button after
 * sending. The submit button is made visible only for a negative status, and a successful
 * submission hides it again.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.ActivitySqCemeteryBinding;
import com.solmerel.memories.ui.main.viewmodel.CemeteryViewModel;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * 申请入驻灵园
 */
public class SQCemeteryActivity extends BaseActivity<ActivitySqCemeteryBinding, CemeteryViewModel> {


    /**
     * Title for the base class's title bar.
     */
    @Override
    protected String getTitleText() {
        return "\u7533\u8bf7\u5165\u9a7b";
    }


    @Override
    public void initData() {
        super.initData();
        // The check status is requested before any listener is set; the observer in initViewObservable
        // sets the step icons and the submit button from the answer.
        viewModel.loadCheckStatus();

        // The banner opens SQCemeteryActivity2 without extras.
        binding.bannerImage.setOnClickListener(v -> {
            startActivity(SQCemeteryActivity2.class);
        });

        // The inputs are checked in order title, content, remark, and the check stops at the first
        // empty one with its own toast, so submitCemetery runs only when all three hold text.
        // TextUtils.isEmpty looks only at length, so input made only of spaces counts as filled.
        binding.submitText.setOnClickListener(v -> {
            if(TextUtils.isEmpty(binding.titleInput.getText().toString())){
                ToastUtil.toastShortMessage("\u8bf7\u5148\u8f93\u5165\u5355\u4f4d\u540d\u79f0");
                return;
            }else if(TextUtils.isEmpty(binding.contentInput.getText().toString())){
                ToastUtil.toastShortMessage("\u8bf7\u5148\u8f93\u5165\u8054\u7cfb\u4eba");
                return;
            }else if(TextUtils.isEmpty(binding.remarkInput.getText().toString())){
                ToastUtil.toastShortMessage("\u8bf7\u5148\u8f93\u5165\u8054\u7cfb\u7535\u8bdd");
                return;
            }
            // The three texts are passed in the same title, content, remark order in which they
            // were checked.
            viewModel.submitCemetery(binding.titleInput.getText().toString(),binding.contentInput.getText().toString(),binding.remarkInput.getText().toString());
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The branches are separate ifs, but their values don't overlap, so at most one runs.
        // Below 0 lights step one and shows the submit button. 0 lights steps one and two, and 1
        // lights all three. 2 lights steps one and two, puts the error icon on step three, changes
        // the title and shows a toast. A value above 2 changes nothing.
        viewModel.checkStatus.observe(this,status ->{
            if(status<0){
                binding.submitText.setVisibility(View.VISIBLE);
                binding.photoImage.setImageResource(R.mipmap.ic_sq_cemetery_bab1_select);
            }
            if(status == 0){
                binding.photoImage.setImageResource(R.mipmap.ic_sq_cemetery_bab1_select);
                binding.backImage.setImageResource(R.mipmap.ic_sq_cemetery_tab2_select);
            }
            if(status == 1){
                binding.photoImage.setImageResource(R.mipmap.ic_sq_cemetery_bab1_select);
                binding.backImage.setImageResource(R.mipmap.ic_sq_cemetery_tab2_select);
                binding.addImage.setImageResource(R.mipmap.ic_sq_cemetery_tab3_select);
            }
            if(status == 2){
                binding.photoImage.setImageResource(R.mipmap.ic_sq_cemetery_bab1_select);
                binding.backImage.setImageResource(R.mipmap.ic_sq_cemetery_tab2_select);
                binding.addImage.setImageResource(R.mipmap.ic_sq_cemetery_tab3_err);
                binding.titleText.setText("\u5ba1\u6838\u5931\u8d25");
                ToastUtil.toastShortMessage("\u5df2\u62d2\u7edd\u7533\u8bf7\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\u5904\u7406");
            }

        });

        // Runs on each successful submission; hiding the button removes the only submit control on
        // this screen.
        viewModel.submitSuccess.observe(this,data ->{
            binding.submitText.setVisibility(View.GONE);
            ToastUtil.toastShortMessage("\u63d0\u4ea4\u6210\u529f");
        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sq_cemetery;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

}
