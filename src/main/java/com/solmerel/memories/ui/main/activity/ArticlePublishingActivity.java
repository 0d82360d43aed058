/*
 * Runs a screen where the user composes an article as an ordered list of blocks: block 0 carries
 * the title, and the blocks after it carry text, an image or a video with a cover frame. initData
 * reads the intent's type, fills the block list and shows or hides the date and weather header,
 * then hands the list to the adapter and registers the observers. Child clicks from the adapter
 * add, delete or edit blocks, or open the media picker. Picked media is uploaded through the view
 * model, and the upload observers write the returned URLs into the block at currentIndex, using
 * the picked sizes kept in mediaSelection. Preview sends the list to ArticlePreviewActivity, and
 * two LiveEventBus events close the page.
 */
package com.solmerel.memories.ui.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ArticlePublishingAdapter2;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.ArticlePublishingBean;
import com.solmerel.memories.bean.DynamicGalleryListItemBean;
import com.solmerel.memories.bean.HomeArticleItemBean;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.binding.ActivityArticlePublishingBinding;
import com.solmerel.memories.listener.TextListener;
import com.solmerel.memories.message.SelectedMedia;
import com.solmerel.memories.ui.dialog.ComonAskOkDialog;
import com.solmerel.memories.ui.dialog.WeatherDialog;
import com.solmerel.memories.ui.main.viewmodel.ArticlePublishViewModel;
import com.solmerel.memories.utils.DateUtils;
import com.solmerel.memories.widget.GlideImageEngine;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @ClassName ArticlePublishingActivity
 * @Description 文章发布、编辑页
 */
public class ArticlePublishingActivity extends BaseActivity<ActivityArticlePublishingBinding, ArticlePublishViewModel> implements TextListener {

    /**
     * Receives the same items list in initData, so every change to items here is followed by
     * notifyDataSetChanged to redraw it.
     */
    private ArticlePublishingAdapter2 adapter;
    /**
     * Rebuilt each time showDatePicker runs and kept only so the new picker can be shown.
     */
    private TimePickerView datePicker;
    /**
     * Article blocks in display order; element 0 is the title block that onText writes to, and the
     * whole list goes to the preview as a Parcelable list.
     */
    private ArrayList<ArticlePublishingBean> items;

    /**
     * Block that the upload observers write into; set when a block's image button is clicked, or
     * to 1 for shared media in type 5.
     */
    private int currentIndex;
    /**
     * Shared between the picker callback and the upload observers: selectedIndex picks the
     * observer branch, and mediaList supplies the width and height for each uploaded result by
     * position.
     */
    private SelectedMedia mediaSelection = new SelectedMedia();

    /**
     * Read from the intent; types 2, 4 and 7 dereference it to rebuild the blocks, and it is
     * always forwarded to the preview.
     */
    private HomeArticleItemBean articleInfo;
    //插入或编辑类型  1:播放摇晃插入文章信息 2:播放文章编辑信息 3:查看记忆编辑插入文章信息 4:查看记忆编辑文章信息
    private int type;

    //从一日回忆分享的数据
    private DynamicGalleryListItemBean shareDynamicAlbum;
    private String shareVideoUrl;
    //播放页或查看记忆的记忆id
    private int memorialId;

