// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip 2.x), which is not served here: only the members this app calls.
package me.majiajie.pagerbottomtabstrip;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

/**
 * Controls the built tab row: a tap on an item selects it (or repeats it when already selected)
 * and tells the listeners.
 */
public class NavigationController {
    private final PageNavigationView mView;
    private final LinearLayout mItemLayout;
    private final List<BaseTabItem> mItems;
    private final List<OnTabItemSelectedListener> mListeners = new ArrayList<>();
    private final List<SimpleTabItemSelectedListener> mSimpleListeners = new ArrayList<>();
    private int mSelected = -1;

    NavigationController(PageNavigationView view, LinearLayout itemLayout, List<BaseTabItem> items) {
        mView = view;
        mItemLayout = itemLayout;
        mItems = new ArrayList<>(items);
        for (BaseTabItem item : mItems) {
            bindClick(item);
        }
        if (!mItems.isEmpty()) {
            setSelect(0, false);
        }
    }

    private void bindClick(final BaseTabItem item) {
        item.setOnClickListener(v -> {
            int index = mItems.indexOf(item);
            if (index >= 0) {
                setSelect(index);
            }
        });
    }

    public void setSelect(int index) {
        setSelect(index, true);
    }

    /** Selects the item; with listener false nobody is told. */
    public void setSelect(int index, boolean listener) {
        if (index < 0 || index >= mItems.size()) {
            return;
        }
        if (index == mSelected) {
            if (listener) {
                mItems.get(index).onRepeat();
                for (OnTabItemSelectedListener l : new ArrayList<>(mListeners)) {
                    l.onRepeat(index);
                }
            }
            return;
        }
        int old = mSelected;
        mSelected = index;
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setChecked(i == index);
        }
        if (listener) {
            for (OnTabItemSelectedListener l : new ArrayList<>(mListeners)) {
                l.onSelected(index, old);
            }
            for (SimpleTabItemSelectedListener l : new ArrayList<>(mSimpleListeners)) {
                l.onSelected(index, old);
            }
        }
    }

    public void setMessageNumber(int index, int number) {
        if (index >= 0 && index < mItems.size()) {
            mItems.get(index).setMessageNumber(number);
        }
    }

    public void setHasMessage(int index, boolean hasMessage) {
        if (index >= 0 && index < mItems.size()) {
            mItems.get(index).setHasMessage(hasMessage);
        }
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        mListeners.add(listener);
    }

    public void addSimpleTabItemSelectedListener(SimpleTabItemSelectedListener listener) {
        mSimpleListeners.add(listener);
    }

    public void setTitle(int index, String title) {
        if (index >= 0 && index < mItems.size()) {
            mItems.get(index).setTitle(title);
        }
    }

    public int getSelected() {
        return mSelected;
    }

    public int getItemCount() {
        return mItems.size();
    }

    public String getItemTitle(int index) {
        return index >= 0 && index < mItems.size() ? mItems.get(index).getTitle() : null;
    }

    /** Adds a custom item at index (appended when index is out of range). */
    public void addCustomItem(int index, BaseTabItem item) {
        if (index < 0 || index > mItems.size()) {
            index = mItems.size();
        }
        mItems.add(index, item);
        mItemLayout.addView(item, index, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        bindClick(item);
        if (mSelected >= index) {
            mSelected++;
        }
    }

    public boolean removeItem(int index) {
        if (index < 0 || index >= mItems.size()) {
            return false;
        }
        mItemLayout.removeView(mItems.remove(index));
        if (mSelected == index) {
            mSelected = -1;
            setSelect(Math.min(index, mItems.size() - 1), false);
        } else if (mSelected > index) {
            mSelected--;
        }
        return true;
    }

    /** Keeps the pager and the tabs in step, both ways. */
    public void setupWithViewPager(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelect(position, false);
            }
        });
        addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                viewPager.setCurrentItem(index, false);
            }

            @Override
            public void onRepeat(int index) {
            }
        });
        setSelect(viewPager.getCurrentItem(), false);
    }

    public void hideBottomLayout() {
        mView.setVisibility(View.GONE);
    }

    public void showBottomLayout() {
        mView.setVisibility(View.VISIBLE);
    }
}
