/*
 * Hosts a full-screen preview of an article or diary passed in by intent, lets the user restyle
 * it, and saves it according to the launch type. The bottom panel has three tabs: background,
 * music and font. Their fragments report choices through LiveEventBus keys, and this activity
 * records each choice's resource id or font name in fields. The save button reads those fields and
 * either forwards everything to ArticlePublishActivity or calls a publish or edit method on the
 * view model. ViewModel results and bus events then refresh other screens, open the success screen
 * or close this one.
 */
package com.solmerel.memories.ui.main.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ArticlePowerAdapter;
import com.solmerel.memories.adapter.TabFragmentAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.ActivityArticlePreviewBinding;
import com.solmerel.memories.bean.ArticlePublishingBean;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.bean.HomeArticleItemContentBean;
import com.solmerel.memories.bean.ResourceResponseItemBean;
import com.solmerel.memories.bean.TextStyleBean;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.constans.StartActivityToArticlePiblishingTypeEnum;
import com.solmerel.memories.fragment.ResourceBgPicFragment;
import com.solmerel.memories.fragment.ResourceMusicFragment;
import com.solmerel.memories.fragment.ResourceTextStyleFragment;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.main.view.ColorFlipPagerTitleView;
import com.solmerel.memories.ui.main.viewmodel.ArticlePublishViewModel;
import com.solmerel.memories.utils.DateUtils;
import com.solmerel.memories.utils.DensityUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.utils.SensitiveWordUtils;
import com.solmerel.mvvmlib.utils.GlideLoadUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * @program: Memories
 * @description: 文章预览
 **/
public class ArticlePreviewActivity extends BaseActivity<ActivityArticlePreviewBinding, ArticlePublishViewModel> {

