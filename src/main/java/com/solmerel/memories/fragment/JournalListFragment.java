/*
 * Shows the signed-in user's profile header and journal count above a paged, pull-to-refresh
 * journal list. initView ties the adapter to the articles list, subscribes to articleData and
 * userInfoData, and calls loadJournalUser with the stored user id. It then starts an automatic
 * refresh, whose listener resets pageIndex to 1 and calls loadJournalList. Each articleData value
 * clears the list on page 1, appends its rows and turns load-more off on the last page; refresh
 * turns it back on. Publishing or editing a diary and deleting an entry come back through
 * LiveEventBus and removeResultData.
 */
package com.solmerel.memories.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.JournalListAdapter;
import com.solmerel.memories.base.BaseFragment;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.binding.FragmentJournalListBinding;
import com.solmerel.memories.constans.StartActivityToArticlePiblishingTypeEnum;
import com.solmerel.memories.ui.dialog.ComonAskOkDialog;
import com.solmerel.memories.ui.main.activity.ArticlePublishingActivity;
import com.solmerel.memories.ui.main.activity.JournalDetailActivity;
import com.solmerel.memories.ui.main.viewmodel.JournalViewModel;
import com.solmerel.memories.utils.PreferencesUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's journal list. All setup and observers live in initView.
 */
public class JournalListFragment extends BaseFragment<FragmentJournalListBinding, JournalViewModel> {



    private static final String STATUS_KEY = "status";

    private JournalListAdapter adapter;
    /**
     * Rows shown by the adapter: the articleData observer clears and fills this list, and the item
     * click reads it by position.
     */
    private List<HomeArticleItemBean>articles;

    @Override
    public void initView() {
        super.initView();
        articles = new ArrayList<>();
        adapter = new JournalListAdapter(getContext());
        adapter.setNewInstance(articles);


        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.setAdapter(adapter);

        // Only the delete view is routed to the child-click listener.
        adapter.addChildClickViewIds(R.id.llJournalDelete);

        // 设置点击事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.llJournalDelete:
                    showDeleteJournalDialog(position);
                    break;
            }
        });

        // 设置item点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle1 = new Bundle();
            bundle1.putString("articleId", articles.get(position).id);
            bundle1.putInt("role",1);
            startActivity(JournalDetailActivity.class, bundle1);
        });


        // 设置观察者
        viewModel.articleData.observe(this, articlesData -> {
                    if (articlesData != null){
                        // Shows the total across all pages with the 篇 suffix, so a totalCount of
                        // 12 gives "12篇".
                        binding.textViewI.setText(articlesData.getTotalCount()+"篇");
                        if (articlesData.getCurrPage()==1){
                            articles.clear();
                        }

                        // On the last page, for example currPage 3 of totalPage 3, load-more is
                        // switched off; refresh switches it back on.
                        if (articlesData.getTotalPage()==articlesData.getCurrPage()){
                            binding.smartRefreshLayoutF.setEnableLoadMore(false);
                        }

                        articles.addAll(articlesData.getList());

                        adapter.notifyDataSetChanged();

                    }
                    // Runs even for a null value, so both spinners stop whatever the outcome.
                    binding.smartRefreshLayoutF.finishLoadMore();
                    binding.smartRefreshLayoutF.finishRefresh();
                }
        );

        viewModel.userInfoData.observe(this, userInfoData -> {
            if (userInfoData != null){
                binding.textViewJ.setText(userInfoData.userName);
                binding.textViewH.setText("档案编号:"+userInfoData.userNum);
                if (userInfoData.userHead != null && userInfoData.userHead.contains("http")){
                    Glide.with(getActivity()).load(userInfoData.userHead).into(binding.roundedImageViewG);
                }else{
                    Glide.with(getActivity()).load("https://"+userInfoData.userHead).into(binding.roundedImageViewG);
                }
            }
        });

        // 设置点击事件
        binding.imageViewD.setOnClickListener(v -> {
            Bundle  bundle = new Bundle();
            // Opens the publisher in diary-writing mode; a successful publish or edit comes back
            // as DAILY_PUBLISH_OR_EDIT_SUC, which triggers a refresh.
            bundle.putSerializable("type", StartActivityToArticlePiblishingTypeEnum.diaryWirte.getType());
            startActivity(ArticlePublishingActivity.class,bundle);

        });
        // 加载数据
        viewModel.loadJournalUser(PreferencesUtils.getString2(getActivity(), "userid"));

        binding.smartRefreshLayoutF.setOnLoadMoreListener(refreshLayout -> loadMore(refreshLayout));
        binding.smartRefreshLayoutF.setOnRefreshListener(refreshLayout -> refresh(refreshLayout));

        // The listeners are set first because the automatic refresh ends in the refresh listener,
        // which performs the first journal load.
        binding.smartRefreshLayoutF.autoRefresh();

        observeDailyPublish();

        observeJournalChanges();
    }

    private void observeDailyPublish(){
        LiveEventBus.get("DAILY_PUBLISH_OR_EDIT_SUC",Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Reloads from the first page.
                refresh(binding.smartRefreshLayoutF);
            }
        });

    }

    private void showDeleteJournalDialog(int position){
        ComonAskOkDialog a = new ComonAskOkDialog(getContext());
        a.setMessage("您是否要删除日志").setTitle("删除日志").setNegativeText("取消").setPositiveText("确定").setSingleButton(false).setListener(new ComonAskOkDialog.AskOkListener() {
            @Override
            public void onConfirm() {
                // The row is looked up when Confirm is pressed, and the view model receives the
                // adapter's data list with it; removeResultData then triggers a redraw.
                viewModel.removeJournalItem(adapter.getData(), (HomeArticleItemBean) adapter.getData().get(position));
                a.dismiss();
            }

            @Override
            public void onCancel() {
                a.dismiss();
            }
        }).show();
    }

    private void observeJournalChanges(){
        // Any emitted value redraws the list, whatever it holds.
        viewModel.removeResultData.observe(this,data->{
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_journal_list;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is reused as in HomeListFragment: it is detached from its old parent before
        // being returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // Moves to the next page, for example from 1 to 2; the observer appends the rows unless
        // the response's currPage is 1.
        viewModel.pageIndex++;
        viewModel.loadJournalList();
    }

    private void refresh(RefreshLayout refreshLayout) {
        viewModel.pageIndex = 1;
        // Re-enables the load-more that the last-page check in the articleData observer may have
        // switched off.
        binding.smartRefreshLayoutF.setEnableLoadMore(true);
        viewModel.loadJournalList();
    }
}
