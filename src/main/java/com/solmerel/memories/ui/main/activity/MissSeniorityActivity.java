package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewpager2.widget.ViewPager2;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.FragmentPageAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.binding.MissSeniorityBinding;
import com.solmerel.memories.fragment.MissSeniorityFragment;
import com.solmerel.memories.utils.AppConstants;
import com.solmerel.memories.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class MissSeniorityActivity extends BaseActivity<MissSeniorityBinding, BaseViewModel> {
    private AppCompatEditText searchEditText;
    private int currentTab = 0;
    private String keyword = "";

    private FragmentPageAdapter pagerAdapter;

    private List<MissSeniorityFragment> tabFragments = new ArrayList<>();

    private boolean onSearchAction(TextView textView, int i1, KeyEvent keyEvent) {
        keyword = textView.getText().toString();
        KeyboardUtils.hideKeyboard(searchEditText, this);
        tabFragments.get(currentTab).onSearch(keyword);
        return false;
    }

    private void selectTab(int tabIndex) {
        if (tabIndex == 0) {
            binding.viewPager.setCurrentItem(0);
            binding.llFooter.setBackground(getResources().getDrawable(R.drawable.icon_tab_miss_seniority_left));
        } else if (tabIndex == 1) {
            binding.viewPager.setCurrentItem(1);
            binding.llFooter.setBackground(getResources().getDrawable(R.drawable.icon_tab_miss_seniority_middle));
        } else if (tabIndex == 2) {
            binding.viewPager.setCurrentItem(2);
            binding.llFooter.setBackground(getResources().getDrawable(R.drawable.icon_tab_miss_seniority_right));
        }
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initData() {
        super.initData();
        tabFragments.add(MissSeniorityFragment.newInstance(0));
        tabFragments.add(MissSeniorityFragment.newInstance(1));
        tabFragments.add(MissSeniorityFragment.newInstance(2));
        pagerAdapter = new FragmentPageAdapter(this, tabFragments);

        binding.llFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppConstants.DEFAULT_FALSE_FLAG) {
                    currentTab = 0;
                    selectTab(currentTab);
                }
            }
        });
        binding.llSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 1;
                selectTab(currentTab);
            }
        });
        binding.llThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 2;
                selectTab(currentTab);
            }
        });
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentTab = position;
                selectTab(currentTab);
            }
        });

        if (AppConstants.DEFAULT_FALSE_FLAG) {
            binding.llFooter.setVisibility(View.GONE);
            binding.viewPager.setCurrentItem(2);
        }

        binding.viewPager.setCurrentItem(1);
    }

    @Override
    public void initView() {
        super.initView();

        searchEditText = binding.includeHeader.searchInput;

        searchEditText.setOnEditorActionListener((textView, i, keyEvent) -> onSearchAction(textView, i, keyEvent));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //输入搜索内容时切换到第三个标签页
                currentTab = 2;
                binding.viewPager.setCurrentItem(currentTab);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_miss_seniority;
    }

    @Override
    protected String getTitleText() {
        return "纪念广场";
    }
}
