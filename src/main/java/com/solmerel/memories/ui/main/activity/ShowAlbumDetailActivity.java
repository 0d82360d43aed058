/*
 * Shows one gallery album, or a memorial hall's media, as a full-width snapping pager above a
 * horizontal thumbnail strip, and lets the user add photos or a video, delete items, and download
 * files. The intent extras choose the mode; in album mode, loaded pages are appended to
 * contentItems, which both adapters display and which every load, delete and edit toggle rewrites
 * before redrawing. Uploads go through the view model: picked images are uploaded together and
 * then registered in one multi-add call. A video is registered only after a frame taken from it
 * has been uploaded as its cover. Each successful add or delete posts REFRESH_ALBUM_LIST on
 * LiveEventBus.
 */
package com.solmerel.memories.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.AlbumDetailAdapter;
import com.solmerel.memories.adapter.AlbumDetailAdapter2;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.GalleryContentAddBean;
import com.solmerel.memories.bean.GalleryContentListItemRespBean;
import com.solmerel.memories.bean.GalleryContentListRespBean;
import com.solmerel.memories.bean.GalleryContentMultiAddBean;
import com.solmerel.memories.bean.MemorialHallVideoPhotoItemBean;
import com.solmerel.memories.bean.MemorialHallVideoPhotoRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.binding.ShowAlbumDetailBinding;
import com.solmerel.memories.constans.ResourceTypeEnum;
import com.solmerel.memories.ui.dialog.ComonAskOkDialog;
import com.solmerel.memories.ui.main.viewmodel.GalleryViewModel;
import com.solmerel.memories.utils.DateUtils;
import com.solmerel.memories.utils.FileDownloadUtil;
import com.solmerel.memories.utils.StatusBarUtils;
import com.solmerel.memories.widget.GlideImageEngine;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import xiao.free.horizontalrefreshlayout.RefreshCallBack;
import xiao.free.horizontalrefreshlayout.refreshhead.LoadingRefreshHeader;

public class ShowAlbumDetailActivity extends BaseActivity<ShowAlbumDetailBinding, GalleryViewModel> {

    /**
     * Backing list handed to both adapters; this code clears and fills it, then calls
     * notifyDataSetChanged on each adapter.
     */
    private List<GalleryContentListItemRespBean> contentItems;
    /**
     * Raw memorial-hall items; in memorial mode each one is mapped to a content item that carries
     * only its url.
     */
    private List<MemorialHallVideoPhotoItemBean> memorialItems;

    /**
     * Adapter for the full-size paging list; it also receives the activity through its
     * constructor.
     */
    private AlbumDetailAdapter2 contentAdapter;
    /**
     * Adapter for the thumbnail strip, which also carries the delete buttons.
     */
    private AlbumDetailAdapter albumAdapter;
    /**
     * Edit state copied into every newly loaded item, so pages that arrive while editing also show
     * delete buttons.
     */
    private boolean isEditing;
    private LinearLayoutManager layoutManager;
    /**
     * Tells onUploadResult what the single-file result belongs to: 0 a picture, 1 the video
     * itself, 2 the video's cover frame.
     */
    private int uploadType = 0;

    /**
     * Shared between the video stage (uploadType 1) and the cover stage (uploadType 2), so the
     * video's url and id survive until the cover is known.
     */
    GalleryContentAddBean addBean = new GalleryContentAddBean();
    /**
     * Reused for each batch of uploaded images; its list is cleared before every batch.
     */
    GalleryContentMultiAddBean multiAddBean = new GalleryContentMultiAddBean();

    /**
     * Album id from the intent; paging, reloads and every add use it.
     */
    private int galleryId;

    /**
     * Chosen by the intent's isShowMemorialAlbum extra.
     */
    private boolean isShowMemorialAlbum;
    private int memorialId;
    /**
     * When false in memorial mode, the add and edit controls are hidden.
     */
    private boolean isSelfMemorialHall;


