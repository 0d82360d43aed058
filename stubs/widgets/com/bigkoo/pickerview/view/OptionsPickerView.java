// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView:4.1.9), which is not served here: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Up to three linked wheels: the second shows the list for the first wheel's choice, the third
 * the list for the first two choices.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    /**
     * The constructor always builds its own title bar and wheel row and never uses
     * pickerOptions.layoutRes or customListener, whereas the library inflates the builder's custom
     * layout and hands it to that listener.
     */
    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context, pickerOptions);
        initViews();
        contentContainer.addView(createTitleBar(v -> {
            returnData();
            dismiss();
        }));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            WheelView w = new WheelView(context);
            // No labels are set on the wheels here, unlike the library, which puts the builder's
            // three labels on them.
            w.setTextSize(pickerOptions.textSizeContent);
            w.setTextColorOut(pickerOptions.textColorOut);
            w.setTextColorCenter(pickerOptions.textColorCenter);
            w.setDividerColor(pickerOptions.dividerColor);
            w.setLineSpacingMultiplier(pickerOptions.lineSpacingMultiplier);
            // Every wheel is fixed as non-cyclic here, whereas the library takes each wheel's
            // cyclic setting from the builder.
            w.setCyclic(false);
            row.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = w;
        }
        wheels[0].setOnItemSelectedListener(index -> {
            refreshSecond();
            refreshThird();
        });
        wheels[1].setOnItemSelectedListener(index -> refreshThird());
        contentContainer.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels[0].setAdapter(new ArrayWheelAdapter<>(options1Items));
        wheels[0].setCurrentItem(0);
        wheels[1].setVisibility(options2Items == null ? android.view.View.GONE : android.view.View.VISIBLE);
        wheels[2].setVisibility(options3Items == null ? android.view.View.GONE : android.view.View.VISIBLE);
        refreshSecond();
        refreshThird();
    }

    private void refreshSecond() {
        int i1 = wheels[0].getCurrentItem();
        if (options2Items != null && i1 < options2Items.size()) {
            wheels[1].setAdapter(new ArrayWheelAdapter<>(options2Items.get(i1)));
            wheels[1].setCurrentItem(Math.min(wheels[1].getCurrentItem(), options2Items.get(i1).size() - 1));
        }
    }

    private void refreshThird() {
        int i1 = wheels[0].getCurrentItem();
        int i2 = wheels[1].getCurrentItem();
        if (options3Items != null && i1 < options3Items.size() && i2 < options3Items.get(i1).size()) {
            List<T> third = options3Items.get(i1).get(i2);
            wheels[2].setAdapter(new ArrayWheelAdapter<>(third));
            wheels[2].setCurrentItem(Math.min(wheels[2].getCurrentItem(), third.size() - 1));
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        refreshSecond();
        wheels[1].setCurrentItem(option2);
        refreshThird();
        wheels[2].setCurrentItem(option3);
    }

    /** Sends the chosen indexes to the OnOptionsSelectListener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                    options2Items == null ? 0 : wheels[1].getCurrentItem(),
                    options3Items == null ? 0 : wheels[2].getCurrentItem(), clickView);
        }
    }
}
