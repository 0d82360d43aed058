/*
 * Shows the auto-renew management layout under a fixed title, with no data loading or listeners of
 * its own.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;

/**
 *管理自动续费
 */
public class AutoRenewManagerActivity extends BaseActivity {
    @Override
    public int getLayoutId( Bundle savedInstanceState) {
        return R.layout.activity_auto_renew_manager;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return "管理自动续费";
    }
}
