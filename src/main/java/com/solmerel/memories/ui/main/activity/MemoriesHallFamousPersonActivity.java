/*
 * Hosts a two-tab memorial hall screen: a MagicIndicator tab strip is bound to a ViewPager of
 * MemorialHallFragment pages, and the header search box broadcasts its text over LiveEventBus. The
 * floating action button opens a bottom dialog where the user chooses between creating a hall
 * directly and creating one for a deceased family member. The dialog's two text options flip
 * createMode, and its confirm button routes to one of two activities. The deceased route depends
 * on hasDeceasedMember, which initData sets from family data loaded through MemorialHallViewModel.
 * That route therefore opens only once the data has arrived and contains a member marked dead.
 */
package com.solmerel.memories.ui.main.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.TabFragmentAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.binding.MemoriesHallFamousPersonBinding;
import com.solmerel.memories.bean.FamilyDetailListRespBean;
import com.solmerel.memories.fragment.MemorialHallFragment;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.solmerel.memories.util.AppViewModelKt;
import com.solmerel.memories.utils.KeyboardUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

// 名人馆
public class MemoriesHallFamousPersonActivity extends BaseActivity<MemoriesHallFamousPersonBinding, BaseViewModel> {

    /**
     * Tab titles; their count drives the navigator's getCount. Positions 0 and 1 must line up with
     * the two-entry background and icon arrays and with the pager's two fragments.
     */
    private final String[] tabTitles = {"我创建的", "我关注的"};
    private final List<String> tabTitleList = Arrays.asList(tabTitles);
    /**
     * Dialog built by showSelectCreateDialog; kept so its click handlers can dismiss it.
     */
    private CustomAlertDialog selectCreateDialog;
    private CustomAlertDialog createTypeDialog;
    /**
     * Last text submitted from the header search box; starts empty.
     */
    private String searchKey = "";
    /**
     * Becomes true once any loaded family has a member with death status and is never set back to
     * false. It stays false until the family data arrives, which blocks the deceased-member route
     * in onCreateTypeConfirm.
     */
    private boolean hasDeceasedMember = false;
    private MemorialHallViewModel memorialHallViewModel;
    /**
     * True means confirm opens the direct create screen, false means it opens the member picker.
     * It is set by the two option handlers in the create-type dialog and reset to true whenever
     * that dialog is shown.
     */
    boolean createMode = true;

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_memories_hall_famous_person;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getRightText() {
        return "";
    }

    @Override
    protected String getTitleText() {
        return "纪念馆";
    }

