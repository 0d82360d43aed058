/*
 * Lets the user pick a weather label from a wheel of eight fixed options in a bottom dialog, and
 * broadcasts the pick when OK is tapped. The wheel listener updates selectWeather each time the
 * wheel stops. onOkClicked posts it to LiveEventBus under "SELECT_WEATHER", while cancel posts
 * nothing.
 */
package com.solmerel.memories.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.solmerel.memories.R;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

public class WeatherDialog {

    private CustomAlertDialog dialog;
    private Context context;
    private String selectWeather;
    private List<String> weathers = new ArrayList<>();

    public WeatherDialog(Context context) {
        this.context = context;
        addWeathers();
        // Defaults to the first option, so tapping OK without scrolling still posts a value.
        selectWeather = weathers.get(0);
    }

    private void onOkClicked(View view) {
        // Subscribers to "SELECT_WEATHER" receive the label string, e.g. the fourth option when
        // the wheel rests on index 3.
        LiveEventBus.get("SELECT_WEATHER").post(selectWeather);
        dialog.dismiss();
    }

    private void onCancelClicked(View view) {
        dialog.dismiss();
    }

    private void addWeathers(){
        weathers.add("雨天");
        weathers.add("雨夹雪");
        weathers.add("阴天");
        weathers.add("雪天");
        weathers.add("雾霾");
        weathers.add("晴天");
        weathers.add("雷阵雨");
        weathers.add("多云");
    }

    public void show(){
        selectWeather = weathers.get(0);
        dialog = new CustomAlertDialog.Builder(context)
                .useScaleAnimation()
                .setFullWidth()
                .setCancelable(false)
                .setFromBottom(true)
                .setContentView(R.layout.dialog_weather)
                .setOnClickListener(R.id.mOk,v -> onOkClicked(v))
                .setOnClickListener(R.id.mCancel, v-> onCancelClicked(v))
                .create();
        WheelView wheelView = dialog.findViewById(R.id.wheelview);
        // The wheel is not cyclic, so it stops at the first and last labels instead of wrapping
        // around.
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<>(weathers));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Reset to the first entry in show(), matching the item a reopened wheel shows.
                selectWeather = weathers.get(index);
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    public void dismiss(){
        // This check lets dismiss() be called before show(), or after the dialog has closed.
        if (dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
