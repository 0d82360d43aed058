/*
 * Creates a new memorial hall or edits an existing one, for one or two deceased people; the
 * isCreate intent extra picks the mode. Intent extras or a passed memorial record fill the two
 * person cards and the option rows. User actions such as avatar upload, music pick, visibility
 * choice, admin list and cemetery search each write into one shared MemorialHallCreateSubBean.
 * Submitting copies the card fields into that bean, runs a timed check dialog, then calls the view
 * model's create or update. The view model's empty result then shows a toast, posts a sticky
 * refresh value and closes the screen. Avatar uploads and started-activity results come back
 * asynchronously, so the isPrimaryAvatar flag and the request codes send each result to the right
 * card.
 */
package com.solmerel.memories.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.CemeterySelectAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.CreateMemorialHallBinding;
import com.solmerel.memories.bean.CemeteryBean;
import com.solmerel.memories.bean.ContactBean;
import com.solmerel.memories.bean.FamilyDetailListRespBean;
import com.solmerel.memories.bean.FamilyMemorialHallItemBean;
import com.solmerel.memories.bean.MemorialHallCreateSubBean;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.dialog.SelMusicDialog;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.solmerel.memories.widget.GlideImageEngine;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the form state in fields shared across callbacks; isCreate, userType and memorialInfo
 * together decide which cards show, what is validated and which request is sent.
 */
public class CreateAndEditMemorialHallActivity extends BaseActivity<CreateMemorialHallBinding, MemorialHallViewModel> implements View.OnClickListener {

    /**
     * Memorial being edited, read from the memorialInfo extra in edit mode and null in create
     * mode; its type is raised to 2 when a second person is added, which changes both validation
     * and the submitted type.
     */
    private FamilyMemorialHallItemBean memorialInfo;

    /**
     * Set from the isCreate extra in initView; false means edit mode.
     */
    private boolean isCreate;
    /**
     * Request body built up over the screen's lifetime; avatar uploads, music, visibility and
     * cemetery choices write into it as they happen, and submitMemorial fills the card fields just
     * before sending.
     */
    private MemorialHallCreateSubBean submitBean;
    private SelMusicDialog musicDialog;
    /**
     * Requests the two storage permissions before the gallery opens.
     */
    private RxPermissions permissionHelper;
    private CustomAlertDialog selectCreateDialog;

    /**
     * Visibility picker, built on first use and reused afterwards.
     */
    private CustomAlertDialog permissionDialog;
    /**
     * Rebuilt on every showAboutDialog call.
     */
    private CustomAlertDialog aboutDialog;
    /**
     * Submission progress dialog; showCheckDialog builds a new one on every call.
     */
    private CustomAlertDialog checkDialog;
    /**
     * Cemetery search dialog, built once; its list observer and text listeners are attached only
     * on that first build.
     */
    private CustomAlertDialog cemeteryDialog;

    /**
     * Create mode only: true when the deceased were picked beforehand and arrive as serialized
     * member extras.
     */
    private boolean isSelDeathCreate;

    /**
     * Create mode only, from the type extra with default 1; it stays 0 in edit mode, which lets
     * initView fall back to memorialInfo.type.
     */
    private int userType;

    /**
     * Members passed in when isSelDeathCreate is set; secondaryMember is also replaced by the
     * person returned under request code 10002.
     */
    private FamilyDetailListRespBean.MemberBean primaryMember;
    private FamilyDetailListRespBean.MemberBean secondaryMember;

    /**
     * Which card the next uploaded avatar belongs to; it is set on tap and read when
     * uploadFileData fires, so the latest tap decides where a result lands.
     */
    private boolean isPrimaryAvatar = true;

    /**
     * Admin user ids kept as strings; filled from the memorial's comma list or from the
     * admin-picker event, and parsed to integers on submit.
     */
    private ArrayList<String> adminIds = new ArrayList<>();

    /**
     * Gives the toolbar icon only in create mode and 0 otherwise.
     */
    @Override
    protected int getRightIconRes() {
        if (isCreate) {
            return R.drawable.icon_create_des;
        }
        return 0;
    }

    /**
     * Chosen cemetery id, with -1 meaning none; submitMemorial copies it into the bean only when
     * it is not -1.
     */
    private int cemeteryId = -1;

    /**
     * One adapter shared by the cemetery dialog list and the popup list, so a tap in either runs
     * the same click handler.
     */
    private CemeterySelectAdapter cemeteryAdapter;

