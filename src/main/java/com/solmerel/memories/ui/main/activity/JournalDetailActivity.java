/*
 * Shows one journal entry. The entry id comes from the intent and is loaded through
 * JournalViewModel, and the result fills the header views, a list of CommentBean blocks parsed
 * from the article's JSON content, a background image, optional background music and a custom
 * typeface. A non-zero memorialId extra starts a second load, and its result decides whether the
 * bottom edit bar stays visible. Edit opens ArticlePublishingActivity, while delete asks for
 * confirmation, calls deleteJournal and, once publishResultData answers, broadcasts
 * DAILY_PUBLISH_OR_EDIT_SUC and closes. The page also closes when that event or CRU_PAGE_FINISH
 * arrives on LiveEventBus.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.HomeArticleDetailAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.CommentBean;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.bean.MemorialDetailInfoRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.binding.ActivityJournalDetailBinding;
import com.solmerel.memories.constans.ShareTypeEnum;
import com.solmerel.memories.constans.StartActivityToArticlePiblishingTypeEnum;
import com.solmerel.memories.ui.dialog.ComonAskOkDialog;
import com.solmerel.memories.ui.dialog.ShareDialog;
import com.solmerel.memories.ui.main.viewmodel.JournalViewModel;
import com.solmerel.memories.utils.DateUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class JournalDetailActivity extends BaseActivity<ActivityJournalDetailBinding, JournalViewModel> {

    /**
     * Bar found by id llBottomEdit in initView; its visibility is driven only by role.
     */
    private LinearLayout bottomEditLayout;

    private String articleId;

    /**
     * Blocks parsed from the article content; showArticle appends to it and the image click
     * handler scans it for picture URLs.
     */
    private List<CommentBean> comments;
    private HomeArticleDetailAdapter articleAdapter;

    /**
     * role starts from the intent and updateRole raises it to 1 when the memorial's userId matches
     * the stored userid, or to 2 when that id is in adminList; 0 hides the bottom bar. A
     * memorialId of 0 skips the memorial lookup.
     */
    private int role, memorialId;

    /**
     * Null until journalItemData delivers a non-null bean; onRightClick and onEditClick pass it on
     * as it is.
     */
    private HomeArticleItemBean article;

    /**
     * Starts true because music starts as soon as an article with bgMusicUrl is shown; each tap on
     * the music icon flips it.
     */
    private boolean musicPlaying = true;

    /**
     * Reused across image clicks and rebuilt on each one.
     */
    private ArrayList<String> picUrls = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        useTitleBar = true;
        return com.solmerel.memories.R.layout.activity_journal_detail;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initView() {
        super.initView();
        bottomEditLayout = findViewById(R.id.llBottomEdit);
    }

    @Override
    protected String getTitleText() {
        return "详情";
    }

    @Override
    protected String getRightText() {
        return "分享";
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        ShareDialog shareDialog = new ShareDialog(ShareTypeEnum.ARTICLE_JOURNAL.type, this);
        shareDialog.setArticle(article);
        shareDialog.showShareDialog();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        role = getIntent().getIntExtra("role", 0);
        memorialId = getIntent().getIntExtra("memorialId", 0);
        // This reads bottomEditLayout, so initView must already have assigned it, or this line
        // throws a NullPointerException.
        if (role == 0) {
            bottomEditLayout.setVisibility(View.GONE);
        }
        // 0 is the intent default, so a missing memorialId skips the lookup and leaves the bar as
        // the intent's role set it.
        if (memorialId != 0) {
            viewModel.loadMemorialDetail(memorialId);
        }
        viewModel.memorialDetailData.observe(this, bean -> {
            updateRole(bean);
        });
    }

    @Override
    public void initData() {
        super.initData();

        // A missing extra gives null, which is passed to the view model unchanged and is later
        // reused as the id to delete.
        articleId = getIntent().getStringExtra("articleId");
        viewModel.loadJournalItem(articleId);

        viewModel.journalItemData.observe(this, bean -> onArticleLoaded(bean));

        comments = new ArrayList<>();
        articleAdapter = new HomeArticleDetailAdapter(this);
        articleAdapter.setNewInstance(comments);
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setAdapter(articleAdapter);

        // Only clicks on these two child views reach the listener below.
        articleAdapter.addChildClickViewIds(R.id.flVideoThumbLayout, R.id.ivArticleImage);
        articleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                CommentBean item;
                Intent intent;
                switch (view.getId()) {
                    case R.id.ivArticleImage:
                        // Rebuilt on every click from the current comments, skipping blocks
                        // without a picture. For example, pictures in blocks 0 and 2 with block 2
                        // tapped send a two-entry list plus block 2's URL as clickUrl.
                        picUrls.clear();
                        for (CommentBean comment : comments) {
                            if (!TextUtils.isEmpty(comment.picImageString)) {
                                picUrls.add(comment.picImageString);
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("clickUrl", articleAdapter.getData().get(position).picImageString);
                        bundle.putStringArrayList("picUrlList", picUrls);
                        startActivity(PicPreviewActivity.class, bundle);
                        break;
                    case R.id.flVideoThumbLayout:
                        // The tapped block is read from the view's tag, not from the position.
                        item = (CommentBean) view.getTag();
                        intent = new Intent(JournalDetailActivity.this, PlayVideoActivity.class);
                        intent.putExtra("TRANSITION", true);
                        intent.putExtra("VIDEO_URL", item.videoUrl);
                        intent.putExtra("VIDEO_IMG", item.videoIcon);
                        // From Lollipop on, the thumbnail is handed over as a shared element named
                        // IMG_TRANSITION; older versions start normally with a fade.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Pair<View, String> pair = new Pair<>(view, "IMG_TRANSITION");
                            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(JournalDetailActivity.this, pair);
                            ContextCompat.startActivity(JournalDetailActivity.this, intent, optionsCompat.toBundle());
                        } else {
                            startActivity(intent);
                            overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                        }
                        break;
                }
            }
        });
        binding.actionLayout.setOnClickListener(view -> {
            onEditClick(view);
        });
        // Every value posted to publishResultData is handled as a successful delete; the response
        // itself is never read.
        viewModel.publishResultData.observe(this, response -> onDeleteSuccess(response));
        binding.footerLayout.setOnClickListener(view -> onDeleteClick(view));

        observeFinishEvent();

        LiveEventBus.get("CRU_PAGE_FINISH", Boolean.class).observe(this, b -> onFinishEvent(b));
    }

    private void onFinishEvent(Boolean b) {
        finish();
    }

    /**
     * Stores the article and fills the page; without articleContent only the user name is shown
     * and no music or font is applied.
     */
    private void showArticle(HomeArticleItemBean article) {
        this.article = article;
        binding.timeText.setText(article.userName);
        if (article.articleContent != null) {
            // The content is a JSON array of CommentBean. A null parse leaves the list as it was,
            // and new blocks are appended rather than replacing old ones.
            List<CommentBean> parsed = JSON.parseArray(article.articleContent.content, CommentBean.class);
            if (parsed != null) {
                comments.addAll(parsed);
            }
            articleAdapter.notifyDataSetChanged();
            binding.titleText.setText(this.article.articleContent.title);
            String imgUrl = this.article.articleContent.bgImgUrl;
            GlideLoadUtils.loadRoundImage(binding.shareButton, "https://" + this.article.userHead, R.drawable.headerimg, 360);
            // Any URL containing gif anywhere, e.g. bg/a.gif, takes the GIF loader; every other
            // URL goes through loadRoundImage.
            if (!TextUtils.isEmpty(this.article.articleContent.bgImgUrl) && this.article.articleContent.bgImgUrl.contains("gif")) {
                GlideLoadUtils.loadGif(binding.closeButton, "https://" + this.article.articleContent.bgImgUrl, R.drawable.bg_white);
            } else {
                GlideLoadUtils.loadRoundImage(binding.closeButton, "https://" + this.article.articleContent.bgImgUrl, R.drawable.bg_white, 0);
            }
            // Creation and update times are both formatted by DateUtils before display.
            binding.contentText.setText("创建于:" + DateUtils.formatTime(this.article.createTime));
            binding.countText.setText("更新于:" + DateUtils.formatTime(this.article.updateTime));
            binding.authorText.setText(this.article.addr);
            applyArticleFont();
        }
    }

    /**
     * Besides the font, this starts background music and the spinning icon when bgMusicUrl is set,
     * and hides the icon otherwise.
     */
    private void applyArticleFont() {
        if (article.articleContent != null && !TextUtils.isEmpty(article.articleContent.bgMusicUrl)) {
            binding.avatarImage.setVisibility(View.VISIBLE);
            playMusicOnce(article.articleContent.bgMusicUrl);
            startRotateAnimation(binding.avatarImage);
            setupMusicToggle();
        } else {
            binding.avatarImage.setVisibility(View.GONE);
        }
        // Stays DEFAULT when no bgFont is set or when loading the asset throws, since the catch
        // leaves it unchanged.
        Typeface typeface = Typeface.DEFAULT;
        if (article.articleContent != null && !TextUtils.isEmpty(article.articleContent.bgFont)) {
            String font = "";
            try {
                // maps the article's font name to a bundled font asset
                switch (article.articleContent.bgFont) {
                    case "FZFangSong-Z02S":
                        font = "typeface_fangsong.TTF";
                        break;
                    case "FZHei-B01S":
                        font = "typeface_heiti.TTF";
                        break;
                    case "FZKai-Z03S":
                        font = "type_face_kaiti.TTF";
                        break;
                    case "HappyZcool-2016":
                        font = "type_face_zankukuaileti.ttf";
                        break;
                    case "zcool-gdh":
                        font = "type_face_zankuheiti.ttf";
                        break;
                }
                typeface = Typeface.createFromAsset(getAssets(), font);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Applied in every case, so the header views and the list always receive a typeface,
        // DEFAULT included.
        applyTypeface(typeface);
    }

    private void applyTypeface(Typeface typeface) {
        binding.timeText.setTypeface(typeface);
        binding.titleText.setTypeface(typeface);
        binding.contentText.setTypeface(typeface);
        binding.countText.setTypeface(typeface);
        binding.authorText.setTypeface(typeface);
        articleAdapter.setTypeface3(typeface);
        // A full refresh makes rows that are already bound redraw with the new typeface.
        articleAdapter.notifyDataSetChanged();
    }

    private void setupMusicToggle() {
        binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag flips first and the new value decides the action: true restores the
                // music icon, resumes playback and spins it, while false shows the closed icon,
                // pauses and stops the spin.
                musicPlaying = !musicPlaying;
                if (musicPlaying) {
                    binding.avatarImage.setBackground(getResources().getDrawable(R.drawable.icon_cemetery_music));
                    resumeMusic();
                    startRotateAnimation(binding.avatarImage);
                } else {
                    binding.avatarImage.setBackground(getResources().getDrawable(R.drawable.icon_cemetery_music_close));
                    pauseMusic();
                    stopRotateAnimation(binding.avatarImage);
                }
            }
        });
    }

    private void startRotateAnimation(View view) {
        // A fresh animation is loaded on each start; the linear interpolator keeps the rotation
        // speed constant, so the loops join without easing.
        Animation bendAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_no_stop);
        LinearInterpolator lin = new LinearInterpolator();
        bendAnim.setInterpolator(lin);
        view.startAnimation(bendAnim);
    }

    private void stopRotateAnimation(View view) {
        Animation bendAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_no_stop);
        // Clearing the view's animation is what ends the spin.
        view.clearAnimation();
    }

    private void observeFinishEvent() {
        // Any post on this key closes the page, including the one onDeleteSuccess sends from this
        // page.
        LiveEventBus.get("DAILY_PUBLISH_OR_EDIT_SUC", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                finish();
            }
        });
    }

    private void onEditClick(View view) {
        Bundle bundle = new Bundle();
        // The type value tells ArticlePublishingActivity to open in diary-edit mode; article is
        // put in as a Serializable and is null if the tap comes before the load.
        bundle.putSerializable("type", StartActivityToArticlePiblishingTypeEnum.diaryEdit.getType());
        bundle.putSerializable("articleInfo", article);
        startActivity(ArticlePublishingActivity.class, bundle);

    }


    private void onDeleteClick(View view) {
        // Deletes by the intent's articleId, not by a field of article.
        showDeleteDialog(articleId);
    }

    private void showDeleteDialog(String id) {
        ComonAskOkDialog dialog = new ComonAskOkDialog(this);
        dialog.setMessage("您是否要删除").setTitle("删除")
                .setNegativeText("取消").setPositiveText("确定")
                .setSingleButton(false).setListener(new ComonAskOkDialog.AskOkListener() {
            @Override
            public void onConfirm() {
                // The dialog closes right after the request is issued; the page closes only once
                // publishResultData answers.
                viewModel.deleteJournal(id);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Runs for each memorialDetailData value; a null bean changes nothing.
     */
    private void updateRole(MemorialDetailInfoRespBean bean) {
        if (bean != null) {
            try {
                bottomEditLayout.setVisibility(View.VISIBLE);
                // Owner check: the memorial's numeric userId is compared as text with the userid
                // stored in preferences.
                if (String.valueOf(bean.userId).equals(PreferencesUtils.getString2(this, "userid"))) {
                    role = 1;
                }
                // adminList is split on commas; e.g. 12,34 with stored userid 34 sets role 2. The
                // admin check runs after the owner check, so a user who matches both ends with 2,
                // and a user who matches neither keeps the intent's role.
                String[] arrs = bean.adminList == null ? new String[0] : bean.adminList.split(",");
                for (int i = 0; i < arrs.length; i++) {
                    if (arrs[i].equals(PreferencesUtils.getString2(this, "userid"))) {
                        role = 2;
                    }
                }
            } catch (Exception e) {
                // Any exception here drops edit rights and hides the bottom bar below, even when
                // the owner check already matched.
                role = 0;
            }
            // The bar was made visible above and is hidden again only when role is still 0.
            if (role == 0) {
                bottomEditLayout.setVisibility(View.GONE);
            }
        }

    }

    private void onArticleLoaded(HomeArticleItemBean article) {
        // Null beans are ignored, so article keeps its previous value.
        if (article != null) {
            showArticle(article);
        }
    }

    private void onDeleteSuccess(NoneResponse response) {
        ToastUtils2.showShortToast("删除成功");
        // Posting on this key lets other pages that observe it react, and this page's own observer
        // receives it too.
        LiveEventBus.get("DAILY_PUBLISH_OR_EDIT_SUC").post(true);
        finish();
    }
}
