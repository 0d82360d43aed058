/*
 * Test screen. A button click asks TestNetViewModel to refresh, and every value posted to the view
 * model's result LiveData is written into statusText after a fixed prefix.
 */
package com.solmerel.memories.ui.testnet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseFragment;
import com.solmerel.memories.binding.TestNetFragmentBinding;

public class TestNetFragment extends BaseFragment<TestNetFragmentBinding, TestNetViewModel> {

    private void onButtonClick(View view) {
        viewModel.refresh();
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        // Each click goes through onButtonClick to viewModel.refresh; the View argument is not
        // used.
        binding.button.setOnClickListener(view -> onButtonClick(view));
        // With the fragment as lifecycle owner, LiveData delivers values only while the fragment
        // is at least started, and it drops the observer when the fragment is destroyed.
        viewModel.result.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.statusText.setText("resule: " + s);
            }
        });
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_test_net;
    }

    @Override
    public int getVariableId() {
        // id of the layout's view model variable
        return 16;
    }


}
