/*
 * Drives the memorial hall screen: it loads one memorial's details, fills the header and buttons
 * from them, and shows that memorial's photo and video list as vertical full-screen pages. The
 * chain starts in initView, which asks the view model for the detail. onDetailLoaded works out the
 * user's role, renders the detail and requests the media list, and onMediaLoaded either fills the
 * pager or falls back to background music. Header buttons route through onClick to toggles,
 * sharing, reporting, a group chat and other memorial screens. memorialDetail stays null until the
 * first detail arrives, and most click branches wait on it.
 */
package com.solmerel.memories.ui.main.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.MemorialVideoPhotoAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.DiyGalleryItemBean;
import com.solmerel.memories.bean.GetVideoShowBean;
import com.solmerel.memories.bean.GroupChatIdBean;
import com.solmerel.memories.bean.MemorialDetailInfoRespBean;
import com.solmerel.memories.bean.MemorialHallVideoPhotoItemBean;
import com.solmerel.memories.bean.MemorialHallVideoPhotoRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.binding.ActivityMemorialBinding;
import com.solmerel.memories.constans.ReportTypeEnum;
import com.solmerel.memories.constans.ResourceTypeEnum;
import com.solmerel.memories.constans.ShareTypeEnum;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.dialog.ComonAskOkDialog;
import com.solmerel.memories.ui.dialog.ShareDialog;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.solmerel.memories.util.ImageLoaderKt;
import com.solmerel.memories.utils.AppConstants;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.utils.StatusBarUtils;
import com.solmerel.memories.utils.VolumeUtil;
import com.solmerel.memories.utils.tiktok.OnViewPagerListener;
import com.solmerel.memories.utils.tiktok.ViewPagerLayoutManager;
import com.solmerel.memories.widget.MyJzvdStd;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.example.viewpageranimationlib.Utils.MediaPlayerUtils;
import com.example.viewpageranimationlib.view.BannerAutoViewPager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.demo.utils.DemoLog;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Page playback lives in a RecyclerView paged by ViewPagerLayoutManager: a page holds either a
 * Jzvd player (R.id.jz_video) or a BannerAutoViewPager slideshow (R.id.bannerAuto). Playback is
 * started through playMediaAt and stopped in the page-release and child-detach callbacks.
 */
public class MemorialActivity extends BaseActivity<ActivityMemorialBinding, MemorialHallViewModel> implements View.OnClickListener {


    /**
     * Created in initData over mediaItems. onMediaLoaded later replaces its contents through
     * setNewData.
     */
    private MemorialVideoPhotoAdapter mediaAdapter;
    /**
     * Read from the "memorialId" intent extra in initView, 0 if absent. Every view-model request
     * and every child screen started here uses it.
     */
    private int memorialId;
    private Animation rotateAnimation;
    /**
     * True when the stored "userid" equals the memorial's userId. Together with isAdmin, onClick
     * turns it into isSelfMemorialHall.
     */
    private boolean isOwner;
    /**
     * Holds the add-group dialog from showAddGroupDialog, so onAddGroupConfirm can read the remark
     * field and both handlers can dismiss it.
     */
    private CustomAlertDialog dialog;
    /**
     * Parsed from memorialDetail.groupChatId on each group-button click. Only element 0 is used by
     * checkGroupJoined, joinGroup2 and openGroupChat, so those need the list to be non-empty.
     */
    private List<GroupChatIdBean> groupChatIds = new ArrayList<>();
    /**
     * Set by checkGroupJoined's loop. With an empty joined-group list the loop never runs and the
     * value from an earlier check stays.
     */
    private boolean isInGroup = false;

    /**
     * The split adminList from onDetailLoaded, an empty array when the field is null. It is passed
     * unchanged to the tomb screen.
     */
    private String[] adminList;
    /**
     * Only updated when adminList is non-empty. A later detail with an empty list keeps the
     * previous value.
     */
    private boolean isAdmin = false;

    private int userRole = 0; // 其他0 创建者1 管理人员2
    private DiyGalleryItemBean musicIcon;
    /**
     * Set in onMemorialRefreshed and not cleared when it was true. Once a refresh has happened,
     * later detail loads skip the media-list reload in onDetailLoaded.
     */
    private boolean isRefreshPending;
    private MemorialHallVideoPhotoRespBean mediaResponse;
    /**
     * The backing list handed to the adapter at construction.
     */
    private List<MemorialHallVideoPhotoItemBean> mediaItems = new ArrayList<>();
    private int currentPosition = -1; // 播放视频index
    /**
     * Records whether the last page started by playMediaAt was a video or a slideshow. onResume
     * uses it to decide whether to restart playback.
     */
    private int currentMediaType;
    /**
     * Starts true, so the first onResume runs startMusic. Flipped only by toggleMusic.
     */
    private boolean isMusicPlaying = true;
    /**
     * Null until the first detail is delivered. The collect, light, QR, tomb and share branches of
     * onClick return early or skip while it is null.
     */
    private MemorialDetailInfoRespBean memorialDetail;

