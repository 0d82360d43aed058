/*
 * Management screen for memorial halls that lists halls page by page and offers edit, delete and
 * exit-from-management actions per row, plus create and merge entries from the title bar. Creating
 * is a two-step bottom dialog flow: the first step picks type 1 or 2 by a radio button, and the
 * second chooses between opening CreateAndEditMemorialHallActivity directly or first picking
 * deceased members in MemorialHallCreateSelPersonActivity with that type. Paging uses the view
 * model's memorialId as the page counter. Delete and exit results post
 * "MEMORIAL_LIST_EDIT_REFRESH" on LiveDatabus for other observers.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialHallAdapter2;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.FamilyMemorialHallItemBean;
import com.solmerel.memories.bean.FamilyMemorialHallRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.binding.ActivityMemorialHallManagerBinding;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.dialog.ComonAskOkDialog;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 怀念馆管理
 */
public class MemorialHallManagerActivity extends BaseActivity<ActivityMemorialHallManagerBinding, MemorialHallViewModel> {

    private MemorialHallAdapter2 adapter;
    private List<FamilyMemorialHallItemBean> items;
    /**
     * Holds whichever of the create dialog or delete confirmation was shown last; both builders
     * assign it, so its dismiss handlers act on the latest one.
     */
    private CustomAlertDialog dialog;
    private CustomAlertDialog selectDialog;

    /**
     * A "memorialRefresh" bus event reloads from page 1, discarding the pages already shown.
     */
    private void onMemorialRefresh(Integer pageNo) {
        viewModel.memorialId = 1;
        viewModel.loadFamilyHallDetail();
    }

    private void onCloseCreateDialog(View view) {
        dialog.dismiss();
    }

    private void onCreateConfirm(View view) {
        dialog.dismiss();
        // The radio button is read from the dialog's view after dismiss; checked gives type 1,
        // anything else type 2.
        RadioButton doctor = (RadioButton) dialog.getView(R.id.rbCreateDrg);
        showSelectDialog(doctor.isChecked() ? 1 : 2);
    }

    private void onCloseSelectDialog(View view) {
        selectDialog.dismiss();
    }

    /**
     * Direct creation opens the editor in create mode with the type chosen in the first dialog.
     */
    private void onSelfCreateClick(int type, View view) {
        selectDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCreate", true);
        bundle.putInt("type", type);
        startActivity(CreateAndEditMemorialHallActivity.class, bundle);
    }

    /**
     * Creation from deceased family members passes the type as "createType", which the picker uses
     * as one member (1) or two (2).
     */
    private void onDeathCreateClick(int type, View view) {
        selectDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putInt("createType", type);
        startActivity(MemorialHallCreateSelPersonActivity.class, bundle);
    }

    private void showCreateDialog() {
        dialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setFullWidth()
                .setFromBottom(true)
                .setContentView(R.layout.dialog_memorial_hall_manager_create)
                .setOnClickListener(R.id.ivCloseDialog, this::onCloseCreateDialog)
                .setOnClickListener(R.id.tvCreateMemorialHall, this::onCreateConfirm)
                .create();
        dialog.show();
    }

    /**
     * The type is captured in the click lambdas, so each select dialog creates with the type
     * chosen just before it.
     */
    private void showSelectDialog(int type) {
        selectDialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setFullWidth()
                .setFromBottom(true)
                .setContentView(R.layout.dialog_memorial_hall_select_create)
                .setOnClickListener(R.id.ivCloseDialog, this::onCloseSelectDialog)
                .setOnClickListener(R.id.tvSelUserCreate, view -> onSelfCreateClick(type, view))
                .setOnClickListener(R.id.tvCreateHallAlreadyDeath, view -> onDeathCreateClick(type, view))
                .create();
        selectDialog.show();
    }

    /**
     * The position is captured when the dialog is built, so confirming deletes the row that was
     * tapped.
     */
    private void showDeleteDialog(int position) {
        dialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setContentView(R.layout.dialog_query_hint)
                .setOnClickListener(R.id.tvCancel, this::onCancelDelete)
                .setOnClickListener(R.id.tvQuery, view -> onDeleteConfirm(position, view))
                .create();
        dialog.show();
    }

