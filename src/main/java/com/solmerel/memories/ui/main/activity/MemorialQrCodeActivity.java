/*
 * Shows a QR code for either a memorial (type 2) or a user (type 1), built from Intent extras, and
 * lets the user save or share a screenshot of the card around it. initData reads the extras and
 * starts a Glide bitmap preload of the first avatar. That load's success or failure listener calls
 * createQrCode, which encodes a small JSON string on a background thread and places the result in
 * shareButton. Separate Glide loads fill the visible avatar views, with a layout chosen by type
 * and memorialType. userName arrives later from the observed user info and is read only when
 * sharing.
 */
package com.solmerel.memories.ui.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.binding.ActivityMemorialQrCodeBinding;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.constans.ShareTypeEnum;
import com.solmerel.memories.ui.dialog.ShareDialog;
import com.solmerel.memories.ui.main.viewmodel.UserViewModel;
import com.solmerel.memories.utils.AppConstants;
import com.solmerel.memories.utils.BitmapFileUtils;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.utils.DensityUtils2;
import com.solmerel.mvvmlib.utils.ToastUtils2;

import java.io.File;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/**
 * @ClassName MemorialQrCodeActivity.java
 * @Description 纪念堂二维码
 */
public class MemorialQrCodeActivity extends BaseActivity<ActivityMemorialQrCodeBinding, UserViewModel> {
    /**
     * Selects the QR payload and avatar layout: 2 for a memorial, 1 for a user. Any other value,
     * including the default 0 when the extra is absent, builds no QR code and loads no visible
     * avatars.
     */
    private int type;
    private int memorialId;
    /**
     * Only used when type is 2: a value of 1 shows the single large avatarThree, and any other
     * value shows cardLayout with two avatars.
     */
    private int memorialType;
    /**
     * Set only by updateUserName, so it stays null until the user info LiveData delivers a
     * non-null bean; sharing before then passes a null subtitle.
     */
    private String userName;
    private String userId;

