/*
 * Displays a family tree as twelve fixed house slots and fills them from one of three sources
 * chosen in initData by intent extras: a user looked up by chuangYiId, another user's trees by
 * userId, or the signed-in user's own trees read from the "userid" preference. View-model LiveData
 * observers push results back in. Tree lists go through showFamilies. Shared families are placed
 * by an inline observer using the same slot order. Operation results and the refresh bus event
 * trigger a reload. User info either opens the read-permission dialog or loads shared data. Clicks
 * on the houses open FamilyActivity with a slot index that points into whichever list was loaded.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ScreenUtils;
import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.FamilyListBean;
import com.solmerel.memories.bean.FamilyShareListBean;
import com.solmerel.memories.bean.FamilyTreeListResp;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.UserInfoEditSubBean;
import com.solmerel.memories.binding.ActivityFamilyTreeHomeBinding;
import com.solmerel.memories.ui.main.viewmodel.FamilyTreeViewModel;
import com.solmerel.memories.utils.DensityUtils2;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tim.demo.utils.ActivityManager;

import java.util.ArrayList;
import java.util.List;

public class FamilyTreeHomeActivity extends BaseActivity<ActivityFamilyTreeHomeBinding, FamilyTreeViewModel>
        implements View.OnClickListener {

    /**
     * Built once on first use and then reused, so the radio preselection below runs only at
     * creation time.
     */
    private CustomAlertDialog permissionDialog;
    /**
     * Rebuilt on every showCreateFamilyDialog call; onCreateFamilyClick reads the name field from
     * the current instance.
     */
    private CustomAlertDialog createDialog;
    /**
     * Mirrors the last list passed to showFamilies; openFamily indexes into it, and its size tells
     * createFamily whether any family already exists.
     */
    private List<FamilyTreeListResp> familyTrees;
    /**
     * Filled only by the shareList observer; openFamily uses it only when familyTrees is empty.
     */
    private List<FamilyListBean> shareFamilies;

    private String chuangYiId;
    private String userId;
    /**
     * Decides in handleUserInfo whether loadSharedFamilies or loadFamilyShares is called, and
     * whether the share toolbar is shown.
     */
    private boolean isSelf;
    /**
     * When true, the back button returns to the app home via ActivityManager instead of just
     * finishing.
     */
    private boolean jumpToHome;
    /**
     * Set only in handleUserInfo's non-"userInfo" branch, so it is still null if mImport is tapped
     * before that branch has run.
     */
    private String selectedUserId;

    /**
     * Forwarded to FamilyActivity as "isEdit"; initData clears it in both modes that view someone
     * other than the signed-in user.
     */
    private boolean editable = true;
    /**
     * Read-permission level: 1 goes with rbAllKj, 2 with rbQyKj, 3 with rbAllBkj, both when
     * preselecting and when saving.
     */
    private int readRight;
    /**
     * Holds a copy of the profile fields so that updateUserInfo resends them together with the
     * changed read right.
     */
    private UserInfoEditSubBean editInfo = new UserInfoEditSubBean();

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_family_tree_home;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initData() {
        super.initData();
        // Created before any observer is registered, so showFamilies can clear it and openFamily
        // can size-check it without a null check.
        familyTrees = new ArrayList<>();
        binding.setClick(this);
        chuangYiId = getIntent().getStringExtra("chuangYiId");
        isSelf = getIntent().getBooleanExtra("isSelf", false);
        userId = getIntent().getStringExtra("userId");
        jumpToHome = getIntent().getBooleanExtra("jumpToHome", false);
        // The first non-empty extra wins: chuangYiId, then userId, then the signed-in user. Only
        // the last mode shows the own-tree toolbar and keeps the tree editable.
        if (!TextUtils.isEmpty(chuangYiId)) {
            viewModel.loadUserInfoById("", chuangYiId);
            binding.llFamilyTreeToolbar.setVisibility(View.INVISIBLE);
            binding.llFamilyTreeOwnToolbar.setVisibility(View.GONE);
            editable = false;
        } else if (!TextUtils.isEmpty(userId)) {
            viewModel.loadFamilyTree(userId);
            binding.llFamilyShareToolbar.setVisibility(View.GONE);
            binding.llFamilyTreeToolbar.setVisibility(View.INVISIBLE);
            binding.llFamilyTreeOwnToolbar.setVisibility(View.GONE);
            editable = false;
        } else {
            viewModel.loadFamilyTree(PreferencesUtils.getString2(this,"userid"));
            binding.llFamilyTreeOwnToolbar.setVisibility(View.VISIBLE);
            binding.llFamilyShareToolbar.setVisibility(View.GONE);
            editable = true;
        }

        // A null list is ignored by showFamilies, so the previous houses stay on screen.
        viewModel.familyTreeList.observe(this, data -> {
            showFamilies(data);
        });

        viewModel.shareList.observe(this, new Observer<List<FamilyShareListBean>>() {
            @Override
            public void onChanged(List<FamilyShareListBean> shareListBeans) {
                // Scrolls horizontally by half the screen width, e.g. to x = 540 on a 1080 px wide
                // screen, the same offset showFamilies uses.
                int width = DensityUtils2.getScreenWidth(FamilyTreeHomeActivity.this);
                binding.treeScroll.scrollTo(width / 2, 0);

                // Only the first share entry's prebuilt family list is used; any further entries
                // in shareListBeans are ignored.
                if(shareListBeans != null && shareListBeans.size() > 0){
                    shareFamilies = shareListBeans.get(0).familySharePrebuild.familyList;
                    if(shareFamilies != null){
                        for (int i = 0; i < shareFamilies.size(); i++) {
                            // Positions map to slots in this fixed order: 0 child8, 1 father, 2
                            // spouse, 3 to 9 child1 to child7, 10 mother, 11 self. Entries from
                            // position 12 on have no slot. Houses are not hidden first here, so
                            // slots left visible by an earlier tree load stay shown.
                            switch (i) {
                                case 0:
                                    binding.child8Item.setVisibility(View.VISIBLE);
                                    binding.child8Item.setFamilyName(shareFamilies.get(i).familyName);
                                    break;
                                case 1:
                                    binding.fatherItem.setVisibility(View.VISIBLE);
                                    binding.fatherItem.setFamilyName(shareFamilies.get(i).familyName);
                                    break;
                                case 2:
                                    binding.spouseItem.setVisibility(View.VISIBLE);
                                    binding.spouseItem.setFamilyName(shareFamilies.get(i).familyName);
                                    break;
                                case 3:
                                    binding.child1Item.setVisibility(View.VISIBLE);
                                    binding.child1Item.setFamilyName(shareFamilies.get(i).familyName);
                                    break;
                                case 4:
                                    binding.child2Item.setVisibility(View.VISIBLE);
                                    binding.child2Item.setFamilyName(shareFamilies.get(i).familyName);
                                    break;
                                case 5:
                                    binding.child3Item.setVisibility(View.VISIBLE);
                                    binding.child3Item.setFamilyName(shareFamilies.get(i).familyName);
                                    break;
                                case 6:
                                    binding.child4Item.setVisibility(View.VISIBLE);
                                    binding.child4Item.setFamilyName(shareFamilies.get(i).familyName);
                                    break;
                                case 7:
                                    binding.child5Item.setVisibility(View.VISIBLE);
                                    binding.child5Item.setFamilyName(shareFamilies.get(i).familyName);
                                    break;
                                case 8:
                                    binding.child6Item.setVisibility(View.VISIBLE);
                                    binding.child6Item.setFamilyName(shareFamilies.get(i).familyName);
                                    break;
                                case 9:
                                    binding.child7Item.setVisibility(View.VISIBLE);
                                    binding.child7Item.setFamilyName(shareFamilies.get(i).familyName);
                                    break;
                                case 10:
                                    binding.motherItem.setVisibility(View.VISIBLE);
                                    binding.motherItem.setFamilyName(shareFamilies.get(i).familyName);
                                    break;
                                case 11:
                                    binding.selfItem.setVisibility(View.VISIBLE);
                                    binding.selfItem.setFamilyName(shareFamilies.get(i).familyName);
                                    break;
                            }
                        }
                    }
                }
            }
        });

        // Whatever the operation result holds, the signed-in user's tree is reloaded so that, for
        // example, a family just created by createFamily appears.
        viewModel.operationResult.observe(this, data -> {
            reloadFamilyTree(data);
        });

        observeRefreshEvent();

        // The view model's infoType field, not the request made here, decides how this data is
        // handled.
        viewModel.userInfo.observe(this, data -> {
            handleUserInfo(data);
        });
    }

    private void showFamilies(List<FamilyTreeListResp> families) {
        if (families != null) {
            // Cleared and then refilled from the same list, so familyTrees indexes line up with
            // the slot order below.
            familyTrees.clear();
            // Every house is hidden first, so a shorter list than the last one leaves no stale
            // slots; for example, going from 5 families to 3 leaves slots 3 and 4 invisible.
            hideAllFamilyHouses();

            int width = DensityUtils2.getScreenWidth(this);
            binding.treeScroll.scrollTo(width / 2, 0);

            // Uses the same index-to-slot order as the shareList observer: 0 is child8Item and 11
            // is selfItem.
            familyTrees.addAll(families);
            for(int i = 0; i < families.size(); i++){
                switch (i) {
                    case 0:
                        binding.child8Item.setVisibility(View.VISIBLE);
                        binding.child8Item.setFamilyName(families.get(i).familyName);
                        break;
                    case 1:
                        binding.fatherItem.setVisibility(View.VISIBLE);
                        binding.fatherItem.setFamilyName(families.get(i).familyName);
                        break;
                    case 2:
                        binding.spouseItem.setVisibility(View.VISIBLE);
                        binding.spouseItem.setFamilyName(families.get(i).familyName);
                        break;
                    case 3:
                        binding.child1Item.setVisibility(View.VISIBLE);
                        binding.child1Item.setFamilyName(families.get(i).familyName);
                        break;
                    case 4:
                        binding.child2Item.setVisibility(View.VISIBLE);
                        binding.child2Item.setFamilyName(families.get(i).familyName);
                        break;
                    case 5:
                        binding.child3Item.setVisibility(View.VISIBLE);
                        binding.child3Item.setFamilyName(families.get(i).familyName);
                        break;
                    case 6:
                        binding.child4Item.setVisibility(View.VISIBLE);
                        binding.child4Item.setFamilyName(families.get(i).familyName);
                        break;
                    case 7:
                        binding.child5Item.setVisibility(View.VISIBLE);
                        binding.child5Item.setFamilyName(families.get(i).familyName);
                        break;
                    case 8:
                        binding.child6Item.setVisibility(View.VISIBLE);
                        binding.child6Item.setFamilyName(families.get(i).familyName);
                        break;
                    case 9:
                        binding.child7Item.setVisibility(View.VISIBLE);
                        binding.child7Item.setFamilyName(families.get(i).familyName);
                        break;
                    case 10:
                        binding.motherItem.setVisibility(View.VISIBLE);
                        binding.motherItem.setFamilyName(families.get(i).familyName);
                        break;
                    case 11:
                        binding.selfItem.setVisibility(View.VISIBLE);
                        binding.selfItem.setFamilyName(families.get(i).familyName);
                        break;
                }
            }
        }
    }

    private void reloadFamilyTree(NoneResponse response) {
        // The response is not inspected; the signed-in user's trees are always reloaded, even when
        // the screen was opened for another user.
        viewModel.loadFamilyTree(PreferencesUtils.getString2(this, "userid"));
    }

    private void handleUserInfo(UserInfoBean data) {
        // The "userInfo" case follows the share-permission click and opens the dialog. Any other
        // type belongs to the looked-up user and starts a share load instead.
        if ("userInfo".equals(viewModel.infoType)) {
            // 修改权限
            readRight = data.familyReadRight;

            // Every profile field is copied so the later update does not overwrite the profile
            // with empty values when only the read right changes.
            editInfo.setAddr(data.addr);
            editInfo.setBirthDay(data.birthDay);
            editInfo.setNumber(data.number);
            editInfo.setRemark(data.remark);
            editInfo.setSex(data.sex);
            editInfo.setUserHead(data.userHead);
            editInfo.setUserFullName(data.userFullName);
            editInfo.setShowLunarStatus(data.showLunarStatus);
            editInfo.setUserId(data.userId);
            editInfo.setUserName(data.userName);

            showPermissionDialog();
        } else {
            // Stored so that mImport can pass this user to FamilyImportActivity as the share
            // source.
            selectedUserId = data.userId;

            // With isSelf set, the shared families are loaded and the share toolbar is hidden;
            // otherwise the user's shares are loaded and the toolbar is shown.
            if (isSelf) {
                viewModel.loadSharedFamilies(selectedUserId);

                binding.llFamilyShareToolbar.setVisibility(View.GONE);
            } else {
                viewModel.loadFamilyShares(selectedUserId);

                binding.llFamilyShareToolbar.setVisibility(View.VISIBLE);
            }
        }
    }

    private void observeRefreshEvent() {
        // Observation is bound to this activity's lifecycle, so posts to
        // "REFRESH_FAMILY_TREE_HOME" are only handled while the screen is alive.
        LiveEventBus.get("REFRESH_FAMILY_TREE_HOME", Boolean.class).observe(this, data -> {
            onRefreshEvent(data);
        });
    }

    private void onRefreshEvent(Boolean flag) {
        // Only a true flag reloads, and the reload is always for the signed-in user from the
        // "userid" preference.
        if (flag) {
            viewModel.loadFamilyTree(PreferencesUtils.getString2(this, "userid"));
        }
    }

    private void showCreateFamilyDialog() {
        // The dialog width is two thirds of the screen plus 200 px, e.g. 1080 * 2 / 3 + 200 = 920
        // px. It cannot be cancelled from outside, so it closes only through its two buttons.
        createDialog = new CustomAlertDialog.Builder(this).useScaleAnimation().setCancelable(false)
                .setWidth(ScreenUtils.getScreenWidth() * 2 / 3 + 200).setContentView(R.layout.dialog_family_create)
                .setOnClickListener(R.id.tvCreateQuery, view -> onCreateFamilyClick(view))
                .setOnClickListener(R.id.tvCreateCancel, view -> onCreateCancelClick(view)).create();
        createDialog.show();
    }

    private void onCreateFamilyClick(View view) {
        // 确定
        EditText name = createDialog.getView(R.id.etCreateFamilyName);
        // An empty name shows a toast and keeps the dialog open so the user can type one.
        if (TextUtils.isEmpty(name.getText().toString())) {
            ToastUtils2.showShort("请输入要创建的家庭名称");
            return;
        }

        createDialog.dismiss();

        // The second argument tells the view model whether the user already has at least one
        // family; the result comes back through operationResult and reloads the tree.
        viewModel.createFamily(name.getText().toString(), familyTrees.size() > 0);
    }

    private void onCreateCancelClick(View view) {
        createDialog.dismiss();
    }

    private void showPermissionDialog() {
        // Because the dialog is built only once, later readRight changes are reflected only by the
        // radio state the user left checked.
        if (permissionDialog == null) {
            permissionDialog = new CustomAlertDialog.Builder(this).useScaleAnimation().setCancelable(true).setFullWidth()
                    .setFromBottom(true).setContentView(R.layout.dialog_select_primission).create();

            RadioGroup permission = permissionDialog.getView(R.id.rgPermissionView);
            // A readRight outside 1 to 3, such as 0, leaves no button checked.
            switch (readRight) {
                case 1:
                    RadioButton rbAllKj = permissionDialog.getView(R.id.rbAllKj);
                    rbAllKj.setChecked(true);
                    break;
                case 2:
                    RadioButton rbQyKj = permissionDialog.getView(R.id.rbQyKj);
                    rbQyKj.setChecked(true);
                    break;
                case 3:
                    RadioButton rbAllBkj = permissionDialog.getView(R.id.rbAllBkj);
                    rbAllBkj.setChecked(true);
                    break;
            }

            // The listener is attached after the preselection, so checking the current value does
            // not trigger a save by itself.
            permission.setOnCheckedChangeListener((group, checkedId) -> {
                onPermissionChecked(group, checkedId);
            });
        }
        permissionDialog.show();
    }

    private void onPermissionChecked(RadioGroup group, int id) {
        // Any change closes the dialog at once; ids other than the three buttons close it without
        // saving.
        permissionDialog.dismiss();

        switch (id) {
            case R.id.rbAllBkj:
                readRight = 3;
                saveFamilyReadRight();
                break;
            case R.id.rbAllKj:
                readRight = 1;
                saveFamilyReadRight();
                break;
            case R.id.rbQyKj:
                readRight = 2;
                saveFamilyReadRight();
                break;
        }
    }

    /**
     * The index is a slot position from onClick. Index 0, the fTMyHouse house, is also flagged
     * with "isMyFamily" = 1.
     */
    private void openFamily(int index) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", editable);
        if (index == 0) {
            bundle.putInt("isMyFamily", 1);
        }
        // Own or viewed trees take precedence. Shared families are used only when no tree is
        // loaded, and they are also sent whole as "shareFamilyInfo".
        if (familyTrees != null && familyTrees.size() > 0) {
            bundle.putInt("familyId", familyTrees.get(index).id);
            bundle.putString("familyName", familyTrees.get(index).familyName);
        } else if (shareFamilies != null && shareFamilies.size() > 0) {
            bundle.putSerializable("shareFamilyInfo", shareFamilies.get(index));
            bundle.putInt("familyId", shareFamilies.get(index).familyId);
            bundle.putString("familyName", shareFamilies.get(index).familyName);
        }
        startActivity(FamilyActivity.class, bundle);
    }

    public void saveFamilyReadRight() {
        // The current readRight is stamped onto the copied profile so that one update carries both
        // the profile and the new permission.
        editInfo.setFamilyReadRight(readRight);

        viewModel.updateUserInfo(editInfo);
    }

    /**
     * INVISIBLE rather than GONE keeps every house's space in the layout, so the tree positions do
     * not shift when slots are empty.
     */
    public void hideAllFamilyHouses() {
        binding.child8Item.setVisibility(View.INVISIBLE);
        binding.fatherItem.setVisibility(View.INVISIBLE);
        binding.spouseItem.setVisibility(View.INVISIBLE);
        binding.child1Item.setVisibility(View.INVISIBLE);
        binding.child2Item.setVisibility(View.INVISIBLE);
        binding.child3Item.setVisibility(View.INVISIBLE);
        binding.child4Item.setVisibility(View.INVISIBLE);
        binding.child5Item.setVisibility(View.INVISIBLE);
        binding.child6Item.setVisibility(View.INVISIBLE);
        binding.child7Item.setVisibility(View.INVISIBLE);
        binding.motherItem.setVisibility(View.INVISIBLE);
        binding.selfItem.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivFamilyTreeBack:
                // Besides returning home, a TABBAR_TO_HOME event is posted so its listeners can
                // switch to their home tab.
                if (jumpToHome) {
                    ActivityManager.backHome();
                    LiveEventBus.get("TABBAR_TO_HOME").post(Boolean.TRUE);
                } else {
                    finish();
                }
                break;
            case R.id.tvCreateFamily:
                showCreateFamilyDialog();
                break;
            // Each fTHouse N passes index N, matching data position N in showFamilies, e.g.
            // fTHouse10 opens index 10, the family shown in motherItem.
            case R.id.fTHouse1:
                openFamily(1);
                break;
            case R.id.fTHouse2:
                openFamily(2);
                break;
            case R.id.fTHouse3:
                openFamily(3);
                break;
            case R.id.fTHouse4:
                openFamily(4);
                break;
            case R.id.fTHouse5:
                openFamily(5);
                break;
            case R.id.fTHouse6:
                openFamily(6);
                break;
            case R.id.fTHouse7:
                openFamily(7);
                break;
            case R.id.fTHouse8:
                openFamily(8);
                break;
            case R.id.fTHouse9:
                openFamily(9);
                break;
            case R.id.fTHouse10:
                openFamily(10);
                break;
            case R.id.fTHouse11:
                openFamily(11);
                break;
            case R.id.fTMyHouse:
                openFamily(0);
                break;
            case R.id.llFamilyTreeSharePermission:
                // This loads the signed-in user's profile; handleUserInfo then opens the
                // permission dialog when infoType is "userInfo".
                viewModel.loadUserInfo(PreferencesUtils.getString2(this,"userid"));
                break;
            case R.id.mRemind:
                startActivity(CalendarActivity.class);
                break;
            case R.id.mShare:
                startActivity(ShareMyFamilyActivity.class);
                break;
            case R.id.mImport:
                Bundle bundle = new Bundle();
                // Passes selectedUserId, which is null unless handleUserInfo has already taken its
                // non-"userInfo" branch.
                bundle.putString("shareSourceFriendUserId", selectedUserId);
                startActivity(FamilyImportActivity.class, bundle);
                break;
        }
    }
}