    @Override
    public void initData() {
        // Lists and adapters are created before the observers and load requests below, because
        // every result callback calls notifyDataSetChanged on both adapters.
        super.initData();
        contentItems = new ArrayList<>();
        memorialItems = new ArrayList<>();

        initAlbumToolbar();
        initBanner();
        initRecyclerView();

        initSecondRecyclerView();
        initRefreshLayout();
        binding.dateText.setOnClickListener(this::openPicker);
        binding.countText.setOnClickListener(this::toggleEditMode);
        viewModel.contentList.observe(this, this::onContentListLoaded);
        viewModel.uploadResult.observe(this, this::onUploadResult);
        // Batch-image path: builds one PIC entry per uploaded file, with empty cover fields, and
        // submits them in one multi-add call. The local addBean shadows the field used for single
        // uploads.
        viewModel.uploadResults.observe(this, galleryContentListItemRespBeans -> {
            dismissDialog(ShowAlbumDetailActivity.this);
            multiAddBean.getList().clear();
            multiAddBean.setGalleryId(galleryId);
            for (UploadFileRespBean uploadFileRespBean : galleryContentListItemRespBeans) {
                GalleryContentAddBean addBean = new GalleryContentAddBean();
                addBean.setGalleryId(galleryId);
                addBean.setUrl(uploadFileRespBean.url);
                addBean.setType(ResourceTypeEnum.PIC.getType());
                addBean.setUrlId(uploadFileRespBean.urlId);
                addBean.setBgImgUrl("");
                addBean.setBgImgUrlId(0);
                multiAddBean.getList().add(addBean);
            }
            viewModel.addMultiContent(multiAddBean);
        });
        viewModel.addMultiResult.observe(this, this::onAddMultiSuccess);
        viewModel.addContentResult.observe(this, this::onAddContentSuccess);
        viewModel.deleteContentResult.observe(this, this::onDeleteContentSuccess);

        viewModel.memorialHallResult.observe(this, memorialHallVideoPhotoRespBean -> {
            onMemorialHallLoaded(memorialHallVideoPhotoRespBean);
        });

        // Memorial mode loads the hall's media with memorialId; album mode needs galleryId and
        // createTime.
        isShowMemorialAlbum = getIntent().getBooleanExtra("isShowMemorialAlbum", false);
        if (isShowMemorialAlbum) {
            isSelfMemorialHall = getIntent().getBooleanExtra("isSelfMemorialHall", false);
            if (!isSelfMemorialHall) {
                binding.dateText.setVisibility(View.INVISIBLE);
                binding.countText.setVisibility(View.INVISIBLE);
            }
            memorialId = getIntent().getIntExtra("memorialId", 0);
            viewModel.loadMemorialHallMedia(memorialId, 1);

            binding.titleText.setText("");
        } else {
            galleryId = getIntent().getIntExtra("galleryId", 0);
            String createTime = getIntent().getStringExtra("createTime");
            // createTime must be non-null and contain a space; only the text before the first
            // space becomes the title, for example the part before the space in "2023-05-01
            // 10:00:00".
            binding.titleText.setText(createTime.substring(0, createTime.indexOf(" ")));
            viewModel.loadContentList(galleryId);
        }
    }

    private void initRefreshLayout() {
        // onLeftRefreshing() loads the next page and onRightRefreshing() reloads from the first page.
        binding.refreshLayout.setRefreshCallback(new RefreshCallBack() {
            @Override
            public void onLeftRefreshing() {
                loadAlbumContent(false);
            }

            @Override
            public void onRightRefreshing() {
                loadAlbumContent(true);
            }
        });
        // Installs a loading header for each of the two indices, 0 and 1, one for each refresh
        // direction.
        binding.refreshLayout.setRefreshHeader(new LoadingRefreshHeader(context), 0);
        binding.refreshLayout.setRefreshHeader(new LoadingRefreshHeader(context), 1);
    }