    private void showExitDialog(int position) {
        // A local dialog separate from the dialog field, so showing it does not replace the dialog
        // the field's handlers dismiss.
        ComonAskOkDialog dialog = new ComonAskOkDialog(this);
        dialog.setMessage("")
                .setTitle("退出管理")
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setSingleButton(false)
                .setListener(new ComonAskOkDialog.AskOkListener() {
                    @Override
                    public void onConfirm() {
                        // The whole list and the chosen item go to the view model; this screen
                        // does not remove the row itself and only redraws when itemDeletedData
                        // emits.
                        viewModel.deleteFamilyHallItem(items, items.get(position));
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void initRefresh() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onDeleteConfirm(int position, View view) {
        dialog.dismiss();
        // As with exit, the view model gets the list and the item, and noneResultData triggers the
        // toast and redraw.
        viewModel.deleteMemorialItem(items, items.get(position));
    }

    private void onCancelDelete(View view) {
        dialog.dismiss();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Refresh resets the page counter to 1 and load-more increments it; both send the same
        // request, whose result is merged in onMemorialLoaded.
        viewModel.memorialId = 1;
        viewModel.loadFamilyHallDetail();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.memorialId++;
        viewModel.loadFamilyHallDetail();
    }

    /**
     * Dispatches the three child views registered in initData; other ids are ignored.
     */
    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.tvMemorialHallEdit) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isCreate", false);
            // Edit opens the editor in edit mode with the row's item passed as serialized
            // "memorialInfo".
            bundle.putSerializable("memorialInfo", items.get(position));
            startActivity(CreateAndEditMemorialHallActivity.class, bundle);
        } else if (view.getId() == R.id.tvMemorialHallDelete) {
            showDeleteDialog(position);
        } else if (view.getId() == R.id.tvMemorialAdminExit) {
            showExitDialog(position);
        }
    }

    @Override
    public void initData() {
        super.initData();
        items = new ArrayList<>();
        adapter = new MemorialHallAdapter2();
        binding.setLayoutManager(new LinearLayoutManager(this));
        adapter.setNewInstance(items);
        binding.setAdapter(adapter);
        initRefresh();
        adapter.addChildClickViewIds(R.id.tvMemorialHallEdit, R.id.tvMemorialHallDelete, R.id.tvMemorialAdminExit);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        binding.textTitle.setOnClickListener(this::onAddClick);
        binding.textSubtitle.setOnClickListener(this::onMergeClick);

        viewModel.familyHallData.observe(this, this::onMemorialLoaded);

        viewModel.noneResultData.observe(this, this::onDeleteSuccess);

        viewModel.itemDeletedData.observe(this, this::onExitSuccess);

        // The first page load is requested directly here, not through autoRefresh, and uses
        // whatever page counter the view model holds.
        viewModel.loadFamilyHallDetail();

        LiveDatabus.getInstance().with("memorialRefresh", Integer.class).observe(this, this::onMemorialRefresh);
    }

    private void onAddClick(View view) {
        showCreateDialog();
    }

    private void onMergeClick(View view) {
        startActivity(MergeMemorialHallActivity.class);
    }

    private void onMemorialLoaded(FamilyMemorialHallRespBean item) {
        if (item != null) {
            // totalPage equal to currPage disables load-more; currPage 1 clears before appending,
            // so a refresh replaces the list.
            if (item.totalPage == item.currPage) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            if (item.currPage == 1) {
                items.clear();
            }
            items.addAll(item.list);
            adapter.notifyDataSetChanged();
        }
        // Spinners are stopped even on a null response.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    private void onDeleteSuccess(NoneResponse noneResponse) {
        ToastUtils2.showShort("删除成功");
        adapter.notifyDataSetChanged();
        // Tells other observers of this key that the hall list changed.
        LiveDatabus.getInstance().with("MEMORIAL_LIST_EDIT_REFRESH").setValue(1);
    }

    private void onExitSuccess(Boolean exit) {
        ToastUtils2.showShort("退出成功");
        LiveDatabus.getInstance().with("MEMORIAL_LIST_EDIT_REFRESH").setValue(1);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected String getTitleText() {
        return "管理";
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_memorial_hall_manager;
    }
}
