/*
 * Shows the merge memorial hall layout under the title 合并纪念馆, with only the base class's view
 * setup and no listeners or data of its own.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;

public class MergeMemorialHallActivity extends BaseActivity {


    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_merge_memorial_hall;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getTitleText() {
        return "合并纪念馆";
    }

    @Override
    public void initView() {
        super.initView();
    }
}
