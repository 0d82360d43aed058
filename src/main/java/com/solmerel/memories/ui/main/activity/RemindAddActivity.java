/*
 * Lets the user create a calendar reminder: pick a date with solar or lunar display, pick a
 * reminder time, choose a day type, toggle the alarm and save. Layout clicks go through onClick;
 * the pickers store calendarDate and alarmTime, which saveCalendarEvent validates and copies into
 * calendarBean before calling viewModel.addEvent. When addResult emits, onAddSuccess posts a list
 * refresh. If the alarm is on, it first requests calendar permission and writes a system calendar
 * event, and only then finishes.
 */
package com.solmerel.memories.ui.main.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.CalendarAddAndEditBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.binding.ActivityRemindAddBinding;
import com.solmerel.memories.ui.main.viewmodel.CalendarViewModel;
import com.solmerel.memories.utils.CalendarHelper;
import com.solmerel.memories.utils.DateUtils;
import com.solmerel.memories.utils.LunarDateUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.suke.widget.SwitchButton;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Calendar;
import java.util.Date;

/**
 * <pre>
 *     描述：  日历新建界面[消息提醒设置]
 * </pre>
 */
public class RemindAddActivity extends BaseActivity<ActivityRemindAddBinding, CalendarViewModel>
        implements View.OnClickListener {

    /**
     * Rebuilt on every showDatePicker call; the custom layout's listeners use it to return data
     * and to dismiss.
     */
    private TimePickerView datePicker;
    /**
     * 日历是否是农历(默认公历) 0:公历 1:农历
     */
    private int calendarType;
    private TimePickerView reminderTimePicker;

    /**
     * 用户授权权限
     */
    private RxPermissions rxPermissions;

    /**
     * Set by onCalendarDateSelected through DateUtils.formatDate; while it is empty, saving stops
     * with a toast.
     */
    private String calendarDate;
    /**
     * Only hour and minute wheels feed this value, and ":00" is appended as seconds when it is
     * combined with the date.
     */
    private String alarmTime;
    /**
     * Created in initView with dayType 1, then filled in by clicks, the alarm switch and
     * saveCalendarEvent; onAddSuccess and addCalendarEvent read it after the server add.
     */
    private CalendarAddAndEditBean calendarBean;


    /**
     * 申请日历权限
     */
    private void requestCalendarPermission() {
        // RxPermissions emits true only if both permissions are granted; finish runs after
        // addCalendarEvent in either case, so the screen closes whether or not the system event
        // was written.
        rxPermissions.request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .subscribe(granted -> {
                    addCalendarEvent(granted);
                    finish();
                });
    }

    /**
     * 保存日历事件
     */
    private void saveCalendarEvent() {
        String content = ((ActivityRemindAddBinding) binding).editTextF.getText().toString();

        // The checks run in order (content, then date, then time); the first empty value shows a
        // toast and returns, so addEvent never receives partial input.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showLong("请输入事件名称");
            return;
        }

        if (TextUtils.isEmpty(calendarDate)) {
            ToastUtils.showLong("请选择日期");
            return;
        }

        if (TextUtils.isEmpty(alarmTime)) {
            ToastUtils.showLong("请选择提醒时间");
            return;
        }

        calendarBean.setContent(content);
        //选择日历日期显示的是农历还是公历
        calendarBean.showLunarStatus = calendarType == 1;
        // The calendar time and the alarm time get the same string; for example, time "08:30"
        // becomes calendarDate + " 08:30:00".
        calendarBean.setCalendarTime(calendarDate + " " + alarmTime + ":00");
        calendarBean.setAlarmTime(calendarDate + " " + alarmTime + ":00");


        viewModel.addEvent(calendarBean);

    }

    /**
     * 保存系统日历
     */
    private void addCalendarEvent(Boolean aBoolean) throws Exception {
        // The system event is built from the same date and time strings as the server bean, parsed
        // with DateUtils.parseDateTime; the bean's content is the title and "创忆" the description.
        if (aBoolean) {
            String calBean = calendarDate + " " + alarmTime + ":00";
            CalendarHelper.addEvent(RemindAddActivity.this, calendarBean.getContent(),
                    "创忆", DateUtils.parseDateTime(calBean), 0);
        } else {
            Toast.makeText(RemindAddActivity.this, "日历需要此权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 闹钟开启状态改变
     */
    private void onAlarmSwitchChanged(SwitchButton view, boolean isChecked) {
        // Stores 1 when the switch is on and 0 when it is off; onAddSuccess checks for 1.
        calendarBean.setAlarmStatus(isChecked ? 1 : 0);
    }

    /**
     * 添加日历成功回调
     */
    private void onAddSuccess(NoneResponse noneResponse) {
        ToastUtils.showLong("添加成功");
        // The system calendar entry is added only after the server add succeeds and only with the
        // alarm on. With the alarm on, finish() waits for the permission outcome.
        if (calendarBean.getAlarmStatus() == 1) {
            requestCalendarPermission();
        } else {
            finish();
        }
        // The refresh is posted in both branches, after finish or after the permission request has
        // started.
        LiveEventBus.get("refresh_list").post(true);
    }

    /**
     * 选取提醒时间成功回调
     */
    private void onReminderTimeSelected(Date date, View v) {
        ((ActivityRemindAddBinding) binding).itemViewG.setRightContent(DateUtils.formatTime(date));
        //提醒时间
        alarmTime = DateUtils.formatTime(date);
    }

    /**
     * 选取到具体年月日的回调
     */
    private void onCalendarDateSelected(Date date, View v) {
        //获取完整的日期
        ((ActivityRemindAddBinding) binding).itemViewQ.setRightContent("公历 " + DateUtils.formatDate(date));
        // calendarDate always holds the solar date; lunar mode only changes the displayed label,
        // and the lunar flag is saved separately through showLunarStatus. Calendar.MONTH is
        // zero-based, hence the +1: index 4 is month 5.
        calendarDate = DateUtils.formatDate(date);

        if (calendarType == 1) {
            final Calendar c = Calendar.getInstance();
            c.setTime(date);
            String lunarCalendar = LunarDateUtils.getLunarDate(c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
            //农历
            ((ActivityRemindAddBinding) binding).itemViewQ.setRightContent("农历 " + lunarCalendar);
        }

    }

    /**
     * 更新日历类型图标
     */
    private void updateDayTypeIcons(int type) {

        // Types 1, 2 and 3 each select one of the three icons and reset the other two; any other
        // value leaves the icons unchanged.
        switch (type) {
            case 1:
                ((ActivityRemindAddBinding) binding).imageViewH.setImageResource(R.drawable.img_remind_sr_sel);
                ((ActivityRemindAddBinding) binding).imageViewJ.setImageResource(R.drawable.img_remind_jn_normal);
                ((ActivityRemindAddBinding) binding).imageViewI.setImageResource(R.drawable.img_remind_ds_normal);
                break;
            case 2:
                ((ActivityRemindAddBinding) binding).imageViewH.setImageResource(R.drawable.img_remind_sr_normal);
                ((ActivityRemindAddBinding) binding).imageViewJ.setImageResource(R.drawable.img_remind_jn_sel);
                ((ActivityRemindAddBinding) binding).imageViewI.setImageResource(R.drawable.img_remind_ds_normal);
                break;
            case 3:
                ((ActivityRemindAddBinding) binding).imageViewH.setImageResource(R.drawable.img_remind_sr_normal);
                ((ActivityRemindAddBinding) binding).imageViewJ.setImageResource(R.drawable.img_remind_jn_normal);
                ((ActivityRemindAddBinding) binding).imageViewI.setImageResource(R.drawable.img_remind_ds_sel);
                break;
            default:
                break;
        }
    }

    /**
     * 显示消息提醒时间选择器
     */
    private void showReminderTimePicker() {
        // The picker opens at the current time.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1940, 1, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 2, 28);
        // The six type flags stand for year, month, day, hour, minute and second, so only the hour
        // and minute wheels are shown.
        reminderTimePicker = new TimePickerBuilder(RemindAddActivity.this, this::onReminderTimeSelected)
                .setDividerColor(Color.parseColor("#D9D9D9"))
                .setTextColorCenter(Color.parseColor("#092C4C"))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(16)
                .setSubmitColor(getResources().getColor(R.color.color_092C4C))
                .setCancelColor(getResources().getColor(R.color.color_E8E8E8))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(1.6f)
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLabel("", "", "", "", "", "")
                .setTextXOffset(0, 0, 0, 0, 0, 0).isCenterLabel(false)
                .build();
        reminderTimePicker.show();
    }

    /**
     * 显示日期选择器
     */
    private void showDatePicker() {
        //时间选择器
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 12, 31);
        // Unlike the time picker, this one uses a custom layout whose own finish, cancel and lunar
        // controls drive it.
        datePicker = new TimePickerBuilder(RemindAddActivity.this, this::onCalendarDateSelected)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = v.findViewById(R.id.iv_cancel);
                        CheckBox checkBoxLunar = v.findViewById(R.id.cb_lunar);
                        // calendarType is set before returnData fires onCalendarDateSelected, so
                        // the callback sees the new value; cancelling leaves calendarType
                        // unchanged.
                        tvFinish.setOnClickListener(v1 -> {
                            if (checkBoxLunar.isChecked()) {
                                calendarType = 1;
                            } else {
                                calendarType = 0;
                            }

                            datePicker.returnData();
                            datePicker.dismiss();
                        });
                        ivCancel.setOnClickListener(v12 -> datePicker.dismiss());
                        checkBoxLunar.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            // Each check change flips the wheel mode from its current state and
                            // reweights the columns: lunar gives the first column 0.8 and the rest
                            // 1.0, solar gives 1.0 and 1.1.
                            datePicker.setLunarCalendar(!datePicker.isLunarCalendar());
                            if (isChecked) {
                                setChildWeights(v, 0.8f, 1.0f);
                            } else {
                                setChildWeights(v, 1.0f, 1.1f);
                            }
                        });
                    }

                    // Every child of R.id.timepicker must use LinearLayout.LayoutParams; the first
                    // child gets firstWeight and every later child gets otherWeight.
                    private void setChildWeights(View v, float firstWeight, float otherWeight) {
                        ViewGroup timePickerView = v.findViewById(R.id.timepicker);
                        View firstDatePicker = timePickerView.getChildAt(0);
                        LinearLayout.LayoutParams params =
                                (LinearLayout.LayoutParams) firstDatePicker.getLayoutParams();
                        params.weight = firstWeight;
                        firstDatePicker.setLayoutParams(params);
                        for (int i = 1, count = timePickerView.getChildCount(); i < count; i++) {
                            View otherView = timePickerView.getChildAt(i);
                            params = (LinearLayout.LayoutParams) otherView.getLayoutParams();
                            params.weight = otherWeight;
                            otherView.setLayoutParams(params);
                        }
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
        datePicker.show();
    }

    @Override
    public void onClick(View view) {
        // The three day-type rows update the icons and calendarBean.dayType; the date and time
        // rows open their pickers; the save row validates and submits.
        switch (view.getId()) {
            case R.id.tvRemindDate:
                showDatePicker();
                break;
            case R.id.itemRemindTime:
                showReminderTimePicker();
                break;
            case R.id.llCalendarBoth:
                updateDayTypeIcons(1);
                calendarBean.dayType = 1;
                break;
            case R.id.llCalendarJnr:
                updateDayTypeIcons(2);
                calendarBean.dayType = 2;
                break;
            case R.id.llCalendarDsr:
                updateDayTypeIcons(3);
                // This option highlights icon 3 but stores dayType 0, so for this option alone the
                // icon index and the stored value differ.
                calendarBean.dayType = 0;
                break;
            case R.id.tvSaveCalendar:
                //保存
                saveCalendarEvent();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        rxPermissions = new RxPermissions(this);
        calendarBean = new CalendarAddAndEditBean();
        // dayType starts at 1, the same value the first day-type option stores.
        calendarBean.dayType = 1;
        // Makes this activity the click handler the layout binds to, so its views reach onClick.
        binding.setClick(this);

        //闹钟开关改变回调
        ((ActivityRemindAddBinding) binding).switchButtonO.setOnCheckedChangeListener(this::onAlarmSwitchChanged);

        //添加事件成功回调
        ((CalendarViewModel) viewModel).addResult.observe(this, this::onAddSuccess);


    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_remind_add;
    }


    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getTitleText() {
        return "添加提醒";
    }
}
