/*
 * Help-center menu that maps each topic to an ordered list of guide image resources and opens
 * HelpPicGuideActivity with the chosen list under "picList". initData fills the five lists, and
 * onClick picks a list by the clicked view's id. initView registers this activity as the click
 * listener on six layout rows. The mHelpQuestion id opens QuestionAnswerActivity instead of the
 * picture guide.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.binding.HelpCenterBinding;

import java.util.ArrayList;

public class HelpCenterActivity extends BaseActivity<HelpCenterBinding, BaseViewModel> implements View.OnClickListener {
    /**
     * Drawable ids for each topic's guide, in display order; the guide shows them one at a time,
     * starting at index 0.
     */
    private ArrayList<Integer> familyPics = new ArrayList<>();
    private ArrayList<Integer> memoryPics = new ArrayList<>();
    private ArrayList<Integer> heirloomPics = new ArrayList<>();
    private ArrayList<Integer> albumPics = new ArrayList<>();
    private ArrayList<Integer> communityPics = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        // Ten family pages are added, then seven memory, five heirloom, six album and eight
        // community pages; the order of adding is the order the guide steps through.
        familyPics.add(R.mipmap.icon_my_family_1);
        familyPics.add(R.mipmap.icon_my_family_2);
        familyPics.add(R.mipmap.icon_my_family_3);
        familyPics.add(R.mipmap.icon_my_family_4);
        familyPics.add(R.mipmap.icon_my_family_5);
        familyPics.add(R.mipmap.icon_my_family_6);
        familyPics.add(R.mipmap.icon_my_family_7);
        familyPics.add(R.mipmap.icon_my_family_8);
        familyPics.add(R.mipmap.icon_my_family_9);
        familyPics.add(R.mipmap.icon_my_family_10);

        memoryPics.add(R.mipmap.icon_memory_1);
        memoryPics.add(R.mipmap.icon_memory_2);
        memoryPics.add(R.mipmap.icon_memory_3);
        memoryPics.add(R.mipmap.icon_memory_4);
        memoryPics.add(R.mipmap.icon_memory_5);
        memoryPics.add(R.mipmap.icon_memory_6);
        memoryPics.add(R.mipmap.icon_memory_7);

        heirloomPics.add(R.mipmap.icon_heirloom_1);
        heirloomPics.add(R.mipmap.icon_heirloom_2);
        heirloomPics.add(R.mipmap.icon_heirloom_3);
        heirloomPics.add(R.mipmap.icon_heirloom_4);
        heirloomPics.add(R.mipmap.icon_heirloom_5);

        albumPics.add(R.mipmap.icon_album_1);
        albumPics.add(R.mipmap.icon_album_2);
        albumPics.add(R.mipmap.icon_album_3);
        albumPics.add(R.mipmap.icon_album_4);
        albumPics.add(R.mipmap.icon_album_5);
        albumPics.add(R.mipmap.icon_album_6);

        communityPics.add(R.mipmap.icon_community_1);
        communityPics.add(R.mipmap.icon_community_2);
        communityPics.add(R.mipmap.icon_community_3);
        communityPics.add(R.mipmap.icon_community_4);
        communityPics.add(R.mipmap.icon_community_5);
        communityPics.add(R.mipmap.icon_community_6);
        communityPics.add(R.mipmap.icon_community_7);
        communityPics.add(R.mipmap.icon_community_8);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_help_center;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        // Each topic case builds a fresh Bundle, so only one list is passed per launch; ids with
        // no case reach default and do nothing.
        switch (v.getId()) {
            case R.id.mHelpFamily:
                bundle = new Bundle();
                // The list is stored under "picList", the key HelpPicGuideActivity reads back in
                // its initView.
                bundle.putIntegerArrayList("picList", familyPics);
                startActivity(HelpPicGuideActivity.class, bundle);
                break;
            case R.id.mHelpMemory:
                bundle = new Bundle();
                bundle.putIntegerArrayList("picList", memoryPics);
                startActivity(HelpPicGuideActivity.class, bundle);
                break;
            case R.id.mHelpHeirloom:
                bundle = new Bundle();
                bundle.putIntegerArrayList("picList", heirloomPics);
                startActivity(HelpPicGuideActivity.class, bundle);
                break;
            case R.id.mHelpAlbum:
                bundle = new Bundle();
                bundle.putIntegerArrayList("picList", albumPics);
                startActivity(HelpPicGuideActivity.class, bundle);
                break;
            case R.id.mHelpCommunity:
                bundle = new Bundle();
                bundle.putIntegerArrayList("picList", communityPics);
                startActivity(HelpPicGuideActivity.class, bundle);
                break;
            case R.id.mHelpQuestion:
                startActivity(QuestionAnswerActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Sends these six rows' clicks to onClick above; a click whose view id matches no case
        // there is ignored.
        binding.feedbackLayout.setOnClickListener(this);
        binding.phoneLayout.setOnClickListener(this);
        binding.onlineLayout.setOnClickListener(this);
        binding.questionLayout.setOnClickListener(this);
        binding.contactLayout.setOnClickListener(this);
        binding.emailLayout.setOnClickListener(this);
    }

    @Override
    protected String getTitleText() {
        return "帮助中心";
    }
}
