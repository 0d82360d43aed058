/*
 * Wish-letter screen: initView fills the name from preferences and wires the send button, and
 * initData loads a random sentence and the wish count. initViewObservable reacts to both and to
 * the saved wish. Sending checks the text and the agreement box before calling loadWishByContent;
 * its answer triggers the wall refresh and the result sent back to the caller.
 */
package com.solmerel.memories.ui.wish;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.WishLetterBinding;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.wish.viewmodel.WishViewModel;
import com.solmerel.memories.utils.AppConstants;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;

/**
 * 许愿: writes a wish letter. A random sentence is offered as the text; sending saves the wish, asks
 * the home wall to reload, and returns the answer to the caller (HomeFragment, request 100) as result code 200 with the
 * WishRandomBean in the "data" extra.
 */
public class WishLetterActivity extends BaseActivity<WishLetterBinding, WishViewModel> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_wish_letter;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initView() {
        super.initView();
        binding.nameText.setText(PreferencesUtils.getString2(this, "userName"));
        binding.sendButton.setOnClickListener(v -> sendWish());
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.loadRandomWish();
        viewModel.loadWishCount();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.randomWish.observe(this, bean -> {
            // The sentence is only offered while the user has not typed anything.
            if (bean != null && !TextUtils.isEmpty(bean.content)
                    && TextUtils.isEmpty(binding.contentInput.getText())) {
                binding.contentInput.setText(bean.content);
            }
        });
        viewModel.wishCount.observe(this, count -> binding.titleText.setText("祝福：" + count));
        viewModel.wishByContent.observe(this, bean -> {
            // The home wall reloads from page 1 with the new wish when it is shown again.
            LiveDatabus.getInstance().withSticky(AppConstants.WISH_LIST_REFRESH, Integer.class).postValue(1);
            Intent intent = new Intent();
            intent.putExtra("data", bean);
            // Result code 200 and the "data" extra are what the caller reads; the screen closes
            // right after.
            setResult(200, intent);
            finish();
        });
    }

    private void sendWish() {
        // Trimmed, so text of only spaces counts as empty, and the trimmed text is what is sent.
        String text = binding.contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils2.showToast("内容不能为空");
            return;
        }
        // Checked after the text, so an empty letter shows the empty-content toast even when the
        // box is unticked.
        if (!binding.agreeCheckBox.isChecked()) {
            ToastUtils2.showToast("请先勾选同意");
            return;
        }
        viewModel.loadWishByContent(text);
    }
}
