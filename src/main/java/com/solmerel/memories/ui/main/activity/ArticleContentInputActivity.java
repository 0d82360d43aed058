/*
 * Edits text received through Intent extras and, when the toolbar's right button is tapped, either
 * posts it as a comment on an article or returns it to the caller. Whether an articleId is present
 * picks the mode: it sets the button label and the branch taken in onRightClick. A positive
 * limitWords shows a live counter and attaches a watcher that trims input past the limit. In
 * comment mode the screen closes only when the view model's commentPublished emits, and a success
 * event is then posted on the bus.
 */
package com.solmerel.memories.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.binding.ActivityArticleContentInputBinding;
import com.solmerel.memories.ui.main.viewmodel.HomeListViewModel;
import com.solmerel.memories.utils.KeyboardUtils;
import com.solmerel.memories.utils.SensitiveWordUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class ArticleContentInputActivity extends BaseActivity<ActivityArticleContentInputBinding, HomeListViewModel> {

    private String content;
    private int position;
    private int limitWords;
    private String articleId;
    private HomeArticleItemBean articleInfo;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_article_content_input;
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
    public void initData() {
        super.initData();
        // Missing extras give position 0 and limitWords 0, and a limitWords of 0 or less means no
        // limit, no counter and no watcher.
        position = getIntent().getIntExtra("position", 0);
        content = getIntent().getStringExtra("content");
        limitWords = getIntent().getIntExtra("limitWords", 0);
        articleId = getIntent().getStringExtra("articleId");
        articleInfo = (HomeArticleItemBean) getIntent().getSerializableExtra("articleInfoBean");

        if (!TextUtils.isEmpty(content)) {
            binding.contentEdit.setText(content);
            binding.contentEdit.setSelection(content.length()); //光标显示在末尾
        }

        //一进入就输入和弹出键盘
        binding.contentEdit.requestFocus();
        KeyboardUtils.showKeyboard(binding.contentEdit, this);

        if (limitWords > 0) {
            binding.countText.setVisibility(View.VISIBLE);
            binding.contentEdit.addTextChangedListener(textWatcher);
        } else {
            binding.countText.setVisibility(View.GONE);
        }
        viewModel.commentPublished.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                finish();
                // Broadcasts true on this channel so screens observing it can react to the new
                // comment.
                LiveEventBus.get("ARTICLE_COMMENT_SUC_BUS").post(true);
            }
        });
    }

    @Override
    protected String getRightText() {
        String rightText = !TextUtils.isEmpty(articleId) ? "发送" : "完成";
        return rightText;
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        KeyboardUtils.hideKeyboard(binding.contentEdit, this);
        if (!TextUtils.isEmpty(articleId)) {
            String commentStr = binding.contentEdit.getText().toString();
            // Checked before filtering, so an empty comment never reaches the view model.
            if (TextUtils.isEmpty(commentStr)) {
                ToastUtils2.showToast("评论不能为空");
                return;
            }
            //对评论内容过滤敏感词
            SensitiveWordUtils.init(this);
            if (SensitiveWordUtils.containsSensitiveWord(commentStr)) {
                // Each sensitive word is masked with '*' characters before the comment is sent.
                commentStr = SensitiveWordUtils.replaceSensitiveWord(commentStr, '*');
            }
            viewModel.addComment(articleInfo, articleId, commentStr);
        } else {
            Intent intent = new Intent();
            // position is sent back so the caller can tell which item the returned text belongs
            // to, and the text is returned even when empty.
            intent.putExtra("position", position);
            intent.putExtra("content", binding.contentEdit.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Created as a field initializer, so it already exists when initData attaches it.
     */
    TextWatcher textWatcher = new TextWatcher() {
        private CharSequence lastText;
        private int selectionStart;
        private int selectionEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Keeps the text as it stood before the edit, which the limit check in
            // afterTextChanged reads.
            lastText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.length();
            // For example, 37 characters with a limit of 200 shows "37/200".
            binding.countText.setText(length + "/" + limitWords);
            selectionStart = binding.contentEdit.getSelectionStart();
            selectionEnd = binding.contentEdit.getSelectionEnd();

            // When over the limit, the range from one character before the selection start to the
            // selection end is deleted, the text is set again, the cursor goes back to the old
            // selection start and a toast names the limit.
            if (lastText.length() > limitWords) {
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart;
                binding.contentEdit.setText(s);
                binding.contentEdit.setSelection(tempSelection);
                ToastUtils.showLong("最多输入" + limitWords + "字");
            }
        }
    };
}
