package com.solmerel.memories.ui.main.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    /**
     * With the default 0.5, a percent of 0.5 or more picks the first branch in both onLeave and onEnter.
     */
    private float changePercent = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
        // The colour switches in one step at the threshold, with no blending; a percent equal to
        // changePercent counts as crossed.
        if (percent >= changePercent) {
            setTextColor(mNormalColor);
        }else{
            setTextColor(mSelectedColor);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
        // This swaps the colours of onLeave, so the two methods mirror each other.
        if (percent >= changePercent) {
            setTextColor(mSelectedColor);
        }else{
            setTextColor(mNormalColor);
        }
    }

    public float getChangePercent() {
        return changePercent;
    }

    /**
     * 设置改变色彩的百分比
     */
    public void setChangePercent(float changePercent) {
        this.changePercent = changePercent;
    }
}
