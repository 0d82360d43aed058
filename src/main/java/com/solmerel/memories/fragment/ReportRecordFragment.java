/*
 * Lists report records of the type given in the arguments and lets the user file an appeal on a
 * record through a dialog. initViewObservable requests the first load, then wires the adapter, the
 * refresh listeners and three LiveData observers. reportList fills the list, hasMore toggles load
 * more, and handleResult confirms a submitted appeal and reloads page 1. Each appeal tap builds a
 * new dialog and stores it in appealDialog so its confirm handler can read the typed reason.
 */
package com.solmerel.memories.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ReportListAdapter;
import com.solmerel.memories.base.BaseFragment;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.ReportListItemBean;
import com.solmerel.memories.binding.FragmentReportRecordBinding;
import com.solmerel.memories.ui.main.viewmodel.ReportViewModel;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReportRecordFragment extends BaseFragment<FragmentReportRecordBinding, ReportViewModel> {

    private int type;
    private ReportListAdapter adapter;
    /**
     * Passed to the adapter's constructor; appeal taps look up the record by position in this
     * list.
     */
    private List<ReportListItemBean> items = new ArrayList<>();
    /**
     * Holds the dialog most recently built by showAppealDialog; the confirm and cancel handlers
     * dismiss this instance.
     */
    private CustomAlertDialog appealDialog;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // getInt returns 0 when type is absent; the same value is used for every reload and is
        // given to the adapter.
        type = getArguments().getInt("type");
        viewModel.loadReports(type);
        initAdapter();
        initRefreshListeners();
        observeList();
        observeEnable();
        observeSubmitResult();
    }

    private void observeSubmitResult() {
        viewModel.handleResult.observe(this, response -> {
            onSubmitSuccess(response);
        });
    }

    private void initAdapter() {
        adapter = new ReportListAdapter(R.layout.item_report_list, items, getContext(), type);
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.setAdapter(adapter);

        // Child clicks reach the listener only for ids registered here, which is the appeal
        // button.
        adapter.addChildClickViewIds(R.id.tv_list_appeal);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (view.getId() == R.id.tv_list_appeal) {
                    showAppealDialog(items.get(position).getId());
                }
            }
        });
    }

    private void initRefreshListeners() {
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
    }

    /**
     * After an appeal is accepted, page 1 is requested again so the list shows the updated
     * records.
     */
    private void onSubmitSuccess(NoneResponse data) {
        ToastUtil.toastShortMessage("提交申诉成功");
        viewModel.page = 1;
        viewModel.loadReports(type);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        viewModel.page = 1;
        viewModel.loadReports(type);
    }

    /**
     * Requests with the view model's current page; only a refresh or a successful appeal resets it
     * to 1 here.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.loadReports(type);
    }

    /**
     * Stops both indicators first so they end even on an empty result. A non-empty result replaces
     * the adapter's data rather than appending, and a null or empty one shows the empty layout
     * with the no-data string.
     */
    private void onListLoaded(List<ReportListItemBean> data){
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        if (data != null && data.size() > 0) {
            showNormalLayout(binding.refreshLayout);
            adapter.getData().clear();
            adapter.addData(data);
            adapter.notifyDataSetChanged();
        } else {
            showEmptyLayout(binding.refreshLayout, getActivity().getResources().getString(R.string.tip_a_page_no_data), 0, false);
        }
    }

    /**
     * Driven by hasMore, so the view model decides when load more is offered.
     */
    private void onLoadMoreEnabled(Boolean enable){
        binding.refreshLayout.setEnableLoadMore(enable);
    }

    /**
     * Because setCancelable is false, only tvOk or tvCreateCancel close the dialog; reportId is
     * captured in the confirm lambda.
     */
    private void showAppealDialog(int reportId) {
        // The width is two thirds of the screen plus 200 pixels; for example, a 1080-pixel-wide
        // screen gives 720 + 200 = 920.
        appealDialog = new CustomAlertDialog.Builder(getContext())
                .useScaleAnimation()
                .setCancelable(false)
                .setWidth(ScreenUtils.getScreenWidth() * 2 / 3 +200)
                .setContentView(R.layout.dialog_change_appeal)
                .setOnClickListener(R.id.tvOk, view -> { onAppealConfirm(reportId, view); })
                .setOnClickListener(R.id.tvCreateCancel, view -> { onAppealCancel(view); })
                .create();
        TextView mTitle = (TextView) appealDialog.getView(R.id.mTitle);
        mTitle.setText("申诉理由");
        appealDialog.show();
    }

    /**
     * Reads the reason from etRemark at confirm time and sends it with the record id as a string.
     * The dialog closes immediately, and the toast and reload come later from handleResult.
     */
    private void onAppealConfirm(int id, View view){
        EditText etRemark = (EditText) appealDialog.getView(R.id.etRemark);
        String remark = etRemark.getText().toString();
        viewModel.handleReport(remark, String.valueOf(id));
        appealDialog.dismiss();
    }

    private void onAppealCancel(View view){
        appealDialog.dismiss();
    }

    private void observeList(){
        viewModel.reportList.observe(this, data -> { onListLoaded(data); });
    }

    private void observeEnable(){
        viewModel.hasMore.observe(this, aBoolean -> { onLoadMoreEnabled(aBoolean); });
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return R.layout.fragment_report_record;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
