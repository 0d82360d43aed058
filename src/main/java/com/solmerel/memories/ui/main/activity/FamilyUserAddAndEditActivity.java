/*
 * Edits an existing family member or fills in a new one, then sends the result to
 * FamilyTreeViewModel. initView picks the mode: a serialized member from the intent means edit
 * mode, otherwise a fresh FamilyMemberAdd is created. Dialogs and pickers write their choices into
 * binding labels and into the birthDate, deathDate, birthLunar and deathLunar fields. saveMember
 * reads these back into whichever request bean is active. ViewModel LiveData results for upload,
 * add and change feed back into the screen, and a successful add or change finishes it and posts a
 * refresh event. City data is loaded once on a background thread for the residence picker.
 */
package com.solmerel.memories.ui.main.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.FamilyUserAddAndEditBinding;
import com.solmerel.memories.bean.FamilyMembeChangeReqBean;
import com.solmerel.memories.bean.FamilyMemberAdd;
import com.solmerel.memories.bean.JsonBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.ui.main.viewmodel.FamilyTreeViewModel;
import com.solmerel.memories.utils.AssetReader;
import com.solmerel.memories.utils.ChineseTextUtils;
import com.solmerel.memories.utils.DateUtils;
import com.solmerel.memories.utils.KeyboardUtils;
import com.solmerel.memories.utils.LunarDateUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.memories.widget.GlideImageEngine;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.json.JSONArray;

/**
 * Acts as its own click listener; binding.setClick routes every bound view's clicks into onClick.
 */
public class FamilyUserAddAndEditActivity extends BaseActivity<FamilyUserAddAndEditBinding, FamilyTreeViewModel> implements View.OnClickListener {

    /**
     * Outer level of the residence picker; its index matches the outer index of cityNames and
     * areaNames.
     */
    private List<JsonBean> provinceList = new ArrayList<>();
    /**
     * City names per province, indexed [province][city], built by loadCityData alongside
     * areaNames.
     */
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    /**
     * Area names per city, indexed [province][city][area]; loadCityData fills it but the picker is
     * only handed provinceList and cityNames.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
    /**
     * Holds whichever CustomAlertDialog is open; the death dialog and the sex dialog both store
     * themselves here so their button handlers can dismiss it.
     */
    private CustomAlertDialog deathDialog;
    /**
     * Rebuilt on every showDatePicker call; the custom layout's listeners read this field, so they
     * always act on the latest picker.
     */
    private TimePickerView lunarDatePicker;
    /**
     * Birth date as produced by DateUtils.formatDate, kept in solar form even when the label shows
     * lunar text; empty or null means unset.
     */
    private String birthDate;
    private String deathDate;
    private RxPermissions permissions;
    /**
     * Non-null only in edit mode; initView leaves exactly one of editMember and newMember set, and
     * most handlers branch on editMember being null.
     */
    private FamilyMembeChangeReqBean editMember;
    private FamilyMemberAdd newMember;
    /**
     * Set by saveMember when an empty name or relation was replaced with the stored value;
     * onUpdateResult then skips its success toast.
     */
    private boolean usingOriginalInfo;
    /**
     * Mirror of the reminder switches in add mode; each permitted click flips it and copies it
     * into newMember.
     */
    private boolean newBirthRemind = false;
    private boolean newDeathRemind = false;
    /**
     * 1 when the last confirmed picker had the lunar checkbox ticked, else 0; onLunarCheck sets it
     * just before the picker returns its date.
     */
    private int birthLunar = 0;
    private int deathLunar = 0;

