/*
 * Shows the activity_vip_contrast layout on the base view model; it adds no code of its own beyond
 * naming that layout and returning 0 as the variable id.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.binding.VipContrastBinding;

public class VipContrastActivity extends BaseActivity<VipContrastBinding, BaseViewModel> {


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_vip_contrast;
    }

    @Override
    public int getVariableId() {
        return 0;
    }
}
