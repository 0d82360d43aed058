/*
 * Shows a pageable, single-selection list of music resources inside SelMusicActivity and reports
 * the chosen track back to that activity. initData reads the newInstance arguments and then builds
 * the adapter. initViewObservable wires the view model's LiveData and the refresh layout, then
 * starts an automatic refresh. A tagsId of 0 pages through collected resources via
 * collectResource(2); any other value pages through loadResources with site, grade, type and
 * tagsId. Toggling an item's collect status sends 1 on the musicRefreshList bus key, which this
 * fragment also observes to reload the list.
 */
package com.solmerel.memories.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MusicListAdapter;
import com.solmerel.memories.base.BaseFragment;
import com.solmerel.memories.bean.ResourceCollectResponseBean;
import com.solmerel.memories.bean.ResourceCollectResponseItemBean;
import com.solmerel.memories.bean.ResourceResponseBean;
import com.solmerel.memories.bean.ResourceResponseItemBean;
import com.solmerel.memories.binding.FragmentMusicListBinding;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.main.activity.SelMusicActivity;
import com.solmerel.memories.ui.main.viewmodel.ResourceViewModel;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MusicListFragment extends BaseFragment<FragmentMusicListBinding, ResourceViewModel> {

    /**
     * Set in onAttach by casting the host activity, so the host must implement
     * OnMusicSelectListener; onConfirmClick calls it when the user confirms a selection.
     */
    private OnMusicSelectListener listener;

    public interface OnMusicSelectListener {
        void onMusicSelected(String title, String url, int id);
    }

    /**
     * Backing list handed to the adapter through setNewInstance; the loaders change it in place
     * and then call notifyDataSetChanged, and each entry's isSelect flag holds the selection
     * state.
     */
    private List<ResourceResponseItemBean> items;
    private MusicListAdapter adapter;

    private static final String KEY_SITE = "site";
    private static final String KEY_GRADE = "grade";
    private static final String KEY_TYPE = "type";
    private static final String KEY_TAGS_ID = "tagsId";

    /**
     * Copied from the arguments in initData; tagsId picks the data source, with 0 meaning the
     * collected-resources path.
     */
    private int site;
    private int grade;
    private int type;
    private int tagsId;
    /**
     * Same host object as listener, cast to SelMusicActivity so an item click can call
     * showMessage.
     */
    private SelMusicActivity activity;

    /**
     * Runs from initData. Child clicks are delivered only for views registered with
     * addChildClickViewIds, which here is the collect toggle.
     */
    private void initViews() {
        items = new ArrayList<>();
        adapter = new MusicListAdapter();
        adapter.setNewInstance(items);
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> { onItemClick(adapter, view, position); });
        adapter.addChildClickViewIds(R.id.llMusicCollectView);
        adapter.setOnItemChildClickListener((adapter, view, position) -> { onItemChildClick(adapter, view, position); });
        binding.titleView.setOnClickListener(view -> { onConfirmClick(view); });

        // Observed with this fragment as lifecycle owner, so a value on this key reloads the first
        // page while the fragment is active; the Integer payload itself is ignored.
        LiveDatabus.getInstance().with("musicRefreshList", Integer.class).observe(this, integer -> {
            onRefreshMusicList(integer); });
    }

    /**
     * Keeps a single selection: it clears isSelect on every item and then marks the tapped one.
     * For example, tapping position 2 after position 0 leaves only item 2 selected. Its url goes
     * to showMessage, and the whole list is redrawn.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position){
        for (int i = 0; i < items.size(); i++) {
            items.get(i).isSelect = false;
        }
        items.get(position).isSelect = true;
        activity.showMessage(items.get(position).url);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Sends 0 when the item is already collected and 1 when it is not, so each tap flips the
     * state; the list refresh comes later from the actionResult observer.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position){
        if(view.getId() == R.id.llMusicCollectView){
            viewModel.submitAction(items.get(position).collectStatus ? 0 : 1, items.get(position).id);
        }
    }

    /**
     * Reports the first selected item, which is the only one because onItemClick keeps at most one
     * selected. With no selection, including an empty list, a toast is shown instead.
     */
    private void onConfirmClick(View view){
        boolean findSel = false;
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).isSelect){
                listener.onMusicSelected(items.get(i).title, items.get(i).url, items.get(i).id);
                findSel = true;
                break;
            }
        }
        if(!findSel){
            ToastUtils2.showToast("请先选择音乐");
        }
    }

    /**
     * Same branching as onRefresh: the collection path resets viewModel.page, and the tag path
     * resets viewModel.pageSize, which onLoadMore increments as that path's counter.
     */
    private void onRefreshMusicList(Integer i){
        if(tagsId == 0){
            viewModel.page = 1;
            viewModel.collectResource(2);
        }else{
            viewModel.pageSize = 1;
            viewModel.loadResources(site, grade, type, tagsId);
        }
    }

    /**
     * A currPage of 1 replaces the list and later pages append to it; load more is switched off
     * once currPage equals totalPage. Both finish calls run so that whichever indicator is pending
     * stops. A null result skips them.
     */
    private void onResourceLoaded(ResourceResponseBean data){
        if(data != null){
            if(data.page.currPage == 1){
                items.clear();
            }
            if(data.page.totalPage == data.page.currPage){
                binding.refreshLayout.setEnableLoadMore(false);
            }else{
                binding.refreshLayout.setEnableLoadMore(true);
            }
            items.addAll(data.page.list);
            adapter.notifyDataSetChanged();
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
    }

    /**
     * Unwraps each collect record to its resource, so both sources fill the same items list.
     * Paging follows onResourceLoaded, but currPage and totalPage are read from the top level
     * rather than from a page object.
     */
    private void onCollectLoaded(ResourceCollectResponseBean data){
        if (data != null) {
            if (data.currPage == 1) {
                items.clear();
            }
            if(data.totalPage == data.currPage){
                binding.refreshLayout.setEnableLoadMore(false);
            }else{
                binding.refreshLayout.setEnableLoadMore(true);
            }
            for (int i = 0; i < data.list.size(); i++) {
                ResourceCollectResponseItemBean temp = data.list.get(i);
                items.add(temp.resource);
            }

            adapter.notifyDataSetChanged();
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        if(tagsId == 0){
            viewModel.page = 1;
            viewModel.collectResource(2);
        }else{
            viewModel.pageSize = 1;
            viewModel.loadResources(site, grade, type, tagsId);
        }
    }

    /**
     * Advances the counter that the matching refresh branch resets: page for collections, pageSize
     * for tag lists.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if(tagsId == 0){
            viewModel.page++;
            viewModel.collectResource(2);
        }else{
            viewModel.pageSize++;
            viewModel.loadResources(site, grade, type, tagsId);
        }
    }

    /**
     * Stores the four ints as fragment arguments so they survive recreation; initData reads them
     * back.
     */
    public static MusicListFragment newInstance(int site, int grade, int type, int tagsId){
        Bundle args = new Bundle();
        args.putInt(KEY_SITE, site);
        args.putInt(KEY_GRADE, grade);
        args.putInt(KEY_TYPE, type);
        args.putInt(KEY_TAGS_ID, tagsId);
        MusicListFragment fragment = new MusicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        // getInt returns 0 for a missing key, and a tagsId of 0 selects the collection path.
        site = getArguments().getInt(KEY_SITE);
        grade = getArguments().getInt(KEY_GRADE);
        type = getArguments().getInt(KEY_TYPE);
        tagsId = getArguments().getInt(KEY_TAGS_ID);

        initViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts target the same host; a host that is not a SelMusicActivity implementing
        // OnMusicSelectListener throws ClassCastException here.
        listener = (OnMusicSelectListener) getActivity();
        activity = (SelMusicActivity) getActivity();
    }


    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_music_list;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.resources.observe(this, data -> { onResourceLoaded(data); });
        viewModel.collectResult.observe(this, data -> { onCollectLoaded(data); });
        viewModel.actionResult.observe(this, data -> {
            ToastUtils2.showToast("操作成功");
            LiveDatabus.getInstance().with("musicRefreshList").setValue(1);
        });
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> { onRefresh(refreshLayout); });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> { onLoadMore(refreshLayout); });
        // Fires the refresh listener set just above, which makes the first request for this
        // fragment.
        binding.refreshLayout.autoRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A rootView kept from an earlier creation may still have a parent. Removing it lets it be
        // attached again without the IllegalStateException for a child that already has a parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        super.onCreateView(inflater, container, savedInstanceState);

        return rootView;
    }
}