    /**
     * 加载相册内容，刷新时从第一页开始
     */
    private void loadAlbumContent(boolean refresh) {
        // viewModel.pageSize is used as the page number; resetting it to 1 makes the response
        // report currPage 1, which clears the list in onContentListLoaded.
        if (refresh) {
            viewModel.pageSize = 1;
        }
        viewModel.loadContentList(galleryId);
    }

    private void initSecondRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        albumAdapter = new AlbumDetailAdapter();
        albumAdapter.setNewInstance(contentItems);
        binding.secondRecyclerView.setLayoutManager(manager);
        binding.secondRecyclerView.setAdapter(albumAdapter);
        albumAdapter.addChildClickViewIds(R.id.ivDelete);
        albumAdapter.setOnItemClickListener(this::onAlbumItemClick);
        albumAdapter.setOnItemChildClickListener(this::onAlbumItemChildClick);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_show_album_detail;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    protected String getTitleText() {
        return "相册";
    }

    /**
     * A currPage of 1 replaces the list and any later page is appended. The counter is then
     * incremented so the next left refresh asks for the following page: after page 1 it holds 2,
     * after page 2 it holds 3.
     */
    private void onContentListLoaded(GalleryContentListRespBean respBean) {
        if (respBean == null) return;
        if (respBean.currPage == 1) {
            contentItems.clear();
        }
        viewModel.pageSize++;
        for (GalleryContentListItemRespBean item : respBean.list) {
            item.isEdit = isEditing;
        }
        contentItems.addAll(respBean.list);
        // The edit/done label appears only when there is at least one item to edit.
        if (contentItems.size() > 0) {
            binding.countText.setVisibility(View.VISIBLE);
        } else {
            binding.countText.setVisibility(View.GONE);
        }
        albumAdapter.notifyDataSetChanged();
        contentAdapter.notifyDataSetChanged();
        // Ends the refresh animation whichever side started the load.
        binding.refreshLayout.onRefreshComplete();
    }

    /**
     * Receives single-file upload results and branches on uploadType.
     */
    private void onUploadResult(UploadFileRespBean uploadFileResponse) {
        dismissDialog(this);
        if (uploadFileResponse == null) return;
        if (uploadType == 0) {
            addBean.setGalleryId(galleryId);
            addBean.setUrl(uploadFileResponse.url);
            addBean.setType(ResourceTypeEnum.PIC.getType());
            addBean.setUrlId(uploadFileResponse.urlId);
            addBean.setBgImgUrl("");
            addBean.setBgImgUrlId(0);
            viewModel.addContent(addBean);
        } else if (uploadType == 1) {
            addBean.setGalleryId(galleryId);
            addBean.setUrl(uploadFileResponse.url);
            addBean.setType(ResourceTypeEnum.VIDEO.getType());
            addBean.setUrlId(uploadFileResponse.urlId);
            // Video upload happens in two stages. This branch fills the shared addBean with the
            // video's url and id, then reads a frame from the uploaded file on a worker thread,
            // and hands it back to the main thread for its upload. The cover's upload
            // result comes back through the last branch, which adds the cover fields to the same
            // addBean and submits it. If no frame can be read, nothing further is uploaded or
            // added for this video.
            new Thread(() -> extractVideoFrame("https://" + uploadFileResponse.url, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND)).start();
        } else {
            // Cover stage: completes the addBean filled in the video stage and submits the video
            // entry with its cover.
            dismissDialog(this);
            addBean.setBgImgUrl(uploadFileResponse.url);
            addBean.setBgImgUrlId(uploadFileResponse.urlId);
            viewModel.addContent(addBean);
        }
    }

    /**
     * Both add paths reload from page 1 so the new entries appear in server order.
     */
    private void onAddMultiSuccess(NoneResponse none) {
        reloadAlbum();
    }

    private void onAddContentSuccess(NoneResponse none) {
        reloadAlbum();
    }

