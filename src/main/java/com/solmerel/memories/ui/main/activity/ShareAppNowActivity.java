/*
 * Shows the activity_share_app_now layout under the title 我的二维码 (my QR code), with no listeners,
 * observers or view-model calls of its own.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;

public class ShareAppNowActivity extends BaseActivity {
    
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_share_app_now;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return "我的二维码";
    }
}
