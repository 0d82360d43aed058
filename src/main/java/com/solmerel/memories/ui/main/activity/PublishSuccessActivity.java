/*
 * Confirmation screen shown after a publish or an edit; its behaviour depends on the "type" extra,
 * compared against the memoriesPublish and memoriesEdit enum types. Toolbar back and the confirm
 * button each branch three ways: publish, edit, or any other value, and the branches differ
 * between the two controls.
 */
package com.solmerel.memories.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.binding.PublishSuccessBinding;
import com.solmerel.memories.constans.StartActivityToArticlePiblishingTypeEnum;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tim.demo.utils.ActivityManager;

public class PublishSuccessActivity extends BaseActivity<PublishSuccessBinding, BaseViewModel> {


    /**
     * Read from "type" with default -1; any value that matches neither the publish type nor the
     * edit type takes the fallback branches.
     */
    private int publishType;
    /**
     * Read with default 0 and used only when the confirm button is pressed after a publish.
     */
    private int memorialId;

    @Override
    protected boolean shouldHandleNavigationBack() {
        return true;
    }

    @Override
    protected void onNavigationBack() {
        if (publishType == StartActivityToArticlePiblishingTypeEnum.memoriesPublish.getType()) {
           // Publish and edit both post true on "CRU_PAGE_FINISH" before finishing, so observers
           // of that key can react; every other type returns to the home screen.
           LiveEventBus.get("CRU_PAGE_FINISH").post(true);
            finish();
        } else if (publishType == StartActivityToArticlePiblishingTypeEnum.memoriesEdit.getType()) {
            LiveEventBus.get("CRU_PAGE_FINISH").post(true);
            finish();
        } else {
            //回到首页
            ActivityManager.backHome();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Publish opens MemorialHallArticleActivity for memorialId; edit posts the finish event;
        // any other type opens TabBarActivity. CLEAR_TOP removes activities above an existing
        // instance of the target in the task.
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (publishType == StartActivityToArticlePiblishingTypeEnum.memoriesPublish.getType()) {
                    //当前是纪念文章发布——进入纪念馆纪念文章页面
                    startActivity(new Intent(PublishSuccessActivity.this,
                            MemorialHallArticleActivity.class).putExtra("memorialId",
                            memorialId).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                } else if (publishType == StartActivityToArticlePiblishingTypeEnum.memoriesEdit.getType()) {
                    LiveEventBus.get("CRU_PAGE_FINISH").post(true);
                    finish();
                } else {
                    startActivity(new Intent(PublishSuccessActivity.this, TabBarActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    finish();
                }

            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        publishType = getIntent().getIntExtra("type", -1);
        memorialId = getIntent().getIntExtra("memorialId", 0);
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_publish_succes;
    }

    @Override
    public int getVariableId() {
        return 16;
    }


    @Override
    protected String getTitleText() {
        return "发布成功";
    }


}
