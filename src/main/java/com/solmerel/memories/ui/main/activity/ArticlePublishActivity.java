/*
 * Collects a title and body for a new or edited article, or a title for forwarding an existing
 * one, and passes them to the view model when the right-hand "发布" button is pressed. initView
 * reads the intent extras, fills the shared fields and switches the layout between the normal form
 * and the forward preview. The title field is kept in step with the edit texts by titleWatcher and
 * is masked for sensitive words before every submit in onRightClick. initData builds the location
 * client and its one-shot options, and the province from each location fix is sent with every
 * request. View model results and bus events then open the success page or finish this screen.
 */
package com.solmerel.memories.ui.main.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.ArticlePublishBinding;
import com.solmerel.memories.bean.ArticlePublishingBean;
import com.solmerel.memories.bean.CommentBean;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.constans.StartActivityToArticlePiblishingTypeEnum;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.main.viewmodel.ArticlePublishViewModel;
import com.solmerel.memories.utils.SensitiveWordUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Content:发布文章活动
 */
public class ArticlePublishActivity extends BaseActivity<ArticlePublishBinding, ArticlePublishViewModel> {
    /**
     * Body items from the "data" extra with the title item removed. onRightClick serializes them
     * with Gson as the data argument.
     */
    private ArrayList<ArticlePublishingBean> articleList;
    private String title;
    private String bgFont;
    private int bgImgResId;
    private int bgMusicResId;
    /**
     * Visibility code sent with every request: 1 for 所有人可见, 2 for 仅亲友可见, 3 for 仅自己可见, as set in
     * onPermissionSelected. It defaults to 1.
     */
    private int visibility = 1;
    private int memorialId;
    private CustomAlertDialog permissionDialog;
    /**
     * Starts empty and is changed only by the location listener, so a submit made before any fix
     * arrives sends the empty string.
     */
    private String province = "";
    /**
     * Holds the "type" extra, or -1 when it is absent. onRightClick compares it with the enum
     * types to choose between publish, edit and forward.
     */
    private int publishType;
    private HomeArticleItemBean shareArticle;
    private List<CommentBean> commentList;
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * -1 means there is no existing article. Any other value sends a generic submit to editArticle
     * instead of publishArticle.
     */
    private int articleId = -1;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_article_publish;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getRightText() {
        return "发布";
    }


    private void updatePermissionView(String text, Drawable background) {
        binding.ivPermission.setBackground(background);
        binding.tvValue.setText(text);
    }


