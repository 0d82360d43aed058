/*
 * Text-entry screen that either returns edited text to its caller or, when a "desireId" is passed,
 * acts as a comment-send screen. initView reads position, content, limitWords and desireId from
 * the intent, prefills the field and shows the keyboard. When limitWords is positive, textWatcher
 * shows a character count and trims input that goes past the limit. getRightText and onRightClick
 * both branch on whether desireId is empty.
 */
package com.solmerel.memories.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.InputWishCommentContentBinding;
import com.solmerel.memories.ui.main.model.WishDetailModel;
import com.solmerel.memories.utils.KeyboardUtils;
import com.solmerel.memories.utils.SensitiveWordUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;

public class InputWishCommentContentActivity extends BaseActivity<InputWishCommentContentBinding, WishDetailModel> {
    private String content;
    private int limitWords;
    private int position;
    private String desireId;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_input_wish_comment_content;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getTitleText() {
        return "编辑文字";
    }

    @Override
    protected String getRightText() {
        // A non-empty desireId labels the right button as send; otherwise it reads done.
        if (!TextUtils.isEmpty(desireId)) {
            return "发送";
        } else {
            return "完成";
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        KeyboardUtils.hideKeyboard(binding.inputText, this);
        // In comment mode the text must be non-empty, and it is checked against the sensitive-word
        // list after that list is initialised. The method then returns without setting a result or
        // finishing.
        if(!TextUtils.isEmpty(desireId)){
            String commentContent = binding.inputText.getText().toString();

            if (TextUtils.isEmpty(commentContent)) {
                ToastUtils2.showToast("评论不能为空");
                return;
            }
            SensitiveWordUtils.init(this);
            if(SensitiveWordUtils.containsSensitive(commentContent)){
                SensitiveWordUtils.replaceSensitive(commentContent, '*');
            }
            return;
        }
        // Without desireId, the caller gets the original position back with the current text under
        // RESULT_OK, so it can tell which entry the text belongs to.
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("content", binding.inputText.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initView() {
        super.initView();
        // position and limitWords both default to 0, and a limit of 0 turns off the counter and
        // the watcher.
        position = getIntent().getIntExtra("position", 0);
        content = getIntent().getStringExtra("content");
        limitWords = getIntent().getIntExtra("limitWords", 0);
        desireId = getIntent().getStringExtra("desireId");

        if (!TextUtils.isEmpty(content)) {
            binding.inputText.setText(content);
            // Places the cursor at the end of the prefilled text.
            binding.inputText.setSelection(content.length());
        }
        binding.inputText.requestFocus();
        KeyboardUtils.showKeyboard(binding.inputText, this);
        if (limitWords > 0) {
            binding.countText.setVisibility(View.VISIBLE);
            binding.inputText.addTextChangedListener(textWatcher);
        } else {
            binding.countText.setVisibility(View.GONE);
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        private int selectionEnd;
        private int selectionStart;
        private CharSequence lastText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Keeps the text seen before the edit for the length check in afterTextChanged.
            lastText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The counter shows the current length over the limit, for example 12/50.
            int currentCount = s.length();
            binding.countText.setText(currentCount + "/" + limitWords);

            selectionStart = binding.inputText.getSelectionStart();
            selectionEnd = binding.inputText.getSelectionEnd();

            // Past the limit, the character just before the cursor is deleted along with any
            // selected range. The text is then set again, the cursor goes back to its earlier
            // start, and a toast names the limit.
            if (lastText.length() > limitWords) {
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart;
                binding.inputText.setText(s);
                binding.inputText.setSelection(tempSelection);
                ToastUtils.showLong("最多输入" + limitWords + "字");
            }
        }
    };
}
