/*
 * Shows one article's detail screen. It reads an article id from the intent, asks
 * HomeListViewModel for the article and its paged comments, and renders the article's content
 * blocks, counters, author header, background music, custom font and two levels of comments.
 * Control runs one way: click handlers call view-model methods, and observers registered in
 * initView and bindListeners react to the LiveData results by redrawing adapters, counters and the
 * refresh layout. The articleInfo field is shared by most handlers and is set only in bindArticle,
 * so actions that read it depend on the article having loaded. viewModel.pageNum and isHottest
 * together decide which comment page and sort order each load requests, and count changes are
 * posted on LiveEventBus for other screens.
 */
package com.solmerel.memories.ui.main.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.CommentListAdapter;
import com.solmerel.memories.adapter.CommentReplyAdapter;
import com.solmerel.memories.adapter.HomeArticleDetailAdapter;
import com.solmerel.memories.adapter.PhotoBannerAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.CommentBean;
import com.solmerel.memories.bean.CommentReplyBean;
import com.solmerel.memories.bean.CommentRespBean;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.binding.ActivityDetailBinding;
import com.solmerel.memories.constans.ReportTypeEnum;
import com.solmerel.memories.constans.ShareTypeEnum;
import com.solmerel.memories.constans.StartActivityToArticlePiblishingTypeEnum;
import com.solmerel.memories.event.CommentsEvent;
import com.solmerel.memories.ui.dialog.ArticleCommentReplyDialog;
import com.solmerel.memories.ui.dialog.ComonAskOkDialog;
import com.solmerel.memories.ui.dialog.SendBlessingDialog;
import com.solmerel.memories.ui.dialog.ShareDialog;
import com.solmerel.memories.ui.main.viewmodel.HomeListViewModel;
import com.solmerel.memories.utils.DateUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Detail screen bound to ActivityDetailBinding, with HomeListViewModel doing all network work and
 * handing results back through LiveData.
 */
public class DetailActivity extends BaseActivity<ActivityDetailBinding, HomeListViewModel> {

    /**
     * Starts true because bindArticle plays the music as soon as a background music URL exists, so
     * the first tap on the icon flips this to false and pauses.
     */
    private boolean musicPlaying = true;

