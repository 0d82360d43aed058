/*
 * Launch screen that routes by the stored preferences. On first start it shows a four-page guide
 * banner whose last page, or the skip text, leads to login. Otherwise it opens the tab screen when
 * a token is saved, else login, and finishes at once. In both cases it shows the privacy agreement
 * dialog while the agreement flag is false.
 */
package com.solmerel.memories.ui.main.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.BannerImageAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.binding.SplashBinding;
import com.solmerel.memories.ui.dialog.PrivateAgreementDialog;
import com.solmerel.memories.utils.PreferencesUtils;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity<SplashBinding, BaseViewModel> {

    /**
     * 判断是否是第一次开启应用
     */
    public boolean isFirstStart(Context context) {
        // Defaults to true when the key is absent, so a fresh install counts as a first start;
        // nothing in this class writes the key.
        return PreferencesUtils.getBoolean2(context, "first_start", true);
    }

    /**
     * 初始数据
     **/
    @Override
    public void initData() {
        super.initData();
        // Both views are hidden first; the banner shows only on a first start, and the skip text
        // only on the guide's last page.
        binding.banner.setVisibility(View.GONE);
        binding.skipText.setVisibility(View.GONE);
        if (isFirstStart(this)) {
            binding.banner.setVisibility(View.VISIBLE);
            //第一次启动
            List<String> images = new ArrayList<>(4);
            // The drawable ids are passed to the adapter as strings.
            images.add(R.drawable.guide_pager_first + "");
            images.add(R.drawable.guide_pager_second + "");
            images.add(R.drawable.guide_pager_third + "");
            images.add(R.drawable.guide_pager_four + "");
            binding.banner.setIndicatorGravity(1);
            binding.banner.setIndicatorSelectedColor(Color.WHITE);
            binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Index 3 is the last of the four pages.
                    if (position == images.size() - 1) {
                        binding.skipText.setVisibility(View.VISIBLE);
                    } else {
                        binding.skipText.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            binding.banner.setAdapter(new BannerImageAdapter(images, this, false));
            binding.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Tapping the last page also goes to login.
                    if (position == images.size() - 1) {
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
            });
        } else {
            //不是第一次启动
            if (!TextUtils.isEmpty(PreferencesUtils.getString2(context, "token"))) {
                startActivity(TabBarActivity.class);
            } else {
                startActivity(LoginActivity.class);
            }
            finish();
        }

        // Checked on both branches, even after navigation has started and finish has been called.
        boolean tag = PreferencesUtils.getBoolean2(this,"AGREE_PRIVATE_AGREEMENT",false);
        if(!tag){
            PrivateAgreementDialog privateAgreementDialog=new PrivateAgreementDialog(this);
            privateAgreementDialog.show();
        }
    }

    public void onViewReady() {
    }

    /**
     * 初始监听
     **/
    @Override
    public void initView() {
        super.initView();
        // Shown only on the last guide page; it goes to login and closes this screen.
        binding.skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LoginActivity.class);
                finish();
            }
        });
    }


    /**
     * 初始化布局
     */
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    /**
     * 初始绑定变量ID
     */
    @Override
    public int getVariableId() {
        return 16;
    }
}
