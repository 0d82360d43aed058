package com.solmerel.memories.ui.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.TabFragmentAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.MessageUnReadCountBean;
import com.solmerel.memories.binding.ActivityMessageBinding;
import com.solmerel.memories.fragment.MessageFragment;
import com.solmerel.memories.ui.main.viewmodel.MessageViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MessageActivity extends BaseActivity<ActivityMessageBinding, MessageViewModel> {
    private String[] titles = {"社区", "纪念馆", "系统"};
    private List<String> titleList = Arrays.asList(titles);
    private MessageUnReadCountBean unreadCountBean;


    //初始化fragment
    private List<Fragment> createFragments() {
        List<Fragment> list = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        Fragment f1 = new MessageFragment();
        f1.setArguments(bundle);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        Fragment f2 = new MessageFragment();
        f2.setArguments(bundle2);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 3);
        Fragment f3 = new MessageFragment();
        f3.setArguments(bundle3);
        list.add(f1);
        list.add(f2);
        list.add(f3);
        return list;
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0d));
                indicator.setLineWidth(UIUtil.dip2px(context, 29.0d));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.0d));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(MessageActivity.this.context, R.color.blue_70CAFF));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(MessageActivity.this);
                commonPagerTitleView.setContentView(R.layout.item_magicindicator_layout);

                final TextView titleText = (TextView) commonPagerTitleView.findViewById(R.id.mTitle);
                final TextView messageNumText = commonPagerTitleView.findViewById(R.id.mMessageNum);

                titleText.setText(titleList.get(index));
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        messageNumText.setVisibility(View.GONE);
                        titleText.setTextColor(ContextCompat.getColor(MessageActivity.this.context, R.color.color_092C4C));
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        switch (i) {
                            case 0:
                                if (unreadCountBean.getCommunityCount() == 0) {
                                    messageNumText.setVisibility(View.GONE);
                                } else {
                                    messageNumText.setVisibility(View.VISIBLE);
                                    messageNumText.setText(String.valueOf(unreadCountBean.getCommunityCount()));
                                }
                                break;
                            case 1:
                                if (unreadCountBean.getMemorialCount() == 0){
                                    messageNumText.setVisibility(View.GONE);
                                }else {
                                    messageNumText.setVisibility(View.VISIBLE);
                                    messageNumText.setText(String.valueOf(unreadCountBean.getMemorialCount()));
                                }
                                break;
                            case 2:
                                if (unreadCountBean.getSystemCount() == 0){
                                    messageNumText.setVisibility(View.GONE);
                                }else {
                                    messageNumText.setVisibility(View.VISIBLE);
                                    messageNumText.setText(String.valueOf(unreadCountBean.getSystemCount()));
                                }
                                break;
                        }
                        titleText.setTextColor(ContextCompat.getColor(MessageActivity.this.context, R.color.color_6E7A8F));
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }
                });
                commonPagerTitleView.setOnClickListener(view -> onTabClick(index, view));
                return commonPagerTitleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    private void onTabClick(int position, View view) {
        binding.viewPager.setCurrentItem(position, false);
    }

    private void initViewPager() {
        FragmentManager manager = getSupportFragmentManager();
        TabFragmentAdapter fragPagerAdapter = new TabFragmentAdapter(manager, createFragments());
        binding.viewPager.setAdapter(fragPagerAdapter);
        binding.viewPager.setOffscreenPageLimit(10);//缓存个数
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                viewModel.markMessageRead(1 + position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    private void handleLoading(Boolean isSuccess) {
        if (isSuccess) {
            viewModel.loadUnreadCount();
        }
    }

    private void updateUnReadCount(MessageUnReadCountBean countBean) {
        if (countBean != null) {
            unreadCountBean = countBean;
        }
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initParam() {
        super.initParam();
        unreadCountBean = (MessageUnReadCountBean) getIntent().getSerializableExtra("unreadCount");
        // Read before initView builds the tabs; counts not loaded yet on the home screen show no badge.
        if (unreadCountBean == null) {
            unreadCountBean = new MessageUnReadCountBean();
        }
    }

    @Override
    public void initView() {
        super.initView();
        viewModel.markMessageRead(1);
        initIndicator();
        initViewPager();

        viewModel.markReadResult.observe(this, (this::handleLoading));
        viewModel.unreadCount.observe(this,(this::updateUnReadCount));
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    protected String getTitleText() {
        return "消息";
    }
}