    /**
     * Tab captions in the same order as the fragments from createFragments (background, music,
     * font), so index i of the indicator maps to page i of the pager.
     */
    private String[] tabTitles = {"背景", "音乐", "字体"};
    private List<String> tabTitleList = Arrays.asList(tabTitles);
    /**
     * Starts false. It flips after each tap on llEmpty, so it is true while the bottom panel is
     * slid down out of view and false while the panel is showing.
     */
    private boolean expanded;
    /**
     * Pages received under the "data" extra. Index 0 is the title page; initView and onRightClick
     * read it without a size check, so at least one page must be passed.
     */
    private ArrayList<ArticlePublishingBean> articlePages;
    private ArticlePowerAdapter adapter;
    /**
     * Non-null only when editing an existing article. It decides articleId and whether the saved
     * background, music and font are restored on open.
     */
    private HomeArticleItemBean articleInfo;
    private String weather, date, fontName;
    /**
     * type selects the save branch in onRightClick and the button caption in updateUserInfo. The
     * two resource ids are 0 when the default background or no music is chosen, and they are sent
     * as-is on save.
     */
    private int type, bgImageResId, bgMusicResId;
    /**
     * -1 means there is no existing article. onRightClick uses that to choose publishArticle over
     * editArticle in the fallback branch for types 6 and 7.
     */
    private int articleId = -1;
    private int memorialId;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // Sets the inherited full-screen flag before the layout id is returned, so the base class
        // can act on it when it inflates this layout.
        fullScreen = true;
        return R.layout.activity_article_preview;
    }

    @Override
    public void initData() {
        super.initData();
        // Each tap slides the panel the opposite way, updates the button using the state before
        // the tap, and only then flips expanded. On the first tap (expanded false), the panel is
        // hidden, the button reads "展开" with the up icon, and expanded becomes true.
        binding.llEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    showPanel(binding.llBottom, v);
                } else {
                    hidePanel(binding.llBottom, v);
                }
                // Must run before the flip on the next line, because the caption and icon are
                // chosen from the pre-tap value.
                updateExpandButton();
                expanded = !expanded;
            }
        });
    }

    /**
     * 更新展开按钮的显示
     */
    public void updateExpandButton() {
        // True here means the panel is about to be shown, so the button offers "收起" with a down
        // arrow.
        if (expanded) {
            binding.tvTitle.setText("收起");
            binding.ivCover.setBackground(getResources().getDrawable(R.mipmap.icon_down_black));
        } else {
            binding.tvTitle.setText("展开");
            binding.ivCover.setBackground(getResources().getDrawable(R.mipmap.icon_up_black));
        }
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    /**
     * 显示面板 下到上
     *
     * @param controlView    面板内容view
     */
    public void showPanel(final View controlView, final View onActionListen) {

        // Both views start one panel height below their resting place and move up to translation 0
        // together. The second view uses the panel's height, not its own, so the two stay aligned.
        ObjectAnimator showBottomPanelAnimal = ObjectAnimator.ofFloat(controlView, "TranslationY", controlView.getHeight(), 0);
        ObjectAnimator showBackgroundAnimal = ObjectAnimator.ofFloat(onActionListen, "TranslationY", controlView.getHeight(), 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(showBottomPanelAnimal, showBackgroundAnimal);
        animatorSet.start();
    }

    /**
     * 隐藏面板 上到下
     *
     * @param controlView    面板内容view
     */
    public void hidePanel(final View controlView, final View onActionListen) {
        // Mirror of showPanel. Both views move from 0 down by the panel's height, which pushes the
        // panel just out of view. If the panel has not been laid out yet, its height is 0 and
        // nothing moves.
        ObjectAnimator hideBottomPanelAnimal = ObjectAnimator.ofFloat(controlView, "TranslationY", 0, controlView.getHeight());
        ObjectAnimator hideBackgroundAnimal = ObjectAnimator.ofFloat(onActionListen, "TranslationY", 0, controlView.getHeight());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(hideBottomPanelAnimal, hideBackgroundAnimal);
        animatorSet.start();
    }

    @Override
    protected String getTitleText() {
        return "预览111";
    }

    @Override
    protected String getRightText() {
        return "保存";
    }

    @Override
    public void initView() {
        super.initView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //更改显示方向
        // The sensitive-word helper is initialised before the title check below and before any
        // filtering done on save.
        SensitiveWordUtils.init(ArticlePreviewActivity.this);
        // No null or empty check follows, so a missing or empty "data" extra fails at the get(0)
        // calls below.
        articlePages = getIntent().getParcelableArrayListExtra("data");
        articleInfo = (HomeArticleItemBean) getIntent().getSerializableExtra("articleInfo");
        weather = getIntent().getStringExtra("weather");
        date = getIntent().getStringExtra("date");

        // Defaults: type 1, which takes the forward-to-ArticlePublishActivity branch on save, and
        // memorialId 0.
        type = getIntent().getIntExtra("type", 1);
        memorialId = getIntent().getIntExtra("memorialId", 0);
        if (articleInfo == null) {
            articleId = -1;
        } else {
            // Integer.parseInt throws NumberFormatException if the article id is not a plain
            // decimal integer, for example "12a".
            articleId = Integer.parseInt(articleInfo.id);
        }
        // Masks flagged words in page 0's title with '*' in the list itself. The header and every
        // later save see the masked title, not the original.
        if (SensitiveWordUtils.containsSensitiveWord(articlePages.get(0).getTitle())) {
            articlePages.get(0).setTitle(SensitiveWordUtils.replaceSensitiveWords(articlePages.get(0).getTitle(), '*'));
        }
        binding.tvTimeHint.setText(articlePages.get(0).getTitle());
        binding.tvDate.setText(DateUtils.getCurrentDate());

        // The adapter must exist before the restore block below, because applyFont and resetFont
        // call applyTypefaceToViews, which uses the adapter.
        adapter = new ArticlePowerAdapter(this);

        adapter.setNewInstance(articlePages);
        binding.setAdapter(adapter);
        binding.setLayoutManager(new LinearLayoutManager(this));

        // When the user info arrives, it switches on the save button and fills in the author line.
        // Until then the button text and click come only from getRightText.
        viewModel.userInfo.observe(this, userInfoBean -> {
            updateUserInfo(userInfoBean);
        });
        viewModel.getUserInfo(PreferencesUtils.getString2(this, "userid"));
        // When editing, each of the three settings is either loaded from the saved content or
        // reset to its default, so the fields always start in line with what is on screen.
        if (articleInfo != null) {
            HomeArticleItemContentBean content = articleInfo.articleContent;
            if (content != null) {
            /*
             * 编辑文章时背景配置与重新选择背景保持一致，包括：图片、音乐、字体
             */
                //1.图片
                if (!TextUtils.isEmpty(content.bgImgUrl)) {
                    loadBgImage(content.bgImgResId, content.bgImgUrl);
                } else {
                    setDefaultBgImage();
                }
                //2.音乐
                if (!TextUtils.isEmpty(content.bgMusicUrl)) {
                    loadBgMusic(content.bgMusicResId, content.bgMusicUrl);
                } else {
                    resetBgMusic();
                }
                //3.字体
                if (!TextUtils.isEmpty(content.bgFont)) {
                    // Uses mode 2, which maps a stored font name such as "FZHei-B01S" to a bundled
                    // asset. The empty first argument is ignored in that mode.
                    applyFont("", content.bgFont, 2);
                } else {
                    resetFont();
                }
            }
        }

        // The background tab posts its choice here. A null result or an empty url falls back to
        // the white background and resets the id to 0.
        LiveEventBus.get("resourcePic", ResourceResponseItemBean.class).observe(this, new Observer<ResourceResponseItemBean>() {
            @Override
            public void onChanged(ResourceResponseItemBean result) {
                if (result != null && !TextUtils.isEmpty(result.url)) {
                    loadBgImage(result.id, result.url);
                } else {
                    setDefaultBgImage();
                }
            }
        });
        // The font tab posts its choice here. A non-empty asset path uses mode 1, where
        // result.target becomes the stored font name.
        LiveEventBus.get("resourceTextStyle", TextStyleBean.class).observe(this, new Observer<TextStyleBean>() {
            @Override
            public void onChanged(TextStyleBean result) {
                if (!TextUtils.isEmpty(result.resource)) {
                    applyFont(result.resource, result.target, 1);
                } else {
                    resetFont();
                }
            }
        });
        // Same pattern as the background: a usable url records the id and plays the track, and
        // anything else stops the music and resets the id to 0.
        LiveEventBus.get("resourceMusic", ResourceResponseItemBean.class).observe(this, new Observer<ResourceResponseItemBean>() {
            @Override
            public void onChanged(ResourceResponseItemBean result) {
                if (result != null && !TextUtils.isEmpty(result.url)) {
                    loadBgMusic(result.id, result.url);
                } else {
                    resetBgMusic();
                }
            }
        });
        // Fires after any of the article publish or edit calls from types 6 and 7. The Boolean
        // value is not inspected; any emission counts as success.
        viewModel.articlePublished.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

                // Sets a sticky value so a community screen created after this point still
                // receives the refresh signal.
                LiveDatabus.getInstance().withSticky("community_refresh").setValue(0);
                Bundle bundle = new Bundle();
                bundle.putInt("memorialId", memorialId);
                bundle.putInt("type", type);
                startActivity(PublishSuccessActivity.class, bundle);
            }
        });
        // The pager and indicator are built after the bus observers are registered, so the tab
        // fragments are created once this activity is already listening for their choices.
        initViewPager();
        observeSaveResult();
        // Any value on this key, true or false, closes the preview.
        LiveEventBus.get("CRU_PAGE_FINISH", Boolean.class).observe(this, aBoolean -> {
            closeOnPageFinish(aBoolean);
        });
    }

    /**
     * 收到结束页面事件后关闭
     */
    private void closeOnPageFinish(Boolean result) {
        finish();
    }

    /**
     * 点击保存按钮
     */
    @Override
    protected void onRightClick() {
        // The title page (page 0) holds the article's title.
        String title = articlePages.get(0).getTitle();
        // Launch types: 1, 2 and 5 forward to ArticlePublishActivity; 3 and 4 publish or edit a
        // diary; 6 and 7 publish or edit an article directly. Any other value makes the save
        // button do nothing.
        switch (type) {
            case 1:
            case 2:
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                // Carries -1 when there is no existing article, so the next screen can tell a new
                // article from an edit.
                bundle.putInt("articleId", articleId);
                bundle.putString("bgFont", fontName);
                bundle.putInt("bgImgResId", bgImageResId);
                bundle.putInt("bgMusicResId", bgMusicResId);
                // Unlike the diary cases, the whole list, including the title page, is passed on.
                bundle.putParcelableArrayList("data", articlePages);
                startActivity(new Intent(this, ArticlePublishActivity.class).putExtras(bundle));
                break;
            case 3:
                String dailyTitle = articlePages.get(0).getTitle();
                // Only the body pages (after the title page) are sent, and the title goes
                // separately as dailyTitle. articlePages itself stays whole, so a second tap or a
                // retry sends the same.
                viewModel.publishDiary(fontName, bgImageResId, bgMusicResId, new Gson().toJson(articlePages.subList(1, articlePages.size())), date, weather,
                        dailyTitle);
                break;
            case 4:
                // As in case 3, only the body pages are sent, with the title page's title.
                viewModel.editDiary(articleId, fontName, bgImageResId, bgMusicResId, new Gson().toJson(articlePages.subList(1, articlePages.size())), date, weather,
                        title);
                break;
            case 5:
                // Same as types 1 and 2 except that articleId is not included.
                Bundle bundleBatch = new Bundle();
                bundleBatch.putString("title", title);
                bundleBatch.putString("bgFont", fontName);
                bundleBatch.putInt("bgImgResId", bgImageResId);
                bundleBatch.putInt("bgMusicResId", bgMusicResId);
                bundleBatch.putParcelableArrayList("data", articlePages);
                startActivity(new Intent(this, ArticlePublishActivity.class).putExtras(bundleBatch));
                break;
            case 6:
            case 7:
                Gson gson = new Gson();
                // The whole list, including page 0, is serialised. This differs from cases 3 and
                // 4, which drop the title page.
                String json1 = gson.toJson(articlePages);
                // The two enum types are checked first. If neither matches, articleId decides: for
                // example, a value of 42 edits article 42, and -1 publishes a new one. Every
                // branch filters the title again before sending it.
                if (type == StartActivityToArticlePiblishingTypeEnum.memoriesPublish.getType()) {
                    String newTitle = SensitiveWordUtils.filter(title);
                    // Only this branch also sends memorialId, together with the other selected
                    // settings.
                    viewModel.publishArticleExtended("", fontName, bgImageResId, bgMusicResId, json1, memorialId, 1, newTitle);
                } else if (type == StartActivityToArticlePiblishingTypeEnum.memoriesEdit.getType()) {
                    String newTitle = SensitiveWordUtils.filter(title);
                    viewModel.editArticle(articleId, "", fontName, bgImageResId, bgMusicResId, json1, 1, newTitle);
                } else {
                    if (articleId != -1) {
                        String newTitle = SensitiveWordUtils.filter(title);
                        viewModel.editArticle(articleId, "", fontName, bgImageResId, bgMusicResId, json1, 1, newTitle);
                    } else {
                        String newTitle = SensitiveWordUtils.filter(title);
                        viewModel.publishArticle("", fontName, bgImageResId, bgMusicResId, json1, 1, newTitle);
                    }

                }
                break;
        }
    }

    private void updateUserInfo(UserInfoBean bean) {
        if (bean != null) {
            // The diary types (3 and 4) save in one step, so the button reads "完成". Every other
            // type moves on to a further screen with "下一步".
            if (type == 3 || type == 4) {
                setRightTextWithClick("完成");
            } else {
                setRightTextWithClick("下一步");
            }

            binding.tvAuthor.setText(bean.userName);
            if (bean.userHead != null && bean.userHead.contains("http")) {
                GlideLoadUtils.loadImage(binding.ivClose, bean.userHead,
                        R.drawable.default_avatar, 360);

            } else {
                GlideLoadUtils.loadImage(binding.ivClose, "https://" + bean.userHead,
                        R.drawable.default_avatar, 360);

            }
        }

    }

    /**
     * 设置背景图片
     *
     * @param resId
     * @param bgImgUrl
     */
    private void loadBgImage(int resId, String bgImgUrl) {
        bgImageResId = resId;
        GlideLoadUtils.loadImage(binding.ivBack, "https://" + bgImgUrl, 0, 0);
    }

    /**
     * 恢复默认图片
     */
    private void setDefaultBgImage() {
        // 0 is what the save calls receive when the default white background is in use.
        bgImageResId = 0;
        Glide.with(this).load(getResources().getDrawable(R.drawable.bg_white)).into(binding.ivBack);
    }

    /**
     * 设置背景音乐
     */
    private void loadBgMusic(int resId, String bgMusicUrl) {
        bgMusicResId = resId;
        // The url goes to the inherited playMusicOnce, and resetBgMusic uses the inherited
        // releaseMusic to stop it.
        playMusicOnce(bgMusicUrl);
    }

    /**
     * 恢复默认音乐
     */
    private void resetBgMusic() {
        bgMusicResId = 0;
        releaseMusic();
    }

    /**
     * 恢复默认字体
     */
    private void resetFont() {
        // An empty font name is what gets saved when the default typeface is shown.
        fontName = "";
        applyTypefaceToViews(Typeface.DEFAULT);
    }

    /**
     * 设置字体
     */
    private void applyFont(String resource, String target, int from) {
        Typeface tf = Typeface.DEFAULT;

        // Mode 1 takes an asset path from the font tab plus a separate display name. An empty path
        // resets to the default and still ends with the default typeface applied below.
        if (from == 1) {
            if (!TextUtils.isEmpty(resource)) {
                tf = Typeface.createFromAsset(getAssets(), resource);
                fontName = target;
            } else {
                resetFont();
            }
        } else if (from == 2) {
            // Mode 2 takes only a stored font name and looks up the bundled asset for it.
            if (!TextUtils.isEmpty(target)) {
                fontName = target;
                try {
                    String assetName;
                    // Five known names map to asset files. Any other name leaves assetName empty.
                    // If creating the typeface throws, the exception is swallowed and tf stays at
                    // the default, while fontName still keeps the unknown name for saving.
                    switch (target) {
                        case "FZFangSong-Z02S":
                            assetName = "typeface_fangsong.TTF";
                            break;
                        case "FZHei-B01S":
                            assetName = "typeface_heiti.TTF";
                            break;
                        case "FZKai-Z03S":
                            assetName = "type_face_kaiti.TTF";
                            break;
                        case "HappyZcool-2016":
                            assetName = "type_face_zankukuaileti.ttf";
                            break;
                        case "zcool-gdh":
                            assetName = "type_face_zankuheiti.ttf";
                            break;
                        default:
                            assetName = "";
                    }

                    tf = Typeface.createFromAsset(getAssets(), assetName);
                } catch (Exception ignored) {
                }
            } else {
                resetFont();
            }
        }

        // Reached in every mode, so a reset earlier in this method is followed by applying tf,
        // which is still the default in that case.
        applyTypefaceToViews(tf);
    }


    private void applyTypefaceToViews(Typeface tf) {
        // The header views are updated directly. The page rows get the typeface through the
        // adapter, and notifyDataSetChanged rebinds the visible rows so they pick it up.
        binding.tvAuthor.setTypeface(tf);
        binding.tvTimeHint.setTypeface(tf);
        binding.tvCount.setTypeface(tf);
        binding.tvDate.setTypeface(tf);
        binding.tvContent.setTypeface(tf);
        adapter.setTypeface2(tf);
        adapter.notifyDataSetChanged();
    }

    /**
     * 监听使用成功后操作
     */
    private void observeSaveResult() {
        // Fires after publishDiary or editDiary (types 3 and 4). It broadcasts success on the bus
        // and closes the preview, and it does not look at the Boolean value.
        viewModel.diaryPublished.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LiveEventBus.get("DAILY_PUBLISH_OR_EDIT_SUC").post(true);
                finish();
            }
        });
    }

    /**
     * 创建左右滑动的Fragments
     */
    private List<Fragment> createFragments() {
        // The order here must match tabTitles and the heights in onPageSelected: 0 is background,
        // 1 is music, 2 is font.
        List<Fragment> fList = new ArrayList<>();
        ResourceBgPicFragment resourceBgPicFragment = new ResourceBgPicFragment();
        ResourceMusicFragment resourceMusicFragment = new ResourceMusicFragment();
        ResourceTextStyleFragment resourceTextStyleFragment = new ResourceTextStyleFragment();
        fList.add(resourceBgPicFragment);
        fList.add(resourceMusicFragment);
        fList.add(resourceTextStyleFragment);
        return fList;
    }

    /**
     * 初始化tab指示器
     */
    private void initTabIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the width. The pivot only matters
        // when the titles scroll.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // tabTitleList is a fixed-size view of the three-element array, so the count is
                // always 3.
                return tabTitleList == null ? 0 : tabTitleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2d));
                indicator.setLineWidth(UIUtil.dip2px(context, 20d));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(ArticlePreviewActivity.this.context, R.color.text_blue));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(tabTitleList.get(index));
                colorFlipPagerTitleView.setNormalColor(ContextCompat.getColor(ArticlePreviewActivity.this.context, R.color.color_6E7A8F));
                colorFlipPagerTitleView.setSelectedColor(ContextCompat.getColor(ArticlePreviewActivity.this.context, R.color.color_092C4C));
                colorFlipPagerTitleView.setTextSize(14f);
                colorFlipPagerTitleView.setGravity(Gravity.CENTER);
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tapped title jumps straight to its page with no smooth scroll.
                        // ViewPagerHelper.bind below keeps the indicator in step with swipes in
                        // the other direction.
                        selectTab(index, v);
                    }
                });
                return colorFlipPagerTitleView;
            }

            private void selectTab(int i, View view) {
                binding.viewPager.setCurrentItem(i, false);
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    /**
     * 封装viewpager显示和切换Fragment的控制
     */
    private void initViewPager() {
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), createFragments());
        binding.viewPager.setAdapter(tabFragmentAdapter);
        // With a limit of 1, the pages next to the current one are also kept alive.
        binding.viewPager.setOffscreenPageLimit(1);

        //初始化指示器
        initTabIndicator();

        //viewpager改变监听
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each tab gets its own pager height: 160 dp for background, 164 dp for music and
                // 50 dp for font. The result is reapplied through setLayoutParams so the layout is
                // redone.
                ViewGroup.LayoutParams layoutParams = binding.viewPager.getLayoutParams();
                switch (position) {
                    case 0:
                        layoutParams.height = DensityUtils.dp2px(160);
                        break;
                    case 1:
                        layoutParams.height = DensityUtils.dp2px(164);
                        break;
                    case 2:
                        layoutParams.height = DensityUtils.dp2px(50);
                        break;
                }
                binding.viewPager.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
