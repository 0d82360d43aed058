/*
 * Shows one of three lists of memorial halls, chosen by the "type" argument, and routes taps on
 * them to the detail, edit, delete, unfollow and admin-exit actions. initView reads the type,
 * subscribes to bus events, sends the first request, then builds the adapter and refresh listeners
 * and subscribes to the view model's results. loadData picks the view model request for the type.
 * The matching result handler then fills the shared memorials list that backs the adapter. Every
 * refresh path resets viewModel.memorialId to 1 before calling loadData, while pull-up load-more
 * increments it, so the handlers replace the list on page 1 and append to it otherwise.
 */
package com.solmerel.memories.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialHallAdapter;
import com.solmerel.memories.base.BaseFragment;
import com.solmerel.memories.bean.FamilyMemorialHallCollectRespBean;
import com.solmerel.memories.bean.FamilyMemorialHallItemBean;
import com.solmerel.memories.bean.FamilyMemorialHallRespBean;
import com.solmerel.memories.bean.GetVideoShowBean;
import com.solmerel.memories.bean.MemorialDetailInfoRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.binding.MemoriesHallPersonBinding;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.dialog.ComonAskOkDialog;
import com.solmerel.memories.ui.main.activity.CreateAndEditMemorialHallActivity;
import com.solmerel.memories.ui.main.activity.MemorialActivity;
import com.solmerel.memories.ui.main.activity.PlayVideoActivity;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.solmerel.memories.utils.AppConstants;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mumu.dialog.MMAlertDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MemorialHallFragment extends BaseFragment<MemoriesHallPersonBinding, MemorialHallViewModel> {
    /**
     * Read from the "type" argument in initView. The values 1, 2 and 3 choose the request in
     * loadData, the adapter setup in initAdapter and whether a long press offers unfollow. Any
     * other value sends no request at all.
     */
    private int hallType;

    private MemorialHallAdapter adapter;
    /**
     * The same list instance is handed to the adapter through setNewInstance, so the result
     * handlers change it in place and then call notifyDataSetChanged. Positions from adapter
     * callbacks index straight into it.
     */
    private List<FamilyMemorialHallItemBean> memorials;


    /**
     * Passed to searchFamilyHall when hallType is 2. It starts empty and is replaced by each
     * BUS_SEARCH_KEY_MEMORIES_HALL event.
     */
    private String searchKey = "";


    /**
     * Kept in a field so the cancel and confirm handlers, which receive only the clicked view, can
     * dismiss the dialog. Each showQueryDialog call replaces it.
     */
    private CustomAlertDialog queryDialog;


    ArrayList<String> searchHistory = new ArrayList<>();
    // 初始化观察者
    private void observeViewModel() {
        // Any emission of itemDeletedData shows the exit toast and reloads page 1; the Boolean
        // value itself is ignored.
        viewModel.itemDeletedData.observe(this, loading -> onDismissLoading(loading));
        // A noneResultData emission also reloads page 1, whatever its content.
        viewModel.noneResultData.observe(this, notdata -> onActionDone(notdata));
        // A detail result opens MemorialActivity, which completes the row-tap flow started in
        // onItemClick.
        viewModel.memorialDetailData.observe(this, todo -> openMemorialDetail(todo));
        // The three list results each have their own handler. They differ in how an empty page is
        // shown and, for the collection, in unwrapping each entry's memorial.
        viewModel.familyHallData.observe(this, memorialListInfo -> onMemorialListLoaded(memorialListInfo));
        viewModel.familyHallGroupData.observe(this, memorialListInfo -> onSearchResultLoaded(memorialListInfo));
        viewModel.familyHallCollectData.observe(this, collectRespBean -> onCollectListLoaded(collectRespBean));
    }
    // 加载数据
    private void loadData() {
        // 加载殿堂详情
        if (hallType == 1) {
            viewModel.loadFamilyHallDetail();
        }else if (hallType == 2) {
            viewModel.searchFamilyHall(searchKey);
            // 加载搜索结果
        } else if (hallType == 3) {
            viewModel.loadFamilyHallCollect(   );
            // 加载殿堂收藏
        }
    }
    /**
     * Opens MemorialActivity with the id under the "memorialId" extra. The go button uses it
     * directly, and openMemorialDetail uses it after a detail request returns.
     */
    private void openMemorial(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("memorialId", id);
        startActivity(MemorialActivity.class, bundle);
    }
    private void showDeleteDialog(int itemId) {
        // Unfollow confirmation, reached only from a long press when hallType is 3. Here itemId is
        // a memorial id, not a position. Cancel only dismisses; confirm dismisses and then calls
        // toggleFollow with the id and 0.
        MMAlertDialog.showDialog(getContext(), "取消关注", "确定不再关注该纪念馆吗？", "取消", "确定", false, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();

        }
    }, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            viewModel.toggleFollow(itemId, 0);

        }
    });
    }

    /**
     * Here itemId is the adapter position, not a memorial id, because onQueryConfirm uses it to
     * index memorials. The dialog is not cancelable, so it closes only through its two buttons.
     */
    private void showQueryDialog(int itemId) {
        queryDialog = new CustomAlertDialog.Builder(getContext())
                .useScaleAnimation()
                .setCancelable(false)
                .setContentView(R.layout.dialog_query_hint)
                .setOnClickListener(R.id.tvCancel, (view) -> onQueryCancel(view))
                .setOnClickListener(R.id.tvQuery, (view) -> onQueryConfirm(itemId, view))
                .create();
        queryDialog.show();
    }

    /**
     * itemId is again an adapter position. Confirming passes the whole list and the item at that
     * position to deleteFamilyHallItem, then dismisses the dialog.
     */
    private void showAdminExitDialog(int itemId) {
        ComonAskOkDialog dialog = new ComonAskOkDialog(getContext());
        dialog.setMessage("确定退出该纪念馆的管理吗？")
                .setTitle("退出管理")
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setSingleButton(false)
                .setListener(new ComonAskOkDialog.AskOkListener() {
                    @Override
                    public void onConfirm() {
                        viewModel.deleteFamilyHallItem(memorials, memorials.get(itemId));
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                })
                .show();
    }
    /**
     * A fresh empty memorials list is created and bound here. Per hallType, type 2 hides the
     * header, only type 1 is editable, and the type is passed on as the adapter's list type.
     */
    private void initAdapter() {
        // 初始化适配器
        memorials = new ArrayList<>();
        adapter = new MemorialHallAdapter();
        if (hallType == 2) {
            adapter.setHeadHidden(true);
        }
        if (hallType == 1) {
            adapter.setEditable(true);// 可编辑
        } else {
            adapter.setEditable(false);
        }
        adapter.setListType(hallType);
        adapter.setNewInstance(memorials);
        binding.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.setAdapter(adapter);
        // Only the child views registered here reach onChildClick.
        adapter.addChildClickViewIds(R.id.tvMemorialHomeGo, R.id.tvMemorialHallEdit, R.id.tvMemorialHallDelete, R.id.tvMemorialAdminExit);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (hallType == 3) {
                    showDeleteDialog(memorials.get(position).id);
                }
                // Returning false leaves the long press unconsumed for every hallType, including
                // type 3 after the dialog is shown.
                return false;
            }
        });
    }

    private void initRefresh() {
        // Pull-down restarts at page 1 and pull-up advances the page; both then go through
        // loadData.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onPullDownRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onPullUpLoadMore(refreshLayout));
    }
    private void onQueryCancel(View view) {
        queryDialog.dismiss();
    }

    private void onQueryConfirm(int itemId, View view) {
        queryDialog.dismiss();
        // The dialog is dismissed first. The item is then looked up by the stored position when
        // the user confirms, so that position must still be valid in memorials at that moment.
        viewModel.deleteMemorialItem(memorials, memorials.get(itemId));
    }
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvMemorialHomeGo) {
            openMemorial(memorials.get(position).id);
            // 打开详情
        } else if (view.getId() == R.id.tvMemorialHallEdit) {
            // 编辑
            Bundle bundle = new Bundle();
            bundle.putBoolean("isCreate", false);
            // The whole item bean goes to the editor as a Serializable, together with isCreate set
            // to false.
            bundle.putSerializable("memorialInfo", memorials.get(position));
            startActivity(CreateAndEditMemorialHallActivity.class, bundle);
        } else if (view.getId() == R.id.tvMemorialHallDelete) {
            showQueryDialog(position);
        // 删除
    } else if (view.getId() == R.id.tvMemorialAdminExit) {
            // 管理员退出
            showAdminExitDialog(position);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on the row body requests the detail first. MemorialActivity opens only when
        // memorialDetailData delivers a non-null result, whereas the go button opens it directly.
        viewModel.loadMemorialDetail(memorials.get(position).id);
    }

    private void onPullDownRefresh(RefreshLayout refreshLayout) {
        // viewModel.memorialId works as the page index in this fragment: setting it to 1 restarts
        // the list, and the handlers clear memorials when currPage is 1.
        viewModel.memorialId =1;
        loadData();
    }

    private void onPullUpLoadMore(RefreshLayout refreshLayout) {
        // The counter is incremented before loading. For example, from page 2 it moves to 3, and
        // the handler appends because currPage is not 1.
        viewModel.memorialId++;
        loadData();
    }

    /**
     * A search key from the bus restarts at page 1 with the new key. The key affects the request
     * only when hallType is 2.
     */
    private void onSearchKeyChanged(String key) {
        searchKey = key;
        viewModel.memorialId = 1;
        loadData();
    }
    /**
     * A memorialRefresh event reloads page 1; the Integer it carries is ignored.
     */
    private void onStickyRefresh(Integer key) {
        viewModel.memorialId =1;
        loadData();
    }
    /**
     * Does nothing for a null bean. Otherwise it starts PlayVideoActivity with the bean's
     * createMemorialUrl, an empty image and the download button hidden.
     */
    private void playVideo(GetVideoShowBean bean) {
        if (bean != null){
            Intent intent = new Intent(getContext(), PlayVideoActivity.class);
            intent.putExtra("TRANSITION", true);
            intent.putExtra("VIDEO_URL", bean.createMemorialUrl);
            intent.putExtra("VIDEO_IMG", "");
            intent.putExtra("SHOW_DOWNLOAD_BTN", false);

            //用ActivityOptionsCompat类
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and above, the title view is shared under the name IMG_TRANSITION for
                // a scene transition.
                androidx.core.util.Pair<View, String> pair = new androidx.core.util.Pair<>(binding.titleText, "IMG_TRANSITION");
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) getContext(), pair);
                //如果是5.0以上的，调用这个方法进行跳转
                ContextCompat.startActivity(getContext(), intent, optionsCompat.toBundle());
            } else {
                // Below API 21 there is no shared-element transition, so the activity starts
                // plainly and the host activity overrides the transition with a fade in and out.
                startActivity(intent);
                //如果是5.0以下的就直接跳转
                getActivity().overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
            }
        }
    }
    private void onMemorialRefresh(Integer memorialId) {
        viewModel.memorialId = 1;
        loadData();
    }

    private void initPageViews() {

        // A tap on the title requests video data. The result arrives through videoShowData, which
        // initView routes to playVideo.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.loadVideoShow();
            }
        });
    }
    private void onEditListRefresh(Integer memorialId) {
        viewModel.memorialId = 1;
        loadData();
    }
    private void onMemorialRefreshed(Integer memorialId) {
        viewModel.memorialId = 1;
        loadData();
    }
    private void onDismissLoading(Boolean loading) {
        ToastUtils2.showShort("已退出管理");
        viewModel.memorialId = 1;
        loadData();
    }
    private void onActionDone(NoneResponse notdata) {
        viewModel.memorialId = 1;
        loadData();
    }

    private void openMemorialDetail(MemorialDetailInfoRespBean todo) {
        if (todo != null) {
            openMemorial(todo.id);
        }
    }
    /**
     * Load-more is turned off when currPage equals totalPage; for example, currPage 3 of 3
     * disables it. On page 1 with items, the list is replaced and the refresh layout shown. An
     * empty page 1 hides the refresh layout and shows binding.layout without clearing memorials.
     * Later pages append. The refresh and load-more indicators finish even for a null result.
     */
    private void onMemorialListLoaded(FamilyMemorialHallRespBean memorialListInfo) {
        if (memorialListInfo != null) {
            if (memorialListInfo.totalPage  == memorialListInfo.currPage) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            if (memorialListInfo.currPage == 1) {
                if (memorialListInfo.list.size()  > 0)
                {
                memorials.clear();
                memorials.addAll(memorialListInfo.list);
                    // 显示
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    binding.layout.setVisibility(View.GONE);
                }else
                {
                    binding.refreshLayout.setVisibility(View.GONE);
                    binding.layout.setVisibility(View.VISIBLE);
                }

            } else {
                memorials.addAll(memorialListInfo.list);
            }
            adapter.notifyDataSetChanged();
        }
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }
    /**
     * Unlike onMemorialListLoaded, the empty check runs on the combined list after appending. The
     * empty state uses showEmptyLayout with the no-data text.
     */
    private void onSearchResultLoaded(FamilyMemorialHallRespBean memorialListInfo) {
        if (memorialListInfo != null) {
            if (memorialListInfo.totalPage == memorialListInfo.currPage) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            if (memorialListInfo.currPage == 1) {
                memorials.clear();
            }
            memorials.addAll(memorialListInfo.list);
            if (memorials.size() > 0) {
                showNormalLayout(binding.refreshLayout);
            } else {
                showEmptyLayout(binding.refreshLayout, getContext().getResources().getString(R.string.tip_a_page_no_data), 0, false);
            }
            adapter.notifyDataSetChanged();
        }
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    /**
     * Each collected entry is unwrapped with getMemorial, and entries whose memorial is null are
     * skipped. For example, a page of 10 entries with 2 null memorials adds 8 items. The
     * collection's own empty text is used when nothing remains.
     */
    private void onCollectListLoaded(FamilyMemorialHallCollectRespBean collectRespBean) {
        if (collectRespBean != null) {
            if (collectRespBean.totalPage == collectRespBean.currPage) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            if (collectRespBean.currPage == 1) {
                memorials.clear();
            }
            if (collectRespBean.list.size() > 0) {
                for (int i = 0; i < collectRespBean.list.size(); i++) {
                    if (collectRespBean.list.get(i).getMemorial() != null) {
                        memorials.add(collectRespBean.list.get(i).getMemorial());
                    }
                }
            }
            if (memorials.size() > 0) {
                showNormalLayout(binding.refreshLayout);
            } else {
                showEmptyLayout(binding.refreshLayout, getContext().getResources().getString(R.string.tip_a_page_no_collect_data), 0, false);
            }
            adapter.notifyDataSetChanged();
        }
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container,
                           @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return R.layout.fragment_memories_hall_person;
    }
    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initView() {
        super.initView();

        // A missing "type" key reads as 0, and with 0 loadData sends no request.
        hallType = getArguments().getInt("type");
        binding.layout.setVisibility(View.GONE);
        // AppConstants.hideVideoShow controls whether the video title entry appears at all.
        if(AppConstants.hideVideoShow) {
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
        }
        // The bus subscriptions use this fragment as their lifecycle owner, and each refresh event
        // restarts at page 1.
        LiveEventBus.get("BUS_SEARCH_KEY_MEMORIES_HALL", String.class).observe(this, key -> onSearchKeyChanged(key));
        LiveDatabus.getInstance().withSticky("memorialRefresh", Integer.class).observe(this, memorialId -> onStickyRefresh(memorialId));
        viewModel.videoShowData.observe(this, bean -> playVideo(bean));
        LiveDatabus.getInstance().with( "memorialRefresh", Integer.class).observe(this, memorialId -> onMemorialRefresh(memorialId));
        LiveDatabus.getInstance().with( "MEMORIAL_LIST_EDIT_REFRESH", Integer.class).observe(this, memorialId -> onEditListRefresh(memorialId));
        LiveDatabus.getInstance().with("memorialRefresh", Integer.class).observe(this, memorialId -> onMemorialRefreshed(memorialId));
        // The first request is sent here; observeViewModel registers the result observers later in
        // this same call.
        loadData();
        initAdapter();
        initRefresh();

        initPageViews();
        // 初始化观察者
        observeViewModel();
    }
    
}
