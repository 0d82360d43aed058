/*
 * Shows one wish with its author, text and counters above a paged comment list, and handles
 * helping, sending blessings, commenting and replying. initParam reads the WishInfo and list
 * position from the intent, initData asks the view model for fresh details, and the wishInfo
 * observer then binds the header, builds the adapter and refresh listener, loads the first comment
 * page and wires the buttons. Comment pages come back through the commentList observer, which
 * appends or replaces according to the refresh layout's state. On finish the shown comment count
 * is posted on the event bus together with the list position.
 */
package com.solmerel.memories.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.CommentListAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.CommentReplyBean;
import com.solmerel.memories.bean.CommentRespBean;
import com.solmerel.memories.bean.CommentRespListBean;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.bean.WishBusData;
import com.solmerel.memories.bean.WishInfo;
import com.solmerel.memories.binding.WishDetailBinding;
import com.solmerel.memories.event.CommentsEvent;
import com.solmerel.memories.listener.AlbumActionListener;
import com.solmerel.memories.listener.ActionListener;
import com.solmerel.memories.listener.BooleanIndexListener;
import com.solmerel.memories.listener.CommentReplyListener;
import com.solmerel.memories.listener.EnabledListener;
import com.solmerel.memories.listener.FlagListener;
import com.solmerel.memories.listener.SimpleActionListener;
import com.solmerel.memories.listener.StringPairListener;
import com.solmerel.memories.listener.VoidListener;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.dialog.ArticleCommentReplyDialog;
import com.solmerel.memories.ui.dialog.SendBlessingDialog;
import com.solmerel.memories.ui.main.model.WishDetailModel;
import com.solmerel.memories.utils.KeyboardUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.utils.SensitiveWordUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class WishDetailActivity extends BaseActivity<WishDetailBinding, WishDetailModel> {


    private CommentListAdapter commentAdapter;
    private WishInfo wishInfo;
    private ArticleCommentReplyDialog replyDialog;
    /**
     * Number of the last comment page merged into the adapter; load-more asks for pageIndex + 1,
     * and it only advances when that page arrives non-empty.
     */
    private int pageIndex = 1;
    /**
     * Index of this wish in the caller's list, -1 when the intent has no "position" extra; it is
     * sent back in the "wish_count" bus data and in the finish event.
     */
    private int position = -1;
    private SendBlessingDialog blessingDialog;

    @Override
    public int getLayoutId(Bundle bundle) {
        immersive = true;
        return R.layout.activity_wish_detail;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each emission replaces the cached wishInfo with the server copy and reruns the whole
        // setup below, so a new comment adapter and new click listeners are created every time it
        // fires.
        viewModel.wishInfo.observe(this, new Observer<WishInfo>() {
            @Override
            public void onChanged(WishInfo wishInfo) {
                WishDetailActivity.this.wishInfo = wishInfo;
                bindWishInfo(wishInfo);
                // A permanent member always gets the svip icon; otherwise grade 1 gives vip, grade
                // 3 gives svip, and any other grade leaves the icon unchanged.
                if (wishInfo.getPermanentMemberStatus()) {
                    binding.moreIcon.setImageResource(R.drawable.icon_svip);
                } else {
                    int grade = wishInfo.getGrade();
                    switch (grade) {
                        case 1:
                            binding.moreIcon.setImageResource(R.drawable.icon_vip);
                            break;
                        case 3:
                            binding.moreIcon.setImageResource(R.drawable.icon_svip);
                            break;
                    }
                }
                if (wishInfo.getShareTaskStatus()) {
                    binding.commentIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.commentIcon.setVisibility(View.GONE);
                }
                if (wishInfo.getAuthorStatus()) {
                    binding.backIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.backIcon.setVisibility(View.GONE);
                }
                // The adapter must exist before the first page is requested, because the
                // commentList observer writes into commentAdapter; bindActions comes after the
                // field is assigned since its click handlers read wishInfo.
                initCommentAdapter();
                initRefresh();
                loadComments(pageIndex);
                bindActions();
            }
        });
        viewModel.commentList.observe(this, new Observer<CommentRespListBean>() {
            @Override
            public void onChanged(CommentRespListBean commentRespListBean) {
                int totalCount = commentRespListBean.getTotalCount();
                // Kept in step so that a later delete counts down from the server's total.
                wishInfo.setCommentCount(totalCount);
                // likeText holds the comment count, and finish() parses it back out, so it must
                // stay a plain number.
                binding.likeText.setText(String.valueOf(totalCount));
                binding.replyText.setText("全部评论(" + totalCount + ")");
                List<CommentRespBean> list = commentRespListBean.getList();
                // Three cases. During a load-more, a non-empty page is appended and pageIndex
                // advances. In the second branch a non-empty page replaces the list and pageIndex
                // resets to 1. Otherwise the list is replaced and pageIndex resets to 1.
                if (binding.refreshLayout.isLoading()) {
                    if (list.isEmpty()) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshLayout.finishLoadMore(true);
                        // Example: with pageIndex 2, load-more requests page 3; if page 3 has
                        // items they are appended and pageIndex becomes 3, and if it is empty the
                        // footer shows no more data and pageIndex stays 2.
                        pageIndex += 1;
                        commentAdapter.addData(list);
                    }
                } else if (binding.refreshLayout.isRefreshing()) {
                    // An empty refresh result leaves the old items in the adapter and only ends
                    // the refresh with the no-more-data state.
                    if (list.isEmpty()) {
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        binding.refreshLayout.finishRefresh(true);
                        pageIndex = 1;
                        commentAdapter.setNewInstance(list);
                    }
                } else {
                    // The first load and the page-1 reloads after posting or replying land here
                    // when neither refreshing nor loading is active, so the list is replaced even
                    // by an empty page.
                    pageIndex = 1;
                    commentAdapter.setNewInstance(list);
                }
            }
        });
        // Fires after the submit button's request completes; the input is cleared and page 1
        // reloaded so the new comment and the server total appear.
        viewModel.commentDeleted.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                ToastUtils2.show("评论成功");
                binding.commentInput.setText(null);
                loadComments(1);
            }
        });
    }

    public void bindActions() {
        binding.collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the cached helpStatus is checked; on success the label shows the cached
                // helpCount plus one (4 becomes 5) and the icon switches to its selected state,
                // while the WishInfo fields are left as they were.
                if (wishInfo.getHelpStatus()) {
                    ToastUtils2.show("您已经助力过了");
                } else {
                    viewModel.updateWishStatus(wishInfo.getId(), new EnabledListener() {
                        @Override
                        public void onEnabledChanged(boolean selected) {
                            binding.collectText.setText(String.valueOf(wishInfo.getHelpCount() + 1));
                            binding.helpIcon.setBackgroundResource(R.drawable.icon_home_left_tab_adapter_item_2_selected);
                        }
                    });
                }
            }
        });
        binding.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored user id string is compared with the author's id, so a user cannot
                // send a blessing to their own wish.
                String userid = PreferencesUtils.getString2(WishDetailActivity.this, "userid");
                if (userid.equals(String.valueOf(wishInfo.getUserId()))) {
                    ToastUtils2.show("不可以给自己送祝福哦");
                } else {
                    blessingDialog = new SendBlessingDialog(WishDetailActivity.this);
                    blessingDialog.setListener(new SendBlessingDialog.BlessingSelectListener() {
                        @Override
                        public void onBlessingSelected(int count) {
                            viewModel.sendBlessing(wishInfo.getId(), count, new VoidListener() {
                                @Override
                                public void onDone() {
                                    // The cached give count grows by the chosen amount, e.g. 2 + 3
                                    // = 5; the label adds wishCount as bindWishInfo does, so with
                                    // wishCount 10 it shows 15.
                                    int sum = wishInfo.getGiveWishCount() + count;
                                    wishInfo.setGiveWishCount(sum);
                                    binding.shareText.setText(String.valueOf(sum + wishInfo.getWishCount()));
                                    WishBusData data = new WishBusData();
                                    data.position = position;
                                    data.num = count;
                                    // Carries the list position and the amount sent so that a
                                    // "wish_count" listener can update the matching row.
                                    LiveDatabus.getInstance().with("wish_count").postValue(data);
                                }
                            });

                        }
                    });
                    blessingDialog.show();
                }
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String commentContent = binding.commentInput.getText().toString();
                if (TextUtils.isEmpty(commentContent)) {
                    ToastUtils2.show("评论不能为空");
                } else {
                    // The word list is initialised before each check; when a match is found every
                    // sensitive word is masked with '*', otherwise the text is sent unchanged.
                    SensitiveWordUtils.init(WishDetailActivity.this);
                    String commentContent2;
                    if (SensitiveWordUtils.containsSensitiveWord(commentContent)) {
                        commentContent2 = SensitiveWordUtils.replaceSensitiveWords(commentContent, '*');
                    } else {
                        commentContent2 = commentContent;
                    }
                    // The keyboard is hidden before the request; the outcome comes back through
                    // the commentDeleted observer, which clears the input and reloads page 1.
                    KeyboardUtils.hide(WishDetailActivity.this);
                    viewModel.deleteCommentById(wishInfo.getId(), commentContent2);
                }

            }
        });
    }

    @Override
    public void finish() {
        // Posts the comment count as last displayed, which reflects loads, deletes and new
        // comments, together with the list position, before the activity closes.
        LiveEventBus.get("HOME_WISH_COMMENTS").post(new CommentsEvent(position, Integer.valueOf(binding.likeText.getText().toString())));
        super.finish();
    }

    /**
     * Forwards the given bean on the "HOME_RESET_DATA" channel.
     */
    public void notifyHomeReset(HomeArticleItemBean bean) {
        LiveEventBus.get("HOME_RESET_DATA").post(bean);
    }

    public void bindWishInfo(WishInfo wishInfo) {
        // A head URL that contains "http" is loaded as is; any other value gets the https scheme
        // prepended before Glide loads it.
        if (wishInfo.getUserHead() != null && wishInfo.getUserHead().contains("http")) {
            Glide.with(this).load(wishInfo.getUserHead()).into(binding.coverImage);
        } else {
            Glide.with(this).load("https://" + wishInfo.getUserHead()).into(binding.coverImage);
        }
        binding.authorText.setText(wishInfo.getUserName());
        binding.followText.setText(wishInfo.getCreateTime());
        binding.praiseText.setText(wishInfo.getContent());
        binding.likeText.setText(String.valueOf(wishInfo.getCommentCount()));
        binding.collectText.setText(String.valueOf(wishInfo.getHelpCount()));
        // The blessing label is the sum of given wishes and wishCount, the same formula the
        // blessing callback uses after a send.
        binding.shareText.setText(String.valueOf(wishInfo.getGiveWishCount() + wishInfo.getWishCount()));
        if (!wishInfo.getHelpStatus()) {
            binding.helpIcon.setBackgroundResource(R.drawable.icon_home_left_tab_adapter_item_2);
        } else {
            binding.helpIcon.setBackgroundResource(R.drawable.icon_home_left_tab_adapter_item_2_selected);
        }
    }

    private void initCommentAdapter() {
        // Starts with an empty list; every page arrives later through the commentList observer.
        commentAdapter = new CommentListAdapter(R.layout.item_comment, new ArrayList<>(), this);
        binding.commentList.setLayoutManager(new LinearLayoutManager(this));
        binding.commentList.setAdapter(commentAdapter);
        // Only these three child view ids are routed to onItemChildClick; taps elsewhere on a row
        // go to the item click listener below.
        commentAdapter.addChildClickViewIds(R.id.item_like, R.id.m_delete, R.id.iv_list_header);
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                switch (view.getId()) {
                    case R.id.item_like:
                        // No listener is passed, so the like result is left to the view model and
                        // adapter.
                        viewModel.likeComment(commentAdapter, position, null);
                        break;
                    case R.id.iv_list_header:
                        CommentRespBean item = commentAdapter.getData().get(position);
                        openUserProfile(String.valueOf(item.userId));
                        break;
                    case R.id.m_delete:
                        // On success the cached count drops by one, e.g. 8 to 7, and both count
                        // labels are updated; the starting value is the server total set by the
                        // last page load.
                        viewModel.deleteComment(commentAdapter, position, new SimpleActionListener() {
                            @Override
                            public void onAction() {
                                int count = wishInfo.getCommentCount() - 1;
                                wishInfo.setCommentCount(count);
                                binding.likeText.setText(String.valueOf(count));
                                binding.replyText.setText("全部评论(" + count + ")");
                            }
                        });
                        break;
                }
            }
        });

        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // A new dialog is made for each tap and shown at once, while page 1 of the replies
                // loads asynchronously and fills it when the callback arrives.
                replyDialog = new ArticleCommentReplyDialog(WishDetailActivity.this);
                // This commentId is captured by the callbacks below, except onItemRename and
                // onItemUpdate, whose own commentId parameter hides it.
                int commentId = commentAdapter.getItem(position).id;
                viewModel.loadCommentReplies(commentId, 1, new CommentReplyListener() {
                    @Override
                    public void onRepliesLoaded(List<CommentReplyBean> replyList) {
                        replyDialog.setComments(replyList);
                    }
                });
                replyDialog.showReplyDialog(WishDetailActivity.this, commentAdapter, new AlbumActionListener() {
                    @Override
                    public void onItemRename(int commentId, String name, int position) {
                        // The name argument from the dialog is passed to deleteArticle; after the
                        // callback, page 1 of the replies is reloaded for the captured commentId.
                        viewModel.deleteArticle(name, new ActionListener() {
                            @Override
                            public void onTriggered() {
                                ToastUtils2.show("回复删除成功");
                                viewModel.loadCommentReplies(commentId, 1, new CommentReplyListener() {
                                    @Override
                                    public void onRepliesLoaded(List<CommentReplyBean> replyList) {
                                        replyDialog.setComments(replyList);
                                    }
                                });

                            }
                        });
                    }

                    @Override
                    public void onItemDelete(CommentListAdapter adapter, int position) {
                        // The resulting like state and index are handed back to the dialog so it
                        // can update that reply row.
                        viewModel.likeComment(adapter, position, new BooleanIndexListener() {
                            @Override
                            public void onBooleanIndex(boolean flag, int position) {
                                replyDialog.setLikeState(flag, position);
                            }
                        });
                    }

                    @Override
                    public void onSelectionChanged(int targetId, int mode, boolean value) {
                        //点赞
                        viewModel.setWishLike(targetId, value, new FlagListener() {
                            @Override
                            public void onFlagChanged(boolean flag) {
                                replyDialog.updateLikeStatus(mode, flag);
                            }
                        });
                    }

                    @Override
                    public void onTitleEdit(CommentListAdapter adapter, int position, String content) {
                        int targetId = adapter.getItem(position).id;
                        // A null third argument sends a reply with no parent id; afterwards the
                        // replies and page 1 of the comment list are both reloaded.
                        viewModel.reportWish(String.valueOf(targetId), content, null, new StringPairListener() {
                            @Override
                            public void onStringPair(String first, String second) {
                                viewModel.loadCommentReplies(commentId, 1, new CommentReplyListener() {
                                    @Override
                                    public void onRepliesLoaded(List<CommentReplyBean> replyList) {
                                        replyDialog.setComments(replyList);
                                    }
                                });
                                loadComments(1);
                            }
                        });
                    }

                    @Override
                    public void onItemUpdate(int commentId, int parentId, String name, int position) {
                        // Here the parent id is passed as the third argument, and replies are
                        // reloaded using the parameter commentId.
                        viewModel.reportWish(String.valueOf(commentId), name, String.valueOf(parentId), new StringPairListener() {
                            @Override
                            public void onStringPair(String version, String description) {
                                viewModel.loadCommentReplies(commentId, 1, new CommentReplyListener() {
                                    @Override
                                    public void onRepliesLoaded(List<CommentReplyBean> replyList) {
                                        replyDialog.setComments(replyList);
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onItemRemoved(int position) {
                        // The dialog's zero-based position maps to a reply page number one higher,
                        // e.g. position 1 loads page 2.
                        viewModel.loadCommentReplies(commentId, position + 1, new CommentReplyListener() {
                            @Override
                            public void onRepliesLoaded(List<CommentReplyBean> replyList) {
                                replyDialog.setComments(replyList);

                            }
                        });
                    }

                    @Override
                    public void onMessage(String message) {
                        // The dialog is dismissed before leaving for the profile, with the message
                        // used as the user id.
                        if (replyDialog != null) {
                            replyDialog.dismiss();
                        }
                        openUserProfile(message);
                    }

                    @Override
                    public void onRefresh() {
                        viewModel.loadCommentReplies(commentId, 1, new CommentReplyListener() {
                            @Override
                            public void onRepliesLoaded(List<CommentReplyBean> replyList) {
                                replyDialog.setComments(replyList);
                            }
                        });
                    }
                }, position);
            }
        });
    }

    private void initRefresh() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always asks for page 1; the observer then resets pageIndex to
                // 1 if the page has items.
                loadComments(1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the page after the last merged one and relies on the observer
                // to advance pageIndex.
                loadComments(pageIndex + 1);
            }
        });
    }

    @Override
    public void initParam() {
        super.initParam();
        // initData and every comment request read wishInfo.getId(), so the "wishInfo" extra must
        // be present.
        WishInfo wishInfo = (WishInfo) getIntent().getSerializableExtra("wishInfo");
        this.wishInfo = wishInfo;
        // -1 is used when the caller passes no position.
        int position = getIntent().getIntExtra("position", -1);
        this.position = position;
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getTitleText() {
        return "详情";
    }

    @Override
    protected String getRightText() {
        return "";
    }

    public void refreshData() {
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on initParam having set wishInfo from the intent; the reply triggers the wishInfo
        // observer and the full page setup.
        viewModel.loadWishInfo(wishInfo.getId());
    }

    private void loadComments(int pageNo) {
        // Results are not returned here; they arrive through the commentList observer.
        viewModel.loadComments(pageNo, wishInfo.getId());
    }

    private void openUserProfile(String userId) {
        // The user id is passed as a string extra named "userId".
        startActivity(new Intent(this, ChartUserInfoDetailActivity.class).putExtra("userId", userId));
    }
}
