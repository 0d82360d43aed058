/*
 * Hosts four memorial list tabs in a pager, plus one shared search box. createFragments builds one
 * ReminisenceListFragment per MemoriesPersonTypeEnum value. Tapping a tab container calls
 * selectTab with that enum's type, which moves the pager to type minus one and highlights one
 * container. A search loads nothing here: it posts the entered text on the LiveEventBus key
 * BUS_SEARCH_KEY_MEMORIES_HALL for whatever subscribes to that key.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.TabFragmentAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.ReminiscenceListBinding;
import com.solmerel.memories.constans.MemoriesPersonTypeEnum;
import com.solmerel.memories.fragment.ReminisenceListFragment;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.solmerel.memories.utils.KeyboardUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class ReminiscenceListActivity extends BaseActivity<ReminiscenceListBinding, MemorialHallViewModel> implements View.OnClickListener {

    private String keyword = "";

    /**
     * The list order fixes the page indexes: Greate 0, Star 1, Femous 2, Mine 3. selectTab relies
     * on each type mapping to its index plus one.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ReminisenceListFragment.newInstance(MemoriesPersonTypeEnum.Greate.getType()));
        fragments.add(ReminisenceListFragment.newInstance(MemoriesPersonTypeEnum.Star.getType()));
        fragments.add(ReminisenceListFragment.newInstance(MemoriesPersonTypeEnum.Femous.getType()));
        fragments.add(ReminisenceListFragment.newInstance(MemoriesPersonTypeEnum.Mine.getType()));

        return fragments;
    }

    private void setupViewPager() {
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), createFragments());
        binding.pager.setAdapter(fragmentAdapter);
        // A limit of 10 is above the four pages, so no fragment is destroyed when it goes off
        // screen.
        binding.pager.setOffscreenPageLimit(10);
        binding.pager.scrollBanned = true;
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens on the fourth page, the Mine fragment.
        binding.pager.setCurrentItem(3);
    }

    /**
     * Runs for any editor action. The keyword is broadcast rather than handed to each fragment,
     * and false leaves the action unconsumed.
     */
    private boolean onSearchAction(EditText searchInput,TextView v, int actionId, KeyEvent event) {
        keyword = v.getText().toString();
        KeyboardUtils.hideSoftInput(searchInput, this);
        LiveEventBus.get("BUS_SEARCH_KEY_MEMORIES_HALL").post(keyword);
        return false;
    }

    private void selectTab(int type) {
        // Types 1 to 4 give pages 0 to 3. Each type lights one container: 1 right, 2 left, 3
        // bottom, 4 top.
        binding.pager.setCurrentItem(type -1);
        // Clearing all four backgrounds first leaves at most one container with the white
        // top-bordered shape. A type outside 1 to 4 leaves none highlighted.
        resetTabBackgrounds();

        switch (type) {
            case 1:
                binding.rightContainer.setBackgroundResource(R.drawable.shape_top_border8_white_bg);
                break;
            case 2:
                binding.leftContainer.setBackgroundResource(R.drawable.shape_top_border8_white_bg);
                break;
            case 3:
                binding.bottomContainer.setBackgroundResource(R.drawable.shape_top_border8_white_bg);
                break;
            case 4:
                binding.topContainer.setBackgroundResource(R.drawable.shape_top_border8_white_bg);
                break;
        }
    }

    private void resetTabBackgrounds() {
        binding.rightContainer.setBackground(null);
        binding.leftContainer.setBackground(null);
        binding.bottomContainer.setBackground(null);
        binding.topContainer.setBackground(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llMine:
                selectTab(MemoriesPersonTypeEnum.Mine.getType());
                break;
            case R.id.llFamousPerson:
                selectTab(MemoriesPersonTypeEnum.Femous.getType());
                break;
            case R.id.llStarPerson:
                selectTab(MemoriesPersonTypeEnum.Star.getType());
                break;
            case R.id.llGreatePerson:
                selectTab(MemoriesPersonTypeEnum.Greate.getType());
                break;
        }
    }

    @Override
    public void initView() {
        // Makes this activity the click handler the layout binding uses, so onClick receives the
        // four tab container taps.
        binding.setClick(this);
        // Runs before the pager has an adapter, so it only sets the top-container highlight;
        // setupViewPager then picks the first page.
        selectTab(4);
        setupViewPager();

        EditText searchInput = binding.titleBar.searchInput;
        searchInput.setOnEditorActionListener((v, actionId, event) -> onSearchAction(searchInput,v, actionId, event));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_reminiscence_list;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
