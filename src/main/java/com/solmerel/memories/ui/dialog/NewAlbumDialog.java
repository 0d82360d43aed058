/*
 * Collects an album title and an optional cover image, then hands them to
 * GalleryViewModel.addAlbum. A tap on the upload area checks read-storage permission and opens the
 * picker either directly or through an explanation dialog. The picked file is uploaded through the
 * view model behind a loading dialog. The upload result arrives through uploadResultAlt and is
 * stored in albumBean. The OK button later adds the typed title to the same bean and sends it.
 */
package com.solmerel.memories.ui.dialog;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.solmerel.memories.R;
import com.solmerel.memories.bean.GalleryFunctionAddBean;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.ui.main.viewmodel.GalleryViewModel;
import com.solmerel.memories.utils.LoadingDialogUtil;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.memories.widget.GlideImageEngine;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.mumu.dialog.MMAlertDialog;

import java.util.List;

public class NewAlbumDialog {
    private androidx.fragment.app.Fragment fragment;
    private CustomAlertDialog dialog;

    private EditText nameInput;
    private RelativeLayout uploadLayout;
    private ImageView uploadPic;
    private TextView uploadTip;
    private TextView okButton;

    /**
     * Holds state shared by the upload callback and the OK button: the image url and id from the
     * last upload, and the title at submit time. If nothing was uploaded, the bean is sent with no
     * image.
     */
    GalleryFunctionAddBean albumBean = new GalleryFunctionAddBean();
    private GalleryViewModel viewModel;

    public NewAlbumDialog(androidx.fragment.app.Fragment fragment, GalleryViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    private void onCancelClick(View view) {
        dialog.dismiss();
    }

    private void observeUpload() {
        // The observer is bound to the fragment's lifecycle, so results stop arriving once the
        // fragment is destroyed.
        viewModel.uploadResultAlt.observe(fragment, result -> onUploadResult(result));
    }

    /**
     * A null result only hides the loading dialog, and any image fields set earlier in albumBean
     * stay as they were.
     */
    private void onUploadResult(UploadFileRespBean uploadFileRespBean) {
        LoadingDialogUtil.dismissLoadingDialog(fragment.getContext());
        if (uploadFileRespBean != null) {
            albumBean.setImgUrl(uploadFileRespBean.url);
            albumBean.setImgUrlId(uploadFileRespBean.urlId);
            Glide.with(fragment).load("https://" + uploadFileRespBean.url).placeholder(R.drawable.bg_white).into(uploadPic);
        }
    }

    /**
     * Allows one item of any media type, compressed before it is returned.
     */
    private void openGallery2() {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(1)
                .isCompress(true)
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        LoadingDialogUtil.showLoadingDialog(fragment.getContext(), "上传中");
                        // Uploads the real path of the first picked item and passes the loading
                        // dialog created on the line above.
                        viewModel.uploadFile(result.get(0).getRealPath(),true, LoadingDialogUtil.dialog);
                        observeUpload();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void showPermissionDialog() {
        // Non-cancelable explanation dialog: the negative button only closes it, and the positive
        // button closes it and then opens the picker.
        MMAlertDialog.showDialog(fragment.getContext(),
                "权限使用说明",
                fragment.getContext().getResources().getString(R.string.premission_read_write_use_des),
                "取消","确定", false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        openGallery2();
                    }
                });

    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Views are looked up only after create(), when the content layout exists. OK is wired here
     * rather than through the builder because it must check the title first.
     */
    public void show() {
        dialog = new CustomAlertDialog.Builder(fragment.getContext())
                .setCancelable(false)
                .setContentView(R.layout.dialog_new_album)
                .setOnClickListener(R.id.mCancel, view -> onCancelClick(view))
                .create();

        uploadLayout = (RelativeLayout) dialog.getView(R.id.mUploadImg);
        uploadTip = (TextView) dialog.getView(R.id.mUploadImgTip);
        uploadPic = (ImageView) dialog.getView(R.id.mUploadImgPic);
        nameInput = (EditText) dialog.getView(R.id.mName);
        okButton = (TextView) dialog.getView(R.id.mOk);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty title shows a toast and sends nothing. A valid title calls addAlbum and
                // leaves the dialog open.
                if (!android.text.TextUtils.isEmpty(nameInput.getText().toString())) {
                    albumBean.setTitle(nameInput.getText().toString());
                    viewModel.addAlbum(albumBean);
                } else {
                    ToastUtils2.showToast("请输入相册名称");
                }
            }
        });
        uploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkStoragePermission();
            }
        });

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Checks only READ_EXTERNAL_STORAGE. If it is granted the picker opens directly, otherwise the
     * explanation dialog comes first.
     */
    public void checkStoragePermission() {
        int permission = ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            openGallery2();
        } else {
            showPermissionDialog();
        }
    }
}
