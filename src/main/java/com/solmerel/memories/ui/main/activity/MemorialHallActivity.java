/*
 * Shows the user's family memorial halls in a paged list and starts the flows for creating,
 * opening and managing halls. Refresh sets viewModel.memorialId to 1 and load-more raises it by
 * one, and each then calls loadFamilyHallDetail; results come back through familyHallData into
 * onMemorialListLoaded, which fills the shared memorialHallList that the adapter renders. Tapping
 * a row does not open the hall at once: it asks the view model for the hall's details, and only
 * the memorialDetailData callback navigates. Creation is a two-dialog chain: the first dialog
 * picks a numeric type, and the second sends that type to one of two creation screens.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialHallAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.FamilyMemorialHallItemBean;
import com.solmerel.memories.bean.FamilyMemorialHallRespBean;
import com.solmerel.memories.bean.MemorialDetailInfoRespBean;
import com.solmerel.memories.binding.MemorialHallBinding4;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 纪念馆页面
 */
public class MemorialHallActivity extends BaseActivity<MemorialHallBinding4, MemorialHallViewModel> implements View.OnClickListener {

    /**
     * Holds the same list instance that initData hands to the adapter, so clearing or appending
     * here followed by notifyDataSetChanged is how rows change on screen.
     */
    private MemorialHallAdapter listAdapter;
    private List<FamilyMemorialHallItemBean> memorialHallList;
    /**
     * Both dialog fields are set when their dialog is built and are read by the click handlers, so
     * those handlers only work after the matching show method has run.
     */
    private CustomAlertDialog createDialog;
    private CustomAlertDialog selectCreateDialog;

    /**
     * 创建纪念馆的Dialog
     */
    private void showCreateDialog() {
        createDialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setFullWidth()
                .setFromBottom(true)
                .setContentView(R.layout.dialog_memorial_hall_manager_create)
                .setOnClickListener(R.id.ivCloseDialog, view -> onCreateDialogClose(view))
                .setOnClickListener(R.id.tvCreateMemorialHall, view -> onCreateConfirm(view))
                .create();
        createDialog.show();
    }

    /**
     * 选择创建纪念馆方式的Dialog
     *
     * @param createType 创建类型
     */
    private void showSelectCreateDialog(int createType) {
        selectCreateDialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setFullWidth()
                .setFromBottom(true)
                .setContentView(R.layout.dialog_memorial_hall_select_create)
                .setOnClickListener(R.id.ivCloseDialog, view -> onSelectDialogClose(view))
                .setOnClickListener(R.id.tvSelUserCreate, view -> onSelfCreateClick(createType, view))
                .setOnClickListener(R.id.tvCreateHallAlreadyDeath, view -> onAlreadyDeathCreateClick(createType, view))
                .create();
        selectCreateDialog.show();
    }

    /**
     * 打开纪念馆详情
     */
    private void openMemorialDetail(int memorialId) {
        Bundle memorialBundle = new Bundle();
        memorialBundle.putInt("memorialId", memorialId);
        startActivity(MemorialActivity.class, memorialBundle);
    }