    /**
     * Redraws both adapters from contentItems as it now stands and swaps which of the count and
     * date controls is visible.
     */
    private void onDeleteContentSuccess(NoneResponse none) {
        LiveEventBus
                .get("REFRESH_ALBUM_LIST")
                .post(true);

        albumAdapter.notifyDataSetChanged();
        contentAdapter.notifyDataSetChanged();
        if (contentItems.size() > 0) {
            binding.countText.setVisibility(View.VISIBLE);
            binding.dateText.setVisibility(View.GONE);
        } else {
            binding.countText.setVisibility(View.GONE);
            binding.dateText.setVisibility(View.VISIBLE);
        }
        ToastUtils2.showShort("删除成功");
    }

    /**
     * Memorial results replace both lists entirely; there is no page appending in this mode.
     */
    private void onMemorialHallLoaded(MemorialHallVideoPhotoRespBean respBean) {
        if (respBean == null) return;

        memorialItems.clear();
        contentItems.clear();
        memorialItems.addAll(respBean.list);
        for (int i = 0; i < memorialItems.size(); i++) {
            MemorialHallVideoPhotoItemBean item = memorialItems.get(i);
            GalleryContentListItemRespBean itemRespBean = new GalleryContentListItemRespBean();
            itemRespBean.url = item.url;
            contentItems.add(itemRespBean);
        }
        contentAdapter.notifyDataSetChanged();
        albumAdapter.notifyDataSetChanged();

    }

    /**
     * 处理返回事件
     */
    private void onBackClick(View view) {
        // finish() is wrapped so an IllegalStateException is only logged instead of crashing.
        try {
            finish();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 第二个RecyclerView的Item点击事件
     */
    private void onAlbumItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // Scrolls the main pager to the thumbnail's position, using the layoutManager saved in
        // initRecyclerView.
        scrollToItem(layoutManager, binding.recyclerView, pos);
    }

    /**
     * 第二个RecyclerView的Item子View点击事件
     */
    private void onAlbumItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        // Only the delete view is registered as a child click, in initSecondRecyclerView.
        if (view.getId() == R.id.ivDelete) {
            showDeleteDialog(pos);
        }
    }

