/*
 * Builds a form describing a deceased person, with an avatar, a name field that keeps only Chinese
 * characters, sex buttons and a sex-choice dialog, birth and death date labels that open a picker
 * with a lunar toggle, the deathJjEdit text field and a reminder switch. Callers fill the form
 * through chained setters and read it back through getters, while user actions update the same
 * state: userSex, remindStatus, birthDayTime, deathDayTime and the two lunar flags. Each click on
 * a date label builds a new picker. Its finish button first records the lunar flag and then hands
 * the date to onDateSelected. That method rejects future dates and any death date earlier than the
 * birth date before it stores the value. Stored dates are always the DateUtils-formatted Gregorian
 * string, while the labels show either a lunar or a Gregorian rendering.
 */
package com.solmerel.memories.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.solmerel.memories.R;
import com.solmerel.memories.utils.LunarDateUtils;
import com.solmerel.memories.utils.DateUtils;
import com.solmerel.memories.utils.KeyboardUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.suke.widget.SwitchButton;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class CustomCreateHallItemView extends RelativeLayout {
    /**
     * Blue tint marks the selected button and grey the other; onManClick, onWomanClick and
     * setUserSex keep this in step with userSex.
     */
    private final MaterialButton manButton;
    private final MaterialButton womanButton;
    private View rootView;
    private EditText nameEdit;
    private CustomOvalImageView userOvalAvatar;
    private TextView sexTextView;
    private TextView birthTimeView;
    private TextView deathTimeView;
    private EditText deathJjEdit;
    private SwitchButton remindSwitch;
    /**
     * A new dialog is built on every showSexDialog call, and the selection handlers dismiss
     * whichever one is stored here.
     */
    private CustomAlertDialog sexDialog;
    /**
     * The picker is rebuilt on each date click, and the custom-layout callbacks reach it through
     * this field, so they always act on the latest picker.
     */
    private TimePickerView datePicker;
    //是否开启死亡信息提醒
    private int remindStatus = 1;

    //出生日期的状态是农历还是公历
    private String birthDayTime;
    /**
     * 1 means the date was picked in lunar mode and 0 Gregorian. It is written when the picker's
     * finish button is pressed or by the setter, and it only changes the label, because
     * birthDayTime is always the Gregorian string.
     */
    private int birthLunarStatus = 0;

    //死亡日期的状态是农历还是公历
    private String deathDayTime;
    private int deathLunarStatus = 0;

    /**
     * When true, a death date that passes validation also checks the reminder switch. Only
     * setRemindOnDeath sets it.
     */
    private boolean remindOnDeath;

    /**
     * 1 is man and 2 is woman, with man as the default. It also picks the avatar placeholder in
     * setUserAvatarUrl.
     */
    private int userSex = 1;
    private Context context;

    public CustomCreateHallItemView(Context context) {
        this(context, null);
    }

    public CustomCreateHallItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCreateHallItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Inflating with this as the root attaches the layout's children to this view, so the
        // later lookups search those children.
        rootView = RelativeLayout.inflate(context, R.layout.activity_create_and_edit_hall_item_view, this);

        userOvalAvatar = rootView.findViewById(R.id.userOvalAvatar);
        //user sex
        sexTextView = rootView.findViewById(R.id.tvDeathUserSex);
        birthTimeView = rootView.findViewById(R.id.tvBirthTime);
        deathTimeView = rootView.findViewById(R.id.tvDeathTime);
        nameEdit = rootView.findViewById(R.id.etDeathUserName);
        deathJjEdit = rootView.findViewById(R.id.etDeathUserJj);
        remindSwitch = rootView.findViewById(R.id.rightRemindSwitchBtn);

        manButton = rootView.findViewById(R.id.sexMan);
        womanButton = rootView.findViewById(R.id.sexWoman);
        // When the name field loses focus, the soft keyboard is hidden.
        nameEdit.setOnFocusChangeListener((v, hasFocus) -> onNameFocusChanged(v, hasFocus));

        birthTimeView.setOnClickListener(v -> onBirthClick(v));
        deathTimeView.setOnClickListener(v -> onDeathClick(v));
        sexTextView.setOnClickListener(v -> onSexClick(v));
        remindSwitch.setOnCheckedChangeListener((view, isChecked) -> onRemindChanged(view, isChecked));
        manButton.setOnClickListener(v -> onManClick(v));
        womanButton.setOnClickListener(v -> onWomanClick(v));

        //设置EditText只能输入汉字
        nameEdit.addTextChangedListener(new TextWatcher() {
            // Holds the filtered form of the latest text.
            String destDat;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String source = nameEdit.getText().toString();
                destDat = filterChineseOnly(source.toString());
                // The text is written back only when filtering changed it. setText fires this
                // watcher again, but on that pass the text is already filtered, so nothing more is
                // written and the loop ends. The caret is then moved to the end.
                if(!source.equals(destDat)) {
                    nameEdit.setText(destDat);
                    nameEdit.setSelection(destDat.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void onNameFocusChanged(View v, boolean hasFocus) {
        if(!hasFocus) {
            KeyboardUtils.hideSoftInputFrom(nameEdit, context);
        }
    }

    private void onBirthClick(View v) {
        showDatePicker(true);
    }

    private void onDeathClick(View v) {
        showDatePicker(false);
    }

    private void onSexClick(View v) {
        showSexDialog();
    }

    private void onRemindChanged(SwitchButton button, boolean isChecked) {
        if(isChecked) {
            // Mirrors the switch as 1 for on and 0 for off, which is what getRemindStatus reports.
            remindStatus = 1;
        } else {
            remindStatus = 0;
        }
    }

    private void onManClick(View v) {
        userSex = 1;
        manButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.text_blue)));
        womanButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gry_dadada)));
    }

    private void onWomanClick(View v) {
        userSex = 2;
        womanButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.text_blue)));
        manButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gry_dadada)));
    }

    private void showSexDialog() {
        int screenWidth = ScreenUtils.getScreenWidth();

        // The dialog cannot be cancelled, so it closes only through one of the two options. Width
        // example: a 1080 px screen gives 1080 * 2 / 3 + 200 = 920 px.
        sexDialog = new CustomAlertDialog.Builder(context)
                .useScaleAnimation()
                .setCancelable(false)
                .setWidth(screenWidth * 2 / 3 + 200)
                .setContentView(R.layout.dialog_select_sex)
                .setOnClickListener(R.id.tvSexMan, this::onManSelected)
                .setOnClickListener(R.id.tvSexWoman, this::onWomanSelected)
                .create();
        sexDialog.show();
    }

    /**
     * Sets the label and userSex, and tints the man and woman buttons to match.
     */
    private void onManSelected(View v) {
        sexDialog.dismiss();
        sexTextView.setText("男");
        onManClick(v);
    }

    private void onWomanSelected(View v) {
        sexDialog.dismiss();
        sexTextView.setText("女");
        onWomanClick(v);
    }

    private void showDatePicker(boolean isBirth) {
        // The cast requires the view's context to be an Activity. The keyboard is hidden so it
        // does not cover the picker, which opens on today's date.
        KeyboardUtils.hideSoftInput((Activity)context);
        Calendar c = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 12, 31);

        // isBirth is captured in the listener, so one handler serves both labels and knows which
        // date it received.
        datePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, (Date date, View v) -> onDateSelected(isBirth, date ,v))
                .setDate(c)
                .setRangDate(startDate, endDate) //可选时间的
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        CheckBox checkBox = v.findViewById(R.id.cb_lunar);
                        tvFinish.setOnClickListener(v1 -> {
                            onLunarChecked(isBirth, checkBox, v1);
                        });
                        ivCancel.setOnClickListener(v2 -> {
                            onCancelClick(v2);
                        });
                        checkBox.setOnCheckedChangeListener((view, isChecked) -> {
                            onLunarCheckedChanged(v, view, isChecked);
                        });
                    }
                    // The lunar flag must be stored before returnData(), because returnData
                    // delivers the date to onDateSelected, which reads the flag to choose between
                    // the lunar and Gregorian label.
                    private void onLunarChecked(boolean isBirth, CheckBox checkBox, View v1) {
                        if(isBirth) {
                            if(checkBox.isChecked()) {
                                birthLunarStatus = 1;
                            } else {
                                birthLunarStatus = 0;
                            }
                        } else {
                            if(checkBox.isChecked()) {
                                deathLunarStatus = 1;
                            } else {
                                deathLunarStatus = 0;
                            }
                        }
                        datePicker.returnData();
                        datePicker.dismiss();
                    }
                    private void onCancelClick(View v2) {
                        datePicker.dismiss();
                    }
                    private void onLunarCheckedChanged(View v, CompoundButton view, boolean isChecked) {
                        // The picker's own lunar mode is flipped rather than set from isChecked,
                        // so it relies on the box and the picker starting in step.
                        datePicker.setLunarCalendar(!datePicker.isLunarCalendar());
                        // Checked gives the first column weight 0.8 and the others 1. Unchecked
                        // gives the first column 1 and the others 1.1.
                        setWeights(v, isChecked ? 0.8f : 1, !isChecked ? 1.1f : 1);
                    }
                    private void setWeights(View view, float f1, float f2) {
                        // Each child of the timepicker container is assumed to carry LinearLayout
                        // parameters, because of the casts.
                        ViewGroup timePicker = (ViewGroup) view.findViewById(R.id.timepicker);
                        View v = timePicker.getChildAt(0);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
                        layoutParams.weight = f1;
                        v.setLayoutParams(layoutParams);
                        for (int i = 1; i < timePicker.getChildCount(); i++) {
                            v = timePicker.getChildAt(i);
                            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) v.getLayoutParams();
                            layoutParams2.weight = f2;
                            v.setLayoutParams(layoutParams2);
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
        datePicker.show();
    }

    public static String filterChineseOnly(String inputText) throws PatternSyntaxException {
        // Every character outside U+4E00 to U+9FA5 is removed. For example, "王a 五1" becomes "王五".
        String text = "[^\u4e00-\u9fa5]";
        Pattern pattern = Pattern.compile(text);
        Matcher matcher = pattern.matcher(inputText);
        return matcher.replaceAll("").trim();
    }

    private void onDateSelected(boolean isBirth, Date date, View v) { //选中事件回调
        long currentTime = System.currentTimeMillis();
        // The picked date is formatted and parsed back, so it is compared in the same form as the
        // stored dates.
        long dateSelectedTime = DateUtils.parseToMillis(DateUtils.formatDate(date));
        //不允许选择将来的日期
        if(dateSelectedTime > currentTime) {
            ToastUtils2.showToast("不能选择将来日期");
            return;
        }

        if(isBirth) {
            birthDayTime = DateUtils.formatDate(date);
            // Calendar months start at 0, hence the + 1; March is 2 and becomes 3. solarToLunar
            // returns the lunar year, month and day in that order.
            if(birthLunarStatus == 1) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int[] lunarTim = com.bigkoo.pickerview.utils.LunarCalendar.solarToLunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                int lunarYear = lunarTim[0];
                int lunarMonth = lunarTim[1];
                int lunarDay = lunarTim[2];
                String lunarTime = lunarYear + "年" + LunarDateUtils.formatLunarMonth(lunarMonth) + "月" + LunarDateUtils.formatLunarDay(lunarDay);

                birthTimeView.setText("农历 " + lunarTime);
            } else {
                birthTimeView.setText("公历 " + birthDayTime);
            }
            // The birth label is set before this check. On a conflict, both the label and
            // birthDayTime are cleared, so no birth date remains.
            if(!TextUtils.isEmpty(deathDayTime)) {
                long birthTime = DateUtils.parseToMillis(birthDayTime);
                long deathTime = DateUtils.parseToMillis(deathDayTime);
                if(deathTime < birthTime) {
                    ToastUtils2.showToast("出生日期不能大于逝世日期");
                    birthTimeView.setText("");
                    birthDayTime = "";
                    return;
                }
            }
        } else {
            deathDayTime = DateUtils.formatDate(date);
            // The death date is checked before any label is set, so a rejected death date never
            // shows and is stored as "".
            if(!TextUtils.isEmpty(birthDayTime)) {
                long birthTime = DateUtils.parseToMillis(birthDayTime);
                long deathTime = DateUtils.parseToMillis(deathDayTime);
                if(deathTime < birthTime) {
                    ToastUtils2.showToast("逝世日期不能小于出生日期");
                    deathTimeView.setText("");
                    deathDayTime = "";
                    return;
                }
            }

            if(deathLunarStatus == 1) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int[] lunarTim = com.bigkoo.pickerview.utils.LunarCalendar.solarToLunar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                int lunarYear = lunarTim[0];
                int lunarMonth = lunarTim[1];
                int lunarDay = lunarTim[2];
                String lunarTime = lunarYear + "年" + LunarDateUtils.formatLunarMonth(lunarMonth) + "月" + LunarDateUtils.formatLunarDay(lunarDay);

                deathTimeView.setText("农历 " + lunarTime);
            } else {
                deathTimeView.setText("公历 " + deathDayTime);
            }
            if(remindOnDeath) {
                remindSwitch.setChecked(true);
            }
        }
    }

    public CustomCreateHallItemView setDeathDate(boolean isLunar, String date) {
        // A lunar date is expected as numeric year-month-day parts. For example, "1950-8-15" gives
        // formatLunarDate(1950, 8, 15). A non-numeric part throws NumberFormatException, and fewer
        // than three parts throws ArrayIndexOutOfBoundsException.
        if(!TextUtils.isEmpty(date)) {
            if(isLunar) {
                String[] parts = date.split("-");
                int year = Integer.parseInt(parts[0]);
                int month = Integer.parseInt(parts[1]);
                int day = Integer.parseInt(parts[2]);
                deathTimeView.setText("农历 " + LunarDateUtils.formatLunarDate(year, month, day));
            } else {
                deathTimeView.setText("公历 " + date);
            }
        }
        // The value is stored even when empty or null, so getDeathDayTime returns it exactly as
        // given. The picker's later checks then treat an empty value as no date.
        deathDayTime = date;
        return this;
    }

    public CustomCreateHallItemView setDeathUserJj(String jj) {
        deathJjEdit.setText(jj);
        return this;
    }

    public CustomCreateHallItemView setRemindOnDeath(boolean remind) {
        remindOnDeath = remind;
        return this;
    }

    /**
     * 1为男，2为女
     */
    public CustomCreateHallItemView setUserSex(int sex) {
        userSex = sex;
        // Any value other than 1 tints the woman button.
        if(sex == 1) {
            manButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.text_blue)));
            womanButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gry_dadada)));
        } else {
            womanButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.text_blue)));
            manButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.gry_dadada)));
        }
        return this;
    }

    public CustomCreateHallItemView setBirthDate(boolean isLunar, String date) {
        if(!TextUtils.isEmpty(date)) {
            if(isLunar) {
                String[] parts = date.split("-");
                int year = Integer.parseInt(parts[0]);
                int month = Integer.parseInt(parts[1]);
                int day = Integer.parseInt(parts[2]);
                birthTimeView.setText("农历 " + LunarDateUtils.formatLunarDate(year, month, day));
            } else {
                birthTimeView.setText("公历 " + date);
            }
        }
        birthDayTime = date;
        return this;
    }


    public CustomCreateHallItemView setName(String name) {
        nameEdit.setText(name);
        return this;
    }

    public int getRemindStatus() {
        return remindStatus;
    }

    public String getBirthDayTime() {
        return birthDayTime;
    }

    public int getBirthLunarStatus() {
        return birthLunarStatus;
    }

    public String getDeathDayTime() {
        return deathDayTime;
    }

    public int getDeathLunarStatus() {
        return deathLunarStatus;
    }

    public String getDeathUserJj() {
        return deathJjEdit.getText().toString();
    }

    public String getName() {
        String name = nameEdit.getText().toString();
        // The toast appears on every call that finds the field empty.
        if(TextUtils.isEmpty(name)) {
            ToastUtils2.showToast("请输入逝者姓名");
            name = "";
        }
        return name;
    }

    public CustomOvalImageView getUserOvalAvatar() {
        return userOvalAvatar;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setBirthLunarStatus(int birthLunarStatus) {
        this.birthLunarStatus = birthLunarStatus;
    }

    public void setDeathLunarStatus(int deathLunarStatus) {
        this.deathLunarStatus = deathLunarStatus;
    }

    public void setUserAvatarUrl(String url) {
        if(userSex == 1) {
            Glide.with(context).load("https://" +url).placeholder(R.mipmap.img_avatar_default_man).into(userOvalAvatar);
        } else {
            Glide.with(context).load("https://" +url).placeholder(R.mipmap.img_avatar_default_woman).into(userOvalAvatar);
        }
    }

    /**
     * Unlike the switch listener, this sets remindStatus directly as well as the switch state.
     */
    public CustomCreateHallItemView setRemindStatus(boolean open) {
        if(open) {
            remindSwitch.setChecked(true);
            remindStatus = 1;
        } else {
            remindSwitch.setChecked(false);
            remindStatus = 0;
        }
        return this;
    }
}
