/*
 * Copies one dynamic album, received in the intent, into either a memorial hall or a gallery. The
 * type extra sets the mode: it picks which adapter the single RecyclerView shows, which list the
 * view model loads, and which selection the confirm button reads. On confirm, one
 * GalleryContentAddBean is filled from the album plus the selected target and then sent. A save
 * result closes the screen.
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solmerel.memories.R;
import com.solmerel.memories.adapter.ShareDynamicAlbumAdapter;
import com.solmerel.memories.adapter.ShareToAlbumAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.DynamicGalleryListItemBean;
import com.solmerel.memories.bean.FamilyMemorialHallItemBean;
import com.solmerel.memories.bean.FamilyMemorialHallRespBean;
import com.solmerel.memories.bean.GalleryContentAddBean;
import com.solmerel.memories.bean.GalleryListItemRespBean;
import com.solmerel.memories.bean.GalleryListRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.binding.DynamicShareToAlbumBinding;
import com.solmerel.memories.ui.main.viewmodel.DynamicShareToAlbumMemoriesViewModel;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

public class DynamicShareToAlbumMemoriesActivity extends BaseActivity<DynamicShareToAlbumBinding, DynamicShareToAlbumMemoriesViewModel> {

    private ShareDynamicAlbumAdapter albumAdapter;
    private ShareToAlbumAdapter memorialAdapter;
    private String shareType;
    private DynamicGalleryListItemBean sharedAlbum;
    /**
     * Reused for every confirm tap; both branches set the same nine fields, so no value from an
     * earlier attempt carries over.
     */
    GalleryContentAddBean contentAddBean = new GalleryContentAddBean();

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initView() {
        super.initView();

        // DynamicPhotoAlbumActivity's share buttons supply both extras and pass type memories or
        // album.
        shareType = getIntent().getStringExtra("type");
        sharedAlbum = (DynamicGalleryListItemBean) getIntent().getSerializableExtra("shareDynamicAlbum");

        // Must run before the switch, because the switch attaches adapters created here.
        initPageViews();

        // Any other type value leaves the list without an adapter and loads nothing.
        switch (shareType) {
            case "memories":
                binding.albumRecycler.setAdapter(memorialAdapter);
                binding.titleText.setText(getString(R.string.share_dynamic_to_memories));
                viewModel.loadMemorialHall();
                break;
            case "album":
                binding.albumRecycler.setAdapter(albumAdapter);
                binding.titleText.setText(getString(R.string.share_dynamic_to_album));
                viewModel.loadGalleryList();
                break;
        }

        observeViewModel();

    }

    /**
     * Each adapter is created only when null, so both exist whichever mode is active; each loaded
     * list goes to its own adapter.
     */
    private void initPageViews() {
        if (albumAdapter == null) {
            albumAdapter = new ShareDynamicAlbumAdapter();
        }

        if (memorialAdapter == null) {
            memorialAdapter = new ShareToAlbumAdapter();
        }

        binding.albumRecycler.setLayoutManager(new LinearLayoutManager(this));

        binding.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Acts as the confirm button and reads the selected item from the adapter that matches
        // shareType.
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (shareType) {
                    case "memories":
                        FamilyMemorialHallItemBean itemBean = memorialAdapter.getSelectedItem();
                        if (itemBean != null) {
                            contentAddBean.setTitle(sharedAlbum.title);
                            contentAddBean.setBgImgUrl(sharedAlbum.bgImgUrl);
                            contentAddBean.setBgImgUrlId(sharedAlbum.bgImgUrlId);
                            contentAddBean.setUrl(sharedAlbum.videoUrl);
                            contentAddBean.setUrlId(sharedAlbum.videoUrlId);
                            // Exactly one target id is set from the selection: the memorial id
                            // here with gallery id 0, and the reverse in the album branch.
                            contentAddBean.setMemorialId(itemBean.id);
                            contentAddBean.setGalleryId(0);
                            contentAddBean.setType(sharedAlbum.type);
                            contentAddBean.setPpt(sharedAlbum.ppt);
                            viewModel.shareToMemories(contentAddBean);
                        } else {
                            // With nothing selected, this shows the page title string as a toast
                            // and sends no request.
                            ToastUtil.toastShortMessage(getString(R.string.share_dynamic_to_memories));
                        }

                        break;
                    case "album":
                        GalleryListItemRespBean galleryListItemBean = albumAdapter.getSelectedItem();
                        if (galleryListItemBean != null) {
                            contentAddBean.setTitle(sharedAlbum.title);
                            contentAddBean.setBgImgUrl(sharedAlbum.bgImgUrl);
                            contentAddBean.setBgImgUrlId(sharedAlbum.bgImgUrlId);
                            contentAddBean.setUrl(sharedAlbum.videoUrl);
                            contentAddBean.setUrlId(sharedAlbum.videoUrlId);
                            contentAddBean.setGalleryId(galleryListItemBean.id);
                            contentAddBean.setMemorialId(0);
                            contentAddBean.setType(sharedAlbum.type);
                            contentAddBean.setPpt(sharedAlbum.ppt);
                            viewModel.shareToAlbum(contentAddBean);
                        } else {
                            ToastUtil.toastShortMessage(getString(R.string.share_dynamic_to_album));
                        }

                        break;
                }
            }
        });
    }

    /**
     * These observers are registered after the initial load call in initView.
     */
    private void observeViewModel() {
        viewModel.memorialResult.observe(this, this::onMemorialListLoaded);
        viewModel.galleryListResult.observe(this, this::onAlbumListLoaded);
        viewModel.shareResult.observe(this, this::onSaveSuccess);
    }

    /**
     * addData appends, so each delivery adds to what is already shown; a null response or a null
     * list is ignored.
     */
    private void onMemorialListLoaded(FamilyMemorialHallRespBean familyMemorialHallRespBean) {
        if (familyMemorialHallRespBean != null) {
            List<FamilyMemorialHallItemBean> items = familyMemorialHallRespBean.list;
            if (items != null) {
                memorialAdapter.addData(items);
            }
        }
    }

    private void onAlbumListLoaded(GalleryListRespBean galleryListRespBean) {
        if (galleryListRespBean != null) {
            List<GalleryListItemRespBean> albumList = galleryListRespBean.list;

            if (albumList != null) {
                albumAdapter.addData(albumList);
            }
        }
    }

    /**
     * Any save result closes the screen and returns to the caller.
     */
    private void onSaveSuccess(NoneResponse noneResponse) {
        finish();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_share_to_album_memories;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
