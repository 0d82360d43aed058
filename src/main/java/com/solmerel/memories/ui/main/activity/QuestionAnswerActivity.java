/*
 * Static FAQ screen: it only supplies a layout, the title "常见问题" and variable id 0 to the base
 * activity, and adds no behaviour of its own.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.base.BaseViewModel;
import com.solmerel.memories.binding.ActivityQuestionAnswerBinding;

public class QuestionAnswerActivity extends BaseActivity<ActivityQuestionAnswerBinding, BaseViewModel> {


    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_question_answer;
    }

    @Override
    public int getVariableId() {
        return 0;
    }


    @Override
    protected String getTitleText() {
        return "常见问题";
    }
}
