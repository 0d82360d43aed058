/*
 * Builds a titled photo album. Item 0 of albumItems holds the title, and each later item holds a
 * local image and its caption, edited through ArticlePublishingAdapter, the picker, caption input
 * and delete dialogs. Preview needs a title and music and hands image/caption pairs to
 * AlbumPPTPreviewActivity. Uploaded URLs from the view model are paired with captions by position
 * and sent as a new dynamic, or as memorial content when memorialId is non-zero. imageHandler
 * turns captioned images into frames for PhotoMovieHelper, and buildVideo appends an end clip,
 * compresses it on a worker thread and reports through videoHandler.
 */
package com.solmerel.memories.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ArticlePublishingAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.DiyGalleryImgItemBean;
import com.solmerel.memories.bean.DynamicAlbumPublishingBean;
import com.solmerel.memories.bean.DynamicCreateBean;
import com.solmerel.memories.bean.DynamicGalleryAddBean;
import com.solmerel.memories.bean.GalleryContentAddBean;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.binding.DynamicAlbumCreateBinding;
import com.solmerel.memories.listener.TextListener;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.main.viewmodel.DynamicGalleryViewModel;
import com.solmerel.memories.utils.AppConstants;
import com.solmerel.memories.utils.BitmapFileUtils;
import com.solmerel.memories.utils.FileSizeUtil;
import com.solmerel.memories.utils.KeyboardUtils;
import com.solmerel.memories.utils.movie.PhotoMovieHelper;
import com.solmerel.memories.utils.movie.TitleChangeListener;
import com.solmerel.memories.utils.photomovie.widget.PhotoMovieItem;
import com.solmerel.memories.utils.photomovie.widget.PhotoMovieWidget;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.memories.widget.GlideImageEngine;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.example.viewpageranimationlib.bean.BannerItemBean;
import com.hw.photomovie.PhotoMovieFactory;
import com.hw.photomovie.render.GLTextureView;
import com.hw.videoprocessor.VideoProcessor;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 相册动态创建
 * type：4
 */
public class DynamicAlbumCreateActivity extends BaseActivity<DynamicAlbumCreateBinding, DynamicGalleryViewModel> implements TextListener, TitleChangeListener {
    /**
     * Request body for a standalone album; rebuilt on every upload result while memorialId is 0.
     */
    private DynamicGalleryAddBean dynamicGalleryAddBean;
    private ArticlePublishingAdapter adapter;
    /**
     * Header-first list: index 0 is a blank bean whose title is the album title, and indexes 1 and
     * up are images. Every loop that maps images skips index 0, so three images give a size of 4.
     */
    private ArrayList<DynamicAlbumPublishingBean> albumItems;
    /**
     * Initial image paths from the launching intent; each becomes one album item after the header.
     */
    private ArrayList<String> imagePaths;
    private PhotoMovieHelper movieHelper = new PhotoMovieHelper();
    /**
     * Request codes that tell onActivityResult which screen returned: caption input or the music
     * picker.
     */
    private final int articleRequestCode = 10001;
    private final int musicRequestCode = 10002;
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Both handlers are built in the constructor with the no-argument Handler constructor, so they
     * deliver messages on the thread that constructs the activity; the compression thread posts to
     * videoHandler to get back onto it.
     */
    private Handler imageHandler;
    private Handler videoHandler;

    /**
     * Frames collected for the movie, one per image item; the movie starts once it holds
     * albumItems.size() - 1 entries.
     */
    private ArrayList<DynamicCreateBean> dynamicCreateList;
    /**
     * Index into albumItems of the item imageHandler is currently turning into a frame.
     */
    private int currentIndex;
    /**
     * Two transition styles; each frame picks one with random.nextInt(2).
     */
    private List<PhotoMovieFactory.PhotoMovieType> movieTypes;
    private Random random;

    /**
     * 0 when the intent has no memorialId, which selects the standalone album path; any other
     * value files the album under that memorial.
     */
    private int memorialId;

    /**
     * Set only by the music picker result; preview refuses to start while it is empty.
     */
    private String musicUrl;
    private GalleryContentAddBean galleryContentAddBean;