    /**
     * Location starts only when all three location permissions are granted. Otherwise they are
     * requested with request code 1, and onRequestPermissionsResult starts the location itself
     * once every permission is granted.
     */
    private void startLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                == PackageManager.PERMISSION_GRANTED) {
            if (locationClient != null) {
                // The current options are applied and any running request is stopped before a new
                // one starts.
                locationClient.setLocationOption(locationOption);
                locationClient.stopLocation();
                locationClient.startLocation();
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS}, 1);
        }
    }

    @Override
    public void initData() {
        super.initData();
        try {
            // The privacy calls come before the client is constructed. The constructor declares a
            // checked exception, which is why it sits in the try block.
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);

            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //初始化定位 AMapLocationClient为高德地图的类
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Only the province is kept from each fix, and it overwrites the previous value.
                province = aMapLocation.getProvince();
            }
        });

        // These options reach the client only when setLocationOption runs in startLocation or in
        // the permission callback.
        locationOption = new AMapLocationClientOption();
        //设置定位场景为签到
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //单次定位
        locationOption.setOnceLocation(true);
        //同时使用onceLocationLatest
        locationOption.setOnceLocationLatest(true);
        //设置返回地址信息
        locationOption.setNeedAddress(true);
        //使用高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    }

    @Override
    protected void onRightClick() {
        // An empty title blocks every kind of submit, forwards included.
        if (title == null || title.isEmpty()) {
            ToastUtils2.showToast("未设置标题");
        } else {
            // The body is serialized once for all branches. The forward branch does not use it.
            String data = new Gson().toJson(articleList);
            // Branch order: memoriesPublish goes to the extended endpoint with memorialId, and
            // memoriesEdit edits articleId. Any other type, including -1, forwards when
            // shareArticle is set, else edits when articleId is not -1, else publishes. Example:
            // type -1, no shareArticle, articleId 42 calls editArticle(42, ...).
            if (publishType == StartActivityToArticlePiblishingTypeEnum.memoriesPublish.getType()) {
                title = maskText(title);
                viewModel.publishArticleExtended(province, bgFont, bgImgResId, bgMusicResId,
                        data, memorialId, visibility, title);
            } else if (publishType == StartActivityToArticlePiblishingTypeEnum.memoriesEdit.getType()) {
                title = maskText(title);
                viewModel.editArticle(articleId, province, bgFont, bgImgResId, bgMusicResId, data, visibility, title);
            } else {
                if (shareArticle != null) {
                    // The forward title is read straight from etTitle rather than from the title
                    // field, which etContent also writes.
                    String titleStr = maskText(binding.etTitle.getText().toString());
                    viewModel.forwardArticle(shareArticle, province, visibility, titleStr);
                } else {
                    if (articleId != -1) {
                        title = maskText(title);
                        viewModel.editArticle(articleId, province, bgFont, bgImgResId, bgMusicResId, data, visibility, title);
                    } else {
                        title = maskText(title);
                        viewModel.publishArticle(province, bgFont, bgImgResId, bgMusicResId, data, visibility, title);
                    }
                }
            }
        }
    }

    public void showPermissionRationale(String permisson) {
        // The dialog appears only when shouldShowRequestPermissionRationale returns false, which
        // includes the case where the user has blocked further prompts. When it returns true,
        // nothing is shown.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permisson)) {
            new AlertDialog.Builder(this).setTitle("操作提示").setMessage("注意：当前缺少必要权限！\n请点击“设置”-“权限”-打开所需权限\n最后点击两次后退按钮，即可返回")
                    .setPositiveButton("去授权", (di, i) -> openAppSettings(di,i) )
                    .setNegativeButton("取消", (di, i) -> showCancelToast(di,i) )
                    .show();
        }
    }

    private void openAppSettings(DialogInterface di, int i) {
        // Opens this app's system details page, where the user can switch the permissions on.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void showCancelToast(DialogInterface di, int i) {
        Toast.makeText(ArticlePublishActivity.this, "取消操作", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending request and then releases the client when the activity is destroyed.
        locationClient.stopLocation();
        locationClient.onDestroy();
    }
    //权限的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denial makes the result a failure. An empty result array leaves allGranted
        // true, so location starts anyway.
        boolean allGranted = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            if (locationClient != null) {
                locationClient.setLocationOption(locationOption);
                locationClient.stopLocation();
                locationClient.startLocation();
            }
            Toast.makeText(this, "同意授权", Toast.LENGTH_SHORT).show();
        } else {
            // Only the first requested permission is checked for a rationale.
            showPermissionRationale(permissions[0]);
        }
    }


    @Override
    public void initView() {
        super.initView();
        SensitiveWordUtils.init(this);
        // The first list item holds the title. It is removed so the list keeps only the body.
        articleList = getIntent().getParcelableArrayListExtra("data");
        if (articleList != null && articleList.size() > 0) {
            title = articleList.get(0).getTitle();
            // 去除标题，剩下就是内容
            articleList.remove(0);
        }
        // A "title" extra, when present, replaces the title taken from the list.
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        bgFont = getIntent().getStringExtra("bgFont");
        bgImgResId = getIntent().getIntExtra("bgImgResId", 0);
        bgMusicResId = getIntent().getIntExtra("bgMusicResId", 0);
        articleId = getIntent().getIntExtra("articleId", -1);
        publishType = getIntent().getIntExtra("type", -1);
        memorialId = getIntent().getIntExtra("memorialId", 0);

        // A shareArticle puts the screen into forward mode: the normal row is hidden, the second
        // section is shown and etTitle also feeds titleWatcher.
        shareArticle = (HomeArticleItemBean) getIntent().getSerializableExtra("shareArticleItemBean");
        if (shareArticle != null) {
            binding.llRow.setVisibility(View.GONE);
            binding.llSecond.setVisibility(View.VISIBLE);
            binding.etTitle.addTextChangedListener(titleWatcher);
            if (shareArticle.articleContent != null) {
                commentList = new ArrayList<>();
                // The shared content is a JSON array of CommentBean. The thumbnail comes from the
                // first item with a picture or a video icon, and the picture wins when both are
                // set. Example: with items [text, video, picture], the video icon is loaded and
                // the loop stops. If no item has either, ivArrow ends up GONE.
                commentList.addAll(JSON.parseArray(shareArticle.articleContent.content, CommentBean.class));
                binding.tvTitle.setText(shareArticle.articleContent.title);
                for (CommentBean commentBean : commentList) {
                    if (!TextUtils.isEmpty(commentBean.picImageString) ||
                            !TextUtils.isEmpty(commentBean.videoIcon)) {
                        binding.ivArrow.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(commentBean.picImageString)) {
                            Glide.with(this).load("https://" + commentBean.picImageString).into(binding.ivArrow);
                        } else {
                            Glide.with(this).load("https://" + commentBean.videoIcon).into(binding.ivArrow);
                        }
                        break;
                    } else {
                        binding.ivArrow.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            binding.llRow.setVisibility(View.VISIBLE);
            binding.llSecond.setVisibility(View.GONE);
        }


        // etContent starts with the title from the intent. It shares titleWatcher with etTitle, so
        // title holds the text of whichever field was edited last.
        binding.etContent.setText(title);
        binding.etContent.addTextChangedListener(titleWatcher);
        binding.llFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPermissionDialog2();
            }
        });
        binding.switchSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Location is requested only when the switch is turned on. Turning it off does not
                // clear province.
                if (checked) {
                    startLocation();
                }
            }
        });

        viewModel.articlePublished.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A false result is ignored. On success the code posts a sticky 0 to
                // "community_refresh" and opens PublishSuccessActivity with memorialId and type.
                // This screen stays open until a "CRU_PAGE_FINISH" event arrives.
                if (aBoolean) {
                    //通知刷新
                    LiveDatabus.getInstance().withSticky("community_refresh").setValue(0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("memorialId", memorialId);
                    bundle.putInt("type", publishType);
                    startActivity(PublishSuccessActivity.class, bundle);
                }
            }
        });
        viewModel.forwardSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The screen finishes whatever value arrives, after posting HOME_REFRESH.
                finishAndRefreshHome(aBoolean);
            }
        });

        // Any event on this key closes the page, whatever its payload.
        LiveEventBus.get("CRU_PAGE_FINISH", Boolean.class).observe(this, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                finishPage(aBoolean);
            }
        });
    }

    private void finishAndRefreshHome(Boolean aBoolean) {
        LiveEventBus.get("HOME_REFRESH").post(true);
        finish();
    }

    private void finishPage(Boolean aBoolean) {
        finish();
    }

    private void onPermissionSelected(RadioGroup radioGroup, int i) {
        // The dialog is dismissed first. An id not listed below leaves both visibility and the row
        // unchanged.
        permissionDialog.dismiss();
        switch (i) {
            case R.id.rbAllBkj:
                updatePermissionView("仅自己可见", getResources().getDrawable(R.drawable.icon_all_bkj));
                visibility = 3;
                break;
            case R.id.rbAllKj:
                updatePermissionView("所有人可见", getResources().getDrawable(R.drawable.icon_all_kj));
                visibility = 1;
                break;
            case R.id.rbQyKj:
                updatePermissionView("仅亲友可见", getResources().getDrawable(R.drawable.icon_qy_kj));
                visibility = 2;
                break;
        }
    }
    private String maskText (String text){
        // The text is masked with '*' only when a sensitive word is found.
        // SensitiveWordUtils.init, called in initView, runs before any submit can happen.
        if (SensitiveWordUtils.hasSensitiveWord(text)) {
            text = SensitiveWordUtils.maskSensitiveWords(text, '*');
        }
        return text;

    }
    /**
     * 展示权限设置Dialog,底部
     */
    private void showPermissionDialog2() {
        // The dialog is built once and reused. The listener is therefore registered once, and the
        // previous choice stays checked when the dialog reopens.
        if (permissionDialog == null) {
            permissionDialog = new CustomAlertDialog.Builder(this)
                    .useScaleAnimation()
                    .setCancelable(true)
                    .setFullWidth()
                    .setFromBottom(true)
                    .setContentView(R.layout.dialog_select_primission)
                    .create();
            RadioGroup group = (RadioGroup) permissionDialog.getView(R.id.rgPermissionView);
            group.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener) (radioGroup, i) -> {
                onPermissionSelected(radioGroup, i);
            });
        }
        permissionDialog.show();
    }

    private TextWatcher titleWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Each edit replaces title with the field's full current text.
            title = charSequence.toString();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
}