    /**
     * Any block with a non-empty title, text, video URL or image makes the page ask before
     * discarding. For example, typing only a title opens the dialog instead of closing the page.
     * Only a list with every field empty finishes at once.
     */
    @Override
    protected void onNavigationBack() {
        super.onNavigationBack();
        //如果用户在编辑，拦截用户的返回
        for (ArticlePublishingBean articlePublishingBean : items) {
            if (!TextUtils.isEmpty(articlePublishingBean.getTitle()) || !TextUtils.isEmpty(articlePublishingBean.getTextString()) || !TextUtils.isEmpty(articlePublishingBean.getVideoUrl()) || !TextUtils.isEmpty(articlePublishingBean.getPicImageString())) {
                confirmDiscardEdit();
                return;
            }
        }
        finish();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_article_publishing;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected boolean shouldHandleNavigationBack() {
        return true;
    }

    @Override
    protected String getRightText() {
        return "预览";
    }

    @Override
    protected String getTitleText() {
        return "发布文章";
    }

    /**
     * Checks in this order: the title in block 0 must be set, then block 1 must exist and hold
     * something. Blocks after index 1 are not checked. For example, [title "Trip", empty block]
     * shows the no-content toast, while [title, text "hi"] opens the preview.
     */
    @Override
    protected void onRightClick() {
        //预览
        if (TextUtils.isEmpty(items.get(0).getTitle())) {
            ToastUtils2.showShort("请填写标题");
            return;
        }
        if (items.size() == 1) {
            ToastUtils2.showShort("您还没有发布内容");
            return;
        } else if (items.size() > 1) {
            if (TextUtils.isEmpty(items.get(1).getTextString()) && TextUtils.isEmpty(items.get(1).getPicImageString()) && TextUtils.isEmpty(items.get(1).getTitle()) && TextUtils.isEmpty(items.get(1).getVideoUrl())) {
                ToastUtils2.showShort("您还没有发布内容");
                return;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("data", items);
        bundle.putString("weather", binding.textSubmit.getText().toString());
        // Adds a midnight time to the header date, so "2024-01-02" would be sent as "2024-01-02
        // 00:00:00".
        bundle.putString("date", binding.textTitle.getText().toString() + " 00:00:00");
        bundle.putSerializable("articleInfo", articleInfo);
        bundle.putInt("type", type);
        bundle.putInt("memorialId", memorialId);
        startActivity(ArticlePreviewActivity.class, bundle);
    }

    @Override
    protected int getToolbarTitleColor() {
        return getResources().getColor(R.color.black_092C4C);
    }


    /**
     * Handles the text editor started in onItemChildClick with request code 10001. The position
     * extra comes back as it was sent, and a missing one falls back to 0, the title block.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10001) {
            int position = data.getIntExtra("position", 0);
            String content = data.getStringExtra("content");
            items.get(position).setTextString(content);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {
        super.initData();

        articleInfo = (HomeArticleItemBean) getIntent().getSerializableExtra("articleInfo");
        // A missing type extra counts as 1, the empty-insert layout.
        type = getIntent().getIntExtra("type", 1);

        shareDynamicAlbum = (DynamicGalleryListItemBean) getIntent().getSerializableExtra("shareDynamicAlbum");
        if (shareDynamicAlbum != null) {
            shareVideoUrl = "https://" + shareDynamicAlbum.videoUrl;
        }
        // Defaults to 0 when the caller sends no memorial id; it is only forwarded to the preview.
        memorialId = getIntent().getIntExtra("memorialId", 0);
        items = new ArrayList<>();

        //根据类型判断页面显示和数据填充
        switch (type) {
            // Cases 1 and 6 start with an empty title block and one empty content block, with the
            // date and weather header hidden.
            case 1: //播放页摇晃插入文章信息
            case 6: //一日回忆页摇晃插入文章信息

                binding.layoutTop.setVisibility(View.GONE);
                items.add(new ArticlePublishingBean());
                items.add(new ArticlePublishingBean());

                break;
            // Cases 2 and 7 rebuild the list from the saved article: a title block first, then the
            // blocks parsed from the JSON content array. If articleContent is null, the list stays
            // empty.
            case 2: //播放页文章编辑信息
            case 7: //一日回忆页文章编辑信息

                binding.layoutTop.setVisibility(View.GONE);

                if (articleInfo.articleContent != null) {
                    ArticlePublishingBean bean = new ArticlePublishingBean();
                    bean.setTitle(articleInfo.articleContent.title);
                    items.add(bean);
                    items.addAll(JSON.parseArray(articleInfo.articleContent.content, ArticlePublishingBean.class));
                }

                break;
            // Case 3 starts a new dated entry: the header is shown with today's date, and the same
            // two empty blocks as case 1 are added.
            case 3: //查看记忆编辑日常插入文章数据

                binding.layoutTop.setVisibility(View.VISIBLE);

                //显示日期
                binding.textTitle.setText(DateUtils.getCurrentDate());
                items.add(new ArticlePublishingBean());
                items.add(new ArticlePublishingBean());

                break;
            // Case 4 fills the header from the saved entry's time and weather, then rebuilds the
            // blocks the same way as cases 2 and 7.
            case 4: //查看记忆编辑日常编辑文章信息

                binding.layoutTop.setVisibility(View.VISIBLE);

                //显示日期，天气
                binding.textTitle.setText(DateUtils.toDateString(articleInfo.heirloomTime));
                binding.textSubmit.setText(articleInfo.heirloomWeather);
                binding.imageCover.setBackground(getWeatherDrawable(articleInfo.heirloomWeather));
                if (articleInfo.articleContent != null) {
                    ArticlePublishingBean bean = new ArticlePublishingBean();
                    bean.setTitle(articleInfo.articleContent.title);
                    items.add(bean);
                    items.addAll(JSON.parseArray(articleInfo.articleContent.content, ArticlePublishingBean.class));
                }

                break;
            // Case 5 starts from shared media placed in block 1, with currentIndex set to 1 so
            // later upload results land there. A shared video (album type 3) has its first frame
            // extracted in the background and uploaded as the cover. A shared slideshow (album
            // type 4) uses its first image as the icon, a fixed 636x475 size and the marker video
            // URL "ios_use", which makes the block count as filled for the content checks.
            case 5: //收到分享得照片和视频，然后插入文章编辑

                binding.layoutTop.setVisibility(View.GONE);
                if (shareDynamicAlbum.type == 3) {
                    items.add(new ArticlePublishingBean());
                    ArticlePublishingBean bean = new ArticlePublishingBean();
                    bean.setVideoUrl(shareVideoUrl);
                    items.add(bean);
                    currentIndex = 1;
                    new Thread(() -> extractVideoFrame(shareVideoUrl, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)).start();
                } else if (shareDynamicAlbum.type == 4) {
                    items.add(new ArticlePublishingBean());
                    ArticlePublishingBean bean = new ArticlePublishingBean();
                    bean.type = 4;
                    bean.ppt = shareDynamicAlbum.ppt;
                    bean.setVideoIcon(bean.ppt.imgList.get(0).imgUrl);
                    bean.setImgWidth(636);
                    bean.setImgHeight(475);
                    bean.setVideoUrl("ios_use");
                    items.add(bean);
                    currentIndex = 1;
                }

                break;
            default:
                break;
        }

        // The four registered child view ids are the only child views whose clicks reach
        // onItemChildClick.
        adapter = new ArticlePublishingAdapter2();
        adapter.setNewInstance(items);
        adapter.addChildClickViewIds(R.id.ivAddArticle, R.id.tvImgTextContent, R.id.ivSelImg, R.id.ivClose);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.setLayoutManager(layoutManager);
        binding.setAdapter(adapter);
        adapter.setOnTitleChangeListener(this);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        // Returning false leaves long presses unconsumed, so they trigger nothing on this screen.
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                return false;
            }
        });


        // The branch depends on mediaSelection.selectedIndex: 0 means picked images, 1 means an
        // uploaded video, and 2 means the cover frame uploaded by uploadBitmap. A video upload
        // therefore produces two results. The first runs extractVideoFrame on a worker thread,
        // and the frame it reads goes back to the main thread to uploadBitmap, which sets
        // selectedIndex to 2, so the second result lands in the cover branch. The loading dialog
        // stays open until that cover result arrives, or until no frame could be read.
        viewModel.uploadResult.observe(this, uploadFileRespBean -> {
            if (uploadFileRespBean != null) {
                if (mediaSelection.selectedIndex == 0) {
                    dismissDialog(this);
                    // A single-image result turns the block into an image block: it takes the
                    // first picked item's size and clears any earlier video fields.
                    items.get(currentIndex).setPicImageString(uploadFileRespBean.url);
                    items.get(currentIndex).setImgHeight(mediaSelection.mediaList.get(0).getHeight());
                    items.get(currentIndex).setImgWidth(mediaSelection.mediaList.get(0).getWidth());
                    items.get(currentIndex).setVideoIcon(null);
                    items.get(currentIndex).setVideoUrl(null);
                } else if (mediaSelection.selectedIndex == 1) {
                    items.get(currentIndex).setPicImageString(null);
                    items.get(currentIndex).setVideoIcon(null);
                    new Thread(() -> extractVideoFrame("https://" + uploadFileRespBean.url, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)).start();
                    items.get(currentIndex).setVideoUrl(uploadFileRespBean.url);
                } else {
                    dismissDialog(this);
                    // A shared video (type 5) was not picked, so it has no picked size.
                    if (!mediaSelection.mediaList.isEmpty()) {
                        items.get(currentIndex).setImgHeight(mediaSelection.mediaList.get(0).getHeight());
                        items.get(currentIndex).setImgWidth(mediaSelection.mediaList.get(0).getWidth());
                    }
                    items.get(currentIndex).setVideoIcon(uploadFileRespBean.url);
                }
                adapter.notifyDataSetChanged();
            }


        });

        // Handles a multi-image upload. The first URL replaces the block at currentIndex, and each
        // further URL i is inserted at currentIndex + i, paired with picked item i. For example,
        // with currentIndex 2 and three images, block 2 is updated, new blocks go to 3 and 4, and
        // the old block 3 moves to 5. This relies on the results coming back in the picked order.
        viewModel.uploadListResult.observe(this, new Observer<List<UploadFileRespBean>>() {
            @Override
            public void onChanged(List<UploadFileRespBean> uploadFileRespBeans) {
                dismissDialog(ArticlePublishingActivity.this);
                for (int i = 0; i < uploadFileRespBeans.size(); i++) {
                    if (i == 0) {
                        items.get(currentIndex).setPicImageString(uploadFileRespBeans.get(i).url);
                        items.get(currentIndex).setImgWidth(mediaSelection.mediaList.get(i).getWidth());
                        items.get(currentIndex).setImgHeight(mediaSelection.mediaList.get(i).getHeight());
                        items.get(currentIndex).setVideoIcon(null);
                        items.get(currentIndex).setVideoUrl(null);
                    } else {
                        ArticlePublishingBean bean = new ArticlePublishingBean();
                        bean.setPicImageString(uploadFileRespBeans.get(i).url);
                        bean.setImgWidth(mediaSelection.mediaList.get(i).getWidth());
                        bean.setImgHeight(mediaSelection.mediaList.get(i).getHeight());
                        bean.setVideoIcon(null);
                        bean.setVideoUrl(null);
                        items.add(currentIndex + i, bean);
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });

        // Registers the click handlers and the weather and publish observers; all of these are
        // bound to this activity's lifecycle.
        bindClickListeners();

        observeWeatherSelection();
        observePublishSuccess();

        // Any value on this event closes the page; the Boolean is ignored.
        LiveEventBus.get("CRU_PAGE_FINISH", Boolean.class).observe(this, aBoolean -> {
            onPageFinish(aBoolean);
        });

    }

    /**
     * 发布成功通知
     */
    private void observePublishSuccess(){
        // Closes the editor when a publish or edit success event arrives, whatever its value.
        LiveEventBus.get("DAILY_PUBLISH_OR_EDIT_SUC", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                finish();
            }
        });
    }

    private void onPageFinish(Boolean aBoolean) {
        finish();
    }

    /**
     * Write errors are only printed, so the returned File may be missing or incomplete. Closing
     * the buffered stream also closes the FileOutputStream inside it.
     */
    public static File writeBytesToFile(byte[] bytes, String filePath) {
        File file = null;
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;

        try {
            file = new File(filePath);
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * PNG is lossless, so the quality value of 100 does not change the output.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Saves the frame as a PNG in the app's files directory. selectedIndex is set to 2 before the
     * upload starts, so the result reaches the cover branch of the uploadResult observer.
     */
    private void uploadBitmap(Bitmap bitmap) {
        File file = writeBytesToFile(bitmapToPngBytes(bitmap), getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + DateUtils.newFileName().toString() + ".png");
        mediaSelection.selectedIndex = 2;
        viewModel.uploadFileAndDelete(file);
    }

    /**
     * Runs on a worker thread. Network schemes use the URL-and-headers form of setDataSource with
     * an empty header map, and anything else is opened as a local path. The retriever is released
     * in every case.
     */
    private void extractVideoFrame(final String path, final int option) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://")
                    || path.startsWith("https://")
                    || path.startsWith("widevine://")) {
                retriever.setDataSource(path, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            // This returns the sync frame nearest to time 0. Any failure is only logged, and with
            // no bitmap nothing is uploaded and the upload's loading dialog is closed.
            bitmap = retriever.getFrameAtTime(0, option);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
                ex.printStackTrace();
            }
        }
        // Both results go back to the main thread, because uploadBitmap changes shared selection
        // state and starts an upload, and dismissDialog touches views.
        if (bitmap != null) {
            final Bitmap frame = bitmap;
            runOnUiThread(() -> uploadBitmap(frame));
        } else {
            runOnUiThread(() -> dismissDialog(this));
        }
    }


    /**
     * Confirming finishes the page without saving anything; cancelling only closes the dialog and
     * keeps the edits.
     */
    private void confirmDiscardEdit() {
        ComonAskOkDialog askDialog = new ComonAskOkDialog(this);
        askDialog.setMessage("取消后不会保存，确定取消？").setTitle("取消编辑").setNegativeText("取消").setPositiveText("确定").setSingleButton(false).setListener(new ComonAskOkDialog.AskOkListener() {
            @Override
            public void onConfirm() {
                finish();
                askDialog.dismiss();
            }

            @Override
            public void onCancel() {
                askDialog.dismiss();
            }
        }).show();
    }

    /**
     * Removes the block at the position captured when the close icon was clicked, once the user
     * confirms.
     */
    private void confirmDeleteItem(final int position) {
        ComonAskOkDialog askDialog = new ComonAskOkDialog(this);
        askDialog.setMessage("您是否要删除").setTitle("删除").setNegativeText("取消").setPositiveText("确定").setSingleButton(false).setListener(new ComonAskOkDialog.AskOkListener() {
            @Override
            public void onConfirm() {
                items.remove(position);
                adapter.notifyDataSetChanged();
                askDialog.dismiss();
            }

            @Override
            public void onCancel() {
                askDialog.dismiss();
            }
        }).show();
    }

    /**
     * Adding a block needs a title first. After that, the clicked block, the block before it and
     * the block after it must each have content; block 0 counts through its title. A passing click
     * inserts an empty block right after the clicked one. For example, [title, "hi"] with a click
     * at position 1 gives [title, "hi", empty].
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ivAddArticle) {

            if (TextUtils.isEmpty(items.get(0).getTitle())) {
                ToastUtils2.showShort("请输入标题");
                return;
            }

            // The title row checks only the block below it, so [title, empty] blocks the add with
            // a toast.
            if (position == 0) {
                if (items.size() >= position + 2) {
                    if (TextUtils.isEmpty(items.get(position + 1).getTextString()) && TextUtils.isEmpty(items.get(position + 1).getPicImageString()) && TextUtils.isEmpty(items.get(position + 1).getVideoUrl())) {
                        ToastUtils2.showShort("请先编辑前一栏");
                        return;
                    }
                }
            } else {
                // A content row must itself hold text, an image or a video before another block
                // can follow it.
                if (TextUtils.isEmpty(items.get(position).getTextString()) && TextUtils.isEmpty(items.get(position).getPicImageString()) && TextUtils.isEmpty(items.get(position).getVideoUrl())) {
                    ToastUtils2.showShort("请先编辑前一栏");
                    return;
                }

                if (TextUtils.isEmpty(items.get(position - 1).getTitle()) && TextUtils.isEmpty(items.get(position - 1).getTextString()) && TextUtils.isEmpty(items.get(position - 1).getPicImageString()) && TextUtils.isEmpty(items.get(position - 1).getVideoUrl())) {
                    ToastUtils2.showShort("请先编辑前一栏");
                    return;
                }

                if (items.size() >= position + 2) {
                    if (TextUtils.isEmpty(items.get(position + 1).getTextString()) && TextUtils.isEmpty(items.get(position + 1).getPicImageString()) && TextUtils.isEmpty(items.get(position + 1).getVideoUrl())) {
                        ToastUtils2.showShort("请先编辑前一栏");
                        return;
                    }
                }
            }
            items.add(position + 1, new ArticlePublishingBean());
            this.adapter.notifyDataSetChanged();

        } else if (view.getId() == R.id.ivClose) {
            confirmDeleteItem(position);
        } else if (view.getId() == R.id.ivSelImg) {
            // The upload observers write to currentIndex, so it is pointed at the clicked block
            // here, before any picker result can arrive.
            checkStoragePermission();
            currentIndex = position;
        } else if (view.getId() == R.id.tvImgTextContent) {
            // Opens the text editor with the block's current text. The result comes back to
            // onActivityResult under code 10001, together with this position.
            Intent intent = new Intent(this, ArticleContentInputActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("content", items.get(position).getTextString());
            startActivityForResult(intent, 10001);
        }
    }

    /**
     * 打开视频图片选择
     */
    @Override
    public void handleStoragePermission() {
        // After the base class handles the permission step, the media picker is opened.
        super.handleStoragePermission();

        openGallery3();
    }

    /**
     * Allows up to 9 compressed items of any type. The first item's MIME type decides the branch
     * for the whole selection. A video uploads only the first item, behind a dialog that cannot be
     * cancelled. Images upload every real path in one call, then record selectedIndex 0 and the
     * picked list for the observers.
     */
    public void openGallery3() {

        PictureSelector.create(this).openGallery(PictureMimeType.ofAll()).maxSelectNum(9)// 最大图片选择数量
        .isCompress(true).imageEngine(GlideImageEngine.getInstance()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                LocalMedia localMedia = result.get(0);
                //是视频
                if (localMedia.getMimeType().contains("video")) {
                    mediaSelection.selectedIndex = 1;
                    mediaSelection.mediaList.clear();
                    mediaSelection.mediaList.addAll(result);
                    showDialogCancelable(ArticlePublishingActivity.this, "视频上传中", false);// 等待AlertDialog
                    viewModel.uploadFile(localMedia.getRealPath());
                } else {
                    //是图片
                    showDialog(ArticlePublishingActivity.this, "图片上传中");// 等待AlertDialog
                    ArrayList<String> picList = new ArrayList<>();

                    for (LocalMedia media : result) {
                        picList.add(media.getRealPath());
                    }

                    viewModel.uploadImages(picList, alertDialog);

                    mediaSelection.selectedIndex = 0;
                    mediaSelection.mediaList.clear();
                    mediaSelection.mediaList.addAll(result);
                }
            }

            @Override
            public void onCancel() {
            }
        });

    }

    /**
     * 标题输入回调
     */
    @Override
    public void onText(String text) {
        // Writes each title change straight into block 0, which the preview, add and back checks
        // all read.
        items.get(0).setTitle(text);
    }

    /**
     * 选择天气
     */
    public void observeWeatherSelection() {
        // Each weather name received sets the header text and its matching icon; a name with no
        // icon clears the background.
        LiveEventBus.get("SELECT_WEATHER", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String aBoolean) {
                binding.textSubmit.setText(aBoolean);
                binding.imageCover.setBackground(getWeatherDrawable(aBoolean));
            }
        });
    }


    /**
     * 日期选择
     */
    private void showDatePicker() {

        // Opens a year-month-day picker that starts at today and is limited to 1 January 2010
        // through 1 January 2030; Calendar months start at 0.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 0, 1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        datePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, this::onDateSelected).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("", "", "", "", "", "")// 设置空字符串以隐藏单位提示   hide label
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(16)
                .setSubmitColor(getResources().getColor(R.color.text_black))
                .setCancelColor(getResources().getColor(R.color.text_black))
                .isCenterLabel(false)
                .setTextColorOut(0xffbbbbbb)
                .setTextColorCenter(0xff333333)
                .setLineSpacingMultiplier(2f)
                .setDividerColor(0xffd8d8d8)
                .setDecorView(null)
                .build();

        datePicker.show();

    }

    private void onDateSelected(Date date, View v) {
        // Puts the chosen date into the header, and onRightClick later sends it to the preview
        // with a midnight time added.
        binding.textTitle.setText(DateUtils.formatDate(date));
    }

    public void bindClickListeners() {
        // Tapping the bottom layout opens the weather dialog, and tapping the header date opens
        // the date picker.
        binding.layoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new WeatherDialog(ArticlePublishingActivity.this).show();
            }
        });

        binding.textTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择日期
                showDatePicker();
            }
        });
    }

    public Drawable getWeatherDrawable(String name) {
        // Maps the eight known weather names to icons and returns null for any other name. A null
        // name throws NullPointerException, because the switch is on a String.
        switch (name) {
            case "晴天":
                return getResources().getDrawable(R.mipmap.icon_weather_sunny);
            case "阴天":
                return getResources().getDrawable(R.mipmap.icon_weather_overcast);
            case "雨天":
                return getResources().getDrawable(R.mipmap.icon_weather_rain);
            case "雷阵雨":
                return getResources().getDrawable(R.mipmap.icon_weather_rain_thunder);
            case "雨夹雪":
                return getResources().getDrawable(R.mipmap.icon_weather_rain_snow);
            case "雪天":
                return getResources().getDrawable(R.mipmap.icon_weather_snow);
            case "多云":
                return getResources().getDrawable(R.mipmap.icon_weather_cloudy);
            case "雾霾":
                return getResources().getDrawable(R.mipmap.icon_weather_smog);
            default:
                return null;
        }

    }

}
