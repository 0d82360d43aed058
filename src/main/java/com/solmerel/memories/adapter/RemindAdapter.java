/*
 * Lists calendar reminders with the family member name and day type, the note, a solar or lunar
 * date with time, and an on/off switch. Taps on a switch are passed with their item to an optional
 * OnRemindSwitchListener set through setRemindListener.
 */
package com.solmerel.memories.adapter;

import android.view.View;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.CalendarListItemBean;
import com.solmerel.memories.utils.DateUtils;

public class RemindAdapter extends BaseQuickAdapter<CalendarListItemBean, BaseViewHolder> {

    /**
     * Label for the row being bound: dayType 0 gives 普通, 1 gives 生日, 2 gives 忌日.
     */
    String dayTypeText;
    private OnRemindSwitchListener remindListener;

    public RemindAdapter() {
        super(R.layout.activity_remind_item, null);
    }

    /**
     * Does nothing until a listener is set; the view is received but only the item is forwarded.
     */
    private void dispatchRemindClick(CalendarListItemBean item, View view) {
        if (remindListener != null) {
            remindListener.onRemindSwitch(item);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CalendarListItemBean item) {
        switch (item.dayType) {
            case 0:
                dayTypeText = "普通";
                break;
            case 1:
                dayTypeText = "生日";
                break;
            case 2:
                dayTypeText = "忌日";
                break;
        }
        holder.setText(R.id.tvFamilyMemberName, item.targetUserName + "    " + dayTypeText);      //家属名
        holder.setText(R.id.tvLeftText2, "" + item.content);               //备注

        // Only the formatDate string goes through the lunar conversion; the formatTime string is
        // appended unchanged in both branches.
        String gongli = DateUtils.formatDate(item.alarmTime);
        String nongli = DateUtils.formatTime(item.alarmTime);

        if (item.showLunarStatus) {
            // 显示农历
            holder.setText(R.id.tvLeftText3, DateUtils.toLunarDate(gongli) + " " + nongli);
        } else {
            // 显示公历
            holder.setText(R.id.tvLeftText3, gongli + " " + nongli);
        }
        // 提醒状态
        Switch swCalendarRemind = holder.getView(R.id.swCalendarRemind);
        swCalendarRemind.setChecked(item.alarmStatus);
        // A click listener, unlike a checked-change listener, is not fired by the setChecked call
        // above, so binding never dispatches; setting it on each bind makes a recycled switch
        // report its current item.
        swCalendarRemind.setOnClickListener(view -> dispatchRemindClick(item, view));

    }

    public void setRemindListener(OnRemindSwitchListener remindListener) {
        this.remindListener = remindListener;
    }

    /**
     * Receives the item whose switch was tapped.
     */
    public interface OnRemindSwitchListener {
        void onRemindSwitch(CalendarListItemBean item);
    }
}
