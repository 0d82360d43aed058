// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView:4.1.9), which is not served here: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date/time picker. With a custom layout, the wheels are the views with ids year, month, day,
 * hour, min and second, or else the WheelView children of the view with id timepicker, in that
 * order; missing wheels are added to that view (a horizontal LinearLayout).
 */
public class TimePickerView extends BasePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private WheelTime wheelTime;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context, pickerOptions);
        initView();
    }

    private void initView() {
        initViews();
        ViewGroup timePicker;
        if (mPickerOptions.layoutRes == 0) {
            contentContainer.addView(createTitleBar(v -> {
                returnData();
                dismiss();
            }));
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            contentContainer.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            timePicker = row;
        } else {
            View custom = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer);
            if (mPickerOptions.customListener != null) {
                mPickerOptions.customListener.customLayout(custom);
            }
            View found = idNamed("timepicker") == 0 ? null : custom.findViewById(idNamed("timepicker"));
            // Without a timepicker ViewGroup, the wheels are looked up in and added to
            // contentContainer instead. The library requires a timepicker view in a custom layout.
            timePicker = found instanceof ViewGroup ? (ViewGroup) found : contentContainer;
        }
        wheelTime = new WheelTime(findWheels(timePicker), mPickerOptions);
        wheelTime.setRangDate(mPickerOptions.startDate, mPickerOptions.endDate);
        wheelTime.setLunarMode(mPickerOptions.isLunarCalendar);
        setDate(mPickerOptions.date);
    }

    /**
     * Wheels that are not found are created and appended to timePicker here. The library only
     * looks the six wheels up by id in the layout and creates none.
     */
    private WheelView[] findWheels(ViewGroup timePicker) {
        WheelView[] wheels = new WheelView[6];
        for (int i = 0; i < 6; i++) {
            int id = idNamed(WHEEL_IDS[i]);
            View v = id == 0 ? null : timePicker.findViewById(id);
            if (v instanceof WheelView) {
                wheels[i] = (WheelView) v;
            }
        }
        List<WheelView> children = new ArrayList<>();
        for (int i = 0; i < timePicker.getChildCount(); i++) {
            if (timePicker.getChildAt(i) instanceof WheelView) {
                children.add((WheelView) timePicker.getChildAt(i));
            }
        }
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                if (!children.isEmpty() && children.size() == 6) {
                    wheels[i] = children.get(i);
                } else {
                    wheels[i] = new WheelView(context);
                    timePicker.addView(wheels[i], new LinearLayout.LayoutParams(0,
                            ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
            }
        }
        return wheels;
    }

    /** Shows the given date; null means now. */
    public void setDate(Calendar date) {
        wheelTime.setPicker(date == null ? Calendar.getInstance() : date);
    }

    /** Sends the chosen date to the OnTimeSelectListener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(wheelTime.getCalendar().getTime(), clickView);
        }
    }

    /** Switches the year, month and day wheels between solar and lunar dates. */
    public void setLunarCalendar(boolean lunar) {
        wheelTime.setLunarMode(lunar);
        mPickerOptions.isLunarCalendar = lunar;
    }

    public boolean isLunarCalendar() {
        return wheelTime.isLunarMode();
    }
}
