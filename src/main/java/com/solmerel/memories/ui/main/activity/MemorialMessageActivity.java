/*
 * Shows and manages the message list of one memorial hall, identified by the "memorialId" extra.
 * initData wires three view-model LiveData streams: the message list replaces messages whole,
 * noneResultData completes a pending deletion, and thanksSentData confirms a send and triggers a
 * reload. Deletion and sending share the isDeleting flag, so a noneResultData emission only
 * removes a row after a confirmed delete.
 */
package com.solmerel.memories.ui.main.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialMessageAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.MemorialMessageItemBean;
import com.solmerel.memories.bean.MemorialMessageRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.binding.MemorialMessageBinding;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.solmerel.memories.utils.KeyboardUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.mvvmlib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class MemorialMessageActivity extends BaseActivity<MemorialMessageBinding, MemorialHallViewModel> {

    private List<MemorialMessageItemBean> messages;
    private int memorialId;
    private MemorialMessageAdapter adapter;

    /**
     * Position stored on the delete icon tap and removed from messages once the delete call
     * succeeds.
     */
    private int deletePosition;

    /**
     * Set when a delete is confirmed and cleared on success or before a send; noneResultData is
     * ignored while it is false.
     */
    private boolean isDeleting;
    private CustomAlertDialog deleteDialog;
    private boolean isSelfMemorialHall;


    private void showDeleteDialog(int position) {
        deleteDialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setContentView(R.layout.dialog_query_hint)
                .setOnClickListener(R.id.tvCancel, this::onCancelDelete)
                .setOnClickListener(R.id.tvQuery, view -> onConfirmDelete(position, view))
                .create();
        TextView textView = (TextView) deleteDialog.getView(R.id.tvDialogHintContent);
        textView.setText("确认删除该留言");
        deleteDialog.show();
    }

    private void onCancelDelete(View view) {
        deleteDialog.dismiss();
    }

    private void onConfirmDelete(int position, View view) {
        deleteDialog.dismiss();
        isDeleting = true;
        // The message id is sent as a string through reportMemorial; the row stays until
        // noneResultData arrives.
        viewModel.reportMemorial(messages.get(position).id + "");
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onMessagesLoaded(MemorialMessageRespBean respBean) {
        // There is no paging: each non-null response replaces the whole list, and null leaves it
        // unchanged.
        if (respBean != null) {
            messages.clear();
            messages.addAll(respBean.list);
            adapter.notifyDataSetChanged();
        }
    }

    private void onDeleteSuccess(NoneResponse noneResponse) {
        if (isDeleting) {
            isDeleting = false;
            // Uses the position stored at tap time, which indexes the list as it was when the
            // delete was requested.
            messages.remove(deletePosition);
            adapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onSendSuccess(Boolean success) {
        // Only a true value clears the input and reloads the full list from the view model; false
        // does nothing.
        if (success) {
            ToastUtils2.showShort("发送成功");
            binding.messageInput.setText("");
            viewModel.loadMemorialMessages(memorialId);
        }
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.ivMessageDelete) {
            deletePosition = position;
            showDeleteDialog(position);
        }
    }

    private void onSendClick(View view) {
        String hex = binding.messageInput.getText().toString();
        // Empty input only shows a toast; any non-empty text, including spaces only, is sent.
        if (TextUtils.isEmpty(hex)) {
            ToastUtils2.showShort("请输入留言内容");
            return;
        }
        // Clears a pending delete so a later noneResultData is not taken as that delete's success.
        isDeleting = false;
        KeyboardUtils.hideKeyboard(binding.messageInput, this);
        viewModel.sendGift(memorialId, hex);
    }

    @Override
    public void initData() {
        super.initData();
        memorialId = getIntent().getIntExtra("memorialId", 0);
        isSelfMemorialHall = getIntent().getBooleanExtra("isSelfMemorialHall", false);
        viewModel.memorialMessageData.observe(this, this::onMessagesLoaded);

        viewModel.noneResultData.observe(this, this::onDeleteSuccess);

        viewModel.thanksSentData.observe(this, this::onSendSuccess);

        messages = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new MemorialMessageAdapter();
        // The adapter gets the stored user id and whether this is the user's own hall before the
        // list is attached.
        adapter.setCurrentUser(PreferencesUtils.getString2(this, "userid"), isSelfMemorialHall);
        adapter.setNewInstance(messages);
        binding.setLayoutManager(layoutManager);
        binding.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.ivMessageDelete);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        // Initial load; the observers above are already registered, so the response is delivered
        // to them.
        viewModel.loadMemorialMessages(memorialId);

        binding.emptyText.setOnClickListener(this::onSendClick);

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_memorial_message;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
