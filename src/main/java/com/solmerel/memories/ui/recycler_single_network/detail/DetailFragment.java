/*
 * Shows the detail of one DemoBean.ItemsEntity. The fragment reads the item from its arguments in
 * initParam and hands it to DetailViewModel in initData, and the fragment_detail layout binds to
 * that view model's observable field.
 */
package com.solmerel.memories.ui.recycler_single_network.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solmerel.memories.R;
import com.solmerel.memories.bean.DemoBean;
import com.solmerel.memories.binding.FragmentDetailBinding;
import com.solmerel.mvvmlib.base.BaseFragmentMVVM;

public class DetailFragment extends BaseFragmentMVVM<FragmentDetailBinding, DetailViewModel> {

    /**
     * Parcelable item taken from the arguments; it stays null when no arguments were passed.
     */
    private DemoBean.ItemsEntity item;

    @Override
    public void initData() {
        viewModel.setItem(item);
    }

    @Override
    public void initParam() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getParcelable gives null for a missing "entity" key, so the view model then receives
            // null.
            this.item = bundle.getParcelable("entity");
        }
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_detail;
    }

    @Override
    public int getVariableId() {
        // id of the layout's view model variable
        return 16;
    }
}
