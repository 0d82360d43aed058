/*
 * Reminder list screen: loads calendar entries from the view model and lets the user change an
 * entry's time, toggle its alarm or delete it, then mirrors these changes into the device calendar
 * through CalendarHelper after requesting calendar permissions. editBean and selectedContent are
 * shared state: a click or toggle fills them from the chosen item, the view model edit or delete
 * call runs, and the result observers later read them to delete device events by title and, for an
 * edit with the alarm on, add a new one. The list reloads on pull-to-refresh, after each edit or
 * delete response and on a "refresh_list" bus event.
 */
package com.solmerel.memories.ui.main.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.RemindAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.CalendarAddAndEditBean;
import com.solmerel.memories.bean.CalendarListItemBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.binding.RemindBinding2;
import com.solmerel.memories.ui.main.viewmodel.CalendarViewModel;
import com.solmerel.memories.utils.CalendarHelper;
import com.solmerel.memories.utils.DateUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarActivity extends BaseActivity<RemindBinding2, CalendarViewModel> {

    private RemindAdapter calendarAdapter;

    /**
     * Backing list handed to the adapter with setNewInstance, so onCalendarListChanged refills it
     * in place; click positions index into it.
     */
    private List<CalendarListItemBean> calendarList;

    private TimePickerView timePicker;

    // 用户选中的item
    private CalendarListItemBean selectedItem;

    // 用户所选的时间
    private String selectedTime;

    /**
     * One reused bean: each click or toggle overwrites the same seven fields before an edit is
     * sent.
     */
    private CalendarAddAndEditBean editBean = new CalendarAddAndEditBean();
    private RxPermissions rxPermissions;
    private String selectedContent;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_remind;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getTitleText() {
        return "创忆提醒";
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        rxPermissions = new RxPermissions(this);

        calendarList = new ArrayList<>();
        // Ten empty items act as placeholder rows until the first loaded list replaces them.
        for (int i = 0; i < 10; i++) {
            calendarList.add(new CalendarListItemBean());
        }
        viewModel.loadCalendarList();
        calendarAdapter = new RemindAdapter();
        binding.setLayoutManager(new LinearLayoutManager(this));
        calendarAdapter.setNewInstance(calendarList);
        binding.setAdapter(calendarAdapter);
        calendarAdapter.addChildClickViewIds(R.id.btnCalendarTime, R.id.btnCalendarDel, R.id.swCalendarRemind);
        calendarAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        calendarAdapter.setRemindListener(item -> onRemindToggled(item));

        viewModel.calendarList.observe(this, list -> onCalendarListChanged(list));

        initTimePicker();

        // Load-more is off; the whole list is reloaded on refresh.
        binding.refreshLayout.setEnableLoadMore(false);

        binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RemindAddActivity.class);
            }
        });

        viewModel.deleteResult.observe(this, response -> onDeleteResponse(response));
        viewModel.editResult.observe(this, response -> onUpdateResponse(response));

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshCalendar(refreshLayout));

        LiveEventBus.get("refresh_list", Boolean.class).observe(this, b -> onRefreshEvent(b));
    }

    private void onRefreshCalendar( RefreshLayout refreshLayout) {
        viewModel.loadCalendarList();
    }

    private void initTimePicker() {
        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based and lenient, so month 1 with day 0 rolls back to 31
        // January 1940; the end date uses 3 - 1, which is March, giving 28 March 2040.
        startDate.set(1940, 1, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2040, 3 - 1, 28);

        // Built once and reused; the type flags enable only the fourth and fifth columns, hour and
        // minute, so only a time of day is picked and the callback is onTimeSelected.
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> onTimeSelected(date, v))

                .setDividerColor(Color.parseColor("#D9D9D9"))

                .setTextColorCenter(Color.parseColor("#092C4C"))

                .setDate(selectedDate)

                .setRangDate(startDate, endDate)// 起始终止年月日设定

                .setSubmitText("确定")

                .setCancelText("取消")

                .setSubCalSize(16)

                .setSubmitColor(getResources().getColor(R.color.color_092C4C))

                .setCancelColor(getResources().getColor(R.color.color_E8E8E8))

                .setContentTextSize(18)

                .setLineSpacingMultiplier(1.6f)

                .setType(new boolean[]{false, false, false, true, true, false})

                .setLabel("", "", "", "", "", "")// 取消年月日周时分秒的单位

                .setTextXOffset(0, 0, 0, 0, 0, 0)

                .isCenterLabel(false)

                .build();

    }

    /**
     * @param date 选中的日期时间
     * @param v    View
     */
    private void onTimeSelected( Date date, View v) {

        // selectedItem is always set first, because the picker is only shown from
        // onItemChildClick; the picked time is joined to the item's date part with ":00" seconds
        // and written to both alarm and calendar time.
        selectedTime = DateUtils.formatTime(date);

        editBean.setAlarmTime(DateUtils.getDatePart(selectedItem.calendarTime) + " " + selectedTime + ":00");

        editBean.setCalendarTime(DateUtils.getDatePart(selectedItem.calendarTime) + " " + selectedTime + ":00");

        viewModel.editEvent(editBean);
    }

    private void onItemChildClick( BaseQuickAdapter adapter,  View view,  int position) {

        // All item fields are copied into editBean before branching so an edit sends the unchanged
        // values along with the new time.
        selectedItem = calendarList.get(position);

        editBean.setCalendarTime(selectedItem.calendarTime);

        // The boolean alarm flag becomes 1 or 0 for the request bean.
        editBean.setAlarmStatus(selectedItem.alarmStatus ? 1 : 0);

        editBean.setContent(selectedItem.content);

        editBean.showLunarStatus = selectedItem.showLunarStatus;

        editBean.dayType = selectedItem.dayType;

        editBean.setCalendarId(selectedItem.id + "");

        editBean.setAlarmTime(selectedItem.alarmTime);

        switch (view.getId()) {
            case R.id.btnCalendarDel:
                // Content is kept so that, once the delete response arrives, device events with
                // that title can be removed.
                viewModel.deleteEvent(calendarList.get(position).id + "");
                selectedContent = calendarList.get(position).content;
                break;

            case R.id.btnCalendarTime:
                if (null != timePicker) {
                    timePicker.show();
                }
                selectedContent = calendarList.get(position).content;
                break;

        }
    }

    private void onRemindToggled( CalendarListItemBean item) {

        editBean.setCalendarTime(item.calendarTime);

        // The flag is inverted before sending: an item with its alarm off is sent with status 1.
        editBean.setAlarmStatus(!item.alarmStatus ? 1 : 0);

        editBean.setContent(item.content);

        editBean.showLunarStatus = item.showLunarStatus;

        editBean.dayType = item.dayType;

        editBean.setCalendarId(item.id + "");

        editBean.setAlarmTime(item.alarmTime);

        viewModel.editEvent(editBean);

        // Set after the edit call; onUpdateResponse reads it later when removing device events by
        // title.
        selectedContent = item.content;

    }

    /**
     * A null list is ignored; otherwise the backing list is replaced in place and the refresh
     * spinner stops.
     */
    private void onCalendarListChanged( List list) {
        if (null != list) {
            calendarList.clear();
            calendarList.addAll(list);
            calendarAdapter.notifyDataSetChanged();
            binding.refreshLayout.finishRefresh();
        }
    }

    /**
     * After a delete the list reloads and, once permission is granted, device events titled with
     * the deleted content are removed.
     */
    private void onDeleteResponse( NoneResponse response) {

        viewModel.loadCalendarList();

        requestCalendarPermission();
    }

    /**
     * After an edit the list reloads, old device events with the content as title are removed, and
     * a fresh event is added only if the alarm is on.
     */
    private void onUpdateResponse( NoneResponse response) {

        viewModel.loadCalendarList();

        // 日历同步
        requestCalendarPermission();

        if (editBean.getAlarmStatus() == 1) {
            // 闹钟提醒
            addToCalendarWithPermission(editBean);
        }
    }

    private void onRefreshEvent( Boolean b) {
        viewModel.loadCalendarList();
    }

    private void requestCalendarPermission() {

        // RxPermissions emits one Boolean for both permissions, true only if both are granted.
        rxPermissions.request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .subscribe(granted -> onCalendarPermissionResult(granted));
    }

    private void onCalendarPermissionResult( Boolean granted) {

        if (granted) {
            CalendarHelper.deleteEventsByTitle(CalendarActivity.this, selectedContent);
        } else {
            Toast.makeText(CalendarActivity.this, "日历需要此权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void addToCalendarWithPermission( CalendarAddAndEditBean editBean) {
        rxPermissions.request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .subscribe(granted -> onAlarmPermissionResult(editBean, granted));
    }

    private void onAlarmPermissionResult( CalendarAddAndEditBean editBean,  Boolean granted) {

        if (granted) {
            // The stored alarm time string is converted to milliseconds and passed with the
            // entry's content to CalendarHelper.addEvent.
            String alarmTime = editBean.getAlarmTime();
            CalendarHelper.addEvent(CalendarActivity.this, editBean.getContent(), "创忆",
                    DateUtils.toMillis(alarmTime), 0);

        } else {
            Toast.makeText(CalendarActivity.this, "日历需要此权限", Toast.LENGTH_SHORT).show();
        }
    }
}
