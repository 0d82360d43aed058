/*
 * Shows and edits the profile passed in the "infoBean" intent extra. initView copies it into the
 * bound views and into userInfoEdit, and a background thread loads a province/city/area list from
 * an asset. onClick opens a sex dialog, an address picker, a birthday picker with a lunar toggle,
 * or the image gallery once storage permission is granted; each writes into userInfoEdit or into
 * the views. On save, the text fields are copied into userInfoEdit and sent to viewModel.
 * onUserInfoSaved then broadcasts a refresh, finishes the screen and pushes the nickname and
 * avatar to the IM profile. calendarType and birthDay are shared by initView, the birthday picker
 * and save.
 */
package com.solmerel.memories.ui.main.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.ShowUserInfoBinding;
import com.solmerel.memories.bean.JsonBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.bean.UserInfoEditSubBean;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.main.viewmodel.UserViewModel;
import com.solmerel.memories.utils.ChineseTextUtils;
import com.solmerel.memories.utils.DateUtils;
import com.solmerel.memories.utils.KeyboardAdjuster;
import com.solmerel.memories.utils.AssetReader;
import com.solmerel.memories.utils.LunarDateUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.memories.widget.GlideImageEngine;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.demo.helper.IBaseLiveListener;
import com.tencent.qcloud.tim.demo.helper.TUIKitLiveListenerManager;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class ShowUserInfoActivity extends BaseActivity<ShowUserInfoBinding, UserViewModel> implements View.OnClickListener {
    /**
     * Profile read from the intent in initView; it stays null when the extra is absent, and then
     * the views and userInfoEdit keep their defaults.
     */
    private UserInfoBean userInfo;

    /**
     * Request body for the update: id, head, sex and birthday are set directly, and the text
     * fields are copied in only when save is tapped.
     */
    private UserInfoEditSubBean userInfoEdit;
    private RxPermissions rxPermissions;
    /**
     * Top level of the address data: the provinces parsed from province.json, replaced whole by
     * loadAddressData.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    /**
     * Parallel to options1Items: entry i holds the city names of province i.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Parallel to options2Items: entry [i][j] holds the area names of city j in province i.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Rebuilt on each showBirthdayPicker call; the custom layout's listeners reach the picker
     * through this field.
     */
    private TimePickerView birthPicker;
    /**
     * Chosen birthday as a date string; initView splits it on "-" into year, month and day. It
     * stays null or empty when no birthday is set, and save then sends "".
     */
    private String birthDay;

    /**
     * Called by the address picker with the selected index of each level; the indexes address the
     * three parallel lists.
     */
    private void onAddressPicked(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String tx = (options1Items.size() > 0 ?
                options1Items.get(options1).getPickerViewText() : "") +
                (options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "") +
                (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "");

        // Joins only the province and city names with no separator; for example, province "X" and
        // city "Y" give "XY". Each part is "" when its list is empty. The text goes into
        // birthdayText, which save reads back as addr.
        String areaText = (options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "") + (options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2) : "");
        binding.birthdayText.setText(areaText);
    }

    /**
     * Kept as a field so the two option handlers can dismiss the dialog that showSexDialog
     * created.
     */
    private CustomAlertDialog sexDialog;


    /**
     * Sex code 1 is shown as 男 and code 2 as 女 (next method). The code goes into userInfoEdit at
     * once; the label goes into logoutText.
     */
    private void onSexMaleClick(View v) {
        sexDialog.dismiss();
        userInfoEdit.setSex(1);
        binding.logoutText.setText("男");
    }

    private void onSexFemaleClick(View v) {
        sexDialog.dismiss();
        userInfoEdit.setSex(2);
        binding.logoutText.setText("女");
    }

    /**
     * Result callback of the birthday picker, reached through returnData when the finish button is
     * tapped.
     */
    private void onBirthdayPicked(Date date, View v) {

        long dateVal = System.currentTimeMillis();
        // A date later than now shows a toast and returns, so birthDay and the displayed text keep
        // their previous values.
        if (DateUtils.toMillis(DateUtils.formatDate(date)) > dateVal) {
            ToastUtils2.showShort("不能选择将来日期");
            return;
        }
        birthDay = DateUtils.formatDate(date);

        // calendarType is set by the finish button just before returnData, so here it reflects the
        // lunar checkbox at confirm time; 1 shows the lunar conversion, anything else the solar
        // date string.
        if (calendarType == 1) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // 日期时间
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so adding 1 gives the 1–12 month that solarToLunar
            // also receives in initView.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String result = LunarDateUtils.solarToLunar(year, month, day);
            binding.signText.setText("农历 " + result);
        } else {
            binding.signText.setText("公历 " + birthDay);
        }
    }


    /**
     * Started in initView and stopped in onDestroy.
     */
    private KeyboardAdjuster loadingDialogHelper;

    /**
     * Passed to setEditViewsEnabled in initView; nothing else in this class changes it.
     */
    private boolean editEnabled = true;
    /**
     * Character limit for the remark field (addressInput), also shown in the counter text.
     */
    private int remarkMaxLength = 200;

    private void requestStoragePermission() {
        // RxPermissions emits one Boolean, true only when both storage permissions are granted;
        // onStoragePermissionResult receives it.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(this::onStoragePermissionResult);
    }


    /**
     * Keeps the remark input at most remarkMaxLength characters and updates the "count/limit"
     * counter.
     */
    TextWatcher remarkWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Saved for the overflow length check in afterTextChanged.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            int number = s.length();
            // For example, 45 characters show "45/200".
            binding.instructionsText.setText(number + "/" + remarkMaxLength);
            editStart = binding.addressInput.getSelectionStart();
            editEnd = binding.addressInput.getSelectionEnd();
            // On overflow, the text from one before the cursor start up to the cursor end is
            // removed and the cursor moves back one. Typing a 201st character at position 201
            // deletes index 200 and puts the cursor at 200. setText runs this watcher again, which
            // refreshes the counter to the trimmed length.
            if (temp.length() > remarkMaxLength) {
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart - 1;
                binding.addressInput.setText(s);
                binding.addressInput.setSelection(tempSelection);
                ToastUtils.showLong("最多输入" + remarkMaxLength + "字");
            }
        }
    };

    /**
     * With false, nameText is hidden and the avatar, the text inputs and the sex, birthday and
     * address views are disabled.
     */
    private void setEditViewsEnabled(boolean enable) {
        if (enable) {
            binding.nameText.setVisibility(View.VISIBLE);
        } else {
            binding.nameText.setVisibility(View.GONE);
        }

        binding.avatarImage.setEnabled(enable);
        binding.nicknameInput.setEnabled(enable);
        binding.phoneInput.setEnabled(enable);
        binding.addressInput.setEnabled(enable);
        binding.logoutText.setEnabled(enable);
        binding.signText.setEnabled(enable);
        binding.birthdayText.setEnabled(enable);
    }

    /**
     * After the base handling, asks for both storage permissions; the gallery opens from
     * onStoragePermissionResult.
     */
    @Override
    public void handleStoragePermission() {
        super.handleStoragePermission();

        requestStoragePermission();
    }

    private void showAddressPicker() {
        // A new picker is built on each tap; its selection is handled in onAddressPicked.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> ShowUserInfoActivity.this.onAddressPicked(options1, options2, options3, v))
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // Only the province and city lists are given, so the picker shows two linked columns.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }


    private void showSexDialog() {
        // Not cancelable, so the dialog closes only through one of the two sex options, which
        // dismiss it. Its width is two thirds of the screen plus 200 px; a 1080 px screen gives
        // 720 + 200 = 920.
        sexDialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setWidth(ScreenUtils.getScreenWidth() * 2 / 3 + 200)
                .setContentView(R.layout.dialog_select_sex)
                .setOnClickListener(R.id.tvSexMan, this::onSexMaleClick)
                .setOnClickListener(R.id.tvSexWoman, this::onSexFemaleClick)
                .create();
        sexDialog.show();
    }

    private void showBirthdayPicker() {
        // The picker opens on today and shows year, month and day columns only, as setType below
        // selects.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 12, 31);

        birthPicker = new TimePickerBuilder(context, this::onBirthdayPicked)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        final ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        final CheckBox cb_lunar = (CheckBox) v.findViewById(R.id.cb_lunar);
                        // Finish stores the lunar choice before calling returnData, so
                        // onBirthdayPicked reads the current calendarType. Cancel only dismisses,
                        // and no date is returned.
                        tv_finish.setOnClickListener(
                                view -> onLunarChecked(cb_lunar, view));
                        iv_cancel.setOnClickListener(
                                this::onFinishClick);
                        cb_lunar.setOnCheckedChangeListener((buttonView, isChecked) -> onLunarToggle(v, buttonView, isChecked));
                    }

                    private void onLunarChecked(CheckBox cb_lunar, View view) {
                        if (cb_lunar.isChecked()) {
                            calendarType = 1;
                        } else {
                            calendarType = 0;
                        }
                        birthPicker.returnData();
                        birthPicker.dismiss();
                    }

                    private void onFinishClick(View view) {
                        birthPicker.dismiss();
                    }


                    private void onLunarToggle(View v, CompoundButton buttonView, boolean isChecked) {
                        // Flips the picker's own lunar mode rather than reading isChecked, so the
                        // checkbox and the picker must start in the same state.
                        birthPicker.setLunarCalendar(!birthPicker.isLunarCalendar());
                        // Lunar on gives the first column weight 0.8 and the rest 1.0; lunar off
                        // gives 1.0 and 1.1.
                        float scaleX = isChecked ? 0.8F : 1.0F;
                        float scaleY = (!isChecked ? 1.1F : 1.0F);
                        setChildWeights(v, scaleX, scaleY);
                    }

                    // Reweights the children of the timepicker layout: child 0 gets scaleX and
                    // every later child gets scaleY. Each child must carry
                    // LinearLayout.LayoutParams, or the cast fails.
                    private void setChildWeights(View v, float scaleX, float scaleY) {
                        ViewGroup group = (ViewGroup) v.findViewById(R.id.timepicker);
                        View childAt = group.getChildAt(0);
                        LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                        childParams.weight = scaleX;
                        childAt.setLayoutParams(childParams);
                        //重新设置相关child
                        for (int i = 1; i < group.getChildCount(); i++) {
                            View childAt1 = group.getChildAt(i);
                            LinearLayout.LayoutParams childParams1 = (LinearLayout.LayoutParams) childAt1.getLayoutParams();
                            childParams1.weight = scaleY;
                            childAt1.setLayoutParams(childParams1);
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();

        birthPicker.show();
    }


    /**
     * Each element of the JSON array is converted by Gson into a JsonBean. Any exception is
     * printed and ends parsing, and whatever was parsed so far, possibly nothing, is returned.
     */
    public ArrayList<JsonBean> parseJsonBeans(String json) {
        ArrayList<JsonBean> list = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean jsonBean = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                list.add(jsonBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }

    /**
     * Runs on the thread started in initView. For each province it fills one city list and one
     * per-city area list, keeping index i of all three lists aligned.
     */
    private void loadAddressData() {
        String json = new AssetReader().readAssetText(this, "province.json");

        ArrayList<JsonBean> jsonBeans = parseJsonBeans(json);
        options1Items = jsonBeans;

        for (int i = 0; i < jsonBeans.size(); i++) { //遍历省份
            ArrayList<String> CityList = new ArrayList<>(); //该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>(); //该省的所有地区列表（第三极）

            for (int j = 0; j < jsonBeans.get(i).getCityList().size(); j++) { //遍历该省份的所有城市
                String CityName = jsonBeans.get(i).getCityList().get(j).getName();
                CityList.add(CityName); //添加城市
                ArrayList<String> City_AreaList = new ArrayList<>(); //该城市的所有地区列表

                City_AreaList.addAll(jsonBeans.get(i).getCityList().get(j).getArea());
                Province_AreaList.add(City_AreaList); //添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Runnable body for the address-loading thread.
     */
    private void initAddressData() {

        loadAddressData();

    }

    private void onStoragePermissionResult(Boolean granted) throws Exception {
        if (granted) {
            // Both permissions are checked again before the gallery opens, so nothing opens unless
            // each is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                // Opens the gallery for one image with a square crop and compression; cancelling
                // does nothing.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isSingleDirectReturn(true)
                        .isCompress(true)
                        .isEnableCrop(true)
                        .circleDimmedLayer(false)
                        .showCropGrid(false)
                        .scaleEnabled(true)
                        .withAspectRatio(1, 1)
                        .showCropFrame(true)
                        .imageEngine(GlideImageEngine.getInstance())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> list) {
                                // With single selection and cropping on, the first item's cropped
                                // file path is uploaded; the result comes back through
                                // uploadResult to onAvatarUploaded.
                                viewModel.uploadFile(list.get(0).getCutPath());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        } else {
            Toast.makeText(this, "相册需要此权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // The views are routed here through binding.setClick(this) in initView.
        switch (v.getId()) {
            case R.id.ivUserInfoAvatar:
                checkAndRequestPermission();
                break;
            case R.id.tvUserSex://性别
                showSexDialog();
                break;

            case R.id.tvUserAddress://地址
                showAddressPicker();
                break;

            case R.id.tvUserBoth://生日
                showBirthdayPicker();
                break;
            case R.id.btnSaveUserInfo://保存修改
                // userId is copied from the intent profile in initView; without that profile,
                // every save stops here.
                if (TextUtils.isEmpty(userInfoEdit.getUserId())) {
                    ToastUtils.showLong("数据格式错误,请退出重试");
                    return;
                }

                // phoneInput holds the full name, birthdayText the address text and addressInput
                // the remark.
                String nickname = binding.nicknameInput.getText().toString();
                String name = binding.phoneInput.getText().toString();

                String addr = binding.birthdayText.getText().toString();
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.showLong("请输入用户昵称");
                    return;
                }

                userInfoEdit.setUserName(nickname);
                userInfoEdit.setUserFullName(name);
                userInfoEdit.setAddr(addr);
                userInfoEdit.setRemark(binding.addressInput.getText().toString());
                if (TextUtils.isEmpty(birthDay)) {
                    userInfoEdit.setBirthDay("");
                } else {
                    // The date gets a midnight time, for example 1990-05-01 becomes 1990-05-01
                    // 00:00:00.
                    userInfoEdit.setBirthDay(birthDay + " 00:00:00");
                }
                // calendarType starts from the stored lunar preference and is changed by the
                // birthday picker when a date is confirmed.
                userInfoEdit.setShowLunarStatus(calendarType == 1);

                // The response comes back through updateResult to onUserInfoSaved.
                viewModel.updateUserInfo(userInfoEdit);
                break;
        }
    }

    /**
     * 1 means the birthday is shown and saved as lunar, 0 as solar. It starts from
     * userInfo.showLunarStatus and is changed by the picker's finish button.
     */
    private int calendarType = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the KeyboardAdjuster started in initView.
        loadingDialogHelper.stop();
    }

    @Override
    public void initView() {
        super.initView();
        setEditViewsEnabled(editEnabled);
        // Address parsing runs off the main thread; the address picker reads the lists this thread
        // fills.
        new Thread(this::initAddressData).start();//启动线程添加地址数据
        // Pans the window for the soft keyboard and keeps the keyboard hidden when the screen
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        binding.setClick(this);
        userInfoEdit = new UserInfoEditSubBean();
        loadingDialogHelper = new KeyboardAdjuster(this);
        loadingDialogHelper.start();
        rxPermissions = new RxPermissions(this);
        userInfo = (UserInfoBean) getIntent().getSerializableExtra("infoBean");
        // The remark watcher is attached before the remark text is set below, so loading it
        // already fills the counter. The nickname watcher is attached later, so the loaded
        // nickname is not length-checked.
        binding.addressInput.addTextChangedListener(remarkWatcher);
        if (userInfo != null) {
            userInfoEdit.setUserId(userInfo.userId);
            userInfoEdit.setUserHead(userInfo.userHead);
            userInfoEdit.setFamilyReadRight(userInfo.familyReadRight);

            userInfoEdit.setSex(userInfo.sex);
            userInfoEdit.setBirthDay(userInfo.birthDay);
            calendarType = userInfo.showLunarStatus ? 1 : 0;
            if (userInfo.userHead != null && userInfo.userHead.contains("http")) {
                Glide.with(this).load(userInfo.userHead).into(binding.avatarImage);
            } else {
                Glide.with(this).load("https://" + userInfo.userHead).into(binding.avatarImage);
            }

            binding.nicknameInput.setText(userInfo.userName);
            binding.phoneInput.setText(userInfo.userFullName);

            binding.logoutText.setText(ChineseTextUtils.genderName(userInfo.sex));
            binding.emailInput.setText(userInfo.number);
            binding.birthdayText.setText(userInfo.addr);//地址
            binding.addressInput.setText(userInfo.remark);//简介

            // Mirrors the display in onBirthdayPicked; a stored date like 1990-05-01 becomes
            // solarToLunar(1990, 5, 1) when lunar is on.
            if (!TextUtils.isEmpty(userInfo.birthDay)) {
                birthDay = userInfo.birthDay;
                if (userInfo.showLunarStatus) {
                    String[] split = userInfo.birthDay.split("-");
                    String result = LunarDateUtils.solarToLunar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
                    binding.signText.setText("农历 " + result);
                } else {
                    binding.signText.setText("公历 " + userInfo.birthDay);
                }
            } else {
                binding.signText.setText("");//生日
            }
        }
        viewModel.uploadResult.observe(this, this::onAvatarUploaded);
        viewModel.updateResult.observe(this, this::onUserInfoSaved);


        // Limits the nickname to nicknameMaxLength characters with the same delete-before-cursor
        // step as the remark watcher, but shows no counter.
        binding.nicknameInput.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saved for the overflow length check in afterTextChanged.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = binding.nicknameInput.getSelectionStart();
                editEnd = binding.nicknameInput.getSelectionEnd();
                String data = "selectionStart:" + editStart + "selectionEnd:" + editEnd;
                if (temp.length() > nicknameMaxLength) {
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart - 1;
                    binding.nicknameInput.setText(s);
                    binding.nicknameInput.setSelection(tempSelection);
                    ToastUtils.showLong("最多输入" + nicknameMaxLength + "字");
                }

            }

        });
    }

    /**
     * Nickname limit checked by the watcher added in initView.
     */
    private int nicknameMaxLength = 12;

    /**
     * After a successful update: toast, post 0 on the "userInfoRefresh" bus channel, finish, then
     * push the nickname and avatar to the IM profile. The IM nickname falls back to the full name
     * when userName is empty.
     */
    private void onUserInfoSaved(NoneResponse noneResponse) {
        ToastUtils.showLong("用户资料编辑成功");
        LiveDatabus.getInstance()
                .with("userInfoRefresh")
                .setValue(0);
        finish();
        //更改用户头像、昵称
        V2TIMUserFullInfo userFullInfo = new V2TIMUserFullInfo();
        userFullInfo.setNickname(TextUtils.isEmpty(userInfoEdit.getUserName())?userInfoEdit.getUserFullName():userInfoEdit.getUserName());
        userFullInfo.setFaceUrl(ChineseTextUtils.normalizeUrl(userInfoEdit.getUserHead()));
        V2TIMManager.getInstance().setSelfInfo(userFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Only after the IM profile is accepted are the cached TUIKit face URL and
                // nickname updated and the live listener, if any, refreshed; errors are ignored.
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(ChineseTextUtils.normalizeUrl(userInfoEdit.getUserHead()));
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(TextUtils.isEmpty(userInfoEdit.getUserName())?userInfoEdit.getUserFullName():userInfoEdit.getUserName());
                IBaseLiveListener baseLiveListener = TUIKitLiveListenerManager.getInstance().getBaseCallListener();
                if (baseLiveListener != null) {
                    baseLiveListener.refreshUserInfo();
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_show_user_info;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getTitleText() {
        return "个人资料";
    }


    private void onAvatarUploaded(UploadFileRespBean uploadFileRespBean) {
        if (uploadFileRespBean != null) {
            userInfoEdit.setUserHead(uploadFileRespBean.url);
            Glide.with(this).load("https://" + uploadFileRespBean.url).into(binding.avatarImage);
        }
    }
}
