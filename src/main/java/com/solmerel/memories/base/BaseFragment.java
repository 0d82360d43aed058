/*
 * Fragment counterpart of the activity base. It keeps one MaterialDialog for loading messages,
 * calls refreshData on every onResume, and repeats the storage permission checks and explanation
 * dialog using the fragment's context. handleStoragePermission and refreshData are empty hooks for
 * subclasses.
 */
package com.solmerel.memories.base;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solmerel.memories.R;
import com.solmerel.memories.utils.DialogUtils;
import com.solmerel.mvvmlib.base.BaseFragmentMVVM;
import com.mumu.dialog.MMAlertDialog;

public abstract  class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragmentMVVM<V, VM> {

	public final String className = getClass().getSimpleName();
	private MaterialDialog materialDialog;

	/**
	 * The first call builds and shows the dialog from DialogUtils.loadingBuilder. Later calls
	 * derive a new one from the existing dialog through getBuilder, title and build, carrying the new message.
	 */
	public void showLoading(String msg) {
		// A dialog still on screen is closed before the rebuilt one is shown.
		if (materialDialog != null) {
			if (materialDialog.isShowing())
				materialDialog.dismiss();
			materialDialog = materialDialog.getBuilder().title(msg).build();
			materialDialog.show();
		}else{
			materialDialog = DialogUtils.loadingBuilder(getActivity(), msg, true).show();
		}
	}

	/**
	 * Hides the dialog but keeps it, so a later showLoading builds from it.
	 */
	public void dismissLoading() {
		if (materialDialog != null) {
			if (materialDialog.isShowing())
				materialDialog.dismiss();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs after super.onResume on every return to the fragment, not only the first.
		refreshData();
	}

	public void refreshData(){

	}

	public void checkAndRequestPermission(){
		// 检查并请求权限
		if (checkStoragePermissions()) {
			// 权限已经获得
			handleStoragePermission();
		} else {
			// 直接显示说明对话框
			showPermissionDialog();
		}
	}

	public boolean checkStoragePermissions() {
		// Needs the fragment attached so that getContext is non-null.
		return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	public void checkStoragePermission(){
		// Checks read access only, unlike checkStoragePermissions.
		if ( ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			handleStoragePermission();
		} else {
			showPermissionDialog();
		}
	}

	public void handleStoragePermission() {
	}

	/**
	 * Cancel only dismisses the dialog; confirm dismisses it and then calls
	 * handleStoragePermission whether or not access was granted.
	 */
	private void showPermissionDialog(){
		String title = "权限使用说明";
		String message = getResources().getString(R.string.premission_read_write_use_des);
		String negativeText = "取消";
		String positiveText = "确定";
		MMAlertDialog.showDialog(getContext(),title,message,negativeText,positiveText,false,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// 用户点击了确定按钮
				handleStoragePermission();
			}
		});
	}
}
