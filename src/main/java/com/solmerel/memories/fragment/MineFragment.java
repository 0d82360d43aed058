/*
 * Drives the profile tab: it shows the signed-in user's data, changes the avatar and opens the
 * account screens from its click targets. initView wires everything: the binding's click handler,
 * the RxPermissions instance, and observers on the view model and both event buses. Every reload
 * calls viewModel.loadUserInfo with the stored "userid"; the result comes back through
 * viewModel.userInfo into bindUserInfo, which also keeps the bean in the shared userInfo field. An
 * avatar change runs from the storage permission request to the cropping gallery, then uploadFile,
 * then uploadResult, and finally onAvatarUploaded, which updates the screen, the server and the IM
 * profile.
 */
package com.solmerel.memories.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseFragment;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.binding.TabMyBinding;
import com.solmerel.memories.livedatabus.LiveDatabus;
import com.solmerel.memories.ui.dialog.UserSignDialog;
import com.solmerel.memories.ui.main.activity.CalendarActivity;
import com.solmerel.memories.ui.main.activity.ChartDetailActivity;
import com.solmerel.memories.ui.main.activity.ChartUserInfoDetailActivity;
import com.solmerel.memories.ui.main.activity.ReportRecordActivity;
import com.solmerel.memories.ui.main.activity.ScanQrCodeActivity;
import com.solmerel.memories.ui.main.activity.SettingActivity;
import com.solmerel.memories.ui.main.activity.ShareActivity;
import com.solmerel.memories.ui.main.activity.ShowUserInfoActivity;
import com.solmerel.memories.ui.main.activity.UserWalletActivity;
import com.solmerel.memories.ui.main.activity.VipDetailActivity;
import com.solmerel.memories.ui.main.viewmodel.UserViewModel;
import com.solmerel.memories.utils.ChineseTextUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.widget.GlideImageEngine;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.demo.helper.IBaseLiveListener;
import com.tencent.qcloud.tim.demo.helper.TUIKitLiveListenerManager;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

/**
 * @Description 个人中心
 */
public class MineFragment extends BaseFragment<TabMyBinding, UserViewModel> implements View.OnClickListener {


    /**
     * Last bean delivered by viewModel.userInfo, which avatar upload and the click handlers read;
     * it stays null until the first load, and a null delivery clears it again.
     */
    private UserInfoBean userInfo;

    /**
     * Built on the first sign tap and reused afterwards, so one dialog holds the view model for
     * the fragment's lifetime.
     */
    private UserSignDialog signDialog;

    /**
     * Created in initView; both permission request methods use it, so they only work after
     * initView has run.
     */
    private RxPermissions rxPermissions;

