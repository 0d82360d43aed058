// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip 2.x), which is not served here: only the members this app calls.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.item.NormalItemView;

/** Bottom navigation bar; build its items with material(). */
public class PageNavigationView extends FrameLayout {

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    private NavigationController install(List<BaseTabItem> items) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (BaseTabItem item : items) {
            row.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        removeAllViews();
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return new NavigationController(items);
    }

    /** Items with an icon and a title, tinted with their checked colour when selected. */
    public class MaterialBuilder {
        private final List<NormalItemView> items = new ArrayList<>();
        private final int defaultColor = 0x56000000;

        MaterialBuilder() {
        }

        public MaterialBuilder addItem(int drawable, String title) {
            // Each item is a NormalItemView that shows the same drawable whether or not it is
            // selected, whereas the library's material builder makes MaterialItemView items.
            NormalItemView item = new NormalItemView(getContext());
            item.initialize(drawable, drawable, title);
            items.add(item);
            return this;
        }

        /** @return null when no item was added */
        public NavigationController build() {
            if (items.isEmpty()) {
                return null;
            }
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setTextDefaultColor(defaultColor);
                items.get(i).setTextCheckedColor(0xFF009688);
            }
            return install(new ArrayList<BaseTabItem>(items));
        }
    }
}
