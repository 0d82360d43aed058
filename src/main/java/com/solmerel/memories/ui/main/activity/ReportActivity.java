/*
 * Lets the user report an item by choosing one reason, writing up to maxLength characters and
 * attaching up to three images. initView reads report_type and report_id from the intent, and
 * report_type decides which reasons loadReportReasons lists. Each picked image is uploaded through
 * the view model, and the returned URL goes both into the image grid and into submitMsg. On
 * submit, submitMsg is serialized with Gson and sent with the id, type and chosen reason id. A
 * submitResult value closes the screen.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ReportContentAdapter;
import com.solmerel.memories.adapter.ReportImageAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.ReportContentBean;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.binding.ReportBinding;
import com.solmerel.memories.message.ReportContentSubmitMsg;
import com.solmerel.memories.ui.main.viewmodel.ReportViewModel;
import com.solmerel.memories.utils.KeyboardAdjuster;
import com.solmerel.memories.widget.GlideImageEngine;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity<ReportBinding, ReportViewModel> {

    private String reportId;
    private int reportType;

    /**
     * Reason entries for the reason list; filled only by loadReportReasons.
     */
    private ArrayList<ReportContentBean> reasons = new ArrayList<>();
    private ReportImageAdapter imageAdapter;
    /**
     * Grid data: an empty string at index 0 is the add slot, and uploaded URLs follow it.
     */
    private List<String> imagePaths;
    private ReportContentAdapter reasonAdapter;
    private KeyboardAdjuster dialog;
    private int maxLength = 100;
    /**
     * Collects the text and image URLs that are sent as JSON on submit.
     */
    private ReportContentSubmitMsg submitMsg = new ReportContentSubmitMsg();

    /**
     * After every edit, shows the character count in titleText and trims input once it grows past
     * maxLength.
     */
    TextWatcher textWatcher = new TextWatcher() {
        private CharSequence beforeText;
        private int selectionEnd;
        private int selectionStart;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int len = s.length();
            // Counter reads length over limit, e.g. 37/100.
            binding.titleText.setText(len + "/" + maxLength);
            selectionStart = binding.contentInput.getSelectionStart();
            selectionEnd = binding.contentInput.getSelectionEnd();
            // beforeText is the sequence captured in beforeTextChanged. When it is longer than
            // maxLength, the text from one character before the cursor through the selection end
            // is removed and a toast states the limit.
            if (beforeText.length() > maxLength) {
                s.delete(selectionStart - 1, selectionEnd);
                // setText re-enters this watcher and overwrites the fields
                int selection = selectionStart;
                binding.contentInput.setText(s);
                binding.contentInput.setSelection(selection);
                ToastUtils.showLong("最多输入" + maxLength + "字");
            }
        }
    };

    private void initReasonList() {
        // binding.imageList holds the reason list here, and binding.tagList holds the image grid.
        reasonAdapter = new ReportContentAdapter(binding.imageList);
        binding.imageList.setLayoutManager(new LinearLayoutManager(this));
        binding.imageList.setAdapter(reasonAdapter);
        // The same reasons list goes to the adapter twice: through setContents and as its data.
        reasonAdapter.setContents(reasons);
        reasonAdapter.setNewInstance(reasons);
    }

    private void initImageList() {
        imagePaths = new ArrayList<>();
        // Seeds the add slot, so the grid opens with one empty cell.
        imagePaths.add("");
        imageAdapter = new ReportImageAdapter();
        imageAdapter.setNewInstance(imagePaths);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.tagList.setLayoutManager(layoutManager);
        binding.tagList.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                //打开相册
                String path = imagePaths.get(position);
                // Only the empty add slot opens the picker; taps on uploaded images do nothing.
                if (TextUtils.isEmpty(path)) {
                    openGalleryPicker();
                }
            }
        });
    }

    private void onSubmitClick(View v) {
        // Reason ids on this screen run from 1 to 7, so a non-positive id is treated as no choice
        // and a toast asks for a reason.
        if (reasonAdapter.getSelectedContentId() > 0) {
            // Null or empty input is sent as an empty string, so text is always set before
            // serialization.
            if (binding.contentInput.getText() != null && !TextUtils.isEmpty(binding.contentInput.getText().toString())){
                submitMsg.text = binding.contentInput.getText().toString();
            }else {
                submitMsg.text = "";
            }
            // reportType is sent as a string, and submitMsg as JSON holding its text and imageArr.
            viewModel.submitReport(reportId, String.valueOf(reportType), new Gson().toJson(submitMsg), reasonAdapter.getSelectedContentId());
        } else {
            ToastUtil.toastShortMessage("请选择举报原因");
        }
    }

    private void onSubmitSuccess(NoneResponse response) {
        ToastUtil.toastShortMessage("举报成功");
        // Any value posted to submitResult counts as success and closes the screen.
        finish();
    }

    private void onUploadResult(UploadFileRespBean respBean) {
        if (respBean != null) {
            submitMsg.imageArr.add(respBean.url);
            imagePaths.add(respBean.url);
            // Size 4 means the add slot plus three images, e.g. the slot and a, b, then c arrives.
            // Removing index 0 drops the slot and leaves a, b, c, so no cell can open the picker
            // again.
            if (imagePaths.size() == 4) {
                imagePaths.remove(0);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    private void observeSubmit() {
        viewModel.submitResult.observe(this, response -> onSubmitSuccess(response));
    }

    private void openGalleryPicker() {
        // Picks one image from the gallery, compressed and loaded through GlideImageEngine. The
        // first result's path is uploaded at once.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .isCompress(true)
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        LocalMedia media = result.get(0);
                        viewModel.uploadFile(media.getPath());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void observeUpload() {
        viewModel.uploadResult.observe(this, respBean -> onUploadResult(respBean));
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the KeyboardAdjuster that initView started.
        dialog.stop();
    }

    public void loadReportReasons() {
        // Reasons 1 and 2 always come first and 5 and 7 always last. report_type adds the middle:
        // 1 adds 3 and 4; 2, 3 and 5 add 6; 4 adds 3; any other type adds nothing. Type 1
        // therefore lists ids 1, 2, 3, 4, 5, 7.
        reasons.add(new ReportContentBean("涉黄信息", 1));
        reasons.add(new ReportContentBean("违法信息", 2));

        switch (reportType) {
            case 1:
                reasons.add(new ReportContentBean("不实信息", 3));
                reasons.add(new ReportContentBean("内容抄袭", 4));
                break;
            case 2:
            case 3:
            case 5:
                reasons.add(new ReportContentBean("人身攻击", 6));
                break;
            case 4:
                reasons.add(new ReportContentBean("不实信息", 3));
                break;
        }

        reasons.add(new ReportContentBean("垃圾营销", 5));
        reasons.add(new ReportContentBean("其他", 7));
        // Runs after the list is complete, so the adapter gets every reason at once.
        initReasonList();
    }

    @Override
    public void initView() {
        // Keeps the soft keyboard hidden on entry and pans the window instead of resizing it when
        // the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialog = new KeyboardAdjuster(this);
        dialog.start();
        binding.contentInput.addTextChangedListener(textWatcher);
        binding.titleText.setText("0/" + maxLength);
        // Must be read before loadReportReasons, which branches on it. A missing extra gives 0,
        // which lists only the four shared reasons.
        reportType = getIntent().getIntExtra("report_type", 0);
        reportId = getIntent().getStringExtra("report_id");
        initImageList();
        loadReportReasons();
        // countText acts as the submit button.
        binding.countText.setOnClickListener(v -> onSubmitClick(v));

        //事件监听
        observeUpload();
        observeSubmit();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_report;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getTitleText(){
        return "举报";
    }
}
