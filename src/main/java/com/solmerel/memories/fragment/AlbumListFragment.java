/*
 * Shows the user's header and a pageable album list, and lets the user add albums, rename them in
 * edit mode, delete them and upload covers. Every action goes through GalleryViewModel: the
 * fragment sets viewModel.page and calls reloadAlbums, then rebuilds its local albums list when
 * albumList emits, while uploads, edits and deletions report back through other LiveData fields.
 * Page 1 is requested from onResume, pull-to-refresh, the startup autoRefresh and the
 * REFRESH_ALBUM_LIST bus event, and load-more increments the page. The editMode flag and each
 * item's isEdit are kept in step by toggleEditMode and onAlbumListLoaded.
 */
package com.solmerel.memories.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.AlbumListAdapter;
import com.solmerel.memories.base.BaseFragment;
import com.solmerel.memories.binding.FragmentAlbumListBinding;
import com.solmerel.memories.bean.GalleryFunctionAddBean;
import com.solmerel.memories.bean.GalleryListItemRespBean;
import com.solmerel.memories.bean.GalleryListRespBean;
import com.solmerel.memories.bean.NoneResponse;
import com.solmerel.memories.bean.UploadFileRespBean;
import com.solmerel.memories.bean.UserInfoBean;
import com.solmerel.memories.listener.OnAlbumTitleEditListener;
import com.solmerel.memories.ui.dialog.ComonAskOkDialog;
import com.solmerel.memories.ui.dialog.NewAlbumDialog;
import com.solmerel.memories.ui.main.activity.ShowAlbumMemoriesDetailActivity;
import com.solmerel.memories.ui.main.viewmodel.GalleryViewModel;
import com.solmerel.memories.utils.LoadingDialogUtil;
import com.solmerel.memories.utils.PreferencesUtils;
import com.solmerel.memories.widget.GlideImageEngine;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AlbumListFragment extends BaseFragment<FragmentAlbumListBinding, GalleryViewModel> implements OnAlbumTitleEditListener {
    private static final String STATUS_TAG = "status";
    private boolean editMode;
    private AlbumListAdapter adapter;
    private List<GalleryListItemRespBean> albums;
    /**
     * Index of the album whose cover is being uploaded; -1 until the first picture is chosen, so
     * onUploadResult ignores results that arrive before any pick. It is set only after the picker
     * returns and keeps its last value afterwards.
     */
    private int uploadPosition = -1;
    private NewAlbumDialog dialog;

    /**
     * Only the confirm branch hands the adapter's list and the clicked position to the view model.
     * The local dialog variable shadows the field of the same name, so the add-album dialog field
     * is not touched here.
     */
    private void showDeleteAlbumDialog(int position) {
        ComonAskOkDialog dialog = new ComonAskOkDialog(getContext());
        dialog.setMessage("您是否要删除相册").setTitle("删除相册").setNegativeText("取消").setPositiveText("确定").setSingleButton(false).setListener(new ComonAskOkDialog.AskOkListener() {
            @Override
            public void onConfirm() {
                viewModel.removeAlbum(adapter.getData(), position);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        }).show();
    }

    private void observeRefreshEvent() {
        LiveEventBus.get("REFRESH_ALBUM_LIST", Boolean.class).observe(this, aBoolean -> {
            // Only a true payload reloads; page is reset to 1 first, and onAlbumListLoaded clears
            // the list when the response reports currPage 1.
            if (aBoolean) {
                viewModel.page = 1;
                viewModel.reloadAlbums();
            }
        });
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_album_list;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached rootView may still be attached to an earlier container, and an Android View
        // can have only one parent, so it is detached before being returned again.
        if (this.rootView != null) {
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }
        }

        super.onCreateView(inflater, container, savedInstanceState);
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume requests page 1, in addition to the autoRefresh started in initData, so
        // pages loaded earlier are replaced once a currPage 1 response arrives.
        viewModel.page = 1;
        viewModel.reloadAlbums();
    }

    //设置相册标题
    @Override
    public void onTitleChanged(int position, String title) {
        // Changes are sent only for a non-empty title on an item in edit mode; the local title is
        // updated first, and the request carries the item's id and its current cover url and urlId
        // alongside the new title.
        if (!TextUtils.isEmpty(title) && adapter.getData().get(position).isEdit) {
            adapter.getData().get(position).title = title;
            GalleryFunctionAddBean galleryFunctionAddBean = new GalleryFunctionAddBean();
            galleryFunctionAddBean.setTitle(title);
            galleryFunctionAddBean.setId(adapter.getData().get(position).id);
            galleryFunctionAddBean.setImgUrl(adapter.getData().get(position).imgUrl);
            galleryFunctionAddBean.setImgUrlId(adapter.getData().get(position).imgUrlId);
            viewModel.modifyAlbum(galleryFunctionAddBean);
        }
    }

    @Override
    public void initData() {
        super.initData();
        albums = new ArrayList<>();
        adapter = new AlbumListAdapter();
        adapter.setNewInstance(albums);
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.llDelAlbum, R.id.imgEditSubmit, R.id.tvBtnUploadFm);
        adapter.setEditListener(this);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
        adapter.setOnItemClickListener((adapter, view, position) -> openAlbumDetail(adapter, view, position));
        binding.imageView.setOnClickListener(view -> onAddClick(view));
        binding.firstText.setOnClickListener(view -> toggleEditMode(view));
        viewModel.updateFunctionResult.observe(this, bean -> {
        });
        // After a deletion, the edit button is hidden when no albums remain and shown otherwise,
        // then the list is redrawn.
        viewModel.deleteAlbumResult.observe(this, bean -> {
            if (adapter.getData().size() > 0) {
                binding.firstText.setVisibility(View.VISIBLE);
            } else {
                binding.firstText.setVisibility(View.GONE);

            }
            adapter.notifyDataSetChanged();

        });
        // Any operation result dismisses the add-album dialog if one was opened and reloads
        // without resetting page, so after two load-mores it requests page 3 again rather than
        // page 1.
        viewModel.operationResult.observe(this, res -> onDeleteResponse(res));
        viewModel.albumList.observe(this, list -> onAlbumListLoaded(list));
        viewModel.userInfo.observe(this, info -> showUserInfo(info));
        viewModel.uploadResult.observe(this, result -> onUploadResult(result));
        // User info is requested with the id stored under the userid preference key; showUserInfo
        // fills the header when it arrives.
        viewModel.loadUserInfo(PreferencesUtils.getString2(getActivity(), "userid"));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout2 -> loadNextPage(refreshLayout2));
        binding.refreshLayout.setOnRefreshListener(refreshLayout12 -> refreshList(refreshLayout12));
        // autoRefresh fires the refresh listener above, which sets page to 1 and loads, giving the
        // first load at startup.
        binding.refreshLayout.autoRefresh();
        observeRefreshEvent();
    }

    // item子控件点击：删除相册或上传封面
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the delete and cover-upload child views are acted on; clicks on imgEditSubmit,
        // though registered, match neither branch.
        if (view.getId() == R.id.llDelAlbum) {
            showDeleteAlbumDialog(position);
        } else if (view.getId() == R.id.tvBtnUploadFm) {
            // The picker allows all media types, and only the first selected item's real path is
            // uploaded, with the loading dialog passed to the view model.
            PictureSelector.create(this).openGallery(PictureMimeType.ofAll()).imageEngine(GlideImageEngine.getInstance()).forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> result) {
                    // The position is saved when the pick returns so onUploadResult knows which
                    // album gets the new cover; onCancel leaves the previous value as it was.
                    uploadPosition = position;
                    LoadingDialogUtil.showLoadingDialog(getContext(), "上传中");
                    viewModel.uploadFile(result.get(0).getRealPath(), false, LoadingDialogUtil.dialog);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    // 打开相册详情
    private void openAlbumDetail(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // Reads from albums rather than adapter.getData(); the detail screen gets the album id and
        // creation time in a Bundle.
        bundle.putInt("galleryId", albums.get(position).id);
        bundle.putString("createTime", albums.get(position).createTime);
        startActivity(ShowAlbumMemoriesDetailActivity.class, bundle);
    }

    // 添加相册对话框
    private void onAddClick(View view) {
        dialog = new NewAlbumDialog(this, viewModel);
        dialog.show();
    }

    // 切换编辑
    private void toggleEditMode(View view) {
        // Mode is chosen from the button label, not the editMode field: the 编辑 label enters edit
        // mode and relabels the button 完成, and any other label leaves edit mode and restores 编辑.
        if (binding.firstText.getText().toString().equals("编辑")) {
            editMode = true;
            // Every loaded album gets the same isEdit value so all rows render in one mode; pages
            // loaded later copy editMode in onAlbumListLoaded.
            for (int i = 0; i < albums.size(); i++) {
                albums.get(i).isEdit = true;
            }
            adapter.notifyDataSetChanged();
            binding.firstText.setText("完成");
        } else {
            editMode = false;
            for (int i = 0; i < albums.size(); i++) {
                albums.get(i).isEdit = false;
            }
            adapter.notifyDataSetChanged();
            binding.firstText.setText("编辑");

        }
    }

    private void onDeleteResponse(NoneResponse res) {
        if (dialog != null) {
            dialog.dismissDialog();
        }
        // Unlike refreshList, page is left unchanged, so the reload targets whatever page was last
        // requested.
        viewModel.reloadAlbums();
    }

    // 相册列表加载
    private void onAlbumListLoaded(GalleryListRespBean bean) {
        if (bean != null) {
            // A response for page 1 replaces the list; later pages append. For example, a refresh
            // answered with currPage 1 clears old items, while currPage 2 keeps page 1's items and
            // adds the new ones.
            if (bean.currPage == 1) {
                albums.clear();
            }
            // Load-more stays enabled until the last page: with totalPage 3, currPage 1 and 2
            // leave it on and currPage 3 turns it off.
            if (bean.totalPage == bean.currPage) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            // New items take the current editMode so a page loaded while editing shows edit
            // controls like the rows already on screen.
            for (GalleryListItemRespBean albumBean : bean.list) {
                albumBean.isEdit = editMode;
            }
            albums.addAll(bean.list);
            if (albums.size() > 0) {
                binding.firstText.setVisibility(View.VISIBLE);
            } else {
                binding.firstText.setVisibility(View.GONE);

            }
            adapter.notifyDataSetChanged();
        }
        // Both finish calls run for every delivered value, including null, so the refresh and
        // load-more indicators stop either way.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    private void showUserInfo(UserInfoBean info) {
        if (info != null) {
            binding.thirdText.setText(info.userName);
            binding.secondText.setText("档案编号:" + info.userNum);
            // A head path containing http is loaded unchanged, any other non-null path is prefixed
            // with the https scheme, and a null head leaves the avatar as it was.
            if (info.userHead != null && info.userHead.contains("http")) {
                Glide.with(getActivity()).load(info.userHead).into(binding.avatarView);
            } else if (info.userHead != null) {
                Glide.with(getActivity()).load("https://" + info.userHead).into(binding.avatarView);
            }
        }
    }

    private void onUploadResult(UploadFileRespBean bean) {
        // The loading dialog is dismissed for every result, including null, before anything else
        // is checked.
        LoadingDialogUtil.dismissLoadingDialog(getContext());
        if (bean != null) {
            // Results are applied only for a non-null bean and a recorded position; the item's
            // cover is updated locally, then the album is saved with its current title and id plus
            // the new url and urlId.
            if (uploadPosition >= 0) {
                adapter.getData().get(uploadPosition).imgUrl = bean.url;
                adapter.getData().get(uploadPosition).imgUrlId = bean.urlId;
                adapter.notifyDataSetChanged();
                GalleryFunctionAddBean galleryFunctionAddBean = new GalleryFunctionAddBean();
                galleryFunctionAddBean.setTitle(adapter.getData().get(uploadPosition).title);
                galleryFunctionAddBean.setId(adapter.getData().get(uploadPosition).id);
                galleryFunctionAddBean.setImgUrl(bean.url);
                galleryFunctionAddBean.setImgUrlId(bean.urlId);
                viewModel.modifyAlbum(galleryFunctionAddBean);
            }
        }
    }

    // 加载下一页
    private void loadNextPage(RefreshLayout refreshLayout2) {
        // Load-more requests the next page number; onAlbumListLoaded appends the response unless
        // it reports currPage 1.
        viewModel.page++;
        viewModel.reloadAlbums();
    }

    // 刷新列表
    private void refreshList(RefreshLayout refreshLayout12) {
        viewModel.page = 1;
        viewModel.reloadAlbums();
    }
}