    /**
     * Flips isMusicPlaying and applies the matching muted or unmuted state and icon. From the
     * initial true, the first tap mutes.
     */
    private void toggleMusic(View view) {
        if (isMusicPlaying) {
            isMusicPlaying = false;
            stopMusic();
        } else {
            isMusicPlaying = true;
            startMusic();
        }

    }

    /**
     * Sends the remark typed into the dialog's etRemark field as the join reason, then closes the
     * dialog. The join result arrives later through joinGroup2's callback.
     */
    private void onAddGroupConfirm(View view) {
        joinGroup2(((EditText) dialog.getView(R.id.etRemark)).getText().toString());
        dialog.dismiss();
    }

    /**
     * Closes the add-group dialog without sending a request.
     */
    private void onAddGroupCancel(View view) {
        dialog.dismiss();
    }

    // 去腾讯云 查询已加入群列表
    private void checkGroupJoined() {
        // Asks the IM SDK for the groups this user has joined and checks whether the memorial's
        // first group id is among them. A match opens the chat directly; otherwise the join dialog
        // is shown.
        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> groupList) {
                // This callback dereferences groupChatIds.get(0) inside the loop, so it depends on
                // onClick having parsed at least one id.
                TUIKitLog.i(className, "getGroupList success: " + groupList.size());
                if (groupList.size() == 0) {
                    TUIKitLog.i(className, "getGroupList success but no data");
                }
                // The loop breaks on the first id match, so a later non-matching group cannot
                // reset isInGroup to false.
                for (V2TIMGroupInfo info : groupList) {
                    if (info.getGroupID().equals(groupChatIds.get(0).id)) {
                        isInGroup = true;
                        break;
                    } else {
                        isInGroup = false;
                    }
                }
                if (isInGroup) {
                    // 直接进群
                    openGroupChat();
                } else {
                    // 申请加群
                    showAddGroupDialog();
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(className, "getGroupList err code = " + code + ", desc = " + desc);
                // Every query failure, whatever the code, shows the same "fan group not opened"
                // toast and nothing else.
                ToastUtil.toastShortMessage("暂未开通粉丝群");

            }
        });
    }


    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        // The base class always builds this layout through data binding.
        return R.layout.activity_memorial;

    }

    @Override
    public void initData() {
        super.initData();

        // One page fills the screen, and scrolling snaps page by page vertically. The listener
        // below turns page changes into playback starts and stops.
        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager(this,
                OrientationHelper.VERTICAL);
        binding.recyclerView.setLayoutManager(viewPagerLayoutManager);
        mediaAdapter = new MemorialVideoPhotoAdapter(mediaItems, this);
        binding.recyclerView.setAdapter(mediaAdapter);
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only the page recorded as current triggers Jzvd.releaseAllVideos() when it is released.
                if (currentPosition == position) {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onInitComplete() {
                // Runs once the layout has attached its first child, so playMediaAt finds child 0
                // and starts the first page.
                playMediaAt(0);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Repeated selection of the same page is ignored. With one item or fewer the
                // selection is also ignored and currentPosition is left unchanged, leaving the
                // first page to onInitComplete.
                if (currentPosition != position) {
                    // The data size is checked here, not the position. With a single item nothing
                    // is restarted on selection.
                    if (mediaAdapter.getData().size() > 1) {
                        playMediaAt(position);
                        currentPosition = position;
                    } else {
                        return;
                    }
                }
            }
        });
        // 给RecyclerView 添加一个事件监听器
        binding.recyclerView.addOnChildAttachStateChangeListener(new
                                                                                  RecyclerView.OnChildAttachStateChangeListener() {
                                                                                      @Override
                                                                                      public void onChildViewAttachedToWindow(View view) {
                                                                                      }

                                                                                      /**
                                                                                       * RecyclerView 滑动时子View被移除时会回调
                                                                                       * @param view
                                                                                       */
                                                                                      @Override
                                                                                      public void onChildViewDetachedFromWindow(View
                                                                                                                                        view) {
                                                                                          // Called when a page scrolls off. Either view may be
                                                                                          // absent, since a page holds a player or a
                                                                                          // slideshow, so both lookups are null-checked.
                                                                                          Jzvd jzvd = view.findViewById(R.id.jz_video);
                                                                                          BannerAutoViewPager bannerAuto = view.findViewById(R.id.bannerAuto);
                                                                                          // Resets the slideshow to item 1 and stops its
                                                                                          // auto-loop, so it restarts from a known page when
                                                                                          // playMediaAt runs it again.
                                                                                          if (bannerAuto != null) {
                                                                                              bannerAuto.setCurrentItem(1);
                                                                                              bannerAuto.isAutoLoop(false);
                                                                                              bannerAuto.stop();
                                                                                          }
                                                                                          if (jzvd != null) {
                                                                                              // All players are released only when this detached
                                                                                              // player holds the URL that the globally current
                                                                                              // player is playing. This keeps a scroll-off of some
                                                                                              // other page from stopping the active video.
                                                                                              if (Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null &&
                                                                                                      jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                                                                                                  // A player in fullscreen keeps playing even though
                                                                                                  // its page left the list.
                                                                                                  if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen !=
                                                                                                          Jzvd.SCREEN_FULLSCREEN) {
                                                                                                      Jzvd.releaseAllVideos();
                                                                                                  }
                                                                                              }
                                                                                          }
                                                                                      }
                                                                                  });
    }

    public void joinGroup2(String reason) {
        // Joins the first parsed group with the user's remark as the request reason. On success it
        // opens the chat right away; on failure it shows the raw code and description in a toast.
        V2TIMManager.getInstance().joinGroup(groupChatIds.get(0).id, reason, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.toastShortMessage("添加成功");
                openGroupChat();
            }

            @Override
            public void onError(int code, String desc) {
                DemoLog.e(className, "addGroup err code = " + code + ", desc = " + desc);
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and so is an OK result with any request code
        // other than the video screen's.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 10001) {
            // Request 10001 comes from the tvVideo branch of onClick. The returned "position" (0
            // if missing) becomes currentPosition, and onMediaLoaded scrolls to that page after
            // the reload.
            currentPosition = data.getIntExtra("position", 0);
            // Reloads the media list with the same arguments onDetailLoaded uses. The reply
            // arrives through videoPhotoData into onMediaLoaded.
            viewModel.loadMemorialVideoPhotos(memorialId, 3);
        }
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true the back press ends here and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View view) {
        // Recomputed on every click from the latest isOwner and isAdmin. The value is passed to
        // child screens as "isSelfMemorialHall".
        isSelfMemorialHall = false;
        if (isOwner || isAdmin) {
            isSelfMemorialHall = true;
        }
        switch (view.getId()) {
            case R.id.ivMemorialCollect: {
                // 收藏跟取消收藏
                if (memorialDetail != null) {
                    // Sends the opposite of the current status: 0 when already collected, 1 when
                    // not. The updated icon comes from a later detail reload.
                    viewModel.toggleFollow(memorialId, memorialDetail.collectStatus ? 0 : 1);
                }
            }
            break;
            case R.id.ivMemorialDlStatus: {
                // 点亮跟取消点亮
                if (memorialDetail != null) {
                    // Same inversion as collect: 0 turns the candle off when it is lit, 1 lights
                    // it.
                    viewModel.toggleLight(memorialId, memorialDetail.candleStatus ? 0 : 1);
                }
            }
            break;
            case R.id.ivMemorialQr: {
                // 二维码
                if (memorialDetail == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putInt("memorialId", memorialId);
                // Type 1 shows only the primary name. Any other type joins the primary and
                // secondary names with two spaces, e.g. "A" and "B" give "A  B".
                bundle.putString("userName", memorialDetail.type ==
                        1 ? memorialDetail.primaryUserName : memorialDetail.primaryUserName + "  " +
                        memorialDetail.secondaryUserName);
                bundle.putInt("memorialType", memorialDetail.type);
                // Type 1 adds one sex and avatar. Type 2 adds both people's. Other types get
                // neither, so the QR screen receives only the name, id and type.
                if (memorialDetail.type == 1) {
                    bundle.putInt("sex", memorialDetail.primaryUserSex);
                    bundle.putString("avatar1", memorialDetail.primaryUserHead);
                }
                if (memorialDetail.type == 2) {
                    bundle.putInt("sex", memorialDetail.primaryUserSex);
                    bundle.putInt("sex2", memorialDetail.secondaryUserSex);
                    bundle.putString("avatar1", memorialDetail.primaryUserHead);
                    bundle.putString("avatar2", memorialDetail.secondaryUserHead);
                }
                // The bundle goes through the base class's startActivity(Class, Bundle) helper.
                startActivity(MemorialQrCodeActivity.class, bundle);
            }
            break;
            case R.id.ivMemorialReport: {
                // 举报
                showReportDialog();
            }
            break;

            case R.id.ivMemorialQun:
                //粉丝群
                if (!TextUtils.isEmpty(memorialDetail.groupChatId)) {
                    // The server sends the id list as an escaped string whose elements may
                    // themselves be quoted JSON. unescapeJava removes the backslashes, and the two
                    // replaces drop the quotes around each object. For example ["{...}"] becomes
                    // [{...}], which Gson can then read as a list of GroupChatIdBean.
                    String groupChatId = StringEscapeUtils.unescapeJava(
                            memorialDetail.groupChatId).replace("\"{",
                            "{").replace("}\"", "}");
                    Gson gson = new GsonBuilder().create();
                    // The previous parse is cleared first, so element 0 is always the first id of
                    // the current detail.
                    groupChatIds.clear();
                    // Malformed JSON makes Gson throw here, before any group query is started.
                    groupChatIds.addAll(gson.fromJson(groupChatId, new
                            TypeToken<List<GroupChatIdBean>>() {
                            }.getType()));
                    // 去查询是不是加入过
                    checkGroupJoined();
                } else {
                    ToastUtil.toastShortMessage("暂未开通粉丝群");
                }
                break;
            case R.id.tvVideo: {
                // Started for a result so that the chosen page position can come back through
                // onActivityResult.
                Intent intent = new Intent(MemorialActivity.this,
                        MemorialVideoActivity.class);
                intent.putExtra("memorialId", memorialId);
                intent.putExtra("isSelfMemorialHall", isSelfMemorialHall);
                startActivityForResult(intent, 10001);
            }
            break;
            case R.id.tvAlbum: {
                // The album, message and article screens each receive the memorial id and the
                // self-hall flag. The article screen also gets userRole (0, 1 or 2) as "role".
                Bundle bundle = new Bundle();
                bundle.putInt("memorialId", memorialId);
                bundle.putBoolean("isShowMemorialAlbum", true);
                bundle.putBoolean("isSelfMemorialHall", isSelfMemorialHall);
                startActivity(ShowAlbumMemoriesDetailActivity.class, bundle);

            }
            break;
            case R.id.tvLeavingMessage: {
                // 致祭
                Bundle bundle = new Bundle();
                bundle.putInt("memorialId", memorialId);
                bundle.putBoolean("isSelfMemorialHall", isSelfMemorialHall);
                startActivity(MemorialMessageActivity.class, bundle);
            }
            break;
            case R.id.tvArticle: {
                // 诔文
                Bundle bundle = new Bundle();
                bundle.putInt("memorialId", memorialId);
                bundle.putBoolean("isSelfMemorialHall", isSelfMemorialHall);
                bundle.putInt("role", userRole);
                startActivity(MemorialHallArticleActivity.class, bundle);
            }
            break;
            case R.id.tvMemorial: {
                // 陵墓
                if (memorialDetail == null) {
                    return;
                }
                // Opens only after the memorial image preload in showMemorialDetail has finished
                // (loaded or failed: a picture that can't be had doesn't lock the tomb). Until then
                // the user gets a wait message.
                if (isMemorialImageLoaded) {
                    // The tomb screen gets the image URL, the admin ids and a music URL. When the
                    // memorial has no bgMusicUrl, a fixed default track URL is used for both the
                    // bundle and the one-shot playback below.
                    Bundle bundle = new Bundle();
                    bundle.putInt("memorialId", memorialId);
                    bundle.putString("memorialImgUrl", memorialDetail.memorialImgUrl);
                    bundle.putBoolean("isSelfMemorialHall", isSelfMemorialHall);
                    bundle.putStringArray("adminList", adminList);
                    bundle.putString("musicUrl", TextUtils.isEmpty(memorialDetail.bgMusicUrl) ?
                            "res.memorial-cdn.example/config/20210602/271e74b2e30a4946ab79e291b3dda85f.mp3" :
                            memorialDetail.bgMusicUrl);
                    startActivity(CemeteryDieTangHomeActivity.class, bundle);
                    // The same fallback expression as the "musicUrl" extra, so the track played
                    // here matches the one handed to the tomb screen.
                    playMusicOnce(TextUtils.isEmpty(memorialDetail.bgMusicUrl) ?
                            "res.memorial-cdn.example/config/20210602/271e74b2e30a4946ab79e291b3dda85f.mp3" :
                            memorialDetail.bgMusicUrl);
                } else {
                    ToastUtil.toastShortMessage("数据加载中，请稍后");
                }
            }
            break;
            case R.id.tvMemorialShare: {
                // 分享
                if (memorialDetail == null) {
                    return;
                }
                // The share dialog is keyed by the memorial id as a string. Its title uses the
                // same one-name or two-name rule as the QR screen.
                ShareDialog shareDialog = new ShareDialog(ShareTypeEnum.MEMORIES.getType(),
                        MemorialActivity.this);
                shareDialog.setId(memorialId + "");
                shareDialog.setTitle(memorialDetail.type == 1 ? memorialDetail.primaryUserName :
                        memorialDetail.primaryUserName + "  " +
                                memorialDetail.secondaryUserName);
                shareDialog.showShareDialog();
            }
            break;

        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDestroy() {
        // Runs startMusic before releasing, so the volume is unmuted when leaving, whatever the
        // music toggle was.
        super.onDestroy();
        startMusic();
        releaseMusic();
        pauseMusic();
    }

    @Override
    protected void onPause() {
        // Pauses the shared MediaPlayerUtils instance and releases every Jzvd player. onResume
        // restarts playback from currentMediaType.
        super.onPause();
        startMusic();
        MediaPlayerUtils.Companion.getInstance(this).pause();
        Jzvd.releaseAllVideos();
    }


    @Override
    protected void onResume() {
        // Only a video page is restarted on resume, and it always uses the first attached child
        // through playMediaAt(0). A slideshow page is left as it is.
        if (currentMediaType == ResourceTypeEnum.VIDEO.getType()) {
            playMediaAt(0);
        } else if (currentMediaType == ResourceTypeEnum.PPT.getType()) {

        }
        // Re-applies the user's music choice, since onPause unmutes while the screen is in the
        // background.
        if (isMusicPlaying) {
            startMusic();
        } else {
            stopMusic();
        }
        super.onResume();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Any requested orientation is replaced with portrait, so this screen cannot be rotated
        // through this call.
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    @Override
    public void initView() {
        super.initView();
        // Makes the status bar transparent with light icons, then pads the toolbar by the
        // status-bar height so it is not drawn under it.
        StatusBarUtils.setTransparentStatusBar((Activity) context);
        StatusBarUtils.setLightMode(this, false);

        // The toolbar's height is grown by the status-bar height, and then padded so its content
        // stays below it.
        StatusBarUtils.addHeightIfPositiveAndPadding(context,
                binding.toolbar);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The music button spins continuously with a linear interpolator while music is on.
        // startMusic starts this animation and stopMusic clears it.
        rotateAnimation = AnimationUtils.loadAnimation(this,
                R.anim.rotaterepeat);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        binding.toolbar.setNavigationIcon(R.mipmap.icon_back_white);
        binding.contentLayout.setVisibility(View.GONE);
        // The content layout starts hidden. onMediaLoaded shows it only when the media list comes
        // back empty.
        memorialId = getIntent().getIntExtra("memorialId", 0);
        binding.toolbar.setNavigationOnClickListener(view -> {
            onBackClick(view);
        });
        // Binding this activity as the click handler routes the layout's buttons into onClick. The
        // observers that follow connect each view-model stream to its handler.
        binding.setClick(this);

        // 陵墓详细
        viewModel.memorialDetailData.observe(this, bean -> onDetailLoaded(bean));
        // 刷新陵墓
        viewModel.noneResultData.observe(this, response -> onMemorialRefreshed(response));
        // 视频图片
        viewModel.videoPhotoData.observe(this, bean -> onMediaLoaded(bean));
        // 陵墓展示
        viewModel.videoShowData.observe(this, bean -> openVideoShow(bean));
        // 开关音乐
        binding.addImage.setOnClickListener(view -> toggleMusic(view));

        // The publish button's scale-in animation is attached only in the else branch, when the
        // flag is false.
        Animation bottomInAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_btn);


        // The flag switches the publish button, candle image and candle count between hidden and
        // shown as a group.
        if (AppConstants.DEFAULT_FALSE_FLAG) {
            binding.publishButton.setVisibility(View.INVISIBLE);

            binding.deleteImage.setVisibility(View.GONE);
            binding.nameText.setVisibility(View.GONE);
        } else {
            binding.publishButton.setVisibility(View.VISIBLE);
            binding.publishButton.setAnimation(bottomInAnimation);
            bottomInAnimation.start();
            binding.deleteImage.setVisibility(View.VISIBLE);
            binding.nameText.setVisibility(View.VISIBLE);
        }

        // Starts the loading chain: detail into onDetailLoaded, which requests the media list for
        // onMediaLoaded.
        viewModel.loadMemorialDetail(memorialId);
        // Tapping the title asks for the memorial's video show. The result opens PlayVideoActivity
        // through openVideoShow.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.loadVideoShow();
            }
        });
    }


    private void showMemorialDetail(MemorialDetailInfoRespBean data) {
        memorialDetail = data;
        // Preloads the memorial image, or a fixed default GIF when the URL is empty. The callback
        // sets isMemorialImageLoaded on any outcome, loaded or failed, and that flag gates the
        // tomb button in onClick.
        ImageLoaderKt.preloadImage(this, TextUtils.isEmpty(memorialDetail.memorialImgUrl) ? "res.memorial-cdn.example/config/20210528/0749ce66d9354b4c94b31cb5df5e2092.gif" : memorialDetail.memorialImgUrl, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isLoaded) {
                isMemorialImageLoaded = true;
                return null;
            }
        });
        // adminList is a comma-separated id string, e.g. "7,12" gives ["7", "12"]. It is matched
        // against the stored "userid" string exactly, with no trimming.
        if (!TextUtils.isEmpty(memorialDetail.adminList)) {
            String[] adminId = memorialDetail.adminList.split(",");
            adminIds.clear();
            adminIds.addAll(Arrays.asList(adminId));
            if (adminIds.contains(PreferencesUtils.getString2(this, "userid"))) {
                isAdmin = true;
            } else {
                isAdmin = false;
            }
        }
        // The numeric userId is turned into a string before comparing, e.g. 42 becomes "42".
        // getString2 must not return null for this equals call.
        isOwner = PreferencesUtils.getString2(this, "userid").equals(memorialDetail.userId + "");
        binding.emptyText.setText(memorialDetail.primaryUserName);
        // Shows years only, taken from the first four characters of each date, so the dates need
        // at least four characters. "1950-03-01" and "2020-07-09" give "1950-2020"; with only a
        // birth date it shows "1950-"; with neither date it shows "-".
        if (!TextUtils.isEmpty(memorialDetail.primaryUserBirthDay) && !TextUtils.isEmpty(memorialDetail.primaryUserDeathDay)) {
            binding.timeText.setText(memorialDetail.primaryUserBirthDay.substring(0, 4) + "-" + memorialDetail.primaryUserDeathDay.substring(0, 4));
        } else if (TextUtils.isEmpty(memorialDetail.primaryUserBirthDay) && TextUtils.isEmpty(memorialDetail.primaryUserDeathDay)) {
            binding.timeText.setText("-");
        } else if (!TextUtils.isEmpty(memorialDetail.primaryUserBirthDay)) {
            binding.timeText.setText(memorialDetail.primaryUserBirthDay.substring(0, 4) + "-");
        } else if (!TextUtils.isEmpty(memorialDetail.primaryUserDeathDay)) {
            binding.timeText.setText("-" + memorialDetail.primaryUserDeathDay.substring(0, 4));
        } else {
            binding.timeText.setText("");
        }

        // Type 1 is a single memorial and hides the second-person block. Any other type shows the
        // secondary name and years, using the same four-character year rule.
        if (memorialDetail.type == 1) {
            binding.bottomLayout.setVisibility(View.GONE);
        } else {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.tipText.setText(memorialDetail.secondaryUserName);
            if (!TextUtils.isEmpty(memorialDetail.secondaryUserBirthDay) && !TextUtils.isEmpty(memorialDetail.secondaryUserDeathDay)) {
                binding.descText.setText(memorialDetail.secondaryUserBirthDay.substring(0, 4) + "-" + memorialDetail.secondaryUserDeathDay.substring(0, 4));
            } else if (TextUtils.isEmpty(memorialDetail.secondaryUserBirthDay) && TextUtils.isEmpty(memorialDetail.secondaryUserDeathDay)) {
                binding.descText.setText("-");
            } else if (!TextUtils.isEmpty(memorialDetail.secondaryUserBirthDay)) {
                binding.descText.setText(memorialDetail.secondaryUserBirthDay.substring(0, 4) + "-");
            } else if (!TextUtils.isEmpty(memorialDetail.secondaryUserDeathDay)) {
                binding.descText.setText("-" + memorialDetail.secondaryUserDeathDay.substring(0, 4));
            } else {
                binding.descText.setText("");
            }
        }
        // Grades 1 to 3 set the level text and badge. Any other grade leaves both as they were.
        switch (memorialDetail.grade) {
            case 1:
                binding.dateText.setText("初级");
                Glide.with(this).load(R.drawable.icon_cemetery_gradle_c).into(binding.shareImage);
                break;
            case 2:
                binding.dateText.setText("中级");
                Glide.with(this).load(R.drawable.icon_cemetery_gradle_z).into(binding.shareImage);

                break;
            case 3:
                binding.dateText.setText("高级");
                Glide.with(this).load(R.drawable.icon_cemetery_gradle_g).into(binding.shareImage);
                break;
        }
        // Collect and candle icons reflect the server's current status. They change only when a
        // new detail arrives, not when the toggle is sent.
        if (memorialDetail.collectStatus) {
            Glide.with(this).load(R.drawable.icon_memorial_collect).into(binding.editImage);
        } else {
            Glide.with(this).load(R.drawable.icon_memorial_sc).into(binding.editImage);
        }
        if (memorialDetail.candleStatus) {
            Glide.with(this).load(R.drawable.icon_memorial_dl2).into(binding.deleteImage);
        } else {
            Glide.with(this).load(R.drawable.icon_memorial_dl_normal2).into(binding.deleteImage);
        }
        // Shows the smoke value after the label text, and the candle count as a plain number
        // string.
        binding.countText.setText("念想值" + memorialDetail.smokeValue);
        binding.nameText.setText("" + memorialDetail.candleCount);
        // Only kind 2 shows the music icon and the place text.
        if (memorialDetail.kind == 2) {
            binding.musicImage.setVisibility(View.VISIBLE);
            binding.placeText.setVisibility(View.VISIBLE);
        } else {
            binding.musicImage.setVisibility(View.GONE);
            binding.placeText.setVisibility(View.GONE);

        }


    }


    // 展示添加群的弹窗
    private void showAddGroupDialog() {
        // The width is two thirds of the screen plus 200 px, e.g. a 1080 px screen gives 720 + 200
        // = 920. The dialog is not cancellable, so it closes only through the confirm or cancel
        // button.
        dialog = new CustomAlertDialog.Builder(this)
                .useScaleAnimation()
                .setCancelable(false)
                .setWidth(ScreenUtils.getScreenWidth() * 2 / 3 + 200)
                .setContentView(R.layout.dialog_add_group)
                .setOnClickListener(R.id.tvOk, this::onAddGroupConfirm)
                .setOnClickListener(R.id.tvCreateCancel, this::onAddGroupCancel)
                .create();
        dialog.show();

    }


    private void setContentLayoutHidden(boolean hidden) {
        if (hidden) {
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    // 进群聊天
    private void openGroupChat() {
        // Type 2 marks a group conversation. The chat id is the first parsed group id, and the
        // chat name is the primary person's name plus a fixed suffix.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(2); // 群聊
        chatInfo.setGroupType("Public");
        chatInfo.setId(groupChatIds.get(0).id);
        chatInfo.setChatName(memorialDetail.primaryUserName + "追忆群");
        Intent intent = new Intent(this, ChartDetailActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        // NEW_TASK is added to the intent before it is started from this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Set once by the preload callback in showMemorialDetail and never reset. A later detail load
     * with another image keeps it true.
     */
    boolean isMemorialImageLoaded = false;
    /**
     * Reused across detail loads and cleared before each refill. It is only read for the isAdmin
     * check.
     */
    private ArrayList<String> adminIds = new ArrayList<>();


    /**
     * Holds the value from the last click. It is passed to every child screen that takes
     * "isSelfMemorialHall".
     */
    boolean isSelfMemorialHall = false;


    private void playMediaAt(int position) {
        // Works on the first attached child, not on the position argument. Nothing is done until a
        // page has been laid out.
        if (binding.recyclerView == null || binding.recyclerView.getChildAt(0) == null) {
            return;
        }
        // A page holds either a player or a slideshow. Whichever is found sets currentMediaType;
        // if both were present, the video check runs last and wins.
        MyJzvdStd player = binding.recyclerView.getChildAt(0).findViewById(R.id.jz_video);
        BannerAutoViewPager bannerAuto = binding.recyclerView.getChildAt(0).findViewById(R.id.bannerAuto);

        if (bannerAuto != null) {
            currentMediaType = ResourceTypeEnum.PPT.getType();
            bannerAuto.isAutoLoop(true);
            bannerAuto.start();
        }
        if (player != null) {
            currentMediaType = ResourceTypeEnum.VIDEO.getType();
            player.startVideoAfterPreloading();
        }
    }

    private void onBackClick(View view) {
        try {
            // An IllegalStateException from the back handling is caught and logged, so the toolbar
            // arrow never crashes the screen.
            onBackPressed();
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
        }
    }

    private void onDetailLoaded(MemorialDetailInfoRespBean memorialDetailInfoRespBean) {
        // A null detail is ignored completely: no role change, no rendering and no media request.
        if (memorialDetailInfoRespBean != null) {
            try {
                // 1 marks the creator. Any exception in this block, such as a null stored id,
                // resets the role to 0.
                if (String.valueOf(memorialDetailInfoRespBean.userId).equals(PreferencesUtils.getString2(this, "userid"))) {
                    userRole = 1;
                }
                // userRole ends as 2 for an admin even if the creator check set 1, because this
                // loop runs second. A null adminList skips the loop and keeps a creator match.
                adminList = memorialDetailInfoRespBean.adminList == null ? new String[0] : memorialDetailInfoRespBean.adminList.split(",");
                // Compares each split id with the stored user id.
                for (int index = 0; index < adminList.length; index++) {
                    if (adminList[index].equals(PreferencesUtils.getString2(this, "userid"))) {
                        userRole = 2;
                    }
                }
            } catch (Exception e) {
                userRole = 0;
            }
            // The detail is rendered after the role has been worked out, so later clicks see both.
            showMemorialDetail(memorialDetailInfoRespBean);
            // Requests the media list only while no refresh has been recorded. The nested
            // assignment leaves the flag false, since it was already false.
            if (!isRefreshPending) {
                isRefreshPending = false;
                viewModel.loadMemorialVideoPhotos(memorialId, 3);
            }
        }
    }


    private void onMemorialRefreshed(NoneResponse resp) {
        // Marks the refresh, reloads the detail so the collect and candle icons update, and posts
        // 1 on the "memorialRefresh" bus channel for other listeners.
        isRefreshPending = true;
        viewModel.loadMemorialDetail(memorialId);
        LiveDatabus.getInstance().with("memorialRefresh").setValue(1);
    }

    private void onMediaLoaded(MemorialHallVideoPhotoRespBean memorialHallVideoPhotoRespBean) {
        if (memorialHallVideoPhotoRespBean != null) {
            mediaResponse = memorialHallVideoPhotoRespBean;
            // A non-empty list shows the pager, replaces the adapter data and scrolls to
            // currentPosition, which onActivityResult may have set.
            if (mediaResponse.list.size() > 0) {
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.backImage.setVisibility(View.GONE);

                mediaAdapter.setNewData(mediaResponse.list);
                binding.recyclerView.scrollToPosition(currentPosition);
                setContentLayoutHidden(true);
            } else {
                // An empty list falls back to background music. It writes the default track into
                // memorialDetail.bgMusicUrl, so it relies on a detail having been shown first,
                // which the load order in onDetailLoaded ensures.
                if (TextUtils.isEmpty(memorialDetail.bgMusicUrl)) {
                    memorialDetail.bgMusicUrl = "res.memorial-cdn.example/config/20210602/271e74b2e30a4946ab79e291b3dda85f.mp3";
                }
                MediaPlayerUtils.Companion.getInstance(this).start(memorialDetail.bgMusicUrl);
                binding.recyclerView.setVisibility(View.GONE);
                binding.backImage.setVisibility(View.VISIBLE);
                setContentLayoutHidden(false);
            }
            // Both branches end unmuted with the spinning icon, whatever isMusicPlaying holds.
            startMusic();
        }
    }

    private void openVideoShow(GetVideoShowBean videoShowBean) {
        if (videoShowBean != null) {
            // Passes the video URL, an empty cover and no download button. TRANSITION tells the
            // player screen a shared-element entry is in use.
            Intent intent = new Intent(this, PlayVideoActivity.class);
            intent.putExtra("TRANSITION", true);
            intent.putExtra("VIDEO_URL", videoShowBean.createGalleryUrl);
            intent.putExtra("VIDEO_IMG", "");
            intent.putExtra("SHOW_DOWNLOAD_BTN", false);
            // On API 21 and up, the title view is shared as "IMG_TRANSITION" for a scene
            // transition. Older versions get a plain start with a fade.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ContextCompat.startActivity(this, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, new
                        Pair<>(binding.titleText, "IMG_TRANSITION")).toBundle());
            } else {
                startActivity(intent);
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
            }
        }
    }

    private void showReportDialog() {
        ComonAskOkDialog dialog = new ComonAskOkDialog(this);
        // A two-button confirm dialog. Only confirm opens the report screen with the memorial type
        // and the id as a string; both buttons dismiss it.
        dialog.setTitle("举报")
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setSingleButton(false)
                .setListener(new ComonAskOkDialog.AskOkListener() {
                    @Override
                    public void onConfirm() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("report_type", ReportTypeEnum.MEMORY.getType());
                        bundle.putString("report_id", String.valueOf(memorialId));
                        startActivity(ReportActivity.class, bundle);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                }).show();
    }


    public void startMusic() {
        // Unmutes through VolumeUtil, then shows the spinning music icon. It does not start a
        // player, so audibility here comes from unmuting.
        VolumeUtil.unmute(this);
        binding.addImage.startAnimation(rotateAnimation);
        binding.addImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_cemetery_music));

    }

    public void stopMusic() {
        // Mutes through VolumeUtil and stops the spin. Whatever is playing keeps running, only
        // silenced.
        VolumeUtil.mute(this);
        binding.addImage.clearAnimation();
        binding.addImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_cemetery_music_close));
    }


    public boolean isBetween(int value, int start, int end) {
        // True exactly when start <= value <= end. For example isBetween(5, 1, 10) gives min(5,
        // 10) = 5 and max(1, 5) = 5, so true. isBetween(12, 1, 10) gives 10 and 12, so false.
        return Math.min(value, end) == Math.max(start, value);
    }


}
