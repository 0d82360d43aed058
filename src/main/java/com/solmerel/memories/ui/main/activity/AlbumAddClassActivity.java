/*
 * Lists the albums under the "parentId" passed in the intent, defaulting to 0, using the gallery
 * view model's paged load. Results flow from the observed albumList into a list shared with the
 * adapter. Tapping a row opens ShowAlbumDetailActivity with that album's id as "childId".
 */
package com.solmerel.memories.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmerel.memories.R;
import com.solmerel.memories.adapter.AlbumClassAdapter;
import com.solmerel.memories.base.BaseActivity;
import com.solmerel.memories.bean.GalleryListItemRespBean;
import com.solmerel.memories.bean.GalleryListRespBean;
import com.solmerel.memories.binding.AlbumClassBinding;
import com.solmerel.memories.ui.main.viewmodel.GalleryViewModel;

import java.util.ArrayList;
import java.util.List;

public class AlbumAddClassActivity extends BaseActivity<AlbumClassBinding, GalleryViewModel> {
    private AlbumClassAdapter adapter;
    /**
     * This is the same list object handed to the adapter, so changing it and calling
     * notifyDataSetChanged updates the rows.
     */
    private List<GalleryListItemRespBean> albumList;
    private int parentId;
    private void onAlbumItemClick(BaseQuickAdapter adapter, View view, int position){
        Bundle bundle = new Bundle();
        // position indexes albumList directly, which is valid because the adapter displays this
        // very list.
        bundle.putInt("childId",albumList.get(position).id);
        startActivity(ShowAlbumDetailActivity.class,bundle);
    }
    private void onAlbumListLoaded(GalleryListRespBean galleryList){
        if (galleryList!=null){
            // Page 1 replaces the rows and later pages append. For example, a 10-item page 1
            // followed by a 10-item page 2 shows 20 rows, and a null response changes nothing.
            if (galleryList.currPage == 1){
                albumList.clear();
            }
            albumList.addAll(galleryList.list);
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void initView() {
        super.initView();
        albumList = new ArrayList<>();
        parentId = getIntent().getIntExtra("parentId",0);
        adapter = new AlbumClassAdapter();
        adapter.setNewInstance(albumList);
        binding.setLayoutManager(new LinearLayoutManager(this));
        binding.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onAlbumItemClick);
        // The observer is attached before the first load is requested.
        viewModel.albumList.observe(this,this::onAlbumListLoaded);
        viewModel.loadAlbumsByPage(parentId);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_album_class;
    }

    @Override
    public int getVariableId() {
        return 16;
    }
}
