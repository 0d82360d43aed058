/*
 * Shows a full-screen memorial hall entry page with a background image, a spinning music toggle
 * and two buttons that open either the sacrifice page or the cemetery page. initView reads the
 * intent extras, starts looping music, wires the click handlers and loads the background image.
 * onResume syncs the music icon with the shared BaseActivity.playWhenResumed flag and requests the
 * memorial detail again. onMemorialDetailLoaded stores that detail and preloads its images.
 * openMemorialPage only proceeds once the detail is present and the outside-image preload has set
 * outsideImgLoaded, and it uses selectedType, set by the tapped button just before the call, to
 * pick the destination.
 */
package com.solmerel.memories.ui.main.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.solmerel.memories.R;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.MemorialDetailInfoRespBean;
import com.solmerel.memories.bean.MemorialThemeItemBean;
import com.solmerel.memories.binding.ActivityCemeteryHomeBinding;
import com.solmerel.memories.util.ImageLoaderKt;
import com.solmerel.memories.ui.main.viewmodel.MemorialHallViewModel;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CemeteryDieTangHomeActivity extends BaseActivity<ActivityCemeteryHomeBinding, MemorialHallViewModel> {

	public static final String DEFAULT_IMG_URL = "res.memorial-app.example/config/20210528/0749ce66d9354b4c94b31cb5df5e2092.gif";
	private int memorialId;
	private String[] adminList;
	private String memorialImgUrl;
	private Animation rotateAnim;
	private RequestOptions requestOptions;
	private MemorialDetailInfoRespBean memorialDetail;
	/**
	 * 1 opens SacrificeActivity; any other value, which the cemetery button sets to 2, opens
	 * CemeteryHomeActivity.
	 */
	private int selectedType;
	private List<MemorialThemeItemBean> themeItems;
	private boolean isSelfMemorialHall;
	/**
	 * Read from the intent; when true, onDestroy stops the shared player and releases the music.
	 */
	private boolean isPlayVideo;

	@Override
	public int getLayoutId(Bundle bundle) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		return R.layout.activity_cemetery_dietang_home;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.KITKAT)
	protected void onDestroy() {
		super.onDestroy();
		// Pages opened without isPlayVideo skip both calls and leave the shared player as it is.
		if (isPlayVideo) {
			BaseActivity.musicPlayer.stop();
			releaseMusic();
		}
	}

	@Override
	protected void onResume() {
		// playWhenResumed is static on BaseActivity, so a toggle made on another page shows up
		// here on return: a spinning open icon when it is on, a still closed icon when it is off.
		if (BaseActivity.playWhenResumed) {
			BaseActivity.wasPlaying = true;
			binding.imageView1.startAnimation(rotateAnim);
			binding.imageView1
					.setImageDrawable(getResources().getDrawable(R.drawable.icon_cemetery_music));
		} else {
			binding.imageView1.clearAnimation();
			binding.imageView1.setImageDrawable(
					getResources().getDrawable(R.drawable.icon_cemetery_music_close));
		}
		// Runs on every resume, so coming back from the opened page fetches the detail again and
		// restarts both image preloads.
		viewModel.loadMemorialDetail(memorialId);
		super.onResume();
	}

	@Override
	public void initView() {
		super.initView();
		// A missing extra gives 0, which onResume still passes to loadMemorialDetail.
		memorialId = getIntent().getIntExtra("memorialId", 0);
		memorialImgUrl = getIntent().getStringExtra("memorialImgUrl");
		isSelfMemorialHall = getIntent().getBooleanExtra("isSelfMemorialHall", false);
		adminList = getIntent().getStringArrayExtra("adminList");
		isPlayVideo = getIntent().getBooleanExtra("isPlayVideo", false);
		rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotaterepeat);
		final LinearInterpolator lir = new LinearInterpolator(); // 匀速
		rotateAnim.setInterpolator(lir); // 匀速
		viewModel.memorialDetailData.observe(this, result -> onMemorialDetailLoaded(result));

		// Music starts marked on and looping with the intent's URL, and the icon set below matches
		// that state.
		setPlayWhenResumed(true);
		String musicUrl = getIntent().getStringExtra("musicUrl");
		playMusicWithRepeat(musicUrl,true);

		binding.imageView1.startAnimation(rotateAnim);
		binding.imageView1.setImageDrawable(getResources().getDrawable(R.drawable.icon_cemetery_music));
		binding.imageView1.setOnClickListener(v -> onMusicClick(v));

		themeItems = new ArrayList<>();
		for (int i = 0; i < 8; i++) {
			themeItems.add(new MemorialThemeItemBean());
		}
		binding.imageView3.setOnClickListener(v -> onCloseClick(v));
		binding.titleView.setOnClickListener(v -> onShowPanelClick(v));
		binding.imageView5.setOnClickListener(v -> onSacrificeClick(v));
		binding.imageView4.setOnClickListener(v -> onCemeteryClick(v));
		viewModel.memorialThemeData.observe(this, result -> {});
		// The title view, whose click shows the theme panel, starts hidden.
		binding.titleView.setVisibility(View.GONE);

		// DATA caches the downloaded bytes, SIZE_ORIGINAL keeps the full resolution, and RGB_565
		// uses 2 bytes per pixel instead of 4; only the default image load below uses these
		// options.
		requestOptions = new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.DATA)
				.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
				.format(DecodeFormat.PREFER_RGB_565);

		// Both a null extra and an empty string fall back to the default image.
		if (TextUtils.isEmpty(memorialImgUrl)) {
			Glide.with(this).setDefaultRequestOptions(requestOptions)
					.load("https://" + DEFAULT_IMG_URL)
					.into(binding.imageView2);
		} else {
			Glide.with(this)
					.load("https://" + memorialImgUrl)
					.into(binding.imageView2);
		}
	}

	@Override
	public int getVariableId() {
		return 16;
	}

	private void onMemorialDetailLoaded(MemorialDetailInfoRespBean result) {
		memorialDetail = result;

		if (memorialDetail != null) {
			// Reset on each delivered detail, so navigation stays blocked until that detail's
			// outside-image preload calls back.
			outsideImgLoaded = false;
			// Preload both images; only the outside one gates opening the next page
			ImageLoaderKt.preloadImage(this, memorialDetail.outsideImgUrl,
					(result1) -> {
						// Once the preload has finished (loaded or failed) the buttons may proceed.
						// Returning null satisfies the Kotlin function type that returns Unit.
						outsideImgLoaded = true;
						return null;
					});
			ImageLoaderKt.preloadImage(this, memorialDetail.insideImgUrl,
					null);
		}
	}

	private void onMusicClick(View v) {
		// Toggles the state: when on, it stores off in the shared flag, pauses, stops the rotation
		// and shows the closed icon; when off, it does the reverse.
		if (BaseActivity.playWhenResumed) {
			setPlayWhenResumed(false);
			pauseMusic();
			binding.imageView1.clearAnimation();
			binding.imageView1.setImageDrawable(
					getResources().getDrawable(R.drawable.icon_cemetery_music_close));
		} else {
			setPlayWhenResumed(true);
			resumeMusic();
			binding.imageView1.startAnimation(rotateAnim);
			binding.imageView1
					.setImageDrawable(getResources().getDrawable(R.drawable.icon_cemetery_music));
		}
	}

	private void onCloseClick(View v) {
		// Leaves the shared flag on while pausing the player, so a page that resumes after this
		// one reads playWhenResumed as true.
		setPlayWhenResumed(true);
		pauseMusic();
		finish();
	}

	private void onShowPanelClick(View v) {
		binding.themeView.setVisibility(View.VISIBLE);
	}

	boolean outsideImgLoaded = false;

	private void onSacrificeClick(View v) {
		// Set before openMemorialPage because that method reads it to choose the destination.
		selectedType = 1;
		openMemorialPage();
	}

	private void onCemeteryClick(View v) {
		selectedType = 2;
		openMemorialPage();
	}



	/**
	 * Needs both the loaded detail and a finished outside image preload. Either gap shows the same toast,
	 * and the user simply taps again.
	 */
	private void openMemorialPage() {
		// The detail arrives asynchronously after onResume, so a tap before then only shows the
		// loading toast.
		if (memorialDetail == null) {
			ToastUtil.toastShortMessage("数据加载中，请稍后");
			return;
		}

		if (outsideImgLoaded) {
			Bundle bundle = new Bundle();
			bundle.putInt("memorialId", memorialId);
			bundle.putBoolean("isSelfMemorialHall", isSelfMemorialHall);
			// Hands the already loaded detail to the next page as a Serializable, together with
			// the id, the ownership flag and the admin list.
			bundle.putSerializable("memorialInfo", memorialDetail);
			bundle.putStringArray("adminList", adminList);
			if (selectedType == 1) {
				startActivity(SacrificeActivity.class, bundle);
			} else {
				startActivity(CemeteryHomeActivity.class, bundle);
			}
		} else {
			ToastUtil.toastShortMessage("数据加载中，请稍后");
		}
	}
}
