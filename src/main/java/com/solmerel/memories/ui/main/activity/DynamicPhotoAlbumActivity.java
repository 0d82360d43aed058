/*
 * Lists the user's dynamic albums in a two-column grid and offers share, delete, playback and
 * album creation from a gallery pick. Pages come in through DynamicGalleryViewModel:
 * pull-to-refresh resets its page to 1, load-more increments it, and every result lands in
 * onAlbumListLoaded. That method clears or appends to the list the adapter also holds. Share and
 * delete start from a bottom dialog whose buttons capture the tapped position. The two
 * server-backed shares record shareAction and selectedItem before the request so that
 * onShareResult knows which route to take. Aria download events arrive through a registered
 * listener and end with a media-scan broadcast.
 */
package com.solmerel.memories.ui.main.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.GsonUtils;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.DynamicVideoAlbumAdapter;
import com.solmerel.memories.app.AppApplication;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.DynamicGalleryListItemBean;
import com.solmerel.memories.bean.DynamicGalleryListRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.ShareRequestResultBean;
import com.solmerel.memories.binding.ActivityPhotoAlbumBinding;
import com.solmerel.memories.constans.ShareRequestTypeEnum;
import com.solmerel.memories.constans.ShareTypeEnum;
import com.solmerel.memories.constans.StartActivityToArticlePiblishingTypeEnum;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.dialog.ShareDialog;
import com.solmerel.memories.ui.main.viewmodel.DynamicGalleryViewModel;
import com.solmerel.memories.utils.AppConstants;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.memories.widget.GlideImageEngine;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.example.viewpageranimationlib.bean.BannerItemBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DynamicPhotoAlbumActivity extends BaseActivity<ActivityPhotoAlbumBinding, DynamicGalleryViewModel> {

    private DynamicVideoAlbumAdapter albumAdapter;
    private String userId;
    /**
     * setNewInstance gives this same list instance to the adapter, so the list is changed in place
     * and each change is announced with notifyDataSetChanged; it is never replaced.
     */
    private List<DynamicGalleryListItemBean> albumList;
    /**
     * Reused across picker results and cleared before each fill, so an earlier pick never carries
     * into the next create screen.
     */
    private ArrayList<String> imagePaths;
    /**
     * Holds whichever dialog is open, either the share sheet or the delete confirmation; each
     * dismiss handler closes the dialog this field currently points at.
     */
    private CustomAlertDialog shareDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_photo_album;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initView() {
        super.initView();

        // Both lists must exist before the adapter and the picker callback use them.
        albumList = new ArrayList<>();
        imagePaths = new ArrayList<>();

        // Registers this activity with Aria so that its @Download-annotated methods receive task
        // events.
        Aria.download(this).register();

        // The stored user id goes with every list request made by onRefresh and onLoadMore.
        userId = PreferencesUtils.getString2(DynamicPhotoAlbumActivity.this, "userid");
        albumAdapter = new DynamicVideoAlbumAdapter();
        albumAdapter.setNewInstance(albumList);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(albumAdapter);

        binding.imageView.setOnClickListener(this::onBackClicked);
        albumAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        // Child clicks fire only for the ids registered here, and onItemChildClicked switches on
        // exactly these two.
        albumAdapter.addChildClickViewIds(R.id.ivDynamicVideoShare, R.id.ivDynamicVideoPlay);
        albumAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClicked(adapter, view, position));

        viewModel.deleteResult.observe(this, this::onDeleteSuccess);
        viewModel.listResult.observe(this, this::onAlbumListLoaded);

        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Starts the first load: the refresh listener sets page 1 and requests the list, and the
        // result arrives at onAlbumListLoaded.
        binding.refreshLayout.autoRefresh();

        // A post to the refreshList channel forces a reload from page 1; the Integer payload is
        // ignored.
        LiveDatabus.getInstance().with("refreshList", Integer.class).observe(this, this::onRefreshListEvent);

        viewModel.shareResult.observe(this, this::onShareResult);
    }

    /**
     * Set only by the WeChat and QY share buttons, just before the share request, and read by
     * onShareResult to pick a branch.
     */
    private String shareAction;
    private DynamicGalleryListItemBean selectedItem;

    /**
     * Runs when the share request returns a code. The QY branch opens ShareFriendActivity with the
     * album's id, title, code and its ppt serialized as JSON. The WeChat branch builds an
     * invitation link and hands it to shareWebpageToWx.
     */
    private void onShareResult(ShareRequestResultBean baseResponse) {

        if (shareAction.equals("share_to_qy")) {
            ArrayList<BannerItemBean> articleList = new ArrayList<>();
            for (int i = 0; i < selectedItem.ppt.imgList.size(); i++) {
                if (!TextUtils.isEmpty(selectedItem.ppt.imgList.get(i).imgUrl)) {
                    articleList.add(new BannerItemBean("https://" + selectedItem.ppt.imgList.get(i).imgUrl, selectedItem.ppt.imgList.get(i).text));
                }
            }
            Bundle bundle = new Bundle();
            bundle.putInt("source_type", 1);
            bundle.putString("musicUrl", selectedItem.ppt.musicUrl);
            bundle.putSerializable("data", articleList);
            Intent intent = new Intent(AppApplication.getInstance(), ShareFriendActivity.class);
            intent.putExtra("id", "" + selectedItem.id);
            intent.putExtra("title", "动感相册分享：" + selectedItem.title);
            intent.putExtra("code", baseResponse.code);
            intent.putExtra("data", GsonUtils.toJson(selectedItem.ppt));
            intent.putExtra("shareType", ShareTypeEnum.ALBUM.type);
            startActivity(intent);
        } else if (shareAction.equals("share_to_wx")) {
            // The link is SHARE_APP_URL followed by the query; with code abc and userId 7 it ends
            // in shareCode=abc&userName=...&userId=7.
            String text = AppConstants.SHARE_APP_URL + "shareCode=" + baseResponse.code + "&userName=分享人的昵称&userId=" + baseResponse.userId;
            String title = "[邀请有礼] 快来领取创忆祝福666！";
            shareWebpageToWx(text, title, "APP分享");
        }
    }

    /**
     * The download listener calls this on each progress update.
     */
    @Download.onTaskRunning
    protected void onDownloadRunning(DownloadTask task) {
        task.getPercent();
        String convertSpeed = task.getConvertSpeed();
        long speed = task.getSpeed();
        String speedText = "===下载速度===>" + convertSpeed;
        String lengthText = "====长度==>" + speed;
    }

    /**
     * Package-private so that the listener in the same package can call it. It hides the loading
     * indicator, then broadcasts a media-scanner request for the file so that the file gets
     * indexed.
     */
    @Download.onTaskComplete
    void onDownloadComplete(DownloadTask task) {
        dismissLoading();
        String pathText = "======>" + task.getFilePath();
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(task.getFilePath()));
        intent.setData(uri);
        sendBroadcast(intent);
        ToastUtils2.showShort("保存成功");
    }

    @Override
    protected String getTitleText() {
        return "动感相册";
    }

    /**
     * Builds a fresh bottom sheet on each tap; each button lambda captures position, which indexes
     * albumList when that button is pressed.
     */
    private void showShareDialog(int position) {

        shareDialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setFullWidth()
                .setFromBottom(true)
                .setContentView(R.layout.dialog_share_dynamic_album)
                .setOnClickListener(R.id.tvDynamicAlbumCancel, this::onCancelShareClicked)
                .setOnClickListener(R.id.tvDynamicAlbumDelete, view -> onDeleteClicked(position, view))
                .setOnClickListener(R.id.tvDynamicAlbumShareWx, view -> onShareWxClicked(position, view))
                .setOnClickListener(R.id.tvDynamicAlbumShareQy, view -> onShareQyClicked(position, view))
                .setOnClickListener(R.id.tvDynamicAlbumShareJng, view -> onShareMemoriesClicked(position, view))
                .setOnClickListener(R.id.tvDynamicAlbumShareCjb, view -> onShareAlbumClicked(position, view))
                .setOnClickListener(R.id.tvDynamicAlbumShareSq, view -> onShareArticleClicked(position, view))
                .create();

        shareDialog.show();
    }

    /**
     * Closes the share sheet first, because showDeleteConfirm reassigns shareDialog to the
     * confirmation dialog.
     */
    private void onDeleteClicked(int position, View view) {
        shareDialog.dismiss();
        showDeleteConfirm(position);
    }

    /**
     * shareAction and selectedItem are set before the request so that the response handler routes
     * to WeChat and uses this item.
     */
    private void onShareWxClicked(int position, View view) {
        shareDialog.dismiss();
        shareAction = "share_to_wx";
        selectedItem = albumList.get(position);
        viewModel.shareDynamic("", "" + albumList.get(position).id, "" + ShareRequestTypeEnum.Album.getType());
    }

    /**
     * Sends the same request as the WeChat button; only shareAction differs, which sends the
     * response to ShareFriendActivity instead.
     */
    private void onShareQyClicked(int position, View view) {
        shareDialog.dismiss();
        shareAction = "share_to_qy";
        selectedItem = albumList.get(position);
        viewModel.shareDynamic("", "" + albumList.get(position).id, "" + ShareRequestTypeEnum.Album.getType());
    }

    /**
     * DynamicShareToAlbumMemoriesActivity reads the type value memories and the shareDynamicAlbum
     * key to choose its list and the item to copy.
     */
    private void onShareMemoriesClicked(int position, View view) {
        shareDialog.dismiss();

        Bundle bundle = new Bundle();
        bundle.putString("type", "memories");
        bundle.putSerializable("shareDynamicAlbum", albumList.get(position));

        startActivity(DynamicShareToAlbumMemoriesActivity.class, bundle);
    }

    /**
     * Same hand-off with type album, so the target screen lists galleries instead of memorial
     * halls.
     */
    private void onShareAlbumClicked(int position, View view) {
        shareDialog.dismiss();

        Bundle bundle = new Bundle();
        bundle.putString("type", "album");
        bundle.putSerializable("shareDynamicAlbum", albumList.get(position));

        startActivity(DynamicShareToAlbumMemoriesActivity.class, bundle);
    }

    /**
     * Opens ArticlePublishingActivity with the dynamicPhotoAlbumShare type code and the tapped
     * item.
     */
    private void onShareArticleClicked(int position, View view) {
        shareDialog.dismiss();

        Bundle bundle = new Bundle();
        bundle.putSerializable("type", StartActivityToArticlePiblishingTypeEnum.dynamicPhotoAlbumShare.getType());
        bundle.putSerializable("shareDynamicAlbum", albumList.get(position));

        startActivity(ArticlePublishingActivity.class, bundle);
    }

    private void onCancelShareClicked(View view) {
        shareDialog.dismiss();
    }

    /**
     * Created on the first WeChat share and kept for later ones.
     */
    private IWXAPI wxApi;

    /**
     * Sends a link card to WeChat carrying the page URL, title and description, with the launcher
     * icon compressed into the thumbnail.
     */
    public void shareWebpageToWx(String webUrl, String title, String description) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(AppApplication.getInstance(), "YOUR_WECHAT_APP_ID", true);
            // 将该app注册到微信
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage();
        msg.thumbData = ShareDialog.compressThumb(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_app), true);
        msg.title = title;
        msg.description = description;
        msg.mediaObject = webPage;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ShareDialog.buildTransaction("webpage");
        req.message = msg;
        // WXSceneSession sends the card to a chat session.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // 调用api接口发送数据到微信
        wxApi.sendReq(req);
    }

    /**
     * Replaces shareDialog with a confirmation dialog; the hint text is set through getView before
     * show.
     */
    private void showDeleteConfirm(int position) {
        // 弹窗，确认删除
        shareDialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setContentView(R.layout.dialog_query_hint)
                .setOnClickListener(R.id.tvCancel, this::onDeleteCancelClicked)
                .setOnClickListener(R.id.tvQuery, view -> onDeleteConfirmClicked(position, view))
                .create();

        TextView textView = (TextView) shareDialog.getView(R.id.tvDialogHintContent);
        textView.setText("确认删除该视频");

        shareDialog.show();
    }

    private void onDeleteCancelClicked(View view) {
        shareDialog.dismiss();
    }

    /**
     * Deletes by the id of the item at position; the result comes through deleteResult to
     * onDeleteSuccess, which reloads from page 1.
     */
    private void onDeleteConfirmClicked(int position, View view) {
        shareDialog.dismiss();
        viewModel.deleteDynamic(albumList.get(position).id);
    }

    private void onBackClicked(View view) {
        // The picker is only opened from handleStoragePermission, after storage permission is
        // confirmed.
        checkStoragePermission();
    }

    /**
     * Runs the base handling first, then opens the picker.
     */
    @Override
    public void handleStoragePermission() {
        super.handleStoragePermission();
        openImagePicker();
    }

    /**
     * Opens an image-only picker capped at 15 selections, with the mask shown once the cap is
     * reached. The chosen real paths go to DynamicAlbumCreateActivity under imagePaths, and
     * cancelling does nothing.
     */
    private void openImagePicker() {
        PictureSelector.create(DynamicPhotoAlbumActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .maxSelectNum(15)
                .isMaxSelectEnabledMask(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> resultList) {
                        // 图片选择回调
                        imagePaths.clear();
                        for (int i = 0; i < resultList.size(); i++) {
                            imagePaths.add(resultList.get(i).getRealPath());
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imagePaths", imagePaths);
                        startActivity(DynamicAlbumCreateActivity.class, bundle);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Dispatches the two registered child views; the play button branches on the item's type, and
     * a type other than 3 or 4 does nothing.
     */
    private void onItemChildClicked(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ivDynamicVideoShare:
                // 分享弹窗
                showShareDialog(position);
                break;
            case R.id.ivDynamicVideoPlay:
                // 视频播放页
                if (albumList.get(position).type == 3) {
                    Intent intent = new Intent(DynamicPhotoAlbumActivity.this, PlayVideoActivity.class);
                    intent.putExtra("TRANSITION", true);
                    intent.putExtra("VIDEO_URL", albumList.get(position).videoUrl);
                    intent.putExtra("VIDEO_THUMB", albumList.get(position).bgImgUrl);

                    // The shared-element transition needs API 21; older devices get a plain start
                    // with a fade.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                this,
                                new Pair<>(view, "IMG_TRANSITION")
                        );
                        ContextCompat.startActivity(this, intent, options.toBundle());
                    } else {
                        startActivity(intent);
                        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                    }
                } else if (albumList.get(position).type == 4) {
                    // 相册ppt预览页
                    ArrayList<BannerItemBean> bannerItemBeans = new ArrayList<>();
                    for (int i = 0; i < albumList.get(position).ppt.imgList.size(); i++) {
                        if (!TextUtils.isEmpty(albumList.get(position).ppt.imgList.get(i).imgUrl)) {
                            bannerItemBeans.add(new BannerItemBean("https://" + albumList.get(position).ppt.imgList.get(i).imgUrl, albumList.get(position).ppt.imgList.get(i).text));
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("source_type", 1);
                    bundle.putString("musicUrl", albumList.get(position).ppt.musicUrl);
                    bundle.putSerializable("data", bannerItemBeans);
                    bundle.putString("title", albumList.get(position).title);
                    startActivity(AlbumPPTPreviewActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Reloading from page 1 rebuilds the whole list, so the deleted item disappears without being
     * removed locally.
     */
    private void onDeleteSuccess(NoneResponse baseResponse) {
        ToastUtils2.showShort("删除成功");
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Handles every page result. Page 1 clears the list before appending, and load-more turns off
     * once currPage equals totalPage; with totalPage 3, pages 1 and 2 keep it on and page 3 turns
     * it off.
     */
    private void onAlbumListLoaded(DynamicGalleryListRespBean baseResponse) {
        if (baseResponse != null) {
            DynamicGalleryListRespBean data = baseResponse;
            if (data.currPage == 1) {
                albumList.clear();
            }
            if (data.currPage == data.totalPage) {
                binding.refreshLayout.setEnableAutoLoadMore(false);
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableAutoLoadMore(true);
                binding.refreshLayout.setEnableLoadMore(true);
            }
            albumList.addAll(data.list);
            albumAdapter.notifyDataSetChanged();
        }
        // Runs even for a null response so that neither the refresh indicator nor the load-more
        // indicator is left spinning.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    /**
     * Increments before loading: after pages 1 and 2 are shown, the next load asks for page 3.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // 加载更多
        viewModel.currentPage++;
        viewModel.loadDynamicList(userId);
    }

    /**
     * Resetting to 1 makes onAlbumListLoaded clear the list when the result comes back.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // 刷新
        viewModel.currentPage = 1;
        viewModel.loadDynamicList(userId);
    }

    private void onRefreshListEvent(Integer integer) {
        binding.refreshLayout.autoRefresh();
    }


}
