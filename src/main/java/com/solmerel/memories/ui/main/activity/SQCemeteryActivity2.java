/*
 * Static introduction page opened from the join form's banner; it only supplies its title and
 * layout and adds no behaviour of its own to the base class.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.SqCemetery2Binding;
import com.solmerel.memories.ui.main.viewmodel.CemeteryViewModel;

/**
 * 入驻介绍
 */
public class SQCemeteryActivity2 extends BaseActivity<SqCemetery2Binding, CemeteryViewModel> {


    @Override
    protected String getTitleText() {
        return "\u5165\u9a7b\u4ecb\u7ecd";
    }


    /**
     * Both setup hooks only call the base class, so nothing is loaded through the view model here.
     */
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sq_cemetery2;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

}