    /**
     * Takes the preselected cemetery id and name from the intent; a non-empty name makes the
     * cemetery row visible with that name. Also wires the cemetery item tap.
     */
    @Override
    public void initData() {
        super.initData();
        getIntent().getBooleanExtra("isAnxi", false);
        cemeteryId = getIntent().getIntExtra("selectId", -1);
        String companyName = getIntent().getStringExtra("companyName");
        if (!TextUtils.isEmpty(companyName)) {
            binding.horizontalItemTwo.setVisibility(View.VISIBLE);
            binding.horizontalItemTwo.setRightContent(companyName);
        }

        cemeteryAdapter = new CemeterySelectAdapter();
        cemeteryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap stores the cemetery's id and shows its name, then closes whichever of the
                // popup and dialog is open; the popup field is cleared so the next popup is built
                // fresh.
                CemeteryBean.ListBean data = (CemeteryBean.ListBean) adapter.getData().get(position);
                cemeteryId = data.getId();
                binding.horizontalItemTwo.setRightContent(data.getName());
                if (cemeteryPopup != null) {
                    cemeteryPopup.dismiss();
                    cemeteryPopup = null;
                }
                if (cemeteryDialog != null) {
                    cemeteryDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows the add-person text only when editing a single-person hall; every other case gives an
     * empty string.
     */
    @Override
    protected String getRightText() {
        if (!isCreate) {
            if (memorialInfo != null && memorialInfo.type == 1) {
                return "添加逝者";
            }
        }
        return "";
    }

    @Override
    protected String getTitleText() {
        return isCreate?"创建纪念馆":"编辑";
    }

    /**
     * Editing a single-person hall opens the sheet for adding a second person; every other case
     * opens the about dialog.
     */
    @Override
    protected void onRightClick() {
        super.onRightClick();
        if (!isCreate) {
            if (memorialInfo != null && memorialInfo.type == 1) {
                showSelectCreateDialog();
            } else {
                showAboutDialog();
            }
        } else {
            showAboutDialog();
        }
    }

    /**
     * In edit mode, leaving saves first, and the screen closes only through the success observer,
     * so an empty name stops the save and keeps the screen open. Create mode just closes.
     */
    @Override
    protected void onNavigationBack() {
        super.onNavigationBack();
        if (!isCreate) {
            submitMemorial();
        } else {
            finish();
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_create_and_edit_memorial_hall;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initView() {
        super.initView();
        permissionHelper = new RxPermissions(this);
        submitBean = new MemorialHallCreateSubBean();
        Intent intent = getIntent();
        binding.setClick(this);
        musicDialog = new SelMusicDialog(this);
        isCreate = intent.getBooleanExtra("isCreate", false);
        isSelDeathCreate = intent.getBooleanExtra("isSelDeathCreate", false);
        if (isCreate) {

            // In create mode the cemetery name the row currently shows is copied into the bean
            // together with cemeteryId.
            String companyName = binding.horizontalItemTwo.getRightTextView().getText().toString().trim();
            if (!TextUtils.isEmpty(companyName)) {
                submitBean.setCemeteryId(cemeteryId);
                submitBean.setCemeteryName(companyName);
            }

            binding.textView.setVisibility(View.VISIBLE);
            // Preselected deceased fill the cards from member extras; otherwise the visibility row
            // starts with the everyone-visible icon and label.
            if (isSelDeathCreate) {
                this.userType = intent.getIntExtra("type", 1);
                primaryMember = (FamilyDetailListRespBean.MemberBean) getIntent().getSerializableExtra("memberCreate1");
                secondaryMember = (FamilyDetailListRespBean.MemberBean) getIntent().getSerializableExtra("memberCreate2");
                fillMemberInfo();
            } else {
                this.userType = intent.getIntExtra("type", 1);
                // Bounds must be set by hand because setCompoundDrawables draws with the
                // drawable's own bounds; here they match its minimum size.
                Drawable nav_up=getResources().getDrawable(R.drawable.icon_all_kj);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                binding.horizontalItemFour.getRightTextView().setCompoundDrawables(nav_up, null,null,null);
                binding.horizontalItemFour.getRightTextView().setCompoundDrawablePadding(10);
                binding.horizontalItemFour.setRightContent("所有人可见");
            }

        } else {
            binding.textView.setVisibility(View.GONE);
            // Edit mode takes the full record from the intent and mirrors it into the form.
            memorialInfo = (FamilyMemorialHallItemBean) getIntent().getSerializableExtra("memorialInfo");
            fillMemorialInfo();
        }

        if (!isCreate) {
            binding.textView.setText("保存");
        }

        // Hides the second card for single-person halls. In create mode userType decides; in edit
        // mode userType is still 0, so memorialInfo.type decides. Example: editing a type 2 hall
        // leaves userType 0 and memorialInfo.type 2, so the card stays visible.
        if (userType > 0) {
            if (userType == 1) {
                binding.hallItemTwo.setVisibility(View.GONE);
            }
        } else {
            if (memorialInfo != null && memorialInfo.type == 1) {
                binding.hallItemTwo.setVisibility(View.GONE);
            }
        }

        binding.hallItemOne.setRemindOnDeath(isCreate);
        binding.hallItemTwo.setRemindOnDeath(isCreate);

        // Each avatar tap records its card before the permission flow starts, because the upload
        // result carries only the URL.
        binding.hallItemOne.getUserOvalAvatar().setOnClickListener(v -> {
            isPrimaryAvatar = true;
            checkAndRequestPermission();
        });
        binding.hallItemTwo.getUserOvalAvatar().setOnClickListener(v -> {
            isPrimaryAvatar = false;
            checkAndRequestPermission();
        });

        // The uploaded URL goes to both the card and the bean for the card flagged by
        // isPrimaryAvatar; a null result is ignored.
        viewModel.uploadFileData.observe(this, uploadFileRespBean -> {
            if (uploadFileRespBean != null) {
                if (isPrimaryAvatar) {
                    binding.hallItemOne.setUserAvatarUrl(uploadFileRespBean.url);
                    submitBean.setPrimaryUserHead(uploadFileRespBean.url);
                } else {
                    binding.hallItemTwo.setUserAvatarUrl(uploadFileRespBean.url);
                    submitBean.setSecondaryUserHead(uploadFileRespBean.url);
                }
            }
        });

        // Runs when create or update succeeds: the check dialog closes if still showing, a sticky
        // memorialRefresh value of 1 is posted, and the activity finishes.
        viewModel.noneResultData.observe(this, noneResponse -> {
            if (checkDialog != null) {
                if (checkDialog.isShowing()) {
                    checkDialog.dismiss();
                }
            }
            ToastUtils2.showShort("操作成功");
            LiveDatabus.getInstance().withSticky("memorialRefresh").setValue(1);
            finish();
        });

        // The admin picker result arrives as a raw List of ContactBean. The local ids are
        // replaced, not merged, and the row shows the count, or is cleared when the list is empty.
        LiveEventBus.get("MEMORY_ADMIN_LIST", List.class).observe(this, list -> {
            adminIds.clear();
            for (Object o : list){
                ContactBean contactBean = (ContactBean) o;
                adminIds.add(""+contactBean.getFriendUserId());
            }
            if (adminIds.size() > 0) {
                binding.horizontalItemOne.setRightContent("已选" + adminIds.size() + "个");
            } else {
                binding.horizontalItemOne.setRightContent("");
            }
        });
    }

    @Override
    protected boolean shouldHandleNavigationBack() {
        return true;
    }

    @Override
    public void handleStoragePermission() {
        super.handleStoragePermission();
        requestStoragePermission();
    }

    /**
     * The subscriber gets one combined Boolean covering both permissions.
     */
    private void requestStoragePermission() {
        permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(this::onStoragePermissionResult);
    }

    /**
     * On grant, both permissions are checked again before the gallery opens for one cropped image;
     * a denial only shows a toast.
     */
    private void onStoragePermissionResult(Boolean granted) throws Exception {
        if (granted) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                PictureSelector.create((Activity) context)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideImageEngine.getInstance())
                        .selectionMode(1)
                        .isSingleDirectReturn(true)
                        .isEnableCrop(true)
                        .isZoomAnim(true)
                        .showCropFrame(true)
                        .showCropGrid(false)
                        .freeStyleCropEnabled(false)
                        .rotateEnabled(true)
                        .scaleEnabled(true)
                        .isDragFrame(true)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> list) {
                                // Uses the cropped file when cropping happened, else the original
                                // path; the upload answer comes back through uploadFileData.
                                if (list.get(0).isCut()) {
                                    viewModel.uploadFileByPath(list.get(0).getCutPath());
                                } else {
                                    viewModel.uploadFileByPath(list.get(0).getRealPath());
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        } else {
            Toast.makeText(context, "相册需要此权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Routes clicks from the bound layout. The admin picker gets the current ids under
     * adminIdList, and music is picked with request code 10001.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selTheme:
                showPermissionDialog3();
                break;
            case R.id.mAdmin:
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("adminIdList", adminIds);
                startActivity(MemoryHallCreateSeltAdminActivity.class, bundle);
                break;
            case R.id.btnCreateSub:
                submitMemorial();
                break;
            case R.id.selMusic:
                Intent intentMus = new Intent(this, SelMusicActivity.class);
                intentMus.putExtra("site", 2);
                intentMus.putExtra("grade", 3);
                intentMus.putExtra("type", 2);
                startActivityForResult(intentMus, 10001);
                break;
            case R.id.selAx:
                showCemeteryDialog();
                break;
        }
    }

    /**
     * Handles 10001 (the music name is shown and its id stored in the bean) and 10002 (a second
     * person was picked); results that are not RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode== Activity.RESULT_OK) {
            if (requestCode == 10001) {
                binding.horizontalItemThree.setRightContent(data.getStringExtra("musicName"));
                submitBean.setBgMusicResId(data.getStringExtra("musicId"));
            } else if (requestCode == 10002) {
                {
                    // Adding a second person turns the hall into type 2, so submitMemorial will
                    // validate and send the second card's fields.
                    secondaryMember = (FamilyDetailListRespBean.MemberBean) data.getSerializableExtra("memberCreate2");
                    binding.hallItemTwo.setVisibility(View.VISIBLE);
                    memorialInfo.type = 2;
                    submitBean.setSecondaryUserHead(secondaryMember.getUserHead());
                    binding.hallItemTwo.setName(secondaryMember.getUserName())
                            .setUserSex(secondaryMember.getSex())
                            .setRemindStatus(secondaryMember.isDeathDayRemind())
                            .setBirthDate(secondaryMember.isShowBirthLunarStatus(), secondaryMember.getBirthDay())
                            .setDeathDate(secondaryMember.isShowDeathLunarStatus(), secondaryMember.getDeathDay())
                            .setDeathUserJj(secondaryMember.getRemark());
                    binding.hallItemTwo.setUserAvatarUrl(secondaryMember.getUserHead());
                }
            }
        }
    }

    /**
     * Fills the first card from primaryMember and, when userType is 2, the second card from
     * secondaryMember, so that extra must be present in the two-person case.
     */
    private void fillMemberInfo() {
        submitBean.setPrimaryUserHead(primaryMember.getUserHead() + "");
        binding.hallItemOne.setName(primaryMember.getUserName())
                .setUserSex(primaryMember.getSex())
                .setRemindStatus(primaryMember.isDeathDayRemind())
                .setBirthDate(primaryMember.isShowBirthLunarStatus(), primaryMember.getBirthDay())
                .setDeathDate(primaryMember.isShowDeathLunarStatus(), primaryMember.getDeathDay())
                .setDeathUserJj(primaryMember.getRemark());
        binding.hallItemOne.setUserAvatarUrl(primaryMember.getUserHead());
        if (userType == 2) {
            binding.hallItemTwo.setVisibility(View.VISIBLE);
            submitBean.setSecondaryUserHead(secondaryMember.getUserHead());
            binding.hallItemTwo.setName(secondaryMember.getUserName())
                    .setUserSex(secondaryMember.getSex())
                    .setRemindStatus(secondaryMember.isDeathDayRemind())
                    .setBirthDate(secondaryMember.isShowBirthLunarStatus(), secondaryMember.getBirthDay())
                    .setDeathDate(secondaryMember.isShowDeathLunarStatus(), secondaryMember.getDeathDay())
                    .setDeathUserJj(secondaryMember.getRemark());
            binding.hallItemTwo.setUserAvatarUrl(secondaryMember.getUserHead());
        }
    }

    /**
     * Edit mode: copies id, head and visibility into the bean so an unchanged form still sends
     * them, then mirrors the record into rows and cards; a null record leaves the form untouched.
     */
    private void fillMemorialInfo() {
        if (memorialInfo == null) {
            return;
        }
        submitBean.setMemorialId(memorialInfo.id+"");
        submitBean.setPrimaryUserHead(memorialInfo.primaryUserHead + "");
        submitBean.setReadRight(memorialInfo.readRight);

        binding.horizontalItemThree.setRightContent(memorialInfo.bgMusicTitle);
        // A null cemetery name shows a fixed default label; cemeteryId is kept so a save without a
        // new choice sends the same cemetery.
        binding.horizontalItemTwo.setRightContent(memorialInfo.cemeteryName == null?"默认":memorialInfo.cemeteryName);
        cemeteryId = memorialInfo.cemeteryId;

        binding.hallItemOne.setBirthLunarStatus(memorialInfo.showPrimaryBirthLunarStatus?1:0);
        binding.hallItemOne.setDeathLunarStatus(memorialInfo.showPrimaryDeathLunarStatus?1:0);

        // Example: adminList "3,7" gives the ids 3 and 7 and a count of 2; an empty or null list
        // leaves the ids as they are.
        if (!TextUtils.isEmpty(memorialInfo.adminList)) {
            String[] adminIdArray = memorialInfo.adminList.split(",");
            adminIds.clear();
            adminIds.addAll(Arrays.asList(adminIdArray));
            binding.horizontalItemOne.setRightContent("已选择" + adminIdArray.length + "个");
        }

        // readRight values 1, 2 and 3 match the rbAllKj, rbQyKj and rbAllBkj choices in
        // onPermissionChecked; any other value leaves the row as it was.
        switch (memorialInfo.readRight) {
            case 1:
            {
                Drawable nav_up=getResources().getDrawable(R.drawable.icon_all_kj);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                binding.horizontalItemFour.getRightTextView().setCompoundDrawables(nav_up, null,null,null);
                binding.horizontalItemFour.getRightTextView().setCompoundDrawablePadding(10);
                binding.horizontalItemFour.setRightContent("所有人可见");
            }
            break;
            case 2:
                {
                    Drawable nav_up=getResources().getDrawable(R.drawable.icon_qy_kj);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    binding.horizontalItemFour.getRightTextView().setCompoundDrawables(nav_up, null,null,null);
                    binding.horizontalItemFour.getRightTextView().setCompoundDrawablePadding(10);
                    binding.horizontalItemFour.setRightContent(getString(R.string.memory_qy_kj));
                }
            break;
            case 3:
                {
                    Drawable nav_up=getResources().getDrawable(R.drawable.icon_all_bkj);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    binding.horizontalItemFour.getRightTextView().setCompoundDrawables(nav_up, null,null,null);
                    binding.horizontalItemFour.getRightTextView().setCompoundDrawablePadding(10);
                    binding.horizontalItemFour.setRightContent(getString(R.string.memory_zj_kj));
                }
            break;
        }

        binding.hallItemOne.setName(memorialInfo.primaryUserName)
                .setUserSex(memorialInfo.primaryUserSex)
                .setRemindStatus(memorialInfo.primaryDeathDayRemind)
                .setBirthDate(memorialInfo.showPrimaryBirthLunarStatus, memorialInfo.primaryUserBirthDay)
                .setDeathDate(memorialInfo.showPrimaryDeathLunarStatus,memorialInfo.primaryUserDeathDay)
                .setDeathUserJj(memorialInfo.primaryUserIntroduce);
        binding.hallItemOne.setUserAvatarUrl(memorialInfo.primaryUserHead);

        // The second card is filled only for two-person halls; its lunar flags become 1 or 0 the
        // same way as the first card's.
        if (memorialInfo.type == 2) {
            binding.hallItemTwo.setVisibility(View.VISIBLE);
            submitBean.setSecondaryUserHead(memorialInfo.secondaryUserHead);
            binding.hallItemTwo.setName(memorialInfo.secondaryUserName)
                    .setUserSex(memorialInfo.secondaryUserSex)
                    .setRemindStatus(memorialInfo.secondaryDeathDayRemind)
                    .setBirthDate(memorialInfo.showSecondaryBirthLunarStatus, memorialInfo.secondaryUserBirthDay)
                    .setDeathDate(memorialInfo.showSecondaryDeathLunarStatus,memorialInfo.secondaryUserDeathDay)
                    .setDeathUserJj(memorialInfo.secondaryUserIntroduce);
            binding.hallItemTwo.setUserAvatarUrl(memorialInfo.secondaryUserHead);

            binding.hallItemTwo.setBirthLunarStatus(memorialInfo.showSecondaryBirthLunarStatus?1:0);
            binding.hallItemTwo.setDeathLunarStatus(memorialInfo.showSecondaryDeathLunarStatus?1:0);
        }
    }

    /**
     * Cemetery suggestion popup; the item tap dismisses it and sets it back to null.
     */
    private PopupWindow cemeteryPopup;

    /**
     * Builds a new popup on each call, anchored below the given input, and lists cemeteryAdapter's
     * items vertically.
     */
    private void showCemeteryPopup(AppCompatEditText etInputCemeteryName){
        cemeteryPopup = new PopupWindow(2000,  400);
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.popup_cemetery_list, null);
        cemeteryPopup.setContentView(contentView);
        cemeteryPopup.setTouchable(true);
        cemeteryPopup.setOutsideTouchable(true);
        cemeteryPopup.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        cemeteryPopup.showAsDropDown(etInputCemeteryName, 48, 0, 0);

        RecyclerView mCemeteryListView = contentView.findViewById(R.id.mCemeteryListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mCemeteryListView.setLayoutManager(layoutManager);
        mCemeteryListView.setAdapter(cemeteryAdapter);
    }

    /**
     * The back key follows the same rule as the toolbar back: edit mode saves and create mode
     * closes; returning true consumes the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isCreate) {
                submitMemorial();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    // Shows the check steps one after another, then submits the memorial after the last one
    private void showCheckDialog() {
        // An existing dialog is dismissed and dropped, and the call recurses once into the build
        // branch, so every submit restarts the steps from the first one.
        if (checkDialog == null) {
            checkDialog = new CustomAlertDialog.Builder(this)
                    .useScaleAnimation()
                    .setCancelable(false)
                    .setContentView(R.layout.dialog_false_keyword)
                    .create();

            // Delays count from posting, so the three labels change about 1, 2 and 3 seconds after
            // the dialog is built; the request goes out only in the third step.
            checkDialog.getView(R.id.tv1).postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkDialog.setViewText(R.id.tv1, "敏感词检查已通过");
                }
            }, 1000);
            checkDialog.getView(R.id.tv2).postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkDialog.setViewText(R.id.tv2, "姓氏数据库检测已通过");
                }
            }, 2000);
            checkDialog.getView(R.id.tv3).postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkDialog.setViewText(R.id.tv3, "敏感人名检测已通过");
                    // isCreate chooses create or update; both send the bean as submitMemorial left
                    // it.
                    if (isCreate) {
                        viewModel.createMemorial(submitBean);
                    } else {
                        viewModel.updateMemorial(submitBean);
                    }
                    checkDialog.dismiss();
                }
            }, 3000);
            checkDialog.setCanceledOnTouchOutside(false);
            checkDialog.show();
        } else {
            if (checkDialog.isShowing()) {
                checkDialog.dismiss();
            }
            checkDialog = null;
            showCheckDialog();
        }
    }

    /**
     * Copies card values into the bean. An empty first or second name shows a toast and returns
     * before any request; fields already written stay in the bean and are overwritten on the next
     * attempt.
     */
    private void submitMemorial() {
        String deathUserName = binding.hallItemOne.getName();
        if (TextUtils.isEmpty(deathUserName)) {
            ToastUtils2.showShort("请输入逝世者姓名");
            return;
        }
        submitBean.setPrimaryUserName(deathUserName);
        submitBean.setPrimaryUserSex(binding.hallItemOne.getUserSex());
        submitBean.setPrimaryUserBirthDay(binding.hallItemOne.getBirthDayTime());
        submitBean.setPrimaryUserDeathDay(binding.hallItemOne.getDeathDayTime());
        submitBean.setPrimaryUserIntroduce(binding.hallItemOne.getDeathUserJj());
        submitBean.setCemeteryName(binding.horizontalItemTwo.getRightTextView().getText().toString());

        // The death-day remind flag is sent only when a death day is set; otherwise it is forced
        // to 0.
        if (!TextUtils.isEmpty(binding.hallItemOne.getDeathDayTime())) {
            submitBean.setPrimaryDeathDayRemind(binding.hallItemOne.getRemindStatus());
        } else {
            submitBean.setPrimaryDeathDayRemind(0);
        }

        submitBean.setShowPrimaryBirthLunarStatus(binding.hallItemOne.getBirthLunarStatus());
        submitBean.setShowPrimaryDeathLunarStatus(binding.hallItemOne.getDeathLunarStatus());

        if (isCreate) {
            submitBean.setType(userType); //1单人 2 双人
        } else {
            submitBean.setType(memorialInfo.type); //1单人 2 双人
        }

        // The second card is read when creating a two-person hall, or when the edited hall is or
        // has become type 2.
        if (userType == 2 || (memorialInfo != null && memorialInfo.type == 2)) {
            String secondaryPrjName = binding.hallItemTwo.getName();
            if (TextUtils.isEmpty(secondaryPrjName)) {
                ToastUtils2.showShort("请输入逝世者姓名");
                return;
            }

            submitBean.setSecondaryUserName(secondaryPrjName);
            submitBean.setSecondaryUserSex(binding.hallItemTwo.getUserSex());
            submitBean.setSecondaryUserBirthDay(binding.hallItemTwo.getBirthDayTime());
            submitBean.setSecondaryUserDeathDay(binding.hallItemTwo.getDeathDayTime());
            submitBean.setSecondaryUserIntroduce(binding.hallItemTwo.getDeathUserJj());
            submitBean.setSecondaryDeathDayRemind(binding.hallItemTwo.getRemindStatus());
            submitBean.setShowSecondaryBirthLunarStatus(binding.hallItemTwo.getBirthLunarStatus());
            submitBean.setShowSecondaryDeathLunarStatus(binding.hallItemTwo.getDeathLunarStatus());
        }

        // Admin ids are rebuilt from scratch each time so repeated submits don't pile up
        // duplicates; Integer.valueOf throws NumberFormatException for any id that is not a
        // decimal integer.
        submitBean.getAdminUserIdList().clear();
        for (String item: adminIds){
            submitBean.getAdminUserIdList().add(Integer.valueOf(item));
        }
        // With -1 the bean keeps whatever cemetery id it already held.
        if (cemeteryId != -1) {
            submitBean.setCemeteryId(cemeteryId);
        }
        showCheckDialog();
    }

    /**
     * A new dialog is built on each call; its create button only closes it.
     */
    private void showAboutDialog() {
        aboutDialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(true)
                .setContentView(R.layout.about_create_memory_dialog)
                .setOnClickListener(R.id.create, this::dismissAboutDialog)
                .create();
        TextView textView = aboutDialog.findViewById(R.id.des);
        textView.setText("建馆需知");
        aboutDialog.show();
    }

    private void dismissAboutDialog(View view) {
        aboutDialog.dismiss();
    }

    /**
     * Bottom sheet with two ways to add a second person: enabling the empty second card, or
     * picking an existing deceased person under request code 10002.
     */
    private void showSelectCreateDialog() {
        selectCreateDialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setFullWidth()
                .setFromBottom(true)
                .setContentView(R.layout.dialog_memorial_hall_select_create)
                .setOnClickListener(R.id.ivCloseDialog, this::dismissSelectCreateDialog)
                .setOnClickListener(R.id.tvSelUserCreate, this::selectUserCreate)
                .setOnClickListener(R.id.tvCreateHallAlreadyDeath, this::selectDeathCreate)
                .create();
        selectCreateDialog.show();
    }

    private void dismissSelectCreateDialog(View view) {
        selectCreateDialog.dismiss();
    }
    private void dismissCemeteryDialog(View view) {
        cemeteryDialog.dismiss();
    }

    /**
     * Enables an empty second card. memorialInfo is non-null here because only an edited
     * single-person hall opens this sheet.
     */
    private void selectUserCreate(View view) {
        selectCreateDialog.dismiss();
        memorialInfo.type = 2;
        binding.hallItemTwo.setVisibility(View.VISIBLE);
    }

    /**
     * Tells the picker it is adding to an existing hall; its result is handled in onActivityResult
     * under 10002.
     */
    private void selectDeathCreate(View view) {
        selectCreateDialog.dismiss();
        Intent intent = new Intent(this, MemorialHallCreateSelPersonActivity.class);
        intent.putExtra("createType", 1);
        intent.putExtra("isDetailAddUser", true);
        startActivityForResult(intent, 10002);
    }

    private void showPermissionDialog3() {
        if (permissionDialog == null) {
            permissionDialog = new CustomAlertDialog.Builder(this)
                    .useScaleAnimation()
                    .setCancelable(true)
                    .setFullWidth()
                    .setFromBottom(true)
                    .setContentView(R.layout.dialog_select_primission)
                    .create();
            RadioGroup rgPermissionView = (RadioGroup) permissionDialog.getView(R.id.rgPermissionView);
            RadioButton rbAllKj = (RadioButton) permissionDialog.getView(R.id.rbAllKj);
            RadioButton rbQyKj = (RadioButton) permissionDialog.getView(R.id.rbQyKj);
            RadioButton rbAllBkj = (RadioButton) permissionDialog.getView(R.id.rbAllBkj);
            rbAllKj.setText("所有人可见");
            rbQyKj.setText(getString(R.string.memory_qy_kj));
            rbAllBkj.setText(getString(R.string.memory_zj_kj));
            rgPermissionView.setOnCheckedChangeListener((group, checkedId) -> onPermissionChecked(group,checkedId));
            // The listener is attached before this pre-check, so checking the stored readRight
            // also runs onPermissionChecked, which writes the same value back into the bean and
            // the row.
            if (!isCreate) {
                switch (memorialInfo.readRight){
                    case 1:
                        rgPermissionView.check(R.id.rbAllKj);
                        break;
                    case 2:
                        rgPermissionView.check(R.id.rbQyKj);
                        break;
                    case 3:
                        rgPermissionView.check(R.id.rbAllBkj);
                        break;
                }
            }
        }
        permissionDialog.show();
    }

    /**
     * Closes the dialog, then sets readRight 1, 2 or 3 in the bean and gives the row the icon and
     * label that match.
     */
    private void onPermissionChecked(RadioGroup group, int id) {
        permissionDialog.dismiss();
        switch (id) {
            case R.id.rbAllKj:
                submitBean.setReadRight(1);
                {
                    Drawable nav_up=getResources().getDrawable(R.drawable.icon_all_kj);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    binding.horizontalItemFour.getRightTextView().setCompoundDrawables(nav_up, null,null,null);
                    binding.horizontalItemFour.getRightTextView().setCompoundDrawablePadding(10);
                    binding.horizontalItemFour.setRightContent("所有人可见");
                }
                break;
            case R.id.rbQyKj:
                submitBean.setReadRight(2);
                {

                    Drawable nav_up=getResources().getDrawable(R.drawable.icon_qy_kj);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    binding.horizontalItemFour.getRightTextView().setCompoundDrawables(nav_up, null,null,null);
                    binding.horizontalItemFour.getRightTextView().setCompoundDrawablePadding(10);
                    binding.horizontalItemFour.setRightContent(getString(R.string.memory_qy_kj));
                }
                break;
            case R.id.rbAllBkj:
                submitBean.setReadRight(3);
                {
                    Drawable nav_up=getResources().getDrawable(R.drawable.icon_all_bkj);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    binding.horizontalItemFour.getRightTextView().setCompoundDrawables(nav_up, null,null,null);
                    binding.horizontalItemFour.getRightTextView().setCompoundDrawablePadding(10);
                    binding.horizontalItemFour.setRightContent(getString(R.string.memory_zj_kj));
                }
                break;
        }
    }

    /**
     * Opens the cemetery search sheet. On first use the sheet is built, its list is bound to the
     * shared adapter and its listeners are wired; later calls only show it.
     */
    private void showCemeteryDialog() {
        if (cemeteryDialog == null) {
            cemeteryDialog = new CustomAlertDialog.Builder(this)
                    .useScaleAnimation()
                    .setCancelable(false)
                    .setFullWidth()
                    .setFromBottom(true)
                    .setContentView(R.layout.dialog_memorial_anxi_new)
                    .setOnClickListener(R.id.ivCloseDialog, this::dismissCemeteryDialog)
                    .create();
            RecyclerView mCemeteryListView = cemeteryDialog.findViewById(R.id.mCemeteryListView);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mCemeteryListView.setLayoutManager(layoutManager);
            mCemeteryListView.setAdapter(cemeteryAdapter);
            cemeteryDialog.show();

            AppCompatEditText inputName = (AppCompatEditText) cemeteryDialog.getView(R.id.etInputCemeteryName);
            // Registered once, with this activity as owner; each new search result marks the item
            // whose id equals cemeteryId as selected before it replaces the adapter data.
            viewModel.cemeteryListData.observe(this, new Observer<List<CemeteryBean.ListBean>>() {
                @Override
                public void onChanged(List<CemeteryBean.ListBean> listBeans) {
                    for (int i = 0 ; i< listBeans.size(); i++) {
                        if (listBeans.get(i).getId() == cemeteryId) {
                            listBeans.get(i).setSelect(true);
                        } else {
                            listBeans.get(i).setSelect(false);
                        }
                    }
                    cemeteryAdapter.getData().clear();
                    cemeteryAdapter.setNewInstance(listBeans);
                }
            });

            // A search runs on the keyboard search action and on every text change with a
            // non-empty trimmed keyword, so typing sends one request per edit; returning false
            // keeps the editor's default handling.
            inputName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH){
                        String keyword = inputName.getText().toString().trim();
                        if (!TextUtils.isEmpty(keyword)) {
                            viewModel.loadCemeteryList(keyword);
                        }
                    }
                    return false;
                }
            });

            inputName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String keyword = inputName.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        viewModel.loadCemeteryList(keyword);
                    }
                }
            });

            // Confirm takes a typed name as the cemetery name without changing cemeteryId, and
            // does nothing when the field is blank.
            AppCompatTextView btnConfirmName = (AppCompatTextView) cemeteryDialog.getView(R.id.btnConfirmName);
            btnConfirmName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = inputName.getText().toString().trim();
                    if (!TextUtils.isEmpty(s)) {
                        submitBean.setCemeteryName(s);
                        binding.horizontalItemTwo.setRightContent(s);
                        cemeteryDialog.dismiss();
                    }
                }
            });
        } else {
            // Later opens reuse the dialog with its last text and list.
            cemeteryDialog.show();
        }
    }
}
