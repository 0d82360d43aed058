/*
 * Steps through drawable ids received under "picList", showing one at a time as the image's
 * background. Tapping the image moves forward and closes the screen after the last one. titleText
 * acts as a back control, visible only past the first image, and contentText closes the screen at
 * once. currentIndex is the position that both step handlers change before calling
 * updatePreviousButton.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.binding.HelpPicGuideBinding;

import java.util.ArrayList;

public class HelpPicGuideActivity extends BaseActivity<HelpPicGuideBinding, BaseViewModel> {

    private ArrayList<Integer> picList;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_help_pic_guide;
    }

    int currentIndex = 0;

    @Override
    public int getVariableId() {
        return 0;
    }

    /**
     * Shows the back control only when an earlier image exists, which keeps that control from
     * taking currentIndex below 0.
     */
    private void updatePreviousButton() {
        if (currentIndex > 0) {
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        super.initView();
        picList = getIntent().getIntegerArrayListExtra("picList");
        // The list needs at least one id, because the first image is shown straight away.
        binding.guideImage.setBackground(getDrawable(picList.get(0)));
        binding.contentText.setVisibility(View.VISIBLE);
        binding.titleText.setVisibility(View.GONE);

        binding.guideImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentIndex++;
                updatePreviousButton();
                // With three images, taps move the index from 0 to 1 to 2; the third tap makes it
                // 3, which is past the end, so the screen finishes instead of loading an image.
                if (currentIndex < picList.size()) {
                    binding.guideImage.setBackground(getDrawable(picList.get(currentIndex)));
                } else {
                    finish();
                }
            }
        });
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentIndex--;
                updatePreviousButton();
                binding.guideImage.setBackground(getDrawable(picList.get(currentIndex)));
            }
        });
        binding.contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