    /**
     * 绑定刷新事件
     */
    private void bindRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * 刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Starts the list over from 1 before reloading, which makes onMemorialListLoaded drop the
        // old rows.
        viewModel.memorialId = 1;
        viewModel.loadFamilyHallDetail();
    }

    /**
     * 加载更多
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the current value plus one, so load-more depends on refresh or the first load
        // having set a starting value.
        viewModel.memorialId = viewModel.memorialId + 1;
        viewModel.loadFamilyHallDetail();
    }

    /**
     * 列表子项某个控件的点击
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the child view registered in initData through addChildClickViewIds reaches this
        // handler; the check still filters by id.
        if (view.getId() == R.id.tvMemorialHomeGo) {
            viewModel.loadMemorialDetail(memorialHallList.get(position).id);
        }
    }

    /**
     * 列表子项点击
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Does the same as the tvMemorialHomeGo button: it loads details and waits for
        // onMemorialInfoLoaded rather than navigating directly.
        viewModel.loadMemorialDetail(memorialHallList.get(position).id);
    }

    /**
     * 纪念馆信息加载数据回调
     */
    private void onMemorialInfoLoaded(MemorialDetailInfoRespBean respBean) {
        if (respBean != null) {
            // Opens the hall with the id from the loaded details, not the list row's id; if the
            // response is null, nothing opens.
            openMemorialDetail(respBean.id);
        }
    }

    /**
     * 加载的纪念馆列表的回调
     */
    private void onMemorialListLoaded(FamilyMemorialHallRespBean respBean) {
        if (respBean != null) {
            // Load-more stays on while pages remain, for example currPage 2 of totalPage 5, and
            // turns off once currPage equals totalPage.
            if (respBean.totalPage == respBean.currPage) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            // A first-page response replaces the list; any later page is appended after the rows
            // already shown.
            if (respBean.currPage == 1) {
                memorialHallList.clear();
            }
            memorialHallList.addAll(respBean.list);
            listAdapter.notifyDataSetChanged();
        }
        // Both spinners are stopped whether or not data arrived, since the same callback serves
        // pull-to-refresh and load-more.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    /**
     * 收到刷新通知后重新加载列表
     */
    private void onMemorialRefresh(Integer isRefresh) {
        // Resets the counter to 1 before reloading, so the response reports currPage 1 and the
        // existing items are cleared.
        viewModel.memorialId = 1;
        viewModel.loadFamilyHallDetail();
    }

    /**
     * 创建的Dialog--关闭
     */
    private void onCreateDialogClose(View view) {
        createDialog.dismiss();
    }

    /**
     * 创建的Dialog--创建
     */
    private void onCreateConfirm(View view) {
        createDialog.dismiss();
        // The radio button is read after dismiss, so the dialog's views are still needed at this
        // point: checked rbCreateDrg gives type 1, and anything else gives type 2.
        RadioButton rbCreateTwo = (RadioButton) createDialog.getView(R.id.rbCreateDrg);
        int createType;
        if (rbCreateTwo.isChecked()) {
            createType = 1;
        } else {
            createType = 2;
        }
        showSelectCreateDialog(createType);
    }

    /**
     * 直接创建纪念馆
     *
     * @param createType 创建类型
     */
    private void onSelfCreateClick(int createType, View view) {
        selectCreateDialog.dismiss();
        Bundle memorialHallBundle = new Bundle();
        memorialHallBundle.putBoolean("isCreate", true);
        // Direct creation passes the type under the key "type" together with isCreate=true, while
        // the deceased-person path below uses the key "createType", so each screen reads its own
        // key.
        memorialHallBundle.putInt("type", createType);
        startActivity(CreateAndEditMemorialHallActivity.class, memorialHallBundle);
    }

    /**
     * 选择已故人员创建纪念馆
     *
     * @param createType 创建类型
     */
    private void onAlreadyDeathCreateClick(int createType, View view) {
        selectCreateDialog.dismiss();
        Bundle memorialHallBundle = new Bundle();
        memorialHallBundle.putInt("createType", createType);
        startActivity(MemorialHallCreateSelPersonActivity.class, memorialHallBundle);
    }

    /**
     * 选择创建纪念馆的类型的Dialog--关闭
     */
    private void onSelectDialogClose(View view) {
        selectCreateDialog.dismiss();
    }

    @Override
    protected void onRightClick() {
        startActivity(MemorialHallManagerActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only these three ids get a response; any other view whose click lands here is
            // ignored.
            case R.id.llAddJzMemorialHall:
                showCreateDialog();
                break;
            case R.id.ivMingRenMemorial:
                startActivity(MemoriesHallFamousPersonActivity.class);
                break;
            case R.id.ivCollectMemorial:
                Bundle collectBundle = new Bundle();
                collectBundle.putBoolean("isCollect", true);
                startActivity(MemorialHallListActivity.class, collectBundle);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        memorialHallList = new ArrayList<>();
        listAdapter = new MemorialHallAdapter();
        // The adapter is given memorialHallList itself, so later changes to that list show up
        // after a notify call.
        listAdapter.setNewInstance(memorialHallList);
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setAdapter(listAdapter);
        bindRefreshListeners();

        listAdapter.addChildClickViewIds(R.id.tvMemorialHomeGo);
        listAdapter.setOnItemChildClickListener(this::onItemChildClick);
        listAdapter.setOnItemClickListener(this::onItemClick);

        binding.setClick(this);
        // Observers are registered before the first load below, so the first response is not
        // missed.
        viewModel.memorialDetailData.observe(this, this::onMemorialInfoLoaded);
        viewModel.familyHallData.observe(this, this::onMemorialListLoaded);

        // Any value posted on "memorialRefresh", for example after a hall is created or edited
        // elsewhere, reloads the list from the beginning.
        LiveDatabus.getInstance().with("memorialRefresh", Integer.class).observe(this, this::onMemorialRefresh);

        viewModel.loadFamilyHallDetail();
    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_memorial_hall;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getRightText() {
        return "管理";
    }
}