    /**
     * 打开图片选择器
     */
    private void openPicker(View view) {
        // Up to nine items of any media type can be picked; compression is requested for the
        // picked media.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(9)
                .isCompress(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The first picked item decides the path: if it is a video, only that
                        // video is uploaded; otherwise every picked path is uploaded as an image
                        // batch.
                        LocalMedia media = result.get(0);
                        if (media.getMimeType().contains("video")) {
                            // uploadType is set before the upload so the single result reaches the
                            // video branch.
                            uploadType = 1;
                            showDialogCancelable(ShowAlbumDetailActivity.this, "视频上传中", false);
                            // Result arrives in onUploadResult.
                            viewModel.uploadFile(media.getRealPath(), false, alertDialog);
                        } else {
                            showDialog(ShowAlbumDetailActivity.this, "图片上传中");
                            ArrayList<String> imgs = new ArrayList<>();
                            for (LocalMedia localMedia : result) {
                                imgs.add(localMedia.getRealPath());
                            }
                            // Result arrives through the uploadResults observer, not
                            // onUploadResult.
                            viewModel.uploadFiles(imgs, alertDialog);
                            uploadType = 0;
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 切换编辑模式，处理显示/隐藏删除按钮的逻辑
     */
    private void toggleEditMode(View view) {
        // The current mode is read from the button label: "编辑" means not editing yet.
        if (binding.countText.getText().toString().equals("编辑")) {
            isEditing = true;
            for (int i = 0; i < contentItems.size(); i++) {
                contentItems.get(i).isEdit = true;
            }
            binding.countText.setText("完成");
            binding.dateText.setVisibility(View.GONE);
        } else {
            isEditing = false;
            for (int i = 0; i < contentItems.size(); i++) {
                contentItems.get(i).isEdit = false;
            }
            binding.countText.setText("编辑");
            binding.dateText.setVisibility(View.VISIBLE);
        }
        // Only the thumbnail strip is redrawn, because the delete buttons live there.
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * PNG is lossless, so the quality argument of 100 has no effect on the output.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }


    /**
     * 保存byte到文件
     */
    public static File saveBytesToFile(byte[] bytes, String path) {
        // The File is built before writing, so it is returned even when the write throws; it stays
        // null only if new File itself fails.
        BufferedOutputStream stream = null;
        File file = null;
        try {
            file = new File(path);
            FileOutputStream fstream = new FileOutputStream(file);
            stream = new BufferedOutputStream(fstream);
            // The finally block closes the buffered stream, which flushes the bytes to disk.
            stream.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    private String downloadUrl;
    private String downloadFileName;
    private AlertDialog downloadDialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked. An empty grantResults array leaves this true, so the
        // download still starts.
        boolean isAllGranted = true;
        for (int grantResult : grantResults) {
            // 判断是否所有的权限都已经授予了
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                isAllGranted = false;
                break;
            }
        }
        if (isAllGranted) {
            FileDownloadUtil.downloadFile(this, downloadUrl, downloadFileName, "下载中");
            Toast.makeText(this, "同意授权", Toast.LENGTH_SHORT).show();
        } else {
            // Only the first permission name is used to decide whether to show the settings
            // dialog.
            showPermissionDialog(permissions[0]);
        }
    }

    /**
     * Also called by the add callbacks; it notifies other listeners and then reloads from page 1.
     */
    public void reloadAlbum() {
        LiveEventBus
                .get("REFRESH_ALBUM_LIST")
                .post(true);
        viewModel.pageSize = 1;
        viewModel.loadContentList(galleryId);
    }

    /**
     * 显示权限拒绝后的提示对话框
     */
    public void showPermissionDialog(String permission) {
        // The dialog appears only when the system says no rationale should be shown, for example
        // after the user has chosen not to be asked again.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this).setTitle("操作提示").setMessage(
                    "注意：当前缺少必要权限！\n请点击“设置”-“权限”-打开所需权限" + "\n最后点击两次后退按钮，即可返回").setPositiveButton("去授权",
                    this::openAppSettings).setNegativeButton("取消", this::onCancelPermissionClick).show();
        }

    }

    /**
     * 打开应用详情设置页面
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * 取消权限设置
     */
    private void onCancelPermissionClick(DialogInterface dialog, int which) {
        Toast.makeText(ShowAlbumDetailActivity.this, "取消操作", Toast.LENGTH_SHORT).show();
    }

    public void showDownloadDialog(String type, String url, String fileName) {
        // Option 0 downloads the file and option 1 closes the dialog.
        downloadDialog = new AlertDialog.Builder(ShowAlbumDetailActivity.this).setCancelable(true).setItems(
                new String[]{"下载" + type, "取消"}, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int pos) {
                    switch (pos) {
                        case 0:
                            // 点击选项一的操作
                            downloadUrl = "https://" + url;
                            downloadFileName = fileName;
                            checkStoragePermissionAndDownload();
                            break;
                        case 1:
                            // 点击选项二的操作
                            downloadDialog.dismiss();
                            break;
                    }
                }
            }).create();
        downloadDialog.show();
    }

    /**
     * 检查存储权限
     */
    private void checkStoragePermissionAndDownload() {
        // Both read and write storage permission must be granted; otherwise both are requested
        // with request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            FileDownloadUtil.downloadFile(ShowAlbumDetailActivity.this, downloadUrl, downloadFileName, "下载中");
        } else {
            // 请求权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    private void showDeleteDialog(int pos) {

        // Deletion goes to the view model with the shared list and the selected item; the success
        // callback then redraws.
        final ComonAskOkDialog dialog = new ComonAskOkDialog(this);
        dialog.setMessage("您是否要删除").setTitle("删除").setNegativeText("取消").setPositiveText("确定").setSingleButton(false).setListener(new ComonAskOkDialog.AskOkListener() {
            @Override
            public void onConfirm() {
                // pos comes from the thumbnail adapter, which shares contentItems, so it indexes
                // the same list.
                viewModel.removeContent(contentItems, contentItems.get(pos));
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        }).show();
    }

    private void initBanner() {
        // Auto-loop is off, so the banner only moves when the user swipes.
        binding.banner.addBannerLifecycleObserver(this).isAutoLoop(false);
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the thumbnail strip in step with the banner page.
                binding.secondRecyclerView.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.banner.setOnBannerListener((data, position) -> {
        });
    }

    private void saveAndUploadCover(Bitmap bitmap) {

        // The cover goes to a PNG in the app's private files directory, named from the current
        // time.
        File videoCoverFile = saveBytesToFile(bitmapToBytes(bitmap), getApplicationContext().getFilesDir()
                .getAbsolutePath()
                + File.separator + DateUtils.now().toString() + ".png");
        // Set before uploading so the result reaches the cover branch of onUploadResult.
        uploadType = 2;
        viewModel.uploadSingleFile(videoCoverFile);
    }

    /**
     * 从视频中提取第一帧预览图

     * @param videoPath 视频URL，或SD卡的路径
     */
    private void extractVideoFrame(String videoPath, int type) {
        // Runs on a worker thread; bitmap stays null if any step throws.
        Bitmap bitmap = null;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (videoPath.startsWith("http://") || videoPath.startsWith("https://") || videoPath.startsWith
                    ("widevine://")) {
                // Network sources use the overload that accepts request headers; here the header
                // map is empty.
                Map<String, String> headers = new Hashtable<String, String>();
                retriever.setDataSource(videoPath, headers);
            } else {
                retriever.setDataSource(videoPath);
            }
            // Takes the sync frame closest to time 0, in practice the video's opening frame.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // release() is always attempted, even after a failure, and any error from it is
                // only logged.
                retriever.release();
            } catch (RuntimeException | java.io.IOException e) {
                e.printStackTrace();
            }
        }
        if (bitmap != null) {
            final Bitmap frame = bitmap;
            // The upload goes back onto the main thread, where uploadType and the view model are
            // used.
            runOnUiThread(() -> saveAndUploadCover(frame));
        }
    }

    private void initRecyclerView() {
        // Kept in a field so scrollToItem can read the visible range of the main list.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        contentAdapter = new AlbumDetailAdapter2(this);
        contentAdapter.setNewInstance(contentItems);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(contentAdapter);

        // Snapping stops each swipe on a single item, giving pager-style paging.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);
    }

    /**
     * A target outside the visible range is simply scrolled into view. Inside it, the child index
     * is the offset from the first visible item: with positions 3 to 5 visible, position 4 reads
     * child 1 and scrolls by that child's top.
     */
    public static void scrollToItem(LinearLayoutManager layoutManager, RecyclerView recyclerView, int position) {
        // 获取第一个可见项的位置
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // 获取最后一个可见项的位置
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        if (position <= firstVisibleItemPosition) {
            // 目标项在当前可见范围之上
            recyclerView.scrollToPosition(position);
        } else if (position <= lastVisibleItemPosition) {
            // 目标项在当前可见范围内，可以通过调整内容实现滑动到顶部的效果
            int topView = recyclerView.getChildAt(position - firstVisibleItemPosition).getTop();
            recyclerView.scrollBy(0, topView);
        } else {
            // 目标项在当前可见范围之下
            recyclerView.scrollToPosition(position);
        }
    }

    /**
     * 初始化标题栏
     */
    private void initAlbumToolbar() {
        // The toolbar is padded by the status bar height because the status bar is made
        // transparent over it.
        StatusBarUtils.setTransparentStatusBar((Activity) context);
        StatusBarUtils.addHeightIfPositiveAndPadding(context, binding.toolbar);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationIcon(getNavigationIcon());
        binding.toolbar.setTitle("相册");
        // The back arrow finishes the activity through onBackClick.
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);
    }
}
