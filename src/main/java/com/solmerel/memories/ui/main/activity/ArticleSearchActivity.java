/*
 * Search screen for articles: typed text is debounced through a Handler before asking the view
 * model for results, and results come back through the tagArticles LiveData, which pages them into
 * the adapter. viewModel.articlePage is shared paging state: a non-empty debounced search, a
 * pull-to-refresh and a keyboard action reset it to 1, the result observer increments it after
 * each delivered list, and load-more calls performSearch without resetting it. Row child clicks
 * hand collect, like and blessing actions to the view model and open user, share or blessing UI,
 * and the matching success LiveData redraws the list.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.HomeArticleAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.binding.ActivityArticleSearchBinding;
import com.solmerel.memories.ui.dialog.SendBlessingDialog;
import com.solmerel.memories.ui.dialog.ShareDialog;
import com.solmerel.memories.ui.main.viewmodel.HomeListViewModel;
import com.solmerel.memories.utils.KeyboardUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ArticleSearchActivity extends BaseActivity<ActivityArticleSearchBinding, HomeListViewModel> {
    /**
     * Wraps articleList and is only created in initRecyclerView, so initData must run before the
     * text watcher or the observers touch it.
     */
    private HomeArticleAdapter articleAdapter;

    /**
     * Kept as a field so the blessingSuccess observer can dismiss it; it stays null until the
     * first blessing tap.
     */
    private SendBlessingDialog sendBlessingDialog;
    /**
     * Latest query, written by the text watcher and the editor action and read by performSearch.
     */
    private String searchText;
    /**
     * Created during construction, so the debounced search is posted to that thread's looper.
     */
    private Handler handler = new Handler();
    private List<HomeArticleItemBean> articleList = new ArrayList<>();
    /**
     * With text, it restarts paging at page 1 and searches; with empty text it only clears the
     * rows, so deleting the query does not trigger the empty-query toast in performSearch.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(searchText)) {
                viewModel.articlePage = 1;
                performSearch();
            } else {
                articleAdapter.getData().clear();
                articleAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * 文本输入监听
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged( CharSequence s,  int start,  int count,  int after) {
        }

        @Override
        public void onTextChanged( CharSequence s,  int start,  int before,  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (searchRunnable != null) {
                // Cancelling the pending run before posting a new one means only the last edit
                // within 100 ms searches; typing "abc" quickly runs one search for "abc", not
                // three.
                handler.removeCallbacks(searchRunnable);
            }
            searchText = s.toString();
            handler.postDelayed(searchRunnable, 100);
        }
    };

    @Override
    public int getLayoutId( Bundle savedInstanceState) {
        return R.layout.activity_article_search;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initData() {
        super.initData();
        initPageViews();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Focus and keyboard are raised on entry so the user can type at once.
        binding.searchInput.requestFocus();
        KeyboardUtils.showKeyboard(binding.searchInput, this);

        viewModel.tagArticles.observe(this, new Observer<List<HomeArticleItemBean>>() {
            @Override
            public void onChanged(List<HomeArticleItemBean> list) {
                // A null list is ignored and does not advance the page counter.
                if (list == null) {
                    return;
                }
                // Page 1 means a new result set, so the previous query's rows are cleared before
                // anything is added.
                if (viewModel.articlePage == 1) {
                    articleAdapter.getData().clear();
                    articleAdapter.notifyDataSetChanged();
                    if (list.isEmpty()) {
                        showEmptyLayout(binding.refreshLayout, getResources().getString(R.string.tip_a_page_no_data), 0, false);
                    } else {
                        showNormalLayout(binding.refreshLayout);
                        articleAdapter.addData(list);
                        binding.refreshLayout.finishRefresh();
                    }
                } else {
                    // On later pages an empty list means the end of the data, so load-more is
                    // switched off instead of appending.
                    if (list.isEmpty()) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        binding.refreshLayout.setNoMoreData(true);
                    } else {
                        articleAdapter.addData(list);
                        binding.refreshLayout.finishLoadMore();
                    }
                }
                // Runs after every non-null list, including empty ones; a first search that
                // delivers page 1 leaves articlePage at 2, so the next load-more asks for page 2.
                ++viewModel.articlePage;
            }
        });

        viewModel.collectSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Only a true result redraws the list, showing whatever the view model changed on
                // the items.
                if (success) {
                    articleAdapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.likeSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    articleAdapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.blessingSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    ToastUtils2.showSuccess("送祝福成功");
                    // Dismisses the dialog most recently opened by a blessing tap.
                    sendBlessingDialog.dismiss();
                    articleAdapter.notifyDataSetChanged();
                }
            }
        });
        // Load-more keeps the current page counter, while refresh starts again from page 1.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshSearch(refreshLayout));
    }

    private void onRefreshSearch( RefreshLayout refreshLayout) {
        viewModel.articlePage = 1;
        performSearch();
    }

    private void initPageViews() {
        // Tapping the empty-state text leaves the screen.
        binding.emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecyclerView();
        binding.searchInput.addTextChangedListener(textWatcher);
        binding.searchInput.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));

    }

    private void initRecyclerView() {
        articleAdapter = new HomeArticleAdapter(R.layout.item_homelist, articleList, this);
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setAdapter(articleAdapter);
        // Only these child view ids are routed to onItemChildClick.
        articleAdapter.addChildClickViewIds(R.id.item_star, R.id.item_like, R.id.item_flower, R.id.item_share, R.id.iv_list_header);
        articleAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        articleAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    /**
     * The position indexes the adapter's current data, which is the same list the observer fills.
     */
    private void onItemChildClick( BaseQuickAdapter adapter,  View view,  int position) {
        switch (view.getId()) {
            case R.id.iv_list_header:
                Bundle bundle = new Bundle();
                bundle.putString("userId", articleAdapter.getData().get(position).userId);
                startActivity(ChartUserInfoDetailActivity.class, bundle);
                break;
            case R.id.item_star:// 这是收藏
                viewModel.toggleCollect(articleAdapter.getData().get(position));
                break;
            case R.id.item_like:// 这是点赞
                viewModel.toggleLike(articleAdapter.getData().get(position));
                break;
            case R.id.item_flower:// 这是送祝福
            	// Blocks a blessing when the stored "userid" preference equals the article
            	// author's userId.
            	if (PreferencesUtils.getString2(this, "userid")
                        .equals(articleAdapter.getData()
								.get(position).userId)) {
                    ToastUtils2.showWarning("不可以给自己送祝福哦");
                    return;
                }
                // send blessing
                sendBlessingDialog = new SendBlessingDialog(this);
                sendBlessingDialog.setListener(new SendBlessingDialog.BlessingSelectListener() {
                    @Override
                    public void onBlessingSelected(int blessing) {
                    	// The chosen blessing value goes to the view model with the adapter and
                    	// row position; success returns through blessingSuccess.
                    	viewModel.giveBlessing(articleAdapter, position,blessing);
                    }
                });
                sendBlessingDialog.show();
                break;
            case R.id.item_share:// 这是分享
                ShareDialog shareDialog = new ShareDialog(com.solmerel.memories.constans.ShareTypeEnum.ARTICLE_HOME.getType(), this);
                shareDialog.setArticle(articleAdapter.getData().get(position));
                shareDialog.showShareDialog();
                break;
        }
    }

    /**
     * Opens the article detail, passing the row's id under "articleId".
     */
    private void onItemClick( BaseQuickAdapter adapter,  View view,  int position) {
        Bundle bundle = new Bundle();
        bundle.putString("articleId", articleAdapter.getData().get(position).id);
        startActivity(DetailActivity.class, bundle);
    }

    /**
     * Reads the field text directly instead of waiting for the debounce, hides the keyboard and
     * restarts at page 1; returning false lets the default editor handling continue.
     */
    private boolean onEditorAction( TextView v,  int keyCode,  KeyEvent event) {
        searchText = v.getText().toString();
        KeyboardUtils.hideKeyboard(binding.searchInput, this);
        viewModel.articlePage = 1;
        performSearch();
        return false;
    }

    private void onLoadMore( RefreshLayout refreshLayout) {
    	performSearch();
    }
    /**
     * Non-empty queries are loaded; an empty one still stops both the refresh and load-more
     * spinners, so a pull gesture does not hang, and shows a toast instead.
     */
    public void performSearch(){
    	if (!TextUtils.isEmpty(searchText)) {
    		viewModel.loadArticleList(searchText);
    	}else{
    		binding.refreshLayout.finishRefresh();
    		binding.refreshLayout.finishLoadMore();
    		ToastUtil.toastShortMessage("搜索内容不能为空");
    	}
    	
    }
}