    /**
     * Passed unchanged to DynamicVideoPlayActivity.
     */
    private boolean isMemorialVideo;
    private List<PhotoMovieWidget> photoMovieWidgets;
    private List<PhotoMovieItem> photoMovieItems;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        albumItems = new ArrayList<>();
        dynamicCreateList = new ArrayList<>();
        movieTypes = new ArrayList<>();
        random = new Random();
        movieTypes.add(PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS);
        movieTypes.add(PhotoMovieFactory.PhotoMovieType.VERTICAL_TRANS);

        // The header item is added before any image so that index 0 is always the title slot.
        albumItems.add(new DynamicAlbumPublishingBean());
        adapter = new ArticlePublishingAdapter();
        // The helper gets this activity as its TitleChangeListener, whose callbacks supply the GL
        // view and receive the widget and item lists.
        movieHelper.attach(this);

        memorialId = getIntent().getIntExtra("memorialId", 0);
        isMemorialVideo = getIntent().getBooleanExtra("isMemorialCreateVideo", false);
        imagePaths = getIntent().getStringArrayListExtra("imagePaths");
        // The intent must carry imagePaths, since the loop reads the list without a null check.
        for (String imagePath :imagePaths) {
            DynamicAlbumPublishingBean bean = new DynamicAlbumPublishingBean();
            bean.setLocalImagePath(imagePath);
            albumItems.add(bean);
        }
        adapter.setNewInstance(albumItems);
        adapter.addChildClickViewIds(R.id.ivAddArticle, R.id.tvImgTextContent, R.id.ivSelImg, R.id.ivClose);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.setLayoutManager(layoutManager);
        binding.setAdapter(adapter);
        adapter.setOnTitleChangeListener(this);
        // Child clicks go to onItemChildClick, which uses the position as an index into
        // albumItems.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        binding.titleText.setOnClickListener(v -> openMusicSelect(v));
        // Any of these three bus events closes the page; the posted value is ignored.
        LiveDatabus.getInstance().with("finishCreatePage", Integer.class).observe(this, reason -> onFinishEvent(reason));
        LiveDatabus.getInstance().with("refreshList", Integer.class).observe(this, reason -> onRefreshListEvent(reason));
        LiveDatabus.getInstance().with("memorialVideoRefreshList", Integer.class).observe(this, reason -> onMemorialVideoRefreshEvent(reason));
        // Upload results drive request building; the add and content results then close the page
        // on success.
        viewModel.uploadListResult.observe(this, data -> onImagesUploaded(data));
        viewModel.addResult.observe(this, aBoolean -> onAlbumCreated(aBoolean));
        viewModel.contentResult.observe(this, aBoolean -> onMemorialVideoCreated(aBoolean));
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {

        if (v.getId() == R.id.ivAddArticle) {

            // Adding from the header row requires a title first.
            if (position == 0) {
                if (TextUtils.isEmpty(albumItems.get(position).getTitle())) {
                    ToastUtils2.showToast("请输入标题");
                    return;
                }
            }

            // The header counts toward the size, so 16 entries means 15 images, the limit the
            // toast states.
            if (albumItems.size() >= 16) {
                ToastUtils2.showToast("最大只能添加15张照片");
                return;
            }
            // Opens an image-only gallery; the callback keeps just the first result and appends it
            // as a new item with an empty caption.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).imageEngine(GlideImageEngine.getInstance())
                    .selectionMode(1)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            DynamicAlbumPublishingBean bean = new DynamicAlbumPublishingBean();
                            bean.setLocalImagePath(result.get(0).getRealPath());
                            albumItems.add(bean);
                            DynamicAlbumCreateActivity.this.adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else if (v.getId() == R.id.tvImgTextContent) {
            // Sends the row's current caption and a limitWords of 60; the edited text comes back
            // to onActivityResult under articleRequestCode with the same position.
            Intent intent = new Intent(DynamicAlbumCreateActivity.this, ArticleContentInputActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("content", albumItems.get(position).getCount());
            intent.putExtra("limitWords", 60);
            startActivityForResult(intent, articleRequestCode);
        } else if (v.getId() == R.id.ivClose) {
            // Deletion waits for confirmation in the dialog.
            showDeleteDialog(position);
        }
    }

    private void openMusicSelect(View v) {
        // site, grade and type are fixed extras for the picker; the chosen URL returns under
        // musicUrl.
        Intent intent = new Intent(this, SelMusicActivity.class);
        intent.putExtra("site", 3);
        intent.putExtra("grade", 3);
        intent.putExtra("type", 2);
        startActivityForResult(intent, musicRequestCode);
    }


    private void onFinishEvent(Integer reason) {
        finish();
    }

    private void onRefreshListEvent(Integer reason) {
        finish();
    }

    private void onMemorialVideoRefreshEvent(Integer reason) {
        finish();
    }

    /**
     * Pairs upload result i with albumItems.get(i + 1). This expects uploads in item order without
     * the header: with two URLs, the captions come from items 1 and 2. A null result is ignored.
     */
    private void onImagesUploaded(List<UploadFileRespBean> data) {
        if (data == null) return;
        if (memorialId == 0) {
            dynamicGalleryAddBean = new DynamicGalleryAddBean();
            dynamicGalleryAddBean.type = 4;
            dynamicGalleryAddBean.setTitle(albumItems.get(0).getTitle());
            dynamicGalleryAddBean.ppt.musicUrl = musicUrl;

            for (int i = 0; i < data.size(); i++) {
                DiyGalleryImgItemBean bean = new DiyGalleryImgItemBean();
                bean.imgUrl = data.get(i).url;
                // Random value from 1 to 10 for each image, because nextInt(10) returns 0 through
                // 9.
                bean.type = random.nextInt(10) + 1;
                bean.text = albumItems.get(i + 1).getCount();
                dynamicGalleryAddBean.ppt.imgList.add(bean);
            }
            viewModel.addDynamic(dynamicGalleryAddBean);
        } else {
            // Non-zero memorialId: the same title, music and image list, sent as memorial gallery
            // content instead.
            galleryContentAddBean = new GalleryContentAddBean();
            galleryContentAddBean.setMemorialId(memorialId);
            galleryContentAddBean.setType(4);
            galleryContentAddBean.setTitle(albumItems.get(0).getTitle());
            galleryContentAddBean.ppt.musicUrl = musicUrl;

            for (int i = 0; i < data.size(); i++) {
                DiyGalleryImgItemBean bean = new DiyGalleryImgItemBean();
                bean.imgUrl = data.get(i).url;
                bean.type = random.nextInt(10) + 1;
                bean.text = albumItems.get(i + 1).getCount();
                galleryContentAddBean.ppt.imgList.add(bean);
            }
            viewModel.addGalleryContent(galleryContentAddBean);
        }

    }

    private void onAlbumCreated(Boolean aBoolean) {
        // Only a true result acts; false leaves the page open without a message. refreshList is
        // posted after finish, and this page's own refreshList observer would only call finish
        // again.
        if (aBoolean) {
            ToastUtil.toastShortMessage("相册创建成功");
            finish();
            LiveDatabus.getInstance().with("refreshList").setValue(1);
        }
    }

    /**
     * Same as onAlbumCreated for the memorial path, posting memorialVideoRefreshList instead.
     */
    private void onMemorialVideoCreated(Boolean aBoolean) {
        if (aBoolean) {
            ToastUtil.toastShortMessage("相册创建成功");
            finish();
            LiveDatabus.getInstance().with("memorialVideoRefreshList").setValue(1);
        }
    }

    @Override
    public void setPhotoMovieWidgets(List<PhotoMovieWidget> photoMovieWidgets) {
        this.photoMovieWidgets = photoMovieWidgets;
    }

    @Override
    public GLTextureView getTextureView() {
        // Supplies the layout's GL texture view, which onPause and onResume pause and resume
        // together with movieHelper.
        return binding.glTextureView;
    }

    @Override
    public void onText(String text) {
        // Title edits are stored on header item 0, the single place every validation, preview and
        // upload step reads the title from.
        albumItems.get(0).setTitle(text);
    }

    @Override
    public void setPhotoMovieItems(List<PhotoMovieItem> photoMovieItems) {
        this.photoMovieItems = photoMovieItems;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_album_create;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getRightText() {
        return "预览";
    }

    @Override
    protected void onRightClick() {
        // Hides the keyboard first, then checks title and music in that order, showing one toast
        // and stopping at the first failure.
        KeyboardUtils.hideSoftInput(this);
        if (TextUtils.isEmpty(albumItems.get(0).getTitle())) {
            ToastUtils2.showToast("请填写标题");
            return;
        }
        if (TextUtils.isEmpty(musicUrl)) {
            ToastUtils2.showToast("请选择背景音乐");
            return;
        }
        ArrayList<BannerItemBean> banners = new ArrayList<>();
        // Starts at 1 to skip the header and drops items without a local path; each banner pairs a
        // path with its caption.
        for (int i = 1; i < albumItems.size(); i++) {
            if (!TextUtils.isEmpty(albumItems.get(i).getLocalImagePath())) {
                banners.add(new BannerItemBean(albumItems.get(i).getLocalImagePath(), albumItems.get(i).getCount()));
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("memorialId", memorialId);
        bundle.putString("musicUrl", musicUrl);
        bundle.putString("title", albumItems.get(0).getTitle());
        bundle.putInt("source_type", 0);
        bundle.putSerializable("data", banners);
        startActivity(AlbumPPTPreviewActivity.class, bundle);
    }

    /**
     * 删除对话框
     */
    private CustomAlertDialog deleteDialog;

    /**
     * 确定删除
     */
    private void confirmDeleteItem(int position, View view) {
        // position was captured when the dialog was built. The dialog cannot be cancelled and is
        // rebuilt for each deletion, so it refers to the row that was tapped.
        deleteDialog.dismiss();
        albumItems.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * 确认删除
     */
    private void showDeleteDialog(int position) {
        // Replaces any earlier dialog in the shared field that dismissDeleteDialog and
        // confirmDeleteItem dismiss.
        deleteDialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setContentView(R.layout.dialog_query_hint)
                .setOnClickListener(R.id.tvCancel, this::dismissDeleteDialog)
                .setOnClickListener(R.id.tvQuery, view -> confirmDeleteItem(position, view))
                .create();
        TextView contentTv = (TextView) deleteDialog.getView(R.id.tvDialogHintContent);
        contentTv.setText("是否确认删除");
        deleteDialog.show();
    }


    private void dismissDeleteDialog(View view) {
        deleteDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and data is then read without a null check.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == articleRequestCode) {
                    // position echoes the value sent by the tvImgTextContent branch, so the
                    // caption lands on the same row.
                    int position = data.getIntExtra("position", 0);
                    String content = data.getStringExtra("content");
                    albumItems.get(position).setCount(content);
                    adapter.notifyDataSetChanged();
                } else if (requestCode == musicRequestCode) {
                    // Stored as returned; onRightClick checks only that it is non-empty.
                    musicUrl = data.getStringExtra("musicUrl");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        movieHelper.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Movie playback and the GL view are paused together here and resumed together in
        // onResume.
        movieHelper.pause();
        binding.glTextureView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        movieHelper.resume();
        binding.glTextureView.onResume();
    }

    public void hideLoading() {
        // Public entry to the base class's dismissLoading.
        dismissLoading();
    }

    /**
     * Appends the end clip to videoPath, producing createVideo.mp4, then compresses it on a new
     * thread whose outcome reaches videoHandler. The merge itself runs on the caller's thread.
     */
    public void buildVideo(String videoPath) {
        String endVideoPath = AppConstants.MEMORIES_DIR_PATH + "endVideo.mp4";
        File file = new File(endVideoPath);
        // The end clip is copied out of assets once and reused while endVideo.mp4 exists.
        if (!file.exists()) {
            BitmapFileUtils.copyAssetVideo(this, "end_video.mp4", AppConstants.MEMORIES_DIR_PATH);
        }
        try {
            boolean isSuccess = mergeMediaTracks(videoPath,
                    AppConstants.MEMORIES_DIR_PATH + "endVideo.mp4",
                    AppConstants.MEMORIES_DIR_PATH + "createVideo.mp4");

            if (isSuccess) {
                // Compression runs off the calling thread; compressVideo reads createVideo.mp4,
                // not its argument.
                new Thread(() -> {
                    compressVideo(videoPath);
                }).start();
            } else {
                dismissLoading();
                ToastUtils2.showToast("视频生成失败");
            }
        } catch (IOException e) {
            dismissLoading();
            ToastUtils2.showToast("视频拼接失败");
            e.printStackTrace();
        }
    }

    public DynamicAlbumCreateActivity() {
        // Message 1002 handles the item at currentIndex. An item without a caption goes straight
        // into dynamicCreateList by its local path. A captioned item is drawn into frameLayout via
        // Glide, which sends 1001, and 1001 saves a screenshot of that view as the frame. Either
        // path starts the movie when the list holds one entry per image, or else moves to the next
        // index.
        imageHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull @org.jetbrains.annotations.NotNull Message msg) {
                if (msg.what == 1001) {
                    // The file name includes currentIndex, so each item gets its own screenshot,
                    // e.g. videoImage2.jpg for index 2.
                    String imagePath = BitmapFileUtils.saveViewScreenshot(binding.frameLayout,
                            AppConstants.MEMORIES_DIR_PATH,
                            "videoImage" + currentIndex + ".jpg");

                    dynamicCreateList.add(new DynamicCreateBean(imagePath,
                            albumItems.get(currentIndex).getCount(), movieTypes.get(random.nextInt(2))));
                    String log = "===>" + albumItems.get(currentIndex).getCount();

                    // With 3 images albumItems has 4 entries, so the movie starts when the third
                    // frame is added.
                    if (dynamicCreateList.size() == (albumItems.size() - 1)) {
                        movieHelper.setMusic(Uri.parse(musicUrl), "https://" + musicUrl);
                        movieHelper.startMovie(dynamicCreateList);
                    } else {
                        // currentIndex advances before the next 1002 is sent, so that message
                        // reads the following item.
                        currentIndex++;
                        imageHandler.sendEmptyMessageDelayed(1002, 10);
                    }

                } else if (msg.what == 1002) {
                    DynamicAlbumPublishingBean data = albumItems.get(currentIndex);
                    if (TextUtils.isEmpty(data.getCount())) {
                        dynamicCreateList.add(new DynamicCreateBean(data.getLocalImagePath(),
                                albumItems.get(currentIndex).getCount(),
                                movieTypes.get(random.nextInt(2))));
                        if (dynamicCreateList.size() == (albumItems.size() - 1)) {
                            movieHelper.setMusic(Uri.parse(musicUrl), "https://" + musicUrl);
                            movieHelper.startMovie(dynamicCreateList);
                        } else {
                            // currentIndex++ below still runs before this delayed message is
                            // delivered, because both run on the handler's thread.
                            imageHandler.sendEmptyMessageDelayed(1002, 10);
                        }
                        currentIndex++;
                    } else {
                        String log = "==" + data.getLocalImagePath();
                        Glide.with(DynamicAlbumCreateActivity.this).asBitmap().load(data.getLocalImagePath())
                                .addListener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        // The bitmap and caption are placed into frameLayout, and
                                        // 1001 is delayed 100 ms so the invalidate can take effect
                                        // before the screenshot.
                                        binding.imageView.setImageBitmap(resource);
                                        binding.timeText.setText(data.getCount());
                                        binding.frameLayout.invalidate();
                                        imageHandler.sendEmptyMessageDelayed(1001, 100);
                                        return false;
                                    }

                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        // A failed load ends the sequence: no further message is
                                        // sent.
                                        dismissLoading();
                                        ToastUtils2.showToast("图片生成失败");
                                        return false;
                                    }
                                }).into(binding.imageView);
                    }
                }
            }
        };
        videoHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull @org.jetbrains.annotations.NotNull Message msg) {
                super.handleMessage(msg);
                // what 1 means compression finished, and what 0 means it threw.
                if (msg.what == 1) {
                    String videoPath = AppConstants.MEMORIES_DIR_PATH + "compCreateVideo.mp4";
                    // The compressed file's size is compared with 40, the limit quoted in the
                    // toast; a larger file keeps the user on this page.
                    double fileSize = FileSizeUtil.getSizeInUnit(videoPath, 3);
                    String log = "-=====>" + fileSize;
                    if (fileSize > 40) {
                        dismissLoading();
                        ToastUtils2.showToast("视频大小超过40M，请缩减图文内容");
                    } else {
                        dismissLoading();
                        // Opens the player with the compressed file plus the memorial id, title
                        // and memorial flag.
                        Intent intent = new Intent(DynamicAlbumCreateActivity.this, DynamicVideoPlayActivity.class);
                        intent.putExtra("videoPath", AppConstants.MEMORIES_DIR_PATH + "compCreateVideo.mp4");
                        intent.putExtra("memorialId", memorialId);
                        intent.putExtra("title", albumItems.get(0).getTitle());
                        intent.putExtra("isMemorialCreateVideo", isMemorialVideo);
                        startActivity(intent);
                    }
                } else if (msg.what == 0) {
                    dismissLoading();
                    ToastUtils2.showToast("视频压缩失败,请重试");
                }
            }
        };
    }

    /**
     * Runs on the thread started by buildVideo. It reads width, height and bitrate from
     * createVideo.mp4 and re-encodes into compCreateVideo.mp4 at the same size with half the
     * bitrate, e.g. 8,000,000 becomes 4,000,000. Any exception, including a missing metadata value
     * that parseInt rejects, is reported as message 0.
     */
    private void compressVideo(String videoPath) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(AppConstants.MEMORIES_DIR_PATH + "createVideo.mp4");
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            int bitRate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            VideoProcessor.processor(getApplicationContext())
                    .input(AppConstants.MEMORIES_DIR_PATH + "createVideo.mp4")
                    .output(AppConstants.MEMORIES_DIR_PATH + "compCreateVideo.mp4")
                    .outWidth(width)
                    .outHeight(height)
                    .bitrate(bitRate / 2)
                    .process();

            // Success is sent to videoHandler so the size check and navigation happen on its
            // thread.
            Message message = Message.obtain();
            message.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString("path", videoPath);
            message.setData(bundle);
            videoHandler.sendMessage(message);
        } catch (Exception e) {
            String log = "===出错了====" + e.getMessage();
            e.printStackTrace();
            videoHandler.sendEmptyMessage(0);
        }
    }


    @SuppressLint("WrongConstant")
    public static boolean mergeMediaTracks(String videoPath1, String videoPath2, String outputPath) throws IOException {
        MediaMuxer mediaMuxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

        // 视频序列1
        MediaExtractor videoExtractor1 = new MediaExtractor();
        videoExtractor1.setDataSource(videoPath1);

        // 视频序列2
        MediaExtractor videoExtractor2 = new MediaExtractor();
        videoExtractor2.setDataSource(videoPath2);

        // 第一个视频序列的时长，用作第二个序列的时间偏移
        long startTime1 = 0;

        int trackCount1 = videoExtractor1.getTrackCount();
        int videoTrack1 = -1;
        int outVideoTrack = -1;
        int audioTrack1 = -1;
        int outAudioTrack = -1;
        int videoTrack2 = -1;
        int audioTrack2 = -1;
        // Each output track comes from the first file's format; startTime1 ends up as the duration
        // of the last track visited and becomes the second file's time offset.
        for (int i = 0; i < trackCount1; i++) {
            MediaFormat format = videoExtractor1.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            startTime1 = format.getLong(MediaFormat.KEY_DURATION);
            if (mime.startsWith("video/")) {
                outVideoTrack = mediaMuxer.addTrack(format);
                videoTrack1 = i;
            } else if (mime.startsWith("audio/")) {
                outAudioTrack = mediaMuxer.addTrack(format);
                audioTrack1 = i;
            }
        }

        int trackCount2 = videoExtractor2.getTrackCount();
        // Second-file tracks are only located, not added, because output tracks are fixed at
        // start.
        for (int i = 0; i < trackCount2; i++) {
            MediaFormat format = videoExtractor2.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("video/")) {
                videoTrack2 = i;
            } else if (mime.startsWith("audio/")) {
                audioTrack2 = i;
            }
        }

        // MediaMuxer requires every addTrack call before start.
        mediaMuxer.start();

        // 写入第一个视频序列的视频数据
        videoExtractor1.selectTrack(videoTrack1);
        MediaCodec.BufferInfo bufferInfo1 = new MediaCodec.BufferInfo();
        bufferInfo1.presentationTimeUs = 0;

        // Each sample must fit in this 1 MB buffer that readSampleData fills.
        ByteBuffer buffer = ByteBuffer.allocate(1024 * 1024);

        while (true) {
            int sampleSize = videoExtractor1.readSampleData(buffer, 0);
            // readSampleData returns a negative value at end of stream, which ends the loop.
            if (sampleSize <= 0) {
                break;
            }
            bufferInfo1.offset = 0;
            bufferInfo1.size = sampleSize;
            bufferInfo1.flags = videoExtractor1.getSampleFlags();
            bufferInfo1.presentationTimeUs = videoExtractor1.getSampleTime();
            mediaMuxer.writeSampleData(outVideoTrack, buffer, bufferInfo1);
            videoExtractor1.advance();
        }

        // Unselecting the video track leaves only the audio track selected for the next loop.
        videoExtractor1.unselectTrack(videoTrack1);

        // 写入第一个视频序列的音频数据
        videoExtractor1.selectTrack(audioTrack1);
        MediaCodec.BufferInfo audioBufferInfo1 = new MediaCodec.BufferInfo();
        audioBufferInfo1.presentationTimeUs = 0;

        ByteBuffer audioBuffer1 = ByteBuffer.allocate(1024 * 1024);

        while (true) {
            int sampleSize = videoExtractor1.readSampleData(audioBuffer1, 0);
            if (sampleSize <= 0) {
                break;
            }
            audioBufferInfo1.offset = 0;
            audioBufferInfo1.size = sampleSize;
            audioBufferInfo1.flags = videoExtractor1.getSampleFlags();
            audioBufferInfo1.presentationTimeUs = videoExtractor1.getSampleTime();
            mediaMuxer.writeSampleData(outAudioTrack, audioBuffer1, audioBufferInfo1);
            videoExtractor1.advance();
        }

        // 写入第二个视频序列的视频数据
        videoExtractor2.selectTrack(videoTrack2);
        MediaCodec.BufferInfo bufferInfo2 = new MediaCodec.BufferInfo();
        bufferInfo2.presentationTimeUs = 0;

        ByteBuffer buffer2 = ByteBuffer.allocate(1024 * 1024);

        while (true) {
            int sampleSize = videoExtractor2.readSampleData(buffer2, 0);
            if (sampleSize <= 0) {
                break;
            }
            bufferInfo2.offset = 0;
            bufferInfo2.size = sampleSize;
            bufferInfo2.flags = videoExtractor2.getSampleFlags();
            // Offset past the first file: if it lasts 10,000,000 µs, a sample at 500,000 µs is
            // written at 10,500,000.
            bufferInfo2.presentationTimeUs = videoExtractor2.getSampleTime() + startTime1;
            mediaMuxer.writeSampleData(outVideoTrack, buffer2, bufferInfo2);
            videoExtractor2.advance();
        }

        videoExtractor2.unselectTrack(videoTrack2);

        // 写入第二个视频的音频数据
        videoExtractor2.selectTrack(audioTrack2);
        MediaCodec.BufferInfo audioBufferInfo2 = new MediaCodec.BufferInfo();
        audioBufferInfo2.presentationTimeUs = 0;

        ByteBuffer audioBuffer2 = ByteBuffer.allocate(1024 * 1024);

        while (true) {
            int sampleSize = videoExtractor2.readSampleData(audioBuffer2, 0);
            if (sampleSize <= 0) {
                break;
            }
            audioBufferInfo2.offset = 0;
            audioBufferInfo2.size = sampleSize;
            audioBufferInfo2.flags = videoExtractor2.getSampleFlags();
            audioBufferInfo2.presentationTimeUs = videoExtractor2.getSampleTime() + startTime1;
            mediaMuxer.writeSampleData(outAudioTrack, audioBuffer2, audioBufferInfo2);
            videoExtractor2.advance();
        }

        // The extractors are released before the muxer stops; stop finishes the MP4 and release
        // frees the muxer.
        videoExtractor1.release();
        videoExtractor2.release();

        mediaMuxer.stop();
        mediaMuxer.release();
        return true;
    }
}
