package com.solmerel.memories.ui.main.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    /**
     * With the default 0.5, a percent of 0.5 or more picks the first branch in both c and d.
     */
    private float changePercent = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void a(int index, int totalCount) {
    }

    @Override
    public void b(int index, int totalCount) {
    }

    @Override
    public void c(int index, int totalCount, float percent, boolean leftToRight) {
        // The colour switches in one step at the threshold, with no blending; a percent equal to
        // changePercent counts as crossed.
        if (percent >= changePercent) {
            setTextColor(a_4);
        }else{
            setTextColor(b_3);
        }
    }

    @Override
    public void d(int index, int totalCount, float percent, boolean leftToRight) {
        // This swaps the colours of c, so the two methods mirror each other.
        if (percent >= changePercent) {
            setTextColor(b_3);
        }else{
            setTextColor(a_4);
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