    /**
     * Runs when the picker confirms a date, after onLunarCheck has set the lunar flag. A future
     * date is rejected with a toast and nothing changes. Otherwise the label and the stored date
     * are written, and the label is replaced with lunar text when the flag is 1. Finally the pair
     * is checked: if death falls before birth, the date just chosen and its label are cleared. For
     * example, a death date of 2000-01-01 followed by a birth of 2010-05-05 leaves birthDate
     * empty.
     */
    private void onDateSelected(boolean isBirth, Date date, View view) {
        long now = System.currentTimeMillis();
        // Sends the date through formatDate and back with toMillis, so the comparison uses the
        // same form as the stored string rather than the raw Date.
        long chooseDate = DateUtils.toMillis(DateUtils.formatDate(date));
        if (chooseDate > now) {
            ToastUtils2.showShort("\u4e0d\u80fd\u9009\u62e9\u5c06\u6765\u65e5\u671f");
            return;
        }
        if (isBirth) {
            binding.textLabelOne.setText(DateUtils.formatDate(date));
            birthDate = DateUtils.formatDate(date);
            // Calendar months start at 0, hence the +1 before solarToLunar; the marker text in
            // textLabelSeven is what saveMember later reads to decide showBirthLunarStatus.
            if (birthLunar == 1) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                String s = LunarDateUtils.solarToLunar(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH));
                binding.textLabelOne.setText(s);
                binding.textLabelSeven.setText("\u519c\u5386");
            } else {
                binding.textLabelSeven.setText("\u516c\u5386");
            }
            // Only compared when both dates are present; a missing death date means any past birth
            // date is accepted.
            if (!TextUtils.isEmpty(deathDate)) {
                long l = DateUtils.toMillis(birthDate);
                long l1 = DateUtils.toMillis(deathDate);
                if (l1 < l) {
                    ToastUtils2.showShort("\u51fa\u751f\u65e5\u671f\u4e0d\u80fd\u5927\u4e8e\u901d\u4e16\u65e5\u671f");
                    binding.textLabelSeven.setText("");
                    binding.textLabelOne.setText("");
                    birthDate = "";
                    return;
                }
            }
        } else {
            binding.textLabelSix.setText(DateUtils.formatDate(date));
            deathDate = DateUtils.formatDate(date);
            if (deathLunar == 1) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                String s = LunarDateUtils.solarToLunar(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH));
                binding.textLabelSix.setText(s);
                binding.textLabelEight.setText("\u519c\u5386");
            } else {
                binding.textLabelEight.setText("\u516c\u5386");
            }
            // Mirrors the birth check. No return is needed because this is the last step of the
            // method.
            if (!TextUtils.isEmpty(birthDate)) {
                long l = DateUtils.toMillis(birthDate);
                long l1 = DateUtils.toMillis(deathDate);
                if (l1 < l) {
                    ToastUtils2.showShort("\u901d\u4e16\u65e5\u671f\u4e0d\u80fd\u5c0f\u4e8e\u51fa\u751f\u65e5\u671f");
                    binding.textLabelEight.setText("");
                    binding.textLabelSix.setText("");
                    deathDate = "";
                }
            }
        }
    }

    /**
     * Asks for both storage permissions; RxPermissions emits a single Boolean that is true only
     * when all requested permissions are granted, which openGallery4 then acts on.
     */
    private void requestStoragePermission() {
        // 相册
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        openGallery4(granted);
                    }
                });
    }

    /**
     * Copies editMember into the form for edit mode. Lunar-flagged dates are shown through
     * DateUtils.toLunarText, while the raw stored strings seed birthDate and deathDate. The marker
     * labels get two trailing spaces, which is why saveMember tests them with contains. The
     * address label is filled only on the branch that calls hideDeathFields, the branch where
     * layoutThird is visible. editAddress holds hobby, and saveMember reads it back into hobby.
     */
    private void fillFormFromMember() {
        if (editMember.sex == 1) {
            Glide.with(FamilyUserAddAndEditActivity.this)
                    .load(ChineseTextUtils.normalizeUrl(editMember.userHead))
                    .placeholder(R.drawable.default_avatar)
                    .error(R.drawable.default_avatar)
                    .into(binding.avatarImage);
        } else {
            Glide.with(FamilyUserAddAndEditActivity.this)
                    .load(ChineseTextUtils.normalizeUrl(editMember.userHead))
                    .placeholder(R.drawable.default_avatar_pink)
                    .error(R.drawable.default_avatar_pink)
                    .into(binding.avatarImage);
        }

        binding.editName.setText(editMember.userName);
        binding.editRelation.setText(editMember.relation);
        binding.textLabelFive.setText(ChineseTextUtils.genderName(editMember.sex));
        binding.textLabelSeven.setVisibility(View.VISIBLE);
        // This marker must be set here, because saveMember derives showBirthLunarStatus from this
        // label's text and not from birthLunar.
        binding.textLabelSeven.setText(editMember.showBirthLunarStatus ? "\u519c\u5386" + "  " : "\u516c\u5386" + "  ");
        if (editMember.showBirthLunarStatus) {
            binding.textLabelOne.setText(DateUtils.toLunarText(editMember.birthDay));
        } else {
            binding.textLabelOne.setText(editMember.birthDay);
        }
        // Seeds birthDate from the stored value (its date part: saveMember appends the time) so that
        // saving without reopening the picker keeps it.
        birthDate = TextUtils.isEmpty(editMember.birthDay) ? "" : editMember.birthDay.split(" ")[0];
        binding.switchSecond.setChecked(editMember.birthDayRemind);
        // deathStatus 1 selects showDeathFields, which shows layoutTop and layoutSecond and hides
        // layoutThird; any other value takes the else branch.
        if (editMember.deathStatus == 1) {
            showDeathFields();
            binding.textLabelEight.setVisibility(View.VISIBLE);
            binding.textLabelEight.setText(editMember.showDeathLunarStatus ? "\u519c\u5386" + "  " : "\u516c\u5386" + "  ");
            if (editMember.showDeathLunarStatus) {
                binding.textLabelSix.setText(DateUtils.toLunarText(editMember.deathDay));
            } else {
                binding.textLabelSix.setText(editMember.deathDay);
            }
            deathDate = TextUtils.isEmpty(editMember.deathDay) ? "" : editMember.deathDay.split(" ")[0];
            binding.switchFirst.setChecked(editMember.deathDayRemind);
        } else {
            hideDeathFields();
            binding.textLabelThree.setText(editMember.addr);
        }
        binding.editPhone.setText(editMember.number);
        binding.editAddress.setText(editMember.hobby);
        binding.editRemark.setText(editMember.remark);
    }

    /**
     * Non-cancelable dialog whose two buttons call onDeathYes and onDeathNo. The width is
     * two-thirds of the screen plus 200 px, so a 1080 px screen gives 720 + 200 = 920 px.
     */
    private void showDeathDialog() {
        deathDialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setWidth(ScreenUtils.getScreenWidth() * 2 / 3 + 200)
                .setContentView(R.layout.dialog_select_is_death)
                .setOnClickListener(R.id.tvDeathYes, this::onDeathYes)
                .setOnClickListener(R.id.tvDeathNo, this::onDeathNo)
                .create();
        deathDialog.show();
    }

    /**
     * Two-level picker over provinceList and cityNames. It depends on loadCityData having finished
     * on its background thread; if it has not, the lists may still be empty.
     */
    private void showCityPicker() {
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(FamilyUserAddAndEditActivity.this, this::onCitySelected).setTitleText("\u57ce\u5e02\u9009\u62e9")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // onCitySelected looks up names by the returned indexes in the same lists passed here.
        pvOptions.setPicker(provinceList, cityNames);//添加数据
        pvOptions.show();
    }

    /**
     * Reuses deathDialog and its sizing; choosing either button dismisses it and records sex code
     * 1 or 2.
     */
    private void showSexDialog() {
        deathDialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setWidth(ScreenUtils.getScreenWidth() * 2 / 3 + 200)
                .setContentView(R.layout.dialog_select_sex)
                .setOnClickListener(R.id.tvSexMan, this::onSexMan)
                .setOnClickListener(R.id.tvSexWoman, this::onSexWoman)
                .create();
        deathDialog.show();
    }

    /**
     * Builds a year-month-day picker that starts at today and offers a lunar checkbox. isBirth is
     * captured by every callback, so one method serves both the birth and the death date.
     * Confirming goes through onLunarCheck and then onDateSelected; cancelling only dismisses.
     */
    private void showDatePicker(boolean isBirth) {
        KeyboardUtils.hideKeyboard(FamilyUserAddAndEditActivity.this);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 12, 31);
        // The confirmed Date is handed on together with the captured isBirth flag.
        lunarDatePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, (date, view) -> {
            onDateSelected(isBirth, date, view);
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView iv_cancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        CheckBox cbLunar = (CheckBox) v.findViewById(R.id.cb_lunar);
                        // The finish button must go through onLunarCheck so the lunar flag is
                        // stored before the picker reports the date.
                        tvFinish.setOnClickListener(v1 -> onLunarCheck(isBirth, cbLunar, v1));
                        iv_cancel.setOnClickListener(v12 -> onCancelClick(v12));
                        cbLunar.setOnCheckedChangeListener((buttonView, isChecked) -> onTimeCheckChanged(v, buttonView, isChecked));
                    }

                    // Stores the checkbox state as 1 or 0 in birthLunar or deathLunar before
                    // returnData, which fires onDateSelected synchronously through the builder
                    // callback. Reversing these two steps would convert the date using the
                    // previous flag.
                    private void onLunarCheck(boolean isBirth, CheckBox cbLunar, View v10) {
                        if (isBirth) {
                            if (cbLunar.isChecked()) {
                                birthLunar = 1;
                            } else {
                                birthLunar = 0;
                            }
                        } else {
                            if (cbLunar.isChecked()) {
                                deathLunar = 1;
                            } else {
                                deathLunar = 0;
                            }
                        }
                        lunarDatePicker.returnData();
                        lunarDatePicker.dismiss();
                    }

                    private void onCancelClick(View v12) {
                        lunarDatePicker.dismiss();
                    }

                    // Flips the picker's own lunar mode rather than setting it from isChecked, so
                    // the two stay in step only because every checkbox change toggles exactly
                    // once.
                    private void onTimeCheckChanged(View v, CompoundButton buttonView, boolean isChecked) {
                        lunarDatePicker.setLunarCalendar(!lunarDatePicker.isLunarCalendar());
                        // Checked gives a year weight of 0.8 with the other columns at 1.
                        // Unchecked gives a year weight of 1 with the other columns at 1.1.
                        setWeights(v, isChecked ? 0.8f : 1f, !isChecked ? 1.1f : 1f);
                    }

                    // Assumes the timepicker container is a LinearLayout whose first child is the
                    // year column; every later child receives restWeight.
                    private void setWeights(View v, float yearWeight, float restWeight) {
                        ViewGroup timepicker = (ViewGroup) v.findViewById(R.id.timepicker);
                        View year = timepicker.getChildAt(0);
                        LinearLayout.LayoutParams year_params = (LinearLayout.LayoutParams) year.getLayoutParams();
                        year_params.weight = yearWeight;
                        year.setLayoutParams(year_params);
                        for (int i = 1; i < timepicker.getChildCount(); i++) {
                            View child = timepicker.getChildAt(i);
                            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) child.getLayoutParams();
                            param.weight = restWeight;
                            child.setLayoutParams(param);
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false).setDividerColor(Color.RED).build();
        // The type array shows year, month and day and hides the time columns, so only a date is
        // picked.
        lunarDatePicker.show();
    }

    /**
     * Reads province.json from assets and parses it with parseCityJson. It then builds, for each
     * province, one city-name list and one list of area lists, keeping indexes aligned with
     * provinceList. It appends to cityNames and areaNames, so it relies on running once; initView
     * starts it once on a worker thread.
     */
    private void loadCityData() {
        AssetReader assetReader = new AssetReader();
        String json;
        json = assetReader.readAsset(FamilyUserAddAndEditActivity.this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseCityJson(json);
        provinceList = jsonBean;
        // An empty or unparsable file yields an empty list, leaving all three structures empty,
        // and onCitySelected then yields empty strings.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            cityNames.add(cityList);
            /**
             * 添加地区数据
             */
            areaNames.add(province_AreaList);
        }
    }

    /**
     * 异步查询城市
     */
    private void loadCityDataAsync() {
        // Despite the doc comment, this runs synchronously on the calling thread; the asynchrony
        // comes from the Thread started in initView.
        loadCityData();
    }

    private void onAvatarUploaded(UploadFileRespBean uploadFileRespBean) {
        if (uploadFileRespBean != null) {
            if (editMember != null) {
                editMember.setUserHead(uploadFileRespBean.url);
            } else {
                newMember.setUserHead(uploadFileRespBean.url);
            }
            Glide.with(FamilyUserAddAndEditActivity.this).load("https://" + uploadFileRespBean.url).into(binding.avatarImage);
        }
    }

    /**
     * Observer for addMemberResult. It finishes the screen and posts true on the REFRESH_MY_FAMILY
     * key so that listeners on that key reload.
     */
    private void onAddSuccess(NoneResponse o) {
        ToastUtils.showLong("\u6dfb\u52a0\u6210\u529f");
        finish();
        LiveEventBus.get("REFRESH_MY_FAMILY").post(true);
    }

    /**
     * Observer for changeSuccess. A false result leaves the screen open, so a back press in edit
     * mode that triggered saveMember does not leave the screen.
     */
    private void onUpdateResult(Boolean aBoolean) {
        if (aBoolean) {
            if (!usingOriginalInfo) {
                ToastUtil.toastShortMessage("\u4fee\u6539\u6210\u529f");
            }
            finish();
            LiveEventBus.get("REFRESH_MY_FAMILY").post(true);
        }
    }

    /**
     * After permission is granted, both storage permissions are checked again before the gallery
     * opens. The picker allows one image in single-direct-return mode, compressed and cropped to a
     * 1:1 square. Its crop path is uploaded, and the upload result arrives through the
     * uploadResult observer. A denial shows a toast.
     */
    private void openGallery4(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            // 申请成功
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isSingleDirectReturn(true)
                        .isCompress(true)
                        .isEnableCrop(true)
                        .circleDimmedLayer(false)// 圆形裁剪
                        .showCropGrid(false)// 是否显示裁剪矩形网格
                        .scaleEnabled(true)
                        .withAspectRatio(1, 1)
                        .showCropFrame(true)
                        .imageEngine(GlideImageEngine.getInstance())
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // 图片选择结果回调
                                String cutPath = result.get(0).getCutPath();
                                // Uses getCutPath because cropping is enabled; result.get(0) is
                                // the single image that maxSelectNum(1) allows.
                                viewModel.uploadFile(cutPath);
                            }

                            @Override
                            public void onCancel() {
                                // 取消
                            }
                        });
            }
        } else {
            // 申请失败
            Toast.makeText(this, "\u76f8\u518c\u9700\u8981\u6b64\u6743\u9650", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * In edit mode, leaving saves first, and the screen closes only if onUpdateResult receives
     * true. In add mode it closes without saving.
     */
    @Override
    protected void onNavigationBack() {
        super.onNavigationBack();
        if (editMember != null) {
            //做修改
            saveMember();
        } else {
            finish();
        }
    }

    /**
     * Base-class hook for the storage step; the avatar click goes through checkStoragePermission
     * and ends in requestStoragePermission.
     */
    @Override
    public void handleStoragePermission() {
        super.handleStoragePermission();
        requestStoragePermission();
    }

    /**
     * Returns true in every case, opting in to the onNavigationBack override above.
     */
    @Override
    protected boolean shouldHandleNavigationBack() {
        return true;
    }

    /**
     * Hides layoutTop and layoutSecond and sets textLabelTwo to the text that saveMember converts
     * through yesNoToInt into deathStatus.
     */
    private void onDeathYes(View v) {
        deathDialog.dismiss();
        hideDeathFields();
    }

    /**
     * Shows the date rows and hides the address row, writing the opposite yes/no text into
     * textLabelTwo.
     */
    private void onDeathNo(View v) {
        deathDialog.dismiss();
        showDeathFields();
    }

    /**
     * Concatenates province, city and area names with no separator. Each level falls back to an
     * empty string when its list is empty, so the address becomes whatever levels are loaded.
     */
    private void onCitySelected(int item1, int ite2, int item3, View v) {
        String pickerViewText = provinceList.size() > 0 ? provinceList.get(item1).getPickerViewText() : "";
        String s1 = cityNames.size() > 0 && cityNames.get(item1).size() > 0 ? cityNames.get(item1).get(ite2) : "";
        String city_area_name = (cityNames.size() > 0 && areaNames.get(item1).size() > 0 && areaNames.get(item1).get(ite2).size() > 0 ? areaNames.get(item1).get(ite2).get(item3) : "");
        String address = pickerViewText + s1 + city_area_name;
        binding.textLabelThree.setText(address);
    }

    /**
     * Records code 1 on the active bean and sets the label; saveMember later re-derives sex from
     * that label with genderToInt.
     */
    private void onSexMan(View v) {
        deathDialog.dismiss();
        if (editMember != null) {
            editMember.setSex(1);
        } else {
            newMember.setSex(1);
        }
        binding.textLabelFive.setText("\u7537");
    }

    private void onSexWoman(View v) {
        deathDialog.dismiss();
        if (editMember != null) {
            editMember.setSex(2);
        } else {
            newMember.setSex(2);
        }
        binding.textLabelFive.setText("\u5973");
    }

    /**
     * Puts the death date and reminder rows on screen and hides the address row. textLabelTwo
     * becomes the value that saveMember reads as the death status.
     */
    public void showDeathFields() {
        binding.textLabelTwo.setText("\u5426");

        binding.layoutThird.setVisibility(View.GONE);
        binding.layoutTop.setVisibility(View.VISIBLE);
        binding.layoutSecond.setVisibility(View.VISIBLE);
        binding.dividerView.setVisibility(View.GONE);
    }

    /**
     * Reverse of showDeathFields; initView calls it for new members, so the address row shows by
     * default.
     */
    public void hideDeathFields() {

        binding.textLabelTwo.setText("\u662f");

        binding.layoutThird.setVisibility(View.VISIBLE);
        binding.layoutTop.setVisibility(View.GONE);
        binding.layoutSecond.setVisibility(View.GONE);
        binding.dividerView.setVisibility(View.VISIBLE);
    }

    /**
     * 解析城市json
     *
     * @param result
     * @return
     */
    public ArrayList<JsonBean> parseCityJson(String result) {
        // Maps each array element to a JsonBean with Gson. Any exception, including a non-object
        // element where optJSONObject gives null, stops the loop and returns the entries parsed so
        // far.
        ArrayList<JsonBean> cityInfo = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                cityInfo.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityInfo;
    }

    /**
     * Gathers every field from the labels and edit texts, plus the stored dates, and sends them as
     * one request. In edit mode an empty name or relation falls back to the stored value. In add
     * mode either one being empty stops with a toast and sends nothing. Reminder flags are not set
     * here; onClick has already written them onto the beans.
     */
    public void saveMember() {
        // Reset on each call so that a fallback from an earlier save does not suppress the toast
        // for a later save.
        usingOriginalInfo = false;
        String name = binding.editName.getText().toString();
        String relation = binding.editRelation.getText().toString();
        String number = binding.editPhone.getText().toString();
        String hobby = binding.editAddress.getText().toString();
        String remark = binding.editRemark.getText().toString();
        String sex = binding.textLabelFive.getText().toString();
        // Appends a midnight time, so a birthDate of 1950-03-02 is sent as 1950-03-02 00:00:00; an
        // unset date is sent as an empty string.
        String btBirthDay = TextUtils.isEmpty(birthDate) ? "" : (birthDate + " 00:00:00");
        String dataDeathStatus = binding.textLabelTwo.getText().toString();
        String address = binding.textLabelThree.getText().toString();
        String deathDay = TextUtils.isEmpty(deathDate) ? "" : (deathDate + " 00:00:00");
        // Read from the marker labels, so a date shown in lunar form is flagged lunar while the
        // date string itself stays solar.
        boolean showDeathLunarStatus = binding.textLabelEight.getText().toString().contains("\u519c\u5386");
        boolean showBirthLunarStatus = binding.textLabelSeven.getText().toString().contains("\u519c\u5386");
        // Edit mode keeps the stored values instead of blocking, and marks usingOriginalInfo so
        // that onUpdateResult finishes quietly.
        if (editMember != null) {
            if (TextUtils.isEmpty(name)) {
                usingOriginalInfo = true;
                name = editMember.userName;
            }
            if (TextUtils.isEmpty(relation)) {
                usingOriginalInfo = true;
                relation = editMember.relation;
            }
        } else {
            if (TextUtils.isEmpty(name)) {
                ToastUtil.toastShortMessage("\u8bf7\u8f93\u5165\u59d3\u540d");
                return;
            }
            if (TextUtils.isEmpty(relation)) {
                ToastUtil.toastShortMessage("\u8bf7\u8f93\u5165\u5bb6\u5ead\u5173\u7cfb");
                return;
            }
        }
        // Both branches set the same fields; they differ only in the bean type and in the
        // ViewModel call, whose result reaches onUpdateResult or onAddSuccess.
        if (editMember != null) {
            editMember.setUserName(name);
            editMember.setRelation(relation);
            editMember.setSex(ChineseTextUtils.genderToInt(sex));
            editMember.setBirthDay(btBirthDay);
            editMember.setDeathStatus(ChineseTextUtils.yesNoToInt(dataDeathStatus));
            editMember.setDeathDay(deathDay);
            editMember.setAddr(address);
            editMember.setNumber(number);
            editMember.setHobby(hobby);
            editMember.setRemark(remark);
            editMember.setShowDeathLunarStatus(showDeathLunarStatus);
            editMember.setShowBirthLunarStatus(showBirthLunarStatus);
            viewModel.changeFamilyMember(editMember);
        } else {
            newMember.setUserName(name);
            newMember.setRelation(relation);
            newMember.setSex(ChineseTextUtils.genderToInt(sex));
            newMember.setBirthDay(btBirthDay);
            newMember.setDeathStatus(ChineseTextUtils.yesNoToInt(dataDeathStatus));
            newMember.setDeathDay(deathDay);
            newMember.setAddr(address);
            newMember.setNumber(number);
            newMember.setHobby(hobby);
            newMember.setRemark(remark);
            newMember.setShowDeathLunarStatus(showDeathLunarStatus);
            newMember.setShowBirthLunarStatus(showBirthLunarStatus);
            viewModel.addFamilyMember(newMember);
        }
    }

    /**
     * Dispatches every bound click. Date rows make their marker label visible before opening the
     * picker. The remind switches flip a flag only while the matching date label holds text;
     * otherwise they are forced off with a toast.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddFamilySex: {
                showSexDialog();
                break;
            }
            // Passing true makes the picker write birthDate and textLabelSeven; the death row
            // below passes false.
            case R.id.tvAddFamilyBothDay: {
                binding.textLabelSeven.setVisibility(View.VISIBLE);
                showDatePicker(true);
                break;
            }
            case R.id.tvAddFamilyIsDie: {
                showDeathDialog();
                break;
            }
            case R.id.tvAddFamilySsSj: {
                binding.textLabelEight.setVisibility(View.VISIBLE);
                showDatePicker(false);
                break;
            }
            case R.id.tvAddFamilyJzd: {
                showCityPicker();
                break;
            }
            case R.id.tvAddFamilyPersonSave: {
                saveMember();
                break;
            }
            case R.id.user_avatar: {
                checkStoragePermission();
                break;
            }
            // The birth reminder requires text in textLabelOne. Edit mode flips
            // editMember.birthDayRemind in place, while add mode keeps a local mirror and copies
            // it into newMember.
            case R.id.nightMsgRemindSwitchBtn: {
                if (editMember != null) {
                    if (!TextUtils.isEmpty(binding.textLabelOne.getText())) {
                        // Toggling assumes the switch itself has already flipped its checked state
                        // on this click, keeping flag and switch equal.
                        editMember.birthDayRemind = !editMember.birthDayRemind;
                    } else {
                        binding.switchSecond.setChecked(false);
                        ToastUtil.toastShortMessage("\u8bf7\u5148\u9009\u62e9\u751f\u65e5\u65e5\u671f");
                    }
                } else {
                    if (!TextUtils.isEmpty(binding.textLabelOne.getText())) {
                        newBirthRemind = !newBirthRemind;
                        newMember.setBirthDayRemind(newBirthRemind);
                    } else {
                        // Unchecking here keeps the switch consistent with the unchanged flag.
                        binding.switchSecond.setChecked(false);
                        ToastUtil.toastShortMessage("\u8bf7\u5148\u9009\u62e9\u751f\u65e5\u65e5\u671f");
                    }
                }
                break;
            }
            case R.id.deathRemindSwitchBtn: {
                if (editMember != null) {
                    if (!TextUtils.isEmpty(binding.textLabelSix.getText())) {
                        editMember.deathDayRemind = !editMember.deathDayRemind;
                    } else {
                        binding.switchFirst.setChecked(false);
                        ToastUtil.toastShortMessage("\u8bf7\u5148\u9009\u62e9\u901d\u4e16\u65e5\u671f");
                    }
                } else {
                    if (!TextUtils.isEmpty(binding.textLabelSix.getText())) {
                        newDeathRemind = !newDeathRemind;
                        newMember.setDeathDayRemind(newDeathRemind);
                    } else {
                        binding.switchFirst.setChecked(false);
                        ToastUtil.toastShortMessage("\u8bf7\u5148\u9009\u62e9\u901d\u4e16\u65e5\u671f");
                    }
                }
                break;
            }
        }
    }

    /**
     * The back key behaves like onNavigationBack: edit mode saves and waits for the result, while
     * add mode finishes directly.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (editMember != null) {
                //做修改
                saveMember();
            } else {
                finish();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Decides the mode and sets up form defaults. Loading the city data starts on a new thread,
     * and the three ViewModel observers are registered that finish or refresh the screen.
     */
    @Override
    public void initView() {
        super.initView();
        binding.setClick(FamilyUserAddAndEditActivity.this);
        // A null extra selects add mode; a non-null extra hides layoutFourth and fills the form
        // from it.
        editMember = (FamilyMembeChangeReqBean) getIntent().getSerializableExtra("memberEditInfo");
        if (editMember != null) {
            binding.layoutFourth.setVisibility(View.GONE);
            fillFormFromMember();
        } else {
            binding.layoutFourth.setVisibility(View.VISIBLE);
            // New members default to sex 1 and deathStatus 1, matching the label set next and the
            // yes/no text written by hideDeathFields.
            newMember = new FamilyMemberAdd();
            newMember.setDeathStatus(1);
            newMember.setSex(1);
            binding.textLabelFive.setText("\u7537");
            hideDeathFields();
            // familyId falls back to 0 when the extra is missing and is stored as a string, so 42
            // becomes "42".
            newMember.setFamilyId(getIntent().getIntExtra("familyId", 0) + "");
        }
        // Loading runs off the main thread so asset parsing does not block the UI; the city picker
        // reads the lists it produces.
        new Thread(() -> loadCityDataAsync()).start();
        permissions = new RxPermissions(this);
        // These observers, registered with this activity as lifecycle owner, are the only route by
        // which upload, add and change results reach the screen.
        viewModel.uploadResult.observe(this, uploadFileRespBean -> onAvatarUploaded(uploadFileRespBean));
        viewModel.addMemberResult.observe(FamilyUserAddAndEditActivity.this, o -> onAddSuccess(o));
        viewModel.changeSuccess.observe(FamilyUserAddAndEditActivity.this, aBoolean -> onUpdateResult(aBoolean));
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_family_user_add_and_edit;
    }

    @Override
    public int getVariableId() {
        // data binding variable id
        return 16;
    }
}