    //生成二维码图片
    private void createQrCode(String text, Bitmap bitmap) {
        // Encodes text into a 150 dp square QR bitmap in doInBackground and sets it on shareButton
        // in onPostExecute. A null logo uses the plain black encoder overload; otherwise the
        // overload taking black, white and the logo draws that bitmap into the code. A null result
        // from either encoder shows a failure toast instead.
        if (bitmap == null) {
            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    return QRCodeEncoder.syncEncodeQRCode(
                            text,
                            cn.bingoogolapple.qrcode.core.BGAQRCodeUtil.dp2px(MemorialQrCodeActivity.this, 150),
                            Color.BLACK);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    if (bitmap != null) {
                        binding.shareButton.setImageBitmap(bitmap);
                    } else {
                        Toast.makeText(MemorialQrCodeActivity.this, "生成二维码失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }.execute();
        } else {
            new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    return QRCodeEncoder.syncEncodeQRCode(
                            text,
                            cn.bingoogolapple.qrcode.core.BGAQRCodeUtil.dp2px(MemorialQrCodeActivity.this, 150),
                            Color.BLACK,
                            Color.WHITE,
                            bitmap);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    if (bitmap != null) {
                        binding.shareButton.setImageBitmap(bitmap);
                    } else {
                        Toast.makeText(MemorialQrCodeActivity.this, "生成二维码失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }.execute();
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_memorial_qr_code;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initData() {
        super.initData();

        type = getIntent().getIntExtra("type", 0);
        // nameText first shows the userName extra; for type 1 it is replaced by the ID text set
        // further down.
        binding.nameText.setText(getIntent().getStringExtra("userName"));
        memorialId = getIntent().getIntExtra("memorialId", 0);
        memorialType = getIntent().getIntExtra("memorialType", 0);
        userId = getIntent().getStringExtra("userId");
        // Loads info for the user id stored in preferences, not the userId extra; the observer
        // only records the name for the share dialog.
        viewModel.loadUserInfo(PreferencesUtils.getString2(this, "userid"));
        viewModel.userInfo.observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(@Nullable UserInfoBean userInfoBean) {
                updateUserName(userInfoBean);
            }
        });

        // This preload exists to obtain the avatar as a bitmap for the QR logo, so QR generation
        // waits on it. Both callbacks return false, leaving Glide's normal handling in place. The
        // same URL is loaded again below into the visible avatar views.
        Glide.with(this)
                .asBitmap().listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                // A failed avatar load still produces a code, just without a logo. Example: type 2
                // with memorialId 37 encodes {"type":1,"JNG_ID":37}.
                if (type == 2) {
                    createQrCode("{\"type\":1,\"JNG_ID\":" + memorialId + "}", null);
                } else if (type == 1) {
                    // userId is concatenated without quotes, so an extra of "123" gives
                    // {"type":0,"userId":123}.
                    createQrCode("{\"type\":0,\"userId\":" + userId + "}", null);
                }

                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
                                           boolean isFirstResource) {

                String size = "====" + resource.getWidth() + "  " + resource.getHeight();
                // The logo passed to the encoder is always 150 by 150 pixels, whatever size the
                // source avatar had.
                resource = Bitmap.createScaledBitmap(resource, 150, 150, true);
                if (type == 2) {
                    createQrCode("{\"type\":1,\"JNG_ID\":" + memorialId + "}", resource);
                } else if (type == 1) {
                    createQrCode("{\"type\":0,\"userId\":" + userId + "}", resource);
                }
                return false;
            }
        }).load("https://" + getIntent().getStringExtra("avatar1")).preload(100, 100);


        // Layout selection runs right after the preload is started, without waiting for it, so the
        // avatar views fill independently of the QR code.
        if (type == 2) {
            if (memorialType == 1) {
                binding.cardLayout.setVisibility(View.GONE);
                binding.avatarThree.setVisibility(View.VISIBLE);

                // A sex extra of 1 picks the woman placeholder; any other value, including a
                // missing extra, picks the man placeholder.
                if (getIntent().getIntExtra("sex", 0) == 1) {
                    Glide.with(this)
                            .asBitmap()
                            .load("https://" + getIntent().getStringExtra("avatar1"))
                            .placeholder(R.mipmap.img_avatar_default_woman)
                            .into(binding.avatarThree);
                } else {
                    Glide.with(this)
                            .asBitmap()
                            .load("https://" + getIntent().getStringExtra("avatar1"))
                            .placeholder(R.mipmap.img_avatar_default_man)
                            .into(binding.avatarThree);
                }

            } else {
                binding.avatarThree.setVisibility(View.GONE);
                binding.cardLayout.setVisibility(View.VISIBLE);


                if (getIntent().getIntExtra("sex", 0) == 1) {
                    Glide.with(this)
                            .asBitmap()
                            .load("https://" + getIntent().getStringExtra("avatar1"))
                            .placeholder(R.mipmap.img_avatar_default_woman)
                            .into(binding.avatarOne);
                } else {
                    Glide.with(this)
                            .asBitmap()
                            .load("https://" + getIntent().getStringExtra("avatar1"))
                            .placeholder(R.mipmap.img_avatar_default_man)
                            .into(binding.avatarOne);

                }

                // The second card avatar uses its own sex2 and avatar2 extras, following the same
                // placeholder rule.
                if (getIntent().getIntExtra("sex2", 0) == 1) {
                    Glide.with(this)
                            .asBitmap()
                            .load("https://" + getIntent().getStringExtra("avatar2"))
                            .placeholder(R.mipmap.img_avatar_default_woman)
                            .into(binding.avatarTwo);
                } else {
                    Glide.with(this)
                            .asBitmap()
                            .load("https://" + getIntent().getStringExtra("avatar2"))
                            .placeholder(R.mipmap.img_avatar_default_man)
                            .into(binding.avatarTwo);
                }

            }

        } else if (type == 1) {
            // Shows the chuangyiId extra with a prefix, replacing the name text set earlier.
            binding.nameText.setText("创忆号：" + getIntent().getStringExtra("chuangyiId"));
            // For a user, avatarThree is resized to an 80 dp square before being shown; the
            // memorial branch keeps its layout size.
            ViewGroup.LayoutParams layoutParams = binding.avatarThree.getLayoutParams();
            layoutParams.width = (int) DensityUtils2.dp2px(this,80);
            layoutParams.height = (int) DensityUtils2.dp2px(this,80);
            binding.avatarThree.setLayoutParams(layoutParams);
            binding.cardLayout.setVisibility(View.GONE);
            binding.avatarThree.setVisibility(View.VISIBLE);
            if (getIntent().getIntExtra("sex", 0) == 1) {
                Glide.with(this)
                        .asBitmap()
                        .load("https://" + getIntent().getStringExtra("avatar1"))
                        .placeholder(R.mipmap.img_avatar_default_woman)
                        .into(binding.avatarThree);
            } else {
                Glide.with(this)
                        .asBitmap()
                        .load("https://" + getIntent().getStringExtra("avatar1"))
                        .placeholder(R.mipmap.img_avatar_default_man)
                        .into(binding.avatarThree);
            }
        }


        // Click handlers are wired last; saving and sharing both capture whatever topLayout shows
        // at click time, even if the QR code has not been generated yet.
        binding.backButton.setOnClickListener(v -> onBackClick(v));
        binding.qrLayout.setOnClickListener(v -> saveQrCode(v));
        binding.bottomLayout.setOnClickListener(v -> shareQrCode(v));
    }

    /**
     * 获取昵称
     *
     * @param userInfoBean
     */
    private void updateUserName(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            userName = userInfoBean.userName;
        }

    }

    /**
     * 返回
     */
    private void onBackClick(View view) {
        finish();
    }

    /***
     * 保存二维码
     */
    private void saveQrCode(View view) {
        // Writes a screenshot of topLayout into the DCIM directory, named by the current time in
        // milliseconds. An empty or null path from the helper is treated as failure.
        String file = BitmapFileUtils.saveViewScreenshot(binding.topLayout, AppConstants.DCIM_DIR_PATH, System.currentTimeMillis() + ".jpg");
        if (TextUtils.isEmpty(file)) {
            ToastUtils2.show("保存失败,请稍后重试");
        } else {
            //刷新相册
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(file)));
            sendBroadcast(intent);
            ToastUtils2.show("保存成功");
        }
    }

    /***
     * 分享二维码
     */
    private void shareQrCode(View view) {
        // Each share tap writes a fresh screenshot into the same directory used by save, so
        // repeated shares leave several files.
        String file = BitmapFileUtils.saveViewScreenshot(binding.topLayout, AppConstants.DCIM_DIR_PATH, System.currentTimeMillis() + ".jpg");
        if (TextUtils.isEmpty(file)) {
            ToastUtils2.show("图片生成失败请重试");
        } else {
            // The dialog gets the QR share type, the observed user name as subtitle, and the
            // screenshot path before being shown.
            ShareDialog dialog = new ShareDialog(ShareTypeEnum.QR_CODE.getType(), this);
            dialog.setSubtitle(userName);
            dialog.setImagePath(file);
            dialog.showShareDialog();
        }
    }

}