    /* --------------------------- base config --------------------------- */

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // Sets the inherited immersive flag as a side effect before the layout id is handed back.
        immersive = true;
        return R.layout.activity_detail;
    }

    @Override
    protected String getTitleText() {
        return "详情";
    }

    @Override
    protected String getRightText() {
        // Empty at first; bindArticle later replaces the right action with either edit text for
        // the author or a report icon for everyone else.
        return "";
    }

    /** 背景音乐播放控制 **/
    private void setMusicClickListener() {
        binding.iconEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag first lets one handler serve both directions; the icon
                // background, the playback state and the rotation are switched together so they
                // never disagree.
                musicPlaying = !musicPlaying;
                if (musicPlaying) {
                    binding.iconEight.setBackground(getResources().getDrawable(R.drawable.icon_cemetery_music));
                    resumeMusic();
                    startRotateAnimation(binding.iconEight);
                } else {
                    binding.iconEight.setBackground(getResources().getDrawable(R.drawable.icon_cemetery_music_close));
                    pauseMusic();
                    stopRotateAnimation(binding.iconEight);
                }
            }
        });
    }

    /**
     * Stops the rotation begun by startRotateAnimation; clearAnimation removes the running
     * animation together with its transform from the view.
     */
    private void stopRotateAnimation(View view) {
        AnimationUtils.loadAnimation(this, R.anim.rotate_no_stop);
        view.clearAnimation();
    }

    /**
     * Replaced by a new dialog on each tap on a comment; the reply, like and send observers
     * forward refreshes to whichever dialog was opened most recently.
     */
    private ArticleCommentReplyDialog replyDialog;

    /**
     * Rebuilt from the article's content blocks before each use, and handed to PicPreviewActivity
     * as the full list of pictures to browse.
     */
    private ArrayList<String> picUrls = new ArrayList(); // 当前文章中图片集合
    // 顶部图片
    private PhotoBannerAdapter bannerAdapter;

    // 图片 Banner 预览
    private void setupImageBanner(String bannerUrl) {
        // Collects, in article order, the picImageString of every content block that has one, so
        // banner pages line up with the pictures as they appear in the article.
        this.picUrls = new ArrayList();
        for (CommentBean item : comments) {
            if (!TextUtils.isEmpty(item.picImageString)) {
                this.picUrls.add(item.picImageString );
            }

        }

        bannerAdapter = new PhotoBannerAdapter(this.picUrls, this);
        binding.banner.setAdapter(bannerAdapter,false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 设置支持生命周期感应
        binding.banner.addBannerLifecycleObserver(this)
                .isAutoLoop(false);

        // Index of bannerUrl within the filtered picture list, or -1 when the URL is not in the
        // list.
        int pos = this.picUrls.indexOf(bannerUrl);
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Turns the 0-based page into a 1-based counter, e.g. page 0 of three pictures
                // shows "1/3".
                binding.textSeven.setText((position + 1) + "/" + DetailActivity.this.picUrls.size() );
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.banner.setCurrentItem(pos);
        binding.textSeven.setText(pos + "/" +  this.picUrls.size() );

        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                //点击大图事件
                binding.relativeLayoutTwo.setVisibility(View.GONE);

            }

        });
    }

    // 举报弹框
    private void showReportDialog() {
        // Confirming opens ReportActivity with the article report type and articleInfo.id, so the
        // article must already be loaded; both buttons dismiss the dialog themselves.
        ComonAskOkDialog dialog = new ComonAskOkDialog(this);
        dialog.setTitle("举报")
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setSingleButton(false)
                .setListener(new ComonAskOkDialog.AskOkListener() {
                    @Override
                    public void onConfirm() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("report_type", ReportTypeEnum.ARTICLE.getType());
                        bundle.putString("report_id", articleInfo.id);
                        startActivity(ReportActivity.class, bundle);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /* --------------------------- data state --------------------------- */

    private String articleId;
    /**
     * Read from the "type" extra, -1 when absent; the collect observer treats the value 5
     * specially.
     */
    private int articleType;
    private HomeArticleItemBean articleInfo;

    private HomeArticleDetailAdapter articleDetailAdapter;
    private CommentListAdapter commentAdapter;
    private CommentReplyAdapter replyAdapter;

    /** 送祝福弹窗 */
    private SendBlessingDialog sendBlessingDialog;
    /** The count of the blessing last sent, added to the article's count once the server took it. */
    private int sentBlessings;

    /**
     * Stays -1 until finish reads the "position" extra and sends it back with the current comment
     * count.
     */
    private int position = -1; // 列表中位置

    /**
     * Picks the comment request used by every reload: true calls loadComments, false calls
     * loadLatestComments; the sort tabs switch it.
     */
    private boolean isHottest = true;

    /**
     * Holds the article's parsed content blocks, not user comments; the same list instance is
     * given to articleDetailAdapter, so it must be filled in place rather than reassigned for the
     * adapter to see changes.
     */
    private List<CommentBean> comments;

    /* --------------------------- lifecycle & data --------------------------- */

    @Override
    public void initView() {
        super.initView();

        // 1. 基本参数
        articleId = getIntent().getStringExtra("articleId");
        // The detail request is made before the observer below is registered; LiveData hands a
        // value that is already set to an observer as soon as it becomes active, so no result is
        // missed.
        articleType = getIntent().getIntExtra("type", -1);
        viewModel.loadArticleDetail(articleId);

        // Hides the empty-state panel and shows the list area until onCommentsLoaded finds page 1
        // empty.
        binding.relativeLayoutOne.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);

        viewModel.articleDetail.observe(this, this::onArticleLoaded);

        /* ---------- 2. 初始化文章内容列表 ---------- */
        comments = new ArrayList<>();
        articleDetailAdapter = new HomeArticleDetailAdapter(this);
        // setNewInstance keeps a reference to comments itself, which is why bindArticle can addAll
        // to the field and then call notifyDataSetChanged.
        articleDetailAdapter.setNewInstance(comments);

        binding.setArticleLayoutManager(new LinearLayoutManager(this));
        binding.setArticleAdapter(articleDetailAdapter);

        // 绑定视频播放点击事件
        articleDetailAdapter.addChildClickViewIds(R.id.flVideoThumbLayout,R.id.ivArticleImage);
        articleDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                final CommentBean item = (CommentBean) articleDetailAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.flVideoThumbLayout:

                        // A block of type 4 opens DynamicPhonePPTImageActivity with source_type 2
                        // and the block's ppt; blocks of any other type open the video player.
                        if (item.type == 4){//如果是PPT
                            Bundle bundle = new Bundle();
                            bundle.putInt("source_type", 2);
                            bundle.putSerializable("album_ppt_info",  item.ppt);

                            startActivity(   DynamicPhonePPTImageActivity.class, bundle);
                        }else{
                            Intent intent = new Intent(DetailActivity.this, PlayVideoActivity.class);
                            intent.putExtra("TRANSITION", true);
                            intent.putExtra("VIDEO_URL", item.videoUrl);
                            intent.putExtra("VIDEO_IMG", item.videoIcon);

                            // On API 21 and above the tapped thumbnail is shared with
                            // PlayVideoActivity under the "IMG_TRANSITION" name for a scene
                            // transition; older versions use a plain fade instead.
                            if (Build.VERSION.SDK_INT >= 21) {
                                Pair<View, String> imgPair = new Pair<>(view, "IMG_TRANSITION");
                                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(DetailActivity.this, imgPair);
                                ContextCompat.startActivity(DetailActivity.this, intent, options.toBundle());
                            } else {
                                startActivity(intent);
                                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                            }
                        }
                        break;

                    case R.id.ivArticleImage:
                        // Clears and refills the shared picUrls in place from every content block,
                        // so the preview gets all article pictures in order and not just the
                        // tapped one.
                        picUrls.clear();
                        for (CommentBean comment : comments) {
                            if (!TextUtils.isEmpty(comment.picImageString)) {
                                picUrls.add(comment.picImageString);
                            }

                        }

                        Bundle bundle = new Bundle();
                        // The adapter's data is the comments list, so this is the tapped block's
                        // picture, which tells the preview where to start.
                        bundle.putString("clickUrl", ((CommentBean) articleDetailAdapter.getData().get(position)).picImageString);
                        bundle.putStringArrayList("picUrlList", picUrls);
                        startActivity(PicPreviewActivity.class, bundle);
                        break;
                }


            }
        });
        /* ---------- 3. 评论列表 ---------- */
        commentAdapter = new CommentListAdapter(R.layout.item_comment, new ArrayList<>(), this);

        binding.setArticleLayoutManager(new LinearLayoutManager(this));
        binding.setCommentLayoutManager(new LinearLayoutManager(this));
        binding.setCommentAdapter(commentAdapter);

        // Comment rows respond to taps on the like button, the delete button and the avatar; a tap
        // anywhere else on the row reaches the item listener below.
        commentAdapter.addChildClickViewIds( R.id.item_like, R.id.m_delete,R.id.iv_list_header);
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {


                final CommentRespBean item = commentAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.iv_list_header:
                        // String.valueOf turns the comment's userId into the string key that
                        // openUserInfo puts in its bundle.
                        openUserInfo(String.valueOf(item.userId ));
                        break;
                    case R.id.item_like:
                        viewModel.toggleCommentLike(item);
                        break;

                    case R.id.m_delete:
                        // Hands over the article together with the adapter's live data list and
                        // the comment; the list is redrawn later by the commentDeleted observer,
                        // not here.
                        viewModel.deleteComment(articleInfo,commentAdapter.getData(),item);
                        break;

                }
            }
        });
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // A tap on a comment row builds a new reply dialog for that comment and gives it
                // the shared replyAdapter and the view model, so second-level replies load into
                // the dialog.
                final CommentRespBean item = commentAdapter.getData().get(position);
                replyDialog = new ArticleCommentReplyDialog( DetailActivity.this);
                replyDialog.showCommentDialog(replyAdapter, viewModel,item);
            }
        });
        viewModel.commentsLiveData.observe(this, this::onCommentsLoaded);

        /* ---------- 4. 评论回复列表（二级回复） ---------- */
        replyAdapter = new CommentReplyAdapter(R.layout.item_comment_reply, new ArrayList<>(), context);
        replyAdapter.addChildClickViewIds(R.id.item_like, R.id.reply, R.id.m_delete, R.id.iv_list_header );
        replyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {

                final CommentReplyBean item = replyAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.iv_list_header:
                        openUserInfo(String.valueOf(item.userId ));
                        break;
                    case R.id.item_like:
                        viewModel.toggleReplyLike( item);
                        break;
                    case R.id.reply:
                        // A reply row can only be answered through the open dialog; without one
                        // the tap does nothing.
                        if (replyDialog != null) {
                            replyDialog.replyTo(item);
                        }
                        break;
                    case R.id.m_delete:
                        // Passes the adapter's live reply list with the reply; the replyDeleted
                        // observer then reloads the top-level comments.
                        viewModel.deleteReply( replyAdapter.getData(), item);
                        break;

                }
            }
        });
        viewModel.replyListLiveData.observe(this, this::onRepliesLoaded);

        // After a comment is deleted, the article is posted to other screens, the counters are
        // redrawn from articleInfo and the comment list is redrawn without a new request.
        viewModel.commentDeleted.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                notifyArticleReset(articleInfo);
                updateCounts(articleInfo);
                commentAdapter.notifyDataSetChanged();

            }
        });

        viewModel.replyDeleted.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                // Resets to page 1 and reloads with the current sort, so onCommentsLoaded replaces
                // the list instead of appending to it.
                binding.refreshLayout.autoRefresh();
                viewModel.pageNum = 1;
                if (isHottest) {
                    viewModel.loadComments(articleId);
                } else {
                    viewModel.loadLatestComments(articleId);
                }
            }
        });

        /* ---------- 5. 列表上下拉加载 ---------- */
        binding.refreshLayout.setOnLoadMoreListener(this::loadMoreComments);
        binding.refreshLayout.setOnRefreshListener(this::refreshComments);

        // 初始触发
        binding.refreshLayout.autoRefresh();
    }
    /**
     * Opens ChartUserInfoDetailActivity for the given user id; avatar taps in the header, the
     * comment list and the reply list all use it.
     */
    private void openUserInfo(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        startActivity(ChartUserInfoDetailActivity.class, bundle);//聊天框用户信息
    }

    /* --------------------------- UI & behaviors --------------------------- */

    public void onRefreshData() {
    }

    @Override
    public void initData() {
        super.initData();
        // Registers every click handler and the remaining view-model observers once the base class
        // has finished its own data setup.
        bindListeners();
    }

    /**
     * 绑定按钮点击事件与 viewModel 回调：
     * - 分享、点赞、收藏、送祝福等
     */
    public void bindListeners() {
        // 顶部 tabLayoutOne：分享
        binding.tabLayoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share dialog receives the loaded articleInfo together with the home article
                // share type.
                ShareDialog shareDialog = new ShareDialog(ShareTypeEnum.ARTICLE_HOME.getType(),DetailActivity.this);
                shareDialog.setArticle(articleInfo);
                shareDialog.showShareDialog();
            }
        });
        binding.tabLayoutTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // 中间 bottomLayoutOne：点赞
        binding.bottomLayoutOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 去调用 viewModel 里的 like 方法
                viewModel.toggleLike( articleInfo);
            }
        });

        // 底部 bottomLayoutFour：收藏
        binding.bottomLayoutFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.toggleCollect(articleInfo);
            }
        });

        // 发送祝福语：blessingLayout
        binding.blessingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 当前用户不是作者本人，才允许送祝福
                if (!PreferencesUtils.getString2(DetailActivity.this, "userid").equals(articleInfo.userId) ) {
                    sendBlessingDialog = new SendBlessingDialog(DetailActivity.this);
                    sendBlessingDialog.setListener(new SendBlessingDialog.BlessingSelectListener() {
                        @Override
                        public void onBlessingSelected(int blessingIndex) {
                            // Kept so the success observer knows how much to add to the wish count
                            // once the request succeeds.
                            sentBlessings = blessingIndex;
                            viewModel.giveBlessingById(articleInfo.id,blessingIndex);
                        }
                    });
                    sendBlessingDialog.show();
                }else{
                    ToastUtils2.showError("不可以给自己送祝福哦");
                }
            }
        });

        // viewModel 的回调和通知
        viewModel.collectSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean collected) {
                if (articleType == 5) {
                    // 标记在收藏列表中取消收藏
                    articleInfo.cancelCollectInCollectList = true;
                }
                notifyArticleReset(articleInfo);
                updateCounts(articleInfo);
            }
        });

        viewModel.likeSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Posts the article and redraws counts and icons from articleInfo; the like state
                // is not changed here.
                notifyArticleReset(articleInfo);
                updateCounts(articleInfo);
            }
        });

        viewModel.blessingSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result counts; the dialog opened by the click is dismissed and the
                // chosen number is added, e.g. a wishCount of 10 with sentBlessings 2 shows 12.
                if (aBoolean) {
                    ToastUtils2.showSuccess("送祝福成功");
                    sendBlessingDialog.dismiss();
                    articleInfo.wishCount += sentBlessings;
                    updateCounts(articleInfo);
                    notifyArticleReset(articleInfo);
                }
            }
        });

        // 评论点赞
        viewModel.commentLikeState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean nowLiked) {
                // Redraws the comment list and, when a reply dialog is open, the comment shown
                // inside it.
                commentAdapter.notifyDataSetChanged();

                if (replyDialog != null) replyDialog.refreshComment();
            }
        });


        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // 打开内容输入页
        binding.textNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ArticleContentInputActivity with the article id and the whole article
                // bean; the result comes back through ARTICLE_COMMENT_SUC_BUS.
                Bundle bundle = new Bundle();
                bundle.putString("articleId", articleId);
                bundle.putSerializable("articleInfoBean", articleInfo);
                startActivity(ArticleContentInputActivity.class, bundle);
            }
        });

        viewModel.commentPublished.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {

            }
        });

        // Observed with this activity's lifecycle, so a comment posted from the input screen
        // triggers onCommentSuccess while this screen is alive.
        LiveEventBus.get("ARTICLE_COMMENT_SUC_BUS", Boolean.class).observe(this, this::onCommentSuccess);

        // 评论排序tab
        binding.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Bolds the chosen tab, clears the other and sets isHottest before the reload, so
                // the refresh listener requests the newly chosen order.
                switch (checkedId) {
                    case R.id.hottest:
                        binding.tabRadioOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        binding.tabRadioTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        isHottest = true;
                        break;
                    case R.id.latest:
                        binding.tabRadioOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        binding.tabRadioTwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        isHottest = false;
                        break;
                }

                // 重新加载
                binding.refreshLayout.autoRefresh();
            }
        });


        // 子回复点赞
        viewModel.replyLikeState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Replies live in the shared replyAdapter, so it is redrawn along with the open
                // dialog's header comment.
                replyAdapter.notifyDataSetChanged();
                if (replyDialog != null) replyDialog.refreshComment();
            }
        });

        // 发送子评论
        viewModel.commentSent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                // The reply input is hidden and the comments reloaded only when a reply dialog has
                // been opened; otherwise the event is ignored.
                if (replyDialog != null) {
                    replyDialog.hideReplyInput();

                    binding.refreshLayout.autoRefresh();
                    // Starts again from page 1 with the current sort so the reloaded list replaces
                    // the old one.
                    viewModel.pageNum = 1;
                    if (isHottest) {
                        viewModel.loadComments(articleId);
                    } else {
                        viewModel.loadLatestComments(articleId);
                    }
                }

            }
        });
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();

        // The author gets an edit action: shared articles go to ArticlePublishActivity under
        // "shareArticleItemBean", others to ArticlePublishingActivity with the edit type; everyone
        // else gets the report dialog. articleInfo must be loaded.
        if (PreferencesUtils.getString2(DetailActivity.this, "userid").equals(articleInfo.userId)) {

            if (articleInfo.shareStatus) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("shareArticleItemBean", articleInfo);
                startActivity(ArticlePublishActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("articleInfo", articleInfo);
                bundle.putSerializable("type", StartActivityToArticlePiblishingTypeEnum.articleEdit.getType());
                startActivity(ArticlePublishingActivity.class, bundle);
            }
        } else {
            showReportDialog();
        }
    }

    @Override
    public void finish() {

       // Reads the list position the caller passed, -1 when absent, so the event can tell which
       // list entry to update.
       position = getIntent().getIntExtra("position", -1);
        try {
            // Sends the comment count currently shown in textOne, e.g. position 3 with "7" posts
            // CommentsEvent(3, 7); a value that is not a number makes Integer.valueOf throw, and
            // the catch lets finish still run.
            if (!TextUtils.isEmpty(   binding.textOne.getText())){
                LiveEventBus.get("HOME_ARTICLE_COMMENTS")
                        .post(new CommentsEvent(position,Integer.valueOf(   binding.textOne.getText().toString())));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.finish();
    }

    /* --------------------------- internal helpers --------------------------- */


    // 评论成功后，界面刷新
    private void onCommentSuccess(Boolean success) {
        // total comment count
        articleInfo.commentCount++;
        // The count goes up locally at once, before any reload, so counters and other screens show
        // the new total straight away.
        notifyArticleReset(articleInfo);
        updateCounts(articleInfo);

        binding.refreshLayout.autoRefresh();
        // Restarts at page 1 with the current sort so the new comment appears in the reloaded
        // first page.
        viewModel.pageNum = 1;

        if (isHottest) {
            viewModel.loadComments(articleId);
        } else {
            viewModel.loadLatestComments(articleId);
        }
    }


    private void onArticleLoaded(HomeArticleItemBean bean) {
        // A null detail is ignored and leaves the screen as it was.
        if (bean != null) {
            bindArticle(bean);
        }
    }

    // 加载评论列表（根据 pageNum 刷新或追加）
    private void onCommentsLoaded(List<CommentRespBean> datas) {

        // A null result leaves the list and the refresh indicators as they are.
        if (datas == null) {
            return;
        }


        // Page 1 replaces the list: empty data shows the empty panel with its text and hides the
        // list area, otherwise the rows are added and the refresh indicator is closed.
        if (viewModel.pageNum == 1) {
            commentAdapter.getData().clear();
            commentAdapter.notifyDataSetChanged();
            if (datas.isEmpty()) {
                binding.relativeLayoutOne.setVisibility(View.VISIBLE);
                binding.textEight.setText("暂无数据");
                binding.refreshLayout.setVisibility(View.GONE);
            } else {
                binding.relativeLayoutOne.setVisibility(View.GONE);
                binding.refreshLayout.setVisibility(View.VISIBLE);
                commentAdapter.addData(datas);
                binding.refreshLayout.finishRefresh();
            }
        } else {

            // For later pages an empty result means the end was reached, so load-more is closed
            // and disabled; otherwise the page is appended.
            if (datas.isEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                binding.refreshLayout.setNoMoreData(true);
            } else {
                commentAdapter.addData(datas);
                binding.refreshLayout.finishLoadMore();
            }
        }


    }

    private void loadMoreComments(RefreshLayout it) {
        // The page is incremented before the request, e.g. after page 1 this asks for page 2, and
        // onCommentsLoaded then appends rather than replaces.
        viewModel.pageNum += 1;
        if (isHottest) {
            viewModel.loadComments(articleId);
        } else {
            viewModel.loadLatestComments(articleId);
        }
    }

    private void refreshComments(RefreshLayout it) {
        // Going back to page 1 makes onCommentsLoaded clear the list before adding the new rows.
        viewModel.pageNum = 1;
        if (isHottest) {
            viewModel.loadComments(articleId);
        } else {
            viewModel.loadLatestComments(articleId);
        }
    }


    // 子评论加载
    private void onRepliesLoaded(List<CommentReplyBean> datas) {

        if (datas != null) {
            // Mirrors onCommentsLoaded but keys on replyPage and reports to the reply dialog: page
            // 1 clears replyAdapter first, and an empty page of any number shows the dialog's load
            // error.
            if (viewModel.replyPage == 1) {
                replyAdapter.getData().clear();
                replyAdapter.notifyDataSetChanged();

                if (datas.isEmpty()) {
                    replyDialog.showLoadError();
                } else {
                    showNormalLayout(binding.refreshLayout);
                    replyAdapter.addData(datas);
                    replyDialog.finishRefresh();
                    replyDialog.finishLoadMore();
                }

            } else {
                if (datas.isEmpty()) {
                    replyDialog.showLoadError();
                } else {
                    replyAdapter.addData(datas);
                    replyDialog.finishLoadMore();
                }
            }
            // The dialog's count is the number of replies now held, e.g. two pages of 10 replies
            // give 20; a null list sets it to 0.
            replyDialog.setCommentCount(replyAdapter.getData().size());
        } else {
            replyDialog.setCommentCount(0);
        }


    }

    private void startRotateAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_no_stop);
        // A linear interpolator keeps the speed constant, so the looping spin shows no easing
        // where one turn meets the next.
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
    }

    private void bindArticle(HomeArticleItemBean it) {
        // Every later handler reads articleInfo, so it is stored before any view is filled.
        articleInfo = it;

        // The author sees an edit action on the right; anyone else gets a blank right text plus
        // the report icon, which onRightClick turns into the report dialog.
        if (PreferencesUtils.getString2(this, "userid").equals(articleInfo.userId)) {
            setRightTextWithClick("编辑");
        } else {
            setRightTextWithClick("");
            setRightIcon(R.drawable.icon_report3);
        }

        binding.textEleven.setText(articleInfo.userName);
        if (articleInfo.articleContent != null) {
            // 绑定多个 CommentBean

            String cardListJson = articleInfo.articleContent.content;
            if (cardListJson != null && !cardListJson.isEmpty()) {
                try {
                    // The article body is a JSON array of CommentBean blocks; blocks are appended
                    // to comments and the adapter redrawn, and a parse error is printed and leaves
                    // comments unchanged.
                    List<CommentBean> cards = JSON.parseArray(cardListJson, CommentBean.class);
                    comments.addAll(cards);
                    articleDetailAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }



            // A non-empty shareTitle wins over the content title.
            binding.textTen.setText  ((TextUtils.isEmpty(it.shareTitle)) ? articleInfo.articleContent.title :it.shareTitle);


            String userHeaderUrl =   articleInfo.userHead .contains("http")? articleInfo.userHead : "https://"+  articleInfo.userHead;
            GlideLoadUtils.loadImage(binding.avatarImage, userHeaderUrl, R.drawable.headerimg,360);

            // Background images containing "gif" use the loader overload without the last
            // argument; all others pass 0 to the other overload.
            if (!TextUtils.isEmpty(articleInfo.articleContent.bgImgUrl) && articleInfo.articleContent.bgImgUrl.contains("gif")){
                GlideLoadUtils.loadImage(binding.iconOne, "https://"+ articleInfo.articleContent.bgImgUrl, R.drawable.bg_white);
            }else{
                GlideLoadUtils.loadImage(binding.iconOne, "https://"+ articleInfo.articleContent.bgImgUrl, R.drawable.bg_white, 0);
            }

            binding.textThirteen.setText("创建于:" + DateUtils.formatDate(articleInfo.createTime));
            binding.textFourteen.setText("更新于:" + DateUtils.formatDate(articleInfo.updateTime));

            binding.textTwelve.setText(articleInfo.addr);


        }

        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserInfo(articleInfo.userId );
            }
        });

        // With a background music URL the icon is shown, playback starts, the icon spins and the
        // toggle listener is attached; without one the icon is hidden and never gets a listener.
        if (articleInfo.articleContent != null && !TextUtils.isEmpty( articleInfo.articleContent.bgMusicUrl) ) {
            // 拿到背景音乐 URL
            binding.iconEight.setVisibility(View.VISIBLE);
            // 默认播放音乐
            playMusicOnce(articleInfo.articleContent.bgMusicUrl);
            startRotateAnimation(binding.iconEight);
            setMusicClickListener();
        }else{
            binding.iconEight.setVisibility(View.GONE);
        }


        // Stays the default typeface unless bgFont maps to one of the bundled asset fonts; any
        // loading failure is caught and leaves the default in place.
        Typeface typeface = Typeface.DEFAULT;
        if ( articleInfo.articleContent != null && !TextUtils.isEmpty(articleInfo.articleContent.bgFont)) {

            try {
                String fonts = "";

                switch (articleInfo.articleContent.bgFont) {
                    case "FZFangSong-Z02S":
                        fonts = "typeface_fangsong.TTF";
                        break;
                    case "FZHei-B01S":
                        fonts = "typeface_heiti.TTF";
                        break;
                    case "FZKai-Z03S":
                        fonts = "type_face_kaiti.TTF";
                        break;
                    case "HappyZcool-2016":
                        fonts = "type_face_zankukuaileti.ttf";
                        break;

                    case "zcool-gdh":
                        fonts = "type_face_zankuheiti.ttf";
                        break;

                }


                // 资源路径
                String typefacePath = fonts;
                Typeface typeface2 = Typeface.createFromAsset(this.getAssets(), typefacePath);
                typeface = typeface2;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        applyTypeface(typeface);
        // Counters and collect and like icons are drawn last, from the freshly stored bean.
        updateCounts(it);
    }
    /**
     * Applies one typeface to the five header text views and to every content block, then redraws
     * the blocks so the change shows.
     */
    private void applyTypeface(Typeface typeface) {
        binding.textEleven.setTypeface(typeface);
        binding.textTen.setTypeface(typeface);
        binding.textThirteen.setTypeface(typeface);
        binding.textFourteen.setTypeface(typeface);
        binding.textTwelve.setTypeface(typeface);

        articleDetailAdapter.setTypeface3(typeface);
        articleDetailAdapter.notifyDataSetChanged();

    }

    // 数字与收藏状态切换
    public void updateCounts(HomeArticleItemBean it) {
        // textOne holds the comment count, which finish reads back when it reports to the list
        // screen.
        binding.textSix.setText(String.valueOf(it.collectCount));
        binding.textFive.setText(String.valueOf(it.shareCount));
        binding.textOne.setText(String.valueOf(it.commentCount));
        binding.textThree.setText(String.valueOf(it.likeCount));
        binding.textTwo.setText(String.valueOf(it.wishCount));

        // Icon backgrounds follow collectStatus and likeStatus, so after a toggle they match
        // whatever those flags now hold.
        if (it.collectStatus) {
            binding.iconSeven.setBackground(getResources().getDrawable(R.drawable.starselicon));
        } else {
            binding.iconSeven.setBackground(getResources().getDrawable(R.drawable.staricon));
        }

        if (it.likeStatus) {
            binding.iconFour.setBackground(getResources().getDrawable(R.drawable.likeselicon));
        } else {
            binding.iconFour.setBackground(getResources().getDrawable(R.drawable.likeicon));
        }
    }

    // 通知列表刷新（LiveEventBus.post HOME_RESET_DATA）
    public void notifyArticleReset(HomeArticleItemBean it) {
        // Posts the whole bean on HOME_RESET_DATA so any screen holding the same article can
        // redraw it with the new counts and flags.
        LiveEventBus.get("HOME_RESET_DATA").post(it);
    }
}