    /**
     * 头像点击
     */
    private void initAvatarClick() {
        // Opens the user detail screen keyed by userId; taps before the first profile load do
        // nothing.
        binding.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("userId", userInfo.userId);
                startActivity(new Intent(context, ChartUserInfoDetailActivity.class).putExtras(bundle));
            }
        });
    }

    /**
     * Both bus events lead to the same reload from the stored "userid"; observing with this
     * fragment ties each subscription to its lifecycle.
     */
    private void observeLiveEvents() {
        LiveEventBus.get("NOTIFO_CHANGE_BIND_PHONE", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {
                        viewModel.loadUserInfo(PreferencesUtils.getString2(getActivity(), "userid"));
                    }
                });

        LiveEventBus.get("NOTIFO_MINE_USER_INFO", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        // Only a true payload triggers a reload; false is ignored.
                        if (aBoolean) {
                            viewModel.loadUserInfo(PreferencesUtils.getString2(getActivity(), "userid"));
                        }
                    }
                });
    }

    /**
     * Runs on the Rx permission result and repeats the CAMERA check through ContextCompat before
     * opening the scanner. A granted result whose check fails does nothing and shows no toast. It
     * declares Exception because the RxJava 2 consumer that calls it may throw.
     */
    private void handleCameraPermission(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                startActivity(ScanQrCodeActivity.class);
            }
        } else {
            Toast.makeText(context, "扫一扫需要此权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A single permission is requested, so the subscriber gets one boolean for it.
     */
    private void requestCameraPermission(View v) {
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    handleCameraPermission(aBoolean);
                });
    }

    /**
     * Renders the profile and stores it for the other handlers. A null bean clears the field and
     * leaves the views as they were.
     */
    private void bindUserInfo(UserInfoBean userInfoBean) {
        userInfo = userInfoBean;
        if (userInfo != null) {
            binding.followText.setText(userInfo.userName);
            binding.nameText.setText("星语号:" + userInfo.userNum);

            binding.fansText.setText("祝福:" + userInfo.wishCount);
            // Caches the blessing count in preferences under "userBlessingCount" alongside the
            // on-screen text.
            PreferencesUtils.putInt2(context, "userBlessingCount", userInfo.wishCount);

            // Permanent membership always shows the svip badge. Otherwise grade picks it: 1 gives
            // vip and 3 gives svip. Any other grade, such as 2, leaves the icon unchanged from its
            // previous state.
            if (userInfo.permanentMemberStatus) {
                binding.settingsIcon.setImageResource(R.drawable.icon_svip);
            } else {
                switch (userInfo.grade) {
                    case 1: {
                        binding.settingsIcon.setImageResource(R.drawable.icon_vip);
                        break;
                    }

                    case 3: {
                        binding.settingsIcon.setImageResource(R.drawable.icon_svip);
                        break;
                    }

                    default:
                        break;
                }
            }

            // The share-task flag toggles messageIcon, and the author flag below toggles
            // avatarImage; both use GONE so that hidden icons take no space.
            if (userInfo.shareTaskStatus) {
                binding.messageIcon.setVisibility(View.VISIBLE);
            } else {
                binding.messageIcon.setVisibility(View.GONE);
            }

            if (userInfo.authorStatus) {
                binding.avatarImage.setVisibility(View.VISIBLE);
            } else {
                binding.avatarImage.setVisibility(View.GONE);
            }

            //头像地址缺少协议时补全
            if (userInfo.userHead != null && userInfo.userHead.contains("http")) {
                Glide.with(getActivity()).load(userInfo.userHead).into(binding.coverImage);
            } else {
                Glide.with(getActivity()).load("https://" + userInfo.userHead).into(binding.coverImage);
            }
        }
    }

    /**
     * The posted value is ignored; any Integer on "userInfoRefresh" causes a full reload.
     */
    private void refreshUserInfo(Integer value) {
        viewModel.loadUserInfo(PreferencesUtils.getString2(getActivity(), "userid"));
    }

    /**
     * Shows the posted count directly, without a reload and without updating the cached
     * preference.
     */
    private void showBlessingCount(Integer value) {
        binding.fansText.setText("祝福:" + value);
    }

    /**
     * Opens the picker only when the Rx result is true and both READ and WRITE storage checks
     * pass. It picks one image, which is compressed and cropped to a 1:1 square, and the
     * single-direct-return mode returns it as soon as it is chosen.
     */
    private void handleGalleryPermission(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    PictureSelector.create(getActivity())
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .selectionMode(PictureConfig.SINGLE)
                            .isSingleDirectReturn(true)
                            .isCompress(true)
                            .isEnableCrop(true)
                            .circleDimmedLayer(false)
                            .showCropGrid(false)
                            .scaleEnabled(true)
                            .withAspectRatio(1, 1)
                            .showCropFrame(true)
                            .imageEngine(GlideImageEngine.getInstance())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // Single mode with a maximum of one means the list holds one
                                    // item; because cropping is enabled, the cropped file path is
                                    // uploaded rather than the original.
                                    LocalMedia localMedia = result.get(0);
                                    viewModel.uploadFile(localMedia.getCutPath());
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }
        } else {
            Toast.makeText(getContext(), "相册需要此权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs both an upload response and a loaded profile, or nothing happens. It builds the avatar
     * URL with the same "http" rule as bindUserInfo and writes it into userInfo so later screens
     * see the new avatar.
     */
    private void onAvatarUploaded(UploadFileRespBean uploadFileRespBean) {
        if (uploadFileRespBean != null && userInfo != null) {
            if (uploadFileRespBean.url != null && uploadFileRespBean.url.contains("http")) {
                userInfo.userHead = uploadFileRespBean.url;
            } else {
                userInfo.userHead = "https://" + uploadFileRespBean.url;
            }
            Glide.with(MineFragment.this)
                    .load(userInfo.userHead)
                    .placeholder(R.drawable.default_avatar)
                    .into(binding.coverImage);

            // Sends the raw returned URL without the added prefix. The stored "userid" is parsed
            // with Integer.parseInt, which throws NumberFormatException if the value is not
            // numeric.
            viewModel.updateUserField(uploadFileRespBean.url, Integer.parseInt(PreferencesUtils.getString2(
                    getContext(), "userid")));

            //更新头像
            V2TIMUserFullInfo userInfo1 = new V2TIMUserFullInfo();
            // The nickname pushed to the IM profile prefers userNameNote and falls back to
            // userName when the note is empty.
            userInfo1.setNickname(TextUtils.isEmpty(userInfo.userNameNote) ? userInfo.userName :
                    userInfo.userNameNote);
            userInfo1.setFaceUrl(userInfo.userHead);
            V2TIMManager.getInstance().setSelfInfo(userInfo1, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    // Only after the IM SDK accepts the change are the kit's cached face URL and
                    // nickname updated, and a registered call listener is asked to refresh.
                    TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(
                            ChineseTextUtils.normalizeUrl(userInfo.userHead));
                    TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(TextUtils.isEmpty(userInfo.userNameNote)
                            ? userInfo.userName : userInfo.userNameNote);
                    IBaseLiveListener callListener = TUIKitLiveListenerManager.getInstance().getBaseCallListener();
                    if (callListener != null) {
                        callListener.refreshUserInfo();
                    }
                }

                // Failures are ignored, so the local avatar and the server field can differ from
                // the IM profile.
                @Override
                public void onError(int code, String desc) {
                }
            });
        }
    }

    /**
     * RxPermissions emits one combined boolean for both permissions, which is true only when each
     * is granted.
     */
    private void requestStoragePermission() {
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    handleGalleryPermission(aBoolean);
                });
    }

    /**
     * Builds a type 1 ChatInfo for the given id and title and opens the chat detail screen.
     * FLAG_ACTIVITY_NEW_TASK is added to the intent.
     */
    private void startServiceChat(String id, String title) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(1);
        chatInfo.setId(id);
        chatInfo.setChatName(title);
        Intent intent = new Intent(getContext(), ChartDetailActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // A tap on the background image starts the camera permission flow, which leads to the QR
        // scanner.
        binding.backgroundImage.setOnClickListener((view) -> {
            requestCameraPermission(view);
        });
    }

    @Override
    public void handleStoragePermission() {
        // The base handling runs first, then the gallery permission flow starts.
        super.handleStoragePermission();
        requestStoragePermission();
    }

    @Override
    public void onClick(View v) {
        // Receives the taps routed through binding.setClick(this) in initView; ids not listed here
        // are ignored.
        switch (v.getId()) {
            case R.id.tv_sign: {
                // Each tap refreshes the same dialog instance.
                if (signDialog == null) {
                    signDialog = new UserSignDialog(getContext(), viewModel);
                }
                signDialog.refresh();
                break;
            }

            case R.id.ll_service: { //客服
                // The service chat opens only when the "TX_LOGIN_SUC" preference is true;
                // otherwise a toast explains the login error.
                if (PreferencesUtils.getBoolean2(getContext(), "TX_LOGIN_SUC", false)) {
                    startServiceChat("669469", "星语官方");
                } else {
                    ToastUtil.toastShortMessage(getString(R.string.tx_login_error_tip));
                }
                break;
            }

            case R.id.ll_user_setting: {
                Bundle bundle = new Bundle();
                // infoNumber is added only when a profile is loaded, so SettingActivity may get an
                // empty bundle.
                if (userInfo != null)
                    bundle.putString("infoNumber", userInfo.number);
                startActivity(SettingActivity.class, bundle);
                break;
            }

            case R.id.ll_user_share: {
                Bundle bundle = new Bundle();
                // The share and data screens below get userInfo as it stands, which is null before
                // the first load.
                bundle.putSerializable("userInfo", userInfo);
                startActivity(ShareActivity.class, bundle);
                break;
            }

            case R.id.ll_user_money: {
                startActivity(UserWalletActivity.class);
                break;
            }

            case R.id.ll_user_data: {
                Bundle bundle = new Bundle();
                bundle.putSerializable("infoBean", userInfo);
                startActivity(ShowUserInfoActivity.class, bundle);
                break;
            }

            case R.id.ll_user_tx: {
                startActivity(CalendarActivity.class);
                break;
            }

            case R.id.ll_user_report: {
                startActivity(ReportRecordActivity.class);
                break;
            }

            case R.id.ll_user_vip: {
                startActivity(VipDetailActivity.class);
                break;
            }
        }
    }

    /**
     * 要求每次创建都返回同一个View
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A View can have only one parent. The cached rootView is detached from its old container
        // before it is returned again, because the container would reject a View that still has a
        // parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * Fragment界面显示时刷新数据
     **/
    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the stored "userid" every time the tab becomes visible, so edits made in
        // other screens show up on return.
        viewModel.loadUserInfo(PreferencesUtils.getString2(getActivity(), "userid"));
    }

    @Override
    public void initView() {
        super.initView();
        // Wiring happens here, before any tap can occur. Each observer is bound to this fragment's
        // lifecycle, and rxPermissions must exist before either permission flow runs.
        binding.setClick(this);
        rxPermissions = new RxPermissions(this);
        viewModel.userInfo.observe(this, userInfoBean -> {
            bindUserInfo(userInfoBean);
        });
        LiveDatabus.getInstance().with("userInfoRefresh", Integer.class)
                .observe(this, integer -> {
                    refreshUserInfo(integer);
                });

        LiveDatabus.getInstance().with("userBlessingCountChange", Integer.class)
                .observe(this, integer -> {
                    showBlessingCount(integer);
                });

        observeLiveEvents();
        initAvatarClick();
        observeAvatarUpload();
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_tab_my;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    private void observeAvatarUpload() {
        // Feeds each upload response into onAvatarUploaded, which ignores a null response.
        viewModel.uploadResult.observe(this, resp -> onAvatarUploaded(resp));
    }
}