    @Override
    public void initView() {
        super.initView();
        final EditText editText = binding.headerBinding.searchEdit;
        // Any editor action, not only the search key, triggers the broadcast.
        editText.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(editText, v, actionId, event));
        initTabIndicator();
        initViewPager();
        // The action button opens the create-type dialog on either page.
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCreateTypeDialog();
            }
        });
    }

    /**
     * Dialog from showManagerCreateDialog, shared with its close and confirm handlers, which must
     * only run after it has been assigned.
     */
    CustomAlertDialog alertDialog;

    /**
     * Builds a non-cancelable, full-width bottom dialog whose confirm leads into the create-target
     * dialog, carrying the radio choice along.
     */
    private void showManagerCreateDialog() {
        alertDialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setFullWidth()
                .setFromBottom(true)
                .setContentView(R.layout.dialog_memorial_hall_manager_create)
                .setOnClickListener(R.id.ivCloseDialog, (v) -> {
                    dismissManagerDialog(v);
                })
                .setOnClickListener(R.id.tvCreateMemorialHall, (v) -> {
                    onManagerCreateConfirm(v);
                })
                .create();
        alertDialog.show();

    }

    private void dismissManagerDialog(View v) {
        alertDialog.dismiss();
    }

    private void onManagerCreateConfirm(View v) {
        alertDialog.dismiss();
        // The view is still read after dismiss. A checked rbCreateDrg maps to type 1 and anything
        // else to 2, and that value is forwarded to showSelectCreateDialog.
        RadioButton rbCreateDrg = (RadioButton) alertDialog.getView(R.id.rbCreateDrg);
        showSelectCreateDialog(rbCreateDrg.isChecked() ? 1 : 2);
    }

    // 展示选择创建对象弹框
    private void showCreateTypeDialog() {
        // Reset so every new dialog starts in direct-create mode, whatever was picked last time.
        createMode = true;
        createTypeDialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setFullWidth()
                .setFromBottom(true)
                .setContentView(R.layout.dialog_memorial_hall_manager_create_new)
                .setOnClickListener(R.id.ivCloseDialog, (v) -> {
                    dismissCreateTypeDialog(v);
                })
                .setOnClickListener(R.id.tvCreateMemorialHall, (v) -> {
                    onCreateTypeConfirm(v);
                })
                .create();
        TextView tvSelUserCreate = (TextView) createTypeDialog.getView(R.id.tvSelUserCreate);
        TextView tvCreateHallAlreadyDeath = (TextView) createTypeDialog.getView(R.id.tvCreateHallAlreadyDeath);
        TextView tvSelUserCreateLine = (TextView) createTypeDialog.getView(R.id.tvSelUserCreateLine);
        TextView tvCreateHallAlreadyDeathLine = (TextView) createTypeDialog.getView(R.id.tvCreateHallAlreadyDeathLine);
        // The two text options act like tabs inside the dialog: each click sets createMode and
        // moves the blue highlight and the underline to the chosen option.
        tvSelUserCreate.setOnClickListener(v -> switchToCreatedTab(tvSelUserCreate, tvCreateHallAlreadyDeath,
                tvSelUserCreateLine, tvCreateHallAlreadyDeathLine, v));
        tvCreateHallAlreadyDeath.setOnClickListener(v -> switchToFollowedTab(tvSelUserCreate, tvCreateHallAlreadyDeath,
                tvSelUserCreateLine, tvCreateHallAlreadyDeathLine, v));
        createTypeDialog.show();
    }

    private void dismissCreateTypeDialog(View v) {
        createTypeDialog.dismiss();
    }

    private void onCreateTypeConfirm(View v) {
        RadioButton rbCreateDrg = (RadioButton) createTypeDialog.getView(R.id.rbCreateDrg);
        Bundle bundle = new Bundle();
        // Direct mode needs no family data; for example, with rbCreateDrg checked the create
        // screen gets isCreate=true and type=1.
        if (createMode) {
            bundle.putBoolean("isCreate", true);
            bundle.putInt("type", rbCreateDrg.isChecked() ? 1 : 2);
            startActivity(CreateAndEditMemorialHallActivity.class, bundle);
            createTypeDialog.dismiss();
        } else {
            // The member route is refused with a toast while no deceased member is known, and the
            // dialog stays open so the user can switch option or close it.
            if (!hasDeceasedMember) {
                ToastUtil.toastShortMessage("您还未在家族里录入成员信息");
                return;
            }
            // Same 1/2 mapping as above, but sent under the key createType rather than type.
            bundle.putInt("createType", rbCreateDrg.isChecked() ? 1 : 2);
            startActivity(MemorialHallCreateSelPersonActivity.class, bundle);
            createTypeDialog.dismiss();
        }

    }

    private void switchToCreatedTab(TextView tvSelUserCreate, TextView tvCreateHallAlreadyDeath
            , TextView tvSelUserCreateLine, TextView tvCreateHallAlreadyDeathLine, View v) {

        // Marks the direct-create option as selected: its text turns blue and its underline shows,
        // while the other option's underline is hidden.
        createMode = true;
        tvSelUserCreate.setTextColor(getResources().getColor(R.color.text_blue));
        tvCreateHallAlreadyDeath.setTextColor(getResources().getColor(R.color.text_black));
        tvSelUserCreateLine.setVisibility(View.VISIBLE);
        tvCreateHallAlreadyDeathLine.setVisibility(View.GONE);
    }

    private void switchToFollowedTab(TextView tvSelUserCreate, TextView tvCreateHallAlreadyDeath
            , TextView tvSelUserCreateLine, TextView tvCreateHallAlreadyDeathLine, View v) {

        // Mirror of switchToCreatedTab for the deceased-member option; only createMode and the
        // highlight change, and the dialog stays open.
        createMode = false;
        tvSelUserCreate.setTextColor(getResources().getColor(R.color.text_black));
        tvCreateHallAlreadyDeath.setTextColor(getResources().getColor(R.color.text_blue));
        tvSelUserCreateLine.setVisibility(View.GONE);
        tvCreateHallAlreadyDeathLine.setVisibility(View.VISIBLE);
    }

    // 展示选择创建对象弹框
    private void showSelectCreateDialog(int type) {
        // type comes from the caller and is captured by both option handlers, so each route
        // forwards the same value.
        selectCreateDialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setFullWidth()
                .setFromBottom(true)
                .setContentView(R.layout.dialog_memorial_hall_select_create)
                .setOnClickListener(R.id.ivCloseDialog, (v) -> {
                    dismissSelectDialog(v);
                })
                .setOnClickListener(R.id.tvSelUserCreate, (v) -> { // 自己创建
                    onSelfCreateClick(type, v);
                })
                .setOnClickListener(R.id.tvCreateHallAlreadyDeath, (v) -> { // 为已故亲人创建
                    onDeceasedCreateClick(type, v);
                })
                .create();
        selectCreateDialog.show();
    }

    private void dismissSelectDialog(View v) {
        selectCreateDialog.dismiss();
    }

    // 自己创建
    private void onSelfCreateClick(int type, View view) {
        // Closes the dialog, then opens the create screen in create mode with the type chosen in
        // the earlier dialog.
        selectCreateDialog.dismiss();
        // 跳转创建页面
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCreate", true);
        bundle.putInt("type", type);
        startActivity(CreateAndEditMemorialHallActivity.class, bundle);
    }

    // 为已故亲人创建
    private void onDeceasedCreateClick(int type, View view) {
        selectCreateDialog.dismiss();
        // 跳转至选择亲人创建
        Bundle bundle = new Bundle();
        // Forwards the type under createType, the same key onCreateTypeConfirm uses for this
        // screen.
        bundle.putInt("createType", type);
        startActivity(MemorialHallCreateSelPersonActivity.class, bundle);
    }

    private void initViewPager() {
        List<Fragment> fragmentList = createFragments();
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragmentList);
        // Adapter pages follow createFragments order, so pages 0 and 1 correspond to tabs 0 and 1.
        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int pos) {
                // Only the content background differs between pages. Every branch hides the
                // header's right view, shows the action button and clears the right text.
                switch (pos) {
                    case 0:
                        binding.contentFrame.setBackground(getResources().getDrawable(R.drawable.icon_memories_mine));
                        binding.headerBinding.rightView.setVisibility(View.INVISIBLE);
                        binding.actionButton.setVisibility(View.VISIBLE);
                        setRightText("");
                        break;
                    case 1:
                        binding.contentFrame.setBackground(getResources().getDrawable(R.mipmap.img_memorial_sc));
                        binding.headerBinding.rightView.setVisibility(View.INVISIBLE);
                        binding.actionButton.setVisibility(View.VISIBLE);
                        setRightText("");
                        break;
                    case 2:
                        binding.contentFrame.setBackground(getResources().getDrawable(R.mipmap.img_memorial_mr));
                        binding.headerBinding.rightView.setVisibility(View.INVISIBLE);
                        binding.actionButton.setVisibility(View.VISIBLE);
                        setRightText("");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        binding.pager.setCurrentItem(0);
    }

    private List<Fragment> createFragments() {
        // The returned list has two entries, a fragment with argument type 1 followed by one with
        // type 3, so its size matches the two tab titles.
        List<Fragment> fragmentList = new ArrayList<>();
        Bundle b1 = new Bundle();
        b1.putInt("type", 1);
        Fragment memorialHallFragment = new MemorialHallFragment();
        memorialHallFragment.setArguments(b1);
        fragmentList.add(memorialHallFragment);
        Bundle b2 = new Bundle();
        b2.putInt("type", 2);
        MemorialHallFragment memorialHallFragment2 = new MemorialHallFragment();
        memorialHallFragment2.setArguments(b2);
        Bundle b3 = new Bundle();
        b3.putInt("type", 3);
        MemorialHallFragment memorialHallFragment3 = new MemorialHallFragment();
        memorialHallFragment3.setArguments(b3);
        fragmentList.add(memorialHallFragment3);
        return fragmentList;
    }

    private void initTabIndicator() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Screen width in pixels; each title is laid out at half of it. For example, 1080 px gives
        // 540 px per tab, so the two tabs fill the row.
        int widthPx = metrics.widthPixels;
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setScrollPivotX(0.65f);
        // With adjust mode off the navigator keeps each title's own width, which is why the width
        // is set by hand below.
        navigator.setAdjustMode(false);
        // Strip backgrounds indexed by the selected tab position; the array needs an entry for
        // every tab.
        int tabBackgrounds[] = new int[]{
                R.drawable.tab_memory_hall_background_left,
                R.drawable.tab_memory_hall_background_right
        };
        navigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitleList == null ? 0 : tabTitleList.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; the selected tab is shown by swapping the whole
                // strip background instead.
                return null;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int pos) {
                CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(MemoriesHallFamousPersonActivity.this);
                // Inflated without a parent, so it may have no layout params; the branch below
                // creates them when missing.
                View rLayout = LayoutInflater.from(MemoriesHallFamousPersonActivity.this).inflate(R.layout.item_magicindicator_title, null);
                pagerTitleView.setContentView(rLayout);
                final TextView titleView = pagerTitleView.findViewById(R.id.mTitle);
                final AppCompatImageView ivTabIcon = pagerTitleView.findViewById(R.id.ivTabIcon);
                ViewGroup.LayoutParams layoutParams = rLayout.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(widthPx / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams.width = widthPx / 2;
                }
                rLayout.setLayoutParams(layoutParams);
                titleView.setText(tabTitleList.get(pos));
                setTabIcon(pos, ivTabIcon);
                pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onLeave(int index, int totalCount, float leavingPercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onSelected(int correctPosition, int totalCount) {
                        // The selected title grows to 18 and takes the dark color, deselected ones
                        // go back to 14, and the strip background switches to the image for this
                        // position.
                        titleView.setTextColor(ContextCompat.getColor(MemoriesHallFamousPersonActivity.this.context, R.color.color_092C4C));
                        titleView.setTextSize(18);
                        binding.tabIndicator.setBackgroundResource(tabBackgrounds[correctPosition]);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleView.setTextColor(ContextCompat.getColor(MemoriesHallFamousPersonActivity.this.context, R.color.color_6E7A8F));
                        titleView.setTextSize(14);
                    }
                });
                // Tapping a title jumps the pager without animation; the indicator then follows
                // through the ViewPagerHelper binding.
                pagerTitleView.setOnClickListener(v -> onTabClick(pos, v));
                return pagerTitleView;
            }
        });
        binding.tabIndicator.setNavigator(navigator);
        // The binding forwards pager scroll and selection to the indicator, which is what triggers
        // the onSelected and onDeselected callbacks.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(binding.tabIndicator, binding.pager);
    }

    private void setTabIcon(int pos, AppCompatImageView imageView) {
        // Icons are indexed like the titles; a position of 2 or more would be out of range.
        int tabIcons[] = new int[]{
                R.drawable.tab_memory_hall_left,
                R.drawable.tab_memory_hall_right,
        };
        imageView.setImageResource(tabIcons[pos]);
    }

    private void onTabClick(int pos, View v) {
        binding.pager.setCurrentItem(pos, false);
    }

    @Override
    protected void onRightClick() {
    }

    //加载家族信息，判断是否有已故人员
    private void checkDeceasedMembers(List<FamilyDetailListRespBean> list) {
        // Scans every member of every family and sets the flag on any death status without
        // breaking early; an empty list leaves the flag as it was.
        for (int i = 0; i < list.size(); i++) {
            List<FamilyDetailListRespBean.MemberBean> memberBeans = list.get(i).getMemberList();
            if (memberBeans.size() > 0) {
                for (int k = 0; k < memberBeans.size(); k++) {
                    if (memberBeans.get(k).isDeathStatus()) {
                        hasDeceasedMember = true;
                    }
                }
            }
        }
    }


    @Override
    public void initData() {
        super.initData();
        // The view model comes from AppViewModelKt's provider rather than the activity's own
        // viewModel, and its family data is observed for the deceased check.
        memorialHallViewModel = AppViewModelKt.getAppViewModelProvider(this).get(MemorialHallViewModel.class);
        // The user id is read from the saved preference userid.
        memorialHallViewModel.loadFamilyDetailList(PreferencesUtils.getString2(this, "userid"));
        memorialHallViewModel.familyDetailListData.observe(this, familyDetailListRespBeans -> {
            checkDeceasedMembers(familyDetailListRespBeans);
        });

    }

    private boolean onSearchEditorAction(EditText editText, TextView v, int actionId, KeyEvent event) {
        // Reads the text from the view that fired the action, hides the keyboard, then posts the
        // text under BUS_SEARCH_KEY_MEMORIES_HALL; an empty box posts an empty string.
        searchKey = v.getText().toString();
        KeyboardUtils.hideSoftKeyboard(editText, MemoriesHallFamousPersonActivity.this);
        LiveEventBus.get("BUS_SEARCH_KEY_MEMORIES_HALL").post(searchKey);
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
