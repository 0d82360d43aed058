/*
 * Supplies shared behaviour for the app's data-bound screens. onCreate registers the activity with
 * ActivityUtils and ActivityManager, styles the status and navigation bars, then wires an optional
 * toolbar whose title, colours, icons and click targets come from overridable getters, with every
 * right-side click funnelled into onRightClick. A single MusicPlayer lives in static fields, so
 * all subclass instances share it: onPause pauses it, and onResume restarts it only when
 * playWhenResumed and wasPlaying are both set. It also shows loading dialogs and toasts, explains
 * storage access before calling handleStoragePermission, and pins the font scale to the default.
 */
package com.solmerel.memories.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.solmerel.memories.R;
import com.solmerel.memories.utils.ActivityUtils;
import com.solmerel.memories.utils.MusicPlayer;
import com.solmerel.memories.widget.dialog.CustomAlertDialog;
import com.solmerel.mvvmlib.base.BaseActivityMVVM;
import com.solmerel.mvvmlib.base.BaseViewModelMVVM;
import com.solmerel.mvvmlib.utils.ToastUtils2;
import com.gyf.immersionbar.ImmersionBar;
import com.mumu.dialog.MMLoading;
import com.mumu.dialog.MMToast;
import com.mumu.dialog.MMAlertDialog;
import com.tencent.qcloud.tim.demo.utils.ActivityManager;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModelMVVM> extends BaseActivityMVVM<V, VM> {
	public final String className = getClass().getSimpleName();

	protected ImmersionBar immersionBar;
	protected Toolbar toolbar;
	protected TextView toolbarTitleView;
	protected ImageView toolbarRightIcon;
	protected TextView toolbarRightText;
	protected MMToast toast;
	protected View toolbarDivider;
	protected LinearLayout toolbarLayout;
	protected MMLoading loadingDialog;
	/**
	 * Static, so one player is shared by every activity derived from this class and outlives any
	 * single one; playMusic, playMusicWithRepeat or initialize create it lazily.
	 */
	protected static MusicPlayer musicPlayer  = null;
	/**
	 * Must be true together with playWhenResumed for onResume to restart playback; onPause resets
	 * it to false.
	 */
	protected static boolean wasPlaying = false;
	/**
	 * Static like the player, so a value set through setPlayWhenResumed in one activity applies to
	 * later onResume calls of every subclass.
	 */
	protected static boolean playWhenResumed = false;
	/**
	 * Records the mode last passed to playMusicWithRepeat; the player itself receives it through
	 * setLooping2.
	 */
	private boolean looping = false;
	public CustomAlertDialog alertDialog;

	/**
	 * Wall-clock milliseconds taken when the instance is constructed, before onCreate runs.
	 */
	public long startTime = System.currentTimeMillis();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initToolbar runs after the superclass call and looks views up with findViewById, so it
		// finds a toolbar only if the layout is in place by then; otherwise it returns early.
		super.onCreate(savedInstanceState);
		ActivityUtils.init(this);
		ActivityManager.addActivity(this);
		initImmersionBar();
		initToolbar();
	}

	/**
	 * The text is set unconditionally, and visibility is adjusted only when toolbarRightText was
	 * found: an empty or null title hides the title view, anything else shows it.
	 */
	protected void setToolbarTitle(String title){
		toolbarTitleView.setText(title);
		if(null!=toolbarRightText){
			if(!TextUtils.isEmpty(title)){
				toolbarTitleView.setVisibility(View.VISIBLE);
				toolbarTitleView.setText(title);
			}else {
				toolbarTitleView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the addActivity call in onCreate and runs before super.onDestroy.
		ActivityManager.removeActivity(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Hook run when storage access is judged granted or when the user confirms the explanation
	 * dialog; it is empty here for subclasses to override.
	 */
	public void handleStoragePermission() {

	}

	protected void initImmersionBar() {
		immersionBar = ImmersionBar.with(this);
		immersionBar.statusBarDarkFont(true, 0.2f)  // 设置状态栏字体为深色（透明度0.2）
				.init();

		// 设置导航栏颜色为白色
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// setNavigationBarColor exists only from API 21, hence the version guard.
			getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
		}
	}

	/**
	 * Without a view of id tb, every toolbar field stays null; setRightText and setRightIcon check
	 * for that, but setToolbarTitle and setRightTextWithClick use their views directly and need
	 * the toolbar present.
	 */
	protected void initToolbar() {
		toolbar = findViewById(R.id.tb);
		if (toolbar == null) {
			return;
		}
		toolbarTitleView = findViewById(R.id.toolbarTitle);
		toolbarRightIcon = findViewById(R.id.toolbarRightIcon);
		toolbarRightText = findViewById(R.id.toolbarRightTv);
		toolbarDivider = findViewById(R.id.toolbar_divide);
		toolbarLayout = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// 配置 ActionBar
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		// Empties the built-in title so only toolbarTitleView shows the text from getTitleText.
		getSupportActionBar().setTitle("");

		toolbarTitleView.setText(getTitleText());
		toolbarTitleView.setTextColor(getToolbarTitleColor());

		// 设置Toolbar背景颜色
		if (getToolbarBackgroundColor() != 0) {
			// getToolbarBackgroundColor yields a colour resource id, which is resolved through
			// getResources().getColor before being applied.
			toolbarLayout.setBackgroundColor(getResources().getColor(getToolbarBackgroundColor()));
		}

		// 设置左侧返回按钮图标
		if(getNavigationIcon() == 0){
			// A zero icon id removes both the icon and its listener.
			toolbar.setNavigationIcon(null);
			toolbar.setNavigationOnClickListener(null);
		}else{
			toolbar.setNavigationIcon(getNavigationIcon());
			// The default click finishes the activity.
			toolbar.setNavigationOnClickListener(this::onNavigationClick);
		}

		// 处理返回按钮点击事件
		if(shouldHandleNavigationBack()) {
			// Replaces the finish listener installed just above, so with
			// shouldHandleNavigationBack true only onNavigationBack runs on a navigation click.
			toolbar.setNavigationOnClickListener(this::onNavigationBackClick);
		}

		// 设置右侧图标
		if(getRightIconRes() != 0){
			toolbarRightIcon.setVisibility(View.VISIBLE);
			 toolbarRightIcon.setImageResource(getRightIconRes());
			toolbarRightIcon.setOnClickListener(this::onToolbarIconClick);
		} else {
			toolbarRightIcon.setVisibility(View.GONE);
		}

		// 设置右侧文字
		if(!getRightText().equals("")){
			// Reached only when getRightText is non-empty; because it is compared with equals,
			// overrides must return a non-null string.
			toolbarRightText.setVisibility(View.VISIBLE);
			toolbarRightText.setText(getRightText());
			toolbarRightText.setTextColor(getRightTextColor());
			toolbarRightText.setOnClickListener(this::onToolbarTextClick);
		} else {
			toolbarRightText.setVisibility(View.GONE);
		}
	}

	/**
	 * Chosen by simple class name: a subclass named AttestaCenterActivity gets white title text,
	 * and every other subclass gets #333333.
	 */
	protected int getToolbarTitleColor(){
		String className = this.getClass().getSimpleName();
		if(className.equals("AttestaCenterActivity")){
			return Color.parseColor("#ffffff");
		}else{
			return Color.parseColor("#333333");
		}
	}

	/**
	 * An override returning 0 makes initToolbar drop the navigation icon and its click listener.
	 */
	protected int getNavigationIcon() {
		String className = this.getClass().getSimpleName();
		if (className.equals("AttestaCenterActivity")) {
			return R.mipmap.img_title_back;
		} else {
			return R.mipmap.img_title_back;
		}
	}

	/**
	 * Return a colour resource id to tint toolbarLayout; 0 keeps the layout's own background.
	 */
	protected int getToolbarBackgroundColor() {
		return 0;
	}

	protected int getRightTextColor(){
		return Color.parseColor("#FFFFFF");
	}

	protected String getTitleText() {
		return "";
	}

	/**
	 * An empty result hides the right text view; null is not allowed, see initToolbar.
	 */
	protected String getRightText() {
		return "";
	}

	/**
	 * A nonzero drawable id shows the right icon, and 0 hides it.
	 */
	protected int getRightIconRes(){
		return 0;
	}

	/**
	 * Common target of every right-side click listener in this class; empty by default.
	 */
	protected void onRightClick(){

	}

	/**
	 * Lets the right text change after creation, whereas initToolbar reads getRightText only once;
	 * null or empty hides the view.
	 */
	protected void setRightText(String text) {
		if (toolbarRightText != null) {
			if (!TextUtils.isEmpty(text)) {
				toolbarRightText.setVisibility(View.VISIBLE);
				toolbarRightText.setText(text);
				toolbarRightText.setTextColor(getRightTextColor());
				toolbarRightText.setOnClickListener(this::onRightTextClick);
			} else {
				toolbarRightText.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Always makes the view visible whatever id is passed; the null check covers layouts without a
	 * toolbar.
	 */
	protected void setRightIcon(int iconRes) {
		if (toolbarRightIcon != null) {
			toolbarRightIcon.setVisibility(View.VISIBLE);
			toolbarRightIcon.setImageResource(iconRes);
			toolbarRightIcon.setOnClickListener(this::onRightIconClick);
		}
	}

	private void onNavigationClick(View v){
        try {
            // An IllegalStateException from finish is printed and swallowed, so the click does not
            // crash the app.
            finish();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }

    }

	private void onRightTextClick(View v) {
		onRightClick();
	}

	private void onRightIconClick(View v) {
		onRightClick();
	}

	/**
	 * Any existing dialog is dismissed and replaced rather than reused; the new one cannot be
	 * cancelled by back or an outside touch.
	 */
	protected void showLoading() {
		if (loadingDialog == null) {
			loadingDialog = new MMLoading.Builder(this).setMessage("加载中...").setCancelable(false).setCancelOutside(false).create();
		}else{
			loadingDialog.dismiss();
			loadingDialog = new MMLoading.Builder(this).setMessage("加载中...").setCancelable(false).setCancelOutside(false).create();
		}
		loadingDialog.show();
	}

	public void playMusic(Object audioSource) {
		if (audioSource == null) {
			ToastUtils2.showToast("播放地址不能为空");
			return;
		}
		try {
			if (musicPlayer == null) {
				musicPlayer = new MusicPlayer(this, audioSource);
			}
			// Runs for a freshly built player as well as a reused one, so first and later calls
			// take the same path; a null source only shows a toast.
			musicPlayer.switchSource(audioSource);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public void pauseMusic(){
		if(musicPlayer!=null){
			musicPlayer.pause();
		}
	}

	public void resumeMusic(){
		if(musicPlayer!=null){
			musicPlayer.play();
		}
	}

	/**
	 * Uses the two-permission check; when either permission is missing, the explanation dialog is
	 * shown, and its confirm button calls handleStoragePermission.
	 */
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
	/**
	 * Looser variant that checks only read access.
	 */
	public void checkStoragePermission(){
		if ( ContextCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			handleStoragePermission();
		} else {
			showPermissionDialog();
		}
	}


	/**
	 * Cancel only dismisses the dialog; confirm dismisses it and then calls
	 * handleStoragePermission, which must cope whether or not access was granted.
	 */
	private void showPermissionDialog(){
		String title = "权限使用说明";
		String message = getResources().getString(R.string.premission_read_write_use_des);
		String negativeText = "取消";
		String positiveText = "确定";
		MMAlertDialog.showDialog(this,title,message,negativeText,positiveText,false,new DialogInterface.OnClickListener() {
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

	/**
	 * Pauses, resets and stops the shared player but keeps the static reference, so the next play
	 * call reuses this instance.
	 */
	public void releaseMusic(){
		if(musicPlayer!=null){
			musicPlayer.pause();
			musicPlayer.reset();
			musicPlayer.stop();
		}
	}

	public void setMusicLooping(boolean looping) {
		// Requires the player to exist already, for example after initialize or a play call.
		musicPlayer.setLooping2(looping);
	}

	public void setPlayWhenResumed(boolean playWhenResumed){
		BaseActivity.playWhenResumed = playWhenResumed;
	}

	public void playMusicOnce(Object audioSource){
		// Same as playMusicWithRepeat with looping off.
		playMusicWithRepeat(audioSource, false);
	}

	/**
	 * Creates the shared player with no source, so setMusicLooping can be called before anything
	 * has played; does nothing if a player exists.
	 */
	public void initialize() {
		synchronized (this){
			if(musicPlayer==null){
				musicPlayer = new MusicPlayer(this, null);
			}
		}
	}

	public void playMusicWithRepeat(Object audioSource, boolean looping) {
		if (audioSource == null) {
			ToastUtils2.showToast("播放地址不能为空");
			return;
		}
		try {
			if (musicPlayer == null) {
				musicPlayer = new MusicPlayer(this, audioSource);
			}

			this.looping = looping;
			// Looping is applied before switchSource, so the new source plays in the requested
			// mode.
			musicPlayer.setLooping2(looping);
			musicPlayer.switchSource(audioSource);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same replace-and-show behaviour as showLoading, with a message supplied by the caller.
	 */
	protected void showLoadingWithMessage(String message) {
		if (loadingDialog == null) {
			loadingDialog = new MMLoading.Builder(this).setMessage(message).setCancelable(false).setCancelOutside(false).create();
		}else{
			loadingDialog.dismiss();
			loadingDialog = new MMLoading.Builder(this).setMessage(message).setCancelable(false).setCancelOutside(false).create();
		}
		loadingDialog.show();
	}

	/**
	 * The layout memory_dialog_loading must contain mDesc and mImageView; Glide loads the loading
	 * image into the latter, and the dialog stays cancelable.
	 */
	public void showDialog(Context mContext, String msg) {
		alertDialog = new CustomAlertDialog.Builder(mContext)
				.useScaleAnimation()
				.setCancelable(true)
				.setContentView(R.layout.memory_dialog_loading)  // 使用自定义XML布局
				.create();
		TextView desc = alertDialog.findViewById(R.id.mDesc);
		desc.setText(msg);

		// 获取布局中的ImageView控件
		ImageView mImageView = alertDialog.findViewById(R.id.mImageView);
		Glide.with(mContext).load(R.mipmap.icon_loading).into(mImageView);

		alertDialog.show();
	}

	/**
	 * Same as showDialog, except that the caller decides whether the dialog can be cancelled.
	 */
	public void showDialogCancelable(Context mContext, String msg,boolean cancelable) {
		alertDialog = new CustomAlertDialog.Builder(mContext)
				.useScaleAnimation()
				.setCancelable(cancelable)
				.setContentView(R.layout.memory_dialog_loading)  // 使用自定义XML布局
				.create();
		TextView desc = alertDialog.findViewById(R.id.mDesc);
		desc.setText(msg);

		// 获取布局中的ImageView控件
		ImageView mImageView = alertDialog.findViewById(R.id.mImageView);
		Glide.with(mContext).load(R.mipmap.icon_loading).into(mImageView);

		alertDialog.show();
	}

	/**
	 * Dismisses only the dialog last stored in alertDialog by showDialog or showDialogCancelable.
	 */
	public void dismissDialog(Context mContext) {
		if (alertDialog != null) {
			alertDialog.dismiss();
		}
	}

	/**
	 * Hides the dialog but keeps the reference; the next showLoading call replaces it.
	 */
	protected void dismissLoading() {
		if (loadingDialog != null) {
			if (loadingDialog.isShowing())
				loadingDialog.dismiss();
		}
	}

	/**
	 * Any toast still showing is cancelled first; this differs from showToastLong only by passing
	 * false to setSuccess.
	 */
	protected void showToast(String message) {
		if (toast == null) {
			toast = new MMToast.Builder(this).setMessage(message).setSuccess(false).create();
		}else{
			toast.cancel();
			toast = new MMToast.Builder(this).setMessage(message).setSuccess(false).create();
		}
		toast.show();
	}

	protected void showToastLong(String message) {
		if (toast == null) {
			toast = new MMToast.Builder(this).setMessage(message).setSuccess(true).create();
		}else{
			toast.cancel();
			toast = new MMToast.Builder(this).setMessage(message).setSuccess(true).create();
		}
		toast.show();
	}

	@Override
	public android.content.res.Resources getResources() {
		android.content.res.Resources res = super.getResources();
		Configuration config = res.getConfiguration();
		// Any deviation from 1 resets the whole configuration to defaults, not only fontScale; for
		// example, a system fontScale of 1.3 becomes 1.0, so system text size settings do not
		// scale this app.
		if (config.fontScale != 1)//非默认值
		{
			android.content.res.Configuration newConfig = new android.content.res.Configuration();
			newConfig.setToDefaults();//设置默认
			res.updateConfiguration(newConfig, res.getDisplayMetrics());
		}
		return res;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (newConfig.fontScale != 1) {//非默认值
			// Calling getResources re-applies the reset before the superclass handles the change.
			getResources();
		}
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Both read and write external storage must be granted, whereas checkStoragePermission tests
	 * read only.
	 */
	public boolean checkStoragePermissions() {
		return  ContextCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * This listener and the two below all route to onRightClick.
	 */
	private void onTextClick(View v) {
		onRightClick();
	}

	private void onToolbarTextClick(View v) {
		onRightClick();
	}

	private void onToolbarIconClick(View v) {
		onRightClick();
	}

	/**
	 * Like setRightText but without a null check, so it needs a toolbar in the layout.
	 */
	protected void setRightTextWithClick(String text) {
		if (!TextUtils.isEmpty(text)) {
			toolbarRightText.setVisibility(View.VISIBLE);
			toolbarRightText.setText(text);
			toolbarRightText.setTextColor(getRightTextColor());
			toolbarRightText.setOnClickListener(this::onTextClick);
		} else {
			toolbarRightText.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 当 resume 时判断音乐播放器是否存在
		if (musicPlayer != null && playWhenResumed && wasPlaying) {
			musicPlayer.play();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// activity 不可见或部分挡住时暂停播放音乐
		if (musicPlayer != null) {
			// Pauses whenever a player exists, including one started by another activity, and
			// clears wasPlaying.
			musicPlayer.pause();
			wasPlaying = false;
		}
	}

	/**
	 * Returning true makes initToolbar route navigation clicks to onNavigationBack instead of
	 * finishing the activity.
	 */
	protected boolean shouldHandleNavigationBack() {
		return false;  // 默认不处理返回键
	}

	protected void onNavigationBack() {
		// 默认什么都不做，由子类重写
	}

	private void onNavigationBackClick(View v) {
		try {
			// An IllegalStateException from the subclass handler is printed and swallowed.
			onNavigationBack();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("NewApi")
	private void adjustSoftInput() {
		// Pan mode shifts the window to keep the focused field visible instead of resizing the
		// layout.
		this.getWindow()
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}
}
