/*
 * Shows a list of messages of one "type" loaded by MessageViewModel, and turns a tap into an
 * action that depends on that type. initView reads the type and sends the first loadMessages
 * request. It then binds the adapter and refresh listeners and observes messageList and hasMore.
 * Each non-empty messageList emission replaces the adapter's data outright, and a hasMore value of
 * false marks the footer as having no more data.
 */
package com.solmerel.memories.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MessageAdapter;
import com.solmerel.memories.base.BaseFragment;
import com.solmerel.memories.bean.MessageInfoBean;
import com.solmerel.memories.binding.FragmentMessageBinding;
import com.solmerel.memories.ui.main.activity.DetailActivity;
import com.solmerel.memories.ui.main.activity.MemorialActivity;
import com.solmerel.memories.ui.main.activity.WishDetailActivity;
import com.solmerel.memories.ui.main.viewmodel.MessageViewModel;
import com.solmerel.memories.utils.ClipboardUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment<FragmentMessageBinding, MessageViewModel> {
    private MessageAdapter adapter;
    /**
     * Passed to the adapter's constructor. Taps for type 3 read from this list, while types 1 and
     * 2 read from adapter.getData().
     */
    private List<MessageInfoBean> messages = new ArrayList<>();
    /**
     * Read from the "type" argument and forwarded to every loadMessages call. Only 1, 2 and 3 have
     * tap behaviour.
     */
    private int type;

    private void initAdapter() {
        adapter = new MessageAdapter(R.layout.item_message_list, messages, getContext());
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.setAdapter(adapter);
        // Called with no ids, so no child view is registered for child clicks.
        adapter.addChildClickViewIds();
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClickInvisible(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void initRefresh() {
        // The load-more listener calls loadMessages without changing viewModel.page. The pull-down
        // refresh listener sets page to 1 first.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onPullDownRefresh(refreshLayout));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onLoadMore(refreshLayout));

    }

    private void onChildClickInvisible(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();

    }

    /**
     * Type 3 copies the content to the clipboard only when operateType is 11. Type 2 opens the
     * attached memorial if there is one. Type 1 opens a wish detail when objectType is 7, and
     * otherwise an article.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (type == 3) {
            if (messages.get(position).getOperateType() == 11) {
                ClipboardUtils.MessageSender.copy(getContext(), messages.get(position).getContent());
            }
        } else if (type == 2) {
            if (((MessageInfoBean) this.adapter.getData().get(position)).getMemorial() != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("memorialId", ((MessageInfoBean) this.adapter.getData().get(position)).getMemorial().id);
                startActivity(MemorialActivity.class, bundle);
            }

        } else if (type == 1) {
            if (((MessageInfoBean) this.adapter.getData().get(position)).getObjectType() == 7) {
                // The wish bean travels to WishDetailActivity as a Serializable under "wishInfo".
                Intent intent = new Intent(context, WishDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("wishInfo", ((MessageInfoBean) this.adapter.getData().get(position)).getDesire());
                startActivity(intent.putExtras(bundle));
            }else {
                // The article id comes from the first non-null of article, comment and reply, in
                // that order. Comment and reply hold a numeric articleId that is turned into a
                // string. When all three are null, a toast is shown and nothing opens.
                String articleId = "";
                if(((MessageInfoBean) this.adapter.getData().get(position)).getArticle() != null){
                    articleId = ((MessageInfoBean) this.adapter.getData().get(position)).getArticle().id;
                }else if(((MessageInfoBean) this.adapter.getData().get(position)).getComment() != null){
                    articleId = ((MessageInfoBean) this.adapter.getData().get(position)).getComment().articleId + "";
                }else if(((MessageInfoBean) this.adapter.getData().get(position)).getReply() != null){
                    articleId = ((MessageInfoBean) this.adapter.getData().get(position)).getReply().articleId + "";
                }else {
                    ToastUtils2.showLong("原评论已删除");
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("articleId", articleId);
                startActivity(DetailActivity.class, bundle);
            }

        }

    }

    private void onPullDownRefresh(RefreshLayout refreshLayout) {
        viewModel.loadMessages(type);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.page = 1;
        viewModel.loadMessages(type);
    }
    /**
     * The indicators are finished first. A non-empty list replaces all adapter data. A null or
     * empty list switches to the empty view but leaves the earlier adapter data in place.
     */
    private void onListLoaded(List list) {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        if (list != null && list.size()  > 0) {
            showNormalLayout(binding.refreshLayout);
            adapter.getData().clear();
            adapter.addData(list);
            adapter.notifyDataSetChanged();
        } else {
            showEmptyLayout(binding.refreshLayout, getActivity().getResources().getString(R.string.tip_a_page_no_data), 0, false);
        }
    }
    /**
     * Only false has an effect: the footer finishes and is flagged as having no more data. A value
     * of true leaves the current state unchanged, including an earlier no-more-data flag.
     */
    private void onLoadingChanged(Boolean hasMore) {
        if (!hasMore) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();

            binding.refreshLayout.setNoMoreData(true);
        }
    }
    private void observeList() {
        viewModel.messageList.observe(this, list -> onListLoaded(list));
    }
    private void observeLoading() {
        viewModel.hasMore.observe(this, hasMore -> onLoadingChanged(hasMore));
    }
    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void initView() {
        super.initView();
        type = getArguments().getInt("type");
        // The first request goes out before the adapter, the listeners and the observers below are
        // set up.
        viewModel.loadMessages(type);
        initAdapter();
        initRefresh();
        // 设置数据
        observeList();
        observeLoading();
    }
    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container,
                           @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return R.layout.fragment_message;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
