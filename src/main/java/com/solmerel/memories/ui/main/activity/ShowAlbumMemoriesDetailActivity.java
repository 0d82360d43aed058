/*
 * Shows one album, either a gallery or a memorial hall's photos, as a paged top banner with a
 * horizontal thumbnail strip below it, and lets the user upload, delete and download items. Both
 * adapters are bound to the same contentList instance, so each loader mutates that list in place
 * and then notifies both adapters. The ViewModel's LiveData results come back through
 * observeViewModel: uploads lead to add requests, and add or delete results trigger a reload,
 * which refills contentList. Downloads go through Aria, whose events reach the annotated onTask
 * methods via the generated listener proxy after register() in initData.
 */
package com.solmerel.memories.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.AlbumDetailAdapter;
import com.solmerel.memories.adapter.AlbumTopBannerAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.GalleryContentAddBean;
import com.solmerel.memories.bean.GalleryContentListItemRespBean;
import com.solmerel.memories.bean.GalleryContentListRespBean;
import com.solmerel.memories.bean.MemorialHallVideoPhotoItemBean;
import com.solmerel.memories.bean.MemorialHallVideoPhotoRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.binding.ActivityShowAlbumMemoriesDetailBinding;
import com.solmerel.memories.constans.DownLoadTypeEnum;
import com.solmerel.memories.ui.main.viewmodel.GalleryViewModel;
import com.solmerel.memories.utils.AppConstants;
import com.solmerel.memories.utils.FileDownloadUtil;
import com.solmerel.memories.utils.StatusBarUtils;
import com.solmerel.memories.widget.CustomVideoPlayer;
import com.solmerel.memories.widget.GlideImageEngine;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.listener.OnPageChangeListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShowAlbumMemoriesDetailActivity extends BaseActivity<ActivityShowAlbumMemoriesDetailBinding, GalleryViewModel> {
    /**
     * Shared backing list for both the banner adapter and the strip adapter, so it is only cleared
     * and refilled and never replaced after initData.
     */
    private List<GalleryContentListItemRespBean> contentList;
    /**
     * Holds whichever download or delete dialog was built last, and its button handlers dismiss it
     * through this field.
     */
    private CustomAlertDialog dialog;

    private boolean isMemorialAlbum;
    private boolean isSelfMemorialHall;
    /**
     * Raw memorial items, kept index-aligned with contentList so a strip position can find the
     * memorial id to delete.
     */
    private List<MemorialHallVideoPhotoItemBean> memorialList;
    private int memorialId;
    /**
     * Number of uploads still awaiting a result; it is set to the picked count and decremented per
     * result, so the completion toast fires when it reaches zero.
     */
    private int pendingUploadCount = 0;
    private int galleryId;
    private AlbumDetailAdapter contentAdapter;
    /**
     * Set just before a delete request so that the shared add/delete result handler picks the
     * delete toast; reset after each result.
     */
    private boolean isDeleting;
    private AlbumTopBannerAdapter albumAdapter;

    private CustomAlertDialog loadingDialog2;
    final RxPermissions rxPermissions = new RxPermissions(this);

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_show_album_memories_detail;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initData() {
        super.initData();
        // The lists must exist before initRecyclerViews, which hands these exact instances to the
        // adapters.
        contentList = new ArrayList<>();
        memorialList = new ArrayList<>();
       // Registration lets Aria deliver this activity's download events to the @Download-annotated
       // methods through the generated proxy.
       Aria.download(this).register();

        initToolbar3();

        initBanner();

        initRecyclerViews();

        bindClickListeners();

        // Observers are attached before the load calls below so the first results are not missed.
        observeViewModel();

        isMemorialAlbum = getIntent().getBooleanExtra("isShowMemorialAlbum",false);
         if(isMemorialAlbum){
            isSelfMemorialHall = getIntent().getBooleanExtra("isSelfMemorialHall",false);
            // A visitor's view of someone else's memorial hall hides the upload, edit and download
            // buttons.
            if(!isSelfMemorialHall){
                binding.textCount.setVisibility(View.INVISIBLE);
                binding.textDate.setVisibility(View.INVISIBLE);
                binding.textIntro.setVisibility(View.INVISIBLE);
             }
             memorialId = getIntent().getIntExtra("memorialId",0);
             viewModel.loadMemorialHallMedia(memorialId,1);
             binding.textTitle.setText("");
         }else{
            galleryId = getIntent().getIntExtra("galleryId",0);
            String createTime = getIntent().getStringExtra("createTime");
            // Only the text before the first space of createTime is shown as the title.
            binding.textTitle.setText(createTime.substring(0,createTime.indexOf(" ")));
             viewModel.loadContentList(galleryId);
        }
    }


    /**
     * Handles gallery list results: page 1 replaces the list and later pages append, e.g. a
     * currPage of 2 adds its items after the existing ones.
     */
    private void onGalleryContentLoaded(GalleryContentListRespBean data) {
        if (data != null) {
            if (data.currPage == 1) {
                contentList.clear();
            }
            contentList.addAll(data.list);
            // The edit button reads "完成" only while edit mode is on, so newly loaded items get the
            // delete marker to match the items already shown.
            if(binding.textDate.getText().toString().equals("完成")){
                for (int i = 0; i < contentList.size(); i++) {
                    contentList.get(i).isEdit = true;
                }
            }
            albumAdapter.notifyDataSetChanged();
            contentAdapter.notifyDataSetChanged();
            // Page 1 of the looping banner is the first real item, so each load returns the banner
            // to the start.
            binding.banner.setCurrentItem(1);
        }
    }

    /**
     * Called once per finished upload; with three files picked, the count goes 3, 2, 1, 0 and only
     * the third result shows the toast.
     */
    private void onUploadFileResult(UploadFileRespBean data) {
        if (data != null) {
            pendingUploadCount--;
            if (pendingUploadCount == 0) {
                ToastUtils2.showMessage("完成");
            }
            dismissDialog(this);
            String s = "===>" + data.url;
             GalleryContentAddBean galleryContentAddBean = new GalleryContentAddBean();
            galleryContentAddBean.setUrl(data.url);
            galleryContentAddBean.setUrlId(data.urlId);
             // Memorial uploads are always images (type 1) and are sent as an update without a
             // local insert; gallery uploads are appended locally first so they show at once, then
             // saved with addContent.
             if(isMemorialAlbum){
                galleryContentAddBean.setMemorialId(memorialId);
                galleryContentAddBean.setType(1);
                viewModel.updateContent(galleryContentAddBean);
            }else{
                galleryContentAddBean.setGalleryId(galleryId);
                // Any url containing "mp4" past its first character is treated as a video (type
                // 3); everything else is an image (type 1).
                if(data.url.indexOf("mp4")>0){
                    galleryContentAddBean.setType(3);
                }else{
                    galleryContentAddBean.setType(1);
                }
                 GalleryContentListItemRespBean bean = new GalleryContentListItemRespBean();
                bean.url = data.url;
                bean.urlId = data.urlId;
                bean.type = galleryContentAddBean.getType();
                contentList.add(bean);
                contentAdapter.notifyDataSetChanged();
                albumAdapter.notifyDataSetChanged();
                viewModel.addContent(galleryContentAddBean);
            }
        }
    }

    /**
     * Observes both the add and the delete result, so isDeleting decides which toast is shown;
     * then the current album is reloaded from page 1.
     */
    private void onAddOrDeleteResult(NoneResponse data) {
        if(isDeleting){
            ToastUtils2.showShort("删除成功");
        }else{
            ToastUtils2.showShort("添加成功");
        }
        isDeleting = false;
        if (isMemorialAlbum) {
            viewModel.loadMemorialHallMedia(memorialId,1);
        } else {
            viewModel.loadContentList(galleryId);
        }
    }

    /**
     * Rebuilds contentList from memorial items, copying only the url, so position i in both lists
     * is the same item.
     */
    private void onMemorialPhotosLoaded(MemorialHallVideoPhotoRespBean data) {
        if (data != null) {
            memorialList.clear();
            contentList.clear();
            memorialList.addAll(data.list);
            for (int i = 0; i < memorialList.size(); i++) {
                MemorialHallVideoPhotoItemBean bean = memorialList.get(i);
                GalleryContentListItemRespBean galleryContentListItemRespBean = new GalleryContentListItemRespBean();
                galleryContentListItemRespBean.url = bean.url;
                contentList.add(galleryContentListItemRespBean);
                // Keeps edit mode on for reloaded items when the edit button currently reads "完成".
                if(binding.textDate.getText().toString().equals("完成")){
                    contentList.get(i).isEdit = true;
                }
            }
             albumAdapter.notifyDataSetChanged();
            contentAdapter.notifyDataSetChanged();
            binding.banner.setCurrentItem(1);
        }
    }

    /**
     * Memorial albums accept images only, while galleries accept images and videos; in both cases
     * each picked file is uploaded separately.
     */
    private void pickMedia(View view) {
        if(isMemorialAlbum){
            PictureSelector.create(ShowAlbumMemoriesDetailActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideImageEngine.getInstance())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                             showDialogCancelable(ShowAlbumMemoriesDetailActivity.this,"上传中",false);
                            // Sets the pending count before starting the uploads so that every
                            // later result decrements from the full total.
                            pendingUploadCount = result.size();
                            for (int i = 0; i < result.size(); i++) {
                                viewModel.uploadFile(result.get(i).getRealPath(),false,dialog);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }else{
            PictureSelector.create(ShowAlbumMemoriesDetailActivity.this)
                    .openGallery(PictureMimeType.ofAll())
                    .imageEngine(GlideImageEngine.getInstance())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                             showDialogCancelable(ShowAlbumMemoriesDetailActivity.this,"上传中",false);
                            pendingUploadCount = result.size();
                            for (int i = 0; i < result.size(); i++) {
                                viewModel.uploadFile(result.get(i).getRealPath(),false,dialog);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }

    /**
     * The edit button's label is the mode flag: "编辑" switches every item into delete mode and
     * hides the upload button, and "完成" reverses both.
     */
    private void toggleEditMode(View view) {
        if(binding.textDate.getText().toString().equals("编辑")) {
            for (int i = 0; i < contentList.size(); i++) {
                contentList.get(i).isEdit = true;
            }
            binding.textDate.setText("完成");
            binding.textCount.setVisibility(View.GONE);
        }else{
            for (int i = 0; i < contentList.size(); i++) {
                contentList.get(i).isEdit = false;
            }
            binding.textDate.setText("编辑");
            binding.textCount.setVisibility(View.VISIBLE);
        }
        contentAdapter.notifyDataSetChanged();
    }

    /**
     * Builds an https url from the item's stored url and a millisecond timestamp as the file name;
     * type 3 items are fetched as mp4 video, and all others as jpg pictures.
     */
    private void downloadItem(int index, View view) {
        dialog.dismiss();
        String downloadUrl = "https://" + contentList.get(index).url;
        String filename = String.valueOf(System.currentTimeMillis());
        System.out.println("downloadUrl=>" + downloadUrl);
        System.out.println("filename=>" + filename);
         boolean isSuccess = false;
        // An empty placeholder file is created in the DCIM directory, and the download is only
        // started when that file exists or could be created.
        if(contentList.get(index).type == 3) {
            File downloadFile = new File(AppConstants.DCIM_DIR_PATH, filename + ".mp4");
            isSuccess = downloadFile.exists();
            if (!isSuccess) {
                try {
                    isSuccess = downloadFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
             if(isSuccess){
                // The download helper receives only the url, the media type and the progress
                // message, not the placeholder file.
                FileDownloadUtil.downloadFile(this,
                        downloadUrl, DownLoadTypeEnum.VIDEO.getType(),"视频下载中");
            }
        }else{
            File downloadFile = new File(AppConstants.DCIM_DIR_PATH, filename + ".jpg");
            isSuccess = downloadFile.exists();
            if (!isSuccess) {
                try {
                    isSuccess = downloadFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(isSuccess){
                FileDownloadUtil.downloadFile(this,
                        downloadUrl, DownLoadTypeEnum.PIC.getType(),"图片下载中");
            }
        }

    }

    private void cancelDownloadDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Every result the screen reacts to arrives through these LiveData observers, bound to this
     * activity's lifecycle.
     */
    private void observeViewModel() {
        viewModel.contentList.observe(this, this::onGalleryContentLoaded);

        viewModel.uploadResult.observe(this, this::onUploadFileResult);

        viewModel.addContentResult.observe(this, this::onAddOrDeleteResult);

        viewModel.operationResult.observe(this, this::onAddOrDeleteResult);

        viewModel.memorialHallResult.observe(this, this::onMemorialPhotosLoaded);

    }

    private void bindClickListeners() {
        binding.textCount.setOnClickListener(this::pickMedia);

        binding.textDate.setOnClickListener(this::toggleEditMode);

        binding.textIntro.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The looping banner adds a page at each end only when it has two items or
                // more (page 1 is item 0, matching setCurrentItem(i + 1) in onItemClick); the
                // adapter maps the page to the item either way.
                if (contentList.isEmpty()) {
                    return;
                }
                int position = albumAdapter.getRealPosition(binding.banner.getCurrentItem());
                GalleryContentListItemRespBean data = albumAdapter.getData(position);
                // Storage permission is requested on each tap, and the dialog opens only when it
                // is granted.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                     @Override
                    public void accept(Boolean needPermission) throws Exception {
                        if (needPermission) {
                             showDownloadDialog(position,data.type);
                        }
                    }
                });
             }
        });
     }

    /**
     * Overwrites the shared dialog field, so the save and cancel handlers dismiss this dialog;
     * index is a contentList position.
     */
    private void showDownloadDialog(int index,int type) {
        dialog = new CustomAlertDialog.Builder(context)
                .useScaleAnimation()
                .setCancelable(false)
                .setFullWidth()
                .setFromBottom(true)
                .setContentView(R.layout.dialog_memorial_album_download)
                .setOnClickListener(R.id.tv_video_save, view -> downloadItem(index,view))
                .setOnClickListener(R.id.tv_video_cancel, view -> cancelDownloadDialog(view))
                .create();
        dialog.show();
    }

    /**
     * The prompt is chosen by item type: memorial items are always images, gallery type 1 is an
     * image and type 3 a video, and any other type keeps the layout's own text.
     */
    private void showDeleteDialog(int index) {
        dialog = new CustomAlertDialog.Builder(ShowAlbumMemoriesDetailActivity.this)
                .useScaleAnimation()
                .setCancelable(false)
                .setContentView(R.layout.dialog_query_hint)
                .setOnClickListener(R.id.tvCancel, this::dismissDeleteDialog)
                .setOnClickListener(R.id.tvQuery, view -> confirmDelete(index, view))
                .create();
        TextView textView = dialog.getView(R.id.tvDialogHintContent);
        if(isMemorialAlbum){
            textView.setText("确认删除该图片");
        }else{
            if(contentList.get(index).type == 1) {
                textView.setText("确认删除该图片");
            }
            if(contentList.get(index).type == 3) {
                textView.setText("确认删除该视频");
            }
        }
        dialog.show();
    }

    private void initBanner() {
        // Auto-loop is off so the banner moves only by swipes or by strip taps.
        binding.banner.addBannerLifecycleObserver(this).isAutoLoop(false);
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
             }

            @Override
            public void onPageSelected(int i) {
                // The banner's page index is passed straight to the strip as its scroll position.
                binding.recyclerView.scrollToPosition(i);
            }
        });
    }

    private void initToolbar3() {
        StatusBarUtils.setTransparentStatusBar((Activity) context);
        StatusBarUtils.addHeightIfPositiveAndPadding(context, binding.toolbar);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.mipmap.icon_black_back);
        binding.toolbar.setTitle("相册");
        binding.toolbar.setNavigationOnClickListener(this::onNavigationBack);

    }

    private void initRecyclerViews() {
        // The banner adapter wraps contentList, and its item callback runs the same
        // permission-then-download flow as the download button.
        albumAdapter = new AlbumTopBannerAdapter(contentList, context);
        binding.banner.setAdapter(albumAdapter);

        RxPermissions permissions = new RxPermissions(this);
        albumAdapter.setListener((position, type) -> requestDownloadPermission(permissions, position, type));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        contentAdapter = new AlbumDetailAdapter();
        // Passing the same list instance lets notifyDataSetChanged on either adapter reflect each
        // in-place change.
        contentAdapter.setNewInstance(contentList);

        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(contentAdapter);

        // Only the delete icon is registered as a child click, so onItemChildClick only ever sees
        // ivDelete.
        contentAdapter.addChildClickViewIds(R.id.ivDelete);
        contentAdapter.setOnItemClickListener(this::onItemClick);
        contentAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void dismissDeleteDialog(View view) {
        dialog.dismiss();
    }

    /**
     * Memorial items are removed with toggleAlbumStatus using the id from memorialList, because
     * contentList copies for memorial albums carry only the url; gallery items use deleteContent
     * with their own id.
     */
    private void confirmDelete(int index, View view) {
        dialog.dismiss();
        if (isMemorialAlbum) {
            isDeleting = true;
            viewModel.toggleAlbumStatus(memorialList.get(index).id);
        } else {
            isDeleting = true;
            viewModel.deleteContent(contentList.get(index).id);
        }
    }

    /**
     * Any IllegalStateException from onBackPressed is caught and printed, so the back tap does not
     * crash the activity.
     */
    private void onNavigationBack(View view) {
        try {
            ShowAlbumMemoriesDetailActivity.this.onBackPressed();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }
    }

    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.ivDelete) {
            showDeleteDialog(i);
        }
    }

    private void requestDownloadPermission(RxPermissions rxPermissions, int position, int type) {
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean needPermission) throws Exception {
                if (needPermission) {
                    showDownloadDialog(position, type);
                }
            }
        });
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Strip item i maps to banner page i + 1, because page 1 is the first real item of the
        // looping banner.
        ShowAlbumMemoriesDetailActivity.this.binding.banner.setCurrentItem(i + 1);
    }

    @Download.onTaskRunning
    protected void onTaskRunning(DownloadTask task) {
        System.out.println("任务开始了。。。。"+task.getFilePath());
    }

    @Download.onTaskCancel
    void onTaskCancel(DownloadTask task) {
        dismissLoading();
        System.out.println("任务取消了。。。。"+task.getFilePath());

    }

    /**
     * On success the loading dialog is closed and the saved file is announced to the media
     * scanner, so gallery apps can list it.
     */
    @Download.onTaskComplete
    void onTaskComplete(DownloadTask task) {
        dismissLoading();

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(task.getFilePath());
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);

        ToastUtils2.showShort("保存成功");
     }

    @Download.onTaskFail
    void onTaskFail(DownloadTask task) {
        dismissLoading();
        System.out.println("任务失败了。。。。"+task.getFilePath());
    }

    /**
     * Replaces the base loading dialog with a cancelable one that shows the given message and the
     * animated loading image. It is also kept as the base's alertDialog, so dismissDialog closes it.
     */
    @Override
    public void showDialog(Context context,String mess) {
        loadingDialog2 = new CustomAlertDialog.Builder(context)
                .useScaleAnimation()
                .setCancelable(true)
                .setContentView(R.layout.memory_dialog_loading)
                .create();
        TextView textMess = loadingDialog2.findViewById(R.id.mDesc);
        textMess.setText(mess);
        ImageView imageView = loadingDialog2.findViewById(R.id.mImageView);
        Glide.with(context)
                .load(R.mipmap.icon_loading)
                .into(imageView);
 
        loadingDialog2.show();
        alertDialog = loadingDialog2;
    }
    /**
     * Only the video player in the view holder that the banner adapter currently keeps is handled,
     * and only when it is visible; the pause and resume handlers below follow the same rule.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        AlbumTopBannerAdapter.TopItemViewHolder viewHolder = albumAdapter.getViewHolder();
        if (viewHolder != null) {
            CustomVideoPlayer player = viewHolder.getVideoPlayer();
            if (player != null) {
                if(player.getVisibility() == View.VISIBLE) {
                    // Releasing here frees the player when the screen is torn down, while onPause
                    // and onResume only pause and resume it.
                    player.release();
                }
            }
        }
     }
    @Override
    protected void onPause(){
        super.onPause();
        AlbumTopBannerAdapter.TopItemViewHolder viewHolder = albumAdapter.getViewHolder();
        if (viewHolder != null) {
            CustomVideoPlayer player = viewHolder.getVideoPlayer();
            if (player != null) {
                if(player.getVisibility() == View.VISIBLE) {
                    player.onVideoPause();
                }
            }
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        AlbumTopBannerAdapter.TopItemViewHolder viewHolder = albumAdapter.getViewHolder();
        if (viewHolder != null) {
            CustomVideoPlayer player = viewHolder.getVideoPlayer();
            if (player != null) {
                if(player.getVisibility() == View.VISIBLE) {
                    player.onVideoResume();
                }
            }
        }
    }
}
