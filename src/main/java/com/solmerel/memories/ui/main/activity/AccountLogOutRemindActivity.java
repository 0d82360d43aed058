/*
 * First screen of the account-deletion flow. It shows a formatted notice and keeps the confirm
 * button inert until the reader reaches the end of the text. The button is enabled either by the
 * scroll view's bottom callback or by a delayed check that finds the text needs no scrolling. Once
 * enabled it opens AccountLogOutDefineActivity, while cancel simply finishes this screen.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.binding.AccountLogOutRemindBinding;
import com.solmerel.memories.ui.main.view.SmartScrollView;

public class AccountLogOutRemindActivity extends BaseActivity<AccountLogOutRemindBinding, BaseViewModel> {

    private void onNextClick(View view) {
        startActivity(AccountLogOutDefineActivity.class);
    }

    private void onCancelClick(View view) {
        finish();
    }

    /**
     * Compares the first child's height with the scroll view's own height. For example, 1800 px of
     * content in a 1200 px view is scrollable, while equal heights or a missing child give false.
     */
    public boolean isContentScrollable() {
        boolean isScrollable = false;
        ScrollView scrollView = binding.scrollView;
        View contentView = scrollView.getChildAt(0);
        if (contentView != null) {
            int contentHeight = contentView.getHeight();
            int scrollViewHeight = binding.scrollView.getHeight();

            if (scrollViewHeight < contentHeight) {
                isScrollable = true;
            }
        }
        return isScrollable;
    }

    /**
     * May run twice, once from reaching the bottom and once from the timer; the second run just
     * reapplies the same state and listener. Until this runs, tvConfirm has no click listener
     * attached here.
     */
    public void enableConfirmButton() {
        binding.tvConfirm.setClickable(true);
        binding.tvConfirm.setBackground(getDrawable(R.drawable.bg_frame_red_half_round));
        binding.tvConfirm.setTextColor(getResources().getColor(R.color.red_F6554D));
        binding.tvConfirm.setOnClickListener(this::onNextClick);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        // The HTML only adds line breaks plus bold and coloured spans around the key phrases; the
        // text is parsed once when the view is set up.
        binding.tvMessage.setText(Html.fromHtml("<b><font color=\"#092C4C\">1.注销是不可逆操作,注销后:</font></b><br/>" +
                "<br/>" +
                "(1)帐号将<b><font color=\"#092C4C\">无法登录、无法找回</font></b>。<br/>" +
                "<br/>" +
                "(2)帐号<b><font color=\"#092C4C\">所有信息都会清除</font></b>（个人身份信息、好友等;发布的和保存的视频、照片、作品、评论、点赞等信息)，你的朋友将无法通过创忆帐号联系你，请自行备份相关信息和数据。<br/>" +
                "<br/>" +
                "<b><font color=\"#092C4C\">1.重要提示</font></b><br/>" +
                "<br/>" +
                "(1)<b><font color=\"#092C4C\">封禁帐号(永久封禁、临时冻结）</font></b>不能申请注销。<br/>" +
                "<br/>" +
                "(2)注销后，你的身份证、三方帐号（微信、QQ、微博、支付宝)、手机号等绑定关系将解除，<b><font color=\"#092C4C\">解除后可以绑定到其他帐号</font></b>。<br/>" +
                "<br/>" +
                "(3)注销后，手机号可以注册新的帐号，新帐号不会存在之前帐号的任何信息（作品、家族、评论、个人信息等)。<br/>" +
                "<br/>" +
                "(4)注销帐号前，需尽快处理帐号里的祝福。<br/>" +
                "<br/>" +
                "(5)视具体帐号情况而定，注销最多需要<b><font color=\"#092C4C\">7天</font></b>。<br/>" +
                "<br/>"));
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        // Only reaching the bottom matters; reaching the top does nothing.
        binding.scrollView.setScanScrollChangedListener(new SmartScrollView.ScanScrollChangedListener() {
            @Override
            public void onScrollBottom() {
                enableConfirmButton();
            }

            @Override
            public void onScrollTop() {

            }
        });
        // after layout, enable the button right away when the text fits without scrolling
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Before layout both heights are 0, so 0 < 0 would report "not scrollable" and
                    // enable the button too early. The one-second wait on a background thread
                    // gives layout time to run first.
                    Thread.sleep(1000);
                    if (!isContentScrollable()) {
                        // Only the button change is posted to the UI thread; the height check
                        // itself runs on this background thread.
                        runOnUiThread(AccountLogOutRemindActivity.this::enableConfirmButton);
                    }
                } catch (InterruptedException e) {
                    // If the thread is interrupted the check is skipped, and the button can then
                    // only be enabled by scrolling to the bottom.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_account_log_out_remind;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getTitleText() {
        return "注销提醒";
    }
}
